/*
 * Binds MeetingQrSignInActivity's views and clicks. The constructor looks up the title, back, menu
 * and QR views under the source view and stores them in the activity's fields. Back, menu and the
 * download view each get a DebouncingOnClickListener that calls limitClick. The download view
 * keeps no field and is held only for unbinding. unbind nulls the fields, detaches all three
 * listeners and throws if called again.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.meeting.R;

public class MeetingQrSignInActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a repeated unbind is detected.
     */
    private MeetingQrSignInActivity target;

    /**
     * The three views with click listeners, held only so unbind can detach them.
     */
    private View view2131755241;
    private View view2131755268;
    private View view2131755551;

    @UiThread
    public MeetingQrSignInActivity_ViewBinding(MeetingQrSignInActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingQrSignInActivity_ViewBinding(final MeetingQrSignInActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the id is absent, and the quoted text names the field in the
        // error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131755241 = view;
        // Debouncing drops a tap that arrives while another is still being handled; each listener
        // forwards the clicked view to limitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        view2131755268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        // The QR image view gets a field but no listener.
        target.mQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mQrImg'", ImageView.class);
        // Only a click binding here; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.dw_file, "method 'limitClick'");
        view2131755551 = view;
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
        MeetingQrSignInActivity target = this.target;
        // Clearing target first makes any later unbind fail fast instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mIvMore = null;

        target.mQrImg = null;

        // Detaching listeners keeps the views from calling into the activity after unbinding.
        view2131755241.setOnClickListener(null);
        view2131755241 = null;
        view2131755268.setOnClickListener(null);
        view2131755268 = null;
        view2131755551.setOnClickListener(null);
        view2131755551 = null;
    }

}
