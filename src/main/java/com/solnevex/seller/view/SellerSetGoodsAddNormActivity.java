/*
 * Shows a form for one goods spec (spec text, unit price, stock) and posts it to the server. The
 * form starts empty, or is prefilled when the launching intent carries a SellerSUKShopItem.
 * initData fills the fields and installs a price input filter. Tapping save hides the keyboard and
 * calls save, which checks each field in a fixed order and shows a toast at the first failure.
 * When all checks pass, it picks the endpoint by the stored mall type and posts the values. On
 * success it returns result code 99 with the same three values and closes.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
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

public class SellerSetGoodsAddNormActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.admission_time)
    TextView mMore;
    @BindView(R.id.keyboard)
    EditText specHint;
    @BindView(R.id.order_agreement)
    EditText packPriceHint;
    @BindView(R.id.relativeLayout2)
    EditText stockHint;
    /**
     * Null when the intent carried no item. In that case no ID is sent on save.
     */
    SellerSUKShopItem item;

    @Override
    public void setRootView() {

        setContentView(com.solnevex.seller.R.layout.seller_set_goods_add_norm);
    }

    @Override
    protected void initData() {
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        mTitle.setText("编辑商品规格");
        // The extra is looked up under the simple class name of SellerSUKShopItem, so the caller
        // must use that same key.
        item = (SellerSUKShopItem) getIntent().getSerializableExtra(SellerSUKShopItem.class.getSimpleName());
        if (item != null) {
            specHint.setText(item.getGoodsSize());
            // Price and stock are turned into strings by appending "", so whatever the getters
            // return is shown as plain text.
            packPriceHint.setText(item.getPrice() + "");
            stockHint.setText(item.getGoodsNum() + "");
        }

        // Decimal keyboard for the price. The filter below also limits digits after the point.
        packPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // A '.' typed into an empty field makes the text start with '0', and the cursor goes to
        // index 2, just after "0.". The check below then rejects edits that would add a third
        // decimal digit.
        packPriceHint.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                /*判断第一个输入是否为小数点，如果是的话，将它转化为0.类型的小数*/
                if (source.toString().equals(".")) {
                    if (dstart == 0 && dend == 0) {
                        packPriceHint.setText("0" + source + dest);
                        packPriceHint.setSelection(2);
                    }
                }
                //验证输入金额的规范性，是否有".",之后是否超过2位
                String disText = dest.toString();
                if (disText.indexOf(".") != -1) {
                    // Counts the point plus the digits after it. For dest "12.34": length 5 minus
                    // index 2 gives 3, so there are already two decimals. For "12.3" it gives 2,
                    // and one more digit is still allowed.
                    int lenPointAfter = dest.length() - disText.indexOf(".");
                    // Edits are rejected only near the end of the text. For "12.34", dstart of 3,
                    // 4 or 5 gives 2, 1 or 0, all under 3, so the edit is dropped. Inserting at 2
                    // (before the point) gives 3 and is kept.
                    if (lenPointAfter > 2 && (dest.length() - dstart) < 3) {
                        // An empty return drops the typed characters.
                        return "";
                    }
                }
                // Null keeps the typed text as is.
                return null;
            }
        }});
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Back closes the screen without setting a result.
        if (view.getId() == com.solnevex.seller.R.id.back) {
            KeyBoardUtils.hintKeyboard(this);
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            KeyBoardUtils.hintKeyboard(this);
            save();
        }
    }

    private void save() {
        final String spec = specHint.getText().toString();
        String packPrice = packPriceHint.getText().toString();
        String stock = stockHint.getText().toString();

        // Checks run in this order: spec empty, spec over 50 chars, price empty, formatted price,
        // price value, stock empty, stock over 20 chars. Only the first failure is shown.
        if (spec.equals("")) {
            ToastUtils.toast("商品规格不能为空");
        } else if (spec.length() > 50) {
            ToastUtils.toast("最多只能输入50个字哦");
        } else if (packPrice.equals("")) {
            ToastUtils.toast("商品单价不能为空");
        } else {
            /*当小数点后只有一位或者没有加0*/
            String txtSpendingFullPrice = StringUtils.hold2Decimal(packPrice);

            if ("".equals(txtSpendingFullPrice)) {
                ToastUtils.toast("金额不能为空");
            } else if ("0.00".equals(txtSpendingFullPrice) || "0.".equals(txtSpendingFullPrice)) {
                ToastUtils.toast("金额输入不能为 0");
            } else if (Double.parseDouble(txtSpendingFullPrice) > 9999999) {
                ToastUtils.toast("金额过大");
            } else if (stock.equals("")) {
                ToastUtils.toast("商品库存不能为空");
            } else if (stock.length() > 20) {
                ToastUtils.toast("最多只能输入20个位");
            } else {
                // The role list must already be in preferences, because getMallType is called on
                // it with no null check.
                final ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerSetGoodsAddNormActivity.this, ParkEntRoleList.class.getSimpleName());
                final Intent intent = new Intent();
                String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_sizeUpdate");

                // Mall type 0 switches to the CEO endpoint. Every other value keeps the
                // ShoppingManager one.
                if (parkEntRoleList.getMallType() == 0) {
                    url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goods_sizeUpdate");
                }
                HttpParams params = new HttpParams();
                params.put("GoodsNum", stock);
                params.put("GoodsSize", spec);
                params.put("Price", packPrice);
                // The spec ID is sent only when an existing item was passed in. A new spec has no
                // ID.
                if (item != null) {
                    params.put("ID", item.getGoodsSizeID() + "");
                }

                // The result carries the values as posted, so the caller can show them without
                // reloading.
                intent.putExtra("GoodsSize", spec);
                intent.putExtra("GoodsNum", stock);
                intent.putExtra("Price", packPrice);

                NetHelper.reqPost(SellerSetGoodsAddNormActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("保存成功");
                        // Callers look for result code 99 to take GoodsSize, GoodsNum and Price
                        // from this intent.
                        setResult(99, intent);
                        finish();

                    }
                }, true);
            }
        }
    }
}
