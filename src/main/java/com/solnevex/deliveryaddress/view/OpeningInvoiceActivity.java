/*
 * Lets the user enter invoice details for a person or a company and returns them to the calling
 * screen. initData reads the "type" and "invoice" extras. showPerson, showCompany and setDropDown
 * switch which inputs and panels are visible and keep invoiceType in step. On save, checkInfo
 * validates the fields for the current type, and the filled InvoiceItem is returned with result
 * code 997; choosing no invoice returns 998 with no data. A dialog of saved invoices can replace
 * the current item, which is then loaded back into the form.
 */
package com.solnevex.deliveryaddress.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.deliveryaddress.fragment.InvoiceDialogFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

import java.io.Serializable;

@Route(path = "/opening_invoice/home")
public class OpeningInvoiceActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.deliveryaddress.R.id.iv_more)
    TextView mMore;
    @BindView(R.id.audit_name)
    ImageView mPersonImg;             //个人图标
    @BindView(R.id.detail_two_lin)
    ImageView mCompanyImg;            //公司图标
    @BindView(R.id.detail_four_lin)
    ImageView mDropDownImg;           //下拉图标
    @BindView(R.id.audit_name_lin)
    TextView mTvVat;                  //增值发票
    @BindView(R.id.audit_time_lin)
    TextView mTvPerson;               //个人
    @BindView(R.id.tv_denial_time)
    TextView mTvCompany;              //公司
    @BindView(com.solnevex.deliveryaddress.R.id.progressBar)
    EditText mEtName;                 //抬头名称
    @BindView(R.id.detail_three_lin)
    EditText mEtCode;                 //识别号码
    @BindView(R.id.action_detaiil_dialog_rl)
    EditText mEtAddress;              //注册地址
    @BindView(com.solnevex.deliveryaddress.R.id.webView)
    EditText mEtTel;                 //办公电话
    @BindView(R.id.pass_user_name_lin)
    EditText mEtBank;                 //开户银行
    @BindView(R.id.pass_user_name)
    EditText mEtAccount;              //银行账号
    @BindView(R.id.audit_content)
    LinearLayout mLLEtCode;               //识别号码布局
    @BindView(R.id.pass_time)
    LinearLayout mLLDropDown;             //下拉布局
    @BindView(R.id.rl_denial_time)
    LinearLayout mLlCompany;              //公司信息布局

    /**
     * Launch type from the intent; only 2 shows the VAT text.
     */
    private int type;
    private boolean vat = false;
    /**
     * 2 for a person and 1 for a company; set by showPerson and showCompany and copied into the
     * saved item.
     */
    private int invoiceType = 2;
    /**
     * Whether the company details panel is open; flipped by the drop-down row.
     */
    private boolean isDropDown = false;
    /**
     * Item being edited or picked from the dialog; on save this same object is updated and
     * returned, and a new one is made only when it is null.
     */
    private InvoiceItem mInvoiceItem;
    /**
     * Created on the first tap of the select row and reused after that.
     */
    private InvoiceDialogFragment mDialogFrm;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.opening_invoice);
    }

    @Override
    protected void initData() {
        mTitle.setText("开具发票");
        mMore.setText("保存");
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            mTvVat.setVisibility(View.VISIBLE);
        } else {
            mTvVat.setVisibility(View.GONE);
        }
        Serializable serializable = getIntent().getSerializableExtra("invoice");
        // Without a valid invoice extra, the form starts in person mode with empty detail fields.
        if (serializable != null && serializable instanceof InvoiceItem) {
            mInvoiceItem = (InvoiceItem) serializable;
            mTitle.setText("编辑发票信息");
            initInvoice();
        } else {
            showPerson();
        }
    }

    //初始化原有发票
    private void initInvoice() {
        if (mInvoiceItem != null) {
            invoiceType = mInvoiceItem.getInvoiceType();
            // Any type other than 2 opens company mode. The fields are set after this call because
            // showPerson clears them, so all detail fields are filled from the item in both modes.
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

    @OnClick({com.solnevex.deliveryaddress.R.id.back, com.solnevex.deliveryaddress.R.id.more,
            com.solnevex.deliveryaddress.R.id.ll_person_radio, com.solnevex.deliveryaddress.R.id.ll_company_radio,
            com.solnevex.deliveryaddress.R.id.ll_drop_down, com.solnevex.deliveryaddress.R.id.ll_not_invoice,
            com.solnevex.deliveryaddress.R.id.select_item})
    @Override
    public void limitClick(View v) {
        int id = v.getId();
        if (id == com.solnevex.deliveryaddress.R.id.back) {
            finish();
            super.limitClick(v);
        } else if (id == com.solnevex.deliveryaddress.R.id.more) {
            super.limitClick(v);
            // Nothing is saved or returned while checkInfo fails, and the screen stays open.
            if (checkInfo()) {
                if (mInvoiceItem == null) {
                    mInvoiceItem = new InvoiceItem();
                }
                mInvoiceItem.setInvoiceTitle(mEtName.getText().toString());

                mInvoiceItem.setInvoiceType(invoiceType);
                mInvoiceItem.setTfn(mEtCode.getText().toString());
                // VAT is always stored as false here, whatever the type extra was.
                mInvoiceItem.setVat(false);
                mInvoiceItem.setRegAddr(mEtAddress.getText().toString());
                mInvoiceItem.setOfficeTel(mEtTel.getText().toString());
                mInvoiceItem.setBankName(mEtBank.getText().toString());
                mInvoiceItem.setBankAccount(mEtAccount.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("invoice", mInvoiceItem);
                // 997 carries the invoice under the "invoice" key; the ll_not_invoice row returns
                // 998 with no intent instead.
                setResult(997, intent);
                finish();
            }
        } else if (id == com.solnevex.deliveryaddress.R.id.ll_person_radio) {
            showPerson();
        } else if (id == com.solnevex.deliveryaddress.R.id.ll_company_radio) {
            showCompany();
        } else if (id == com.solnevex.deliveryaddress.R.id.ll_drop_down) {
            // Each tap toggles the panel: opening it shows the company details with the up icon,
            // and closing it hides them again.
            if (!isDropDown) {
                isDropDown = true;
                setDropDown(isDropDown);
            } else {
                isDropDown = false;
                setDropDown(isDropDown);
            }
        } else if (id == com.solnevex.deliveryaddress.R.id.ll_not_invoice) {
            setResult(998);
            finish();
        } else if (id == com.solnevex.deliveryaddress.R.id.select_item) {
            if (mDialogFrm == null) {
                mDialogFrm = InvoiceDialogFragment.getInstance(getSupportFragmentManager());
                // A null item from the dialog leaves the current item and the form unchanged;
                // otherwise it replaces mInvoiceItem and refills the form through initInvoice.
                mDialogFrm.setCloseCallBack(new InvoiceDialogFragment.CloseCallBack() {
                    @Override
                    public void onSuccess(InvoiceItem invoiceItem) {
                        if (invoiceItem != null) {
                            mInvoiceItem = invoiceItem;
                            initInvoice();
                        }
                    }
                });
                mDialogFrm.showForm();
            } else {
                mDialogFrm.showForm();
            }
        }
    }

    public void setDropDown(boolean bool) {
        if (bool) {
            mLlCompany.setVisibility(View.VISIBLE);
            mDropDownImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.invoice_up_slide);
        } else {
            mDropDownImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.invoice_drop_down);
            mLlCompany.setVisibility(View.GONE);
        }
    }

    private void showPerson() {
        // Clears the company-only inputs but keeps the title name, and closes the drop-down so the
        // company panel is hidden.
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
        setDropDown(isDropDown);
    }

    private void showCompany() {
        invoiceType = 1;
        mLlCompany.setVisibility(View.VISIBLE);
        mLLDropDown.setVisibility(View.VISIBLE);
        mCompanyImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.red_private_comments_check);
        mPersonImg.setImageResource(com.solnevex.deliveryaddress.R.mipmap.order_radio_not);
        mEtName.setHint("抬头名称");
        // The company panel opens only when the item has at least one of registered address,
        // office phone, bank name or account; with no item it stays closed. The tax number and
        // title are not touched here.
        if (mInvoiceItem != null) {
            mEtAddress.setText(mInvoiceItem.getRegAddr());
            mEtTel.setText(mInvoiceItem.getOfficeTel());
            mEtBank.setText(mInvoiceItem.getBankName());
            mEtAccount.setText(mInvoiceItem.getBankAccount());
            if (StringUtils.isEmpty(mInvoiceItem.getRegAddr())
                    && StringUtils.isEmpty(mInvoiceItem.getOfficeTel())
                    && StringUtils.isEmpty(mInvoiceItem.getBankName())
                    && StringUtils.isEmpty(mInvoiceItem.getBankAccount())){

                mLlCompany.setVisibility(View.GONE);
            }else {
                mLlCompany.setVisibility(View.VISIBLE);
            }
        }else{
            mLlCompany.setVisibility(View.GONE);
        }
        mLLEtCode.setVisibility(View.VISIBLE);
    }

    private boolean checkInfo() {
        // Person mode needs only a title; company mode also needs a tax number. For example, a
        // company with a title but an empty code fails with the tax number toast. Fields are only
        // checked for being empty.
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
}
