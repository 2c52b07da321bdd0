/*
 * Shows the given text as a short Android toast built from the given Context, and shows it at
 * once.
 */
package com.ralrevia.kn.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast.
 */
public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
