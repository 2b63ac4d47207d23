/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
