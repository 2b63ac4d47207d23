/*
 * Replacement for Google's flexbox-layout library (com.google.android.flexbox), written for this
 * app.
 */
package com.google.android.flexbox;

/**
 * Values for FlexboxLayoutManager.setJustifyContent.
 */
public final class JustifyContent {

    /**
     * Items are packed at the start of their line.
     */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
