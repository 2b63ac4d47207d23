/*
 * Builds and controls a centered dialog that shows a three-step approval progress, styled as
 * either in progress or failed. The constructor only stores the context.
 * buildApprovalProgressDialog must run before show, because show, dismiss and isShow all work on
 * the Dialog that the builder creates. The close icon inside the layout calls dismiss, so the
 * builder and dismiss share mDialog and mContext.
 */
package com.solnevex.shareres.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.shareres.R;

public class ZLShareDialog {

    private Dialog mDialog;
    private Context mContext;

    /**
     * A null context leaves mContext null, and the builder uses mContext without checking it.
     */
    public ZLShareDialog(Context context) {
        if (context != null)
            mContext = context;
    }

    /**
     * Step one shows applyTime, and step two joins the estimate string, estimateDate and the
     * completion_audit string into one line.
     */
    public ZLShareDialog buildApprovalProgressDialog(int approvalType, String applyTime, String estimateDate, String refuseReason) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.approval_progress_dialog, null);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        ImageView ivProgress = (ImageView) layout.findViewById(R.id.iv_progress);
        TextView tvStepOne = (TextView) layout.findViewById(R.id.step_one);
        TextView tvStepTwo = (TextView) layout.findViewById(R.id.step_two);
        TextView tvStepThree = (TextView) layout.findViewById(R.id.step_three);

        TextView tvOneTime = (TextView) layout.findViewById(R.id.step_one_time);
        TextView tvTwoTime = (TextView) layout.findViewById(R.id.step_two_time);
        TextView tvThreeTime = (TextView) layout.findViewById(R.id.step_three_time);

        tvOneTime.setText(applyTime);
        tvTwoTime.setText(mContext.getString(R.string.estimate) + estimateDate + mContext.getString(R.string.completion_audit));
        // Only 0 gives the in-progress look: blue first two steps, grey third step, third time
        // hidden. Any other value, such as 1 or -1, gives the failed look, with refuseReason shown
        // under step three.
        if (approvalType == 0) { //审批中
            ivProgress.setImageResource(R.mipmap.approval_progress);
            tvStepOne.setTextColor(ContextCompat.getColor(mContext,R.color.blue));
            tvStepTwo.setTextColor(ContextCompat.getColor(mContext,R.color.blue));
            tvStepThree.setTextColor(ContextCompat.getColor(mContext,R.color.lightgray));
            tvThreeTime.setVisibility(View.GONE);
        } else {
            ivProgress.setImageResource(R.mipmap.progress_failed);
            tvStepOne.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
            tvStepTwo.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
            tvStepThree.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
            tvThreeTime.setVisibility(View.VISIBLE);
            tvStepThree.setText(mContext.getString(R.string.project_approval_fail));
            tvThreeTime.setText(refuseReason);
        }

        // Each call replaces mDialog, so show, dismiss and isShow afterwards act only on the most
        // recently built dialog.
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(layout);
        mDialog.setCancelable(true);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        LinearLayout lLayout_bg = (LinearLayout) layout.findViewById(R.id.progress_bg);
        // The width is fixed at 320dp converted to pixels, and the height wraps the content.
        int dialogWidth = DensityUtils.dp2px(mContext, 320);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        lLayout_bg.setLayoutParams(lp);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Returning this lets the caller chain build and show.
        return this;
    }

    //显示
    public void show() {
        // Nothing happens if the context is not valid, no dialog has been built yet, or the dialog
        // is already showing.
        if (SystemTool.isValidContext(mContext)) {
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Returns false before any build call.
     */
    public boolean isShow() {
        if (mDialog == null) {
            return false;
        } else {
            return mDialog.isShowing();
        }
    }


    //消失
    public void dismiss() {
        // Uses the same guards as show, so calling it twice or before a build does nothing.
        if (SystemTool.isValidContext(mContext)) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
