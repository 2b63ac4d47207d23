/*
 * Binds the views of a service-order detail screen into fields of its activity and sends clicks on
 * five views to the activity's one limitClick handler. The two-argument constructor looks up each
 * id under a root view and assigns a typed reference into the activity. For each clickable view it
 * also keeps the view in a private field, so that unbind can detach the listener later. The
 * binding is built once and unbind may be called only once after it, which clears the activity's
 * fields and listeners. Both steps are meant for the UI thread.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerMyServiceOrderDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity from construction until unbind. A null value marks the bindings as
	 * cleared, and unbind checks for it.
	 */
	private SellerMyServiceOrderDetailActivity target;

	/**
	 * These view fields are private to the binding and exist only so unbind can call
	 * setOnClickListener(null) on each clickable view. Any view added here must also be released
	 * at the end of unbind.
	 */
	private View view2131755901;
	private View view2131755898;
	private View view2131755239;
	private View view2131755993;
	private View view2131755910;

	@UiThread
	public SellerMyServiceOrderDetailActivity_ViewBinding(
			SellerMyServiceOrderDetailActivity target) {
		// Uses the window's decor view as the search root, so the layout must already be set or
		// every required lookup fails.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SellerMyServiceOrderDetailActivity_ViewBinding(
			final SellerMyServiceOrderDetailActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws an IllegalStateException quoting the description string
		// when the id is absent or the view has another type. A layout change therefore fails here
		// at bind time rather than leaving a null field.
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
		target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
		target.llTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'llTripTip'", LinearLayout.class);
		target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
		target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
		target.pricePayable = Utils.findRequiredViewAsType(source, R.id.price_payable, "field 'pricePayable'", TextView.class);
		target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
		// A view that is both a field and a click target is looked up once with findRequiredView.
		// It is then cast and assigned to the activity, kept for unbind, and given its listener.
		view = Utils.findRequiredView(source, R.id.call_iv_lin, "field 'callIvLin' and method 'limitClick'");
		target.callIvLin = Utils.castView(view, R.id.call_iv_lin, "field 'callIvLin'", LinearLayout.class);
		view2131755898 = view;
		// Every click target calls the same target.limitClick with the clicked view, so the
		// activity tells them apart by that view. The debouncing listener drops a further click
		// that arrives before clicks are enabled again.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.limitClick(p0);
			}
		});
		target.bottomShowShop = Utils.findRequiredViewAsType(source, R.id.bottom_show_shop, "field 'bottomShowShop'", LinearLayout.class);
		target.cancelShow = Utils.findRequiredViewAsType(source, R.id.cancel_show, "field 'cancelShow'", TextView.class);
		target.applyCancelShow = Utils.findRequiredViewAsType(source, R.id.apply_cancel_show, "field 'applyCancelShow'", TextView.class);
		target.orderLeft = Utils.findRequiredViewAsType(source, R.id.order_left, "field 'orderLeft'", TextView.class);
		target.orderRight = Utils.findRequiredViewAsType(source, R.id.order_right, "field 'orderRight'", TextView.class);
		target.bottomShow = Utils.findRequiredViewAsType(source, R.id.bottom_show, "field 'bottomShow'", LinearLayout.class);
		target.bottomGr = Utils.findRequiredViewAsType(source, R.id.bottom_gr, "field 'bottomGr'", LinearLayout.class);
		target.amountPayable = Utils.findRequiredViewAsType(source, R.id.amount_payable, "field 'amountPayable'", TextView.class);
		target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
		target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
		target.createUser = Utils.findRequiredViewAsType(source, R.id.create_user, "field 'createUser'", TextView.class);
		target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
		target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
		target.admissibilityTime = Utils.findRequiredViewAsType(source, R.id.admissibility_time, "field 'admissibilityTime'", TextView.class);
		target.completionTime = Utils.findRequiredViewAsType(source, R.id.completion_time, "field 'completionTime'", TextView.class);
		target.cancelTime = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancelTime'", TextView.class);
		target.cancelReason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'cancelReason'", TextView.class);
		target.classTitle = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'classTitle'", TextView.class);
		target.subClassTitle = Utils.findRequiredViewAsType(source, R.id.sub_class_title, "field 'subClassTitle'", TextView.class);
		// item_next is the second view bound as both a field and a click target, and it is handled
		// like call_iv_lin above.
		view = Utils.findRequiredView(source, R.id.item_next, "field 'itemNext' and method 'limitClick'");
		target.itemNext = Utils.castView(view, R.id.item_next, "field 'itemNext'", LinearLayout.class);
		view2131755901 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.limitClick(p0);
			}
		});
		// The field name updateImgMext does not match the spelling of the id update_img_next.
		// Renaming the field in the activity means changing this description and the line in
		// unbind as well.
		target.updateImgMext = Utils.findRequiredViewAsType(source, R.id.update_img_next, "field 'updateImgMext'", LinearLayout.class);
		target.updateImgClick = Utils.findRequiredViewAsType(source, R.id.update_img_click, "field 'updateImgClick'", TextView.class);
		target.picSelect = Utils.findRequiredViewAsType(source, R.id.pic_select, "field 'picSelect'", ImageView.class);
		target.amountPayableLin = Utils.findRequiredViewAsType(source, R.id.amount_payable_lin, "field 'amountPayableLin'", LinearLayout.class);
		target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
		// back has no activity field, so only the private view field keeps a reference to it.
		view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
		view2131755239 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.limitClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tip_del, "method 'limitClick'");
		view2131755993 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.limitClick(p0);
			}
		});
		// update_img_click_lin is a click-only container. It is a different view from the
		// updateImgClick TextView bound above, which gets no listener.
		view = Utils.findRequiredView(source, R.id.update_img_click_lin, "method 'limitClick'");
		view2131755910 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.limitClick(p0);
			}
		});
	}

	/**
	 * Releases everything the constructor set. After it returns, the activity's bound fields are
	 * null and none of the five views keeps a listener pointing at the activity.
	 */
	@Override
	@CallSuper
	public void unbind() {
		SellerMyServiceOrderDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the field resets, so a second unbind hits the guard above
		// instead of clearing the fields again.
		this.target = null;

		target.title = null;
		target.img = null;
		target.remark = null;
		target.llTripTip = null;
		target.tvTip = null;
		target.titleBar = null;
		target.price = null;
		target.pricePayable = null;
		target.address = null;
		target.callIvLin = null;
		target.bottomShowShop = null;
		target.cancelShow = null;
		target.applyCancelShow = null;
		target.orderLeft = null;
		target.orderRight = null;
		target.bottomShow = null;
		target.bottomGr = null;
		target.amountPayable = null;
		target.orderId = null;
		target.createTime = null;
		target.createUser = null;
		target.payTime = null;
		target.payType = null;
		target.admissibilityTime = null;
		target.completionTime = null;
		target.cancelTime = null;
		target.cancelReason = null;
		target.classTitle = null;
		target.subClassTitle = null;
		target.itemNext = null;
		target.updateImgMext = null;
		target.updateImgClick = null;
		target.picSelect = null;
		target.amountPayableLin = null;
		target.scrollview = null;

		// Each anonymous listener captures the final target, so removing the listeners drops the
		// views' references to the activity.
		view2131755898.setOnClickListener(null);
		view2131755898 = null;
		view2131755901.setOnClickListener(null);
		view2131755901 = null;
		view2131755239.setOnClickListener(null);
		view2131755239 = null;
		view2131755993.setOnClickListener(null);
		view2131755993 = null;
		view2131755910.setOnClickListener(null);
		view2131755910 = null;
	}
}
