/*
 * Builds and shows the parking feature's modal dialogs: an approval-progress card, a full-screen
 * image preview with long-press saving, an embedded web page sized to 80% of the screen, and a
 * bottom share sheet. Each build method inflates a layout, fills it, creates a new Dialog, stores
 * it in the shared mDialog field and returns this, so a caller chains build…().show(). show,
 * isShow and dismiss act only on the dialog built most recently, and they do nothing before any
 * build method has run. Saving an image takes three steps: a selection sheet, then a storage
 * permission request, then a download.
 */
package com.solnevex.parking.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.bean.CompanyAuthAdmin;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.widget.ZLWebView;
import com.solnevex.parking.R;
import com.solnevex.parking.bean.ParkingCardRecord;

import java.util.List;

public class ZLParkingDialog {

    /**
     * Assigned only when a non-null activity is passed; every inflation, resource lookup and
     * validity check below goes through it.
     */
    private Activity mActivity;

    /**
     * Each build method overwrites this reference, so show() and dismiss() reach only the last
     * dialog built.
     */
    private Dialog mDialog;

    public ZLParkingDialog(Activity activity) {
        if (activity != null) {
            this.mActivity = activity;
        }
    }

    /*** 构造审批进度条dialog ***/
    public ZLParkingDialog buildApprovalProgressDialog(ParkingCardRecord cardRecord, List<CompanyAuthAdmin> companyAuthAdminList) {
        // The layout is inflated with a null parent, so its root layout params are dropped; that
        // is why the size is set again by hand below.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.parking_approval_progress_dialog, null);
        LinearLayout llContain = view.findViewById(R.id.ll_contain);
        ImageView close = view.findViewById(R.id.close);
        ImageView ivPro = view.findViewById(R.id.iv_progress);
        TextView tvTwo = view.findViewById(R.id.step_two);
        TextView tvThree = view.findViewById(R.id.step_three);
        TextView tvOneTime = view.findViewById(R.id.step_one_time);
        TextView tvTwoTime = view.findViewById(R.id.step_two_time);
        TextView tvThreeTime = view.findViewById(R.id.step_three_time);
        // This formatted apply time is shown as step one and, for status 0, is also the base for
        // the estimated completion date.
        String start = DateUtil.format(cardRecord.getApplyTime(), DateUtil.PATTERN_YMD_HM);
        tvOneTime.setText(start);
        int auditStatus = cardRecord.getAuditStatus();
        // Status 0 and 1 each fill in the later steps; any other value leaves the layout defaults,
        // with only step one's time filled.
        switch (auditStatus) {
            case 0:
                //当前待审批状态，需要向用户说明需要找哪个企业管理员审批
                String afterDay = DateUtil.formatAfterDay(start, DateUtil.PATTERN_YMD_HM);
                tvTwo.setText("企业管理员审核中");
                ivPro.setImageResource(R.mipmap.approval_progress);
                tvTwoTime.setText(mActivity.getString(R.string.estimate) + afterDay + mActivity.getString(R.string.completion_audit));
                // Adds one 11sp line per admin, made of the name, a space and the phone, so two
                // admins give two lines; a null or empty list adds nothing.
                if (companyAuthAdminList != null && companyAuthAdminList.size() > 0) {
                    for (int i = 0; i < companyAuthAdminList.size(); i++) {
                        CompanyAuthAdmin companyAuthAdmin = companyAuthAdminList.get(i);
                        TextView textView = new TextView(mActivity);
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.travel_blue));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        textView.setText(companyAuthAdmin.getUser_name() + " " + companyAuthAdmin.getContact_phone());
                        llContain.addView(textView);
                    }
                }
                break;
            case 1:
                //企业管理员审核通过，等待物业管理员审核
                ivPro.setImageResource(R.mipmap.approval_progress_full);
                String companyTime = DateUtil.format(cardRecord.getCompanyAuditTime(), DateUtil.PATTERN_YMD_HM);
                tvTwo.setText("企业管理员审核通过");
                tvThree.setText("物业管理员审核中");
                tvTwoTime.setText(companyTime);
                tvThree.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
                // The third step's time line is made visible only in this case.
                tvThreeTime.setVisibility(View.VISIBLE);
                String threeTime = DateUtil.formatAfterDay(cardRecord.getCompanyAuditTime(), DateUtil.PATTERN_YMD_HM);
                tvThreeTime.setText(mActivity.getString(R.string.estimate) + threeTime + mActivity.getString(R.string.completion_audit));
                break;
            default:
                break;
        }
        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        LinearLayout lLayout_bg = view.findViewById(R.id.progress_bg);
        // 320dp converted to pixels, e.g. 960px at a density of 3, while the height wraps the
        // content.
        int dimen = DensityUtils.dp2px(mActivity, 320);
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(dimen, ViewGroup.LayoutParams.WRAP_CONTENT));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through dismiss() so its validity checks apply.
                dismiss();
            }
        });
        return this;
    }

    /*** 图片查看 ***/
    public ZLParkingDialog buildPreImgDialog(String url) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.parking_img_dialog, null);
        ImageView ivTip = view.findViewById(R.id.iv_tip);
        // The image loads asynchronously, so the dialog can appear before the picture does.
        GlideUtils.loadImageViewLoading(mActivity, url, ivTip);
        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        // Adjusts the dialog's status bar to match the activity before the view is sized to fill
        // the window.
        ZLStatusBarUtil.applyCompatStatusBar(mDialog, mActivity);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ivTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Returning false leaves the long press unconsumed, so Android still treats the release as
        // a click, and this preview closes while the save sheet opens.
        ivTip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog(url);
                return false;
            }
        });
        return this;
    }

    /*** 构造车位使用说明dialog ***/
    public ZLParkingDialog buildCarSpaceDialog(String url) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.parking_space_dialog, null);
        ImageView ivClose = view.findViewById(R.id.close);
        ZLWebView zlWebView = view.findViewById(R.id.zl_web);
        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        // Tapping outside does not close this dialog, but the back key still does, because it is
        // cancelable.
        mDialog.setCanceledOnTouchOutside(false);
        zlWebView.loadSolneVexUrl(url);
        // Takes 80% of the screen in each direction, e.g. 864×1536 px on a 1080×1920 screen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mActivity) * 0.8), (int) (DensityUtils.getScreenHeight(mActivity) * 0.8));
        view.setLayoutParams(layoutParams);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /*** 车位使用说明分享弹窗 ***/
    public ZLParkingDialog buildSpaceShareDialog(String parkId, String orderId, String tel) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.parking_space_share_dialog, null);
        LinearLayout llWeChat = view.findViewById(R.id.ll_wechat);
        LinearLayout llTel = view.findViewById(R.id.ll_tel);
        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Spans the full screen width and is 99dp tall, anchored to the bottom by the gravity
        // above.
        view.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mActivity), DensityUtils.dp2px(mActivity, 99)));
        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first, then the share starts, so the sheet is not left open
                // behind the share screen.
                dismiss();
                UMShareUtils umShareUtils = new UMShareUtils(mActivity);
                umShareUtils.sendBlMiniApps(parkId, orderId);
            }
        });
        llTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The call itself is left to PermissionUtils, which receives the phone number
                // passed to the builder.
                PermissionUtils.requestCall(mActivity, tel);
            }
        });
        return this;
    }


    public void show() {
        // Shows only when the activity passes SystemTool.isValidContext, a dialog has been built
        // and it is not already showing, so repeated calls open nothing new.
        if (SystemTool.isValidContext(mActivity) && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public boolean isShow() {
        // Reports false when no dialog has been built yet.
        return mDialog == null ? false : mDialog.isShowing();
    }

    public void dismiss() {
        if (SystemTool.isValidContext(mActivity) && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void showSaveDialog(final String url) {
        // A separate selection sheet, independent of mDialog, with a single save entry.
        ZLBaseDialog dialog = new ZLBaseDialog(mActivity).builderSelectPhoto();
        dialog.addBottomMsg("保存图片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet before the permission request starts.
                dialog.dismiss();
                requestImage(url);
            }
        });
        dialog.show();
    }


    private void requestImage(final String url) {

        // The download runs only in onSuccess; no other callback is overridden here, so a denial
        // just ends the flow.
        PermissionUtils.requestSDCard(mActivity, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                NetHelper.downLoadImg(mActivity, url);
            }
        });
    }


}
