/*
 * Replacement for the OkGo library (com.lzy.okgo), written for this app: the headers of one
 * request.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Header names and values in the order they were put; put replaces an earlier value of a name.
 */
public class HttpHeaders {

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
