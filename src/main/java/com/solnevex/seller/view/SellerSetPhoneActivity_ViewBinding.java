/*
 * Connects a SellerSetPhoneActivity to its layout. Each field the activity reads (mLlBack,
 * mTvBack, mIvBack, mTitle, mEditName, mMore) is looked up by id under a root view and assigned
 * directly on the target, and the back and more views get debounced click listeners that call the
 * target's limitClick. This binding keeps references to those two views, so unbind can remove the
 * listeners and release both the views and the activity.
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

public class SellerSetPhoneActivity_ViewBinding implements Unbinder{
    private SellerSetPhoneActivity target;

    private View view2131755239;

    private View view2131755571;

    @UiThread
    public SellerSetPhoneActivity_ViewBinding(SellerSetPhoneActivity target){
        // The single-argument form searches the whole window decor view, so it must be called
        // after the activity's content view is set, or the ids cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerSetPhoneActivity_ViewBinding(final SellerSetPhoneActivity target, View source){
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
        target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
        view2131755239 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it forwards the clicked
        // view to limitClick.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.limitClick(p0);
            }
        });
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755571 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.limitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        SellerSetPhoneActivity target = this.target;
        // Clearing target first makes any repeated unbind throw instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mTvBack = null;
        target.mIvBack = null;
        target.mTitle = null;
        target.mEditName = null;
        target.mMore = null;

        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755571.setOnClickListener(null);
        view2131755571 = null;
    }
}
