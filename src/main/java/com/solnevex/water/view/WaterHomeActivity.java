/*
 * Shows a water overview screen: a header with an animated remaining-amount gauge, a wave level
 * and total usage, above a list of per-room meter rows. initData builds the adapter chain, with
 * the row adapter inside a header wrapper inside an empty wrapper, and sends one GET request. The
 * reply arrives on mHandler, which parses it, runs animWaterNum on the totals, refills
 * roomsAmmeterList and notifies the outer wrapper. Pull-to-refresh resets currentPage to 1 and
 * repeats the request, while load-more only ends the footer. Tapping a row opens the detail screen
 * for that row's address, and the header buttons open the history or recharge screens.
 */
package com.solnevex.water.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.water.bean.WaterHomeBean;
import com.solnevex.water.bean.WaterHomeItem;
import com.solnevex.library.widget.AnimTextView;
import com.solnevex.water.widget.WaterNumView;
import com.solnevex.water.widget.WaveHelper;
import com.solnevex.water.widget.WaveView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path so the router can open the screen by path; the screen reads the
 * company_id and ownertype extras from the launching intent.
 */
@Route(path = "/water/home")
public class WaterHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.not_bar)
    ImageView mIvMore;
    @BindView(R.id.drafts_gridView)
    LinearLayout mLlEmpty;
    @BindView(R.id.drafts_gridView_txt)
    TextView    mTvEmpty;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.call_iv)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private TextView mTvAmmeter;
    /**
     * Only ever set to 1, here and in onRefresh, so mHandler clears the list on every reply and
     * each response replaces the rows instead of appending to them.
     */
    private int currentPage = 1;
    /**
     * Holds the item count of the last reply; mHandler compares currentPage against it before
     * overwriting it.
     */
    private int totalPager;

    /**
     * Backing list shared by WaterAdapter and the click listener; it is changed only in mHandler,
     * which then notifies mEmptyWrapper.
     */
    private List<WaterHomeItem> roomsAmmeterList = new ArrayList<>();

    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private CommonAdapter mCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    private WaterNumView mNumView;
    private AnimTextView mAnimTv;
    /**
     * Built around the header's wave view in initHeadAnim, and cancelled in onDestroy.
     */
    private WaveHelper mWaveHelper;
    private WaveView mWaveView;
    private int mOwnerType; // 业主类型
    private String mCompanyId; // 业主id

    @Override
    public void setRootView() {
        setContentView(com.solnevex.water.R.layout.water_home);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getString(com.solnevex.water.R.string.water));
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.water.R.mipmap.water_my_home);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);

        // The row adapter must exist before initHeadView wraps it, and the header wrapper must
        // exist before initEmptyView wraps that in turn.
        mCommonAdapter = new WaterAdapter(this, com.solnevex.water.R.layout.water_item, roomsAmmeterList);
        initHeadView();
        initEmptyView();
        // Both extras are read before getOverview because the request sends them; ownertype falls
        // back to 1 when it is absent.
        mCompanyId = getIntent().getStringExtra("company_id");
        mOwnerType = getIntent().getIntExtra("ownertype", 1);
        getOverview();
        // 提示信息
        mTvEmpty.setText("\u60a8\u6682\u65e0\u7ed1\u5b9a\u7684\u6c34\u8868!");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mWaveHelper is only set once initHeadAnim has run, hence the null check; cancelling
        // stops the wave animation once the screen is gone.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }

    @Override
    protected void initWidget() {
        // Dereferences mCommonAdapter, which initData creates.
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Wrapper positions count header rows first, so with the single header added in
                // initHeadView, adapter position 1 maps to list index 0.
                int pos = position - mHeaderAndFooterWrapper.getHeadersCount();
                if (pos < roomsAmmeterList.size()) {
                    String comaddress = roomsAmmeterList.get(pos).getComaddress();
                    // A row without a comaddress shows a toast and does not open the detail
                    // screen.
                    if (StringUtils.isEmpty(comaddress)) {
                        ToastUtils.toast("\u672a\u7ed1\u5b9a\u6c34\u8868");
                        return;
                    }
                    Intent intent = new Intent(WaterHomeActivity.this, WaterDetailActivity.class);
                    intent.putExtra("comAddress", comaddress);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void initHeadView() {
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mCommonAdapter);
        // The header gets a 15dp margin on every side, converted to pixels for the device density.
        int margin = DensityUtils.dp2px(this, 15);
        View headView = View.inflate(this, com.solnevex.water.R.layout.water_head, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        headView.setLayoutParams(params);
        // Looks up the header's child views before the header is added; animWaterNum later writes
        // to them.
        initHeadAnim(headView);
        mHeaderAndFooterWrapper.addHeaderView(headView);
    }

    private void initHeadAnim(View headView) {
        mWaveView = (WaveView) headView.findViewById(com.solnevex.water.R.id.water_view);
        mAnimTv = (AnimTextView) headView.findViewById(com.solnevex.water.R.id.water_tv);
        mTvAmmeter = (TextView) headView.findViewById(com.solnevex.water.R.id.associated_ammeter);
        mNumView = (WaterNumView) headView.findViewById(com.solnevex.water.R.id.water_num);
        mWaveHelper = new WaveHelper(mWaveView);
    }

    private class WaterAdapter extends CommonAdapter<WaterHomeItem> {
        private WaterAdapter(Context context, int layoutId, List<WaterHomeItem> homeItems) {
            super(context, layoutId, homeItems);
        }

        @Override
        protected void convert(ViewHolder holder, WaterHomeItem s, int position) {
            holder.setText(com.solnevex.water.R.id.name, s.getRoom_address());
            // 余量
            BigDecimal current_remain = s.getCurrent_remain().setScale(2, BigDecimal.ROUND_HALF_UP);
            // The remaining value is rounded to two places half-up before display, so 12.345 shows
            // as 12.35.
            holder.setText(com.solnevex.water.R.id.residual_num, current_remain + "");
            // The colour test uses the rounded value: 49.996 becomes 50.00, which is not above 50,
            // so it still gets dark_orange.
            if (current_remain.compareTo(new BigDecimal(50)) <= 0) {
                holder.setTextColorRes(com.solnevex.water.R.id.residual_num, com.solnevex.water.R.color.dark_orange);
            } else {
                holder.setTextColorRes(com.solnevex.water.R.id.residual_num, com.solnevex.water.R.color.tick_text);
            }
            // 用量
            holder.setText(com.solnevex.water.R.id.current_num, s.getCurrent_usage().setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        }
    }



    /**
     * 数值动画
     *
     * @param waterHomeBean 实体类
     */
    private void animWaterNum(WaterHomeBean waterHomeBean) {
        if (waterHomeBean != null) {
            BigDecimal total_remain = waterHomeBean.getTotal_remain();
            BigDecimal total_amount = waterHomeBean.getTotal_amount();
            BigDecimal total_usage = waterHomeBean.getTotal_usage();
            mNumView.setNumText(total_usage.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            float differ = 0.0f;
            // When total_amount is 0 or negative, differ stays 0, which avoids division by zero
            // and picks dark_orange and an empty wave.
            if (total_amount.compareTo(new BigDecimal(0)) > 0) {
                differ = total_remain.floatValue() / total_amount.floatValue();
            }
            // Example: a remaining 20.5 of an amount of 100 gives 0.205, which is above 0.2 and
            // gets elect_line, while a remaining 20 gives exactly 0.2 and gets dark_orange.
            if (differ <= 0.2f) {
                mAnimTv.setTextColor(ContextCompat.getColor(this, com.solnevex.water.R.color.dark_orange));
            } else {
                mAnimTv.setTextColor(ContextCompat.getColor(this, com.solnevex.water.R.color.elect_line));
            }
            AnimatorSet animSet = new AnimatorSet();
            // The "progress" property runs from the amount, truncated, down to the remaining,
            // rounded half-up: an amount of 100 with a remaining 20.5 animates from 100 to 21 over
            // 1000 ms, accelerating.
            int valueOneAnim = total_amount.intValue();
            int valueSceneAnim = total_remain.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            ObjectAnimator one = ObjectAnimator.ofInt(mAnimTv, "progress", valueOneAnim, valueSceneAnim);
            animSet.playTogether(one);
            animSet.setDuration(1000);
            animSet.setInterpolator(new AccelerateInterpolator());
            animSet.start();
            if (mWaveHelper != null) {
                // The wave level uses the same ratio, clamped at 0 from below; values above 1 pass
                // through unchanged.
                mWaveHelper.setLevel(1200, 1.0f, differ < 0.0f ? 0.0f : differ);
            }
        }
    }

    private void initEmptyView() {
        // This wraps the header wrapper, so it must run after initHeadView; it is the adapter set
        // on the RecyclerView and the one mHandler notifies.
        mEmptyWrapper = new EmptyWrapper(mHeaderAndFooterWrapper);
        View view = View.inflate(this, com.solnevex.water.R.layout.no_content_view, null);
        // MATCH_PARENT in both directions lets the empty view fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        TextView tv = (TextView) view.findViewById(com.solnevex.water.R.id.empty_tv);
        tv.setText(getResources().getString(com.solnevex.water.R.string.no_data));
        mEmptyWrapper.setEmptyView(view);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more, R.id.recharge_water})
    public void limitClick(View view) {
        super.limitClick(view);
        // Dispatches on the id of the tapped view after the base class has handled the click.
        if (view.getId() == com.solnevex.water.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.water.R.id.iv_more) {
            startActivity(new Intent(this, MyWaterHistoryActivity.class));
        } else if (view.getId() == com.solnevex.water.R.id.recharge_water) {
            Intent intent = new Intent(this, RechargeWaterActivity.class);
            // The recharge screen receives the same owner type and company id this screen was
            // opened with.
            intent.putExtra("ownertype", mOwnerType);
            intent.putExtra("company_id", mCompanyId);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Clears the footer's ended state so it can be ended again by the reply.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getOverview();
    }

    @Override
    public void onLoadMore() {
        // Stops the loading spinner at once and marks the footer as ended; no further page is
        // requested.
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
    }

    /**
     * 获取用水总览
     */
    private void getOverview() {
        String url = SolneVexConfig.getApiUrl("/api/pms_room_northmeter/GetOverview");
        HttpParams params = new HttpParams();
        // The park id comes from shared storage, while the owner type and owner id come from the
        // intent extras.
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("owner_type", mOwnerType);
        params.put("owner_id", mCompanyId);
        // The message code passed here must match the case that mHandler switches on.
        NetHelper.reqGet(this, url, params, mHandler, 0x015d, true);
    }

    /**
     * The anonymous Handler holds an implicit reference to the activity; the lint warning about
     * that is suppressed here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x015d:
                    try {
                        // A cast or parse failure is caught below, and the rest of this case is
                        // skipped.
                        String jsonStr = (String) msg.obj;
                        WaterHomeBean waterHomeBean = JSONObject.parseObject(jsonStr, WaterHomeBean.class);
                        if (waterHomeBean != null) {
                            // animWaterNum calls setScale on each total, so a null total throws
                            // here; the catch below then skips the list update and the spinner
                            // reset.
                            animWaterNum(waterHomeBean);

                            // 滑动刷新 清空集合数据
                            if (currentPage == 1) {
                                roomsAmmeterList.clear();
                            }
                            // The cached "water_list" entry is removed on every parsed reply and
                            // rewritten only when items are present, so an empty reply leaves no
                            // cached copy.
                            SharedUtils.remove(WaterHomeActivity.this, "water_list");
                            if (waterHomeBean.getItems() == null || waterHomeBean.getItems().size() <= 0) {
                                mLlEmpty.setVisibility(View.VISIBLE);
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            } else {
                                // The meter count comes from total_meters in the reply, not from
                                // the number of rows.
                                mTvAmmeter.setText(waterHomeBean.getTotal_meters() + "\u4e2a");
                                roomsAmmeterList.addAll(waterHomeBean.getItems());
                                mLlEmpty.setVisibility(View.GONE);
                                SharedUtils.putObjectToSP(WaterHomeActivity.this, waterHomeBean, "water_list");
                            }
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setRefreshing(false);
                            // This compares against the count stored by the previous reply, which
                            // is 0 on the first reply; with currentPage fixed at 1, it matches
                            // only when that earlier reply had exactly one item.
                            if (currentPage == totalPager) {
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            }
                            totalPager = waterHomeBean.getItems() == null ? 0 : waterHomeBean.getItems().size();
                            // Notifying the outermost wrapper lets the empty view, header and rows
                            // all recompute.
                            mEmptyWrapper.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // An error, or any other message code, only stops both spinners and leaves the
                // list as it was.
                case ZLConstants.ERROR:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                default:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
            }
        }
    };

    /**
     * 测试数据
     */
    private WaterHomeBean setTestData(WaterHomeBean waterHomeBean) {
        waterHomeBean.setTotal_meters(2);
        waterHomeBean.setTotal_amount(new BigDecimal(100));
        waterHomeBean.setTotal_remain(new BigDecimal(20.5));
        waterHomeBean.setTotal_usage(new BigDecimal(10.44));
        return waterHomeBean;
    }
}
