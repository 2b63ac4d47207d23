/*
 * Form for creating or editing one invoice header, in either personal mode (invoiceType 2) or
 * company mode (invoiceType 1). If launched with an InvoiceItem under "invoice", it fills the form
 * for editing; otherwise it starts a new personal header. The radio rows switch modes through
 * showPerson and showCompany, and the drop-down row toggles the optional company detail block.
 * Save runs checkInfo, then either addInvoice or updateInvoice depending on mInvoiceItem. Both
 * post to the gateway and, on success, finish with RESULT_OK, which makes InvoiceActivity reload
 * its list.
 */
package com.solnevex.deliveryaddress.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InvoiceAddActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.deliveryaddress.R.id.iv_more)
    TextView mMore;
    @BindView(R.id.audit_name_lin)
    TextView mTvVat;
    @BindView(R.id.audit_time_lin)
    TextView mTvPerson;
    @BindView(R.id.tv_denial_time)
    TextView mTvCompany;
    @BindView(R.id.detail_four_lin)
    ImageView mDropDownImg;
    @BindView(R.id.detail_three_lin)
    EditText mEtCode;
    @BindView(R.id.audit_content)
    LinearLayout mLLEtCode;

    @BindView(R.id.action_detaiil_dialog_rl)
    EditText mEtAddress;
    @BindView(com.solnevex.deliveryaddress.R.id.webView)
    EditText mEtTel;
    @BindView(R.id.pass_user_name_lin)
    EditText mEtBank;
    @BindView(R.id.pass_user_name)
    EditText mEtAccount;
    @BindView(R.id.rl_denial_time)
    LinearLayout mLlCompany;

    @BindView(R.id.audit_name)
    ImageView mPersonImg;
    @BindView(R.id.detail_two_lin)
    ImageView mCompanyImg;
    @BindView(R.id.pass_time)
    LinearLayout mLLDropDown;

    private boolean vat = false;
    /**
     * 2 means personal and 1 means company, as set by showPerson and showCompany. The value is
     * sent to the server unchanged as "invoiceType".
     */
    private int invoiceType = 2;
    /**
     * True while the optional company detail block is expanded. Company-radio taps are ignored
     * then, because running showCompany again would re-hide the block or, when editing, overwrite
     * the typed details with the saved ones.
     */
    private boolean isDropDown = false;
    /**
     * Null for a new header and non-null when editing. Save uses it to choose between addInvoice
     * and updateInvoice.
     */
    private InvoiceItem mInvoiceItem;
    @BindView(com.solnevex.deliveryaddress.R.id.progressBar)
    EditText mEtName;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_add);
    }

    @Override
    protected void initData() {
        mTitle.setText("新增发票信息");
        mMore.setText("保存");
        // The instanceof test also rejects a missing extra, so anything other than an InvoiceItem
        // opens the form as a new personal header.
        Serializable serializable = getIntent().getSerializableExtra("invoice");
        if (serializable != null && serializable instanceof InvoiceItem) {
            mInvoiceItem = (InvoiceItem) serializable;
            initInvoice();
        } else {
            showPerson();
        }
    }

    /**
     * The mode is applied before the fields are filled because showPerson clears the code,
     * address, phone, bank and account fields. Filling them afterwards keeps the saved values. For
     * example, a saved type-2 item is first cleared by showPerson and then repopulated from the
     * item.
     */
    private void initInvoice() {
        if (mInvoiceItem != null) {
            mTitle.setText("编辑发票信息");
            invoiceType = mInvoiceItem.getInvoiceType();
            if (invoiceType == 2) {
                showPerson();
            } else {
                showCompany();
            }
            mEtName.setText(mInvoiceItem.getInvoiceTitle());
            mEtCode.setText(mInvoiceItem.getTfn());
            mEtAddress.setText(mInvoiceItem.getRegAddr());
            mEtTel.setText(mInvoiceItem.getOfficeTel());
            mEtBank.setText(mInvoiceItem.getBankName());
            mEtAccount.setText(mInvoiceItem.getBankAccount());
        }
    }

    @OnClick({R.id.back, R.id.more, R.id.ll_person_radio, R.id.ll_drop_down, R.id.ll_company_radio, R.id.person_img,
            R.id.company_img})
    @Override
    public void limitClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                super.limitClick(view);
                break;
            case R.id.more:
                super.limitClick(view);
                // Nothing is sent unless checkInfo passes. addInvoice and updateInvoice also check
                // the title again themselves.
                if (checkInfo()) {
                    if (mInvoiceItem == null)
                        addInvoice();
                    else
                        updateInvoice();
                }
                break;
            case R.id.ll_person_radio:
                showPerson();
                break;
            case R.id.ll_company_radio:
                if (!isDropDown)
                    showCompany();
                break;
            case R.id.person_img:
                showPerson();
                break;
            case R.id.company_img:
                if (!isDropDown)
                    showCompany();
                break;
            // Flips the flag first, because setDropDown reads isDropDown to decide whether to show
            // or hide the block.
            case R.id.ll_drop_down:
                if (!isDropDown) {
                    isDropDown = true;
                    setDropDown();
                } else {
                    isDropDown = false;
                    setDropDown();
                }
                break;
        }
    }

    /**
     * The arrow image and the visibility of mLlCompany both follow isDropDown, so callers set the
     * flag before calling this.
     */
    public void setDropDown() {
        if (isDropDown) {
            mLlCompany.setVisibility(View.VISIBLE);
            mDropDownImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.invoice_up_slide);
        } else {
            mDropDownImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.invoice_drop_down);
            mLlCompany.setVisibility(View.GONE);
        }
    }

    /**
     * Switching to personal mode empties every company-only field, so values typed in company mode
     * are discarded. It also resets isDropDown and collapses the detail block.
     */
    private void showPerson() {
        mEtCode.setText("");
        mEtAddress.setText("");
        mEtTel.setText("");
        mEtBank.setText("");
        mEtAccount.setText("");
        invoiceType = 2;
        mPersonImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.red_private_comments_check);
        mCompanyImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.order_radio_not);
        mEtName.setHint("抬头名称");
        mLLDropDown.setVisibility(View.GONE);
        mLLEtCode.setVisibility(View.GONE);
        isDropDown = false;
        setDropDown();
    }

    /**
     * Unlike showPerson, this keeps the name and tax-code text. When editing, it refills the
     * detail fields from the saved item, so earlier edits to those fields are replaced.
     */
    private void showCompany() {
        invoiceType = 1;
        mLlCompany.setVisibility(View.VISIBLE);
        mLLDropDown.setVisibility(View.VISIBLE);
        mCompanyImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.red_private_comments_check);
        mPersonImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.order_radio_not);
        mEtName.setHint("抬头名称");
        if (mInvoiceItem != null) {
            mEtAddress.setText(mInvoiceItem.getRegAddr());
            mEtTel.setText(mInvoiceItem.getOfficeTel());
            mEtBank.setText(mInvoiceItem.getBankName());
            mEtAccount.setText(mInvoiceItem.getBankAccount());
            // Keep the optional company details collapsed when none of them are filled in
            if (StringUtils.isEmpty(mInvoiceItem.getRegAddr()) &&
                    StringUtils.isEmpty(mInvoiceItem.getOfficeTel()) &&
                    StringUtils.isEmpty(mInvoiceItem.getBankName()) &&
                    StringUtils.isEmpty(mInvoiceItem.getBankAccount()))
                mLlCompany.setVisibility(View.GONE);
            else
                mLlCompany.setVisibility(View.VISIBLE);
        } else {
            // A new header starts with the detail block collapsed. It only opens through the
            // drop-down toggle.
            mLlCompany.setVisibility(View.GONE);
        }
        mLLEtCode.setVisibility(View.VISIBLE);
    }

    /**
     * Personal mode requires only a title. Company mode also requires the tax id, and the other
     * company fields stay optional. It stops at the first missing field with a toast; for example,
     * a company header with a title but no tax id shows "请输入纳税人识别号" and returns false.
     */
    private boolean checkInfo() {
        if (invoiceType == 2) {
            if (StringUtils.isEmpty(mEtName.getText())) {
                ToastUtils.toast("请输入发票抬头");
                return false;
            }
        } else {
            if (StringUtils.isEmpty(mEtName.getText())) {
                ToastUtils.toast("请输入发票抬头");
                return false;
            }
            if (StringUtils.isEmpty(mEtCode.getText())) {
                ToastUtils.toast("请输入纳税人识别号");
                return false;
            }
        }
        return true;
    }

    private void addInvoice() {
        if (StringUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.toast("请输入抬头名称");
        } else {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userInvoice/addUserInvoice");
            Map<String, Object> params = new HashMap<>();
            // The title is trimmed before sending, while the emptiness check above runs on the
            // untrimmed text.
            params.put("invoiceTitle", mEtName.getText().toString().trim());
            params.put("invoiceType", invoiceType);
            // Personal headers send empty strings for every company field, whatever text those
            // fields still hold.
            if (invoiceType == 2) {
                params.put("tfn", "");
                params.put("regAddr", "");
                params.put("officeTel", "");
                params.put("bankName", "");
                params.put("bankAccount", "");
            } else {
                params.put("tfn", mEtCode.getText().toString());
                params.put("regAddr", mEtAddress.getText().toString());
                params.put("officeTel", mEtTel.getText().toString());
                params.put("bankName", mEtBank.getText().toString());
                params.put("bankAccount", mEtAccount.getText().toString());
            }
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("新增发票成功");
                    // RESULT_OK together with request code 66 is what makes InvoiceActivity reload
                    // its list.
                    setResult(RESULT_OK);
                    finish();
                }
            }, true);
        }
    }

    /**
     * Called only when mInvoiceItem is non-null. Unlike addInvoice, it sends the current text of
     * every detail field in both modes, keyed by the saved invoiceId.
     */
    private void updateInvoice() {
        if (StringUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.toast("请输入抬头名称");
        } else {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userInvoice/updateUserInvoice");
            Map<String, Object> params = new HashMap<>();
            params.put("invoiceId", mInvoiceItem.getInvoiceId());
            params.put("invoiceTitle", mEtName.getText().toString().trim());
            params.put("invoiceType", invoiceType);
            params.put("tfn", mEtCode.getText().toString());
            params.put("regAddr", mEtAddress.getText().toString());
            params.put("officeTel", mEtTel.getText().toString());
            params.put("bankName", mEtBank.getText().toString());
            params.put("bankAccount", mEtAccount.getText().toString());
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("更新发票成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }, true);
        }
    }

}
