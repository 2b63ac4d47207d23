/*
 * Shows the signed-in user's electricity meters: it reads the title, company id and owner type
 * from the launching intent, requests the whole meter list once, and the handler copies the reply
 * into a shared list, animates the header totals and redraws the list. The RecyclerView adapter is
 * ElectAdapter wrapped in a HeaderAndFooterWrapper (the totals header), which is wrapped in an
 * EmptyWrapper, so list positions include the header and redraws go through the outermost wrapper.
 * Pull-to-refresh resets to page 1 and requests again, while load-more ends at once. Tapping a row
 * opens the detail screen for that meter, and the top-bar buttons open the history or recharge
 * screens with the owner type and company.
 */
package com.solnevex.electric.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.electric.R;
import com.solnevex.electric.bean.ElectHomeBean;
import com.solnevex.electric.bean.ElectHomeItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AnimTextView;
import com.solnevex.library.widget.ElectricityNumView;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.MagicProgressCircle;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path so other modules can open the screen by path through ARouter.
 */
@Route(path = "/electricity/home")
public class ElectricityHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.ll_no_content)
    LinearLayout mLlEmpty;
    @BindView(R.id.empty_tv)
    TextView mTvEmpty;
    /**
     * Innermost adapter of the chain; the wrappers built in initHeadView and initEmptyView hold
     * it.
     */
    private CommonAdapter mCommonAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private EmptyWrapper mEmptyWrapper;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Only ever set to 1, here and in onRefresh, so the handler clears the list on every reply and
     * each response replaces the list rather than appending to it.
     */
    private int currentPage = 1;

    private int mOwnerType;
    private String mCompanyId;
    private MagicProgressCircle mMpc;
    private AnimTextView mAnimTv;
    private ElectricityNumView mNumView;
    private TextView mTvAmmeter;
    /**
     * Backing list handed to ElectAdapter; the handler changes it in place, so the adapter sees
     * the new rows after notifyDataSetChanged.
     */
    private List<ElectHomeItem> roomsAmmeterList = new ArrayList<>();
    /**
     * Holds the meter count from the previous reply; the handler compares it with currentPage
     * before overwriting it.
     */
    private int totalPager;

    @Override
    public void setRootView() {
        setContentView(R.layout.electricity_home);
    }

    @Override
    protected void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        // Falls back to the electricity string resource when the intent carries no title.
        if (StringUtils.isEmpty(title)) {
            mTitle.setText(getResources().getString(R.string.electricity));
        } else {
            mTitle.setText(title);
        }
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(R.mipmap.electricity_fees);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // Must be built before initHeadView and initEmptyView, because each of them wraps the
        // adapter made in the step before it.
        mCommonAdapter = new ElectAdapter(this, R.layout.electricity_item, roomsAmmeterList);
        initHeadView();
        initEmptyView();
        Intent intent = getIntent();
        mCompanyId = intent.getStringExtra("company_id");
        // Defaults to 1 when the extra is absent; the value is sent with the request and passed on
        // to every screen opened from here.
        mOwnerType = intent.getIntExtra("ownertype", 1);
        // Runs after the company id and owner type are read, because the request parameters are
        // built from those fields.
        getMyRoomsAmmeterList();
        // Sets the text of the layout's own empty panel, which differs from the EmptyWrapper view
        // that shows the no_data string.
        mTvEmpty.setText("您暂无绑定的电表!");

    }

    @Override
    protected void initWidget() {
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ElectricityHomeActivity.this, ElectricityDetailActivity.class);

                // Wrapper positions count the header rows, so with one header, position 1 maps to
                // list index 0.
                int i = position - mHeaderAndFooterWrapper.getHeadersCount();
                String meter_id = "";
                // Guards the list lookup; a row with no meter id leaves meter_id empty, so a toast
                // is shown and no screen opens.
                if (i < roomsAmmeterList.size()) {
                    meter_id = roomsAmmeterList.get(i).getMeter_id();
                }
                if (StringUtils.isEmpty(meter_id)) {
                    ToastUtils.toast("未绑定电表");
                    return;
                }
                intent.putExtra("meter_id", meter_id);
                intent.putExtra("ownertype", mOwnerType);
                intent.putExtra("company_id", mCompanyId);
                // The company name is not stored in a field; it is read again from this activity's
                // launching intent each time.
                String companyName = getIntent().getStringExtra("company_name");
                intent.putExtra("company_name", companyName);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initHeadView() {
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mCommonAdapter);
        // 15 dp converted to pixels and used as the margin on all four sides of the header.
        int i = DensityUtils.dp2px(this, 15);
        View headView = View.inflate(this, R.layout.electricity_head, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(i, i, i, i);
        headView.setLayoutParams(params);
        // Caches the header widgets so animElectNum and the handler can update them later.
        initHeadAnim(headView);
        mHeaderAndFooterWrapper.addHeaderView(headView);
    }

    private void initHeadAnim(View headView) {
        mMpc = headView.findViewById(R.id.elec_mpc);
        mAnimTv = headView.findViewById(R.id.elec_tv);
        mTvAmmeter = headView.findViewById(R.id.associated_ammeter);
        mNumView = headView.findViewById(R.id.elec_num);
    }

    /**
     * Animates the header from a reply's totals and returns at once for a null bean. The total
     * remaining value is rounded half up to a whole number, so 12.5 becomes 13, and AnimTextView's
     * progress then climbs from 0 to 13 over 1000 ms, speeding up as it goes. This month's usage
     * is shown to two places, so 3.456 shows as "3.46".
     */
    private void animElectNum(ElectHomeBean electHomeBean) {

        if (electHomeBean == null) {
            return;
        }
        BigDecimal allresidual_num = electHomeBean.getAllresidual_num();
        AnimatorSet animSet = new AnimatorSet();
        BigDecimal bigDecimal = allresidual_num.setScale(0, BigDecimal.ROUND_HALF_UP);
        // ObjectAnimator drives the "progress" property by name, so AnimTextView needs a
        // setProgress(int) setter.
        ObjectAnimator delegate = ObjectAnimator.ofInt(mAnimTv, "progress", 0, bigDecimal.intValue());
        animSet.playTogether(delegate);
        animSet.setDuration(1000);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.start();
        BigDecimal allcurrent_month_num = electHomeBean.getAllcurrent_month_num();
        mNumView.setNumText(allcurrent_month_num.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
    }


    private void initEmptyView() {
        // The EmptyWrapper is the adapter attached to the RecyclerView, so it decides when the
        // empty view replaces the header and rows.
        mEmptyWrapper = new EmptyWrapper(mHeaderAndFooterWrapper);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more, R.id.recharge_electricity})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.iv_more) {

            Intent intent = new Intent(this, MyElecHistoryActivity.class);
            // The history and recharge screens receive the owner type under the key
            // "recharge_type", not "ownertype".
            intent.putExtra("recharge_type", mOwnerType);
            startActivity(intent);
        } else if (v.getId() == R.id.recharge_electricity) {
            Intent intent = new Intent(this, RechargeElectricityActivity.class);
            intent.putExtra("recharge_type", mOwnerType);
            intent.putExtra("company_id", mCompanyId);

            String companyName = getIntent().getStringExtra("company_name");
            intent.putExtra("company_name", companyName);

            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Re-enables the load-more footer that an earlier empty reply or the last-page check may
        // have ended, then asks for the list again.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMyRoomsAmmeterList();
    }

    @Override
    public void onLoadMore() {
        // The whole list arrives in one response, so loading more ends at once
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
    }

    private void getMyRoomsAmmeterList() {
        // Sends the owner type, company id and stored park id; the reply reaches mHandler under
        // GETMYROOMSAMMETERLIST, and any other message only stops the spinners.
        String apiUrl = SolneVexConfig.getApiUrl("/api/pms_room_ammeter/GetMyRoomsAmmeterList");
        HttpParams params = new HttpParams();
        params.put("ownertype", mOwnerType);
        params.put("company_id", mCompanyId);
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);

        NetHelper.reqGet(this, apiUrl, params, mHandler, ZLConstants.GETMYROOMSAMMETERLIST, true);
    }

    /**
     * Runs on the main thread and takes the network replies, so all view and list updates here
     * happen on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETMYROOMSAMMETERLIST:
                    String obj = (String) msg.obj;
                    // The reply is a JSON string; when parsing yields null, nothing below runs,
                    // including stopping the spinners.
                    ElectHomeBean electHomeBean = JSONObject.parseObject(obj, ElectHomeBean.class);
                    if (electHomeBean != null) {

                        animElectNum(electHomeBean);
                        if (currentPage == 1) {
                            roomsAmmeterList.clear();
                        }
                        // The cached copy under "elect_list" is dropped on every parsed reply and
                        // saved again only when meters came back, so an empty reply leaves no
                        // cache.
                        SharedUtils.remove(ElectricityHomeActivity.this, "elect_list");
                        if (electHomeBean.getRooms_ammeter_list() != null && electHomeBean.getRooms_ammeter_list().size() > 0) {
                            // The header shows the meter count followed by a unit suffix, for
                            // example "3个" for three meters.
                            mTvAmmeter.setText(electHomeBean.getRooms_ammeter_list().size() + "个");
                            roomsAmmeterList.addAll(electHomeBean.getRooms_ammeter_list());
                            mLlEmpty.setVisibility(View.GONE);
                            SharedUtils.putObjectToSP(ElectricityHomeActivity.this, electHomeBean, "elect_list");
                        } else {
                            // No meters: the layout's empty panel is shown and load-more is marked
                            // finished.
                            mLlEmpty.setVisibility(View.VISIBLE);

                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        // Both spinners are stopped, since either a refresh or a load-more may
                        // have started this request.
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        totalPager = electHomeBean.getRooms_ammeter_list() == null ? 0 : electHomeBean.getRooms_ammeter_list().size();
                        // Notified through the outermost wrapper, which holds the header and the
                        // rows and is the adapter the RecyclerView uses.
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                    break;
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
     * Fills one row per meter with its room name, remaining value and current reading.
     */
    private class ElectAdapter extends CommonAdapter<ElectHomeItem> {

        private ElectAdapter(Context context, int layoutId, List<ElectHomeItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ElectHomeItem item, int position) {
            holder.setText(R.id.name, item.getRooms_details_name());
            BigDecimal current_num = item.getCurrent_num();
            // Rounded half up to two places, so 10.005 shows as "10.01". The remaining value is
            // rounded the same way.
            BigDecimal bigDecimal = current_num.setScale(2, BigDecimal.ROUND_HALF_UP);
            // Rounded half up to two places, like the current reading below.
            holder.setText(R.id.residual_num, item.getResidual_num().setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            holder.setText(R.id.current_num, bigDecimal + "");
        }
    }
}
