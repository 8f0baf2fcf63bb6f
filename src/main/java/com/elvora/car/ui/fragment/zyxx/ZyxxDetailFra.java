/*
 * Shows one resource's detail page: it reads an id from the fragment arguments, loads the detail
 * and the first page of list entries in parallel, and lets the user follow the author, toggle a
 * like, like single entries and post text. The detail request fills the header views, counters and
 * the isAttend/isZan flags; getList fills dataListBeans, which the list adapter shares. Paging
 * state (page, totalPage) is advanced by the refresh layout's load-more callback and rolled back
 * when a request fails. Reply mode is held in pinglunId: tapping an entry sets it, and the input
 * losing focus clears it.
 */
package com.elvora.car.ui.fragment.zyxx;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.elvora.car.R;
import com.elvora.car.adapter.ImageAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.zyxx.adapter.ZyxxCommentAdapter;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.KeyboardUtil;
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

/**
 * Handles clicks on the follow label, the send label and the like row through onClick, which is
 * registered in initView.
 */
public class ZyxxDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvleixing)
    TextView tvleixing;
    @BindView(R.id.ivheadimg)
    CircleImageView ivheadimg;
    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.tvcreateDate)
    TextView tvcreateDate;
    @BindView(R.id.tvAttend)
    TextView tvAttend;
    @BindView(R.id.tvcontent)
    TextView tvcontent;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.tvpinglunNum)
    TextView tvpinglunNum;
    @BindView(R.id.tvliulanNum)
    TextView tvliulanNum;
    @BindView(R.id.tvshoucangNum)
    TextView tvshoucangNum;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llZan)
    LinearLayout llZan;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    Unbinder unbinder;
    /**
     * Read once in initView and sent with the detail, list, posting and shoucang requests.
     */
    private String ziyuanId;
    ZyxxCommentAdapter adapter;
    /**
     * This is the same list instance the adapter renders, so positions reported by adapter
     * callbacks index straight into it.
     */
    List<DataListBean> dataListBeans;
    /**
     * Stays null until the detail request succeeds, and onClick skips the follow call while it is
     * null.
     */
    private String authorId;
    /**
     * page is the page to request next and totalPage is the last one the server reported; the
     * load-more listener compares them.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * When non-empty it is sent with the posted text, making the post a reply to that entry.
     */
    private String pinglunId;
    /**
     * Both flags start from the server's detail response and are flipped locally after each
     * successful toggle request.
     */
    private boolean isAttend = false;
    private boolean isZan = false;

    ImageAdapter imageAdapter;
    /**
     * The same list backs imageAdapter and the full-screen preview, so whatever is appended here
     * shows in both.
     */
    List<String> images;

    @Override
    public String getTitleName() {
        return "资源信息";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zyxx_detail, container, false);
        // Binding must come before initView, because initView uses the bound views straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment expects its arguments to carry the id under the key "ziyuanId".
        ziyuanId = getArguments().getString("ziyuanId");
        tvAttend.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        llZan.setOnClickListener(this);
        images = new ArrayList<>();
        imageAdapter = new ImageAdapter(mContext, images);
        imageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Opens the preview on the tapped image, using the shared images list.
                ImagePreview.getInstance().setContext(act)
                        .setIndex(position) //点击的图片位置 从0开始计算
                        .setImageList(images)
                        .start();
            }
        });
        rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        rvImage.setAdapter(imageAdapter);
        dataListBeans = new ArrayList<>();
        adapter = new ZyxxCommentAdapter(getContext(), dataListBeans);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComment.setAdapter(adapter);
        adapter.setOnItemClickListener(new ZyxxCommentAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Tapping an entry switches the input into reply mode for that entry until the
                // input loses focus.
                pinglunId = dataListBeans.get(position).id;
                tvComment.setText("回复");
                etContent.setHint("回复：" + dataListBeans.get(position).nickname);
                etContent.requestFocus();
                // The keyboard is only forced open when it is not already showing.
                if (!KeyboardUtil.isSoftShowing(getActivity())) {
                    KeyboardUtil.showKeyboard(etContent);
                }
            }

            @Override
            public void OnItemZan(int position) {
                // The like request is sent only when AppUtils.isLogin returns true.
                if (AppUtils.isLogin(getContext()))
                    ziyuanPinglunDianjiHongxin(position);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with page 3 and totalPage 3 the footer is marked as having no more
                // data; with page 2 the page becomes 3 and is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and the no-more-data flag is reset so that
                // load-more works again.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Losing focus (including the clearFocus after a successful post) drops reply mode
                // and restores the default hint and label.
                if (!b) {
                    pinglunId = null;
                    etContent.setText("");
                    etContent.setHint("输入您的评论内容");
                    tvComment.setText("评论");
                }
            }
        });
        // The two requests are not ordered, and each one finishes the refresh indicators when it
        // returns.
        getList();
        getZiyuanDetails();
    }

    private void getZiyuanDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ziyuanId", ziyuanId);
        mOkHttpHelper.post_json(getContext(), Url.getZiyuanDetails, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {


                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                tvTitle.setText(resultBean.title);
                // Image URLs are appended to the existing list, then the adapter is notified.
                if (resultBean.imgs != null)
                    images.addAll(resultBean.imgs);
                imageAdapter.notifyDataSetChanged();
                tvnickname.setText(resultBean.nickname);
                tvcontent.setText(resultBean.content);
                tvcreateDate.setText(resultBean.createDate);
                PicassoUtil.setImag(mContext, resultBean.headimg, ivheadimg);
                authorId = resultBean.authorId;
                // A value of "1" means the user already follows the author; any other value shows
                // the unfollowed label.
                if (resultBean.ifGuanzhu.equals("1")) {
                    isAttend = true;
                    tvAttend.setText("已关注");
                } else {
                    isAttend = false;
                    tvAttend.setText("+关注");
                }


                // The counters are shown as the server's strings; shoucang later parses
                // tvshoucangNum back into a number.
                tvliulanNum.setText(resultBean.liulanNum);
                tvpinglunNum.setText(resultBean.pinglunNum);
                tvshoucangNum.setText(resultBean.shoucangNum);
                // ifShoucang decides both the initial isZan state and which icon is shown.
                if (resultBean.ifShoucang.equals("1")) {
                    isZan = true;
                    ivZan.setImageResource(R.mipmap.ic_dzs_item);
                } else {
                    ivZan.setImageResource(R.mipmap.ic_dz_item);
                    isZan = false;
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ziyuanId", ziyuanId);
        // The 1-based page number is sent as pageNo.
        map.put("pageNo", page);
        OkHttpHelper.getInstance().post_json(getContext(), Url.getZiyuanPinglunPage, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolling back means the next load-more asks for the same page again. For example,
                // if page 3 fails, page returns to 2 and the next load-more retries 3.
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
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its previous value (1 at first) when the response leaves it
                // empty.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page response replaces the list, while later pages are appended to it.
                if (page == 1) {
                    dataListBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    dataListBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 资源评论
     */
    private void ziyuanPinglun(String content) {
        Map<String, Object> map = new HashMap<>();
        // This request reads the user id from shared preferences under "uid", with "" as the
        // default.
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("ziyuanId", ziyuanId);
        map.put("content", content);
        // The reply target is attached only while reply mode is active.
        if (!StringUtil.isEmpty(pinglunId))
            map.put("pinglunId", pinglunId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.ziyuanPinglun, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // After a successful post the keyboard is hidden, the input is cleared and loses
                // focus (which also resets reply mode), and the list reloads from page 1 so the
                // new entry appears.
                KeyboardUtil.hideKeyboard(etContent);
                etContent.setText("");
                etContent.clearFocus();
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 用户关注
     */
    private void userGuanzhuUser(String buid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("buid", buid);
        OkHttpHelper.getInstance().post_json(getContext(), Url.userGuanzhuUser, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The label is flipped from the local flag; the response body is not read.
                isAttend = !isAttend;
                if (isAttend) {
                    tvAttend.setText("已关注");
                } else {
                    tvAttend.setText("+关注");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });


    }


    /**
     * 资源评论点赞
     */
    private void ziyuanPinglunDianjiHongxin(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        // The entry's id is taken from dataListBeans at the position the adapter reported.
        map.put("ziyuanPinglunId", dataListBeans.get(position).id);
        OkHttpHelper.getInstance().post_json(getContext(), Url.ziyuanPinglunDianjiHongxin, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The flag is flipped first and the count follows the new value. For example, "0"
                // with count "4" becomes "1" with "5", and "1" with "5" becomes "0" with "4".
                if (dataListBeans.get(position).ifHongxin.equals("1"))
                    dataListBeans.get(position).ifHongxin = "0";
                else
                    dataListBeans.get(position).ifHongxin = "1";
                int num = Integer.parseInt(dataListBeans.get(position).hongxinNum);
                if (dataListBeans.get(position).ifHongxin != null && dataListBeans.get(position).ifHongxin.equals("1")) {
                    num++;
                } else {
                    num--;
                }
                dataListBeans.get(position).hongxinNum = num + "";
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each action is ignored when AppUtils.isLogin returns false.
        switch (view.getId()) {
            case R.id.tvAttend:
                if (!AppUtils.isLogin(getContext())) {
                    return;
                }
                if (authorId != null)
                    userGuanzhuUser(authorId);
                break;
            case R.id.tvComment:
                // The emptiness check uses the trimmed text, but the untrimmed text is what gets
                // sent.
                if (!StringUtil.isEmpty(etContent.getText().toString().trim())) {
                    if (!AppUtils.isLogin(getContext())) {
                        return;
                    }
                    ziyuanPinglun(etContent.getText().toString());
                } else {
                    ToastUtil.show("请输入评论内容！");
                }
                break;
            case R.id.llZan:
                if (!AppUtils.isLogin(getContext())) {
                    return;
                }
                shoucang();
                break;
        }
    }

    /**
     * Toggles the like state of the whole resource and keeps the displayed count in step on
     * success.
     */
    private void shoucang() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ziyuanId", ziyuanId);
        OkHttpHelper.getInstance().post_json(getContext(),
                Url1.zxxx_djsc,
                map, new SpotsCallBack<ResultBean>(getContext()) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        isZan = !isZan;
                        // The count is parsed from the displayed text. For example, "7" while
                        // isZan was false becomes true and "8", with the filled icon.
                        int num = Integer.parseInt(tvshoucangNum.getText().toString());
                        if (isZan) {
                            num++;
                            ivZan.setImageResource(R.mipmap.ic_dzs_item);

                        } else {
                            num--;
                            ivZan.setImageResource(R.mipmap.ic_dz_item);
                        }
                        tvshoucangNum.setText(num+"");
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });
    }
}
