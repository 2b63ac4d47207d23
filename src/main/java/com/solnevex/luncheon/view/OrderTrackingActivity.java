/*
 * Shows the status history of one order as a vertical list. initData reads the "orderId" extra and
 * an optional "url" extra, builds the adapter, and wraps it in an EmptyWrapper that shows a
 * no-data view when the list is empty. It then starts a GET request, whose answer arrives as a
 * Message to the handler. The handler parses it into OrderStatus items, replaces the shared list,
 * and refreshes through the wrapper. The adapter draws the first item highlighted and the last
 * item without a trailing line.
 */
package com.solnevex.luncheon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.luncheon.bean.OrderStatus;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class OrderTrackingActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView mTitle;

  @BindView(R.id.order_cancel)
  RecyclerView mRecyclerView;


  private EmptyWrapper mEmptyWrapper;

  private StatusAdapter mStatusAdapter;

  /**
   * Shared with StatusAdapter by reference. The handler clears and refills this same list, so the
   * adapter sees new data without being rebuilt.
   */
  private List<OrderStatus> mOrderStatuses = new ArrayList<>();
  private String mOrderId;
  private String mUrl;


  @Override
  public void setRootView() {
    setContentView(com.solnevex.luncheon.R.layout.order_tracking);
  }

  @Override
  protected void initData() {

    mTitle.setText("订单跟踪");

    mOrderId = getIntent().getStringExtra("orderId");
    mUrl = getIntent().getStringExtra("url");

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);

    // The adapter must exist before initEmptyView wraps it, and the wrapper is attached before the
    // request is sent.
    mStatusAdapter = new StatusAdapter(this, com.solnevex.luncheon.R.layout.order_tracking_item, mOrderStatuses);
    initEmptyView();
    getOrderStatusList();

  }

  @OnClick({R.id.back, R.id.more})
  @Override
  public void limitClick(View v) {
    super.limitClick(v);
    if (v.getId() == com.solnevex.luncheon.R.id.back) {
      finish();
    }
  }


  /**
   * 当无数据显示的时候
   */
  private void initEmptyView() {
    // The wrapper, not the raw adapter, is set on the RecyclerView, so refreshes must go through
    // mEmptyWrapper.
    mEmptyWrapper = new EmptyWrapper<>(mStatusAdapter);
    View emptyView = View.inflate(this, com.solnevex.luncheon.R.layout.no_content_view, null);
    // MATCH_PARENT in both directions lets the empty view fill the list area.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    emptyView.setLayoutParams(params);

    TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.luncheon.R.id.empty_tv);
    tvEmpty.setText(getResources().getString(com.solnevex.luncheon.R.string.no_data));

    mEmptyWrapper.setEmptyView(emptyView);
    mRecyclerView.setAdapter(mEmptyWrapper);
  }

  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case ZLConstants.SHOPPING_ORDER_STATUSTOLIST:
          try {
            String data = (String) msg.obj;
            // A null or empty parse result leaves the list cleared, and the wrapper then shows the
            // empty view.
            List<OrderStatus> orderStatuses = JSONObject.parseArray(data, OrderStatus.class);
            mOrderStatuses.clear();
            if (orderStatuses != null && orderStatuses.size() > 0) {
              mOrderStatuses.addAll(orderStatuses);
            }
            mEmptyWrapper.notifyDataSetChanged();

          } catch (Exception e) {
            // A parse failure, or an obj that is not a String, is only printed. Since clear comes
            // after the parse, the previous list stays shown.
            e.printStackTrace();
          }
          break;

        default:
          break;
      }
    }
  };

  // 获取订单跟踪
  private void getOrderStatusList() {
    if (StringUtils.isEmpty(mUrl)) {
      mUrl = SolneVexConfig.getApiUrl("/api/Shopping/shopping_order_statusToList");
    }


    // 订单跟踪的链接可作为参数传入，未传入时使用默认接口
    HttpParams params = new HttpParams();
    // mOrderId is taken from the "orderId" extra without a check.
    params.put("Order_ID", mOrderId);
    // The handler and SHOPPING_ORDER_STATUSTOLIST are passed along. That code is the only what
    // value handleMessage acts on.
    NetHelper.reqGet(this, mUrl, params, this.handler, ZLConstants.SHOPPING_ORDER_STATUSTOLIST);
  }


  private class StatusAdapter extends CommonAdapter<OrderStatus> {


    private StatusAdapter(Context context, int layoutId, List<OrderStatus> datas) {
      super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, OrderStatus orderStatus, int position) {
      ImageView ring = (ImageView) viewHolder.getView(com.solnevex.luncheon.R.id.ring);
      // 设置最新的订单状态小圆点的突出显示
      if (position == 0) {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        viewHolder.getView(com.solnevex.luncheon.R.id.line_head).setVisibility(View.INVISIBLE);
        viewHolder.setVisible(com.solnevex.luncheon.R.id.order_tip, true);
        ring.setImageResource(com.solnevex.luncheon.R.drawable.blue_ring);
        viewHolder.setTextColorRes(com.solnevex.luncheon.R.id.order_state, com.solnevex.luncheon.R.color.blue);
      } else {
        viewHolder.setVisible(com.solnevex.luncheon.R.id.line_head, true);
        viewHolder.setVisible(com.solnevex.luncheon.R.id.order_tip, false);
        ring.setImageResource(com.solnevex.luncheon.R.drawable.gray_ring);
        viewHolder.setTextColorRes(com.solnevex.luncheon.R.id.order_state, com.solnevex.luncheon.R.color.gray);
      }

      // mDatas is the list given to the constructor, mOrderStatuses. With a single item, position
      // 0 is also the last, so that row gets the highlight and no trailing line.
      if (position == mDatas.size() - 1) {
        viewHolder.setVisible(com.solnevex.luncheon.R.id.line, false);
      } else {
        viewHolder.setVisible(com.solnevex.luncheon.R.id.line, true);
      }

      viewHolder.setText(com.solnevex.luncheon.R.id.order_state, orderStatus.getStatus_Name());
      viewHolder.setText(com.solnevex.luncheon.R.id.order_tip, orderStatus.getStatus_Remark());
      viewHolder.setText(com.solnevex.luncheon.R.id.order_time, orderStatus.getCreateTime());

    }
  }
}
