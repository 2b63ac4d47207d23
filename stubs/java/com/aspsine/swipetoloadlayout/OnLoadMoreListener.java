/*
 * Replacement for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), written for this
 * app.
 */
package com.aspsine.swipetoloadlayout;

/**
 * Told by SwipeToLoadLayout when loading more starts.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
