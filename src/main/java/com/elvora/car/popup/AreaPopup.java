/*
 * Drop-down list of the districts of one city. The constructor parses the address.json asset with
 * Gson into provinces, walks province, then city, then area, and collects the area names of every
 * city whose name equals the given city. Tapping a row passes the city and that area name to the
 * listener and dismisses the popup. Showing it dims the host Activity's window to alpha 0.7, and
 * dismissing it restores alpha 1 before closing.
 */
package com.elvora.car.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elvora.car.R;
import com.elvora.car.model.AddressBean;
import com.elvora.car.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区：当前城市下的区县（assets/address.json）
 */
public class AreaPopup extends PopupWindow {
    ListView lvArea;
    Activity activity;
    OnConfrimListener onConfrimListener;
    private String city;
    /**
     * Area names in the order they appear in the JSON; the list stays empty when no city matches,
     * and the popup then shows no rows.
     */
    private List<String> areas;

    public AreaPopup(Activity activity, String city, OnConfrimListener onConfrimListener) {
        super(activity);
        this.activity = activity;
        this.city = city;
        this.onConfrimListener = onConfrimListener;
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_area, null, false);
        lvArea = contentView.findViewById(R.id.lvArea);
        areas = new ArrayList<>();
        // The whole asset is read and parsed on each construction, so creating the popup
        // repeatedly repeats that work.
        List<AddressBean> provinces = new Gson().fromJson(StringUtils.getJson(activity, "address.json"),
                new TypeToken<List<AddressBean>>() {
                }.getType());
        for (AddressBean province : provinces) {
            for (AddressBean.CityBean cityBean : province.getChild()) {
                // The match is exact String equality on the city name. A city with a null child
                // list is skipped, and if two cities share the name, both sets of areas are
                // appended.
                if (cityBean.getName().equals(city) && cityBean.getChild() != null) {
                    for (AddressBean.CityBean.AreaBean area : cityBean.getChild()) {
                        areas.add(area.getName());
                    }
                }
            }
        }
        // ArrayAdapter's three-argument constructor needs the row layout's root to be a TextView;
        // rows show each String in the list.
        lvArea.setAdapter(new ArrayAdapter<>(activity, R.layout.tv_sku_goods, areas));
        // The adapter is backed by the same areas list, so the clicked position indexes it
        // directly.
        lvArea.setOnItemClickListener((parent, view, position, id) -> {
            // Reports the constructor's city argument together with the picked area.
            onConfrimListener.OnConfirmClickListener(this.city, areas.get(position));
            dismiss();
        });
        setContentView(contentView);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Dims after the popup is shown. showAtLocation does not pass through this override, so a
        // popup opened that way would not dim the Activity.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Skips the window change once the Activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            Window dialogWindow = activity.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.alpha = 0.7f;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        // Row taps reach this method through the dismiss call above, so a selection also restores
        // the Activity's alpha before the popup closes.
        if (activity != null && !activity.isFinishing()) {
            Window dialogWindow = activity.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.alpha = 1f;
            dialogWindow.setAttributes(lp);
        }
        super.dismiss();
    }

    public interface OnConfrimListener {
        void OnConfirmClickListener(String city, String area);
    }
}
