/*
 * Shows one page-by-page list of orders filtered by the status string taken from the fragment
 * arguments, loaded with a GET request that carries the company id kept in preferences.
 * Pull-to-refresh reloads page 1 and load-more asks for the next page. Both go through getDataAll,
 * whose callbacks update the shared list, currentPage and totalPager through onDataSuccess or
 * onDataError. Each row is drawn by ModelCommonAdapter and gets action buttons that depend on its
 * order status. Those buttons POST a new status for that order, and on success they call onRefresh
 * so the list reloads from page 1.
 */
package com.solnevex.seller.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.SellerUser;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.model.DictModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.bean.Deliverystaff;
import com.solnevex.seller.bean.MyParkOrderItem;
import com.solnevex.seller.bean.MyParkOrderList;
import com.solnevex.seller.view.SellerParkOrderDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the refresh listener and the load-more listener of swipeToLoadLayout. Paging state
 * lives in currentPage and totalPager, which the request callbacks and the swipe callbacks all
 * read and write.
 */
public class SellerMyOrderParkFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    /**
     * Its refresh and load-more callbacks are routed to this fragment in bindAdapter. Its
     * isRefreshing and isLoadingMore states tell onDataSuccess and onDataError which indicator to
     * stop.
     */
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private SellerUser mUser;
    /**
     * Order status filter read from the arguments in initBundle. It is sent unchanged as
     * Order_Status on every page request, whether from onLoadData, onRefresh or onLoadMore.
     */
    private String status;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * response arrives requests nothing and only updates the footer.
     */
    private int totalPager = 1;
    /**
     * One-based page sent with each request. It is reset to 1 by onLoadData and onRefresh, raised
     * by onLoadMore, and lowered again by onDataError when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * The same instance is handed to ModelCommonAdapter, so clearing or appending here shows up
     * after mEmptyWrapper is notified. The row click handler also indexes into it by position.
     */
    private List<MyParkOrderItem> list = new ArrayList<>();
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Wraps modelCommonAdapter and is the adapter actually set on the RecyclerView. Every
     * data-change notification in this class goes through it.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Reject-reason position picked in the dialog that toBeTreated opens. The field is shared by
     * all rows and is set back to 0 each time a reason list arrives.
     */
    private int index;
    /**
     * Passed as getDataAll's show argument. onLoadData sets it to false after its first call, so
     * only that first request gets true.
     */
    private boolean load=true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_my_order, null);
    }

    @Override
    protected void initData() {
        mUser = SellerSpHelper.getUserFromPreferences(mContext);
        // bindAdapter has to run first: initEmptyView wraps modelCommonAdapter and sets its click
        // listener, and that field is null until bindAdapter creates it.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        status = bundle.getString("status");
    }

    @Override
    public void onLoadData() {
        // Starts again from page 1, so onDataSuccess clears the list before adding the response
        // items.
        currentPage = 1;
        getDataAll(status,load);
        Integer.parseInt(status);
        // Redraws with the current list contents right away. The response arrives later and
        // triggers its own notify in onDataSuccess.
        mEmptyWrapper.notifyDataSetChanged();
        load=false;
    }

    private void bindAdapter() {
        // Sets a vertical list layout and registers this fragment for both swipe gestures. The row
        // adapter is created here but is attached to the view only through the wrapper in
        // initEmptyView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(getContext(), com.solnevex.seller.R.layout.seller_item_frm_my_order_park, list);
    }

    private void initEmptyView() {
        // The empty view starts INVISIBLE. onDataSuccess makes it visible when a page returns with
        // no items.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.INVISIBLE);
        TextView emptyTv = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        emptyTv.setText("您还没有相关的订单");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), SellerParkOrderDetailActivity.class);
                // The numeric order id is turned into a string extra named orderId for the detail
                // screen.
                intent.putExtra("orderId", "" + list.get(position).getOrderID());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Builds the page request from currentPage, the page size constant, the stored company id and
     * the given status. When no ParkEntRoleList is stored, nothing is sent and neither
     * onDataSuccess nor onDataError runs.
     */
    public void getDataAll(String status, boolean show) {
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(getActivity(), ParkEntRoleList.class.getSimpleName());
        if (parkEntRoleList != null) {
            String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetPage_Today_Shopping_Order");
            HttpParams params = new HttpParams();
            params.put("currentPage", "" + currentPage);
            params.put("pageSize", ZLConstants.PAGESIZE);
            params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
            params.put("Order_Status", status);
            NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // Parses the response's repData string into the paged list object. A null
                    // result is passed on, and onDataSuccess ignores it.
                    MyParkOrderList object = JSONObject.parseObject(result.getRepData(), MyParkOrderList.class);
                    onDataSuccess(object);
                    NetHelper.setMsgNoRead(getActivity());
                }
                @Override
                public void onError(NetBean error) {
                    // Both failure callbacks stop the indicators and roll back paging through
                    // onDataError before handing over to the base callback.
                    onDataError();
                    super.onError(error);
                }
                @Override
                public void onNetConned(NetBean error) {
                    onDataError();
                    super.onNetConned(error);
                }
            }, show);
        }

    }


    /**
     * Stores the server's page count, then replaces or extends the list. For example, with
     * pageCount 3, a page-1 response clears the list and fills it; a later load-more for page 2
     * appends its items to those.
     */
    public void onDataSuccess(MyParkOrderList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<MyParkOrderItem> items = mlist.getItems();
            // Only a first-page response clears the list, so load-more pages are added after the
            // rows already shown.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty page only shows the empty view; the list keeps whatever the earlier
                // steps left in it.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Stops whichever indicator started this request, so the same method serves both
            // refresh and load-more.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }



    /**
     * A failed load-more undoes the page step so the next attempt asks for the same page. For
     * example, if the request for page 2 fails, currentPage goes back to 1. A failed refresh
     * leaves currentPage at 1.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Asks for the next page only while pages remain. For example, with totalPager 3 and
     * currentPage 3, the footer is marked as ended and the spinner stops without a request. If
     * currentPage is above totalPager, the end mark is cleared instead.
     */
    @Override
    public void onLoadMore() {
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(status, false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page and clears the footer's end state so load-more can work
        // again after the reload.
        currentPage = 1;
        getDataAll(status, false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Binds one order row. Views are recycled, so every optional section, icon and listener is
     * reset before the row's own values are applied.
     */
    class ModelCommonAdapter extends CommonAdapter<MyParkOrderItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<MyParkOrderItem> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(ViewHolder holder, MyParkOrderItem item, final int position) {
            // Loads a 300-size thumbnail of the order photo into the round image view.
            String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 300);
            GlideUtils.loadImageRoundIcon(mContext, url, (ImageView) holder.getView(com.solnevex.seller.R.id.img));
            holder.setText(com.solnevex.seller.R.id.name, item.getUserName());
            // A sex value of 0 or 1 adds one of two honorific suffixes to the contact name; any
            // other value shows the name alone.
            if (item.getUserSex() == 0) {
                holder.setText(com.solnevex.seller.R.id.user_name, item.getContacts() + "(先生)");
            } else if (item.getUserSex() == 1) {
                holder.setText(com.solnevex.seller.R.id.user_name, item.getContacts() + "(女士)");
            } else {
                holder.setText(com.solnevex.seller.R.id.user_name, item.getContacts());
            }
            // Shows the customer's order count and the order's short number for today, prefixed
            // with '#'.
            holder.setText(com.solnevex.seller.R.id.remarks, "第" + item.getTimesToOrder() + "次下单");
            holder.setText(com.solnevex.seller.R.id.user_phone, item.getContactTel());
            holder.setText(com.solnevex.seller.R.id.address, item.getContactAdd());
            holder.setText(com.solnevex.seller.R.id.create_time, item.getCreateTime());
            holder.setText(com.solnevex.seller.R.id.num, "" + item.getGoodsNum());
            holder.setText(com.solnevex.seller.R.id.times_toorder, "#" + item.getTodayShortNo());
            ImageView numberImg = holder.getView(com.solnevex.seller.R.id.call_number_img);
            // The icon is made visible first because a recycled row may have hidden it. A call
            // count of 0 hides it, 1 to 3 pick the matching urge icon, and anything above 3 reuses
            // the third icon.
            numberImg.setVisibility(View.VISIBLE);
            if (item.getCallnumber() == 0) {
                numberImg.setVisibility(View.INVISIBLE);
            } else if (item.getCallnumber() == 1) {
                holder.setImageResource(com.solnevex.seller.R.id.call_number_img, com.solnevex.seller.R.mipmap.urge_one_click);
            } else if (item.getCallnumber() == 2) {
                holder.setImageResource(com.solnevex.seller.R.id.call_number_img, com.solnevex.seller.R.mipmap.urge_two_click);
            } else if (item.getCallnumber() == 3) {
                holder.setImageResource(com.solnevex.seller.R.id.call_number_img, com.solnevex.seller.R.mipmap.urge_three_click);
            } else {
                holder.setImageResource(com.solnevex.seller.R.id.call_number_img, com.solnevex.seller.R.mipmap.urge_three_click);
            }
            // Hides the courier, cancel and both payment sections before the payment and status
            // branches below show the ones this row needs.
            holder.getView(com.solnevex.seller.R.id.shopper_lin).setVisibility(View.GONE);
            holder.getView(com.solnevex.seller.R.id.cancel_time_lin).setVisibility(View.GONE);
            holder.getView(com.solnevex.seller.R.id.cancel_reason_lin).setVisibility(View.GONE);
            holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.GONE);
            holder.getView(com.solnevex.seller.R.id.pay_to_type).setVisibility(View.GONE);
            int paymentType = item.getPayment_Type();
            // Payment type 10 shows only the pay_to_type section with the amount payable. Every
            // other type goes through the payment-status check below.
            if (paymentType == 10) {
                holder.getView(com.solnevex.seller.R.id.pay_to_type).setVisibility(View.VISIBLE);
                holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.GONE);
                holder.setText(com.solnevex.seller.R.id.pay_to, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
            } else {
                // With payment status 1, only payment types 1 to 4 fill in a method label and
                // amount; any other type leaves pay_type hidden. Any other payment status shows a
                // generic amount label with the amount payable.
                if (item.getPayment_Status() == 1) {
                    String name = "";
                    if (paymentType == 1) {
                        name = "余额支付：";
                        holder.setText(com.solnevex.seller.R.id.pay_name, name);
                        holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    } else if (paymentType == 2) {
                        name = "支付宝支付：";
                        holder.setText(com.solnevex.seller.R.id.pay_name, name);
                        holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    } else if (paymentType == 3) {
                        name = "微信支付：";
                        holder.setText(com.solnevex.seller.R.id.pay_name, name);
                        holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    } else if (paymentType == 4) {
                        name = "银联支付：";
                        holder.setText(com.solnevex.seller.R.id.pay_name, name);
                        holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    }
                } else {
                    holder.setText(com.solnevex.seller.R.id.pay_name, "订单金额：");
                    holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                    holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                }
            }

            // Tapping the phone number hands the contact number to PermissionUtils.requestCall.
            holder.setOnClickListener(com.solnevex.seller.R.id.user_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userPhone = item.getContactTel();
                    PermissionUtils.requestCall(getActivity(), userPhone);
                }
            });
            int type = item.getOrder_Status();
            // Clears both button listeners so a recycled row cannot keep a handler tied to a
            // different order. The status branches then attach new ones where needed.
            holder.setOnClickListener(com.solnevex.seller.R.id.left_click, null);
            holder.setOnClickListener(com.solnevex.seller.R.id.right_click, null);
            switch (type) {
                case 2://待处理
                    toBeTreated(holder, item);
                    break;
                case 3:// 待发货
                    toPendingDelivery(holder, item);
                    break;
                case 4://配送中
                    // For an order in delivery, shows the courier and a single right button. That
                    // button POSTs status 5 for this order and refreshes the list on success.
                    holder.getView(com.solnevex.seller.R.id.shopper_lin).setVisibility(View.VISIBLE);
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.VISIBLE);
                    TextView leftClick = holder.getView(com.solnevex.seller.R.id.left_click);
                    TextView rightClick = holder.getView(com.solnevex.seller.R.id.right_click);
                    leftClick.setVisibility(View.GONE);
                    rightClick.setVisibility(View.VISIBLE);
                    rightClick.setText("已送达");
                    rightClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                            HttpParams params = new HttpParams();
                            params.put("Order_Status", "5");
                            params.put("OrderID", item.getOrderID() + "");
                            NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("该订单已送达");
                                    onRefresh();
                                }
                            }, true);
                        }
                    });
                    // The courier's name and phone are joined with a single space.
                    holder.setText(com.solnevex.seller.R.id.shopper, item.getDistribution_User_Name() + " " + item.getDistribution_User_Phone());
                    break;
                case 5://已送达
                    holder.getView(com.solnevex.seller.R.id.shopper_lin).setVisibility(View.VISIBLE);
                    // Delivered orders show the courier but hide the whole button bar.
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.GONE);
                    holder.setText(com.solnevex.seller.R.id.shopper, item.getDistribution_User_Name() + " " + item.getDistribution_User_Phone());
                    break;
                case 6://已取消
                    // Cancelled orders show the cancel time and cancel remark and hide the button
                    // bar.
                    holder.getView(com.solnevex.seller.R.id.cancel_time_lin).setVisibility(View.VISIBLE);
                    holder.getView(com.solnevex.seller.R.id.cancel_reason_lin).setVisibility(View.VISIBLE);
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.GONE);
                    holder.setText(com.solnevex.seller.R.id.cancel_time, item.getCancel_Time());
                    holder.setText(com.solnevex.seller.R.id.cancel_reason, item.getCancel_Remark());
                    break;
                // Other statuses get only the common fields set above.
                default:
                    break;
            }
        }
    }

    /**
     * Sets up the two buttons for an order in status 2. The left button fetches the reason list,
     * shows a picker, and POSTs status 6 with the picked reason. The right button POSTs status 3
     * straight away. Both refresh the list when the request succeeds.
     */
    public void toBeTreated(ViewHolder holder, final MyParkOrderItem item) {
        TextView leftClick = holder.getView(com.solnevex.seller.R.id.left_click);
        TextView rightClick = holder.getView(com.solnevex.seller.R.id.right_click);
        leftClick.setVisibility(View.VISIBLE);
        rightClick.setVisibility(View.VISIBLE);
        leftClick.setText("拒绝");
        rightClick.setText("接单");
        leftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason dictionary is fetched again on every tap, by the key shown, from
                // DictModel.
                new DictModel(getActivity()).reqGetPark("mall_cancel_order_cause", true, new DictModel.DictResult() {

                    @Override
                    public void onSuccess(List<Dict> mItems) {
                        // Resets the shared index to 0 to match the picker's starting selection
                        // set by setListItem below.
                        index = 0;
                        final List<String> listItem = new ArrayList<>();
                        for (Dict d : mItems) {
                            listItem.add(d.getValue_name());
                        }
                        // If the dictionary returns no entries, a toast is shown and no dialog
                        // opens.
                        if (listItem.size() <= 0) {
                            ToastUtils.toast("您还没有配置拒绝原因！");
                        } else {
                            final ZLDateDialog dialog = new ZLDateDialog(getActivity()).buildListDialog("");
                            dialog.setListItem(listItem, 0);
                            dialog.setLoopListener(new LoopListener() {
                                @Override
                                public void onItemSelect(int i) {
                                    // The wheel's callback is the only thing that changes index
                                    // after the reset, so confirming without scrolling sends the
                                    // first reason.
                                    index = i;
                                }
                            });
                                dialog.setConfirm("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closes the dialog before the request is sent, so a failed
                                    // POST leaves no dialog open.
                                    dialog.dismiss();
                                    String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                                    HttpParams params = new HttpParams();
                                    params.put("Order_Status", "6");
                                    // Sends the text of the chosen reason, not its position, as
                                    // Cancel_Remark.
                                    params.put("Cancel_Remark", listItem.get(index));
                                    params.put("OrderID", "" + item.getOrderID());
                                    NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("已拒绝该订单");
                                            // Reloads from page 1 so the rejected order shows its
                                            // new status or drops out of this filter.
                                            onRefresh();
                                        }
                                    }, true);
                                }
                            });
                            dialog.show();
                        }
                    }

                    // A failed dictionary request is ignored: no toast appears and no dialog
                    // opens.
                    @Override
                    public void onError(NetBean error) {

                    }
                });
            }
        });
        // Accepting needs no input; it posts status 3 for this order and reloads on success.
        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                HttpParams params = new HttpParams();
                params.put("Order_Status", "3");
                params.put("OrderID", "" + item.getOrderID());
                NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        onRefresh();
                        ToastUtils.toast("已接该订单");
                    }
                }, true);
            }
        });
    }

    /**
     * Sets up the single ship button for an order in status 3. A tap fetches the company's
     * delivery staff, shows them in a single-choice dialog, and on confirm POSTs status 4 with the
     * chosen staff member's user id.
     */
    public void toPendingDelivery(ViewHolder holder, final MyParkOrderItem item) {
        TextView leftClick = holder.getView(com.solnevex.seller.R.id.left_click);
        TextView rightClick = holder.getView(com.solnevex.seller.R.id.right_click);
        leftClick.setVisibility(View.GONE);
        rightClick.setVisibility(View.VISIBLE);
        rightClick.setText("发货");
        // Created once per binding and captured by the handlers below, so it lives as long as this
        // row's listener. Each tap refills it only when the response holds at least one staff
        // member; otherwise the earlier contents stay.
        final List<Deliverystaff> mDeliverystaffs = new ArrayList<>();
        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/Get_system_register_user_deliverystaff");
                HttpParams params = new HttpParams();
                // Uses the same stored company id as the page request to scope the staff list.
                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(getActivity(), ParkEntRoleList.class.getSimpleName());
                params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
                NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        List<Deliverystaff> deliverystaffs = JSONObject.parseArray(result.getRepData(), Deliverystaff.class);
                        if (deliverystaffs != null && deliverystaffs.size() > 0) {
                            mDeliverystaffs.clear();
                            mDeliverystaffs.addAll(deliverystaffs);
                        }
                        // A staff row shows the check mark when its open flag is set, and shows
                        // the in-delivery count only when that count is non-zero.
                        final CommonAdapter adapter = new CommonAdapter<Deliverystaff>(getActivity(), com.solnevex.seller.R.layout.dialog_shopper_item, mDeliverystaffs) {
                            @Override
                            protected void convert(ViewHolder holder, Deliverystaff item, final int position) {
                                String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(),300);
                                GlideUtils.loadImageRoundIcon(mContext,url, (ImageView) holder.getView(com.solnevex.seller.R.id.img));
                                if (item.isOpen()) {
                                    holder.getView(com.solnevex.seller.R.id.select_img).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(com.solnevex.seller.R.id.select_img).setVisibility(View.GONE);
                                }
                                holder.getView(com.solnevex.seller.R.id.text_lin).setVisibility(View.VISIBLE);
                                if (item.getDeliveringNum() == 0) {
                                    holder.getView(com.solnevex.seller.R.id.text_lin).setVisibility(View.GONE);
                                } else {
                                    holder.getView(com.solnevex.seller.R.id.text_lin).setVisibility(View.VISIBLE);
                                    holder.setText(com.solnevex.seller.R.id.text, item.getDeliveringNum() + "单派送中");
                                }
                                holder.setText(com.solnevex.seller.R.id.name, item.getUser_name());
                            }
                        };
                        // Keeps exactly one staff member selected: all open flags are cleared, the
                        // tapped one is set, and the list is redrawn.
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                for (Deliverystaff deliverystaff : mDeliverystaffs)
                                    deliverystaff.setOpen(false);
                                mDeliverystaffs.get(position).setOpen(true);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        final ZLBaseDialog dialog = new ZLBaseDialog(getActivity()).builderShopper(getActivity(), adapter);
                        dialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                                HttpParams params = new HttpParams();
                                params.put("Order_Status", "4");
                                params.put("OrderID", "" + item.getOrderID());
                                // Takes the first staff member whose open flag is set; the loop
                                // stops as soon as one is found.
                                Deliverystaff deliverystaff = null;
                                for (Deliverystaff d : mDeliverystaffs) {
                                    if (d.isOpen()) {
                                        deliverystaff = d;
                                    }
                                    if (deliverystaff != null) {
                                        break;
                                    }
                                }
                                // Without a selection no request is made and a toast asks the user
                                // to pick a courier. The dialog is already closed, so the user has
                                // to tap ship again.
                                if (deliverystaff != null) {
                                    params.put("Distribution_User_ID", deliverystaff.getUser_id() + "");
                                    NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            // A successful dispatch reloads page 1 so the row
                                            // moves to its in-delivery state.
                                            onRefresh();
                                            ToastUtils.toast("订单已发货");
                                        }
                                    }, true);
                                } else {
                                    ToastUtils.toast("请选择配送员");
                                }

                            }
                        });
                        dialog.show();
                    }
                }, true);

            }
        });
    }
}
