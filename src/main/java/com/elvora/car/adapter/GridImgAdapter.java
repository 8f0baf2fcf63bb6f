/*
 * Backs a grid of picked images, followed by an add tile while fewer than maxSize images are
 * picked. Taps are not handled here: the delete icon on an image tile and the add tile each pass
 * this adapter to a registered listener, and those listeners decide how the list changes. number
 * is stored at construction and only ever returned by getNumber.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elvora.car.R;
import com.elvora.car.bean.ImageItem;
import com.elvora.car.utils.GlideUtils;

import java.util.ArrayList;

/**
 * 选图网格：已选的图片（可删除）后面跟一个添加按钮，选满 maxSize 张后不再显示添加按钮
 */
public class GridImgAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ImageItem> list;
    private int number;
    /**
     * Defaults to 9; setMaxSize changes the limit, and the new value takes effect the next time
     * the grid asks for its count.
     */
    private int maxSize = 9;
    private AddImageListencer addImageListencer;
    private DelImageListencer delImageListencer;

    public GridImgAdapter(Context context, ArrayList<ImageItem> list, int number) {
        this.context = context;
        this.list = list;
        this.number = number;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getNumber() {
        return number;
    }

    public void setAddImageListencer(AddImageListencer addImageListencer) {
        this.addImageListencer = addImageListencer;
    }

    public void setDelImageListencer(DelImageListencer delImageListencer) {
        this.delImageListencer = delImageListencer;
    }

    @Override
    public int getCount() {
        // With maxSize 9, 4 images give 5 cells (4 images plus the add tile), while 9 images give
        // 9 cells and no add tile.
        return list.size() < maxSize ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The add tile has no item behind it, so its position returns null.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call, so each cell gets fresh listeners bound to its
        // current position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_img, parent, false);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        ImageView ivDelete = view.findViewById(R.id.ivDelete);
        if (position < list.size()) {
            GlideUtils.load(context, list.get(position).getThumbnailPath(), ivImage);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delImageListencer != null) {
                        // Passes the tapped position and this adapter; removing the item and
                        // refreshing the grid are left to the listener.
                        delImageListencer.delImageAtPostion(position, GridImgAdapter.this);
                    }
                }
            });
        } else {
            // The position equal to list.size() is the add tile: it shows the add drawable, hides
            // the delete icon, and reacts to taps on the image itself.
            ivImage.setImageResource(R.drawable.tianjia);
            ivDelete.setVisibility(View.GONE);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addImageListencer != null) {
                        addImageListencer.addImageClicked(GridImgAdapter.this);
                    }
                }
            });
        }
        return view;
    }

    public interface AddImageListencer {
        void addImageClicked(GridImgAdapter adapter);
    }

    public interface DelImageListencer {
        void delImageAtPostion(int postion, GridImgAdapter adapter);
    }
}
