/*
 * Posts the exhibitor_status bookmark_flg column, as a code-to-flag JSON object, to
 * /exhibitor/bookmark through ConfitApi.send.
 */
package jp.qualevel.procguide.confit;

import android.content.Context;

import org.json.JSONException;

/**
 * Sends the user's exhibitor bookmarks to the conference web service.
 */
public class ConfitExhibitorManager {

    private final Context context;

    public ConfitExhibitorManager(Context context) {
        this.context = context;
    }

    public void sendExhibitorBookmark() throws JSONException {
        ConfitApi.send(context, "exhibitor", "bookmark");
    }
}
