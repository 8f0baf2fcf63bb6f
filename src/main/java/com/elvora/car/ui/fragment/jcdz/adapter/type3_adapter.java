/*
 * Lists jcdz_colorInfos_Bean items, each with an icon and a quantity. Tapping text1 lowers the
 * count and tapping text3 raises it, and the change is written straight onto the bean. After each
 * change the list is redrawn and the numListener is told, so the caller can read the new sum from
 * getnumtot().
 */
package com.elvora.car.ui.fragment.jcdz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.myBean.jcdz_colorInfos_Bean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

public class type3_adapter extends BaseQuickAdapter<jcdz_colorInfos_Bean, BaseViewHolder> {
    numListener mListener;

    public type3_adapter(@Nullable List<jcdz_colorInfos_Bean> data, numListener mListener) {
        super(R.layout.jcdz_type3_layout, data);
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, jcdz_colorInfos_Bean item) {
        ImageView img1 = (ImageView) helper.getView(R.id.img1);
        PicassoUtil.setImag(mContext, item.getIcon(), img1);
        TextView text1 = (TextView) helper.getView(R.id.text1);
        TextView text2 = (TextView) helper.getView(R.id.text2);
        TextView text3 = (TextView) helper.getView(R.id.text3);
        // Appending an empty string turns the int into text, because setText given a bare int
        // would treat it as a string resource id.
        text2.setText(item.getNum() + "");
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = item.getNum();
                num--;
                // The count is clamped so it never goes below zero. At 0, a tap leaves it at 0 but
                // still notifies the listener.
                if (num < 0) {
                    num = 0;
                }
                item.setNum(num);
                mListener.onsetNum();
                notifyDataSetChanged();
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = item.getNum();
                num++;
                item.setNum(num);
                notifyDataSetChanged();
                mListener.onsetNum();
            }
        });
    }

    /**
     * Adds every item's current count in mData, so an empty list gives 0 and counts of 2 and 3
     * give 5.
     */
    public int getnumtot() {
        int tot = 0;
        for (jcdz_colorInfos_Bean item : mData) {
            tot += item.getNum();
        }
        return tot;
    }

    public interface numListener {
        public void onsetNum();
    }
}
