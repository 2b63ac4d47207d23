/*
 * Screen for entering one goods specification (spec text, unit price, purchase price and stock)
 * and saving it. initData fills the form from whichever of two serializable extras is present and
 * installs price filters that allow at most two decimals. The save button reaches svse through
 * limitClick. svse checks the fields in a fixed order and stops at the first failure with a toast.
 * When a server-stored item was passed in, the edit is posted to the server; otherwise a new
 * SellerGoodSpec is returned to the caller through setResult, together with the incoming position
 * string.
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

public class SellerShopMgmtGoodsAddNormActivity extends BaseActivity {




    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.spec_hint)
    EditText specHint;
    @BindView(R.id.pack_price_hint)
    EditText packPriceHint;
    @BindView(R.id.buying_price_hint)
    EditText buyingPriceHint;
    @BindView(R.id.stock_hint)
    EditText stockHint;

    /**
     * Spec handed in by the caller for local editing; null means a new spec is being added, which
     * makes save use result code 99 instead of 999.
     */
    private SellerGoodSpec mSellerGoodSpec;

    /**
     * Overwritten in initData by the position extra, which is null when the caller sent none; it
     * is only echoed back in the result intent.
     */
    private  String position = "";
    /**
     * Item already stored on the server; when non-null it overrides the form contents and makes
     * save post an update instead of returning a spec.
     */
    private SellerShopMgmtStatusItem mSellerShopMgmtStatusItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_goods_add_norm);
    }

    @Override
    protected void initData() {
        mMore.setText(getResources().getString(R.string.save));
        mSellerGoodSpec = (SellerGoodSpec) getIntent().getSerializableExtra(SellerGoodSpec.class.getSimpleName());
        mSellerShopMgmtStatusItem= (SellerShopMgmtStatusItem) getIntent().getSerializableExtra(SellerShopMgmtStatusItem.class.getSimpleName());
        position = getIntent().getStringExtra("position");

        if (mSellerGoodSpec != null){
            mTitle.setText(getResources().getString(R.string.seller_shop_mgmt_class_edit_new_spec));
            StringUtils.setTextSelection(specHint, mSellerGoodSpec.getGoodsSize());
            packPriceHint.setText(mSellerGoodSpec.getPrice());
            stockHint.setText(mSellerGoodSpec.getGoodsNum());
            buyingPriceHint.setText(mSellerGoodSpec.getPurchase_price());
        } else {
            mTitle.setText(getResources().getString(R.string.seller_shop_mgmt_class_add_new_spec));
        }

        // Runs after the SellerGoodSpec branch, so when both extras are present the title and
        // fields come from the stored item.
        if (mSellerShopMgmtStatusItem != null){
            mTitle.setText(getResources().getString(R.string.seller_shop_mgmt_class_edit_new_spec));
            StringUtils.setTextSelection(specHint, mSellerShopMgmtStatusItem.getGoodsSize());
            packPriceHint.setText(""+mSellerShopMgmtStatusItem.getPrice());
            stockHint.setText(""+mSellerShopMgmtStatusItem.getGoodsNum());
            buyingPriceHint.setText(mSellerShopMgmtStatusItem.getPurchase_price());
        }



        packPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Returning null accepts the edit and returning an empty string rejects it; a deletion's
        // source is already empty, so a rejected deletion still removes its characters.
        packPriceHint.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A point typed at the very start turns the field into "0." followed by the old
                // text, with the cursor just after the point.
                if (source.toString().equals(".")&&dstart==0&&dend==0){
                    packPriceHint.setText("0"+source+dest);
                    packPriceHint.setSelection(2);
                }
                // Blocks typing after the point once two decimals exist. Example: dest "12.34" has
                // its point at index 2, and 5-2=3>2. Typing at dstart 4 gives 5-4=1<3 and is
                // rejected, while typing at dstart 2, before the point, gives 3 and passes. With
                // "12.3" the first test gives 2, so any edit passes.
                if (dest.toString().indexOf(".")!=-1&&(dest.length()-dest.toString().indexOf("."))>2&&(dest.length()-dstart)<3) {
                    return "";
                } else {
                    return null;
                }
            }
        }});

        // Same rules as the unit price filter, applied to the purchase price.
        buyingPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        buyingPriceHint.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(".")&&dstart==0&&dend==0){
                    buyingPriceHint.setText("0"+source+dest);
                    buyingPriceHint.setSelection(2);
                }
                if (dest.toString().indexOf(".")!=-1&&(dest.length()-dest.toString().indexOf("."))>2&&(dest.length()-dstart)<3) {
                    return "";
                } else {
                    return null;
                }
            }
        }});
    }

    /**
     * Both buttons hide the soft keyboard first; back just closes, save runs svse.
     */
    @OnClick({R.id.back,R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back){
            KeyBoardUtils.hintKeyboard(SellerShopMgmtGoodsAddNormActivity.this);
            finish();
        }else if (v.getId() == R.id.more){
            KeyBoardUtils.hintKeyboard(SellerShopMgmtGoodsAddNormActivity.this);
            svse();
        }
    }

    /**
     * The raw field text is what gets sent or stored; the two-decimal forms from hold2Decimal only
     * gate the checks.
     */
    private void svse() {
        String spec = specHint.getText().toString();               //规格
        String packPrice = packPriceHint.getText().toString();     //单价
        String buyingPrice = buyingPriceHint.getText().toString(); //进货价
        String stock = stockHint.getText().toString();             //库存


        // Order of checks: spec present and at most 50 characters, unit price present, then the
        // formatted price non-empty, not "0.00" or "0.", and at most 9999999.00, then the purchase
        // price bound, then stock present with at most 9 characters.
        if (spec.equals("")){
            ToastUtils.toast("商品规格不能为空");
        } else if (spec.length() > 50){
            ToastUtils.toast("最多只能输入50个字哦");
        } else if (packPrice.equals("")){
            ToastUtils.toast("商品单价不能为空");
        } else {
            String txtSpendingFullPrice = com.solnevex.library.utils.StringUtils.hold2Decimal(packPrice);
            if ("".equals(txtSpendingFullPrice)){
                ToastUtils.toast("金额不能为空");
                return;
            }
            if ("0.00".equals(txtSpendingFullPrice) || "0.".equals(txtSpendingFullPrice)) {
                ToastUtils.toast("金额输入不能为 0");
                return;
            }
            if (Double.parseDouble(txtSpendingFullPrice) > 9999999.00) {
                ToastUtils.toast("金额过大");
                return;
            }

            // The purchase price is optional; its bound applies only when the formatted value is
            // non-empty.
            String txtbuyingPrice = com.solnevex.library.utils.StringUtils.hold2Decimal(buyingPrice);

            if (!StringUtils.isEmpty(txtbuyingPrice) && Double.parseDouble(txtbuyingPrice) > 9999999.00) {
                ToastUtils.toast("进货价金额过大");
                return;
            }

             if (stock.equals("")){
                ToastUtils.toast("商品库存不能为空");
            } else if (stock.length() > 9){
                ToastUtils.toast("库存最大只能输入 9 位哦！");
            } else {
                 // Cached company record; only the new-spec branch reads it, for the company id.
                 ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerShopMgmtGoodsAddNormActivity.this, ParkEntRoleList.class.getSimpleName());
                Intent intent = new Intent();

                 // Existing server item: posts the update, and only once it succeeds shows the
                 // success toast, sets result 999 and closes.
                 if (mSellerShopMgmtStatusItem!=null){
                     String url= SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_sizeUpdate");
                     HttpParams params =new HttpParams();
                     params.put("GoodsNum",stock,new boolean[0]);
                     params.put("GoodsSize",spec,new boolean[0]);
                     params.put("Price",packPrice,new boolean[0]);
                     params.put("purchase_price",buyingPrice,new boolean[0]);
                     // The stored item is identified by its goods-size id; the result intent set
                     // on success carries no extras.
                     params.put("ID",""+mSellerShopMgmtStatusItem.getGoodsSizeID(),new boolean[0]);
                     NetHelper.reqPost(SellerShopMgmtGoodsAddNormActivity.this, url, params, new HttpCallback() {
                         @Override
                         public void onSuccess(NetBean result) {
                             ToastUtils.toast("保存成功");
                             setResult(999, intent);
                             finish();
                         }
                     },true);
                 }else {

                     SellerGoodSpec sellerGoodSpec = new SellerGoodSpec();
                     sellerGoodSpec.setGoodsSize(spec);
                     sellerGoodSpec.setPrice(packPrice);
                     sellerGoodSpec.setGoodsNum(stock);
                     sellerGoodSpec.setCompanyID("" + object.getCompany_id());
                     sellerGoodSpec.setPurchase_price(buyingPrice);

                     intent.putExtra(SellerGoodSpec.class.getSimpleName(), sellerGoodSpec);
                     // A missing position extra was null and becomes the text "null" through this
                     // concatenation.
                     intent.putExtra("position",""+position);

                     // Code 99 marks a newly added spec and 999 an edited one, the same code the
                     // server update path sets.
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
    }

}
