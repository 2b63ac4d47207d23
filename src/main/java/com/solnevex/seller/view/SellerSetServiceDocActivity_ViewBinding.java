/*
 * Attaches a SellerSetServiceDocActivity to its view hierarchy by id. The two-argument constructor
 * resolves back, back_text, back_iv, title, edit_name and more under the source view, casts each
 * one to its expected widget type, and writes it into the activity's fields. The back and more
 * views also forward clicks to limitClick through debouncing listeners. This binding keeps those
 * two views, so unbind can later strip the listeners and null every reference it set.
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

public class SellerSetServiceDocActivity_ViewBinding implements Unbinder{
    private SellerSetServiceDocActivity target;
    
    private View view2131755239;
    
    private View view2131755571;
    
    /**
     * Delegates with the decor view as the root, which contains whatever content view the activity
     * has set.
     */
    @UiThread
    public SellerSetServiceDocActivity_ViewBinding(SellerSetServiceDocActivity target){
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public SellerSetServiceDocActivity_ViewBinding(final SellerSetServiceDocActivity target, View source){
        this.target = target;
        
        View view;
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
        // castView throws IllegalStateException, naming mMore in the message, if the view with
        // this id is not a TextView.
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
        SellerSetServiceDocActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mLlBack = null;
        target.mTvBack = null;
        target.mIvBack = null;
        target.mTitle = null;
        target.mEditName = null;
        target.mMore = null;
        
        // Removing the listeners matters because each anonymous listener captures the activity;
        // without this step the view would still reference it.
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755571.setOnClickListener(null);
        view2131755571 = null;
    }
}
