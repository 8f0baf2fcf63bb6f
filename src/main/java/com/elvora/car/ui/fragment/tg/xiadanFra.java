/*
 * Builds an order screen for an item passed in the fragment arguments. initView reads the item,
 * type and tuanId, then fills the price text, a three-column image grid and a two-column grid of
 * spec options, and wires three click targets. onClick keeps a quantity in num, shown in text4. On
 * submit it checks that guigeAdapter has a selection, then hands item, num, type, the selected
 * spec and any tuanId to zhifudingdanFra in a Bundle. initView must run after ButterKnife binds
 * the views, since it writes to them.
 */
package com.elvora.car.ui.fragment.tg;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.GvImageSelectAdapter;
import com.elvora.car.bean.myBean.pintuanBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.tg.adapter.guigeAdapter;
import com.elvora.car.utils.ToastUtil;

import java.util.Arrays;

public class xiadanFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.text4)
    TextView text4;
    Unbinder unbinder;
    guigeAdapter adapter;
    /**
     * Quantity to order; it starts at 1, and onClick never lets it drop below 1.
     */
    int num = 1;

    pintuanBean item;
    /**
     * When 0, the screen shows the pintuan price with the yuanjia struck through; any other value
     * shows only yuanjia. It stays 0 when no arguments are passed.
     */
    int type;
    String tuanId;

    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_pintuan_xiadan, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (getArguments() != null) {
            item = (pintuanBean) getArguments().getSerializable("item");
            tuanId = getArguments().getString("tuanId");
            type = getArguments().getInt("type");
        }
        // With no item there is nothing to display, so the host activity is closed and setup stops
        // before any view is touched.
        if (item == null) {
            act.finishSelf();
            return;
        }
        if (type == 0) {
            text1.setText("￥" + item.getPintuanPrice());
            text2.setText(item.getYuanjia());
            text2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            text1.setText("￥" + item.getYuanjia());
            text2.setVisibility(View.GONE);
        }
        myrecycle1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        myrecycle1.setAdapter(new GvImageSelectAdapter(getContext(), item.getFenleiImgs(), 54));
        myrecycle2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Options come from splitting on literal '|' characters, so "A|B" gives two options and an
        // empty string gives one empty option.
        adapter = new guigeAdapter(Arrays.asList(item.getGuige().split("\\|")));
        myrecycle2.setAdapter(adapter);
        text3.setOnClickListener(this);
        text5.setOnClickListener(this);
        tvPush.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text3:
                // Decrements and then clamps, so pressing minus at 1 leaves 1.
                num--;
                if (num < 1)
                    num = 1;
                text4.setText("" + num);
                break;
            case R.id.text5:
                num++;
                text4.setText("" + num);
                break;
            case R.id.tvPush:
                // A submit with no chosen spec only shows a toast and stays on this screen.
                if (TextUtils.isEmpty(adapter.getSelect())) {
                    ToastUtil.show("请选择规格");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    bundle.putInt("num", num);
                    bundle.putInt("type", type);
                    bundle.putString("guige", adapter.getSelect());
                    // tuanId is forwarded only when it is non-empty; otherwise the next screen
                    // receives no tuanId key.
                    if (!TextUtils.isEmpty(tuanId)) {
                        bundle.putString("tuanId", tuanId);
                    }
                    ActivitySwitcher.startFragment(act, zhifudingdanFra.class, bundle);
                }
                break;
        }
    }
}
