/*
 * Base screen for NaviActivity pages. onAttach records the host context, and onCreate then loads
 * the shared event center, the HTTP helper and the stored user and location values that subclasses
 * read when they build requests. Subclasses supply the title through getTitleName and may override
 * onEvent. onDestroy unregisters this fragment from every EventType value.
 */
package com.elvora.car.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elvora.car.GlobalBeans;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.utils.SharePrefUtil;

/**
 * 在 NaviActivity 中全屏显示的界面, 标题栏显示 getTitleName()
 */
public class TitleFragment extends Fragment implements EventCenter.EventListener {

    public Context mContext;
    public View rootView;
    /**
     * Stays null when the fragment is attached to a context that is not a NaviActivity. Subclasses
     * call setResult and finishSelf through it.
     */
    public NaviActivity act;
    public OkHttpHelper mOkHttpHelper;
    public EventCenter eventCenter;
    public String userId, userPhone;
    public String lat, lng;
    public String province, city, district;

    /**
     * Returns an empty title unless a subclass overrides it.
     */
    public String getTitleName() {
        return "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof NaviActivity) {
            act = (NaviActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GlobalBeans is set up here when it is missing, so the getEventCenter call below has an
        // instance to read from. This needs an attached activity.
        if (GlobalBeans.getSelf() == null) {
            GlobalBeans.initForMainUI(getActivity().getApplication());
        }
        eventCenter = GlobalBeans.getSelf().getEventCenter();
        mOkHttpHelper = OkHttpHelper.getInstance();
        // userId and userPhone stay null when nothing is stored under "uid" or "phone". Subclasses
        // send userId as the "uid" request parameter.
        userId = SharePrefUtil.getString(mContext, "uid", null);
        userPhone = SharePrefUtil.getString(mContext, "phone", null);
        // lat and lng fall back to fixed coordinate strings when no location is stored. province,
        // city and district have no fallback and may be null.
        lat = SharePrefUtil.getString(mContext, "lat", "34.754452");
        lng = SharePrefUtil.getString(mContext, "lng", "113.649561");
        province = SharePrefUtil.getString(mContext, "province", null);
        city = SharePrefUtil.getString(mContext, "city", null);
        district = SharePrefUtil.getString(mContext, "district", null);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every EventType is unregistered, not just the ones that were registered, so subclasses
        // need no cleanup of their own.
        for (EventCenter.EventType type : EventCenter.EventType.values()) {
            eventCenter.unregistEvent(this, type);
        }
    }
}
