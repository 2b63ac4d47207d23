/*
 * Shows the signed-in park's rooms for one owner in a pull-to-refresh list, each row linking to
 * its detail, water meter and electricity meter screens. initData reads the owner filters from the
 * launching intent, builds the adapter and its empty-view wrapper, then requests the rooms.
 * getPmsBaseRooms sends the request through NetHelper, whose reply reaches the handler field. The
 * handler replaces the shared mMyProperties list in place, which the adapter reads directly.
 * Refresh and load-more gestures reuse the same request and the page counters.
 */
package com.solnevex.property.view.house;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MyProperty;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/house/property")
public class HousePropertyActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Page counters both start at 1; onLoadMore compares them to decide between fetching another
     * page and marking the list as ended.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    private EmptyWrapper mEmptyWrapper;
    private MyPropertyAdapter mPropertyAdapter;
    /**
     * The same list instance is handed to MyPropertyAdapter, so the handler's clear and addAll
     * become visible after the wrapper is notified.
     */
    private List<MyProperty> mMyProperties = new ArrayList<>();
    private View emptyView;


    private int mRalatedType;
    private int mOwnerType;
    private int mStatus;
    private String mOwnerId;
    private String mCompanyName;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_house_property);
    }


    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.property.R.id.back) {
            finish();
        }
    }


    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Missing extras fall back to 0, 1 and 1. The owner id and company name stay null when
        // absent.
        mRalatedType = intent.getIntExtra("ralated_type", 0);
        mOwnerType = intent.getIntExtra("owner_type", 1);
        mStatus = intent.getIntExtra("status", 1);

        mOwnerId = intent.getStringExtra("owner_id");
        mCompanyName = intent.getStringExtra("company_name");


        // Owner type 1, which is also the default, gets the company-property title; any other
        // value gets the my-property title.
        if (mOwnerType == 1) {
            title.setText("企业房产");
        } else {
            title.setText("我的房产");
        }

        // The adapter must exist before initEmptyView wraps it, because EmptyWrapper is built
        // around mPropertyAdapter.
        bindAdapter();
        initEmptyView();
        // Only this first load passes true, so NetHelper may show its progress indicator; refresh
        // and load-more pass false.
        getPmsBaseRooms(true);


    }


    private void bindAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is not set on the RecyclerView here; initEmptyView installs the wrapper
        // around it instead.
        mPropertyAdapter = new MyPropertyAdapter(this, com.solnevex.property.R.layout.item_house_property, mMyProperties);


    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mPropertyAdapter);
        emptyView = View.inflate(this, com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.property.R.string.property_no_house));
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not the inner adapter, is the RecyclerView's adapter, so it can show the
        // empty view when the list has no rows.
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    @Override
    public void onLoadMore() {
        // Example: currentPage 1 and totalPager 3 moves to page 2 and fetches; with both at 1 the
        // else branch ends loading without a request.
        if (currentPage < totalPager) {
            currentPage += 1;
            getPmsBaseRooms(false);
        } else {

            // The false branch is reached only when currentPage exceeds totalPager.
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
        // Resets to the first page and clears the footer's end state so load-more can run again
        // after the refresh.
        currentPage = 1;
        getPmsBaseRooms(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }


    private void getPmsBaseRooms(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/pms_base_owner/GetRooms");
        HttpParams mParams = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        // The park id comes from shared preferences, not from the intent, so results are scoped to
        // the stored park.
        mParams.put("park_id", parkId);
        mParams.put("ralated_type", mRalatedType);
        mParams.put("owner_type", mOwnerType);
        mParams.put("status", mStatus);
        mParams.put("owner_id", mOwnerId);
        // The reply is delivered to handler with what set to GET_PMS_BASE_ROOMS, the case that
        // rebuilds the list.
        NetHelper.reqGet(this, url, mParams, handler, ZLConstants.GET_PMS_BASE_ROOMS, show);
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {


                case ZLConstants.GET_PMS_BASE_ROOMS:
                    String content = (String) msg.obj;
                    // The reply body is parsed as a JSON array of MyProperty; the null check below
                    // covers a parse that yields no list.
                    List<MyProperty> myProperties = JSONObject.parseArray(content, MyProperty.class);
                    // Each reply replaces the whole list rather than appending, whatever the
                    // current page.
                    mMyProperties.clear();
                    if (myProperties != null && myProperties.size() > 0) {
                        mMyProperties.addAll(myProperties);
                        // A non-empty reply marks the footer as ended; an empty one leaves it
                        // open.
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    } else {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                    }

                    swipeToLoadLayout.setLoadingMore(false);
                    swipeToLoadLayout.setRefreshing(false);
                    // On the last page the footer is marked ended even after an empty reply; with
                    // both counters at 1 this always applies.
                    if (currentPage == totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }

                    // Notifying the wrapper lets it switch between the rows and the empty view.
                    mEmptyWrapper.notifyDataSetChanged();

                    break;
                default:
                    // A failed request (what -1, 200 or the HTTP code) only stops both indicators.
                    swipeToLoadLayout.setLoadingMore(false);
                    swipeToLoadLayout.setRefreshing(false);
                    break;


            }


        }
    };


    private class MyPropertyAdapter extends CommonAdapter<MyProperty> {


        private MyPropertyAdapter(Context context, int layoutId, List<MyProperty> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final MyProperty myProperty, int position) {


            // Rows read as project#building and #floor#room.
            holder.setText(com.solnevex.property.R.id.build_name, myProperty.getProject_name() + "#" + myProperty.getBuilding_name());
            holder.setText(com.solnevex.property.R.id.room_name, "#" + myProperty.getFloor_name() + "#" + myProperty.getRoom_name());


            // Related type 1 is labelled as owner; every other value is labelled as tenant.
            if (myProperty.getRalated_type() == 1) {
                holder.setText(com.solnevex.property.R.id.ralated_type, "业主");
            } else {
                holder.setText(com.solnevex.property.R.id.ralated_type, "租户");
            }


            holder.setOnClickListener(com.solnevex.property.R.id.ll_house, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HousePropertyActivity.this, HouseDetailActivity.class);
                    // The whole MyProperty object is passed to HouseDetailActivity under the
                    // myProperty key.
                    intent.putExtra("myProperty", myProperty);
                    startActivity(intent);
                }
            });

            holder.setOnClickListener(com.solnevex.property.R.id.iv_water, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String comAddress = myProperty.getComaddress();
                    // An empty comaddress means no water meter is bound, so a toast replaces
                    // navigation.
                    if (StringUtils.isEmpty(comAddress)) {
                        ToastUtils.toast("未绑定水表");
                    } else {
                        ARouter.getInstance()
                                .build("/water_detail/home")
                                .withString("comAddress", comAddress)
                                .navigation();

                    }

                }
            });


            holder.setOnClickListener(com.solnevex.property.R.id.iv_elect, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty meter id shows an unbound-meter toast; otherwise the activity's
                    // owner type, owner id and company name travel with it.
                    String meterId = myProperty.getMeter_id();
                    if (StringUtils.isEmpty(meterId)) {
                        ToastUtils.toast("未绑定电表");
                    } else {
                        ARouter.getInstance()
                                .build("/elect_detail/home")
                                .withString("meter_id", meterId)
                                .withInt("ownertype", mOwnerType)
                                .withString("company_id", mOwnerId)
                                .withString("company_name", mCompanyName)
                                .navigation();

                    }

                }
            });

        }
    }


}
