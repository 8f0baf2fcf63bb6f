/*
 * Runs the refund and after-sale screen for one order. It reads the order number from the intent
 * extras, then loads the selectable refund reasons and the order's goods from the server. The user
 * can attach photos before submitting. Picked photos are shown at once, then compressed and
 * uploaded, and the returned URLs are added to a pipe-separated string that the submit request
 * sends as its image field. Tapping a reason fills the shared content field, and submission is
 * refused until it is set. Every server call posts a Gson-built map with a cmd key as the single
 * form parameter named json.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.GetRefundGoodsAdapter;
import com.elvora.car.adapter.GetRefundListAdapter;
import com.elvora.car.adapter.GoodsEvealImgAdapter;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetOrderByIdModel;
import com.elvora.car.model.GetRefundListModel;
import com.elvora.car.model.UpdateImgModels;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款/售后
 */
public class AfterSaleActivity extends BaseTooBarActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.refundList)
    RecyclerView mRefundList;
    @BindView(R.id.addimg)
    ImageView addimg;
    @BindView(R.id.expNo)
    LinearLayout mExpNo;
    /**
     * Reasons returned by getRefundList. Each row's check flag decides which row is drawn as
     * selected.
     */
    private List<GetRefundListModel.DataListBean> mGetRefundList;
    private GetRefundListAdapter mGetRefundListAdapter;
    @BindView(R.id.content1)
    EditText edcontent1;
    private GetOrderByIdModel mDetail;
    private String ordernum;
    private int type;
    /**
     * Uploaded image URLs joined by "|" in upload order. While it is empty, refundOrder leaves the
     * image key out of the request.
     */
    private String images = "";
    private String getOrderMoney = "";
    /**
     * Name of the reason row last tapped. While it is empty, the submit button only shows a toast.
     */
    private String content = "";
    private String content1 = "";
    @BindView(R.id.rv_goods_detauls_evaluate_recy)
    RecyclerView image;
    private GoodsEvealImgAdapter adapter;

    @Override
    public int setContentViewID() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void initTooBar() {
        setTitle("退款/售后");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without extras, all three fields keep their defaults, so ordernum stays null and is sent
        // that way as orderId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            ordernum = bundle.getString("ordernum");
            getOrderMoney = bundle.getString("getOrderMoney");
        }

        // A horizontal, non-focusable strip with nested scrolling off, so it moves with the
        // enclosing page instead of scrolling on its own.
        image.setFocusable(false);
        LinearLayoutManager imageLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        image.setLayoutManager(imageLayoutManager);//添加布局管理器
        image.setNestedScrollingEnabled(false);
        adapter = new GoodsEvealImgAdapter(mContext, new ArrayList<>());
        adapter.setOnMyItemClickListener(new GoodsEvealImgAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<String> listBeans = adapter.getList();
                // The gallery preview gets this separate copy of the path list rather than the
                // adapter's own list.
                ArrayList<String> copys = new ArrayList<>();
                for (String stringbean : listBeans) {
                    copys.add(stringbean);
                }
                // A position inside the list means a photo already shown. Any position at or past
                // the list size opens the picker instead.
                if (listBeans.size() > position) {
                    switch (view.getId()) {
                        case R.id.niv_community_release_image_close:
                            // Removes the photo from the strip, then drops the URL at the same
                            // index from images. For example, "a|b|c" with position 1 becomes
                            // "a|c". If the index is past the uploaded URLs, for instance while an
                            // upload is still running, only the strip entry is removed.
                            adapter.delList(position);
                            if (!TextUtils.isEmpty(images)) {
                                // TextUtils.split takes a regular expression, so the pipe must be
                                // escaped to be matched literally.
                                List<String> urls = new ArrayList<>(Arrays.asList(TextUtils.split(images, "\\|")));
                                if (position < urls.size()) {
                                    urls.remove(position);
                                    images = TextUtils.join("|", urls);
                                }
                            }
                            break;
                        default:
                            // Read-only preview that opens at the tapped photo. The result
                            // callback is empty, so closing the preview changes nothing.
                            Album.gallery(mContext)
                                    .checkedList(copys)
                                    .checkable(false)
                                    .widget(Widget.newDarkBuilder(mContext).title("预览").build())
                                    .onResult(new Action<ArrayList<String>>() {
                                        @Override
                                        public void onAction(@NonNull ArrayList<String> result) {

                                        }
                                    }).currentPosition(position)
                                    .start();
                            break;
                    }
                } else {
                    selectImg();
                }
            }
        });
        image.setAdapter(adapter);

        // Both requests start independently. Each builds its own list when its reply arrives, so
        // they may finish in either order.
        getRefundList();
        getOrderById();
    }

    private void getRefundList() {
        Map map = new HashMap<>();
        map.put("cmd", "getRefundList");
        String json = new Gson().toJson(map);
        OkGo.<GetRefundListModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetRefundListModel>(this) {
                    @Override
                    public void onSuccess(Response<GetRefundListModel> response) {
                        // The adapter and layout manager are created inside the reply. The reason
                        // list only becomes tappable after this request succeeds.
                        mGetRefundList = response.body().getDataList();

                        LinearLayoutManager layoutManager = new LinearLayoutManager(AfterSaleActivity.this);
                        mRefundList.setLayoutManager(layoutManager);
                        mGetRefundListAdapter = new GetRefundListAdapter(mGetRefundList);
                        mRefundList.setNestedScrollingEnabled(false);
                        mRefundList.setAdapter(mGetRefundListAdapter);
                        mGetRefundListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.img:
                                    case R.id.return_reason:
                                        // Single choice: the tapped row's name becomes content,
                                        // its flag is set, every other row's flag is cleared, and
                                        // then all rows are redrawn.
                                        content = mGetRefundList.get(position).getName();
                                        for (int i = 0; i < mGetRefundList.size(); i++) {
                                            if (position == i) {
                                                mGetRefundList.get(i).setCheck(true);
                                            } else {
                                                mGetRefundList.get(i).setCheck(false);
                                            }
                                        }
                                        mGetRefundListAdapter.notifyDataSetChanged();
                                        break;

                                }
                            }
                        });
                    }
                });
    }

    private void refundOrder() {
        // The free-text field is read only at submit time. The reason and the uploaded URLs come
        // from fields filled earlier.
        content1 = edcontent1.getText().toString();
        Map map = new HashMap<>();
        map.put("cmd", "refundOrder");
        map.put("orderId", ordernum);
        map.put("content", content);
        map.put("content1", content1);
        if (!TextUtils.isEmpty(images)) {
            map.put("image", images);
        }
        String json = new Gson().toJson(map);
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<BaseModel>(this) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        // On success, shows the server's result note and closes the screen. No
                        // other outcome is handled here.
                        toast(response.body().getResultNote());
                        finish();
                    }
                });

    }


    //订单详情
    private void getOrderById() {
        Map map = new HashMap();
        map.put("cmd", "getOrderById");
        map.put("orderId", ordernum);
        String json = new Gson().toJson(map);
        OkGo.<GetOrderByIdModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetOrderByIdModel>() {
                    @Override

                    public void onSuccess(Response<GetOrderByIdModel> response) {
                        // The whole response is kept, and its data list feeds the goods adapter.
                        mDetail = response.body();
                        List<GetOrderByIdModel.DataListBean> dataList = response.body().getDataList();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        mMRecyclerView.setLayoutManager(linearLayoutManager);
                        GetRefundGoodsAdapter mAdapter = new GetRefundGoodsAdapter(dataList, 1);
                        mMRecyclerView.setNestedScrollingEnabled(false);
                        mMRecyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.ivPic:
                                    case R.id.llGoods:
                                        Bundle bundle = new Bundle();
                                        // Tapping a goods row's picture or body opens the goods
                                        // detail screen, passing that row's goodsId under the key
                                        // "id".
                                        bundle.putString("id", mAdapter.getData().get(position).getGoodsId());
                                        startBaseActivity(GoodsDetailsActivity.class, bundle);
                                        break;
                                }
                            }
                        });
                    }
                });
    }

    private void selectImg() {
        // Each pick allows up to three images, including camera shots. Picks add to what is
        // already shown, so photos accumulate across repeated picks.
        Album.image(this)
                .multipleChoice()
                .selectCount(3)
                .camera(true)
                .widget(Widget.newDarkBuilder(this).title("选择图片").build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        ArrayList<String> path = new ArrayList<>();
                        for (AlbumFile file : result) {
                            path.add(file.getPath());
                        }
                        // The local paths appear in the strip right away, before compression and
                        // upload. This is why the strip can hold more entries than images has
                        // URLs.
                        adapter.addList(path);
                        ImgTiny(path);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * 压缩
     */
    private void ImgTiny(ArrayList<String> path) {
        // A null list is turned into an empty one, so the array below is simply empty.
        if (path == null) {
            path = new ArrayList<String>();
        }
        String[] strings = new String[path.size()];
        for (int i = 0; i < path.size(); i++) {
            strings[i] = path.get(i);
        }
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        // Compresses the whole batch with default options and hands the output paths to updaImg.
        // If compression fails, nothing is uploaded and images stays unchanged.
        Tiny.getInstance().source(strings).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                if (isSuccess) {
                    List<File> mfile = new ArrayList<>();
                    for (int i = 0; i < outfile.length; i++) {
                        mfile.add(new File(outfile[i]));
                    }
                    updaImg(mfile);
                }
            }
        });
    }

    /**
     * 图片上传
     */
    private void updaImg(List<File> list) {
        // All compressed files go in one multipart request under the field name "file". The reply
        // lists their URLs.
        OkGo.<UpdateImgModels>post(Api.addimgs)
                .tag(this)
                .addFileParams("file", list)
                .execute(new DialogCallback<UpdateImgModels>(this) {
                    @Override
                    public void onSuccess(Response<UpdateImgModels> response) {
                        List<String> mpages = response.body().getObjects();
                        // keep the separator between earlier uploads and this batch
                        if (!TextUtils.isEmpty(images)) {
                            images += "|";
                        }
                        // Every URL gets a trailing pipe, and the line below cuts the last
                        // character. For example, images "a" with reply [b, c] becomes "a|", then
                        // "a|b|c|", then "a|b|c". With an empty reply and images "a", the result
                        // is "a|" trimmed back to "a".
                        for (String url : mpages) {
                            images += (url + "|");
                        }
                        images = images.substring(0, images.length() - 1);
                    }
                });
    }

    /**
     * btn_login submits the refund. addimg opens the picker, which is the same thing a tap past
     * the last photo does.
     */
    @OnClick({R.id.btn_login, R.id.addimg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Only the reason is required. The free text and the photos are optional and sent
                // as they are.
                if (TextUtils.isEmpty(content)) {
                    toast("请选择一个原因");
                    return;
                }
                refundOrder();
                break;
            case R.id.addimg:
                selectImg();
                break;
        }
    }

    private void getName() {}
}
