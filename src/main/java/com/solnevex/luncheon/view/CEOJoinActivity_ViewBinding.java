/*
 * Connects CEOJoinActivity's view fields to the views under a root view and routes clicks on nine
 * views to the activity's limitClick. The constructor looks up each required view by id, assigns
 * it to the matching activity field and keeps every clickable view so that unbind can later detach
 * its listener. unbind clears the activity fields and the listeners and drops target, so it may
 * run only once per binding.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class CEOJoinActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a second unbind then throws.
     */
    private CEOJoinActivity target;

    /**
     * These nine click sources are kept only so unbind can remove their listeners; tv_confirm is
     * both a field and a click source.
     */
    private View tvConfirmView;
    private View backView;
    private View llNameView;
    private View llTelView;
    private View llCompanyNameView;
    private View llShortNameView;
    private View llPositionView;
    private View llNickNameView;
    private View llPhotoView;

    @UiThread
    public CEOJoinActivity_ViewBinding(CEOJoinActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CEOJoinActivity_ViewBinding(final CEOJoinActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field when the id is missing under the
        // root or the view is not of the requested type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'mTvShortName'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);

        View view;
        // tv_confirm is found once and then cast, because the same view fills mTvConfirm and also
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick
        // double tap reaches limitClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.limitClick(clickedView);
            }
        });

        // The remaining views are click sources only; none of them is assigned to an activity
        // field.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.limitClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_name, "method 'limitClick'");
        llNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.limitClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_tel, "method 'limitClick'");
        llTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.limitClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_company_name, "method 'limitClick'");
        llCompanyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.limitClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_short_name, "method 'limitClick'");
        llShortNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.limitClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_position, "method 'limitClick'");
        llPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.limitClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'limitClick'");
        llNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.limitClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_photo, "method 'limitClick'");
        llPhotoView = view;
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

        CEOJoinActivity target = this.target;
        // Guards against unbinding twice; target is cleared right after so a repeat call lands
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbinding.
        target.mTitle = null;
        target.mTvName = null;
        target.mTvTel = null;
        target.mTvCompanyName = null;
        target.mTvShortName = null;
        target.mTvPosition = null;
        target.mTvNickName = null;
        target.mIvPhoto = null;
        target.mTvConfirm = null;

        // Each listener is removed before its reference is dropped, so a late click can no longer
        // call into the activity.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        backView.setOnClickListener(null);
        backView = null;

        llNameView.setOnClickListener(null);
        llNameView = null;

        llTelView.setOnClickListener(null);
        llTelView = null;

        llCompanyNameView.setOnClickListener(null);
        llCompanyNameView = null;

        llShortNameView.setOnClickListener(null);
        llShortNameView = null;

        llPositionView.setOnClickListener(null);
        llPositionView = null;

        llNickNameView.setOnClickListener(null);
        llNickNameView = null;

        llPhotoView.setOnClickListener(null);
        llPhotoView = null;

    }
}
