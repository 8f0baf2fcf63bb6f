/*
 * A bottom dialog that lists DataListBean rows in a vertical RecyclerView and closes when any of
 * three views is tapped. The constructor stores the list. initView then builds a
 * GoodsDetailsParameterAdapter over that same list, adds a row divider and sets the title.
 * initView dereferences the bound view fields, so the binding must have filled them before it
 * runs.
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

import com.elvora.car.R;
import com.elvora.car.adapter.GoodsDetailsParameterAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数
 */
@SuppressLint("ValidFragment")
public class CanShuDialog extends BaseBottomDialog {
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

    /**
     * Never null after either constructor, so the adapter always receives a list; an empty list
     * shows no rows.
     */
    private List<DataListBean> attributes;

    public CanShuDialog() {
        // A dialog created this way starts with an empty list and so shows no rows.
        this.attributes = new ArrayList<DataListBean>();
    }

    @SuppressLint("ValidFragment")
    public CanShuDialog(List<DataListBean> attributes) {
        // A null argument is replaced by an empty list; a non-null list is kept by reference, not
        // copied.
        this.attributes = attributes == null ? new ArrayList<DataListBean>() : attributes;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_canshu;

    }

    @Override
    public void initView(View view) {

        mRvGoodsDetailsParameter.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider between rows of the vertical list, coloured from the gray resource.
        mRvGoodsDetailsParameter.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, 15, 15, R.color.gray_fff6f7f9));
        GoodsDetailsParameterAdapter serviceDialogAdapter = new GoodsDetailsParameterAdapter(R.layout.item_goods_details_parameter, attributes);
        mRvGoodsDetailsParameter.setAdapter(serviceDialogAdapter);
        mTvGoodsDetailsParameterTitle.setText("产品参数");
    }

    /**
     * All three click targets end in dismiss(); any other id falls to default and does nothing.
     */
    @OnClick({R.id.iv_goods_details_dialog_close,  R.id.tv_goods_details_parameter_complete, R.id.v_top_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_details_dialog_close:
                dismiss();
                break;
            case R.id.tv_goods_details_parameter_complete:
            case R.id.v_top_empty:
                dismiss();
                break;
            default:
                break;
        }
    }
}
