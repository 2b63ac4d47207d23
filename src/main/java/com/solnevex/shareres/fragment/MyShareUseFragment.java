/*
 * Shows a paged, pull-to-refresh list of share orders in use and opens a payment-detail screen for
 * a tapped row. It also offers order actions: cancelling a booking after a confirm dialog, and
 * showing an order QR code in a dialog. Paging works through currentPage and totalPager: onRefresh
 * and onLoadMore request a page from the presenter, and onSuccess and onError update the shared
 * list and the swipe layout's indicators. A Handler runs a 10-second tick that lowers ready_foruse
 * on cancellable rows, and it also receives message 1688, which carries the QR image path. A
 * successful cancel, a returned result code of 5 and refresh() each reload from page 1.
 */
package com.solnevex.shareres.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.shareres.model.ShareResDetailModel;
import com.solnevex.shareres.presenter.MyShareUseFrmPresenter;
import com.solnevex.shareres.view.ByDayOfflinePayActivity;
import com.solnevex.shareres.view.ByDayOnlinePayActivity;
import com.solnevex.shareres.view.ByTimeOfflinePayActivity;
import com.solnevex.shareres.view.ByTimeOnlinePayActivity;
import com.solnevex.shareres.view.MyShareresActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyShareUseFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.iv_code)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Set to true only in onFragmentFirstVisible; initEmptyView reads it to decide whether the
     * placeholder starts INVISIBLE or VISIBLE.
     */
    private boolean firstVisible;

    /**
     * Page count from the latest successful response. Both this and currentPage start at 1, so a
     * load-more before any response makes no request.
     */
    private int totalPager = 1;
    private int currentPage = 1;

    /**
     * Rows on screen, shared by reference with the adapter, the click handler, getDataList and the
     * tick handler, so it is only ever changed in place.
     */
    private List<ShareOrderItem> list = new ArrayList<>();

    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    private MyToDeliverAdapter myToDeliverAdapter;
    public int catelog;
    private MyShareresActivity myShareresActivity;
    private MyShareUseFrmPresenter myShareUseFrmPresenter;
    /**
     * QR code dialog built in the handler's 1688 case; refresh() dismisses it.
     */
    private ZLBaseDialog mDialog;
    /**
     * Code text returned by the QR endpoint, later handed to QRCodeUtil in requestImage.
     */
    private String mQrCode;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.shareres.R.layout.refresh_layout, null);
    }

    @Override
    protected void initWidget(View parentView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundColor(ContextCompat.getColor(mContext, com.solnevex.shareres.R.color.background));

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        myShareUseFrmPresenter = new MyShareUseFrmPresenter(this);
        // bindAdapter must come first so the EmptyWrapper built in initEmptyView wraps a real
        // adapter instead of null.
        bindAdapter();
        initEmptyView();

        // The cast throws ClassCastException unless the host is MyShareresActivity.
        myShareresActivity = (MyShareresActivity) getActivity();
        catelog = myShareresActivity.getCatelog();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        firstVisible = true;
        // The first fetch asks for page 1 with the flag true; refresh and load-more pass false.
        getDataAll(true);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myToDeliverAdapter);
        emptyView = View.inflate(mContext, com.solnevex.shareres.R.layout.no_content_view, null);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Until the fragment has been shown, the placeholder starts hidden, so the no-data text is
        // not shown before any response.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView tvEmpty = emptyView.findViewById(com.solnevex.shareres.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.shareres.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }
    /**
     * Redraws the list for outside callers; before initData has built the wrapper it does nothing.
     */
    public void notifyDataSetChanged() {
        if (mEmptyWrapper != null) {
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    private void bindAdapter() {
        myToDeliverAdapter = new MyToDeliverAdapter(mContext, com.solnevex.shareres.R.layout.share_list_item, list);

        myToDeliverAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the fragment's list, the same object the adapter was built
                // with.
                ShareOrderItem shareOrderItem = list.get(position);
                Intent intent = null;

                int rent_mode = shareOrderItem.getRent_mode();
                //1按天支付，2，按小时支付
                if (rent_mode == 1) {
                    // rent_mode 1 picks a by-day screen and other values a by-time one;
                    // payment_type 0 picks the offline variant and other values the online one.
                    // For example, rent_mode 1 with payment_type 0 opens ByDayOfflinePayActivity.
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
                if (intent != null) {
                    intent.putExtra("orderId", shareOrderItem.getOrder_id());
                    intent.putExtra("rentMode", rent_mode);
                    // Unlike the order id and rent mode, the official flag is passed as a boolean.
                    intent.putExtra("isOfficial", shareOrderItem.isIs_official());
                    intent.putExtra("fragment", 1);
                    // Request code 2 is matched in onActivityResult, which reloads when the screen
                    // returns result code 5.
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
     * Returns the live list, not a copy, so callers see and can alter the rows the adapter draws.
     */
    public List<ShareOrderItem> getDataList() {
        return list;
    }

    /**
     * Reloads from page 1, then closes the QR dialog if one has been shown.
     */
    public void refresh() {
        this.onRefresh();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Status 1 goes to the cancel confirmation. 0 and 5 only show a toast, and other statuses do
     * nothing.
     */
    public void onClick(ShareOrderItem orderItem) {
        switch (orderItem.getStatus()) {
            case 0:
                ToastUtils.toast("付款");
                break;
            case 1:
                //取消预约
                cancelPayOrder(orderItem.getOrder_id());
                break;
            case 5:
                ToastUtils.toast("已退款");
                break;
        }
    }


    /**
     * 获取二维码
     */
    public void leftClick(ShareOrderItem orderItem) {
        // Sends the park id from shared settings and the order id as GET parameters. On success
        // the response data becomes mQrCode and requestImage turns it into an image.
        String park_id = SharedUtils.getParkId(getActivity());
        String orderId = orderItem.getOrder_id();

        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GenerateOrderQrcode");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("order_id", orderId);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mQrCode = result.getRepData();
                requestImage();
            }
        }, true);
    }

    /**
     * 取消预约
     */
    public void cancelPayOrder(final String order_id) {

        // Nothing is cancelled until the user confirms. Each of the three callbacks closes the
        // dialog, and only success also reloads the list from page 1.
        final String parkId = SharedUtils.getParkId(mContext);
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
                        // Shows the message carried in the error bean.
                        ToastUtils.toast(error.getRepMsg());
                        delDialog.dismiss();
                    }

                    @Override
                    public void onNetConned(NetBean error) {
                        delDialog.dismiss();
                    }
                });
            }
        });
        delDialog.show();
    }


    /**
     * Message codes: 0 is the countdown tick, 1 stops the tick, and 1688 shows the QR dialog using
     * the path in msg.obj.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Pending ticks are removed first, so that together with startTime below at
                    // most one tick stays queued.
                    handler.removeMessages(0);
                    for (int i = 0; i < list.size(); i++) {
                        ShareOrderItem shareOrderItem = list.get(i);
                        // Only rows whose cancel flag is set count down, by 5 per tick. For
                        // example, a ready_foruse of 600 becomes 595 after one 10-second tick.
                        if (shareOrderItem.isCancel_enabled()) {

                            shareOrderItem.setReady_foruse(shareOrderItem.getReady_foruse() - 5L);
                        }
                    }
                    startTime();
                    // Redraws through the wrapper so the changed values reach the rows.
                    mEmptyWrapper.notifyDataSetChanged();
                    break;
                case 1:
                    ZLLogger.msg("MyShareUseFragment 直接移除，定时器停止");
                    // Drops the queued tick. The tick re-queues itself only when it is handled, so
                    // the loop ends here.
                    handler.removeMessages(0);
                    break;
                case 1688:
                    // msg.obj must be a String path; any other type throws ClassCastException.
                    String path = (String) msg.obj;
                    mDialog = new ZLBaseDialog(getActivity());
                    mDialog.builderQRCodeDialog(path);
                    mDialog.show();
                    break;
            }

        }
    };

    public void startTime() {
        // Queues the next tick 10 000 ms ahead.
        handler.sendEmptyMessageDelayed(0, 10 * 1000);
    }

    /**
     * 停止定时器
     */
    public void stopTime() {
        // Stops through the message queue, so the pending ticks are cleared when case 1 is
        // handled.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        // Ends the tick loop when the fragment is destroyed.
        stopTime();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == 5) {
            this.onRefresh();
        }
    }


    public void onSuccess(ShareOrderList mlist) {
        // A null response changes nothing, and the swipe indicators keep their state.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<ShareOrderItem> items = mlist.getItems();
            // Only a page-1 reply clears the list, so old rows remain visible during a refresh;
            // later pages are appended.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty page makes the placeholder visible; whether it is drawn is up to the
                // wrapper.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are checked because refresh and load-more share this callback.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // A failed load-more returns to the previous page so the next pull retries it. For
            // example, page 3 of 4 that fails goes back to 2, and the next pull asks for 3 again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches only while currentPage is below totalPager. At the last page the footer shows
        // the end mark; beyond it, as with page 1 against a count of 0, the mark is cleared.
        // Either way the loading state is stopped here, since no request is sent.
        if (currentPage < totalPager) {
            currentPage++;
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

    @Override
    public void onRefresh() {
        // Page 1 makes onSuccess replace the list, and clearing the end mark lets paging resume
        // after the reload.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getDataAll(boolean b) {
        // Needs the presenter created in initData; the flag is forwarded unchanged.
        myShareUseFrmPresenter.getDataAll(currentPage, b);
    }

    /**
     * Row adapter for share_list_item over the shared list; taps are handled by the listener set
     * in bindAdapter.
     */
    public class MyToDeliverAdapter extends CommonAdapter<ShareOrderItem> {

        public MyToDeliverAdapter(Context context, int layoutId, List<ShareOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final ShareOrderItem shareOrderItem, int position) {

        }
    }

    private void requestImage() {
        // The fragment's handler is passed along with the code text; its 1688 case expects a
        // String path in msg.obj.
        QRCodeUtil.getQRCodeImg(getActivity(), mQrCode, -14327583, handler);
    }
}
