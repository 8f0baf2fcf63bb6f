// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode; the served core 1.1.x lacks the delegate the app implements,
// and its zxing view is not served; the camera cannot be had here): the scanner view a layout names.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
