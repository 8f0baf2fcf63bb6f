/*
 * Launch screen that gates on privacy consent, then runtime permissions, then a four-second
 * countdown before moving on to the guide or main screen. initViews shows the consent dialog on a
 * first run and otherwise goes straight to checkPermission; accepting consent also leads there.
 * The skip label appears and the timer starts only in onGranted, which needs location, camera and
 * storage. A permanent denial leads to a settings dialog, and the settings result is checked again
 * in onActivityResult. jump, reached when the timer ends or on a skip tap, picks the next screen
 * and finishes.
 */
package com.elvora.car.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.selmeria.library.base.BaseActivity;
import com.elvora.car.MainActivity;
import com.elvora.car.R;
import com.elvora.car.dialog.ActionDialog;
import com.elvora.car.utils.RuntimeRationale;
import com.elvora.car.utils.SPUserUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class StartActivity extends BaseActivity {
    @BindView(R.id.iv_launcher)
    ImageView mIvLauncher;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    /**
     * Back presses reach super only while this is true.
     */
    private boolean enforce=true;
    /**
     * Set once permissions are granted; onRestart checks it so the countdown never starts while
     * the permission flow is still pending.
     */
    private boolean timerStarted = false;

    /**
     * Request code for the system settings screen, matched in onActivityResult.
     */
    private final static int REQ_CODE_PERMISSION = 1;

    ActionDialog actionDialog;
    SPUserUtils spUserUtils;


    /**
     * Runs 4000 ms with 1000 ms ticks. onTick shows whole seconds by integer division, so 2999 ms
     * left shows 2.
     */
    CountDownTimer timer = new CountDownTimer(4000, 1000) {
        //millisInFuture:总时间,countDownInterval:间隔时间,都是毫秒
        @Override
        public void onTick(long millisUntilFinished) {
            mTvCode.setText("跳过" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            jump();
        }
    };

    @Override
    public int setContentViewID() {
        return R.layout.activity_lanu;
    }

    @Override
    public void initData() {
        setStatusBar(false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        spUserUtils = SPUserUtils.sharedInstance();

        // True means consent has not been given yet; both branches end up in checkPermission.
        if (spUserUtils.isFirstRunYinSi()){
            firstRunYinSiDialog();
        }else{
            checkPermission();
        }


        // Runs on every launch as soon as the consent or permission flow has been started, not
        // after it finishes.
        String equipmentId = JPushInterface.getRegistrationID(this);
        Logger.d("极光推送ID equipmentId" + equipmentId);
        spUserUtils.setjPushID(equipmentId);
        spUserUtils.savePreferences();

    }

    @OnClick(R.id.tv_code)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Cancelled first so that onFinish cannot call jump a second time and open the
                // next screen twice.
                timer.cancel();
                jump();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (enforce){
            super.onBackPressed();
        }

    }

    /**
     * Requests all three groups together. A denial that is not permanent repeats the request at
     * once, so the user is asked again until they grant or refuse permanently.
     */
    private void checkPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION, Permission.Group.CAMERA, Permission.Group.STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(permissions -> {
                    mTvCode.setVisibility(View.VISIBLE);
                    timerStarted = true;
                    timer.start();
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(StartActivity.this, permissions)) {
                            // 这些权限被用户总是拒绝。
                            showSettingDialog(StartActivity.this, permissions);
                        } else {
                            checkPermission();
                        }
                    }
                })
                .start();
    }

    /**
     * Readable names from the last permanent denial, reused by onActivityResult to rebuild the
     * dialog.
     */
    List<String> permissionNames;

    /**
     * 显示设置对话框
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        try {
            permissionNames = Permission.transformText(context, permissions);
            String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
            // Not cancelable, so the user has to choose between settings and exit.
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("我们需要以下权限")
                    .setMessage(message)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setPermission();
                        }
                    })
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置权限
     */
    private void setPermission() {
        // Opens the app's system settings page; returning from it arrives in onActivityResult with
        // REQ_CODE_PERMISSION.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQ_CODE_PERMISSION);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case REQ_CODE_PERMISSION: {
                    //判断权限拒绝
                    if (!AndPermission.hasPermissions(this, Permission.Group.LOCATION, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
                        showSettingDialog(this, permissionNames);
                    } else {
                        checkPermission();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jump() {
        // Chooses the guide or the main screen, then finishes so that Back cannot return to the
        // launch screen.
        if (spUserUtils.isFirstRun()) {
            startBaseActivity(GuideActivity.class);
        } else {
            startBaseActivity(MainActivity.class);
        }
        this.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels the countdown. onRestart calls start(), which begins again from the
        // full four seconds.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (timer != null && timerStarted) {
            timer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so that no later tick or finish touches a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    private void firstRunYinSiDialog() {
        actionDialog = new ActionDialog(this, "温馨提示", "请您在使用前仔细阅读并同意《注册协议》和《隐私政策》,其中的重点条款已为您标注，方便您了解自己的权利。", "不同意", "同意并使用");
        actionDialog.setOnxieyiClickListener(new ActionDialog.OnxieyiClickListener() {
            @Override
            public void onLeftClick() {
                // Declining keeps the consent flag set, so the dialog appears again on the next
                // launch; then the activity closes.
                spUserUtils.setFirstRunYinSi(true);
                spUserUtils.savePreferences();
                actionDialog.dismiss();
                finish();
            }

            @Override
            public void onRightClick() {
                // Accepting clears the flag and moves on to the permission request.
                spUserUtils.setFirstRunYinSi(false);
                spUserUtils.savePreferences();
                checkPermission();
            }

            @Override
            public void onZhuce() {
                // Opens the agreement in WebActivity, passed as the "title" and "url" extras.
                Intent intent1 = new Intent(StartActivity.this, WebActivity.class);
                intent1.putExtra("title", "用户注册协议");
                intent1.putExtra("url", "http://www.agreements.example/carowner/a/agreement/agreement/disPlayDetail?id=3dd69f8aa67846c792955a62d78e142e");
                startActivity(intent1);
            }

            @Override
            public void onyinsi() {
                Intent intent1 = new Intent(StartActivity.this, WebActivity.class);
                intent1.putExtra("title", "隐私协议");
                intent1.putExtra("url", "http://www.agreements.example/carowner/a/agreement/agreement/disPlayDetail?id=4");
                startActivity(intent1);

            }
        });
        actionDialog.show();

    }


}
