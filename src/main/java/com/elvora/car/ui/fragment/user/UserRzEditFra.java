/*
 * Collects a user's verification data: name, company, industry, registered and current address,
 * veteran flag and up to five document photos. The industry is picked in SelectHyFra and arrives
 * back as a SelectHyEvent. The addresses come from a three-level picker built from the
 * province.json asset. Tapping a photo slot records the slot in selectImageType, asks for storage
 * and camera permission where needed, then opens a single-image cropping gallery; the chosen file
 * is compressed, uploaded, and the returned value is stored for that slot. Submit validates the
 * fields, posts them as JSON, keeps the returned id as payObjId and then fetches the
 * auth_pay_amount price. A 9000 status on SDK_PAY_FLAG or a WxPaySuccess event shows a toast and
 * closes the host activity.
 */
package com.elvora.car.ui.fragment.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.bean.CityJsonBean;
import com.elvora.car.bean.DataStringResultBean;
import com.elvora.car.bean.PayResult;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.SelectHyEvent;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.bean.WxPayBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.help.SelectHyFra;
import com.elvora.car.utils.GetJsonDataUtil;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import top.zibin.luban.Luban;

/**
 * Handles every clickable view itself through onClick, which dispatches on the view id.
 */
public class UserRzEditFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.etuserName)
    EditText etuserName;
    @BindView(R.id.etpostName)
    EditText etpostName;
    @BindView(R.id.rbYse)
    RadioButton rbYse;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.rgJr)
    RadioGroup rgJr;
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.ivFrontCard)
    ImageView ivFrontCard;
    @BindView(R.id.ivReverseCard)
    ImageView ivReverseCard;
    @BindView(R.id.ivMp)
    ImageView ivMp;
    @BindView(R.id.ivOther)
    ImageView ivOther;

    private ProgressDialog loadingDialog;

    /**
     * These three lists are parallel and indexed by picker position: options2Items.get(p) holds
     * the city names of province p, and options3Items.get(p).get(c) holds the areas of city c in
     * that province.
     */
    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Sent as nowCountryName on submit, and nothing in this class changes it.
     */
    private String nowCountryName = "中国";
    /**
     * The now* fields are filled when addressType is 0, and the three plain ones below when
     * addressType is 1; validation checks only the province of each.
     */
    private String nowProvinceName;
    private String nowCityName;
    private String nowAreaName;
    private String provinceName;
    private String cityName;
    private String areaName;

    /**
     * The upload callback reads this when the server responds, so the result goes to whichever
     * slot was tapped last at that moment.
     */
    private int selectImageType;//0营业执照 1身份证正面 2身份证反面 3名片 4其他
    /**
     * Kept in step with the radio group by the listener set in initView.
     */
    private String veterans = "2";//是否退伍军人 1是 2,否


    /**
     * Each holds the value the upload endpoint returned for its slot and stays null until that
     * upload succeeds.
     */
    private String businessLicense;
    private String frontCard;
    private String reverseCard;
    private String mp;
    private String other;
    @BindView(R.id.tvxjcs)
    TextView tvxjcs;
    @BindView(R.id.llXjcs)
    LinearLayout llXjcs;
    @BindView(R.id.tvhjcs)
    TextView tvhjcs;
    @BindView(R.id.llHjcs)
    LinearLayout llHjcs;
    /**
     * Set by onClick just before showPickerView. A value of 0 routes the selection to the
     * current-residence fields and tvxjcs, and 1 routes it to the registered-address fields and
     * tvhjcs.
     */
    private int addressType;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.llHy)
    LinearLayout llHy;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Holds the id from SelectHyEvent, while tvIndustry shows the event's name.
     */
    private String industry;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", "" + msg.what);
            // Only SDK_PAY_FLAG messages are acted on; msg.obj must then be the result map from
            // the payment SDK.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.show("请等待审核");
                    act.finishSelf();
                } else {// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtil.show("支付失败！");
                }
            }
        }
    };

    private static final int SDK_PAY_FLAG = 1;
    /**
     * price comes from the describes field of the dictionary entry, and payObjId is the id
     * returned by the submit request.
     */
    private String price;
    private String payObjId;

    @Override
    public String getTitleName() {
        return "认证";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_rz_edit, container, false);
        // Binding must happen before initView, because initView attaches listeners to the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Paired with the unregister call in onDestroy; registering is needed for onEvent and
        // onPayEvent to receive anything.
        EventBus.getDefault().register(this);
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        llHy.setOnClickListener(this);
        // Both this and this::onClick end up in the same onClick method.
        llHjcs.setOnClickListener(this::onClick);
        llXjcs.setOnClickListener(this::onClick);
        ivBusinessLicense.setOnClickListener(this::onClick);
        ivFrontCard.setOnClickListener(this::onClick);
        ivReverseCard.setOnClickListener(this::onClick);
        ivMp.setOnClickListener(this::onClick);
        ivOther.setOnClickListener(this::onClick);
        tvSubmit.setOnClickListener(this::onClick);
        rgJr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The listener receives the checked button's id, so only the two known ids change
                // veterans.
                switch (i) {
                    case R.id.rbYse:
                        veterans = "1";
                        break;
                    case R.id.rbNo:
                        veterans = "2";
                        break;
                }
            }
        });

        // Runs synchronously while the view is created, so the picker lists are filled before the
        // first address tap.
        initJsonData();
    }

    private void getDict() {
        Map<String, String> params = new HashMap<>();
        // Asks for the auth_pay_amount dictionary entry; only a non-null data object sets price
        // and moves on.
        params.put("type", "auth_pay_amount");
        OkHttpHelper.getInstance().get(mContext, Url.getDict, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.data != null) {
                    price = resultBean.data.describes;
                    showPayDialog();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns, so the user
     * sees one missing item at a time.
     */
    private void userAuthen() {
        if (TextUtils.isEmpty(etuserName.getText())) {
            ToastUtil.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etpostName.getText())) {
            ToastUtil.show("请输入公司名");
            return;
        }
        if (TextUtils.isEmpty(industry)) {
            ToastUtil.show("请选择行业");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.show("请选择户籍城市");
            return;
        }
        if (TextUtils.isEmpty(nowProvinceName)) {
            ToastUtil.show("请选择现居城市");
            return;
        }
        if (TextUtils.isEmpty(frontCard)) {
            ToastUtil.show("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(reverseCard)) {
            ToastUtil.show("请上传身份证反面照");
            return;
        }
        // Either document is enough. Example: with only the business card uploaded, mp is set
        // while businessLicense is null, so the check passes.
        if (TextUtils.isEmpty(businessLicense) && TextUtils.isEmpty(mp)) {
            ToastUtil.show("营业执照和名片至少上传一个");
            return;
        }
        // areaName can be an empty string when the chosen city had no area data, because
        // initJsonData inserts "" as its only area.
        Map<String, Object> params = new HashMap<>();
        params.put("userName", etuserName.getText().toString());
        params.put("postName", etpostName.getText().toString());
        params.put("industry", industry);
        params.put("cityName", cityName);
        params.put("provinceName", provinceName);
        params.put("areaName", areaName);
        params.put("nowCountryName", nowCountryName);
        params.put("nowProvinceName", nowProvinceName);
        params.put("nowCityName", nowCityName);
        params.put("nowAreaName", nowAreaName);
        params.put("veterans", veterans);
        params.put("businessLicense", businessLicense);
        params.put("frontCard", frontCard);
        // The card photo is sent under businessCard and the extra photo under otherCard, which
        // differ from the field names.
        params.put("businessCard", mp);
        params.put("otherCard", other);
        params.put("reverseCard", reverseCard);
        // On success, payObjId is stored before getDict runs, so it is already set when the price
        // arrives.
        mOkHttpHelper.post_json(getContext(), Url.userAuthen, params, new SpotsCallBack<DataStringResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, DataStringResultBean resultBean) {
                if (resultBean.data != null) {
                    payObjId = resultBean.data;
                    getDict();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void wxPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("payMethod", "wechat");
        params.put("payAmount", price);
        params.put("paymentType", "CertifiedPayment");
        params.put("payObjId", payObjId);
        mOkHttpHelper.post_json(getContext(), Url.fieldPay, params, new SpotsCallBack<WxPayBean>(mContext) {
            @Override
            public void onSuccess(Response response, WxPayBean resultBean) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = resultBean.getPayInfo().getAppid();
                request.partnerId = resultBean.getPayInfo().getPartnerid();
                request.prepayId = resultBean.getPayInfo().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = resultBean.getPayInfo().getNoncestr();
                request.timeStamp = resultBean.getPayInfo().getTimestamp();
                request.sign = resultBean.getPayInfo().getSign();
                api.sendReq(request);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void aliPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("payMethod", "alipay");
        params.put("payAmount", price);
        params.put("paymentType", "CertifiedPayment");
        params.put("payObjId", payObjId);
        mOkHttpHelper.post_json(getContext(), Url.fieldPay, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result = alipay.payV2(resultBean.data.form, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        mHandler.sendMessage(msg);

                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void showPayDialog() {
    }


    private void selectImage() {
        // Runtime permission prompts exist from API 23; below that, permissions are granted at
        // install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPmsExternalStorage();
        } else {
            pmsExternalStorageSuccess();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches through UserRzEditFra$$PermissionProxy, which calls
        // pmsExternalStorageSuccess when code 1003 is granted.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path;
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return null data, and then nothing is uploaded.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Code 0 matches forResult(0) in pmsExternalStorageSuccess.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!ListUtil.isEmpty(selectList)) {
                        // Cropping is enabled and only one image can be picked, so the first
                        // item's crop path is the file to upload.
                        path = selectList.get(0).getCutPath();
                        uploadImage(path);
                    }
                }
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path) {
        // Luban's get() compresses synchronously on the calling thread, which is the main thread
        // when called from onActivityResult.
        List<String> reason;
        final List<File> file = new ArrayList<>();
        reason = new ArrayList<>();
        reason.add(path);
        try {
            file.addAll(Luban.with(getContext()).load(reason).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(file)) {
            files.put("file", file);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                // The returned value is stored in the field for the current slot and also loaded
                // into that slot's ImageView as a preview.
                if (resultBean.object != null) {
                    switch (selectImageType) {
                        case 0:
                            businessLicense = resultBean.object;
                            PicassoUtil.setHeadImag(mContext, businessLicense, ivBusinessLicense);
                            break;
                        case 1:
                            frontCard = resultBean.object;
                            PicassoUtil.setHeadImag(mContext, frontCard, ivFrontCard);
                            break;
                        case 2:
                            reverseCard = resultBean.object;
                            PicassoUtil.setHeadImag(mContext, reverseCard, ivReverseCard);
                            break;
                        case 3:
                            mp = resultBean.object;
                            PicassoUtil.setHeadImag(mContext, mp, ivMp);
                            break;
                        case 4:
                            other = resultBean.object;
                            PicassoUtil.setHeadImag(mContext, other, ivOther);
                            break;
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    private void checkPmsExternalStorage() {
        // Code 1003 must match the @PermissionGrant value and the case in the proxy, or the grant
        // never reaches the picker.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Must stay public, because the permission proxy calls it directly and selectImage calls it on
     * older API levels.
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        // Opens the gallery for one image with no camera tile. The image is cropped freely and
        // returned as soon as it is picked, and the result comes back with request code 0.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isSingleDirectReturn(true)
                .imageSpanCount(3)
                .isCamera(false)
                .sizeMultiplier(0.5f)
                .compress(true)
                .hideBottomControls(true)
                .minimumCompressSize(100)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(0);
    }


    private void showPickerView() {
        // A new picker is built on each call; the three selected indices index the parallel lists
        // that initJsonData filled.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (addressType == 0) {
                    nowProvinceName = options1Items.get(options1).getPickerViewText();
                    nowCityName = options2Items.get(options1).get(options2);
                    // Example: for a city whose area list is [""], the only option3 is 0, so the
                    // area is "" and the label ends in two trailing spaces.
                    nowAreaName = options3Items.get(options1).get(options2).get(options3);
                    tvxjcs.setText(nowProvinceName + "  " + nowCityName + "  " + nowAreaName);
                } else {
                    provinceName = options1Items.get(options1).getPickerViewText();
                    cityName = options2Items.get(options1).get(options2);
                    areaName = options3Items.get(options1).get(options2).get(options3);
                    tvhjcs.setText(provinceName + "  " + cityName + "  " + areaName);
                }

            }
        }).
                setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // Passing all three lists links the columns, so choosing a province limits the cities and
        // choosing a city limits the areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * 解析json
     */
    private void initJsonData() {//解析数据
        // If parsing fails, parseData returns an empty or partial list, and the picker then offers
        // only those provinces.
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");
        ArrayList<CityJsonBean> CityJsonBean = parseData(JsonData);/**添加省份数据*/
        options1Items = CityJsonBean;
        // For each province i, one city list and one list of area lists are appended, so index i
        // lines up in all three collections.
        for (int i = 0; i < CityJsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < CityJsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = CityJsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (CityJsonBean.get(i).getCityList().get(c).getArea() == null || CityJsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(CityJsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }


    /**
     * Each array element is turned back into text and read by Gson as one CityJsonBean. An
     * exception stops the loop but keeps what was parsed, so a failure at element 5 returns
     * elements 0 to 4.
     */
    public ArrayList<CityJsonBean> parseData(String result) {//Gson 解析
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 实现VIew的onClick接口，方法
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // 通过view的Id来区分按钮
        switch (view.getId()) {
            case R.id.ivBusinessLicense:
                // The slot is recorded before the picker opens, because the upload callback uses
                // it to decide which field receives the returned value.
                selectImageType = 0;
                selectImage();
                break;
            case R.id.ivFrontCard:
                selectImageType = 1;
                selectImage();
                break;
            case R.id.ivReverseCard:
                selectImageType = 2;
                selectImage();
                break;
            case R.id.ivMp:
                selectImageType = 3;
                selectImage();
                break;
            case R.id.ivOther:
                selectImageType = 4;
                selectImage();
                break;
            case R.id.tvSubmit:
                userAuthen();
                break;
            case R.id.llHjcs:
                // A value of 1 makes the picker fill the registered-address fields.
                addressType = 1;
                showPickerView();
                break;
            case R.id.llHy:
                // The choice comes back through SelectHyEvent, which onEvent handles.
                ActivitySwitcher.startFragment(act, SelectHyFra.class);
                break;

            case R.id.llXjcs:
                // A value of 0 makes the picker fill the current-residence fields.
                addressType = 0;
                showPickerView();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so tvIndustry can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectHyEvent hyEvent) {
        industry = hyEvent.id;
        tvIndustry.setText(hyEvent.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(NormalEvent normalEvent) {
        // Only the WxPaySuccess string acts here; any other NormalEvent is ignored.
        if (normalEvent.event.equals("WxPaySuccess")) {
            ToastUtil.show("请等待审核");
            act.finishSelf();
        }
    }

}
