/*
 * Shows image URLs as square cells whose side is one third of the screen width after a margin,
 * given in dp, is taken off. Each cell is loaded through PicassoUtil, and a tap passes its adapter
 * position to an optional listener. A null list becomes an empty list, so the adapter shows
 * nothing. change only swaps the list reference and does not notify the RecyclerView.
 */
package com.elvora.car.adapter;

import android.content.Context;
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
 * 三列图片, 每格宽 = (屏宽 - margin dp) / 3
 */
public class GvImageAdapter extends RecyclerView.Adapter<GvImageAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Total horizontal space in dp taken off the screen width before it is split into three
     * columns.
     */
    private int margin;
    private OnItemClickListener onItemClickListener;

    public GvImageAdapter(Context context, List<String> list, int margin) {
        this.context = context;
        // A null list is replaced here so that getItemCount and binding never call methods on
        // null.
        this.list = list == null ? new ArrayList<String>() : list;
        this.margin = margin;
    }

    public void change(List<String> list) {
        this.list = list == null ? new ArrayList<String>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gv_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Example: a 1080 px screen with a 30 dp margin at density 3 gives (1080 - 90) / 3 = 330
        // px; integer division drops any remainder, so 1000 px gives 333.
        int size = (ScreenUtil.getScreenWidth(context) - DimenUtils.dp2px(context, margin)) / 3;
        ViewGroup.LayoutParams params = holder.ivImage.getLayoutParams();
        params.width = size;
        params.height = size;
        // Width and height are both set to the same size, which keeps every cell square whatever
        // the layout file declares.
        holder.ivImage.setLayoutParams(params);
        PicassoUtil.setImag(context, list.get(position), holder.ivImage);
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this holder was last bound; nothing
                    // happens if no listener is set.
                    onItemClickListener.OnItemClick(position);
                }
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

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
