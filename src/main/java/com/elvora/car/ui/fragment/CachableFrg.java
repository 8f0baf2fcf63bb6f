/*
 * Base fragment for pages that keep one view across view recreation: onCreate loads shared helpers
 * and stored user and location values into public fields, onCreateView inflates and binds the
 * layout only the first time and afterwards returns the same view detached from its old parent,
 * and onDestroy unregisters this fragment from every event type. Subclasses give the layout id
 * through rootLayout() and set up views in initView, which runs once per fragment instance.
 */
package com.elvora.car.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elvora.car.GlobalBeans;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.utils.SharePrefUtil;

/**
 * 标签页和翻页中的界面, 视图只创建一次
 */
public abstract class CachableFrg extends Fragment implements EventCenter.EventListener {

    /**
     * Set in onCreate, so subclasses may use these fields from initView on, since initView runs
     * from onCreateView, after onCreate.
     */
    public OkHttpHelper mOkHttpHelper;
    public EventCenter eventCenter;
    public String userId;
    /**
     * Read in onCreate; lat and lng fall back to fixed default strings when nothing is stored, the
     * other location fields to null.
     */
    public String lat, lng;
    public String province, city, area;

    /**
     * Cached inflated view reused on every onCreateView; it shares its name with the abstract
     * rootLayout() that supplies the layout id.
     */
    private View rootLayout;

    protected abstract int rootLayout();

    protected abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the global beans from the application when they are not there yet, before the
        // event center is read from them.
        if (GlobalBeans.getSelf() == null) {
            GlobalBeans.initForMainUI(getActivity().getApplication());
        }
        eventCenter = GlobalBeans.getSelf().getEventCenter();
        mOkHttpHelper = OkHttpHelper.getInstance();
        // null when no "uid" value has been stored.
        userId = SharePrefUtil.getString(getContext(), "uid", null);
        lat = SharePrefUtil.getString(getContext(), "lat", "34.754452");
        lng = SharePrefUtil.getString(getContext(), "lng", "113.649561");
        province = SharePrefUtil.getString(getContext(), "province", null);
        city = SharePrefUtil.getString(getContext(), "city", null);
        area = SharePrefUtil.getString(getContext(), "area", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootLayout == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            rootLayout = inflater.inflate(rootLayout(), container, false);
            ButterKnife.bind(this, rootLayout);
            // Runs only on the first inflate, so setup in initView is not repeated when the cached
            // view is reused.
            initView();
        } else if (rootLayout.getParent() != null) {
            ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
        }
        return rootLayout;
    }

    /**
     * Empty default so subclasses override only when they handle events.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent e) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from each EventType because this base class does not record which types a
        // subclass registered for.
        for (EventCenter.EventType type : EventCenter.EventType.values()) {
            eventCenter.unregistEvent(this, type);
        }
    }
}
