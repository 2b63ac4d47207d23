/*
 * Binds ParkingSafeLockCarActivity's title, slider and more-icon fields to views under a given
 * root view. It also sends clicks on iv_more and back to the activity's limitClick through
 * debouncing listeners; unbind undoes all of this and may run only once.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.car.SlideView;
import com.solnevex.parking.R;

public class ParkingSafeLockCarActivity_ViewBinding implements Unbinder {
    private ParkingSafeLockCarActivity target;

    private View view2131755296;
    private View view2131755268;

    @UiThread
    public ParkingSafeLockCarActivity_ViewBinding(ParkingSafeLockCarActivity target) {
        // Uses the activity's decor view as the root, so the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkingSafeLockCarActivity_ViewBinding(ParkingSafeLockCarActivity target, View source) {
        this.target = target;
        View view;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
        // iv_more serves both as the mIvMore field and as a click target, so it is looked up once
        // and then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");

        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        // Kept so that unbind can remove this view's listener.
        view2131755296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755268 = view;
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
        ParkingSafeLockCarActivity target = this.target;
        // The first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSlideView = null;
        target.mIvMore = null;

        // Detaching the listeners stops these views from holding the activity through the captured
        // target.
        view2131755296.setOnClickListener(null);
        view2131755296 = null;
        view2131755268.setOnClickListener(null);
        view2131755268 = null;
    }
}
