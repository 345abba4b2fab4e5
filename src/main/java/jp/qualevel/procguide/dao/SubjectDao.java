/*
 * Counts rows of the subject table in the conference database through BaseDao.queryInt; each call
 * opens and closes the database.
 */
package jp.qualevel.procguide.dao;

import android.content.Context;

import jp.qualevel.procguide.db.ConfitDatabaseOpenHelper;

/**
 * Reads the conference's talks.
 */
public class SubjectDao extends BaseDao {

    public SubjectDao(Context context) {
        super(context, ConfitDatabaseOpenHelper.DbType.ConfitDb);
    }

    /** The number of talks that have a start time. */
    public int getSubjectTimeCount() {
        // Rows whose start_time is NULL are not counted either, because NULL <> '' is not true in
        // SQL.
        return queryInt("SELECT COUNT(*) FROM subject WHERE start_time <> ''");
    }

    /** The number of withdrawn talks (withdrawn true) or of the others (false). */
    public int getWithdrawListCount(boolean withdrawn) {
        return queryInt("SELECT COUNT(*) FROM subject WHERE withdraw_flg = ?", withdrawn ? "1" : "0");
    }
}
