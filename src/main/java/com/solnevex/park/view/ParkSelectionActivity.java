/*
 * Lists every park with its address in a pull-to-refresh list, shows an empty-state view when
 * there are none, and labels the currently chosen park. initData builds the adapter, wraps it in
 * EmptyWrapper, attaches only the wrapper to the RecyclerView, then requests the list. Each server
 * reply, whether from the first load or a pull, replaces mAllParks in the handler and stops the
 * refresh spinner. Picking a row stores that park as current, posts a refresh event on EventBus,
 * returns RESULT_OK and closes; a row's map button opens ParkLocalActivity for that park.
 */
package com.solnevex.park.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/park/selection")
public class ParkSelectionActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.call_iv_lin)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.renovation)
    TextView mCurrentPark;
    private ParkAdapter mCommonAdapter;
    /**
     * Only this wrapper is attached to the RecyclerView, so refreshes must notify it rather than
     * the inner adapter; with no items it shows the empty view.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Shared by reference with the adapter; the handler clears and refills it in place.
     */
    private List<ParkBean> mAllParks = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETALLPARK:
                    try {
                        String obj = (String) msg.obj;
                        List<ParkBean> parkBeen = JSONObject.parseArray(obj, ParkBean.class);
                        // Cleared before the null check, so a null or empty reply leaves an empty
                        // list and brings up the empty view.
                        mAllParks.clear();
                        if (parkBeen != null && parkBeen.size() > 0) {
                            mAllParks.addAll(parkBeen);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                        // If parsing throws, the catch skips this line as well as the list update.
                        mSwipeToLoadLayout.setRefreshing(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.R.layout.park_selection);
    }

    @Override
    protected void initData() {
        super.initData();
        initRecyclerView();
        // Must follow initRecyclerView, which creates the adapter this wraps.
        initEmptyView();
        getAllPark();
    }

    private void initRecyclerView() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(mManager);
        mCommonAdapter = new ParkAdapter(this, com.solnevex.park.R.layout.park_item, mAllParks);
        // The adapter is built here but attached only later, through the wrapper in initEmptyView.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mCommonAdapter);
        View emptyView = View.inflate(this, com.solnevex.park.R.layout.no_content_view, null);
        // Full-size layout params let the empty view fill the list area.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView textView = (TextView) emptyView.findViewById(com.solnevex.park.R.id.empty_tv);
        textView.setText("暂无相关数据");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initWidget() {
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //选择当前园区后，返回到主页
                toMain(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void toMain(int position) {
        // Rows map one-to-one to mAllParks, since the wrapper adds no header rows.
        ParkBean parkBean = mAllParks.get(position);
        if (parkBean != null) {
            //保存当前园区信息
            SharedUtils.putObjectToSP(this, parkBean, "current_park");
            SharedUtils.put(this, "park_id", parkBean.getPark_id());
            // Posts a MessageEvent with code 81 on the default EventBus before returning.
            EventBus.getDefault().post(new MessageEvent(ZLConstants.REQUEST_REFRESH_PARK));
            // A caller that started this screen for a result sees RESULT_OK only after a park is
            // chosen; the back button finishes without setting one.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 获取所有园区列表
     */
    private void getAllPark() {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetAllPark");
        NetHelper.reqGet(this, url, null, handler, ZLConstants.GETALLPARK, true);
    }

    @OnClick(2131755240)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads the whole list; the handler replaces the items rather than appending
        // them.
        getAllPark();
    }

    private class ParkAdapter extends CommonAdapter<ParkBean> {

        private ParkAdapter(Context context, int layoutId, List<ParkBean> parkBeen) {
            super(context, layoutId, parkBeen);
        }

        @Override
        protected void convert(ViewHolder holder, ParkBean parkBean, int position) {
            holder.setText(com.solnevex.park.R.id.tv_name, parkBean.getPark_name());
            holder.setText(com.solnevex.park.R.id.tv_adr, parkBean.getPark_address());
            // ParkLocalActivity splits the "local" extra on a dash into longitude and latitude,
            // and shows "name" as the marker title.
            holder.setOnClickListener(com.solnevex.park.R.id.iv_local, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ParkLocalActivity.class);
                    intent.putExtra("name", parkBean.getPark_name());
                    intent.putExtra("local", parkBean.getLongitude());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the label reflects the stored choice, including one just made.
        ParkBean parkBean = (ParkBean) SharedUtils.getObjectFromSP(this, "current_park");
        if (parkBean != null) {
            mCurrentPark.setText("当前园区：" + parkBean.getPark_name());
        }
    }
}
