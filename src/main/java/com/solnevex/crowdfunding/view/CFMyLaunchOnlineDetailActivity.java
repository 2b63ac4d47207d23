/*
 * Shows the progress detail of a crowdfunding project the user launched, built from the CrowdItem
 * passed in the launching intent. A header (banner, name, state, progress bar, supporters, amount
 * raised, end time) sits above an expandable list whose groups are pledge levels and whose
 * children are each level's supporter orders. The item's audit status decides which action panels
 * show, and statuses 6 to 8 also fetch the earnest-money record, whose status drives the refund
 * button. Level supporters are requested one level at a time and joined through a map keyed by
 * level position. Ending the campaign early posts a status change, then reloads the item and
 * reruns the state, header and level setup.
 */
package com.solnevex.crowdfunding.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.solnevex.crowdfunding.R;
import com.solnevex.crowdfunding.adapter.ExpandGearSupportAdapter;
import com.solnevex.crowdfunding.bean.EarnestMoney;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.OrderList;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideImageLoader;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我发起的众筹--进度详情
 * /api/crowd/GetCrowdModel  --众筹详情
 */
@Route(path = "/crowd_online/detail")
public class CFMyLaunchOnlineDetailActivity extends BaseActivity {

    /**
     * Panel shown only when the audit status is 5.
     */
    @BindView(com.solnevex.apex.R.id.order_details_invoice)
    LinearLayout mLLFinancingSuccess;
    /**
     * Project being shown. It is set from the "crowdItem" extra and replaced as a whole by
     * getCrowdModel.
     */
    private CrowdItem mCrowdItem;
    @BindView(com.solnevex.apex.R.id.template_name)
    ImageView mCrowdShare;
    @BindView(com.solnevex.apex.R.id.template_edit_tv)
    TextView mCrowdTitle;
    /**
     * Copy of the item's audit status. It selects the panels initProjectState shows and the help
     * page the view_help click opens.
     */
    private int mProjectSteps = 0;

    /**
     * Help panel. It is shown for statuses 7 and 8, and again after every parsed earnest-money
     * response.
     */
    @BindView(com.solnevex.apex.R.id.show_order_detail_img)
    LinearLayout mLlHelp;
    @BindView(com.solnevex.apex.R.id.confirm_number_add)
    TextView mViewHelp;

    /**
     * Action row used in status 3, and in status 4 when shipments_type is not 1.
     */
    @BindView(com.solnevex.apex.R.id.select_logistics)
    LinearLayout mUpdateAdd;
    /**
     * Action row used only in status 4 when shipments_type is 1.
     */
    @BindView(com.solnevex.apex.R.id.order_logistics_createtiem)
    LinearLayout mUpdateAddFull;

    /**
     * Earnest-money refund button. Only the earnest-money response makes it visible, and it is
     * relabelled and enabled or disabled from that response's status.
     */
    @BindView(com.solnevex.apex.R.id.bottom_gr)
    TextView mReback;

    /**
     * Early-end button paired with the "Full" row (status 4, shipments_type 1).
     */
    @BindView(com.solnevex.apex.R.id.freefreight)
    TextView mTvEndCrowFull;
    /**
     * Early-end button paired with the plain row (status 4, any other shipments_type).
     */
    @BindView(R.id.imageView)
    TextView mTvEndCrow;

    /**
     * List whose header is the inflated head layout. The header scrolls with the level rows.
     */
    @BindView(com.solnevex.apex.R.id.swipe_target)
    ExpandableListView mExpandGear;
    private ExpandGearSupportAdapter mAdapter;

    /**
     * These header views live in the layout added as the list header, so initHeadView looks them
     * up by hand rather than through view binding.
     */
    private Banner mBanner;
    private TextView mProjectName;
    private TextView mProjectState;
    private View mPercentageLine;
    private TextView mPercentageNum;
    private TextView mSupportNumber;
    private TextView mAmountRaised;
    private TextView mRemainingTime;

    private DialogLoading mLoadDialog;

    @BindView(com.solnevex.apex.R.id.order_pay_type)
    TextView mReturnShipment;


    @Override
    public void setRootView() {
        setContentView(R.layout.my_launch_online_detail);
    }

    @Override
    protected void initData() {
        // Header views must be found before initBanner and initView write to them, so the inflate
        // and lookup come first.
        mLoadDialog = new DialogLoading(this);
        Intent intent = getIntent();
        View head = LayoutInflater.from(this).inflate(R.layout.my_launch_ing_head, null);
        initHeadView(head);
        // The adapter is given the same list objects that later code clears and refills. Because
        // of that, changing these lists and calling notifyDataSetChanged is enough to refresh it.
        mAdapter = new ExpandGearSupportAdapter(this, mCrowdGroup, mCrowdChild);
        mExpandGear.addHeaderView(head);
        mExpandGear.setAdapter(mAdapter);

        // The extra is required: its audit status is read at once, without a null check.
        mCrowdItem = (CrowdItem) intent.getSerializableExtra("crowdItem");
        mProjectSteps = mCrowdItem.getAudit_status();
        initBanner();
        initProjectState();
        initView();
        // Runs last, because it starts network requests whose responses index into mCrowdGroup.
        initGroupAndChild();
    }

    /**
     * One entry per pledge level, in server order. onActivityResult also appends entries to it.
     */
    private List<CrowdLevel> mCrowdGroup = new ArrayList<>();
    /**
     * Child lists kept index-aligned with mCrowdGroup: entry i holds level i's orders.
     */
    private List<List<OrderItem>> mCrowdChild = new ArrayList<>();
    /**
     * Holds each level's parsed orders by level position until every level has answered.
     */
    private Map<Integer, List<OrderItem>> mResultMap = new HashMap<>();

    /**
     * Clears all three collections before refilling them, so a reload after getCrowdModel starts
     * clean. If the item has no levels, nothing is cleared or requested and the old rows stay as
     * they are.
     */
    private void initGroupAndChild() {
        List<CrowdLevel> crowd_levelEntitys = mCrowdItem.getCrowd_levelEntitys();
        if (crowd_levelEntitys != null && crowd_levelEntitys.size() > 0) {
            mCrowdGroup.clear();
            mCrowdChild.clear();
            mResultMap.clear();

            mCrowdGroup.addAll(crowd_levelEntitys);

            //获取档位数据
            for (int i = 0; i < crowd_levelEntitys.size(); i++) {
                // The loop index travels with each request so its response can be put back in
                // level order, whatever order the responses arrive in.
                getPageSupportByLevelIdList(crowd_levelEntitys.get(i).getCrowd_level_id() + "", i);
            }
        }
    }

    /**
     * 设置布局样式
     */
    private void initView() {
        // Fills the header texts and sizes the progress bar from the ratio of amount raised to
        // target.
        if (mCrowdItem != null) {
            mCrowdTitle.setText(mCrowdItem.getCrowd_name());
            mProjectName.setText(mCrowdItem.getCrowd_name());
            mSupportNumber.setText(mCrowdItem.getCount() + getString(R.string.ren));
            mAmountRaised.setText("¥" + StringUtils.holdDecimal(mCrowdItem.getGrossamount()));
            mRemainingTime.setText(mCrowdItem.getCrowdendtime());

            // The quotient is kept to 5 decimal places, rounded half-down: 50 / 200 gives 0.25000.
            // A zero target amount shows 0%.
            BigDecimal ratio = mCrowdItem.getTarget_amount().signum() == 0 ? BigDecimal.ZERO : mCrowdItem.getGrossamount().divide(mCrowdItem.getTarget_amount(), 5, BigDecimal.ROUND_HALF_DOWN);

            // The bar's full width is the screen width minus 45dp, and its height is 3dp. Example:
            // on a 1080px screen at density 3, 45dp is 135px, so the full bar is 945px.
            int screenWidth = DensityUtils.getScreenWidth(this);
            int width_30 = DensityUtils.dp2px(this, 45);
            int width_3 = DensityUtils.dp2px(this, 3);
            int width = screenWidth - width_30;
            // The text shows the ratio times 100. Example: 0.25000 gives 25.00000, which
            // holdDecimal formats.
            mPercentageNum.setText(StringUtils.holdDecimal(ratio.multiply(new BigDecimal(100))) + "%");
            LinearLayout.LayoutParams layoutParams;
            // At 100% or more, the bar gets zero width and weight 1, so it fills the row's
            // remaining space rather than being wider than the row. Below 100%, it is a fraction
            // of the full width: 945px at 0.25 gives 236px after truncation.
            if (ratio.compareTo(new BigDecimal(1)) >= 0) {
                layoutParams = new LinearLayout.LayoutParams(0, width_3);
                layoutParams.weight = 1f;
            } else {
                width = (int) (width * ratio.doubleValue());
                layoutParams = new LinearLayout.LayoutParams(width, width_3);
            }
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            mPercentageLine.setLayoutParams(layoutParams);
        }
    }

    private void initHeadView(View head) {
        mBanner = (Banner) head.findViewById(R.id.banner);
        mProjectName = (TextView) head.findViewById(R.id.project_name);
        mProjectState = (TextView) head.findViewById(R.id.project_state);


        mPercentageLine = head.findViewById(R.id.percentage_line);
        mPercentageNum = (TextView) head.findViewById(R.id.percentage_num);
        mSupportNumber = (TextView) head.findViewById(R.id.support_number);
        mAmountRaised = (TextView) head.findViewById(R.id.amount_raised);
        mRemainingTime = (TextView) head.findViewById(R.id.remaining_time);
    }

    /**
     * Every status-dependent panel is hidden first, so a rerun after getCrowdModel never leaves
     * panels from the previous status showing. A status not handled by the switch leaves all of
     * them hidden and the state text unchanged.
     */
    private void initProjectState() {
        if (mCrowdItem != null) {
            mLlHelp.setVisibility(View.GONE);
            mUpdateAdd.setVisibility(View.GONE);
            mUpdateAddFull.setVisibility(View.GONE);
            mLLFinancingSuccess.setVisibility(View.GONE);
            mTvEndCrow.setVisibility(View.GONE);
            mTvEndCrowFull.setVisibility(View.GONE);

            switch (mProjectSteps) {
                case 3:
                    // The state text compares the end-time string with the literal "0天"; any other
                    // value shows the in-progress label.
                    if (mCrowdItem.getCrowdendtime().equals("0天")) {
                        mProjectState.setText("筹资结束");
                    } else {
                        mProjectState.setText("筹资中");
                    }
                    mUpdateAdd.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    if (mCrowdItem.getCrowdendtime().equals("0天")) {
                        mProjectState.setText("筹资结束");
                    } else {
                        mProjectState.setText("筹资中");
                    }
                    // shipments_type 1 selects the "Full" variants of the early-end button and the
                    // action row.
                    if (mCrowdItem.getShipments_type() == 1) {
                        mTvEndCrowFull.setVisibility(View.VISIBLE);
                        mUpdateAddFull.setVisibility(View.VISIBLE);
                    } else {
                        mTvEndCrow.setVisibility(View.VISIBLE);
                        mUpdateAdd.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5: //5（筹资成功）
                    mProjectState.setText("筹资成功");
                    mLLFinancingSuccess.setVisibility(View.VISIBLE);
                    break;
                case 6:  //6（筹资完成）
                    mProjectState.setText("筹资完成");
                    // Statuses 6, 7 and 8 fetch the earnest-money record; its response sets up the
                    // refund button and the help panel.
                    getEarnestMoneyModel();
                    break;
                case 7:
                    mProjectState.setText("筹资失败");
                    mLlHelp.setVisibility(View.VISIBLE);
                    getEarnestMoneyModel();
                    break;
                case 8:
                    mProjectState.setText("已下架");
                    mLlHelp.setVisibility(View.VISIBLE);
                    // Status 8 hides the share icon, and nothing in this class makes it visible
                    // again.
                    mCrowdShare.setVisibility(View.GONE);
                    getEarnestMoneyModel();
                    break;
            }

        }
    }

    private void initBanner() {
        mBanner.setImageLoader(new GlideImageLoader());
        // Banner images come from the comma-separated crowd_img string.
        List<String> images = StringUtils.splitByComma(mCrowdItem.getCrowd_img());
        mBanner.setImages(images);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.setDelayTime(ZLConstants.DELAYTIME);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.start();
    }

    @Override
    @OnClick({R.id.crowd_back, R.id.crowd_share, R.id.view_help, R.id.apply_reback_payment,
            R.id.update_dynamic, R.id.add_gear, R.id.update_dynamic_full, R.id.success_update_dynamic,
            R.id.return_shipment, R.id.add_gear_full, R.id.return_shipment_full, R.id.tv_end_crow_full, R.id.tv_end_crow})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.crowd_back) { //关闭界面
            finish();
        } else if (view.getId() == R.id.crowd_share) {  //分享
         shareMsg();
        } else if (view.getId() == R.id.view_help) {  //查看帮助
            // The help page key depends on the status: 6 and 8 have their own pages, and every
            // other status opens the failure help.
            String url;
            Intent intentStr = new Intent(this, WebViewActivity.class);
            if (mProjectSteps == 6) {      //6 筹资完成
                url = SolneVexConfig.getAgreementUrl("project_completion_help");
            } else if (mProjectSteps == 8) {   //8 下架
                url = SolneVexConfig.getAgreementUrl("undercarriage_help");
            } else {
                url = SolneVexConfig.getAgreementUrl("collect_failure_help");
            }
            intentStr.putExtra("title", "详情");
            intentStr.putExtra("url", url);
            startActivity(intentStr);
        } else if (view.getId() == R.id.apply_reback_payment) { //申请退还诚意金
            crowdEarnestMoneyApplyCreate();
        } else if (view.getId() == R.id.update_dynamic || view.getId() == R.id.update_dynamic_full || view.getId() == R.id.success_update_dynamic) {
            // 发布动态
            Intent dynamic = new Intent(this, CFUpdateDynamicActivity.class);
            dynamic.putExtra("crowdId", mCrowdItem.getCrowd_id());
            startActivity(dynamic);
        } else if (view.getId() == R.id.add_gear || view.getId() == R.id.add_gear_full) {
            // 增加档位
            Intent intent = new Intent(this, CFAddGearActivity.class);
            intent.putExtra("crowdId", mCrowdItem.getCrowd_id());
            // The new level comes back through onActivityResult under REQUEST_CODE_ADD_GEAR.
            startActivityForResult(intent, ZLConstants.REQUEST_CODE_ADD_GEAR);
        } else if (view.getId() == R.id.return_shipment || view.getId() == R.id.return_shipment_full) { // 签收退货 发货
            // delivery_way 1 opens the logistics screen with only the crowd id. Any other value
            // opens ReturnGoodsActivity with the whole CrowdItem serialized under its simple class
            // name.
            int delivery_way = mCrowdItem.getDelivery_way();
            Intent intent = new Intent();
            if (delivery_way == 1) {
                intent.setClass(this, LogisticsReturnGoodsActivity.class);
                intent.putExtra("crowd_id",mCrowdItem.getCrowd_id());
            } else {
                intent.setClass(this, ReturnGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(CrowdItem.class.getSimpleName(),mCrowdItem);
                intent.putExtras(bundle);
            }
            startActivity(intent);

        } else if (view.getId() == R.id.tv_end_crow || view.getId() == R.id.tv_end_crow_full) {
            // Ending early always goes through a confirmation dialog first.
            showEndDialog();
        }
    }

    /**
     * Only a confirm action is set. The dialog is dismissed before the end request is sent.
     */
    private void showEndDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("确定要提前结束筹资吗？");

        dialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                crowdStatusFlowUpdate();
            }
        });
        dialog.show();
    }

    private void shareMsg() {
        // Shares a web link to the project. The first banner image is the thumbnail, or an empty
        // string when there is none, and the description is crowd_details passed through
        // doEmptyHtml.
        String crowdingUrl = SolneVexConfig.getCrowdDetailUrl(mCrowdItem.getCrowd_id(), mCrowdItem.getPark_id());
        List<String> list = StringUtils.splitByComma(mCrowdItem.getCrowd_img());
        String description = StringUtils.doEmptyHtml(mCrowdItem.getCrowd_details());
        UMShareUtils shareUtils = new UMShareUtils(this);
        shareUtils.setUMWeb(mCrowdItem.getCrowd_name(), description, list.size() > 0 ? list.get(0) : "", crowdingUrl);
        shareUtils.openShareBoard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK, because its share flows report back through
        // onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (ZLConstants.REQUEST_CODE_ADD_GEAR == requestCode && resultCode == RESULT_OK && data != null) {
            String amount = data.getStringExtra("amount");
            if (StringUtils.isNotEmpty(amount)) {
                // The new level gets only an amount and an empty child list, which keeps
                // mCrowdChild index-aligned with mCrowdGroup. No supporter request is made for it.
                CrowdLevel crowdLevel = new CrowdLevel();
                crowdLevel.setLevel_amount(Double.valueOf(amount));

                mCrowdGroup.add(crowdLevel);
                mCrowdChild.add(new ArrayList<OrderItem>());
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * 按档位id获取支持列表
     */
    public void getPageSupportByLevelIdList(String crowd_level_id, final int position) {
        // Repeats the caller's non-empty check. Each request asks for page 1 with up to 100
        // supporters, so a level's count reflects at most 100 orders.
        if (mCrowdItem.getCrowd_levelEntitys() != null && mCrowdItem.getCrowd_levelEntitys().size() > 0) {
            String url = SolneVexConfig.getApiUrl("/api/crowd/GetPageSupportByLevelIdList");
            String park_id = SharedUtils.getParkId(this);
            HttpParams params = new HttpParams();
            params.put("currentPage", 1);
            params.put("pageSize", 100);//每页条数
            params.put("filter", "");//查询条件
            params.put("crowd_id", mCrowdItem.getCrowd_id());//项目id
            params.put("crowd_level_id", crowd_level_id);//档位id
            params.put("park_id", park_id);//园区id
            params.put("returns_status", -1);//回执状态

            // The level position is passed as an extra argument; the handler reads it back as
            // msg.arg1.
            NetHelper.reqGet(this, url, params, handler, ZLConstants.GETPAGESUPPORTBYLEVELIDLIST, position);
        }
    }

    /**
     * 获取诚意金信息
     */
    public void getEarnestMoneyModel() {
        // The response is handled in the GETEARNESTMONEYMODEL case of the handler.
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetEarnestMoneyModel");
        String park_id = SharedUtils.getParkId(this);

        HttpParams params = new HttpParams();
        params.put("crowd_id", mCrowdItem.getCrowd_id());
        params.put("park_id", park_id);

        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETEARNESTMONEYMODEL);
    }


    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main looper and can touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETPAGESUPPORTBYLEVELIDLIST: // 档位支持列表，msg.arg1 为档位位置
                    try {
                        String text = (String) msg.obj;
                        OrderList orderList = JSONObject.parseObject(text, OrderList.class);

                        List<OrderItem> result = new ArrayList<OrderItem>();

                        List<OrderItem> items = orderList.getItems();
                        if (items != null && items.size() > 0) {
                            // An empty OrderItem is put ahead of the real orders, while the level
                            // count uses items.size(). Example: 3 orders give a 4-entry child list
                            // and a count of 3. A level with no orders gets an empty list and a
                            // count of 0.
                            result.add(new OrderItem());
                            result.addAll(items);

                            //获取当前档位支持人数
                            mCrowdGroup.get(msg.arg1).setNumber(items.size());
                        } else {
                            mCrowdGroup.get(msg.arg1).setNumber(0);
                        }

                        mResultMap.put(msg.arg1, result);
                        // 所有档位返回后按档位顺序填充子列表
                        if (mResultMap.size() == mCrowdGroup.size()) {
                            for (int i = 0; i < mResultMap.size(); i++) {
                                mCrowdChild.add(mResultMap.get(i));
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ZLConstants.GETEARNESTMONEYMODEL: // 诚意金信息
                    try {
                        String text = (String) msg.obj;
                        EarnestMoney earnestMoney = JSONObject.parseObject(text, EarnestMoney.class);
                        mReback.setVisibility(View.VISIBLE);
                        int earnestmoneyStatus = earnestMoney.getCrowd_earnestmoney_status();
                        switch (earnestmoneyStatus) {
                            case 2:  // 可申请退款
                                // Status 2 enables the button and labels it with 10% of the target
                                // amount. Example: a target of 5000 shows 500, formatted by
                                // hold2Decimal.
                                mReback.setText(getString(R.string.apply_reback_payment) + "(" + StringUtils.hold2Decimal(mCrowdItem.getTarget_amount().
                                        multiply(new BigDecimal(0.1))) + getString(R.string.yuan_kuo));
                                mReback.setEnabled(true);
                                mReback.setBackgroundResource(R.drawable.blue_selector);
                                // In status 6, the view-help text is hidden while refund states 2
                                // to 4 apply, and shown for states 0 and 1.
                                if (mProjectSteps == 6)
                                    mViewHelp.setVisibility(View.GONE);

                                break;
                            case 3: // 审核中
                                mReback.setText(getString(R.string.earnest_money_returned_verify));
                                mReback.setBackgroundResource(R.color.unable_blue);
                                mReback.setEnabled(false);
                                if (mProjectSteps == 6)
                                    mViewHelp.setVisibility(View.GONE);
                                break;
                            case 4: // 已审核
                                mReback.setText(getString(R.string.earnest_money_returned_check));
                                mReback.setBackgroundResource(R.color.unable_blue);
                                mReback.setEnabled(false);
                                if (mProjectSteps == 6)
                                    mViewHelp.setVisibility(View.GONE);
                                break;
                            case 0:
                            case 1: // 申请退款按钮隐藏
                                ZLLogger.debug("诚意金已冻结！！！！！");
                                mReback.setVisibility(View.GONE);
                                if (mProjectSteps == 6)
                                    mViewHelp.setVisibility(View.VISIBLE);
                                break;
                        }

                        // Runs for every parsed response, including statuses the switch does not
                        // handle; in those cases the button stays visible with its layout text.
                        mLlHelp.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ZLConstants.CROWDEARNESTMONEYAPPLYCREATE: // 退款申请已提交
                    // After a refund application succeeds, the button is switched to the
                    // under-review look locally without refetching. RESULT_OK tells the caller
                    // that something changed.
                    mReback.setText(getString(R.string.earnest_money_returned_verify));
                    mReback.setBackgroundResource(R.color.unable_blue);
                    mReback.setEnabled(false);
                    setResult(RESULT_OK);
                    break;
            }
        }
    };

    /**
     * 提前结束众筹
     */
    public void crowdStatusFlowUpdate() {
        String url = SolneVexConfig.getApiUrl("/api/CrowdExpand/CrowdStatusFlowUpdate");
        String park_id = SharedUtils.getParkId(this);

        HttpParams params = new HttpParams();
        params.put("crowd_id", mCrowdItem.getCrowd_id());
        params.put("park_id", park_id);

        // The parameters go on the URL's query string, and the POST body is null.
        url += StringUtils.getParamsUrl(params);

        NetHelper.reqPost(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                ToastUtils.toast("筹资已结束！");
                // Reloads the item so the new status redraws the screen. RESULT_OK tells the
                // caller that the campaign changed.
                getCrowdModel();
                setResult(RESULT_OK);
            }
        });
    }

    /**
     * 获取众筹结果信息
     */
    public void getCrowdModel() {
        HttpParams params = new HttpParams();
        params.put("crowd_id", mCrowdItem.getCrowd_id());
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetCrowdModel");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                // Replaces the item and reruns the state, header and level setup. The banner is
                // not rebuilt, so it keeps the images from the first load.
                mCrowdItem = JSONObject.parseObject(netBean.getRepData(), CrowdItem.class);
                mProjectSteps = mCrowdItem.getAudit_status();
                initProjectState();
                initView();
                initGroupAndChild();
            }
        });
    }

    /**
     * 众筹诚意金申请退款
     */
    public void crowdEarnestMoneyApplyCreate() {
        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdEarnestMoneyApplyCreate");
        String park_id = SharedUtils.getParkId(this);

        HttpParams params = new HttpParams();
        params.put("crowd_id", mCrowdItem.getCrowd_id());
        params.put("park_id", park_id);

        // The handler's CROWDEARNESTMONEYAPPLYCREATE case does not read the response body; it only
        // updates the button.
        NetHelper.reqGet(this, url, params, handler, ZLConstants.CROWDEARNESTMONEYAPPLYCREATE);
    }

}
