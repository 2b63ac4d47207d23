/*
 * Shows a confirmation screen for backing one crowdfunding level and posts the backing order to
 * the server. initData reads the CrowdLevel and CrowdItem extras and a count, then fills in the
 * price, delivery and total fields and decides whether the invoice row is shown. The shipping
 * address comes from one of two places: mAddressBean, which the AddressLayout callback or the 911
 * result sets, or the fields typed into mAddressLayout. limitClick routes every bound tap.
 * postOrder checks the count, the address, the invoice title and the agreement, in that order,
 * before posting. Results from the invoice screen, the address picker and the order screen arrive
 * in onActivityResult and update the fields that postOrder later reads.
 */
package com.solnevex.crowdfunding.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.crowdfunding.R;
import com.solnevex.crowdfunding.R2;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.AddressBean;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.AddressLayout;

/**
 * 确认订单
 */

public class OrderInformActivity extends BaseFragmentActivity implements  AddressLayout.SetGetAddressIn{
    @BindView(R2.id.order_details_imgs)
    ImageView orderDetailsImgs;
    @BindView(R2.id.order_details_money)
    TextView orderDetailsMoney;//价格
    @BindView(R2.id.order_details_name)
    TextView orderDetailsName;
    @BindView(R2.id.order_item_number)
    TextView mTvNumber;
    @BindView(R2.id.order_support_money)
    TextView orderSupportMoney;//总计价格
    @BindView(R2.id.order_total)
    TextView orderTotal;//总额
    @BindView(R2.id.freefreight)
    TextView freeFreight;//自提地点或邮费
    @BindView(R2.id.order_distribution)
    TextView orderDistribution;//配送方式
    @BindView(R2.id.invoive_name)
    TextView mInvoiveName;//发票抬头
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.order_details_open_content)
    TextView mIvOpenContent;
    @BindView(R2.id.order_details_open)
    ImageView mIvOpen;
    @BindView(R2.id.order_agreement_radio)
    ImageView mIvAgreement;
    @BindView(R2.id.address_layout)
    AddressLayout mAddressLayout;
    @BindView(R2.id.order_details_rl)
    RelativeLayout orderDetailsRl;
    @BindView(R2.id.ll_order_invoice)
    LinearLayout mllOrderInvoice;

    /**
     * Toggled by the agreement radio in limitClick; postOrder refuses to submit while it is false.
     */
    private boolean isAgreementClick = false;
    /**
     * True while the level description is expanded to several lines; it starts false to match the
     * single-line setup in initData.
     */
    private boolean open;

    /**
     * Read from SharedUtils in initData and sent unchanged as park_id with the order.
     */
    private String park_id;
    /**
     * Label text from resources, placed before the unit price in orderDetailsMoney.
     */
    private String amount;
    private CrowdLevel crowdLevel;
    private CrowdItem crowdItem;

    /**
     * Unit price of the level; total is price times mCount, e.g. 50.0 * 2 = 100.0.
     */
    private double price = 0.00;
    private double total = 0.00;
    /**
     * Grand total shown in orderTotal: total plus the item's delivery amount, e.g. 100.0 + 8.0 =
     * 108.0.
     */
    private double mount = 0;//合计价格
    /**
     * Number of units backed, read from the "count" extra with 1 as the default; postOrder rejects
     * zero or less.
     */
    private int mCount;
    /**
     * Chosen saved address; while it is null, postOrder falls back to the fields typed into
     * mAddressLayout and validates them.
     */
    private AddressBean mAddressBean;

    /**
     * Order id parsed from the server reply and passed on to OrderAllActivity.
     */
    private int supportId;
    /**
     * Selected invoice details; when non-null, the invoice_* params are sent and an invoice title
     * is required. Result 997 sets it and result 998 clears it.
     */
    private InvoiceItem mInvoiceItem;

    @Override
    public void setRootView() {
        // Inflates the layout that holds every view the binding class looks up by id.
        setContentView(R.layout.activity_order_inform);
    }

    @Override
    protected void initData() {
        mTitle.setText("确认订单");
        mIvOpen.setVisibility(View.GONE);
        // The description starts collapsed to a single line with its expand icon hidden, matching
        // open being false.
        mIvOpenContent.setSingleLine(true);

        // Runs before the extras are read, so the address area is set up even when the early
        // return below is taken.
        initAddress();

        park_id = SharedUtils.getParkId(this);
        amount = getResources().getString(R.string.gear_amount);

        // Each object is passed under its class's simple name as the extra key.
        crowdLevel = (CrowdLevel) getIntent().getSerializableExtra(CrowdLevel.class.getSimpleName());
        crowdItem = (CrowdItem) getIntent().getSerializableExtra(CrowdItem.class.getSimpleName());

        // Stops with only the title and the address area filled when neither extra is present.
        if (crowdLevel == null && crowdItem == null) {
            return;
        }
        mCount = getIntent().getIntExtra("count", 1);
        mTitle.setTextColor(getResources().getColor(R.color.black));
        orderDetailsName.setText(crowdItem.getCrowd_name());

        price = crowdLevel.getLevel_amount();
        total = price * mCount;
        orderDetailsMoney.setText(amount + "¥" + StringUtils.hold2Decimal(price));//价格
        orderSupportMoney.setText(StringUtils.hold2Decimal(total));//总计价格

        String url = SolneVexConfig.getZLThumbUrl(crowdLevel.getLevel_img(), 100);
        GlideUtils.loadImageViewGray(this, url, orderDetailsImgs);

        mIvOpenContent.setText(crowdLevel.getLevel_remark());
        mTvNumber.setText("数量:" + mCount);
        // Delivery way 0 shows the pickup address; any other value shows the delivery fee, or the
        // free-freight string when the fee is zero or less.
        int deliveryWay = crowdItem.getDelivery_way();//0 自提，否则配送
        double delivery_amount = crowdItem.getDelivery_amount();
        if (deliveryWay == 0) {
            orderDistribution.setText("自提地点");
            freeFreight.setText(crowdItem.getPick_address());
        } else {
            orderDistribution.setText("配送费用");
            if (delivery_amount > 0) {
                freeFreight.setText("¥" + StringUtils.hold2Decimal(crowdItem.getDelivery_amount()));
            } else {
                freeFreight.setText(getResources().getString(R.string.free_freight));
            }
        }
        // Adds the item's delivery amount whatever the delivery way; e.g. a total of 100.0 with
        // delivery 8.0 gives 108.0.
        mount = total + crowdItem.getDelivery_amount();

        orderTotal.setText("¥" + StringUtils.hold2Decimal(mount));//合计价格
        // An empty listener makes the row clickable, so taps on it are consumed and do nothing.
        orderDetailsRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The invoice row is hidden when invoice_type is empty or contains "0"; any other
        // non-empty value, such as "2", shows it.
        int type = 0;
        String mInvoiceType = crowdItem.getInvoice_type();
        if (!StringUtils.isEmpty(mInvoiceType)) {
            boolean flag = mInvoiceType.contains("0");
            if (flag) {
                type = 0;
            } else {
                type = 2;
            }
        }
        if (type == 0) {
            mllOrderInvoice.setVisibility(View.GONE);
        } else {
            mllOrderInvoice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 911 is the request code handed to the address layout; its result is handled in
     * onActivityResult. Registering this activity as the callback lets AddressLayout fill
     * mAddressBean through setAddressBean, and initDeliveryAddress runs last, after every option
     * is set.
     */
    private void initAddress() {
        mAddressLayout.setAdrActivity(this, 911);
        mAddressLayout.setNeedAdrLine(true);
        mAddressLayout.setNeedMoreIcon(true);
        mAddressLayout.setNeedNotInDelivery(false);
        mAddressLayout.setGetAddress(this);
        mAddressLayout.setNeedEditAddress(true, getSupportFragmentManager());
        mAddressLayout.initDeliveryAddress();
    }

    @Override
    public void onBackPressed() {
        // Prompts only when name, phone, area and street are all filled, so a fully typed address
        // can be saved before leaving.
        if(isAddAddress()){
            showTipDialog();
        }else {
            super.onBackPressed();

        }
    }
    /**
     * Both buttons dismiss the dialog and finish the activity; only the confirm button first sends
     * the typed address through createAddress.
     */
    private void showTipDialog(){
        final ZLBaseDialog dialog=new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("是否保存本次编辑结果到地址？");
        dialog.setCancel("不保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelColor(R.color.company_black);
        dialog.setConfirm("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                createAddress();
                finish();
            }
        });
        dialog.show();
    }
    @Override
    @OnClick({R2.id.back,R2.id.order_details_open,R2.id.order_place_order,R2.id.order_agreement_radio,
            R2.id.order_agreement,R2.id.order_consignee_top_rl,R2.id.ll_order_invoice})
    public void limitClick(View v) {
        // The back button repeats the check from onBackPressed, but calls finish directly instead
        // of super when nothing is typed.
        if(v.getId()==R.id.back){
            if(isAddAddress()){
                showTipDialog();
            }else {
                finish();
            }
        }else if(v.getId()==R.id.order_details_open){//展开/关闭商品说明
            // Flips between the single-line and the full description and swaps the icon to match
            // the new state.
            if (!open) {
                open = true;
                mIvOpenContent.setSingleLine(false);
                mIvOpen.setImageResource(R.mipmap.order_close);
            } else {
                open = false;
                mIvOpenContent.setSingleLine(true);
                mIvOpen.setImageResource(R.mipmap.order_open);
            }
        }else if(v.getId()==R.id.order_agreement_radio){//同意/不同意协议
            if (!isAgreementClick) {
                isAgreementClick = true;
                mIvAgreement.setImageResource(R.mipmap.private_comments_check);
            } else {
                isAgreementClick = false;
                mIvAgreement.setImageResource(R.mipmap.order_radio_not);
            }
        }else if(v.getId()==R.id.order_place_order){//提交订单
            postOrder();
        }else if(v.getId()==R.id.order_agreement) {//支持者协议跳转
            String url = SolneVexConfig.getAgreementUrl("polymer_support_agreement");
            Intent bianJi = new Intent(this, WebViewActivity.class);
            bianJi.putExtra("url", url);
            bianJi.putExtra("title", "支持者协议");
            startActivity(bianJi);
        } else if (v.getId() == R.id.ll_order_invoice) {//开票管理
            // The type passed to the invoice screen is 2 when invoice_type contains "2", and
            // otherwise 0, including when it is empty. The current mInvoiceItem goes along so the
            // screen can show it. 998 is the request code whose results, 997 and 998, are handled
            // in onActivityResult.
            int type = 0;
            String mInvoiceType = crowdItem.getInvoice_type();
            if (!StringUtils.isEmpty(mInvoiceType)) {
                boolean flag = mInvoiceType.contains("2");
                if (!flag) {
                    type = 0;
                } else {
                    type = 2;
                }
            }
            ARouter.getInstance().build("/opening_invoice/home")
                    .withInt("type", type)
                    .withSerializable("invoice", mInvoiceItem)//发票信息
                    .navigation(this, 998);
        }
    }

    /**
     * Checks the count, the address, the invoice title and the agreement in that order, and stops
     * at the first failure. Each failed check except an invalid phone shows a toast. When all
     * pass, it posts the order.
     */
    private void postOrder() {
        //首先验证支持数量
        if (mCount <= 0) {
            ToastUtils.toast("请输入支持数量");
            return;
        }

        //判断收货地址
        String consignee = "";
        String consignee_tel = "";
        String consignee_address = "";
        // With no picked address, the typed fields are validated, used as the consignee and also
        // saved as a new address through createAddress. Area and street are joined with no
        // separator, e.g. area "A" and street "B" give "AB".
        if (mAddressBean == null) {
            if (doIsEmpty()) {
                return;
            }
            consignee = mAddressLayout.getName();
            consignee_tel = mAddressLayout.getTel();
            consignee_address = mAddressLayout.getArea() + mAddressLayout.getAddress();
            //直接创建收货地址
            createAddress();
        } else {
            consignee = mAddressBean.getContacts();
            consignee_tel = mAddressBean.getContactTel();
            consignee_address = mAddressBean.getContactAdd();
        }

        //已选发票时须有发票抬头
        boolean showInvoice = false;
        // An invoice object with a blank title in the view is rejected.
        if (mInvoiceItem != null) {
            String invoiceText = mInvoiveName.getText().toString().trim();
            if (StringUtils.isEmpty(invoiceText)) {
                showInvoice = true;
            }
        }
        if (showInvoice) {
            ToastUtils.toast("请选择发票抬头");
            return;
        }

        //判断是否同意协议
        if (!isAgreementClick) {
            ToastUtils.toast("请阅读并同意支持者协议");
            return;
        }

        //上传数据
        HttpParams params = new HttpParams();
        params.put("crowd_support_order", "", new boolean[0]);
        params.put("crowd_id", crowdItem.getCrowd_id(), new boolean[0]);//项目ID
        params.put("crowd_level_id", crowdLevel.getCrowd_level_id(), new boolean[0]);//档位ID
        params.put("buy_num", mCount, new boolean[0]);//档位数量
        // payment_amount is the goods subtotal total, without the delivery amount that mount adds.
        params.put("payment_amount", StringUtils.hold2Decimal(total), new boolean[0]);//应付金额
        params.put("support_remark", "", new boolean[0]);//买家备注


        //发票参数
        int isinvoice = 0;
        int invoice_user_company = 0;
        // invoice_user_company becomes 1 only when the invoice type is 1. isinvoice is 1 whenever
        // an invoice is chosen, and the same value is sent as invoice_type.
        if (mInvoiceItem != null) {
            isinvoice = 1;
            invoice_user_company = 0;
            if (mInvoiceItem.getInvoiceType() == 1) {
                invoice_user_company = 1;
            }
            params.put("invoice_str", mInvoiceItem.getInvoiceTitle(), new boolean[0]);
            params.put("invoice_code", mInvoiceItem.getTfn(), new boolean[0]);
            params.put("invoice_address", mInvoiceItem.getRegAddr(), new boolean[0]);
            params.put("invoice_tel", mInvoiceItem.getOfficeTel(), new boolean[0]);
            params.put("invoice_bank", mInvoiceItem.getBankName(), new boolean[0]);
            params.put("invoice_account", mInvoiceItem.getBankAccount(), new boolean[0]);
        }
        params.put("invoice_user_company", invoice_user_company, new boolean[0]);//发票抬头类型
        params.put("isinvoice", isinvoice, new boolean[0]);//是否需要发票 0 表示不要 1 表示要
        params.put("invoice_type", isinvoice, new boolean[0]);//发票类型


        //园区ID
        params.put("park_id", park_id, new boolean[0]);//园区ID

        //收货地址信息
        params.put("address_id", 1,new boolean[0]);
        params.put("consignee", consignee,new boolean[0]);//收货人姓名
        params.put("consignee_address", consignee_address,new boolean[0]);//收货人地址
        params.put("consignee_tel", consignee_tel,new boolean[0]);//收货人电话

        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportCreate");
        // On success, the reply data is parsed as JSON for crowd_support_id. That id becomes the
        // orderId string for OrderAllActivity, started with request code 1, whose results 2 and 3
        // are handled in onActivityResult.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                JSONObject jsonObject = JSON.parseObject(result.getRepData());
                supportId = jsonObject.getInteger("crowd_support_id");
                Intent intent = new Intent(mActivity, OrderAllActivity.class);
                intent.putExtra("fragment", 0);
                intent.putExtra("orderId", supportId + "");
                startActivityForResult(intent, 1);
                finish();
            }
        }, true);
    }

    /**
     * Posts the typed fields from mAddressLayout as a new address, with the postal area in
     * ContactAdd_Area, an empty unit, and zero for gender, coordinates and the default flag. A
     * successful reply is only logged.
     */
    private void createAddress() {
        String url = SolneVexConfig.getApiUrl("/api/Shopping_AddressManager/shopping_addressCreate");
        HttpParams params = new HttpParams();
        params.put("Contacts", mAddressLayout.getName(), new boolean[0]);//姓名
        params.put("ContactTel", mAddressLayout.getTel(), new boolean[0]);//电话
        params.put("ContactAdd_Area", mAddressLayout.getPostArea(), new boolean[0]);//地址（区域）
        params.put("ContactAdd_Street", mAddressLayout.getAddress(), new boolean[0]);//地址（街道）
        params.put("ContactAdd_Unit", "", new boolean[0]);//地址（楼号）
        params.put("Gender", 0, new boolean[0]);//性别
        params.put("lat", 0, new boolean[0]);//纬度
        params.put("lng", 0, new boolean[0]);//经度
        params.put("IsDefault", 0, new boolean[0]);//是否默认
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("新增收货地址");
            }
        });
    }

    /**
     * Returns true when the typed address is unusable: an empty name, a phone that fails
     * isChinaPhoneLegal, an empty area or an empty street, checked in that order. Returns false
     * only when every check passes.
     */
    private boolean doIsEmpty() {
        if (StringUtils.isEmpty(mAddressLayout.getName())) {
            ToastUtils.toast("请输入收货人姓名！");
            return true;
        } else if (StringUtils.isChinaPhoneLegal(mAddressLayout.getTel())) {
            if (StringUtils.isEmpty(mAddressLayout.getArea())) {
                ToastUtils.toast("请选择地区！");
                return true;
            } else if (StringUtils.isEmpty(mAddressLayout.getAddress())) {
                ToastUtils.toast("请输入详细地址！");
                return true;
            }
            return false;
        }
        //电话不合法
        return true;
    }

    /**
     * True only when name, phone, area and street are all non-empty; this decides whether the save
     * prompt appears on leaving.
     */
    private boolean isAddAddress(){
        return StringUtils.isNotEmpty(mAddressLayout.getName()) &&
                StringUtils.isNotEmpty(mAddressLayout.getTel()) &&
                StringUtils.isNotEmpty(mAddressLayout.getArea()) &&
                StringUtils.isNotEmpty(mAddressLayout.getAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results 2 and 3 from OrderAllActivity are passed up to this activity's caller before it
        // finishes.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }

        if (requestCode == 1 && resultCode == 3) {
            setResult(3);
            finish();
        }

        //发票已取消
        if (requestCode == 998 && resultCode == 998) {
            mInvoiveName.setText("");
            mInvoiceItem = null;
            ZLLogger.debug("重置发票信息");
        }

        // Result 997 with data stores the returned invoice and shows its title.
        if (requestCode == 998 && resultCode == 997 && data != null) {
            //开发票逻辑
            mInvoiceItem = (InvoiceItem) data.getSerializableExtra("invoice");
            mInvoiveName.setText(mInvoiceItem.getInvoiceTitle());
        }

        //选择收货地址
        if (requestCode == 911 && resultCode == RESULT_OK) {
            if (data != null) {
                mAddressBean = (AddressBean) data.getSerializableExtra("address");
                mAddressLayout.setDefAddress(mAddressBean);
            } else {
                mAddressLayout.initDeliveryAddress();
            }
        }
    }

    @Override
    public void setAddressBean(AddressBean addressBean, boolean inDelivery) {
        mAddressBean = addressBean;
    }
}
