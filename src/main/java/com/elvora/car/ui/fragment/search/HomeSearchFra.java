/*
 * Runs a search screen where keywords come from a text box or from tapped entries of a saved
 * history shown as a flow of chips. Each new keyword is added to searchList and written back
 * through SPUtil under Constants.Searchlist, so the history lasts between visits. The first search
 * hides the history, shows flResult and adds a result fragment there: a store search when no
 * storeId was passed, otherwise a goods search within that store. The showResult flag then sends
 * later keywords as a SearchEvent through EventBus to that fragment instead of adding another one.
 */
package com.elvora.car.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.selmeria.library.utils.SPUtil;
import com.elvora.car.R;
import com.elvora.car.event.SearchEvent;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.shop.ShopGoodsSearchResultFra;
import com.elvora.car.utils.Constants;
import com.elvora.car.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索: 搜索框和本机保存的搜索历史, 搜索后下方显示结果
 * (带 storeId 时搜该门店的商品, 否则搜门店)
 */
public class HomeSearchFra extends TitleFragment implements View.OnClickListener {
    /**
     * These views are looked up by hand in initView, which must run after rootView is inflated.
     */
    EditText etSearch;
    LinearLayout llHistory;
    FlowLayout flHistory;
    View flResult;

    private SPUtil config;
    /**
     * The same list object backs the history chips, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<String> searchList;
    private FlowLayoutAdapter<String> historyAdapter;
    private String storeId;
    /**
     * False until the first result fragment is added to flResult, and true for the rest of this
     * fragment's life.
     */
    private boolean showResult;

    @Override
    public String getTitleName() {
        return "搜索";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_home_search, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        act.hindNaviBar();
        // The fragment must be created with arguments, because getArguments() is used without a
        // null check; a missing storeId key leaves storeId null and selects the store search.
        storeId = getArguments().getString("storeId");
        etSearch = rootView.findViewById(R.id.et_search);
        llHistory = rootView.findViewById(R.id.llHistory);
        flHistory = rootView.findViewById(R.id.flHistory);
        flResult = rootView.findViewById(R.id.flResult);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        rootView.findViewById(R.id.tv_search).setOnClickListener(this);
        rootView.findViewById(R.id.ivDelete).setOnClickListener(this);

        config = SPUtil.getInstance(mContext);
        // Reads whatever object is stored under the key and casts it unchecked; when nothing is
        // stored the result is null and an empty list is used.
        searchList = (List<String>) config.getObjectFromShare(Constants.Searchlist);
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        historyAdapter = new FlowLayoutAdapter<String>(searchList) {
            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, String data) {
                viewHolder.setText(R.id.tv, data);
            }

            @Override
            public void onItemClick(int position, String data, View view) {
                etSearch.setText(data);
                search(data);
            }

            @Override
            public int getItemLayoutID(int position, String data) {
                return R.layout.item_tv;
            }
        };
        flHistory.setAdapter(historyAdapter);
    }

    private void search(String keyWord) {
        // Keywords are kept once, oldest first: with history [a, b], searching "c" saves [a, b, c]
        // while searching "a" leaves it unchanged and does not move it.
        if (!searchList.contains(keyWord)) {
            searchList.add(keyWord);
            config.saveObjectToShare(Constants.Searchlist, searchList);
            historyAdapter.notifyDataSetChanged();
        }
        llHistory.setVisibility(View.GONE);
        flResult.setVisibility(View.VISIBLE);
        // Once a result fragment exists, only the new keyword is sent on, so flResult never holds
        // more than one result fragment.
        if (showResult) {
            EventBus.getDefault().post(new SearchEvent(keyWord));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        bundle.putString("storeId", storeId);
        // storeId is put in the bundle even when null, so the result fragment receives the key
        // either way.
        Fragment fragment = storeId == null ? new ShopSearchResultFra() : new ShopGoodsSearchResultFra();
        fragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().add(R.id.flResult, fragment).commit();
        showResult = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                act.finishSelf();
                break;
            case R.id.tv_search:
                // Text that is empty after trimming shows a prompt and stops; otherwise the
                // trimmed text is what gets searched and saved, so "  tire " is stored as "tire".
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtil.show("请输入关键字");
                    return;
                }
                search(etSearch.getText().toString().trim());
                break;
            case R.id.ivDelete:
                // Clearing the list in place empties the chips through the shared adapter, and
                // removing the stored key means the next visit starts with a new empty list.
                searchList.clear();
                config.remove(Constants.Searchlist);
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }
}
