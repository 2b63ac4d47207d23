/*
 * Builds and shows a centered approval-progress dialog with three steps. The caller first calls
 * buildApprovalProgressDialog, which inflates the layout, colours the steps by outcome and creates
 * the Dialog stored in mDialog. show, isShow and dismiss then act on that stored dialog. show and
 * dismiss do nothing unless SystemTool.isValidContext accepts the context, and show does nothing
 * before a dialog has been built.
 */
package com.solnevex.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SystemTool;

public class ZLShareDialog {
    private Dialog mDialog;
    private Context mContext;

    /**
     * A null context is ignored and leaves mContext unset.
     */
    public ZLShareDialog(Context context) {
        if(null != context)
            mContext = context;
    }


    /**
     * A stepIndex of 0 means the approval is still in progress, and any other value renders the
     * failed state with time3 shown under step three. Returns this so show() can be chained.
     */
    public ZLShareDialog buildApprovalProgressDialog(int stepIndex, String time1, String time2, String time3) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.approval_progress_dialog, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        ImageView iv_progress = (ImageView) view.findViewById(R.id.iv_progress);
        TextView step_one = (TextView) view.findViewById(R.id.step_one);
        TextView step_two = (TextView) view.findViewById(R.id.step_two);
        TextView step_three = (TextView) view.findViewById(R.id.step_three);

        TextView step_one_time = (TextView) view.findViewById(R.id.step_one_time);
        TextView step_two_time = (TextView) view.findViewById(R.id.step_two_time);
        TextView step_three_time = (TextView) view.findViewById(R.id.step_three_time);

        step_one_time.setText(time1);
        // time2 is wrapped between the estimate and completion_audit strings rather than shown
        // alone.
        step_two_time.setText(mContext.getString(R.string.estimate) + time2 + mContext.getString(R.string.completion_audit));

        // In progress: steps one and two are blue, step three is grey and its time is hidden.
        if (stepIndex == 0) {
            iv_progress.setImageResource(R.mipmap.approval_progress);
            step_one.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            step_two.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            step_three.setTextColor(ContextCompat.getColor(mContext, R.color.lightgray));
            step_three_time.setVisibility(View.GONE);
        } else {
            // Failed: all three steps are orange, and step three is relabelled as failed and given
            // time3.
            iv_progress.setImageResource(R.mipmap.progress_failed);
            step_one.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            step_two.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            step_three.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            step_three_time.setVisibility(View.VISIBLE);
            step_three.setText(mContext.getString(R.string.project_approval_fail));
            step_three_time.setText(time3);
        }

        // Each build call creates a fresh Dialog, replacing any earlier one held in mDialog.
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.progress_bg);
        // The value 320 is passed through DensityUtils.dp2px to set the content width, and the
        // height wraps its content.
        int width = DensityUtils.dp2px(mContext, 320);
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return this;
    }

    public void show() {
        // The isShowing check keeps a repeated show call from acting on a dialog that is already
        // visible.
        if (SystemTool.isValidContext(mContext)) {
            if (null != mDialog && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Returns false before any build call, since mDialog is still null.
     */
    public boolean isShow() {
        return null != mDialog && mDialog.isShowing();
    }

    public void dismiss() {
        if (SystemTool.isValidContext(mContext)) {
            if (null != mDialog && mDialog.isShowing()) mDialog.dismiss();
        }
    }
}
