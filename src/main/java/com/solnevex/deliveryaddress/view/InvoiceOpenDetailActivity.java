/*
 * Shows a read-only list of the billing records passed in by the caller. initData copies the
 * records from the intent into a list that the adapter shares, then initRv builds the RecyclerView
 * with an empty-state wrapper. The only action is the back button, which closes the screen.
 */
package com.solnevex.deliveryaddress.view;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.InvoiceBilling;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票明细
 */

public class InvoiceOpenDetailActivity extends BaseActivity {

    @BindView(R.id.detail_four_lin)
    ImageView mIvDropDownImg;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Filled before the adapter is built, and the adapter keeps this same list, so the rows appear
     * with no change notification.
     */
    private List<InvoiceBilling> mInvoiceItems = new ArrayList<>();

    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;
    private InvoiceBillingAdapter mInvoiceAdapter;
    private boolean show = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_open_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("开票明细");
        // Reads the same extra key as InvoiceOpenActivity; a missing or empty list leaves the
        // screen on its empty view.
        List<InvoiceBilling> datas = (List<InvoiceBilling>) getIntent().getSerializableExtra("mInvoices");
        if (datas != null && datas.size() > 0) {
            mInvoiceItems.addAll(datas);
        }
        initRv();
    }

    /**
     * Builds a vertical list whose adapter is wrapped by EmptyWrapper, so no records shows the
     * full-size placeholder. The placeholder is made invisible after setup, so its message does
     * not show.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = (DefaultItemAnimator) mSwipeTarget.getItemAnimator();
        // The cast assumes the default animator; disabling change animations makes a changed row
        // rebind in place.
        animator.setSupportsChangeAnimations(false);
        mInvoiceAdapter = new InvoiceBillingAdapter(this, com.solnevex.deliveryaddress.R.layout.invoice_open_item, mInvoiceItems);
        mEmptyWrapper = new EmptyWrapper(mInvoiceAdapter);
        mEmptyView = View.inflate(this, com.solnevex.deliveryaddress.R.layout.no_content_view, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(lp);
        TextView emptyTv = (TextView) mEmptyView.findViewById(com.solnevex.deliveryaddress.R.id.empty_tv);
        emptyTv.setText("暂无相关数据!");
        mEmptyWrapper.setEmptyView(mEmptyView);
        mEmptyView.setVisibility(View.INVISIBLE);
        mSwipeTarget.setAdapter(mEmptyWrapper);

    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        int id = view.getId();
        if (id == com.solnevex.deliveryaddress.R.id.back) {
            finish();
            super.limitClick(view);
        }
    }

    private class InvoiceBillingAdapter extends CommonAdapter<InvoiceBilling> {

        private InvoiceBillingAdapter(Context context, int layoutId, List<InvoiceBilling> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, InvoiceBilling invoiceItem, int position) {
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_name, invoiceItem.getPayModuleName());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_time, invoiceItem.getPayTime());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_state, invoiceItem.getInvoiceStatusDesc());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_address, invoiceItem.getShowContent());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_price, "¥" + StringUtils.formatDecimalDivide(invoiceItem.getTotalFee()));
        }
    }
}
