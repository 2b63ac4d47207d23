/*
 * Binds the special-goods activity's views and click handlers and later releases them. The
 * constructor looks up each required view by ID, assigns it to the activity field, and connects
 * the back, complete and size-row views to limitClick through debouncing listeners. unbind clears
 * the same fields and listeners and may run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCEOSetAddSpanecialGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private SellerCEOSetAddSpanecialGoodsActivity target;

    private View backView;
    private View moreView;
    private View addressView;

    @UiThread
    public SellerCEOSetAddSpanecialGoodsActivity_ViewBinding(SellerCEOSetAddSpanecialGoodsActivity target) {
        // With no root view given, lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerCEOSetAddSpanecialGoodsActivity_ViewBinding(final SellerCEOSetAddSpanecialGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The back row is both a field and a click source, so it is found once and reused for the
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
        target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
        backView = view;
        // Debouncing listener, so rapid repeated taps do not call limitClick more than once in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        // Views without click handlers are looked up and cast in one step; a missing view makes
        // the lookup fail with the quoted field name.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.shopInfoName = Utils.findRequiredViewAsType(source, R.id.shop_info_name, "field 'shopInfoName'", TextView.class);
        target.upperLimit = Utils.findRequiredViewAsType(source, R.id.upper_limit, "field 'upperLimit'", TextView.class);
        target.rstrNumberHint = Utils.findRequiredViewAsType(source, R.id.rstr_number_hint, "field 'rstrNumberHint'", EditText.class);
        target.packPriceHint = Utils.findRequiredViewAsType(source, R.id.pack_price_hint, "field 'packPriceHint'", EditText.class);

        // The complete button triggers the price check and the request in limitClick.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        // The size row has no field, only a click handler that opens the size screen.
        view = Utils.findRequiredView(source, R.id.rl_shop_info_address, "method 'limitClick'");
        addressView = view;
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
        SellerCEOSetAddSpanecialGoodsActivity target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mTvBack = null;
        target.mIvBack = null;
        target.mTitle = null;
        target.shopInfoName = null;
        target.upperLimit = null;
        target.rstrNumberHint = null;
        target.packPriceHint = null;
        target.mMore = null;

        // Listeners are removed as well, so the views no longer call back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        addressView.setOnClickListener(null);
        addressView = null;
    }
}
