/*
 * Adapter for TextWatcher: all three callbacks are empty, so a subclass overrides only the one it
 * needs.
 */
package com.solnevex.library.callback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入监听：TextWatcher 的三个方法都给空实现，子类只重写用到的那个。
 */
public abstract class TextWatcherListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
