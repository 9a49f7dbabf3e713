package app.logging;

import timber.log.Timber;

/**
 * Reports an error through Timber at error level (forwarded to crash reporting by the planted
 * tree, see CrashlyticsLogging).
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String message) {
        Timber.e(message);
    }

    public static void error(String format, Object... args) {
        Timber.e(format, args);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }
}
