/*
 * Wraps fastjson parsing of JSON text into result wrappers, lists and single objects. Each method
 * catches any exception and prints its stack trace, so callers get a fallback value instead of an
 * error.
 */
package com.solnevex.library.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.ResultC;

import java.util.ArrayList;
import java.util.List;

public class ZLJson {

    public static <T> Result<T> page(String data, Class<T> clazz) {
        Result<T> entity;
        try {
            // The class argument fills in T in the type reference, so the wrapped items are built
            // as clazz. A failure returns an empty Result.
            entity = JSON.parseObject(data, new TypeReference<Result<T>>(clazz) {});
        } catch (Exception e) {
            e.printStackTrace();
            entity = new Result<>();
        }
        return entity;
    }


    public static <T> ResultC<T> pageOld(String data, Class<T> clazz) {
        ResultC<T> entity;
        try {
            entity = JSON.parseObject(data, new TypeReference<ResultC<T>>(clazz) {});
        } catch (Exception e) {
            e.printStackTrace();
            entity = new ResultC<>();
        }
        return entity;
    }

    public static <T> List<T> list(String data, Class<T> clazz) {
        List<T> mItems;
        try {
            // Any failure yields an empty list.
            mItems = JSON.parseArray(data, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            mItems = new ArrayList<>();
        }
        return mItems;
    }

    public static <T> T bean(String data, Class<T> clazz) {
        // Unlike the other methods, a parse failure here returns null.
        T entity = null;
        try {
            entity = JSON.parseObject(data, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
