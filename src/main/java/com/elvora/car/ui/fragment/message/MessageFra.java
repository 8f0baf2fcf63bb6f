/*
 * Builds a message screen with five category rows, a top image banner and a two-column grid of
 * goods. When the view is created it binds the views, wires the click handlers and sends two
 * requests: one for a goods page of size 4 and one for banner items. Each time the fragment
 * resumes it fetches per-category summaries again, so titles, dates and count badges refresh when
 * the user comes back from a category screen. A category row opens SystemMessageFra with type "1"
 * to "5". A goods item opens GoodDetailFra with its id, and a banner of type "1" opens WebFra with
 * its url.
 */
package com.elvora.car.ui.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;
import com.elvora.car.adapter.GoodsHomeAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements View.OnClickListener so that one onClick can route all five category rows by view id.
 */
public class MessageFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvType1Title)
    TextView tvType1Title;
    @BindView(R.id.tvType1Date)
    TextView tvType1Date;
    @BindView(R.id.tvType1Num)
    TextView tvType1Num;
    @BindView(R.id.tvType2Title)
    TextView tvType2Title;
    @BindView(R.id.tvType2Date)
    TextView tvType2Date;
    @BindView(R.id.tvType2Num)
    TextView tvType2Num;
    @BindView(R.id.tvType3Title)
    TextView tvType3Title;
    @BindView(R.id.tvType3Date)
    TextView tvType3Date;
    @BindView(R.id.tvType3Num)
    TextView tvType3Num;
    @BindView(R.id.tvType4Title)
    TextView tvType4Title;
    @BindView(R.id.tvType4Date)
    TextView tvType4Date;
    @BindView(R.id.tvType4Num)
    TextView tvType4Num;
    @BindView(R.id.tvType5Title)
    TextView tvType5Title;
    @BindView(R.id.tvType5Date)
    TextView tvType5Date;
    @BindView(R.id.tvType5Num)
    TextView tvType5Num;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.llType1)
    LinearLayout llType1;
    @BindView(R.id.llType2)
    LinearLayout llType2;
    @BindView(R.id.llType3)
    LinearLayout llType3;
    @BindView(R.id.llType4)
    LinearLayout llType4;
    @BindView(R.id.llType5)
    LinearLayout llType5;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.cardView)
    CardView cardView;


    /**
     * Backing list shared with GoodsHomeAdapter. It is changed in place, so notifyDataSetChanged
     * shows new items, and the item click handler reads it by the same adapter position.
     */
    List<DataListBean> listBeans;
    GoodsHomeAdapter adapter;
    Unbinder unbinder;
    /**
     * Kept as one instance that each banner load clears and refills.
     */
    List<DataListBean> bannerList = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "消息";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_message, container, false);
        // ButterKnife.bind must run before initView, because initView uses the bound views at
        // once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();
        adapter = new GoodsHomeAdapter(getContext(), listBeans);
        // Span count 2 lays the goods out in two columns.
        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans, the same list the adapter renders, so it maps
                // straight to the tapped item's id.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });

        llType1.setOnClickListener(this);
        llType2.setOnClickListener(this);
        llType3.setOnClickListener(this);
        llType4.setOnClickListener(this);
        llType5.setOnClickListener(this);

        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // model is an element of bannerList, which was handed to banner.setData, so the
                // cast holds for banners this fragment loaded.
                DataListBean bean = (DataListBean) model;
                Bundle bundle = new Bundle();
                String type = bean.type;
                // only type "1" banners open a web page
                switch (type) {
                    case "1":
                        bundle.putString("url", bean.url);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                }
            }
        });

        // Both requests go out only after the adapter and listeners are set, so their asynchronous
        // responses find the views ready.
        getList();
        getMessageTopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so counts change after the user reads messages in a
        // category screen.
        getMessageIndex();
    }

    private void getMessageIndex() {
        Map<String, Object> params = new HashMap<>();
        // Sends userId under the key "uid" as a JSON post.
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getMessageIndex, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Each of the five categories follows the same rule. Date and title are
                // overwritten only when the response value is non-empty; otherwise the earlier
                // text stays. The count badge shows only for a non-empty value other than "0": for
                // example, type1Num "3" makes the badge read 3 and visible, while "0" or an empty
                // value sets it to GONE.
                if (!StringUtil.isEmpty(resultBean.type1Date))
                    tvType1Date.setText(resultBean.type1Date);
                if (!StringUtil.isEmpty(resultBean.type1Title))
                    tvType1Title.setText(resultBean.type1Title);
                if (!StringUtil.isEmpty(resultBean.type1Num) && !resultBean.type1Num.equals("0")) {
                    tvType1Num.setText(resultBean.type1Num);
                    tvType1Num.setVisibility(View.VISIBLE);
                } else
                    tvType1Num.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(resultBean.type2Date))
                    tvType2Date.setText(resultBean.type2Date);
                if (!StringUtil.isEmpty(resultBean.type2Title))
                    tvType2Title.setText(resultBean.type2Title);
                if (!StringUtil.isEmpty(resultBean.type2Num) && !resultBean.type2Num.equals("0")) {
                    tvType2Num.setText(resultBean.type2Num);
                    tvType2Num.setVisibility(View.VISIBLE);
                } else
                    tvType2Num.setVisibility(View.GONE);

                if (!StringUtil.isEmpty(resultBean.type3Date))
                    tvType3Date.setText(resultBean.type3Date);
                if (!StringUtil.isEmpty(resultBean.type3Title))
                    tvType3Title.setText(resultBean.type3Title);
                if (!StringUtil.isEmpty(resultBean.type3Num) && !resultBean.type3Num.equals("0")) {
                    tvType3Num.setText(resultBean.type3Num);
                    tvType3Num.setVisibility(View.VISIBLE);
                } else
                    tvType3Num.setVisibility(View.GONE);

                if (!StringUtil.isEmpty(resultBean.type4Date))
                    tvType4Date.setText(resultBean.type4Date);
                if (!StringUtil.isEmpty(resultBean.type4Title))
                    tvType4Title.setText(resultBean.type4Title);
                if (!StringUtil.isEmpty(resultBean.type4Num) && !resultBean.type4Num.equals("0")) {
                    tvType4Num.setText(resultBean.type4Num);
                    tvType4Num.setVisibility(View.VISIBLE);
                } else
                    tvType4Num.setVisibility(View.GONE);

                if (!StringUtil.isEmpty(resultBean.type5Date))
                    tvType5Date.setText(resultBean.type5Date);
                if (!StringUtil.isEmpty(resultBean.type5Title))
                    tvType5Title.setText(resultBean.type5Title);
                if (!StringUtil.isEmpty(resultBean.type5Num) && !resultBean.type5Num.equals("0")) {
                    tvType5Num.setText(resultBean.type5Num);
                    tvType5Num.setVisibility(View.VISIBLE);
                } else
                    tvType5Num.setVisibility(View.GONE);

            }

            // Errors are ignored, so whatever the rows showed before stays on screen.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getMessageTopBanner() {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty parameter map; the banner request takes no arguments.
        mOkHttpHelper.post_json(getContext(), Url.getMessageTopBanner, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A non-null dataList replaces the banner contents, while a null one hides the
                // whole card. An empty but non-null list still keeps the card visible.
                if (resultBean.dataList != null) {
                    bannerList.clear();
                    bannerList.addAll(resultBean.dataList);
                    // The data is passed with a null second argument, and the adapter is set
                    // afterwards so fillBannerItem can draw each item's image.
                    banner.setData(bannerList, null);
                    banner.setAdapter(bannerAdapter);
                } else
                    cardView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Casts each model back to DataListBean and loads its img into the item view, which must be an
     * ImageView for the cast to work.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            final DataListBean dataListBean = (DataListBean) model;
            PicassoUtil.setImag(getContext(), dataListBean.img, (ImageView) view);
        }
    };

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // The page size is passed as the string "4", not as a number.
        params.put("pageSize", "4");
        // Uses a plain BaseCallback and overrides every hook; only onSuccess does anything, so
        // failures and other callbacks leave the grid unchanged.
        mOkHttpHelper.post_json(getContext(), Url.getGoodsPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Appends to the list rather than replacing it. notifyDataSetChanged runs even
                // when dataList is null, which is harmless then.
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each case puts a type string equal to the row's number and opens SystemMessageFra. A
        // click from a view with any other id starts nothing.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llType1:

                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(act, SystemMessageFra.class, bundle);
                break;
            case R.id.llType2:

                bundle.putString("type", "2");
                ActivitySwitcher.startFragment(act, SystemMessageFra.class, bundle);
                break;
            case R.id.llType3:

                bundle.putString("type", "3");
                ActivitySwitcher.startFragment(act, SystemMessageFra.class, bundle);
                break;
            case R.id.llType4:

                bundle.putString("type", "4");
                ActivitySwitcher.startFragment(act, SystemMessageFra.class, bundle);
                break;
            case R.id.llType5:

                bundle.putString("type", "5");
                ActivitySwitcher.startFragment(act, SystemMessageFra.class, bundle);
                break;
        }
    }
}
