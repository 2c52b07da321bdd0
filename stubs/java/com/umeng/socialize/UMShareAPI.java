/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize.UMShareAPI). No social app runs
 * here, so no share comes back through onActivityResult and there is nothing to release.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
