/*
 * Chooses between two SQLite files by DbType, at schema version 1: user.db for the user's flags
 * and confit.db for conference data. onCreate runs once per file, when that file is first opened,
 * and builds its tables. Those are status tables keyed by code with flags defaulting to 0, or the
 * session and subject tables the DAOs count.
 */
package jp.qualevel.procguide.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the conference data or the user's own database, creating their tables on first use.
 */
public class ConfitDatabaseOpenHelper extends SQLiteOpenHelper {

    public enum DbType {
        /** The conference's sessions and talks, put in from outside this code. */
        ConfitDb,
        /** The user's schedule, like and bookmark flags. */
        UserDb
    }

    private final DbType dbType;

    public ConfitDatabaseOpenHelper(Context context, DbType dbType) {
        // The file name is fixed per type, so every helper of one type opens the same file.
        super(context, dbType == DbType.UserDb ? "user.db" : "confit.db", null, 1);
        this.dbType = dbType;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (dbType == DbType.UserDb) {
            db.execSQL("CREATE TABLE session_status (code TEXT PRIMARY KEY, schedule_flg INTEGER DEFAULT 0, bookmark_flg INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE subject_status (code TEXT PRIMARY KEY, schedule_flg INTEGER DEFAULT 0, bookmark_flg INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE exhibitor_status (code TEXT PRIMARY KEY, bookmark_flg INTEGER DEFAULT 0)");
        } else {
            db.execSQL("CREATE TABLE session (code TEXT PRIMARY KEY, withdraw_flg INTEGER DEFAULT 0, hide_datetime_and_place_flg INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE subject (code TEXT PRIMARY KEY, start_time TEXT, withdraw_flg INTEGER DEFAULT 0)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
