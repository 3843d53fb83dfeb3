// Stands in for the Appnext ad SDK.
package com.appnext.base;

import android.content.Context;
import android.util.Log;

public class Appnext {

    public static void init(Context context) {
        Log.d("Appnext", "initialised for " + context.getPackageName());
    }
}
