/*
 * Shows a three-column grid of videos for the profile given by otherId, with pull-to-refresh and
 * load-more. Type 0 loads Url.getMyVideoPage and any other type loads Url.getMyLikeVideoPage.
 * initView reads the arguments, picks the URL, sets up the adapter and listeners, and autoRefresh
 * then loads page 1 via getList. The refresh listener and the getList callbacks share page and
 * totalPage. Item taps open VideoPlayAct with the whole loaded list. The delete button either
 * deletes a video after confirmation or calls videoDianzan; both remove the row from listBeans on
 * success.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.VideoPlayAct;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.user.adapter.UserVideoAdapter;
import com.elvora.car.view.NormalDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserVideoListFra extends CachableFrg {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    private int page = 1;
    private int totalPage = 1;

    /**
     * 0 selects Url.getMyVideoPage and the confirmed delete flow; 1 selects getMyLikeVideoPage and
     * videoDianzan. Other values load the second URL, and delete clicks do nothing.
     */
    private int type;
    /**
     * Id of the user whose videos are shown. It must be present in the arguments, because initView
     * calls equals on it.
     */
    private String otherId;
    private String url;

    private List<DataListBean> listBeans;
    UserVideoAdapter adapter;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Arguments are required here: type and otherId are read without a null check.
        type = getArguments().getInt("type");
        otherId = getArguments().getString("otherId");
        if (type == 0) {
            url = Url.getMyVideoPage;
        } else {
            url = Url.getMyLikeVideoPage;
        }
        listBeans = new ArrayList<>();
        adapter = new UserVideoAdapter(getContext(), listBeans);
        // The adapter is told whether the viewed profile belongs to the logged-in user, by
        // comparing otherId with the inherited userId.
        if (otherId.equals(userId)) {
            adapter.setIsSelf(true);
        } else {
            adapter.setIsSelf(false);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        adapter.setOnItemClickListener(new UserVideoAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The player receives a ResultBean wrapping the same listBeans instance, plus the
                // tapped position. The mode is 2 for type 0 and 3 otherwise.
                ResultBean resultBean = new ResultBean();
                resultBean.dataList = listBeans;
                if (type == 0) {
                    VideoPlayAct.start(getContext(), position, resultBean, 2);
                } else {
                    VideoPlayAct.start(getContext(), position, resultBean, 3);
                }
            }

            @Override
            public void OnDeleteClick(int position) {
                // Type 0 asks for confirmation before deleting; type 1 calls videoDianzan at once,
                // with no dialog.
                switch (type) {
                    case 0:
                        new NormalDialog(getContext(), "确定要删除该视频？", "取消", "确定", true)
                                .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                    @Override
                                    public void OnLeftClick() {

                                    }

                                    @Override
                                    public void OnRightClick() {
                                        deleteVideo(position);
                                    }
                                }).show();
                        break;
                    case 1:
                        videoDianzan(position);
                        break;
                }
            }
        });

        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();


    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("otherId", otherId);
        // pageNo is sent as a string built from the current page.
        params.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), url, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the same page is retried next time; page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When the server omits totalPage, the previous value is kept instead of passing
                // null to parseInt.
                if (resultBean.totalPage!= null)
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the loaded videos; later pages are appended.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // Only the empty-state view is toggled; the grid itself stays visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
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

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Deletes the video at position by its id and, on success, drops that row locally. The error
     * handler is empty, so the row stays if the call fails.
     */
    private void deleteVideo(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", listBeans.get(position).id);
        OkHttpHelper.getInstance().post_json(getContext(), Url.deleteVideo, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // position is the index captured when the button was tapped. notifyDataSetChanged
                // redraws the whole grid after the removal.
                listBeans.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * Posts the video id together with AppConsts.userId to Url.videoDianzan. On success it removes
     * the row, so the video leaves this list at once; errors leave the list unchanged.
     */
    private void videoDianzan(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", AppConsts.userId);
        params.put("id", listBeans.get(position).id);
        OkHttpHelper.getInstance().post_json(getContext(), Url.videoDianzan, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                listBeans.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }
}
