/*
 * Shows the user's friends in a list, lets the user toggle which are selected, and on confirm acts
 * according to the "type" argument. initView reads the arguments, wires the adapter and click
 * handlers, then requests friends; the response fills the shared list that both the adapter and
 * the confirm handler read. Type 1 posts a DoDtEvent, sends the data item as JSON to each selected
 * friend and records a share. Type 2 sends it as a user message, and any other type posts the
 * selection as a SelectFriendEvent, after which the hosting activity is finished.
 */
package com.elvora.car.ui.fragment.dt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.bean.BaseBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.event.DoDtEvent;
import com.elvora.car.event.SelectFriendEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.rong.RongUtil;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dt.adapter.SelectFriendAdapter;
import com.elvora.car.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

//选择好友
public class SelectFriendFra extends TitleFragment {


    @BindView(R.id.etKeywords)
    EditText etKeywords;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "选择联系人";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fra_select_friend, container, false);
        // Binding has to happen before initView, which uses rv and tvConfirm.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    SelectFriendAdapter adapter;
    List<DataListBean> list;
    List<DataListBean> selectList;
    DataListBean dataListBean;
    /**
     * Read from the arguments with a default of 0, so a missing value falls to the
     * SelectFriendEvent branch on confirm.
     */
    int type;
    private String id;
    private void initView() {

        // Expects an arguments bundle; "data" is only read on confirm, for types 1 and 2.
        type=getArguments().getInt("type",0);
        dataListBean=(DataListBean) getArguments().getSerializable("data");
        id=getArguments().getString("id");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        list=new ArrayList<>();
        selectList=new ArrayList<>();
        adapter=new SelectFriendAdapter(mContext,list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectFriendAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

                // The selection flag lives on the bean itself, so the list holds the selection
                // state and the adapter redraws from it.
                list.get(position).isSelect=!list.get(position).isSelect;
                adapter.notifyDataSetChanged();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gathers the flagged items in display order.
                for (int i=0;i<list.size();i++){

                    if (list.get(i).isSelect)selectList.add(list.get(i));
                }
                if (type==1){

                    // Uses dataListBean.id, so type 1 needs a "data" argument.
                    EventBus.getDefault().post(new DoDtEvent(dataListBean.id,1));

                    for (int i=0;i<selectList.size();i++){

                        // The same item is serialized to JSON again for each selected friend.
                        RongUtil.sendCustomDtMessage(selectList.get(i).userId,new Gson().toJson(dataListBean));
                    }
                    // The share request is fired without waiting for its result, and the toast
                    // shows right away.
                    share();

                    ToastUtil.show("分享成功");

                }else if (type==2){

                    for (int i=0;i<selectList.size();i++){

                        RongUtil.sendCustomUserMessage(selectList.get(i).userId,new Gson().toJson(dataListBean));
                    }

                    ToastUtil.show("分享成功");
                }
                else {
                    EventBus.getDefault().post(new SelectFriendEvent(selectList));
                }
                act.finishSelf();
            }
        });

        getFriendList();
    }

    //请求好友列表
    private void getFriendList(){

        Map<String ,String > params=new HashMap<>();
        // With an id the query is {id, selectType=1}; without one it is just {selectType=2}.
        if (id!=null){

            params.put("id",id);
            params.put("selectType","1");
        }else {
            params.put("selectType","2");
        }
        mOkHttpHelper.get(mContext, Url.friendList, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {

                // Results are appended, not replaced, and a null data field leaves the list as it
                // was.
                if (resultBean.data!=null){

                    list.addAll(resultBean.data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //分享
    private void share() {
        // Only the shared item's id is sent.
        Map<String, String> map = new HashMap<>();
        map.put("id", dataListBean.id);
        // Uses the shared OkHttpHelper instance with a plain callback, so no progress dialog
        // appears, and every callback is empty, so the outcome is not checked.
        OkHttpHelper.getInstance().get(getContext(), Url.saveShare, map, new BaseCallback<BaseBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseBean resultBean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

        });
    }
}
