package com.solnevex.library.widget.date.adapter;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter<T> {

    /**
     * Gets item count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Maps an item back to its index, the reverse of getItem.
     */
    int indexOf(T o);

}
