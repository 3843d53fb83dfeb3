/*
 * Maps Stellar entities to the STELLAR table through greenDAO, with column 0 as the _id key, 1 as
 * the address and 2 as the private key, in the same order in Properties, createTable, bindValues
 * and readEntity. AbstractDao calls bindValues to fill insert and update statements, readKey and
 * readEntity to build entities from cursor rows starting at an offset, and updateKeyAfterInsert to
 * write the new rowid back. createTable and dropTable are static, so the schema can be set up
 * before any DAO exists.
 */
package com.mirotor.mfun.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirotor.mfun.sdk.dao.Stellar;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STELLAR".
 */
public class StellarDao extends AbstractDao<Stellar, Long> {

    public static final String TABLENAME = "STELLAR";

    /**
     * Properties of entity Stellar.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key; ordinal 0 matches cursor offset + 0 and bind index
         * 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property PrivateKey = new Property(2, String.class, "privateKey", false, "PRIVATE_KEY");
    }

    public StellarDao(DaoConfig config) {
        super(config);
    }

    public StellarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists the statement does nothing on an existing table instead of failing; "_id
     * INTEGER PRIMARY KEY" makes SQLite assign the id when none is bound.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STELLAR\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"PRIVATE_KEY\" TEXT);"); // 2: privateKey
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STELLAR\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Stellar entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values,
        // since a null field below is left unbound and so is stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the property ordinal: id 1, address 2, key 3.
            stmt.bindLong(1, id);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        String privateKey = entity.getPrivateKey();
        if (privateKey != null) {
            stmt.bindString(3, privateKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Stellar entity) {
        // Wraps the raw statement so both overloads bind by the same rules.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets an entity start partway along a row; its key is the row's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Stellar readEntity(Cursor cursor, int offset) {
        Stellar entity = new Stellar();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Stellar entity, int offset) {
        // Each column is checked for NULL, so a missing value comes back as null rather than 0 or
        // "".
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrivateKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Stellar entity, long rowId) {
        // A rowid of 7 from the insert becomes the entity's id, so a later update or delete finds
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Stellar entity) {
        // A null entity gives a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Stellar entity) {
        // A null id marks an entity never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
