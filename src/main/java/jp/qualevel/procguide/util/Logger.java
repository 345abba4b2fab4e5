/*
 * Writes error messages to the Android log, all under the one tag procguide.
 */
package jp.qualevel.procguide.util;

import android.util.Log;

public final class Logger {

    private static final String TAG = "procguide";

    private Logger() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
