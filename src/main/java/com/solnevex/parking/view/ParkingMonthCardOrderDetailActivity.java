/*
 * Shows one month-card payment order. initData reads "orderNo" from the launching intent and posts
 * it as "key" to a gateway endpoint. On success the response is parsed into MonthCarOrderDetail
 * and initMonthCard writes its fields into the text views. A null result leaves the views as laid
 * out.
 */
package com.solnevex.parking.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.parking.bean.MonthCarOrderDetail;

import java.util.HashMap;
import java.util.Map;

public class ParkingMonthCardOrderDetailActivity extends BaseFragmentActivity {
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.gridView)
  TextView mTvCarNum; //车牌号
  @BindView(R.id.account_real_name_more)
  TextView mTvParkingName; //停车场名
  @BindView(R.id.month_of_birth)
  TextView mTvMonthPrice; //月缴费金额
  @BindView(R.id.template_name)
  TextView mTvTime; //月缴费时间
  @BindView(R.id.rl_denial_time)
  TextView mTvOrderNum;//订单号
  @BindView(R.id.month_of_birth_lin)
  TextView mTvPayPrice;//缴费金额
  @BindView(R.id.show_order_detail)
  TextView mTvPayType;//支付类型
  @BindView(com.solnevex.parking.R.id.comment_content)
  TextView mTvPrice; // 单价
  @BindView(com.solnevex.parking.R.id.select_emoji)
  TextView mTvCount; // 数量
  /**
   * Assigned only in the request's success callback; null before that and whenever parsing yields
   * nothing.
   */
  private MonthCarOrderDetail mMonthCarOrderDetail;

  @Override
  public void setRootView() {
    setContentView(com.solnevex.parking.R.layout.parking_card_order_detail);
  }

  @Override
  protected void initData() {
    mTitle.setText("月卡缴费详情");
    // A missing extra gives null, which is still sent as the "key" value.
    String orderNo = getIntent().getStringExtra("orderNo");
    getMonthCardOrderModel(orderNo);
  }

  @OnClick({R.id.back})
  @Override
  public void limitClick(View v) {
    super.limitClick(v);
    if (v.getId() == com.solnevex.parking.R.id.back) {
      finish();
    }
  }

  private void getMonthCardOrderModel(String orderNo) {
    String url = SolneVexConfig.getZLGatewayUrl(
        "/solnevex-ultralight/api/parkMonthCardOrder/ParkMonthCardOrderByOrder");
    // The order number is the single body entry, under the name "key".
    Map<String, Object> params = new HashMap<>();
    params.put("key", orderNo);
    NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
      @Override
      public void onSuccess(NetBean res) {
        // initMonthCard is called even when parsing returns null; its null check covers that case.
        mMonthCarOrderDetail = ZLJson.bean(res.getRepData(), MonthCarOrderDetail.class);
        initMonthCard();
      }
    }, true);
  }

  private void initMonthCard() {
    if (mMonthCarOrderDetail != null) {
      mTvCarNum.setText(StringUtils.getShowCarName(mMonthCarOrderDetail.getCarNum()));
      mTvParkingName.setText(mMonthCarOrderDetail.getAreaName());
      mTvPrice.setText(StringUtils.holdDecimal(mMonthCarOrderDetail.getCarMonthcardPrice()));
      // The count is turned into text by concatenating with an empty string, e.g. 3 becomes "3".
      mTvCount.setText(mMonthCarOrderDetail.getCarMonthcardNum() + "");
      mTvOrderNum.setText(mMonthCarOrderDetail.getCarMonthcardOrder());
      // Creation time is shown with the year-month-day hour-minute pattern.
      mTvTime.setText(
          DateUtil.format(mMonthCarOrderDetail.getCreateTime(), DateUtil.PATTERN_YMD_HM));

      // Known pay codes map to fixed labels; any other code, e.g. 11, hits default and leaves the
      // pay type view's existing text.
      switch (mMonthCarOrderDetail.getPayType()) {
        case 10:
          mTvPayType.setText("微信条形码");
          break;
        case 9:
          mTvPayType.setText("微信小程序");
          break;
        case 8:
          mTvPayType.setText("微信公众号");
          break;
        case 7:
          mTvPayType.setText("微信支付");
          break;
        case 6:
          mTvPayType.setText("支付宝条形码");
          break;
        case 5:
          mTvPayType.setText("支付宝小程序");
          break;
        case 4:
          mTvPayType.setText("支付宝二维码");
          break;
        case 3:
          mTvPayType.setText("支付宝网页支付");
          break;
        case 2:
          mTvPayType.setText("支付宝电脑支付");
          break;
        case 1:
          mTvPayType.setText("支付宝支付");
          break;
        case 20:
          mTvPayType.setText("线下支付");
          break;
        case 0:
          mTvPayType.setText("未知支付类型");
          break;
        default:
          break;
      }

      // Both the paid amount and the monthly price views show getCarMonthcardAmount with a "¥"
      // prefix, while the unit price view shows getCarMonthcardPrice.
      mTvPayPrice.setText("¥" + StringUtils.holdDecimal(mMonthCarOrderDetail.getCarMonthcardAmount()));
      mTvMonthPrice.setText("¥" + StringUtils.holdDecimal(mMonthCarOrderDetail.getCarMonthcardAmount()));
    }
  }
}
