// Stand-in for mylhyl's ZXingScanner (com.mylhyl.zxing.scanner, not served; the camera cannot be had here): the scanner's frame without a camera behind it; it reads nothing.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {

    private OnScannerCompletionListener listener;
    private int mediaResId;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    /** The sound played when a scan reads something. */
    public void setMediaResId(int resId) {
        mediaResId = resId;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
