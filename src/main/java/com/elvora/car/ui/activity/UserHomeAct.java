/*
 * Shows another user's (or the viewer's own) profile page: a header with avatar, nickname, contact
 * and a follow button, above four swipeable tabs. The profile owner's id comes from the "userId"
 * intent extra in onCreate and must be set before initView, because every tab fragment's arguments
 * and both network requests read it. After the tabs are built, getMyVideoInfo fills the header and
 * sets the follow label from the server's answer. Tapping the follow button calls userGuanzhuUser,
 * which flips that label locally on success.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.user.UserAttentListFra;
import com.elvora.car.ui.fragment.user.UserFansListFra;
import com.elvora.car.ui.fragment.user.UserVideoListFra;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class UserHomeAct extends BaseFragAct implements View.OnClickListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvAttend)
    TextView tvAttend;
    @BindView(R.id.ivHeadimg)
    CircleImageView ivHeadimg;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    private Context mContext;
    /**
     * Id of the profile being shown; compared with AppConsts.userId to tell the viewer's own
     * profile from someone else's.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_home);
        ButterKnife.bind(this);
        mContext = this;
        userId = getIntent().getStringExtra("userId");
        // On the viewer's own profile the follow button is removed, so userGuanzhuUser can only be
        // triggered on other users' pages.
        if (userId.equals(AppConsts.userId)) {
            tvAttend.setVisibility(View.GONE);
        }
        // Status bar settings only take effect once init() is called at the end of the chain.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();

        initView();
    }


    /**
     * Index i of this list is paired with index i of CHANNELS by the adapter, so both must be
     * added in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private void initView() {
        ivBack.setOnClickListener(this);
        tvAttend.setOnClickListener(this);

        // Tab titles in display order (works, likes, fans, follows); they must line up with the
        // four adds further down.
        String[] CHANNELS = {"作品", "喜欢", "粉丝", "关注",};
        UserVideoListFra zpFra = new UserVideoListFra();
        Bundle zp = new Bundle();
        zp.putString("otherId", userId);
        // Both video tabs use the same fragment class; "type" 0 versus 1 is what separates the
        // works list from the likes list.
        zp.putInt("type", 0);
        zpFra.setArguments(zp);


        UserVideoListFra xhFra = new UserVideoListFra();
        Bundle xh = new Bundle();
        xh.putString("otherId", userId);
        xh.putInt("type", 1);
        xhFra.setArguments(xh);

        UserFansListFra fsFra = new UserFansListFra();
        Bundle fs = new Bundle();
        fs.putString("otherId", userId);
        fsFra.setArguments(fs);


        UserAttentListFra gzFra = new UserAttentListFra();
        Bundle gz = new Bundle();
        // The follows tab gets type 0 on the viewer's own profile and 1 on another user's, using
        // the same check that hides the follow button.
        if (userId.equals(AppConsts.userId)) {
            gz.putInt("type", 0);
        } else {
            gz.putInt("type", 1);
        }
        gz.putString("otherId", userId);
        gzFra.setArguments(gz);

        fragments.add(zpFra);
        fragments.add(xhFra);
        fragments.add(fsFra);
        fragments.add(gzFra);
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, CHANNELS);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        getMyVideoInfo();
    }

    private void getMyVideoInfo() {
        Map<String, Object> params = new HashMap();
        // Both the viewer id and the viewed id are sent so the reply can carry ifGuanzhu, the
        // viewer's follow state toward this user.
        params.put("uid", AppConsts.userId);
        params.put("otherId", userId);

        OkHttpHelper.getInstance().post_json(mContext, Url.getMyVideoInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                PicassoUtil.setImag(mContext, resultBean.headimg, ivHeadimg);
                tvPhone.setText("联系方式：" + resultBean.phone);
                tvNickname.setText(resultBean.nickname);

                // Only the exact value "1" counts as already followed; null, empty or any other
                // value shows the plain follow label, and the isEmpty check keeps equals from
                // running on null.
                if (!StringUtil.isEmpty(resultBean.ifGuanzhu) && resultBean.ifGuanzhu.equals("1")) {
                    tvAttend.setText("取消关注");
                } else {
                    tvAttend.setText("关注");
                }

            }

            // Errors are ignored, so the header keeps whatever the layout shows by default.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * The request carries no follow/unfollow flag; the new state is inferred on the client from
     * the label currently shown.
     */
    private void userGuanzhuUser() {

        Map<String, Object> params = new HashMap();
        params.put("uid", AppConsts.userId);
        params.put("buid", userId);

        OkHttpHelper.getInstance().post_json(mContext, Url.userGuanzhuUser, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Toggles the label: if it shows the follow text it becomes the cancel text, and
                // any other text becomes the follow text. This only stays correct while the label
                // matches the server state loaded in getMyVideoInfo.
                if (tvAttend.getText().toString().equals("关注")) {
                    tvAttend.setText("取消关注");
                } else {
                    tvAttend.setText("关注");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.tvAttend:
                userGuanzhuUser();
                break;
        }
    }
}
