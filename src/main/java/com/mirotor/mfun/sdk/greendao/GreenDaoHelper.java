package com.mirotor.mfun.sdk.greendao;

import android.content.Context;

import com.mirotor.mfun.sdk.helper.MyOpenHelper;

/**
 * Opens the SDK's database once (MfunSdk.init) and hands out its session.
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "mfun.db";

    private static DaoSession mDaoSession;

    public static void initHelper(Context context) {
        MyOpenHelper helper = new MyOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Null until initHelper has run.
     */
    public static DaoSession getSession() {
        return mDaoSession;
    }
}
