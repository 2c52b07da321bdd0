/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media.UMImage): an image to share,
 * given by url. Nothing is loaded, as no share ever goes out here.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
