/*
 * Shows a water meter's daily usage for the last 90 days and lets the user switch meters from a
 * list that expands and collapses. initData reads the meter address from the intent and fills the
 * meter list from a cached object. It then sets up the history list behind an EmptyWrapper and
 * sends the first request. Replies come back with code 367 to mHandler, which replaces the
 * contents of mItems and refreshes the wrapper. Tapping a meter changes mComAddress, collapses the
 * list and sends a new request, and replies for a meter that is no longer selected are ignored.
 */
package com.solnevex.water.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.water.bean.Item;
import com.solnevex.water.bean.WaterHisBean;
import com.solnevex.water.bean.WaterHomeBean;
import com.solnevex.water.bean.WaterHomeItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史数据
 */
public class WaterHistoryDataActivity extends BaseActivity {


  @BindView(R.id.title) TextView mTitle;
  @BindView(R.id.tv_water) TextView mTvElect;
  @BindView(R.id.pull_down) ImageView mPullDown;
  @BindView(R.id.rv_history_data) RecyclerView mRvHistoryData;
  @BindView(R.id.swipe_target) RecyclerView mSwipeTarget;
  @BindView(R.id.ll_water_contain) LinearLayout mLlWaterContain;
  /**
   * This wrapper, not mHistoryAdapter, is the adapter set on mRvHistoryData, so refreshes must go
   * through it.
   */
  private EmptyWrapper mEmptyWrapper;
  //水表
  private List<WaterHomeItem> mWaterItems = new ArrayList<>();
  /**
   * Backs HistoryAdapter and is changed in place, so the adapter sees new rows without being
   * rebuilt.
   */
  private List<Item> mItems = new ArrayList<>();
  private HistoryAdapter mHistoryAdapter;
  private WaterAdapter mWaterAdapter;
  /**
   * The address of the selected meter; it is sent as the request parameter and checked again when
   * the reply arrives.
   */
  private String mComAddress;
  /**
   * True while the meter list is expanded; showMoreElect flips it on every call.
   */
  private boolean isShow = false;
  private int mEndDim;

  @Override public void setRootView() {
    setContentView(com.solnevex.water.R.layout.water_view_data);
  }

  /**
   * mWaterAdapter is created in initWaterRv, and initWidget needs it, so initWidget relies on this
   * method having run first.
   */
  @Override protected void initData() {

    mTitle.setText("历史数据报表");
    mComAddress = getIntent().getStringExtra("comAddress");
    initWaterRv();

    initHistoryDataRv();
    initEmptyView();
    getWaterConsumption();
  }

  @Override protected void initWidget() {

        /*设置水表列表点击*/
    mWaterAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Position indexes mWaterItems, because WaterAdapter was built on that same list.
        mComAddress = mWaterItems.get(position).getComaddress();
        mTvElect.setText(mWaterItems.get(position).getRoom_address());
        // Flips isShow; the list was open so it could be tapped, so this call collapses it.
        showMoreElect();
        getWaterConsumption();
      }

      @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
  }

  private void initWaterRv() {
    //获取展开的高度
    mEndDim = DensityUtils.dp2px(this, 300);
    //初始化水表列表
    WaterHomeBean waterHomeBean = (WaterHomeBean)SharedUtils.getObjectFromSP(this,"water_list");
    // If nothing is cached, the meter list stays empty, and tapping ll_water only shows the toast.
    if(waterHomeBean!=null && waterHomeBean.getItems().size()>0){
      mWaterItems.addAll(waterHomeBean.getItems());
      for (int i = 0; i < waterHomeBean.getItems().size(); i++) {

        String comAddress = waterHomeBean.getItems().get(i).getComaddress();
        // The first meter with a matching address labels the header; if none matches, the header
        // text is left as it was.
        if(mComAddress.equals(comAddress)){

          mTvElect.setText(mWaterItems.get(i).getRoom_address());
          break;
        }
      }
    }

    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mSwipeTarget.setLayoutManager(manager);
    mWaterAdapter = new WaterAdapter(this, com.solnevex.water.R.layout.line_item, mWaterItems);
    mSwipeTarget.setAdapter(mWaterAdapter);
  }

  private void initHistoryDataRv() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRvHistoryData.addItemDecoration(new ZLDividerItemDecoration(this));
    mRvHistoryData.setLayoutManager(manager);
    // The adapter is not attached here; initEmptyView wraps it and attaches the wrapper, so that
    // method must run after this one.
    mHistoryAdapter = new HistoryAdapter(this, com.solnevex.water.R.layout.water_history_item, mItems);
  }

  private void initEmptyView() {
    // The wrapper shows emptyView instead of rows while the wrapped adapter has no items.
    mEmptyWrapper = new EmptyWrapper(mHistoryAdapter);
    View emptyView = View.inflate(this, com.solnevex.water.R.layout.no_content_view, null);
    // Match-parent sizing lets the placeholder fill the list area.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    emptyView.setLayoutParams(params);
    TextView tvEmpty = (TextView)emptyView.findViewById(com.solnevex.water.R.id.empty_tv);
    tvEmpty.setText(getResources().getString(com.solnevex.water.R.string.no_data));
    mEmptyWrapper.setEmptyView(emptyView);
    mRvHistoryData.setAdapter(mEmptyWrapper);
  }
  @OnClick({R.id.back,R.id.ll_water})
  @Override public void limitClick(View view) {
    super.limitClick(view);
    if(view.getId()==com.solnevex.water.R.id.back){

      finish();
    }else if(view.getId()==com.solnevex.water.R.id.ll_water){
      // With no meters, a toast is shown instead of expanding an empty list.
      if(mWaterItems.size()<=0){

        ToastUtils.toast("您暂无水表！");
      }else {
        showMoreElect();
      }
    }
  }

  @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        // 367 is the code that getWaterConsumption passes to reqGet.
        case 367://水表
          String object = (String)msg.obj;
          WaterHisBean eqtListBean = JSONObject.parseObject(object, WaterHisBean.class);
          // An unparsable reply, or one with no item list, returns early and leaves the previous
          // rows on screen.
          if (eqtListBean == null || eqtListBean.getItems() == null)
            return;
          List<Item> items = eqtListBean.getItems();
          // Clearing first means the new rows replace the old ones; an empty result leaves mItems
          // empty, so the wrapper shows the empty view.
          mItems.clear();
          if (items != null && items.size() > 0) {

            mItems.addAll(items);
          }
          mEmptyWrapper.notifyDataSetChanged();

          break;
      }
    }
  };
  /**
   * 显示水表
   */
  public void showMoreElect() {
    // The state is flipped before the direction is chosen. For example, on the first call isShow
    // goes from false to true, the container grows from 0 to mEndDim over 300ms, and the arrow
    // turns from 0 to 180 degrees over 200ms.
    isShow = !isShow;
    if (isShow) {
      AnimatorUtil.animHeightToView(mLlWaterContain, 0, mEndDim, true, 300);
      ObjectAnimator.ofFloat(mPullDown, "rotation", 0, 180).setDuration(200).start();
    } else {
      AnimatorUtil.animHeightToView(mLlWaterContain, mEndDim, 0, true, 300);
      ObjectAnimator.ofFloat(mPullDown, "rotation", 180, 0).setDuration(200).start();
    }
  }
  /**
   * 获取水表历史数据
   */
  private void getWaterConsumption() {
    String url = SolneVexConfig.getApiUrl("/api/pms_room_northmeter/GetDailyReport");
    HttpParams params = new HttpParams();
    params.put("comAddress", mComAddress);
    // Asks for 90 days of daily data; orderby is sent as 0.
    params.put("days", "90");
    params.put("orderby", 0);
    // The address is captured at request time. For example, if the user requests meter A and then
    // switches to B, A's reply arrives with reqAddress A and mComAddress B, so it is ignored,
    // while B's own reply is still shown.
    final String reqAddress = mComAddress;
    NetHelper.reqGet(this, url, params, new Handler() {
      @Override public void handleMessage(Message msg) {
        // Only a response for the meter still selected is handled.
        if (TextUtils.equals(reqAddress, mComAddress)) mHandler.handleMessage(msg);
      }
    }, 367);
  }

  /**
   * 水表adapter
   */
  private class WaterAdapter extends CommonAdapter<WaterHomeItem> {
    private WaterAdapter(Context context, int layoutId, List<WaterHomeItem> waterHomeItems) {
      super(context, layoutId,waterHomeItems);
    }

    @Override protected void convert(ViewHolder holder, WaterHomeItem lineInfo, int i) {
      // Each row shows only the meter's room address.
      holder.setText(com.solnevex.water.R.id.line_name, lineInfo.getRoom_address());
    }
  }

  /**
   * 用水历史数据Adapter
   */
  private class HistoryAdapter extends CommonAdapter<Item> {
    private HistoryAdapter(Context context, int layoutId, List<Item> historyLists) {
      super(context, layoutId, historyLists);
    }

    @Override protected void convert(ViewHolder holder, Item historyList, int i) {

      // Reformats the date key from PATTERN_YMD to PATTERN_MD for display.
      String time = DateUtil.formatString(historyList.getKey(), DateUtil.PATTERN_YMD, DateUtil.PATTERN_MD);
      holder.setText(com.solnevex.water.R.id.tv_time, time);
      // Appending to an empty string turns the value into text, whatever its type.
      holder.setText(com.solnevex.water.R.id.tv_count, historyList.getValue() + "");
    }
  }
}
