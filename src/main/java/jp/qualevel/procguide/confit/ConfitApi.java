/*
 * Sends every call to the conference web service over HttpURLConnection. The base URL comes from
 * the server_url preference, or from AppSetting.confitServerUrl() when that preference is absent.
 * Each request carries the account in an X-Confit-Account header. send reads one flag column of a
 * user-database status table as a code-to-flag JSON object and POSTs it to /kind/flag. request
 * does the transfer and, when a file is given, also saves the reply there.
 */
package jp.qualevel.procguide.confit;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jp.qualevel.procguide.dao.StatusDao;
import jp.qualevel.procguide.db.ConfitDatabaseOpenHelper;
import jp.qualevel.procguide.util.AppSetting;
import jp.qualevel.procguide.util.GlobalPreferences;

/**
 * Requests to the conference web service, the user's account going with each. A failed request
 * is thrown as a JSONException, the error the sync already reports.
 */
final class ConfitApi {

    /**
     * Only static helpers; nothing creates an instance.
     */
    private ConfitApi() {
    }

    /** Posts the user database's flags of one kind (session, subject, exhibitor) and flag. */
    static void send(Context context, String kind, String flag) throws JSONException {
        // For example, kind "session" with flag "bookmark" reads session_status.bookmark_flg and
        // posts it to /session/bookmark.
        JSONObject flags = new StatusDao(context, ConfitDatabaseOpenHelper.DbType.UserDb, kind + "_status").flags(flag + "_flg");
        request(context, "/" + kind + "/" + flag, flags.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * The answer to a GET, or to a POST of body; written to file when one is given, and null when
     * the web has no such file.
     */
    static byte[] request(Context context, String path, byte[] body, File file) throws JSONException {
        String server = GlobalPreferences.getInstance(context).getAttribute("server_url", AppSetting.confitServerUrl());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
            connection.setRequestProperty("X-Confit-Account", new ConfitAccountManager(context).getAccount());
            if (body != null) {
                // Setting doOutput makes HttpURLConnection send a POST instead of a GET.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // A 404 counts as "no file" only for downloads. On other calls getInputStream throws,
            // and the error reaches the caller as a JSONException.
            if (file != null && connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                return null;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(answer);
            }
            if (file != null) {
                // Creates the folder, for example materials/, before the file is written.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    answer.writeTo(out);
                }
            }
            return answer.toByteArray();
        } catch (IOException e) {
            throw new JSONException(server + path + ": " + e);
        }
    }
}
