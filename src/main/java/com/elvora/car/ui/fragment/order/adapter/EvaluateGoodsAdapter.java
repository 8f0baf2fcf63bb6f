/*
 * Binds one row per DataListBean in an order review: cover, name, rating bar, text field and an
 * image grid capped at three. The adapter does not write to the beans itself. Rating, text and
 * image add or delete events are passed, with the row position, to the OnItemClickListener. Each
 * bind reads bean.productScore, bean.content and bean.reasonSelectPath back, so a recycled row
 * shows whatever the listener stored in its bean.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.adapter.GridImgAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.view.FeedBackGridView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 评价订单里的每件商品：评分、评价内容和图片
 */
public class EvaluateGoodsAdapter extends RecyclerView.Adapter<EvaluateGoodsAdapter.ViewHolder> {

    private Activity act;
    private List<DataListBean> list;
    /**
     * May be null. Every callback checks it first, so events are dropped until it is set.
     */
    private OnItemClickListener onItemClickListener;

    public EvaluateGoodsAdapter(Activity act, List<DataListBean> list) {
        this.act = act;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void onAddImageListencer(int position);

        void onDeleteImageListener(int position, int imagePosition);

        void onInputTextListener(int position, String content);

        void onProductScoreListener(int position, String productScore);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(act).inflate(R.layout.item_evaluate_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DataListBean bean = list.get(position);
        PicassoUtil.setImag(act, bean.cover, holder.ivCover);
        holder.tvName.setText(bean.name);
        // The old listener is detached before setRating. Otherwise restoring this bean's score on
        // a recycled holder would be reported under the position from its previous bind.
        holder.goodsScore.setOnRatingChangeListener(null);
        holder.goodsScore.setRating(bean.productScore);
        holder.goodsScore.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                if (onItemClickListener != null) {
                    // The float rating is sent as text, so 3.5f arrives as "3.5".
                    onItemClickListener.onProductScoreListener(position, "" + rating);
                }
            }
        });
        // Same reason as the rating bar: setText would fire the previous bind's watcher and report
        // this bean's content under the old row's position.
        if (holder.watcher != null) {
            holder.etContent.removeTextChangedListener(holder.watcher);
        }
        holder.etContent.setText(bean.content);
        // Kept on the holder so the next bind can remove it. Its position is the one captured by
        // this bind.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onItemClickListener != null) {
                    onItemClickListener.onInputTextListener(position, s.toString());
                }
            }
        };
        holder.etContent.addTextChangedListener(holder.watcher);
        // A fresh GridImgAdapter is built on every bind from the bean's path list, with max size
        // 3. Its add and delete clicks are forwarded with the row position, and deletes also carry
        // the image's index.
        GridImgAdapter imgAdapter = new GridImgAdapter(act, bean.reasonSelectPath, position);
        imgAdapter.setMaxSize(3);
        imgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                if (onItemClickListener != null) {
                    onItemClickListener.onAddImageListencer(position);
                }
            }
        });
        imgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int postion, GridImgAdapter adapter) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteImageListener(position, postion);
                }
            }
        });
        holder.gvImage.setAdapter(imgAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivCover;
        TextView tvName;
        MaterialRatingBar goodsScore;
        EditText etContent;
        FeedBackGridView gvImage;
        /**
         * Null until the first onBindViewHolder on this holder.
         */
        TextWatcher watcher;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
            goodsScore = itemView.findViewById(R.id.goodsScore);
            etContent = itemView.findViewById(R.id.etContent);
            gvImage = itemView.findViewById(R.id.gvImage);
        }
    }
}
