/*
 * Maps GoogleAds objects to rows of GOOGLE_ADS. Properties, the CREATE TABLE text, bindValues and
 * readEntity must all keep one column order. A property's ordinal is its cursor column past the
 * offset, and its bind index is the ordinal plus one, because SQLite numbers parameters from 1.
 * The id is the INTEGER PRIMARY KEY, so an insert without one lets SQLite pick the row id, which
 * updateKeyAfterInsert writes back into the entity.
 */
package com.mirotor.mfun.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirotor.mfun.sdk.dao.GoogleAds;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOOGLE_ADS".
 */
public class GoogleAdsDao extends AbstractDao<GoogleAds, Long> {

    public static final String TABLENAME = "GOOGLE_ADS";

    /**
     * Properties of entity GoogleAds.
     */
    public static class Properties {
        /**
         * Each first argument is the ordinal: ExpireTime's 5 means bind index 6 and cursor column
         * offset + 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdvId = new Property(1, int.class, "advId", false, "ADV_ID");
        public final static Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property LastDay = new Property(4, int.class, "lastDay", false, "LAST_DAY");
        public final static Property ExpireTime = new Property(5, long.class, "expireTime", false, "EXPIRE_TIME");
    }

    public GoogleAdsDao(DaoConfig config) {
        super(config);
    }

    public GoogleAdsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table and its rows are left alone instead of
        // causing a failure.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOOGLE_ADS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADV_ID\" INTEGER NOT NULL ," + // 1: advId
                "\"PACKAGE_NAME\" TEXT," + // 2: packageName
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"LAST_DAY\" INTEGER NOT NULL ," + // 4: lastDay
                "\"EXPIRE_TIME\" INTEGER NOT NULL );"); // 5: expireTime
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOOGLE_ADS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoogleAds entity) {
        // The statement is reused across inserts, so without clearing, a null packageName would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so the column gets NULL and SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAdvId());
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getLastDay());
        stmt.bindLong(6, entity.getExpireTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoogleAds entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor row, which is nonzero when the
        // row holds other columns before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GoogleAds readEntity(Cursor cursor, int offset) {
        GoogleAds entity = new GoogleAds();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoogleAds entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The NOT NULL integer columns are read without a null check; packageName, the only
        // nullable value besides id, keeps SQL NULL as null.
        entity.setAdvId(cursor.getInt(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setLastDay(cursor.getInt(offset + 4));
        entity.setExpireTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(GoogleAds entity, long rowId) {
        // Called after an insert, so the entity carries the key SQLite chose.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoogleAds entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GoogleAds entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update() write an entity's current values back to its row by id.
        return true;
    }
}
