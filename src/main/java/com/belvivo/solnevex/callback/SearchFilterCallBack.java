/*
 * Single-method callback that runs a search on a string, with a flag to force it.
 */
package com.belvivo.solnevex.callback;

public interface SearchFilterCallBack {
    public void Search(String str,boolean isForce);
}
