/*
 * Shows a confirmation screen whose wording and bottom-button behaviour depend on a "type"
 * argument. onCreateView inflates the layout and binds the three text views. initView then reads
 * the arguments, rewrites the texts for type "1" or "2", and attaches a click handler. The handler
 * dispatches on the button's current text, so the text set in initView is what selects the action.
 */
package com.elvora.car.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.yh.YhDetailFra;

public class SuccessFra extends TitleFragment {

    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    Unbinder unbinder;
    private String type;
    /**
     * Passed to YhDetailFra when the detail button is pressed. It is null if the caller supplied
     * no such argument.
     */
    private String trystId;

    @Override
    public String getTitleName() {
        return "成功";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle.
        type = getArguments().getString("type");
        trystId = getArguments().getString("trystId");
        if (type != null) {
            switch (type) {
                // Type "0", null or any unlisted value keeps the texts defined in the layout.
                case "0":
                    break;
                case "1":
                    tvSuccess.setText("发布成功");
                    tvHint.setVisibility(View.GONE);
                    tvBottom.setText("查看详情");
                    break;
                case "2":
                    tvSuccess.setText("提交成功");
                    tvHint.setText("您的信息已提交至平台进行审核\n审核结果将以短信通知您");
                    tvBottom.setText("我知道了");
                    break;
            }
        }
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After type "1" the text is "查看详情", which opens YhDetailFra with trystId. After
                // type "2" it is "我知道了", which finishes the host activity. Text that matches no
                // case does nothing.
                String tvText = tvBottom.getText().toString();
                switch (tvText) {
                    case "查看详情":
                        Bundle bundle = new Bundle();
                        bundle.putString("trystId", trystId);
                        ActivitySwitcher.startFragment(act, YhDetailFra.class, bundle);
                        break;
                    case "我知道了":
                    case "继续逛逛":
                        act.finishSelf();
                        break;
                }
            }
        });
    }

}
