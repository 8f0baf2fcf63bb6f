/*
 * Shows a centered dialog with a shop image loaded from the given code value through PicassoUtil,
 * and the shop name beneath it. Tapping the close icon or outside the dialog dismisses it.
 */
package com.elvora.car.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.utils.PicassoUtil;

/**
 * 门店二维码: 二维码图片和门店名称
 */
public class QRCodeDialog extends Dialog {

    public QRCodeDialog(Context context, String code, String name) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_shop_qrcode);
        // The code argument is passed straight to PicassoUtil as the image source; nothing in this
        // class draws the code itself.
        PicassoUtil.setImag(context, code, (ImageView) findViewById(R.id.ivCode));
        ((TextView) findViewById(R.id.tvName)).setText(name);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
    }
}
