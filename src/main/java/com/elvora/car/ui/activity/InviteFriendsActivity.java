/*
 * Invitation screen: it shows the inherited userId as the invite code, builds the register link by
 * formatting Url.ShareRegister with that id and "1", and renders the same link as a QR bitmap. The
 * share button rebuilds that link into the static Url.ShareUrl and then opens ShareDialogFra.
 */
package com.elvora.car.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.dialog.ShareDialogFra;
import com.elvora.car.utils.QRCode;

/**
 * 邀请好友: 我的邀请码和分享注册链接
 */
public class InviteFriendsActivity extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.tvInviteLink)
    TextView tvInviteLink;
    @BindView(R.id.ivEwm)
    ImageView ivEwm;
    @BindView(R.id.tvShare)
    TextView tvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_invite_friends);
        ButterKnife.bind(this);
        tvInviteCode.setText(userId);
        // Url.ShareRegister is used as a format template taking the user id and the fixed second
        // argument "1".
        String link = String.format(Url.ShareRegister, userId, "1");
        tvInviteLink.setText(link);
        ivEwm.setImageBitmap(QRCode.createQRCode(link));
        ivBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvShare:
                // Set before show so that Url.ShareUrl already holds the register link when the
                // dialog appears; being static, the value stays for the rest of the process until
                // something else overwrites it.
                Url.ShareUrl = String.format(Url.ShareRegister, userId, "1");
                new ShareDialogFra().show(getSupportFragmentManager(), "share");
                break;
        }
    }
}
