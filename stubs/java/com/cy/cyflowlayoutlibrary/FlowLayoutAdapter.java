// Stand-in for AnJiaoDe's CYFlowLayout (com.cy.cyflowlayoutlibrary, not served here): the items of a FlowLayout, each from its layout and bound by the app; a tap goes to onItemClick.
package com.cy.cyflowlayoutlibrary;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class FlowLayoutAdapter<T> {

    private final List<T> list_bean;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(List<T> list_bean) {
        this.list_bean = list_bean;
    }

    void attach(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    public int getCount() {
        return list_bean == null ? 0 : list_bean.size();
    }

    public T getItem(int position) {
        return list_bean.get(position);
    }

    public void notifyDataSetChanged() {
        if (flowLayout != null) flowLayout.fill();
    }

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(int position, T bean, View view);

    public abstract int getItemLayoutID(int position, T bean);

    public static class ViewHolder {

        private final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }

        public ViewHolder setText(int id, String text) {
            TextView textView = getView(id);
            textView.setText(text);
            return this;
        }
    }
}
