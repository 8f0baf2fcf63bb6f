/*
 * Search-history screen: persisted past search terms are loaded into a list that backs a flow
 * layout of tappable chips. Submitting a term from the text box adds it to that list if new, saves
 * the whole list back to shared storage and opens the product search for that term and the store
 * id passed in the intent. Tapping a chip searches again, the delete button wipes the history, and
 * the list is reloaded from storage whenever the activity restarts.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.selmeria.library.base.BaseActivity;
import com.selmeria.library.utils.SPUtil;
import com.elvora.car.R;
import com.elvora.car.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class Search2Activity extends BaseActivity {
    @BindView(R.id.tvSearch)
    EditText mTvSearch;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.fl)
    FlowLayout mFl;
    /**
     * The adapter is built over this exact list instance, so later updates change its contents in
     * place rather than assigning a new list.
     */
    private List<String> Searchlist;
    private SPUtil config;
    private FlowLayoutAdapter<String> flowLayoutAdapter;
    /**
     * Stays "" only when the intent has no extras; if extras exist without a "storeId" key,
     * Bundle.getString yields null here.
     */
    private String storeId="";



    @Override
    public void initViews(Bundle savedInstanceState) {
        config = SPUtil.getInstance(this);

        final Bundle extras = getIntent().getExtras();
        if (extras != null){
            storeId = extras.getString("storeId");
        }
        // Null when nothing has been saved yet, hence the empty-list fallback below.
        Searchlist = (List<String>) config.getObjectFromShare(Constants.Searchlist);
        if (Searchlist == null){
            Searchlist = new ArrayList<>();
        }

        flowLayoutAdapter = new FlowLayoutAdapter<String>(Searchlist) {
            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, String data) {
                viewHolder.setText(R.id.tv, data);
            }

            @Override
            public void onItemClick(int position, String data, View view) {
                // Re-runs a saved term without touching the history.
                SearchProductActivity.actionStart(Search2Activity.this,data,storeId);
            }

            @Override
            public int getItemLayoutID(int position, String data) {
                return R.layout.item_tv;
            }
        };
        mFl.setAdapter(flowLayoutAdapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from storage so the chips match what is persisted after returning to this
        // screen.
        refreshList();
    }

    private void refreshList() {
        List<String> saved = (List<String>) config.getObjectFromShare(Constants.Searchlist);
        // Copying before clear() keeps the data intact even if the stored object were the same
        // list instance as Searchlist.
        List<String> copy = saved == null ? new ArrayList<String>() : new ArrayList<>(saved);
        Searchlist.clear();
        Searchlist.addAll(copy);
        flowLayoutAdapter.notifyDataSetChanged();
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_search2;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.toolbar_left_iv, R.id.toolbar_right_tv,R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_iv:
                finish();
                break;
            case R.id.toolbar_right_tv:
                // Blank or whitespace-only input is rejected, but the untrimmed text is what gets
                // stored and searched, so "abc " and "abc" become two history entries.
                if (!TextUtils.isEmpty(mTvSearch.getText().toString().trim())) {
                    if (!Searchlist.contains(mTvSearch.getText().toString())) {
                        Searchlist.add(mTvSearch.getText().toString());
                        config.saveObjectToShare(Constants.Searchlist, Searchlist);
                        flowLayoutAdapter.notifyDataSetChanged();
                    }
                    // The search opens whether or not the term was already in the history.
                    SearchProductActivity.actionStart(this, mTvSearch.getText().toString(), storeId);
                } else {
                    toast("请输入要查询的内容");
                }
                break;
            case R.id.delete:
                Searchlist.clear();
                config.remove(Constants.Searchlist);
                // With the key removed, the reload yields an empty list and notifies the adapter,
                // which clears the chips.
                refreshList();
                break;
        }
    }
}
