/*
 * Bottom-anchored dialog fragment that looks up the logistics contact for an order and lets the
 * user call them. The view is created from an "orderId" argument, which is sent to the logistics
 * endpoint. A successful reply fills the name and a masked phone number and keeps the full number.
 * Tapping the call button hands that number to an optional listener and closes the dialog.
 */
package com.elvora.car.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.PhoneAndPwdUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class WuLiuInfoDialogFra extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvTell)
    TextView tvTell;
    View frView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar must be removed before any content is set, so it is done first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_wuliu, null);
        unbinder = ButterKnife.bind(this, frView);
        // Arguments must be set and hold "orderId", or getArguments() returns null and this
        // throws.
        orderId = getArguments().getString("orderId");
        tvTell.setOnClickListener(this::onClick);
        // The request is sent each time the view is created, so recreating the view fetches again.
        getOrderTracesByJson();
        return frView;
    }

    Unbinder unbinder;
    Window window;
    private String orderId;
    TellListener tellListener;

    /**
     * Returns this so the listener can be set while the fragment is being built.
     */
    public WuLiuInfoDialogFra setTellListener(TellListener tellListener) {
        this.tellListener = tellListener;
        return this;
    }

    public void getOrderTracesByJson() {

        Map<String, String> params = new HashMap();
        params.put("orderId", orderId);
        OkHttpHelper.getInstance().get(getContext(), Url.selectLogistics, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                tvName.setText(result.data.contactsName);
                phone = result.data.contactsMobile;
                // Only the displayed number is masked; the full number is what the call button
                // passes on.
                tvPhone.setText(PhoneAndPwdUtil.hintMiddle(result.data.contactsMobile));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window settings go here rather than in onCreateView because they are reapplied on every
        // resume, after the dialog's window exists.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Full screen width with bottom gravity makes the dialog span the bottom edge.
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface TellListener {
        public void onTell(String phone);
    }

    /**
     * Set only by a successful response; null until then.
     */
    private String phone;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvTell:

                // The listener is optional, but the dialog is dismissed either way.
                if (tellListener != null) {
                    tellListener.onTell(phone);
                }
                dismiss();
                break;

        }
    }
}
