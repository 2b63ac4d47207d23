/*
 * Wraps an Android Dialog as a bottom-anchored confirmation sheet. builderExitLogin inflates the
 * layout, wires the cancel button to close the sheet and returns this, so setTitle, setConfirm and
 * show can follow on the same object. setConfirm must come after builderExitLogin because it
 * writes to a view that is null until then. show and dismiss act only when the context is valid
 * and the showing state actually needs to change.
 */
package com.solnevex.person.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.person.R;

/**
 * 描述:对话框
 */
public class ZLPersonDialog {

    private Dialog mDialog;
    private Context mContext;
    private TextView mTitle;
    private TextView mComplete;

    /**
     * A null context is ignored and leaves mContext null, so builderExitLogin would then fail when
     * inflating the layout.
     */
    public ZLPersonDialog(Context context) {
        if (context != null) {
            mContext = context;
        }
    }

    public ZLPersonDialog builderExitLogin() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit_login, null);
        // The minimum width is set to the full screen width so the sheet spans the screen. Bottom
        // gravity with x and y offsets of 0 pins it to the bottom edge.
        view.setMinimumWidth(DensityUtils.getScreenWidth(mContext));
        mTitle = view.findViewById(R.id.txt_title);
        mComplete = view.findViewById(R.id.txt_confirm);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;

        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Throws if called before builderExitLogin, because mComplete is still null. The overload
     * below also sets the text colour from a colour int.
     */
    public void setConfirm(String text, View.OnClickListener listener) {
        mComplete.setText(text);
        mComplete.setOnClickListener(listener);
    }

    public void setConfirm(String text, int textColor, View.OnClickListener listener) {
        mComplete.setText(text);
        mComplete.setTextColor(textColor);
        mComplete.setOnClickListener(listener);
    }


    public void show() {
        if (SystemTool.isValidContext(mContext)) {
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Returns false while builderExitLogin has not yet created the dialog.
     */
    public boolean isShow() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    public void dismiss() {
        if (SystemTool.isValidContext(mContext)) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Unlike setConfirm, this is guarded, so calling it before builderExitLogin does nothing.
     */
    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }
}
