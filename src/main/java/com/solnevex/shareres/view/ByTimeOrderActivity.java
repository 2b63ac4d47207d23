/*
 * Lets a user pick a day and one or more priced time cells for a shared resource, shows the
 * running total, and passes the choice on to an order confirmation screen. initData reads the
 * resource from the intent and builds four lists. initDate fills the date strip and requests that
 * day's prices. The price response rebuilds the shared lists that feed the item title row, the
 * time axis and the price grid. Tapping grid cells adds them to mSelectPrices and updates the
 * total, and the confirm buttons hand that selection to OrderConfirmActivity. A result code 2
 * coming back from that screen finishes this one as well.
 */
package com.solnevex.shareres.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.view.CalendarDayActivity;
import com.solnevex.library.widget.DividerGridItemDecoration;
import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.shareres.R;
import com.solnevex.shareres.adapter.ConferenceDateAdapter;
import com.solnevex.shareres.bean.MonthDescriptor;
import com.solnevex.shareres.bean.OfficeItem;
import com.solnevex.shareres.bean.OfficePrice;
import com.solnevex.shareres.bean.ResourcesDetail;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each list below is a field that its adapter holds, so the lists are cleared and refilled in
 * place and then the adapter is notified, rather than being replaced.
 */
public class ByTimeOrderActivity extends BaseFragmentActivity {

    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(R.id.pager)
    TextView mMore;


    /**
     * Horizontal strip of DAYCOUNT + 1 dates, backed by listDates and conferenceDateAdapter.
     */
    @BindView(com.solnevex.apex.R.id.is_mine)
    RecyclerView swipeDate;
    /**
     * Horizontal row of item names, one per column of the price grid, scrolled in step with
     * mRvContent.
     */
    @BindView(com.solnevex.apex.R.id.time)
    RecyclerView mRvTitle;
    /**
     * Vertical time axis, backed by mTimeList.
     */
    @BindView(com.solnevex.apex.R.id.ll_comment_zan)
    RecyclerView mRvTime;
    /**
     * Price grid, backed by mOfficePrices. Its layout manager is created only once a price
     * response gives a non-zero timeCount.
     */
    @BindView(com.solnevex.apex.R.id.accept_iv)
    RecyclerView mRvContent;

    @BindView(com.solnevex.apex.R.id.edit_name)
    TextView orderConsignee;
    @BindView(com.solnevex.apex.R.id.ll_type)
    TextView orderConsigneePhone;
    /**
     * Sum of the selected prices, reset to 0.00 whenever the prices are reloaded.
     */
    @BindView(com.solnevex.apex.R.id.real_name_more)
    TextView orderTotal;
    /**
     * Confirm area shown when payment_type is not 0; mConfirmPlace is shown instead when it is 0.
     */
    @BindView(com.solnevex.apex.R.id.action_rv)
    RelativeLayout mConfirmPlaceRel;
    /**
     * Receives the message from a successful price response, and only when that message is
     * non-empty.
     */
    @BindView(com.solnevex.apex.R.id.account_bind_email)
    TextView mTvTip;

    @BindView(R.id.content)
    TextView mConfirmPlace;

    private ConferenceDateAdapter conferenceDateAdapter;

    private CommonAdapter<OfficePrice> mCommonAdapter;
    private CommonAdapter<OfficePrice> mTimeAdapter;
    private CommonAdapter<OfficeItem> mTitleAdapter;

    /**
     * One MonthDescriptor per day in the strip. The last entry also serves as the calendar picker
     * button.
     */
    private List<MonthDescriptor> listDates = new ArrayList<>();
    private List<OfficeItem> mOfficeItems = new ArrayList<>();

    /**
     * Flattened price grid. Each run of timeCount entries is one item's column, padded with
     * disabled cells where needed.
     */
    private List<OfficePrice> mOfficePrices = new ArrayList<>();
    /**
     * Time axis entries: the longest item's prices plus its last price once more, so that the axis
     * can show the final end time.
     */
    private List<OfficePrice> mTimeList = new ArrayList<>();
    /**
     * Cells the user has ticked. Any successful or 1004 price reload clears it, along with the
     * other lists.
     */
    private List<OfficePrice> mSelectPrices = new ArrayList<>();

    private static final int DAYCOUNT = 7;
    private ResourcesDetail mResourcesDetail;
    private DialogLoading mLoadDialog;
    /**
     * Number of cells per column: the price count of the item with the most prices. It is used as
     * the span count of the grid.
     */
    private int timeCount;

    /**
     * isSportScroll and isRecyclerScroll are never both true. Each records which of the two
     * horizontal lists the user last touched, and only that list copies its scroll onto the other,
     * so the copied scroll is not sent back.
     */
    private boolean isSportScroll;
    private boolean isRecyclerScroll;
    /**
     * Index in listDates of the day whose prices are shown. Both the order request and the
     * confirmation screen use it.
     */
    private int datePosition = 0;
    private static final int REQUEST_CALENDAR = 1;

    /**
     * Held in a field so that the button listener created with it can dismiss it.
     */
    private ZLBaseDialog dialog;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_conference_order);
    }

    @Override
    protected void initData() {
        // When the extra is absent or of another type, mResourcesDetail stays null, and the price
        // request and order actions are skipped.
        Serializable serializable = getIntent().getSerializableExtra("resourcesDetail");
        if (serializable instanceof ResourcesDetail) {
            mResourcesDetail = (ResourcesDetail) serializable;
        }
        mLoadDialog = new DialogLoading(this);
        mTitle.setText("选择时间");
        mTitle.setTextColor(getResources().getColor(R.color.black));

        mMore.setVisibility(View.GONE);
        // initDateRv already issues the first price request through initDate. That happens before
        // initTitleRv, initTimeRv and initContentRv create the adapters its success handler
        // notifies.
        initDateRv();
        initTitleRv();
        initTimeRv();
        initContentRv();
        User user = SharedUtils.getUser(this);
        if (user != null) {
            orderConsignee.setText(user.getNickname());
            orderConsigneePhone.setText(user.getUser_account());
        }
        // A payment_type of 0 shows the plain confirm-booking button. Any other value shows the
        // confirm area instead, and both buttons lead to toOrderDetail.
        if (mResourcesDetail.getPayment_type() == 0) {
            mConfirmPlace.setVisibility(View.VISIBLE);
            mConfirmPlace.setText("确认预约");
            mConfirmPlaceRel.setVisibility(View.GONE);
        } else {
            mConfirmPlaceRel.setVisibility(View.VISIBLE);
            mConfirmPlace.setVisibility(View.GONE);
        }

    }

    // 预定日期的recycleView
    private void initDateRv() {
        ViewGroup.LayoutParams layoutParams = swipeDate.getLayoutParams();
        swipeDate.setLayoutParams(layoutParams);
        swipeDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        conferenceDateAdapter = new ConferenceDateAdapter(this, R.layout.conference_date_item, listDates);
        swipeDate.setAdapter(conferenceDateAdapter);
        // Starts the strip at the current day.
        initDate(new Date());
    }

    // 时间刻度的recycleView
    private void initTimeRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTime.setLayoutManager(manager);
        mTimeAdapter = new CommonAdapter<OfficePrice>(this, R.layout.time_item, mTimeList) {
            @Override
            protected void convert(ViewHolder holder, OfficePrice officePrice, int position) {
                // Because mTimeList ends with a repeated last price, this row shows that price's
                // end time, while every other row shows its start. For example, slots 9–10 and
                // 10–11 give three rows labelled 9, 10 and 11, so each row marks a boundary
                // between cells.
                if (position == mTimeList.size() - 1) {
                    holder.setText(R.id.text, officePrice.getEnd());
                } else {
                    holder.setText(R.id.text, officePrice.getStart());
                }
            }
        };
        mRvTime.setAdapter(mTimeAdapter);
        // The time axis does no nested scrolling of its own.
        mRvTime.setNestedScrollingEnabled(false);
    }

    // item名称的recycleView
    private void initTitleRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTitle.setLayoutManager(layoutManager);
        mTitleAdapter = new CommonAdapter<OfficeItem>(this, R.layout.title_item, mOfficeItems) {
            @Override
            protected void convert(ViewHolder holder, OfficeItem item, int position) {
                holder.setText(R.id.text, item.getItem_name());
            }
        };
        mRvTitle.setAdapter(mTitleAdapter);
    }

    // 选择价格的recycleView
    private void initContentRv() {

        // The adapter is attached later in getItemPrices, together with a layout manager whose
        // span count depends on the response.
        mRvContent.addItemDecoration(new DividerGridItemDecoration(this));
        mCommonAdapter = new CommonAdapter<OfficePrice>(this, R.layout.content_item, mOfficePrices) {
            @Override
            protected void convert(ViewHolder holder, OfficePrice officePrice, int position) {
                // Disabled cells are padding or unavailable slots. They show no text and a grey
                // background, and a click on them does nothing.
                if (officePrice.getEnabled() == 1) {
                    holder.setText(R.id.text, "¥" + StringUtils.holdDecimal(officePrice.getPrice()));
                    if (officePrice.isCheck()) {
                        holder.setBackgroundRes(R.id.text, R.color.blue);
                        holder.setTextColor(R.id.text, getResources().getColor(R.color.white));
                    } else {
                        holder.setBackgroundRes(R.id.text, R.color.white);
                        holder.setTextColor(R.id.text, getResources().getColor(R.color.black));
                    }
                } else {
                    holder.setText(R.id.text, "");
                    holder.setBackgroundRes(R.id.text, R.color.text_hint_gray);
                }
            }
        };
    }

    @Override
    protected void initWidget() {
        // 切换日期点击事件
        conferenceDateAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // datePosition is updated in changeDate, so it only moves once the date changes.
                // The last date entry acts as the calendar picker. A picked date is applied in
                // onActivityResult.
                if (position == listDates.size() - 1) {
                    Intent intent = new Intent(ByTimeOrderActivity.this, CalendarDayActivity.class);
                    intent.putExtra("mode", CalendarPickerView.SelectionMode.SINGLE);
                    startActivityForResult(intent, REQUEST_CALENDAR);
                } else if (mSelectPrices.size() > 0) {
                    final ZLBaseDialog dialog = new ZLBaseDialog(ByTimeOrderActivity.this).builderSelectTipDialog();
                    dialog.setTitle("已选择的场次会被清空哦~");
                    dialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            changeDate(position);
                        }
                    });
                    dialog.show();
                } else {
                    changeDate(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // title联动
        mRvTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A scroll state change here marks the title row as the list the user is driving.
                // mRvContent's own onScrolled then ignores the scrollBy it receives.
                isSportScroll = false;
                isRecyclerScroll = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll) {
                    // Only dx is copied, because both lists scroll horizontally and must stay
                    // aligned column for column.
                    mRvContent.scrollBy(dx, 0);
                }
            }
        });

        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the mirror case, with the grid as the driving list and the title row
                // following it.
                isSportScroll = true;
                isRecyclerScroll = false;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isSportScroll) {
                    mRvTitle.scrollBy(dx, 0);
                }
            }
        });

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // 选择价格点击事件
                OfficePrice officePrice = mOfficePrices.get(position);
                int enabled = officePrice.getEnabled();
                if (enabled == 1) {
                    // The cell's check flag and its presence in mSelectPrices are toggled
                    // together, so the two stay in step.
                    boolean check = officePrice.isCheck();
                    if (check) {
                        mSelectPrices.remove(officePrice);
                    } else {
                        mSelectPrices.add(officePrice);
                    }
                    officePrice.setCheck(!check);
                    // The total is summed again over every selected cell, not adjusted by the one
                    // cell that changed. For example, selecting 50.00 and 30.00 and then
                    // deselecting 50.00 shows 30.00. Each price string must parse as a double.
                    double count = 0;
                    for (int i = 0; i < mSelectPrices.size(); i++) {
                        OfficePrice office = mSelectPrices.get(i);
                        double price = Double.parseDouble(office.getPrice());

                        count += price;
                    }
                    orderTotal.setText(StringUtils.hold2Decimal(count) + "元");
                    mCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * The date highlight and datePosition move straight away, but the selection is only cleared
     * when the new price response arrives.
     */
    private void changeDate(int position) {
        datePosition = position;
        conferenceDateAdapter.setIndexSelect(position);
        conferenceDateAdapter.notifyDataSetChanged();
        MonthDescriptor monthDescriptor = listDates.get(position);
        Date date = monthDescriptor.getDate();
        getItemPrices(date);
    }


    @Override
    @OnClick({R.id.back, R.id.confirm_place, R.id.confirm_place_order})
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                // Result code 2 tells the caller that this screen closed without producing an
                // order.
                setResult(2, null);
                finish();
                break;
            case R.id.confirm_place:
                toOrderDetail();
                break;
            case R.id.confirm_place_order:
                toOrderDetail();
                break;
        }
    }

    /**
     * 跳转到订单确认界面
     */
    private void toOrderDetail() {
        // Shows a toast and stays on this screen when no cell is selected. When mResourcesDetail
        // is null, nothing happens at all.
        if (mSelectPrices.size() <= 0) {
            ToastUtils.toast("预约资源不能为空");
        } else if (mResourcesDetail != null) {
            Intent intent = new Intent(ByTimeOrderActivity.this, OrderConfirmActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("resourcesDetail", mResourcesDetail);
            // The live selection list is passed along with the date at datePosition, so the
            // confirmation screen gets the same day the prices were loaded for.
            bundle.putSerializable("selectPrices", (Serializable) mSelectPrices);
            bundle.putSerializable("monthDescriptor", listDates.get(datePosition));
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }


    /**
     * Rebuilds the date strip from the start date, resets the selection to its first entry and
     * loads that day's prices. Both the first load and the calendar result use it.
     */
    public void initDate(Date start) {
        listDates.clear();
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        // The loop runs DAYCOUNT + 1 times, so with 7 the strip holds eight days: start, then
        // start + 1 up to start + 7. The first pass does not advance the calendar.
        for (int i = 0; i <= DAYCOUNT; i++) {
            if (i != 0) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from 0, so the stored month runs from 1 to 12.
            int month = cal.get(Calendar.MONTH) + 1;
            int year = cal.get(Calendar.YEAR);
            int dow = cal.get(Calendar.DAY_OF_WEEK);

            int day1 = cal.get(Calendar.DAY_OF_MONTH);
            int day2 = cal.get(Calendar.DAY_OF_YEAR);


            int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dow - 1 passes 0 to 6.
            MonthDescriptor m = new MonthDescriptor(month, year, day, maxDay, dow - 1, cal.getTime());

            listDates.add(m);
        }
        conferenceDateAdapter.notifyDataSetChanged();
        swipeDate.scrollToPosition(0);
        conferenceDateAdapter.setIndexSelect(0);
        datePosition = 0;
        getItemPrices(start);
    }


    /**
     * Posts one order line per selected cell, each with a quantity of 1. Every line's start and
     * end times combine the day at datePosition with the slot's own start and end.
     */
    private void createOrder(final int paymentType) {
        User user = SharedUtils.getUser(this);
        if (mResourcesDetail != null && user != null) {
            if (mSelectPrices.size() <= 0) {
                ToastUtils.toast("预约资源不能为空");
            } else {
                String url = SolneVexConfig.getApiUrl("/api/SharedResources/CreateOrder");
                Map<String, Object> params = new HashMap<>();
                params.put("park_id", mResourcesDetail.getPark_id());
                params.put("resource_id", "" + mResourcesDetail.getResource_id());
                params.put("created_userid", user.getUser_id());
                params.put("created_user_name", user.getNickname());
                params.put("contact", "" + user.getUser_account());
                List<Map<String, String>> items = new ArrayList<>();
                // The bounds check keeps a stale datePosition from indexing past the date list. If
                // the check fails, the request is sent with an empty item list.
                if (listDates.size() > 0 && datePosition < listDates.size()) {
                    MonthDescriptor monthDescriptor = listDates.get(datePosition);
                    for (int i = 0; i < mSelectPrices.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("quantity", "1");
                        // Fetching the item id here depends on getItemPrices having copied it onto
                        // every price.
                        map.put("item_id", "" + mSelectPrices.get(i).getItemid());
                        String dateTiem = DateUtil.format(monthDescriptor.getDate(), "yyyy-MM-dd");
                        map.put("start_time", dateTiem + " " + mSelectPrices.get(i).getStart());
                        map.put("end_time", dateTiem + " " + mSelectPrices.get(i).getEnd());
                        items.add(map);
                    }
                }
                params.put("items", items);
                mLoadDialog.show();
                NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        Intent intent = getIntent();
                        // A paymentType of 1 returns the new order id and the rent mode to the
                        // caller on this activity's own intent. Any other value returns result 2
                        // with no data and asks the user to contact the seller.
                        if (paymentType == 1) {
                            ToastUtils.toast("已生成订单！");
                            intent.putExtra("rentMode",mResourcesDetail.getRent_mode());
                            intent.putExtra("orderId", result.getRepData());
                            setResult(2,intent);
                            finish();
                        } else {
                            setResult(2,null);
                            finish();
                            ToastUtils.toast("已生成订单，请联系商家！");
                        }
                        mLoadDialog.dismiss();
                    }

                    @Override
                    public void onError(NetBean error) {
                        ToastUtils.toast(error.getRepMsg());
                        // A failed order also closes the screen with result 2, after the server
                        // message has been shown.
                        setResult(2,null);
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

    /**
     * 获取资源价格
     */
    private void getItemPrices(Date date) {
        // Without a resource detail, no request is sent and the lists keep whatever they held
        // before.
        if (mResourcesDetail != null) {
            String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetItemPrices");
            HttpParams params = new HttpParams();
            params.put("park_id", mResourcesDetail.getPark_id());
            params.put("resource_id", mResourcesDetail.getResource_id());
            params.put("date", DateUtil.format(date, "yyyy-MM-dd"));
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    List<OfficeItem> officeItems = JSONObject.parseArray(result.getRepData(), OfficeItem.class);
                    // Every list, including the user's selection, is cleared before the new day's
                    // data is added, so cells from another day can never remain selected.
                    mOfficeItems.clear();
                    mTimeList.clear();
                    mOfficePrices.clear();
                    mSelectPrices.clear();
                    if (officeItems != null && officeItems.size() > 0) {
                        mOfficeItems.addAll(officeItems);
                        // The item with the most prices defines the time axis and the column
                        // height. The other items are fitted to it below.
                        int listMax = getListMax(mOfficeItems);
                        List<OfficePrice> maxPrices = mOfficeItems.get(listMax).getPrices();

                        mTimeList.addAll(maxPrices);
                        if (mTimeList.size() > 0) {
                            // The extra entry repeats the last price so that the time axis can
                            // print its end time. For example, 6 prices give 7 axis rows.
                            mTimeList.add(maxPrices.get(mTimeList.size() - 1));
                        }
                        timeCount = maxPrices.size();

                        for (int i = 0; i < mOfficeItems.size(); i++) {
                            List<OfficePrice> prices = mOfficeItems.get(i).getPrices();
                            for (OfficePrice price : prices) {
                                // Each price is given its item's name and id here, so a selected
                                // cell can later be turned into an order line without looking up
                                // its column.
                                price.setItem_name(mOfficeItems.get(i).getItem_name());
                                price.setItemid(mOfficeItems.get(i).getItem_id());
                            }
                            // Items as long as the longest one fill their column directly.
                            if (maxPrices.size() == prices.size()) {
                                mOfficePrices.addAll(prices);
                            } else {
                                if (prices.size() > 0) {
                                    // Shorter items are padded so every column is as tall as the
                                    // longest one. Each real price is followed by count - 1
                                    // disabled placeholders, and count is integer division. With 6
                                    // and 2 prices, count is 3, giving 2 + 4 = 6 cells. With 6 and
                                    // 4, count is 1, and the 2 missing cells are added at the end.
                                    int count = maxPrices.size() / prices.size();
                                    for (int j = 0; j < prices.size(); j++) {
                                        mOfficePrices.add(prices.get(j));
                                        OfficePrice officeprice = new OfficePrice();
                                        officeprice.setEnabled(0);

                                        for (int k = 1; k < count; k++) {
                                            mOfficePrices.add(officeprice);
                                        }
                                    }
                                    for (int k = prices.size() * count; k < maxPrices.size(); k++) {
                                        OfficePrice filler = new OfficePrice();
                                        filler.setEnabled(0);
                                        mOfficePrices.add(filler);
                                    }
                                }
                            }
                        }
                        // With a horizontal StaggeredGridLayoutManager the spans are rows, so
                        // timeCount consecutive entries of mOfficePrices fill one column. For
                        // example, 3 items and timeCount 6 give 18 cells in 3 columns of 6, lined
                        // up under the title row. The manager is rebuilt on every load because
                        // timeCount can change.
                        if (timeCount > 0) {
                            mRvContent.setLayoutManager(new StaggeredGridLayoutManager(timeCount, StaggeredGridLayoutManager.HORIZONTAL));
                            mRvContent.setAdapter(mCommonAdapter);
                        }
                        mTimeAdapter.notifyDataSetChanged();
                        mTitleAdapter.notifyDataSetChanged();
                        mCommonAdapter.notifyDataSetChanged();
                        orderTotal.setText("0.00元");
                        String messageStr = result.getRepMsg();
                        // The tip text is replaced only when the message is non-empty, so an empty
                        // message leaves the earlier tip in place.
                        if (!"".equals(messageStr) && messageStr != null) {
                            mTvTip.setText(messageStr);
                        }
                    } else {
                        // For an empty or unparseable item list, the cleared lists are shown as
                        // empty and the total is reset.
                        mTitleAdapter.notifyDataSetChanged();
                        mTimeAdapter.notifyDataSetChanged();
                        mCommonAdapter.notifyDataSetChanged();
                        orderTotal.setText("0.00元");
                    }
                }

                @Override
                public void onError(NetBean error) {
                    // Code 1004 clears the view like an empty day would, and shows the server
                    // message in a dialog. Any other error only shows a toast and leaves the
                    // previous day's data on screen.
                    if (error.getRepCode() == 1004) {
                        mOfficeItems.clear();
                        mTimeList.clear();
                        mOfficePrices.clear();
                        mSelectPrices.clear();
                        mTitleAdapter.notifyDataSetChanged();
                        mTimeAdapter.notifyDataSetChanged();
                        mCommonAdapter.notifyDataSetChanged();
                        orderTotal.setText("0.00元");
                        String message = "温馨提示\n\n" + error.getRepMsg();
                        dialog = new ZLBaseDialog(ByTimeOrderActivity.this).builderSelectTipDialog(message, "我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        String repMsg = error.getRepMsg();
                        ToastUtils.toast(repMsg);
                    }
                }
            });
        }
    }

    /**
     * Returns the index of the first item with the most prices, since a later item must have
     * strictly more to replace it. An empty list returns 0, so callers check for at least one item
     * first.
     */
    private int getListMax(List<OfficeItem> officeItems) {
        int count = 0;
        int position = 0;
        for (int i = 0; i < officeItems.size(); i++) {
            if (officeItems.get(i).getPrices().size() > count) {
                count = officeItems.get(i).getPrices().size();
                position = i;
            }
        }
        return position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 covers the order confirmation screen. REQUEST_CALENDAR has the same
        // value, so any result code 2 from either screen closes this one with result 1, and the
        // calendar's RESULT_OK loads the picked date.
        if (requestCode == 1 && 2 == resultCode) {
            setResult(1);
            finish();
        } else if (requestCode == REQUEST_CALENDAR && RESULT_OK == resultCode) {
            // The calendar returns its choice as a Serializable Date under "date", and that date
            // becomes the new start of the strip.
            initDate((Date) data.getSerializableExtra("date"));
        }
    }
}
