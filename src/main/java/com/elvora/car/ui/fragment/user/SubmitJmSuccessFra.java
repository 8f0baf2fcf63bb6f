/*
 * Shows a confirmation screen after a partnership application is submitted. Its only action, the
 * bottom button, closes the host activity.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elvora.car.R;
import com.elvora.car.ui.fragment.TitleFragment;

/**
 * 合作加盟：提交成功，等待审核
 */
public class SubmitJmSuccessFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "提交成功";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_submit_jm_success, container, false);
        // The button is looked up directly instead of through ButterKnife, so this fragment keeps
        // no binding and needs no onDestroyView cleanup.
        rootView.findViewById(R.id.tvBottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finishSelf();
            }
        });
        return rootView;
    }
}
