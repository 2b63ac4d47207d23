/*
 * Replacement for Google's flexbox-layout library (com.google.android.flexbox), written for this
 * app.
 */
package com.google.android.flexbox;

/**
 * Values for FlexboxLayoutManager.setFlexWrap.
 */
public final class FlexWrap {

    /**
     * Items that do not fit go on a new line.
     */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
