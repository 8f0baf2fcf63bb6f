/*
 * Base for bottom-sheet style DialogFragments. A subclass supplies a layout and initView. This
 * class inflates the layout, binds ButterKnife fields on it and then calls initView. In onStart
 * the window becomes transparent, full-screen and bottom-aligned.
 */
package com.elvora.car.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

/**
 * 底部弹出的Dialog：铺满屏幕，内容在底部，点击上方空白处关闭
 */
public abstract class BaseBottomDialog extends BaseDialogFragment {

    private static final String TAG = "base_bottom_dialog";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Binding comes first so annotated view fields are set before the subclass uses them in
        // initView.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, after the dialog has been created, so its window can be configured
        // here.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initView(View view);

    public void show(FragmentManager fragmentManager) {
        // One fixed tag is shared by every subclass shown this way.
        show(fragmentManager, TAG);
    }
}
