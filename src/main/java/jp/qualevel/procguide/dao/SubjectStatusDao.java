/*
 * Adds to StatusDao, fixed to the subject_status table, a query for the talks the user has put on
 * the schedule, returned as SubjectStatus objects. The caller chooses the database, but only the
 * user database creates subject_status.
 */
package jp.qualevel.procguide.dao;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import jp.qualevel.procguide.db.ConfitDatabaseOpenHelper;
import jp.qualevel.procguide.db.model.SubjectStatus;

/**
 * The user's flags on talks.
 */
public class SubjectStatusDao extends StatusDao {

    public SubjectStatusDao(Context context, ConfitDatabaseOpenHelper.DbType dbType) {
        super(context, dbType, "subject_status");
    }

    /** The talks that are on the user's schedule. */
    public List<SubjectStatus> scheduleList() {
        List<SubjectStatus> list = new ArrayList<>();
        try (ConfitDatabaseOpenHelper helper = open();
             Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT code, schedule_flg FROM subject_status WHERE schedule_flg = ?",
                     new String[]{String.valueOf(SubjectStatus.TRUE)})) {
            // Each row becomes one object. No rows give an empty list, never null.
            while (cursor.moveToNext()) {
                list.add(new SubjectStatus(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return list;
    }
}
