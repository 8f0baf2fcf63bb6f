/*
 * Decodes a QR code or barcode from an image file. It downsamples the image, copies its pixels
 * into a ZXing luminance source and runs MultiFormatReader with TRY_HARDER and UTF-8 hints.
 */
package com.elvora.car.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 解析图片里的二维码/条码
 */
public class QRCodeParseUtils {

    /**
     * 同步解析本地图片, 识别不出时返回 null, 要在子线程里调用
     */
    public static String syncDecodeQRCode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image bounds, so the sample size can be chosen without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 4000x3000 image gives 4000/800 = 5. Any image whose longer side is under 1600
        // px gives 0 or 1 and loads at full size because of the floor of 1. The decoder may round
        // the sample size down to a power of two.
        int sampleSize = Math.max(options.outWidth, options.outHeight) / 800;
        options.inSampleSize = Math.max(sampleSize, 1);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable or non-image file gives a null bitmap, and so a null result.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
