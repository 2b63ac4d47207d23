/*
 * Links ManageQRCodeActivity's title, code image and logo image fields to views by id and routes
 * taps on back and ll_search into limitClick. Only the two click views are kept, because unbind
 * needs them to remove listeners. unbind nulls all three fields and throws if run twice.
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

public class ManageQRCodeActivity_ViewBinding implements Unbinder {
    private ManageQRCodeActivity target;

    /**
     * The back view, kept for unbind.
     */
    private View view2131755239;
    /**
     * The ll_search view, kept for unbind.
     */
    private View view2131755427;

    @UiThread
    public ManageQRCodeActivity_ViewBinding(ManageQRCodeActivity target) {
        // Searches from the decor view so the whole window is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageQRCodeActivity_ViewBinding(final ManageQRCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        // Click-only views have no field; the local reference is stored so the listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
        // The debounced listener filters repeat taps, and limitClick then branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'limitClick'");
        view2131755427 = view;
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
        ManageQRCodeActivity target = this.target;
        // target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mIvCode = null;
        target.mIvHead = null;

        // Removing the listeners ends their captured reference to target.
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755427.setOnClickListener(null);
        view2131755427 = null;

        this.target = null;
    }
}
