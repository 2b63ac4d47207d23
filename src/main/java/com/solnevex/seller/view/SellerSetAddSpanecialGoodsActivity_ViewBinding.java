/*
 * Connects SellerSetAddSpanecialGoodsActivity's fields to views looked up in a root view, and
 * sends clicks on the back, more and rl_shop_info_address views to its limitClick. The constructor
 * does all the lookups at once, and unbind reverses them by nulling the fields and removing the
 * three click listeners. The activity is held only until unbind, so a second unbind throws.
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

public class SellerSetAddSpanecialGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private SellerSetAddSpanecialGoodsActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View backView;
    private View moreView;
    private View shopInfoAddressView;

    @UiThread
    public SellerSetAddSpanecialGoodsActivity_ViewBinding(SellerSetAddSpanecialGoodsActivity target) {
        // Without an explicit root, views are searched in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerSetAddSpanecialGoodsActivity_ViewBinding(final SellerSetAddSpanecialGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and its message includes
        // the field and method named in this text.
        view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
        target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
        backView = view;
        // The debouncing listener collapses rapid repeated taps into a single limitClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.shopInfoName = Utils.findRequiredViewAsType(source, R.id.shop_info_name, "field 'shopInfoName'", TextView.class);
        target.upperLimit = Utils.findRequiredViewAsType(source, R.id.upper_limit, "field 'upperLimit'", TextView.class);
        target.rstrNumberHint = Utils.findRequiredViewAsType(source, R.id.rstr_number_hint, "field 'rstrNumberHint'", EditText.class);
        target.packPriceHint = Utils.findRequiredViewAsType(source, R.id.pack_price_hint, "field 'packPriceHint'", EditText.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // This view gets only a click listener; no field is assigned from it.
        view = Utils.findRequiredView(source, R.id.rl_shop_info_address, "method 'limitClick'");
        shopInfoAddressView = view;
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
        SellerSetAddSpanecialGoodsActivity target = this.target;
        // Guards against a second unbind, after the fields and listeners have already been
        // cleared.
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

        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        shopInfoAddressView.setOnClickListener(null);
        shopInfoAddressView = null;
    }
}
