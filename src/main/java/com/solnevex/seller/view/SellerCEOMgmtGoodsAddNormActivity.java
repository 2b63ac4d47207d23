/*
 * Lets the user enter or edit one goods specification (size text, unit price, stock) and either
 * hands it back to the calling screen or saves it to the server when an existing shop item was
 * passed in. initData reads the intent extras, pre-fills the three fields and attaches a price
 * input filter. Save runs svse, which checks the inputs in a fixed order and stops at the first
 * failure with a toast. A valid entry is either posted as an update and finished with result 999
 * on success, or packed into a SellerGoodSpec with the caller's position and finished with 99 for
 * a new spec or 999 for an edited one.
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
import com.solnevex.seller.bean.SellerGoodSpec;
import com.solnevex.seller.bean.SellerShopMgmtStatusItem;

public class SellerCEOMgmtGoodsAddNormActivity extends BaseActivity {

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
     * Row index received from the caller under "position" and returned unchanged in the local
     * result, so the caller can tell which entry was edited.
     */
    private String position = "";
    /**
     * Locally held spec passed in for editing; when it is null and no server item is given, the
     * screen is in add mode and a save returns 99.
     */
    private SellerGoodSpec mSellerGoodSpec;
    /**
     * Server-side spec; when present it decides the save path, which then posts an update instead
     * of returning the data locally.
     */
    private SellerShopMgmtStatusItem mSellerShopMgmtStatusItem;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_ceo_mgmt_goods_add_norm);
    }

    @Override
    protected void initData() {
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        mSellerGoodSpec = (SellerGoodSpec) getIntent().getSerializableExtra(SellerGoodSpec.class.getSimpleName());
        mSellerShopMgmtStatusItem = (SellerShopMgmtStatusItem) getIntent().getSerializableExtra(SellerShopMgmtStatusItem.class.getSimpleName());
        position = getIntent().getStringExtra("position");
        if (mSellerGoodSpec != null) {
            mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_edit_new_spec));
            StringUtils.setTextSelection(specHint, mSellerGoodSpec.getGoodsSize());
            packPriceHint.setText(mSellerGoodSpec.getPrice());
            stockHint.setText(mSellerGoodSpec.getGoodsNum());
        } else {
            mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_add_new_spec));
        }
        // Runs after the mSellerGoodSpec branch, so if both extras arrive, this item's title and
        // values are the ones shown; its numeric getters become text by concatenation with "".
        if (mSellerShopMgmtStatusItem != null) {
            mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_edit_new_spec));
            StringUtils.setTextSelection(specHint, mSellerShopMgmtStatusItem.getGoodsSize());
            packPriceHint.setText(mSellerShopMgmtStatusItem.getPrice() + "");
            stockHint.setText(mSellerShopMgmtStatusItem.getGoodsNum() + "");
        }
        //设置只能输入小数点以及后两位，数字和小数只能录入一个小数点
        packPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The filter returns null to accept the typed text unchanged and "" to drop it.
        packPriceHint.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                        // A "." typed at the very start of the field rewrites the text to "0."
                        // followed by the existing text and puts the cursor after "0.".
                        if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                            packPriceHint.setText("0" + source + dest);
                            packPriceHint.setSelection(2);
                        }
                        int m = 0;
                        m = dest.toString().indexOf(".");
                        if (m != -1) {
                            // Blocks a third decimal digit. With dest "12.34" the dot is at 2 and
                            // 5-2=3>2; an insert at dstart 4 gives 5-4=1<3 and is dropped, and
                            // dstart 3 gives 2 and is dropped. An insert at dstart 1, in the
                            // integer part, gives 4 and is kept.
                            if ((dest.length() - dest.toString().indexOf(".")) > 2) {
                                if ((dest.length() - dstart) < 3) {
                                    return "";
                                }
                            }
                        }
                        return null;
                    }
                }
        });
    }


    /**
     * Both buttons hide the soft keyboard first; back closes without setting a result, save goes
     * through svse.
     */
    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.seller.R.id.back) {
            KeyBoardUtils.hintKeyboard(SellerCEOMgmtGoodsAddNormActivity.this);
            finish();
        } else if (v.getId() == com.solnevex.seller.R.id.more) {
            KeyBoardUtils.hintKeyboard(SellerCEOMgmtGoodsAddNormActivity.this);//隐藏键盘
            svse();
        }
    }

    /**
     * Checks run in this order: spec empty, spec over 50 chars, price empty, formatted price empty
     * or zero, price over 9999999, stock empty, stock over 9 chars. Only the first failure is
     * reported.
     */
    private void svse() {
        String spec = specHint.getText().toString();
        String packPrice = packPriceHint.getText().toString();
        String stock = stockHint.getText().toString();
        if (spec.equals("")) {
            ToastUtils.toast("商品规格不能为空");
            return;
        } else if (spec.length() > 50) {
            ToastUtils.toast("最多只能输入50个字哦");
            return;
        } else if (packPrice.equals("")) {
            ToastUtils.toast("商品单价不能为空");
            return;
        }
        // The zero and size checks use this hold2Decimal result, while the request and the result
        // intent carry the raw packPrice text.
        String txtSpendingFullPrice = StringUtils.hold2Decimal(packPrice);
        if ("".equals(txtSpendingFullPrice)) {
            ToastUtils.toast("金额不能为空");
            return;
        } else if ("0.00".equals(txtSpendingFullPrice) || "0.".equals(txtSpendingFullPrice)) {
            ToastUtils.toast("金额输入不能为 0");
            return;
        }

        // Compares the parsed value, so 9999999.00 passes and 9999999.01 is rejected; the stock
        // length limit allows at most 9 characters, e.g. 999999999.
        if (Double.parseDouble(txtSpendingFullPrice) > 9999999) {
            ToastUtils.toast("金额过大");
            return;
        } else if (stock.equals("")) {
            ToastUtils.toast("商品库存不能为空");
            return;
        } else if (stock.length() > 9) {
            ToastUtils.toast("库存最大只能输入 9 位哦！");
            return;
        }
        // Company record stored in preferences; it is read only for the CompanyID of the local
        // result.
        ParkEntRoleList companyId = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerCEOMgmtGoodsAddNormActivity.this, ParkEntRoleList.class.getSimpleName());
        final Intent intent = new Intent();
        if (mSellerShopMgmtStatusItem != null) {
            // Server path: sends stock, spec, raw price and the item's GoodsSizeID.
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goods_sizeUpdate");
            HttpParams params = new HttpParams();
            params.put("GoodsNum", stock);
            params.put("GoodsSize", spec);
            params.put("Price", packPrice);
            params.put("ID", mSellerShopMgmtStatusItem.getGoodsSizeID() + "");
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("保存成功");
                    setResult(999, intent);
                    finish();
                }
            }, true);
            // Result 999 is set and the screen closes only once the call succeeds, together with
            // the success toast.
        } else {
            // Local path: a new SellerGoodSpec is built from the field texts, and the position is
            // sent back with it.
            SellerGoodSpec sellerGoodSpec = new SellerGoodSpec();
            sellerGoodSpec.setGoodsSize(spec);
            sellerGoodSpec.setPrice(packPrice);
            sellerGoodSpec.setGoodsNum(stock);
            sellerGoodSpec.setCompanyID(companyId.getCompany_id() + "");
            intent.putExtra(SellerGoodSpec.class.getSimpleName(), sellerGoodSpec);
            intent.putExtra("position", position + "");
            // 99 marks a new spec and 999 an edited one, the same code the server path sets on
            // success.
            if (mSellerGoodSpec == null) {
                setResult(99, intent);
                finish();
            } else {
                setResult(999, intent);
                finish();
            }
        }
    }


}
