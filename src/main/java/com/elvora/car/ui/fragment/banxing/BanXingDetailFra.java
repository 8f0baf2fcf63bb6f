/*
 * Shows one item, identified by the "id" fragment argument, with its fields, an image grid and a
 * paged comment list. A logged-in user can comment, toggle a like, share, open download records or
 * file a complaint. initView registers with EventBus, wires the adapters and the refresh listener,
 * then starts the detail request and the first comment-page request; onDestroy unregisters. The
 * page and totalPage fields are shared by the load-more listener and getList's callbacks. The like
 * and share success handlers adjust the counts already on screen instead of reloading the detail.
 */
package com.elvora.car.ui.fragment.banxing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import cc.shinichi.library.ImagePreview;

import com.elvora.car.R;
import com.elvora.car.adapter.GvImageAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.banxing.adapter.CommentAdapter;
import com.elvora.car.ui.fragment.dialog.ShareDialogFra;
import com.elvora.car.ui.fragment.user.TouSuFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.KeyboardUtil;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * All five action views are given this fragment as their click listener in initView, so every tap
 * goes through onClick.
 */
public class BanXingDetailFra extends TitleFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivheadimg)
    CircleImageView ivheadimg;
    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.tvtwoName)
    TextView tvtwoName;
    @BindView(R.id.tvpinpai)
    TextView tvpinpai;
    @BindView(R.id.tvnianfen)
    TextView tvnianfen;
    @BindView(R.id.tvcreateDate)
    TextView tvcreateDate;
    @BindView(R.id.tvchexi)
    TextView tvchexi;
    @BindView(R.id.tvzuowei)
    TextView tvzuowei;
    @BindView(R.id.tvbeizhu)
    TextView tvbeizhu;
    @BindView(R.id.tvoneName)
    TextView tvoneName;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.tvmoney)
    TextView tvmoney;
    @BindView(R.id.tvtousuNum)
    TextView tvtousuNum;
    @BindView(R.id.tvxiazaiNum)
    TextView tvxiazaiNum;
    @BindView(R.id.tvpinglunNum)
    TextView tvpinglunNum;
    @BindView(R.id.tvzhuanfaNum)
    TextView tvzhuanfaNum;
    @BindView(R.id.tvhonhxinNum)
    TextView tvhonhxinNum;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.tousuView)
    View tousuView;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.llZan)
    LinearLayout llZan;
    @BindView(R.id.flShare)
    FrameLayout flShare;
    @BindView(R.id.tvxiazaishuomingHint)
    TextView tvxiazaishuomingHint;
    @BindView(R.id.tvxiazaishuoming)
    TextView tvxiazaishuoming;
    @BindView(R.id.tvzhuanzaichuchuHint)
    TextView tvzhuanzaichuchuHint;
    @BindView(R.id.tvzhuanzaichuchu)
    TextView tvzhuanzaichuchu;
    /**
     * Item id read from the fragment arguments; it is sent with every request and passed on to the
     * download-record and complaint screens.
     */
    private String id;

    /**
     * Whether the current user has liked the item. It is set from ifHongxin in the detail response
     * and flipped after each successful banxingHongxin call, and it decides which icon ivZan shows
     * and whether the count goes up or down.
     */
    private boolean isZan;
    /**
     * Comment page to request next; it starts at 1 and is reset to 1 on refresh and after posting
     * a comment.
     */
    private int page = 1;
    /**
     * Page count from the last comment response, and load-more stops once page reaches it. Because
     * it starts at 1, only page 1 is requested until a response reports more pages.
     */
    private int totalPage = 1;

    CommentAdapter adapter;
    /**
     * Backing list of CommentAdapter; getList clears it for page 1 and appends later pages.
     */
    List<DataListBean> dataListBeans;
    GvImageAdapter imageAdapter;
    /**
     * Image URLs shared by the grid adapter and the full-screen preview, so the tapped position
     * indexes the same list in both.
     */
    List<String>images;

    /**
     * Title string supplied to TitleFragment.
     */
    @Override
    public String getTitleName() {
        return "脚垫版型";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_bxgx_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initView runs after binding because it reads the bound views.
        initView();
        return rootView;
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, which keeps onEvent subscribed for the
        // whole fragment lifetime.
        EventBus.getDefault().register(this);
        // The fragment must be started with an arguments Bundle holding an "id" string.
        id = getArguments().getString("id");

        images = new ArrayList<>();
        imageAdapter = new GvImageAdapter(mContext, images, 30);
        // Three-column grid.
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImage.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new GvImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Opens the full-screen previewer at the tapped image, using the same list the
                // grid displays.
                ImagePreview.getInstance()
                        .setContext(act)
                        .setIndex(position)
                        .setImageList(images)
                        .start();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last known page has loaded, marks the footer as having no more data
                // instead of requesting. With totalPage 3, two pulls request pages 2 and 3, and
                // the third pull stops here.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData( true);
                    return;
                }
                // page is advanced before the request, and getList's failure callbacks step it
                // back.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads comment page 1 and the detail itself, then re-enables load-more
                // in case an earlier pull had turned it off.
                page = 1;
                getList();
                getBanxingDetails();
                refreshLayout.setNoMoreData(false);
            }
        });

        dataListBeans = new ArrayList<>();
        adapter = new CommentAdapter(getContext(), dataListBeans);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComment.setAdapter(adapter);

        tvDownload.setOnClickListener(this);
        tvPush.setOnClickListener(this);
        tousuView.setOnClickListener(this);
        llZan.setOnClickListener(this);
        flShare.setOnClickListener(this);

        // Both requests start together; they update separate views, and only getList reads page.
        getBanxingDetails();
        getList();
    }

    /**
     * Loads the item detail and fills the text fields, the optional note sections, the avatar, the
     * image grid and the like state. Unlike the other requests, it sends userId rather than the
     * uid stored in SharePrefUtil.
     */
    private void getBanxingDetails() {
        Map<String, Object> params = new HashMap<>();
            params.put("uid", userId);
            params.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.getBanxingDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean t) {
                // Money and seat count get unit suffixes appended; the other fields are shown as
                // returned.
                tvmoney.setText(t.money + "元");
                tvtwoName.setText(t.twoName);
                tvpinpai.setText(t.pinpai);
                tvnianfen.setText(t.nianfen);
                tvcreateDate.setText(t.createDate);
                tvchexi.setText(t.chexi);
                tvzuowei.setText(t.zuowei + "座");
                tvnickname.setText(t.nickname);
                tvtousuNum.setText(t.tousuNum);
                tvxiazaiNum.setText(t.xiazaiNum);
                tvpinglunNum.setText(t.pinglunNum);
                tvzhuanfaNum.setText(t.zhuanfaNum);
                tvhonhxinNum.setText(t.honhxinNum);
                tvbeizhu.setText(t.beizhu);

                // An empty value hides the text and its label together.
                if (!StringUtil.isEmpty(t.xiazaishuoming)) {
                    tvxiazaishuoming.setText(t.xiazaishuoming);
                }  else {
                    tvxiazaishuoming.setVisibility(View.GONE);
                    tvxiazaishuomingHint.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(t.zhuanzaichuchu)) {
                    tvzhuanzaichuchu.setText(t.zhuanzaichuchu);
                } else {
                    tvzhuanzaichuchu.setVisibility(View.GONE);
                    tvzhuanzaichuchuHint.setVisibility(View.GONE);
                }
                
                PicassoUtil.setImag(mContext, t.headimg, ivheadimg);

                // A null or empty image list leaves the grid's previous images in place.
                if (!ListUtil.isEmpty(t.imgs)) {
                    images.clear();
                    images.addAll(t.imgs);
                    imageAdapter.notifyDataSetChanged();
                }

                // Only the string "1" counts as liked; null or any other value shows the unliked
                // icon.
                if (t.ifHongxin != null && t.ifHongxin.equals("1")) {
                    ivZan.setImageResource(R.mipmap.ic_dzs_item);
                    isZan = true;
                } else {
                    ivZan.setImageResource(R.mipmap.ic_dz_item);
                    isZan = false;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }


    /**
     * Requests the comment page held in page and merges it into the list. Each callback path that
     * runs (failure, error or success) finishes both the load-more and the refresh indicators.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("pageNo", page);
        OkHttpHelper.getInstance().post_json(getContext(), Url.getBanxingPinglunPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Steps page back so the next load-more asks for the same page again; page 1 is
                // never decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean t) {
                // Keeps the previous totalPage when the response leaves the field empty.
                if (!StringUtil.isEmpty(t.totalPage)) {
                    totalPage = Integer.parseInt(t.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append, so after a refresh the old
                // comments are dropped before the new ones are added.
                if (page == 1) {
                    dataListBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing, but the adapter is still refreshed.
                if (t.dataList != null) {
                    dataListBeans.addAll(t.dataList);
                }
                adapter.notifyDataSetChanged();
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

    /**
     * Posts a comment as the uid saved in SharePrefUtil, or an empty string if none is stored. On
     * success it hides the keyboard, clears and unfocuses the input, and reloads comments from
     * page 1 so the new comment appears.
     */
    private void banxingFabiaoPinglun(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid",""));
        params.put("id", id);
        params.put("content", content);
        OkHttpHelper.getInstance().post_json(getContext(), Url.banxingFabiaoPinglun, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean t) {
                KeyboardUtil.hideKeyboard(etContent);
                etContent.setText("");
                etContent.clearFocus();
                // Resetting page makes getList replace the list rather than append to it.
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Toggles the like on the server without reading the response body; on success it flips isZan
     * locally and moves the displayed count by one.
     */
    private void banxingHongxin() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid",""));
        params.put("id", id);
        OkHttpHelper.getInstance().post_json(getContext(), Url.banxingHongxin, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean t) {
                isZan = !isZan;
				// The count is derived from the text currently shown: "12" becomes "13" on a like
				// and "11" on an unlike.
				int zanNum = Integer.parseInt(tvhonhxinNum.getText().toString());
                if (isZan) {
                    zanNum++;
                    ivZan.setImageResource(R.mipmap.ic_dzs_item);
                } else {
                    zanNum--;
                    ivZan.setImageResource(R.mipmap.ic_dz_item);
                }
				tvhonhxinNum.setText("" + zanNum);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Increments the forward count on the server and, on success, adds one to the number shown.
     */
    private void addBanxingZhuanfaNum() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid",""));
        params.put("id", id);
        OkHttpHelper.getInstance().post_json(getContext(), Url.addBanxingZhuanfaNum, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean t) {
                int num = Integer.parseInt(tvzhuanfaNum.getText().toString());
                num++;
                tvzhuanfaNum.setText("" + num);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Called on the main thread for every NormalEvent; only events carrying the string compared
     * here trigger addBanxingZhuanfaNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalEvent normalEvent) {
        if (normalEvent.event.equals("分享")) {
            addBanxingZhuanfaNum();
        }
    }

    /**
     * Pairs with the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Every action, including download records and complaints, requires login; when
        // AppUtils.isLogin returns false the click is dropped.
        if (!AppUtils.isLogin(mContext))
            return;
        switch (v.getId()) {
            case R.id.tvDownload:  //下载记录
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                ActivitySwitcher.startFragment(act, BanXingDownloadDetail.class, bundle);
                break;
            case R.id.tvPush: //发布
                // The trimmed text must be non-empty, but the untrimmed text is what gets posted.
                if (!StringUtil.isEmpty(etContent.getText().toString().trim())) {
                    banxingFabiaoPinglun(etContent.getText().toString());
                } else {
                    ToastUtil.show("请输入评论内容！");
                }
                break;
            case R.id.tousuView:  //投诉
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", id);
                ActivitySwitcher.startFragment(act, TouSuFra.class, bundle1);
                break;
            case R.id.llZan:
                banxingHongxin();
                break;
            case R.id.flShare:
                // Falls back to "1" when no uid is stored, unlike the requests, which fall back to
                // an empty string.
                String uid = SharePrefUtil.getString(mContext, "uid", "1");
                // Sets the static Url.ShareUrl from the ShareRegister format, using the uid and
                // "2", before the share dialog is opened.
                Url.ShareUrl = String.format(Url.ShareRegister, uid, "2");

                new ShareDialogFra().show(getChildFragmentManager(), "share");

                break;
        }
    }


}
