/*
 * Base for dialog fragments that drop down from the top of the screen: subclasses supply a layout
 * and initView. onCreate applies a no-title style, then onCreateView inflates the layout, binds
 * views, resets the immersion bar and hands the view to initView. onStart records the screen size
 * and stretches the window to full width and height, anchored at the top.
 */
package com.selmeria.library.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.selmeria.library.R;

public abstract class BaseTopDialog extends BaseDialogFragment {

    private static final String TAG = "base_top_dialog";

    /**
     * Set in onStart to the real screen width in pixels at index 0 and height at index 1; null
     * before onStart.
     */
    public Integer[] mWidthAndHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyTopDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before
        // inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Binding happens before initView so bound fields are already set when subclasses use
        // them.
        ButterKnife.bind(this, view);
        ImmersionBar.with(this).reset().init();
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        mWidthAndHeight = getWidthAndHeight(window);
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public abstract void initView(View view);

    @LayoutRes
    public abstract int getLayoutRes();

    public int getHeight() {
        return -1;
    }

    public void show(FragmentManager fragmentManager) {
        this.show(fragmentManager, getFragmentTag());
    }

    private static final float DEFAULT_DIM = 0.5f;

    public String getFragmentTag() {
        return TAG;
    }

    public static Integer[] getWidthAndHeight(Window window) {
        if (window == null) return null;
        Integer[] arrs = new Integer[2];
        DisplayMetrics metrics = new DisplayMetrics();
        // From API 19, getRealMetrics includes system bar areas, so the height can be larger than
        // what getMetrics reports on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        } else {
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        arrs[0] = metrics.widthPixels;
        arrs[1] = metrics.heightPixels;
        return arrs;
    }

    /**
     * 点击Dialog以外区域是否关闭
     *
     * @return
     */
    public boolean getCancelOutside() {
        // Read once in onCreateView, so overriding this later has no effect on a dialog that is
        // already showing.
        return true;
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }
}
