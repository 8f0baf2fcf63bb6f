/*
 * Shows a full-width dropdown popup that fetches a list of characteristics from the server as soon
 * as it is built and shows each name as a selectable tag in a TagFlowLayout. Tag selection
 * callbacks keep selectIds in step with the tags, and the confirm button hands that list to the
 * caller's listener before closing. Reset rebuilds the tags unselected and empties the list. While
 * shown, the host activity's window is dimmed to 0.7 alpha, and dismiss restores it to 1.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.utils.ListUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class PpPopup extends PopupWindow implements View.OnClickListener {
    TagFlowLayout flowLayout;
    TextView tvReset;
    TextView tvConfirm;
    Context mContext;
    Activity activity;

    OnConfirmClikListener onConfirmClikListener;
    /**
     * Stays null until the request returns a non-empty list; tag position i maps to skus.get(i),
     * so it must stay aligned with guige.
     */
    private List<DataListBean> skus;

    List<String> guige;
    /**
     * Ids of the selected tags in the order they were picked; created once here and the same list
     * object is handed to the listener on every confirm.
     */
    List<String> selectIds;

    public PpPopup(Context context, OnConfirmClikListener onConfirmClikListener, Activity activity) {
        super(context);
        mContext = context;
        this.activity = activity;
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_pp, null, false);
        flowLayout = contentView.findViewById(R.id.flowLayout);
        tvReset = contentView.findViewById(R.id.tvReset);
        tvConfirm = contentView.findViewById(R.id.tvConfirm);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this::onClick);
        this.onConfirmClikListener = onConfirmClikListener;

        selectIds = new ArrayList<>();
        setContentView(contentView);
        // The request is asynchronous, so the layout stays empty until onSuccess runs; a confirm
        // before then passes an empty list.
        selectCharacteristic();
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Dims after the window is shown; if the activity is null or finishing the popup still
        // appears, just without dimming.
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
        // Puts the alpha back to 1, undoing the 0.7 set when shown, before the window itself
        // closes.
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

    private void selectCharacteristic() {
        Map<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get(mContext, Url.selectCharacteristic, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                // An empty or missing list leaves skus null and no tags; errors are ignored by the
                // empty onError.
                if (!ListUtil.isEmpty(resultBean.data)) {
                    skus = resultBean.data;
                    setSkuData();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Builds guige and a fresh adapter from skus, so a second call (as reset does) redraws every
     * tag unselected. Adapter position i is skus index i, which the selection callbacks use to
     * look up ids.
     */
    private void setSkuData() {
        guige = new ArrayList<>();
        for (int i = 0; i < skus.size(); i++) {
            guige.add(skus.get(i).characteristicName);
        }

        TagAdapter<String> tagAdapter = new TagAdapter<String>(guige) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_sku_goods, flowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Appends in pick order; tapping tag 0 and then tag 2 gives [id0, id2].
                selectIds.add(skus.get(position).id);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // indexOf returns an int, so remove(int) removes by position; only the first
                // matching id is removed.
                if (selectIds.contains(skus.get(position).id)) {
                    int index = selectIds.indexOf(skus.get(position).id);
                    selectIds.remove(index);
                }
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Returns true for every tag; selectIds changes only through onSelected and unSelected
        // above.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                if (onConfirmClikListener != null) {
                    // Passes the live list rather than a copy, so a later reset also empties any
                    // reference the listener kept.
                    onConfirmClikListener.onConfirmClick(selectIds);
                }
                dismiss();
                break;
            case R.id.tvReset:
                // tags exist only once the characteristic list has loaded
                if (skus != null) {
                    setSkuData();
                }
                // Cleared after rebuilding because the new adapter starts with nothing selected;
                // this runs even when skus is null.
                selectIds.clear();
                break;
        }
    }

    public interface OnConfirmClikListener {
        void onConfirmClick(List<String> selectIds);
    }
}
