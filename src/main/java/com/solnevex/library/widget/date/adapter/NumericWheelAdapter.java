/*
 * Supplies the consecutive integers from minValue to maxValue inclusive to a wheel; for example, 1
 * to 12 gives 12 items, with index 0 mapped to 1 and index 11 to 12.
 */
package com.solnevex.library.widget.date.adapter;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {

    // Values
    private int minValue;
    private int maxValue;

    /**
     * Constructor
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }

        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        // A non-Integer or null argument fails the cast or unboxing and yields -1. Out-of-range
        // integers are not checked.
        try {
            return (int) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
