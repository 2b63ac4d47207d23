/*
 * Butter Knife binding for MyLaunchedActivity: the constructor finds each annotated view under the
 * source view, assigns it to the activity's fields and routes back-button clicks to limitClick,
 * and unbind clears those fields and the listener. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.solnevex.travels.fragment.my.routeraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.travels.R;

public class MyLaunchedActivity_ViewBinding implements Unbinder {
    private MyLaunchedActivity target;

    private View backView;

    @UiThread
    public MyLaunchedActivity_ViewBinding(MyLaunchedActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLaunchedActivity_ViewBinding(final MyLaunchedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        // Kept so unbind can detach its listener.
        backView = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, so a quick double tap reaches limitClick once.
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
        MyLaunchedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call fails the check above.
        this.target = null;

        target.title = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
