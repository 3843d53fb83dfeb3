/*
 * Checks the wallet address tools on the "Me" tab: copying puts the address on the clipboard, the
 * QR screen draws a code that decodes to a transfer request for this user, and saving writes one
 * JPEG to the camera folder. The QR image is read back by handing its ARGB pixels to the ZXing
 * reader and parsing the decoded text as JSON.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QrcodeActivityTest {

    @Test
    public void settingsTabCopiesTheAddressAndShowsAndSavesItsQrCode() throws Exception {
        TestApp.start();
        Wallets.wallet("password1");
        String address = StellarPresenter.getInstance().getAddress();
        MainActivity main = TestApp.tab(R.id.mfun_radio_me);
        main.findViewById(R.id.txt_copy).performClick();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        // The clip's first item must hold exactly the wallet address.
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the next tap, not a double tap (NoFastClickUtils)
        main.findViewById(R.id.im_qrcode).performClick();
        QrcodeActivity qrcode = TestApp.next(main);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qrcode.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        // getPixels fills one int per pixel, row after row, so the array needs width times height
        // entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the pixels' luminance into black and white before the QR reader
        // decodes it.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        JsonObject content = JsonParser.parseString(text).getAsJsonObject();
        assertEquals("transfer", content.get("type").getAsString());
        assertEquals(address, content.get("var1").getAsString());
        // The code carries the transfer type, the address as var1 and the user's numeric id as
        // var2, which a scan uses to fill the transfer screen.
        assertEquals(UserPresenter.getInstance().getLoginResp().getUid(), content.get("var2").getAsLong());

        // Saving is expected to fail unless external storage reports mounted, so the state is set
        // first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals("save success", Wallets.toastAfter(qrcode.findViewById(R.id.bt_save)));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        // Exactly one file is expected, so the folder must hold nothing else at this point.
        assertEquals(1, saved.length);
        // The name must be Mfun_ followed by digits and .jpg, and an empty file does not count as
        // saved.
        assertTrue(saved[0].getName().matches("Mfun_\\d+\\.jpg") && saved[0].length() > 0);
    }
}
