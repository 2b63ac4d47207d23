/*
 * Builds and drives a centered two-button tip dialog. builderSelectTipDialog must run first: it
 * inflates the layout, fills the button labels and the bottom title from string resources, creates
 * the Dialog and wires the cancel button to dismiss. show and dismiss do nothing before it runs.
 * setConfirm and setCancel use the button views it creates, so they also depend on it.
 */
package com.solnevex.library.zhilingpay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.DensityUtils;

public class PayDialog {

    private Dialog mDialog;
    private Context mContext;
    private TextView mComplete;
    private TextView mCancel;
    private TextView mTitle;


    /**
     * A null context is not stored. The builder needs a context to inflate the layout and create
     * the dialog.
     */
    public PayDialog(Context context) {
        if (context != null) this.mContext = context;
    }

    /**
     * The cancel argument picks the cancel behaviour: 0, 1, 2 and 9 are handled, and any other
     * value keeps the Dialog defaults.
     */
    public PayDialog builderSelectTipDialog(int resLeftStringId,
                                            int resRightStringId,
                                            int tipTitleResId,
                                            int cancel) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_tip, null);

        TextView bTitle = (TextView) view.findViewById(R.id.bottom_title);

        bTitle.setVisibility(View.VISIBLE);

        bTitle.setTextSize(17);

        mTitle = (TextView) view.findViewById(R.id.tip_title);

        mTitle.setTextSize(13);

        // The tip_title view is hidden, so the bottom title is the only heading shown.
        mTitle.setVisibility(View.GONE);

        mCancel = (TextView) view.findViewById(R.id.cancel);

        mComplete = (TextView) view.findViewById(R.id.confirm);

        mCancel.setText(resLeftStringId);

        mComplete.setText(resRightStringId);

        bTitle.setText(tipTitleResId);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

        mDialog.setContentView(view);

        //cancel 选择 setCancelable / setCanceledOnTouchOutside 的组合
        switch (cancel) {
            case 0:
                mDialog.setCancelable(true);
                mDialog.setCanceledOnTouchOutside(true);
                break;
            case 1:
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(true);
                break;
            case 2:
                mDialog.setCancelable(true);
                mDialog.setCanceledOnTouchOutside(false);
                break;
            // Value 9 is the only choice that turns off both back-key and outside-touch
            // cancelling.
            case 9:
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
                break;
        }
        mDialog.getWindow().setGravity(Gravity.CENTER);

        // The width is three quarters of the screen, for example 1080 px gives 810 px, and the
        // height wraps the content.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));

        // This default only dismisses. Calling setCancel replaces it, because a view holds a
        // single click listener.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return this;
    }


    public void dismiss() {
        // The guards let dismiss and show be called repeatedly without toggling the dialog twice.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) mDialog.show();
    }


    public void setConfirm(View.OnClickListener listener) {
        mComplete.setOnClickListener(listener);
    }


    /**
     * Overrides the label that builderSelectTipDialog set from resRightStringId.
     */
    public void setConfirm(String text, View.OnClickListener listener) {
        mComplete.setText(text);
        mComplete.setOnClickListener(listener);
    }


    public void setCancel(View.OnClickListener listener) {
        mCancel.setOnClickListener(listener);
    }
}
