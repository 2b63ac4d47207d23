/*
 * Replacement for Google's flexbox-layout library (com.google.android.flexbox), written for this
 * app.
 */
package com.google.android.flexbox;

/**
 * Values for FlexboxLayoutManager.setAlignItems.
 */
public final class AlignItems {

    /**
     * Items are as tall as the tallest item of their line.
     */
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
