/*
 * Shows the same square three-column image cells as the plain grid adapter, but tapping a cell
 * makes it the single selected one. The selection is one index shared by all holders. Each bind
 * paints the selected cell's background red and every other cell's background transparent. A tap
 * stores the new index and redraws the whole list.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ScreenUtil;
import com.selmeria.library.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 三列图片, 点一张选中(红框), 每格宽 = (屏宽 - margin dp) / 3
 */
public class GvImageSelectAdapter extends RecyclerView.Adapter<GvImageSelectAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private int margin;
    /**
     * -1 means no cell is selected, because positions start at 0.
     */
    private int select = -1;

    public GvImageSelectAdapter(Context context, List<String> list, int margin) {
        this.context = context;
        this.list = list == null ? new ArrayList<String>() : list;
        this.margin = margin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gv_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Side length is (screen width - margin in px) / 3, worked out again on every bind; for
        // example (720 - 60) / 3 = 220 px.
        int size = (ScreenUtil.getScreenWidth(context) - DimenUtils.dp2px(context, margin)) / 3;
        ViewGroup.LayoutParams params = holder.ivImage.getLayoutParams();
        params.width = size;
        params.height = size;
        holder.ivImage.setLayoutParams(params);
        PicassoUtil.setImag(context, list.get(position), holder.ivImage);
        // The background is reset on every bind because holders are reused; without the
        // transparent branch, a recycled holder would keep an old red frame.
        holder.itemView.setBackgroundColor(position == select ? Color.parseColor("#f93b47") : Color.TRANSPARENT);
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = position;
                // The whole list is redrawn so the cell selected before loses its red background;
                // tapping the selected cell again leaves it selected.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
        }
    }
}
