/*
 * Connects EmojiFragment's RecyclerView field to the view with id emoji_rv inside the given root
 * view, and clears it again on unbind.
 */
package com.solnevex.library.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.R;

public class EmojiFragment_ViewBinding implements Unbinder {
    private EmojiFragment target;

    @UiThread
    public EmojiFragment_ViewBinding(EmojiFragment target, View source) {
        this.target = target;

        // Fails at bind time if no view with that id exists or it is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.emoji_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmojiFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
