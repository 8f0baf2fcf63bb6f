/*
 * Opinion and complaint form. Tapping the type row opens a popup listing two labels, and picking
 * one sets type, the row text and the content hint. On submit, content and phone are validated in
 * that order, and the fields are then sent as one JSON string to Api.service. On a successful
 * response, the server's note is toasted and the screen closes.
 */
package com.elvora.car.membercenter.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.RegexUtil;
import com.elvora.car.R;
import com.elvora.car.adapter.OffLinePpwAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.widget.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:意见投诉<br>
 */

public class SuggestionActivity extends BaseTooBarActivity {
    /**
     * Tapping this row opens the type popup, and the popup is anchored to this row.
     */
    @BindView(R.id.gongneng)
    LinearLayout gongneng;
    @BindView(R.id.xuqiu)
    TextView mXuqiu;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.phone)
    EditText mPhone;
    private SPUserUtils config;

    /**
     * Holds "1" or "2", and only the popup's item handler sets it, so it stays null until an entry
     * is picked.
     */
    private String type;
    /**
     * The item handler compares entries against the text "我的意见", so these labels and that literal
     * must stay identical.
     */
    private List<String> mList;
    /**
     * Rebuilt on every showPopup call and kept as a field so the item handler can dismiss it.
     */
    PopupWindow popWindow;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();

        mList = new ArrayList<>();
        mList.add("我的意见");
        mList.add("我要投诉");


    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initTooBar() {
        setTitle("意见投诉");
    }

    @OnClick({R.id.btn_login, R.id.gongneng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login://提交
                if (TextUtils.isEmpty(mContent.getText().toString())) {
                    toast("请输入内容！");
                    return;
                }
                // checkPone returns true on failure, so true means stop here; it has already shown
                // its own toast.
                if (checkPone()) {
                    return;
                }

                saveAdvise();
                break;
            case R.id.gongneng://弹出类型选择

                showPopup(gongneng);
                break;
        }
    }

    /**
     * Returns true when the phone field is empty or RegexUtil.isPhone rejects its text, and false
     * only when both checks pass.
     */
    private boolean checkPone() {
        if (TextUtils.isEmpty(mPhone.getText().toString())) {
            toast("手机号不能为空");
            return true;
        }
        if (!RegexUtil.isPhone(mPhone.getText().toString())) {
            toast("手机号格式不正确");
            return true;
        }
        return false;
    }

    /**
     * 提交意见投诉
     */
    private void saveAdvise() {

        // cmd, uid, type, content and phone go into one map and are serialized into a single
        // "json" form parameter.
        Map<String, String> params = new HashMap<>();
        params.put("uid", config.getUid());
        params.put("cmd", "saveAdvise");
        params.put("type", type);
        params.put("content", mContent.getText().toString());
        params.put("phone", mPhone.getText().toString());
        String json = new Gson().toJson(params);
        // tag(this) labels the request with this activity so OkGo can look it up by that tag.
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<BaseModel>() {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        BaseModel model = response.body();
                        // Shows whatever note the server returned and closes the screen; the
                        // result itself is not inspected.
                        toast(model.getResultNote());
                        finish();
                    }
                });
    }

    /**
     * dp与像素转换
     */
    public static int dip2px(Context context, float dpValue) {
        // For example, at density 2.0, 200dp gives 200*2+0.5 = 400.5, which truncates to 400; at
        // density 1.5, 3dp gives 4.5+0.5 = 5.0, which is 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 显示popWin
     */
    private void showPopup(View myView) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_offline_pop, null);
        // The popup is 200dp wide, as tall as its list, and focusable.
        popWindow = new PopupWindow(view, dip2px(this, 200), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        if (popWindow.isShowing()) {
            popWindow.dismiss();
        }
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        OffLinePpwAdapter mAdapter = new OffLinePpwAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                1, R.color.line_color));
        mRecyclerView.setAdapter(mAdapter);
        // The first label sets type "1"; any other entry sets "2". Both branches update the row
        // text and the content hint, then dismiss the popup.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.get(position).equals("我的意见")) {
                    type = "1";
                    mXuqiu.setText("我的意见");
                    mContent.setHint("请留下您宝贵的意见!");
                } else {
                    type = "2";
                    mXuqiu.setText("我要投诉");
                    mContent.setHint("请您说明投诉原因和商家名称及店铺信息!");
                }

                popWindow.dismiss();
            }
        });
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The x-offset equal to the anchor's width puts the popup's left edge at the anchor's
        // right edge, just below its bottom.
        popWindow.showAsDropDown(myView, myView.getWidth(), 0);

    }
}
