/*
 * Binds an activity's title and list to its fields and gives the back view a click listener that
 * calls limitClick. The one-argument constructor searches the decor view, so the content view must
 * already be set. unbind clears the two fields and removes the back listener, and it throws if
 * called again.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

/**
 * Binds QuitCompanyActivity's title and company list, and routes back clicks to limitClick.
 * unbind undoes all of this.
 */
public class QuitCompanyActivity_ViewBinding implements Unbinder {
    /**
     * The back listener captures the constructor parameter instead. This field only gates unbind.
     */
    private QuitCompanyActivity target;

    private View backView;

    @UiThread
    public QuitCompanyActivity_ViewBinding(QuitCompanyActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuitCompanyActivity_ViewBinding(final QuitCompanyActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // This screen binds a plain RecyclerView with no refresh layout or footer, so its layout
        // needs only these two ids besides back.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // back is not stored on the activity, so the lookup message names only the method.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        // The debouncing listener drops a click that comes too soon after the last one, so a
        // double tap calls limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuitCompanyActivity target = this.target;
        // A second unbind() fails here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;

        // Without this step the back view would keep a listener that still points at the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
