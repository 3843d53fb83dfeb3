// Stands in for MigrationHelper of GreenDaoUpgradeHelper (com.github.yuweiguocn), which no registry here serves.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-creates all tables on a schema change and keeps the rows of the tables whose DAOs are named:
 * each is copied to a temporary table first and copied back afterwards, in the columns that both
 * the old and the new table have.
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> kept = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!columns(db, table).isEmpty()) {
                db.execSQL("CREATE TEMP TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                kept.add(table);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : kept) {
            List<String> common = columns(db, table + "_TEMP");
            common.retainAll(columns(db, table));
            String names = "\"" + TextUtils.join("\",\"", common) + "\"";
            db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    /** The column names of a table; empty when there is no such table. */
    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(name));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
