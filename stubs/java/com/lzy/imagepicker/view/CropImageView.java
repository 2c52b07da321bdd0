/*
 * Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view.CropImageView). The app
 * only names its crop Style; this stand-in does not crop.
 */
package com.lzy.imagepicker.view;

import android.content.Context;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Style {
        CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }
}
