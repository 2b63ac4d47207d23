/*
 * Holds callback interfaces for animation update, stop and start events; the private constructor
 * prevents creating the holder itself.
 */
package com.solnevex.luncheon.widget.shop;

import android.view.View;

/**
 * 动画状态的接口监听
 */
public class AnimationListener {
    private AnimationListener() {
    }
    public interface Update<V extends View> {
        void update(V v, float value);
    }

   public interface Stop {
        void onStop();
    }

    public interface Start {
        void onStart();
    }
}
