/*
 * Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this app.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * The view a MagicIndicator shows: it is told where the pager is.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /**
     * Rebuilds the navigator from its adapter, keeping the selected page.
     */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
