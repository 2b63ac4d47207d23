/*
 * Replacement for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), written for this
 * app.
 */
package com.aspsine.swipetoloadlayout;

/**
 * States a header or footer goes through in one cycle: onPrepare when a pull starts, onMove while
 * it is dragged or opened, onRelease when let go past its height, onComplete when the work is
 * done and onReset once it is closed again.
 */
public interface SwipeTrigger {

    void onPrepare();

    /**
     * @param yScrolled  distance the target is moved: positive for the header, negative for the
     *                   footer
     * @param isComplete true while the view closes after onComplete
     * @param automatic  true when the move comes from setRefreshing/setLoadingMore, not a drag
     */
    void onMove(int yScrolled, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
