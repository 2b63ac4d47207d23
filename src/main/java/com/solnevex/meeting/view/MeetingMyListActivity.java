/*
 * Shows the meetings the current user published as a paged, pull-to-refresh list and offers
 * actions for each meeting. initData registers for EventBus, builds the RecyclerView through
 * initRv and makes the first getDataAll request. After that, onRefresh and onLoadMore move
 * currentPage and call getDataAll, whose callbacks end in onSuccessList or onErrors. Those two
 * methods share currentPage, totalPager and list with the adapter, so list is edited only there
 * and each edit is announced through mEmptyWrapper. Row buttons open the detail, QR and sign-in
 * screens or the show dialog, and a successful cancel there posts MessageEvent 15, which comes
 * back through onMoonEvent as a refresh.
 */
package com.solnevex.meeting.view;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.meeting.MeetingItem;
import com.solnevex.library.bean.meeting.MeetingList;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/meeting_my_publish_list/main")
public class MeetingMyListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.call_iv)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Page count from the last successful reply. It starts at 1, so a load-more before the first
     * reply finds currentPage equal to it and shows the end footer.
     */
    private int totalPager = 1;
    /**
     * 1-based page sent as the currentPage parameter; the value 1 also tells onSuccessList to
     * replace the rows rather than append.
     */
    private int currentPage = 1;
    /**
     * Rows bound by ModelAdapter; the item click listener reads it by position, so it changes only
     * in onSuccessList, followed by a notify on mEmptyWrapper.
     */
    private List<MeetingItem> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private ModelAdapter mModelAdapter;
    private String mTitleType;
    /**
     * True only for the first getDataAll, where it is passed on as the show argument of
     * NetHelper.reqGet; initData sets it false right after.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.meeting.R.layout.meeting_my);
    }

    @Override
    protected void initData() {
        super.initData();
        // The isRegistered guard keeps a repeated initData from registering twice, which EventBus
        // rejects with an exception; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Any non-empty "add" extra selects the fixed title; a missing or empty extra falls back
        // to the meeting_title string resource.
        mTitleType = getIntent().getStringExtra("add");
        if (!StringUtils.isEmpty(mTitleType))
            mTitle.setText("我发布的会议");
        else
            mTitle.setText(getResources().getString(com.solnevex.meeting.R.string.meeting_title));
        initRv();
        // This screen passes order code 15; MeetingMyPartakeListActivity passes 32. Both refresh on
        // MessageEvent 15, the meeting-changed event.
        new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.meeting.R.id.order_lin), 15, PersonOrderConfig.getPublishList(mActivity));
        // Only this first fetch passes true as show; refresh and load-more pass false.
        getDataAll(load);
        load = false;
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.meeting.R.id.back) {
            finish();
        }
    }

    private void initRv() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mSwipeTarget.setBackgroundResource(com.solnevex.meeting.R.color.background);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The default item animator is then told not to play change animations, so rebound rows
        // don't cross-fade; the cast assumes that default animator is still in place.
        mSwipeTarget.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mModelAdapter = new ModelAdapter(this, com.solnevex.meeting.R.layout.meeting_my_item, list);
        // The RecyclerView gets the wrapper, not ModelAdapter, so EmptyWrapper can show emptyView
        // in place of the rows while list is empty; for the same reason notifications go to the
        // wrapper.
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        View emptyView = View.inflate(this, com.solnevex.meeting.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(com.solnevex.meeting.R.id.empty_tv)).setText("暂无会议记录");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the meeting detail with the id of the row read from list at the clicked
                // position.
                ARouter.getInstance().build("/meeting_detail/main")
                        .withString("mMeetingId", list.get(position).getMeeting_id())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onLoadMore() {
        // With pageCount 3, load-more fetches pages 2 and 3, and the next pull sets the end
        // footer. currentPage rises before the request and onErrors lowers it if the request fails.
        if (currentPage < totalPager) {
            currentPage += 1;
            getDataAll(false);
        } else {
            // Example: an empty result with pageCount 0 leaves currentPage 1 above totalPager 0,
            // so this branch keeps the end footer off; only an exact match marks the end.
            if (currentPage == totalPager)
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            else
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            // No request is made on this path, so no callback would stop the load-more indicator;
            // it is stopped here.
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reset before getDataAll, which reads currentPage into the request parameters as it
        // builds them; onSuccessList then sees page 1 and replaces the rows.
        currentPage = 1;
        getDataAll(false);
        // Clears any end marker left by an earlier load-more so the footer can load again after
        // the refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    public void getDataAll(boolean show) {
        // Park id from SharedUtils, the current page and the ZLConstants page size form the query
        // to GetMyPublishMeetingList.
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMyPublishMeetingList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // fastjson parses the reply payload into a MeetingList and hands it to
                // onSuccessList.
                MeetingList mMeetingList = JSONArray.parseObject(result.getRepData(), MeetingList.class);
                onSuccessList(mMeetingList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                // Both failure callbacks run the superclass handling first, then onErrors to stop
                // the indicators.
                onErrors();
            }
        }, show);
    }

    public void onSuccessList(MeetingList mlist) {
        // When mlist is null nothing here runs, so the rows, totalPager and both indicators stay
        // as they were.
        if (mlist != null) {
            // totalPager is replaced on every reply, so a page count that changes on the server
            // takes effect at the next load-more.
            totalPager = mlist.getPageCount();
            List<MeetingItem> items = mlist.getItems();
            // Example: a refresh reply of 10 items clears list and fills it with those 10; a
            // following page 2 reply of 10 items appends them for 20 rows.
            if (currentPage == 1)
                list.clear();
            // A null or empty items list adds nothing; after the page 1 clear this leaves list
            // empty and the empty view shows.
            if (items != null && items.size() > 0)
                list.addAll(items);

            mEmptyWrapper.notifyDataSetChanged();
            // Each indicator is stopped only if it is running, so the first load, refresh and
            // load-more all end on this same path.
            if (mSwipeToLoadLayout.isRefreshing())
                mSwipeToLoadLayout.setRefreshing(false);
            if (mSwipeToLoadLayout.isLoadingMore())
                mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Both failure callbacks share this method. It stops the indicators and leaves the rows as
     * they are; a failed load-more steps currentPage back.
     */
    public void onErrors() {
        if (mSwipeToLoadLayout.isRefreshing())
            mSwipeToLoadLayout.setRefreshing(false);
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
            // Example: a load-more for page 3 fails, currentPage drops back to 2, and the next
            // pull asks for page 3 again; the guard keeps the page at 1 or above.
            if (currentPage > 1)
                currentPage--;
        }
    }

    /**
     * Binds one MeetingItem to meeting_my_item: title, address, time, a status or sign-in count
     * label, and an action bar with more, QR and sign-in buttons.
     */
    private class ModelAdapter extends CommonAdapter<MeetingItem> {

        private ModelAdapter(Context context, int layoutId, List<MeetingItem> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, final MeetingItem mItem, int position) {
            TextView mTitle = (TextView) holder.getView(com.solnevex.meeting.R.id.title);
            TextView mTypeName = (TextView) holder.getView(com.solnevex.meeting.R.id.type_name);
            TextView mAddr = (TextView) holder.getView(com.solnevex.meeting.R.id.addr);
            TextView mTime = (TextView) holder.getView(com.solnevex.meeting.R.id.time);
            TextView mItemMore = (TextView) holder.getView(com.solnevex.meeting.R.id.item_more);
            TextView mItemQr = (TextView) holder.getView(com.solnevex.meeting.R.id.item_qr);
            TextView mItemSignIn = (TextView) holder.getView(com.solnevex.meeting.R.id.item_sign_in);
            LinearLayout mLLBom = (LinearLayout) holder.getView(com.solnevex.meeting.R.id.ll_bom);

            mTitle.setText(mItem.getMeeting_title());
            mAddr.setText("会议地址：" + mItem.getMeeting_addr());
            mTime.setText("会议时间：" + mItem.getMeeting_time());

            // Holders are reused and a cancelled row sets both buttons GONE, so they are made
            // visible again before the status check.
            mItemMore.setVisibility(View.VISIBLE);
            mItemQr.setVisibility(View.VISIBLE);
            mTypeName.setVisibility(View.INVISIBLE);

            // Status 0 marks a cancelled meeting: the label shows 已取消 and the more and QR buttons
            // are removed.
            if (mItem.getMeeting_status() == 0) {
                mTypeName.setVisibility(View.VISIBLE);
                mTypeName.setText("已取消");
                mItemMore.setVisibility(View.GONE);
                mItemQr.setVisibility(View.GONE);
            } else {
                // Label reads signed-in over invited, e.g. 3 of 10 gives "3/10"; with 0 signed in
                // it is INVISIBLE, which keeps its space in the row.
                mTypeName.setText(mItem.getActual_sign_count() + "/" + mItem.getInvite_count());
                if (mItem.getActual_sign_count() == 0)
                    mTypeName.setVisibility(View.INVISIBLE);
                else
                    mTypeName.setVisibility(View.VISIBLE);
            }

            // The action bar is always shown in this list; the partake list hides it.
            mLLBom.setVisibility(View.VISIBLE);

            // Listeners are set on every bind so each one points at the item now held by this
            // holder.
            mItemMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(mItem);
                }
            });

            mItemQr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/meeting_qr_sign_in/main")
                            .withString("mMeetingId", mItem.getMeeting_id())
                            .navigation();
                }
            });

            // The sign-in list button stays visible for cancelled meetings as well.
            mItemSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/meeting_sign_in_list/main")
                            .withString("mMeetingId", mItem.getMeeting_id())
                            .navigation();
                }
            });
        }
    }

    // Action menu for a meeting: reconvene, or edit / cancel / reconvene if it has not started
    public void show(final MeetingItem mItem) {
        final ZLBaseDialog dialog = new ZLBaseDialog(MeetingMyListActivity.this).builderSelectPhoto();
        // is_meetingbegan 1 leaves only the reconvene option; any other value offers edit, cancel
        // and reconvene.
        if (mItem.getIs_meetingbegan() == 1) {
            dialog.addBottomViewMsg("再次召开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Reconvene marks the item with status 2 before passing it, under the
                    // MeetingItem simple class name, to /meeting_add/main; each option dismisses
                    // the dialog before acting.
                    mItem.setStatus(2);
                    ARouter.getInstance().build("/meeting_add/main")
                            .withSerializable(MeetingItem.class.getSimpleName(), mItem)
                            .navigation();
                }
            });
        } else {
            dialog.addBottomMsgHead("编辑内容", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Edit uses status 1 on the same route and key, which tells it apart from
                    // reconvene.
                    mItem.setStatus(1);
                    ARouter.getInstance().build("/meeting_add/main")
                            .withSerializable(MeetingItem.class.getSimpleName(), mItem)
                            .navigation();
                }
            });
            dialog.addBottomContent("取消发布", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String url = SolneVexConfig.getApiUrl("/api/meeting/CancelMeeting");
                    HttpParams params = new HttpParams();
                    params.put("meeting_id", mItem.getMeeting_id());
                    // A successful cancel does not edit this list. It posts MessageEvent(15), on
                    // which this list and MeetingMyPartakeListActivity refresh.
                    NetHelper.reqPost(MeetingMyListActivity.this, url, params, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("已取消发布");
                            EventBus.getDefault().post(new MessageEvent(15));
                        }
                    }, true);
                }
            });
            dialog.addBottomMsgFoot("再次召开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mItem.setStatus(2);
                    ARouter.getInstance().build("/meeting_add/main")
                            .withSerializable(MeetingItem.class.getSimpleName(), mItem)
                            .navigation();
                }
            });
        }

        dialog.show();
    }


    /**
     * Events arrive on the main thread because onRefresh ends in view updates. Only code 15
     * (a meeting was published, changed or cancelled) refreshes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent e) {
        // Only code 15 leads to a refresh; any other code is ignored.
        switch (e.getCode()) {
            case 15:
                onRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded to match the conditional registration in initData.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
