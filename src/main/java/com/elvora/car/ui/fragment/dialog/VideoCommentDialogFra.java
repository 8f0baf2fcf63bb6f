/*
 * Shows a video's comments in a bottom dialog, loading them page by page, and posts new comments
 * or replies. The video id comes from the "id" argument. getList fills the list that
 * CommentAdapter shares: page 1 replaces its contents and later pages add to them, and load-more
 * moves forward until totalPage. Tapping a comment stores its id in pinglunId, so the next
 * addVideoComment sends a reply, and hiding the keyboard clears it again. A successful post sends
 * a VideoDoEvent on EventBus and reloads from page 1.
 */
package com.elvora.car.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.event.VideoDoEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.video.adapter.CommentAdapter;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.KeyboardStateObserver;
import com.elvora.car.utils.KeyboardUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * One onClick handles the close icon and the send text, and initView wires both to it.
 */
public class VideoCommentDialogFra extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Root view that ButterKnife binds the annotated fields against; onCreateView returns it as
     * the dialog content.
     */
    View frView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is installed, which
        // is why it comes first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_comment_dialog, null);
        // Binding has to come before initView, because initView dereferences the bound views.
        unbinder = ButterKnife.bind(this, frView);
        initView();
        // id has to be read before initData, because initData ends with getList, which sends id as
        // a request parameter.
        id = getArguments().getString("id");
        page = 1;
        initData();

        return frView;
    }

    Unbinder unbinder;
    Window window;
    private void initView() {
        ivClose.setOnClickListener(this::onClick);
        tvComment.setOnClickListener(this::onClick);
        // Pull-to-refresh is disabled, so in normal use only onLoadMore fires; onRefresh still
        // resets to page 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With totalPage 3, page 3 only marks that there is no more data, while page 2
                // moves to 3 and fetches it.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action sends a comment; returning true consumes that action, and
                // other actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The check uses trimmed text, so whitespace-only input is refused, but the
                    // untrimmed text is what gets sent.
                    if (!StringUtil.isEmpty(etComment.getText().toString().trim())) {
                        addVideoComment(etComment.getText().toString());
                    } else {
                        ToastUtil.show("请输入评论内容！");
                    }
                    return true;
                }
                return false;
            }
        });


        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                    }

                    @Override
                    public void onKeyboardHide() {
                        // Clearing pinglunId when the keyboard hides makes the next post a
                        // top-level comment rather than a reply.
                        pinglunId = null;
                        etComment.setText("");
                        etComment.setHint("输入您的评论内容");
                    }
                });

    }

    CommentAdapter adapter;
    List<DataListBean> dataListBeans;

    private void initData() {
        xRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        dataListBeans = new ArrayList<>();
        adapter = new CommentAdapter(getContext(), dataListBeans);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Storing the tapped comment's id makes addVideoComment add it as pinglunId, and
                // the hint names the user being replied to.
                pinglunId = dataListBeans.get(position).id;
                tvComment.setText("回复");
                etComment.setHint("回复：" + dataListBeans.get(position).nickname);
                etComment.requestFocus();
                // The keyboard is opened only when it is not already showing, because focus alone
                // does not raise it.
                if (!KeyboardUtil.isSoftShowing(getActivity())) {
                    KeyboardUtil.showKeyboard(etComment);
                }
            }
        });
        getList();
    }

    /**
     * Pages are 1-based, and totalPage stays 1 until a response supplies a value, so load-more
     * stops at once before the first reply.
     */
    private int page = 1;
    private int totalPage = 1;
    private String id;
    private String pinglunId;

    private void getList() {
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("pageNo", page);
        OkHttpHelper.getInstance().post_json(getContext(), Url.getVideoPinglunPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // This undoes the increment from onLoadMore so a retry asks for the same page
                // again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A missing totalPage keeps the previous value, and a present one has to be a
                // numeric string for parseInt.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append to it: a 10-row first page plus
                // a 10-row second page gives 20 rows.
                if (page == 1) {
                    dataListBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    dataListBeans.addAll(resultBean.dataList);
                }
                // When there are no rows at all after the merge, the recycler is hidden; otherwise
                // it is shown again.
                if (dataListBeans.size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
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

    private void addVideoComment(String content) {
        Map<String, Object> params = new HashMap();
        // uid falls back to an empty string when none is stored in preferences.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("id", id);
        params.put("content", content);
        // pinglunId is sent only when a comment was tapped and the keyboard has not been hidden
        // since.
        if (!StringUtil.isEmpty(pinglunId)) {
            params.put("pinglunId", pinglunId);
        }
        OkHttpHelper.getInstance().post_json(getContext(), Url.videoPinglun, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Other subscribers learn that this video received a comment; the event carries
                // the video id and two fixed values.
                EventBus.getDefault().post(new VideoDoEvent(id, 1, 1));
                KeyboardUtil.hideKeyboard(etComment);
                etComment.setText("");
                etComment.clearFocus();
                // Reloading from page 1 replaces the list, so the new comment shows up in the
                // server's order.
                page = 1;
                getList();

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is styled here because getDialog().getWindow() is available by now; width is
        // set to the screen width and gravity to the bottom so the dialog sits as a bottom sheet.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvComment:
                // When isLogin is false, the button does nothing here and the text stays in the
                // field.
                if (!AppUtils.isLogin(getContext())) {
                    return;
                }
                if (!StringUtil.isEmpty(etComment.getText().toString().trim())) {
                    addVideoComment(etComment.getText().toString());
                } else {
                    ToastUtil.show("请输入评论内容！");
                }
                break;
        }
    }
}
