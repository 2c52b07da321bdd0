package com.ralrevia.kn.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * ImagePicker's image loader: draws a picked local picture file with Glide, cropped to fill the
 * view (Glide sizes it to the view, so width and height are not needed).
 */
public class GlideFit implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).centerCrop().into(imageView);
    }
}
