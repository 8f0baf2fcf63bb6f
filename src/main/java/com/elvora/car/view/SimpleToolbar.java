/*
 * Inflates the toolbar layout into itself and exposes the back icon, title and right icon as
 * public fields for callers to set text, images and click handlers.
 */
package com.elvora.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvora.car.R;

/**
 * 标题栏：返回、标题、右侧图标 (ivBack、tvTitle、ivRight)
 */
public class SimpleToolbar extends LinearLayout {

    public ImageView ivBack;
    public TextView tvTitle;
    public ImageView ivRight;

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_simple_toolbar, this, true);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivRight = findViewById(R.id.ivRight);
    }
}
