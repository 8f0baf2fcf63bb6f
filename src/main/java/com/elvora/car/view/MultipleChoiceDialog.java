/*
 * Bottom multi-select dialog that shows items as checkable rows and pre-checks those found in the
 * selection list. On confirm it rebuilds that list from the checked rows and passes it to the
 * callback. setItems must run before showing, since onCreateView reads both lists. The list given
 * as selects is the one cleared and refilled, so the caller's own list changes on confirm, while
 * cancel leaves it untouched.
 */
package com.elvora.car.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elvora.car.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部多选弹窗：一列选项(已选的打勾)、取消和确定
 */
public class MultipleChoiceDialog extends DialogFragment {

    private List<String> items = new ArrayList<>();
    /**
     * Starts as an empty list, so with no selection given every row starts unchecked.
     */
    private List<String> selects = new ArrayList<>();
    private OnItemClick onItemClick;

    public MultipleChoiceDialog setItems(List<String> items, List<String> selects) {
        this.items = items;
        this.selects = selects;
        return this;
    }

    public MultipleChoiceDialog setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_multiple_choice, container, false);
        final ListView lvItems = view.findViewById(R.id.lvItems);
        // Multiple-choice mode is needed for setItemChecked and isItemChecked to track several
        // rows at once.
        lvItems.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvItems.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, items));
        for (int i = 0; i < items.size(); i++) {
            // Matching uses string equality: with items [A, B, C] and selects [B] only row 1 is
            // checked. A selected value that is not in items is dropped on confirm.
            lvItems.setItemChecked(i, selects.contains(items.get(i)));
        }
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilding in row order means the result follows the order of items, not the
                // order of the earlier selection.
                selects.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (lvItems.isItemChecked(i)) {
                        selects.add(items.get(i));
                    }
                }
                dismiss();
                if (onItemClick != null) {
                    // The callback receives the same list instance that was passed to setItems.
                    onItemClick.onItemClick(selects);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same bottom, full-width, transparent window styling as the single-choice menu, reapplied
        // on every resume.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnItemClick {
        void onItemClick(List<String> selects);
    }
}
