/*
 * Connects a ShareResDetailActivity to its inflated layout. The two-argument constructor looks up
 * eleven views by id into the activity's fields and attaches click listeners to four more views,
 * all of which forward to limitClick. Each of those four views is kept in a field of its own.
 * unbind undoes both steps by nulling the activity's fields and detaching the listeners, and it
 * works only once per binding because the cleared target acts as the guard.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.library.widget.FlowLayout;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.shareres.R;

public class ShareResDetailActivity_ViewBinding implements Unbinder {
  private ShareResDetailActivity target;

  private View view2131755315;

  private View view2131755224;

  private View view2131755723;

  private View view2131755730;

  @UiThread
  public ShareResDetailActivity_ViewBinding(ShareResDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareResDetailActivity_ViewBinding(final ShareResDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent from
    // source or the view is not of the given class, so a layout change fails here rather than as a
    // later null.
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mOpenTime = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'mOpenTime'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.brief_introduction, "field 'mIntroduction'", FolderTextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mStartPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'mStartPrice'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.shareResName = Utils.findRequiredViewAsType(source, R.id.share_res_name, "field 'shareResName'", AutoSplitTextView.class);
    target.shareAddress = Utils.findRequiredViewAsType(source, R.id.share_address, "field 'shareAddress'", TextView.class);
    target.supportingService = Utils.findRequiredViewAsType(source, R.id.supporting_service, "field 'supportingService'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", RelativeLayout.class);
    // The same local variable is reused for each clickable view, and its value is copied into a
    // dedicated field so unbind can reach that view again.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    view2131755315 = view;
    // The debouncing listener ignores a click that follows too quickly after one already being
    // handled, so rapid double taps reach limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_iv, "method 'limitClick'");
    view2131755224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "method 'limitClick'");
    view2131755723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_price_lin, "method 'limitClick'");
    view2131755730 = view;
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
    ShareResDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayType = null;
    target.mBanner = null;
    target.mOpenTime = null;
    target.mIntroduction = null;
    target.mPrice = null;
    target.mStartPrice = null;
    target.flowLayout = null;
    target.shareResName = null;
    target.shareAddress = null;
    target.supportingService = null;
    target.mTopView = null;

    // Removing each listener breaks the path from the view to the anonymous listener, which holds
    // the activity through the captured target.
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755224.setOnClickListener(null);
    view2131755224 = null;
    view2131755723.setOnClickListener(null);
    view2131755723 = null;
    view2131755730.setOnClickListener(null);
    view2131755730 = null;
  }
}
