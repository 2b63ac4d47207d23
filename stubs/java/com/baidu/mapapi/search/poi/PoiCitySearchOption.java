/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String mCity;
    String mKeyword;
    int mPageNum;
    int mPageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.mCity = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.mKeyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }
}
