/*
 * Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this app.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark of a CommonNavigator under or behind the current title.
 */
public interface IPagerIndicator {

    /**
     * The titles' positions, in the indicator's own coordinates, after each layout.
     */
    void onPositionDataProvide(List<PositionData> dataList);

    /**
     * The mark is between title position and the next one, positionOffset of the way.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
