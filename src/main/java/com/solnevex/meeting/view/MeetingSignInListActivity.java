/*
 * Shows a paged, searchable, filterable list of sign-in records for one meeting, whose id arrives
 * as the intent extra mMeetingId. Every list fetch goes through getDataAll, which sends the shared
 * paging and filter state (currentPage, mFilter, isSign, mMemberType) and passes the reply to
 * onSuccessList or onErrors. Each successful list load also calls getDetail to refresh the two
 * header counts. Search typing, the filter dialog, pull-to-refresh and every onResume reset
 * currentPage to 1 so the rows are replaced, while load-more advances the page and appends. The
 * overflow menu offers the QR sign-in screen and an email export of the sign-in sheet.
 */
package com.solnevex.meeting.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.meeting.MeetingItem;
import com.solnevex.library.bean.meeting.MeetingList;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.meeting.bean.MeetingFilter;
import com.solnevex.meeting.widget.ZLMeetingDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议签到列表
 */
@Route(path = "/meeting_sign_in_list/main")
public class MeetingSignInListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * These view fields are filled in by a ButterKnife binding, not by this class, so they must
     * not be read before binding has run.
     */
    @BindView(R.id.call_iv)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.aunband_wechat)
    LinearLayout mBack;
    @BindView(R.id.not_bar)
    ImageView mIvMore;
    @BindView(R.id.description)
    TextView mTvAttendingCount;
    @BindView(R.id.concealed)
    TextView mTvSignInCount;
    @BindView(R.id.default_img)
    EditText mSearch;
    /**
     * Read from the intent extra mMeetingId and sent as meetingid by every request.
     */
    private String mMeetingId;
    /**
     * Page count from the last list reply. Both this and currentPage start at 1, so a load-more
     * before any reply has arrived reports the end of the list.
     */
    private int totalPager = 1;
    /**
     * A 1-based page number. Every path that reloads from the top resets it to 1, only onLoadMore
     * increments it, and onErrors steps it back after a failed load-more.
     */
    private int currentPage = 1;

    /**
     * -1 is the value of the first filter option, which is also the initial selection.
     */
    private int isSign = -1;//是否签到，签到或者未签到，不分签到方式
    private int mMemberType = -1;//0 临时来宾 1与会成员

    /**
     * The adapter holds this list by reference. onSuccessList changes it in place and then
     * notifies mEmptyWrapper.
     */
    private List<MeetingItem> list = new ArrayList<>();
    private ModelAdapter mModelAdapter;
    private EmptyWrapper mEmptyWrapper;
    private ZLMeetingDialog mZLMeetingDialog;
    private List<MeetingFilter> mMeetingFilters1;
    private List<MeetingFilter> mMeetingFilters2;
    /**
     * True only until the first onResume, so only the first fetch passes true as the show
     * argument.
     */
    private boolean load = true;
    /**
     * Intent extra meeting_status, -1 when absent. When it is 0, the overflow menu has no QR
     * entry.
     */
    private int mMeetingStatus;

    @Override
    public void setRootView() {
        setContentView(R.layout.meeting_sign_in_list);
    }


    /**
     * Sets up the header, reads the intent extras, builds the list and starts the counts request,
     * then builds the filter dialog. The list rows themselves are fetched from onResume, not here.
     */
    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(R.string.meeting_sign_list));
        mIvMore.setImageResource(R.mipmap.more);
        mIvMore.setVisibility(View.VISIBLE);
        findViewById(R.id.line).setVisibility(View.GONE);
        mTvAttendingCount.setText("与会总人数：-");
        mTvSignInCount.setText("签到总人数：-");
        String user = getIntent().getStringExtra("user");
        // A non-empty user extra hides the overflow icon, overriding the VISIBLE set just above.
        if (!StringUtils.isEmpty(user)) {
            mIvMore.setVisibility(View.GONE);
        } else {
            mIvMore.setVisibility(View.VISIBLE);
        }
        mMeetingId = getIntent().getStringExtra("mMeetingId");
        mMeetingStatus = getIntent().getIntExtra("meeting_status", -1);
        initRv();
        getDetail();
        bindScan();

        // The dialog has two filter groups, sign state and member type, each with the values -1, 1
        // and 0. The first entry of each is created with the flag true, and mOnClickListener reads
        // the choices back.
        mMeetingFilters1 = new ArrayList<>();
        mMeetingFilters1.add(new MeetingFilter("全部", -1, true));
        mMeetingFilters1.add(new MeetingFilter("已签到", 1, false));
        mMeetingFilters1.add(new MeetingFilter("未签到", 0, false));

        mMeetingFilters2 = new ArrayList<>();
        mMeetingFilters2.add(new MeetingFilter("全部", -1, true));
        mMeetingFilters2.add(new MeetingFilter("与会人员", 1, false));
        mMeetingFilters2.add(new MeetingFilter("临时来宾", 0, false));

        mZLMeetingDialog = new ZLMeetingDialog(this);
        mZLMeetingDialog.builderDialog(mMeetingFilters1, mMeetingFilters2);
        mZLMeetingDialog.setComplete(mOnClickListener);

    }

    /**
     * Debounces search input. Each change cancels the pending reload and schedules a new one 100
     * ms later, so a burst of typing triggers one request for the final text.
     */
    private void bindScan() {
        mSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence txt, int start, int before, int count) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // The text is stored before posting so the delayed run reads the latest value.
                mFilter = txt.toString();
                handler.postDelayed(delayRun, 100);
            }
        });
    }

    /**
     * Applies the dialog choices. In each list the last entry whose isClick is true sets the
     * value, so if none is flagged the previous value stays. It then reloads from page 1 without
     * the show flag.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (MeetingFilter m : mMeetingFilters1) {
                if (m.isClick) {
                    isSign = m.value;
                }
            }
            for (MeetingFilter m : mMeetingFilters2) {
                if (m.isClick) {
                    mMemberType = m.value;
                }
            }
            mZLMeetingDialog.dismiss();
            currentPage = 1;
            getDataAll(false);
        }
    };


    /**
     * Posted by the search watcher; it reloads page 1 using whatever mFilter holds when it runs.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            currentPage = 1;
            getDataAll(false);
        }
    };
    /**
     * Constructed with the activity, so it posts to that thread's looper and delayRun runs there.
     * Only postDelayed and removeCallbacks are used; handleMessage adds nothing.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    @OnClick({R.id.back, R.id.iv_more, R.id.iv_filter})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_more) {
            String mMeetingParticipants = getIntent().getStringExtra("mMeetingParticipants");
            ZLBaseDialog lDialog = new ZLBaseDialog(this);
            lDialog.buildTopTitleDialog();
            // The QR entry appears only when there is no mMeetingParticipants extra and the status
            // is not 0. Otherwise the menu holds just the export entry.
            if (StringUtils.isEmpty(mMeetingParticipants) && mMeetingStatus != 0) {
                lDialog.addTitleMessage("签到二维码", true, false, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        // When this screen was opened with the MeetingQrSignInActivity extra, it
                        // just closes instead of routing to a new QR screen.
                        String mContent = getIntent().getStringExtra("MeetingQrSignInActivity");
                        if (!StringUtils.isEmpty(mContent)) {
                            finish();
                        } else {
                            ARouter.getInstance().build("/meeting_qr_sign_in/main")
                                    .withString("mMeetingId", mMeetingId)
                                    .navigation();
                        }
                    }
                });
                lDialog.addTitleMessage("导出签到表", false, true, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        showEmailDialog();
                    }
                });
            } else {
                lDialog.addViewMessage("导出签到表", new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        showEmailDialog();
                    }
                });
            }
            lDialog.show();
        } else if (view.getId() == R.id.iv_filter) {
            mZLMeetingDialog.show();
        }
    }

    /**
     * Current search text, sent as the filter parameter. It stays an empty string until the user
     * types.
     */
    private volatile String mFilter = "";

    /**
     * Reloads page 1 on every resume, so returning from another screen shows fresh rows. The show
     * flag is true only the first time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        getDataAll(load);
        load = false;
    }

    private class ModelAdapter extends CommonAdapter<MeetingItem> {
        private ModelAdapter(Context context, int layoutId, List<MeetingItem> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, final MeetingItem mItem, int position) {
            holder.setText(R.id.user_name, mItem.getUser_name());
            holder.setText(R.id.tel, mItem.getTelephone());
            holder.setText(R.id.sign_name, mItem.getMember_type());
            holder.setText(R.id.sign_in_time, mItem.getSign_time());
            holder.setOnClickListener(R.id.tel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.requestCall(MeetingSignInListActivity.this, mItem.getTelephone());
                }
            });
        }
    }


    /***
     * 导出签到表Dialog
     */
    public void showEmailDialog() {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this)
                .builderEditTipDialog("请输入你的邮箱地址");
        zlDialog.setTitle("导出签到表");
        zlDialog.setContentText("记录将会以Excel格式发送你的邮箱，请注意查收。");
        zlDialog.getComplete().setTextColor(ContextCompat.getColor(this, R.color.new_dark_orange));
        // An empty entry keeps the dialog open and shows a toast. Any non-empty entry closes it,
        // and only text that passes StringUtils.isEmail is sent to reqEmail.
        zlDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = zlDialog.getEditText().getText().toString();
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.toast("请输入你的邮箱地址！");
                } else {
                    boolean email = StringUtils.isEmail(text);
                    if (email) {
                        reqEmail(text);
                    } else {
                        ToastUtils.toast("邮箱格式不对！");
                    }
                    zlDialog.dismiss();
                }
            }
        });
        zlDialog.show();
    }


    /**
     * Asks the server to email the sign-in export for mMeetingId to the given address. Only
     * success is handled here, with a toast.
     */
    private void reqEmail(String mEmail) {
        String url = SolneVexConfig.getApiUrl("/api/meeting/ExportMeetingMemberSign");
        HttpParams params = new HttpParams();
        params.put("meetingid", mMeetingId);
        params.put("email", mEmail);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("已发送至您的邮箱，请注意查收！");
            }

        }, true);
    }

    /**
     * Registers this activity as the refresh and load-more listener and wraps ModelAdapter in
     * EmptyWrapper, which shows the inflated empty view while list has no rows. All later updates
     * notify the wrapper, not the inner adapter.
     */
    private void initRv() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);

        //关闭Item变化动画
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);

        mModelAdapter = new ModelAdapter(this, R.layout.meeting_sign_in_list_item, list);
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        // Sizes the empty view to fill the RecyclerView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView noTv = (TextView) emptyView.findViewById(R.id.empty_tv);
        noTv.setText("暂无人员签到");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * With totalPager 3, pages 1 and 2 request the next page, and at page 3 the footer is set to
     * its end state and the spinner stops. If a reply reported 0 pages, currentPage 1 exceeds
     * totalPager, so setLoadMoreEnd receives false.
     */
    @Override
    public void onLoadMore() {
        if (currentPage < totalPager) {
            ++currentPage;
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
        currentPage = 1;
        getDataAll(false);
    }

    /**
     * Fills the two header counts from the meeting detail's invite_count and actual_sign_count. It
     * is called once from initData and again after every successful list load.
     */
    private void getDetail() {
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMeetingDetail");
        HttpParams params = new HttpParams();
        params.put("meetingid", mMeetingId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MeetingItem mMeetingItem = JSONObject.parseObject(result.getRepData(), MeetingItem.class);
                mTvAttendingCount.setText("与会总人数：" + mMeetingItem.getInvite_count());
                mTvSignInCount.setText("签到总人数：" + mMeetingItem.getActual_sign_count());
            }
        });
    }

    /**
     * Requests one page of 20 records using the park id and the current search and filter values,
     * and passes show through to NetHelper.reqGet. Success goes to onSuccessList and then
     * getDetail. Both onError and onNetConned go to onErrors, so the spinners stop either way.
     */
    public void getDataAll(boolean show) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMeetingMemberSignList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", currentPage);
        params.put("filter", mFilter);
        params.put("is_sign", isSign);//是否签到，签到或者未签到，不分签到方式
        params.put("member_type", mMemberType);//0 临时来宾 1与会成员
        params.put("meetingid", mMeetingId);
        params.put("pageSize", "20");

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MeetingList mMeetingList = JSONArray.parseObject(result.getRepData(), MeetingList.class);
                onSuccessList(mMeetingList);
                getDetail();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, show);
    }

    /**
     * Takes totalPager from the reply and clears the rows only for page 1, then appends the items,
     * so a reload replaces and a load-more extends. Example: page 1 with 20 items, then page 2
     * with 5, leaves 25 rows. A page 1 reply with no items leaves the list empty, so EmptyWrapper
     * shows the empty view.
     */
    public void onSuccessList(MeetingList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<MeetingItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Stops the spinners and keeps the rows already shown. A failed load-more steps currentPage
     * back, so the next load-more asks for the same page again.
     */
    public void onErrors() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * Hides the soft keyboard for the search box before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        KeyBoardUtils.closeKeybord(mSearch, this);
        super.onDestroy();
    }
}
