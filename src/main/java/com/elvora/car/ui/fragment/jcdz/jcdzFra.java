/*
 * Drives a step-by-step picker for a custom order, built from five steps that each pair a
 * first-level grid (type1_adapter) with a second-level grid (type2_adapter) whose entries the
 * server returns for the chosen first-level id. gettype1 fetches a step's first-level list by step
 * number; for steps 2 to 5 it also preselects an item and chains into gettype2, which fills that
 * step's second-level grid. Picking a second-level item asks getnoselectView for the first step
 * still missing a choice, and showOnlyStep reveals that step and reloads its first-level list. The
 * ten adapters' selections are the only order state; tvPush checks them and passes their names and
 * prices to jcdz2_Fra in a Bundle.
 */
package com.elvora.car.ui.fragment.jcdz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.typeBean;
import com.elvora.car.bean.myBean.typeBean2;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.jcdz.adapter.type1_adapter;
import com.elvora.car.ui.fragment.jcdz.adapter.type2_adapter;
import com.elvora.car.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class jcdzFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    /**
     * text1 to text6 show the current choices: text1 and text2 for step one's two levels, and
     * text3 to text6 for steps 2 to 5 as "parent/child". text11 to text66 and tvPush are the
     * clickable headers and the submit button handled in onClick.
     */
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;
    @BindView(R.id.text22)
    TextView text22;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.myrecycle3)
    RecyclerView myrecycle3;
    @BindView(R.id.text33)
    TextView text33;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.myrecycle4)
    RecyclerView myrecycle4;
    @BindView(R.id.text44)
    TextView text44;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.myrecycle5)
    RecyclerView myrecycle5;
    @BindView(R.id.text55)
    TextView text55;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text66)
    TextView text66;
    @BindView(R.id.myrecycle6)
    RecyclerView myrecycle6;
    @BindView(R.id.tvPush)
    TextView tvPush;

    @BindView(R.id.myrecycle7)
    RecyclerView myrecycle7;

    @BindView(R.id.myrecycle8)
    RecyclerView myrecycle8;

    @BindView(R.id.myrecycle9)
    RecyclerView myrecycle9;

    @BindView(R.id.myrecycle10)
    RecyclerView myrecycle10;

    /**
     * Panels that showOnlyStep toggles for steps 2 to 5; getnoselectView maps mAdapter2/22 to
     * line1, mAdapter3/33 to line2, mAdapter4/44 to line3 and mAdapter5/55 to line4.
     */
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.line4)
    LinearLayout line4;

    /**
     * Each type1_adapter holds a step's first-level list, and the type2_adapter declared after it
     * holds the entries fetched for that list's selection; their getSelect() values are what
     * tvPush submits.
     */
    type1_adapter mAdapter1; //工艺
    type2_adapter mAdapter11;
    type1_adapter mAdapter2; //皮革
    type2_adapter mAdapter22;
    type1_adapter mAdapter3; //海绵
    type2_adapter mAdapter33;
    type1_adapter mAdapter4; //XPE
    type2_adapter mAdapter44;
    type1_adapter mAdapter5; //底布
    type2_adapter mAdapter55;

    @Override
    public String getTitleName() {
        return "360软包脚垫卷材定制";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be inflated and bound before initView, which dereferences every bound field.
        rootView = inflater.inflate(R.layout.layout_jcdz, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // All ten lists use three-column grids.
        myrecycle1.setLayoutManager(new GridLayoutManager(mContext,3));
        myrecycle2.setLayoutManager(new GridLayoutManager(mContext,3));
        myrecycle3.setLayoutManager(new GridLayoutManager(mContext,3));
        myrecycle4.setLayoutManager(new GridLayoutManager(mContext,3));
        myrecycle5.setLayoutManager(new GridLayoutManager(mContext,3));
        myrecycle6.setLayoutManager(new GridLayoutManager(mContext,3));
        myrecycle7.setLayoutManager(new GridLayoutManager(mContext,3));
        myrecycle8.setLayoutManager(new GridLayoutManager(mContext,3));
        myrecycle9.setLayoutManager(new GridLayoutManager(mContext,3));
        myrecycle10.setLayoutManager(new GridLayoutManager(mContext,3));

        // These listeners refer to adapters such as mAdapter11 that are assigned further down;
        // that works only because the callbacks fire on user selection after initView has
        // finished. Choosing a step-one item drops the old second-level choice and reloads that
        // list, and gettype2 case 1 then switches the view to myrecycle2.
        mAdapter1 = new type1_adapter(null, new type1_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean item) {
                mAdapter11.setSelect(null);
                gettype2(1,item.getId());
                text1.setText(item.getName());
            }
        });
        // For steps 2 to 5, picking a first-level item shows its name alone and clears and redraws
        // the second-level selection, so the label and the state both stay at parent level until a
        // child is chosen.
        mAdapter2=new type1_adapter(null, new type1_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean item) {

                gettype2(2,item.getId());
                text3.setText(item.getName());
                mAdapter22.setSelect(null);
                mAdapter22.notifyDataSetChanged();
            }
        });
        mAdapter3=new type1_adapter(null, new type1_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean item) {
                gettype2(3,item.getId());
                text4.setText(item.getName());
                mAdapter33.setSelect(null);
                mAdapter33.notifyDataSetChanged();
            }
        });
        mAdapter4=new type1_adapter(null, new type1_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean item) {
                gettype2(4,item.getId());
                text5.setText(item.getName());
                mAdapter44.setSelect(null);
                mAdapter44.notifyDataSetChanged();
            }
        });
        mAdapter5=new type1_adapter(null, new type1_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean item) {
                gettype2(5,item.getId());
                text6.setText(item.getName());
                mAdapter55.setSelect(null);
                mAdapter55.notifyDataSetChanged();
            }
        });
        // After a second-level pick, the view jumps to the first incomplete step; when every step
        // is complete vs is null and the current view stays. text2 is set either way.
        mAdapter11=new type2_adapter(null, new type2_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean2 item) {
                View vs= getnoselectView();
                if(vs!=null) showOnlyStep(vs);
                text2.setText(item.getName());
            }
        });
        mAdapter22=new type2_adapter(null, new type2_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean2 item) {
                View vs= getnoselectView();
                if(vs!=null) showOnlyStep(vs);
                // Relies on mAdapter2 holding a selection; for example, parent "A" and child "B"
                // display as "A/B".
                text3.setText(mAdapter2.getSelect().getName()+"/"+item.getName());
            }
        });
        mAdapter33=new type2_adapter(null, new type2_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean2 item) {
                View vs= getnoselectView();
                if(vs!=null) showOnlyStep(vs);
                text4.setText(mAdapter3.getSelect().getName()+"/"+item.getName());
            }
        });
        mAdapter44=new type2_adapter(null, new type2_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean2 item) {
                View vs= getnoselectView();
                if(vs!=null) showOnlyStep(vs);
                text5.setText(mAdapter4.getSelect().getName()+"/"+item.getName());
            }
        });
        mAdapter55=new type2_adapter(null, new type2_adapter.onSelectListener() {
            @Override
            public void onSelect(typeBean2 item) {
                View vs= getnoselectView();
                if(vs!=null) showOnlyStep(vs);
                text6.setText(mAdapter5.getSelect().getName()+"/"+item.getName());
            }
        });
        text11.setOnClickListener(this);
        text22.setOnClickListener(this);
        text33.setOnClickListener(this);
        text44.setOnClickListener(this);
        text55.setOnClickListener(this);
        text66.setOnClickListener(this);
        tvPush.setOnClickListener(this);
        myrecycle1.setAdapter(mAdapter1);
        myrecycle2.setAdapter(mAdapter11);
        myrecycle3.setAdapter(mAdapter2);
        myrecycle4.setAdapter(mAdapter22);
        myrecycle5.setAdapter(mAdapter3);
        myrecycle6.setAdapter(mAdapter33);
        myrecycle7.setAdapter(mAdapter4);
        myrecycle8.setAdapter(mAdapter44);
        myrecycle9.setAdapter(mAdapter5);
        myrecycle10.setAdapter(mAdapter55);

        // Only step one is fetched at start; steps 2 to 5 load when showOnlyStep reveals their
        // panels.
        gettype1(1);
    }
    /**
     * Walks the steps in order and returns the view for the first one lacking a choice, or null
     * when all are set. Example: with both step-one levels chosen and mAdapter2 set but mAdapter22
     * not, it returns line1. Step 4 counts here even though tvPush does not require it.
     */
    private View getnoselectView(){
        if(mAdapter1.getSelect()==null)
            return myrecycle1;
        if(mAdapter11.getSelect()==null)
            return myrecycle2;
        if(mAdapter2.getSelect()==null||mAdapter22.getSelect()==null)
            return line1;
        if(mAdapter3.getSelect()==null||mAdapter33.getSelect()==null)
            return line2;
        if(mAdapter4.getSelect()==null||mAdapter44.getSelect()==null)
            return line3;
        if(mAdapter5.getSelect()==null||mAdapter55.getSelect()==null)
            return line4;
        return null;
    }
    /**
     * type is the step number 1 to 5 and is sent as a string; any other value still makes the
     * request but the switch ignores the response.
     */
    private void gettype1(final int type){

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type",type+"");
        OkHttpHelper.getInstance().post_json(getContext(), Url1.jcdz_type1, params, new SpotsCallBack<ResultBean1<typeBean>>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean1<typeBean> resultBean) {
                // Step one only replaces its list, with no preselection, so the user must pick
                // explicitly.
                switch (type){
                    case 1:
                        mAdapter1.setNewData(resultBean.getDataList());
                        break;
                    case 2:
                        mAdapter2.setNewData(resultBean.getDataList());
                        // An empty list leaves the second-level grid as it was. An existing
                        // selection is kept, so reopening a step reloads the children of the
                        // earlier choice; otherwise the first item is chosen. Either way the text
                        // label is not updated here.
                        if(resultBean.getDataList().size()>0){
                            if(mAdapter2.getSelect()==null) {
                                mAdapter2.setSelect(resultBean.getDataList().get(0));
                                mAdapter2.notifyDataSetChanged();
                            }
                            gettype2(2,mAdapter2.getSelect().getId());
                        }
                        break;

                    case 3:
                        mAdapter3.setNewData(resultBean.getDataList());
                        if(resultBean.getDataList().size()>0) {
                            if(mAdapter3.getSelect()==null) {
                                mAdapter3.setSelect(resultBean.getDataList().get(0));
                                mAdapter3.notifyDataSetChanged();
                            }
                            gettype2(3,mAdapter3.getSelect().getId());
                        }
                        break;
                    case 4:
                        mAdapter4.setNewData(resultBean.getDataList());
                        if(resultBean.getDataList().size()>0) {
                            if(mAdapter4.getSelect()==null) {
                                mAdapter4.setSelect(resultBean.getDataList().get(0));
                                mAdapter4.notifyDataSetChanged();
                            }
                            gettype2(4,mAdapter4.getSelect().getId());
                        }
                        break;
                    case 5:
                        mAdapter5.setNewData(resultBean.getDataList());
                        if(resultBean.getDataList().size()>0) {
                            if(mAdapter5.getSelect()==null) {
                                mAdapter5.setSelect(resultBean.getDataList().get(0));
                                mAdapter5.notifyDataSetChanged();
                            }
                            gettype2(5,mAdapter5.getSelect().getId());
                        }
                        break;
                }

            }

            // Failures are ignored: the lists keep their previous contents and nothing retries.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    /**
     * type0 routes the response to the second-level adapter of steps 1 to 5; id is the chosen
     * first-level item's id.
     */
    private void gettype2(final int type0, String id ){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id",id);
        OkHttpHelper.getInstance().post_json(getContext(), Url1.jcdz_type2, params, new SpotsCallBack<ResultBean1<typeBean2>>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean1<typeBean2> resultBean) {
                switch (type0){
                    case 1:
                        mAdapter11.setNewData(resultBean.getDataList());
                        // Only step one changes the visible view after loading; steps 2 to 5 fill
                        // their grid without touching visibility.
                        showOnlyStep(myrecycle2);
                        break;
                    case 2:
                        mAdapter22.setNewData(resultBean.getDataList());
                        break;
                    case 3:
                        mAdapter33.setNewData(resultBean.getDataList());
                        break;
                    case 4:
                        mAdapter44.setNewData(resultBean.getDataList());
                        break;
                    case 5:
                        mAdapter55.setNewData(resultBean.getDataList());
                        break;
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Hides the two step-one grids and all four panels, then shows vs, so of those six views only
     * vs stays visible. Revealing myrecycle1 or a panel refetches its first-level list, and for
     * panels that chains into gettype2, so every reveal costs one or two requests. myrecycle2 gets
     * no reload because its data comes from gettype2.
     */
    private void showOnlyStep(View vs){
        myrecycle1.setVisibility(View.GONE);
        myrecycle2.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        vs.setVisibility(View.VISIBLE);
        if(myrecycle1==vs)
            gettype1(1);
        else
        if(line1==vs)
            gettype1(2);
        else
        if(line2==vs)
            gettype1(3);
        else
        if(line3==vs)
            gettype1(4);
        else
        if(line4==vs)
            gettype1(5);
    }
    @Override
    public void onClick(View v) {
        // text33 to text66 open the panels for steps 2 to 5 respectively.
        switch(v.getId()){
            case R.id.text11:
                showOnlyStep(myrecycle1);
                break;
            case R.id.text22:
                // Step one's second level can only be reopened after a first-level choice; the
                // reload then shows myrecycle2 when it succeeds.
                if(mAdapter1.getSelect()==null){
                    ToastUtil.show("请先选择工艺");
                }else
                    gettype2(1,mAdapter1.getSelect().getId());
                break;
            case R.id.text33:
                showOnlyStep(line1);
                break;
            case R.id.text44:
                showOnlyStep(line2);
                break;
            case R.id.text55:
                showOnlyStep(line3);
                break;
            case R.id.text66:
                showOnlyStep(line4);
                break;
            // Validation runs in step order and stops at the first gap with a toast; steps 1, 2, 3
            // and 5 are mandatory, while mAdapter4/mAdapter44 are not checked.
            case R.id.tvPush:
                HashMap<String, Object> mp=new HashMap<>();

                if(mAdapter1.getSelect()==null){
                    ToastUtil.show("请选择工艺");
                    return;
                }
                if(mAdapter11.getSelect()==null){
                    ToastUtil.show("请选择花形");
                    return;
                }
                if(mAdapter2.getSelect()==null){
                    ToastUtil.show("请选择皮革厚度");
                    return;
                }
                if(mAdapter22.getSelect()==null){
                    ToastUtil.show("请选择皮革品种");
                    return;
                }
                if(mAdapter3.getSelect()==null){
                    ToastUtil.show("请选择海绵厚度");
                    return;
                }
                if(mAdapter33.getSelect()==null){
                    ToastUtil.show("请选择海绵品种");
                    return;
                }
                if(mAdapter5.getSelect()==null){
                    ToastUtil.show("请选择底布类别");
                    return;
                }
                if(mAdapter55.getSelect()==null){
                    ToastUtil.show("请选择底布品种");
                    return;
                }

                // Names go in for both levels, but prices are read only from the second-level
                // items.
                mp.put("gongyi",mAdapter1.getSelect().getName());
                mp.put("huaxing",mAdapter11.getSelect().getName());
                mp.put("huaxingPrice",mAdapter11.getSelect().getPrice());

                // Here the two levels are joined with "|" (for example "A|B"), unlike the "/" used
                // in the on-screen labels.
                mp.put("pige",mAdapter2.getSelect().getName()+"|"+mAdapter22.getSelect().getName());
                mp.put("pigePrice",mAdapter22.getSelect().getPrice());

                mp.put("haimian",mAdapter3.getSelect().getName()+"|"+mAdapter33.getSelect().getName());
                mp.put("haimianPrice",mAdapter33.getSelect().getPrice());

                mp.put("dibu",mAdapter5.getSelect().getName()+"|"+mAdapter55.getSelect().getName());
                mp.put("dibuPrice",mAdapter55.getSelect().getPrice());
                // The optional step-4 entries are added only when its child is chosen, and they
                // read mAdapter4.getSelect() on the assumption that a parent choice exists.
                if(mAdapter44.getSelect()!=null) {
                    mp.put("xpe", mAdapter4.getSelect().getName() + "|" + mAdapter44.getSelect().getName());
                    mp.put("xpePrice",mAdapter44.getSelect().getPrice());
                }
                // The HashMap goes in as a Serializable under the key "map" for jcdz2_Fra to read.
                Bundle bundle=new Bundle();
                bundle.putSerializable("map",mp);
                ActivitySwitcher.startFragment(getActivity(), jcdz2_Fra.class,bundle);
                break;
        }
    }

}
