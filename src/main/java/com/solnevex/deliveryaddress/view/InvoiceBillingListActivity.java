/*
 * Lists several invoices passed in through the "bill_list" extra and lets the user open one or
 * email them all. initData copies the list into mInvoiceBillingDetails and builds BillListAdapter
 * over that same list. It then wraps the adapter in a HeaderAndFooterWrapper with a clickable
 * footer and installs the wrapper on the RecyclerView. initWidget uses mBillListAdapter, so it
 * must run after initData has created it. Tapping a row opens InvoiceBillingMulDetailActivity for
 * that invoice, and tapping the footer asks for an email and posts every invoice id to the
 * send-to-email endpoint.
 */
package com.solnevex.deliveryaddress.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.InvoiceBillingDetail;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票列表
 */
public class InvoiceBillingListActivity extends BaseActivity {
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.forbidden_time)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * This wrapper, not mBillListAdapter, is the adapter set on the RecyclerView, so change
     * notifications have to go to it.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * The adapter is built over this same list. Row positions and the ids sent by email both come
     * from it, in the same order.
     */
    private List<InvoiceBillingDetail> mInvoiceBillingDetails = new ArrayList<>();
    private BillListAdapter mBillListAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_billing_list_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("发票详情");
        // This is an unchecked cast. A missing extra leaves the list empty, and the footer with
        // its email action is still shown.
        List<InvoiceBillingDetail> billList = (List<InvoiceBillingDetail>) getIntent().getSerializableExtra("bill_list");
        if (billList != null) {
            mInvoiceBillingDetails.addAll(billList);
        }

        bindAdapter();

        initFootView();
    }

    @Override
    protected void initWidget() {

        mBillListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any position outside 0 to size-1, such as a negative one, is ignored instead of
                // being used to index the list.
                if (position >= 0 && position < mInvoiceBillingDetails.size()) {

                    InvoiceBillingDetail invoiceBillingDetail = mInvoiceBillingDetails.get(
                            position);

                    Intent intent = new Intent(InvoiceBillingListActivity.this, InvoiceBillingMulDetailActivity.class);
                    // The key is the simple class name "InvoiceBillingDetail", the same key the
                    // single-invoice detail screen reads its extra from.
                    intent. putExtra(InvoiceBillingDetail.class.getSimpleName(),invoiceBillingDetail);

                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // Turning off change animations stops rows from cross-fading when they are updated in
        // place. The cast is valid because a DefaultItemAnimator was set on the line above.
        mSwipeTarget.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mBillListAdapter = new BillListAdapter(this, com.solnevex.deliveryaddress.R.layout.bill_list_item, mInvoiceBillingDetails);
    }

    private void initFootView() {
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mBillListAdapter);
        // With a null parent, the footer root's own layout params are not applied.
        View view = LayoutInflater.from(this).inflate(com.solnevex.deliveryaddress.R.layout.bill_list_item_foot, null);
        mHeaderAndFooterWrapper.addFootView(view);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
        // The footer has its own click listener. Taps on it open the email dialog and never reach
        // the item listener set in initWidget.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmailDialog();
            }
        });
    }

    /**
     * Validation works as in the single-invoice screen. An invalid address keeps the dialog open
     * with a toast, and a valid one dismisses it and sends.
     */
    private void showEmailDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderEditTipDialog("邮箱");
        dialog.setTitle("发票下载");
        dialog.setContentText("请输入您的邮箱");
        dialog.setConfirm("确定", com.solnevex.deliveryaddress.R.color.bom_red, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dialog.getEditText().getText().toString();
                if (!StringUtils.isEmail(name)) {
                    ToastUtils.toast("请输入正确邮箱！");
                } else {
                    dialog.dismiss();
                    exportReliefToEmail(name);
                }
            }
        });

        dialog.show();
    }

    /**
     * 发送全部发票到email
     */
    private void exportReliefToEmail(String email) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/sendInvoiceToEmail");
        Map<String, Object> params = new HashMap<>();
        params.put("custEmail", email);
        List<String> ids = new ArrayList<>();
        // Each invoice's id is collected in list order. For example, three invoices give a
        // three-element invoiceRecordIds, and an empty list sends an empty array.
        for (int i = 0; i <mInvoiceBillingDetails.size(); i++) {
            ids.add(mInvoiceBillingDetails.get(i).getId());

        }

        params.put("invoiceRecordIds", ids);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("导出成功！");
            }
        }, true);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);

        if (v.getId() == com.solnevex.deliveryaddress.R.id.back) {

            finish();
        }
    }

    private class BillListAdapter extends CommonAdapter<InvoiceBillingDetail> {

        private BillListAdapter(Context context, int layoutId, List<InvoiceBillingDetail> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, InvoiceBillingDetail bean, int position) {
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_name, bean.getTaxSubjectName());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_price, StringUtils.formatDecimalDivide(bean.getTotalAmount()));
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_num,bean.getInvoiceNumber() );
        }
    }
}
