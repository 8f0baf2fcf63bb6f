/*
 * Runs a three-level car picker, with each level fetched from Api.service by an OkGo POST whose
 * form parameter "json" holds a small command map. The first level is wrapped in CNPinyin, sorted
 * off the main thread and shown in mRvGoodsDetailsParameter with a letter index. Picking an entry
 * loads the second level into mRvGoodsDetailsParameter2, and picking a model there loads the third
 * level into the same RecyclerView by swapping its adapter. Picking a third-level item posts a
 * SkuEvent on the default EventBus and finishes the activity. The header rows re_title1..re_title3
 * mark the current step, and tapping the first one reloads level one.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseFragment;
import com.elvora.car.R;
import com.elvora.car.adapter.Car1Adapter;
import com.elvora.car.adapter.Car2Adapter;
import com.elvora.car.eventbus.SkuEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.CarType1ListModel;
import com.elvora.car.model.CarType2ListModel;
import com.elvora.car.utils.cn.CNPinyin;
import com.elvora.car.utils.cn.CNPinyinFactory;
import com.elvora.car.widget.CharIndexView;
import com.elvora.car.widget.stickyheader.StickyHeaderDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseFragment extends BaseFragment {

    @BindView(R.id.iv_goods_details_dialog_close)
    ImageView               mIvGoodsDetailsDialogClose;
    @BindView(R.id.mrecyclerViews)
    RecyclerView            mRvGoodsDetailsParameter2;
    @BindView(R.id.rv_goods_details_parameter)
    RecyclerView            mRvGoodsDetailsParameter;
    @BindView(R.id.tv_goods_details_parameter_title)
    TextView                mTvGoodsDetailsParameterTitle;
    @BindView(R.id.tv_goods_details_parameter_complete)
    TextView                mTvGoodsDetailsParameterComplete;
    @BindView(R.id.v_top_empty)
    View                    mVTopEmpty;
    /**
     * Letter sidebar whose listener is installed each time level one loads. It is hidden once a
     * deeper level is shown, because it only searches contactList.
     */
    @BindView(R.id.iv_main)
    CharIndexView           iv_main;
    @BindView(R.id.re_title1)
    RelativeLayout          mReTitle1;
    @BindView(R.id.tv_top1)
    TextView                mTvTop1;
    @BindView(R.id.tv_top2)
    TextView                mTvTop2;
    @BindView(R.id.tv_top3)
    TextView                mTvTop3;
    @BindView(R.id.tv_bottom1)
    TextView                mTvBottom1;
    @BindView(R.id.tv_bottom2)
    TextView                mTvBottom2;
    @BindView(R.id.tv_bottom3)
    TextView                mTvBottom3;
    @BindView(R.id.re_title2)
    RelativeLayout          mReTitle2;
    @BindView(R.id.re_title3)
    RelativeLayout          mReTitle3;
    @BindView(R.id.rlTop)
    RelativeLayout          mRlTop;
    /**
     * Read from the arguments in initView. The value 1 hides the empty top area and the top bar.
     */
    private int       type;
    private List<CarType1ListModel.DataListBean> leftList = new ArrayList<>();
    /**
     * Sorted first-level entries, indexed by adapter position for both item clicks and letter
     * lookups. getPinyinList refills this list in place and then notifies mAdapter, which was
     * constructed with this same list.
     */
    private ArrayList<CNPinyin<CarType1ListModel.DataListBean>> contactList;
    /**
     * Second-level groups from the last getCarType2List success. It is null when the response
     * carried no list.
     */
    private List<CarType2ListModel.DataListBean> mCarType2ListModel;
    /**
     * Third-level items from the last getModelByCarModel success. It is null when the response
     * carried no list.
     */
    private List<CarType2ListModel.DataListBean> mCarType3ListModel;
    private Car1Adapter                             mAdapter;
    /**
     * Shows the third level, reusing the Car2Adapter type with the single-position
     * BaseQuickAdapter click listener.
     */
    private Car2Adapter mCar3Adapter;
    private String title;
    private Car2Adapter mCar2Adapter;

    /**
     * Stores position under "type", which initView reads back; for example, newInstance(1) hides
     * the top bar.
     */
    public static ChooseFragment newInstance(int position) {
        ChooseFragment fragment = new ChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int setContentView() {
        return R.layout.gragment_choose_car;
    }


    /**
     * Builds the first-level adapter over the still-empty contactList, wires its click to open
     * level two, then requests level one.
     */
    @Override
    protected void initView(View view) {
        // Expects the arguments set by newInstance; Bundle.getInt returns 0 if the key is missing,
        // which leaves the top bar shown.
        type = getArguments().getInt("type");
        if (type == 1) {
            mVTopEmpty.setVisibility(View.GONE);
            mRlTop.setVisibility(View.GONE);
        }
        mTvGoodsDetailsParameterTitle.setText("选择车型");
        contactList = new ArrayList<>();
        mAdapter = new Car1Adapter(getActivity(), contactList);
        mAdapter.setOnItemClickListener(new Car1Adapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the sorted contactList, so the bean taken here is the one drawn
                // at that row.
                CarType1ListModel.DataListBean data = contactList.get(position).data;
                mTvTop1.setText(data.getName());
                // Swaps the visible list before the request, so the second RecyclerView is shown
                // while getCarType2List runs.
                mRvGoodsDetailsParameter.setVisibility(View.GONE);
                mRvGoodsDetailsParameter2.setVisibility(View.VISIBLE);
                // Passes the name along so it can become the first part of the final event's
                // label.
                getCarType2List(data.getId(), data.getName());
            }
        });
        getCarType1List();
    }


    /**
     * The close button, the empty top area and the complete button all finish the activity without
     * posting a SkuEvent. Tapping the first header restores its highlight and reloads level one.
     */
    @OnClick({R.id.iv_goods_details_dialog_close, R.id.v_top_empty, R.id.re_title1, R.id.tv_goods_details_parameter_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_details_dialog_close:
            case R.id.v_top_empty:
                getActivity().finish();
                break;

            case R.id.re_title1:
                mTvTop1.setTextColor(ContextCompat.getColor(mContext, R.color.tab_select));
                mTvBottom1.setVisibility(View.VISIBLE);
                mTvTop2.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                mTvBottom2.setVisibility(View.GONE);
                // The reload's onSuccess switches the visible list back to the first RecyclerView.
                getCarType1List();
                break;
            case R.id.tv_goods_details_parameter_complete:
                getActivity().finish();
                break;

        }
    }

    /**
     * Sends {"cmd":"getCarType1List"} as the "json" form parameter, tagged with this fragment. The
     * response's data list goes to getPinyinList.
     */
    private void getCarType1List() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getCarType1List");
        final String toJson = new Gson().toJson(map);
        OkGo.<CarType1ListModel>post(Api.service)
                .tag(this)
                .params("json", toJson)
                .execute(new DialogCallback<CarType1ListModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<CarType1ListModel> response) {
                        // A new manager is made on every success and captured by the letter
                        // listener below, so letter scrolling acts on whichever manager the latest
                        // load installed.
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        mRvGoodsDetailsParameter.setVisibility(View.VISIBLE);
                        mRvGoodsDetailsParameter2.setVisibility(View.GONE);
                        mRvGoodsDetailsParameter.setLayoutManager(manager);
                        mRvGoodsDetailsParameter.setAdapter(mAdapter);
                        mRvGoodsDetailsParameter.addItemDecoration(new StickyHeaderDecoration(mAdapter));
                        iv_main.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
                            @Override
                            public void onCharIndexSelected(String index) {
                            }

                            @Override
                            public void onCharIndexChanged(char charIndex) {
                                // scroll to the first entry starting with the chosen letter
                                for (int i = 0; i < contactList.size(); i++) {
                                    if (contactList.get(i).getFirstChar() == charIndex) {
                                        manager.scrollToPositionWithOffset(i, 0);
                                        break;
                                    }
                                }
                            }
                        });
                        // contactList is filled asynchronously, so the list stays as it was until
                        // getPinyinList delivers on the main thread.
                        getPinyinList(response.body().getDataList());
                    }
                });
    }


    /**
     * id selects the first-level entry on the server. name is only carried through to
     * getModelByCarModel for the event label.
     */
    private void getCarType2List(String id, final String name) {

        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getCarType2List");
        map.put("id", id);
        final String toJson = new Gson().toJson(map);
        OkGo.<CarType2ListModel>post(Api.service)
                .tag(this)
                .params("json", toJson)
                .execute(new DialogCallback<CarType2ListModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<CarType2ListModel> response) {
                        mCarType2ListModel = response.body().getDataList();
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        mRvGoodsDetailsParameter2.setLayoutManager(manager);

                        // On a null list the method toasts and returns before touching the
                        // headers, so they keep their previous state.
                        if (mCarType2ListModel == null) {
                            toast("换个车型试试");
                            return;
                        }
                        // Marks step two as active and hides the letter index, which cannot search
                        // this level.
                        mTvBottom1.setVisibility(View.GONE);
                        mReTitle2.setVisibility(View.VISIBLE);
                        mTvTop2.setText("选择车型");
                        mTvTop2.setTextColor(ContextCompat.getColor(mContext, R.color.tab_select));
                        iv_main.setVisibility(View.GONE);

                        mCar2Adapter = new Car2Adapter(getActivity(), mCarType2ListModel);
                        mRvGoodsDetailsParameter2.setNestedScrollingEnabled(false);
                        mRvGoodsDetailsParameter2.setAdapter(mCar2Adapter);
                        mCar2Adapter.setOnItemClickListener(new Car2Adapter.onItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, int position2) {
                                mTvTop2.setText(mCar2Adapter.getData().get(position).getCarModelList().get(position2).getName());
                                mTvTop2.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                                // Forwards the first-level name, the chosen model's name and the
                                // model's id used for the next request.
                                getModelByCarModel(name, mCar2Adapter.getData().get(position).getCarModelList().get(position2).getName(), mCar2Adapter.getData().get(position).getCarModelList().get(position2).getId());
                            }
                        });

                    }
                });
    }


    /**
     * title is the first-level name, title1 the second-level model name, and id the model id sent
     * as "id". The response reuses CarType2ListModel and is shown with a new Car2Adapter.
     */
    private void getModelByCarModel(final String title, final String title1, final String id) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("cmd", "getModelByCarModel");
        final String toJson = new Gson().toJson(map);
        OkGo.<CarType2ListModel>post(Api.service)
                .tag(this)
                .params("json", toJson)
                .execute(new DialogCallback<CarType2ListModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<CarType2ListModel> response) {
                        mCarType3ListModel = response.body().getDataList();
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        mRvGoodsDetailsParameter2.setLayoutManager(manager);

                        ArrayList<String> strings = new ArrayList<>();
                        // Same null handling as level two: toast, return, and headers left
                        // unchanged.
                        if (mCarType3ListModel == null) {
                            toast("换个车型试试");
                            return;
                        }
                        // Hides both earlier underlines and shows the second and third headers,
                        // with the third highlighted as the current step.
                        mTvBottom1.setVisibility(View.GONE);
                        mTvBottom2.setVisibility(View.GONE);

                        mReTitle2.setVisibility(View.VISIBLE);
                        mReTitle3.setVisibility(View.VISIBLE);
                        mTvTop3.setText("选择款型");
                        mTvTop3.setTextColor(ContextCompat.getColor(mContext, R.color.tab_select));
                        iv_main.setVisibility(View.GONE);
                        mCar3Adapter = new Car2Adapter(getActivity(), mCarType3ListModel);
                        mRvGoodsDetailsParameter2.setNestedScrollingEnabled(false);
                        mRvGoodsDetailsParameter2.setAdapter(mCar3Adapter);
                        mCar3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                mTvTop3.setText(mCar3Adapter.getData().get(position).getName());
                                mTvTop3.setTextColor(ContextCompat.getColor(mContext, R.color.tab_select));
                                Logger.d("type2下规格"+title+"——"+title1+"——"+mCar3Adapter.getData().get(position).getName()+mCar3Adapter.getData().get(position).getId());
                                // The event's name joins the three choices with "——". For example,
                                // entries A, B and C give "A——B——C", and the skid is the chosen
                                // item's id. The activity is finished right after, so subscribers
                                // are the only receivers of the result.
                                EventBus.getDefault().post(new SkuEvent("type2下规格", title+"——"+title1+"——"+mCar3Adapter.getData().get(position).getName(),mCar3Adapter.getData().get(position).getId()));
                                getActivity().finish();
                            }
                        });

                    }
                });
    }


    /**
     * Keeps a copy of the raw data in leftList, then converts and sorts on an io thread and hands
     * the result to the main thread.
     */
    private void getPinyinList(final List<CarType1ListModel.DataListBean> mData) {
        leftList.clear();
        leftList.addAll(mData);

        Observable.create(new Observable.OnSubscribe<List<CNPinyin<CarType1ListModel.DataListBean>>>() {
            @Override
            public void call(Subscriber<? super List<CNPinyin<CarType1ListModel.DataListBean>>> subscriber) {
                // Skips the conversion if the subscriber has already unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    ArrayList<CNPinyin<CarType1ListModel.DataListBean>> list =
                            CNPinyinFactory.createCNPinyinList(mData);
                    // Collections.sort requires the CNPinyin elements to be Comparable. Their
                    // ordering decides which entry the letter index finds first.
                    Collections.sort(list);
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CNPinyin<CarType1ListModel.DataListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors from conversion or sorting are ignored here, so contactList keeps its
                    // previous contents.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final List<CNPinyin<CarType1ListModel.DataListBean>> pinyins) {
                        // Runs on the main thread, refilling the shared list in place before
                        // notifying mAdapter so the adapter and contactList agree on positions.
                        contactList.clear();
                        contactList.addAll(pinyins);
                        mAdapter.notifyDataSetChanged();
                    }
                });


    }

}
