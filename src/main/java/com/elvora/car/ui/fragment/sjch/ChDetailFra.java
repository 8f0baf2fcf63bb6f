/*
 * Shows one entry's detail page for the zpid argument. getxiangxi loads the entry into beam and
 * fills the header, counters and image list, then calls getList(3) to fill a grid with entries
 * sharing beam's dashiId. The comment list is paged by getplList, which reads page and totalPage;
 * the refresh layout's refresh and load-more callbacks adjust those fields. The follow, xingxing
 * and hongxin actions post to the server and, on success, flip the flags and counts held in beam
 * and the views that mirror it. An EventBus subscription lets a share event raise the shown share
 * count.
 */
package com.elvora.car.ui.fragment.sjch;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.GvImageAdapter;
import com.elvora.car.adapter.ImageAdapterVertical;
import com.elvora.car.bean.BaseBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.zuopinBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.Url1;
import com.elvora.car.rong.RongUtil;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dialog.ShareDialogFra;
import com.elvora.car.ui.fragment.video.adapter.CommentAdapter;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.KeyboardUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情
 */
public class ChDetailFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.rvZp)
    RecyclerView rvZp;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text12)
    TextView text12;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivXing)
    ImageView ivXing;
    @BindView(R.id.llXing)
    LinearLayout llXing;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.llZan)
    LinearLayout llZan;
    Unbinder unbinder;
    /**
     * Current comment page, starting at 1. Load-more increments it before the request, and a
     * failed request steps it back so it stays on the last loaded page.
     */
    private int page = 1;
    /**
     * Page count from the last comment response; load-more stops once page reaches it. It starts
     * at 1, so a load-more before any response reports no more data.
     */
    private int totalPage = 1;
    CommentAdapter adapter;
    List<DataListBean> dataListBeans;
    /**
     * Id of the comment being replied to. Tapping a comment sets it, the next posted comment sends
     * it, and a successful post clears it so later comments are sent without it.
     */
    String pinglunId;

    String zpid;
    GvImageAdapter zpadapter;
    /**
     * Entries behind the grid, in the same order as the cover URLs given to zpadapter, so a grid
     * position indexes directly into this list.
     */
    List<zuopinBean> zplist;
    ImageAdapterVertical imgadapter;
    /**
     * Entry from the last successful getxiangxi. The follow and toggle handlers update its flags
     * and counts in place and redraw the views from it.
     */
    zuopinBean beam;

    @Override
    public String getTitleName() {
        return "详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_detail_ch, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Without zpid there is nothing to load, so the host activity is finished when it is
        // absent.
        zpid = getArguments().getString("zpid");
        if (zpid == null)
            act.finish();
        initView();
        return rootView;
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so share events reach onEvent for the
        // fragment's lifetime.
        EventBus.getDefault().register(this);

        // rvImage starts empty and is filled with the entry's images once getxiangxi succeeds.
        rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        imgadapter = new ImageAdapterVertical(mContext, null);
        rvImage.setAdapter(imgadapter);
        rvZp.setLayoutManager(new GridLayoutManager(mContext, 3));
        zpadapter = new GvImageAdapter(mContext, null, 10);
        rvZp.setAdapter(zpadapter);
        zpadapter.setOnItemClickListener(new GvImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Opens another instance of this same fragment for the tapped entry, so detail
                // pages can stack.
                zuopinBean bean = zplist.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("zpid", bean.getId());
                ActivitySwitcher.startFragment(getContext(), ChDetailFra.class, bundle);
            }
        });

        dataListBeans = new ArrayList<>();
        adapter = new CommentAdapter(getContext(), dataListBeans);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComment.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Tapping a comment turns the input into a reply: the id is kept for Pinglun and
                // the hint shows that comment's nickname.
                pinglunId = dataListBeans.get(position).id;
                ed1.setHint("回复：" + dataListBeans.get(position).nickname);
                ed1.requestFocus();
                if (!KeyboardUtil.isSoftShowing(getActivity())) {
                    KeyboardUtil.showKeyboard(ed1);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, no request is made and the footer shows no
                // more data; with page 2, page becomes 3 and that page is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getplList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. getplList clears the list when that page arrives,
                // and the no-more-data flag is reset so load-more works again.
                page = 1;
                getplList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // The detail and the first comment page are requested independently. getList is not called
        // here because it needs beam's dashiId, so it waits for the detail response.
        getxiangxi();
        getplList();

        text5.setOnClickListener(this);
        text13.setOnClickListener(this);
        text7.setOnClickListener(this);
        text8.setOnClickListener(this);
        text9.setOnClickListener(this);
        text10.setOnClickListener(this);
        text11.setOnClickListener(this);
        text12.setOnClickListener(this);
        llXing.setOnClickListener(this);
        llZan.setOnClickListener(this);

    }

    /**
     * 详情
     */
    private void getxiangxi() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("dashiZuopinId", zpid); // 大师作品id
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getzuopinXiangxi, params, new SpotsCallBack<zuopinBean>(getContext()) {
            @Override
            public void onSuccess(Response response, zuopinBean resultBean) {
                beam = resultBean;
                text1.setText(resultBean.getTitle());
                // A leixing of 1 shows the source text from the response; any other value shows
                // the fixed label instead.
                if (resultBean.getLeixing() == 1) {
                    text2.setText(resultBean.getZhuanzaichuchu());   //转载出处
                } else {
                    text2.setText("原创");
                }
                PicassoUtil.setImag(act, resultBean.getHeadimg(), img1);
                text3.setText(resultBean.getNickname());
                text4.setText(resultBean.getCreateDate());
                // Flags use 0 for not set and any other value for set; the same rule picks the
                // icons below.
                text5.setText(resultBean.getIfGuanzhu() == 0 ? "+关注" : "已关注");
                text6.setText(resultBean.getContent());

                // Counts are concatenated with an empty string to make text, since an int passed
                // to setText would be taken as a resource id.
                text7.setText(resultBean.getXingxingNum() + "");   //星星数
                text8.setText(resultBean.getPinglunNum() + "");   //评论数
                text9.setText(resultBean.getZhuanfaNum() + "");   //转发数
                text10.setText(resultBean.getHongxinNum() + "");// 红心数
                ivZan.setImageResource(resultBean.getIfHongxin() == 0 ? R.mipmap.ic_dz_item : R.mipmap.ic_dzs_item);
                ivXing.setImageResource(resultBean.getIfXingxing() == 0 ? R.mipmap.ic_xing : R.mipmap.ic_xings);

                // The image adapter is created with null data and receives the list only here.
                imgadapter.change(resultBean.getImgs());
                imgadapter.notifyDataSetChanged();
                // Loads the first three entries with the same dashiId for the grid. It must come
                // after beam is assigned, because getList reads beam.
                getList(3);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Any error while loading the detail closes the page.
                act.finish();
            }
        });
    }

    //关注
    private void userGuanzhuUser() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        // Sends the author id from beam. On success the local follow flag is inverted rather than
        // read back, so each successful call flips the button text.
        params.put("buid", beam.getAutherId()); //被关注的用户id
        OkHttpHelper.getInstance().post_json(getContext(), Url.userGuanzhuUser, params, new SpotsCallBack<BaseBean>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseBean resultBean) {
                if (beam.getIfGuanzhu() == 0) {
                    beam.setIfGuanzhu(1);
                    text5.setText("已关注");
                } else {
                    beam.setIfGuanzhu(0);
                    text5.setText("+关注");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    //点赞
    private void userhongxin() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("dashiZuopinId", zpid);  //大师作品id
        OkHttpHelper.getInstance().post_json(getContext(), Url1.dashizp_hx, params, new SpotsCallBack<BaseBean>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseBean resultBean) {
                // Local state is inverted only after the server accepts the request. For example,
                // flag 0 with count 5 becomes flag 1 with count 6, and the next successful tap
                // returns it to 0 and 5.
                if (beam.getIfHongxin() == 0) {
                    beam.setIfHongxin(1);
                    beam.setHongxinNum(beam.getHongxinNum() + 1);
                    ivZan.setImageResource(R.mipmap.ic_dzs_item);
                } else {
                    beam.setIfHongxin(0);
                    beam.setHongxinNum(beam.getHongxinNum() - 1);
                    ivZan.setImageResource(R.mipmap.ic_dz_item);
                }
                text10.setText( beam.getHongxinNum()+"");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    //星星
    private void userxingxing() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("dashiZuopinId", zpid);  //大师作品id
        OkHttpHelper.getInstance().post_json(getContext(), Url1.dashizp_xx, params, new SpotsCallBack<BaseBean>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseBean resultBean) {
                // Same toggle as userhongxin, applied to the xingxing flag, count, icon and text7.
                if (beam.getIfXingxing() == 0) {
                    beam.setIfXingxing(1);
                    beam.setXingxingNum(beam.getXingxingNum() + 1);
                    ivXing.setImageResource(R.mipmap.ic_xings);
                } else {
                    beam.setIfXingxing(0);
                    beam.setXingxingNum(beam.getXingxingNum() - 1);
                    ivXing.setImageResource(R.mipmap.ic_xing);
                }
                text7.setText(beam.getXingxingNum()+"");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * tot is the page size of a single first-page request: 3 for the initial preview, and 1000
     * when text12 is tapped.
     */
    private void getList(int tot) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("dashiId", beam.getDashiId()); //大师id
        params.put("pageNo", "1");
        params.put("pageSize", tot + "");
        mOkHttpHelper.post_json(getContext(), Url1.getdashizuopinByid, params, new SpotsCallBack<ResultBean1<zuopinBean>>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean1<zuopinBean> resultBean) {
                if (resultBean != null) {
                    // An empty result leaves the previous grid and zplist as they were.
                    if (resultBean.getDataList().size() > 0) {
                        zplist = resultBean.getDataList();

                        // The adapter receives only cover URLs; zplist keeps the full entries for
                        // click handling.
                        List<String> list = new ArrayList<>();
                        for (zuopinBean it : resultBean.getDataList()) {
                            list.add(it.getFengmian());
                        }
                        zpadapter.change(list);
                        zpadapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 评论列表
     */
    private void getplList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("dashizuopinId", zpid);
        params.put("pageNo", page + "");
        // Uses a plain BaseCallback instead of SpotsCallBack. The failure, error and success paths
        // each end the refresh and load-more animations.
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getdashizuopinpl, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the same page is requested again next time;
                // page never drops below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its previous value when the response leaves it empty.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // A first-page result replaces the list, so a refresh or a new comment does not
                // duplicate entries. Later pages are appended.
                if (page == 1) {
                    dataListBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing but still redraws the list.
                if (resultBean.dataList != null)
                    dataListBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    //评论
    private void Pinglun(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("dashizuopinId", zpid); //内容id
        params.put("content", content);
        // pinglunId is sent only when replying; otherwise the comment is posted without it.
        if (!StringUtil.isEmpty(pinglunId)) {
            params.put("pinglunId", pinglunId);
        }
        OkHttpHelper.getInstance().post_json(getContext(), Url1.dashizp_pl, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                KeyboardUtil.hideKeyboard(ed1);
                ed1.setText("");
                ed1.clearFocus();
                // Clears the reply target and reloads from page 1, so the new comment appears in
                // the refreshed list.
                pinglunId = null;
                page = 1;
                getplList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    //转发
    private void addDashizuopinZhuanfaNum() {
        Map<String, Object> params = new HashMap<>();
        params.put("dashiZuopinId", zpid);// 大师作品id
        OkHttpHelper.getInstance().post_json(getContext(), Url.addDashizuopinZhuanfaNum, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The share count is raised from the number currently shown in text9, not from
                // beam.
                int num = Integer.parseInt(text9.getText().toString());
                num += 1;
                text9.setText("" + num);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Delivered on the main thread. Only events whose string equals 分享 are handled; they trigger
     * the share-count request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalEvent normalEvent) {
        if (normalEvent.event.equals("分享")) {
            addDashizuopinZhuanfaNum();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Every case except text12 requires login; when isLogin returns false the click does
        // nothing.
        switch (view.getId()) {
            case R.id.llXing:
                if (!AppUtils.isLogin(mContext)) {
                    return;
                }
                userxingxing();
                break;
            case R.id.llZan:
                if (!AppUtils.isLogin(mContext)) {
                    return;
                }
                userhongxin();
                break;
            case R.id.text11:
                if (!AppUtils.isLogin(mContext)) {
                    return;
                }
                // Refreshes the RongIM user-info cache for dashiId with beam's nickname and
                // avatar, then opens a conversation with that id.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(beam.getDashiId(), beam.getNickname(), Uri.parse(beam.getHeadimg())));
                RongUtil.startConversation(mContext, beam.getDashiId(), beam.getNickname());
                break;
            case R.id.text12:
                getList(1000);
                break;
            case R.id.text13:   //评论
                if (!AppUtils.isLogin(mContext)) {
                    return;
                }
                // Blank or whitespace-only input is rejected with a toast; otherwise the untrimmed
                // text is sent.
                if (!StringUtil.isEmpty(ed1.getText().toString().trim()))
                    Pinglun(ed1.getText().toString());
                else
                    ToastUtil.show("请输入评论内容！");
                break;
            case R.id.text5:   //关注
                if (!AppUtils.isLogin(mContext)) {
                    return;
                }
                if (beam != null)
                    userGuanzhuUser();
                break;
            case R.id.text9:  //分享
                if (!AppUtils.isLogin(mContext)) {
                    return;
                }
                // Sets the static Url.ShareUrl from the ShareRegister format, using the stored uid
                // (default "1") and 2, before the share dialog is shown.
                Url.ShareUrl = String.format(Url.ShareRegister, SharePrefUtil.getString(mContext, "uid", "1"), 2 + "");
                new ShareDialogFra().show(getChildFragmentManager(), "share");
                break;
        }
    }
}
