/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }
}
