/*
 * Shows one tab of the user's shared-resource orders as a paged, pull-to-refresh list, filtered by
 * the status number passed to newInstance, and lets each row pay, cancel or show an order QR code.
 * Data arrives from MyShareAllFrmPresenter through onSuccess and onError, fills the shared list,
 * and is drawn by MyToAllAdapter wrapped in an EmptyWrapper. Payment flows cross screens by
 * storing the chosen ShareOrderItem in shared preferences under the class's simple name; EventBus
 * payment events and QR image results are turned into Handler messages. The Handler also runs a
 * one-minute countdown that lowers each cancellable order's ready_foruse by 60 seconds.
 */
package com.solnevex.shareres.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.ShareOrderList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.shareres.model.ShareResDetailModel;
import com.solnevex.shareres.presenter.MyShareAllFrmPresenter;
import com.solnevex.shareres.view.ByDayOfflinePayActivity;
import com.solnevex.shareres.view.ByDayOnlinePayActivity;
import com.solnevex.shareres.view.ByDayOrderDetailActivity;
import com.solnevex.shareres.view.ByTimeOfflinePayActivity;
import com.solnevex.shareres.view.ByTimeOnlinePayActivity;
import com.solnevex.shareres.view.ByTimeOrderDetailActivity;
import com.solnevex.shareres.view.MyShareresActivity;
import com.solnevex.shareres.view.PaySuccessActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部
 */

public class MyShareAllFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * List view inside the SwipeToLoadLayout; it shows mEmptyWrapper, not the bare adapter.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Footer whose end state onLoadMore sets once the last page is reached and onRefresh clears.
     */
    @BindView(R.id.swipe_load_more_footer)
    public
    FooterView mSwipeLoadMoreFooter;
    /**
     * Page count reported by the last successful response; starts at 1 so the first onLoadMore
     * fetches nothing until data has come back.
     */
    private int totalPager = 1;
    /**
     * One-based page being requested; set back to 1 by refresh and first display, raised by
     * load-more and lowered again in onError when a load-more fails.
     */
    private int currentPage = 1;
    MyToAllAdapter myToAllAdapter;
    private EmptyWrapper mEmptyWrapper;

    /**
     * The same list instance is handed to MyToAllAdapter, so onSuccess only has to mutate it and
     * notify the wrapper.
     */
    private List<ShareOrderItem> list = new ArrayList<>();
    private View emptyView;
    /**
     * Order chosen in postPay; the 8080 payment-result case reads its rent mode to pick the detail
     * screen.
     */
    private ShareOrderItem orderItem;
    public PayDialogFragment payFrm;
    MyShareAllFrmPresenter myShareAllFrmPresenter;
    /**
     * QR content string returned by the order QR code request, passed to QRCodeUtil by
     * requestImage.
     */
    private String mQrCode;
    /**
     * Dialog showing the order QR code image; kept so refresh() can dismiss it.
     */
    private ZLBaseDialog mDialog;
    private MyShareresActivity myShareresActivity;
    /**
     * Read from the hosting MyShareresActivity in initData.
     */
    public int catelog;
    /**
     * Status filter from the "status" argument, or -1 when the argument is absent; sent to the
     * presenter with every page request.
     */
    private int mStatus;
    //是否执行过懒加载了
    private boolean firstVisible;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.shareres.R.layout.refresh_layout, null);
    }

    /**
     * Stores the tab position as the "status" argument that initBundle reads back into mStatus.
     */
    public static MyShareAllFragment newInstance( int position) {
        MyShareAllFragment f = new MyShareAllFragment();
        Bundle b = new Bundle();
        b.putInt("status", position);
        f.setArguments(b);
        return f;
    }

    /**
     * Registration is checked first so a repeated initData does not register twice; onDestroy
     * unregisters.
     */
    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        myShareAllFrmPresenter=new MyShareAllFrmPresenter(this);
        // bindAdapter must run before initEmptyView, because the EmptyWrapper wraps myToAllAdapter
        // and would otherwise wrap null.
        bindAdapter();
        initEmptyView();

        // The cast requires the host activity to be a MyShareresActivity.
        myShareresActivity = (MyShareresActivity) getActivity();
        catelog = myShareresActivity.getCatelog();

    }


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mStatus = bundle.getInt("status", -1);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        //如果是第一次执行懒加载，就刷新下数据

        firstVisible = true;
        currentPage = 1;
        getDataAll(true);

    }

    /**
     * Wraps the adapter so an empty list shows the no-content view, then installs the wrapper as
     * the RecyclerView adapter.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);

        emptyView = View.inflate(mContext, com.solnevex.shareres.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The empty view stays invisible before the first load so it does not flash; onSuccess
        // makes it visible when a page returns no items.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView tv_empty = (TextView) emptyView.findViewById(com.solnevex.shareres.R.id.empty_tv);
        tv_empty.setText(getResources().getString(com.solnevex.shareres.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Adds a 10dp bottom margin, a vertical list layout and the background colour, and routes
     * pull-down and pull-up gestures to onRefresh and onLoadMore.
     */
    @Override
    protected void initWidget(View parentView) {
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundColor(ContextCompat.getColor(mContext, com.solnevex.shareres.R.color.background));
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }

    /**
     * Builds the row adapter and the row click that opens the order's payment screen.
     */
    private void bindAdapter() {
        myToAllAdapter = new MyToAllAdapter(mContext, com.solnevex.shareres.R.layout.share_list_item, list);
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = null;
                ShareOrderItem shareOrderItem = list.get(position);
                // ui_type 3 marks the stored item as opened from a row, so onMoonEvent ignores
                // payment events until postPay sets it back to 0.
                shareOrderItem.ui_type = 3;
                int rentMode = shareOrderItem.getRent_mode();
                // Rent mode 1 opens the ByDay screens and any other value the ByTime ones;
                // payment_type 0 picks the offline screen and any other value the online one.
                if (rentMode == 1) {
                    if (shareOrderItem.getPayment_type() == 0) {
                        intent = new Intent(mContext, ByDayOfflinePayActivity.class);
                    } else {
                        intent = new Intent(mContext, ByDayOnlinePayActivity.class);
                    }
                } else {
                    if (shareOrderItem.getPayment_type() == 0) {
                        intent = new Intent(mContext, ByTimeOfflinePayActivity.class);
                    } else {
                        intent = new Intent(mContext, ByTimeOnlinePayActivity.class);
                    }
                }
                // Saved before launching so the opened screen and later payment events can read
                // the same item from shared preferences.
                SharedUtils.putObjectToSP(getActivity(), shareOrderItem, ShareOrderItem.class.getSimpleName());
                if (intent != null) {
                    intent.putExtra("orderId", shareOrderItem.getOrder_id());
                    intent.putExtra("rentMode", rentMode);
                    intent.putExtra("isOfficial", shareOrderItem.isIs_official());
                    intent.putExtra("fragment", 1);//标记由哪个fragment跳转进入的
                    // Request code 2 is the one onActivityResult handles.
                    startActivityForResult(intent, 2);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Reloads page 1 and closes any open QR code dialog.
     */
    public void refresh() {
        onRefresh();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Handles the right-hand action: status 0 starts payment, status 1 cancels the booking; other
     * statuses do nothing.
     */
    public void rightClick(ShareOrderItem orderItem) {
        switch (orderItem.getStatus()) {
            case 0:
                postPay(orderItem);
                break;
            case 1:
                cancelPayOrder(orderItem.getOrder_id());
                break;
            default:
                break;
        }
    }

    /**
     * Handles the left-hand action: status 0 cancels the unpaid order, status 1 fetches the order
     * QR code content and turns it into an image.
     */
    public void leftClick(ShareOrderItem orderItem) {
        switch (orderItem.getStatus()) {
            case 0:
                cancelPayOrder(orderItem.getOrder_id());
                break;
            case 1:
                //请求订单二维码内容并生成图片
                String orderId = orderItem.getOrder_id();
                // The request needs the current park id and order id; on success the returned data
                // becomes mQrCode and requestImage draws it.
                String park_id = SharedUtils.getParkId(getActivity());
                String url = SolneVexConfig.getApiUrl("/api/SharedResources/GenerateOrderQrcode");
                HttpParams params = new HttpParams();
                params.put("park_id", park_id, new boolean[0]);
                params.put("order_id", orderId, new boolean[0]);
                NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        mQrCode = result.getRepData();
                        requestImage();
                    }
                }, true);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread and dispatches payment starts, the countdown tick, timer stop,
     * payment results and the QR dialog by msg.what.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each payment case reads the order id from the item saved by postPay; when nothing is
            // stored, those cases do nothing.
            ShareOrderItem item = (ShareOrderItem) SharedUtils.getObjectFromSP(getActivity(), ShareOrderItem.class.getSimpleName());
            switch (msg.what) {
                // -11, -10 and -12 each start a different payment activity with the same module
                // name, order id and code; only the -10 case sets FLAG_ACTIVITY_NO_ANIMATION.
                case -11:
                    if (item != null) {
                        Intent intentAli = new Intent(getActivity(), SolneVexAliAppActivity.class);
                        intentAli.putExtra("module", "pay_shared_resource");
                        intentAli.putExtra("orderId", item.getOrder_id());
                        intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        startActivity(intentAli);
                    }
                    break;
                case -10:
                    if (item != null) {
                        Intent intentWeChat = new Intent(getActivity(), SolneVexWeChatAppActivity.class);
                        intentWeChat.putExtra("module", "pay_shared_resource");
                        intentWeChat.putExtra("orderId", item.getOrder_id());
                        intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intentWeChat);
                    }
                    break;
                case -12:
                    if (item != null) {
                        Intent intentAli = new Intent(getActivity(), SolneVexUnionAppActivity.class);
                        intentAli.putExtra("module", "pay_shared_resource");
                        intentAli.putExtra("orderId", item.getOrder_id());
                        intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        startActivity(intentAli);
                    }
                    break;
                // Countdown tick: drops any pending tick, lowers ready_foruse by 60 for each
                // cancellable order (for example 600 becomes 540), re-arms for another minute and
                // redraws the rows.
                case 0:
                    handler.removeMessages(0);
                    for (int i = 0; i < list.size(); i++) {
                        ShareOrderItem shareOrderItem=list.get(i);
                        if (shareOrderItem.isCancel_enabled()) {
                            shareOrderItem.setReady_foruse(shareOrderItem.getReady_foruse()-60);
                        }
                    }
                    startTime();
                    mEmptyWrapper.notifyDataSetChanged();
                    break;
                // Sent by stopTime; removing pending 0 messages ends the countdown loop.
                case 1:
                    ZLLogger.msg("MyShareAllFragment 直接移除，定时器停止");
                    handler.removeMessages(0);
                    break;
                // Payment result: when the code matches and the value is "-3", opens the order
                // detail chosen by orderItem's rent mode with the stored item's id and mode; any
                // non-null result then reloads the list.
                case 8080:
                    Intent intentOrder;
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        if (code == 986364) {
                            if ("-3".equals(value)) {
                                if (orderItem != null) {
                                    if (orderItem.getRent_mode() == 1) {
                                        intentOrder = new Intent(mContext, ByDayOrderDetailActivity.class);
                                    } else {
                                        intentOrder = new Intent(mContext, ByTimeOrderDetailActivity.class);
                                    }
                                    intentOrder.putExtra("orderId", item.getOrder_id());
                                    intentOrder.putExtra("rentMode", item.getRent_mode());
                                    intentOrder.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivityForResult(intentOrder, 2);
                                }
                            }
                        }
                        onRefresh();
                    }

                    break;
                // msg.obj must be a String image path; the dialog is stored in mDialog so
                // refresh() can close it.
                case 1688:
                    mDialog = new ZLBaseDialog(getActivity());
                    String path = (String) msg.obj;
                    mDialog.builderQRCodeDialog(path);
                    mDialog.show();
                    break;
            }
        }
    };

    /**
     * Asks for confirmation first; only the confirm button sends the cancel request for this park
     * and order.
     */
    public void cancelPayOrder(String order_id) {
        String parkId = SharedUtils.getParkId(mContext);
        final ZLBaseDialog delDialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
        delDialog.setTitle(getResources().getString(com.solnevex.shareres.R.string.is_colse_order));
        delDialog.setConfirm(getResources().getString(com.solnevex.shareres.R.string.comfirm), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               new ShareResDetailModel().caenPayOrder(mContext, parkId, order_id, new HttpCallback() {
                   @Override
                   public void onSuccess(NetBean result) {
                          ToastUtils.toast("取消成功");
                          onRefresh();
                          delDialog.dismiss();
                           }
                   @Override
                   public void onError(NetBean error) {
                       ToastUtils.toast(error.getRepMsg());
                       delDialog.dismiss();
                   }

                   @Override
                   public void onNetConned(NetBean error){
                    delDialog.dismiss();
                   }
               });
            }
        });
        delDialog.show();
    }

    /**
     * Schedules the next countdown tick one minute (60 * 1000 ms) from now.
     */
    public void startTime() {
        handler.sendEmptyMessageDelayed(0, 60 * 1000);
    }

    /**
     * Sends message 1 rather than removing messages directly, so the stop runs on the handler in
     * order after messages already queued.
     */
    public void stopTime() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Remembers the order, marks it ui_type 0 so onMoonEvent forwards payment events, saves it for
     * the handler's payment cases, then opens the shared payment dialog with its id and amount.
     */
    public void postPay(ShareOrderItem orderItem) {
        this.orderItem = orderItem;
        orderItem.ui_type = 0;
        SharedUtils.putObjectToSP(getActivity(), orderItem, ShareOrderItem.class.getSimpleName());
        payFrm = PayDialogFragment.getInstance(getFragmentManager());
        payFrm.setValue(orderItem.getOrder_id(), orderItem.getOrder_amount());
        payFrm.setModule("pay_shared_resource", 0);
        payFrm.showForm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZLLogger.msg("requestCode --> " + requestCode + " and resultCode --> " + resultCode);
        if (requestCode == 2 && resultCode == 3 && data != null) {
            String orderId = data.getStringExtra("orderId");
            // A missing rentMode extra defaults to 0, which selects the ByTime screens in the
            // result 4 branch.
            int rentMode = data.getIntExtra("rentMode", 0);
            Intent intentOrder;
            intentOrder = new Intent(mContext, PaySuccessActivity.class);
            intentOrder.putExtra("orderId", orderId);
            intentOrder.putExtra("rentMode", rentMode);
            startActivityForResult(intentOrder, 2);
        }
        if (requestCode == 2 && resultCode == 4) {
            Intent intentOrder;
            if (data != null) {
                String orderId = data.getStringExtra("orderId");
                int rentMode = data.getIntExtra("rentMode", 0);
                if (rentMode == 1) {
                    intentOrder = new Intent(mContext, ByDayOrderDetailActivity.class);
                } else {
                    intentOrder = new Intent(mContext, ByTimeOrderDetailActivity.class);
                }
                intentOrder.putExtra("orderId", orderId);
                intentOrder.putExtra("rentMode", rentMode);
                startActivityForResult(intentOrder, 2);
            }
            // Result 4 reloads the list even when no data came back.
            onRefresh();
        } else if (requestCode == 2 && resultCode == 5) {
            onRefresh();
        }
    }

    /**
     * Takes one page: page 1 replaces the list and later pages append, then stops whichever
     * spinner is running.
     */
    public void onSuccess(ShareOrderList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<ShareOrderItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            // An empty or missing page leaves the list as it was and shows the empty view; a null
            // response changes nothing, not even the spinners.
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wrapper is notified instead of the inner adapter because it is the adapter the
            // RecyclerView holds.
            mEmptyWrapper.notifyDataSetChanged();

            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

        }
    }

    /**
     * Stops the spinners; a failed load-more also steps currentPage back so the same page is
     * requested next time.
     */
    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * With currentPage 2 of totalPager 3 this fetches page 3; at 3 of 3 it marks the footer as
     * ended and stops the spinner without a request.
     */
    @Override
    public void onLoadMore() {
        if (currentPage < totalPager) {
            currentPage = currentPage + 1;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Pull-down refresh: restarts at page 1 and clears the footer's ended state so load-more works
     * again.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        //重置加载更多的结束状态
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getDataAll(boolean b) {
        myShareAllFrmPresenter.getDataAll( currentPage, mStatus,b);
    }


    /**
     * Turns a payment event into a handler message: hander 8080 wins, otherwise pay type -10, -11
     * or -12 with code 986364 picks the matching case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        Message message = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        }
        ShareOrderItem item = (ShareOrderItem) SharedUtils.getObjectFromSP(getActivity(), ShareOrderItem.class.getSimpleName());
        // Only forwarded while the stored item came from postPay (ui_type 0), so payments started
        // elsewhere do not act here.
        if (item != null && item.ui_type == 0) {
            message.obj = e;
            handler.sendMessage(message);
        }
    }

    /**
     * Binds one order row; since holders are reused, the bottom bar and both buttons are hidden
     * first and each status turns on only what it needs.
     */
    private class MyToAllAdapter extends CommonAdapter<ShareOrderItem> {
        private MyToAllAdapter(Context context, int layoutId, List<ShareOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ShareOrderItem shareOrderItem, int position) {
            holder.setText(com.solnevex.shareres.R.id.item_title, shareOrderItem.getResource_name());
            List<String> items = shareOrderItem.getItems();
            // Content and time come from the first two entries of items; with fewer than two
            // entries both views are left as they are.
            if (items != null && items.size() >= 2) {
                holder.setText(com.solnevex.shareres.R.id.item_content, items.get(0));
                holder.setText(com.solnevex.shareres.R.id.item_time, items.get(1));
            }
            holder.setText(com.solnevex.shareres.R.id.item_price, "¥" + StringUtils.hold2Decimal(shareOrderItem.getOrder_amount()));
            ImageView img = (ImageView) holder.getView(com.solnevex.shareres.R.id.item_iv);
            String url = SolneVexConfig.getZLThumbUrl(shareOrderItem.getResource_image(), 300);

            GlideUtils.loadImageViewGray(mContext, url, img);
            holder.setVisible(com.solnevex.shareres.R.id.ll_bom, false);
            holder.setVisible(com.solnevex.shareres.R.id.item_show_logistics, false);
            holder.setVisible(com.solnevex.shareres.R.id.item_payment, false);
            holder.setTextColor(com.solnevex.shareres.R.id.item_payment, getResources().getColor(com.solnevex.shareres.R.color.new_dark_orange));
            final TextView logistics = (TextView) holder.getView(com.solnevex.shareres.R.id.item_show_logistics);
            final TextView itemPayment = (TextView) holder.getView(com.solnevex.shareres.R.id.item_payment);
            logistics.setCompoundDrawables(null, null, null, null);
            // Both listeners capture this row's order and pass it to rightClick or leftClick,
            // which act on its status.
            final View.OnClickListener rightClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClick(shareOrderItem);
                }
            };
            final View.OnClickListener leftClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftClick(shareOrderItem);
                }
            };
            switch (shareOrderItem.getStatus()) {
                case 0:
                    holder.setVisible(com.solnevex.shareres.R.id.item_show_logistics, false);
                    // Unpaid offline orders show only a state label; unpaid online orders show pay
                    // (right action) and cancel (left action) buttons.
                    if (shareOrderItem.getPayment_type() == 0) {
                        holder.setText(com.solnevex.shareres.R.id.item_state, "待联系商家");
                        holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, null);
                    } else {
                        holder.setVisible(com.solnevex.shareres.R.id.item_payment, true);
                        holder.setVisible(com.solnevex.shareres.R.id.item_show_logistics, true);
                        holder.setVisible(com.solnevex.shareres.R.id.ll_bom, true);
                        holder.setText(com.solnevex.shareres.R.id.item_payment, "付款");
                        holder.setText(com.solnevex.shareres.R.id.item_state, "待付款");
                        holder.setText(com.solnevex.shareres.R.id.item_show_logistics, "取消订单");
                        holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, rightClick);
                        holder.setOnClickListener(com.solnevex.shareres.R.id.item_show_logistics, leftClick);
                    }

                    break;
                case 1:
                    holder.setText(com.solnevex.shareres.R.id.item_state, "待使用");
                    holder.setVisible(com.solnevex.shareres.R.id.item_payment, true);
                    holder.setVisible(com.solnevex.shareres.R.id.item_show_logistics, true);
                    holder.setVisible(com.solnevex.shareres.R.id.ll_bom, true);
                    // For status 1 the QR code button is hidden for official orders and opens the
                    // QR code through leftClick for the rest.
                    if (shareOrderItem.isIs_official()) {
                        Drawable nav_up = getResources().getDrawable(com.solnevex.shareres.R.mipmap.order_code_click);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        itemPayment.setText("出示订单码 ");
                        itemPayment.setCompoundDrawables(null, null, nav_up, null);
                        holder.setVisible(com.solnevex.shareres.R.id.item_payment, false);
                        holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, null);
                    } else {
                        Drawable nav_up = getResources().getDrawable(com.solnevex.shareres.R.mipmap.order_code_click);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        itemPayment.setText("出示订单码 ");
                        itemPayment.setCompoundDrawables(null, null, nav_up, null);
                        holder.setVisible(com.solnevex.shareres.R.id.item_payment, true);
                        holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, leftClick);
                    }
                    // A cancellable order shows a cancel button with the remaining ready_foruse
                    // time, formatted by DateUtil, which the one-minute tick lowers; rightClick on
                    // status 1 cancels the booking.
                    if (shareOrderItem.isCancel_enabled()) {
                        long diff = shareOrderItem.getReady_foruse();
                        holder.setVisible(com.solnevex.shareres.R.id.item_show_logistics, true);
                        holder.setOnClickListener(com.solnevex.shareres.R.id.item_show_logistics, rightClick);
                        holder.setText(com.solnevex.shareres.R.id.item_show_logistics, "取消预约(" + DateUtil.formatSeconds(diff) + ")");
                    } else {
                        // The background changes here and the previous click listener on this
                        // view is cleared.
                        holder.setBackgroundRes(com.solnevex.shareres.R.id.item_show_logistics, com.solnevex.shareres.R.drawable.light_gray_big_shape);
                        holder.setOnClickListener(com.solnevex.shareres.R.id.item_show_logistics, null);
                        holder.setText(com.solnevex.shareres.R.id.item_show_logistics, "不可取消");
                    }

                    break;
                // States 2 to 9 only set the label; the bottom bar stays hidden as set at the top
                // of convert.
                case 2:
                    holder.setText(com.solnevex.shareres.R.id.item_state, "已使用");
                    holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, null);
                    break;
                case 3:
                    holder.setText(com.solnevex.shareres.R.id.item_state, "退款申请中");
                    holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, null);
                    break;
                case 4:
                    holder.setText(com.solnevex.shareres.R.id.item_state, "退款中");
                    holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, null);
                    break;
                case 5:
                    holder.setText(com.solnevex.shareres.R.id.item_state, "已退款");
                    holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, null);
                    break;
                case 6:
                    holder.setText(com.solnevex.shareres.R.id.item_state, "退款失败");
                    holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, null);
                    break;
                case 7:
                    holder.setText(com.solnevex.shareres.R.id.item_state, "已过期");
                    holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, null);
                    break;
                case 8:
                    holder.setText(com.solnevex.shareres.R.id.item_state, "已取消");
                    holder.setVisible(com.solnevex.shareres.R.id.ll_bom, false);
                    break;
                case 9:
                    holder.setText(com.solnevex.shareres.R.id.item_state, "已取消");
                    holder.setOnClickListener(com.solnevex.shareres.R.id.item_payment, null);
                    break;
                default:
                    holder.setVisible(com.solnevex.shareres.R.id.ll_bom, false);
                    break;
            }
        }
    }

    /**
     * Hands the handler to QRCodeUtil together with the QR content and a colour value.
     */
    private void requestImage() {
        QRCodeUtil.getQRCodeImg(getActivity(), mQrCode, -14327583, handler);
    }

    /**
     * A VERIFY_RES event reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ZLConstants.VERIFY_RES) {
            ZLLogger.debug("刷新列表---------");
            onRefresh();
        }

    }

    /**
     * Unregisters from EventBus, ends the countdown and removes the stored order so later screens
     * do not read a stale item.
     */
    @Override
    public void onDestroy() {
      if (EventBus.getDefault().isRegistered(this)){
          EventBus.getDefault().unregister(this);
      }
        stopTime();
        SharedUtils.remove(getActivity(), ShareOrderItem.class.getSimpleName());
        super.onDestroy();
    }
}
