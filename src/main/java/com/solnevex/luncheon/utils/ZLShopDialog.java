/*
 * Wraps an Android Dialog in one of two centered layouts: a product spec picker built from
 * MultiSpeView for the shopping cart, or a pay tip with a title, two content lines, and cancel and
 * confirm buttons. A caller first calls one builder, which creates mDialog and returns this so
 * show can be chained. The text and confirm setters then fill the pay layout. show, isShow and
 * dismiss all act on whichever dialog was built last.
 */
package com.solnevex.luncheon.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.widget.MultiSpeView;
import com.solnevex.luncheon.widget.shop.AddWidget;

public class ZLShopDialog {

    private Context mContext;
    private Dialog mDialog;

    private TextView mTitle;
    private TextView mContentTop;
    private TextView mContentBom;
    private TextView mComplete;


    /**
     * A null context is not stored, so mContext stays null and the builders pass that on to view
     * and dialog creation.
     */
    public ZLShopDialog(Context context) {
        if (context != null) {
            mContext = context;
        }
    }

    /**
     * 购物车的SkuDialog
     *
     * @param item
     * @param onAddClick
     * @param tvItemBadge
     */
    public ZLShopDialog builderSkuDialog(StoreGood item, int position, AddWidget.OnAddSubClick onAddClick, TextView tvItemBadge) {
        // The item's name and its data, position, add/sub callback and badge view go straight into
        // the picker view, which handles the cart changes itself.
        MultiSpeView multiSpeView = new MultiSpeView(mContext);
        multiSpeView.setTitle(item.getGoodsName());
        multiSpeView.setData(item, position, onAddClick, tvItemBadge);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(multiSpeView);
        mDialog.setCancelable(true);
        // The user can close the picker with the back key or by tapping outside it, as well as
        // with the close button wired below.
        mDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // Width is 90% of the screen width, truncated to int: a 1080 px wide screen gives 972 px,
        // while the height follows the content.
        int winWidth = (int) (DensityUtils.getScreenWidth(mContext) * 0.90);
        multiSpeView.setLayoutParams(new FrameLayout.LayoutParams(winWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The close button in the MultiSpeView layout goes through dismiss, so the same context
        // and showing checks apply.
        multiSpeView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }


    /**
     * 到店取货的支付,不可以点击外部取消
     */
    public ZLShopDialog builderPayDialog() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_dialog_tip, null);
        // These four fields are assigned only here, so the setters below work only after this
        // builder has run.
        mTitle = inflate.findViewById(R.id.tip_title);
        mContentTop = inflate.findViewById(R.id.tv_content_top);
        mContentBom = inflate.findViewById(R.id.tv_content_bom);
        TextView cancel = inflate.findViewById(R.id.cancel);
        mComplete = inflate.findViewById(R.id.confirm);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(inflate);
        // Neither the back key nor an outside tap closes this dialog, so only the cancel button or
        // a listener the caller attaches through setConfirm can end it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // Width is 75% of the screen width: 1080 px gives 810 px.
        int winWidth = (int) (DensityUtils.getScreenWidth(mContext) * 0.75);
        inflate.setLayoutParams(new FrameLayout.LayoutParams(winWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return this;
    }


    /**
     * Uses mTitle, which only builderPayDialog assigns, so it must follow that call.
     */
    public void setTitleText(String value) {
        mTitle.setText(value);
    }

    public void setTopText(String value) {
        mContentTop.setText(value);
    }

    public void setBomText(String value) {
        mContentBom.setText(value);
    }

    /**
     * Only the listener changes and the button keeps its layout text; nothing here dismisses the
     * dialog, so the listener has to call dismiss if it should close.
     */
    public void setConfirm(View.OnClickListener onClickListener) {
        mComplete.setOnClickListener(onClickListener);
    }

    public void setConfirm(String valuse,View.OnClickListener onClickListener) {
        mComplete.setText(valuse);
        mComplete.setOnClickListener(onClickListener);
    }

    /**
     * 显示
     */
    public void show() {
        // The dialog shows only when SystemTool.isValidContext accepts the context and a builder
        // has run. A dialog that is already showing is left alone, so repeated calls have no
        // effect.
        if (SystemTool.isValidContext(mContext)) {
            if (mDialog != null) {
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }
    }

    public boolean isShow() {
        if (mDialog == null) return false;
        return mDialog.isShowing();
    }

    /**
     * dismiss
     */
    public void dismiss() {
        // Uses the same guards as show; a dialog that is not showing is left as it is.
        if (SystemTool.isValidContext(mContext)) {
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }
    }
}
