/*
 * Centered dialog listing customer-service contacts for a shop. The first row is the shop name and
 * stands for the in-app service; QQ numbers loaded from the server follow it. initView starts the
 * request, loads the shop image and seeds the list with the shop name, and the request callback
 * appends the returned numbers to that same list. Tapping row 0 or the dedicated row notifies the
 * registered onItemClickListener, other rows open a QQ chat, and the dialog closes after each of
 * these taps.
 */
package com.elvora.car.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.car.R;
import com.elvora.car.adapter.KeFuAdapter;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.dialog.BaseCenterDialog;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.Url;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class KeFuDialog extends BaseCenterDialog {

    @BindView(R.id.view_empty_1)
    View mViewEmpty1;
    @BindView(R.id.store_img)
    CircleImageView mStoreImg;
    @BindView(R.id.store_rongyun)
    TextView mStoreRongyun;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.view_empty_2)
    View mViewEmpty2;
    @BindView(R.id.ll_rongyun)
    LinearLayout mLlRongyun;
    @BindView(R.id.qqkefu)
    RecyclerView mQqkefu;
    @BindView(R.id.ll_qq)
    LinearLayout mLlQq;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.store_qq_img)
    ImageView mStoreQqImg;
    @BindView(R.id.store_qq)
    TextView mStoreQq;
    private List<String> modelList;
    private KeFuAdapter mKeFuAdapter;
    private onItemClickListener onItemClickListener;
    private String img;
    private String id;
    private String shopName;


    /**
     * The values are kept in fields, not in a Bundle, and are read later by initView and
     * getCustomerList.
     */
    public KeFuDialog(String id, String img, String shopName) {
        this.id = id;
        this.img = img;
        this.shopName = shopName;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_kefu;
    }


    @Override
    public void initView(View v) {
        // The callback appends to modelList, which is created a few lines below, so this relies on
        // the response arriving after initView returns.
        getCustomerList();
        GlideUtils.load(getActivity(), img, mStoreImg);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mQqkefu.setLayoutManager(manager);
        modelList = new ArrayList<>();
        // The shop name goes at index 0, so adapter position 0 is the in-app entry and server
        // numbers take positions 1 to n.
        modelList.add(shopName);
        mKeFuAdapter = new KeFuAdapter(modelList, getActivity(), img);
        mQqkefu.setNestedScrollingEnabled(false);
        mQqkefu.setAdapter(mKeFuAdapter);
        mKeFuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the first entry is the in-app service, the rest are QQ numbers
                if (position == 0) {
                    if (KeFuDialog.this.onItemClickListener != null) {
                        KeFuDialog.this.onItemClickListener.onRongClick();
                    }
                } else {
                    // Any row after the first holds a QQ number, which is passed as is.
                    joinQQ(mKeFuAdapter.getData().get(position));
                }
                // The dialog is dismissed after either branch, whether or not a listener was set.
                KeFuDialog.this.dismiss();
            }
        });
    }


    @OnClick({2131298628, 2131298365, 2131298373, 2131298629, 2131297108, 2131297107})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                this.dismiss();
                break;
            case R.id.ll_rongyun:
                //此处放置点击融云客服
                if (onItemClickListener != null) {
                    onItemClickListener.onRongClick();
                }
                this.dismiss();
                break;
            case R.id.view_empty_1:
            case R.id.view_empty_2:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(KeFuDialog.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Implemented by the caller to handle the in-app service choice; the listener may be unset, so
     * each call site checks it for null.
     */
    public interface onItemClickListener {
        void onRongClick();    //融云在线客服
    }

    /**
     * Posts the shop id with the getCustomerList command. Only a success with a non-null list
     * changes anything; failures and errors are ignored, so the list keeps just the shop name.
     */
    private void getCustomerList() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cmd", "getCustomerList");
        OkHttpHelper.getInstance().post(getContext(), Url.service, params, new BaseCallback<ResultBean1<String>>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean1<String> resultBean) {
                if (resultBean.getDataList() != null) {
                    modelList.addAll(resultBean.getDataList());
                    // The shop name is already in modelList, so addAll keeps it first, and passing
                    // the same list to setNewData refreshes the rows.
                    mKeFuAdapter.setNewData(modelList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Builds an mqqwpa URI with the number, so "12345" gives uin=12345 in the query. If no
     * installed app handles the URI, startActivity throws, and the catch shows a toast asking the
     * user to check that QQ is installed.
     */
    public void joinQQ(String qqNum) {
        try {
            // 跳转到qq界面
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum + "&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // 抛出异常代表当前设备未安装qq app
            e.printStackTrace();
            ToastUtil.show("请检查是否安装QQ");
        }
    }
}
