/*
 * Looks up views by resource id under a root view, stores them in fields of
 * SellerCEOMgmtGoodsUpActivity, and sends clicks on five views to the activity's limitClick. The
 * constructor must run after the activity's layout is in place, because every lookup is required
 * and fails if the id is missing. The binding keeps the target and each clickable view so unbind
 * can later clear the fields and detach the listeners. unbind may run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCEOMgmtGoodsUpActivity_ViewBinding implements Unbinder {
    private SellerCEOMgmtGoodsUpActivity target;

    /**
     * Only the clickable views are kept here, because unbind needs them to remove their listeners.
     */
    private View moreView;
    private View backView;
    private View addGoodsView;
    private View goodsSubclassView;
    private View shopInfoAddressView;

    @UiThread
    public SellerCEOMgmtGoodsUpActivity_ViewBinding(SellerCEOMgmtGoodsUpActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerCEOMgmtGoodsUpActivity_ViewBinding(final SellerCEOMgmtGoodsUpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view is not a TextView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The view is found once and then cast, because the same view both fills mMore and takes
        // clicks. The description string names both uses in any error.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        moreView = view;
        // Each clickable view gets its own listener of the same shape, which passes the tapped
        // view on to limitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.shopInfoPics = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'shopInfoPics'", RecyclerView.class);
        target.goodsNameHint = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class_goods_name_hint, "field 'goodsNameHint'", EditText.class);
        target.subClassHint = Utils.findRequiredViewAsType(source, R.id.sub_class, "field 'subClassHint'", TextView.class);
        target.rstrNumberHint = Utils.findRequiredViewAsType(source, R.id.rstr_number_hint, "field 'rstrNumberHint'", TextView.class);
        target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.supplier_txt, "field 'supplierTxt'", TextView.class);
        target.packPriceHint = Utils.findRequiredViewAsType(source, R.id.pack_price_hint, "field 'packPriceHint'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // The back view has no field in the activity. Only the listener is bound, and the view is
        // kept so it can be detached.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_goods, "method 'limitClick'");
        addGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_goods_subclass, "method 'limitClick'");
        goodsSubclassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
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
        SellerCEOMgmtGoodsUpActivity target = this.target;
        // target is cleared right after this check, so a second unbind always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding view references after unbinding.
        target.mTitle = null;
        target.mMore = null;
        target.swipeTarget = null;
        target.shopInfoPics = null;
        target.goodsNameHint = null;
        target.subClassHint = null;
        target.rstrNumberHint = null;
        target.supplierTxt = null;
        target.packPriceHint = null;
        target.scrollView = null;

        // Each anonymous listener captures the activity as target, so removing them releases that
        // reference from the views.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
        addGoodsView.setOnClickListener(null);
        addGoodsView = null;
        goodsSubclassView.setOnClickListener(null);
        goodsSubclassView = null;
        shopInfoAddressView.setOnClickListener(null);
        shopInfoAddressView = null;
    }
}
