/*
 * Draws QR code bitmaps and runs camera scans through ZXing. customScan starts the scanner, and
 * the result comes back to the hosting activity's own result callback, which must pass its
 * arguments to onActivityResult here to get the scanned text.
 */
package com.mirotor.mfun.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.mirotor.mfun.sdk.ui.activity.CustomScanActivity;

public class ZxingUtils {

    /**
     * Returns a 200 by 200 QR bitmap, or null on failure: bitmap stays null after a
     * WriterException, and an IllegalArgumentException returns null directly.
     */
    public static Bitmap encodeAsBitmap(String content) {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = null;
        Bitmap bitmap = null;
        try {
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder encoder = new BarcodeEncoder();
            bitmap = encoder.createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException IA) {
            return null;
        }
        return bitmap;
    }



    public static void customScan(Activity activity) {
        IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
        // Unlocked so the scan screen can rotate, and CustomScanActivity replaces the library's
        // default capture screen.
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setCaptureActivity(CustomScanActivity.class);
        intentIntegrator.initiateScan();
    }

    /**
     * Returns null both when the result is not a scan result and when the scan ended with no
     * contents.
     */
    public static String onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        String strCode = "";
        if (result != null && result.getContents()!=null) {
            strCode = result.getContents();
            return strCode;
        }
        return null;
    }
}
