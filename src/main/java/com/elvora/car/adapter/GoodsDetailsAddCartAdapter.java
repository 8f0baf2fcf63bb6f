/*
 * Lists a product's SKU groups, each row showing the group name and a nested
 * GoodsDetailsAddCartTwoAdapter of its option strings. Mode "1" lays the options out in a flow
 * layout, and any other mode uses a vertical list. The chosen option is kept in mSelect, defaulted
 * to the group's first option and pushed to the nested adapter for highlighting. Each tap is
 * posted on the default EventBus as a MessageEvent carrying the row position and the option text.
 */
package com.elvora.car.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selmeria.library.utils.DimenUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.elvora.car.R;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.model.SkuModel;
import com.elvora.car.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailsAddCartAdapter extends BaseQuickAdapter<SkuModel, BaseViewHolder> {

    private int lastPosition = 0;
    private String type1;
    private List<Integer> listIds;
    private int mPostion;
    /**
     * Selected option text for row 0 and for row 1. Every row at position 1 or above shares slot
     * 1, and an empty string means nothing has been chosen yet.
     */
    String[] mSelect = {"",""};

    private MyAddCartItemClickListener listener;

    public GoodsDetailsAddCartAdapter(@LayoutRes int layoutResId, String type1,@Nullable List<SkuModel> data,MyAddCartItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        this.type1 = type1;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SkuModel item) {


        // A new child adapter is built on every bind, so its highlight comes only from mSelect
        // through setmSelectId below.
        final GoodsDetailsAddCartTwoAdapter mAdapter = new GoodsDetailsAddCartTwoAdapter(helper.getLayoutPosition(),type1, item.getSkuList2());

        helper.setText(R.id.title, item.getSkuCateName());

        if (type1.equals("1")){
            NestedRecyclerView rcvAddCartService = helper.getView(R.id.des);

            View view = helper.getView(R.id.ll_goods_view);

            // The tag marks a row that already has its flow layout manager and spacing decoration,
            // so a recycled row does not stack another decoration on each rebind.
            if (view.getTag() == null) {
                FlowLayoutManager LayoutManager= new FlowLayoutManager();
                rcvAddCartService.setLayoutManager(LayoutManager);
                rcvAddCartService.addItemDecoration(new SpaceItemDecoration(DimenUtils.dp2px(mContext, 4)));
                view.setTag("item");
            }

            rcvAddCartService.setAdapter(mAdapter);

        }else {
            RecyclerView rcvDes = helper.getView(R.id.des2);
            //设置列表方向
            rcvDes.setLayoutManager(new LinearLayoutManager(mContext));
            rcvDes.setAdapter(mAdapter);
        }

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (helper.getLayoutPosition() ==0 ){
                    mSelect[0] = mAdapter.getData().get(position);
                    mAdapter.setmSelectId(mSelect[0]);
                }else {
                    mSelect[1] = mAdapter.getData().get(position);
                    mAdapter.setmSelectId(mSelect[1]);
                }
                EventBus.getDefault().post(new MessageEvent("获取SkuID", helper.getLayoutPosition(), mAdapter.getData().get(position)));
            }
        });


        // On the first bind the first option becomes the default: options [Red, Blue] with
        // mSelect[0] empty set mSelect[0] to Red. In mode "1" the first option is then posted even
        // when another option is the stored selection.
        if(item.getSkuList2().size() >0){
            if (helper.getLayoutPosition() ==0 ){
                if (StringUtils.isEmpty(mSelect[0])){
                    mSelect[0] = item.getSkuList2().get(0);
                }
                mAdapter.setmSelectId(mSelect[0]);
            }else {
                if (StringUtils.isEmpty(mSelect[1])){
                    mSelect[1] = item.getSkuList2().get(0);
                }
                mAdapter.setmSelectId(mSelect[1]);
            }

            if (type1.equals("1")){
                EventBus.getDefault().post(new MessageEvent("获取SkuID", helper.getLayoutPosition(), mAdapter.getData().get(0)));
            }
        }

    }


    public interface MyAddCartItemClickListener {
        public void onItemClick(int postion1, int postion2, List<String> ids);
    }
}
