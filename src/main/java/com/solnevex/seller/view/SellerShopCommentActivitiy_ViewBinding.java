/*
 * Connects the comment reply screen's views and click handling. The constructor looks up the
 * title, the submit button and the edit field in a root view, assigns them to the activity's
 * fields, and sends clicks on the submit and back views to limitClick through a debouncing
 * listener. unbind reverses this; a second call throws IllegalStateException.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.seller.R;

public class SellerShopCommentActivitiy_ViewBinding implements Unbinder {
    private SellerShopCommentActivitiy target;

    /**
     * Holds the two clicked views so unbind can detach their listeners after the activity fields
     * are cleared.
     */
    private View view2131755239;
    private View view2131755571;

    @UiThread
    public SellerShopCommentActivitiy_ViewBinding(SellerShopCommentActivitiy target) {
        // Uses the window's decor view as the root, so the views are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerShopCommentActivitiy_ViewBinding(final SellerShopCommentActivitiy target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The description string is used in the error raised when the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.editCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'editCommentEt'", CleanEditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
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
        SellerShopCommentActivitiy target = this.target;
        // The target is nulled on the first call, so this check detects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMore = null;
        target.editCommentEt = null;

        view2131755571.setOnClickListener(null);
        view2131755571 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
