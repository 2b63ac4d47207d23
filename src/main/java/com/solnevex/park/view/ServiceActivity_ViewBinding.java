/*
 * Binds ServiceActivity's view fields and click handlers to views found under a source view, by
 * default the window's decor view, and undoes all of it in unbind. Three views forward clicks to
 * limitClick through debouncing listeners, and those views are kept in private fields so unbind
 * can detach their listeners. Required lookups fail when a view id is absent from the layout.
 */
package com.solnevex.park.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.R;

public class ServiceActivity_ViewBinding implements Unbinder {
	private ServiceActivity target;

	@UiThread public ServiceActivity_ViewBinding(ServiceActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
		this.target = target;

		target.mAllServiceRv = Utils.findRequiredViewAsType(source, R.id.all_service_rv, "field 'mAllServiceRv'",
				RecyclerView.class);
		target.mCommonIconRv = Utils.findRequiredViewAsType(source, R.id.common_icon_rv, "field 'mCommonIconRv'",
				RecyclerView.class);
		// One lookup serves both the mLlCommon field and the click listener, so the same view is
		// stored and later detached.
		View view = Utils.findRequiredView(source, R.id.ll_icon_common, "field 'mLlCommon' and method 'limitClick'");
		target.mLlCommon = Utils.castView(view, R.id.ll_icon_common, "field 'mLlCommon'", LinearLayout.class);
		llIconCommonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.limitClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
		target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
		moreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.limitClick(v);
			}
		});
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.limitClick(v);
			}
		});
	}

	@Override @CallSuper public void unbind() {
		ServiceActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAllServiceRv = null;
		target.mCommonIconRv = null;
		target.mLlCommon = null;
		target.mMore = null;
		target.mTitle = null;

		// Removing the listeners drops the anonymous instances that hold the final target
		// reference.
		llIconCommonView.setOnClickListener(null);
		llIconCommonView = null;
		moreView.setOnClickListener(null);
		moreView = null;
		backView.setOnClickListener(null);
		backView = null;
	}

	private View llIconCommonView;
	private View moreView;
	private View backView;
}
