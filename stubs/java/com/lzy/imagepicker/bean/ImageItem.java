/*
 * Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker.bean.ImageItem): one picked image;
 * the app reads only its file path.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute path of the image file. */
    public String path;
}
