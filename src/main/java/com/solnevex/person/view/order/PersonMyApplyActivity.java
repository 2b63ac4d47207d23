/*
 * Shows the user's submitted applications as a list with one card per module, built from network
 * requests. initData builds the tab row and sets up the RecyclerView, then calls getData. getData
 * empties the shared list and starts one request for each configured apply module with code 20, 21
 * or 22. Each response turns the first page of records into a GroupItem, replaces any earlier
 * group of that type, re-sorts the list and refreshes the EmptyWrapper. ModelAdapter then inflates
 * a different card layout for each model type and fills it from that group's first record.
 */
package com.solnevex.person.view.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.ArticleList;
import com.solnevex.library.bean.PropertyRecordItem;
import com.solnevex.library.bean.PropertyRecordList;
import com.solnevex.library.bean.RenovationCardRecord;
import com.solnevex.library.bean.RenovationRecordList;
import com.solnevex.library.bean.myorder.ModelBean;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.presenter.PersonOrderPresenter;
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

/**
 * Registered with ARouter under this path, so other modules open the screen by path rather than by
 * class.
 */
@Route(path = "/person_my_apply/name")
public class PersonMyApplyActivity extends BaseActivity implements OnRefreshListener {

    /**
     * These four fields are assigned by PersonMyApplyActivity_ViewBinding, so their ids must exist
     * in the layout set in setRootView.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    /**
     * Wraps mModelAdapter and is the adapter actually attached to the RecyclerView; change
     * notifications go through it so the empty view appears whenever list has no items.
     */
    private EmptyWrapper mEmptyWrapper;

    private   ModelAdapter mModelAdapter;

    /**
     * The same list object is handed to ModelAdapter and is only ever cleared or mutated, never
     * reassigned, so the adapter always sees what the network callbacks add; volatile covers only
     * the reference.
     */
    private volatile List<GroupItem> list = new ArrayList<>();

    @Override
    public void setRootView() {
        // Any id bound in PersonMyApplyActivity_ViewBinding that is missing from this layout makes
        // binding throw.
        setContentView(R.layout.activity_person_my_order);
    }

    @Override
    protected void initData() {
        title.setText("我申请的");
        // Must run before getData, which calls notifyDataSetChanged on mEmptyWrapper and would hit
        // a null field otherwise.
        bindAdapter();
        // Tab entries for the presenter: code 0 for the all-items tab first, then every configured
        // apply module in order.
        List<ModelBean> mList = new ArrayList<>();
        mList.add(new ModelBean(0,"全部"));
        if(PersonOrderConfig.getApplyList(this).size() > 0)
        {
            mList.addAll(PersonOrderConfig.getApplyList(this));
        }
        // The presenter is built for its effect on the order_lin container; no reference to it is
        // kept.
        new PersonOrderPresenter(this,(LinearLayout) findViewById(R.id.order_lin),-1,mList);
        getData();
    }


    public void getData()
    {
        // Clearing and notifying right away shows the empty view until the first response arrives;
        // each module's card then appears on its own as its request completes.
        list.clear();
        mEmptyWrapper.notifyDataSetChanged();
        // One request per configured module; codes outside 20, 21 and 22 start nothing. For
        // example, an apply list with codes 21 and 22 starts two requests and yields at most two
        // cards.
        for(ModelBean m:PersonOrderConfig.getApplyList(mActivity)) {
          switch (m.getCode())
          {
              case 20:
                  getArtivleRecord();
                  break;
              case 21:
                  getPropertyRecord();
                  break;
              case 22:
                  getRenovationCardRecord();
                  break;
          }
        }
    }


    /**
     * Clicks on both back and select_order_lin land here, but only back is handled; a
     * select_order_lin click does nothing in this class.
     */
    @Override
    @OnClick({R.id.back,R.id.select_order_lin})
    public void limitClick(View view) {
        if(view.getId() ==  R.id.back)
        {
            // The base handling runs before finish closes the screen.
            super.limitClick(view);
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Passing list itself, not a copy, ties the adapter's rows to the list the callbacks fill.
        mModelAdapter = new ModelAdapter(this,R.layout.item_person_order_group,list);
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        // Full-size layout params let the empty view fill the RecyclerView instead of wrapping its
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        ((TextView)emptyView.findViewById(R.id.empty_tv)).setText("暂无我申请的");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view,RecyclerView.ViewHolder holder,  int position) {
                // The position comes from the inner adapter, whose data is list, so it indexes
                // list directly.
                GroupItem groupItem= list.get(position);
                PersonConfig.skipToMyDetailActivity(mActivity,groupItem.getModelType(),groupItem);

            }

            @Override
            public boolean onItemLongClick(View view,RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Renders one row per GroupItem; each row's ll_group container receives a freshly inflated
     * card for that group's module.
     */
    class ModelAdapter extends CommonAdapter<GroupItem> {
        public ModelAdapter(Context context, int layoutId, List<GroupItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, GroupItem item, int position) {
            LinearLayout mLLGroup = holder.getView(R.id.ll_group);
            // Row holders are recycled, so the card from an earlier bind must be removed or cards
            // would pile up inside one row.
            mLLGroup.removeAllViews();
            View view = null;
            // The model type chooses both the card layout and the method that fills it; the types
            // match those created by the three fetch methods.
            switch (item.getModelType()) {
                case 20:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_artivle_record_order, null);
                    initArtivleRecord(item,view);
                    break;
                case 21:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_property_record_order, null);
                    initPropertyRecord(item,view);
                    break;
                case 22:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_renovation_card_order, null);
                    initRenovationCardRecord(item,view);
                    break;
            }
            mLLGroup.addView(view);
        }
    }

    /**
     * The spinner is cleared right after the requests start, not when they finish, because getData
     * only launches asynchronous calls.
     */
    @Override
    public void onRefresh() {
        getData();
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Fills a property-record card from the group's first record only; with no records only the
     * title is set and more_next gets no listener.
     */
    public void initPropertyRecord(GroupItem item,View view)
    {
        TextView mPropertyType = (TextView) view.findViewById(R.id.property_type);
        TextView mId = (TextView) view.findViewById(R.id.id);
        TextView mNodeName = (TextView) view.findViewById(R.id.node_name);
        TextView mTime = (TextView) view.findViewById(R.id.time);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(item.getTitle());
        List<PropertyRecordItem> orderItems = item.getPropertyRecordItems();
        if(orderItems != null && orderItems.size() > 0)
        {
            PropertyRecordItem mItem = orderItems.get(0);
            // more_next opens the full list screen for module 21, looked up through
            // findApplyBeanID.
            view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findApplyBeanID(21));
                }
            });
            mPropertyType.setText(mItem.getProcess_name());
            mId.setText(mItem.getInstance_code());
            mNodeName.setText(mItem.getNode_name());
            mTime.setText(mItem.getCreated_time());
        }
    }

    /**
     * Fills a pass-record card (module 20) from the first record; the number and date get fixed
     * text prefixes.
     */
    private void initArtivleRecord(GroupItem item,View view)
    {
        TextView mMyName = (TextView) view.findViewById(R.id.my_name);
        TextView mMyCreateDate = (TextView) view.findViewById(R.id.my_create_date);
        TextView mMyNodeType = (TextView) view.findViewById(R.id.node_type);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(item.getTitle());
        List<ArticleItem> orderItems = item.getArticleItems();
        if(orderItems != null && orderItems.size() > 0)
        {
            ArticleItem mItem = orderItems.get(0);
            view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findApplyBeanID(20));
                }
            });
            mMyName.setText("单号："+ mItem.getPass_id());
            mMyCreateDate.setText("放行日期："+ mItem.getPass_date());
            String mTypeNameString = "";
            // The status arrives as a string code from 0 to 5, each mapped to a label; any other
            // value leaves the status text empty.
            switch (mItem.getStatus()) {
                case "0":
                    mTypeNameString = "待审核";
                    break;
                case "1":
                    mTypeNameString = "待放行";
                    break;
                case "2":
                    mTypeNameString = "已驳回";
                    break;
                case "3":
                    mTypeNameString = "已放行";
                    break;
                case "4":
                    mTypeNameString = "已过期";
                    break;
                case "5":
                    mTypeNameString = "已禁行";
                    break;
            }
            mMyNodeType.setText(mTypeNameString);
        }
    }

    /**
     * Fills a renovation-card card (module 22) from the first record: card type, applicant name,
     * apply time and audit status.
     */
    private void initRenovationCardRecord(GroupItem item,View view)
    {
        TextView mRecordType = (TextView) view.findViewById(R.id.record_type);
        TextView mRecordName = (TextView) view.findViewById(R.id.record_name);
        TextView mMyCreateDate = (TextView) view.findViewById(R.id.my_create_date);
        TextView mAuditStatus = (TextView) view.findViewById(R.id.audit_status);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(item.getTitle());
        List<RenovationCardRecord> orderItems = item.getRenovationCardItems();
        if(orderItems != null && orderItems.size() > 0)
        {
            RenovationCardRecord mItem = orderItems.get(0);
            view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findApplyBeanID(22));
                }
            });
            // A construction_type of 0 picks one label; every other value picks the second.
            if (mItem.getConstruction_type() == 0) {
                mRecordType.setText("装修出入证");
            } else {
                mRecordType.setText("施工出入证");
            }
            String mTypeNameString = "";
            // Audit codes 0 to 4 each map to a label; any other code leaves the text empty.
            int auditStatus = mItem.getAudit_status();
            if (auditStatus == 0) {
                mTypeNameString = "待审核";
            } else if (auditStatus == 1) {
                mTypeNameString = "已审核";
            } else if (auditStatus == 2) {
                mTypeNameString = "未通过";
            } else if (auditStatus == 3) {
                mTypeNameString = "已发放";
            } else if (auditStatus == 4) {
                mTypeNameString = "已回收";
            }
            mAuditStatus.setText(mTypeNameString);
            mRecordName.setText(mItem.getUser_name());
            mMyCreateDate.setText(mItem.getApply_time());
        }
    }


    /**
     * Requests property records and, on success, stores them as the group for module 21; the
     * literal 1 is passed through to NetModel unchanged.
     */
    public void getPropertyRecord() {
        new NetModel().getPropertyRecord(this, 1, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed with fastjson; a null result skips the update and the notify.
                PropertyRecordList orderList = JSONObject.parseObject(result.getRepData(), PropertyRecordList.class);
                if (orderList != null) {
                    List<PropertyRecordItem> orderItems = orderList.getItems();
                    // An empty or missing item list adds no card, but the notify below still runs.
                    if(orderItems != null && orderItems.size() > 0)
                    {
                        GroupItem groupItem = new GroupItem(21);
                        groupItem.setTitle(PersonOrderConfig.findApplyBeanID(21).getName());
                        groupItem.setPropertyRecordItems(orderItems);
                        // The group's createTime comes from the first record's creation time;
                        // PersonConfig.ListSort then reorders the whole list after each insert.
                        groupItem.setCreateTime(orderItems.get(0).getCreated_time());
                        // Replacing, then adding, then sorting keeps at most one group of this
                        // type in the list.
                        removeGroupItem(21);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Same flow as getPropertyRecord, but for module 20 with ArticleList parsing and created_time
     * as the group time.
     */
    public void getArtivleRecord() {
        new NetModel().getArtivleRecord(this, 1, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ArticleList orderList = JSONObject.parseObject(result.getRepData(), ArticleList.class);
                if (orderList != null) {
                    List<ArticleItem> orderItems = orderList.getItems();
                    if(orderItems != null && orderItems.size() > 0)
                    {
                        GroupItem groupItem = new GroupItem(20);
                        groupItem.setTitle(PersonOrderConfig.findApplyBeanID(20).getName());
                        groupItem.setArticleItems(orderItems);
                        groupItem.setCreateTime(orderItems.get(0).getCreated_time());
                        removeGroupItem(20);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }


    /**
     * Same flow for module 22, except the group time comes from the first record's apply_time
     * rather than a creation time.
     */
    public void getRenovationCardRecord() {
        new NetModel().getRenovationCardRecord(this, 1, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                RenovationRecordList orderList = JSONObject.parseObject(result.getRepData(), RenovationRecordList.class);
                if (orderList != null) {
                    List<RenovationCardRecord> orderItems = orderList.getItems();
                    if(orderItems != null && orderItems.size() > 0)
                    {
                        GroupItem groupItem = new GroupItem(22);
                        groupItem.setTitle(PersonOrderConfig.findApplyBeanID(22).getName());
                        groupItem.setRenovationCardItems(orderItems);
                        groupItem.setCreateTime(orderItems.get(0).getApply_time());
                        removeGroupItem(22);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Drops every group of the given type, so a late response from an earlier refresh does not
     * add that module's card a second time.
     */
    private void removeGroupItem(int mModelType) {
        // Removing through the Iterator avoids the ConcurrentModificationException a removal
        // inside a for-each loop would throw.
        Iterator<GroupItem> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().getModelType() == mModelType) {
                it.remove();
            }
        }
    }

}
