/*
 * Shows the list of billing records passed in by the caller and lets the user request an invoice
 * for all of them. initData fills the shared record list before initRv builds the adapter, so rows
 * appear without any change notification. The user must pick an invoice title in
 * InvoiceChoiceActivity before submitting. The email is optional but is checked when present.
 * postOpenInvoice then posts the title id, the email and every record's order data to the gateway,
 * and on success finishes with result code 66.
 */
package com.solnevex.deliveryaddress.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.InvoiceBilling;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请开发票
 */

public class InvoiceOpenActivity extends BaseActivity {

    @BindView(R.id.view_title)
    TextView mTvTotalFee;
    @BindView(R.id.call_iv_lin)
    TextView mTvInvoiceTitle;
    @BindView(R.id.detail_four_lin)
    ImageView mIvDropDownImg;
    @BindView(R.id.date)
    EditText mEdEmail;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Holds the records to invoice; the adapter keeps this same list, and postOpenInvoice sends
     * each entry, so both show and submit the same set.
     */
    private List<InvoiceBilling> mInvoiceItems = new ArrayList<>();

    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;
    private InvoiceBillingAdapter mInvoiceAdapter;
    /**
     * Stays null until InvoiceChoiceActivity returns a title, and postOpenInvoice refuses to
     * submit while it is null.
     */
    private InvoiceItem mInvoiceItem;
    /**
     * True while the record list is expanded; starts true to match the list being made visible in
     * initData. Its current value is also handed to the network request.
     */
    private boolean show = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_open);
    }

    @Override
    protected void initData() {
        mTitle.setText("申请开票");
        // An absent or empty extra leaves the list empty, so the wrapper falls back to its empty
        // view.
        List<InvoiceBilling> datas = (List<InvoiceBilling>) getIntent().getSerializableExtra("mInvoices");
        if (datas != null && datas.size() > 0) {
            mInvoiceItems.addAll(datas);
        }
        String totalFee = getIntent().getStringExtra("totalFee");
        // The total arrives already as text and is shown as received, only prefixed with the yen
        // sign.
        mTvTotalFee.setText("¥" + totalFee);
        initRv();
        mSwipeTarget.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps the record adapter in an EmptyWrapper so that an empty list shows a full-size
     * placeholder view instead of no rows.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        // The cast assumes the RecyclerView still has its default animator; with change animations
        // off, a changed row is rebound in place without a cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) mSwipeTarget.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mInvoiceAdapter = new InvoiceBillingAdapter(this, com.solnevex.deliveryaddress.R.layout.invoice_open_item, mInvoiceItems);
        mEmptyWrapper = new EmptyWrapper(mInvoiceAdapter);
        mEmptyView = View.inflate(this, com.solnevex.deliveryaddress.R.layout.no_content_view, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(lp);
        TextView emptyTv = (TextView) mEmptyView.findViewById(com.solnevex.deliveryaddress.R.id.empty_tv);
        emptyTv.setText("暂无相关数据!");
        mEmptyWrapper.setEmptyView(mEmptyView);
        // The placeholder is attached but made invisible, so even when the wrapper uses it, its
        // message is not seen.
        mEmptyView.setVisibility(View.INVISIBLE);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Handles four views: back closes the screen, the drop-down row toggles the record list, the
     * add button submits, and the title row opens the title chooser.
     */
    @Override
    @OnClick({R.id.back, R.id.tv_add, R.id.ll_invoice_drop_down, R.id.ll_invoice_title})
    public void limitClick(View view) {
        int id = view.getId();
        if (id == com.solnevex.deliveryaddress.R.id.back) {
            finish();
            super.limitClick(view);
        } else if (id == com.solnevex.deliveryaddress.R.id.ll_invoice_drop_down) {
            // Flips the flag first, so the first tap collapses the list and shows the up arrow,
            // and a second tap restores it.
            show = !show;
            if (!show) {
                mIvDropDownImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.more_gray_up);
                mSwipeTarget.setVisibility(View.GONE);
            } else {
                mIvDropDownImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.more_gray_down);
                mSwipeTarget.setVisibility(View.VISIBLE);
            }
        } else if (id == com.solnevex.deliveryaddress.R.id.tv_add) {
            super.limitClick(view);
            postOpenInvoice();
        } else if (id == com.solnevex.deliveryaddress.R.id.ll_invoice_title) {
            super.limitClick(view);
            Intent intent = new Intent(InvoiceOpenActivity.this, InvoiceChoiceActivity.class);
            // Request code 111 is used here; the title is only taken back when the chooser replies
            // with result code 111.
            startActivityForResult(intent, 111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 111 with non-null data is read, and any other result leaves the current
        // title unchanged.
        if (resultCode == 111 && data != null) {
            mInvoiceItem = (InvoiceItem) data.getSerializableExtra(InvoiceItem.class.getSimpleName());
            mTvInvoiceTitle.setText(mInvoiceItem.getInvoiceTitle());
        }
    }

    /**
     * Validates, builds the request body and posts it. Nothing is sent when the title is missing
     * or the email is malformed.
     */
    public void postOpenInvoice() {
        if (mInvoiceItem == null) {
            ToastUtils.toast("请选择发票抬头！");
            return;
        } else {
            String mEmail = mEdEmail.getText().toString();
            // An empty email passes and is still sent as an empty custEmail, while a non-empty one
            // must satisfy StringUtils.isEmail.
            if (StringUtils.isNotEmpty(mEmail) && !StringUtils.isEmail(mEmail)) {
                ToastUtils.toast("请输入正确邮箱！");
                return;
            }
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/addUserInvoiceRecord");
            Map<String, Object> params = new HashMap<>();

            params.put("custEmail", mEmail);
            params.put("invoiceId", mInvoiceItem.getInvoiceId());


            // Turns each record into a map of orderId and payModuleCode. For example, two records
            // give orderDetails a list of two maps in the same order as the list.
            List<Map> maps = new ArrayList<>();
            for (InvoiceBilling bean : mInvoiceItems) {
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", bean.getOrderId());
                map.put("payModuleCode", bean.getPayModuleCode());
                maps.add(map);
            }
            params.put("orderDetails", maps);
            NetHelper.reqPostGateway(InvoiceOpenActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("申请成功");
                    // Result code 66 tells the calling screen that the application succeeded
                    // before this screen closes.
                    setResult(66);
                    finish();
                }
            }, show);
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
