/*
 * Opens the greenDAO database and overrides the inherited upgrade step so that a schema version
 * change runs MigrationHelper for the Stellar and GoogleAds tables. The anonymous listener gives
 * the migration DaoMaster's own create and drop calls for rebuilding the schema.
 */
package com.mirotor.mfun.sdk.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.mirotor.mfun.sdk.greendao.DaoMaster;
import com.mirotor.mfun.sdk.greendao.GoogleAdsDao;
import com.mirotor.mfun.sdk.greendao.StellarDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.DevOpenHelper {
    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper calls back into the listener to rebuild tables; the DAO classes listed
        // at the end name the tables whose rows are carried into the new schema.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        },StellarDao.class,GoogleAdsDao.class);
    }
}
