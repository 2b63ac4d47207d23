/*
 * Shows the outcome of an Alipay payment and, on a success code, polls the server until the order
 * is confirmed or a 10-second countdown runs out. initData reads orderId, module and the result
 * code from the Intent. payResult either enters the wait state, posting a one-second countdown on
 * handler and firing a selectPay query, or finishes at once. The countdown, the query callback and
 * the handler share time, isSelect and PAY_CODE. A successful query shows the success buttons;
 * reaching zero cancels requests and offers a retry or a help page. The buttons post a PayEvtBean
 * on EventBus telling the caller where to go, then close the screen.
 */
package com.solnevex.library.zhilingpay.dialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.zhilingpay.PayNetModel;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;

import org.greenrobot.eventbus.EventBus;

public class SolneVexCFMyLaunchAppActivity extends BaseActivity {

  //成功
  private static final int PAY_SUCCESS = 10000;
  //订单支付中
  private static final int PAY_WAIT = 10001;
  //支付失败
  private static final int PAY_FAIL = 10003;

  /**
   * Starts at 0. The click handlers only compare it with PAY_SUCCESS, which the handler sets once
   * a query succeeds.
   */
  private int PAY_CODE;
  /**
   * Seconds left in the current countdown. The runnable decrements it and resets it to 10 on
   * timeout.
   */
  private volatile int time = 10;
  /**
   * Gates select(), so no new query starts after success or timeout until a retry sets it again.
   */
  private volatile boolean isSelect = true;
  private String module = "";
  private String orderId = "";

  @BindView(R.id.finger_auth)
  TextView selectOrder;
  @BindView(R.id.tv_finger_auth)
  TextView backHome;
  @BindView(R.id.ll_finger_auth)
  TextView statusTitle;
  @BindView(R.id.unband_wechat_more)
  ImageView imgSuccess;
  @BindView(R.id.account_real_name_more)
  LinearLayout back;
  @BindView(R.id.name)
  RelativeLayout paySuccess;

  @Override
  public void setRootView() {
    setContentView(com.solnevex.library.R.layout.activity_zhi_ling_union_pay);
  }

  @Override
  protected void initData() {
    orderId = getIntent().getStringExtra("orderId");
    module = getIntent().getStringExtra("module");

    // A missing extra gives 0, which matches no case, so the screen finishes immediately.
    int code = getIntent().getIntExtra(PayEvtBean.class.getSimpleName(), 0);
    payResult(code);
  }


  public void payResult(int code) {

    // For example, CODE_FAIL shows a toast and then finishes, while CODE_CANCEL or any other code
    // finishes silently.
    switch (code) {
      case PayEvtBean.CODE_SUCCESS:
        paySuccess.setVisibility(View.VISIBLE);
        setVisibility(PAY_WAIT);
        postTimeView();
        select();
        // Returning here skips finish() so the screen stays open while polling.
        return;
      case PayEvtBean.CODE_FAIL:
        Toast.makeText(SolneVexCFMyLaunchAppActivity.this, "订单支付失败", Toast.LENGTH_LONG).show();
        break;
    }

    finish();
  }

  @Override
  @OnClick({com.solnevex.library.R.id.select_order, com.solnevex.library.R.id.back_home, com.solnevex.library.R.id.back})
  public void limitClick(View view) {
    super.limitClick(view);

    if (view.getId() == com.solnevex.library.R.id.select_order) {
      //查询订单

      if (PAY_CODE == PAY_SUCCESS) {

        //支付成功
        EventBus.getDefault().post(new PayEvtBean(PayEvtBean.PAY_HANDER, PayEvtBean.VALUE_SELECT, PayEvtBean.PAY_TYPE_AILI, PayEvtBean.CODE_SUCCESS));

        finish();
      } else {
        // Retry after a timeout restarts the countdown from 10, because the runnable reset time
        // before sending PAY_FAIL.
        isSelect = true;
        postTimeView();
        select();
        setVisibility(PAY_WAIT);
      }

    } else if (view.getId() == com.solnevex.library.R.id.back_home) {

      if (PAY_CODE == PAY_SUCCESS) {

        //返回首页
        EventBus.getDefault().post(new PayEvtBean(PayEvtBean.PAY_HANDER, PayEvtBean.VALUE_HOME, PayEvtBean.PAY_TYPE_AILI, PayEvtBean.CODE_SUCCESS));

        finish();
      } else {

        //进入帮助文档
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "支付问题");
        String url = SolneVexConfig.getAgreementUrl("pay_help_document");
        String park_id = SharedUtils.getParkId(this);
        // Appends the stored park id as a pid parameter using '&', so the base URL is expected to
        // already carry a query string.
        url = url + "&pid=" + park_id;
        intent.putExtra("url", url);
        startActivity(intent);
      }
    } else if (view.getId() == com.solnevex.library.R.id.back) {
      //返回首页
      EventBus.getDefault().post(new PayEvtBean(PayEvtBean.PAY_HANDER, PayEvtBean.VALUE_HOME, PayEvtBean.PAY_TYPE_AILI, PayEvtBean.CODE_SUCCESS));
      // The back control posts the home event with CODE_SUCCESS whatever PAY_CODE is.
      finish();
    }
  }

  /**
   * Maps one of three states onto the shared views. The wait state hides both buttons, so
   * select_order can only be tapped in the success or fail state.
   */
  private void setVisibility(int code) {
    switch (code) {
      case PAY_SUCCESS:
        paySuccess.setVisibility(View.VISIBLE);
        selectOrder.setVisibility(View.VISIBLE);
        backHome.setVisibility(View.VISIBLE);
        imgSuccess.setImageResource(com.solnevex.library.R.mipmap.detail_state_success);
        statusTitle.setText("支付成功");
        selectOrder.setText("返回列表");
        backHome.setText("返回首页");
        // The button was made visible above; INVISIBLE leaves it hidden while it still takes up
        // its space in the layout.
        backHome.setVisibility(View.INVISIBLE);
        break;
      case PAY_WAIT:
        paySuccess.setVisibility(View.VISIBLE);
        selectOrder.setVisibility(View.GONE);
        backHome.setVisibility(View.GONE);
        imgSuccess.setImageResource(com.solnevex.library.R.mipmap.detail_state_wait);
        statusTitle.setText("订单支付中" + time);
        break;
      case PAY_FAIL:
        paySuccess.setVisibility(View.VISIBLE);
        selectOrder.setVisibility(View.VISIBLE);
        backHome.setVisibility(View.VISIBLE);
        imgSuccess.setImageResource(com.solnevex.library.R.mipmap.detail_state_fail);
        statusTitle.setText("订单支付异常");
        selectOrder.setText("查询支付结果");
        backHome.setText("支付遇到问题");
        back.setVisibility(View.VISIBLE);
        break;
    }
  }

  public void select() {
    if (isSelect) {
      // On success, the query posts PAY_SUCCESS and removes the pending tick so the countdown
      // stops. The error callbacks do nothing, so a failed query leaves the countdown running
      // toward its next query or the timeout.
      new PayNetModel(this, module).selectPay(orderId, "alipay", new HttpCallback() {
        @Override
        public void onSuccess(NetBean result) {
          handler.sendEmptyMessage(PAY_SUCCESS);
          handler.removeCallbacks(runnable);
        }

        @Override
        public void onError(NetBean error) {

        }

        @Override
        public void onNetConned(NetBean error) {

        }
      }, false);
    }
  }

  /**
   * Created without a Looper argument, so it uses the Looper of the thread that builds the
   * activity. Its messages, and the runnable posted to it, update views on that thread.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case PAY_SUCCESS:
          isSelect = false;
          setVisibility(PAY_SUCCESS);
          PAY_CODE = PAY_SUCCESS;
          break;
        case PAY_WAIT:
          isSelect = true;
          select();
          setVisibility(PAY_WAIT);
          PAY_CODE = PAY_WAIT;
          break;
        case PAY_FAIL:
          isSelect = false;
          // Cancels pending OkGo requests tagged with mActivity, so an in-flight query is dropped
          // once the wait has failed.
          if (OkGo.getInstance() != null) {
            OkGo.getInstance().cancelTag(mActivity);
          }
          setVisibility(PAY_FAIL);
          PAY_CODE = PAY_WAIT;
          break;
      }
    }
  };
  /**
   * Trace from time 10: each tick decrements and reposts itself, a second query fires when time
   * reaches 5, and at 0 it resets time to 10 and sends PAY_FAIL. The title briefly reads 10 until
   * the queued PAY_FAIL message replaces it with the failure text.
   */
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      --time;
      if (time <= 0) {
        //失败
        isSelect = false;
        time = 10;
        handler.sendEmptyMessage(PAY_FAIL);
        handler.removeCallbacks(runnable);
      } else {
        postTimeView();
      }
      if (time == 5) {
        select();
      }
      statusTitle.setText("订单处理中" + time);
    }
  };

  private void postTimeView() {
    // Each call queues a single tick one second later. Retry only happens in the fail state, when
    // no tick is pending, so ticks do not stack.
    handler.postDelayed(runnable, 1000);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consumes the first back press, so the user can leave only through the on-screen controls.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }
}
