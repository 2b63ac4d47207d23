/*
 * Replacement for the youth Banner library 1.4 (com.youth.banner), written for this app.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one Banner page and shows an image (whatever the list given to the Banner
 * holds: a url, a file, a resource id) in it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
