/*
 * Looks up SearchCompanyActivity's search field and result list in the activity's view hierarchy
 * and sends search_tv clicks to limitClick through a debouncing listener; unbind clears all of
 * this once.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null means the bindings were already cleared.
     */
    private SearchCompanyActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View view4b0;

    @UiThread
    public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
        this.target = target;

        // The lookup fails with an error naming the field if the id is missing or the view type
        // differs.
        target.mSearchCompany = Utils.findRequiredViewAsType(source, R.id.search_company, "field 'mSearchCompany'", EditText.class);
        target.mSearchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'mSearchRl'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search_tv, "method 'limitClick'");
        view4b0 = view;
        // Repeat clicks in quick succession are dropped before limitClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCompanyActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchCompany = null;
        target.mSearchRl = null;

        // Detaching the listener leaves the view holding no reference to the activity.
        view4b0.setOnClickListener(null);
        view4b0 = null;


    }
}
