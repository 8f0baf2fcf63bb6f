/*
 * Generic screen that shows one TitleFragment under a title bar. Callers build the Intent with
 * intentFor, which carries the fragment's class name and arguments. On a fresh start the fragment
 * is created through the FragmentFactory and added synchronously; after recreation, the instance
 * the FragmentManager restored is looked up instead. The title comes from the fragment, and a
 * right-hand text or image button is shown when the fragment implements NaviRightListener or
 * NaviRigthImageListener. Results from requests this Activity started are passed on to the
 * fragment.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elvora.car.R;
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.ui.fragment.TitleFragment;

/**
 * 带标题栏全屏显示一个 TitleFragment
 */
public class NaviActivity extends BaseFragAct {

    /**
     * Intent extra keys shared by intentFor and onCreate.
     */
    private static final String EXTRA_FRAGMENT = "fragment";
    private static final String EXTRA_ARGS = "args";

    /**
     * 标题栏右边的图片
     */
    public interface NaviRigthImageListener {
        /**
         * A drawable resource id for the right-hand image.
         */
        int rightImg();

        void onRightClicked(View v);
    }

    private View rlNavi;
    /**
     * Public, so other classes can change the title or right-hand text directly.
     */
    public TextView titleTv;
    public TextView right;
    /**
     * Assigned in onCreate on both paths, so getFragment returns null only before onCreate.
     */
    private TitleFragment fragment;

    /**
     * A null bundle is replaced with an empty one, so the fragment always gets non-null arguments.
     * frgCls must be a TitleFragment subclass with a public no-argument constructor, or the
     * instantiation or the cast in onCreate fails.
     */
    public static Intent intentFor(Context context, Class<?> frgCls, Bundle bundle) {
        Intent intent = new Intent(context, NaviActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, frgCls.getName());
        intent.putExtra(EXTRA_ARGS, bundle == null ? new Bundle() : bundle);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_navi);
        rlNavi = findViewById(R.id.rlNavi);
        titleTv = findViewById(R.id.tvTitle);
        right = findViewById(R.id.tvRight);
        findViewById(R.id.ivBack).setOnClickListener(v -> finishSelf());
        // Only on a fresh start; after recreation the FragmentManager has already restored the
        // fragment, and adding it again would put a second copy in flContent.
        if (savedInstanceState == null) {
            fragment = (TitleFragment) getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            // commitNow adds the fragment synchronously, so it is attached before getTitleName is
            // called below.
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commitNow();
        } else {
            fragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.flContent);
        }
        titleTv.setText(fragment.getTitleName());
        // The text listener is checked first, so a fragment that implements both interfaces gets
        // only the text button.
        if (fragment instanceof NaviRightListener) {
            NaviRightListener listener = (NaviRightListener) fragment;
            TextView tvRight = findViewById(R.id.tvRight);
            tvRight.setText(listener.rightText());
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(listener::onRightClicked);
        } else if (fragment instanceof NaviRigthImageListener) {
            NaviRigthImageListener listener = (NaviRigthImageListener) fragment;
            ImageView ivRight = findViewById(R.id.ivRight);
            ivRight.setImageResource(listener.rightImg());
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(listener::onRightClicked);
        }
    }

    public TitleFragment getFragment() {
        return fragment;
    }

    /**
     * 以本页打开的相册等的结果交给其中的 TitleFragment (fragment 自己打开的请求码在高 16 位, super 已交给它)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a request the fragment started arrives as 0x00010005, and masking gives
        // 0x00010000, so it is skipped; a request code of 5 started by this Activity masks to 0
        // and is forwarded.
        if ((requestCode & 0xffff0000) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void finishSelf() {
        finish();
    }

    /**
     * 界面自带标题栏时隐藏
     */
    public void hindNaviBar() {
        // GONE also frees the bar's space, so the content moves up into it.
        rlNavi.setVisibility(View.GONE);
    }
}
