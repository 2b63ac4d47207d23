/*
 * Shows a paged list of one company's takeaway delivery orders, filtered by an order status code
 * taken from the fragment arguments, and lets the seller move each order to its next status.
 * initBundle stores the status, initData builds the row adapter and its empty-view wrapper, and
 * onLoadData, pull-to-refresh and load-more all call getDataAll, whose result onDataSuccess merges
 * into the shared list. Each row gets its action buttons from its Order_Status: accept or reject
 * (2 to 3 or 6), ship with a chosen courier (3 to 4), and confirm delivery (4 to 5). Every
 * successful status post calls onRefresh to reload page 1. For status "4" it also reads the
 * courier switch to set the empty text and offer turning delivery back on.
 */
package com.solnevex.seller.fragment;

import android.content.Context;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.MsgToBean;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerMyUndeliveredFrament extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page count from the last successful response. It starts at 1, so load-more stops after the
     * first page until a response reports more.
     */
    private int totalPager = 1;
    /**
     * 1-based page sent as currentPage. onLoadData and onRefresh reset it to 1, onLoadMore
     * advances it, and onDataError steps it back after a failed load-more.
     */
    private int currentPage = 1;
    /**
     * Backing list shared by the row adapter and the item click handler. Results for page 1
     * replace it; later pages append to it.
     */
    private List<MyParkOrderItem> list = new ArrayList<>();
    /**
     * Wraps modelCommonAdapter and is the adapter set on the RecyclerView, so refreshes must
     * notify this wrapper rather than the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * True only until the first onLoadData, so only the first fetch passes true as getDataAll's
     * show flag; refreshes and later visits pass false.
     */
    private boolean load = true;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Index of the reject reason picked in the dialog. It is shared by all rows and reset to 0
     * each time reasons load, matching the dialog's initial selection.
     */
    private int index;
    /**
     * Order_Status filter from the "status" argument. Later code compares it with "4" and "5".
     */
    private String status;
    private SellerUser mUser;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private TextView tvEmpty;
    private TextView emptyTitle;
    private TextView open;
    /**
     * Courier switch value read by reqOpenDelivery. The value 1 selects the normal empty text;
     * upOpenDelivery sends it back as is_enable.
     */
    private int mAllowstrangers = 1;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated without a parent, so no container layout params are applied to the root view.
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_my_distribution, null);
    }

    @Override
    protected void initData() {
        mUser = SellerSpHelper.getUserFromPreferences(mContext);
        // Order matters: bindAdapter creates modelCommonAdapter, which initEmptyView then wraps.
        // initEmptyView also reads status, so initBundle must already have run.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The "status" argument must be present: onLoadData, initEmptyView and the callbacks call
        // status.equals without a null check.
        status = bundle.getString("status");
    }

    @Override
    public void onLoadData() {
        // Always restarts from page 1, so a return visit replaces the list instead of appending to
        // it.
        currentPage = 1;
        getDataAll(status, load);
        // Only the status "4" tab checks the courier switch, because only that tab's empty text
        // depends on it.
        if (status.equals("4")) {
            reqOpenDelivery();
        }
        // Runs before the request returns, so it only redraws the current list; onDataSuccess
        // notifies again once the data arrives.
        mEmptyWrapper.notifyDataSetChanged();
        // Cleared after the first call so that later visits fetch without the show flag.
        load = false;
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter holds the same list instance, so changing list and notifying the wrapper
        // updates the rows without building a new adapter.
        modelCommonAdapter = new ModelCommonAdapter(getContext(), com.solnevex.seller.R.layout.seller_item_un_delivered, list);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Hidden until onDataSuccess receives a page with no items; EmptyWrapper only displays it
        // while the inner adapter has no rows.
        emptyView.setVisibility(View.INVISIBLE);
        tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        emptyTitle = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_title);
        open = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.open);
        // The open button stays hidden until reqOpenDelivery finds delivery switched off.
        open.setVisibility(View.GONE);
        // Status "5" lists delivered orders, so it gets its own empty text; every other status
        // gets the undelivered-orders text.
        if (status.equals("5")) {
            tvEmpty.setText("您还没有已送达的订单");
        } else {
            tvEmpty.setText("您没有未送达的配送订单");
        }
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        // The listener sits on the inner adapter, so position indexes list directly.
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the order detail route, passing the order id as a string extra.
                ARouter.getInstance().build("/seller_takeout_order/detail")
                        .withString("orderId", "" + list.get(position).getOrderID())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void getDataAll(String status, boolean show) {
        // Without a stored ParkEntRoleList, no request is sent, and neither onDataSuccess nor
        // onDataError runs for this call.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(getActivity(), ParkEntRoleList.class.getSimpleName());
        if (parkEntRoleList != null) {
            String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetShipperOrderList");
            HttpParams params = new HttpParams();
            // Paging parameters: the current 1-based page and the shared page size constant.
            params.put("currentPage", "" + currentPage, new boolean[0]);
            params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
            // A MsgToBean in the host activity's intent takes precedence, so an activity opened
            // from a message queries that message's company instead of the stored role's company.
            MsgToBean mMsgToBean = (MsgToBean) getActivity().getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
            if (mMsgToBean != null) {
                String mCompanyId = "" + mMsgToBean.getCompany_id();
                params.put("CompanyID", mCompanyId, new boolean[0]);
            } else {
                params.put("CompanyID", "" + parkEntRoleList.getCompany_id(), new boolean[0]);
            }

            // The server filters by this status, so each tab's list holds only orders in that
            // status.
            params.put("Order_Status", status, new boolean[0]);

            NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // repData holds the page as JSON; fastjson maps it onto MyParkOrderList, whose
                    // page count and items onDataSuccess reads.
                    MyParkOrderList object = JSONObject.parseObject(result.getRepData(), MyParkOrderList.class);
                    onDataSuccess(object);
                    NetHelper.setMsgNoRead(getActivity());
                }

                @Override
                public void onError(NetBean error) {
                    // Both failure callbacks stop the swipe indicators and roll back the page
                    // through onDataError before the default handling runs.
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
     * A null result changes nothing, including the swipe indicators. Example: a refresh returning
     * pageCount 3 with 10 items clears list, adds the 10 rows and sets totalPager to 3, so two
     * more load-more calls are allowed.
     */
    public void onDataSuccess(MyParkOrderList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();

            List<MyParkOrderItem> items = mlist.getItems();
            // Clearing only for page 1 lets a refresh replace stale rows while load-more pages
            // append.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty page 1 leaves list empty, so the wrapper shows this view. An empty
                // later page also sets it visible, but it stays off screen while earlier rows
                // remain.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are stopped because either gesture can trigger this response.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Example: at page 2, a load-more asks for page 3 and fails; currentPage drops back to 2, so
     * the next load-more retries page 3. A failed refresh leaves the page at 1.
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

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, page 3 is requested. At 3 of 3, the footer
        // is marked as at the end. If currentPage exceeds totalPager because a newer response
        // reported fewer pages, the end mark is cleared instead, and no request is sent.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(status, false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request runs in this branch, so the load-more indicator must be stopped here.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Also used after every status change, so the list reloads from page 1 and rows that left
        // this status drop out.
        currentPage = 1;
        getDataAll(status, false);
        // Clears the end mark set by onLoadMore, so load-more works again on the new data.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);

    }

    //1未处理
    public void toBeTreated(ViewHolder holder, MyParkOrderItem item) {
        // Shows both buttons for a new order. Reject loads the cancel-reason dictionary, lets the
        // user pick a reason and posts status 6 with it; accept posts status 3 at once. Listeners
        // are set on every bind because rows are recycled.
        final TextView leftClick = (TextView) holder.getView(com.solnevex.seller.R.id.left_click);
        final TextView rightClick = (TextView) holder.getView(com.solnevex.seller.R.id.right_click);
        leftClick.setVisibility(View.VISIBLE);
        rightClick.setVisibility(View.VISIBLE);
        leftClick.setText("拒绝");
        rightClick.setText("接单");
        leftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictModel dictModel = new DictModel(getActivity());
                dictModel.reqGetPark("mall_cancel_order_cause", true, new DictModel.DictResult() {
                    @Override
                    public void onSuccess(List<Dict> mItems) {
                        // Reset because index is a shared field that another row's dialog may have
                        // changed.
                        index = 0;
                        final List<String> listItem = new ArrayList<>();
                        for (Dict d : mItems) {
                            listItem.add(d.getValue_name());
                        }
                        // With no configured reasons, a toast is shown and no dialog opens, so the
                        // order cannot be rejected from here.
                        if (listItem.size() <= 0) {
                            ToastUtils.toast("您还没有配置拒绝原因！");
                        } else {
                            final ZLDateDialog dialog = new ZLDateDialog(getActivity()).buildListDialog("");
                            dialog.setListItem(listItem, 0);
                            dialog.setLoopListener(new LoopListener() {
                                @Override
                                public void onItemSelect(int i) {
                                    index = i;
                                }
                            });
                            dialog.setConfirm("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                                    HttpParams params = new HttpParams();
                                    params.put("Order_Status", "6", new boolean[0]);
                                    // Uses the last position reported by the picker, or 0 if the
                                    // user confirmed without scrolling.
                                    params.put("Cancel_Remark", listItem.get(index), new boolean[0]);
                                    params.put("OrderID", "" + item.getOrderID(), new boolean[0]);

                                    NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("已拒绝该订单");
                                            // Reloading page 1 removes the rejected order from
                                            // this tab's list.
                                            onRefresh();
                                        }
                                    }, true);

                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(NetBean error) {
                    }
                });

            }
        });
        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                HttpParams params = new HttpParams();
                // Status 3 is the state that toPendingDelivery handles next.
                params.put("Order_Status", "3", new boolean[0]);
                params.put("OrderID", "" + item.getOrderID(), new boolean[0]);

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

    //2. 待发货
    public void toPendingDelivery(ViewHolder holder, MyParkOrderItem item) {
        // Shows only the ship button. A tap loads the company's couriers into a single-choice
        // dialog, and confirming posts status 4 with the selected courier's user id.
        final TextView leftClick = (TextView) holder.getView(com.solnevex.seller.R.id.left_click);
        final TextView rightClick = (TextView) holder.getView(com.solnevex.seller.R.id.right_click);
        leftClick.setVisibility(View.GONE);
        rightClick.setVisibility(View.VISIBLE);
        rightClick.setText("发货");
        // Per-row courier list captured by the closures below; it is cleared and refilled on every
        // tap, so the dialog always shows fresh data.
        final List<Deliverystaff> mDeliverystaffs = new ArrayList<>();
        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/Get_system_register_user_deliverystaff");
                HttpParams params = new HttpParams();
                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(getActivity(), ParkEntRoleList.class.getSimpleName());
                // Uses the stored role's company id only; it does not read the intent's MsgToBean
                // as getDataAll does.
                params.put("CompanyID", "" + parkEntRoleList.getCompany_id(), new boolean[0]);
                NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // A null or empty parse leaves mDeliverystaffs empty, so the dialog opens
                        // with no couriers and confirming only shows the choose-a-courier toast.
                        final List<Deliverystaff> deliverystaffs = JSONObject.parseArray(result.getRepData(), Deliverystaff.class);
                        mDeliverystaffs.clear();
                        if (deliverystaffs != null && deliverystaffs.size() > 0) {
                            mDeliverystaffs.addAll(deliverystaffs);
                        }
                        final CommonAdapter adapter = new CommonAdapter<Deliverystaff>(getActivity(), com.solnevex.seller.R.layout.dialog_shopper_item, mDeliverystaffs) {
                            @Override
                            protected void convert(final ViewHolder holder, Deliverystaff item, int position) {
                                String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 300);
                                GlideUtils.loadImageRoundIcon(mContext, url, (ImageView) holder.getView(com.solnevex.seller.R.id.img));
                                // isOpen acts as the selection mark shown by select_img.
                                if (item.isOpen()) {
                                    holder.getView(com.solnevex.seller.R.id.select_img).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(com.solnevex.seller.R.id.select_img).setVisibility(View.GONE);
                                }
                                holder.getView(com.solnevex.seller.R.id.text_lin).setVisibility(View.VISIBLE);
                                // The in-progress count row is hidden for couriers with zero
                                // deliveries in progress. Otherwise it shows the count, for
                                // example "2" followed by the in-delivery suffix.
                                if (item.getDeliveringNum() == 0) {
                                    holder.getView(com.solnevex.seller.R.id.text_lin).setVisibility(View.GONE);
                                } else {
                                    holder.getView(com.solnevex.seller.R.id.text_lin).setVisibility(View.VISIBLE);
                                    holder.setText(com.solnevex.seller.R.id.text, item.getDeliveringNum() + "单派送中");
                                }
                                holder.setText(com.solnevex.seller.R.id.name, item.getUser_name());
                            }
                        };
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // Single selection: every mark is cleared before the tapped
                                // courier is marked, so at most one courier is open.
                                for (Deliverystaff deliverystaff : mDeliverystaffs) {
                                    deliverystaff.setOpen(false);
                                }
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
                                // The dialog closes before the selection is checked, so with no
                                // selection the user must tap ship again.
                                dialog.dismiss();
                                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                                HttpParams params = new HttpParams();
                                params.put("Order_Status", "4", new boolean[0]);
                                params.put("OrderID", "" + item.getOrderID(), new boolean[0]);
                                Deliverystaff deliverystaff = null;
                                // Takes the first courier marked open; the click handler keeps at
                                // most one marked.
                                for (Deliverystaff d : mDeliverystaffs) {
                                    if (d.isOpen()) {
                                        deliverystaff = d;
                                    }
                                    if (deliverystaff != null) {
                                        break;
                                    }
                                }
                                if (deliverystaff != null) {
                                    params.put("Distribution_User_ID", "" + deliverystaff.getUser_id(), new boolean[0]);
                                    NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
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

    class ModelCommonAdapter extends CommonAdapter<MyParkOrderItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<MyParkOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final MyParkOrderItem item, int position) {

            String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 300);
            GlideUtils.loadImageRoundIcon(getActivity(), url, (ImageView) holder.getView(com.solnevex.seller.R.id.img));
            holder.setText(com.solnevex.seller.R.id.name, item.getUserName());

            // The values 0 and 1 append a courtesy title to the contact name; any other value
            // shows the name alone.
            if (item.getUserSex() == 0) {
                holder.setText(com.solnevex.seller.R.id.user_name, item.getContacts() + "(先生)");
            } else if (item.getUserSex() == 1) {
                holder.setText(com.solnevex.seller.R.id.user_name, item.getContacts() + "(女士)");
            } else {
                holder.setText(com.solnevex.seller.R.id.user_name, item.getContacts());
            }
            holder.setText(com.solnevex.seller.R.id.remarks, "第" + item.getTimesToOrder() + "次下单");
            holder.setText(com.solnevex.seller.R.id.user_phone, item.getContactTel());
            holder.setText(com.solnevex.seller.R.id.address, item.getContactAdd());
            holder.setText(com.solnevex.seller.R.id.create_time, item.getCreateTime());

            // Both payment views are hidden first because rows are recycled; the branches below
            // show at most one of them.
            holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.GONE);
            holder.getView(com.solnevex.seller.R.id.pay_to_type).setVisibility(View.GONE);
            int paymentType = item.getPayment_Type();
            // Type 10 shows the amount payable in the pay_to views. Other types depend on
            // Payment_Status: if it is 1, types 1 to 4 show a method label with the amount, and
            // any other type leaves both views hidden; if it is not 1, a generic order-amount
            // label is shown.
            if (paymentType == 10) {
                holder.getView(com.solnevex.seller.R.id.pay_to_type).setVisibility(View.VISIBLE);
                holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.GONE);
                holder.setText(com.solnevex.seller.R.id.pay_to, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
            } else {
                if (item.getPayment_Status() == 1) {
                    String paymentTypeString;
                    if (paymentType == 1) {
                        paymentTypeString = "余额支付：";
                        holder.setText(com.solnevex.seller.R.id.pay_name, paymentTypeString);
                        holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    } else if (paymentType == 2) {
                        paymentTypeString = "支付宝支付：";
                        holder.setText(com.solnevex.seller.R.id.pay_name, paymentTypeString);
                        holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    } else if (paymentType == 3) {
                        paymentTypeString = "微信支付：";
                        holder.setText(com.solnevex.seller.R.id.pay_name, paymentTypeString);
                        holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    } else if (paymentType == 4) {
                        paymentTypeString = "银联支付：";
                        holder.setText(com.solnevex.seller.R.id.pay_name, paymentTypeString);
                        holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    }
                } else {
                    holder.setText(com.solnevex.seller.R.id.pay_name, "订单金额：");
                    holder.getView(com.solnevex.seller.R.id.pay_type).setVisibility(View.VISIBLE);
                    holder.setText(com.solnevex.seller.R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                }
            }
            holder.setText(com.solnevex.seller.R.id.num, "" + item.getGoodsNum());
            holder.setText(com.solnevex.seller.R.id.times_toorder, "#" + item.getTodayShortNo());

            final ImageView numberImg = (ImageView) holder.getView(com.solnevex.seller.R.id.call_number_img);
            // Reset to visible because a recycled row may have hidden it. Count 0 hides the icon
            // but keeps its space; 1, 2 and 3 pick matching icons, and any other value, including
            // negatives, uses the third icon.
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

            // Optional sections are hidden by default, and only the status 5 and 6 branches show
            // them again.
            holder.getView(com.solnevex.seller.R.id.shopper_lin).setVisibility(View.GONE);
            holder.getView(com.solnevex.seller.R.id.cancel_time_lin).setVisibility(View.GONE);
            holder.getView(com.solnevex.seller.R.id.cancel_reason_lin).setVisibility(View.GONE);

            // Tapping the phone number asks PermissionUtils to place a call to the contact number.
            holder.setOnClickListener(com.solnevex.seller.R.id.user_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userPhone = item.getContactTel();
                    PermissionUtils.requestCall(getActivity(), userPhone);
                }
            });

            int type = item.getOrder_Status();
            // Clears listeners left by a recycled row, so rows in statuses 5 and 6 never keep
            // another order's actions.
            holder.setOnClickListener(com.solnevex.seller.R.id.left_click, null);
            holder.setOnClickListener(com.solnevex.seller.R.id.right_click, null);
            // Statuses outside 2 to 6 get only the resets above.
            switch (type) {
                case 2:    //1未处理
                    toBeTreated(holder, item);
                    break;
                case 3://2. 待发货
                    toPendingDelivery(holder, item);
                    break;
                case 4:   //3. 待送达
                    holder.getView(com.solnevex.seller.R.id.shopper_lin).setVisibility(View.GONE);
                    // The button row is shown explicitly because statuses 5 and 6 hide it on
                    // recycled rows.
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.VISIBLE);
                    TextView leftClick = (TextView) holder.getView(com.solnevex.seller.R.id.left_click);
                    final TextView rightClick = (TextView) holder.getView(com.solnevex.seller.R.id.right_click);
                    leftClick.setVisibility(View.VISIBLE);
                    rightClick.setVisibility(View.VISIBLE);
                    leftClick.setText("联系客户");
                    leftClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userPhone = item.getContactTel();
                            PermissionUtils.requestCall(getActivity(), userPhone);
                        }
                    });
                    rightClick.setText("已送达");
                    rightClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Delivery is confirmed in a dialog first; only the dialog's confirm
                            // button posts status 5.
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                            zlDialog.setTitle("该订单是否确认已送达？");
                            zlDialog.show();
                            zlDialog.setConfirm("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                                    HttpParams params = new HttpParams();
                                    params.put("Order_Status", "5", new boolean[0]);
                                    params.put("OrderID", "" + item.getOrderID(), new boolean[0]);

                                    NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("该订单已送达");
                                            onRefresh();
                                        }
                                    }, true);

                                }
                            });
                        }
                    });
                    break;
                case 5://4. 已送达
                    // Delivered orders show Deal_Time in the shopper section and have no action
                    // buttons.
                    holder.getView(com.solnevex.seller.R.id.shopper_lin).setVisibility(View.VISIBLE);
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.GONE);
                    holder.setText(com.solnevex.seller.R.id.shopper, item.getDeal_Time());
                    break;
                case 6://5.已取消
                    // Cancelled orders show cancel time and reason and have no action buttons.
                    holder.getView(com.solnevex.seller.R.id.cancel_time_lin).setVisibility(View.VISIBLE);
                    holder.getView(com.solnevex.seller.R.id.cancel_reason_lin).setVisibility(View.VISIBLE);
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.GONE);
                    holder.setText(com.solnevex.seller.R.id.cancel_time, item.getCancel_Time());
                    holder.setText(com.solnevex.seller.R.id.cancel_reason, item.getCancel_Remark());
                    break;
            }
        }
    }

    private void reqOpenDelivery() {
        // The title stays hidden until upOpenDelivery succeeds and shows its success text.
        emptyTitle.setVisibility(View.GONE);
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetCourierStatus");
        HttpParams params = new HttpParams();
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData must be an integer string; Integer.parseInt throws on anything else.
                mAllowstrangers = Integer.parseInt(result.getRepData());
                // 1 keeps the normal empty text. Any other value shows the delivery-closed text
                // and the open button, which calls upOpenDelivery.
                if (mAllowstrangers == 1) {
                    tvEmpty.setText("您没有未送达的配送订单");
                } else {
                    tvEmpty.setText("配送已关闭无法接单！");
                    open.setVisibility(View.VISIBLE);
                    open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            upOpenDelivery();
                        }
                    });
                }
                if (status.equals("5")) {
                    tvEmpty.setText("您还没有已送达的订单");
                }
            }
        }, false);
    }

    private void upOpenDelivery() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/UpdateCourierStatus");
        HttpParams params = new HttpParams();
        // Example: a switch read as 0 is sent as is_enable "1". Any other value, such as 2, is
        // sent unchanged.
        if (mAllowstrangers == 0) {
            mAllowstrangers = 1;
        }
        params.put("is_enable", "" + mAllowstrangers, new boolean[0]);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the open button is hidden, the success title is shown, and the empty
                // text is set again by status.
                open.setVisibility(View.GONE);
                emptyTitle.setVisibility(View.VISIBLE);
                emptyTitle.setText("成功开启配送");
                tvEmpty.setText("配送已关闭无法接单！开启配送?");
                if (status.equals("5")) {
                    tvEmpty.setText("您还没有已送达的订单");
                } else {
                    tvEmpty.setText("您没有未送达的配送订单");
                }
            }
        }, false);
    }
}
