/*
 * Counts rows of the session table in the conference database through BaseDao.queryInt.
 */
package jp.qualevel.procguide.dao;

import android.content.Context;

import jp.qualevel.procguide.db.ConfitDatabaseOpenHelper;

/**
 * Reads the conference's sessions.
 */
public class SessionDao extends BaseDao {

    public SessionDao(Context context) {
        super(context, ConfitDatabaseOpenHelper.DbType.ConfitDb);
    }

    /** True when there are sessions and every one hides its date, time and place. */
    public boolean isHideDatetimeAndPlaceAll() {
        // The expression is 1 only when rows exist and the flag sum equals the row count. For
        // example, three rows flagged 1,1,1 give 1, while 1,0,1 gives 0. An empty table gives 0.
        return queryInt("SELECT COUNT(*) > 0 AND COUNT(*) = SUM(hide_datetime_and_place_flg) FROM session") == 1;
    }

    /** The number of withdrawn sessions (withdrawn true) or of the others (false). */
    public int getWithdrawListCount(boolean withdrawn) {
        return queryInt("SELECT COUNT(*) FROM session WHERE withdraw_flg = ?", withdrawn ? "1" : "0");
    }
}
