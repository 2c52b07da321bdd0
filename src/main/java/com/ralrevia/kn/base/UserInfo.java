/*
 * Static readers for values kept in the private user_info SharedPreferences file. Each getter
 * opens the file by name on every call and returns "0" when the key is missing, so a missing value
 * and a stored "0" look the same. Nothing shown here writes these keys.
 */
package com.ralrevia.kn.base;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfo {

    //获取token值
    public static String getUserToken(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return sp.getString("token", "0");
    }

    public static String getOrderNum(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return sp.getString("orderNum", "0");
    }

    public static String getOrderTime(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return sp.getString("orderTime", "0");
    }

    public static String getOrderTotal(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return sp.getString("orderTotal", "0");
    }
}
