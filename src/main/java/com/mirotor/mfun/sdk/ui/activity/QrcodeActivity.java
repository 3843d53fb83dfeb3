/*
 * Shows a QR code for receiving transfers. It is built from JSON with type "transfer", the Stellar
 * address from StellarPresenter and the logged-in user's uid, and rendered by ZxingUtils. The same
 * text, kept in mAddress, is encoded again when the user saves the code as a JPEG in DCIM, and a
 * type-7 event can replace it. On API 23+ saving first asks for storage write permission and
 * resumes from onRequestPermissionsResult once it is granted.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirotor.mfun.sdk.Bean.QrcodeBean;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.ZxingUtils;
import com.mirotor.mfun.sdk.PermissionManager;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QrcodeActivity extends Activity{
    @BindView(R2.id.btn_back)
    ImageView back;
    @BindView(R2.id.img_qr)
    ImageView qrImage;
    @BindView(R2.id.bt_save)
    TextView saveImage;
    @BindView(R2.id.view_bg)
    View viewBg;

    /**
     * Holds the full text encoded in the QR code, not only an address: the JSON built in onCreate,
     * or the data from a type-7 event.
     */
    private String mAddress = null;
    private boolean isLoading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.mfun_activity_qrcode);

        ButterKnife.bind(this);
        MEventBusHelper.register(this);

        // One-shot listener that sets the height to the measured width, which makes the image
        // square.
        qrImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                qrImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = qrImage.getLayoutParams();
                params.height = qrImage.getMeasuredWidth();
                qrImage.setLayoutParams(params);
            }
        });

        QrcodeBean qrcode = new QrcodeBean();
        Gson gson=new Gson();
        qrcode.setType("transfer");
        /*Stellar Address*/
        qrcode.setVar1(StellarPresenter.getInstance().getAddress());
        // Requires a logged-in user, because getLoginResp() is dereferenced. The uid becomes a
        // string by concatenation.
        qrcode.setVar2(""+UserPresenter.getInstance().getLoginResp().getUid());
        String out=gson.toJson(qrcode);
        mAddress = out;

        Log.i("qrcode","out str : "+out);
        Bitmap qrcodeBitmap = ZxingUtils.encodeAsBitmap(out);
        qrImage.setImageBitmap(qrcodeBitmap);
    }

    @OnClick({R2.id.bt_save,R2.id.btn_back})
    public void Onclick(View view){

        // Views are matched by reference to the fields set during binding.
        if(view==back){
            finish();
        }else if(view==saveImage){

            // mAddress is set in onCreate, so the invalid-address toast appears only if it is
            // later emptied.
            if(!TextUtils.isEmpty(mAddress)){
                String str = mAddress;
                Bitmap qrcodeBitmap = ZxingUtils.encodeAsBitmap(str);
                this.saveImageToGallery(this,qrcodeBitmap);
            }else {
                Toast.makeText(this,getText(R.string.mfun_address_is_invalid),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Request code passed to requestPermissions for the storage write permission.
     */
    private final static int REQUEST_PERMISS_STORAGE = 10001;
    private static final String[] savePicsPermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void saveImageToGallery(Context context, Bitmap bmp) {

        // Below API 23 the permission is granted at install time. On 23+ the save stops here and
        // is retried from onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT>=23){
            if(!PermissionManager.isAllPermissionAllowed(this,savePicsPermissions)){
                requestPermissions(savePicsPermissions,REQUEST_PERMISS_STORAGE);
                return ;
            }
        }

        // If external storage is not mounted, the method returns with no toast.
        if(!android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return;
        }

        // Saves into the public DCIM directory; mkdir creates only that last level.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile()+ "");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name comes from the current time in milliseconds, so separate saves get separate
        // files.
        String fileName = "Mfun_"+System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream on both success and failure; JPEG quality 100 is
        // the highest setting.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            Toast.makeText(this,"save fail",Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return;
        } catch (IOException e) {
            Toast.makeText(this,"save fail",Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return;
        }
        Toast.makeText(this,"save success",Toast.LENGTH_LONG).show();
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks the permissions again instead of reading grantResults. If any is still denied,
        // nothing happens and no message is shown.
        if(PermissionManager.isAllPermissionAllowed(this,savePicsPermissions)){
            Bitmap qrcodeBitmap = ZxingUtils.encodeAsBitmap(mAddress);
            this.saveImageToGallery(this,qrcodeBitmap);
        }

    }


    public void showLoading(){
        if(viewBg!=null){
            viewBg.setVisibility(View.VISIBLE);
            isLoading = true;
        }
    }

    public void hideLoading(){
        if(viewBg!=null){
            viewBg.setVisibility(View.GONE);
            isLoading = false;
        }
    }

    /**
     * A type-7 event hides the overlay; on success its data replaces mAddress and the displayed
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event){

        // 7: stellar address result
        if(event.getType() == 7){

            hideLoading();
            if(event.isSuccess()){
                String str = event.getData().toString();

                mAddress = str;
                Bitmap qrcodeBitmap = ZxingUtils.encodeAsBitmap(str);
                qrImage.setImageBitmap(qrcodeBitmap);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, so no events reach the activity after it is destroyed.
        MEventBusHelper.unRegister(this);
    }
}
