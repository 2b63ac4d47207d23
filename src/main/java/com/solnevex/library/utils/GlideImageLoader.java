/*
 * Adapts the banner library's image loader to GlideUtils, so every banner slide goes through
 * loadImageViewGray with the path object passed unchanged.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that shows each image via GlideUtils with the gray placeholder.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.loadImageViewGray(context, path, imageView);
    }
}
