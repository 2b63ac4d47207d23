/*
 * Replacement for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), written for this
 * app.
 */
package com.aspsine.swipetoloadlayout;

/**
 * A refresh header view: told when the layout starts refreshing.
 */
public interface SwipeRefreshTrigger {

    void onRefresh();
}
