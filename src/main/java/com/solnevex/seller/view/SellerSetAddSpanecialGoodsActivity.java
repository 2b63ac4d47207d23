/*
 * Form for setting a special price and purchase limit on one product size, launched with a
 * SellerSUKShopItem extra and an optional "type" extra. initData fills the goods name and size,
 * and it prefills price and limit as an edit when no "type" extra was given. initWidget limits the
 * price field to two decimals. limitClick handles back, choosing a size through another screen
 * (request 99, applied in onActivityResult) and submitting. Submitting validates the price and
 * posts to either the add or the update endpoint, then finishes with a result code.
 */
package com.solnevex.seller.view;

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
import com.solnevex.seller.bean.SellerSUKShopItem;

public class SellerSetAddSpanecialGoodsActivity extends BaseActivity {
    @BindView(R.id.ll_unband_wechat)
    ImageView mIvBack;
    @BindView(R.id.account_real_name_more)
    LinearLayout mLlBack;
    @BindView(R.id.radio_no)
    TextView mTvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.admission_time)
    TextView mMore;
    @BindView(R.id.created_user_name)
    TextView shopInfoName;
    @BindView(R.id.personal_layout)
    TextView upperLimit;
    @BindView(R.id.invoive_name)
    EditText rstrNumberHint;
    @BindView(R.id.order_agreement)
    EditText packPriceHint;

    /**
     * Read from the "type" extra; it is null when the extra is absent, and null selects the edit
     * path both in initData and in the submit branch.
     */
    private String type = "";

    private SellerSUKShopItem item;
    /**
     * The launching intent, passed back unchanged with every setResult call.
     */
    Intent intent;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_prom_add_special_goods);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("添加特价商品");
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.complete));
        intent = getIntent();
        item = (SellerSUKShopItem) getIntent().getSerializableExtra(SellerSUKShopItem.class.getSimpleName());
        type = getIntent().getStringExtra("type");
        if (item != null) {
            shopInfoName.setText(item.getGoodsName());
            upperLimit.setText(item.getGoodsSize() + "");
        }
        // Since "add".equals(null) is false, this reduces to: no "type" extra and an item present,
        // which switches the screen to editing and prefills the stored price and limit.
        if (type == null && !"add".equals(type) && item != null) {
            mTitle.setText("编辑特价商品");
            packPriceHint.setText("" + item.getDiscountPrice());
            rstrNumberHint.setText("" + item.getLimitCount());
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Number keyboard with a decimal point; the filter below limits the digits that may follow
        // it.
        packPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //小数点后最多两位
        InputFilter[] filters = {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source,
                                               int start, int end, Spanned dest, int dstart, int dend) {
                        // A "." inserted at position 0 makes the field be rewritten as "0."
                        // followed by the existing text, with the cursor placed after the point.
                        if (source.toString().equals(".") && (dstart == 0 && dend == 0)) {
                            packPriceHint.setText("0" + source + dest);
                            packPriceHint.setSelection(2);

                        }
                        if ((dest.toString().indexOf(".") != -1)) {
                            // Once two decimals exist, any insertion at or after the point is
                            // rejected. Example: dest "12.34" has length 5 and the point at 2; at
                            // dstart 3, 5-3=2 is under 3, so the input is rejected, while at
                            // dstart 1, 5-1=4 lets it through.
                            if ((dest.length() - dest.toString().indexOf(".") > 2) && (dest.length() - dstart) < 3) {//2：小数后面的位数
                                return "";
                            }
                        }
                        // Returning null accepts the typed text unchanged.
                        return null;
                    }
                }
        };
        packPriceHint.setFilters(filters);
    }

    @Override
    @OnClick({R.id.back, R.id.rl_shop_info_address, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.seller.R.id.back) {
            KeyBoardUtils.closeKeybord(packPriceHint, this);
            // Back returns RESULT_OK, which differs from the codes a submit returns (2 or 11).
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == com.solnevex.seller.R.id.rl_shop_info_address) {
            Intent intent = new Intent(SellerSetAddSpanecialGoodsActivity.this, SellerSetGoodsAddNormActivity.class);
            intent.putExtra(SellerSUKShopItem.class.getSimpleName(), item);
            // Request code 99 must match the check in onActivityResult, which also expects result
            // code 99.
            startActivityForResult(intent, 99);
        } else if (v.getId() == com.solnevex.seller.R.id.more) {
            KeyBoardUtils.closeKeybord(packPriceHint, this);
            String txtSpendingFullPrice = StringUtils.hold2Decimal(packPriceHint.getText().toString());
            // Checks run in order: empty, then zero written as "0.00" or "0.", then above 9999999;
            // only a price that passes all three is submitted.
            if ("".equals(txtSpendingFullPrice)) {
                ToastUtils.toast("金额不能为空");
            } else if ("0.00".equals(txtSpendingFullPrice) || "0.".equals(txtSpendingFullPrice)) {
                ToastUtils.toast("金额输入不能为 0");
            } else if (Double.parseDouble(txtSpendingFullPrice) > 9999999) {
                ToastUtils.toast("金额过大");
            } else {
                if (item != null) {
                    ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
                    String url;
                    HttpParams params = new HttpParams();
                    // Same test as in initData: a null type updates the existing discount by its
                    // DiscountID, and any other type adds a new one.
                    if (type == null && !"add".equals(type)) {
                        url = SolneVexConfig.getApiUrl("/api/ShoppingManager/UpdateDiscountProduct");
                        params.put("DiscountID", item.getDiscountID() + "");
                        toastStr = "修改成功";
                    } else {
                        url = SolneVexConfig.getApiUrl("/api/ShoppingManager/AddDiscountProduct");
                        toastStr = "添加成功";
                    }
                    params.put("LimitCount", "" + rstrNumberHint.getText().toString());
                    params.put("DiscountPrice", "" + txtSpendingFullPrice);
                    params.put("GoodsSizeID", item.getGoodsSizeID() + "");
                    // The company id comes from the stored login record.
                    params.put("CompanyID", parkEntRoleList.getCompany_id());
                    NetHelper.reqPost(this, url, params, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean netBean) {
                            ToastUtils.toast(toastStr);
                            // Result code 2 tells the caller the discount was saved; 11 below
                            // means there was no item to save.
                            setResult(2, intent);
                            finish();
                        }
                    }, true);
                } else {
                    setResult(11, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Set just before the request so the success callback shows the message for add or for update.
     */
    String toastStr = "";

    @Override
    protected void onDestroy() {
        KeyBoardUtils.closeKeybord(packPriceHint, this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply to request 99 with result code 99 is used; an empty GoodsSize leaves the
        // item and the shown size unchanged, otherwise size, price and stock are copied into the
        // item before it is shown or submitted.
        if (requestCode == 99 && resultCode == 99) {
            String mGoodsSize = data.getStringExtra("GoodsSize");
            String mGoodsNum = data.getStringExtra("GoodsNum");
            String mPrice = data.getStringExtra("Price");
            if (mGoodsSize != null && !"".equals(mGoodsSize)) {
                item.setGoodsSize(mGoodsSize);
                item.setPrice(mPrice);
                item.setGoodsNum(mGoodsNum);
                upperLimit.setText("" + mGoodsSize);
            }
        }
    }
}
