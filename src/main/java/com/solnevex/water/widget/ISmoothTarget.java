package com.solnevex.water.widget;

/**
 * description: 平滑加载的目标对象
 */
public interface ISmoothTarget {
    /**
     * @return 百分比
     */
    float getPercent();

    /**
     * 设置百分比
     *
     * @param percent 百分比
     */
    void setPercent(float percent);

    /**
     * 进行动画效果显示
     *
     * @param percent 百分比
     */
    void setSmoothPercent(float percent);

    /**
     * 进行动画效果显示
     *
     * @param percent  百分比
     * @param duration 动画持续时间
     */
    void setSmoothPercent(float percent, long duration);
}
