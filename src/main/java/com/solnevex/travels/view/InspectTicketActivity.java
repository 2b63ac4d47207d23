/*
 * Shows the user's tickets for the current park as a paged list, lets them pick one route, and
 * requests a check-in QR code for it. getDataAll fetches a page through MyTravelsAllFrmModel.
 * onSuccessData merges that page into list, which TicketAdapter shares and mEmptyWrapper redraws,
 * and preselects the first ticket. onErrorData only stops the spinners and rolls back a failed
 * load-more. Pressing confirm calls tripRecordQrCode, whose content goes to QRCodeUtil and comes
 * back through handler as an image path shown in a dialog. EventBus messages close that dialog and
 * reload page 1, so the activity registers in initData and unregisters in onDestroy.
 */
package com.solnevex.travels.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.travels.bean.MyTcketList;
import com.solnevex.travels.bean.MyTicket;
import com.solnevex.travels.bean.MyUseRecord;
import com.solnevex.travels.model.MyTravelsAllFrmModel;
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
 * Reachable through the ARouter path /inspect/ticket, and also serves as the swipe-down refresh
 * and swipe-up load-more listener of SwipeToLoadLayout.
 */
@Route(path = "/inspect/ticket")
public class InspectTicketActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * These view fields are filled in by InspectTicketActivity_ViewBinding, which looks each one
     * up by the id written in that class.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.black_back)
    TextView mLineName;
    @BindView(R.id.detail_four_lin)
    TextView mSurplus;
    @BindView(R.id.add_rv)
    ImageView mPullDown;
    @BindView(R.id.pass_time)
    TextView mTicketNum;
    @BindView(R.id.tv_publish_time)
    LinearLayout mLlLine;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.starting_point)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.use_photo)
    LinearLayout mLlEmpty;
    @BindView(R.id.use_text)
    TextView mTvEmpty;
    /**
     * Page count reported by the last successful response; it starts at 1 so the first load-more
     * check has a bound.
     */
    private int totalPager = 1;
    /**
     * 1-based page sent with every list request; it is reset to 1 before any full reload and
     * rolled back in onErrorData when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to TicketAdapter in bindAdapter; it is changed in place, so item clicks
     * index straight into it and mEmptyWrapper.notifyDataSetChanged redraws it.
     */
    private List<MyTicket> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    /**
     * Number of tickets to check; within this class it is only ever set to 1, so the remaining
     * count shown is moreticket minus one.
     */
    private int ticketNum = 1;
    /**
     * moreticket of the selected ticket, used to compute the remaining count.
     */
    private int count;
    /**
     * Expanded state of the mLlLine panel, flipped by isShow() on every call.
     */
    private boolean isShow = false;
    /**
     * Collapsed and expanded panel heights in pixels, computed from 68dp and 400dp in bindAdapter.
     */
    private int mStartDim;
    private int mEndDim;
    /**
     * Selected ticket; it stays null until the first non-empty page arrives or a row is clicked,
     * and confirm does nothing while it is null.
     */
    private MyTicket mMyTicket;
    /**
     * QR content returned by the TripRecordQrCode request, which requestImage turns into an image.
     */
    private String mQrCode;

    /**
     * QR dialog, kept so the EventBus handlers can dismiss it.
     */
    private ZLBaseDialog mDialog;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1688://成功得到结果之后
                    // msg.obj must be a String path; each such message builds a new dialog and
                    // overwrites mDialog.
                    String path = (String) msg.obj;
                    mDialog = new ZLBaseDialog(InspectTicketActivity.this);
                    mDialog.builderQRCodeDialog(path);//设置二维码
                    mDialog.show();
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.inspect_ticket);
    }

    private TicketAdapter ticketAdapter;

    @Override
    protected void initWidget() {
        // Clicking a row selects that ticket and toggles the panel through resetData;
        // ticketAdapter must already have been built by bindAdapter when this runs.
        ticketAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                mMyTicket = list.get(position);
                resetData();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Order matters: bindAdapter creates ticketAdapter, which initEmptyView wraps and attaches
        // before the first request can fill list.
        bindAdapter();
        initEmptyView();
        mTvEmpty.setText("您暂时没有可用车票，赶快去购买吧~");
        getDataAll(true);
        // The isRegistered check stops a repeated call from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 without the loading indicator whenever the screen returns to the
        // front.
        currentPage = 1;
        getDataAll(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles ZLConstants.INSPECT_TICKET on the main thread: it closes the QR dialog, shows a
     * success toast and reloads page 1 with the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ZLConstants.INSPECT_TICKET) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            ToastUtils.longToast("验票通过，一路平安");
            currentPage = 1;
            getDataAll(true);
        }
    }


    /**
     * Besides building the adapter, this sets the title, precomputes the panel heights and hooks
     * the swipe layout to this activity's onRefresh and onLoadMore.
     */
    private void bindAdapter() {
        mTitle.setText("验票");
        mStartDim = DensityUtils.dp2px(this, 68);
        mEndDim = DensityUtils.dp2px(this, 400);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        ticketAdapter = new TicketAdapter(this, com.solnevex.travels.R.layout.line_item, list);
    }

    /**
     * 空状态
     */
    private void initEmptyView() {
        // The wrapper shows the inflated no_content_view when ticketAdapter has no rows. The
        // wrapper, not ticketAdapter, is set on the RecyclerView, so refreshes go through
        // mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(ticketAdapter);
        View emptyView = View.inflate(this, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.travels.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * The binding class routes clicks from back, ll_line_top and comfirm_inspect here; each branch
     * below matches one of them by id.
     */
    @OnClick({2131755273, 2131755373, 2131755484})
    @Override
    public void limitClick(View view) {
        // Back and confirm go through super.limitClick first; the panel header does not.
        if (view.getId() == com.solnevex.travels.R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.travels.R.id.ll_line_top) {
            isShow();
        } else if (view.getId() == com.solnevex.travels.R.id.comfirm_inspect) {
            super.limitClick(view);
            // Confirm is ignored until a ticket is selected.
            if (mMyTicket != null) {
                tripRecordQrCode();
            }
        }
    }

    /**
     * Reapplies the selected ticket to the header. ticketNum goes back to 1 and the remaining
     * count is moreticket - 1, so a moreticket of 4 shows 验后剩余3张; then the panel is toggled.
     * mMyTicket must be non-null.
     */
    public void resetData() {
        ticketNum = 1;
        mLineName.setText(mMyTicket.getWay_name());
        count = mMyTicket.getMoreticket();
        mTicketNum.setText("" + ticketNum);
        int surplusNum = count - ticketNum;
        mSurplus.setText("验后剩余" + surplusNum + "张");
        isShow();
    }

    /**
     * 设置属性动画
     */
    private void setLayoutHeight(int start, int end) {
        // Animates mLlLine's height from start to end pixels over 300 ms.
        AnimatorUtil.animHeightToView(mLlLine, start, end, true, 300);
    }

    /**
     * 点击箭头
     */
    public void isShow() {
        // Each call flips the state. Expanding animates the panel from 68dp to 400dp and turns the
        // arrow from 0 to 180 degrees; collapsing does the reverse. The arrow takes 200 ms and the
        // panel 300 ms.
        isShow = !isShow;
        if (isShow) {
            setLayoutHeight(mStartDim, mEndDim);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 0, 180).setDuration(200).start();
        } else {
            setLayoutHeight(mEndDim, mStartDim);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 180, 0).setDuration(200).start();
        }
    }

    public void onSuccessData(MyTcketList myTcketList) {
        // A null body is ignored entirely, leaving any running refresh or load-more spinner as it
        // was.
        if (myTcketList != null) {
            // The pageCount of this response bounds later onLoadMore calls.
            totalPager = myTcketList.getPageCount();
            List<MyTicket> items = myTcketList.getItems();
            // Only page 1 replaces the list; later pages append.
            if (currentPage == 1) {
                list.clear();
            }
            // Any non-empty page reselects list.get(0), the first ticket of page 1, and resets the
            // header as resetData does, but without toggling the panel.
            if (items != null && items.size() > 0) {
                list.addAll(items);
                mLlEmpty.setVisibility(View.GONE);
                mMyTicket = list.get(0);
                ticketNum = 1;
                mLineName.setText(mMyTicket.getWay_name());
                count = mMyTicket.getMoreticket();
                mTicketNum.setText("" + ticketNum);
                int surplusNum = count - ticketNum;
                mSurplus.setText("验后剩余" + surplusNum + "张");
            } else {
                // An empty or missing items array shows the empty hint.
                mLlEmpty.setVisibility(View.VISIBLE);
            }
            // The wrapper is notified so both the rows and its empty view update.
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
     * Stops whichever indicator is running. A failed load-more also undoes its page increment, for
     * example 3 back to 2, so the next swipe retries the same page.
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
        // Fetches the next page while pages remain; for example, currentPage 2 of 3 requests page
        // 3.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            // With no more pages, the footer shows its end state only when currentPage equals
            // totalPager. If currentPage is past it, as when pageCount is 0, the end flag is
            // cleared; either way the spinner stops.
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
        // Restarts at page 1 without the loading indicator and clears any end-of-list footer
        // state.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * 网络请求
     */
    public void getDataAll(boolean show) {
        // Sends currentPage and the stored park id; show is passed as the model's last argument.
        final String parkId = SharedUtils.getParkId(this);
        MyTravelsAllFrmModel ticketsFrmModel = new MyTravelsAllFrmModel();
        ticketsFrmModel.getDataTicketAll(this, currentPage, parkId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed into MyTcketList; onError and onNetConned both go to
                // onErrorData.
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
        }, show);

    }

    /**
     * 验票二维码接口
     */
    private void tripRecordQrCode() {
        // Asks the server for QR content for the selected route with way_price_num fixed at 1,
        // whatever ticketNum holds.
        String url = SolneVexConfig.getApiUrl("/api/Trip/TripRecordQrCode");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("way_id", mMyTicket.getWay_id());
        params.put("way_price_num", 1);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Any exception while storing the content or starting the image request is only
                // printed, and no dialog appears.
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
     * Records the check-in for mMyTicket with ticketNum tickets and ticket_way "0". On success it
     * opens InspectTicketSuccessActivity and finishes this screen; failures only toast the server
     * message, and onNetConned does nothing.
     */
    public void postTripRecordCreate() {
        String parkId = SharedUtils.getParkId(this);
        HttpParams params = new HttpParams();
        params.put("way_price_num", ticketNum);
        params.put("way_id", mMyTicket.getWay_id());
        params.put("ticket_way", "0");
        params.put("park_id", parkId);
        NetHelper.reqPost(this, SolneVexConfig.getApiUrl("/api/Trip/TripRecordCreate"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MyUseRecord myUseRecord = JSONObject.parseObject(result.getRepData(), MyUseRecord.class);
                Intent intent = new Intent(InspectTicketActivity.this, InspectTicketSuccessActivity.class);
                intent.putExtra("way_name", myUseRecord.getWay_name());
                // Numbers are sent as strings because the success screen reads every extra with
                // getStringExtra.
                intent.putExtra("way_price_num", "" + myUseRecord.getWay_price_num());
                intent.putExtra("create_time", myUseRecord.getCreate_time());
                intent.putExtra("way_id", "" + myUseRecord.getWay_id());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
            }

            @Override
            public void onNetConned(NetBean error) {

            }
        }, false);
    }

    private void requestImage() {
        // Hands the stored content to QRCodeUtil with handler, whose 1688 case expects the
        // finished image path.
        QRCodeUtil.getQRCodeImg(this, mQrCode, -14327583, handler);
    }

    /**
     * Registered alongside onMoonEvent; both receive every MessageEvent and each filters by its
     * own code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        // Code 0x52 closes the QR dialog and reloads page 1 quietly, without a toast.
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_INSPECT_TICKET) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            currentPage = 1;
            getDataAll(false);
        }
    }


    /**
     * Row adapter over list; each row shows only the ticket's way name.
     */
    class TicketAdapter extends CommonAdapter<MyTicket> {

        public TicketAdapter(Context context, int layoutId, List<MyTicket> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, MyTicket item, int position) {
            viewHolder.setText(com.solnevex.travels.R.id.line_name, item.getWay_name());
        }
    }


}
