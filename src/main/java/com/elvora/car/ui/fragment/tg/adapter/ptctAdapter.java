/*
 * Binds each ptctBean to a row showing its nickname, creation date and head image, and forwards
 * taps on the row's text3 view to the listener passed at construction, handing over that row's
 * bean.
 */
package com.elvora.car.ui.fragment.tg.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.myBean.ptctBean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

public class ptctAdapter extends BaseQuickAdapter<ptctBean, BaseViewHolder> {
    /**
     * May be null; then no click handler is attached to text3.
     */
    OnItemClickListener mListener;

    public ptctAdapter(@Nullable List<ptctBean> data, ptctAdapter.OnItemClickListener mListener) {
        super(R.layout.ptct_layout, data);
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ptctBean item) {
        helper.setText(R.id.text1, item.getNickname());
        helper.setText(R.id.text2, item.getCreateDate());
        ImageView img1 = helper.getView(R.id.img1);
        // mContext comes from BaseQuickAdapter; loading is delegated to PicassoUtil.
        PicassoUtil.setImag(mContext, item.getHeadimg(), img1);
        if (mListener != null)
            helper.getView(R.id.text3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final item parameter lets this handler capture the bean bound at this
                    // bind.
                    mListener.qutuangou(item);
                }
            });
    }

    public interface OnItemClickListener {
        void qutuangou(ptctBean item);
    }
}
