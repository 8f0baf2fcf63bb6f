/*
 * A generic base for the app's screens, parameterised by presenter and model types. onCreate
 * records the activity in a static list and calls initData. Then, except for BaseTooBarActivity
 * subclasses, it sets the layout from setContentViewID, binds ButterKnife views and calls
 * initViews. onDestroy removes the activity from the list so that finishAll can close every open
 * screen. The class also offers status bar styling, toasts and helpers for starting activities.
 */
package com.selmeria.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.selmeria.library.basemvp.BaseModel;
import com.selmeria.library.basemvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Shared across all screens; it holds every created activity until that activity's onDestroy
     * runs.
     */
    private static final List<Activity> activities = new ArrayList<>();

    protected Context mContext;
    protected int nowPage = 1;
    protected int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activities.add(this);
        // Runs before the layout is set, so initData must not touch views.
        initData();
        //带toolBar的页面由BaseTooBarActivity自己放布局
        if (!(this instanceof BaseTooBarActivity)) {
            setContentView(setContentViewID());
            // Binding must follow setContentView so that the annotated views exist.
            ButterKnife.bind(this);
            initViews(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    /**
     * 布局id
     */
    public abstract int setContentViewID();

    /**
     * 初始化数据，在布局之前调用
     */
    public abstract void initData();

    /**
     * 初始化view
     */
    public abstract void initViews(Bundle savedInstanceState);

    /**
     * 状态栏
     * @param fits true 内容在状态栏下面，false 内容延伸到状态栏里（沉浸式）
     */
    public void setStatusBar(boolean fits) {
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        if (fits) {
            bar.statusBarColor(android.R.color.white).fitsSystemWindows(true);
        } else {
            bar.transparentStatusBar();
        }
        bar.init();
    }

    public void toast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startBaseActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 关闭所有页面，退出程序
     */
    public void finishAll() {
        // Iterates over a copy because each finish eventually leads to onDestroy removing entries
        // from the shared list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
