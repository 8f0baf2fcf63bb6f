/*
 * Centered dialog presenting a wheel of ages. Each selection change posts a MessageEvent tagged
 * "修改年龄" carrying the chosen label. Tapping the close area or the wheel itself dismisses the
 * dialog through the same handler.
 */
package com.elvora.car.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.selmeria.library.base.BaseCenterDialog;
import com.elvora.car.R;
import com.elvora.car.eventbus.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AgeDialog extends BaseCenterDialog {


    @BindView(R.id.wheelview)
    WheelView wheelView;
    @BindView(R.id.close_all)
    LinearLayout mCloseAll;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_age;
    }

    @Override
    public void initView(View view) {

        // Non-cyclic, so scrolling stops at the youngest and oldest entries.
        wheelView.setCyclic(false);
        List mOptionsItems = new ArrayList<>();
        // Builds labels for 18 through 99 inclusive, 82 entries, so index 0 is "18岁" and index 81
        // is "99岁".
        for (int i = 18; i < 100; i++) {
            mOptionsItems.add(i + "岁");
        }
        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {

                // Posts the label text with its suffix rather than a number, and fires on every
                // selection change, not only when the dialog closes.
                EventBus.getDefault().post(new MessageEvent("修改年龄", (String) mOptionsItems.get(index)));

            }
        });
    }


    @OnClick({R.id.close_all, R.id.wheelview})
    public void onViewClicked() {
        dismiss();
    }
}
