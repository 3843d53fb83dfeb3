/*
 * Base activity that holds back subclass startup until runtime permissions are settled. On Android
 * 6.0 or later, onCreate requests any missing permissions from the subclass's list under code
 * 1001, and permissionOk runs only after the result. On older versions, or with an empty or
 * already granted list, permissionOk runs at once. A refusal under 1001 is asked again as 1002,
 * and a refusal under 1002 finishes the activity.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.mirotor.mfun.sdk.PermissionManager;

public abstract class BasePermissionActivity extends FragmentActivity {
    private boolean hasSaveInstanceState = false;
    private Bundle mSavedInstanceState;
    private Handler mCurrentHandler = new Handler();
    /**
     * Overwritten by getRequestPermission on Android 6.0 and later before any check reads it.
     */
    String[] needPermission = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "androidS.permission.READ_PHONE_STATE",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            needPermission = getRequestPermission();
            if (needPermission != null && needPermission.length > 0) {
                if (!PermissionManager.isAllPermissionAllowed(this, needPermission)) {
                    // Returning here defers permissionOk to onRequestPermissionsResult.
                    this.requestPermissions(needPermission, 1001);
                    return;
                }
            }
        }
        permissionOk(mSavedInstanceState);
    }

    public abstract void permissionOk(Bundle savedInstanceState);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionManager.isAllPermissionAllowed(this, needPermission)) {
                        this.requestPermissions(needPermission, 1002);
                        return;
                    }
                }
                break;
            case 1002:
                if (!PermissionManager.isAllPermissionAllowed(this, needPermission)) {
                    finish();
                    return;
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The 50 ms delay runs permissionOk after the result callback has returned. If onStop has
        // set hasSaveInstanceState in the meantime, the activity finishes instead, and any
        // exception from permissionOk also finishes it. Request codes other than 1001 and 1002
        // reach this too.
        mCurrentHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasSaveInstanceState) {
                    finish();
                } else {
                    try {
                        permissionOk(mSavedInstanceState);
                    } catch (Exception e) {
                        finish();
                    }
                }
            }

        }, 50);
    }

    public abstract String[] getRequestPermission();

    @Override
    protected void onStop() {
        super.onStop();
        hasSaveInstanceState = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        hasSaveInstanceState = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed callback so permissionOk cannot run after destruction.
        mCurrentHandler.removeCallbacksAndMessages(null);
    }
}
