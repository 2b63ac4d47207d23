/*
 * Connects a ShopDetailFragment to its inflated layout. The constructor looks up each required
 * view by id in source, casts it and stores it in the matching field of target. It also gives the
 * shop_tel and shop_adr views debouncing click listeners that call target.limitClick. unbind must
 * run at most once after construction: it nulls every bound field and both listeners, and a second
 * call throws IllegalStateException.
 */
package com.solnevex.luncheon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.luncheon.R;

public class ShopDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null so that a repeated unbind is detected.
     */
    private ShopDetailFragment target;

    /**
     * Same view as target.mShopTel, kept here so that unbind can still clear its listener after
     * the target's fields are nulled.
     */
    private View shopTelView;
    private View shopAdrView;

    @UiThread
    public ShopDetailFragment_ViewBinding(final ShopDetailFragment target, View source) {
        this.target = target;

        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target_rv, "field 'swipeTarget'", RecyclerView.class);
        target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
        target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
        target.shopIntroduce = Utils.findRequiredViewAsType(source, R.id.shop_introduce, "field 'shopIntroduce'", TextView.class);
        target.shopDistributionText = Utils.findRequiredViewAsType(source, R.id.shop_distribution_text, "field 'shopDistributionText'", TextView.class);
        View view;
        // The description names both the field and the method, so the error Butter Knife raises
        // when the id is absent says what needed the view.
        view = Utils.findRequiredView(source, R.id.shop_tel, "field 'mShopTel' and method 'limitClick'");
        target.mShopTel = Utils.castView(view, R.id.shop_tel, "field 'mShopTel'", TextView.class);
        shopTelView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
        // handled, so a quick double tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // The local view is reused for the second clickable view, because shopTelView already
        // holds the first.
        view = Utils.findRequiredView(source, R.id.shop_adr, "field 'mShopAdr' and method 'limitClick'");
        target.mShopAdr = Utils.castView(view, R.id.shop_adr, "field 'mShopAdr'", TextView.class);
        shopAdrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.shopTime = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shopTime'", TextView.class);
        target.mShopRemark = Utils.findRequiredViewAsType(source, R.id.shop_remark, "field 'mShopRemark'", TextView.class);
        target.mShopReduce = Utils.findRequiredViewAsType(source, R.id.shop_reduce, "field 'mShopReduce'", TextView.class);
        target.mLlFullCut = Utils.findRequiredViewAsType(source, R.id.ll_full_cut, "field 'mLlFullCut'", LinearLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so that the null check and the clearing below both use one reference
        // after the field is reset.
        ShopDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.shopImg = null;
        target.shopTitle = null;
        target.shopIntroduce = null;
        target.shopDistributionText = null;
        target.mShopTel = null;
        target.mShopAdr = null;
        target.shopTime = null;
        target.mShopRemark = null;
        target.mShopReduce = null;
        target.mLlFullCut = null;
        target.swipeToLoadLayout = null;

        // Listeners are cleared through the views kept in this object, because the target's own
        // references to them were nulled above.
        shopTelView.setOnClickListener(null);
        shopTelView = null;
        shopAdrView.setOnClickListener(null);
        shopAdrView = null;
    }
}
