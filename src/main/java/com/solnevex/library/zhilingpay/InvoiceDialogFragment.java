/*
 * Bottom-sheet dialog that loads the user's invoice titles from the gateway, shows them as a
 * single-choice list with a footer row, and hands the chosen item to a listener on confirm.
 * initData builds the list adapter and then wraps it with the footer, and the RecyclerView is
 * given the wrapper, so every refresh notifies the wrapper. The selected row lives in mPosition:
 * the click listener writes it, the adapter reads it to draw the check icon, and confirm uses it
 * to pick from mInvoiceItems. The list is fetched again on every resume and through onRefresh.
 */
package com.solnevex.library.zhilingpay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.R;
import com.solnevex.library.R2;
import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceDialogFragment extends BaseDialogFragment {

    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;

    private InvoiceAdapter mInvoiceAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private List<InvoiceItem> mInvoiceItems = new ArrayList<>();
    /**
     * Index of the selected row in mInvoiceItems, or -1 for none; with no header added, wrapper
     * positions and list indexes coincide.
     */
    private int mPosition = -1;
    private OnUpdateInvoiceListener listener = null;

    @Override
    protected Dialog setDialogView(Bundle savedInstanceState) {
        Dialog dialog = null;
        // Without an attached activity no dialog is built and null is returned.
        if (mActivity != null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.invoice_dialog, null);
            dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.AnimBottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The sheet spans the full width, sits on the bottom edge and is 440 dp tall.
            lp.height = DensityUtils.dp2px(mActivity, 440);
            window.setAttributes(lp);
        }
        return dialog;
    }

    @Override
    protected void initData() {
        initRv();
        initHeaderAndFooter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null reloads the list but keeps the current mPosition, so a reload on each
        // resume leaves the chosen index as it was.
        getUserInvoice(null);
    }

    @Override
    protected void initWidget() {
        mInvoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mPosition = position;
                // The wrapper is the adapter the RecyclerView holds, so it is the one notified; a
                // full refresh redraws every check icon.
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R2.id.iv_close, R2.id.tv_confirm})
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == R.id.iv_close) {
            dismiss();
        } else if (i == R.id.invoice_foot) {
            // Opens the /invoice/home route for a result with request code 66.
            ARouter.getInstance().build("/invoice/home").navigation(getActivity(), 66);
        } else if (i == R.id.tv_confirm) {
            // The dialog closes first. The item is delivered only when a listener is set and
            // mPosition lies inside the current list, so -1 or an index past a shrunken list sends
            // nothing.
            dismiss();
            if (listener != null && mPosition >= 0 && mPosition < mInvoiceItems.size()) {
                listener.onObtainValue(mInvoiceItems.get(mPosition));
            }
        }
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(mActivity, 15));
        // The adapter is given mInvoiceItems itself, so getUserInvoice must refill that list in
        // place for the rows to change.
        mInvoiceAdapter = new InvoiceAdapter(mActivity, R.layout.invoice_select_item, mInvoiceItems);
    }

    private void initHeaderAndFooter() {
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mInvoiceAdapter);
        View foot = View.inflate(mContext, R.layout.invoice_select_foot, null);
        int height = DensityUtils.dp2px(mContext, 63);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        foot.setLayoutParams(params);
        // The footer row's clicks go to this fragment's click handling.
        foot.setOnClickListener(this);
        mHeaderAndFooterWrapper.addFootView(foot);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    private void getUserInvoice(final InvoiceItem invoiceItem) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userInvoice/getUserInvoiceAll");
        Map<String, Object> params = new HashMap<>();
        // Posts an empty parameter map. On success the repData JSON is parsed into InvoiceItems
        // and copied into mInvoiceItems, and when invoiceItem is given its invoiceId picks the new
        // selection, e.g. ids A, B, C with B passed gives mPosition 1.
        NetHelper.reqPostGateway(mActivity, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean bean) {
                List<InvoiceItem> invoiceItems = JSONObject.parseArray(bean.getRepData(), InvoiceItem.class);
                // The list is cleared before the result is checked, so a null or empty result
                // leaves the list empty.
                mInvoiceItems.clear();
                if (invoiceItems != null && invoiceItems.size() > 0) {
                    for (int i = 0; i < invoiceItems.size(); i++) {
                        // With no matching id, mPosition keeps its old value.
                        if (invoiceItem != null) {
                            if (invoiceItem.getInvoiceId().equals(invoiceItems.get(i).getInvoiceId())) {
                                mPosition = i;
                            }
                        }
                        mInvoiceItems.add(invoiceItems.get(i));
                    }
                }
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }
        }, true);
    }

    private class InvoiceAdapter extends CommonAdapter<InvoiceItem> {
        private InvoiceAdapter(Context context, int layoutId, List<InvoiceItem> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, InvoiceItem t, int position) {
            holder.setText(R.id.tv_name, t.getInvoiceTitle());
            // The type label shows only for VAT invoices.
            holder.setVisible(R.id.tv_type, t.isVat());
            if (mPosition == position) {
                holder.setImageResource(R.id.iv_select, R.mipmap.private_comments_check);
            } else {
                holder.setImageResource(R.id.iv_select, R.mipmap.order_radio_not);
            }
        }
    }

    /**
     * Receives the item chosen on confirm.
     */
    public void setOnUpdateInvoiceListener(OnUpdateInvoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Reloads the list and preselects the row whose invoiceId matches invoiceItem.
     */
    public void onRefresh(InvoiceItem invoiceItem) {
        getUserInvoice(invoiceItem);
    }

    public interface OnUpdateInvoiceListener {
        public void onObtainValue(InvoiceItem invoiceItem);
    }
}
