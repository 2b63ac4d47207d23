/*
 * Wires a SellerSetNameActivity to its views. The constructor looks up six views by id under the
 * given root, stores each one in a field of the target, and sends clicks on the back and more
 * views to the target's limitClick through debouncing listeners. The two clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners. unbind may run only
 * once; it nulls the target's view fields and the listener references, so neither side keeps the
 * other reachable.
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

public class SellerSetNameActivity_ViewBinding implements Unbinder{
    private SellerSetNameActivity target;
    
    private View view2131755239;
    
    private View view2131755571;
    
    /**
     * Uses the activity's window decor view as the search root, so the activity must already have
     * set content that contains these ids.
     */
    @UiThread
    public SellerSetNameActivity_ViewBinding(SellerSetNameActivity target){
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public SellerSetNameActivity_ViewBinding(final SellerSetNameActivity target, View source){
        this.target = target;
        
        View view;
        // findRequiredView throws IllegalStateException, naming this field and method, when the id
        // is absent, so a layout that lacks these views fails here rather than later.
        view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
        target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
        view2131755239 = view;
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
        SellerSetNameActivity target = this.target;
        // A second unbind call fails fast, because target was cleared on the first call.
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
