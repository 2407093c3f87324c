package unnamed;

import android.util.Log;

/**
 * Writes info-level log lines only while the static flag is set. Tags get the "Ftr-" prefix.
 */
public abstract class Logger {
    public static final String LOG_PREFIX = "Ftr-";
    public static boolean enabled;

    public static void log(String str, String str2) {
        if (enabled) {
            // The tag is cut to 19 characters so the prefixed tag is at most 23; for example,
            // "ForterRequestManager" becomes "Ftr-ForterRequestManage".
            if (str.length() > 19) {
                str = LOG_PREFIX + str.substring(0, 19);
            } else {
                str = LOG_PREFIX + str;
            }
            Log.i(str, str2);
        }
    }
}
