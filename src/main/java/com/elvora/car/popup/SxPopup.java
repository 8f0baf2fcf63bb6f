/*
 * Builds a full-width filter popup that starts two separate requests as soon as it is constructed.
 * One loads attribute groups for the given operatingTypeId into a vertical list drawn by
 * SxAdapter. The other loads the characteristic list into a three-column grid drawn by
 * PriceXxAdapter. This class and the adapters share the same bean lists, so confirm reads back
 * whatever isSelect flags the beans hold at that moment, then passes the chosen ids and the raw
 * price text to the listener; reset clears those flags. Showing dims the host activity to 0.7
 * alpha, and dismissing restores it.
 */
package com.elvora.car.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.adapter.PriceXxAdapter;
import com.elvora.car.adapter.SxAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class SxPopup extends PopupWindow implements View.OnClickListener {
    SxAdapter sxAdapter;
    Context context;
    RecyclerView rvPp;
    RecyclerView rvSx;
    /**
     * Attribute groups shared with sxAdapter; each carries an attributeScreenValueList whose
     * values have their own isSelect flag and attributeValueId.
     */
    List<DataListBean> listBeans;
    /**
     * Characteristic items shared with pPXxAdapter; only their isSelect and id are read here.
     */
    List<DataListBean> pPListBeans;
    List<String> characteristicsList;//品牌
    List<String> attributeValueList;//属性
    EditText etMinPrice;
    EditText etMaxPrice;
    PriceXxAdapter pPXxAdapter;
    TextView tvReset;
    TextView tvConfirm;
    private String operatingTypeId;//分类Id
    Activity activity;

    OnConfrimListener onConfrimListener;
    private String beginPrice;
    private String endPrice;

    public SxPopup(Context context, String operatingTypeId, OnConfrimListener onConfrimListener, Activity activity) {
        super(context);
        this.activity = activity;

        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_sx, null, false);
        setContentView(contentView);
        rvPp = contentView.findViewById(R.id.rvPp);
        rvSx = contentView.findViewById(R.id.rvSx);
        etMinPrice = contentView.findViewById(R.id.etMinPrice);
        etMaxPrice = contentView.findViewById(R.id.etMaxPrice);
        tvReset = contentView.findViewById(R.id.tvReset);
        tvConfirm = contentView.findViewById(R.id.tvConfirm);

        this.context = context;
        this.operatingTypeId = operatingTypeId;
        this.onConfrimListener = onConfrimListener;
        // Runs last because its requests read context and operatingTypeId, which are assigned just
        // above.
        initView();
    }

    private void initView() {
        characteristicsList = new ArrayList<>();
        attributeValueList = new ArrayList<>();

        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this::onClick);

        rvPp.setLayoutManager(new GridLayoutManager(context, 3));
        rvSx.setLayoutManager(new LinearLayoutManager(context));

        listBeans = new ArrayList<>();
        sxAdapter = new SxAdapter(context, listBeans);
        rvSx.setAdapter(sxAdapter);

        pPListBeans = new ArrayList<>();
        pPXxAdapter = new PriceXxAdapter(context, pPListBeans);
        // The click callback is empty, so nothing in this class changes pPListBeans flags on a
        // click.
        pPXxAdapter.setOnItemClickListener(new PriceXxAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

            }
        });
        rvPp.setAdapter(pPXxAdapter);

        // The two requests run independently; either may finish first, and a failure leaves its
        // list empty with no message.
        getList();
        selectCharacteristic();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);

        if (activity != null && !activity.isFinishing()) {
            Window dialogWindow = activity.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.alpha = 0.7f;
            dialogWindow.setAttributes(lp);
        }

    }

    @Override
    public void dismiss() {
        if (activity != null && !activity.isFinishing()) {
            Window dialogWindow = activity.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.alpha = 1f;
            dialogWindow.setAttributes(lp);
        }
        super.dismiss();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("operatingTypeId", operatingTypeId);
        OkHttpHelper.getInstance().get(context, Url.selectAttributeKey, params, new SpotsCallBack<ResultDataListBean>(context) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                // Appends rather than replaces; each instance calls getList only once from
                // initView, so the list is filled once.
                if (resultBean.data != null) {
                    listBeans.addAll(resultBean.data);
                    sxAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void selectCharacteristic() {
        Map<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get(context, Url.selectCharacteristic, params, new SpotsCallBack<ResultDataListBean>(context) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    pPListBeans.addAll(resultBean.data);
                    pPXxAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Clears every flag on groups, their values and characteristic items, then refreshes both
     * lists; the typed price text is left as it is.
     */
    private void reset() {
        for (int i = 0; i < listBeans.size(); i++) {
            listBeans.get(i).isSelect = false;
            for (int j = 0; j < listBeans.get(i).attributeScreenValueList.size(); j++) {
                listBeans.get(i).attributeScreenValueList.get(j).isSelect = false;
            }
        }
        sxAdapter.notifyDataSetChanged();
        for (int i = 0; i < pPListBeans.size(); i++) {
            pPListBeans.get(i).isSelect = false;
        }
        pPXxAdapter.notifyDataSetChanged();
    }

    /**
     * Empties both result lists first so repeated confirms don't pile up ids. For example,
     * characteristic flags [true, false, true] give the ids of items 0 and 2, and a group with
     * values 1 and 3 selected adds those two attributeValueIds in order.
     */
    private void getSelectData() {
        characteristicsList.clear();
        for (int i = 0; i < pPListBeans.size(); i++) {
            if (pPListBeans.get(i).isSelect) {
                characteristicsList.add(pPListBeans.get(i).id);
            }
        }

        attributeValueList.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            // Group-level isSelect is cleared here as a side effect; only the value-level flags
            // decide what is collected.
            listBeans.get(i).isSelect = false;
            for (int j = 0; j < listBeans.get(i).attributeScreenValueList.size(); j++) {
                if (listBeans.get(i).attributeScreenValueList.get(j).isSelect) {
                    attributeValueList.add(listBeans.get(i).attributeScreenValueList.get(j).attributeValueId);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                getSelectData();
                // Prices go through as raw text, so an empty field arrives as an empty string; the
                // two lists are the same instances that are cleared and refilled on the next
                // confirm.
                onConfrimListener.OnConfirmClickListener(attributeValueList, characteristicsList,etMinPrice.getText().toString(),etMaxPrice.getText().toString());
                dismiss();
                break;
            case R.id.tvReset:
                reset();
                break;
        }
    }

    /**
     * Arguments arrive as attribute value ids, then characteristic ids, then the min and max price
     * text.
     */
    public interface OnConfrimListener {
        void OnConfirmClickListener(List<String> selectAttributeValueId, List<String> selectCharacteristicId, String min, String max);
    }
}
