/*
 * Shows the user's tickets as a paged, pull-to-refresh list and lets each ticket be turned into a
 * QR code dialog. The first page is fetched when the fragment first becomes visible. After that,
 * onRefresh resets to page 1 and onLoadMore advances currentPage until it reaches the page count
 * from the last response, while onSuccessData and onErrorData update the list and stop the swipe
 * indicators. Tapping a row's confirm button posts to the trip QR endpoint and passes the returned
 * text to QRCodeUtil along with mHandler, whose handler opens the dialog. An EventBus event with
 * the inspect-refresh code reloads the list and closes that dialog.
 */
package com.solnevex.travels.fragment.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.travels.bean.MyTcketList;
import com.solnevex.travels.bean.MyTicket;
import com.solnevex.travels.model.MyTravelsAllFrmModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTicketFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.starting_point)
    public SwipeToLoadLayout swipeToLoadLayout;
    private MyTicketAdapter myTicketAdapter;
    /**
     * Page count reported by the last successful response. It starts at 1, so a pull-up before any
     * data arrives treats page 1 as the last page and marks the footer as ended.
     */
    private int totalPager = 1;
    /**
     * 1-based page that getDataAll requests. onRefresh resets it to 1, onLoadMore raises it, and
     * onErrorData lowers it again when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Rows handed to the adapter. A page-1 response replaces its contents and later pages are
     * appended.
     */
    private List<MyTicket> list = new ArrayList<>();
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Text returned by the QR endpoint, kept from tripRecordQrCode until requestImage uses it.
     */
    private String mQrCode;
    /**
     * Most recent QR dialog, kept so that MessageEvent can dismiss it when a refresh event
     * arrives.
     */
    private ZLBaseDialog mDialog;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Messages with this code carry an image path as a String in obj. A new dialog is
                // built for each message and replaces mDialog.
                case 1688:
                    String path = (String) msg.obj;
                    mDialog = new ZLBaseDialog(getActivity());
                    mDialog.builderQRCodeDialog(path);
                    mDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.travels.R.layout.activity_my_ticket_fragment, container, false);
    }

    @Override
    protected void initWidget(View parentView) {
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        // The cast requires the RecyclerView to sit directly inside a SwipeToLoadLayout in the
        // layout, because the 10dp bottom margin is set on those params.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget
                .getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext,10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        // The fragment itself handles pull-down refresh and pull-up load-more.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The isRegistered check stops a repeated initData from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // bindAdapter has to run first, because initEmptyView wraps myTicketAdapter.
        bindAdapter();
        initEmptyView();
    }

    private void bindAdapter() {
        myTicketAdapter = new MyTicketAdapter(mContext, com.solnevex.travels.R.layout.my_travels_ticket, list);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getDataAll(true);
    }

    /**
     * Wraps the adapter in an EmptyWrapper, which shows emptyView instead of rows while the list
     * is empty. The view starts INVISIBLE and only onSuccessData reveals it, after a page comes
     * back with no items.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myTicketAdapter);
        emptyView = View.inflate(mContext, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText("您现在没有可用的车票");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    class MyTicketAdapter extends CommonAdapter<MyTicket> {
        public MyTicketAdapter(Context context, int layoutId, List<MyTicket> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final MyTicket item, int position) {
            viewHolder.setText(com.solnevex.travels.R.id.way_name, item.getWay_name() + "次票");
            viewHolder.setText(com.solnevex.travels.R.id.start_name, item.getWay_start());
            viewHolder.setText(com.solnevex.travels.R.id.end_name, item.getWay_end());
            viewHolder.setText(com.solnevex.travels.R.id.salecount, item.getMoreticket() + "");
            // The listener captures this row's item, so tapping the confirm button requests a QR
            // code for that ticket's way.
            viewHolder.setOnClickListener(com.solnevex.travels.R.id.comfirm_inspect, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tripRecordQrCode(item);
                }
            });
        }
    }

    /**
     * Receives the response that getDataAll decoded. A null result leaves the list, the page
     * counters and the indicators unchanged.
     */
    public void onSuccessData(MyTcketList myTcketList) {
        if (myTcketList != null) {
            totalPager = myTcketList.getPageCount();
            List<MyTicket> items = myTcketList.getItems();
            // A page-1 response (first load or refresh) drops the old rows so the new ones replace
            // them; later pages are appended.
            if (currentPage == 1) {
                list.clear();
            }
            // A missing or empty items array reveals emptyView, which appears only if the list is
            // also empty, for example after a refresh that returns no rows.
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are checked because this same method handles responses to refreshes
            // and to load-mores.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Called for both server errors and connection failures. Only a failed load-more rolls the
     * page back: a failure on page 3 leaves currentPage at 2, so the next pull-up asks for page 3
     * again. A failed refresh leaves currentPage at 1.
     */
    public void onErrorData() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, page 3 is requested. At currentPage 3 the
        // else branch marks the footer as ended. If the response reported 0 pages, 1 > 0 clears
        // the end mark instead.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request was sent, so the load-more state is cleared here rather than in
            // onSuccessData.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onSuccessData clear the old rows. The footer's end mark is cleared so that
        // load-more can run again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Requests page currentPage for the park id stored in SharedUtils. fastjson parses the
     * response's repData into MyTcketList.
     */
    public void getDataAll(boolean falg) {
        String parkId = SharedUtils.getParkId(getActivity());
        new MyTravelsAllFrmModel().getDataTicketAll(getActivity(), currentPage, parkId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MyTcketList object = JSONObject.parseObject(result.getRepData(), MyTcketList.class);
                onSuccessData(object);
            }

            @Override
            public void onError(NetBean error) {
                onErrorData();
            }

            // A connection failure is handled the same way as a server error.
            @Override
            public void onNetConned(NetBean error) {
                onErrorData();
            }
        }, true);
    }

    /**
     * Posts the park id and the ticket's way_id with a quantity of 1, then renders the returned
     * text as a QR image.
     */
    private void tripRecordQrCode(MyTicket item) {
        String url = SolneVexConfig.getApiUrl("/api/Trip/TripRecordQrCode");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(getActivity());
        params.put("park_id", parkId);
        params.put("way_id", item.getWay_id());
        params.put("way_price_num", 1);
        NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Exceptions thrown while storing the code or starting the image request are
                // printed and otherwise ignored.
                try {
                    mQrCode = result.getRepData();
                    requestImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes mQrCode and mHandler to QRCodeUtil. This fragment opens the QR dialog only in
     * mHandler's 1688 case, when an image path arrives.
     */
    private void requestImage() {
        QRCodeUtil.getQRCodeImg(getActivity(), mQrCode, -14327583, mHandler);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_INSPECT_TICKET) {
            onRefresh();
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so the bus keeps no reference to the destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
