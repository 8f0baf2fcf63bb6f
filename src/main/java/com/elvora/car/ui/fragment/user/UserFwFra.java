/*
 * Builds the service page by starting two requests as soon as the view is created. One turns each
 * entry of the getProblem reply into a tab, titled by its name and backed by a QuestionsListFra
 * page; the other collects numbers into phones. Tapping the phone button lists those numbers in a
 * bottom menu, and the chosen one is kept in phone. That number is handed to TellUtil.tell once
 * CALL_PHONE is available, either at once or after a permission request whose outcome returns
 * through MPermissions. If the permission is denied and the system will no longer ask, the user is
 * offered the app's settings page; the online button opens a QQ chat link instead.
 */
package com.elvora.car.ui.fragment.user;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.TellUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.BottomMenuFra;
import com.elvora.car.view.NormalHintDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Response;

/**
 *  描述：我的--服务
 */
public class UserFwFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvDhkf)
    TextView tvDhkf;
    @BindView(R.id.tvZxkf)
    TextView tvZxkf;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public String getTitleName() {
        return "我的服务";
    }

    Unbinder unbinder;

    /**
     * Filled in tab order by getProblem, so fragment i pairs with title i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_fw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvZxkf.setOnClickListener(this);
        tvDhkf.setOnClickListener(this);
        // Replaces the list set at declaration, so each new view starts with no numbers until
        // getKefurexian answers.
        phones = new ArrayList<>();
        // Both requests are sent without waiting for each other, and their callbacks fill separate
        // state.
        getProblem();
        getKefurexian();
    }

    private void getProblem() {
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(mContext, Url.getProblem, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // With no dataList, the pager gets no adapter and the indicator is not built.
                if (resultBean.dataList != null) {
                    // Titles and pages are built in the same loop, so CHANNELS[i] labels
                    // fragments.get(i).
                    String[] CHANNELS = new String[resultBean.dataList.size()];
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        CHANNELS[i] = resultBean.dataList.get(i).name;
                        QuestionsListFra f = new QuestionsListFra();
                        Bundle args = new Bundle();
                        // Each page receives its entry object under the key "bean".
                        args.putSerializable("bean", resultBean.dataList.get(i));
                        f.setArguments(args);
                        fragments.add(f);
                    }

                    // Uses the child fragment manager because the pages live inside this fragment.
                    viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, CHANNELS));
                    initMagicIndicator(Arrays.asList(CHANNELS));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    private void initMagicIndicator(List<String> mDataList) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // A null list yields no tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Labels are drawn in the normal colour when idle and the selected colour when
                // active, over the fill set in getIndicator.
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind below carries
                        // pager scrolling back to the indicator.
                        viewPager.setCurrentItem(index);
                    }

                });
                return simplePagerTitleView;
            }

             @Override
             public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#F93B47"));
                 return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }


    /**
     * Numbers in reply order; a bottom menu position indexes straight into this list.
     */
    List<String> phones = new ArrayList<>();

    private void getKefurexian() {
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(mContext, Url.getKefurexian, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        // Appends, so the list only grows until initView resets it.
                        phones.add(resultBean.dataList.get(i).phone);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Set by the menu pick and read later, because a permission request may come between the pick
     * and the call.
     */
    private String phone;

    @PermissionGrant(1003)
    public void pmsCallPhoneSuccess() {
        // Uses whatever phone last held; reached directly when the permission is already
        // available, or through the proxy after a grant.
        TellUtil.tell(mContext, phone);
    }


    @PermissionDenied(1003)
    public void pmsCallPhoneError() {
        // After a denial, false here means the system will no longer show the request dialog, for
        // example when the user asked not to be asked again. In that case only the settings page
        // can turn the permission on.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.CALL_PHONE)) {
            // Not cancellable, so only its two buttons close it.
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
        } else {
            ToastUtil.show("权限被拒绝，无法使用此功能");
        }
    }

    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the details screen at this app.
        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets MPermissions dispatch the result through the proxy to pmsCallPhoneSuccess or
        // pmsCallPhoneError.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void checkPmsCallPhone() {
        // Code 1003 ties this request to the @PermissionGrant(1003) and @PermissionDenied(1003)
        // methods.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.CALL_PHONE);
    }

    /**
     * 打开手Q与指定QQ号的会话，未安装QQ时提示
     *
     * @param qqNum QQ号
     */
    public void joinQQ(String qqNum) {
        try {
            // qqNum is inserted into the URI as it is.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum + "&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("请检查是否安装QQ");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDhkf:
                // The menu is built from whatever phones holds at the moment of the tap, so it may
                // be empty before the number request answers.
                new BottomMenuFra().setItems(phones)
                        .setOnItemClick(new BottomMenuFra.OnItemClick() {
                            @Override
                            public void onItemClick(int positon) {
                                // Stored first, so pmsCallPhoneSuccess uses this number whichever
                                // path reaches it.
                                phone = phones.get(positon);
                                // On API 23 and up the permission is checked first. When it is
                                // missing, a dialog explains why before the system request is
                                // made, and its left button drops the call.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    int call = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                                    if (call != PackageManager.PERMISSION_GRANTED) {
                                        NormalHintDialog dialog = new NormalHintDialog(mContext, "提示", "该操作需要电话权限", "取消", "去申请");
                                        dialog.setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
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

                            }
                        }).show(getFragmentManager(), "menu");


                break;
            case R.id.tvZxkf:
                // Any failure to open the chat is handled inside joinQQ with a hint toast.
                joinQQ("123456789");
                break;
        }
    }
}
