/*
 * Shows a centred appointment form for one product and store that collects a phone number, an SMS
 * code, a contact name and a date. Taps on the four interactive views all go to onClick, which
 * closes the form, picks a date, requests a code or submits, depending on the view. Picking a date
 * hides the dialog while the picker is open, then reshows it and stores the chosen day in
 * appointmentTime. Submitting checks the fields and posts them with the product and store ids, and
 * closes the dialog only after the server reports success.
 */
package com.elvora.car.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.utils.DateUtil;
import com.elvora.car.utils.KeyboardUtil;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.utils.TimerUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class YykcDialog extends Dialog implements View.OnClickListener{
    TextView tvSubmit;//确定

    OnConfirmListener onConfirmListener;

    ImageView ivClose;
    EditText etPhone;
    EditText etCode;
    EditText etName;
    TextView tvGetCode;
    TextView tvTime;

    private Activity activity;
    /**
     * productId and storeId come from the constructor and are sent unchanged on submit;
     * appointmentTime is set only by the picker's select callback, as yyyy-MM-dd text.
     */
    private String productId,storeId,appointmentTime;

    public YykcDialog(Activity context, String productId, String storeId) {
        super(context, R.style.Theme_dialog);
        this.productId = productId;
        this.storeId =storeId;
        getWindow().setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_yykc);
        activity= context;
        ivClose = findViewById(R.id.ivClose);
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        etName = findViewById(R.id.etName);
        tvGetCode = findViewById(R.id.tvGetCode);
        tvTime = findViewById(R.id.tvTime);
        tvSubmit = findViewById(R.id.tvSubmit);
        initListeners();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer math multiplies before dividing, so a 1080 px wide display gives 1080 * 7 / 8 =
        // 945 px.
        p.width = (d.getWidth() * 7 / 8);   //宽度设置为屏幕的7/8
        p.dimAmount = 0.5f;      //设置背景变暗程度
        getWindow().setAttributes(p);     //设置生效
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);     //用来设置对话框外的其他内容变暗
        setCanceledOnTouchOutside(false);//点击外部不取消对话框
    }

    private void initListeners() {
        // All four views share the single onClick below, which tells them apart by view id.
        ivClose.setOnClickListener(this::onClick);
        tvTime.setOnClickListener(this::onClick);
        tvSubmit.setOnClickListener(this::onClick);
        tvGetCode.setOnClickListener(this::onClick);
    }

    private void selectAppointmentDate() {
        /*** 时间选择器*/
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The latest selectable date is today's month and day, in the year after the one
        // DateUtil.getYear returns.
        endDate.set(DateUtil.getYear()+1, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The earliest selectable date is tomorrow. Calendar is lenient by default, so a day past
        // the month's end rolls over: day 32 of January becomes 1 February.
        startDate.set(DateUtil.getYear(), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)+1);
        TimePickerView startTimePickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The dialog was dismissed before the picker opened, so confirming a date shows it
                // again.
                show();
                appointmentTime = DateUtil.formatDate(date.getTime(), "yyyy-MM-dd");
                tvTime.setText(appointmentTime);
            }
        })
                .setCancelColor(R.color.txt_lv1)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(0xFF998CF5)
                .setTitleBgColor(0xffffffff)
                .setSubmitColor(0xFF998CF5)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        startTimePickerView.show();
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if(!StringUtils.isMobile(phone)){
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("mobile", phone);
        // The fixed key value is sent with the number in the SMS code request.
        param.put("key", "appointmentcar");
        OkHttpHelper.getInstance().get(getContext(), Url.smsCode,param, new SpotsCallBack<ResultBean>(activity) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The get-code label is handed to TimerUtil only after the server accepts the
                // request, so a failed request shows only the error toast.
                TimerUtil mTimerUtil = new TimerUtil(tvGetCode);
                mTimerUtil.timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(activity.getString(R.string.httperror));
            }
        });
    }

    /**
     * 提交预约
     *
     */
    private void seeCar() {
        // Checks run in order: phone present, phone format, code, name. The first check that fails
        // shows its toast and returns before any request is made.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if(!StringUtils.isMobile(phone)){
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.show("请输入联系人姓名");
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("userName", etName.getText().toString());
        param.put("mobile", etPhone.getText().toString());
        param.put("smsCode", etCode.getText().toString());
        param.put("appointmentTime", appointmentTime);
        param.put("productId", productId);
        param.put("storeId", storeId);
        OkHttpHelper.getInstance().post_json(activity, Url.seeCar, param, new SpotsCallBack<ResultBean>(activity) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("提交成功！");
                // Only success closes the form; onError keeps it open with the entered values so
                // the user can submit again.
                dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(activity.getString(R.string.httperror));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvTime:
                // The keyboard is hidden and the dialog dismissed so the picker is not covered;
                // the picker's select callback reopens the dialog.
                KeyboardUtil.hideKeyboard(activity);
                dismiss();
                selectAppointmentDate();
                break;
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvSubmit:
                seeCar();
                break;
        }
    }

    /**
     * 定义回调接口
     *
     */
    public interface OnConfirmListener {
        /**
         * Callback contract that receives a single message string for a confirm action.
         */
        void onConfirm(String messageStr);
    }
}
