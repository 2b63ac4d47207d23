/*
 * Builds a bottom-anchored dialog that lets the user pick one beneficiary from an expandable list.
 * The caller creates it with a Context, calls builderBeneficiaryDialog with the entries, sets the
 * listener and then calls show. The entries list is shared with the adapter and acts as the
 * selection state: a group click clears every entry's select flag and sets the clicked one's. The
 * next button then scans that same list, dismisses the dialog and hands the selected entry to the
 * listener, or shows a toast when nothing is selected. show and dismiss do nothing until mDialog
 * has been built.
 */
package com.solnevex.bill.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.solnevex.bill.adapter.BeneficiaryExpandAdapter;
import com.solnevex.bill.bean.BillBeneficiaryDetail;
import com.solnevex.library.R;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;

import java.util.List;

public class ZLBillDialog {

    private Context mContext;
    private Dialog mDialog;
    private BeneficiarySelectListener mListener;

    /**
     * Only a non-null context is stored; every later inflate, measure and validity check uses
     * mContext.
     */
    public ZLBillDialog(Context context) {
        if (context != null) {
            this.mContext = context;
        }
    }

    /**
     * 收款方选择
     */
    public ZLBillDialog builderBeneficiaryDialog(final List<BillBeneficiaryDetail> billBeneficiaryDetail) {

        // Inflated with a null root, so the XML root's layout params are not applied; width and
        // height are set explicitly further down.
        View beneficiary = LayoutInflater.from(mContext).inflate(R.layout.dialog_beneficiary, null);


        beneficiary.setMinimumWidth(DensityUtils.getScreenWidth(mContext));

        ExpandableListView expandableListView = (ExpandableListView) beneficiary.findViewById(R.id.expand_list);

        BeneficiaryExpandAdapter beneficiaryExpandAdapter = new BeneficiaryExpandAdapter(mContext, billBeneficiaryDetail);

        expandableListView.setAdapter(beneficiaryExpandAdapter);

        // The adapter reports a position, and the list view toggles that group: an expanded group
        // collapses and a collapsed one expands.
        beneficiaryExpandAdapter.setBeneficiaryExpandListener(new BeneficiaryExpandAdapter.BeneficiaryExpandListener() {
            @Override
            public void expandPosition(int position) {
                boolean isExpand = expandableListView.isGroupExpanded(position);

                if (isExpand) {
                    expandableListView.collapseGroup(position);
                } else {
                    expandableListView.expandGroup(position);
                }
            }
        });

        // The listener is called without a null check, so setBeneficiarySelectListener must run
        // before this button can be tapped.
        beneficiary.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BillBeneficiaryDetail selectDetail = null;
                // The loop has no break, so if several entries were flagged the last one wins.
                for (BillBeneficiaryDetail beneficiaryDetail : billBeneficiaryDetail) {

                    if (beneficiaryDetail.isSelect()) {
                        selectDetail = beneficiaryDetail;
                    }
                }

                if (selectDetail != null) {
                    dismiss();
                    mListener.beneficiarySelectListener(selectDetail);
                } else {
                    ToastUtils.toast("请选择收款方");
                }
            }
        });

        beneficiary.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(beneficiary);

        // Back and outside touches cannot close the dialog; only the close button or a successful
        // next does.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);



        // The size is fixed at full screen width by 500dp, converted to pixels for the current
        // density.
        beneficiary.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mContext), DensityUtils.dp2px(mContext, 500)));

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                for (BillBeneficiaryDetail beneficiaryDetail : billBeneficiaryDetail) {
                    beneficiaryDetail.setSelect(false);
                }

                billBeneficiaryDetail.get(groupPosition).setSelect(true);

                // Returning false lets the ExpandableListView still run its default expand or
                // collapse for the clicked group after the selection is updated.
                return false;
            }
        });

        return this;
    }

    /**
     * The isShowing check keeps repeated calls from showing the dialog twice.
     */
    public void show() {
        if (SystemTool.isValidContext(mContext) && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Reports false before builderBeneficiaryDialog has created the dialog.
     */
    public boolean isShow() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    public void dismiss() {
        if (SystemTool.isValidContext(mContext) && mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    public void setBeneficiarySelectListener(BeneficiarySelectListener listener) {
        mListener = listener;
    }

    public interface BeneficiarySelectListener {
        void beneficiarySelectListener(BillBeneficiaryDetail beneficiaryDetail);
    }
}
