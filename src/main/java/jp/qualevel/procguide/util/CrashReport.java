/*
 * Reports a throwable by writing its text to the error log through Logger.
 */
package jp.qualevel.procguide.util;

/**
 * Stand-in for the crash-report service, which this project does not include: it only logs.
 */
public final class CrashReport {

    private CrashReport() {
    }

    public static void notify(Throwable throwable) {
        Logger.error("CrashReport: " + throwable);
    }
}
