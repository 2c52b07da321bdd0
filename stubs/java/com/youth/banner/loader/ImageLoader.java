/*
 * Stand-in for Banner 1.x's ImageLoader (com.youth.banner.loader): the base class of the app's
 * banner image loader. The Banner asks it for one ImageView per page (createImageView) and then
 * has it fill that view from the page's path (displayImage).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
