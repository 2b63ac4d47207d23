/*
 * Binds PicPreviewActivity's close image, preview image and send text view by id into its fields,
 * and clears them in unbind. No listeners are attached here, so unbind only nulls the fields. A
 * missing id or a wrong view type throws during binding.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.R;

/**
 * Binding for PicPreviewActivity: close button, picture and send button. The activity sets its
 * own click listeners.
 */
public class PicPreviewActivity_ViewBinding implements Unbinder {
    private PicPreviewActivity target;

    @UiThread
    public PicPreviewActivity_ViewBinding(PicPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicPreviewActivity_ViewBinding(PicPreviewActivity target, View source) {
        // target is kept only so unbind can reach the fields; a second unbind finds it null and
        // throws.
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.edit_name_tip, "field 'close'", ImageView.class);
        target.previewPic = Utils.findRequiredViewAsType(source, R.id.attendance_rv, "field 'previewPic'", ImageView.class);
        target.senPic = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'senPic'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PicPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.previewPic = null;
        target.senPic = null;
    }
}
