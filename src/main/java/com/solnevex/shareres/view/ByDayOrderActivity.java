/*
 * Runs the by-day booking screen for one shared resource passed in the launching intent, and
 * places its order. On start it fetches the unavailable days for a 90-day window from today; those
 * days are handed to a calendar screen in range mode. A chosen range resets the quantity and asks
 * the server for the price, maximum, tips and line items, which the handler shows. The plus and
 * minus buttons change the quantity and ask again. The confirm buttons build a one-item order;
 * every outcome, including back, closes the screen with result code 2.
 */
package com.solnevex.shareres.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseFragmentActivity;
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
import com.solnevex.library.view.CalendarDayActivity;
import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.shareres.R;
import com.solnevex.shareres.bean.CountBean;
import com.solnevex.shareres.bean.CountBeanItem;
import com.solnevex.shareres.bean.PlaceOrder;
import com.solnevex.shareres.bean.PlaceOrderItem;
import com.solnevex.shareres.bean.ResourcesDetail;
import com.solnevex.shareres.bean.TimeNotavailable;
import com.solnevex.shareres.fragment.ShowDetailFragment;
import com.solnevex.shareres.model.ShareResDetailModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能介绍：按天
 */
public class ByDayOrderActivity extends BaseFragmentActivity {
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.apex.R.id.edit_name)
    TextView mOrderConsignee;//姓名
    @BindView(com.solnevex.apex.R.id.ll_type)
    TextView mOrderConsigneePhone;//手机
    @BindView(com.solnevex.apex.R.id.account_bind_email)
    TextView mTvTip;//提示
    @BindView(com.solnevex.apex.R.id.account_level)
    TextView mTvPrice;//单价
    @BindView(com.solnevex.apex.R.id.ll_account_bind_email)
    TextView mTvAmountPayable;
    @BindView(com.solnevex.apex.R.id.real_name_more)
    TextView mOrderTotal;//实收
    @BindView(com.solnevex.apex.R.id.tv_position)
    TextView mTvDate;//天
    @BindView(com.solnevex.apex.R.id.tv_org)
    TextView mTvMaxNum;//最大数
    @BindView(com.solnevex.apex.R.id.iv_del)
    ImageView mConfirmNumberReduce;//减数
    @BindView(com.solnevex.apex.R.id.edit_name_tip)
    TextView mConfirmNumber;//数字选择
    @BindView(com.solnevex.apex.R.id.action_rv)
    RelativeLayout mConfirmPlaceRel;

    @BindView(R.id.tag)
    ImageView mConfirmNumberAdd;//加数

    @BindView(R.id.search_go_btn)
    TextView shareAddress;//地址
    @BindView(R.id.submit_area)
    AutoSplitTextView shareResName;//名字
    @BindView(R.id.content)
    TextView mConfirmPlace;//确认预约
    @BindView(R.id.select_photo)
    ImageView showOrderDetailImg;//选择详情

    /**
     * Shown when an order is submitted and dismissed in each of the three order callbacks.
     */
    private DialogLoading mLoadDialog;
    /**
     * Created on the first detail click and kept for later clicks, so its list and callback are
     * set only once.
     */
    private ShowDetailFragment showDetailFragment;
    private ResourcesDetail mResourcesDetail;


    /**
     * Days the server reports as unavailable, as Calendar objects, passed to the calendar screen
     * so they are not selectable.
     */
    private List<Calendar> unChekcCals = new ArrayList<>();
    /**
     * The range returned by the calendar screen; its first and last entries become startDate and
     * endDate in every request.
     */
    private List<Date> mSelectedDates = new ArrayList<>();

    /**
     * Quantity sent to the server; plus and minus change it before the reply comes back, and a
     * failed reply sets it back to mShownCount.
     */
    private int numCount = 0;//加减数量
    /**
     * Last quantity confirmed by the server, kept so that a failed plus or minus request can be
     * undone.
     */
    private int mShownCount = 0;
    String mTvMaxNumStr = "";
    /**
     * show明细 true 正常展示
     * false 点击  展示
     */
    private boolean show = true;

    /**
     * The same list object goes to the detail fragment, so the handler clears and refills it in
     * place rather than replacing it.
     */
    private List<CountBeanItem> countBeanItemList = new ArrayList<>();//传递过去的总计价格
    /**
     * Built without a Looper argument, so it binds to the thread that creates the activity, and
     * every network reply is handled there. msg.what names the request, and msg.obj carries the
     * response text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String repData = (String) msg.obj;
            switch (msg.what) {
                case ZLConstants.GETITEMNOTAVAILABLE:
                    // Each entry's date is parsed as yyyy-MM-dd and added to unChekcCals; a null
                    // or empty list adds nothing.
                    List<TimeNotavailable> timeNotavailables = JSONObject.parseArray(repData, TimeNotavailable.class);
                    if (timeNotavailables != null && timeNotavailables.size() > 0) {
                        for (int i = 0; i < timeNotavailables.size(); i++) {
                            Date pareDate = DateUtil.parse(timeNotavailables.get(i).getDate(), "yyyy-MM-dd");
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(pareDate);
                            unChekcCals.add(calendar);
                        }
                    }
                    break;
                case ZLConstants.GETITEMTOTALAMOUNT:  //计算数量
                    // The server's quantity, not numCount, is what gets displayed and stored in
                    // mShownCount.
                    CountBean countBean = JSONObject.parseObject(repData, CountBean.class);
                    countBeanItemList.clear();
                    if (countBean.getItems() != null)
                        countBeanItemList.addAll(countBean.getItems());
                    mTvAmountPayable.setText(StringUtils.hold2Decimal(countBean.getAmount()) + "元");
                    mOrderTotal.setText(StringUtils.hold2Decimal(countBean.getAmount()) + "元");
                    int quantity = countBean.getQuantity();
                    mShownCount = quantity;
                    mTvMaxNumStr = "选择" + mResourcesDetail.getType_name() + "(最多可选" + countBean.getMax() + ")：";
                    mTvMaxNum.setText(mTvMaxNumStr);
                    mConfirmNumber.setText("" + quantity);
                    mTvTip.setText(countBean.getTips());

                    // A quantity of 0 disables minus and greys the number, so the quantity can't
                    // be lowered below zero from the screen.
                    if (quantity == 0) {
                        mConfirmNumberReduce.setImageResource(R.mipmap.order_support_reduce_not);
                        mConfirmNumberReduce.setEnabled(false);
                        mConfirmNumber.setTextColor(getResources().getColor(R.color.light_grey_1));
                    } else {
                        mConfirmNumberReduce.setImageResource(R.drawable.reduce_select);
                        mConfirmNumberReduce.setEnabled(true);
                        mConfirmNumber.setTextColor(getResources().getColor(R.color.black));
                    }

                    // Plus is disabled once quantity reaches the server maximum; for example, max
                    // 3 with quantity 3 disables it, while quantity 2 keeps it enabled.
                    if (countBean.getQuantity() >= countBean.getMax()) {
                        mConfirmNumberAdd.setImageResource(R.mipmap.order_support_plus_not);
                        mConfirmNumberAdd.setEnabled(false);
                    } else {
                        mConfirmNumberAdd.setImageResource(R.drawable.plus_select);
                        mConfirmNumberAdd.setEnabled(true);
                    }

                    break;
                // A reply with what 9999 shows its text as a toast and disables both quantity
                // buttons until a later amount reply enables them again.
                case 9999:
                    ToastUtils.toast(repData);
                    mConfirmNumberAdd.setEnabled(false);
                    mConfirmNumberReduce.setEnabled(false);
                    break;
                // A failed request (what -1 or the HTTP code) puts back the shown quantity.
                default:
                    numCount = mShownCount;
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_office_order);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("确认订单");
        mLoadDialog = new DialogLoading(this);
        // The detail is read only if the extra really is a ResourcesDetail; the lines below use it
        // without a further check.
        Serializable serializable = getIntent().getSerializableExtra("resourcesDetail");
        if (serializable instanceof ResourcesDetail) {
            mResourcesDetail = (ResourcesDetail) serializable;
        }
        User user = SharedUtils.getUser(this);
        shareResName.setText(mResourcesDetail.getResource_name());
        shareAddress.setText(mResourcesDetail.getAddress());

        if (user != null) {
            mOrderConsignee.setText(user.getNickname());
            mOrderConsigneePhone.setText(user.getUser_account());
        }

        // Placeholder maximum until the first amount reply replaces it with the server's value.
        mTvMaxNumStr = "选择" + mResourcesDetail.getType_name() + "(最多可选0)";
        showOrderDetailImg.setImageResource(R.mipmap.gray_back_bottom_uncheck);
        mTvMaxNum.setText(mTvMaxNumStr);
        //禁用日历选择
        getItemNotavailable();

        // Quantity buttons stay disabled until an amount reply arrives, which first needs a date
        // range.
        mConfirmNumberAdd.setEnabled(false);
        mConfirmNumberReduce.setEnabled(false);

        // A payment type of 0 shows only the single 确认预约 button (order without paying here). Any
        // other value shows the layout whose button orders with immediate payment.
        if (mResourcesDetail.getPayment_type() == 0) {
            mConfirmPlace.setVisibility(View.VISIBLE);
            mConfirmPlace.setText("确认预约");//确认预约
            mConfirmPlaceRel.setVisibility(View.GONE);
        } else {
            mConfirmPlaceRel.setVisibility(View.VISIBLE);
            mConfirmPlace.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initWidget() {
        // The price is shown with two decimals, prefixed by ¥ and followed by 起.
        if (mResourcesDetail != null) {
            if (mResourcesDetail.getRent_mode() == 1)
                mTvPrice.setText("¥" + StringUtils.hold2Decimal(mResourcesDetail.getStarting_price()) + "起");
            else
                mTvPrice.setText("¥" + StringUtils.hold2Decimal(mResourcesDetail.getStarting_price()) + "起");
        }
    }

    @OnClick({com.solnevex.shareres.R.id.back, R.id.confirm_place, R.id.confirm_place_order, R.id.show_order_detail_rel, com.solnevex.shareres.R.id.ll_date,
            com.solnevex.shareres.R.id.call_iv, com.solnevex.shareres.R.id.confirm_number_reduce, R.id.confirm_number_add})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        // Back returns result code 2 with no data, the same code the order callbacks use.
        if (id == com.solnevex.shareres.R.id.back) {
            setResult(2, null);
            finish();
        } else if (id == R.id.confirm_place) {
            createOrder(0);
        } else if (id == R.id.confirm_place_order) {
            createOrder(1);
        } else if (id == R.id.show_order_detail_rel) {
            showOrderDetail();
        } else if (id == com.solnevex.shareres.R.id.ll_date) {//开始选择时间
            showDayDialog();
        } else if (id == com.solnevex.shareres.R.id.call_iv) {
            // Opens the dialer prefilled with the resource contact; it does not place the call.
            Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mResourcesDetail.getContact()));
            intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentPhone);
        } else if (id == com.solnevex.shareres.R.id.confirm_number_reduce) {//减数
            // Without a date range there is nothing to price, so the quantity is left unchanged.
            if (mSelectedDates.size() <= 0) {
                ToastUtils.toast("请选择日期");
            } else {
                // numCount changes at once, and the display follows only when the amount reply
                // arrives.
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
        }
    }

    /**
     * show订单详情明细--//点击事件
     */
    private void showOrderDetail() {
        // The callback is attached once, and onClose puts the arrow icon and the show flag back to
        // the closed state.
        if (showDetailFragment == null) {
            showDetailFragment = new ShowDetailFragment();
            showDetailFragment.setOrderTitle("明细");
            showDetailFragment.setCountBeanItemList(countBeanItemList);
            showDetailFragment.setPostPayCallBack(new ShowDetailFragment.PostPayCallBack() {
                @Override
                public void onPaySuccess() {

                }

                @Override
                public void onPayError() {

                }

                @Override
                public void onClose() {
                    showOrderDetailImg.setImageResource(R.mipmap.gray_back_bottom_uncheck);
                    show = true;
                }
            });
        }
        // show true means the next click opens the fragment and flips the arrow upward.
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
     * 跳转选择时间
     */
    private void showDayDialog() {
        // Request code 66 matches the check in onActivityResult. showTip and mode ask for range
        // selection, and unCheckCals carries the blocked days.
        Intent in = new Intent(this, CalendarDayActivity.class);
        in.putExtra("showTip", true);
        in.putExtra("mode", CalendarPickerView.SelectionMode.RANGE);
        in.putExtra("unCheckCals", (Serializable) unChekcCals);
        startActivityForResult(in, 66);

    }

    /***
     * 选中的时间
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the calendar request with data is handled; a cancel keeps
        // the previous range and quantity.
        if (requestCode == 66 && RESULT_OK == resultCode && data != null) {
            List<Date> dateList = (List<Date>) data.getSerializableExtra("dateList");
            mSelectedDates.clear();
            // A new range resets the quantity to 0, so the first amount request for it sends
            // quantity 0.
            numCount = 0;
            mSelectedDates.addAll(dateList);
            String date = "";
            // An empty list sends no amount request and leaves the label as "(0天)".
            if (mSelectedDates.size() > 0) {
                // One day gives a label like "3月3日(1天)"; three days from 3 to 5 March give
                // "3月3日到3月5日(3天)".
                if (mSelectedDates.size() == 1) {
                    date = DateUtil.format(mSelectedDates.get(0), "M月d日");
                } else {
                    String start = DateUtil.format(mSelectedDates.get(0), "M月d日");
                    String end = DateUtil.format(mSelectedDates.get((mSelectedDates.size()) - 1), "M月d日");
                    date = start + "到" + end;
                }
                getItemTotalAmount();
            }
            mTvDate.setText(date + "(" + mSelectedDates.size() + "天)");
        }
    }

    /**
     * 获取是否禁用
     **/
    private void getItemNotavailable() {
        // Asks for the blocked days of this park and resource from today to 90 days ahead, both as
        // yyyy-MM-dd. The reply is handled under GETITEMNOTAVAILABLE.
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetItemUnavailable");
        HttpParams params = new HttpParams();
        params.put("park_id", mResourcesDetail.getPark_id());
        params.put("resource_id", mResourcesDetail.getResource_id());

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance() starts at the current time, so adding 90 to DAY_OF_YEAR gives the
        // window's end and carries across year boundaries.
        calendar.add(Calendar.DAY_OF_YEAR, 90);
        params.put("startDate", DateUtil.format(date, "yyyy-MM-dd"));
        params.put("endDate", DateUtil.format(calendar.getTime(), "yyyy-MM-dd"));
        NetHelper.reqGet(ByDayOrderActivity.this, url, params, handler, ZLConstants.GETITEMNOTAVAILABLE);

    }

    private void getItemTotalAmount() {
        // The request is skipped without a resource or a selected range, so plus, minus and a new
        // range are the only triggers.
        if (mResourcesDetail != null && mSelectedDates.size() >= 1) {
            String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetItemTotalAmount");
            HttpParams params = new HttpParams();
            params.put("park_id", mResourcesDetail.getPark_id());
            // Only the first resource item is priced, and the same item is used when ordering.
            params.put("item_id", mResourcesDetail.getResource_items().get(0).getItem_id());
            params.put("quantity", numCount);
            params.put("startDate", DateUtil.format(mSelectedDates.get(0), "yyyy-MM-dd"));
            params.put("endDate", DateUtil.format(mSelectedDates.get(mSelectedDates.size() - 1), "yyyy-MM-dd"));
            NetHelper.reqGet(ByDayOrderActivity.this, url, params, handler, ZLConstants.GETITEMTOTALAMOUNT);
        }

    }

    /*下单*/
    public void createOrder(final int paymentType) {
        // A range is checked before quantity, so with neither chosen only the date toast appears.
        if (mSelectedDates.size() <= 0) {
            ToastUtils.toast("请选择日期");
        } else if (numCount <= 0) {
            ToastUtils.toast("请选择数量！");
        } else {
            // The order has a single item whose quantity, item id and range match the last amount
            // request. The user's id, nickname and account are added only when a stored user
            // exists.
            PlaceOrder placeOrder = new PlaceOrder();
            placeOrder.setPark_id(mResourcesDetail.getPark_id());


            User user = SharedUtils.getUser(this);
            if (user != null) {
                placeOrder.setCreated_userid(user.getUser_id());
                placeOrder.setCreated_user_name(user.getNickname());
                placeOrder.setContact(user.getUser_account());
            }
            placeOrder.setResource_id(mResourcesDetail.getResource_id());
            List<PlaceOrderItem> items = new ArrayList<>();
            PlaceOrderItem item = new PlaceOrderItem();
            item.setQuantity(numCount);
            item.setItem_id(mResourcesDetail.getResource_items().get(0).getItem_id());
            item.setStart_time(DateUtil.format(mSelectedDates.get(0), "yyyy-MM-dd"));
            item.setEnd_time(DateUtil.format(mSelectedDates.get(mSelectedDates.size() - 1), "yyyy-MM-dd"));
            items.add(item);
            placeOrder.setItems(items);

            mLoadDialog.show();
            ShareResDetailModel detailModel = new ShareResDetailModel();
            detailModel.createOrder(this, placeOrder, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // For immediate payment the activity's own launch intent is returned with
                    // rentMode and the new orderId from repData. The caller tells this apart from
                    // back, which returns null data.
                    if (paymentType == 1) {//现在支付
                        Intent intent = getIntent();
                        intent.putExtra("rentMode", mResourcesDetail.getRent_mode());
                        intent.putExtra("orderId", result.getRepData());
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
                public void onError(NetBean error) {
                    // A failed order shows the server message and still closes the screen with
                    // result code 2.
                    ToastUtils.toast(error.getRepMsg());

                    setResult(2, null);
                    finish();
                    mLoadDialog.dismiss();
                }


                @Override
                public void onNetConned(NetBean error) {
                    mLoadDialog.dismiss();
                }


            });
        }
    }


}
