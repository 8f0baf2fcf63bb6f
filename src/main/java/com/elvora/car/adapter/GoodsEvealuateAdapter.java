/*
 * Binds each order line item to an evaluation row where the user sets a star score, types review
 * text and attaches photos, writing every edit straight back into the item bean so the caller can
 * read it later. Each item gets its own nested photo adapter, kept in a map, so a recycled row
 * shows that item's pictures. Picked photos are shown at once from their local paths, then
 * compressed with Tiny and uploaded with OkGo. The strings the server returns are appended to the
 * item's objects list.
 */
package com.elvora.car.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetOrderByIdModel;
import com.elvora.car.model.UpdateImgModels;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.widget.RatingBar2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsEvealuateAdapter extends BaseQuickAdapter<GetOrderByIdModel.DataListBean, BaseViewHolder> {
    /**
     * Keyed by the item bean, so lookups depend on the bean's equals and hashCode. An item's
     * nested adapter, and the picked paths it holds, outlive the row views that are recycled
     * between binds.
     */
    private final Map<GetOrderByIdModel.DataListBean, GoodsEvealImgAdapter> imgAdapters = new HashMap<>();
    public GoodsEvealuateAdapter(@Nullable List<GetOrderByIdModel.DataListBean> data) {
        super(R.layout.item_goods_evealuate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderByIdModel.DataListBean item) {
        RoundedImageView imageView = helper.getView(R.id.ivPic);
        GlideUtils.load(mContext, item.getCover(), imageView);

        EditText editText = helper.getView(R.id.edit_content);

        RatingBar2 rbBbms = helper.getView(R.id.rbBbms);
        // The stored score is a string, so it must parse as a float; otherwise Float.valueOf
        // throws while binding.
        rbBbms.setSelectedNumber(Float.valueOf(item.getOrderScore()));
        helper.setText(R.id.tvPrice, item.getPrice())
                .setText(R.id.tvName, item.getName())
                .setText(R.id.rcvService, item.getSkuName().toString())
                .setText(R.id.tvNum, item.getNumber() + "");
        rbBbms.setOnStarChangeListener(new RatingBar2.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mark, int position) {
                // The star position is zero-based, so tapping the third star stores "3".
                item.setOrderScore((position + 1) + "");
            }
        });

        // A recycled EditText still carries the watcher added for its previous item, stored under
        // the edit_content tag key. Removing it first stops typing in this row from overwriting
        // that other item's content.
        Object oldWatcher = editText.getTag(R.id.edit_content);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setContent(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.edit_content, watcher);


        // Focus and nested scrolling are turned off so the horizontal strip does not take focus or
        // scroll on its own.
        RecyclerView mRecyclerView = helper.getView(R.id.rv_goods_detauls_evaluate_recy);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is reused across binds so photos picked for this item are not lost when the
        // row scrolls away and back.
        GoodsEvealImgAdapter adapter = imgAdapters.get(item);
        if (adapter == null) {
            adapter = new GoodsEvealImgAdapter(mContext, new ArrayList<>());
            imgAdapters.put(item, adapter);
        }
        final GoodsEvealImgAdapter imgAdapter = adapter;
        // The listener is reattached on every bind so its closure refers to the item currently
        // bound, not one from an earlier bind.
        adapter.setOnMyItemClickListener(new GoodsEvealImgAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The copy is taken before any deletion, so the gallery preview gets the list as
                // it was when tapped.
                List<String> list = imgAdapter.getList();
                ArrayList<String> imagePathList = new ArrayList<>();
                for (String s : list) {
                    imagePathList.add(s);
                }
                // Positions below the list size are existing photos. A position equal to the size
                // is the trailing add tile. For example, with two photos, positions 0 and 1 act on
                // a photo and position 2 opens the picker.
                if (list.size() > position) {
                    switch (v.getId()) {
                        // Only the close icon deletes. A tap anywhere else on a photo opens the
                        // preview.
                        case R.id.niv_community_release_image_close:
                            imgAdapter.delList(position);
                            break;
                        default:
                            // Preview only: checking is disabled, the result is ignored, and the
                            // gallery opens at the tapped photo.
                            Album.gallery(mContext)
                                    .checkedList(imagePathList)
                                    .checkable(false)
                                    .widget(
                                            Widget.newDarkBuilder(mContext)
                                                    .title("预览")
                                                    .build()
                                    )
                                    .onResult(new Action<ArrayList<String>>() {
                                        @Override
                                        public void onAction(@NonNull ArrayList<String> result) {
                                        }
                                    })
                                    .currentPosition(position)
                                    .start();
                            break;
                    }
                } else {
                    // 点击末尾的添加项时选择图片
                    selectImg(imgAdapter, position, item);
                }

            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void selectImg(GoodsEvealImgAdapter adapter, int i, GetOrderByIdModel.DataListBean item) {
        // Each pick is capped at three images, with a camera option. The position argument is not
        // read.
        Album.image(mContext) // 选择图片。
                .multipleChoice()
                .selectCount(3)
                .camera(true) // 是否有拍照功能。
                .widget(
                        Widget.newDarkBuilder(mContext)
                                .title("选择图片")
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        ArrayList<String> list = new ArrayList<>();
                        for (AlbumFile albumFile : result) {
                            list.add(albumFile.getPath());
                        }
                        // The paths are displayed right away. Compression and upload continue in
                        // the background, and their outcome does not change what is shown.
                        adapter.addList(list);
                        ImgTiny(list, item);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }

    private void ImgTiny(ArrayList<String> paths, GetOrderByIdModel.DataListBean item) {

        if (paths == null) {
            paths = new ArrayList<>();
        }
        // Tiny's source takes an array, so the path list is copied in order. A null list becomes
        // an empty array.
        String[] s = new String[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            s[i] = paths.get(i);
        }

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

        // 压缩成功后上传压缩后的文件
        Tiny.getInstance().source(s).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                if (isSuccess) {
                    List<File> result = new ArrayList<>();
                    for (int i = 0; i < outfiles.length; i++) {
                        // Output paths come back in an array and are wrapped as File objects for
                        // the multipart upload.
                        result.add(new File(outfiles[i]));
                    }
                    updaImg(result, item);
                }
            }
        });

    }

    private void updaImg(List<File> result, GetOrderByIdModel.DataListBean item) {
        // All files go in one multipart post under the "file" key. The request is tagged with this
        // adapter so it can be cancelled by that tag. The DialogCallback cast requires the
        // adapter's context to be an Activity.
        OkGo.<UpdateImgModels>post(Api.addimgs)
                .tag(this)
                .addFileParams("file", result)
                .execute(new DialogCallback<UpdateImgModels>((Activity) mContext) {
                    @Override
                    public void onSuccess(Response<UpdateImgModels> response) {
                        UpdateImgModels updateImgModels = response.body();
                        // The returned strings are appended rather than replacing the list, so
                        // each successful batch adds to those from earlier batches. A null list is
                        // created first.
                        List<String> objects = item.getObjects() == null ? new ArrayList<>() : item.getObjects();
                        objects.addAll(updateImgModels.getObjects());
                        item.setObjects(objects);
                    }
                });
    }
}
