/*
 * Declares a percent value that can be set directly or over a duration, and read back.
 */
package com.solnevex.library.widget;

public interface ISmoothTarget {

    void setSmoothPercent(float percent);

    void setSmoothPercent(float percent, long duration);

    void setPercent(float percent);

    float getPercent();
}
