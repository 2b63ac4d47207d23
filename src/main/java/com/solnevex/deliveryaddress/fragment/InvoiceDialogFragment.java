/*
 * Shows a bottom-anchored dialog listing the user's invoice titles and hands the tapped one back
 * to the caller. getInstance stores a FragmentManager, and showForm uses it to show the dialog.
 * onCreateDialog then builds the window, sets up the list through initRv and starts loading
 * through getUserInvoice. The server reply refills mInvoiceItems, the same list the adapter reads,
 * and the empty wrapper is refreshed so either rows or the empty view appear. Tapping a row passes
 * that item to the CloseCallBack, if one is set, and dismisses the dialog.
 */
package com.solnevex.deliveryaddress.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.deliveryaddress.R;
import com.solnevex.deliveryaddress.view.InvoiceAddActivity;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class InvoiceDialogFragment extends DialogFragment {
    public Dialog dialog;
    /**
     * Static, so it is shared by every instance and replaced on each getInstance call; showForm
     * reads it, so getInstance must have run or showForm does nothing.
     */
    private static FragmentManager mFragmentManager;
    private Context mContext;
    RecyclerView mSwipeTarget;
    private EmptyWrapper mEmptyWrapper;
    private InvoiceAdapter mInvoiceAdapter;
    /**
     * The adapter holds this same list, so getUserInvoice clears and refills it in place instead
     * of assigning a new list; a new list would leave the adapter on the old one.
     */
    private List<InvoiceItem> mInvoiceItems = new ArrayList<>();
    private InvoiceItem mInvoiceItem;
    /**
     * Optional receiver for the chosen invoice, set through setCloseCallBack; while it is null a
     * row tap only dismisses the dialog.
     */
    private CloseCallBack mCloseCallBack;

    public InvoiceDialogFragment() {
    }

    /**
     * Records the manager in the static field before returning a new instance; no arguments bundle
     * is used.
     */
    public static InvoiceDialogFragment getInstance(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;

        return new InvoiceDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // initRv and getUserInvoice both use mContext, so they must run after this assignment.
        mContext = getActivity();
        LinearLayout mLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.frm_invoice_home, null);
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLayout);
        dialog.setCanceledOnTouchOutside(false);//点击外部不取消
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // Integer division: a 1920-pixel screen gives 1920 - 1920/4 = 1920 - 480 = 1440, so the
        // dialog covers the lower three quarters.
        lp.height = screenHeight - screenHeight / 4;

        window.setAttributes(lp);
        // The lookup works only after setContentView has attached the inflated layout.
        mSwipeTarget = dialog.findViewById(R.id.swipe_target);
        initRv();
        // Loading starts after initRv so that mEmptyWrapper exists when the reply calls
        // notifyDataSetChanged.
        getUserInvoice();
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    private void initRv() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mInvoiceAdapter = new InvoiceAdapter(mContext, R.layout.dialog_frm_invoice_item, mInvoiceItems);
        // The RecyclerView receives this wrapper, not the inner adapter, so every refresh goes
        // through mEmptyWrapper; it shows the empty view while the list has no items.
        mEmptyWrapper = new EmptyWrapper<>(mInvoiceAdapter);

        // Registered on the inner adapter, so position indexes mInvoiceItems directly.
        mInvoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mCloseCallBack != null) {
                    mCloseCallBack.onSuccess(mInvoiceItems.get(position));
                }
                dialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The empty view fills the list area and tells the user that no invoice title exists yet.
        View emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("你还没有发票抬头");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);

    }

    private void getUserInvoice() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userInvoice/getUserInvoiceAll");
        Map<String, Object> params = new HashMap<>();
        // POSTs an empty parameter map; the reply is handled in onSuccess.
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<InvoiceItem> invoiceItems = JSONObject.parseArray(result.getRepData(), InvoiceItem.class);
                // The list is cleared before the null check, so a null or empty reply leaves it
                // empty and the empty view replaces stale rows.
                mInvoiceItems.clear();

                if (invoiceItems != null && invoiceItems.size() > 0) {
                    mInvoiceItems.addAll(invoiceItems);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, true);
    }

    /**
     * Shows the dialog through the stored manager under a fixed tag; if no manager was given,
     * nothing happens.
     */
    public void showForm() {
        if (mFragmentManager != null) {
            show(mFragmentManager, "--> ");
        }
    }

    private class InvoiceAdapter extends CommonAdapter<InvoiceItem> {

        private InvoiceAdapter(Context context, int layoutId, List<InvoiceItem> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, final InvoiceItem invoiceItem, int position) {
            holder.setText(R.id.adr_name, invoiceItem.getInvoiceTitle());

            // Type 1 is labelled as a company title; any other value is labelled as a personal
            // title.
            if (invoiceItem.getInvoiceType() == 1) {
                holder.setText(R.id.adr_content, "企业抬头");
            } else {
                holder.setText(R.id.adr_content, "个人抬头");
            }

            // The check icon follows the item's click flag.
            if (invoiceItem.isClick()) {
                holder.setImageResource(R.id.click_img, R.mipmap.red_private_comments_check);
            } else {
                holder.setImageResource(R.id.click_img, R.mipmap.order_radio_not);
            }

            // The delete and edit controls are hidden in this dialog.
            holder.setVisible(R.id.adr_del, false);
            holder.setVisible(R.id.adr_edit, false);

            holder.setOnClickListener(R.id.adr_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, InvoiceAddActivity.class);
                    intent.putExtra("invoice", invoiceItem);
                    // Request code 66 is matched in onActivityResult, which reloads the list after
                    // the edit screen returns.
                    startActivityForResult(intent, 66);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 66 with RESULT_OK reloads the list; other codes and cancelled results are
        // ignored.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            getUserInvoice();
        }
    }

    public void setCloseCallBack(CloseCallBack closeCallBack) {
        mCloseCallBack = closeCallBack;
    }

    public interface CloseCallBack {
        void onSuccess(InvoiceItem invoiceItem);
    }
}
