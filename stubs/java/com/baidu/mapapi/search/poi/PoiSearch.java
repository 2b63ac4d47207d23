/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;
    private boolean mDestroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.mListener = listener;
    }

    /**
     * 城市内检索；结果（这里总是“未找到”）稍后在主线程回调
     *
     * @return 请求是否发出
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (mDestroyed || option == null || option.mCity == null || option.mKeyword == null) {
            return false;
        }
        // The search service is never asked: once posted, the result always reports
        // RESULT_NOT_FOUND with no POIs, unlike the Baidu SDK, which searches the city for the
        // keyword.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && !mDestroyed) {
                    PoiResult result = new PoiResult();
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    mListener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
