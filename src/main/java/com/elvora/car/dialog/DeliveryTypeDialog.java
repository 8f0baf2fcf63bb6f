/*
 * Bottom dialog that lists delivery options and reports the row index the user picks. The
 * constructor turns any list into DataListBean rows, which initView hands to a
 * MarketUseShopTextAdapter. Tapping a row stores its position in mChoose, passes it to the
 * listener and dismisses. The close icon, the complete button and the empty top area also dismiss,
 * passing the last stored index to the listener. That index is 0 if no row was tapped. The
 * listener may be set at any time before a click, because every callback checks it for null.
 */
package com.elvora.car.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.car.R;
import com.elvora.car.adapter.MarketUseShopTextAdapter;
import com.elvora.car.bean.DataListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送方式
 */
@SuppressLint("ValidFragment")
public class DeliveryTypeDialog extends BaseBottomDialog {
    private List<DataListBean> list;
    /**
     * Index of the last tapped row, and 0 until a row is tapped, so closing without a choice
     * reports position 0.
     */
    private int mChoose;
    private onItemClickListener onItemClickListener;
    @BindView(R.id.v_top_empty)
    View mVTopEmpty;
    @BindView(R.id.tv_goods_details_parameter_title)
    TextView mTvGoodsDetailsParameterTitle;
    @BindView(R.id.iv_goods_details_dialog_close)
    ImageView mIvGoodsDetailsDialogClose;
    @BindView(R.id.rlTop)
    RelativeLayout mRlTop;
    @BindView(R.id.rv_goods_details_parameter)
    RecyclerView mRvGoodsDetailsParameter;
    @BindView(R.id.tv_goods_details_parameter_complete)
    TextView mTvGoodsDetailsParameterComplete;
    Unbinder unbinder;


    @SuppressLint("ValidFragment")
    public DeliveryTypeDialog(List<?> list) {
        // A null list becomes an empty one, so the adapter always gets a list.
        this.list = list == null ? new ArrayList<DataListBean>() : names(list);
    }

    /**
     * 旧页面传入的是配送方式的名字
     */
    private static List<DataListBean> names(List<?> list) {
        // Keeps DataListBean items as they are and wraps any other item in a new bean whose name
        // is String.valueOf(item); for example ["A", bean] gives two beans, the first named "A",
        // in input order.
        List<DataListBean> beans = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof DataListBean) {
                beans.add((DataListBean) item);
            } else {
                DataListBean bean = new DataListBean();
                // A null item becomes a bean named "null", because String.valueOf turns null into
                // that text.
                bean.name = String.valueOf(item);
                beans.add(bean);
            }
        }
        return beans;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_canshu;

    }

    @Override
    public void initView(View view) {
        mTvGoodsDetailsParameterTitle.setText("配送方式");
        mRvGoodsDetailsParameter.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the same list the constructor built, so each position it reports is an
        // index into that list.
        MarketUseShopTextAdapter serviceDialogAdapter = new MarketUseShopTextAdapter(list);
        mRvGoodsDetailsParameter.setAdapter(serviceDialogAdapter);
        serviceDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mChoose = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mChoose);
                }
                // The dialog dismisses only after the listener returns, so the listener runs while
                // the dialog is still shown.
                dismiss();
            }


        });
    }

    @OnClick({R.id.iv_goods_details_dialog_close, R.id.tv_goods_details_parameter_complete, R.id.v_top_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_details_dialog_close:
            case R.id.tv_goods_details_parameter_complete:
            case R.id.v_top_empty:
                // Each of these three views gives the same result as tapping a row: the listener
                // gets mChoose and the dialog closes.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mChoose);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(DeliveryTypeDialog.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
