// Stand-in for zaaach's CityPicker (com.zaaach.citypicker, not served here): the options of the city dialog
// (CityPickerDialogFragment), shown in the activity's fragment manager.
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public class CityPicker {

    private static final String TAG = "CityPicker";

    private final FragmentActivity mActivity;
    private boolean mEnableAnim;
    private LocatedCity mLocation;
    private List<HotCity> mHotCities;
    private OnPickListener mOnPickListener;

    private CityPicker(FragmentActivity activity) {
        mActivity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        mEnableAnim = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        mLocation = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        mHotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.set(mEnableAnim, mLocation, mHotCities, mOnPickListener);
        // A dialog already shown under the same tag is left in place. The library's show removes
        // that earlier dialog first and adds the transaction to the back stack.
        dialog.show(mActivity.getSupportFragmentManager(), TAG);
    }

    /** Hands the located city to the dialog on screen; 132 is success, any other state a failure. */
    public void locateComplete(LocatedCity location, int state) {
        Fragment dialog = mActivity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (dialog instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) dialog).locationChanged(location, state);
        }
    }
}
