/*
 * Replacement for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), written for this
 * app.
 */
package com.aspsine.swipetoloadlayout;

/**
 * A load-more footer view: told when the layout starts loading more.
 */
public interface SwipeLoadMoreTrigger {

    void onLoadMore();
}
