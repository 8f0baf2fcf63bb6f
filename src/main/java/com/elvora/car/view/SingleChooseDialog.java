/*
 * Shows a bottom-anchored, full-width dialog that lists string options under a title. Tapping an
 * option closes the dialog and reports its index to the caller's OnItemClick, while the cancel
 * button only closes it. The title, items and callback are fixed at construction and bound in
 * onCreate when the dialog is first shown.
 */
package com.elvora.car.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvora.car.R;

import java.util.List;

/**
 * 底部单选弹窗：标题和一列选项, 点一项即选中
 */
public class SingleChooseDialog extends Dialog {

    private final String title;
    private final List<String> items;
    private final OnItemClick onItemClick;

    public SingleChooseDialog(Context context, String title, List<String> items, OnItemClick onItemClick) {
        super(context);
        this.title = title;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_choose);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ListView lvItems = findViewById(R.id.lvItems);
        lvItems.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_single_choose, items));
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before calling back, so the callback may open another dialog; the
                // position is the index into items.
                dismiss();
                onItemClick.onItemClick(position);
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the zero-based index of the tapped option; it is not called on cancel.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }
}
