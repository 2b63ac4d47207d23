/*
 * Connects an activity's name, sex, email, phone, avatar and title views to its fields, and
 * forwards taps on back, tv_tel and head to limitClick. tv_tel and head are both stored on the
 * activity and clickable. Each is therefore looked up once as a plain view, then cast to its field
 * type and given a listener. The binding holds its own references to the three clickable views, so
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

/**
 * Binds EnterpriseStaffActivity's profile views, and routes back, tv_tel and head clicks to
 * limitClick. unbind undoes all of this.
 */
public class EnterpriseStaffActivity_ViewBinding implements Unbinder {
    private EnterpriseStaffActivity target;

    /**
     * These three references exist only so unbind can reach the clicked views. back has no
     * activity field, and the other two are kept here as plain View.
     */
    private View backView;
    private View tvTelView;
    private View headView;

    @UiThread
    public EnterpriseStaffActivity_ViewBinding(EnterpriseStaffActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseStaffActivity_ViewBinding(final EnterpriseStaffActivity target, View source) {
        this.target = target;

        View view;
        // Views that only show text are found and type-checked in a single step.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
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
        // A view that is both a field and a click target is fetched with findRequiredView and then
        // cast with castView, so a wrong type fails with tv_tel named in the message.
        view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'limitClick'");
        // The same view object goes into mTvTel and tvTelView. Nulling one in unbind does not null
        // the other, which is why both are cleared.
        target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        tvTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // head must be an ImageView. limitClick receives the tapped view as p0, and that argument
        // is the only way it learns which of the three views was tapped.
        view = Utils.findRequiredView(source, R.id.head, "field 'mHead' and method 'limitClick'");
        target.mHead = Utils.castView(view, R.id.head, "field 'mHead'", ImageView.class);
        headView = view;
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
        EnterpriseStaffActivity target = this.target;
        // A second unbind() fails here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvSex = null;
        target.mTvTel = null;
        target.mTvEmail = null;
        target.mTitle = null;
        target.mHead = null;

        // Listener removal uses the binding's own references, because the activity's fields were
        // nulled just above.
        backView.setOnClickListener(null);
        backView = null;
        tvTelView.setOnClickListener(null);
        tvTelView = null;
        headView.setOnClickListener(null);
        headView = null;
    }
}
