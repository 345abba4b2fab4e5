/*
 * Base of the DAOs. Holds the context and which database to use. Opens a fresh
 * ConfitDatabaseOpenHelper for each query and closes it, together with the cursor, through
 * try-with-resources.
 */
package jp.qualevel.procguide.dao;

import android.content.Context;
import android.database.Cursor;

import jp.qualevel.procguide.db.ConfitDatabaseOpenHelper;

/**
 * Opens one of the app's databases for each query.
 */
public abstract class BaseDao {

    protected final Context context;
    protected final ConfitDatabaseOpenHelper.DbType dbType;

    protected BaseDao(Context context, ConfitDatabaseOpenHelper.DbType dbType) {
        this.context = context;
        this.dbType = dbType;
    }

    protected ConfitDatabaseOpenHelper open() {
        return new ConfitDatabaseOpenHelper(context, dbType);
    }

    /** The first column of the query's first row, 0 when it is null. */
    protected int queryInt(String sql, String... args) {
        try (ConfitDatabaseOpenHelper helper = open(); Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
            // With no rows, moveToFirst fails and 0 is returned. A NULL cell also reads as 0
            // through getInt.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
