/*
 * Wires FaceCaptureActivity's preview field and its close and capture buttons to views found in a
 * source view, which defaults to the window's decor view. Both buttons route clicks through a
 * debouncing listener to limitClick. unbind clears the field and listeners once; a second call
 * throws IllegalStateException.
 */
package com.solnevex.library.camera;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

public final class FaceCaptureActivity_ViewBinding implements Unbinder {
    private FaceCaptureActivity target;

    private View closeView;
    private View captureView;

    @UiThread
    public FaceCaptureActivity_ViewBinding(FaceCaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceCaptureActivity_ViewBinding(FaceCaptureActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a SurfaceView; the
        // string names the field in that message.
        target.mCapturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mCapturePreview'", SurfaceView.class);

        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'limitClick'");
        closeView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.limitClick(p0);
                    }

                });
        captureView = Utils.findRequiredView(source, R.id.iv_capture, "method 'limitClick'");
        captureView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.limitClick(p0);
                    }
                }
        );
    }

    @Override
    public void unbind() {
        FaceCaptureActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCapturePreview = null;

        // The listeners are removed so the views no longer hold references back to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        captureView.setOnClickListener(null);
        captureView = null;
    }
}
