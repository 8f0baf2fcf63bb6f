/*
 * Shows the store appointment linked to an order and lets the user pick a time, book it, cancel it
 * or phone the store. onCreateView binds the views, and initView reads the fragment arguments;
 * when an orderId is present, selectAppointment loads the appointment, fills the views and stores
 * the record id and phone number. The label it puts on tvYyType is later read back by onClick to
 * choose between booking through orderOperation and cancelling through cancelReservation. Both
 * actions post an OrderEvent and then finish the host activity. Calling the store goes through a
 * CALL_PHONE check, and MPermissions routes request code 1003 to the annotated grant and deny
 * methods.
 */
package com.elvora.car.ui.fragment.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvora.car.R;
import com.elvora.car.bean.DataObjectBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.event.OrderEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.DateUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.TellUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.NormalDialog;
import com.elvora.car.view.NormalHintDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约门店
 */

public class YuYueShopFra extends TitleFragment implements View.OnClickListener {
    /**
     * Views injected by ButterKnife in onCreateView; they stay null until bind has run.
     */
    @BindView(R.id.ivLogo)
    RoundedImageView ivLogo;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.llLxmd)
    LinearLayout llLxmd;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvYyType)
    TextView tvYyType;
    @BindView(R.id.tvAppointmentTime)
    TextView tvAppointmentTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    /**
     * type, orderId and orderNum come from the fragment arguments; type is sent with both the
     * lookup and the cancel request.
     */
    private String type;
    private String orderId;
    private String orderNum;
    /**
     * Set only by the time picker, so a time loaded from the server and shown in tvTime does not
     * count as a selection for orderOperation.
     */
    private String appointmentTime;
    /**
     * mobile and id are filled from the selectAppointment response; id is what cancelReservation
     * sends and mobile is the number dialed.
     */
    private String mobile;
    private String id;

    @Override
    public String getTitleName() {
        return "门店预约";
    }

    /**
     * Binding handle returned by ButterKnife.bind.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fra_yy_shop, container, false);

        // Binding must come before initView, which attaches listeners to the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;

    }

    private void initView() {
        llTime.setOnClickListener(this);
        // All three listeners end in the same onClick, which dispatches on the view id.
        tvYyType.setOnClickListener(this::onClick);
        llLxmd.setOnClickListener(this::onClick);
        // The arguments Bundle must be present or getString throws; missing keys simply give null.
        type = getArguments().getString("type");
        orderId = getArguments().getString("orderId");
        orderNum = getArguments().getString("orderNum");
        // With no orderId nothing is loaded, so the views keep their layout defaults and id and
        // mobile stay null.
        if (orderId != null) {
            selectAppointment();
        }

    }

    /**
     * GET request keyed by orderId and type that fills the store card and sets the action label
     * from the appointment status.
     */
    private void selectAppointment() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", type);
        mOkHttpHelper.get(getContext(), Url.selectAppointment, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null data object leaves every view and field unchanged.
                DataObjectBean bean = resultBean.data;
                if (bean != null) {
                    id = bean.id;
                    PicassoUtil.setImag(mContext, bean.logo, ivLogo);
                    tvStoreName.setText(bean.storeName);
                    mobile = bean.mobile;
                    if (bean.nickName != null) {
                        tvNickName.setText("预约用户：" + bean.nickName);

                    }
                    if (bean.appointmentTime != null) {
                        tvAppointmentTime.setText("预约时间：" + bean.appointmentTime);

                    }
                    tvTime.setText(bean.appointmentTime);
                    // Status "1" or "3" offers booking, "2" offers cancelling, "4" hides the
                    // button, and any other value keeps the current label. These label strings
                    // must match the literals in onClick, which dispatches on the displayed text.
                    switch (bean.status) {
                        case "1":
                        case "3":
                            tvYyType.setText("立即预约");
                            break;
                        case "2":
                            tvYyType.setText("取消预约");
                            break;
                        case "4":
                            tvYyType.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            // Failures are ignored here, so the view keeps whatever it showed before.
            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });

    }

    /**
     * Books the appointment by posting JSON with the order number and the picked time, after
     * refusing to continue until a time has been chosen.
     */
    private void orderOperation() {
        if (appointmentTime == null) {
            ToastUtil.show("请选择预约时间");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("operationType", "4");
        params.put("orderNum", orderNum);
        params.put("appointmentTime", appointmentTime);
        mOkHttpHelper.post_json(getContext(), Url.orderOperation, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("预约成功！");
                // OrderEvent(8) tells EventBus subscribers about the booking before the host is
                // closed.
                EventBus.getDefault().post(new OrderEvent(8));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * Cancels using the appointment id from selectAppointment rather than the orderId, so the
     * lookup must have succeeded first.
     */
    private void cancelReservation() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        mOkHttpHelper.get(getContext(), Url.cancelReservation, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("取消成功！");
                // OrderEvent(9) announces the cancellation to subscribers.
                EventBus.getDefault().post(new OrderEvent(9));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * Opens a date-and-time picker limited to the range from tomorrow to the same day one year
     * ahead.
     */
    private void selectData() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar.set keeps the current hour and minute. With a lenient Calendar, an end of
        // February 29 in a non-leap year rolls over to March 1.
        endDate.set(DateUtil.getYear() + 1, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Adding 1 to the day can overflow: on the last day of a month, the lenient Calendar turns
        // day 31+1 into the first day of the next month.
        startDate.set(DateUtil.getYear(), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 1);
        TimePickerView startTimePickerView = new TimePickerBuilder(act, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The format stops at minutes, matching the picker type flags, which show year
                // through minute but not seconds.
                appointmentTime = DateUtil.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
                tvTime.setText(appointmentTime);
                tvAppointmentTime.setText("预约时间：" + appointmentTime);


            }

        })
                .setCancelColor(R.color.txt_lv1)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(0xff998cf5)
                .setTitleBgColor(0xffffffff)
                .setSubmitColor(0xff998cf5)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        startTimePickerView.show();

    }

    /**
     * 成功响应的方法
     */
    @PermissionGrant(1003)
    public void pmsCallPhoneSuccess() {
        // Reached through the generated proxy when request 1003 is granted, or called directly
        // when the permission is already held or the API level is below 23.
        TellUtil.tell(mContext, mobile);
    }

    /**
     * 失败响应的方法
     */
    @PermissionDenied(1003)
    public void pmsCallPhoneError() {
        //先判断是否有永久禁止的权限
        if (!ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.CALL_PHONE)) {
            // A false rationale flag after a denial means the system will not ask again, so the
            // only remedy offered is the app settings page.
            new AlertDialog.Builder(mContext)
                    .setTitle("权限不可用")
                    .setMessage("请在-应用设置-权限-中，手动开启权限")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToAppSetting();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtil.show("权限被拒绝，无法使用此功能");
                        }
                    })
                    .setCancelable(false)
                    .show();
            // Returning here keeps the toast below from showing on top of the dialog.
            return;
        }
        ToastUtil.show("权限被拒绝，无法使用此功能");
    }

    /**
     * 跳转到权限设置界面
     */
    private void goToAppSetting() {
        // Opens the system details page for this app's package, where the user can enable the
        // phone permission by hand.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions hands the result to the generated proxy, which maps code 1003 to
        // pmsCallPhoneSuccess or pmsCallPhoneError; the annotations and checkPmsCallPhone must use
        // the same code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*检查权限*/
    private void checkPmsCallPhone() {
        // Starts the system permission request under code 1003, and the answer returns through
        // onRequestPermissionsResult.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTime:
                selectData();

                break;
            case R.id.tvYyType://立即预约或者取消预约
                // Chooses the action from the label text set by selectAppointment; a label that
                // matches neither case does nothing.
                String s = tvYyType.getText().toString();
                switch (s) {
                    case "立即预约":
                        orderOperation();

                        break;
                    case "取消预约":
                        // Only the right-hand button goes on to cancel; the left one just closes
                        // the dialog.
                        new NormalDialog(getContext(), "您确定要取消预约吗？", "取消", "确定", true)
                                .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                    @Override
                                    public void OnRightClick() {
                                        cancelReservation();

                                    }

                                    @Override
                                    public void OnLeftClick() {

                                    }
                                })
                                .show();
                        break;
                }
                break;
            case R.id.llLxmd:
                if (!StringUtil.isEmpty(mobile)) {
                    // Runtime permission checks apply only from API 23; earlier versions grant
                    // CALL_PHONE at install, so the call is made directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0或以上
                        int requestPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                        if (requestPermission != PackageManager.PERMISSION_GRANTED) {
                            // Explains why the permission is needed before showing the system
                            // prompt; only the right-hand button goes on to request it.
                            new NormalHintDialog(mContext, "提示", "该操作需要电话权限", "取消", "去申请").setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                                @Override
                                public void OnRightClick() {
                                    checkPmsCallPhone();
                                }

                                @Override
                                public void OnLeftClick() {

                                }
                            }).show();
                        } else {
                            pmsCallPhoneSuccess();
                        }
                    } else {
                        pmsCallPhoneSuccess();
                    }

                } else {
                    ToastUtil.show("暂无电话信息");

                }
                break;
        }

    }
}
