/*
 * Replacement for the OkGo library (com.lzy.okgo), written for this app: the parameters of one
 * request.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Text parameters (urlParamsMap) and file parameters (fileParamsMap), each a list of values per
 * key in the order the keys were first put. put replaces the values of a key unless told not to.
 * A GET sends the text parameters in the query, a POST as a form, or as a multipart form when
 * files are present.
 */
public class HttpParams {

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /**
     * isReplace false adds value after the key's earlier values; left out or true, value replaces
     * them.
     */
    public void put(String key, String value, boolean... isReplace) {
        List<String> values = urlParamsMap.get(key);
        // A null value is stored in this stub, so forms send it empty, whereas the library's
        // HttpParams drops a null key or value.
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, float value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file, boolean... isReplace) {
        // The lists hold File, whereas the library's fileParamsMap holds FileWrapper entries.
        List<File> files = fileParamsMap.get(key);
        if (files == null || isReplace.length == 0 || isReplace[0]) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(file);
    }

    /**
     * Adds files under key after any it already holds.
     */
    public void putFileParams(String key, List<File> files) {
        List<File> values = fileParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            fileParamsMap.put(key, values);
        }
        values.addAll(files);
    }
}
