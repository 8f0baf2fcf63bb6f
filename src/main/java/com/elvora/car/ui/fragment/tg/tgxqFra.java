/*
 * Shows the detail screen for one item whose id comes in as the "dashiPintuanId" argument, and
 * closes the screen when that id is missing. Each onResume sends two requests with that id:
 * getptxq fills the banner, prices, texts, images and collect icon and stores the response in
 * item; getptdct loads at most three rows into myrecycle1. The navigation clicks and the row
 * callback only act once item is set, and pass it on as "item" to xiadanFra or tg_dct_list_Fra.
 * collect sends the collect request and picks the icon from the server's reply, and tvZxkf opens a
 * private RongIM chat with the item's author.
 */
package com.elvora.car.ui.fragment.tg;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;
import com.elvora.car.adapter.ImageAdapterVertical;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.pintuanBean;
import com.elvora.car.bean.myBean.ptctBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.tg.adapter.ptctAdapter;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * onClick serves the five views registered in initView, so a new clickable view needs both a
 * listener there and a case here.
 */
public class tgxqFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.tvZxkf)
    TextView tvZxkf;
    @BindView(R.id.myrecycle3)
    RecyclerView myrecycle3;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text8)
    TextView text8;
    /**
     * Fills myrecycle3 with the item's goods images once the detail response arrives.
     */
    ImageAdapterVertical imgadapter;
    ptctAdapter adapter;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    /**
     * Read once in initView and sent with all three requests; an empty value ends the screen
     * before any views are set up.
     */
    String dashiPintuanId;
    /**
     * Holds the last detail response; it stays null until getptxq succeeds, which is why the
     * navigation cases and the row callback check it first.
     */
    pintuanBean item;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "团购详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_tgxq, container, false);
        // Binding has to happen before initView, since initView touches the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (getArguments() != null) {
            dashiPintuanId = getArguments().getString("dashiPintuanId");
        }
        // A missing argument bundle and an empty string are treated alike and both close the host
        // activity.
        if (TextUtils.isEmpty(dashiPintuanId)) {
            act.finishSelf();
            return;
        }
        // text2 later shows the "￥"-prefixed getYuanjia value, so it is drawn struck through.
        text2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        myrecycle3.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters start with null data so they are attached before the responses fill them.
        imgadapter = new ImageAdapterVertical(mContext, null);
        myrecycle3.setAdapter(imgadapter);

        myrecycle1.setLayoutManager(new LinearLayoutManager(mContext));
        // A row tap passes the whole item plus the chosen row's id as "tuanId", where tvBuy and
        // tvPush pass a "type" instead; taps before the detail loads do nothing.
        adapter = new ptctAdapter(null, new ptctAdapter.OnItemClickListener() {
            @Override
            public void qutuangou(ptctBean items) {
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    bundle.putString("tuanId", items.getId());
                    ActivitySwitcher.startFragment(act, xiadanFra.class, bundle);
                }
            }
        });
        myrecycle1.setAdapter(adapter);
        line1.setOnClickListener(this);
        tvPush.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        tvZxkf.setOnClickListener(this);
    }

    private void getptxq() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("dashiPintuanId", dashiPintuanId);
        OkHttpHelper.getInstance().post_json(getContext(), Url1.dashizp_ptxq, params, new SpotsCallBack<pintuanBean>(getContext()) {
            @Override
            public void onSuccess(Response response, pintuanBean resultBean) {
                item = resultBean;
                if (!TextUtils.isEmpty(resultBean.getZhutu())) {
                    // getZhutu holds '|'-separated image paths, and the pipe is escaped because
                    // split takes a regex: "a.jpg|b.jpg" gives two banner pages, and an empty
                    // value leaves the banner untouched.
                    banner.setData(Arrays.asList(resultBean.getZhutu().split("\\|")), null);
                    banner.setAdapter(bannerAdapter);
                }
                text1.setText(item.getPintuanPrice());
                text2.setText("￥" + item.getYuanjia());
                tvBuy.setText("￥" + item.getYuanjia() + "单独购买");
                text3.setText(item.getKucun());
                text4.setText(item.getTitle());
                // yunfeiType 0 shows the fee with the "元" suffix, so fee "8" gives "8元"; any other
                // type shows the free-shipping text.
                text5.setText(item.getYunfeiType() == 0 ? item.getYunfei() + "元" : "免运费");
                text6.setText(item.getDaichengtuanNum() + "人在拼单，可直接参与");
                text8.setText(item.getContent());
                imgadapter.change(item.getGoodsImgs());
                imgadapter.notifyDataSetChanged();
                // Only the exact value "1" shows the filled icon; null or any other value shows
                // shoucang2.
                if (item.ifCollection != null && item.ifCollection.equals("1")) {
                    ivCollect.setImageResource(R.mipmap.shoucang_shi);
                } else {
                    ivCollect.setImageResource(R.mipmap.shoucang2);
                }
                // Refreshing RongIM's cached user info for authorId lets a chat started from
                // tvZxkf show this nickname and avatar.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(item.authorId, item.getNickname(), Uri.parse(item.getHeadimg())));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed detail request closes the screen, because none of the actions here can
                // work without item.
                act.finishSelf();
            }
        });
    }

    private void getptdct() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("dashiPintuanId", dashiPintuanId);
        // Asks only for page 1 with three rows, so myrecycle1 shows at most three entries.
        params.put("pageNo", "1");
        params.put("pageSize", "3");
        OkHttpHelper.getInstance().post_json(getContext(), Url1.dashizp_ptctlb, params, new SpotsCallBack<ResultBean1<ptctBean>>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean1<ptctBean> resultBean) {
                // setNewData replaces the rows, so repeated onResume calls do not pile up entries.
                adapter.setNewData(resultBean.getDataList());
            }

            // Errors are dropped, and the list keeps whatever rows it already had.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            // Each model is one path string taken from splitting getZhutu.
            PicassoUtil.setImag(getContext(), model.toString(), (ImageView) view);
        }
    };

    private void collect() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // This request uses the key "pintuanId", unlike the "dashiPintuanId" key of the other two,
        // and goes through mOkHttpHelper and Url rather than Url1.
        params.put("pintuanId", dashiPintuanId);
        mOkHttpHelper.post_json(mContext, Url.dashiPintuanCollection, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
                // The icon follows an exact match on the server's note text: that fixed note shows
                // shoucang2 and every other note shows shoucang_shi, so a changed server message
                // would show the filled icon.
                if (resultBean.resultNote.equals("取消收藏商品成功")) {
                    ivCollect.setImageResource(R.mipmap.shoucang2);
                } else {
                    ivCollect.setImageResource(R.mipmap.shoucang_shi);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run again on every resume, so coming back from the order or list screens
        // refreshes the rows, the stock and the collect icon.
        getptdct();
        getptxq();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line1:
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    ActivitySwitcher.startFragment(act, tg_dct_list_Fra.class, bundle);
                }
                break;
            case R.id.llCollect:
                // A visitor who is not logged in sends no collect request.
                if (!AppUtils.isLogin(getContext()))
                    return;
                collect();
                break;
            case R.id.tvBuy:
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    // tvBuy and tvPush open the same xiadanFra with the same item and differ only
                    // in the type, 1 or 0.
                    bundle.putInt("type", 1);
                    ActivitySwitcher.startFragment(act, xiadanFra.class, bundle);
                }
                break;
            case R.id.tvPush:
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    bundle.putInt("type", 0);
                    ActivitySwitcher.startFragment(act, xiadanFra.class, bundle);
                }
                break;
            case R.id.tvZxkf:
                if (item == null)
                    break;
                Bundle bundle = new Bundle();
                // Builds the product card handed to the chat: the item id, the first banner path
                // ("a.jpg|b.jpg" gives "a.jpg"), title, price and type "2"; the picture stays
                // unset when getZhutu is empty.
                DataListBean dataListBean = new DataListBean();
                dataListBean.id =
                        dashiPintuanId;
                if (!TextUtils.isEmpty(item.getZhutu()))
                    dataListBean.picture = item.getZhutu().split("\\|")[0];
                dataListBean.productName = item.getTitle();
                dataListBean.type = "2";
                dataListBean.price = item.getPintuanPrice();

                bundle.putSerializable("bean", dataListBean);
                // Opens a private conversation with the item's author and passes the card bundle
                // along as the conversation's extra data.
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, item.authorId, item.getNickname(), bundle);
                break;
        }
    }
}
