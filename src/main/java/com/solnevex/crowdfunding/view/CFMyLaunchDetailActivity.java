/*
 * Shows the detail of one crowdfunding project the user launched and lets them pay its deposit.
 * initData either takes a CrowdItem passed in the Intent or fetches it by crowd_id and park_id;
 * initCrowdData then fills the banner, texts, progress line and approval steps, and loads the
 * deposit record. Tapping the payment label runs postPay, which fetches the deposit record if it
 * is not yet held and then opens the pay dialog through prePay. Payment outcomes arrive as
 * PayEvtBean events on the EventBus, registered in setRootView and unregistered in onDestroy;
 * onMoonEvent turns each into a Message for handler, which starts the pay activity or closes this
 * screen.
 */
package com.solnevex.crowdfunding.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.solnevex.crowdfunding.R;
import com.solnevex.crowdfunding.bean.EarnestMoney;
import com.solnevex.crowdfunding.fragment.CFPayDetailFragment;
import com.solnevex.crowdfunding.widget.stepsview.StepsView;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideImageLoader;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.dialog.PayDialog;
import com.solnevex.library.zhilingpay.dialog.SolneVexCFMyLaunchAppActivity;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的发起
 */
@Route(path = "/crowd_offline/detail")
public class CFMyLaunchDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.payment_money) TextView mPaymentMoney;
    @BindView(R.id.view_help) TextView mViewHelp;
    @BindView(R.id.crowd_title) TextView mCrowdTitle;
    @BindView(R.id.project_state) TextView mProjectState;
    @BindView(R.id.percentage_num) TextView mPercentageNum;
    @BindView(R.id.percentage_line) View mPercentageLine;
    @BindView(R.id.banner) Banner mBanner;
    @BindView(R.id.project_name) TextView mProjectName;
    @BindView(R.id.support_number) TextView mSupportNumber;
    @BindView(R.id.amount_raised) TextView mAmountRaised;
    @BindView(R.id.remaining_time) TextView mRemainingTime;
    @BindView(R.id.stepsView) StepsView mStepsView;

    private String element;
    /**
     * Project shown on screen, set from the Intent or from GetCrowdModel; initView,
     * initProjectState and getEarnestMoneyModel read it without a null check, which holds because
     * they run only through initCrowdData after it confirms the item is non-null.
     */
    private CrowdItem mCrowdItem;
    CFPayDetailFragment cfPayDetailFragment;
    /**
     * Deposit record with its order id and amount, filled by getEarnestMoneyModel or postPay and
     * read by prePay and the pay-type branches of handler.
     */
    private EarnestMoney earnestMoney;
    private PayDialog zlDialog;
    /**
     * Approval status copied in initProjectState; limitClick opens the help page only when it is
     * 1.
     */
    private int mProjectSteps = 0;
    private int uiType = 9;

    @Override
    public void setRootView() {
        setContentView(R.layout.my_launch_detail);
        // Pairs with the unregister in onDestroy; between the two, onMoonEvent receives each
        // PayEvtBean posted on the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The banner is configured before any data arrives, so the images set later by
        // initCrowdData use this loader, animation and delay.
        initBanner();
        Intent intent = getIntent();
        // A passed-in item is shown at once; otherwise the item is fetched and the screen fills
        // only when that request succeeds.
        mCrowdItem = (CrowdItem) intent.getSerializableExtra("crowdItem");
        if (mCrowdItem == null) {
            // A missing crowd_id extra becomes 0, and that 0 is still sent in the request.
            int crowdId = intent.getIntExtra("crowd_id", 0);
            String parkId = intent.getStringExtra("park_id");
            // An empty or absent park_id extra falls back to SharedUtils.getParkId.
            if (StringUtils.isEmpty(parkId)) {
                parkId = SharedUtils.getParkId(CFMyLaunchDetailActivity.this);
            }
            getCrowdModel(crowdId, parkId);
        } else
            initCrowdData();
    }

    private void initCrowdData() {
        if (mCrowdItem != null) {
            // The image field is split into a list by StringUtils.splitByComma, and each entry
            // becomes one banner page.
            List<String> images = StringUtils.splitByComma(mCrowdItem.getCrowd_img());
            mBanner.setImages(images);
            mBanner.start();
            initView();
            initProjectState();
            // The deposit record is requested after the views are filled, so its amount replaces
            // the estimated figure initView put on the payment label.
            getEarnestMoneyModel();
        }
    }

    private void initView() {
        mCrowdTitle.setText(mCrowdItem.getCrowd_name());
        mProjectName.setText(mCrowdItem.getCrowd_name());
        mSupportNumber.setText(mCrowdItem.getCount() + getString(R.string.ren));
        mAmountRaised.setText("¥" + StringUtils.holdDecimal(mCrowdItem.getGrossamount()));
        mRemainingTime.setText(mCrowdItem.getCrowdendtime());
        // The quotient is kept to 5 decimal places, rounded half-down: 2500 / 10000 gives 0.25000.
        // A zero target amount shows 0%.
        BigDecimal ratio = mCrowdItem.getTarget_amount().signum() == 0 ? BigDecimal.ZERO : mCrowdItem.getGrossamount().divide(mCrowdItem.getTarget_amount(), 5, BigDecimal.ROUND_HALF_DOWN);
        // 获取屏幕宽度
        int screenwidth = DensityUtils.getScreenWidth(this);
        // 45dp is taken off the screen width to get the full length of the progress line; the line
        // itself is 3dp thick.
        int width_30 = DensityUtils.dp2px(this, 45);
        int width_3 = DensityUtils.dp2px(CFMyLaunchDetailActivity.this, 3);
        int allWidth = screenwidth - width_30;
        // The ratio is scaled to a percentage before formatting: 0.25000 passes 25.00000 to
        // holdDecimal, and the % sign is appended.
        mPercentageNum.setText(StringUtils.holdDecimal(ratio.multiply(new BigDecimal(100))) + "%");
        LinearLayout.LayoutParams layoutParams;
        // Below 100% the line gets a fixed pixel width, e.g. 1000px available at ratio 0.25 gives
        // 250px. At or above 100% it gets width 0 and weight 1, so it fills the remaining space of
        // its LinearLayout row instead of growing past it.
        if (ratio.compareTo(new BigDecimal(1)) < 0) {
            allWidth = (int) (allWidth * ratio.doubleValue());
            layoutParams = new LinearLayout.LayoutParams(allWidth, width_3);
        } else {
            layoutParams = new LinearLayout.LayoutParams(0, width_3);
            layoutParams.weight = 1.0f;
        }
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mPercentageLine.setLayoutParams(layoutParams);
        // Until the deposit record loads, the payment label shows 10% of the target amount through
        // hold2Decimal, e.g. a target of 10000 shows 1000.
        mPaymentMoney.setText(getString(R.string.pay_payment) + StringUtils.hold2Decimal(mCrowdItem.getTarget_amount().multiply(new BigDecimal(0.1))) + getString(R.string.yuan_kuo));
    }

    @Override
    protected void initWidget() {
        element = getResources().getString(R.string.order_details_element);
    }

    private void initProjectState() {
        // Status 0, 1 and 2 choose the state text, colour and completed step below; any other
        // value keeps the defaults set here: blue, first step completed, the approval label and an
        // empty third tip.
        mProjectSteps = mCrowdItem.getAudit_status();
        int completedPosition = 1;
        int color = getResources().getColor(R.color.blue);
        String threeStep = getResources().getString(R.string.project_approval);
        String threeTip = "";
        switch (mProjectSteps) {
            // 0 审批中 1 审批未通过 2 审批通过
            case 0:
                mProjectState.setText("审批中");
                mPaymentMoney.setVisibility(View.GONE);
                mRemainingTime.setText(getResources().getString(R.string.un_start));

                completedPosition = 1;
                threeStep = getResources().getString(R.string.project_approval);
                break;
            case 1:
                mProjectState.setText("审批未通过");
                // Only the failed state shows the help link, and limitClick acts on it under the
                // same status check.
                mViewHelp.setVisibility(View.VISIBLE);
                mRemainingTime.setText(getResources().getString(R.string.un_start));
                // Orange marks the failure on both the progress bar and its labels.
                color = getResources().getColor(R.color.orange);

                completedPosition = 2;
                threeStep = getResources().getString(R.string.project_approval_fail);
                break;
            case 2:
                mProjectState.setText("审批通过");
                mPaymentMoney.setVisibility(View.VISIBLE);
                mRemainingTime.setText(getResources().getString(R.string.un_start));

                completedPosition = 2;
                color = getResources().getColor(R.color.blue);
                threeStep = getResources().getString(R.string.project_approval);
                threeTip = getResources().getString(R.string.project_will_be_released);
                break;
        }
        // Only the third label changes with status. The second tip is built from
        // DateUtil.formatAfterDay of the creation time, while the first tip is the creation time
        // itself.
        String[] stepsBarLabels = {getResources().getString(R.string.submit_application), getResources().getString(R.string.materials_approval), threeStep};
        String day = DateUtil.formatAfterDay(mCrowdItem.getCreate_time());
        String[] labelsTip = {mCrowdItem.getCreate_time(), getResources().getString(R.string.estimate) + day + getString(R.string.completion_audit), threeTip};
        // drawView comes last in the chain, after labels, colours and the completed position are
        // set.
        mStepsView.setLabels(stepsBarLabels, labelsTip)
                .setBarColorIndicator(getResources().getColor(R.color.white_1))
                .setProgressColorIndicator(color)
                .setProgressLabelColorIndicator(color)
                .setBarLabelColorIndicator(getResources().getColor(R.color.lightgray))
                .setLabelTipColorIndicator(getResources().getColor(R.color.gray))
                .setCompletedPosition(completedPosition)
                .drawView();
    }

    /**
     * 初始化广告页
     */
    private void initBanner() {
        mBanner.setImageLoader(new GlideImageLoader());//设置图片加载器
        mBanner.setBannerAnimation(Transformer.DepthPage);//设置动画
        mBanner.setDelayTime(ZLConstants.DELAYTIME);//设置轮播时间
        mBanner.setIndicatorGravity(BannerConfig.CENTER);//设置指示器位置
    }

    @Override
    @OnClick({R.id.crowd_back, R.id.payment_money, R.id.view_help})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.crowd_back) {
            finish();
        } else if (v.getId() == R.id.payment_money) {
            //支付的时候需要提供订单编号和金额

            postPay();

        } else if (v.getId() == R.id.view_help) {
            if (mProjectSteps == 1) {
                // The help page URL comes from SolneVexConfig under the key audit_failed_help and
                // opens in WebViewActivity with a fixed title.
                String url = SolneVexConfig.getAgreementUrl("audit_failed_help");
                Intent intent = new Intent(CFMyLaunchDetailActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "详情");
                startActivity(intent);
            }
        }
    }

    /**
     * 保证金支付的事件处理
     */
    // -3 表示支付成功  -4 表示支付取消
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // onMoonEvent posts here. The -10, -11 and -12 branches build the same Intent for
            // SolneVexCFMyLaunchAppActivity with the deposit module, order id and code, so the
            // three pay types are handled identically; they read earnestMoney and rely on the
            // deposit record having loaded. The 8080 branch handles the outcome.
            switch (msg.what) {
                case -10:
                    // 微信支付
                    Intent intentWeChat = new Intent(CFMyLaunchDetailActivity.this, SolneVexCFMyLaunchAppActivity.class);
                    intentWeChat.putExtra("module", "pay_groupon_deposit");
                    intentWeChat.putExtra("orderId", earnestMoney.getCrowd_earnestmoney_order() + "");
                    // The code 986364 is stored under PayEvtBean's simple class name; the pay-type
                    // routing in onMoonEvent and the 8080 branch match events on that same code.
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                case -11:
                    Intent intentAli = new Intent(CFMyLaunchDetailActivity.this, SolneVexCFMyLaunchAppActivity.class);
                    intentAli.putExtra("module", "pay_groupon_deposit");
                    intentAli.putExtra("orderId", earnestMoney.getCrowd_earnestmoney_order() + "");
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                case -12:
                    Intent intentUnion = new Intent(CFMyLaunchDetailActivity.this, SolneVexCFMyLaunchAppActivity.class);
                    intentUnion.putExtra("module", "pay_groupon_deposit");
                    intentUnion.putExtra("orderId", earnestMoney.getCrowd_earnestmoney_order() + "");
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
                case 8080:
                    // msg.obj holds the PayEvtBean passed by onMoonEvent; a null object falls
                    // through without action.
                    PayEvtBean evtBean = (PayEvtBean) msg.obj;
                    if (evtBean != null) {
                        int code = evtBean.getCode();
                        String value = evtBean.getValue();
                        // Success and cancel both set RESULT_OK and close the screen, and only
                        // success shows a toast; any other value or code leaves the screen open.
                        if (code == 986364 && "-3".equals(value)) {
                            ToastUtils.toast("支付成功");
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }
                        if (code == 986364 && "-4".equals(value)) {
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Fetches the project when none was passed in; the response's repData is parsed as JSON into a
     * CrowdItem and then shown. Only success is handled here, and if parsing yields null,
     * initCrowdData does nothing.
     */
    public void getCrowdModel(int crowd_id, String park_id) {
        HttpParams params = new HttpParams();
        params.put("crowd_id", crowd_id);
        params.put("park_id", park_id);
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetCrowdModel");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                mCrowdItem = JSONObject.parseObject(netBean.getRepData(), CrowdItem.class);
                initCrowdData();
            }
        });
    }

    /**
     * Opens the deposit pay dialog, first fetching the deposit record if getEarnestMoneyModel has
     * not filled it yet; that fetch also updates the payment label. It sends the park id from
     * SharedUtils, not any park_id extra from the Intent, and if the record parses to null no
     * dialog opens.
     */
    public void postPay(){
        if(earnestMoney == null) {
            String url = SolneVexConfig.getApiUrl("/api/crowd/GetEarnestMoneyModel");
            String park_id = SharedUtils.getParkId(CFMyLaunchDetailActivity.this);
            HttpParams params = new HttpParams();
            params.put("crowd_id", mCrowdItem.getCrowd_id());
            params.put("park_id", park_id);
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    earnestMoney = JSONObject.parseObject(result.getRepData(), EarnestMoney.class);
                    if (earnestMoney == null) {
                        return;
                    }
                    mPaymentMoney.setText(getString(R.string.pay_payment)
                            + StringUtils.hold2Decimal(earnestMoney.getCrowd_earnestmoney_amount())
                            + getString(R.string.yuan_kuo));
                    prePay();
                }
            });
        }else{
            prePay();
        }
    }

    /**
     * Requires earnestMoney to be set. Passes the deposit order id and the amount at two decimals
     * as strings to the shared PayDialogFragment, under the module pay_groupon_deposit that
     * handler also sends to the pay activity.
     */
    public void prePay(){
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        payFrm.setValue("" + earnestMoney.getCrowd_earnestmoney_order(), "" + StringUtils.hold2Decimal(earnestMoney.getCrowd_earnestmoney_amount()));
        payFrm.setModule("pay_groupon_deposit", 0);
        payFrm.showForm();
    }

    /**
     * Same request as in postPay, run once the project is shown. On success it puts the real
     * deposit amount on the payment label and sets RESULT_OK even when parsing gave null, so the
     * caller sees OK whenever this request succeeds.
     */
    public void getEarnestMoneyModel() {
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetEarnestMoneyModel");
        String park_id = SharedUtils.getParkId(CFMyLaunchDetailActivity.this);
        HttpParams params = new HttpParams();
        params.put("crowd_id", mCrowdItem.getCrowd_id());
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                earnestMoney = JSONObject.parseObject(result.getRepData(), EarnestMoney.class);
                if (earnestMoney != null) {
                    mPaymentMoney.setText(getString(R.string.pay_payment)
                            + StringUtils.hold2Decimal(earnestMoney.getCrowd_earnestmoney_amount())
                            + getString(R.string.yuan_kuo));
                }
                setResult(RESULT_OK);
            }
        });
    }

    /**
     * Runs on the main thread. An event whose hander is 8080 becomes message 8080 whatever its pay
     * type; otherwise pay type -10, -11 or -12 is kept only with code 986364, e.g. type -11 with
     * that code becomes message -11. Any other event is sent with what 0, which no case of handler
     * matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean evtBean) {
        Message msg = new Message();
        int hander = evtBean.getHander();
        int type = evtBean.getPayType();
        int code = evtBean.getCode();
        if (hander == 8080) {
            msg.what = 8080;
        } else if (type == -10 && code == 986364) {
            msg.what = -10;
        } else if (type == -11 && code == 986364) {
            msg.what = -11;
        } else if (type == -12 && code == 986364) {
            msg.what = -12;
        }
        msg.obj = evtBean;
        handler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops onMoonEvent from receiving events once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
