/*
 * Callback that receives the index of the item just selected.
 */
package com.solnevex.library.widget.pickview;

public interface LoopListener {
    public void onItemSelect(int index);
}
