/*
 * Looks up the calendar screen's views in a source view, stores them in fields of a
 * CalendarDayActivity, and routes clicks on the complete and close views to its limitClick method
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * source. unbind may run once: it clears the activity's fields and the listeners kept in the two
 * view fields, and a second call throws.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.timessquare.CalendarPickerView;

public class CalendarDayActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private CalendarDayActivity target;

    /**
     * Kept only so unbind can detach the click listeners: view2131755346 holds the complete view
     * and view2131755294 holds the close view.
     */
    private View view2131755346;
    private View view2131755294;

    @UiThread
    public CalendarDayActivity_ViewBinding(CalendarDayActivity target) {
        // The whole window's decor view is the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalendarDayActivity_ViewBinding(final CalendarDayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type; the
        // quoted text names the member in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarPickerView.class);
        target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
        target.mLlAdv = Utils.findRequiredViewAsType(source, R.id.ll_adv, "field 'mLlAdv'", LinearLayout.class);
        // The complete view is both a field and a click target, so it is found once, then cast,
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.complete, "field 'mTvComplete' and method 'limitClick'");
        target.mTvComplete = Utils.castView(view, R.id.complete, "field 'mTvComplete'", TextView.class);
        view2131755346 = view;
        // Both views forward to the same limitClick, which must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // The close view gets no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
        view2131755294 = view;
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
        CalendarDayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mCalendarView = null;
        target.mLlTip = null;
        target.mLlAdv = null;
        target.mTvComplete = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view2131755346.setOnClickListener(null);
        view2131755346 = null;
        view2131755294.setOnClickListener(null);
        view2131755294 = null;
    }
}
