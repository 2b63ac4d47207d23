/*
 * Edits a spend-threshold promotion: the seller enters a minimum spend and an amount taken off,
 * both prefilled from string extras. Input filters on the two fields keep at most two decimal
 * places and rewrite a leading dot as "0.". Save normalizes both amounts and checks that each is
 * non-empty, non-zero and at most 9999999, and that the reduction is below the threshold. When a
 * promotion object was passed in, the change is posted to the promotion-update API and the screen
 * returns after success. Otherwise the amounts are returned at once; both paths use result code
 * 11.
 */
package com.solnevex.seller.view;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.seller.bean.SellerPromFullSalesList;

public class SellerSetFullSalesEdActivity extends BaseActivity {
    @BindView(R.id.ll_unband_wechat)
    ImageView mIvBack;
    @BindView(R.id.radio_no)
    TextView mTvBack;
    @BindView(R.id.admission_time)
    TextView mMore;

    @BindView(R.id.account_real_name_more)
    LinearLayout mLlBack;
    @BindView(R.id.title)
    TextView mTitle;
    //手动输入的限定金额
    @BindView(R.id.iv_add)
    EditText spendingFullPrice;
    //手动输入的减免金额
    @BindView(R.id.tv_stop)
    EditText reducePrice;

    /**
     * Promotion being edited, read from a serializable extra; when it is null no request is made
     * and the amounts only go back to the caller.
     */
    private SellerPromFullSalesList mItem;

    /**
     * Launch intent; back returns it unchanged with RESULT_OK.
     */
    Intent intent;
    @Override
    public void setRootView() {
        setContentView(R.layout.seller_prom_full_sales_ed);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("满减");
        mMore.setText(getResources().getString(R.string.save));
        mItem = (SellerPromFullSalesList) getIntent().getSerializableExtra(SellerPromFullSalesList.class.getSimpleName());
        intent = getIntent();
        if (intent != null){
            // Amounts come in, and go back out, under the keys mSpendingFullPrice and
            // mReducePrice.
            String mSpendingFullPrice =  intent.getStringExtra("mSpendingFullPrice");
           String mReducePrice =  intent.getStringExtra("mReducePrice");
            reducePrice.setText(mReducePrice);
            spendingFullPrice.setText(mSpendingFullPrice);
        }




        setShowBom();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        spendingFullPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        spendingFullPrice.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // A dot typed at an empty start position (dstart and dend both 0) rewrites
                        // the field as "0." followed by the existing text and places the cursor
                        // after the dot.
                        if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                            spendingFullPrice.setText("0" + source + dest);
                            spendingFullPrice.setSelection(2);
                        }

                        // Once two digits follow the dot, inserts at the last two positions are
                        // refused by returning an empty string. With "12.34", dstart 3 gives 5 - 3
                        // = 2 < 3 and is rejected, dstart 2 gives 3 and is allowed; "12.3" gives 4
                        // - 2 = 2, not over 2, so it still takes a second decimal.
                        if ((dest.toString().indexOf(".") != -1) && dest.length() - (dest.toString().indexOf(".")) > 2 && (dest.length() - dstart < 3)) {
                            return "";
                        }

                        // null keeps the typed text as it is.
                        return null;
                    }
                }
        });

        reducePrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        reducePrice.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                        // Same leading-dot and two-decimal rules as the threshold field.
                        if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                            reducePrice.setText("0" + source + dest);
                            reducePrice.setSelection(2);
                        }

                        if ((dest.toString().indexOf(".") != -1) && dest.length() - (dest.toString().indexOf(".")) > 2 && (dest.length() - dstart < 3)) {
                            return "";
                        }

                        return null;
                    }
                }
        });

        // Puts the cursor after the prefilled threshold.
        spendingFullPrice.setSelection(spendingFullPrice.getText().toString().length());

    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            KeyBoardUtils.closeKeybord(spendingFullPrice, this);
            KeyBoardUtils.closeKeybord(reducePrice, this);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else if (v.getId() == R.id.more) {
            KeyBoardUtils.closeKeybord(spendingFullPrice, this);
            KeyBoardUtils.closeKeybord(reducePrice, this);
            // The checks below test these normalized strings, not the raw field text.
            String txtSpendingFullPrice = StringUtils.hold2Decimal(spendingFullPrice.getText().toString());
            String txtReducePrice = StringUtils.hold2Decimal(reducePrice.getText().toString());

            if ("".equals(txtSpendingFullPrice)) {
                ToastUtils.toast("金额不能为空");
                return;
            }

            // Both "0.00" and "0." count as zero and are rejected.
            if ("0.00".equals(txtSpendingFullPrice) || "0.".equals(txtSpendingFullPrice)) {
                ToastUtils.toast("金额输入不能为 0");
                return;
            }

            // Values above 9999999 are refused, so 9999999 passes and 9999999.01 does not.
            double d = Double.parseDouble(txtSpendingFullPrice);
            if (d > 9999999.0) {
                ToastUtils.toast("金额过大");
                return;
            }

            // The reduction goes through the same empty, zero and size checks as the threshold.
            if ("".equals(txtReducePrice)) {
                ToastUtils.toast("金额不能为空");
                return;
            }

            if ("0.00".equals(txtReducePrice) || "0.".equals(txtReducePrice)) {
                ToastUtils.toast("金额输入不能为 0");
                return;
            }

            double y = Double.parseDouble(txtReducePrice);
            if (y > 9999999.0) {
                ToastUtils.toast("金额过大");
                return;
            }

            // The reduction must be strictly below the threshold: 100 and 100 is refused, 100 and
            // 99.99 passes.
            if (y >= d) {
                ToastUtils.toast("输入消费满金额，不能小于或等于满减金额！");
                return;
            }
            // Writes the validated amounts into the launch intent so the caller receives them with
            // the result.
            Intent intent = getIntent();
            intent.putExtra("mSpendingFullPrice",txtSpendingFullPrice);
            intent.putExtra("mReducePrice",txtReducePrice);
            if (mItem != null) {
                ParkEntRoleList mBean = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
                String url = "";
                // Mall type 0 uses the CEO manager endpoint; any other type uses the shopping
                // manager one.
                if (mBean.getMallType() == 0) {
                    url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_promotionUpdate");
                } else {
                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_promotionUpdate");
                }
                HttpParams params = new HttpParams();
                params.put("CompanyID", "" + mBean.getCompany_id(), new boolean[0]);
                params.put("ID", "" + mItem.getID(), new boolean[0]);
                // The name combines both amounts, for example 100.00 and 10.00 give
                // "满100.00减10.00".
                params.put("ActivityName", "满" + txtSpendingFullPrice + "减" + txtReducePrice, new boolean[0]);
                params.put("LimitedAmount", "" + txtSpendingFullPrice, new boolean[0]);
                params.put("DerateAmount", "" + txtReducePrice, new boolean[0]);
                NetHelper.reqPost(this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast(getString(R.string.toast_update_success));
                        // Result code 11 and finishing wait for the success callback.
                        setResult(11, intent);
                        finish();
                    }
                }, true);
            } else {
                // Without a promotion object nothing is sent; the amounts return directly.
                setResult(11, intent);
                finish();
            }
        }
    }

    /**
     * 展示软键盘
     */
    private void setShowBom() {
        if (spendingFullPrice.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(spendingFullPrice, this);
        } else {
            KeyBoardUtils.closeKeybord(spendingFullPrice, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard for both amount fields before the activity is torn down.
        KeyBoardUtils.closeKeybord(spendingFullPrice, this);
        KeyBoardUtils.closeKeybord(reducePrice, this);
        super.onDestroy();
    }
}
