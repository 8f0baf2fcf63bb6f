// Stand-in for mylhyl's ZXingScanner (com.mylhyl.zxing.scanner, not served; the camera cannot be had here): told what a scan read.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
