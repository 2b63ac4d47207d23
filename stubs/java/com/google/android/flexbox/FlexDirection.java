/*
 * Replacement for Google's flexbox-layout library (com.google.android.flexbox), written for this
 * app.
 */
package com.google.android.flexbox;

/**
 * Values for FlexboxLayoutManager.setFlexDirection.
 */
public final class FlexDirection {

    /**
     * Items are laid out left to right.
     */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
