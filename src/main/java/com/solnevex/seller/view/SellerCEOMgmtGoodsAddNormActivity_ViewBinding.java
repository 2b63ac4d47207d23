/*
 * Connects the activity's title, save view and three input fields to views found under a root
 * view, and routes save and back clicks through DebouncingOnClickListener to limitClick. The
 * one-argument constructor uses the window decor view as that root. Each required lookup fails
 * with the quoted field description if its view is absent. unbind reverses the work: it clears the
 * fields and removes both listeners.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCEOMgmtGoodsAddNormActivity_ViewBinding implements Unbinder {
    private SellerCEOMgmtGoodsAddNormActivity target;

    /**
     * Views kept only so unbind can detach their click listeners.
     */
    private View view2131755571;
    private View view2131755239;

    @UiThread
    public SellerCEOMgmtGoodsAddNormActivity_ViewBinding(SellerCEOMgmtGoodsAddNormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerCEOMgmtGoodsAddNormActivity_ViewBinding(final SellerCEOMgmtGoodsAddNormActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The view found under R.id.more serves both as the mMore field, cast to TextView, and as
        // the save click source.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.specHint = Utils.findRequiredViewAsType(source, R.id.spec_hint, "field 'specHint'", EditText.class);
        target.packPriceHint = Utils.findRequiredViewAsType(source, R.id.pack_price_hint, "field 'packPriceHint'", EditText.class);
        target.stockHint = Utils.findRequiredViewAsType(source, R.id.stock_hint, "field 'stockHint'", EditText.class);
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
        SellerCEOMgmtGoodsAddNormActivity target = this.target;
        // unbind works once: target is cleared first, so a second call throws. Nulling the fields
        // drops the activity's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMore = null;
        target.specHint = null;
        target.packPriceHint = null;
        target.stockHint = null;

        view2131755571.setOnClickListener(null);
        view2131755571 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
