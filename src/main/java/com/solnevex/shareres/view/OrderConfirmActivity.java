/*
 * Confirms a shared-resource booking before it is sent to the server. initData reads the resource
 * from the launching intent, along with either a list of selected dates (day booking) or a list of
 * time-slot prices with a month descriptor (slot booking), and fills the form. A day booking then
 * asks the server to price a quantity. The reply arrives in the handler, which updates the amounts
 * and enables or disables the plus/minus buttons. Clicks change numCount and ask again, or open
 * the invoice and company pickers, whose results come back through onActivityResult. createOrder
 * checks the form, builds the request body through getParams_2 and its day or time helper, and
 * closes the screen with result code 2.
 */
package com.solnevex.shareres.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.bean.OrderItemDetail;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.library.widget.CustomExpandableListView;
import com.solnevex.shareres.R;
import com.solnevex.shareres.adapter.ExpandOrederDetailiAdapter;
import com.solnevex.shareres.bean.CountBean;
import com.solnevex.shareres.bean.CountBeanItem;
import com.solnevex.shareres.bean.MonthDescriptor;
import com.solnevex.shareres.bean.OfficePrice;
import com.solnevex.shareres.bean.ResourcesDetail;
import com.solnevex.shareres.fragment.ShowDetailFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:共享预约中订单确认
 */
public class OrderConfirmActivity extends BaseFragmentActivity {

    @BindView(com.solnevex.apex.R.id.tv_select)
    TextView mInvoiceName;
    @BindView(R.id.tv_type)
    TextView mTvCompany;
    @BindView(R.id.fast_comment)
    ImageView mIvMore;
    @BindView(com.solnevex.apex.R.id.et_content)
    EditText mEtReason;
    @BindView(com.solnevex.apex.R.id.action_rv)
    RelativeLayout mConfirmPlaceRel;
    @BindView(com.solnevex.apex.R.id.iv_del)
    ImageView mConfirmNumberReduce;
    @BindView(R.id.tag)
    ImageView mConfirmNumberAdd;
    @BindView(com.solnevex.apex.R.id.ll_type)
    TextView mOrderConsigneePhone;
    @BindView(com.solnevex.apex.R.id.edit_name)
    TextView mOrderConsignee;
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mConfirmPlace;
    @BindView(R.id.search_go_btn)
    TextView shareAddress;
    @BindView(R.id.submit_area)
    AutoSplitTextView shareResName;
    @BindView(com.solnevex.apex.R.id.tv_position)
    TextView mTvDate;
    @BindView(R.id.action_comment_rv)
    LinearLayout mLlDay;
    @BindView(com.solnevex.apex.R.id.ll_account_bind_email)
    TextView mTvAmountPayable;
    @BindView(com.solnevex.apex.R.id.real_name_more)
    TextView mOrderTotal;
    @BindView(R.id.select_photo)
    ImageView showOrderDetailImg;
    @BindView(R.id.iv_select)
    RadioGroup mRgPayment;
    @BindView(com.solnevex.apex.R.id.account_level)
    TextView mTvPrice;
    @BindView(R.id.comment_content)
    LinearLayout mLlDayFirst;
    @BindView(com.solnevex.apex.R.id.close)
    LinearLayout mLlTime;
    @BindView(com.solnevex.apex.R.id.rv)
    CustomExpandableListView mExpandLv;
    @BindView(com.solnevex.apex.R.id.edit_name_tip)
    TextView mConfirmNumber;
    @BindView(com.solnevex.apex.R.id.tv_org)
    TextView mTvMaxNum;

    /**
     * Dates chosen for a day booking, kept in the order received. Only the first and last entries
     * are sent, as the range, and an empty list blocks both the quantity query and the quantity
     * clicks.
     */
    private List<Date> mSelectedDates = new ArrayList<>();
    /**
     * Quantity to request from the server. The plus/minus clicks change it before the reply
     * arrives, and initDate resets it to 0.
     */
    private int numCount = 0;
    /**
     * Last quantity the server confirmed, kept so numCount can be put back when a count request
     * fails.
     */
    private int mShownCount = 0;
    /**
     * Raw selectedDates extra. When it is non-null the screen is a day booking, and both
     * createOrder and getParams_2 test it to choose between day and time items.
     */
    private Serializable mDayList;
    private DialogLoading mLoadDialog;
    private ResourcesDetail mResourcesDetail;
    /**
     * Label text showing the resource type and its maximum. initData sets it with a maximum of 0
     * and each count reply rebuilds it.
     */
    String mTvMaxNumStr = "";
    private ExpandOrederDetailiAdapter mAdapter;
    /**
     * True while the detail sheet is taken as hidden. showOrderDetail toggles it, and the sheet's
     * onClose callback sets it back to true.
     */
    private boolean show = true;
    /**
     * Amount breakdown from the latest count reply. The detail fragment is given this same list
     * instance, so it is cleared and refilled in place and never replaced.
     */
    private List<CountBeanItem> countBeanItemList = new ArrayList<>();
    private ShowDetailFragment showDetailFragment;

    /**
     * Slot mode only: the day the selected slots belong to. Its weekday number runs 0 to 6,
     * starting at Sunday.
     */
    private MonthDescriptor mMonthDescriptor;
    private List<OfficePrice> mSelectPrices;
    private InvoiceItem mInvoiceItem;
    /**
     * -1 until a payment radio button is picked. It becomes 0 for rb_public and 1 for any other
     * button, and createOrder refuses to submit while it is -1.
     */
    private int mPaymentMethod = -1;
    /**
     * Filled later by getCompanyInfo. While it is null, the order body carries no company fields.
     */
    private ParkCompanyInfo mCompanyInfo;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String info = (String) msg.obj;
            switch (msg.what) {
                case ZLConstants.GETITEMTOTALAMOUNT:
                    // Example: quantity 2 with max 5 shows "2" in black and enables both buttons.
                    // Quantity 0 greys out and disables minus. Quantity 5 with max 5 disables
                    // plus.
                    CountBean countBean = JSONObject.parseObject(info, CountBean.class);
                    countBeanItemList.clear();
                    if (countBean.getItems() != null) {
                        countBeanItemList.addAll(countBean.getItems());
                    }

                    mTvAmountPayable.setText(StringUtils.hold2Decimal(countBean.getAmount()) + "元");
                    mOrderTotal.setText(StringUtils.hold2Decimal(countBean.getAmount()) + "元");
                    int currentQuantity = countBean.getQuantity();
                    // Recorded so the default branch can restore numCount to the last quantity the
                    // server accepted.
                    mShownCount = currentQuantity;
                    mTvMaxNumStr =  "选择"+mResourcesDetail.getType_name() + "(最多可选" + countBean.getMax() + ")：";

                    mTvMaxNum.setText(mTvMaxNumStr);
                    mConfirmNumber.setText("" + currentQuantity);
                    if (currentQuantity == 0) {
                        mConfirmNumberReduce.setImageResource(R.mipmap.order_support_reduce_not);
                        mConfirmNumberReduce.setEnabled(false);
                        mConfirmNumber.setTextColor(getResources().getColor(R.color.light_grey_1));
                    } else {
                        mConfirmNumberReduce.setImageResource(R.drawable.reduce_select);
                        mConfirmNumberReduce.setEnabled(true);
                        mConfirmNumber.setTextColor(getResources().getColor(R.color.black));
                    }
                    // Uses >= so any quantity at or above the maximum disables plus.
                    if (countBean.getQuantity() >= countBean.getMax()) {
                        mConfirmNumberAdd.setImageResource(R.mipmap.order_support_plus_not);
                        mConfirmNumberAdd.setEnabled(false);
                    } else {
                        mConfirmNumberAdd.setImageResource(R.drawable.plus_select);
                        mConfirmNumberAdd.setEnabled(true);
                    }
                    break;
                // Shows the message text and locks both quantity buttons until a later successful
                // count reply enables them again.
                case 9999:
                    ToastUtils.toast(info);
                    mConfirmNumberAdd.setEnabled(false);
                    mConfirmNumberReduce.setEnabled(false);
                    break;
                // A failed count request (what -1 or the HTTP code) puts back the shown quantity.
                default:
                    numCount = mShownCount;
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_order_confirm);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("确认订单");
        mLoadDialog = new DialogLoading(this);
        Intent intent = getIntent();
        // The resource being booked, accepted only when the resourcesDetail extra really is a
        // ResourcesDetail.
        Serializable object = intent.getSerializableExtra("resourcesDetail");
        if (object instanceof ResourcesDetail) {
            mResourcesDetail = (ResourcesDetail) object;
        }
        User user = SharedUtils.getUser(this);
        shareResName.setText(mResourcesDetail.getResource_name());
        shareAddress.setText(mResourcesDetail.getAddress());
        if (user != null) {
            mOrderConsignee.setText(user.getNickname());
            mOrderConsigneePhone.setText(user.getUser_account());
        }
        // Placeholder label until the first count reply supplies the real maximum.
        mTvMaxNumStr = "选择"+mResourcesDetail.getType_name() + "(最多可选0)";
        showOrderDetailImg.setImageResource(R.mipmap.gray_back_bottom_uncheck);
        mTvMaxNum.setText(mTvMaxNumStr);
        // Both quantity buttons start disabled. Only a count reply in the handler enables them.
        mConfirmNumberAdd.setEnabled(false);
        mConfirmNumberReduce.setEnabled(false);

        // payment_type 0 shows mConfirmPlace, labelled as a reservation, and hides
        // mConfirmPlaceRel. Any other value does the reverse.
        if (mResourcesDetail.getPayment_type() == 0) {
            mConfirmPlace.setVisibility(View.VISIBLE);
            mConfirmPlace.setText("确认预约");
            mConfirmPlaceRel.setVisibility(View.GONE);
        } else {
            mConfirmPlaceRel.setVisibility(View.VISIBLE);
            mConfirmPlace.setVisibility(View.GONE);
        }

        checkCompany();
        // Day mode: the cast assumes a List<Date>. initDate also sends the first count request,
        // for quantity 0.
        mDayList = intent.getSerializableExtra("selectedDates");
        if (mDayList != null) {
            List<Date> list = (List<Date>) mDayList;
            initDate(list);
            mLlDayFirst.setVisibility(View.VISIBLE);
            mLlDay.setVisibility(View.VISIBLE);
        }
        // Slot mode: each selected price becomes one detail row inside a single group of the
        // expandable list.
        Serializable prices = intent.getSerializableExtra("selectPrices");
        if (prices != null) {
            mLlTime.setVisibility(View.VISIBLE);
            mSelectPrices = (List<OfficePrice>) prices;
            mMonthDescriptor = (MonthDescriptor) intent.getSerializableExtra("monthDescriptor");
            List<ShareOrderItem> listGroup = new ArrayList<>();
            ShareOrderItem shareOrderItem = new ShareOrderItem();
            listGroup.add(shareOrderItem);
            List<OrderItemDetail> list = new ArrayList<>();
            for (OfficePrice officePrice : mSelectPrices) {
                OrderItemDetail itemDetail = new OrderItemDetail();
                itemDetail.setItem_name(officePrice.getItem_name());
                itemDetail.setPrice(officePrice.getPrice());
                // Start and end are joined with no separator to form the row's time text.
                itemDetail.setOrder_time(officePrice.getStart()+officePrice.getEnd());
                // Built from the same descriptor for every slot, so all rows show one date as
                // year-month-day without zero padding. A known weekday name is then appended: dow
                // 3 adds " 星期三", and a value outside 0–6 adds nothing.
                String str = mMonthDescriptor.getYear() + "-" + mMonthDescriptor.getMonth()
                        + "-" + mMonthDescriptor.getDay();
                // 0 为星期天
                switch (mMonthDescriptor.getDow()) {
                    case 0:
                        str = str + " 星期天";
                        break;
                    case 1:
                        str = str + " 星期一";
                        break;
                    case 2:
                        str = str + " 星期二";
                        break;
                    case 3:
                        str = str + " 星期三";
                        break;
                    case 4:
                        str = str + " 星期四";
                        break;
                    case 5:
                        str = str + " 星期五";
                        break;
                    case 6:
                        str = str + " 星期六";
                        break;
                }
                itemDetail.setStart_date(str);
                list.add(itemDetail);
            }
            shareOrderItem.setOrder_details(list);
            mAdapter = new ExpandOrederDetailiAdapter(this, listGroup);
            mExpandLv.setAdapter(mAdapter);
        }
    }

    /**
     * When a park_company_id is stored, fetches the company details and hides mIvMore. When it is
     * empty, shows mIvMore and leaves mCompanyInfo as it was.
     */
    private void checkCompany() {
        String park_company_id = (String) SharedUtils.getWithParkUser(this, "park_company_id", "");
        if (StringUtils.isNotEmpty(park_company_id)) {
            getCompanyInfo(park_company_id);
            mIvMore.setVisibility(View.GONE);
        } else {
            mIvMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initWidget() {
        if (mResourcesDetail != null) {
            if (mResourcesDetail.getRent_mode() == 1) {
                mTvPrice.setText("¥" + StringUtils.hold2Decimal(mResourcesDetail.getStarting_price()) + "起");
            } else {
                mTvPrice.setText("¥" + StringUtils.hold2Decimal(mResourcesDetail.getStarting_price()) + "起");
            }
        }

        // Records the chosen payment method. createOrder reads it, and getParams_2 sends it as
        // payment_method.
        mRgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_public) { //对公支付
                    mPaymentMethod = 0;
                } else {
                    mPaymentMethod = 1;
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.confirm_place, R.id.confirm_place_order, R.id.show_order_detail_rel, R.id.call_iv,
            R.id.confirm_number_reduce, R.id.confirm_number_add, R.id.ll_order_invoice, R.id.ll_company})
    @Override
    public void limitClick(View v) {
        // Handles every view bound in the @OnClick list after calling the base class's limitClick.
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            // Back returns result code 2 with no data, the same result as a successful
            // reservation-only order.
            setResult(2, null);
            finish();
        } else if (id == R.id.confirm_place) {//预约
            createOrder(0);
        } else if (id == R.id.confirm_place_order) {//下单
            createOrder(1);
        } else if (id == R.id.show_order_detail_rel) {//展开切换金额明细
            showOrderDetail();
        } else if (id == R.id.call_iv) {
            // ACTION_DIAL opens the dialer with the resource's contact number filled in; it does
            // not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mResourcesDetail.getContact()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == R.id.confirm_number_reduce) {
            if (mSelectedDates.size() <= 0) {
                ToastUtils.toast("请选择日期");
            } else {
                // numCount changes before the server answers. The handler then shows the confirmed
                // quantity, or its default branch restores mShownCount on failure.
                numCount--;
                getItemTotalAmount();
            }
        } else if (id == R.id.confirm_number_add) {
            if (mSelectedDates.size() <= 0) {
                ToastUtils.toast("请选择日期");
            } else {
                numCount++;
                getItemTotalAmount();
            }
        } else if (id == R.id.ll_order_invoice) { //选择发票信息
            // Invoice picker with request code 998. onActivityResult treats result 998 as clearing
            // the invoice and result 997 as choosing one.
            ARouter.getInstance().build("/opening_invoice/home")
                    .withInt("type", 2)
                    .withSerializable("invoice", mInvoiceItem)
                    .navigation(this, 998);
        } else if (id == R.id.ll_company) {
            // LogisticsCenter.completion resolves the route to its destination class. The activity
            // is then started directly, so request code 66 comes back to this activity's
            // onActivityResult.
            Postcard mPostcard = ARouter.getInstance().build("/switch/company");
            LogisticsCenter.completion(mPostcard);
            Class<?> mDestination = mPostcard.getDestination();
            Intent switchIntent = new Intent(this, mDestination);
            startActivityForResult(switchIntent, 66);
        }
    }

    //展开切换金额明细
    private void showOrderDetail() {
        // The sheet is created once, on first use. Because it holds countBeanItemList itself,
        // later count replies change what it lists.
        if (showDetailFragment == null) {
            showDetailFragment = new ShowDetailFragment();
            showDetailFragment.setOrderTitle("明细");
            showDetailFragment.setCountBeanItemList(countBeanItemList);
            showDetailFragment.setPostPayCallBack(new ShowDetailFragment.PostPayCallBack() {
                @Override
                public void onClose() {
                    showOrderDetailImg.setImageResource(R.mipmap.gray_back_bottom_uncheck);
                    show = true;
                }

                @Override
                public void onPaySuccess() {

                }

                @Override
                public void onPayError() {

                }
            });
        }
        // When hidden, flips the arrow up and shows the sheet. Otherwise it only flips the arrow
        // and flag back, without touching the fragment.
        if (show) {
            showOrderDetailImg.setImageResource(R.mipmap.gray_back_top_uncheck);
            show = false;
            showDetailFragment.show(getSupportFragmentManager(), "showDetailFragment");
        } else {
            showOrderDetailImg.setImageResource(R.mipmap.gray_back_bottom_uncheck);
            show = true;
        }
    }

    /**
     * 初始化
     *
     * @param list
     */
    private void initDate(List<Date> list) {
        // Replaces the selection and resets the quantity to 0, so every new date list is priced
        // from zero.
        mSelectedDates.clear();
        numCount = 0;
        mSelectedDates.addAll(list);
        String time = "";
        // Example: one date shows as "M月d日(1天)". Three dates show the first and last joined by "到"
        // plus "(3天)". An empty list shows "(0天)" and sends no request.
        if (mSelectedDates.size() > 0) {
            if (mSelectedDates.size() == 1) {
                time = DateUtil.format(mSelectedDates.get(0), "M月d日");
            } else {
                String start = DateUtil.format(mSelectedDates.get(0), "M月d日");
                String end = DateUtil.format(mSelectedDates.get(mSelectedDates.size() - 1), "M月d日");
                time = start + "到" + end + "";
            }
            getItemTotalAmount();
        }
        mTvDate.setText(time + "(" + mSelectedDates.size() + "天)");
    }

    /**
     * 获取数量
     */
    private void getItemTotalAmount() {
        // Needs the resource and at least one date. The range is the first and last list entries,
        // and the reply reaches the handler under GETITEMTOTALAMOUNT.
        if (mResourcesDetail != null && mSelectedDates.size() >= 1) {
            String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetItemTotalAmount");
            HttpParams params = new HttpParams();
            params.put("park_id", mResourcesDetail.getPark_id());
            // Only the resource's first item is priced, and getDayItem orders the same item.
            params.put("item_id", mResourcesDetail.getResource_items().get(0).getItem_id());
            params.put("quantity", numCount);
            params.put("startDate", DateUtil.format(mSelectedDates.get(0), "yyyy-MM-dd"));
            params.put("endDate", DateUtil.format(mSelectedDates.get(mSelectedDates.size() - 1), "yyyy-MM-dd"));
            NetHelper.reqGet(OrderConfirmActivity.this, url, params, handler, ZLConstants.GETITEMTOTALAMOUNT);
        }
    }

    /**
     * 创建订单
     */
    public void createOrder(final int paymentType) {
        // Checks run in order: reason text, then payment method, then the mode's own data. Each
        // failure shows a toast and returns before the loading dialog appears.
        if (StringUtils.isEmpty(mEtReason.getText().toString())) {
            ToastUtils.toast("请输入申请事由");
            return;
        }
        if (mPaymentMethod == -1) {
            ToastUtils.toast("请选择付款方式");
            return;
        }
        // Day mode needs at least one date and a positive quantity. Slot mode returns silently,
        // without a toast, when the slot prices or the descriptor are missing.
        if (mDayList != null) {
            if (mSelectedDates.size() <= 0) {
                ToastUtils.toast("请选择日期");
                return;
            }
            if (numCount <= 0) {
                ToastUtils.toast("请选择数量！");
                return;
            }
        } else if (mSelectPrices == null || mMonthDescriptor == null) {
            return;
        }

        mLoadDialog.show();
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/CreateOrder");
        Map<String, Object> params = getParams_2();

        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean bean) {
                // paymentType 1 returns the launching intent with rentMode and the new order id
                // taken from repData. paymentType 0 returns result 2 with no data.
                if (paymentType == 1) {
                    Intent intent = getIntent();
                    intent.putExtra("rentMode", mResourcesDetail.getRent_mode());
                    intent.putExtra("orderId", bean.getRepData());
                    setResult(2, intent);
                    finish();
                    ToastUtils.toast("已生成订单！");
                } else {
                    setResult(2, null);
                    finish();
                    ToastUtils.toast("已生成订单，请联系商家！");
                }
                mLoadDialog.dismiss();
            }

            @Override
            public void onError(NetBean bean) {
                // A server error also closes the screen with result 2 and no data, after showing
                // the server message.
                ToastUtils.toast(bean.getRepMsg());
                setResult(2, null);
                finish();
                mLoadDialog.dismiss();
            }

            @Override
            public void onNetConned(NetBean bean) {
                // Only dismisses the loading dialog; the screen stays open.
                mLoadDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request-66 OK result carrying data replaces the dates from its dateList extra. Through
        // initDate this also resets the quantity and asks for a new price.
        if (requestCode == 66 && RESULT_OK == resultCode && data != null) {

            List<Date> list = (List<Date>) data.getSerializableExtra("dateList");
            initDate(list);
        }

        // Result 998 clears the chosen invoice. Result 997 with data stores the returned invoice
        // and shows its title.
        if (requestCode == 998) {
            if (resultCode == 998) {
                mInvoiceName.setText("");
                mInvoiceItem = null;
                ZLLogger.debug("重置发票信息");
            }
            if (resultCode == 997 && data != null) {
                mInvoiceItem = (InvoiceItem) data.getSerializableExtra("invoice");
                mInvoiceName.setText(mInvoiceItem.getInvoiceTitle());
            }
        }
        // Any OK request-66 result also re-reads the stored company id and reloads the company.
        if (66 == requestCode && resultCode == RESULT_OK) {
            checkCompany();
        }
    }

    private void getCompanyInfo(String park_company_id) {
        // Posts the company id to the gateway. On success it parses repData into mCompanyInfo and
        // shows the short name. No onError is overridden here.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getCompanyDetails");
        Map<String, Object> params = new HashMap<>();
        params.put("id", park_company_id);
        NetHelper.reqPostGateway(OrderConfirmActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean bean) {
                mCompanyInfo = JSONObject.parseObject(bean.getRepData(), ParkCompanyInfo.class);
                mTvCompany.setText(mCompanyInfo.getCompanyShortName());
            }
        });
    }

    /**
     * Builds the CreateOrder body: park and resource ids, the stored user's id, name and account,
     * the order items, reason, payment method, invoice fields and company fields. resource_id is
     * sent as a string.
     */
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        params.put("park_id", mResourcesDetail.getPark_id());
        params.put("resource_id", "" + mResourcesDetail.getResource_id());

        User user = SharedUtils.getUser(this);
        if (user != null) {
            params.put("created_userid", user.getUser_id());
            params.put("created_user_name", user.getNickname());
            params.put("contact", "" + user.getUser_account());
        }

        // Uses the same mDayList test as createOrder, so the items match the checks that just
        // passed.
        if (mDayList != null) {
            getDayItem(params);
        } else {
            getTimeItem(params);
        }
        params.put("apply_remark", mEtReason.getText().toString());
        params.put("payment_method", mPaymentMethod);
        //发票信息
        int invoice_type = 0;
        if (mInvoiceItem != null) {
            if (mInvoiceItem.getInvoiceType() == 1) {
                invoice_type = 2;
            } else if (mInvoiceItem.getInvoiceType() == 2) {
                invoice_type = 1;
            }
            params.put("invoice_name", mInvoiceItem.getInvoiceTitle());
            params.put("invoice_code", mInvoiceItem.getTfn());
            params.put("invoice_company_address", mInvoiceItem.getRegAddr());
            params.put("invoice_company_tel", mInvoiceItem.getOfficeTel());
            params.put("invoice_bank_name", mInvoiceItem.getBankName());
            params.put("invoice_bank_code", mInvoiceItem.getBankAccount());
        }
        params.put("invoice_type", invoice_type);
        //企业信息
        if (mCompanyInfo != null) {
            params.put("company_id", mCompanyInfo.getCompanyId());
            params.put("company_name", mCompanyInfo.getCompanyName());
        }
        return params;
    }

    /**
     * 时间
     *
     * @param params
     */
    private void getTimeItem(Map<String, Object> params) {

        // One item per selected slot, each with quantity "1". Start and end times are the
        // descriptor's date, a space, then the slot's start or end text.
        List<Map<String, String>> items = new ArrayList<>();
        for (int i = 0; i < mSelectPrices.size(); i++) {
            Map<String, String> item = new HashMap<>();
            item.put("quantity", "1");
            item.put("item_id", mSelectPrices.get(i).getItemid() + "");
            String date = DateUtil.format(mMonthDescriptor.getDate(), "yyyy-MM-dd");
            item.put("start_time", date +" "+ mSelectPrices.get(i).getStart());
            item.put("end_time", date +" "+ mSelectPrices.get(i).getEnd());
            items.add(item);
        }
        params.put("items", items);
    }

    /**
     * 天
     *
     * @param params
     */
    private void getDayItem(Map<String, Object> params) {
        // A single item covering the whole range, with numCount as its quantity and plain
        // yyyy-MM-dd dates without times.
        List<Map<String, String>> items = new ArrayList<>();
        Map<String, String> item = new HashMap<>();
        item.put("quantity", numCount + "");
        item.put("item_id", mResourcesDetail.getResource_items().get(0).getItem_id() + "");
        item.put("start_time", DateUtil.format(mSelectedDates.get(0), "yyyy-MM-dd"));
        item.put("end_time", DateUtil.format(mSelectedDates.get(mSelectedDates.size() - 1), "yyyy-MM-dd"));
        items.add(item);
        params.put("items", items);
    }

}
