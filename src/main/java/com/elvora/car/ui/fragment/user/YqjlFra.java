/*
 * Shows the invitation screen: a paged list of invite records loaded from Url.inviteList into a
 * RecyclerView, and a panel for the current user's inviter fetched from Url.userInviter.
 * onCreateView inflates the layout, binds views through ButterKnife and calls initView. initView
 * wires the radio tabs, the refresh and load-more listener, the row clicks and the confirm and
 * cancel buttons, then starts the first refresh and the inviter lookup. The page and totalPage
 * fields are shared between the refresh listener and getList: the listener picks the page to
 * request, and getList records the server's page count. Submitting an ID through bindInviter
 * re-runs userInviter so the panel can switch from the entry form to the inviter details.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.user.adapter.UserInviteAdapter;
import com.elvora.car.utils.PicassoUtil;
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

/*
 * 邀请记录
 * */
public class YqjlFra extends TitleFragment implements View.OnClickListener {

    /**
     * ButterKnife fills these view fields in onCreateView; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.etinviterId)
    EditText etinviterId;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.llAddInviter)
    LinearLayout llAddInviter;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.ivvip)
    ImageView ivvip;
    @BindView(R.id.tvinviterId)
    TextView tvinviterId;
    @BindView(R.id.tvcreateDate)
    TextView tvcreateDate;
    @BindView(R.id.llInviter)
    LinearLayout llInviter;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    /**
     * Handle returned by ButterKnife.bind; its unbind nulls every bound view field again.
     */
    Unbinder unbinder;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData) LinearLayout llNoData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;



    /**
     * listBeans is the same list instance the adapter was built with, so getList changes it in
     * place and then notifies the adapter rather than replacing it.
     */
    UserInviteAdapter adapter;
    List<DataListBean> listBeans;
    @BindView(R.id.flWyqd)
    FrameLayout flWyqd;
    @BindView(R.id.rbYqwd)
    RadioButton rbYqwd;
    @BindView(R.id.rbWyqd)
    RadioButton rbWyqd;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.flYqwd)
    FrameLayout flYqwd;

    /**
     * page is the page last requested; onRefresh resets it to 1, and onLoadMore advances it only
     * while it is below totalPage.
     */
    private int page = 1;//页数从1开始
    /**
     * totalPage starts at 1, so load-more stops at once until a response reports more pages;
     * getList overwrites it whenever resultBean.totalPage is non-empty.
     */
    private int totalPage  =1;

    @Override
    public String getTitleName() {
        return "\u9080\u8bf7\u5956\u52b1";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is assigned before binding because ButterKnife.bind looks up every view id
        // inside it.
        rootView = inflater.inflate(R.layout.fra_yqjl, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Switching tabs only toggles which of the two FrameLayouts is visible; no data is
        // reloaded.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbWyqd : //我邀请的
                        flYqwd.setVisibility(View.GONE);
                        flWyqd.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbYqwd : //邀请我的
                        flYqwd.setVisibility(View.VISIBLE);
                        flWyqd.setVisibility(View.GONE);
                        break;
                }
            }
        });
        listBeans =  new ArrayList<>();
        adapter = new UserInviteAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        // Example: a first response gives totalPage 3; two load-mores request pages 2 and 3, and a
        // third finds page >= totalPage and marks no more data without sending a request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(page >= totalPage){
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is advanced before the call, so getList sends the new value.
                page ++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getList clear the list before adding results, and clearing
                // the no-more-data flag re-enables load-more after an earlier end.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // autoRefresh triggers onRefresh, which loads page 1 as the first fill of the list.
        refreshLayout.autoRefresh();

        // The clicked row's inviterId is passed under the key "userId" to UserHomeAct.
        adapter.setOnItemClickListener(new UserInviteAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", listBeans.get(position).inviterId);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class, bundle);
            }
        });

        userInviter();
    }

    //获取邀请列表
    private void getList(){
        Map<String,Object> params = new HashMap<>();
        // pageNo is sent as a string, e.g. page 2 becomes "2".
        params.put("uid",userId);
        params.put("pageNo",page+"");
        mOkHttpHelper.post_json(getContext(), Url.inviteList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            // On failure or error only the refresh and load-more indicators are stopped; the list
            // and the page counter are left as they are.
            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // An empty totalPage keeps the previous count.
                if(!StringUtil.isEmpty(resultBean.totalPage)){
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1 the old rows are dropped, so a refresh replaces the list while later
                // pages append to it.
                if(page == 1){
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing, and the adapter is still notified with the rows
                // already held.
                if(resultBean.dataList!=null) listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
                // The empty placeholder shows only when no rows are held at all, e.g. a refresh
                // that returns nothing; an empty later page keeps the earlier rows visible.
                if(listBeans.size() ==0){
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    //获取邀请者详情
    private void userInviter(){
        Map<String,Object> params = new HashMap<>();
        params.put("uid",userId);
        mOkHttpHelper.post_json(getContext(), Url.userInviter, params, new SpotsCallBack<ResultBean>(mContext){
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // A non-empty inviterId means an inviter is already set: the entry form is hidden
                // and the details panel filled. Otherwise the form is shown so an ID can be
                // entered.
                if(!StringUtil.isEmpty(resultBean.inviterId)){
                    llAddInviter.setVisibility(View.GONE);
                    llInviter.setVisibility(View.VISIBLE);
                    //邀请者
                    PicassoUtil.setImag(mContext,resultBean.icon,ivIcon);
                    tvnickname.setText(resultBean.nickname);
                    tvinviterId.setText("ID\uff1a"+resultBean.inviterId);
                    tvcreateDate.setText("\u9080\u8bf7\u65f6\u95f4\uff1a"+resultBean.createDate);
                    // vip values "0", "1" and "2" each pick a badge drawable; any other value
                    // leaves ivvip as it was.
                    switch (resultBean.vip) {
                        case "0":
                            //普通用户
                            ivvip.setImageResource(R.drawable.ic_hy_pt);
                            break;
                        case "1":
                            //年费用户
                            ivvip.setImageResource(R.drawable.ic_hy_nian);
                            break;
                        case "2":
                            ivvip.setImageResource(R.drawable.ic_hy_yj);
                            break;
                    }
                }else{
                    llAddInviter.setVisibility(View.VISIBLE);
                    llInviter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //添加邀请者
    private void bindInviter(){

        // An empty input shows a toast and sends no request.
        if(TextUtils.isEmpty(etinviterId.getText())){
            ToastUtil.show("\u8bf7\u8f93\u5165\u597d\u53cbID");
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("uid",userId);
        params.put("inviterId",etinviterId.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.bindInviter, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Querying the inviter again after binding refreshes the panel from server data,
                // which shows the details view once an inviterId comes back.
                userInviter();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cancel only clears the input; confirm submits it through bindInviter.
        switch (v.getId()) {
            case R.id.tvCancel:
                //取消
                etinviterId.setText("");
                break;
            case R.id.tvConfirm:
               //确认
                bindInviter();
                break;
        }
    }
}
