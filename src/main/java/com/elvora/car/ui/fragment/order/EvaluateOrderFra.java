/*
 * Lets a user rate the store of one order, then score, describe and attach up to three images to
 * each ordered item, and submit it all as one request. On creation it fetches the order by id. It
 * fills a display list for the adapter and builds a parallel list of evaluation records, so index
 * i in one list matches index i in the other. Adapter callbacks write text and scores into both
 * lists at the same index. Image picking remembers the row in doPosition: picked images are shown
 * at once, then uploaded one by one, and each returned value is appended to the record at
 * doPosition. Submitting normalises the records, posts them with the store score, broadcasts an
 * order event and closes the host screen.
 */
package com.elvora.car.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.GoodsEvaluateBean;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.event.OrderEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.order.adapter.EvaluateGoodsAdapter;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class EvaluateOrderFra extends TitleFragment {
    @BindView(R.id.shopScore)
    MaterialRatingBar shopScore;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submitTv)
    TextView submitTv;
    @BindView(R.id.ivShopLogo)
    RoundedImageView ivShopLogo;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    Unbinder unbinder;

    EvaluateGoodsAdapter orderGoodsAdapter;


    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Scratch list rebuilt on every picker result and then appended to the picked row's own
     * display list.
     */
    private ArrayList<ImageItem> reasonSelectPath = new ArrayList<>();
    /**
     * Cropped paths from the most recent picker result only; it is cleared on each result.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Rows shown by the adapter; it stays empty until the order fetch succeeds.
     */
    List<DataListBean> goodsListBeans;
    /**
     * Records sent as goodsList, created after the fetch with one record per row in the same
     * order.
     */
    List<GoodsEvaluateBean> items = new ArrayList<>();
    private String orderId;
    /**
     * Store rating kept as the float's text, for example 4.5 gives "4.5"; it stays null until the
     * rating bar changes, and submit refuses while it is null.
     */
    private String orderScore;
    /**
     * Row whose add-image button was last pressed; it picks the picker limit and where results and
     * uploaded images go.
     */
    private int doPosition;
    private String storeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_evaluate, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "评价";
    }

    private void initView() {
        // Arguments must carry "orderId"; both the fetch and the submit send it.
        orderId = getArguments().getString("orderId");
        shopScore.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {

                orderScore = "" + rating;
            }
        });
        goodsListBeans = new ArrayList<>();
        orderGoodsAdapter = new EvaluateGoodsAdapter(act, goodsListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderGoodsAdapter);

        orderGoodsAdapter.setOnItemClickListener(new EvaluateGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

            }

            @Override
            public void onAddImageListencer(int position) {
                doPosition = position;
                // From API 23 permissions are asked at runtime; below that they are granted at
                // install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorage();
                } else {
                    pmsExternalStorageSuccess();
                }
            }

            @Override
            public void onDeleteImageListener(int position, int imagePosition) {
                // Each list is checked on its own because displayed paths are added at once while
                // uploaded images arrive later, so their sizes can differ.
                if (goodsListBeans.get(position).reasonSelectPath.size() > imagePosition) {
                    goodsListBeans.get(position).reasonSelectPath.remove(imagePosition);
                }

                if (items.get(position).images.size() > imagePosition) {
                    items.get(position).images.remove(imagePosition);
                }
                orderGoodsAdapter.notifyDataSetChanged();

            }

            @Override
            public void onInputTextListener(int position, String content) {
                items.get(position).content = content;
                goodsListBeans.get(position).content = content;
            }

            @Override
            public void onProductScoreListener(int position, String productScore) {
                // The score is stored as text here and parsed to a float for the row; non-numeric
                // text would throw NumberFormatException.
                items.get(position).orderScore = productScore;
                goodsListBeans.get(position).productScore = Float.parseFloat(productScore);
            }

        });

        submitTv.setOnClickListener(l -> orderevaluate());
        //订单详情
        myorderdetail();


    }

    private void myorderdetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getOrderById");
        params.put("orderId", orderId);
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                PicassoUtil.setImag(mContext, resultBean.logo, ivShopLogo);
                tvStoreName.setText(resultBean.storeName);
                storeId = resultBean.storeId;



                // Without dataList the logo and name still show, but no rows or records are made,
                // so a submit would send an empty goodsList.
                if (resultBean.dataList == null)
                    return;

                if (resultBean.dataList != null) {
                    goodsListBeans.addAll(resultBean.dataList);
                }

                orderGoodsAdapter.notifyDataSetChanged();

                // One record per row, keyed by the row's skuId, keeps the two lists index-aligned
                // for the adapter callbacks.
                for (int i = 0; i < goodsListBeans.size(); i++) {
                    GoodsEvaluateBean goodsEvaluateBean = new GoodsEvaluateBean();
                    goodsEvaluateBean.id = goodsListBeans.get(i).skuId;
                    items.add(goodsEvaluateBean);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    private void orderevaluate() {
        // A store rating is required; item text is not.
        if (orderScore == null) {
            ToastUtil.show("请对店铺进行评价");
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            // Items left without text get a fixed default text instead of being rejected.
            if (StringUtil.isEmpty(items.get(i).content)) {
                items.get(i).content = "此用户没有评价";
            }
        }


        for (int i = 0; i < items.size(); i++) {
            // Item scores are truncated to whole numbers, for example "4.5" becomes 4.5 and then
            // "4". Each item is expected to have been scored through onProductScoreListener first.
            items.get(i).orderScore = (int) Double.parseDouble(items.get(i).orderScore) + "";
            // Uploaded image values are joined into one string separated by "|".
            items.get(i).image = ListUtil.getString((items.get(i).images), "|");
        }

        Map<String, Object> params = new HashMap<>();

        params.put("cmd", "evaluateOrder");
        params.put("uid", userId);
        params.put("orderId", orderId);
        params.put("storeId", storeId);
        // The store score is sent untruncated, unlike the item scores, for example "4.5".
        params.put("orderScore", orderScore);
        params.put("goodsList", items);


        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // OrderEvent(3) goes to the default EventBus so subscribers can react to the
                // evaluation, and then the host activity is closed.
                EventBus.getDefault().post(new OrderEvent(3));
                act.finishSelf();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }



    /**
     * 权限
     */
    private void checkPmsExternalStorage() {
        // Request code 1003 links this request to the method annotated @PermissionGrant(1003).
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * MPermissions calls this once the permissions are granted; below API 23 it is called
     * directly.
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3 - items.get(doPosition).images.size())
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets MPermissions dispatch to the annotated grant method.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            mSelectPath.clear();
            // Cropping is enabled in the picker, so each item's cut path is what gets shown and
            // uploaded.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            for (int i = 0; i < selectList.size(); i++) {
                mSelectPath.add(selectList.get(i).getCutPath());
            }
            StringBuilder sb = new StringBuilder();
            reasonSelectPath.clear();

            for (String p : mSelectPath) {
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(p);
                sb.append(p);
                sb.append("\n");
                reasonSelectPath.add(imageItem);

            }
            // New images are appended, so earlier picks for the row stay on screen.
            goodsListBeans.get(doPosition).reasonSelectPath.addAll(reasonSelectPath);


            orderGoodsAdapter.notifyDataSetChanged();

            // Each image is compressed and uploaded as its own request.
            for (int i = 0; i < mSelectPath.size(); i++) {
                uploadImage(mSelectPath.get(i));
            }


        }
    }

    private void uploadImage(String path) {
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {
            // Luban's get() compresses synchronously on the calling thread; on IOException the
            // list stays empty and no "file" part is sent.
            file.addAll(Luban.with(getContext())
                    .load(reason)                                   //传人要压缩的图片列表
                    .get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(file))
            files.put("file", file);

        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {

                if (resultBean.object != null) {
                    // The value goes to the row in doPosition at the time the response arrives; a
                    // null object adds nothing.
                    items.get(doPosition).images.add(resultBean.object);
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }
}
