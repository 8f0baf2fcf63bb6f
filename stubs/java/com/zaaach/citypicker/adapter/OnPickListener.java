// Stand-in for zaaach's CityPicker (com.zaaach.citypicker, not served here): the picker's answers; onLocate asks
// the app to locate again, which it hands back through CityPicker.locateComplete.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
