/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

/**
 * 覆盖物选项：addOverlay 用它建出对应的覆盖物
 */
public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
