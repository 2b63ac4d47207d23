/*
 * Shows the user's tickets as a paged, pull-to-refresh list and turns a tapped ticket into a QR
 * code shown in a dialog. Refresh, load-more, the first load and the EventBus handler all go
 * through getDataAll, whose callback ends in onSuccessData or onErrorData. currentPage and
 * totalPager are the paging state these paths share: onLoadMore raises currentPage before
 * requesting and onErrorData lowers it again when a load-more fails. A ticket's button posts to
 * the trip QR code endpoint, renders the returned string through QRCodeUtil and gets the image
 * path back on the Handler, which opens the dialog kept in mDialog so an inspection event can
 * close it.
 */
package com.solnevex.travels.view.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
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

/**
 * The router path makes the screen reachable by route as well as by explicit Intent; the class
 * implements both swipe listeners itself so bindAdapter can register this.
 */
@Route(path = "/travels_mine_activity/")
public class MyTicketHomeActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.male)
    TextView mMore;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;//内容视图

    /**
     * Its isRefreshing and isLoadingMore states tell onSuccessData and onErrorData which spinner
     * to stop.
     */
    @BindView(R.id.starting_point)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    /**
     * setLoadMoreEnd on this footer marks that the last page has been reached; onRefresh clears
     * the mark.
     */
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Starts INVISIBLE and is made visible by onSuccessData when a response carries no items.
     */
    private View emptyView;//空视图

    /**
     * Page count from the last successful response; starting at 1 means a load-more before any
     * response finds currentPage equal to it and only sets the end mark.
     */
    private int totalPager = 1;//总页数

    /**
     * 1-based page sent with the next request: reset to 1 by refresh and the inspection event,
     * raised by onLoadMore, lowered by onErrorData after a failed load-more.
     */
    private int currentPage = 1;//当前页数

    private MyTicketAdapter myTicketAdapter;

    /**
     * The adapter is built on this same instance, so clear and addAll here are what the rows show
     * after the wrapper is notified.
     */
    private List<MyTicket> list = new ArrayList<>();

    private EmptyWrapper mEmptyWrapper;

    /**
     * Text returned by the QR code request, read by requestImage to render the image.
     */
    private String mQrCode;


    /**
     * Latest QR dialog; each ticket tap replaces it, and it is kept so MessageEvent can dismiss
     * it.
     */
    private ZLBaseDialog mDialog;


    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * its messages are handled there and the dialog is created on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            switch (msg.what) {
                // QR code image is ready, show it in a dialog
                case 1688:
                    // obj must hold a String path; any other type fails this cast with a
                    // ClassCastException.
                    String path = (String) msg.obj;
                    mDialog = new ZLBaseDialog(com.solnevex.travels.view.my.MyTicketHomeActivity.this);
                    mDialog.builderQRCodeDialog(path);
                    mDialog.show();
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.activity_my_ticket);
    }

    @Override
    protected void initData() {
        mTitle.setText("我的车票");
        mMore.setText("使用记录");
        mMore.setTextColor(ContextCompat.getColor(this, com.solnevex.travels.R.color.light_black));

        // The check skips a second register, which EventBus rejects with an exception if initData
        // runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // bindAdapter must run first because initEmptyView wraps myTicketAdapter, which is still
        // null before it.
        bindAdapter();
        initEmptyView();

        // Only this first load shows a progress indicator; refresh, load-more and the event reload
        // pass false.
        getDataAll(true);
    }

    //初始化适配器
    private void bindAdapter() {
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        // The cast requires the RecyclerView's parent to be a SwipeToLoadLayout; the 10 dp margin
        // is converted to pixels for the current screen density.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Row layout my_travels_ticket is filled by convert for each MyTicket in list.
        myTicketAdapter = new MyTicketAdapter(this, com.solnevex.travels.R.layout.my_travels_ticket, list);
    }

    //空视图
    private void initEmptyView() {
        // The wrapper, not myTicketAdapter, is set on the RecyclerView, so change notifications go
        // to mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper(myTicketAdapter);
        emptyView = View.inflate(this, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Kept invisible so the empty message does not appear while the first request is still
        // pending.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tv = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tv.setText("您现在没有可用的车票");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.travels.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.travels.R.id.more) {
            Intent intent = new Intent(this, MyTicketUsageRecordActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Non-static inner class so each row's click can call tripRecordQrCode on this activity.
     */
    class MyTicketAdapter extends CommonAdapter<MyTicket> {


        public MyTicketAdapter(Context context, int layoutId, List<MyTicket> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final MyTicket item, int position) {
            viewHolder.setText(com.solnevex.travels.R.id.way_name, item.getWay_name() + "次票");
            viewHolder.setText(com.solnevex.travels.R.id.start_name, item.getWay_start());
            viewHolder.setText(com.solnevex.travels.R.id.end_name, item.getWay_end());
            // Concatenating with an empty string turns the count into text before it is passed to
            // setText.
            viewHolder.setText(com.solnevex.travels.R.id.salecount, "" + item.getMoreticket());
            // item is final so each row's listener captures its own ticket.
            viewHolder.setOnClickListener(com.solnevex.travels.R.id.comfirm_inspect, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tripRecordQrCode(item);
                }
            });
        }
    }

    /**
     * Example: with currentPage 1 the list is cleared and the page replaces all rows; with
     * currentPage 2 the new items are appended after the page 1 rows. A null parse result returns
     * before list or spinners are touched.
     */
    public void onSuccessData(MyTcketList myTcketList) {
        if (myTcketList == null) {
            return;
        }
        //分页信息
        totalPager = myTcketList.getPageCount();
        List<MyTicket> items = myTcketList.getItems();
        if (currentPage == 1) {
            list.clear();
        }
        // A null or empty item list adds nothing and shows the empty view.
        if (items != null && items.size() > 0) {
            list.addAll(items);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        mEmptyWrapper.notifyDataSetChanged();

        // Both checks make this usable for the first load too, when neither spinner is active.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //请求失败调用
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
        // Example: currentPage 2, totalPager 3 requests page 3; currentPage 3, totalPager 3 sets
        // the end mark; currentPage 4 against a totalPager that shrank to 3 clears the mark. In
        // both end cases the spinner is stopped here because no request runs.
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
        // Reset before the request so page 1 is fetched and onSuccessData clears the old rows.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * The request uses whatever currentPage holds when called, so callers set it first; a new
     * model is built for each call.
     */
    public void getDataAll(boolean showProgress) {
        String parkId = SharedUtils.getParkId(this);
        MyTravelsAllFrmModel allFrmModel = new MyTravelsAllFrmModel();
        allFrmModel.getDataTicketAll(this, currentPage, parkId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed into MyTcketList; onNetConned is handled the same way as
                // onError.
                MyTcketList object = JSONObject.parseObject(result.getRepData(), MyTcketList.class);
                onSuccessData(object);
            }

            @Override
            public void onError(NetBean error) {
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean error) {
                onErrorData();
            }
        }, showProgress);
    }

    /**
     * Only a successful response is handled here, so a failed request opens no dialog.
     */
    private void tripRecordQrCode(MyTicket item) {
        String url = SolneVexConfig.getApiUrl("/api/Trip/TripRecordQrCode");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("way_id", item.getWay_id());
        // Each request is sent with a way_price_num of 1.
        params.put("way_price_num", 1);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Exceptions from storing the code or starting the image render are printed and
                // dropped, leaving no dialog.
                try {
                    mQrCode = result.getRepData();
                    requestImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    private void requestImage() {
        // Passes this activity's handler so the rendered image comes back to handleMessage.
        QRCodeUtil.getQRCodeImg(this, mQrCode, 0xFF2560E1, handler);
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the activity while it is torn
        // down.
        EventBus.getDefault().unregister(this);  //反注册EventBus
        super.onDestroy();
    }

    /**
     * MAIN delivery keeps the list reload and the dialog dismissal on the UI thread whatever
     * thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        // ticket inspection result: reload the list and close the QR code dialog
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_INSPECT_TICKET) {
            // Reloads from the first page without a progress indicator.
            currentPage = 1;
            getDataAll(false);
            // mDialog is null when no QR code has been shown yet.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
