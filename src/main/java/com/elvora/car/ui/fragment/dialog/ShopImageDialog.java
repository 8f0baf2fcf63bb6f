/*
 * Shows one centered image, loaded through PicassoUtil from the given image value, with a close
 * icon. The dialog dismisses on that icon or on a touch outside.
 */
package com.elvora.car.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.elvora.car.R;
import com.elvora.car.utils.PicassoUtil;

/**
 * 进店时弹出的门店图片, 点关闭消失
 */
public class ShopImageDialog extends Dialog {

    public ShopImageDialog(Context context, String image) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_shop_image);
        // setContentView must run first, otherwise findViewById would find no view to hand to the
        // loader.
        PicassoUtil.setImag(context, image, (ImageView) findViewById(R.id.ivImage));
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
    }
}
