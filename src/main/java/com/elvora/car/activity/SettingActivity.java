/*
 * Presents the user settings screen: cache size display and clearing, password, feedback, update
 * and document pages, logout, account cancellation, and a message-notification toggle. A single
 * Butter Knife click handler routes each tapped view to a screen launch or an action. The toggle
 * and cancellation paths send a JSON command over OkGo, and they change local preferences only
 * after the server succeeds. Both read the user id from the SPUserUtils instance that initView
 * stores in config, so initView must run before any click. The toggle also switches the IM SDK's
 * notification quiet hours.
 */
package com.elvora.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.DataCleanManager;
import com.elvora.car.R;
import com.elvora.car.dialog.ReceiveGoodsDialog;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.membercenter.activity.SetPswActivity;
import com.elvora.car.membercenter.activity.SuggestionActivity;
import com.elvora.car.membercenter.activity.UpdateActivity;
import com.elvora.car.model.BaseModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.rong.imkit.RongIM;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseTooBarActivity {


    @BindView(R.id.clear_cache_tv)
    TextView mTvClear;
    @BindView(R.id.tv_xinxi)
    TextView mTvXinxi;
    /**
     * Shared preference holder assigned in initView; every click path that reads the user or
     * resets preferences depends on it.
     */
    private SPUserUtils config;
    /**
     * Holds the remind value being requested ("1" or "2") so the asynchronous success callback in
     * setRemind applies the same value to the icon and the preferences.
     */
    String remind = "";

    @Override
    public void initTooBar() {
        setTitle("设置");
    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Shows the current internal cache size; the same call is repeated after clearing so the
        // label reflects the new size.
        mTvClear.setText(DataCleanManager.getInternalCacheSize(this));
        config = SPUserUtils.sharedInstance();
        // A stored "1" means notifications are on and selects the open icon; any other stored
        // value shows the closed icon.
        if (config.getRemind().equals("1")){
            mTvXinxi.setBackgroundResource(R.drawable.xinxi_kai);
        }else {
            mTvXinxi.setBackgroundResource(R.drawable.xinxi_guan);
        }
    }


    /**
     * One handler serves all ten bound views and dispatches on the clicked view id.
     */
    @OnClick({R.id.tv_ll1, R.id.tv_ll2, R.id.tv_ll3, R.id.tv_ll4, R.id.btn_logout, R.id.tv_clear, R.id.tv_zhuxiao, R.id.tv_yhxy,R.id.tv_yszc,R.id.tv_xinxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ll1:
                startBaseActivity(SetPswActivity.class);
                break;
            case R.id.tv_ll2:
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("title","关于我们");
                intent.putExtra("url",  "http://www.agreements.example/carowner/a/agreement/agreement/disPlayDetail?id=c8d03b9d47704ec9b4b1e359f80c49ce");
                startActivity(intent);
                break;
            case R.id.tv_ll3:
                startBaseActivity(SuggestionActivity.class);
                break;
            case R.id.tv_ll4:
                startBaseActivity(UpdateActivity.class);
                break;
            case R.id.btn_logout:
                // Preferences are reset before the event is posted and the IM session is closed;
                // then the login screen opens and this screen finishes, so back navigation does
                // not return here.
                config.resetPreferences();
                EventBus.getDefault().post(new MessageEvent("跳转到首页的主页面",""));
                RongIM.getInstance().logout();
                startBaseActivity(LoginActivity.class);
                finish();
                break;
            case R.id.tv_clear:
                // Clears the app caches first, then Glide's disk and memory caches; both the
                // normal and the exception branch show the same success toast.
                DataCleanManager.clearAllCache(this);
                try {
                    Glide.get(this).clearDiskCache();
                    Glide.get(this).clearMemory();
                    toast("清除缓存成功");
                } catch (Exception e) {
                    toast("清除缓存成功");
                }
                mTvClear.setText(DataCleanManager.getInternalCacheSize(this));
                break;

            case R.id.tv_zhuxiao:
                //注销账号
                ReceiveGoodsDialog dialog = new ReceiveGoodsDialog("确认注销账号吗?");
                // Cancellation runs only if the user confirms in the dialog.
                dialog.setOnItemClickListener(new ReceiveGoodsDialog.onItemClickListener() {
                    @Override
                    public void onItemClick() {
                        zhuXiao();
                    }
                });
                dialog.show(getSupportFragmentManager());

                break;

            case R.id.tv_yhxy:
                //用户协议
                Intent intent1 = new Intent(this,WebActivity.class);
                intent1.putExtra("title","用户注册协议");
                intent1.putExtra("url",  "http://www.agreements.example/carowner/a/agreement/agreement/disPlayDetail?id=3dd69f8aa67846c792955a62d78e142e");
                startActivity(intent1);
                break;
            case R.id.tv_yszc:
                //隐私政策
                Intent intent2 = new Intent(this,WebActivity.class);
                intent2.putExtra("title","隐私协议");
                intent2.putExtra("url",  "http://www.agreements.example/carowner/a/agreement/agreement/disPlayDetail?id=4");
                startActivity(intent2);
                break;

            case R.id.tv_xinxi:
                setRemind();

                break;
        }
    }
    /**
     * Asks the IM server to set quiet hours and, on success, mirrors the same window into the
     * local notification manager so both sides match; noDisturbing is not passed on.
     */
    public void setNotificationQuietHours(final String startTime, final int spanMinutes, final boolean noDisturbing) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                MessageNotificationManager.getInstance().setNotificationQuietHours(startTime, spanMinutes);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Clears quiet hours on the IM side; both the success and the error outcome are ignored.
     */
    public void removeNotificationQuietHours() {
        RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
            @Override
            public void onSuccess() {
            }
        });
    }

    private void setRemind(){
        // This local copy shadows the field: it reads the stored state while the field receives
        // the new one.
        String remind = config.getRemind();
        Map<String, Object> map = new HashMap<>();
        // Flips the state, so a stored "1" becomes "2" and anything else becomes "1".
        if (remind.equals("1")){
            this.remind ="2";
            // Quiet hours start at 00:00:00 and last 1439 minutes, i.e. 23 h 59 min, covering
            // nearly the whole day while notifications are off.
            setNotificationQuietHours("00:00:00",1439,false);

        }else {
            this.remind ="1";
            // The IM change is issued before the server request, so it happens whether or not the
            // request later succeeds.
            removeNotificationQuietHours();
        }
        map.put("uid", config.getUid());
        map.put("cmd", "editUserInfo");
        map.put("remind", this.remind);
        // The server takes one form field named json holding the uid, cmd and remind keys
        // serialized by Gson.
        String json = new Gson().toJson(map);
        PostRequest<BaseModel> request = OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", json);
        request.execute(new DialogCallback<BaseModel>(this) {
            @Override
            public void onSuccess(Response<BaseModel> response) {

                // The icon and the stored preference change only after the server accepts the
                // update.
                if (SettingActivity.this.remind.equals("1")){
                    mTvXinxi.setBackgroundResource(R.drawable.xinxi_kai);
                }else {
                    mTvXinxi.setBackgroundResource(R.drawable.xinxi_guan);
                }
                config.setRemind(SettingActivity.this.remind);
                config.savePreferences();
            }
        });

    }

    /**
     * Sends the zhuXiao command for the current uid in the same single json field used by
     * setRemind.
     */
    private void  zhuXiao(){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("cmd", "zhuXiao");



        String json = new Gson().toJson(map);
        PostRequest<BaseModel> request = OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", json);
        request.execute(new DialogCallback<BaseModel>() {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                // Shows the server's result note, then logs out the same way as the logout button,
                // but without posting the home-page event.
                toast(response.body().getResultNote());
                config.resetPreferences();
                RongIM.getInstance().logout();
                startBaseActivity(LoginActivity.class);
                finish();
            }
        });
    }
}
