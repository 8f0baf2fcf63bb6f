/*
 * Base activity that places each subclass screen inside a shared frame layout with a toolbar.
 * onCreate sets the frame, inflates the subclass layout from setContentViewID into it, binds
 * views, then calls initView and initTooBar in that order. The toolbar's inner views are inflated
 * lazily by the first title or left-image setter. Those setters wire the left area to leftAction,
 * which finishes the activity unless overridden.
 */
package com.selmeria.library.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmeria.library.R;
import com.selmeria.library.basemvp.BaseModel;
import com.selmeria.library.basemvp.BasePresenter;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public abstract class BaseTooBarActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity<P, M> {

    private   LinearLayout rootLayout;
    private Toolbar mToolbar;
    protected RelativeLayout mToobarView;
    protected TextView tvStatusBar;
    public ImageView leftimg;
    TextView leftTv;
    ImageView rightimg;
    protected TextView righTv;
    protected TextView mTvStatusBar;
    protected TextView mToolTarTitle;
    RelativeLayout leftView;
    RelativeLayout rightView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version so the frame becomes the window content; the override below
        // only appends into that frame.
        super.setContentView(R.layout.activity_base_too_bar);
        initBaseToolbar();
        // The subclass layout is inflated without a parent and handed to the override, which adds
        // it as the last child of the frame's root.
        setContentView(View.inflate(this, setContentViewID(), null));
        ButterKnife.bind(this);
        initView(savedInstanceState);
        // Runs last so the subclass's views are already bound when it sets titles or images.
        initTooBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Appends instead of replacing, at match-parent size; if the frame root is not found, the view
     * is silently not added.
     */
    @Override
    public void setContentView(View view) {
        rootLayout = findViewById(R.id.activity_base_too_bar);
        if(rootLayout!=null) {
            rootLayout.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            // Looks up the toolbar again and re-registers it as the support action bar after the
            // content changes.
            initBaseToolbar();
        }
    }


    private void initBaseToolbar(){
        mToolbar = findViewById(R.id.base_toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    /**
     * tooBar背景色
     * @param color
     */
    protected void setTooBarColor(@ColorRes int color){
        mToolbar.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * Inflates the toolbar content only while mToobarView is still null, so repeated setter calls
     * reuse the same views; returns this for chaining.
     */
    private BaseTooBarActivity<P, M> setTooBarBackground(){
        if (mToobarView == null) {
            initBaseTooBarContent();
        }
        return this;
    }

    private void initBaseTooBarContent(){
        // Inflates as children of mToolbar, so the toolbar must already be found; the lookups
        // below search the whole activity.
        getLayoutInflater().inflate(R.layout.toolbar_layout_default,mToolbar);
        mToobarView=findViewById(R.id.toobar_view);
        mTvStatusBar=findViewById(R.id.tv_status_bar);
        leftView=findViewById(R.id.left_view);
        leftimg=findViewById(R.id.toolbar_left_iv);
        leftTv=findViewById(R.id.toolbar_left_tv);
        mToolTarTitle=findViewById(R.id.toolbar_title);
        rightView=findViewById(R.id.right_view);
        rightimg=findViewById(R.id.toolbar_right_iv);
        righTv=findViewById(R.id.toolbar_tv_right);
    }

    public Toolbar getBaseToolBar(){
        return this.mToolbar;
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling several setters still leaves
     * one handler on the left area.
     */
    private void  mLeftClick(){
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftAction();
            }
        });
    }
    private void mRightClick(){
        // throttleFirst passes the first click and drops further ones for three seconds, so
        // rightAction cannot fire twice in quick succession.
        RxView.clicks(rightView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        rightAction();
                    }
                });
    }

     /**
     * 初始化toolBar设置，必须在setContentView后调用
      * setTitle
     */
    public abstract void initTooBar	();

    /**
     * 初始化view
     */
    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    /**
     * 左侧点击事件
     */
     public void leftAction(){
        // Default left-tap behaviour; override to handle the tap differently.
        finish();
     }

    /**
     * 右侧点击事件
     */
    public void rightAction(){

    }

    /***
     * hit  toolBar
     */
    public void hitToolBar(){
        mToolbar.setVisibility(View.GONE);
        setStatusBar(false);
    }

    /**
     * 设置左侧图片
     * @param resourceId
     */
    public void setLeftImg(@DrawableRes int resourceId){
        setTooBarBackground();
        leftimg.setImageResource(resourceId);
        mLeftClick();
    }

    /**
     * 设置tooBar Toolbar中间的title
     * @param title
     */
    @SuppressLint("SupportAnnotationUsage")
    public void setTitle(@StringRes String title){
        setTooBarBackground();
        // Returns before wiring the left click, so without a title view the left area gets no
        // handler.
        if (mToolTarTitle==null) return;
        mToolTarTitle.setText(title);
        mLeftClick();
    }

    /**
     * 设置tooBar Toolbar中间的title
     * @param titleRes
     */
    @Override
    public void setTitle(@StringRes int titleRes){
        setTooBarBackground();
        if (mToolTarTitle==null) return;
        mToolTarTitle.setText(getString(titleRes));
        mLeftClick();
    }

    /**
     * 设置toolBar 既有返回按钮又有header
     * @param title
     */
    @SuppressLint("SupportAnnotationUsage")
    public void setTitleAndBack(@StringRes String title){
        setTooBarBackground();
        if (mToolTarTitle==null) return;
        // Shows the back icon and the left text.
        leftimg.setImageResource(R.drawable.back_black);
        leftTv.setVisibility(View.VISIBLE);
        mToolTarTitle.setText(title);
        mLeftClick();
    }

    /**
     * 设置toolBar 即有返回按钮 header 和 右侧文字
     * @param title
     * @param rightStr
     */
    @SuppressLint("SupportAnnotationUsage")
    public void setTitleAndRight(@StringRes String title,@StringRes String rightStr){
        setTooBarBackground();
        if (mToolTarTitle==null) return;
        mToolTarTitle.setText(title);
        // Hides the right image so only the right text shows.
        rightimg.setVisibility(View.GONE);
        leftimg.setImageResource(R.drawable.back_black);
        righTv.setText(rightStr);
        righTv.setVisibility(View.VISIBLE);
        mLeftClick();
        // Only this setter wires rightAction; the other setters leave the right area without a
        // click handler.
        mRightClick();
    }
}
