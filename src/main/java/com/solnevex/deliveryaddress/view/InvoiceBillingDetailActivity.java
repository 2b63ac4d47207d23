/*
 * Shows one issued invoice, passed in as a Serializable extra keyed by InvoiceBillingDetail's
 * simple class name, and offers three actions on it. initData parses the invoice's orderDetails
 * JSON string into InvoiceBilling items kept in mList, then initView fills a
 * LinItemContentLeftView with labelled rows. limitClick routes the clicks. rl_detail opens
 * InvoiceOpenDetailActivity with mList, and rl_email asks for an address and posts this invoice's
 * id to the send-to-email endpoint. rl_next downloads the PDF once storage permission is granted
 * and hands the file to a viewer intent. mDetail is shared by all of these and is set only in
 * initData.
 */
package com.solnevex.deliveryaddress.view;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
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
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceBillingDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_rel)
    LinItemContentLeftView mItemManagementView;
    /**
     * This is null when the extra is absent; then initView never runs and the rl_next branch does
     * nothing.
     */
    private InvoiceBillingDetail mDetail;
    /**
     * Holds the order items that are forwarded to InvoiceOpenDetailActivity. It is an ArrayList,
     * which is what makes the Serializable cast in limitClick valid.
     */
    private List<InvoiceBilling> mList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_billing_detail);
    }

    @Override
    protected void initData() {
        title.setText("发票详情");
        mDetail = (InvoiceBillingDetail) getIntent().getSerializableExtra(InvoiceBillingDetail.class.getSimpleName());
        if (mDetail != null) {
            List<InvoiceBilling> mItems = JSON.parseArray(mDetail.getOrderDetails(),
                    InvoiceBilling.class);
            // mList is replaced only when the parse yields at least one item; a null or empty
            // result leaves it as it was.
            if (mItems != null&&mItems.size()>0) {
                mList.clear();
                mList.addAll(mItems);
            }
            initView();
        }

    }

    private void initView() {

        // Existing rows are cleared first so that a repeated initView does not append a second
        // set.
        mItemManagementView.removeAllViews();

        mItemManagementView.setTitleSize(15);
        mItemManagementView.setTitleColorRes(com.solnevex.deliveryaddress.R.color.light_black);

        mItemManagementView.setContentSize(15);
        mItemManagementView.setContentColorRes(com.solnevex.deliveryaddress.R.color.light_black);

        mItemManagementView.addItemView("发票抬头", mDetail.getInvoiceTitle(), false);

        // Type 1 gets the enterprise label; every other value, 0 included, gets the personal
        // label.
        int mInvoiceType = mDetail.getInvoiceType();
        if (mInvoiceType == 1) {
            mItemManagementView.addItemView("抬头类型", "企业", false);
        } else {
            mItemManagementView.addItemView("抬头类型", "个人", false);
        }
        mItemManagementView.addItemView("发票金额",
                "¥" + StringUtils.formatDecimalDivide(mDetail.getTotalAmount()), false);
        mItemManagementView.addItemView("开票日期",
                DateUtil.format(mDetail.getCreateTime(), DateUtil.PATTERN_YMD_HMS), false);
        mItemManagementView.addItemView("开票方", mDetail.getTaxSubjectName(), false);
        mItemManagementView.addItemView("发票代码", mDetail.getInvoiceCode(), false);
        mItemManagementView.addItemView("发票号码", mDetail.getInvoiceNumber(), false);
        // Only this last row passes true as the third argument; every row above passes false.
        mItemManagementView.addItemView("开票内容", mDetail.getInvoiceContent(), true);

    }

    @OnClick({R.id.back, R.id.rl_detail, R.id.rl_email, R.id.rl_next})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);

        if (v.getId() == com.solnevex.deliveryaddress.R.id.back) {

            finish();
        } else if (v.getId() == com.solnevex.deliveryaddress.R.id.rl_detail) {
            Intent intent = new Intent(InvoiceBillingDetailActivity.this, InvoiceOpenDetailActivity.class);
            // The receiving screen gets the list under the key "mInvoices".
            intent.putExtra("mInvoices", (Serializable) mList);
            startActivity(intent);
        } else if (v.getId() == com.solnevex.deliveryaddress.R.id.rl_email) {
            showDialog();
        } else if (v.getId() == com.solnevex.deliveryaddress.R.id.rl_next) {
            // Nothing happens for an empty URL. A URL that does not end in ".pdf" (a
            // case-sensitive check) only gets a "pdf only" toast.
            if (mDetail != null) {
                String filePath = mDetail.getPdfUrl();
                if (!StringUtils.isEmpty(filePath)) {
                    if (filePath.endsWith(".pdf")) {
                        PermissionUtils.requestSDCard(this, new PermissionsResultImpl() {
                            @Override
                            public void onSuccess() {
                                // This reads the URL from mDetail again rather than using
                                // filePath. The value is the same, because mDetail is not
                                // reassigned after initData.
                                openPdf(mDetail.getPdfUrl());
                            }
                        });

                    } else {
                        ToastUtils.toast("仅支持pdf");
                    }
                }
            }

        }
    }

    /**
     * The argument is the URL handed to NetHelper.fileDownload. The file is saved under
     * SDCardUtils.PROPERTY_FILE, and on success the saved File is passed to
     * SystemTool.getPdfFileIntent.
     */
    private void openPdf(String fileName) {
        // The file name is "solnevex" plus the calling thread's CPU time in milliseconds, for
        // example "solnevex1532".
        NetHelper.fileDownload(this, fileName, new FileCallback(SDCardUtils.PROPERTY_FILE.getAbsolutePath(), "solnevex" + SystemClock.currentThreadTimeMillis()) {
            @Override
            public void onSuccess(Response<File> response) {
                File body = response.body();
                String absolutePath = body.getAbsolutePath();

                ZLLogger.debug("下载pdf文件路径：" + absolutePath);

                SystemTool.getPdfFileIntent(InvoiceBillingDetailActivity.this, body);

            }
        });
    }

    /**
     * An input that fails StringUtils.isEmail leaves the dialog open and shows a toast. A valid
     * address dismisses the dialog before the request is sent.
     */
    private void showDialog() {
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
     * 发送发票到email
     */
    private void exportReliefToEmail(String email) {
        // The same endpoint as the list screen, but invoiceRecordIds here carries a one-element
        // list with just this invoice's id.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/sendInvoiceToEmail");
        Map<String, Object> params = new HashMap<>();
        params.put("custEmail", email);
        List<String> ids = new ArrayList<>();
        ids.add(mDetail.getId());
        params.put("invoiceRecordIds", ids);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("导出成功！");
            }
        }, true);
    }
}
