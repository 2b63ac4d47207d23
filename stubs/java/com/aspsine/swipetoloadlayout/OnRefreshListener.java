/*
 * Replacement for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), written for this
 * app.
 */
package com.aspsine.swipetoloadlayout;

/**
 * Told by SwipeToLoadLayout when a refresh starts.
 */
public interface OnRefreshListener {

    void onRefresh();
}
