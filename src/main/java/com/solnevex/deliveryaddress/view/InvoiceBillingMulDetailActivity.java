/*
 * Shows the details of one invoice that covers several bills. The InvoiceBillingDetail passed in
 * the launching Intent fills a fixed list of label/value rows. Its JSON orderDetails string fills
 * a RecyclerView with one row per bill. The PDF button checks that the invoice has a ".pdf" URL
 * and asks for SD card permission. It then downloads the file and hands it to SystemTool to open.
 * All later steps read the same mDetail, which is set once in initData.
 */
package com.solnevex.deliveryaddress.view;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.solnevex.apex.R;
import com.solnevex.deliveryaddress.dialog.LinItemContentLeftView;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.InvoiceBilling;
import com.solnevex.library.bean.InvoiceBillingDetail;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多个账单的开票明细
 */
public class InvoiceBillingMulDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_rel)
    LinItemContentLeftView mItemManagementView;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(com.solnevex.deliveryaddress.R.id.btn_confirm)
    ImageView mIvPdf;

    /**
     * Read from the Intent extra keyed by the class's simple name; stays null if the caller did
     * not pass one, and then nothing below is filled in.
     */
    private InvoiceBillingDetail mDetail;
    /**
     * Backing list handed to the adapter by reference, so it must be filled before initRv builds
     * the adapter; it stays empty when orderDetails parses to null or to no items.
     */
    private List<InvoiceBilling> mInvoiceBillings = new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_billing_mul_detail);
    }


    @Override
    protected void initData() {
        title.setText("开票明细");
        // Both initView and initRv dereference mDetail, so they run only inside the null check
        // below; without an extra the screen keeps only its title.
        mDetail = (InvoiceBillingDetail) getIntent().getSerializableExtra(InvoiceBillingDetail.class.getSimpleName());
        if (mDetail != null) {
            // orderDetails is a JSON array string; each element becomes one InvoiceBilling row in
            // the list below.
            List<InvoiceBilling> invoiceBillings = JSON.parseArray(mDetail.getOrderDetails(), InvoiceBilling.class);
            if (invoiceBillings != null && invoiceBillings.size() > 0) {
                mInvoiceBillings.clear();
                mInvoiceBillings.addAll(invoiceBillings);
            }
            initView();
            initRv();
        }
    }

    private void initView() {
        // Cleared first so a second call does not add a duplicate set of rows.
        mItemManagementView.removeAllViews();
        mItemManagementView.setTitleSize(15);
        mItemManagementView.setTitleColorRes(com.solnevex.deliveryaddress.R.color.light_black);
        mItemManagementView.setContentSize(15);
        mItemManagementView.setContentColorRes(com.solnevex.deliveryaddress.R.color.light_black);
        mItemManagementView.addItemView("发票抬头", mDetail.getInvoiceTitle(), false);
        int mInvoiceType = mDetail.getInvoiceType();
        // Only type 1 shows as 企业; every other value, including 0 or an unknown code, falls
        // through to 个人.
        if (mInvoiceType == 1) {
            mItemManagementView.addItemView("抬头类型", "企业", false);
        } else {
            mItemManagementView.addItemView("抬头类型", "个人", false);
        }
        // The stored amount goes through StringUtils.formatDecimalDivide before display, with the
        // ¥ sign prefixed.
        mItemManagementView.addItemView("发票金额", "¥" + StringUtils.formatDecimalDivide(mDetail.getTotalAmount()), false);
        mItemManagementView.addItemView("开票日期", DateUtil.format(mDetail.getCreateTime(), DateUtil.PATTERN_YMD_HMS), false);
        mItemManagementView.addItemView("开票方", mDetail.getTaxSubjectName(), false);
        mItemManagementView.addItemView("发票代码", mDetail.getInvoiceCode(), false);
        mItemManagementView.addItemView("发票号码", mDetail.getInvoiceNumber(), false);
        // Only this last row passes true for the third argument; all rows above pass false.
        mItemManagementView.addItemView("开票内容", mDetail.getInvoiceContent(), true);
    }

    @OnClick({R.id.back, R.id.iv_pdf})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.deliveryaddress.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.deliveryaddress.R.id.iv_pdf) {
            // The download runs only when a URL is present and ends with ".pdf"; an empty or null
            // URL does nothing and shows no message, while any other file type shows a toast.
            if (mDetail != null) {
                String filePath = mDetail.getPdfUrl();
                if (!StringUtils.isEmpty(filePath)) {
                    if (filePath.endsWith(".pdf")) {
                        // The download starts only from the permission success callback, so a
                        // refused permission means no request is made.
                        PermissionUtils.requestSDCard(this, new PermissionsResultImpl() {
                            @Override
                            public void onSuccess() {//查看pdf文件需要sd卡权限
                                String url = mDetail.getPdfUrl();
                                openPdf(url);
                            }
                        });
                    } else {
                        ToastUtils.toast("仅支持pdf");
                    }
                }
            }
        }
    }

    //打开pdf文件
    private void openPdf(String fileName) {
        // The file is saved under SDCardUtils.PROPERTY_FILE, named "solnevex" plus the calling
        // thread's CPU time in milliseconds.
        NetHelper.fileDownload(this, fileName, new FileCallback(SDCardUtils.PROPERTY_FILE.getAbsolutePath(), "solnevex" + SystemClock.currentThreadTimeMillis()) {

            @Override
            public void onSuccess(Response<File> response) {
                // The downloaded file is handed to SystemTool.getPdfFileIntent with this activity
                // as context; its path is also logged.
                File body = response.body();
                String absolutePath = body.getAbsolutePath();
                ZLLogger.debug("下载pdf文件路径：" + absolutePath);
                SystemTool.getPdfFileIntent(InvoiceBillingMulDetailActivity.this, body);
            }
        });

    }


    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        //设置默认的动画效果
        DefaultItemAnimator animator = (DefaultItemAnimator) mSwipeTarget.getItemAnimator();
        // Change animations are turned off so that rebinding a row does not cross-fade it.
        animator.setSupportsChangeAnimations(false);
        // The adapter wraps mInvoiceBillings directly, so later edits to that list need a notify
        // call to show.
        InvoiceBillingAdapter billingAdapter = new InvoiceBillingAdapter(this, com.solnevex.deliveryaddress.R.layout.invoice_open_item, mInvoiceBillings);
        mSwipeTarget.setAdapter(billingAdapter);
    }

    private class InvoiceBillingAdapter extends CommonAdapter<InvoiceBilling> {

        private InvoiceBillingAdapter(Context context, int layoutId, List<InvoiceBilling> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, InvoiceBilling billing, int position) {
            // Each bill row shows its module name, pay time, status text and display content as
            // given, plus its total fee passed through the same formatDecimalDivide call as the
            // invoice amount.
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_name, billing.getPayModuleName());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_time, billing.getPayTime());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_state, billing.getInvoiceStatusDesc());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_address, billing.getShowContent());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_price, "¥" + StringUtils.formatDecimalDivide(billing.getTotalFee()));
        }
    }
}
