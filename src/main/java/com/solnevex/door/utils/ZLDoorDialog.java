/*
 * Builds and controls one Android Dialog at a time for the door screens: a centered QR tip dialog,
 * a visitor-invite share sheet and a visitor approval sheet. Each builder method inflates its
 * layout, fills its views, creates a fresh Dialog in the shared mDialog field and returns this, so
 * a caller chains a builder with show(). show(), isShow() and dismiss() act only on the dialog
 * made by the most recent builder call. When no builder has run, or the context check fails,
 * show() and dismiss() do nothing.
 */
package com.solnevex.door.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevex.door.R;
import com.solnevex.door.bean.VisitInvite;
import com.solnevex.door.bean.VisitorItem;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;

public class ZLDoorDialog {
    /**
     * Used for inflation, for dialog creation and for the validity check in show() and dismiss();
     * it stays null when the constructor receives null.
     */
    private Context mContext;
    /**
     * Every builder call replaces this, so a dialog built earlier can no longer be shown or
     * dismissed through this object.
     */
    private Dialog mDialog;

    public ZLDoorDialog(Context context) {
        if (context != null) {
            mContext = context;
        }
    }

    /**
     * Back press and outside touches cannot cancel this dialog, so within this dialog only the
     * close button dismisses it.
     */
    public ZLDoorDialog builderDoorQRDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.door_qr_tip_dialog, null);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);

        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // The content is centered and given 90% of the screen width; on a 1080 px wide screen that
        // is (int) (1080 * 0.9) = 972 px.
        mDialog.getWindow().setGravity(Gravity.CENTER);
        //宽度为屏幕宽度的90%
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.9), FrameLayout.LayoutParams.WRAP_CONTENT));
        //关闭按钮
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView address = view.findViewById(R.id.tv_address);

        // Refresh hides the manual refresh row and shows the auto-refresh row and button; nothing
        // in this dialog switches them back.
        view.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.ll_refresh).setVisibility(View.GONE);
                view.findViewById(R.id.ll_auto_refresh).setVisibility(View.VISIBLE);
                view.findViewById(R.id.auto_refresh).setVisibility(View.VISIBLE);
            }
        });
        // The auto-refresh button only shows a toast.
        view.findViewById(R.id.auto_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.toast("自动刷新");
            }
        });
        return this;
    }

    /**
     * Shows only when the context passes SystemTool.isValidContext, a builder has created a dialog
     * and that dialog is not already showing, so repeated calls do not show it twice.
     */
    public void show() {
        if (SystemTool.isValidContext(mContext)) {
            if (mDialog != null) {
                if (mDialog.isShowing()) {

                } else {
                    mDialog.show();
                }
            }
        }
    }

    /**
     * Returns false until a builder has created a dialog.
     */
    public boolean isShow() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    /**
     * Uses the same guards as show(), so calling it when nothing is showing has no effect.
     */
    public void dismiss() {
        if (SystemTool.isValidContext(mContext)) {
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }
    }

    /**
     * 访客分享二维码
     */
    public ZLDoorDialog builderShareDialog(VisitInvite invite, View.OnClickListener completeListener) {
        // The invite must be non-null, because its fields are read straight into the sheet's text
        // views.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_visitor, null);
        // The minimum width equals the screen width, so the sheet spans the full bottom edge.
        view.setMinimumWidth(DensityUtils.getScreenWidth(mContext));

        TextView mTvPurpose = view.findViewById(R.id.tv_purpose);
        TextView mTvBuilding = view.findViewById(R.id.tv_building);
        TextView mTvTime = view.findViewById(R.id.tv_time);
        TextView mTvEndTime = view.findViewById(R.id.tv_end_time);
        TextView mTvTel = view.findViewById(R.id.tv_tel);
        TextView mComplete = view.findViewById(R.id.complete);

        mTvPurpose.setText(invite.getVisit_goal());
        mTvBuilding.setText(invite.getVisit_address());
        mTvTime.setText(invite.getVisit_time());
        mTvEndTime.setText(invite.getValid_time());
        mTvTel.setText(invite.getPhone_number());
        // The complete button is visible only while the invite status is 0. The listener is
        // attached either way, but a GONE view receives no clicks.
        if (invite.getInvite_status() == 0) {
            mComplete.setVisibility(View.VISIBLE);
        } else {
            mComplete.setVisibility(View.GONE);
        }
        mComplete.setOnClickListener(completeListener);

        // This replaces any dialog built before, as in the other builders.
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();

        // 底部居中显示
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // Zero x and y offsets keep the window exactly at the bottom-center gravity set above.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * 访客审核列表
     */
    public ZLDoorDialog builderApprovalDialog(VisitorItem visitorItem, View.OnClickListener refuseListener, View.OnClickListener agreeListener) {
        // The sheet is laid out the same way as the share sheet: full screen width, pinned
        // bottom-center with no offset.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_approval_visitor, null);
        view.setMinimumWidth(DensityUtils.getScreenWidth(mContext));

        TextView mTvPurpose = view.findViewById(R.id.tv_purpose);
        TextView mTvBuilding = view.findViewById(R.id.tv_building);
        TextView mTvTime = view.findViewById(R.id.tv_time);
        TextView mTvUnit = view.findViewById(R.id.tv_unit);
        TextView mTvTel = view.findViewById(R.id.tv_tel);
        TextView refuse = view.findViewById(R.id.refuse);
        TextView mComplete = view.findViewById(R.id.complete);

        mTvPurpose.setText(visitorItem.getVisit_goal());
        mTvBuilding.setText(visitorItem.getBuilding_name());
        mTvUnit.setText(visitorItem.getBuilding_name());
        mTvTime.setText(visitorItem.getValidity_time());
        mTvTel.setText(visitorItem.getVisitor_user_tel());
        // Refuse and agree appear only while the audit status is 0; any other status shows the
        // details with no actions.
        if (visitorItem.getAudit_status() == 0) {
            refuse.setVisibility(View.VISIBLE);
            mComplete.setVisibility(View.VISIBLE);
        } else {
            refuse.setVisibility(View.GONE);
            mComplete.setVisibility(View.GONE);
        }
        refuse.setOnClickListener(refuseListener);
        mComplete.setOnClickListener(agreeListener);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();

        // 底部居中显示
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }
}
