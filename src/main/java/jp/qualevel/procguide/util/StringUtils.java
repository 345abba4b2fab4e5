/*
 * Parses decimal text leniently. Null, empty text, text such as "12a" and any value beyond int
 * range all give 0 instead of throwing.
 */
package jp.qualevel.procguide.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** The number the text holds, or 0 when it holds none. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
