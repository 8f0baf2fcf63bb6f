/*
 * Binds one product review per row: the reviewer's avatar, star score, nickname, text and time,
 * plus a three-column grid of the review's photos. Each bind builds a fresh
 * GoodsDetailEvaluateAdapter2 for that grid. Tapping a photo opens a read-only Album gallery over
 * the same image list, starting at the tapped photo. An empty nickname or empty content falls back
 * to a fixed placeholder string.
 */
package com.elvora.car.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetEvaluateListModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.widget.RatingBar;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailEvaluateListAdapter extends BaseQuickAdapter<GetEvaluateListModel.DataListBean, BaseViewHolder> {

    public GoodsDetailEvaluateListAdapter(@Nullable List<GetEvaluateListModel.DataListBean> data) {
        super(R.layout.item_goods_evaluate_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetEvaluateListModel.DataListBean item) {

        CircleImageView headIcon = helper.getView(R.id.iv_user);
        GlideUtils.load(mContext, item.getIcon(), headIcon);

        RatingBar ratingbar = helper.getView(R.id.rbBbms);
        // The order score goes through Float.valueOf to become the star count shown by the custom
        // RatingBar.
        ratingbar.setSelectedNumber(Float.valueOf(item.getOrderScore()));

        if (TextUtils.isEmpty(item.getNickName())) {
            helper.setText(R.id.tvTitle, "暂无用户昵称");
        } else {
            helper.setText(R.id.tvTitle, item.getNickName());
        }

        if (TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_context, "暂无评论");

        } else {
            helper.setText(R.id.tv_context, item.getContent());
        }

        // An empty time shows as a blank label rather than a placeholder, unlike the nickname and
        // content above.
        helper.setText(R.id.time, TextUtils.isEmpty(item.getTime()) ? "" : item.getTime());

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A new layout manager and adapter are made on every bind, so a recycled row does not keep
        // the previous review's images.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        GoodsDetailEvaluateAdapter2 mAdapter = new GoodsDetailEvaluateAdapter2(item.getImageList());

        // With nested scrolling off, the outer list keeps scrolling through the photo grid instead
        // of the grid taking the gesture.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast needs getImageList to return an ArrayList. checkable(false) makes the
                // gallery a preview only, and the empty onResult callback drops any result.
                Album.gallery(mContext)
                        .checkedList((ArrayList<String>) item.getImageList())
                        .checkable(false)
                        .widget(Widget.newDarkBuilder(mContext)
                                .title("预览")
                                .build())
                        .onResult(new Action<ArrayList<String>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<String> result) {
                            }
                        })
                        .currentPosition(position)
                        .start();

            }
        });

    }


}
