/*
 * Runs the form for publishing a pattern entry: the user picks categories, fills text fields, adds
 * up to nine images and attaches one file. Images and the file upload as soon as they are chosen.
 * Each finished upload stores its server URL, images in images and imageUrls and the file in
 * wenjian. Category pickers fetch their options from the server and show them in a list dialog.
 * Choosing a first-level category clears the second-level one. Save and publish both call
 * banxingFabu, which checks that both categories and the file URL are set, then posts every field
 * with state "0" or "1". On success it posts a NormalEvent and closes the host activity.
 */
package com.elvora.car.ui.fragment.banxing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.FeedBackGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布板型
 */
public class PushBanXingFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvTypeOne)
    TextView tvTypeOne;
    @BindView(R.id.tvTypeTwo)
    TextView tvTypeTwo;
    @BindView(R.id.etPinpai)
    EditText etPinpai;
    @BindView(R.id.etCheXi)
    EditText etCheXi;
    @BindView(R.id.etNianfen)
    EditText etNianfen;
    @BindView(R.id.etZuowei)
    EditText etZuowei;
    @BindView(R.id.etBeizhu)
    EditText etBeizhu;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.ivDeleteFile)
    ImageView ivDeleteFile;
    @BindView(R.id.rbYc)
    RadioButton rbYc;
    @BindView(R.id.rbZz)
    RadioButton rbZz;
    @BindView(R.id.etzhuanzaichuchu)
    EditText etzhuanzaichuchu;
    @BindView(R.id.etxiazaishuoming)
    EditText etxiazaishuoming;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.llZhuanZai)
    LinearLayout llZhuanZai;
    @BindView(R.id.rbMf)
    RadioButton rbMf;
    @BindView(R.id.rbSf)
    RadioButton rbSf;
    @BindView(R.id.radioGroupMoney)
    RadioGroup radioGroupMoney;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.tvUploadFile)
    TextView tvUploadFile;

    Unbinder unbinder;
    /**
     * oneId and twoId are the chosen category ids. wenjian is the uploaded file's server URL, set
     * only after that upload succeeds and cleared by the delete icon.
     */
    private String oneId, twoId, wenjian;
    /**
     * Transfer type sent to the server: "0" while rbYc is selected and "1" for rbZz, kept in step
     * by the radioGroup listener.
     */
    private String leixing = "0";
    /**
     * imagsPath (grid items) and imageFiles are parallel lists. Index i in both always refers to
     * the same picked image, because they are appended together and removed at the same position.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    private GridImgAdapter addImgAdapter;
    /**
     * URLs of images whose upload has succeeded, in the order the uploads completed. This can
     * differ from the grid order when several uploads run at once.
     */
    private List<String> images = new ArrayList<>();
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Keys are compared by identity, so two picks of the same path are separate File objects with
     * separate URLs. Deleting one removes only its own entry.
     */
    private Map<File, String> imageUrls = new IdentityHashMap<>();

    @Override
    public String getTitleName() {
        return "发布板型";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_push_banxing, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvTypeOne.setOnClickListener(this);
        tvTypeTwo.setOnClickListener(this);
        tvUploadFile.setOnClickListener(this);
        ivDeleteFile.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvUpload.setOnClickListener(this);

        addImgAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvImage.setAdapter(addImgAdapter);
        // The grid holds at most nine images, matching the 9 - imagsPath.size() limit given to the
        // picker.
        addImgAdapter.setMaxSize(9);
        addImgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                // Removal happens at the same index in imagsPath and imageFiles. If that image's
                // upload has not finished or has failed, no URL is found and images is left as it
                // is.
                imagsPath.remove(postion);
                String url = imageUrls.remove(imageFiles.remove(postion));
                if (url != null) {
                    // List.remove(Object) drops the first equal string, so duplicate URLs lose
                    // only one copy per deleted image.
                    images.remove(url);
                }
                addImgAdapter.notifyDataSetChanged();
            }
        });
        addImgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                // The picker caps the selection at the remaining room. With four images already
                // shown, at most five more can be picked. Request code 0 routes the result to the
                // image branch of onActivityResult.
                PictureSelector.create(act)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(9 - imagsPath.size())
                        .imageSpanCount(3)
                        .isCamera(true)
                        .compress(true)
                        .forResult(0);
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbYc:
                        leixing = "0";
                        llZhuanZai.setVisibility(View.GONE);
                        break;
                    case R.id.rbZz:
                        leixing = "1";
                        llZhuanZai.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        radioGroupMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The price row is shown only for rbSf, and banxingFabu sends money "0" whenever
                // rbSf is not checked, so a hidden price is never sent.
                llMoney.setVisibility(i == R.id.rbSf ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data changes nothing.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Compression is requested from the picker, so the compressed path is preferred.
                // The original path is used when the compressed one is empty.
                String path = StringUtil.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(path);
                imagsPath.add(imageItem);
                File imageFile = new File(path);
                imageFiles.add(imageFile);
                // Each image uploads on its own right away; the grid shows it before its URL
                // exists.
                upload(imageFile, true);
            }
            addImgAdapter.notifyDataSetChanged();
        }
        // Request code 1 comes from the file chooser started by tvUploadFile.
        if (requestCode == 1 && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                tvFileName.setText(file.getName());
                ivDeleteFile.setVisibility(View.VISIBLE);
                upload(file, false);
            }
        }
    }

    //选中的板型文件先拷到缓存目录再上传
    private File copyToCache(Uri uri) {
        // This fallback name is used when the display name cannot be read. A missing column or a
        // failing query throws a RuntimeException, which is caught below and leaves this name in
        // place.
        String name = "banxing";
        try (Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Wrapping the name in a File and taking getName keeps only the last path segment,
                // so the copy lands directly inside the cache directory.
                name = new File(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))).getName();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // A later file with the same name overwrites the earlier copy.
        File file = new File(mContext.getCacheDir(), name);
        // A null stream or a read or write failure ends in the toast and a null return, so the
        // caller shows no name and starts no upload.
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            ToastUtil.show("文件读取失败");
            return null;
        }
    }

    /**
     * Sends one file as the multipart part "file". isImage decides whether the returned URL goes
     * to images and imageUrls or replaces wenjian. A failed upload records nothing.
     */
    private void upload(File file, final boolean isImage) {
        List<File> list = new ArrayList<>();
        list.add(file);
        Map<String, List<File>> files = new HashMap<>();
        files.put("file", list);
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                if (resultBean.object == null) return;
                if (isImage) {
                    images.add(resultBean.object);
                    // The key is the same File instance kept in imageFiles, which the identity
                    // lookup in the delete listener relies on.
                    imageUrls.put(file, resultBean.object);
                } else {
                    wenjian = resultBean.object;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * With one set to true, first-level categories are loaded with an empty body. Otherwise a
     * first-level choice is required and its oneId is sent to fetch the second-level list.
     */
    private void chooseType(final boolean one) {
        Map<String, Object> params = new HashMap<>();
        if (!one) {
            if (oneId == null) {
                ToastUtil.show("请先选择一级类目");
                return;
            }
            params.put("oneId", oneId);
        }
        mOkHttpHelper.post_json(getContext(), one ? Url.getBanxingOneType : Url.getBanxingTwoType, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty or missing list shows no dialog and leaves the current choice
                // unchanged.
                if (ListUtil.isEmpty(resultBean.dataList)) return;
                final List<DataListBean> types = resultBean.dataList;
                String[] names = new String[types.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = types.get(i).name;
                }
                new AlertDialog.Builder(mContext).setItems(names, (dialog, which) -> {
                    // A new first-level choice resets twoId and its label, because second-level
                    // options are loaded for a specific oneId.
                    if (one) {
                        oneId = types.get(which).id;
                        tvTypeOne.setText(names[which]);
                        twoId = null;
                        tvTypeTwo.setText("");
                    } else {
                        twoId = types.get(which).id;
                        tvTypeTwo.setText(names[which]);
                    }
                }).show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * state 0 保存, 1 上传发布
     */
    private void banxingFabu(String state) {
        // Both category ids and an uploaded file URL are required. Images and text fields may be
        // empty.
        if (oneId == null || twoId == null) {
            ToastUtil.show("请选择类目");
            return;
        }
        if (StringUtil.isEmpty(wenjian)) {
            ToastUtil.show("请上传板型文件");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("oneId", oneId);
        params.put("twoId", twoId);
        params.put("pinpai", etPinpai.getText().toString());
        params.put("chexi", etCheXi.getText().toString());
        params.put("nianfen", etNianfen.getText().toString());
        params.put("zuowei", etZuowei.getText().toString());
        params.put("beizhu", etBeizhu.getText().toString());
        params.put("money", rbSf.isChecked() ? etMoney.getText().toString() : "0");
        params.put("imgs", ListUtil.getString(images, "|"));
        params.put("wenjian", wenjian);
        params.put("leixing", leixing);
        params.put("zhuanzaichuchu", etzhuanzaichuchu.getText().toString());
        params.put("xiazaishuoming", etxiazaishuoming.getText().toString());
        params.put("state", state);
        mOkHttpHelper.post_json(getContext(), Url.banxingFabu, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The same toast, event and close follow both save ("0") and publish ("1").
                ToastUtil.show("发布成功！");
                EventBus.getDefault().post(new NormalEvent("发布板型"));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTypeOne:
                chooseType(true);
                break;
            case R.id.tvTypeTwo:
                chooseType(false);
                break;
            case R.id.tvUploadFile:
                // Any MIME type is accepted. CATEGORY_OPENABLE limits results to content that
                // openInputStream can read in copyToCache.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 1);
                break;
            case R.id.ivDeleteFile:
                // Only the local URL and label are cleared; the cached copy and the server file
                // are left as they are.
                wenjian = null;
                tvFileName.setText("");
                ivDeleteFile.setVisibility(View.GONE);
                break;
            case R.id.tvSave:
                banxingFabu("0");
                break;
            case R.id.tvUpload:
                banxingFabu("1");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released every time the view is destroyed; a second unbind on the same
        // Unbinder would throw.
        unbinder.unbind();
    }
}
