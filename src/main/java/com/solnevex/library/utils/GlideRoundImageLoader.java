/*
 * Supplies banner images by passing each context, path and view to GlideUtils.loadImageRoundGray.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideRoundImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.loadImageRoundGray(context,path,imageView);
    }
}
