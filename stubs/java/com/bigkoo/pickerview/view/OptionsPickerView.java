// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): up to three linked wheels (the second and third lists follow the option chosen before them).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wv1 = addWheel(options.cyclic1);
        wv2 = addWheel(options.cyclic2);
        wv3 = addWheel(options.cyclic3);
        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond(index);
            }
        });
        wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird(wv1.getCurrentItem(), index);
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wv1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        fillSecond(option1);
        wv2.setCurrentItem(option2);
        fillThird(option1, option2);
        wv3.setCurrentItem(option3);
    }

    private void fillSecond(int option1) {
        if (options2Items == null) return;
        wv2.setAdapter(new ArrayWheelAdapter<>(option1 < options2Items.size() ? options2Items.get(option1) : null));
        fillThird(option1, 0);
    }

    private void fillThird(int option1, int option2) {
        if (options3Items == null) return;
        List<T> items = null;
        if (option1 < options3Items.size() && option2 < options3Items.get(option1).size()) {
            items = options3Items.get(option1).get(option2);
        }
        wv3.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(), wv2.getCurrentItem(),
                    wv3.getCurrentItem(), v);
        }
    }
}
