/*
 * Edits one text value whose hint and validation depend on an integer "type" argument from 0 to 3,
 * optionally prefilled from a "content" argument. onCreateView inflates the layout and binds the
 * views, then initView reads the arguments and wires the confirm button. On confirm, the text is
 * checked for emptiness and length. If it passes, the keyboard is hidden and the text goes back to
 * the host activity in a "content" extra with result code 1 before the activity finishes.
 */
package com.elvora.car.ui.fragment.system;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.KeyboardUtil;
import com.elvora.car.utils.ToastUtil;

public class InputFra extends TitleFragment {
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.etContent)
    EditText etContent;
    int type;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "修改";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_input,container, false);
        // Binding has to happen before initView, because initView immediately uses etContent and
        // tvConfirm.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The arguments Bundle must be present; a missing "type" key reads as 0, so the nickname
        // hint and 10-character limit apply.
        type = getArguments().getInt("type");
        switch (type){
            case 0:
                etContent.setHint("请输入昵称");
                break;
            case 1:
                etContent.setHint("请输入个性签名");
                break;
            case 2:
                etContent.setHint("请输入群昵称");
                break;
            case 3:
                etContent.setHint("请输入备注名称");
                break;
        }
        if (getArguments().getString("content") != null) {
            etContent.setText(getArguments().getString("content"));
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only type 3 may be confirmed empty, in which case an empty string is returned in
                // the "content" extra.
                if(type!=3){
                    if (TextUtils.isEmpty(etContent.getText())) {
                        ToastUtil.show("请输入内容");
                        return;
                    }
                }

                // Lengths are counted with String.length(), so the limit is 50 for type 1 and 10
                // for types 0, 2 and 3; any other type skips the length check entirely.
                switch (type) {
                    case 0:
                        if (etContent.getText().toString().length() > 10) {
                            ToastUtil.show("昵称不能超过10个字");
                            return;
                        }
                        break;
                    case 1:
                        if (etContent.getText().toString().length() > 50) {
                            ToastUtil.show("签名不能超过50个字");
                            return;
                        }
                        break;
                    case 2:
                        if (etContent.getText().toString().length() > 10) {
                            ToastUtil.show("昵称不能超过10个字");
                            return;
                        }
                        break;
                    case 3:
                        if (etContent.getText().toString().length() > 10) {
                            ToastUtil.show("备注不能超过10个字");
                            return;
                        }
                        break;
                }
                KeyboardUtil.hideKeyboard(act);
                Intent intent = new Intent();
                intent.putExtra("content", etContent.getText().toString());
                act.setResult(1, intent);
                act.finishSelf();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, pairing one bind with one unbind per view
        // lifecycle.
        unbinder.unbind();
    }

}
