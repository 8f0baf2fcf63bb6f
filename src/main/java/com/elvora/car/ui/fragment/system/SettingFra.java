/*
 * Settings screen fragment that binds its views with ButterKnife and handles taps on its rows in
 * one onClick switch. When the view is created it registers the listeners and asks the server for
 * the latest version, keeping a download URL only when the server's number is higher than the
 * installed version code. Each resume reloads user info, which sets the shared AppConsts.isShiMing
 * flag, the verification label and the notification toggle background. The toggle changes RongIM
 * quiet hours locally and posts the opposite remind value, and userBean is updated only when that
 * post succeeds. Logout and account cancellation both clear stored credentials, send EVT_LOGOUT,
 * open LoginFra, log out of RongIMClient and finish the host activity.
 */
package com.elvora.car.ui.fragment.system;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.login.LoginFra;
import com.elvora.car.ui.fragment.user.SetPswFra;
import com.elvora.car.ui.fragment.user.SmrzFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.DataCleanManager;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.LogoutDialog;
import com.elvora.car.view.VersionDialog;
import com.elvora.car.view.ZxzhDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 设置
 */
public class SettingFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvSmState)
    TextView tvSmState;
    @BindView(R.id.llSmrz)
    LinearLayout llSmrz;
    @BindView(R.id.tvCzdlmm)
    TextView tvCzdlmm;
    @BindView(R.id.tvDlsj)
    TextView tvDlsj;
    @BindView(R.id.tvGywm)
    TextView tvGywm;
    @BindView(R.id.tvBbgx)
    TextView tvBbgx;
    @BindView(R.id.tvQchc)
    TextView tvQchc;
    @BindView(R.id.tvZxzh)
    TextView tvZxzh;
    @BindView(R.id.tvTcdl)
    TextView tvTcdl;
    @BindView(R.id.tvYhxy)
    TextView tvYhxy;
    @BindView(R.id.tvYjfk)
    TextView tvYjfk;
    @BindView(R.id.tvYszc)
    TextView tvYszc;
    @BindView(R.id.tv_xinxi)
    TextView tvXinxi;
    @BindView(R.id.tv_ll5)
    LinearLayout tvLl5;
    /**
     * Last user info returned by getUserInfo; it stays null until the first successful response,
     * so the llSmrz row and the notification toggle do nothing before then.
     */
    ResultBean userBean;

    Unbinder unbinder;

    /**
     * Filled only when the server reports a newer version; while it is null or empty, tapping
     * tvBbgx shows the already-latest toast instead of downloading.
     */
    private String updataAddress;   //升级地址

    /**
     * Value most recently sent by setRemind, read again in its success callback; "1" maps to the
     * xinxi_kai background and anything else to xinxi_guan.
     */
    String remind="";
    @Override
    public String getTitleName() {
        return "设置";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_setting, container, false);
        // Binding has to happen before initView because initView sets listeners on the bound
        // views; the Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvCzdlmm.setOnClickListener(this);
        llSmrz.setOnClickListener(this);
        tvGywm.setOnClickListener(this);
        tvYjfk.setOnClickListener(this);
        tvBbgx.setOnClickListener(this);
        tvQchc.setOnClickListener(this);
        tvZxzh.setOnClickListener(this);
        tvTcdl.setOnClickListener(this);
        tvYszc.setOnClickListener(this);
        tvYhxy.setOnClickListener(this);
        tvXinxi.setOnClickListener(this);
        // The version check runs once per view creation, not on every resume, so updataAddress
        // reflects the server state at that time.
        versionUpdate();

    }

    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cmd", "getUserInfo");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only the exact string "1" counts as verified; a null or any other value clears
                // the global flag and shows the unverified label.
                if (resultBean.ifShiming != null && resultBean.ifShiming.equals("1")) {
                    AppConsts.isShiMing = true;
                } else {
                    AppConsts.isShiMing = false;
                }

                userBean = resultBean;
                if (userBean.ifShiming != null && userBean.ifShiming.equals("1")) {
                    tvSmState.setText("已认证");
                } else {
                    tvSmState.setText("未认证");
                }

                // The toggle background follows the server's remind value: "1" shows xinxi_kai and
                // any other value shows xinxi_guan, the same mapping setRemind uses after a
                // change.
                if (userBean.remind.equals("1")) {
                    tvXinxi.setBackgroundResource(R.drawable.xinxi_kai);
                } else {
                    tvXinxi.setBackgroundResource(R.drawable.xinxi_guan);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the verification label and toggle when the user
        // comes back from another screen opened here.
        getUserInfo();
    }

    /**
     * 版本更新
     */
    private void versionUpdate() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getVersion");

        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The string version is compared as an integer with the installed code, for
                // example server "12" against installed 11 stores the URL, while "11" leaves
                // updataAddress unchanged.
                if (resultBean.versionNum != null && Integer.parseInt(resultBean.versionNum) > AppUtils.getVersionCode(mContext)) {
                    updataAddress = resultBean.url;
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 注销账号
     */
    private void cancellation() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cmd", "zhuXiao");
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only the stored uid is cleared here before the logout event is broadcast and the
                // login screen is opened.
                SharePrefUtil.saveString(mContext, "uid", "");
                eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                ActivitySwitcher.startFragment(act, LoginFra.class);
                // The IM logout is wrapped so an exception from the client cannot stop
                // act.finish() from closing the settings activity.
                try {
                    RongIMClient.getInstance().logout();
                } catch (Exception e) {
                }
                act.finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 版本更新
     */
    private void updata(String updataAddress) {
        // Starts a download-only task for the given URL, shows VersionDialog with the content
        // text, logs progress, and leaves success and failure callbacks empty.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create()
                                .setDownloadUrl(updataAddress)
                                .setContent("新版本升级")
                )
                .setCustomVersionDialogListener((context, versionBundle) -> {
                    VersionDialog baseDialog = new VersionDialog(context, false);
                    TextView textView = baseDialog.findViewById(R.id.tvHint);
                    // The dialog's tvHint shows the content set through UIData above, here
                    // "新版本升级".
                    textView.setText(versionBundle.getContent());
                    return baseDialog;
                })
                .setApkDownloadListener(new APKDownloadListener() {
                    @Override
                    public void onDownloading(int progress) {
                        Log.e("download", "------>" + progress);
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                    }

                    @Override
                    public void onDownloadFail() {
                    }
                })
                .setForceRedownload(true)
                .setShowDownloadingDialog(false)
                .executeMission(mContext);
    }

    /**
     * 修改通知提醒
     */
    private void setRemind() {
        // Does nothing until getUserInfo has filled userBean, because the new value is derived
        // from its current remind.
        if (userBean == null) return;
        Map<String, Object> params = new HashMap<>();
        // Flipping from "1" sends "2" and sets quiet hours from 00:00:00 for 1439 minutes, which
        // is 24 × 60 − 1, covering the whole day except its last minute.
        if (userBean.remind.equals("1")) {
            remind = "2";
            //开启勿扰模式
            setNotificationQuietHours("00:00:00", 1439, false);
        } else {
            remind = "1";
            //关闭勿扰模式
            removeNotificationQuietHours();
        }
        // The request carries the new remind value; only on success do the background and
        // userBean.remind follow it, so the next tap starts from the confirmed value.
        params.put("uid", userId);
        params.put("cmd", "editUserInfo");
        params.put("remind", remind);
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (remind.equals("1")) {
                    tvXinxi.setBackgroundResource(R.drawable.xinxi_kai);
                } else {
                    tvXinxi.setBackgroundResource(R.drawable.xinxi_guan);
                }
                // Writing back into userBean keeps the next toggle consistent without another
                // getUserInfo call.
                userBean.remind = remind;
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 设置免打扰时间段
     *
     * @param startTime 开始时间，格式 HH:MM:SS
     * @param spanMins  分钟数
     * @param isCache   未使用
     */
    public void setNotificationQuietHours(String startTime, int spanMins, boolean isCache) {
        // Quiet hours are first set through RongIMClient, and only if that call succeeds are they
        // also applied to MessageNotificationManager; errors are ignored.
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMins, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                //设置到服务器成功后，在 SDK 里也设置一下
                MessageNotificationManager.getInstance().setNotificationQuietHours(startTime, spanMins);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 移除融云免打扰时间段
     */
    public void removeNotificationQuietHours() {
        // Both callbacks are empty, so a failed removal leaves no visible trace and the server
        // request in setRemind still goes ahead.
        RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is created for every tap; only the verification and web page cases put
        // arguments into it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llSmrz:
                // The verification screen receives the current ifShiming value, so it cannot open
                // before user info has loaded.
                if (userBean == null) break;
                bundle.putString("ifShiming", userBean.ifShiming);
                ActivitySwitcher.startFragment(act, SmrzFra.class, bundle);
                break;
            case R.id.tvCzdlmm:
                ActivitySwitcher.startFragment(act, SetPswFra.class);
                break;
            case R.id.tvGywm:
                bundle.putString("title", "关于我们");
                bundle.putString("url", Url.AboutUs);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvYjfk:
                ActivitySwitcher.startFragment(act, FeedbackFra.class);
                break;
            case R.id.tvBbgx:
                if (!TextUtils.isEmpty(updataAddress)) {
                    updata(updataAddress);
                } else {
                    ToastUtil.show("当前已是最新版本！");
                }
                break;
            case R.id.tvQchc:
                ToastUtil.show("清空缓存成功！");
                // Removes the app's cached data through DataCleanManager after the success toast
                // has been shown.
                DataCleanManager.clearAllCache(mContext);
                break;
            case R.id.tvZxzh:
                // Account cancellation runs only after the user confirms in ZxzhDialog.
                new ZxzhDialog(mContext, new ZxzhDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        //注销
                        cancellation();
                    }
                }).show();
                break;
            case R.id.tvTcdl:
                new LogoutDialog(mContext, new LogoutDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Logout clears the uid, rytoken and token preferences, then follows the
                        // same event, login screen, IM logout and finish sequence as cancellation.
                        SharePrefUtil.saveString(mContext, "uid", "");
                        SharePrefUtil.saveString(mContext, "rytoken", "");
                        SharePrefUtil.saveString(mContext, "token", "");
                        eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                        ActivitySwitcher.startFragment(act, LoginFra.class);
                        try {
                            RongIMClient.getInstance().logout();
                        } catch (Exception e) {
                        }
                        act.finish();
                    }
                }).show();
                break;
            case R.id.tv_xinxi:
                // Each tap flips the notification setting based on the last confirmed remind value
                // in userBean.
                setRemind();
                break;
            case R.id.tvYhxy:
                // The user agreement and privacy policy rows open WebFra with a URL from Url and
                // the title shown on that page.
                bundle.putString("url", Url.YHXY);
                bundle.putString("title", "用户协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvYszc:
                bundle.putString("url", Url.YSZC);
                bundle.putString("title", "隐私政策");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }
}
