/*
 * Static helpers the tests share. tap launches a Home or Me tile through the dispatcher the grids
 * use. sent reads a request parameter from the query, the form or the JSON body. listWith and row
 * find a list and its row by an exact text, built on the private texts walk.
 */
package com.solnevex.luncheon;

import android.app.Activity;

import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;

import org.robolectric.Robolectric;

/** What the life-module job tests share: a tap on a Home or Me tile by its code, as the grids do. */
public final class Tiles {

    private Tiles() {
    }

    /** Taps the tile with this code (ActivityTool.skipToActivity, the grids' click). */
    public static void tap(String code) {
        // A throwaway activity is enough as the launch context. The tile code goes into the mode's
        // title, the object handed to skipToActivity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CompanyMode mode = new CompanyMode();
        mode.setTitle(code);
        ActivityTool.skipToActivity(home, mode);
    }

    /** A parameter the app sent: from the query or form, else from the JSON body that reqPost sends. */
    public static String sent(standin.backend.Backend.Request request, String name) {
        String value = request.param(name);
        // The body is parsed only when it starts with "{". With no parameter and no such body, the
        // result stays null.
        if (value == null && request.body != null && request.body.startsWith("{")) {
            value = com.alibaba.fastjson.JSONObject.parseObject(request.body).getString(name);
        }
        return value;
    }

    /** The list under root whose rows show this text. */
    public static android.support.v7.widget.RecyclerView listWith(android.view.View root, String text) {
        if (root instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) root;
            // Rows exist only after layout, so each list is laid out before its children are
            // checked.
            com.solnevex.library.LibSupport.layOut(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    return rv;
                }
            }
        }
        // A list whose own rows lack the text is still searched as a ViewGroup, so a list nested
        // in its rows can match. The first match in depth-first order wins.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = listWith(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list under root that shows this text. */
    public static android.view.View row(android.view.View root, String text) {
        android.support.v7.widget.RecyclerView rv = listWith(root, text);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects the text of every TextView in the subtree, EditTexts and hidden views included, in
     * depth-first order. Callers match whole texts with contains, not substrings.
     */
    private static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
