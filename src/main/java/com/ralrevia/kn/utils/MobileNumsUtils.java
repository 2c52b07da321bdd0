package com.ralrevia.kn.utils;

import java.util.regex.Pattern;

/**
 * Checks phone numbers typed by the user.
 */
public class MobileNumsUtils {

    // A mainland China mobile number: 11 digits, starting with 13 to 19.
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }
}
