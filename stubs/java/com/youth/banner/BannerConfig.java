/*
 * Replacement for the youth Banner library 1.4 (com.youth.banner), written for this app.
 */
package com.youth.banner;

/**
 * Values for Banner.setIndicatorGravity.
 */
public class BannerConfig {

    /**
     * Indicator dots centred under the pages.
     */
    public static final int CENTER = 6;
}
