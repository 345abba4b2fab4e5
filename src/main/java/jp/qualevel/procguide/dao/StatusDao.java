/*
 * Moves one flag column of a status table to and from JSON objects keyed by item code. The user's
 * flags are posted this way, and flags fetched from the web are stored this way. Table and column
 * names are joined into the SQL as given, so callers pass known names such as session_status and
 * bookmark_flg.
 */
package jp.qualevel.procguide.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import jp.qualevel.procguide.db.ConfitDatabaseOpenHelper;
import jp.qualevel.procguide.db.model.SubjectStatus;

/**
 * Reads and writes one flag column of a status table (code, flags), keyed by the item's code.
 */
public class StatusDao extends BaseDao {

    protected final String table;

    public StatusDao(Context context, ConfitDatabaseOpenHelper.DbType dbType, String table) {
        super(context, dbType);
        this.table = table;
    }

    /** Every row's flag in the column, by code. */
    public JSONObject flags(String column) throws JSONException {
        JSONObject flags = new JSONObject();
        try (ConfitDatabaseOpenHelper helper = open();
             Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT code, " + column + " FROM " + table, null)) {
            while (cursor.moveToNext()) {
                // Codes are primary keys in the created tables, so each key is put only once.
                flags.put(cursor.getString(0), cursor.getInt(1));
            }
        }
        return flags;
    }

    /** Writes each code's flag into the column; unless replace, only set flags are written. */
    public void putFlags(String column, JSONObject flags, boolean replace) throws JSONException {
        try (ConfitDatabaseOpenHelper helper = open()) {
            SQLiteDatabase db = helper.getWritableDatabase();
            for (Iterator<String> codes = flags.keys(); codes.hasNext(); ) {
                String code = codes.next();
                // A value that can't be read as a number throws JSONException partway through, and
                // the writes already made stay in place.
                int flag = flags.getInt(code);
                // Without replace, a 0 from the web never clears a local flag: a local 1 and a web
                // 0 stays 1.
                if (replace || flag == SubjectStatus.TRUE) {
                    ContentValues values = new ContentValues();
                    values.put(column, flag);
                    // Updates first and inserts only when no row had the code, so an item seen for
                    // the first time gets its own row.
                    if (db.update(table, values, "code = ?", new String[]{code}) == 0) {
                        values.put("code", code);
                        db.insert(table, null, values);
                    }
                }
            }
        }
    }
}
