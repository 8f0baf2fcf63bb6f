/*
 * Shows the user's QR code and name, and lets the user send their profile data to a friend.
 * onCreateView binds views and runs initView, which starts the user-info request, draws the QR
 * code and attaches the share click. The info response fills nickName and head and sets the name
 * text. The share click packs those two fields with userId into a DataListBean and opens
 * SelectFriendFra with it.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dt.SelectFriendFra;
import com.elvora.car.utils.QRCode;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 我的二维码
 */
public class UserEwmFra extends TitleFragment {
    @BindView(R.id.ivEwm)
    ImageView ivEwm;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvShare)
    TextView tvShare;

    Unbinder unbinder;
    /**
     * Set only by the getUserInfo response. Until it arrives they are null, so a share click made
     * earlier passes a null name and head image.
     */
    private String nickName;
    private String head;
    @Override
    public String getTitleName() {
        return "我的二维码";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ewm, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The request is asynchronous, so the QR code and click listener below are set up at once
        // without waiting for it.
        getUserInfo();
        // The QR content is a fixed prefix followed by userId, so it needs no server data.
        ivEwm.setImageBitmap(QRCode.createQRCode("lxkj_sl"+userId));
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                DataListBean dtData = new DataListBean();
                // Type 2 and the serialized DataListBean under "data" are the arguments handed to
                // SelectFriendFra.
                bundle.putInt("type",2);
                dtData.headImg =head;
                dtData.nickName =nickName;
                dtData.userId= userId;
                bundle.putSerializable("data",dtData);
                ActivitySwitcher.startFragment(act, SelectFriendFra.class, bundle);
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {//findByUserId
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Sends a GET to Url.findByUserId with userId; SpotsCallBack delivers the parsed
        // ResultBean to onSuccess.
        OkHttpHelper.getInstance().get(mContext, Url.findByUserId, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                nickName = bean.data.nickName;
                head = bean.data.headImg;
                tvUserName.setText(bean.data.nickName);
            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }
}
