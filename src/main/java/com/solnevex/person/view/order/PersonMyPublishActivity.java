/*
 * Shows the user's own published content as one card per module: topics, activities,
 * goods/services, crowdfunding, shuttle-bus routes and meetings. initData binds the RecyclerView
 * and calls getData, which clears the shared list and starts one asynchronous loader for each
 * module in the publish configuration. Each reply replaces that module's GroupItem, re-sorts the
 * list and notifies the wrapper adapter. ModelAdapter draws each group from its first item through
 * a per-type init method, and the buttons those methods attach remove the group and call the same
 * loader again after a successful action. Returning screens and EventBus messages with code 15
 * reload one module in the same way.
 */
package com.solnevex.person.view.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.CrowdList;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.MyShare;
import com.solnevex.library.bean.MyShareList;
import com.solnevex.library.bean.MyTripWay;
import com.solnevex.library.bean.MyTripWayList;
import com.solnevex.library.bean.Topic;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.bean.meeting.MeetingItem;
import com.solnevex.library.bean.meeting.MeetingList;
import com.solnevex.library.bean.myorder.ModelBean;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ActivityOperation;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.library.widget.TopicImgLayout;
import com.solnevex.library.widget.dialog.ZLShareDialog;
import com.solnevex.person.bean.GroupItem;
import com.solnevex.person.utils.NetModel;
import com.solnevex.person.utils.PersonConfig;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity reached through the ARouter path below. It is also the pull-to-refresh listener, so a
 * swipe re-runs the whole load in getData.
 */
@Route(path = "/person_my_publish/name")
public class PersonMyPublishActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.title)
    TextView title;

    /**
     * List inside the SwipeToLoadLayout. Its adapter is mEmptyWrapper, not mModelAdapter, so the
     * empty view can take over when nothing is loaded.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;


    /**
     * Refresh container whose pull gesture calls onRefresh, once bindAdapter has registered this
     * activity as its listener.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Wraps mModelAdapter and shows the no-content view while list holds no groups. After changing
     * list, the code notifies this wrapper rather than the inner adapter, so both the rows and the
     * empty state refresh.
     */
    private EmptyWrapper mEmptyWrapper;
    private ModelAdapter mModelAdapter;

    /**
     * Backing list, handed by reference to ModelAdapter, so changes here are what the adapter
     * draws. It holds at most one GroupItem per module type, because every add follows a
     * removeGroupItem call for that type. It is changed by getData, by the loaders' callbacks and
     * by removeGroupItem.
     */
    private volatile List<GroupItem> list = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_person_my_order);
    }

    @Override
    protected void initData() {

        title.setText("我发布的");

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must run before getData, which calls notifyDataSetChanged on mEmptyWrapper; that field
        // is still null until bindAdapter creates it.
        bindAdapter();

        //全部订单，默认选择加上
        List<ModelBean> mList = new ArrayList<>();
        // The selector list starts with this code-0 entry and is followed by the configured
        // publish modules. When the configuration is empty, only this entry is passed to the
        // presenter.
        mList.add(new ModelBean(0, "全部"));

        if (PersonOrderConfig.getPublishList(this).size() > 0) {
            mList.addAll((PersonOrderConfig.getPublishList(this)));
        }

        //加载数据选择框
        new PersonOrderPresenter(this, (LinearLayout) findViewById(R.id.order_lin), -1, mList);

        // Starts the first load. Results arrive asynchronously, so the list is empty, and the
        // empty view shows, until a reply adds a group.
        getData();
    }

    /**
     * Loads every configured module at once. Each code maps to one loader, and codes the switch
     * does not list start nothing. The requests run concurrently and their replies can arrive in
     * any order, which is why each loader re-sorts list after inserting.
     */
    public void getData() {
        // Every loader below drops an existing group of its type before appending its own, and this
        // clear drops the groups of modules that now return nothing.
        list.clear();
        // Notifying straight after the clear shows the empty view at once, rather than the old
        // rows, while the new requests are out.
        mEmptyWrapper.notifyDataSetChanged();

        for (ModelBean m : PersonOrderConfig.getPublishList(mActivity)) {
            switch (m.getCode()) {
                // Codes 7 and 15 both start the meeting loader. If both are configured, two
                // requests go out, and removeGroupItem(15) in each reply still leaves a single
                // meeting group.
                case 7:
                    getMeetingeDataAll();
                    break;
                case 10:
                    //话题
                    getMyTopicData();
                    break;
                case 11:
                    //活动
                    getMyActionData();
                    break;
                case 12:
                    //商品、服务
                    getMyShareLaunchData();
                    break;
                case 13:
                    //众筹
                    getMyCrowdLaunchData();
                    break;
                case 14:
                    //班车
                    getRouteRaiseDataAll();
                    break;
                case 15:
                    //会议
                    getMeetingeDataAll();
                    break;
            }
        }
    }

    /**
     * Both ids are bound to this handler, but only back acts on a click: it runs the base handling
     * and then closes the screen. A tap on select_order_lin does nothing here.
     */
    @OnClick({R.id.back, R.id.select_order_lin})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        }
    }

    /**
     * Sets up the list once: a vertical LinearLayoutManager, the refresh listener, the
     * ModelAdapter over list wrapped in an EmptyWrapper with a "暂无我发布的" empty view, and a click
     * handler that opens the detail screen for a group's model type.
     */
    private void bindAdapter() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);

        mModelAdapter = new ModelAdapter(this, R.layout.item_person_order_group, list);
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        // The empty view is inflated without a parent, so it gets no layout params of its own.
        // MATCH_PARENT in both directions is set by hand so it fills the list area.
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView emptyTV = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTV.setText("暂无我发布的");
        mEmptyWrapper.setEmptyView(emptyView);

        swipeTarget.setAdapter(mEmptyWrapper);

        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against a click whose position is past the current end of list, for
                // example after getData has just cleared it; list.get would otherwise throw.
                if (position < list.size()) {
                    GroupItem groupItem = list.get(position);
                    // The whole GroupItem is passed along with its model type, so the detail
                    // screen gets all items of that module, not just the first one drawn on the
                    // card.
                    PersonConfig.skipToMyDetailActivity(mActivity, groupItem.getModelType(), groupItem);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    /**
     * Re-runs the full load for a pull gesture.
     */
    @Override
    public void onRefresh() {
        getData();
        // The spinner is stopped as soon as the requests are sent, not when they finish, so the
        // cards fill in one by one after the refresh indicator is gone.
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Single-layout adapter: every row uses item_person_order_group, and convert fills its
     * ll_group container with a module-specific layout chosen by the group's model type.
     */
    class ModelAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<GroupItem> {

        public ModelAdapter(Context context, int layoutId, List<GroupItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, GroupItem item, int position) {
            LinearLayout mLLGroup = holder.getView(R.id.ll_group);

            // Holders are recycled, so the container is emptied first. Without this, a reused row
            // would keep the previous group's card under the new one.
            mLLGroup.removeAllViews();

            // Stays null for a model type the switch does not list, and the row's container is
            // then left empty.
            View view = null;

            switch (item.getModelType()) {
                case 10:
                    //话题
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_my_topic_order, null);
                    initMyTopic(item, view);
                    break;
                case 11:
                    //活动
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_my_action_order, null);
                    initMyAction(item, view);
                    break;
                case 12:
                    //商品、服务
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_my_share_launch_order, null);
                    initMyShareLaunchData(item, view);
                    break;
                case 13:
                    //众筹
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_my_crowd_launch_order, null);
                    initMyCrowdLaunch(item, view);
                    break;
                case 14:
                    //班车
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_bus_partake_travels_order, null);
                    initBusTravels(item, view);
                    break;
                case 15:
                    //会议
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_meeting, null);
                    initMeeting(item, view);
                    break;
            }

            if (view != null) {
                mLLGroup.addView(view);
            }
        }
    }

    //商品、服务的初始化
    public void initMyShareLaunchData(GroupItem item, View view) {

        // Fills the goods/services card from the group's first MyShare. The item's status picks
        // both the state label and whether the action button shows, and the button's click handler
        // switches on the same status to decide what it does.
        ImageView mImg = (ImageView) view.findViewById(R.id.share_item_iv);
        TextView mTitle = (TextView) view.findViewById(R.id.share_item_title);
        TextView mNum = (TextView) view.findViewById(R.id.share_item_num);
        TextView mShareState = (TextView) view.findViewById(R.id.share_item_state);
        TextView mSharePayment = (TextView) view.findViewById(R.id.share_item_payment);
        TextView mPrice = (TextView) view.findViewById(R.id.share_item_price);

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        // The group title is set before the empty check, so a group without items still shows the
        // module name.
        title.setText(item.getTitle());

        final List<MyShare> orderItems = item.getShareItems();

        // With no items the rest of the card keeps its layout defaults, and the more_next link
        // gets no listener.
        if (orderItems == null || orderItems.size() <= 0){
            return;
        }

        final MyShare mItem = orderItems.get(0);

        view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list for this module, looked up by the same code 12 under which
                // the group was created.
                PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findPublishBeanID(12));
            }
        });

        // Thumbnail URL requested at size 300 for the resource image; the image is loaded rounded
        // and center-cropped.
        String url = SolneVexConfig.getZLThumbUrl(mItem.getResource_image(), 300);
        GlideUtils.loadImageRoundAndCenterCropGray(this, url, mImg);
        mTitle.setText(mItem.getResource_name());
        mNum.setText("数量：" + mItem.getQuantity());
        mPrice.setText("¥" + StringUtils.hold2Decimal(mItem.getStarting_price()));

        String str = mItem.getService_tags();
        // Tags arrive as one comma-separated string. When the split yields no parts, the TagLayout
        // gets no adapter and shows no tags.
        List<String> list = StringUtils.splitByComma(str);

        if (list.size() > 0) {
            TagLayout tagLayout = (TagLayout) view.findViewById(R.id.tag_layout);
            CommonAdapter<String> mTypeAdapter = new CommonAdapter<String>(mActivity, R.layout.my_gray_big_share_res_textview, list) {
                @Override
                protected void convert(ViewHolder viewHolder, String item, int position) {
                    viewHolder.setText(R.id.item_label, item);
                }
            };
            tagLayout.setAdapter(mTypeAdapter, false);
        }

        // Defaults set before the switch: orange frame, orange text, hidden. Only statuses 0, 1
        // and 2 show the button, and status 1 swaps in the gray frame and text. For example,
        // status 1 shows "已发布" with a gray "取消发布" button, and status 3 shows "已取消" with no button.
        // A status outside 0 to 4 leaves the state text as laid out.
        mSharePayment.setBackgroundResource(R.drawable.orange_big_frame_selector);
        mSharePayment.setTextColor(getResources().getColor(R.color.new_dark_orange));
        mSharePayment.setVisibility(View.GONE);

        switch (mItem.getStatus()) {
            case 0:
                mShareState.setText("审批中");
                mSharePayment.setText("查看进度");
                mSharePayment.setVisibility(View.VISIBLE);
                break;
            case 1:
                mShareState.setText("已发布");
                mSharePayment.setText("取消发布");
                mSharePayment.setBackgroundResource(R.drawable.gray_big_frame_selector);
                mSharePayment.setTextColor(getResources().getColor(R.color.light_grey_2));
                mSharePayment.setVisibility(View.VISIBLE);
                break;
            case 2:
                mShareState.setText("审批未通过");
                mSharePayment.setText("查看原因");
                mSharePayment.setVisibility(View.VISIBLE);
                break;
            case 3:
                mShareState.setText("已取消");
                break;
            case 4:
                mShareState.setText("已下架");
                break;
        }

        mSharePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A dialog is built on every click but shown only for statuses 0, 2 and 4. Status
                // 1 goes through the network pre-check instead.
                ZLShareDialog zlDialog = new ZLShareDialog(mActivity);
                switch (mItem.getStatus()) {
                    case 0:
                        // Status 0 shows the approval progress with an empty reason string.
                        // Statuses 2 and 4 pass the item's failure reason.
                        zlDialog.buildApprovalProgressDialog(0, mItem.getModify_time(), mItem.getAudit_time(), "");
                        zlDialog.show();

                        break;
                    case 1:
                        NetModel netModel = new NetModel();
                        // Pre-check before unpublishing. On success the plain confirm dialog
                        // opens; on error, showDialog opens with the server's message. Both
                        // confirm paths end in the same unpublishResource call. The numeric
                        // resource id is sent as a string.
                        netModel.unpublishNotExistsOrders(mActivity, mItem.getResource_id() + "", new HttpCallback() {
                            @Override
                            public void onSuccess(NetBean result) {
                               showCancelDialog(mItem);
                            }

                            @Override
                            public void onError(NetBean error) {
                                showDialog(error,mItem);
                            }
                        });



                        break;
                    case 2:
                        zlDialog.buildApprovalProgressDialog(1, mItem.getModify_time(), mItem.getAudit_time(), mItem.getFailure_reason());
                        zlDialog.show();

                        break;
                    //已下架状态的查看进度
                    case 4:
                        zlDialog.buildApprovalProgressDialog(1, mItem.getModify_time(), mItem.getAudit_time(), mItem.getFailure_reason());
                        zlDialog.show();

                        break;
                }

            }
        });
    }

    /**
     * Asks for confirmation. On confirm it dismisses the dialog and calls unpublishResource:
     * success shows a toast, drops the goods/services group and reloads it; an error shows the
     * server's repMsg as a toast.
     */
    public void showCancelDialog(final MyShare mItem) {
        final ZLBaseDialog mDialog = new ZLBaseDialog(mActivity).builderSelectTipDialog();
        mDialog.setTitle("是否取消发布？");
        mDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                NetModel netModel = new NetModel();
                netModel.unpublishResource(mActivity, mItem.getResource_id() + "", new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("取消成功");
                        // The group is removed before the reload because getMyShareLaunchData only
                        // replaces a group when the reply has items. If the last item were
                        // withdrawn, the stale card would otherwise stay on screen.
                        removeGroupItem(12);
                        getMyShareLaunchData();
                    }

                    @Override
                    public void onError(NetBean error) {
                        ToastUtils.toast(error.getRepMsg());
                    }
                });
            }
        });
        mDialog.show();
    }

    /**
     * Works like showCancelDialog, but the title is the message the pre-check returned and the
     * cancel button reads "我再想想". Confirming still unpublishes the resource and refreshes the
     * group the same way.
     */
    public void showDialog(NetBean error, final MyShare mItem) {
        final ZLBaseDialog mSelectDialog = new ZLBaseDialog(mActivity).builderSelectTipDialog("我再想想");
        mSelectDialog.setTitle(error.getRepMsg());
        mSelectDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDialog.dismiss();
                NetModel netModel = new NetModel();
                netModel.unpublishResource(mActivity, mItem.getResource_id() + "", new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("取消成功");
                        removeGroupItem(12);
                        getMyShareLaunchData();
                    }

                    @Override
                    public void onError(NetBean error) {
                        ToastUtils.toast(error.getRepMsg());
                    }
                });
            }
        });
        mSelectDialog.show();
    }

    //话题的初始化
    private void initMyTopic(GroupItem item, View view) {

        // Fills the topic card from the group's first TopicItem: its short time, assent and
        // comment counts, the content (hidden when empty), a media grid and a delete button.
        TextView mTime = (TextView) view.findViewById(R.id.time);
        TextView mAssentTv = (TextView) view.findViewById(R.id.assent_tv);
        TextView mCommentTv = (TextView) view.findViewById(R.id.comment_tv);
        TextView mContent = (TextView) view.findViewById(R.id.content);

        TextView mDelTopic = (TextView) view.findViewById(R.id.del_topic);
        //标题
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(item.getTitle());


        final List<TopicItem> orderItems = item.getTopicItems();

        if (orderItems == null || orderItems.size() <= 0){
            return;
        }

        // Only the first topic is drawn; the rest of the group's list is reached through
        // more_next.
        final TopicItem mItem = orderItems.get(0);

        view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findPublishBeanID(10));
            }
        });
        mTime.setText(mItem.getShortTime());
        // The counts are turned into strings by appending "". Passing an int to setText would be
        // read as a string resource id.
        mAssentTv.setText(mItem.getAssent_count() + "");
        mCommentTv.setText(mItem.getComment_count() + "");
        if (StringUtils.isNotEmpty(mItem.getInfo_Content())) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(mItem.getInfo_Content());
        } else {
            mContent.setVisibility(View.GONE);
        }
        TopicImgLayout topicImgLayout = (TopicImgLayout) view.findViewById(R.id.topic_img);

        List<MultiMedia> mediaFileList = new ArrayList<>();
        // Video takes priority over images. A non-empty videoUrl is parsed as a JSON array of
        // MultiMedia and the images are ignored. Otherwise imageUrl is split on commas into
        // MultiMedia entries of type 1; for example "a.jpg,b.jpg" gives two entries. With neither
        // value set, the grid is hidden.
        if (StringUtils.isNotEmpty(mItem.getVideoUrl())) {
            topicImgLayout.setVisibility(View.VISIBLE);
            List<MultiMedia> mediaFiles = JSONObject.parseArray(mItem.getVideoUrl(), MultiMedia.class);
            mediaFileList.addAll(mediaFiles);
            topicImgLayout.setImage(mediaFileList);
        } else if (StringUtils.isNotEmpty(mItem.getImageUrl())) {
            topicImgLayout.setVisibility(View.VISIBLE);
            List<String> comma = StringUtils.splitByComma(mItem.getImageUrl());
            for (int i = 0; i < comma.size(); i++) {
                MultiMedia mediaFile = new MultiMedia();
                mediaFile.setUrl(comma.get(i));
                mediaFile.setType(1);
                mediaFileList.add(mediaFile);
            }
            topicImgLayout.setImage(mediaFileList);
        } else {
            topicImgLayout.setVisibility(View.GONE);
        }

        // Deletes without a confirmation dialog. Only onSuccess is overridden: it shows a toast,
        // drops the topic group and reloads it, so a failed delete leaves the card as it was.
        mDelTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetModel netModel = new NetModel();
                netModel.deleteTopic(mActivity, mItem.getInfo_id() + "", new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("删除话题成功");
                        removeGroupItem(10);
                        getMyTopicData();
                    }
                });
            }
        });

    }

    /**
     * Fills the activity card from the group's first ActionItem (image, title, address, start time
     * and state label), then rebuilds the operation buttons for that item's status.
     */
    private void initMyAction(GroupItem item, View view) {

        ImageView mImg = (ImageView) view.findViewById(R.id.item_head);
        TextView mItemTitle = (TextView) view.findViewById(R.id.item_title);
        TextView mAddress = (TextView) view.findViewById(R.id.tv_address);
        TextView mItemTime = (TextView) view.findViewById(R.id.item_time);
        TextView mItemState = (TextView) view.findViewById(R.id.item_state);
        //标题
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(item.getTitle());


        final List<ActionItem> orderItems = item.getActionItems();

        if (orderItems == null || orderItems.size() <= 0){
            return;
        }

        final ActionItem mItem = orderItems.get(0);

        view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findPublishBeanID(11));
            }
        });

        String url = SolneVexConfig.getZLThumbUrl(mItem.getAction_img(), 300);
        GlideUtils.loadImageViewGray(this, url, mImg);
        mItemTitle.setText(mItem.getAction_title());
        mAddress.setText(mItem.getAction_address());

        // The start time is shown through DateUtil.formatYear.
        String formatYear = DateUtil.formatYear(mItem.getAction_starttime());
        mItemTime.setText(formatYear);

        String stateStr = mItem.getAction_stateStr();

        ActivityOperation operation = (ActivityOperation) view.findViewById(R.id.operation);


        int state = mItem.getAction_status();

        // Maps the status to a label: 0 pending audit, 1 and 7 unreleased, 3 refused, all from
        // string resources. Status 2 shows the state string the server sent, and any other status
        // leaves the label as laid out.
        switch (state) {
            case 0:
                mItemState.setText(getString(R.string.action_pending_audit));
                break;
            case 1:
            case 7:
                mItemState.setText(getString(R.string.action_un_release));
                break;
            case 3:
                mItemState.setText(getString(R.string.action_already_refuse));
                break;
            case 2:
                mItemState.setText(stateStr);
                break;
            default:
                break;
        }
        // Clears the operation row so that addEditView adds only the buttons for the current
        // status.
        operation.removeAllViews();

        addEditView(state, operation, mItem);
    }

    /**
     * Builds the operation buttons for one activity by status. 0 gets cancel-release. 1 and 7 get
     * release, delete, edit, and the registration form when anyone has signed up. 2 gets
     * cancel-release only in certain phases, plus the registration form and review. 3 gets delete
     * and edit. Other statuses get no buttons. After each successful network action, group 11 is
     * dropped and reloaded.
     */
    private void addEditView(int state, ActivityOperation operation, final ActionItem actionItem) {

        // Returns without adding anything when either the row or the item is missing.
        if (operation == null) {
            return;
        }
        if (actionItem == null) {
            return;
        }

        switch (state) {
            //审批中
            case 0:
                operation.addItem(mActivity.getString(R.string.action_cancel_release), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetModel netModel = new NetModel();
                        // The whole ActionItem goes to NetModel. On success, removing group 11
                        // before getMyActionData lets a now-empty activity list clear its card.
                        netModel.cancelActionStatusUpdate(mActivity, actionItem, new HttpCallback() {
                            @Override
                            public void onSuccess(NetBean result) {
                                removeGroupItem(11);
                                getMyActionData();
                                ToastUtils.toast(mActivity.getString(R.string.action_cancel_release_success));
                            }
                        });
                    }
                });
                break;
            //未发布
            case 7:
            case 1:
                operation.addItem(mActivity.getString(R.string.action_release), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetModel netModel = new NetModel();
                        // Publishes the activity; the same remove-then-reload step refreshes the
                        // card's status afterwards.
                        netModel.actionStatusUpdate(mActivity, actionItem, new HttpCallback() {
                            @Override
                            public void onSuccess(NetBean result) {
                                removeGroupItem(11);
                                getMyActionData();
                                ToastUtils.toast(getString(R.string.action_release_ok));
                            }
                        });
                    }
                });

                operation.addItem(mActivity.getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Delete asks for confirmation first. The dialog is dismissed as soon as
                        // the request is sent, not when the reply arrives.
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(mActivity).builderSelectTipDialog();
                        zlDialog.setTitle(mActivity.getResources().getString(R.string.action_is_delete_action));
                        zlDialog.setConfirm(mActivity.getResources().getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                NetModel netModel = new NetModel();
                                netModel.deleteStatus(mActivity, actionItem, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        removeGroupItem(11);
                                        getMyActionData();
                                        ToastUtils.toast(getString(R.string.action_delete_ok));
                                    }
                                });
                                zlDialog.dismiss();
                            }
                        });
                        zlDialog.show();

                    }
                });

                operation.addItem(mActivity.getString(R.string.edit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only update_status 1 opens editing through NetModel.updateData. Any
                        // other value shows a tip that the activity has to be edited in the web
                        // environment where it was created.
                        if (actionItem.getUpdate_status() == 1) {
                            //直接进入编辑界面
                            NetModel netModel = new NetModel();
                            netModel.updateData(mActivity, actionItem);
                        } else {
                            ZLBaseDialog dialog = new ZLBaseDialog(mActivity).builderTipDialog();
                            dialog.setTitle("非此环境下创建的活动，请在原创建环境下（web端）进行编辑");
                            dialog.show();
                        }
                    }
                });

                // The registration-form button is added only when at least one person has signed
                // up. In status 2 it is always added.
                if (actionItem.getAction_signupnum() > 0) {
                    operation.addItem(mActivity.getString(R.string.action_view_registration_form), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ARouter.getInstance()
                                    .build("/action_registration_form/detail")
                                    .withInt("actionId", actionItem.getAction_id())
                                    .navigation();
                        }
                    });
                }
                break;
            //已发布
            case 2:
                String stateStr = actionItem.getAction_stateStr();

                // Cancel-release is offered only while the state string equals the
                // action_enrollment resource or "报名结束". For example, an activity whose state
                // string is "活动中" gets no cancel button.
                if (mActivity.getResources().getString(R.string.action_enrollment).equals(stateStr) ||
                        "报名结束".equals(stateStr)) {
                    operation.addItem(mActivity.getString(R.string.action_cancel_release), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NetModel netModel = new NetModel();
                            netModel.cancelActionStatusUpdate(mActivity, actionItem, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    removeGroupItem(11);
                                    getMyActionData();
                                    ToastUtils.toast(mActivity.getString(R.string.action_cancel_release_success));
                                }
                            });
                        }
                    });
                }

                operation.addItem(mActivity.getString(R.string.action_view_registration_form), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ARouter.getInstance()
                                .build("/action_registration_form/detail")
                                .withInt("actionId", actionItem.getAction_id())
                                .navigation();
                    }
                });

                /*********** 参加活动精彩回顾 ***********/

                /**
                 * 活动中和已结束时显示精彩回顾：
                 1.还没有精彩回顾，则跳转创建页面
                 2.已有精彩回顾，则进入编辑
                 */

                //活动中和已结束
                if ("活动中".equals(actionItem.getAction_stateStr()) || "已结束".equals(actionItem.getAction_stateStr())) {
                    // The review button appears only while the state string is "活动中" or "已结束".
                    operation.addItem("精彩回顾", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // is_review 0 opens the create-review page with request code 11, so
                            // onActivityResult reloads the activities on return. Otherwise the
                            // existing review opens for editing when review_update_status is 1,
                            // and the web-environment tip shows for any other value.
                            if (actionItem.getIs_review() == 0) {
                                //跳转到"生成精彩回顾"页面
                                ARouter.getInstance().build("/action_review_detail/main")
                                        .withInt("action_id", actionItem.getAction_id())
                                        .withString("action_title", actionItem.getAction_title())
                                        .navigation(mActivity, 11);
                            } else {
                                if (actionItem.getReview_update_status() == 1) {
                                    //跳转到编辑页面
                                    ARouter.getInstance().build("/action_review/main")
                                            .withInt("action_id", actionItem.getAction_id())
                                            .navigation();
                                } else {
                                    //不能编辑
                                    ZLBaseDialog dialog = new ZLBaseDialog(mActivity).builderTipDialog();
                                    dialog.setTitle("非此环境下创建的活动，请在原创建环境下（web端）进行编辑");
                                    dialog.show();
                                }
                            }
                        }
                    });
                }
                /**************************************************/

                break;
            //审批失败
            case 3:
                // A refused activity can only be deleted (with confirmation) or edited; no release
                // button is offered.
                operation.addItem(mActivity.getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZLBaseDialog zlDialog = new ZLBaseDialog(mActivity).builderSelectTipDialog();
                        zlDialog.setTitle(mActivity.getResources().getString(R.string.action_is_delete_action));
                        zlDialog.setConfirm(mActivity.getResources().getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                NetModel netModel = new NetModel();
                                netModel.deleteStatus(mActivity, actionItem, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        removeGroupItem(11);
                                        getMyActionData();
                                        ToastUtils.toast(getString(R.string.action_delete_ok));
                                    }
                                });
                                zlDialog.dismiss();
                            }
                        });
                        zlDialog.show();

                    }
                });

                operation.addItem(mActivity.getString(R.string.edit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (actionItem.getUpdate_status() == 1) {
                            //直接进入编辑界面
                            NetModel netModel = new NetModel();
                            netModel.updateData(mActivity, actionItem);
                        } else {
                            ZLBaseDialog dialog = new ZLBaseDialog(mActivity).builderTipDialog();
                            dialog.setTitle("非此环境下创建的活动，请在原创建环境下（web端）进行编辑");
                            dialog.show();
                        }
                    }
                });

                break;

        }

    }

    /**
     * Fills the crowdfunding card from the group's first CrowdItem: image, name, the first level's
     * amount as the price, a progress bar with its percentage, and a label chosen by audit status.
     */
    private void initMyCrowdLaunch(GroupItem item, View view) {

        // Full bar width, 170dp converted to pixels. The funded ratio below scales it.
        int mWidth = DensityUtils.dp2px(this, 170);

        View mPercentageLine = view.findViewById(R.id.percentage_line);
        ImageView mImg = (ImageView) view.findViewById(R.id.item_head);
        TextView mItemTitle = (TextView) view.findViewById(R.id.item_title);
        TextView mItemPrice = (TextView) view.findViewById(R.id.item_price);
        TextView mPercentageNum = (TextView) view.findViewById(R.id.percentage_num);
        TextView mItemType = (TextView) view.findViewById(R.id.item_type);
        //标题
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(item.getTitle());

        final List<CrowdItem> orderItems = item.getCrowdItems();

        if (orderItems == null || orderItems.size() <= 0){
            return;
        }

        final CrowdItem crowdItem = orderItems.get(0);
        view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findPublishBeanID(13));
            }
        });
        List<String> strings = StringUtils.splitByComma(crowdItem.getCrowd_img());
        // crowd_img may hold several comma-separated URLs, and the first one is used. If the split
        // yields nothing, the raw string is passed through unchanged.
        if (strings.size() >= 1) {
            String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
            GlideUtils.loadImageRoundAndCenterCropGray(this, url, mImg);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(crowdItem.getCrowd_img(), 300);
            GlideUtils.loadImageRoundAndCenterCropGray(this, url, mImg);
        }
        mItemTitle.setText(crowdItem.getCrowd_name());

        List<CrowdLevel> crowd_levelEntitys = crowdItem.getCrowd_levelEntitys();

        // The price comes from the first level's amount, formatted by changTVsize. An empty level
        // list shows "-", and a null list leaves the layout text.
        if (crowd_levelEntitys != null) {

            if (crowd_levelEntitys.size() > 0) {
                SpannableString price = StringUtils.changTVsize(StringUtils.hold2Decimal(crowd_levelEntitys.get(0).getLevel_amount()));
                mItemPrice.setText(price);
            } else {
                mItemPrice.setText("-");
            }
        }

        BigDecimal grossamount = crowdItem.getGrossamount();        //总金额
        BigDecimal target_amount = crowdItem.getTarget_amount();    //目标金额

        // Ratio of raised to target amount, kept to 5 decimal places and rounded half-down, so
        // 500 / 2000 gives 0.25000 at any scale. A zero target shows 0%.
        // Both amounts must be non-null, or this line throws.
        BigDecimal bigDecimal = target_amount.signum() == 0 ? BigDecimal.ZERO : grossamount.divide(target_amount, 5, BigDecimal.ROUND_HALF_DOWN);

        int width;
        // A ratio of 1 or more fills the parent, so an over-funded project does not draw past the
        // track. A smaller ratio scales the bar: 0.75 gives three quarters of the 170dp width in
        // pixels.
        if (bigDecimal.compareTo(new BigDecimal(1.00)) >= 0) {
            width = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            width = (int) (mWidth * bigDecimal.doubleValue());
        }

        // The new params replace the line's old ones, keeping its height at MATCH_PARENT and
        // changing only the width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        mPercentageLine.setLayoutParams(layoutParams);
        // The percentage is the ratio times 100 formatted by holdDecimal; 500 / 2000 gives
        // 25.00000 before formatting.
        mPercentageNum.setText(StringUtils.holdDecimal(bigDecimal.multiply(new BigDecimal(100))) + "%");


        // intValue truncates, so the text turns blue only once the target is reached: 0.99999
        // gives 0 and stays gray, and 1.20000 gives 1 and turns blue.
        if (bigDecimal.intValue() >= 1) {
            mPercentageNum.setTextColor(getResources().getColor(R.color.blue));
        } else {
            mPercentageNum.setTextColor(getResources().getColor(R.color.lightgray));
        }

        // The audit status picks the label. Statuses 3 and 4 share a branch: a remaining time of
        // "0天" shows funding ended, and anything else shows funding in progress. Unlisted statuses
        // blank the label.
        switch (crowdItem.getAudit_status()) {
            case 0:
                mItemType.setText("审批中");
                break;
            case 1:
                mItemType.setText("审批未通过");
                break;
            case 2:
                mItemType.setText("审批通过");
                break;
            case 5:
                mItemType.setText("筹资成功");
                break;
            case 6:
                mItemType.setText("项目完成");
                break;
            case 7:
                mItemType.setText("筹资失败");
                break;
            case 8:
                mItemType.setText("已下架");
                break;
            case 3:
            case 4:
                if ("0天".equals(crowdItem.getCrowdendtime())) {
                    mItemType.setText("筹资结束");
                } else {
                    mItemType.setText("筹资中");
                }
                break;
            default:
                mItemType.setText("");
                break;
        }
    }

    /**
     * Fills the shuttle-route card from the group's first MyTripWay: origin and terminal, a status
     * line with the audit time, a status tag, the sign-up count, and a bottom button for editing
     * or signing up, depending on audit status.
     */
    private void initBusTravels(GroupItem item, View view) {

        List<MyTripWay> orderItems = item.getMyTripWays();


        if (orderItems == null || orderItems.size() <= 0){
            return;
        }

        final MyTripWay mItem = orderItems.get(0);
        view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findPublishBeanID(14));
            }
        });

        TextView mLineStartName = (TextView) view.findViewById(R.id.line_start_name);
        TextView mLineEndName = (TextView) view.findViewById(R.id.line_end_name);
        TextView mLineOperationTime = (TextView) view.findViewById(R.id.line_operation_time);
        TextView mApplyNum = (TextView) view.findViewById(R.id.apply_num);
        TextView mType = (TextView) view.findViewById(R.id.type);


        TextView mItemShowLogistics = (TextView) view.findViewById(R.id.item_show_logistics);
        TextView mItemPayment = (TextView) view.findViewById(R.id.item_payment);

        View mLLbom = view.findViewById(R.id.ll_bom);

        // Resets the card before the status switch. The bottom bar, status tag and logistics
        // button are hidden; the sign-up count is INVISIBLE so it keeps its space; and the payment
        // button loses any listener. Each status then shows only what it needs.
        mItemShowLogistics.setBackgroundResource(R.drawable.gray_big_frame_selector);
        mItemPayment.setBackgroundResource(R.drawable.orange_big_frame_selector);

        //标题
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(item.getTitle());
        mLLbom.setVisibility(View.GONE);
        mType.setVisibility(View.GONE);
        mItemShowLogistics.setVisibility(View.GONE);
        mApplyNum.setVisibility(View.INVISIBLE);
        mItemPayment.setOnClickListener(null);

        mLineStartName.setText(mItem.getWay_origin());
        mLineEndName.setText(mItem.getWay_terminal());

        // One formatted audit time is shared by every status line below.
        String time = DateUtil.formatYearS(mItem.getAudit_time());


        // This tag text is overwritten by statuses 0 to 5. It remains only for other statuses,
        // where the tag stays hidden anyway.
        if (mItem.getIs_signup() == 0) {
            mType.setText("报名");
        } else {
            mType.setText("已报名");
        }

        switch (mItem.getAudit_status()) {
            case 0:
                mLineOperationTime.setText("审批中" + "   " + time);
                mType.setText("审批中");
                mType.setVisibility(View.VISIBLE);
                break;
            case 1:


                // Failed approval shows a "修改" button that opens the route-update screen with the
                // route attached, under request code 14, so onActivityResult reloads the routes on
                // return.
                mLineOperationTime.setText("审批失败" + "   " + time);
                mType.setText("审批失败");
                mType.setVisibility(View.VISIBLE);

                mLLbom.setVisibility(View.VISIBLE);
                mItemPayment.setText("修改");
                mItemPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ARouter.getInstance()
                                .build("/line_raising_update/detail")
                                .withSerializable(MyTripWay.class.getSimpleName(), mItem)
                                .navigation(mActivity, 14);


                    }
                });

                break;
            case 2:

                mType.setVisibility(View.VISIBLE);
                mApplyNum.setVisibility(View.VISIBLE);

                // The sign-up button appears only while the user has not signed up. Either way the
                // tag reads "报名中".
                if (mItem.getIs_signup() == 0) {
                    mLLbom.setVisibility(View.VISIBLE);

                    mType.setText("报名中");

                    mItemPayment.setText("报名");
                    mItemPayment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Sign-up sends a GET with the route's way_apply_id and the park id
                            // stored in SharedUtils.
                            String parkId = SharedUtils.getParkId(mActivity);

                            HttpParams params = new HttpParams();
                            params.put("way_apply_id", mItem.getWay_apply_id(), new boolean[0]);
                            params.put("park_id", parkId, new boolean[0]);

                            // The thank-you dialog is built before the request but shown only on
                            // success, after which the route group is dropped and reloaded. A
                            // failure shows a toast instead.
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(mActivity).builderSelectTipDialog("您已报名成功，感谢支持！", "我知道了", null);

                            NetHelper.reqGet(mActivity, SolneVexConfig.getApiUrl("/api/Trip/TripWaySignupCreate"), params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    zlDialog.show();
                                    removeGroupItem(14);
                                    getRouteRaiseDataAll();
                                }

                                @Override
                                public void onError(NetBean error) {
                                    ToastUtils.toast("报名失败");
                                }
                            }, true);

                        }
                    });

                } else {
                    mLLbom.setVisibility(View.GONE);
                    mType.setText("报名中");
                }

                mLineOperationTime.setText("报名中" + "   " + time);

                mApplyNum.setText(mItem.getEnroll_num() + "人报名");

                break;
            case 3:
            case 4:
                // Statuses 3 and 4 show the same launched state along with the sign-up count.
                mType.setVisibility(View.VISIBLE);
                mApplyNum.setVisibility(View.VISIBLE);
                mLineOperationTime.setText("线路发起成功" + "   " + time);
                mApplyNum.setText(mItem.getEnroll_num() + "人报名");
                mType.setText("线路发起成功");
                mType.setVisibility(View.VISIBLE);
                break;
            case 5:
                mLineOperationTime.setText("已失效" + "  " + time);
                mType.setText("已失效");
                mType.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Fills the meeting card from the group's first MeetingItem: title, address, time, a sign-in
     * count or cancelled label, and three buttons for more actions, the QR code and the sign-in
     * list.
     */
    private void initMeeting(GroupItem item, View view) {

        List<MeetingItem> orderItems = item.getMeetingItems();

        if (orderItems == null || orderItems.size() <= 0){
            return;
        }

        final MeetingItem mItem = orderItems.get(0);

        view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findPublishBeanID(15));
            }
        });
        TextView mTitle = (TextView) view.findViewById(R.id.title);
        TextView mTypeName = (TextView) view.findViewById(R.id.type_name);

        TextView mAddr = (TextView) view.findViewById(R.id.addr);
        TextView mTime = (TextView) view.findViewById(R.id.time);

        TextView mItemMore = (TextView) view.findViewById(R.id.item_more);
        TextView mItemQr = (TextView) view.findViewById(R.id.item_qr);
        TextView mItemSignIn = (TextView) view.findViewById(R.id.item_sign_in);

        LinearLayout mLLBom = (LinearLayout) view.findViewById(R.id.ll_bom);

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(item.getTitle());

        mLLBom.setVisibility(View.VISIBLE);

        mTitle.setText(mItem.getMeeting_title());
        mAddr.setText("会议地址：" + mItem.getMeeting_addr());

        mTime.setText("会议时间：" + mItem.getMeeting_time());


        // A cancelled meeting (status 0) shows "已取消" and hides the more and QR buttons, but keeps
        // the sign-in list. Otherwise the label shows signed-in / invited, for example 3/10; with
        // no sign-ins it is INVISIBLE but still takes its space.
        if (mItem.getMeeting_status() == 0) {
            mTypeName.setText("已取消");

            mItemMore.setVisibility(View.GONE);
            mItemQr.setVisibility(View.GONE);
        } else {
            mTypeName.setText(mItem.getActual_sign_count() + "/" + mItem.getInvite_count());

            if (mItem.getActual_sign_count() == 0) {
                mTypeName.setVisibility(View.INVISIBLE);
            } else {
                mTypeName.setVisibility(View.VISIBLE);
            }
        }

        mLLBom.setVisibility(View.VISIBLE);


        // Opens the action sheet built by showMeetinge for this meeting.
        mItemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMeetinge(mItem);
            }
        });

        mItemQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR and sign-in screens are started with request code 15, so onActivityResult
                // reloads the meetings when they return.
                ARouter.getInstance()
                        .build("/meeting_qr_sign_in/main")
                        .withSerializable("mMeetingId", mItem.getMeeting_id())
                        .withInt("meeting_status", mItem.getMeeting_status())
                        .navigation(mActivity, 15);
            }
        });

        mItemSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance()
                        .build("/meeting_sign_in_list/main")
                        .withString("mMeetingId", mItem.getMeeting_id())
                        .withInt("meeting_status", mItem.getMeeting_status())
                        .navigation(mActivity, 15);

            }
        });
    }

    /**
     * Bottom sheet of meeting actions. A meeting that has begun (is_meetingbegan 1) offers only
     * "再次召开". Otherwise it offers edit, cancel and "再次召开". Before opening the add screen, the
     * choice writes 2 (reopen) or 1 (edit) into the item's status; this is the same MeetingItem
     * the group holds, so the change remains in list until the next reload.
     */
    public void showMeetinge(final MeetingItem mItem) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();


        if (mItem.getIs_meetingbegan() == 1) {
            dialog.addBottomViewMsg("再次召开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mItem.setStatus(2);

                    ARouter.getInstance()
                            .build("/meeting_add/main")
                            .withSerializable(MeetingItem.class.getSimpleName(), mItem)
                            .navigation(mActivity, 15);

                }
            });
        } else {
            dialog.addBottomMsgHead("编辑内容", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mItem.setStatus(1);

                    ARouter.getInstance()
                            .build("/meeting_add/main")
                            .withSerializable(MeetingItem.class.getSimpleName(), mItem)
                            .navigation(mActivity, 15);
                }
            });

            dialog.addBottomContent("取消发布", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // Cancelling posts the meeting_id to the cancel endpoint. On success it shows
                    // a toast, drops the meeting group and reloads it. The sheet is dismissed
                    // before the request is sent.
                    String url = SolneVexConfig.getApiUrl("/api/meeting/CancelMeeting");

                    HttpParams params = new HttpParams();
                    params.put("meeting_id", mItem.getMeeting_id(), new boolean[0]);

                    NetHelper.reqPost(PersonMyPublishActivity.this, url, params, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("已取消发布");

                            removeGroupItem(15);
                            getMeetingeDataAll();

                        }
                    }, true);

                }
            });
            dialog.addBottomMsgFoot("再次召开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mItem.setStatus(2);

                    ARouter.getInstance()
                            .build("/meeting_add/main")
                            .withSerializable(MeetingItem.class.getSimpleName(), mItem)
                            .navigation(mActivity, 15);
                }
            });
        }
        dialog.show();
    }

    /**
     * Meeting loader. It parses repData into a MeetingList with fastjson. Only a non-empty item
     * list creates a group of type 15, titled from the publish config, with the first meeting's
     * begin_time as its create time. The old group of that type is removed, the new one added, and
     * list re-sorted. The wrapper is notified whenever parsing gave a non-null object, even when
     * no group was added.
     */
    public void getMeetingeDataAll() {
        NetModel netModel = new NetModel();
        netModel.getPublishMeetingeDataAll(this, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MeetingList mMeetingList = JSONObject.parseObject(result.getRepData(), MeetingList.class);

                if (mMeetingList != null) {

                    final List<MeetingItem> orderItems = mMeetingList.getItems();

                    if (orderItems != null && orderItems.size() > 0) {
                        //会议
                        GroupItem groupItem = new GroupItem(15);
                        // Expects findPublishBeanID(15) to return a bean; getName is called on it
                        // directly.
                        groupItem.setTitle(PersonOrderConfig.findPublishBeanID(15).getName());
                        groupItem.setMeetingItems(orderItems);

                        MeetingItem mMeetingItem = orderItems.get(0);

                        groupItem.setCreateTime(mMeetingItem.getBegin_time());

                        // Removing inside the reply, not before the request, keeps the old card on
                        // screen until its replacement is ready. It also leaves a single meeting
                        // group when two replies arrive.
                        removeGroupItem(15);
                        list.add(groupItem);

                        // The group is re-sorted after each insert, so its position follows
                        // PersonConfig.ListSort rather than the order in which replies arrive.
                        PersonConfig.ListSort(list);
                    }

                    mEmptyWrapper.notifyDataSetChanged();
                }

            }
        }, false);
    }


    /**
     * Shuttle-route loader, following the same steps as the meeting loader with type 14. The
     * group's create time is the first route's audit_time.
     */
    public void getRouteRaiseDataAll() {
        NetModel netModel = new NetModel();
        netModel.getRouteRaiseDataAll(this, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MyTripWayList mTripWayList = JSONObject.parseObject(result.getRepData(), MyTripWayList.class);

                if (mTripWayList != null) {

                    final List<MyTripWay> orderItems = mTripWayList.getItems();

                    if (orderItems != null && orderItems.size() > 0) {
                        //班车
                        GroupItem groupItem = new GroupItem(14);
                        groupItem.setTitle(PersonOrderConfig.findPublishBeanID(14).getName());
                        groupItem.setMyTripWays(orderItems);

                        MyTripWay mTripWay = orderItems.get(0);

                        groupItem.setCreateTime(mTripWay.getAudit_time());

                        removeGroupItem(14);
                        list.add(groupItem);

                        PersonConfig.ListSort(list);
                    }

                    mEmptyWrapper.notifyDataSetChanged();
                }

            }
        }, false);
    }


    /**
     * Goods/services loader, following the same steps with type 12 and the first item's
     * modify_time as the create time.
     */
    public void getMyShareLaunchData() {

        NetModel netModel = new NetModel();
        netModel.getMyShareLaunchData(this, 1, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MyShareList orderList = JSONObject.parseObject(result.getRepData(), MyShareList.class);

                if (orderList != null) {

                    final List<MyShare> orderItems = orderList.getItems();

                    if (orderItems != null && orderItems.size() > 0) {
                        //商品、服务
                        GroupItem groupItem = new GroupItem(12);
                        groupItem.setTitle(PersonOrderConfig.findPublishBeanID(12).getName());
                        groupItem.setShareItems(orderItems);


                        groupItem.setCreateTime(orderItems.get(0).getModify_time());

                        removeGroupItem(12);
                        list.add(groupItem);

                        PersonConfig.ListSort(list);
                    }

                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Topic loader, following the same steps with type 10 and the first topic's created_time.
     */
    public void getMyTopicData() {

        NetModel netModel = new NetModel();
        netModel.getMyTopicData(this, 1, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Topic orderList = JSONObject.parseObject(result.getRepData(), Topic.class);
                //话题
                if (orderList != null) {

                    final List<TopicItem> orderItems = orderList.getItems();

                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(10);
                        groupItem.setTitle(PersonOrderConfig.findPublishBeanID(10).getName());
                        groupItem.setTopicItems(orderItems);

                        groupItem.setCreateTime(orderItems.get(0).getCreated_time());

                        removeGroupItem(10);
                        list.add(groupItem);

                        PersonConfig.ListSort(list);
                    }

                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Activity loader, following the same steps with type 11 and the first activity's create_time.
     */
    public void getMyActionData() {
        NetModel netModel = new NetModel();
        netModel.getMyActionData(this, 1, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ActionList orderList = JSONObject.parseObject(result.getRepData(), ActionList.class);
                //活动

                if (orderList != null) {
                    final List<ActionItem> orderItems = orderList.getItems();

                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(11);
                        groupItem.setTitle(PersonOrderConfig.findPublishBeanID(11).getName());
                        groupItem.setActionItems(orderItems);

                        groupItem.setCreateTime(orderItems.get(0).getCreate_time());

                        removeGroupItem(11);
                        list.add(groupItem);

                        PersonConfig.ListSort(list);
                    }

                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Crowdfunding loader, following the same steps with type 13 and the first project's
     * create_time.
     */
    public void getMyCrowdLaunchData() {
        NetModel netModel = new NetModel();
        netModel.getMyCrowdLaunchData(this, 1, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                CrowdList orderList = JSONObject.parseObject(result.getRepData(), CrowdList.class);
                //众筹

                if (orderList != null) {

                    final List<CrowdItem> orderItems = orderList.getItems();

                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(13);
                        groupItem.setTitle(PersonOrderConfig.findPublishBeanID(13).getName());
                        groupItem.setCrowdItems(orderItems);


                        groupItem.setCreateTime(orderItems.get(0).getCreate_time());
                        removeGroupItem(13);
                        list.add(groupItem);

                        PersonConfig.ListSort(list);
                    }

                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Drops every group of the given model type. Removing through the iterator avoids the
     * ConcurrentModificationException that list.remove would cause inside a for-each loop. It does
     * not notify the adapter; callers follow it with a loader whose reply does.
     */
    public void removeGroupItem(int mModelType) {

        for (Iterator<GroupItem> iter = list.iterator(); iter.hasNext(); ) {
            GroupItem groupItem = iter.next();
            if (groupItem.getModelType() == mModelType) {
                iter.remove();
            }
        }
    }

    /**
     * A request code equal to a module code reloads only that module. resultCode and data are
     * ignored, so a cancelled screen still triggers the reload, and other request codes do
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == 10) {

            removeGroupItem(10);
            getMyTopicData();

        } else if (requestCode == 11) {
            removeGroupItem(11);
            getMyActionData();
        } else if (requestCode == 12) {

            removeGroupItem(12);
            getMyShareLaunchData();

        } else if (requestCode == 13) {

            removeGroupItem(13);
            getMyCrowdLaunchData();

        } else if (requestCode == 14) {
            removeGroupItem(14);
            getRouteRaiseDataAll();
        } else if (requestCode == 15) {
            removeGroupItem(15);
            getMeetingeDataAll();
        }
    }


    /**
     * 注册监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent e) {
        // Only event code 15 acts: it reloads the meeting group. ThreadMode.MAIN delivers the
        // event on the UI thread, so list and the adapter are touched from that thread.
        switch (e.getCode()) {
            case 15:
                removeGroupItem(15);
                getMeetingeDataAll();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initData, so the destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
