/*
 * Finds the activity's view fields by id and attaches debounced click listeners to the back and
 * search views that forward to limitClick. The one-argument constructor binds against the activity
 * window's decor view, so it needs the content view to be set already. unbind reverses the work:
 * it clears every bound field and both listeners, and a second call throws.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerPromScanSpecialGoodsActivity_ViewBinding implements Unbinder {
    private SellerPromScanSpecialGoodsActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View view2131755240;
    private View view2131755886;

    @UiThread
    public SellerPromScanSpecialGoodsActivity_ViewBinding(SellerPromScanSpecialGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerPromScanSpecialGoodsActivity_ViewBinding(final SellerPromScanSpecialGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has the wrong type, naming the
        // field in the message.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
        view2131755240 = view;
        // The debouncing listener drops clicks that arrive too quickly after another click, so a
        // double tap on search sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'limitClick'");
        view2131755886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerPromScanSpecialGoodsActivity target = this.target;
        // A null target means unbind already ran; calling it twice is an error rather than a
        // silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;
        target.etSearch = null;

        // Removing the listeners drops their reference to the activity, and nulling the fields
        // lets the views be collected.
        view2131755240.setOnClickListener(null);
        view2131755240 = null;
        view2131755886.setOnClickListener(null);
        view2131755886 = null;
    }
}
