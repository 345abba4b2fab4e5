/*
 * Pulls flags from the conference web service into the user database, the reverse of the other
 * managers' send methods. Each update GETs /kind/flag and parses the reply as a JSON object of
 * code to flag. It then hands that object to StatusDao.putFlags for the kind_status table's
 * flag_flg column. syncCalendar downloads /calendar into the app's files folder.
 */
package jp.qualevel.procguide.confit;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

import jp.qualevel.procguide.dao.StatusDao;
import jp.qualevel.procguide.db.ConfitDatabaseOpenHelper;

/**
 * Brings the web service's statuses and calendar back into the app.
 */
public class ConfitSyncManager {

    private final Context context;

    public ConfitSyncManager(Context context) {
        this.context = context;
    }

    /**
     * Writes the web's flags of sessions and talks into the user database.
     *
     * @param statusType 1 the like (bookmark) flags, 2 the schedule flags
     * @param mode       2 the web's flags replace the user database's, 1 only flags set on the web are added
     */
    public void updateStatusDb(int statusType, int mode) throws JSONException {
        // Any statusType other than 1 counts as schedule, so 3 also syncs the schedule flags.
        String flag = statusType == 1 ? "bookmark" : "schedule";
        update("session", flag, mode);
        update("subject", flag, mode);
    }

    /**
     * Writes the web's exhibitor bookmarks into the user database.
     *
     * @param mode 2 the web's flags replace the user database's, 1 only flags set on the web are added
     */
    public void updateExhibitorStatusDb(int mode) throws JSONException {
        update("exhibitor", "bookmark", mode);
    }

    private void update(String kind, String flag, int mode) throws JSONException {
        // With no file, request never returns null here, because a 404 throws inside it. A reply
        // that is not a JSON object makes the constructor throw JSONException.
        JSONObject flags = new JSONObject(new String(ConfitApi.request(context, "/" + kind + "/" + flag, null, null), StandardCharsets.UTF_8));
        // Any mode other than 2 adds only the set flags.
        new StatusDao(context, ConfitDatabaseOpenHelper.DbType.UserDb, kind + "_status").putFlags(flag + "_flg", flags, mode == 2);
    }

    /** Saves the web's calendar of the user's scheduled sessions and talks as calendar.ics. */
    public void syncCalendar() throws JSONException {
        ConfitApi.request(context, "/calendar", null, new File(context.getFilesDir(), "calendar.ics"));
    }
}
