/*
 * Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this app.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a CommonNavigator.
 */
public interface IPagerTitleView {

    /**
     * Unlike the library, onLeave and onEnter here take no leftToRight flag.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * While the pager moves away from this title's page: 0 when it is fully on it, 1 when fully
     * off.
     */
    void onLeave(int index, int totalCount, float leavePercent);

    /**
     * While the pager moves onto this title's page: 0 when it is fully off, 1 when fully on.
     */
    void onEnter(int index, int totalCount, float enterPercent);
}
