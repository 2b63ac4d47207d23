/*
 * Lets a merchant set a special price and a purchase limit for one goods size, either adding a new
 * discount or editing an existing one. The goods item and a "type" extra come in through the
 * launching intent; initData fills the labels from them and picks the title. A decimal input
 * filter keeps the price field to two decimal places. On the complete button the price is checked
 * and then posted to the add or update endpoint. Each exit path returns its own result code to the
 * caller. The size row opens a separate screen whose reply updates the shared item.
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

/**
 * E店保商户端
 * 类描述：设置（添加特价商品）
 */

public class SellerCEOSetAddSpanecialGoodsActivity extends BaseActivity {

    @BindView(R.id.created_user_name)
    TextView shopInfoName;  // 商品名称

    @BindView(R.id.personal_layout)
    TextView upperLimit;    // 商品规格

    @BindView(R.id.invoive_name)
    EditText rstrNumberHint;    // 限购份数

    @BindView(R.id.order_agreement)
    EditText packPriceHint;     // 特价金额


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_unband_wechat)
    ImageView mIvBack;
    @BindView(R.id.account_real_name_more)
    LinearLayout mLlBack;
    @BindView(R.id.radio_no)
    TextView mTvBack;
    @BindView(R.id.admission_time)
    TextView mMore;

    /**
     * Mode extra from the launching intent; null means edit in both initData and the submit
     * branch, and any non-null value means add.
     */
    private String type = "";
    /**
     * Goods item passed in by the caller; it is filled with the reply from the size screen and
     * supplies the IDs for the request.
     */
    private SellerSUKShopItem item;
    /**
     * Launching intent, kept so that it can go back as the result data on every exit path.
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
        // The extra key is the item class's simple name, the same key used when forwarding the
        // item to the size screen.
        item = (SellerSUKShopItem) getIntent().getSerializableExtra(SellerSUKShopItem.class.getSimpleName());
        type = getIntent().getStringExtra("type");
        if (item != null) {
            shopInfoName.setText(item.getGoodsName()); // 商品名称
            upperLimit.setText(item.getGoodsSize() + ""); // 商品规格
        }
        // Only a missing type extra leads to edit mode: with type null, !"add".equals(null) is
        // true, so the saved price and limit are pre-filled; any non-null type skips this block.
        if ((type == null) && (!"add".equals(type)) && item != null) {
            mTitle.setText("编辑特价商品");
            // 如果是编辑特价商品
            packPriceHint.setText(item.getDiscountPrice() + "");     // 特价金额
            rstrNumberHint.setText(item.getLimitCount() + ""); // 限购份数
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Numeric keyboard with a decimal point allowed; the filter below limits how many decimals
        // can be typed.
        packPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        packPriceHint.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // A leading "." typed into an empty start position is rewritten as "0." followed
                // by the existing text, with the cursor placed after "0.".
                if (source.toString().equals(".") && dstart == 0 && dend == 0) {

                    packPriceHint.setText("0" + source + dest);

                    packPriceHint.setSelection(2);
                }
                // Blocks typing past two decimals. For dest "12.34": 5 - 2 = 3 > 2, so an insert
                // at dstart 5 or 3 (5 - dstart < 3) returns "" and is dropped, while an insert at
                // dstart 2, before the dot, still passes.
                if ((dest.toString().indexOf(".") != -1) && (dest.length() - dest.toString().indexOf(".") > 2) && ((dest.length() - dstart) < 3)) {

                    return "";
                }
                // Null accepts the typed text unchanged.
                return null;
            }
        }});
    }

    /**
     * 点击事件处理
     *
     * @param v
     */

    @Override
    @OnClick({R.id.back, R.id.more, R.id.rl_shop_info_address})
    public void limitClick(View v) {
        super.limitClick(v);
        // Back returns RESULT_OK with the original intent and no request.
        if (v.getId() == com.solnevex.seller.R.id.back) {
            KeyBoardUtils.closeKeybord(packPriceHint, this);
            this.setResult(RESULT_OK, intent);
            SellerCEOSetAddSpanecialGoodsActivity.this.finish();
        } else if (v.getId() == com.solnevex.seller.R.id.rl_shop_info_address) {
            Intent intent = new Intent(SellerCEOSetAddSpanecialGoodsActivity.this, SellerSetGoodsAddNormActivity.class);
            intent.putExtra(SellerSUKShopItem.class.getSimpleName(), item);
            // Request code 99 is the one onActivityResult checks for the size reply.
            startActivityForResult(intent, 99);
        } else if (v.getId() == com.solnevex.seller.R.id.more) {
            KeyBoardUtils.closeKeybord(packPriceHint, this);
            // 点击完成按钮
            String txtSpendingFullPrice = StringUtils.hold2Decimal(packPriceHint.getText().toString());
            // 金额
            if ("".equals(txtSpendingFullPrice)) {
                ToastUtils.toast("金额不能为空");

            } else if ("0.00".equals(txtSpendingFullPrice) || "0.".equals(txtSpendingFullPrice)) {// 视图上只有"0."的时候
                ToastUtils.toast("金额输入不能为 0");

            } else if (Double.parseDouble(txtSpendingFullPrice) > 9999999) {
                ToastUtils.toast("金额过大");

            } else

                // 有编辑发来的对象
                if (item != null) {
                    // The company ID for the request comes from an object saved in preferences
                    // under its class's simple name.
                    ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());

                    String url;
                    HttpParams params = new HttpParams();
                    // Add mode whenever type is non-null, which matches the inverse check in
                    // initData; only edit mode sends DiscountID.
                    if ((type != null) || ("add".equals(type))) {
                        // 如果是添加特价商品
                        url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/AddDiscountProduct");
                        toastStr = "添加成功";
                    } else {
                        // 如果是编辑特价商品
                        url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/UpdateDiscountProduct");
                        params.put("DiscountID", item.getDiscountID() + "");
                        toastStr = "修改成功";
                    }
                    // The purchase limit is sent as typed, without a check; only the price is
                    // validated above.
                    params.put("LimitCount", rstrNumberHint.getText().toString() + ""); // 限购总数
                    params.put("DiscountPrice", txtSpendingFullPrice + ""); // 特价金额
                    params.put("GoodsSizeID", item.getGoodsSizeID() + "");
                    params.put("CompanyID", parkEntRoleList.getCompany_id() + "");
                    NetHelper.reqPost(this, url, params, new HttpCallback() {

                        @Override
                        public void onSuccess(NetBean netBean) {
                            ToastUtils.toast(toastStr);
                            // Result code 2 tells the caller the discount was saved; the screen
                            // closes only after the server replies with success.
                            SellerCEOSetAddSpanecialGoodsActivity.this.setResult(2, intent);
                            SellerCEOSetAddSpanecialGoodsActivity.this.finish();
                        }

                    }, true);

                } else {
                    // 如果没有对象 返回11
                    this.setResult(11, intent);
                    // Result code 11 marks a submit with no item, where nothing is sent.
                    SellerCEOSetAddSpanecialGoodsActivity.this.finish();
                }
        }
    }


    /**
     * Set in limitClick before the request starts and read in the success callback, so the toast
     * matches add or edit.
     */
    String toastStr = "";

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard from the price field before the activity is torn down.
        KeyBoardUtils.closeKeybord(packPriceHint, this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when the size screen answers 99 to request 99.
        if ((requestCode == 99) && (resultCode == 99)) {
            String mGoodsSize = data.getStringExtra("GoodsSize");
            String mGoodsNum = data.getStringExtra("GoodsNum");
            String mPrice = data.getStringExtra("Price");
            // An empty or missing size leaves the item and label as they are, so price and count
            // are updated only together with a size.
            if ((mGoodsSize != null) && !"".equals(mGoodsSize)) {
                item.setGoodsSize(mGoodsSize);
                item.setPrice(mPrice);
                item.setGoodsNum(mGoodsNum);
                upperLimit.setText(mGoodsSize + "");
            }
        }
    }
}
