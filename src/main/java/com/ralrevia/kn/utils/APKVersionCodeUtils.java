package com.ralrevia.kn.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's version, compared with the server's latest version on start.
 */
public class APKVersionCodeUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
