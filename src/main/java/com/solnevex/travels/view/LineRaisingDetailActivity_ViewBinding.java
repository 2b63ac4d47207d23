/*
 * Connects LineRaisingDetailActivity's annotated fields to their views and sends clicks on four
 * views to its limitClick. The constructor looks up each id in the given root view, stores the
 * typed views in the activity's fields, and keeps the clickable views so their listeners can be
 * removed later. unbind clears the activity's fields and those listeners. A second call to unbind
 * throws.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.travels.R;

public class LineRaisingDetailActivity_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind. unbind uses this to detect a second call.
     */
    private LineRaisingDetailActivity target;

    private View myTravelsView;
    private View tvBackView;
    private View mySignupView;
    private View rlAttendanceView;

    @UiThread
    public LineRaisingDetailActivity_ViewBinding(LineRaisingDetailActivity target){this(target,target.getWindow().getDecorView());}

    @UiThread
    public LineRaisingDetailActivity_ViewBinding(final LineRaisingDetailActivity target, View view) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and method in that error.
        View view1 = Utils.findRequiredView(view, R.id.my_travels, "field 'myTravels' and method 'limitClick'");
        target.myTravels = Utils.castView(view1, R.id.my_travels, "field 'myTravels'", ImageView.class);
        myTravelsView = view1;
        // DebouncingOnClickListener passes a click on to doClick only when no other click is being
        // handled, which drops rapid repeat taps.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.startingPoint = Utils.findRequiredViewAsType(view, R.id.starting_point, "field 'startingPoint'", TextView.class);
        target.lineEnd = Utils.findRequiredViewAsType(view, R.id.line_end, "field 'lineEnd'", TextView.class);
        target.workshiftDate = Utils.findRequiredViewAsType(view, R.id.workshift_date, "field 'workshiftDate'", TextView.class);
        target.registrationInfo = Utils.findRequiredViewAsType(view, R.id.registration_info, "field 'registrationInfo'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.my_signup, "field 'mySignup' and method 'limitClick'");
        target.mySignup = Utils.castView(view2, R.id.my_signup, "field 'mySignup'", TextView.class);
        mySignupView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mRemark = Utils.findRequiredViewAsType(view, R.id.remark, "field 'mRemark'", TextView.class);
        target.mTip = Utils.findRequiredViewAsType(view, R.id.tip, "field 'mTip'", TextView.class);

        // The back view and the attendance row are only looked up to receive clicks. No activity
        // field is assigned for them.
        View view3 = Utils.findRequiredView(view, R.id.tv_back, "method 'limitClick'");
        tvBackView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.rl_attendance, "method 'limitClick'");
        rlAttendanceView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LineRaisingDetailActivity target = this.target;
        if (target == null) {
            // A second unbind fails fast, because the fields and listeners were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myTravels = null;
        target.startingPoint = null;
        target.lineEnd = null;
        target.workshiftDate = null;
        target.registrationInfo = null;
        target.mySignup = null;
        target.mRemark = null;
        target.mTip = null;

        // Removing each listener breaks its reference to the activity, and each stored view is
        // nulled as well.
        myTravelsView.setOnClickListener(null);
        myTravelsView = null;

        mySignupView.setOnClickListener(null);
        mySignupView = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;

        rlAttendanceView.setOnClickListener(null);
        rlAttendanceView = null;
    }
}
