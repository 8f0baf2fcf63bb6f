/*
 * Bottom-anchored dialog that lists text options and a cancel button; tapping an option closes it
 * and reports that option's index. Callers chain setItems and setOnItemClick before showing it,
 * since onCreateView reads both while building the view. onResume then restyles the window to full
 * width at the bottom with a transparent background.
 */
package com.elvora.car.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elvora.car.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单：一列选项和取消
 */
public class BottomMenuFra extends DialogFragment {

    /**
     * Starts as an empty list, so a menu shown without setItems has no rows.
     */
    private List<String> items = new ArrayList<>();
    private OnItemClick onItemClick;

    public BottomMenuFra setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public BottomMenuFra setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A title bar must be turned off before the dialog gets its content, which happens after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fra_bottom_menu, container, false);
        ListView lvMenu = view.findViewById(R.id.lvMenu);
        lvMenu.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_single_choose, items));
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Dismisses first, then reports the 0-based position, which indexes the list given
                // to setItems.
                dismiss();
                // Without a listener a tap only closes the menu.
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window settings are applied on every resume: the transparent background lets the layout
        // draw its own shape, the gravity pins it to the bottom and the width stretches across the
        // screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
