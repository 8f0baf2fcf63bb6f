/*
 * Lets the user type a detailed address inside the already located province, city and district,
 * then publishes it as an AddressEvent and closes the screen. On confirm, the platform Geocoder is
 * asked for the coordinates of the city plus the typed text. A hit replaces the located lng and
 * lat, while no geocoder, an empty result or an IOException keeps them. province, city, district,
 * lng, lat, mContext, rootView and act are inherited fields.
 */
package com.elvora.car.ui.fragment.map;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.event.AddressEvent;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地址: 在当前城市里填详细地址, 能解析出坐标就用解析的, 否则用定位到的坐标
 */
public class SelectAddressFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvSure)
    TextView tvSure;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "选择地址";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_address, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Null parts become empty strings, so the label never shows "null". For example, parts
        // "A", null and "C" give "AC".
        tvCity.setText((province == null ? "" : province) + (city == null ? "" : city) + (district == null ? "" : district));
        tvSure.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                String address = etAddress.getText().toString();
                // Blank input stops here with a toast, so no event is posted and the screen stays
                // open.
                if (StringUtil.isEmpty(address)) {
                    ToastUtil.show("请输入详细地址");
                    return;
                }
                // The located coordinates are the defaults, so the event still carries a position
                // when geocoding finds nothing.
                String lon = lng, la = lat;
                if (Geocoder.isPresent()) {
                    try {
                        // Asks for at most one match for the city name followed by the typed
                        // address.
                        List<Address> list = new Geocoder(mContext, Locale.CHINA).getFromLocationName((city == null ? "" : city) + address, 1);
                        if (list != null && !list.isEmpty()) {
                            lon = String.valueOf(list.get(0).getLongitude());
                            la = String.valueOf(list.get(0).getLatitude());
                        }
                    } catch (IOException e) {
                        // A lookup failure is only logged, and the located coordinates remain in
                        // use.
                        e.printStackTrace();
                    }
                }
                // The typed address is passed as both of the first two arguments.
                EventBus.getDefault().post(new AddressEvent(address, address, lon, la, province, city, district));
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after the superclass tears down the view. This relies on
        // onCreateView having set unbinder.
        unbinder.unbind();
    }
}
