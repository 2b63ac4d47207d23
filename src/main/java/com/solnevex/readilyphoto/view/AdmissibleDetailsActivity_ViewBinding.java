/*
 * Connects AdmissibleDetailsActivity's fields to views found under a source view and routes clicks
 * on the back view to limitClick. unbind later clears those fields and the listener so the
 * activity no longer holds the views.
 */
package com.solnevex.readilyphoto.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.ItemView;
import com.solnevex.readilyphoto.R;

public class AdmissibleDetailsActivity_ViewBinding implements Unbinder {
	private AdmissibleDetailsActivity target;

	private View view2131755239;

	@UiThread
	public AdmissibleDetailsActivity_ViewBinding(AdmissibleDetailsActivity target) {
		// Uses the activity window's decor view as the root in which all views are looked up.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AdmissibleDetailsActivity_ViewBinding(final AdmissibleDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup is required: a missing view or a wrong type fails, and the description
		// string names the field in the error.
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", ItemView.class);
		target.mLlComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'mLlComplete'", LinearLayout.class);
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTvContent'", TextView.class);
		view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
		// The back view is kept so that unbind can remove its click listener.
		view2131755239 = view;
		// The debouncing listener ignores clicks that follow too quickly after one already
		// handled, so limitClick is not run twice for a double tap.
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
		AdmissibleDetailsActivity target = this.target;
		// target is cleared before the fields, so a second unbind call throws instead of running
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mItemView = null;
		target.mLlComplete = null;
		target.mTvContent = null;

		view2131755239.setOnClickListener(null);
		view2131755239 = null;
	}
}
