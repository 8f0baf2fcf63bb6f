package com.elvora.car.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class AboutUsFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvmobile)
    TextView tvmobile;
    @BindView(R.id.tvwechat)
    TextView tvwechat;
    @BindView(R.id.tvqq)
    TextView tvqq;
    @BindView(R.id.tvsinaWeibo)
    TextView tvsinaWeibo;
    @BindView(R.id.tvmailbox)
    TextView tvmailbox;
    @BindView(R.id.tvwebsite)
    TextView tvwebsite;
    @BindView(R.id.llBq)
    LinearLayout llBq;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    Unbinder unbinder;

    /**
     * Record id from the about-us response, read only by onClick; it is null until the request
     * succeeds.
     */
    private String id;

    @Override
    public String getTitleName() {
        return "关于我们";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_aboutus, container, false);
        // Binding must happen before initView, since initView uses llBq and the bound fields are
        // null until this call.
        unbinder = ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        llBq.setOnClickListener(this);
        about();
    }

    private void about() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(getContext(), Url.selectAboutUs, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Stored before the view check, so the id is kept even if the view was destroyed
                // while the request was running.
                id = resultBean.data.id;
                // After onDestroyView calls unbind, the bound views are cleared, so a late
                // response stops here instead of writing to views that are gone.
                if (tvmobile == null) {
                    return;
                }
                // Each field is set only when its value is non-empty; otherwise the view keeps
                // whatever text the layout gives it.
                if (!StringUtil.isEmpty(resultBean.data.mobile)) {
                    tvmobile.setText(resultBean.data.mobile);
                }
                if (!StringUtil.isEmpty(resultBean.data.wechat)) {
                    tvwechat.setText( resultBean.data.wechat);
                }
                if (!StringUtil.isEmpty(resultBean.data.qq)) {
                    tvqq.setText(resultBean.data.qq);
                }
                if (!StringUtil.isEmpty(resultBean.data.sinaWeibo)) {
                    tvsinaWeibo.setText( resultBean.data.sinaWeibo);
                }
                if (!StringUtil.isEmpty(resultBean.data.mailbox)) {
                    tvmailbox.setText( resultBean.data.mailbox);
                }
                if (!StringUtil.isEmpty(resultBean.data.website)) {
                    tvwebsite.setText( resultBean.data.website);
                }

            }

            // Failures are ignored: the views keep their layout text and id stays unset.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBq:
                Bundle bundle = new Bundle();
                bundle.putString("title", "软件版权");
                // Concatenation runs left to right, so Url.WebUrlStart is followed by 1, a slash
                // and the id; for id 7 the URL ends in 1/7.
                bundle.putString("url", Url.WebUrlStart + 1+"/" + id);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }


}
