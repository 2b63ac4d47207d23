/*
 * Builds and runs the app's pop-up dialogs, each wrapped around one android.app.Dialog: tip and
 * confirm boxes, edit boxes, a bottom action sheet, a top-right menu, QR code views, an APK update
 * prompt, a web page box and a company apply form. Each builder method inflates a layout, stores
 * the views that later setters need in instance fields, creates a new Dialog in mDialog and
 * returns this. A caller chains a builder, then setters such as setTitle, setConfirm or
 * addBottomMsg, then show(). The plain setters null-check the field they touch, so a setter whose
 * view the chosen builder never looked up does nothing. The row, update, web and company methods
 * use their container or view without a check, so the matching builder must run first. Fields that
 * a builder does not assign keep whatever an earlier builder on the same instance stored.
 */
package com.solnevex.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.R;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.HorizontalProgressBar;
import com.solnevex.library.widget.ZLWebView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Holds one dialog at a time. A second builder call on the same instance replaces mDialog without
 * dismissing the Dialog it held before, and leaves unassigned view fields pointing at the earlier
 * layout.
 */
public class ZLBaseDialog {
    private Dialog mDialog;
    private Context mContext;
    private TextView mTitle;
    private TextView mContent;
    private ImageView mIvUpdate;
    private TextView mCancel;
    private TextView mComplete;
    private EditText mEditText;
    /**
     * Set only by builderApkDialog. getHpBar hands it out so a caller can report download
     * progress, and setShowProgress makes it visible in place of the update image.
     */
    private HorizontalProgressBar mHpBar;
    /**
     * Set only by builderApkDialog. The QR and no-ticket builders use a local variable with the
     * same name, so setUpdateClose only ever affects the update dialog's close icon.
     */
    private ImageView mClose;
    /**
     * Row container of buildTopTitleDialog. addTitleMessage and addViewMessage append to it and
     * need that builder to have run, because they add to it without a null check.
     */
    private LinearLayout ttExtraContent;
    /**
     * Row container of builderSelectPhoto, filled in call order by the addBottomMsg family.
     */
    private LinearLayout mContain;
    private ZLWebView mWebview;
    private ProgressBar progressBar;
    private View mLlCompany;
    private TextView mTvCompany;
    private EditText mEtName;
    private EditText mEtTel;
    private PopupWindow mPopupWindow;
    private CompanyAdapter mCompanyAdapter;
    /**
     * Companies offered by the apply form. The popup adapter is created over this list reference
     * the first time the popup opens.
     */
    private List<CompanyState> mCompanyList;

    private List<Date> selectedDates = new ArrayList<>();
    /**
     * Index into mCompanyList of the chosen company. setCompanyList resets it to 0, a valid popup
     * item click overwrites it, and the apply button reports it.
     */
    private int mPosition;
    /**
     * Receives the apply form's result. It may stay null, and then the apply button only closes
     * the dialog.
     */
    private CompanyClickListener mListener;

    public HorizontalProgressBar getHpBar() {
        return mHpBar;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Callback of the apply form. It gets the selected company index and the name and phone text
     * as they read when apply is tapped.
     */
    public interface CompanyClickListener {
        void onCompanyClickListener(int position, String name, String tel);
    }

    /**
     * A null context leaves mContext null. Nothing else is set until a builder runs.
     */
    public ZLBaseDialog(Context context) {
        if (context != null)
            mContext = context;
    }

    /**
     * Builds a single-button notice whose confirm view dismisses it, while back presses and
     * outside touches are ignored. Replacing the confirm listener with setConfirm drops that
     * automatic dismiss, so the new listener must call dismiss() itself.
     */
    public ZLBaseDialog builderTipDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        view.setMinimumWidth(DensityUtils.getScreenWidth(mContext));
        mTitle = (TextView) view.findViewById(R.id.tip_title);
        mContent = (TextView) view.findViewById(R.id.tip_content);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        // Sizes the content to three quarters of the screen width and lets the height wrap; on a
        // 1080 px wide screen (int)(1080 * 0.75) gives 810 px. The other centred builders use the
        // same rule.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Builds a two-button confirm box with a title and content. Cancel dismisses by default, while
     * confirm does nothing until setConfirm attaches a listener.
     */
    public ZLBaseDialog builderSelectTipDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_dialog_tip, null);
        mTitle = view.findViewById(R.id.tip_title);
        mContent = view.findViewById(R.id.tv_content);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * 购物车对话框
     **/
    public ZLBaseDialog builderShopper(Context context, CommonAdapter adapter) {
        // Builds a bottom sheet around a horizontal RecyclerView driven by the caller's adapter.
        // The context argument feeds only the layout manager, while inflation and the Dialog use
        // mContext. No cancel flags are set, so the Dialog's own defaults apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_shopper, null);
        view.setMinimumWidth(DensityUtils.getScreenWidth(mContext));
        mTitle = (TextView) view.findViewById(R.id.txt_title);
        mComplete = (TextView) view.findViewById(R.id.txt_confirm);
        TextView txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView swipeTarget = (RecyclerView) view.findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeTarget.setAdapter(adapter);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        // Anchors the window to the bottom edge, centred horizontally, with zero x and y offsets
        // from that anchor.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Builds a two-button image tip that looks up only cancel and confirm. setTitle and setContent
     * therefore leave this layout alone and reach a view only if an earlier builder on this
     * instance stored one.
     */
    public ZLBaseDialog builderSelectQuitCompanyTipDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_tip_img, null);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Builds the same kind of confirm box as builderSelectTipDialog() on the notification layout,
     * with title, content, cancel and confirm looked up.
     */
    public ZLBaseDialog builderNotificationTipDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_notify_tip_img, null);
        mTitle = view.findViewById(R.id.tv_title);
        mContent = view.findViewById(R.id.tip_content);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * The text argument becomes the cancel label. mContent is not looked up here, so on a fresh
     * instance setContent has no effect.
     */
    public ZLBaseDialog builderSelectTipDialog(String text) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_dialog_tip, null);
        mTitle = view.findViewById(R.id.tip_title);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        mCancel.setText(text);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Both arguments are string resource IDs. bottomTitle fills the bottom_title view at 17 sp,
     * and tipTitleResId fills tip_title at 13 sp, which mTitle keeps for later setTitle calls.
     */
    public ZLBaseDialog builderSelectTipDialog(int bottomTitle,int tipTitleResId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_tip, null);
        TextView bTitle = view.findViewById(R.id.bottom_title);
        bTitle.setText(mContext.getResources().getString(bottomTitle));
        bTitle.setVisibility(View.VISIBLE);
        bTitle.setTextSize(17);
        mTitle = view.findViewById(R.id.tip_title);
        mTitle.setText(tipTitleResId);
        mTitle.setTextSize(13);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        final int width = (int) (DensityUtils.getScreenWidth(mContext) * 0.75);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Takes the button labels and the heading from resource IDs and hides tip_title, so a later
     * setTitle only changes a hidden view. The cancel code chooses how the dialog may be dismissed
     * without the buttons.
     */
    public ZLBaseDialog builderSelectTipDialog(int resLeftStringId, int resRightStringId, int tipTitleResId, int cancel) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_tip, null);
        TextView bTitle = view.findViewById(R.id.bottom_title);
        bTitle.setVisibility(View.VISIBLE);
        bTitle.setTextSize(17);
        mTitle = view.findViewById(R.id.tip_title);
        mTitle.setTextSize(13);
        mTitle.setVisibility(View.GONE);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        mCancel.setText(resLeftStringId);
        mComplete.setText(resRightStringId);
        bTitle.setText(tipTitleResId);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);

        // Cancel codes: 0 lets both back and outside touch cancel, 1 passes false to setCancelable
        // and true to setCanceledOnTouchOutside, 2 the reverse, and 9 blocks both. Any other value
        // makes neither call and keeps the Dialog's defaults.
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
            case 9:
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
                break;
        }
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }


    /**
     * String form of the previous builder. tipTitle fills the 17 sp bottom_title heading and
     * subTipTitle the visible 13 sp tip_title, with the same cancel codes.
     */
    public ZLBaseDialog builderSelectSubTipDialog(String tipTitle, String subTipTitle, int cancel) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_tip, null);
        TextView bTitle = view.findViewById(R.id.bottom_title);
        bTitle.setVisibility(View.VISIBLE);
        bTitle.setTextSize(17);
        mTitle = view.findViewById(R.id.tip_title);
        mTitle.setTextSize(13);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        bTitle.setText(tipTitle);
        mTitle.setText(subTipTitle);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);

        // Same cancel-code mapping as builderSelectTipDialog(int, int, int, int).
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
            case 9:
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
                break;
        }
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Builds a single-action box whose select_ok view closes the dialog and then forwards the
     * click to the caller's listener, which may be null. Cancel and confirm are stored for
     * setCancel and setConfirm but get no listener here.
     */
    public ZLBaseDialog builderSelectTipDialog(String msg, String bomMsg, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_ok_tip, null);
        mTitle = view.findViewById(R.id.tip_title);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        TextView selectOk = (TextView) view.findViewById(R.id.select_ok);
        mTitle.setText(msg);
        selectOk.setText(bomMsg);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        selectOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismiss() runs before the callback, so the listener starts after this dialog has
                // been asked to close.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Follows the same flow as builderSelectTipDialog(String, String, listener) on the slide
     * layout, with an extra title view filled from titleStr.
     */
    public ZLBaseDialog builderSelectSlideTipDialog(String titleStr, String msg, String bomMsg, View.OnClickListener onClickListener) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_ok_slide_tip, null);
        TextView title = view.findViewById(R.id.title);
        title.setText(titleStr);
        mTitle = view.findViewById(R.id.tip_title);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        TextView selectOk = (TextView) view.findViewById(R.id.select_ok);
        mTitle.setText(msg);
        selectOk.setText(bomMsg);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        selectOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return this;
    }


    /**
     * Shows a bitmap in a square frame three quarters of the screen width wide, loaded through
     * GlideUtils.loadImageViewGray. Back and outside touch are ignored, so only the close icon
     * dismisses it.
     */
    public ZLBaseDialog builderQRCodeDialog(Bitmap bitmap) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_qr_code, null);
        LinearLayout mLlQrCode = view.findViewById(R.id.ll_qr_code);
        ImageView mQrCode = view.findViewById(R.id.qr_code);
        ImageView mClose = view.findViewById(R.id.close);

        GlideUtils.loadImageViewGray(mContext, bitmap, mQrCode);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        int width = (int) (DensityUtils.getScreenWidth(mContext) * 0.75);
        // The square size goes on the ll_qr_code child rather than the root; on a 1080 px wide
        // screen it is 810 × 810 px.
        mLlQrCode.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Builds the same dialog as the bitmap variant, except the image comes from the path string
     * through GlideUtils.loadQRImageView.
     */
    public ZLBaseDialog builderQRCodeDialog(String path) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_qr_code, null);
        LinearLayout mLlQrCode = view.findViewById(R.id.ll_qr_code);
        ImageView mQrCode = view.findViewById(R.id.qr_code);
        ImageView mClose = view.findViewById(R.id.close);

        GlideUtils.loadQRImageView(mContext, path, mQrCode);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        int width = (int) (DensityUtils.getScreenWidth(mContext) * 0.75);
        mLlQrCode.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }


    /**
     * The caller's listener goes straight onto confirm_ticket without a wrapper, so it must
     * dismiss the dialog itself. The close icon dismisses. No width is set, so the layout decides
     * the size.
     */
    public ZLBaseDialog builderNotTicketDataDialog(View.OnClickListener v) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_not_ticket_data, null);
        LinearLayout llQrCode = view.findViewById(R.id.ll_qr_code);
        TextView mConfirmTicket = view.findViewById(R.id.confirm_ticket);
        ImageView qrCode = view.findViewById(R.id.qr_code);
        ImageView mClose = view.findViewById(R.id.close);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mConfirmTicket.setOnClickListener(v);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Builds a bottom action sheet with a title, an empty container for rows and a cancel view
     * that dismisses. Rows must be added after this call, because mContain is null before it and
     * the add methods do not check it.
     */
    public ZLBaseDialog builderSelectPhoto() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_photo, null);
        view.setMinimumWidth(DensityUtils.getScreenWidth(mContext));
        mTitle = (TextView) view.findViewById(R.id.txt_title);
        mContain = (LinearLayout) view.findViewById(R.id.contain);
        mCancel = (TextView) view.findViewById(R.id.txt_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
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
     * Builds an input box whose text is read through getEditText(). The confirm listener the
     * caller sets with setConfirm decides when the box closes; cancel dismisses.
     */
    public ZLBaseDialog builderEditTipDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_tip, null);
        mTitle = (TextView) view.findViewById(R.id.tip_title);
        mEditText = (EditText) view.findViewById(R.id.edit);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Builds the same layout with the same behaviour as builderSelectTipDialog(String, String,
     * listener).
     */
    public ZLBaseDialog builderSelectOKTipDialog(String msg, String bomMsg, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_ok_tip, null);
        mTitle = (TextView) view.findViewById(R.id.tip_title);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        TextView selectOk = (TextView) view.findViewById(R.id.select_ok);
        mTitle.setText(msg);
        selectOk.setText(bomMsg);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        selectOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Builds the update prompt. upgradeType 1 shows the close icon and 2 hides it; any other value
     * keeps the layout's own visibility. The update image, progress bar and close icon are stored
     * for setUpdateGrade, setShowProgress and setUpdateClose.
     */
    public ZLBaseDialog builderApkDialog(int mActivityType, int upgradeType, String apkUpdate) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.apk_tip, null);
        mTitle = (TextView) view.findViewById(R.id.tip_title);
        mContent = (TextView) view.findViewById(R.id.tip_content);
        mIvUpdate = (ImageView) view.findViewById(R.id.iv_update);
        mHpBar = (HorizontalProgressBar) view.findViewById(R.id.hp_bar);
        mClose = (ImageView) view.findViewById(R.id.close);

        if (upgradeType == 1) {
            mClose.setVisibility(View.VISIBLE);
        } else if (upgradeType == 2) {
            mClose.setVisibility(View.GONE);
        }
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On close with a non-empty apkUpdate, the value is stored under "apkUpdate". An
                // mActivityType of 0 also sets the "apkUpdateTip" flag, and a
                // REQUEST_REFRESH_UP_APK event is posted on the default EventBus. An empty
                // apkUpdate only closes the dialog. setUpdateClose replaces this whole listener.
                dismiss();
                if (StringUtils.isNotEmpty(apkUpdate)) {
                    SharedUtils.put(mContext, "apkUpdate", apkUpdate);
                    // The flag is read with a false default and cast to boolean, so the write
                    // happens only while the flag is unset or false.
                    if (mActivityType == 0 && !(boolean) SharedUtils.get(mContext, "apkUpdateTip", false)) {
                        SharedUtils.put(mContext, "apkUpdateTip", true);
                    }
                    EventBus.getDefault().post(new MessageEvent(ZLConstants.REQUEST_REFRESH_UP_APK));
                }
            }
        });
        return this;
    }


    /**
     * Builds an edit box with a hint and a content view, so setContent can show or hide an extra
     * line of text in it.
     */
    public ZLBaseDialog builderEditTipDialog(String hintStr) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_tip, null);
        mTitle = (TextView) view.findViewById(R.id.tip_title);
        mContent = (TextView) view.findViewById(R.id.tv_content);
        mEditText = (EditText) view.findViewById(R.id.edit);
        mEditText.setHint(hintStr);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Uses the same layout, lookups and wiring as builderEditTipDialog(String).
     */
    public ZLBaseDialog builderEmailEditTipDialog(String hintStr) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_tip, null);
        mTitle = (TextView) view.findViewById(R.id.tip_title);
        mContent = (TextView) view.findViewById(R.id.tv_content);
        mEditText = (EditText) view.findViewById(R.id.edit);
        mEditText.setHint(hintStr);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Builds a drop-down menu in the top-right corner using TopDialogStyle. Its rows come from
     * addTitleMessage and addViewMessage, which must be called after this.
     */
    public ZLBaseDialog buildTopTitleDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_title, null);
        ttExtraContent = view.findViewById(R.id.title_dialog_content);
        mDialog = new Dialog(mContext, R.style.TopDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With Gravity.RIGHT the x offset counts inward from the right edge, so the menu sits 13
        // dp in from the right and 36 dp down from the top.
        lp.x = DensityUtils.dp2px(mContext, 13);
        lp.y = DensityUtils.dp2px(mContext, 36);
        dialogWindow.setAttributes(lp);
        // Wrap-content on both axes lets the menu take the width of its widest row and the height
        // of all rows added.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Looks up only the content and cancel views, so setTitle and setConfirm do nothing on a fresh
     * instance; cancel dismisses.
     */
    public ZLBaseDialog buildFingerprintAuthDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fingerprint_auth, null);
        mContent = view.findViewById(R.id.tip_content);
        mCancel = view.findViewById(R.id.cancel);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }


    /**
     * Appends one 46 dp row to the top menu. The background follows the row's place: last hides
     * the divider and uses the bottom shape, top uses the top shape, anything else the list
     * selector. With both flags true the later check swaps in the fully rounded shape. For three
     * rows, pass (true,false), (false,false) and (false,true).
     */
    public void addTitleMessage(int resId, String text, boolean isTop, boolean isLast, View.OnClickListener listener) {
        View tempItemView = LayoutInflater.from(mContext).inflate(R.layout.top_dialog_item, null);
        if (isLast) {
            tempItemView.findViewById(R.id.line).setVisibility(View.GONE);
            tempItemView.setBackgroundResource(R.drawable.bom_shape_selector);
        } else if (isTop) {
            tempItemView.setBackgroundResource(R.drawable.top_shape_selector);
        } else {
            tempItemView.setBackgroundResource(R.drawable.list_item_selector);
        }

        if (isTop && isLast) {
            tempItemView.findViewById(R.id.line).setVisibility(View.GONE);
            tempItemView.setBackgroundResource(R.drawable.radius_shape_selector);
        }

        ImageView ivIcon = tempItemView.findViewById(R.id.icon);
        TextView tvContent = tempItemView.findViewById(R.id.content);
        tvContent.setText(text);
        // -1 means no icon, so the icon is hidden and the text is centred. Any other value is used
        // as a drawable resource ID.
        if (resId != -1) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(resId);
        } else {
            ivIcon.setVisibility(View.GONE);
            tvContent.setGravity(Gravity.CENTER);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        ttExtraContent.addView(tempItemView, params);
        tempItemView.setOnClickListener(listener);
    }

    /**
     * Appends a single grey 46 dp row with no icon and no divider.
     */
    public void addTitleMessage(String text, View.OnClickListener listener) {
        View tempItemView = LayoutInflater.from(mContext).inflate(R.layout.top_dialog_item, null);

        tempItemView.findViewById(R.id.line).setVisibility(View.GONE);
        tempItemView.setBackgroundResource(R.drawable.gray_shape_selector);

        tempItemView.findViewById(R.id.icon).setVisibility(View.GONE);
        TextView tvContent = tempItemView.findViewById(R.id.content);
        tvContent.setText(text);
        tvContent.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        ttExtraContent.addView(tempItemView, params);
        tempItemView.setOnClickListener(listener);
    }

    /**
     * Uses the same placement rules as the icon variant but always hides the icon and centres the
     * text. With both flags true it keeps the bottom shape, since no later check overrides it.
     */
    public void addTitleMessage(String text, boolean isTop, boolean isLast, View.OnClickListener listener) {
        View tempItemView = LayoutInflater.from(mContext).inflate(R.layout.top_dialog_item, null);
        if (isLast) {
            tempItemView.findViewById(R.id.line).setVisibility(View.GONE);
            tempItemView.setBackgroundResource(R.drawable.bom_shape_selector);
        } else if (isTop) {
            tempItemView.setBackgroundResource(R.drawable.top_shape_selector);
        } else {
            tempItemView.setBackgroundResource(R.drawable.list_item_selector);
        }

        tempItemView.findViewById(R.id.icon).setVisibility(View.GONE);
        TextView tvContent = tempItemView.findViewById(R.id.content);
        tvContent.setText(text);
        tvContent.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        ttExtraContent.addView(tempItemView, params);
        tempItemView.setOnClickListener(listener);
    }

    /**
     * Appends a standalone, fully rounded row with no icon and no divider.
     */
    public void addViewMessage(String text, View.OnClickListener listener) {
        View tempItemView = LayoutInflater.from(mContext).inflate(R.layout.top_dialog_item, null);
        tempItemView.setBackgroundResource(R.drawable.radius_shape_selector);

        tempItemView.findViewById(R.id.icon).setVisibility(View.GONE);
        TextView tvContent = tempItemView.findViewById(R.id.content);
        tempItemView.findViewById(R.id.line).setVisibility(View.GONE);
        tvContent.setText(text);
        tvContent.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        ttExtraContent.addView(tempItemView, params);
        tempItemView.setOnClickListener(listener);
    }

    /**
     * Uses the blue colour resource for the text; resId is the row's background drawable.
     */
    public void addBottomMsg(String msg, int resId, View.OnClickListener listener) {
        addBottomMsg(msg, mContext.getResources().getColor(R.color.blue), resId, listener);
    }

    /**
     * Base row of the action sheet: a full-width, 58 dp tall view with centred 19 sp text, added
     * at the end of mContain, so rows appear in call order.
     */
    public void addBottomMsg(String msg, int textColor, int resId, View.OnClickListener listener) {
        TextView textView = new TextView(mContext);
        textView.setText(msg);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        textView.setTextColor(textColor);
        textView.setBackgroundResource(resId);
        int height = DensityUtils.dp2px(mContext, 58);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, height);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(listener);
        textView.setGravity(Gravity.CENTER);
        mContain.addView(textView);
    }

    /**
     * Adds a 1 dp grey divider. Head and Mid rows add one after themselves and Foot rows do not,
     * so a sheet built Head, Mid, Foot has dividers only between rows.
     */
    public void addBottomMsgLine() {
        View textView = new View(mContext);
        textView.setBackgroundResource(R.color.line_gray);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, DensityUtils.dp2px(mContext, 1));
        textView.setLayoutParams(layoutParams);
        mContain.addView(textView);
    }

    /**
     * The drawable ID resolves to the (String, int, listener) overload, so the row gets a white
     * background and blue text.
     */
    public void addBottomMsg(String msg, View.OnClickListener listener) {
        addBottomMsg(msg, R.drawable.white_shape_selector, listener);
    }

    /**** 头部 ***/
    public void addBottomMsgHead(String msg, View.OnClickListener listener) {
        // Adds the top row with the top-rounded background, followed by a divider.
        addBottomMsg(msg, R.drawable.top_shape_selector, listener);
        addBottomMsgLine();
    }

    public void addBottomMsgHead(String msg, int textColor, View.OnClickListener listener) {
        // Same as the top row above, with a caller-chosen text colour value.
        addBottomMsg(msg, textColor, R.drawable.top_shape_selector, listener);
        addBottomMsgLine();
    }

    /**** 中间部分  ***/

    public void addBottomMsgMid(String msg, View.OnClickListener listener) {
        // Adds a middle row with the list selector background and a trailing divider.
        addBottomMsg(msg, R.drawable.list_item_selector, listener);
        addBottomMsgLine();
    }

    public void addBottomMsgMid(String msg, int textColor, View.OnClickListener listener) {
        // Same as the middle row above, with a caller-chosen text colour value.
        addBottomMsg(msg, textColor, R.drawable.list_item_selector, listener);
        addBottomMsgLine();
    }

    /**** 中间部分  ***/

    public void addBottomContent(String msg, View.OnClickListener listener) {
        // Gives the same result as addBottomMsgMid(msg, listener), built through the four-argument
        // overload with isColor false.
        addBottomMsg(msg, R.drawable.list_item_selector, false, listener);
        addBottomMsgLine();
    }

    /**** 尾部部分  ***/
    public void addBottomMsgFoot(String msg, View.OnClickListener listener) {
        // Adds the bottom row with the bottom-rounded background and no divider after it.
        addBottomMsg(msg, R.drawable.bom_shape_selector, listener);
    }

    public void addBottomMsgFoot(String msg, int textColor, View.OnClickListener listener) {
        // Same as the bottom row above, with a caller-chosen text colour value.
        addBottomMsg(msg, textColor, R.drawable.bom_shape_selector, listener);
    }


    public void addBottomViewMsg(String msg, View.OnClickListener listener) {
        // Adds a row on the large grey rounded shape with no divider, for a standalone button.
        addBottomMsg(msg, R.drawable.gray_radius_big_shape, listener);
    }

    /**
     * isColor decides how resId is read: true applies it as a colour value with
     * setBackgroundColor, false as a drawable resource ID. The text is always blue.
     */
    public void addBottomMsg(String msg, int resId, boolean isColor, View.OnClickListener listener) {
        TextView textView = new TextView(mContext);
        textView.setText(msg);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        if (isColor) {
            textView.setBackgroundColor(resId);
        } else {
            textView.setBackgroundResource(resId);
        }
        int height = DensityUtils.dp2px(mContext, 58);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, height);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(listener);
        textView.setGravity(Gravity.CENTER);
        mContain.addView(textView);
    }

    /**
     * Builds the same row as addBottomMsg(msg, resId, listener) with the blue text colour, under
     * its own name.
     */
    public void addBottomMsgTop(String msg, int resId, View.OnClickListener listener) {
        TextView textView = new TextView(mContext);
        textView.setText(msg);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        textView.setBackgroundResource(resId);
        int height = DensityUtils.dp2px(mContext, 58);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, height);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(listener);
        textView.setGravity(Gravity.CENTER);
        mContain.addView(textView);
    }

    public void setTitle(String title) {
        if (mTitle != null)
            mTitle.setText(title);
    }

    /**
     * When StringUtils.isEmpty reports the text empty, the content view is set to GONE so it takes
     * no space. Otherwise it is made visible and filled.
     */
    public void setContent(String content) {
        if (mContent != null) {
            if (!StringUtils.isEmpty(content)) {
                mContent.setVisibility(View.VISIBLE);
                mContent.setText(content);
            } else {
                mContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets both texts without touching visibility, so content hidden earlier by setContent stays
     * hidden.
     */
    public void setTitleAndContent(String title, String content) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
        if (mContent != null) {
            mContent.setText(content);
        }
    }

    /**
     * Unlike setContent, always makes the content visible, even for empty text.
     */
    public void setContentText(String contentText) {
        if (mContent != null) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(contentText);
        }
    }

    /**
     * Does the same as setContentText, then plays AnimatorUtil's shake animation on the content
     * view to draw attention to the new text.
     */
    public void setJumpContentText(String contentText) {
        if (mContent != null) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(contentText);
            AnimatorUtil.startShakeAnim(mContent, false);
        }
    }

    public void setTitle(SpannableStringBuilder title) {
        if (mTitle != null)
            mTitle.setText(title);
    }

    /**
     * Replaces any confirm listener the builder set. The new listener must dismiss the dialog
     * itself if the dialog should close.
     */
    public void setConfirm(View.OnClickListener listener) {
        if (mComplete != null)
            mComplete.setOnClickListener(listener);
    }

    public void setConfirm(String text, View.OnClickListener listener) {
        if (mComplete != null) {
            mComplete.setText(text);
            mComplete.setOnClickListener(listener);
        }
    }

    /**
     * Returns null until a builder that looks up a confirm view has run.
     */
    public TextView getComplete() {
        return mComplete;
    }

    /**
     * resId is a colour resource, resolved through ContextCompat.getColor against mContext.
     */
    public void setConfirm(String text, int resId, View.OnClickListener listener) {
        if (mComplete != null) {
            mComplete.setText(text);
            mComplete.setTextColor(ContextCompat.getColor(mContext, resId));
            mComplete.setOnClickListener(listener);
        }
    }

    public void setTitleGravity(int gravity) {
        if (mTitle != null)
            mTitle.setGravity(gravity);
    }

    public void setCancel(String str) {
        if (mCancel != null)
            mCancel.setText(str);
    }

    /**
     * resId is a colour resource, resolved through ContextCompat.getColor.
     */
    public void setCancelColor(int resId) {
        if (mCancel != null) {
            mCancel.setTextColor(ContextCompat.getColor(mContext, resId));
        }
    }

    /**
     * Replaces the builder's dismissing cancel listener, so the new listener must call dismiss()
     * for the dialog to close.
     */
    public void setCancel(View.OnClickListener listener) {
        if (mCancel != null) {
            mCancel.setOnClickListener(listener);
        }
    }

    public void setCancel(String str, View.OnClickListener listener) {
        if (mCancel != null) {
            mCancel.setText(str);
            mCancel.setOnClickListener(listener);
        }
    }

    /**
     * One flag drives both back-key and outside-touch cancelling. mDialog is used directly, so a
     * builder must have run.
     */
    public void setCancelable(boolean cancle) {
        mDialog.setCancelable(cancle);
        mDialog.setCanceledOnTouchOutside(cancle);
    }

    /**
     * Returns quietly when SystemTool.isValidContext rejects the context and skips a dialog that
     * is already showing, so repeated calls open it only once.
     */
    public void show() {
        if (!SystemTool.isValidContext(mContext)) {
            return;
        }
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Reports false before any builder has run.
     */
    public boolean isShow() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    /**
     * Applies the same context check as show(). Only a showing dialog is dismissed, so extra calls
     * do nothing.
     */
    public void dismiss() {
        if (!SystemTool.isValidContext(mContext)) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Static helper that builds and shows a real-name prompt in one call, with a left-aligned
     * title from a string resource.
     */
    public static void showUnAuthDialog(Context cxt) {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(cxt).builderSelectTipDialog();
        zlDialog.setTitle(cxt.getResources().getString(R.string.real_name_tip));
        zlDialog.setTitleGravity(Gravity.LEFT);
        // The two-argument setCancel replaces the builder's dismissing listener, so this one
        // closes the dialog itself before logging.
        zlDialog.setCancel("暂不实名", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                ZLLogger.debug("暂不实名");
            }
        });
        zlDialog.setConfirm("开始实名认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                // After closing, ARouter navigates to the "/modify/real_name" route.
                ARouter.getInstance().build("/modify/real_name").navigation();
            }
        });
        zlDialog.show();
    }

    /**
     * Swaps the update image for the progress bar. It needs builderApkDialog, since both fields
     * are used without a null check.
     */
    public void setShowProgress() {
        mIvUpdate.setVisibility(View.GONE);
        mHpBar.setVisibility(View.VISIBLE);
    }

    public void setUpdateGrade(View.OnClickListener listener) {
        // Attaches the caller's listener to the iv_update image that builderApkDialog stored.
        mIvUpdate.setOnClickListener(listener);
    }

    public void setUpdateClose(View.OnClickListener listener) {
        // Replaces builderApkDialog's close listener, including its stored-value and EventBus
        // work.
        mClose.setOnClickListener(listener);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        // Cancel events come only from the back presses or outside touches the cancel flags allow,
        // not from dismiss().
        mDialog.setOnCancelListener(onCancelListener);
    }

    /**
     * Builds a web page box 75% of the screen wide and 60% high, e.g. 810 × 1152 px on a 1080 ×
     * 1920 screen. loadUrl must be called after it.
     */
    public ZLBaseDialog builderWebTipDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_web_dialog_tip, null);
        mTitle = view.findViewById(R.id.tip_title);
        progressBar = view.findViewById(R.id.progressBar);
        mWebview = view.findViewById(R.id.webView);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComplete = (TextView) view.findViewById(R.id.confirm);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) * 0.75), (int) (DensityUtils.getScreenHeight(mContext) * 0.6));
        view.setLayoutParams(layoutParams);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Needs builderWebTipDialog, since mWebview and progressBar are used without a null check. The
     * chrome client hides the bar at 100 and otherwise shows it at the reported value; a report of
     * 40 shows the bar at 40.
     */
    public void loadUrl(String url) {
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        mWebview.loadSolneVexUrl(url);
    }

    /**
     * Builds a bottom-sheet apply form with a company row, a name field and a disabled phone
     * field, prefilled from the stored user. setCompanyList must be called before the company row
     * is tapped, because its click reads mCompanyList.
     */
    public ZLBaseDialog builderApplyPolicy() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_policy, null);
        view.setMinimumWidth(DensityUtils.getScreenWidth(mContext));
        mLlCompany = view.findViewById(R.id.ll_company);
        mLlCompany.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens only when there is more than one company. With a single company
                // the choice stays at index 0.
                if (mCompanyList.size() > 1) {
                    showPopupWindow();
                }
            }
        });
        view.findViewById(R.id.tv_apply).setOnClickListener(new OnClickDoubleEvent() {

            @Override
            public void singleClick(View v) {
                // Closes through mDialog directly, without the context check of dismiss(), then
                // reports the chosen index and the current text of both fields.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCompanyClickListener(mPosition, mEtName.getText().toString(), mEtTel.getText().toString());
                }
            }
        });
        mTvCompany = (TextView) view.findViewById(R.id.tv_company);
        mEtName = (EditText) view.findViewById(R.id.et_name);
        mEtTel = (EditText) view.findViewById(R.id.et_tel);
        // Disabling the phone field keeps the stored account value from being edited.
        mEtTel.setEnabled(false);
        User user = SharedUtils.getUser(mContext);
        // With no stored user, both fields start empty. With one, the cursor is placed after the
        // prefilled text.
        if (user != null) {
            mEtName.setText(user.getUser_name());
            mEtName.setSelection(mEtName.length());
            mEtTel.setText(user.getUser_account());
            mEtTel.setSelection(mEtTel.length());
        }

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
     * Resets the selection to the first company and shows its name. companyList must not be empty,
     * since get(0) on an empty list throws, and builderApplyPolicy must have run because
     * mTvCompany is used unchecked.
     */
    public void setCompanyList(List<CompanyState> companyList) {
        mCompanyList = companyList;
        mPosition = 0;
        mTvCompany.setText(companyList.get(0).getCompany_name());
    }

    /**
     * Builds the popup once and reuses it. Later opens only refresh the adapter, which keeps the
     * list reference it was created with.
     */
    private void showPopupWindow() {
        if (mPopupWindow == null) {
            View topView = LayoutInflater.from(mContext).inflate(R.layout.company_policy_list, null);
            // The popup spans the full width and wraps its height around the company list.
            mPopupWindow = new PopupWindow(topView, MATCH_PARENT, WRAP_CONTENT);
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);

            RecyclerView rvContent = topView.findViewById(R.id.rv_content);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvContent.setLayoutManager(manager);
            mCompanyAdapter = new CompanyAdapter(mContext, R.layout.company_search_item, mCompanyList);
            rvContent.setAdapter(mCompanyAdapter);
        } else {
            mCompanyAdapter.notifyDataSetChanged();
        }

        // Drops the list down below the company name view, and only if it is not already open.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(mTvCompany);
        }
        // The item listener is set again on each open and replaces the previous one.
        mCompanyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions outside the list are ignored. A valid position closes the popup,
                // stores the index and shows that company's name.
                if (position < 0 || position >= mCompanyList.size()) {
                    return;
                }
                dismissPop();
                mPosition = position;
                mTvCompany.setText(mCompanyList.get(position).getCompany_name());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Does nothing when the popup was never built or is already closed.
     */
    private void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setCompanyClickListener(CompanyClickListener listener) {
        mListener = listener;
    }

    /**
     * Adapter that puts each CompanyState into the company_search_item layout, showing only the
     * company name.
     */
    private class CompanyAdapter extends CommonAdapter<CompanyState> {

        private CompanyAdapter(Context context, int layoutId, List<CompanyState> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyState state, int position) {
            holder.setText(R.id.tv_name, state.getCompany_name());
        }

    }
}
