/*
 * Wires a SearchLocationActivity's views to its fields and its back_view click to limitClick, then
 * undoes all of it in unbind. The two-argument constructor looks every view up in the given source
 * view, and the one-argument form passes the window's decor view as that source. unbind may run
 * only once: it clears target first, so a second call throws IllegalStateException, and then it
 * nulls the fields and detaches the click listener.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

/**
 * Binding for SearchLocationActivity: the keyword field, the result list and the label beside the
 * field; back_view routes to limitClick.
 */
public class SearchLocationActivity_ViewBinding implements Unbinder {
    private SearchLocationActivity target;

    private View backView;

    @UiThread
    public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
        // The activity's content view must already be set, because the required lookups search the
        // decor view and fail if an id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchAdr = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mSearchAdr'", EditText.class);
        target.mSearchAdrLv = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mSearchAdrLv'", ListView.class);
        target.mSearchAdrTv = Utils.findRequiredViewAsType(source, R.id.blue_unable_shape_date, "field 'mSearchAdrTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'limitClick'");
        backView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchAdr = null;
        target.mSearchAdrLv = null;
        target.mSearchAdrTv = null;

        // backView is kept only so the listener can be detached here, after the activity's fields
        // above have been nulled.
        backView.setOnClickListener(null);
        backView = null;
    }
}
