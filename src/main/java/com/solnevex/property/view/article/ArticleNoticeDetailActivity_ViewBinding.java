/*
 * Connects the activity's bound fields and click handlers to its views, and releases them on
 * unbind. The constructor looks up each field by id under the source view, checking that the view
 * exists and has the right type. It also wires ll_next and back to limitClick through debouncing
 * listeners. unbind reverses this by nulling every field and clearing both listeners, and it may
 * run only once.
 */
package com.solnevex.property.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class ArticleNoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind clears it first and uses it to detect a second call.
   */
  private ArticleNoticeDetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View llNextView;
  private View backView;

  @UiThread
  public ArticleNoticeDetailActivity_ViewBinding(ArticleNoticeDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleNoticeDetailActivity_ViewBinding(final ArticleNoticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing under the source view or the
    // view has a different class, so the layout and the fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.contentTarget = Utils.findRequiredViewAsType(source, R.id.content_target, "field 'contentTarget'", RecyclerView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.articleId = Utils.findRequiredViewAsType(source, R.id.article_id, "field 'articleId'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userTel = Utils.findRequiredViewAsType(source, R.id.user_tel, "field 'userTel'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.auditName = Utils.findRequiredViewAsType(source, R.id.audit_name, "field 'auditName'", TextView.class);
    target.auditTime = Utils.findRequiredViewAsType(source, R.id.audit_time, "field 'auditTime'", TextView.class);
    target.passUserName = Utils.findRequiredViewAsType(source, R.id.pass_user_name, "field 'passUserName'", TextView.class);
    target.passAddr = Utils.findRequiredViewAsType(source, R.id.pass_addr, "field 'passAddr'", TextView.class);
    target.passTime = Utils.findRequiredViewAsType(source, R.id.pass_time, "field 'passTime'", TextView.class);
    target.userPassDate = Utils.findRequiredViewAsType(source, R.id.user_pass_date, "field 'userPassDate'", TextView.class);
    target.audit_content = Utils.findRequiredViewAsType(source, R.id.audit_content, "field 'audit_content'", TextView.class);
    target.forbiddenUserName = Utils.findRequiredViewAsType(source, R.id.forbidden_user_name, "field 'forbiddenUserName'", TextView.class);
    target.forbiddenAddr = Utils.findRequiredViewAsType(source, R.id.forbidden_addr, "field 'forbiddenAddr'", TextView.class);
    target.forbiddenTime = Utils.findRequiredViewAsType(source, R.id.forbidden_time, "field 'forbiddenTime'", TextView.class);
    target.forbiddenContent = Utils.findRequiredViewAsType(source, R.id.forbidden_content, "field 'forbiddenContent'", TextView.class);
    target.codeImgLin = Utils.findRequiredViewAsType(source, R.id.code_img_lin, "field 'codeImgLin'", LinearLayout.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
    target.detailOneLin = Utils.findRequiredViewAsType(source, R.id.detail_one_lin, "field 'detailOneLin'", LinearLayout.class);
    target.detailTwoLin = Utils.findRequiredViewAsType(source, R.id.detail_two_lin, "field 'detailTwoLin'", LinearLayout.class);
    target.detailThreeLin = Utils.findRequiredViewAsType(source, R.id.detail_three_lin, "field 'detailThreeLin'", LinearLayout.class);
    target.detailFourLin = Utils.findRequiredViewAsType(source, R.id.detail_four_lin, "field 'detailFourLin'", LinearLayout.class);
    target.bottomShow = Utils.findRequiredViewAsType(source, R.id.bottom_show, "field 'bottomShow'", LinearLayout.class);
    target.orderLeft = Utils.findRequiredViewAsType(source, R.id.order_left, "field 'orderLeft'", TextView.class);
    target.orderRight = Utils.findRequiredViewAsType(source, R.id.order_right, "field 'orderRight'", TextView.class);
    target.locationUnit = Utils.findRequiredViewAsType(source, R.id.location_unit, "field 'locationUnit'", TextView.class);
    // ll_next is both a field and a click target, so the view is found once, cast for the field
    // and kept in llNextView.
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'mLlNext' and method 'limitClick'");
    target.mLlNext = Utils.castView(view, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
    llNextView = view;
    // The debouncing listener drops a click that arrives right after another and forwards the rest
    // to limitClick, which tells ll_next and back apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mIvNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mIvNext'", ImageView.class);
    // back has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    ArticleNoticeDetailActivity target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity holds no views after unbinding.
    target.title = null;
    target.scrollView = null;
    target.contentTarget = null;
    target.swipeTarget = null;
    target.articleId = null;
    target.userName = null;
    target.userTel = null;
    target.type = null;
    target.createTime = null;
    target.companyName = null;
    target.auditName = null;
    target.auditTime = null;
    target.passUserName = null;
    target.passAddr = null;
    target.passTime = null;
    target.userPassDate = null;
    target.audit_content = null;
    target.forbiddenUserName = null;
    target.forbiddenAddr = null;
    target.forbiddenTime = null;
    target.forbiddenContent = null;
    target.codeImgLin = null;
    target.codeImg = null;
    target.detailOneLin = null;
    target.detailTwoLin = null;
    target.detailThreeLin = null;
    target.detailFourLin = null;
    target.bottomShow = null;
    target.orderLeft = null;
    target.orderRight = null;
    target.locationUnit = null;
    target.mLlNext = null;
    target.mIvNext = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    llNextView.setOnClickListener(null);
    llNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
