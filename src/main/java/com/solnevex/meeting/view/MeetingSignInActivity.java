/*
 * Shows one meeting's sign-in screen: a header card with the meeting details and a sign-in button,
 * then a paged list of the current member's sign-in records. The flow is chained: initData builds
 * the list and header, getDetail fetches the meeting, initDataView fills the header and may start
 * a clock, and only then does getDataAll load the first page. currentPage and totalPager are
 * shared by the refresh, load-more, success and error paths, and the list field is the adapter's
 * backing data, changed in place. When the meeting status is 1, a Handler loop advances a
 * server-based timestamp once a second and shows it in the header.
 */
package com.solnevex.meeting.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.FullScreenFragmentActivity;
import com.solnevex.library.bean.meeting.MeetingItem;
import com.solnevex.library.bean.meeting.MeetingList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.meeting.R;
import com.solnevex.meeting.widget.RippleBackground;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * ARouter registers this activity under this path, so it can be opened by route as well as by an
 * explicit Intent.
 */
@Route(path = "/meeting_sign_in/main")
public class MeetingSignInActivity extends FullScreenFragmentActivity implements OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * These header views are not bound by ButterKnife; they live in the inflated list header and
     * are looked up in initHeaderAndFooter, so they stay null until initRv has run.
     */
    LinearLayout mLLContent;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private EmptyWrapper mEmptyWrapper;
    private ModelAdapter mModelAdapter;
    /**
     * totalPager comes from the last page response; currentPage is the page the next getDataAll
     * call asks for, and it must be set before that call.
     */
    private int totalPager = 1, currentPage = 1;
    /**
     * Backing list handed to ModelAdapter; refresh clears it and load-more appends to it, then the
     * outer wrapper is notified.
     */
    private List<MeetingItem> list = new ArrayList<>();
    private MeetingItem mMeetingItem;
    LinearLayout mLLStart;
    RippleBackground mRipple1, mRipple2;
    TextView mMeetingTitle, mMeetingAddr, mStartTime, mSignInEndTime, mSignInStartTime;
    private String mMeetingId;
    private volatile long mServerTimeMillis; //服务器时间毫秒
    private volatile boolean load = true;


    @Override
    public void setRootView() {
        setContentView(R.layout.meeting_sign_in);
    }

    @Override
    protected void initData() {
        // The meeting id arrives as the "mMeetingId" extra and is sent with the detail, list and
        // sign-up requests.
        mMeetingId = getIntent().getStringExtra("mMeetingId");
        // Must come before the ripple and setTitleHeight calls, because mRipple1, mRipple2 and
        // mLLContent are only assigned when the header is inflated inside initRv.
        initRv();//初始化RecyclerView
        // The default state shows ripple1 animating; initDataView swaps it for ripple2 when the
        // meeting status is not 1.
        mRipple1.startRippleAnimation();
        mRipple2.setVisibility(View.GONE);
        setTitleHeight();
        // The list load is not started here; it runs from the detail callback, so no records
        // appear if the detail request fails.
        getDetail(true);
    }

    private void initRv() {

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(mLinearLayoutManager);
        // The cast assumes the RecyclerView still has its default item animator; change animations
        // are turned off so notifyDataSetChanged does not cross-fade rows.
        DefaultItemAnimator mDefaultItemAnimator = (DefaultItemAnimator) mSwipeTarget.getItemAnimator();
        mDefaultItemAnimator.setSupportsChangeAnimations(false);

        mModelAdapter = new ModelAdapter(this, R.layout.meeting_sign_in_item, list);
        // Adapters are layered: ModelAdapter inside EmptyWrapper inside HeaderAndFooterWrapper,
        // and only the outermost is set on the RecyclerView.
        mEmptyWrapper = new EmptyWrapper(mModelAdapter);
        //暂无数据
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无签到记录");
        mEmptyWrapper.setEmptyView(emptyView);
        //header
        initHeaderAndFooter();
    }

    private void initHeaderAndFooter() {
        View head = View.inflate(this, R.layout.meeting_sign_in_content, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        head.setLayoutParams(params);
        mLLContent = (LinearLayout) head.findViewById(R.id.ll_content);
        mSignInStartTime = (TextView) head.findViewById(R.id.sign_in_start_time);
        mSignInEndTime = (TextView) head.findViewById(R.id.sign_in_end_time);
        mLLStart = (LinearLayout) head.findViewById(R.id.ll_start);
        mRipple1 = (RippleBackground) head.findViewById(R.id.ripple1);
        mRipple2 = (RippleBackground) head.findViewById(R.id.ripple2);
        mMeetingTitle = (TextView) head.findViewById(R.id.meeting_title);
        mMeetingAddr = (TextView) head.findViewById(R.id.meeting_add_addr);
        mStartTime = (TextView) head.findViewById(R.id.start_time);

        mLLStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqMeetingSignup();
            }
        });

        // Because the header wrapper sits outside the empty wrapper, the meeting header stays at
        // the top even when the empty view replaces the rows.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);
        mHeaderAndFooterWrapper.addHeaderView(head);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    /**
     * 初始化详情
     */
    private void initDataView(MeetingItem mMeetingItem) {
        if (mMeetingItem != null) {
            mMeetingTitle.setText(mMeetingItem.getMeeting_title());
            mMeetingAddr.setText("会议地址：" + mMeetingItem.getMeeting_addr());
            mStartTime.setText("会议时间：" + mMeetingItem.getMeeting_time());
            // Status 1 fetches the server time and starts the ticking clock in the sign-in start
            // field; any other status shows the begin-sign time and the second ripple instead.
            if (mMeetingItem.getMeeting_status() == 1) {
                getDate(false);
            } else {
                String mBeginSignTime = mMeetingItem.getBegin_sign_time();
                // Reformats the begin-sign time from the year-month-day hour:minute pattern down
                // to hour:minute only, for example "08:30".
                String time = DateUtil.formatString(mBeginSignTime, DateUtil.PATTERN_YMD_HM, DateUtil.PATTERN_HM);
                mSignInEndTime.setText(time);
                mRipple1.stopRippleAnimation();
                mRipple1.setVisibility(View.GONE);
                mRipple2.setVisibility(View.VISIBLE);
                mRipple2.startRippleAnimation();
            }
        }
    }

    /**
     * 会议详情
     */
    private void getDetail(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMeetingDetail");
        HttpParams params = new HttpParams();
        params.put("meetingid", mMeetingId);
        // The last argument, show, is passed through to NetHelper; initData passes true for this
        // first request.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response data is parsed as a single MeetingItem and kept in the field before
                // the header is filled.
                mMeetingItem = JSONObject.parseObject(result.getRepData(), MeetingItem.class);
                initDataView(mMeetingItem);
                // The first list page loads only after the detail has arrived, using whatever
                // currentPage holds, which is 1 at start.
                getDataAll(false);
            }
        }, show);
    }

    /**
     * 服务器时间
     */
    private void getDate(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/Help/GetServerTimeStamp");
        HttpParams params = new HttpParams();
        // No parameters are sent; the response data is read as epoch milliseconds.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The server returns epoch milliseconds as text. mServerTimeMillis is volatile
                // because this callback and the ticking runnable both write it.
                mServerTimeMillis = Long.parseLong(result.getRepData());
                // Message 0 starts the first tick without changing the text; the first visible
                // time arrives one second later.
                mHandler.sendEmptyMessage(0);
            }
        }, show);
    }

    /**
     * 会议签到
     */
    public void reqMeetingSignup() {
        String url = SolneVexConfig.getApiUrl("/api/meeting/MeetingSignup");
        HttpParams params = new HttpParams();
        params.put("meeting_id", mMeetingId);
        // The last argument is true, as with the detail request; the dialog below is built only in
        // onSuccess.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLBaseDialog zlDialog = new ZLBaseDialog(MeetingSignInActivity.this).builderSelectTipDialog();
                zlDialog.setTitle("签到成功");
                // The cancel listener and the cancel label are set by separate calls; pressing
                // "返回" closes this screen.
                zlDialog.setCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                zlDialog.setCancel("返回");
                zlDialog.setConfirm("查看签到表", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the sign-in list for the same meeting, with a "user" extra, and
                        // closes this screen so back does not return to it.
                        Intent mIntent = new Intent(MeetingSignInActivity.this, MeetingSignInListActivity.class);
                        mIntent.putExtra("mMeetingId", mMeetingId);
                        mIntent.putExtra("user", "user");
                        startActivity(mIntent);
                        finish();
                    }
                });
                zlDialog.show();
            }
        }, true);
    }

    /**
     * 会议签到列表
     */
    public void getDataAll(boolean show) {
        // The park id is read from SharedUtils and sent with the page number, meeting id and page
        // size.
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetSingleMemberSignList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", currentPage);
        params.put("meetingid", mMeetingId);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response data is parsed into a MeetingList holding the page count and this
                // page's items.
                MeetingList mMeetingList = JSONArray.parseObject(result.getRepData(), MeetingList.class);
                onSuccessList(mMeetingList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both a request error and onNetConned lead to onErrors, which stops the
                // indicators and may step the page back.
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, show);
    }

    public void onSuccessList(MeetingList mlist) {
        // A null result leaves the list and the swipe indicators as they are.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<MeetingItem> items = mlist.getItems();
            // Page 1 replaces the list and later pages append; with a page count of 3 and
            // currentPage 2, the second page's items join the first.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }
            // The outer wrapper is notified because it is the adapter the RecyclerView holds, and
            // its positions include the header.
            mHeaderAndFooterWrapper.notifyDataSetChanged();

            if (mSwipeToLoadLayout.isRefreshing())
                mSwipeToLoadLayout.setRefreshing(false);

            if (mSwipeToLoadLayout.isLoadingMore())
                mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Both indicators are stopped on any failure so the swipe layout does not stay stuck in a
     * loading state. A failed load-more steps currentPage back, so that page is asked for again.
     */
    public void onErrors() {
        if (mSwipeToLoadLayout.isRefreshing())
            mSwipeToLoadLayout.setRefreshing(false);

        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
            if (currentPage > 1)
                currentPage--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZLStatusBarUtil.StatusBarLightMode(this);
    }

    /**
     * 设置沉浸式 背景第一个布局距离顶部距离
     */
    private void setTitleHeight() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams backPa = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams();
        // The back icon gets a height and a top margin both equal to the status bar height; the
        // existing params object is changed in place.
        mIvBack.getLayoutParams().height = statusBarHeight;
        backPa.topMargin = statusBarHeight;

        // mLLContent gets new full-size params, shifting the header content down by the status bar
        // height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0,statusBarHeight,0,0);
        mLLContent.setLayoutParams(lp);
    }

    @Override
    @OnClick(R.id.iv_back)
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();

        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3: currentPage 2 moves to 3 and fetches; currentPage 3 marks the footer
        // as ended and stops loading. If the server reports 0 pages, currentPage 1 exceeds it, so
        // the end flag is cleared instead.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccessList clear the old records before adding the new
        // page.
        currentPage = 1;
        getDataAll(false);
        // Clears the end state so load-more can run again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private class ModelAdapter extends CommonAdapter<MeetingItem> {

        private ModelAdapter(Context context, int layoutId, List<MeetingItem> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, MeetingItem mItem, int position) {
            // Each row shows only the record's sign time.
            holder.setText(R.id.time, mItem.getSign_time());
        }
    }

    /*按服务器时间每秒走时*/
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    startTime();
                    break;
                case 1:
                    // Message 1 carries the already formatted time string from the runnable in
                    // startTime.
                    String time = (String) msg.obj;
                    mSignInStartTime.setText(time);
                    startTime();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Each tick posts a runnable that runs after 1000 ms, adds 1000 to mServerTimeMillis and sends
     * message 1. Its handler shows the time and calls startTime again, so the clock advances from
     * the server timestamp, not the device clock. For example, 1,000,000 ms becomes 1,001,000 after
     * one tick, formatted as hours, minutes and seconds.
     */
    public void startTime(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calendar.getInstance uses the device's default time zone, so the shown hour is
                // local time for the server timestamp.
                Calendar mCalendar = Calendar.getInstance();
                mServerTimeMillis = mServerTimeMillis + 1000;
                mCalendar.setTimeInMillis(mServerTimeMillis);
                // A new Message with what 1 routes back to the case that updates the text and
                // schedules the next tick.
                Message message = new Message();
                Date date = mCalendar.getTime();
                message.what = 1;
                message.obj = DateUtil.format(date, DateUtil.PATTERN_HMS);
                mHandler.sendMessage(message);
            }
        }, 1000);
    }
}
