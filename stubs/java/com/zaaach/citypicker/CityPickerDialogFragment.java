// Stand-in for zaaach's CityPicker dialog (com.zaaach.citypicker, not served here): the located city and the hot
// cities in a list, with a search box filtering them by name or province; a tap hands the city to onPick, leaving
// answers onCancel; with no located city it asks the app to locate (onLocate) and waits for locateComplete.
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {

    private static final int LOCATING = 0;
    private static final int SUCCESS = 132;
    private static final int FAILURE = 1;
    private static final Object LOCATE_ROW = new Object();

    private boolean mEnableAnim;
    private LocatedCity mLocatedCity;
    private int mLocateState;
    private List<HotCity> mHotCities = new ArrayList<>();
    private OnPickListener mListener;
    private final List<Object> mRows = new ArrayList<>();
    private String mKeyword = "";
    private BaseAdapter mAdapter;

    void set(boolean enableAnim, LocatedCity locatedCity, List<HotCity> hotCities, OnPickListener listener) {
        mEnableAnim = enableAnim;
        mLocatedCity = locatedCity;
        mLocateState = locatedCity == null ? LOCATING : SUCCESS;
        if (hotCities != null) mHotCities = hotCities;
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
        if (savedInstanceState == null && mLocateState == LOCATING && mListener != null) mListener.onLocate();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mEnableAnim && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding / 2, padding, padding / 2);
        EditText search = new EditText(getContext());
        search.setHint("输入城市名查询");
        search.setSingleLine();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mKeyword = s.toString().trim();
                refresh();
            }
        });
        bar.addView(search, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setPadding(padding, padding, 0, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });
        bar.addView(cancel);

        ListView list = new ListView(getContext());
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mRows.size();
            }

            @Override
            public Object getItem(int position) {
                return mRows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean isEnabled(int position) {
                return !(mRows.get(position) instanceof String);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Object row = mRows.get(position);
                TextView text = new TextView(parent.getContext());
                text.setPadding(padding, padding, padding, padding);
                if (row instanceof String) {
                    text.setText((String) row);
                    text.setTextColor(Color.GRAY);
                    text.setBackgroundColor(Color.parseColor("#FFF4F4F4"));
                } else if (row == LOCATE_ROW) {
                    text.setText(mLocateState == SUCCESS ? mLocatedCity.getName()
                            : mLocateState == LOCATING ? "正在定位…" : "定位失败，点击重新定位");
                } else {
                    text.setText(((City) row).getName());
                }
                return text;
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = mRows.get(position);
                if (row == LOCATE_ROW && mLocateState != SUCCESS) {
                    if (mLocateState == FAILURE && mListener != null) {
                        mLocateState = LOCATING;
                        refresh();
                        mListener.onLocate();
                    }
                    return;
                }
                dismiss();
                if (mListener != null) mListener.onPick(position, row == LOCATE_ROW ? mLocatedCity : (City) row);
            }
        });

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        refresh();
        return root;
    }

    /**
     * Only the located city and the hot cities are listed and searched, and the keyword is matched
     * against name or province. The library's picker lists every city from its database under a
     * letter index and matches the keyword against name or pinyin.
     */
    private void refresh() {
        mRows.clear();
        if (mKeyword.isEmpty()) {
            mRows.add("当前定位城市");
            mRows.add(LOCATE_ROW);
            mRows.add("热门城市");
            mRows.addAll(mHotCities);
        } else {
            List<City> cities = new ArrayList<>();
            if (mLocateState == SUCCESS) cities.add(mLocatedCity);
            cities.addAll(mHotCities);
            for (City city : cities) {
                if (contains(city.getName()) || contains(city.getProvince())) mRows.add(city);
            }
            if (mRows.isEmpty()) mRows.add("抱歉，暂未找到相关城市");
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    private boolean contains(String text) {
        return text != null && text.contains(mKeyword);
    }

    void locationChanged(LocatedCity location, int state) {
        if (state == SUCCESS && location != null) {
            mLocatedCity = location;
            mLocateState = SUCCESS;
        } else {
            mLocateState = FAILURE;
        }
        refresh();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) mListener.onCancel();
    }
}
