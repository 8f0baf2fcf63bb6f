/*
 * Shows a search screen with a custom toolbar, a flow layout of fixed suggestions and a
 * three-column grid of past searches. The history is a string list stored through SPUtil under
 * Constants.Searchlist. The toolbar search action appends new text to that list and saves it. The
 * delete button removes the stored key. refreshList reloads the list from storage, both after a
 * delete and in onRestart. Tapping a suggestion only fills the search box, while tapping a history
 * entry or searching calls searchToNextView.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.DimenUtils;
import com.selmeria.library.utils.SPUtil;
import com.elvora.car.R;
import com.elvora.car.adapter.SearchAdapter;
import com.elvora.car.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseTooBarActivity {


    @BindView(R.id.viewlin)
    View viewlin;
    @BindView(R.id.fl)
    FlowLayout mFl;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.delete)
    TextView delete;
    /**
     * Not bound by SearchActivity_ViewBinding. It is found in initTooBar after the title layout
     * has been inflated into the toolbar.
     */
    EditText ed_search;

    /**
     * Holds the saved search history. It is replaced by a fresh list whenever storage returns
     * null.
     */
    List<String> Searchlist;
    List<String> Recommendlist;
    private SearchAdapter mSearchAdapter;
    private FlowLayoutAdapter<String> flowLayoutAdapter;
    SPUtil config;
    private View notDataView;

    @Override
    public void initTooBar() {
        Toolbar toolBar = getBaseToolBar();
        ViewGroup.LayoutParams layoutParams = toolBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is dp2px(40) plus the status-bar height. The top padding set on toobar_view
        // below equals the status-bar part, which leaves the dp2px(40) part for the title row.
        layoutParams.height = DimenUtils.dp2px(this, 40) + DimenUtils.getStatusBarHeight(this);
        toolBar.setLayoutParams(layoutParams);
        // The title layout is inflated into the toolbar first, so the findViewById lookups that
        // follow can find its views.
        getLayoutInflater().inflate(R.layout.activity_search_title, toolBar);
        ImageView leftImageView = (ImageView) findViewById(R.id.toolbar_left_iv);
        RelativeLayout left_view = (RelativeLayout) findViewById(R.id.left_view);
        TextView leftTextView = (TextView) findViewById(R.id.toolbar_left_tv);
        ed_search = (EditText) findViewById(R.id.ed_search);
        TextView rightTextView = (TextView) findViewById(R.id.toolbar_right_tv);
        RelativeLayout toobar_view = (RelativeLayout) findViewById(R.id.toobar_view);
        toobar_view.setPadding(0, DimenUtils.getStatusBarHeight(this), 0, 0);
        leftImageView.setBackgroundResource(R.drawable.back_white);
        leftTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("搜索");
        RelativeLayout right_view = (RelativeLayout) findViewById(R.id.right_view);
        left_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftAction();
            }
        });
        right_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text only shows a toast. Text not yet in the list is appended and the
                // whole list is saved, so searching "abc" twice stores one entry. Either way the
                // text then goes to searchToNextView.
                if (!TextUtils.isEmpty(ed_search.getText().toString())) {
                    if (!Searchlist.contains(ed_search.getText().toString())) {
                        Searchlist.add(ed_search.getText().toString());
                        config.saveObjectToShare(Constants.Searchlist, Searchlist);
                    }
                    searchToNextView(ed_search.getText().toString());
                } else {
                    toast("请输入要查询的内容");
                }
            }
        });
    }

    @OnClick(R.id.delete)
    public void onViewClicked() {
        // After the key is removed, refreshList reads null, switches to a new empty list and shows
        // notDataView.
        config.remove(Constants.Searchlist);
        refreshList();
    }

    private void searchToNextView(String content) {

        // The search text is only shown as a toast.
        toast(content);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view is inflated against the RecyclerView's parent but not attached, so the adapter
        // can take it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.item_empty_view, (ViewGroup) mRecycleview.getParent(), false);
        ImageView empty_img = (ImageView) notDataView.findViewById(R.id.empty_img);
        TextView empty_tip = (TextView) notDataView.findViewById(R.id.empty_tip);
        empty_img.setVisibility(View.GONE);

        empty_tip.setText("暂无搜索记录");
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        config = SPUtil.getInstance(this);
        // The result is null when nothing has been saved yet. The unchecked cast assumes that a
        // stored value is a List<String>.
        Searchlist = (List<String>) config.getObjectFromShare(Constants.Searchlist);
        Recommendlist = new ArrayList<>();
        Recommendlist.add("汽车脚垫");
        Recommendlist.add("汽车脚垫");
        Recommendlist.add("汽车脚垫");
        Recommendlist.add("汽车脚垫");
        flowLayoutAdapter = new FlowLayoutAdapter<String>(Recommendlist) {
            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, String data) {
                viewHolder.setText(R.id.tv, data);
            }

            @Override
            public void onItemClick(int position, String data, View view) {
                // A tap copies the suggestion into the box and puts the cursor after its last
                // character, for example at 4 for a four-character entry.
                ed_search.setText(Recommendlist.get(position));
                ed_search.setSelection(ed_search.getText().toString().length());
            }

            @Override
            public int getItemLayoutID(int position, String data) {
                return R.layout.item_tv;
            }
        };
        FlowLayout flowLayout = (FlowLayout) findViewById(R.id.fl);
        flowLayout.setAdapter(flowLayoutAdapter);
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(this, 3);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager1);
        // The adapter gets the list exactly as read, possibly null. The null branch below then
        // sets Searchlist to a new empty list, attaches the empty view and hides viewlin with
        // GONE.
        mSearchAdapter = new SearchAdapter(Searchlist);
        mRecycleview.setNestedScrollingEnabled(false);
        if (Searchlist == null) {
            Searchlist = new ArrayList<>();
            mSearchAdapter.setEmptyView(notDataView);
            viewlin.setVisibility(View.GONE);
        }
        mRecycleview.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in Searchlist, the list the activity currently holds.
                searchToNextView(Searchlist.get(position));
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // The history is reloaded from storage each time the activity comes back from the stopped
        // state.
        refreshList();
    }

    private void refreshList() {
        // A null read has the same effect as in initView, except that viewlin becomes INVISIBLE.
        // It therefore keeps its space instead of collapsing as GONE does.
        Searchlist = (List<String>) config.getObjectFromShare(Constants.Searchlist);
        if (Searchlist == null) {
            Searchlist = new ArrayList<>();
            mSearchAdapter.setEmptyView(notDataView);
            viewlin.setVisibility(View.INVISIBLE);
        }
        flowLayoutAdapter.notifyDataSetChanged();
        mSearchAdapter.notifyDataSetChanged();
        // The adapter's data is replaced with the list just read.
        mSearchAdapter.replaceData(Searchlist);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {

    }
}
