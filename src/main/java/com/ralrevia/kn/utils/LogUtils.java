package com.ralrevia.kn.utils;

import android.util.Log;

/**
 * Logging helper: logcat cuts long lines, so a long message (such as a server reply) is written in
 * pieces of at most the given size.
 */
public class LogUtils {

    public static void showLargeLog(String msg, int chunk, String tag) {
        if (msg == null) {
            Log.i(tag, "null");
            return;
        }
        if (chunk <= 0 || msg.length() <= chunk) {
            Log.i(tag, msg);
            return;
        }
        for (int start = 0; start < msg.length(); start += chunk) {
            Log.i(tag, msg.substring(start, Math.min(msg.length(), start + chunk)));
        }
    }
}
