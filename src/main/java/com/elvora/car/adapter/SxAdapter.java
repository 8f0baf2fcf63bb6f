/*
 * Builds a filter list in which each row is one attribute: its name, plus its values as selectable
 * tags in a TagFlowLayout. Selection state lives on the value beans themselves. The tag callbacks
 * set isSelect, and each bind rebuilds the checked set from those flags. Choices therefore survive
 * rows being recycled while scrolling, and can be read back from the list passed in.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 筛选：每个属性一行，属性值可多选
 */
public class SxAdapter extends RecyclerView.Adapter<SxAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> listBeans;

    public SxAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Final so the anonymous tag adapter can write selection back into these same beans.
        final List<DataListBean> values = listBeans.get(position).attributeScreenValueList;
        holder.tvName.setText(listBeans.get(position).name);
        TagAdapter<DataListBean> tagAdapter = new TagAdapter<DataListBean>(values) {
            @Override
            public View getView(FlowLayout parent, int i, DataListBean bean) {
                // Inflated against the flow layout without attaching, so the tag gets that
                // layout's params; the library adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_sku_goods, holder.flowLayout, false);
                tv.setText(bean.name);
                return tv;
            }

            @Override
            public void onSelected(int i, View view) {
                // The library's own handling runs first, then the flag is stored on the bean at
                // index i.
                super.onSelected(i, view);
                values.get(i).isSelect = true;
            }

            @Override
            public void unSelected(int i, View view) {
                super.unSelected(i, view);
                values.get(i).isSelect = false;
            }
        };
        // Collects the indices of beans already flagged; for example flags false, true, true give
        // {1, 2}, so a re-bound row shows those tags checked again.
        Set<Integer> selected = new HashSet<>();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).isSelect) {
                selected.add(i);
            }
        }
        // The selection is set on the tag adapter before it is attached, so the tags are drawn
        // already checked.
        tagAdapter.setSelectedList(selected);
        holder.flowLayout.setAdapter(tagAdapter);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TagFlowLayout flowLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            flowLayout = itemView.findViewById(R.id.flowLayout);
        }
    }
}
