/*
 * Shows the detail of one park advertising type with its advert slots, and lets a logged-in user
 * pick slots and go on to order them. initData chooses between two modes. With a "key" extra it
 * loads a single slot through the QR-code endpoint; otherwise it loads the type summary and pages
 * through the type's slots. Tapping "more" switches from the single slot to the paged list. Both
 * modes fill the shared mInfoRespList, which backs AdAdapter through an EmptyWrapper. The chosen
 * slots are kept in shared storage under "advertList" and are reread on every resume to update the
 * badge, the total and the confirm button.
 */
package com.solnevex.shareres.view.advertising;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyBean;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.shareres.R;
import com.solnevex.shareres.bean.ParkAdvertTypeInfoResp;
import com.solnevex.shareres.bean.ParkAdvertTypeResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 广告
 */
@Route(path = "/adv_detail/home")
public class AdvertisingDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * 广告图片
     */
    @BindView(R.id.search_src_text)
    ImageView mIvIcon;
    /**
     * 标题
     */
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    /**
     * 勾选数量
     */
    @BindView(com.solnevex.apex.R.id.template_draft_txt)
    TextView mTvBadge;
    /**
     * 确认
     */
    @BindView(com.solnevex.apex.R.id.iv_state)
    TextView mTvConfirm;
    /**
     * 联系人电话
     */
    @BindView(com.solnevex.apex.R.id.rl_publish_time)
    TextView mTvTel;
    /**
     * 联系人名
     */
    @BindView(com.solnevex.apex.R.id.gridView)
    TextView mTvUsername;
    /**
     * 刷新
     */
    @BindView(com.solnevex.apex.R.id.iv_code)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Footer whose load-more-end flag is set once the last page has arrived and is cleared again
     * by onRefresh.
     */
    @BindView(com.solnevex.apex.R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    /**
     * 广告位
     */
    @BindView(com.solnevex.apex.R.id.template_icon)
    RecyclerView mRvAdv;
    /**
     * 广告名
     */
    @BindView(com.solnevex.apex.R.id.tabs)
    TextView mTvName;
    /**
     * 广告数量
     */
    @BindView(com.solnevex.apex.R.id.create_time)
    TextView mTvCount;
    /**
     * 总价格
     */
    @BindView(com.solnevex.apex.R.id.sign_num)
    TextView mTvTotal;
    /**
     * 广告区域
     */
    @BindView(com.solnevex.apex.R.id.wonderful_review_rv)
    TextView mTvArea;
    /**
     * 规格
     */
    @BindView(com.solnevex.apex.R.id.down_load_img)
    TextView mTvSize;
    /**
     * 投放周期
     */
    @BindView(com.solnevex.apex.R.id.tv_tip)
    TextView mTvCycle;
    /**
     * 广告费
     */
    @BindView(com.solnevex.apex.R.id.look_for_signup_over)
    TextView mTvPrice;
    /**
     * 安装费
     */
    @BindView(com.solnevex.apex.R.id.applicants_num)
    TextView mTvFee;
    /**
     * 联系电话视图
     */
    @BindView(com.solnevex.apex.R.id.release_tips)
    LinearLayout mLlTel;
    /**
     * 获取更多
     */
    @BindView(com.solnevex.apex.R.id.template_edit_tv)
    TextView mTvMore;

    /**
     * Bound to mInfoRespList by reference, so the callbacks change that list and then notify
     * mEmptyWrapper instead of building a new adapter.
     */
    private AdAdapter mAdapter;
    private View mEmptyView;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Rows on screen. In list mode they fill page by page; in single-slot mode the list holds
     * exactly one entry built by addItemResp.
     */
    private List<ParkAdvertTypeInfoResp> mInfoRespList = new ArrayList<>();
    /**
     * Image URL from the last detail response. While it is empty the image is hidden and tapping
     * it only shows a toast.
     */
    private String mFlatImg;
    /**
     * Contact number from the last detail response, handed to the call request when the number is
     * tapped.
     */
    private String mReqTel;
    /**
     * Slots chosen so far, read back from shared storage in initCheckList and passed to the
     * confirm-order screen.
     */
    private List<ParkAdvertTypeInfoResp> mAdvertList;
    /**
     * 定义分页
     */
    private int totalPager = 1, currentPage = 1;
    /**
     * Starts as the "id" extra. In single-slot mode it is replaced by the type id in the QR
     * response, so a later switch to the paged list queries that type.
     */
    private String advertTypeId;
    /**
     * 是否显示单个广告位
     */
    private boolean showOne;
    /**
     * 入驻通过的企业
     */
    private List<CompanyBean> mCompanyList = new ArrayList<>();
    /**
     * QR key from the "key" extra; a non-empty value turns on single-slot mode.
     */
    private String mKey;

    @Override
    public void setRootView() {
        setContentView(R.layout.advertising_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("详情");
        advertTypeId = getIntent().getStringExtra("id");
        mKey = getIntent().getStringExtra("key");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter must exist before initEmptyView wraps it, and both must be ready before
        // getAdvData, because the response callbacks touch mEmptyView and mEmptyWrapper.
        iniRv();
        initEmptyView();
        if (StringUtils.isNotEmpty(mKey)) {
            showOne = true;
        }
        getAdvData();
        // Loaded on its own path; row add buttons refuse to proceed while mCompanyList is empty.
        getMyCompany();
    }

    private void getAdvData() {
        // onRefresh and onLoadMore also come through here, so once "more" has turned showOne off,
        // a refresh reloads the paged list instead of the QR slot.
        if (showOne) {
            getParkAdvertByQrCode();
        } else {
            // Both requests go out together in list mode, and only the type-model callback stops
            // the refresh and load-more spinners.
            getParkAdvertTypeModel();
            getParkAdvertPage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on each resume picks up changes made to the stored selection while this screen
        // was in the background.
        initCheckList();
    }

    private void initCheckList() {
        mAdvertList = (List<ParkAdvertTypeInfoResp>) SharedUtils.getObjectWithParkUser(this, "advertList");
        if (StringUtils.isNotEmpty(mAdvertList)) {
            mTvConfirm.setEnabled(true);
            mTvConfirm.setBackgroundResource(R.drawable.blue_selector);
            BigDecimal total = new BigDecimal(0.0);
            for (ParkAdvertTypeInfoResp resp : mAdvertList) {
                // Entries missing either price are skipped, not counted as zero. Example: entries
                // priced 100+20 and 50+10 give a total of 180 and the badge "2".
                if (resp.getTotalPrice() != null && resp.getInstallationPrice() != null) {
                    BigDecimal decimal = resp.getTotalPrice().add(resp.getInstallationPrice());
                    total = total.add(decimal);
                }
            }
            mTvBadge.setVisibility(View.VISIBLE);
            mTvBadge.setText(String.format("%d", mAdvertList.size()));
            mTvTotal.setText(String.format("¥%s", StringUtils.formatDecimal(total)));
        } else {
            mTvConfirm.setEnabled(false);
            // The gray background marks the disabled confirm button when nothing is selected.
            mTvConfirm.setBackgroundResource(R.color.gray);
            mTvBadge.setVisibility(View.GONE);
            mTvTotal.setText("¥0");
        }
    }

    private void iniRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAdv.setLayoutManager(manager);
        mAdapter = new AdAdapter(this, R.layout.advertising_detail_item, mInfoRespList);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyView = View.inflate(this, R.layout.no_content_view, null);
        // MATCH_PARENT makes the placeholder fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        // Starts INVISIBLE so the placeholder does not appear before the first response has
        // decided whether there are rows.
        mEmptyView.setVisibility(View.INVISIBLE);
        mEmptyWrapper.setEmptyView(mEmptyView);
        mRvAdv.setAdapter(mEmptyWrapper);
    }

    /**
     * Request code 66 is used for both the checklist and confirm-order screens, so a RESULT_OK
     * from either one triggers onRefresh in onActivityResult.
     */
    @OnClick({R.id.back, R.id.iv_icon, R.id.iv_order, R.id.tv_tel, R.id.tv_confirm, R.id.tv_more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.iv_icon) {
            // mFlatImg is set only by setAdvResp, so before the first response this takes the
            // toast path.
            if (StringUtils.isEmpty(mFlatImg)) {
                ToastUtils.toast("暂无图片");
            } else {
                PicController controller = new PicController(this);
                controller.addImageUrl(mFlatImg);
                controller.start();
            }
        } else if (viewId == R.id.iv_order) {
            Intent intent = new Intent(this, AdvChecklistActivity.class);
            startActivityForResult(intent, 66);
        } else if (viewId == R.id.tv_tel) {
            PermissionUtils.requestCall(this, mReqTel);
        } else if (viewId == R.id.tv_confirm) {
            if (LoginUtils.isLogin(this)) {
                // The size check shows a toast instead of opening the order screen when no slot is
                // chosen.
                if (mAdvertList.size() > 0) {
                    Intent intent = new Intent(this, AdvConfirmOrderActivity.class);
                    intent.putExtra("respList", (Serializable) mAdvertList);
                    startActivityForResult(intent, 66);
                } else {
                    ToastUtils.toast("您还没有选广告位噢");
                }
            }
        } else if (viewId == R.id.tv_more) {
            // Uses the advertTypeId taken from the QR response. The header fields filled by
            // setAdvResp stay as they are, and only the list is reloaded from page 1.
            showOne = false;
            mTvMore.setVisibility(View.GONE);
            mInfoRespList.clear();
            currentPage = 1;
            getParkAdvertPage();
        }
    }

    private void getParkAdvertPage() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkAdvert/getParkAdvertByTypeIdPage");
        Map<String, Object> params = new HashMap<>();
        // currentPage is 1-based; onRefresh resets it to 1 and onLoadMore raises it.
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("parkId", SharedUtils.getParkId(this));
        params.put("advertTypeId", advertTypeId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // An empty payload returns early, leaving the rows, the page count and the footer
                // as they were.
                if (StringUtils.isEmpty(result.getRepData())) {
                    return;
                }
                Result<ParkAdvertTypeInfoResp> respResult = ZLJson.page(result.getRepData(), ParkAdvertTypeInfoResp.class);
                if (respResult != null) {
                    // The server's page count is what onLoadMore compares against.
                    totalPager = respResult.getTotalPage();
                    // Page 1 (first load or refresh) replaces the rows; later pages are appended.
                    if (currentPage == 1) {
                        mInfoRespList.clear();
                    }
                    if (StringUtils.isNotEmpty(respResult.getRows())) {
                        mInfoRespList.addAll(respResult.getRows());
                        mEmptyView.setVisibility(View.GONE);
                    } else {
                        // The placeholder shows whenever a response carries no rows.
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                    // Example: with totalPager 3, the footer switches to its end state when page 3
                    // arrives.
                    if (currentPage == totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        });
    }

    private void getParkAdvertTypeModel() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkAdvertType/getParkAdvertTypeModel");
        Map<String, Object> params = new HashMap<>();
        params.put("id", advertTypeId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // These flags are cleared here for the list-mode page requests as well, since
                // getAdvData always sends this request alongside them.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                // If parsing gives null, nothing on screen changes.
                ParkAdvertTypeResp advertTypeResp = JSONObject.parseObject(result.getRepData(), ParkAdvertTypeResp.class);
                if (advertTypeResp != null) {
                    setAdvResp(advertTypeResp);
                    // Price per block per price type, taken from advertPrice; single-slot mode
                    // uses leaseMoney instead.
                    mTvPrice.setText(String.format("%s元/%s/块",
                            StringUtils.holdDecimal(advertTypeResp.getAdvertPrice()),
                            advertTypeResp.getPriceTypeDesc()));
                }
            }
        });
    }

    private void getParkAdvertByQrCode() {
        // The "more" button is shown only in single-slot mode, and the tv_more click hides it
        // again.
        mTvMore.setVisibility(View.VISIBLE);
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkAdvert/getParkAdvertByQrCode");
        Map<String, Object> params = new HashMap<>();
        params.put("key", mKey);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                ParkAdvertTypeResp advertTypeResp = JSONObject.parseObject(result.getRepData(), ParkAdvertTypeResp.class);
                if (advertTypeResp != null) {
                    // Saving the type id here is what lets the "more" switch query the slots of
                    // this slot's type.
                    advertTypeId = advertTypeResp.getAdvertTypeId();
                    setAdvResp(advertTypeResp);
                    mTvPrice.setText(String.format("%s元/%s/块", StringUtils.holdDecimal(advertTypeResp.getLeaseMoney()), advertTypeResp.getPriceTypeDesc()));
                    addItemResp(advertTypeResp);
                }
            }
        });
    }

    private void addItemResp(ParkAdvertTypeResp advertTypeResp) {
        // Cleared first so the QR slot is the only row.
        mInfoRespList.clear();
        // Copies the fields the row shows and passes on in its click intent, so the single slot
        // renders through the same adapter as the paged rows.
        ParkAdvertTypeInfoResp infoResp = new ParkAdvertTypeInfoResp();
        infoResp.setAdvertName(advertTypeResp.getAdvertName());
        infoResp.setAdvertTypeName(advertTypeResp.getAdvertTypeName());
        infoResp.setSubscribeStartTime(advertTypeResp.getSubscribeStartTime());
        infoResp.setMinDays(advertTypeResp.getMinDays());
        infoResp.setReleaseMinDays(advertTypeResp.getReleaseMinDays());
        infoResp.setReleaseMaxDays(advertTypeResp.getReleaseMaxDays());
        infoResp.setId(advertTypeResp.getId());
        infoResp.setAdvertTypeId(advertTypeResp.getAdvertTypeId());
        infoResp.setLeaseMoney(advertTypeResp.getLeaseMoney());
        infoResp.setInstallationPrice(advertTypeResp.getInstallationPrice());
        infoResp.setUse(advertTypeResp.isUse());
        infoResp.setPriceType(advertTypeResp.getPriceType());
        infoResp.setMinPeriodNum(advertTypeResp.getMinPeriodNum());
        infoResp.setMinPeriodNumDesc(advertTypeResp.getMinPeriodNumDesc());
        infoResp.setMaxPeriodNum(advertTypeResp.getMaxPeriodNum());
        infoResp.setMaxPeriodNumDesc(advertTypeResp.getMaxPeriodNumDesc());
        mInfoRespList.add(infoResp);
        mEmptyView.setVisibility(View.GONE);
        mEmptyWrapper.notifyDataSetChanged();
    }

    private void setAdvResp(ParkAdvertTypeResp advertTypeResp) {
        // Shared by both modes to fill the header from a detail response.
        mTvTel.setText(advertTypeResp.getContactTel());
        mTvUsername.setText(String.format("(%s)", advertTypeResp.getContactName()));
        mReqTel = advertTypeResp.getContactTel();
        // The contact row is hidden when there is no number to call.
        if (StringUtils.isEmpty(mReqTel)) {
            mLlTel.setVisibility(View.GONE);
        } else {
            mLlTel.setVisibility(View.VISIBLE);
        }
        // Kept for the full-size preview opened from the image click.
        mFlatImg = advertTypeResp.getFlatImg();
        if (StringUtils.isEmpty(mFlatImg)) {
            mIvIcon.setVisibility(View.GONE);
        } else {
            mIvIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadImageRoundGray(mActivity, mFlatImg, mIvIcon);
        }
        mTvName.setText(advertTypeResp.getAdvertTypeName());
        mTvCount.setText(advertTypeResp.getAdvertTypeNum());
        mTvArea.setText(advertTypeResp.getAreaName());
        mTvSize.setText(advertTypeResp.getTypeSize());
        // Shows the lease range as the minimum description, a dash, then the maximum description.
        mTvCycle.setText(String.format("%s - %s", advertTypeResp.getMinPeriodNumDesc(), advertTypeResp.getMaxPeriodNumDesc()));
        // Installation fee per block, shown beside the advertising fee set by the callers.
        mTvFee.setText(String.format("%s元/块", StringUtils.holdDecimal(advertTypeResp.getInstallationPrice())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under code 66 refreshes after either the checklist or the order screen. A
        // login success under 998 re-fetches the companies so the add buttons work for the new
        // user.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
        if (requestCode == 998 && resultCode == ZLConstants.LOGIN_SUCCESS) {
            getMyCompany();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Clearing the end flag lets load-more work again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAdvData();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3, currentPage 1 becomes 2 and page 2 is requested. At
        // currentPage 3 the else branch marks the end without a request. While totalPager still
        // holds its initial 1, load-more never sends a request.
        if (currentPage < totalPager) {
            currentPage++;
            getAdvData();
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                // Reached when currentPage is above totalPager, for example after the server
                // reported fewer pages.
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request callback will stop this spinner, so it is stopped here.
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void getMyCompany() {
        // Without a token no query is sent and mCompanyList keeps its contents.
        if (LoginUtils.isEmptyToken(this)) {
            return;
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getjoincompany");
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", SharedUtils.getParkId(this));
        // The query is scoped to the current park, with auditingResult "1".
        params.put("auditingResult", "1");
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                List<CompanyBean> companyBeans = JSONObject.parseArray(netBean.getRepData(), CompanyBean.class);
                // An empty answer returns before the clear, so a list loaded earlier is kept.
                if (StringUtils.isEmpty(companyBeans)) {
                    return;
                }
                mCompanyList.clear();
                mCompanyList.addAll(companyBeans);
            }
        });
    }

    /**
     * Renders each slot's name and its bookable-from date, and shows either the add button or the
     * stop label.
     */
    private class AdAdapter extends CommonAdapter<ParkAdvertTypeInfoResp> {

        private AdAdapter(Context context, int layoutId, List<ParkAdvertTypeInfoResp> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, ParkAdvertTypeInfoResp item, final int position) {
            holder.setText(R.id.tv_name, item.getAdvertName());
            // The start date is shown in the PATTERN_YMD format, between a fixed prefix and
            // suffix.
            holder.setText(R.id.tv_time, "可预订日期：" + DateUtil.format(item.getSubscribeStartTime(), DateUtil.PATTERN_YMD) + "起");
            holder.setOnClickListener(R.id.iv_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding requires a login and at least one company in mCompanyList; otherwise
                    // a toast explains the restriction.
                    if (LoginUtils.isLogin(mContext)) {
                        if (StringUtils.isEmpty(mCompanyList)) {
                            ToastUtils.toast("当前业务暂时只对入驻企业开放。");
                        } else {
                            // Looks up the row in mInfoRespList by the captured position; this is
                            // the same list the adapter renders.
                            ParkAdvertTypeInfoResp resp = mInfoRespList.get(position);
                            Intent intent = new Intent(mActivity, AdvCalendarWeekMonthActivity.class);
                            intent.putExtra("resp", resp);
                            startActivity(intent);
                        }
                    }
                }
            });
            // isUse decides whether the slot can be added (add button) or is shown as stopped
            // (stop label).
            if (item.isUse()) {
                holder.setVisible(R.id.iv_add, true);
                holder.setVisible(R.id.tv_stop, false);
            } else {
                holder.setVisible(R.id.iv_add, false);
                holder.setVisible(R.id.tv_stop, true);
            }
        }
    }
}
