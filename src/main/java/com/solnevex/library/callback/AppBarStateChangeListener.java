/*
 * Turns the raw vertical offsets of an AppBarLayout into three states. Subclasses receive every
 * offset through onOffsetChange, and they get onStateChanged only when the new state differs from
 * the one stored in mCurrentState.
 */
package com.solnevex.library.callback;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 折叠状态监听：每次偏移都回调 onOffsetChange，
 * 状态在 展开 / 折叠 / 中间 之间变化时回调一次 onStateChanged。
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset that is also in between triggers no onStateChanged call.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onOffsetChange(verticalOffset);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (mCurrentState != state) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /**
     * @param offset AppBarLayout 当前的垂直偏移（0 为完全展开，向上折叠为负数）
     */
    public abstract void onOffsetChange(int offset);

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
