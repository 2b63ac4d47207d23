/*
 * Image view that tints its image with translucent black while pressed and removes the tint on
 * release, reacting to each change of pressed state.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that darkens its image while it is pressed, so a tap on a clickable picture shows.
 */
public class FilterImageView extends ImageView {

    /**
     * 按下时叠加的半透明黑色
     */
    private static final int PRESSED_FILTER = Color.argb(0x44, 0, 0, 0);

    public FilterImageView(Context context) {
        this(context, null);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // SRC_ATOP lays the colour only over the image's opaque pixels. On release
        // clearColorFilter also removes any other colour filter set on this view.
        if (isPressed()) {
            setColorFilter(PRESSED_FILTER, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
