/*
 * Posts the session_status schedule_flg or bookmark_flg column, each as a code-to-flag JSON
 * object, to /session/schedule or /session/bookmark through ConfitApi.send.
 */
package jp.qualevel.procguide.confit;

import android.content.Context;

import org.json.JSONException;

/**
 * Sends the user's session flags to the conference web service.
 */
public class ConfitSessionManager {

    private final Context context;

    public ConfitSessionManager(Context context) {
        this.context = context;
    }

    public void sendSessionSchedule() throws JSONException {
        ConfitApi.send(context, "session", "schedule");
    }

    public void sendSessionBookmark() throws JSONException {
        ConfitApi.send(context, "session", "bookmark");
    }
}
