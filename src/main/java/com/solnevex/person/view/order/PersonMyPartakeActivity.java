/*
 * Shows the user's joined items as one card per category code (30, 31 or 32), each card showing
 * only the first entry of its category. initData sets up the RecyclerView behind an EmptyWrapper,
 * builds the filter bar through PersonOrderPresenter, then calls getData. getData clears the
 * shared list and starts one network request for each category that
 * PersonOrderConfig.getPartakeList returns. Each successful callback wraps the fetched items in a
 * GroupItem, replaces any group with the same code, sorts with PersonConfig.ListSort and notifies
 * the wrapper. Pull-to-refresh, results for request codes 30 or 32, and a cancelled sign-up re-run
 * the matching fetches.
 */
package com.solnevex.person.view.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.ActionList;
import com.solnevex.library.bean.MyTripWay;
import com.solnevex.library.bean.MyTripWayList;
import com.solnevex.library.bean.User;
import com.solnevex.library.bean.meeting.MeetingItem;
import com.solnevex.library.bean.meeting.MeetingList;
import com.solnevex.library.bean.myorder.ModelBean;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ActivityOperation;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.person.bean.GroupItem;
import com.solnevex.person.utils.NetModel;
import com.solnevex.person.utils.PersonConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
* 我参与的
* */
@Route(path = "/person_my_partaker/name")
public class PersonMyPartakeActivity extends BaseActivity implements OnRefreshListener {
    /**
     * bindAdapter registers this activity as the refresh listener, so a pull on this layout ends
     * up in onRefresh.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Holds the same list instance as the field below, so any change to list shows up once the
     * wrapper is notified.
     */
    private ModelAdapter mModelAdapter;
    /**
     * This wrapper, not mModelAdapter, is the adapter set on the RecyclerView, so every notify
     * call goes through it; it shows the no_content_view while list is empty.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Shared rows, one GroupItem per category; network callbacks and removeGroupItem change it,
     * and each successful callback removes then re-adds its code, leaving at most one group for
     * that code.
     */
    private List<GroupItem> list = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.person.R.layout.activity_person_my_order);
    }

    @Override
    protected void initData() {
        // bindAdapter must run before getData, because getData calls
        // mEmptyWrapper.notifyDataSetChanged at once and the wrapper is created only in
        // bindAdapter.
        mTitle.setText("我参与的");
        bindAdapter();
        // The filter entries always start with a code-0 entry; if the config returns codes 30, 31
        // and 32, the presenter gets four entries in the order 0, 30, 31, 32.
        List<ModelBean> mList = new ArrayList<>();
        mList.add(new ModelBean(0, "全部"));
        // When the config list is empty, only the code-0 entry is passed on.
        if (PersonOrderConfig.getPartakeList(this).size() > 0) {
            mList.addAll(PersonOrderConfig.getPartakeList(this));
        }
        // The presenter instance is not kept in a field; it receives the order_lin container and
        // the entry list built above.
        new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.person.R.id.order_lin), -1, mList);
        getData();
    }

    /**
     * Starts one request per configured category and returns at once; responses arrive later in
     * any order, and each callback sorts the list again, so the final order does not depend on
     * which response comes first.
     */
    public void getData() {
        // Clearing here is the only place groups go away when a category now has no items, because
        // callbacks remove their old group only when fresh items exist. Notifying at once shows
        // the empty view until the responses arrive.
        list.clear();
        mEmptyWrapper.notifyDataSetChanged();
        for (ModelBean m : PersonOrderConfig.getPartakeList(mActivity)) {
            // Codes other than 30, 31 and 32 fall through the switch and start no request.
            switch (m.getCode()) {
                case 30://我的活动
                    getMyJoinActionPageList();
                    break;
                case 31://总线
                    getTripWaySignupPageList();
                    break;
                case 32://会议
                    getMeetingeDataAll();
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.back, R.id.select_order_lin})
    public void limitClick(View view) {
        // Only the back button has a handler here; a click on select_order_lin does nothing in this
        // method.
        if (view.getId() == com.solnevex.person.R.id.back) {
            super.limitClick(view);
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The list is vertical, one GroupItem card under another.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);

        // The adapter is given the list field itself, so later changes to list reach it without
        // passing a new list.
        mModelAdapter = new PersonMyPartakeActivity.ModelAdapter(this, com.solnevex.person.R.layout.item_person_order_group, list);
        mEmptyWrapper = new EmptyWrapper(mModelAdapter);
        // The empty view is inflated with no parent, so its XML root size is not applied; it is
        // set to MATCH_PARENT here so the empty message fills the list area.
        View emptyView = View.inflate(this, com.solnevex.person.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.person.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.person.R.string.no_order));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds check keeps list.get from throwing when the clicked position no
                // longer fits the list, for example after getData has cleared it.
                if (position >= 0 && position < list.size()) {
                    GroupItem item = list.get(position);
                    // The detail screen is chosen by the group's model type, and the whole
                    // GroupItem is passed along.
                    PersonConfig.skipToMyDetailActivity(mActivity, item.getModelType(), item);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // The refresh spinner stops right away instead of waiting for the responses; the data then
        // fills in as each callback runs.
        swipeToLoadLayout.setRefreshing(false);
        getData();
    }

    /**
     * Renders one GroupItem per row by inflating the card layout for its model type into the
     * ll_group container.
     */
    class ModelAdapter extends CommonAdapter<GroupItem> {
        public ModelAdapter(Context context, int layoutId, List<GroupItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, GroupItem item, int position) {
            LinearLayout mLLGroup = (LinearLayout) holder.getView(com.solnevex.person.R.id.ll_group);
            // Holders are recycled, so a row that last showed one category's card could now hold
            // another's; the container is emptied before the new card is added.
            mLLGroup.removeAllViews();
            View view = null;
            switch (item.getModelType()) {
                case 30://活动类型
                    // Inflating with a null root drops the card's own root layout attributes, and
                    // addView below gives it the container's default params.
                    view = LayoutInflater.from(mContext).inflate(com.solnevex.person.R.layout.item_my_partake_action_order, null);
                    initMyAction(item, view);
                    break;
                case 31://总线类型
                    view = LayoutInflater.from(mContext).inflate(com.solnevex.person.R.layout.item_bus_partake_travels_order, null);
                    initBusTravels(item, view);
                    break;
                case 32://会议类型
                    view = LayoutInflater.from(mContext).inflate(com.solnevex.person.R.layout.item_publish_meeting, null);
                    initMeeting(item, view);
                    break;
            }
            // A model type outside 30 to 32 leaves view null, so the row shows an empty container.
            if (view != null) {
                mLLGroup.addView(view);
            }
        }
    }

    /**
     * Fills an action card from the first ActionItem of the group and builds its operation buttons
     * from the item's state string; with a null or empty item list the card keeps its layout
     * defaults.
     */
    private void initMyAction(GroupItem item, View view) {
        List<ActionItem> orderItems = item.getPartakActionItems();
        if (orderItems != null && orderItems.size() > 0) {
            final ActionItem mItem = orderItems.get(0);
            view.findViewById(com.solnevex.person.R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more_next arrow opens the full list for code 30, using the config entry
                    // found for that code.
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findPartakeListID(30));
                }
            });

            ImageView mIvReview = (ImageView) view.findViewById(com.solnevex.person.R.id.item_head);
            TextView mItemTitle = (TextView) view.findViewById(com.solnevex.person.R.id.item_title);
            TextView mTvAddress = (TextView) view.findViewById(com.solnevex.person.R.id.tv_address);
            TextView mItemTime = (TextView) view.findViewById(com.solnevex.person.R.id.item_time);
            TextView title = (TextView) view.findViewById(com.solnevex.person.R.id.tv_title);
            title.setText(item.getTitle());
            String formatYear = DateUtil.formatYear(mItem.getAction_starttime());
            mItemTime.setText(formatYear);
            mItemTitle.setText(mItem.getAction_title());
            mTvAddress.setText(mItem.getAction_address());
            // Requests an 800-wide thumbnail URL for the action image before loading it into the
            // rounded image view.
            String url = SolneVexConfig.getZLThumbUrl(mItem.getAction_img(), 800);
            GlideUtils.loadImageRoundGray(this, url, mIvReview);
            String stateStr = mItem.getAction_stateStr();
            final ActivityOperation operation = (ActivityOperation) view.findViewById(com.solnevex.person.R.id.operation);
            // The sign flag decides, in the in-progress and enrollment branches only, whether a
            // cancel button is offered.
            boolean isAlreadySign = mItem.isIs_already_sign();
            // Clears any buttons already in the operation container so only the ones added below
            // remain.
            operation.removeAllViews();
            // The state is matched by comparing the server's display text with local string
            // resources; a text that matches none of the three falls to the last branch, which
            // offers only the view-registration button.
            if (mActivity.getResources().getString(com.solnevex.person.R.string.action_already_over).equals(stateStr)) {
                operation.addItem(mActivity.getString(com.solnevex.person.R.string.action_view_registration), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action id is turned into a string by concatenating it with an empty
                        // string before it is passed to the detail route.
                        ARouter.getInstance().build("/action_select/detail").withString("actionId", "" + mItem.getAction_id()).navigation();
                    }
                });
            } else if (mActivity.getResources().getString(com.solnevex.person.R.string.action_in_activity).equals(stateStr)) {
                if (isAlreadySign) {
                    operation.addItem(mActivity.getString(com.solnevex.person.R.string.action_cancel_sign_up), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling asks for confirmation first; only the confirm button runs
                            // deleteSignup, and then it dismisses the dialog.
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(mActivity).builderSelectTipDialog();
                            zlDialog.setTitle(mActivity.getResources().getString(com.solnevex.person.R.string.action_is_cancel_sign_up));
                            zlDialog.setConfirm(mActivity.getResources().getString(com.solnevex.person.R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteSignup(mItem);
                                    zlDialog.dismiss();
                                }
                            });
                            zlDialog.show();
                        }
                    });
                }
                operation.addItem(mActivity.getString(com.solnevex.person.R.string.action_view_registration), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/action_select/detail").withString("actionId", "" + mItem.getAction_id()).navigation();
                    }
                });
            } else if (mActivity.getResources().getString(com.solnevex.person.R.string.action_enrollment).equals(stateStr)) {
                if (isAlreadySign) {
                    operation.addItem(mActivity.getString(com.solnevex.person.R.string.action_cancel_sign_up), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(mActivity).builderSelectTipDialog();
                            zlDialog.setTitle(mActivity.getResources().getString(com.solnevex.person.R.string.action_is_cancel_sign_up));
                            zlDialog.setConfirm(mActivity.getResources().getString(com.solnevex.person.R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteSignup(mItem);
                                    zlDialog.dismiss();
                                }
                            });
                            zlDialog.show();
                        }
                    });
                }
                operation.addItem(mActivity.getString(com.solnevex.person.R.string.action_view_registration), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/action_select/detail").withString("actionId", "" + mItem.getAction_id()).navigation();
                    }
                });
            } else {
                operation.addItem(mActivity.getString(com.solnevex.person.R.string.action_view_registration), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/action_select/detail").withString("actionId", "" + mItem.getAction_id()).navigation();
                    }
                });
            }
        }
    }

    /**
     * 删除自己的报名
     */
    private void deleteSignup(final ActionItem actionBean) {
        // Sends a GET with action_id and park_id, plus User_id only when a stored user exists.
        String url = SolneVexConfig.getApiUrl("/api/action/DeleteSignup");
        HttpParams params = new HttpParams();
        params.put("action_id", actionBean.getAction_id());
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        User user = SharedUtils.getUser(this);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("取消报名成功！");
                // Removing the action group before fetching again means the card disappears if the
                // cancelled sign-up was the last one, since the callback adds a group back only
                // when items return.
                removeGroupItem(30);
                getMyJoinActionPageList();
            }
        });
    }

    /**
     * Fills a bus-line card from the first MyTripWay. The type label and the enroll count start
     * hidden and are shown only for audit status 2, 3 or 4.
     */
    private void initBusTravels(GroupItem item, View view) {
        List<MyTripWay> orderItems = item.getMyTripWays();
        if (orderItems != null && orderItems.size() > 0) {
            final MyTripWay mItem = orderItems.get(0);
            view.findViewById(com.solnevex.person.R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findPartakeListID(31));
                }
            });

            TextView mLineStartName = (TextView) view.findViewById(com.solnevex.person.R.id.line_start_name);
            TextView mLineEndName = (TextView) view.findViewById(com.solnevex.person.R.id.line_end_name);
            TextView mLineOperationTime = (TextView) view.findViewById(com.solnevex.person.R.id.line_operation_time);
            TextView mApplyNum = (TextView) view.findViewById(com.solnevex.person.R.id.apply_num);
            TextView mType = (TextView) view.findViewById(com.solnevex.person.R.id.type);
            TextView title = (TextView) view.findViewById(com.solnevex.person.R.id.tv_title);
            title.setText(item.getTitle());
            // GONE removes the type label from the layout, while INVISIBLE keeps the space of the
            // count.
            mType.setVisibility(View.GONE);
            mApplyNum.setVisibility(View.INVISIBLE);

            mLineStartName.setText(mItem.getWay_origin());
            mLineEndName.setText(mItem.getWay_terminal());
            // The time shown next to every status comes from the audit time, not the creation
            // time.
            String time = DateUtil.formatYearS(mItem.getAudit_time());

            // The sign-up text is set in both cases, but it is visible only when the status switch
            // below makes mType visible.
            if (mItem.getIs_signup() == 0) {
                mType.setText("报名");
            } else {
                mType.setText("已报名");
            }
            //0: 审批中; 1: 审批失败; 2: 报名中; 3、4: 线路发起成功; 5: 已失效;
            switch (mItem.getAudit_status()) {
                case 0:
                    mLineOperationTime.setText("审批中" + "   " + time);
                    break;
                case 1:
                    mLineOperationTime.setText("审批失败" + "   " + time);
                    break;
                // Example: with audit status 2 and enroll_num 5, the line shows the sign-up status
                // text plus the formatted time, and the count shows 5 followed by its suffix.
                case 2:
                    mType.setVisibility(View.VISIBLE);
                    mApplyNum.setVisibility(View.VISIBLE);
                    mLineOperationTime.setText("报名中" + "   " + time);
                    mApplyNum.setText(mItem.getEnroll_num() + "人报名");
                    break;
                // Statuses 3 and 4 share one display.
                case 3:
                case 4:
                    mType.setVisibility(View.VISIBLE);
                    mApplyNum.setVisibility(View.VISIBLE);
                    mLineOperationTime.setText("线路发起成功" + "   " + time);
                    mApplyNum.setText(mItem.getEnroll_num() + "人报名");
                    break;
                case 5:
                    mLineOperationTime.setText("已失效" + "  " + time);
                    break;
            }
        }
    }

    /**
     * Fills a meeting card from the first MeetingItem. The bottom row is always hidden, and a
     * status of 0 marks the meeting as cancelled.
     */
    private void initMeeting(GroupItem item, View view) {
        List<MeetingItem> orderItems = item.getMeetingItems();
        if (orderItems != null && orderItems.size() > 0) {
            final MeetingItem mItem = orderItems.get(0);
            view.findViewById(com.solnevex.person.R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findPartakeListID(32));
                }
            });

            // This local mTitle hides the activity's title field, so the setText calls below
            // change only the card.
            TextView mTitle = (TextView) view.findViewById(com.solnevex.person.R.id.title);
            TextView mTypeName = (TextView) view.findViewById(com.solnevex.person.R.id.type_name);
            TextView mAddr = (TextView) view.findViewById(com.solnevex.person.R.id.addr);
            TextView mTime = (TextView) view.findViewById(com.solnevex.person.R.id.time);
            TextView mItemMore = (TextView) view.findViewById(com.solnevex.person.R.id.item_more);
            TextView mItemQr = (TextView) view.findViewById(com.solnevex.person.R.id.item_qr);
            TextView view1 = (TextView) view.findViewById(com.solnevex.person.R.id.item_sign_in);
            LinearLayout mLLBom = (LinearLayout) view.findViewById(com.solnevex.person.R.id.ll_bom);
            TextView title = (TextView) view.findViewById(com.solnevex.person.R.id.tv_title);
            title.setText(item.getTitle());
            mLLBom.setVisibility(View.GONE);

            // A cancelled meeting shows a fixed label and hides the more and QR views; every other
            // status shows the signed and invited counts.
            if (mItem.getMeeting_status() == 0) {
                mTypeName.setText("已取消");
                mItemMore.setVisibility(View.GONE);
                mItemQr.setVisibility(View.GONE);
            } else {
                // Example: with 3 of 10 invitees signed in, the label reads 3/10; with 0 signed in
                // it is made INVISIBLE, keeping its space.
                mTypeName.setText(mItem.getActual_sign_count() + "/" + mItem.getInvite_count());
                if (mItem.getActual_sign_count() == 0) {
                    mTypeName.setVisibility(View.INVISIBLE);
                } else {
                    mTypeName.setVisibility(View.VISIBLE);
                }
            }

            mTitle.setText(mItem.getMeeting_title());
            mAddr.setText("会议地址：" + mItem.getMeeting_addr());
            mTime.setText("会议时间：" + mItem.getMeeting_time());
        }
    }

    /**
     * Fetches the meetings, then replaces group 32 if any items came back. The group title comes
     * from the config entry for 32, and its sort time comes from the first meeting's begin_time,
     * unlike the other two categories, which use create_time.
     */
    public void getMeetingeDataAll() {
        NetModel mNetModel = new NetModel();
        mNetModel.getPartakeMeetingeDataAll(this, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MeetingList mMeetingList = JSONObject.parseObject(result.getRepData(), MeetingList.class);
                if (mMeetingList != null) {
                    List<MeetingItem> orderItems = mMeetingList.getItems();
                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(32);
                        groupItem.setTitle(PersonOrderConfig.findPartakeListID(32).getName());
                        groupItem.setMeetingItems(orderItems);
                        MeetingItem mMeetingItem = orderItems.get(0);
                        groupItem.setCreateTime(mMeetingItem.getBegin_time());
                        removeGroupItem(32);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    // Notifies even when no items came back, so the change made by an earlier
                    // clear or remove still reaches the list.
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    //活动
    public void getMyJoinActionPageList() {
        NetModel mNetModel = new NetModel();
        mNetModel.getMyJoinActionPageList(this, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ActionList actionList = JSONObject.parseObject(result.getRepData(), ActionList.class);
                if (actionList != null) {
                    List<ActionItem> orderItems = actionList.getItems();
                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(30);
                        groupItem.setTitle(PersonOrderConfig.findPartakeListID(30).getName());
                        groupItem.setPartakActionItems(orderItems);
                        ActionItem mActionItem = orderItems.get(0);
                        groupItem.setCreateTime(mActionItem.getCreate_time());
                        removeGroupItem(30);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Same flow for code 31: it parses a MyTripWayList and takes the sort time from the first
     * trip's create_time.
     */
    public void getTripWaySignupPageList() {
        NetModel mNetModel = new NetModel();
        mNetModel.getTripWaySignupPageList(this, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MyTripWayList mTripWayList = JSONObject.parseObject(result.getRepData(), MyTripWayList.class);
                if (mTripWayList != null) {
                    List<MyTripWay> orderItems = mTripWayList.getItems();
                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(31);
                        groupItem.setTitle(PersonOrderConfig.findPartakeListID(31).getName());
                        groupItem.setMyTripWays(orderItems);
                        MyTripWay mTripWay = orderItems.get(0);
                        groupItem.setCreateTime(mTripWay.getCreate_time());
                        removeGroupItem(31);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Removes every group with the given model type through the iterator, which avoids a
     * ConcurrentModificationException. It does not notify the adapter; the fetch callbacks that
     * follow do that.
     */
    public void removeGroupItem(int mModelType) {
        Iterator<GroupItem> it = list.iterator();
        while (it.hasNext()) {
            GroupItem groupItem = it.next();
            if (groupItem.getModelType() == mModelType) {
                it.remove();
            }
        }
    }

    /**
     * Only the request code is checked, and the result code is ignored. Codes 32 and 30 drop their
     * group and fetch it again; any other code, 31 included, changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 32) {
            removeGroupItem(32);
            getMeetingeDataAll();
        }
        if (requestCode == 30) {
            removeGroupItem(30);
            getMyJoinActionPageList();
        }
    }
}
