/*
 * Posts the subject_status flag columns to /subject/schedule and /subject/bookmark through
 * ConfitApi.send. Fetches a talk's material from /materials/<code> into the app cache.
 */
package jp.qualevel.procguide.confit;

import android.content.Context;

import org.json.JSONException;

import java.io.File;

/**
 * Sends the user's talk flags to the conference web service and keeps the talks' materials.
 */
public class ConfitSubjectManager {

    private final Context context;

    public ConfitSubjectManager(Context context) {
        this.context = context;
    }

    public void sendSubjectSchedule() throws JSONException {
        ConfitApi.send(context, "subject", "schedule");
    }

    public void sendSubjectBookmark() throws JSONException {
        ConfitApi.send(context, "subject", "bookmark");
    }

    /**
     * The talk's material from the cache, downloaded into it first when it is not there; null when
     * the talk has none.
     */
    public File getMaterialsFromCacheFirst(String subjectCode) throws JSONException {
        File file = new File(context.getCacheDir(), "materials/" + subjectCode);
        // The download runs only when no cached file exists. On a 404, request returns null before
        // writing anything, so the next call tries again.
        if (!file.exists() && ConfitApi.request(context, "/materials/" + subjectCode, null, file) == null) {
            return null;
        }
        return file;
    }
}
