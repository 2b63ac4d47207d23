/*
 * Owns the Dialog that a picker subclass fills. The subclass builds its view and hands it to
 * initDialog once; callers then use show and dismiss, which do nothing before initDialog has run.
 * The content view kept here is what show animates and what TimePickerView passes to its listener.
 */
package com.solnevex.library.widget.date.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import com.solnevex.library.R;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.widget.date.utils.PickerViewAnimateUtil;

/**
 * 选择器弹窗基类
 * <p>
 * Shows the picker layout in its own dialog: centred when isDialog is set, otherwise at the
 * bottom of the screen, sliding in.
 */
abstract class BasePickerView {

    protected Context context;
    protected View contentView;
    private Dialog mDialog;
    private boolean isDialog;

    BasePickerView(Context context, boolean isDialog) {
        this.context = context;
        this.isDialog = isDialog;
    }

    /**
     * Puts the inflated picker layout in the dialog. Called once by the subclass constructor.
     */
    protected void initDialog(View view) {
        // Kept so show can start the slide-in on it each time.
        contentView = view;
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap outside closes the dialog like cancel does, with no listener call.
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            // Full width and content height, so the bottom sheet spans the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        // Skipped when SystemTool rejects the context, before initDialog, or while already
        // showing, so repeated taps do not restart the animation.
        if (SystemTool.isValidContext(context) && mDialog != null && !mDialog.isShowing()) {
            if (!isDialog) {
                // Slide-in from the bottom; the centred style opens with no animation.
                int anim = PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true);
                contentView.startAnimation(AnimationUtils.loadAnimation(context, anim));
            }
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
