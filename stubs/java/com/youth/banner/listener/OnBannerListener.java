/*
 * Replacement for the youth Banner library 1.4 (com.youth.banner), written for this app.
 */
package com.youth.banner.listener;

/**
 * Told which page of a Banner was tapped (0 for the first image).
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
