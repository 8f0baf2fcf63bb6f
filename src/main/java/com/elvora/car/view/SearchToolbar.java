/*
 * Title bar that inflates back, search and change-car views into itself and routes clicks on all
 * three to a single listener. The listener must tell them apart itself, for example by view id.
 */
package com.elvora.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elvora.car.R;

/**
 * 带返回和搜索框的标题栏, 点击交给界面处理 (ivBack、tvSearch、tvChangeCar)
 */
public class SearchToolbar extends LinearLayout {

    private View ivBack;
    private View tvSearch;
    private View tvChangeCar;

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views as children of this LinearLayout, so
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_search_toolbar, this, true);
        ivBack = findViewById(R.id.ivBack);
        tvSearch = findViewById(R.id.tvSearch);
        tvChangeCar = findViewById(R.id.tvChangeCar);
    }

    /**
     * The same listener is set on all three views; passing null clears it from all of them.
     */
    public void setClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        tvSearch.setOnClickListener(listener);
        tvChangeCar.setOnClickListener(listener);
    }
}
