/*
 * Base activity that loads shared app state into public fields and styles the status bar. It also
 * hides the soft keyboard when a touch lands outside the focused text field. onCreate fills the
 * fields and then calls initImmersionBar, which subclasses can override. dispatchTouchEvent tests
 * each touch with isShouldHideKeyboard, closes the keyboard with hideKeyboard when needed, and
 * always passes the event on. onResume and onPause report this activity to ActivityWatcher and the
 * analytics agent.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.GlobalBeans;
import com.elvora.car.R;
import com.elvora.car.biz.ActivityWatcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.utils.SharePrefUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseFragAct extends AppCompatActivity {
    public String userId;
    public String lat, lng;
    public GlobalBeans beans;
    public EventCenter eventCenter;
    public OkHttpHelper mOkHttpHelper;

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // GlobalBeans is created here if it does not exist yet, because the next lines read from
        // it.
        if (GlobalBeans.getSelf() == null) {
            GlobalBeans.initForMainUI(getApplication());
        }
        beans = GlobalBeans.getSelf();
        mOkHttpHelper = OkHttpHelper.getInstance();
        eventCenter = beans.getEventCenter();
        // userId stays null when no "uid" has been saved, while lat and lng fall back to fixed
        // default strings.
        userId = SharePrefUtil.getString(this, "uid", null);
        lat = SharePrefUtil.getString(this, "lat", "34.754452");
        lng = SharePrefUtil.getString(this, "lng", "113.649561");
        super.onCreate(savedInstanceState);

        initImmersionBar();
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    /**
     * 为所有EditText加上背景监听，只要点击到当前背景就都关闭键盘
     **/
    public boolean isHideKeybord = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isHideKeybord) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; a null focus or any other view returns
        // false.
        if (v instanceof EditText && v != null) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Touches on the edges count as outside because the comparisons are strict. Example: a
            // field at left 20, top 100, 200 wide and 50 tall spans x 20..220 and y 100..150. A
            // touch at (30, 120) returns false, and one at (30, 300) returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityWatcher.setCurAct(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause so ActivityWatcher is not left holding an activity that has left the
        // foreground.
        ActivityWatcher.setCurAct(null);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
