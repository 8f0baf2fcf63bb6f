/*
 * Shows a centered dialog that lists contact entries for one shop. The first row is the shop name;
 * further rows are strings fetched from Api.service with cmd getCustomerList for the given id.
 * initView starts that request, loads the shop image and builds the adapter over modelList, which
 * the response callback later extends. Tapping row 0 or ll_rongyun calls the registered
 * onRongClick callback, and tapping a later row opens a chat link built from that row's string.
 * Each of these paths then dismisses the dialog.
 */
package com.elvora.car.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseCenterDialog;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.R;
import com.elvora.car.adapter.KeFuAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetCustomerListModel;
import com.elvora.car.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class KeFuDialog extends BaseCenterDialog {
    @BindView(R.id.view_empty_1)
    View mViewEmpty1;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.view_empty_2)
    View mViewEmpty2;
    @BindView(R.id.store_img)
    CircleImageView mStoreImg;
    @BindView(R.id.store_rongyun)
    TextView mStoreRongyun;
    @BindView(R.id.store_qq_img)
    ImageView mStoreQqImg;
    @BindView(R.id.store_qq)
    TextView mStoreQq;
    @BindView(R.id.ll_rongyun)
    LinearLayout mLlRongyun;
    @BindView(R.id.ll_qq)
    LinearLayout mLlQq;
    @BindView(R.id.qqkefu)
    RecyclerView mQqkefu;

    /**
     * Optional callback for the shop-name row and ll_rongyun; when it is null those taps only
     * dismiss.
     */
    private onItemClickListener onItemClickListener;

    private KeFuAdapter mKeFuAdapter;

    /**
     * Rows shown by the adapter: initView adds shopName first and fetched entries are appended
     * after it, which is why the click handler treats position 0 apart from the rest.
     */
    private List<String> modelList;

    /**
     * Shop image URL, used for the header image and also handed to the adapter.
     */
    private String img;
    private String shopName;
    private String id;

    public KeFuDialog(String id,String img,String shopName) {
        this.id = id;
        this.img = img;
        this.shopName = shopName;
    }

    @Override
    public void initView(View view) {
        // The request goes out before modelList and mKeFuAdapter exist; onSuccess uses both, so
        // they must be created before the response is delivered. That holds here because the
        // callback runs later, after initView has returned.
        getCustomerList();
        GlideUtils.load(getActivity(),img,mStoreImg);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mQqkefu.setLayoutManager(manager);
        modelList = new ArrayList<>();
        modelList.add(shopName);
        mKeFuAdapter = new KeFuAdapter(modelList,getActivity(),img);
        mQqkefu.setNestedScrollingEnabled(false);
        mQqkefu.setAdapter(mKeFuAdapter);
        mKeFuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the shopName row, so it fires onRongClick rather than a chat link;
                // with data [shopName, "12345"], tapping position 1 calls joinQQ("12345").
                if(position==0){
                    if (onItemClickListener != null) {
                        onItemClickListener.onRongClick();
                    }
                }else {
                    joinQQ(mKeFuAdapter.getData().get(position));
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_kefu;
    }

    @OnClick({R.id.view_empty_1, R.id.tv_cancel, R.id.tv_confirm, R.id.view_empty_2, R.id.ll_rongyun, R.id.ll_qq})
    public void onViewClicked(View view) {
        // tv_cancel, tv_confirm and both empty views only dismiss; ll_rongyun also notifies the
        // listener first.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.view_empty_1:
                dismiss();
                break;
            case R.id.view_empty_2:
                dismiss();
                break;
            case R.id.ll_rongyun:
                if (onItemClickListener != null) {
                    onItemClickListener.onRongClick();
                }
                dismiss();
                break;
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onRongClick();
    }

    /**
     * Sends one form parameter named json that holds the id and cmd entries serialized by Gson;
     * tag(this) lets the request be cancelled by this dialog's tag.
     */
    private void getCustomerList() {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("cmd","getCustomerList");
        String json = new Gson().toJson(map);
        OkGo.<GetCustomerListModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetCustomerListModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetCustomerListModel> response) {
                        // A null body, a null list or an empty list are all ignored, which leaves
                        // only the shop row.
                        if(response.body()!=null&&
                                response.body().getDataList()!=null&&response.body().getDataList().size()>0){
                            List<String> dataList = response.body().getDataList();
                            modelList.addAll(dataList);
                            // setNewData receives the same list object that was just extended, so
                            // the adapter shows shopName first, followed by the fetched entries.
                            mKeFuAdapter.setNewData(modelList);
                        }
                    }
                });
    }

    /**
     * 跳转到QQ聊天界面
     */
    public void joinQQ(String qq) {
        // No app handling the mqqwpa scheme makes startActivity throw; the catch turns that, or
        // any other exception, into a short toast.
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(getActivity(), "请检查是否安装QQ");
        }
    }

}
