/*
 * Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this app.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator's titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Unlike the library, this adapter has no observers: call CommonNavigator.notifyDataSetChanged
     * after changes.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * May return null for no indicator.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
