/*
 * Puts the RecyclerView found under id swipe_target into PartyLectureFragment's swipeTarget, and
 * clears it again in unbind.
 */
package com.solnevex.party.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.party.R;

/**
 * Binds the lecture list of frm_party_lecture.
 */
public class PartyLectureFragment_ViewBinding implements Unbinder {
  private PartyLectureFragment target;

  @UiThread
  public PartyLectureFragment_ViewBinding(PartyLectureFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source lacks swipe_target or the view found there is not a
    // RecyclerView.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyLectureFragment target = this.target;
    // target is nulled on the first unbind, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
  }
}
