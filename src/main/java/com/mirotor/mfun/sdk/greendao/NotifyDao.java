/*
 * Maps Notify objects to rows of NOTIFY, which has eleven columns: the id, seven optional texts
 * and three required integers. Properties, CREATE TABLE, bindValues and readEntity must keep the
 * same order, because the ordinal is the cursor column past the offset and the ordinal plus one is
 * the bind index. An insert without an id lets SQLite pick the row id, and updateKeyAfterInsert
 * stores it back in the entity; an entity that already has an id is stored under that id.
 */
package com.mirotor.mfun.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirotor.mfun.sdk.dao.Notify;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFY".
 */
public class NotifyDao extends AbstractDao<Notify, Long> {

    public static final String TABLENAME = "NOTIFY";

    /**
     * Properties of entity Notify.
     */
    public static class Properties {
        /**
         * Uts has ordinal 10, so it binds at index 11 and is read from offset + 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Action = new Property(1, String.class, "action", false, "ACTION");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Confirm = new Property(3, String.class, "confirm", false, "CONFIRM");
        public final static Property Dismiss = new Property(4, String.class, "dismiss", false, "DISMISS");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property Image = new Property(6, String.class, "image", false, "IMAGE");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Expire = new Property(8, int.class, "expire", false, "EXPIRE");
        public final static Property Frequency = new Property(9, int.class, "frequency", false, "FREQUENCY");
        public final static Property Uts = new Property(10, int.class, "uts", false, "UTS");
    }

    public NotifyDao(DaoConfig config) {
        super(config);
    }

    public NotifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, creating a table that already exists throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTION\" TEXT," + // 1: action
                "\"CONTENT\" TEXT," + // 2: content
                "\"CONFIRM\" TEXT," + // 3: confirm
                "\"DISMISS\" TEXT," + // 4: dismiss
                "\"ICON\" TEXT," + // 5: icon
                "\"IMAGE\" TEXT," + // 6: image
                "\"TITLE\" TEXT," + // 7: title
                "\"EXPIRE\" INTEGER NOT NULL ," + // 8: expire
                "\"FREQUENCY\" INTEGER NOT NULL ," + // 9: frequency
                "\"UTS\" INTEGER NOT NULL );"); // 10: uts
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notify entity) {
        // Clearing is required because the statement is reused; otherwise a text left null here
        // would keep the previous notice's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Without an id, the key column is NULL and SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }
        // The array order must follow ordinals 1 to 7, from action to title, because the loop
        // derives each bind index from the position in the array.
        String[] texts = {entity.getAction(), entity.getContent(), entity.getConfirm(), entity.getDismiss(),
                entity.getIcon(), entity.getImage(), entity.getTitle()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // The index is 2 + i, so action at i = 0 binds at 2 and title at i = 6 binds at 8;
                // a null text stays unbound and is stored as NULL.
                stmt.bindString(2 + i, texts[i]);
            }
        }
        // The integers follow the seven texts, at ordinals 8 to 10 and bind indexes 9 to 11, and
        // as primitives they always bind a value, matching NOT NULL.
        stmt.bindLong(9, entity.getExpire());
        stmt.bindLong(10, entity.getFrequency());
        stmt.bindLong(11, entity.getUts());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notify entity) {
        // The raw SQLite statement is wrapped so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor row, and the key is column
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Notify readEntity(Cursor cursor, int offset) {
        Notify entity = new Notify();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notify entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each text column is checked for NULL first, so a SQL NULL comes back as null.
        entity.setAction(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConfirm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDismiss(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // These values are read as int without a null check, since their columns are NOT NULL.
        entity.setExpire(cursor.getInt(offset + 8));
        entity.setFrequency(cursor.getInt(offset + 9));
        entity.setUts(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(Notify entity, long rowId) {
        // Writes SQLite's chosen row id into the entity after an insert, so later updates find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notify entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Notify entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows update() to rewrite a stored notice, such as its uts, by id.
        return true;
    }
}
