/*
 * Shows a two-level car-type picker. On creation it requests the first-level list from Api.service
 * and converts each entry's name to pinyin on an io thread. The sorted entries go into
 * contactList, which backs a sticky-header list with a letter index beside it. Tapping an entry
 * requests the second-level list for that entry's id and shows it in the ll_2 panel under the
 * entry's cover and name. Tapping the half-transparent top view hides that panel again.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseFragment;
import com.elvora.car.R;
import com.elvora.car.adapter.Car1Adapter;
import com.elvora.car.adapter.Car3Adapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.CarType1ListModel;
import com.elvora.car.model.CarType2ListModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.cn.CNPinyin;
import com.elvora.car.utils.cn.CNPinyinFactory;
import com.elvora.car.widget.CharIndexView;
import com.elvora.car.widget.stickyheader.StickyHeaderDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseFragment2 extends BaseFragment {
    @BindView(R.id.v_top_empty)
    View mVTopEmpty;
    @BindView(R.id.rv_goods_details_parameter)
    RecyclerView mRvGoodsDetailsParameter;
    @BindView(R.id.iv_goods_share_icon)
    ImageView mIvGoodsShareIcon;
    @BindView(R.id.tv_goods_share_name)
    TextView mTvGoodsShareName;
    @BindView(R.id.rv_goods_details_parameter2)
    RecyclerView mRvGoodsDetailsParameter2;
    Unbinder unbinder, unbinder1;
    @BindView(R.id.iv_main)
    CharIndexView iv_main;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.type)
    TextView itemType;
    /**
     * Read from the "type" argument that newInstance puts in the bundle.
     */
    private int type;
    private List<CarType2ListModel.DataListBean> mCarType2ListModel;
    /**
     * Holds the latest second-level list and is replaced on each successful getCarType2List
     * response.
     */
    private List<CarType2ListModel.DataListBean> mCarType2ListModel2;


    /**
     * Backing list of Car1Adapter, shared by reference. The click handler and the letter-index
     * listener both index into it by adapter position, so it must stay in the adapter's order.
     */
    private ArrayList<CNPinyin<CarType1ListModel.DataListBean>> contactList;

    private Car1Adapter mAdapter;


    private  List<CarType1ListModel.DataListBean> leftList = new ArrayList<>();

    /**
     * The value goes into the arguments bundle rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static ChooseFragment2 newInstance(int type){
        ChooseFragment2 chooseFragment=new ChooseFragment2();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        chooseFragment.setArguments(bundle);
        return chooseFragment;
    }
    @Override
    protected int setContentView() {
        return R.layout.gragment_choose_car2;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is non-null only when the fragment was built through newInstance.
        // Otherwise this line throws.
        type = getArguments().getInt("type");
        mVTopEmpty.setAlpha(0.5f);
        contactList = new ArrayList<>();
        // The adapter keeps this list instance. Rows appear through addAll plus
        // notifyDataSetChanged, so reassigning contactList would leave the adapter showing the old
        // list.
        mAdapter = new Car1Adapter(getActivity(), contactList);
        mCarType2ListModel = new ArrayList<>();
        mCarType2ListModel2 = new ArrayList<>();

        mAdapter.setOnItemClickListener(new Car1Adapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position refers to contactList, whose order matches the adapter's rows.
                CarType1ListModel.DataListBean data = contactList.get(position).data;
                getCarType2List(data.getId(),data.getName(),data.getCover());
            }
        });
        getCarType1List();
    }




    /**
     * The form field "json" carries {"cmd":"getCarType1List"}. Tagging with this fragment groups
     * the request under that tag in OkGo.
     */
    private void getCarType1List() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getCarType1List");
        String json = new Gson().toJson(params);
        PostRequest<CarType1ListModel> post = OkGo.<CarType1ListModel>post(Api.service).tag(this);
        post.params("json", json, new boolean[0]);
        post.execute(new DialogCallback<CarType1ListModel>(getActivity()) {
            @Override
            public void onSuccess(final Response<CarType1ListModel> response) {
                // The layout manager, adapter and header decoration are attached only once the
                // first-level request succeeds.
                final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                mRvGoodsDetailsParameter.setLayoutManager(manager);


                mRvGoodsDetailsParameter.setAdapter(mAdapter);
                mRvGoodsDetailsParameter.addItemDecoration(new StickyHeaderDecoration(mAdapter));
                iv_main.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
                    @Override
                    public void onCharIndexSelected(String currentIndex) {

                    }

                    @Override
                    public void onCharIndexChanged(char currentChar) {
                        // The list is sorted, so the first match is the start of that letter's
                        // group. With first letters A, A, B, C, choosing B scrolls position 2 to
                        // the top at offset 0. A letter with no entries leaves the list where it
                        // is.
                        for (int i = 0; i < contactList.size(); i++) {
                            if (contactList.get(i).getFirstChar() == currentChar) {
                                manager.scrollToPositionWithOffset(i, 0);
                                return;
                            }
                        }
                    }
                });
                getPinyinList(response.body().getDataList());
            }
        });

    }

    /**
     * Only the id goes to the server. The name and cover are captured from the tapped entry to
     * fill the panel header.
     */
    private void getCarType2List(String id, final String name, final String cover) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getCarType2List");
        params.put("id", id);
        String json = new Gson().toJson(params);
        PostRequest<CarType2ListModel> post = OkGo.<CarType2ListModel>post(Api.service).tag(this);
        post.params("json", json, new boolean[0]);
        post.execute(new DialogCallback<CarType2ListModel>(getActivity()) {
            @Override
            public void onSuccess(final Response<CarType2ListModel> response) {
                mCarType2ListModel2=response.body().getDataList();
                // The header is updated before the empty check, so it changes even when the
                // second-level list is empty.
                GlideUtils.load(getContext(),cover,mIvGoodsShareIcon);
                mTvGoodsShareName.setText(name);
                new ArrayList<>();
                // On a null or empty list, ll_2 keeps whatever visibility it already had.
                if(mCarType2ListModel2==null||mCarType2ListModel2.isEmpty())return;

                ll_2.setVisibility(View.VISIBLE);
                // The panel's label takes the name of the first second-level entry.
                itemType.setText(mCarType2ListModel2.get(0).getName());
                final LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
                mRvGoodsDetailsParameter2.setLayoutManager(manager2);
               // Each response gets a new adapter, which replaces the previous list's adapter.
               Car3Adapter mAdapter2 = new Car3Adapter(getActivity(), mCarType2ListModel2);

                // Turns off nested scrolling for this inner list, so it does not take part in
                // nested scrolling with its parent.
                mRvGoodsDetailsParameter2.setNestedScrollingEnabled(false);
                mRvGoodsDetailsParameter2.setAdapter(mAdapter2);

            }
        });

    }

    private void getPinyinList(final List<CarType1ListModel.DataListBean> mData) {
        // Keeps a separate copy of the raw first-level entries alongside the pinyin-wrapped ones.
        leftList.clear();
        leftList.addAll(mData);

        // 处理汉字转拼音是个耗时的事，我们借助RxJava放在子线程中处理
        subscription = Observable.create(new Observable.OnSubscribe<List<CNPinyin<CarType1ListModel.DataListBean>>>() {
            @Override
            public void call(Subscriber<? super List<CNPinyin<CarType1ListModel.DataListBean>>> subscriber) {
                // Skips the conversion when the subscriber has already unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    // 获取拼音列表
                    ArrayList<CNPinyin<CarType1ListModel.DataListBean>> list = CNPinyinFactory.createCNPinyinList(mData);
                    // 对拼音列表排序
                    Collections.sort(list);
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()) // 在子线程中进行Pinyin的转换工作
                .observeOn(AndroidSchedulers.mainThread()) // onNext回调接口在主线程中执行
                .subscribe(new Subscriber<List<CNPinyin<CarType1ListModel.DataListBean>>>() {
                    @Override
                    public void onNext(List<CNPinyin<CarType1ListModel.DataListBean>> cnPinyins) {
                        // Runs on the main thread because of observeOn, so touching the adapter's
                        // list here is allowed.
                        contactList.addAll(cnPinyins);
                        // 更新adapter
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Conversion errors are ignored, so the list stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    /**
     * Handle returned by subscribe for the pinyin conversion.
     */
    private Subscription subscription;


    @OnClick({R.id.v_top_empty, R.id.topclick})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks on topclick are consumed with no action.
            case R.id.topclick:
                break;
            case R.id.v_top_empty:
                // The panel reappears only when a later second-level response is non-empty.
                ll_2.setVisibility(View.GONE);
                break;

        }
    }

}
