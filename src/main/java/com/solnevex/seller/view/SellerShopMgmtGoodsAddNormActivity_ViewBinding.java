/*
 * Binds the activity's title, save button and four input fields from the layout and routes clicks
 * on the save and back views to limitClick; unbind reverses both.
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

public class SellerShopMgmtGoodsAddNormActivity_ViewBinding implements Unbinder {
    private SellerShopMgmtGoodsAddNormActivity target;

    private View view2131755571;
    private View view2131755239;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    @UiThread
    public SellerShopMgmtGoodsAddNormActivity_ViewBinding(SellerShopMgmtGoodsAddNormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerShopMgmtGoodsAddNormActivity_ViewBinding(SellerShopMgmtGoodsAddNormActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The save view is looked up once and serves both as the mMore field and as a click
        // target; Utils throws, naming the field, if any required view is missing.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        // Kept so unbind can detach the listener.
        view2131755571 = view;
        // The debouncing listener drops further clicks until a posted reset runs, so a quick
        // double tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.specHint = Utils.findRequiredViewAsType(source, R.id.spec_hint, "field 'specHint'", EditText.class);
        target.packPriceHint = Utils.findRequiredViewAsType(source, R.id.pack_price_hint, "field 'packPriceHint'", EditText.class);
        target.buyingPriceHint = Utils.findRequiredViewAsType(source, R.id.buying_price_hint, "field 'buyingPriceHint'", EditText.class);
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
        SellerShopMgmtGoodsAddNormActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMore = null;
        target.specHint = null;
        target.packPriceHint = null;
        target.buyingPriceHint = null;
        target.stockHint = null;

        // Detaching the listeners drops their references to the activity.
        view2131755571.setOnClickListener(null);
        view2131755571 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
