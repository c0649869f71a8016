/*
 * Forwards a tag, message and throwable to Android's error-level log.
 */
package logging;

import android.util.Log;

public final class AudioLog {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
