package com.belvivo.solnevex.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.MainActivity;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.adapter.ActionAdapter;
import com.belvivo.solnevex.adapter.HomeCommonAdapter;
import com.belvivo.solnevex.adapter.HomeServiceAdapter;
import com.belvivo.solnevex.ui.HomeSearchActivity;
import com.belvivo.solnevex.utils.CommonComparator;
import com.belvivo.solnevex.widget.StickyNewsView;
import com.lzy.okgo.model.HttpParams;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.AppContext;
import com.solnevex.library.adapter.InformFragmentAdapter;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.ActionList;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.CompanyModeList;
import com.solnevex.library.bean.MsgUnread;
import com.solnevex.library.bean.NewsInfo;
import com.solnevex.library.bean.NewsInfoItem;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.bean.ShareBean;
import com.solnevex.library.bean.User;
import com.solnevex.library.bean.admin.UserConfig;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.BadgeViewUtils;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;
import com.solnevex.library.widget.FilterImageView;
import com.solnevex.library.widget.SolneVexAdvBanner;
import com.solnevex.library.widget.badge.QBadgeView;
import com.solnevex.login.view.FingerVerifyPasswordActivity;
import com.solnevex.person.utils.PersonConfig;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseTitleFragment implements OnRefreshListener {

    @BindView(R.id.zl_banner)
    SolneVexAdvBanner mBanner;

    @BindView(R.id.commonly_rv)
    RecyclerView mCommonlyRv;
    @BindView(R.id.action_rv)
    RecyclerView mActionRv;
    @BindView(R.id.ed_search)
    TextView mSearch;

    // 资讯
    @BindView(R.id.info_rv)
    RecyclerView mInfoRv;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    //活动
    @BindView(R.id.ll_action)
    LinearLayout mLlAction;
    @BindView(R.id.iv_chat)
    ImageView mIvChat;
    @BindView(R.id.repair_service)
    FilterImageView mRepairService;
    @BindView(R.id.payment_center)
    FilterImageView mPaymentCenter;
    @BindView(R.id.home_pass_card)
    FilterImageView mPasCard;
    @BindView(R.id.home_meeting)
    FilterImageView mHomeMeeting;
    @BindView(R.id.home_item_release)
    FilterImageView mItemRelease;
    @BindView(R.id.sticky_news)
    StickyNewsView mStickyNewsView;
    private ZLBaseDialog baseDialog;
    private InformFragmentAdapter mInfoItemAdapter;
    private ActionAdapter mActionAdapter;
    private HomeServiceAdapter mCommonAdapter;
    private List<CompanyMode> mCompanyModes = new ArrayList<>();
    private List<ActionItem> mActionList = new ArrayList<>();
    private List<NewsInfoItem> mInfoList = new ArrayList<>();
    @BindView(R.id.update_apk_info)
    TextView mUpdateApkInfo;
    @BindView(R.id.ll_update_apk_info)
    LinearLayout mLLUpdateApkInfo;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.park_name)
    TextView mParkName;
    @BindView(R.id.tip_del)
    LinearLayout mTipDel;
    @BindView(R.id.bg_park_name)
    ImageView mBgParkName;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.rv_common)
    RecyclerView mRvCommon;
    @BindView(R.id.ll_valley_1)
    LinearLayout mLlValley1;
    @BindView(R.id.ll_valley_2)
    LinearLayout mLlValley2;
    private HomeCommonAdapter mHomeCommonAdapter;
    private List<CompanyMode> mAllService = new ArrayList<>();
    private List<CompanyMode> mCommonList = new ArrayList<>();
    private int mMsgCount = 0;
    private QBadgeView mMoreBadgeView;

    private List<CompanyMode> mOrderList = new ArrayList<>();
    private List<CompanyMode> mReleaseList = new ArrayList<>();
    private List<CompanyMode> mApplyList = new ArrayList<>();
    private List<CompanyMode> mParticipateList = new ArrayList<>();
    private String mProjectId;
    private int mLightMode;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.layout_home, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // register is guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        baseDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setTitleHeight();
        initCommonly();
        initCommon();
        initAction();
        initInfoPager();
        initHomeData();
        //未读数目
        mMoreBadgeView = BadgeViewUtils.addBadgeView(mContext, mIvChat);
        mSearch.setHint("应用/商品/话题/活动/企业");
    }

    public void initFingerAuthDialog() {
        if (LoginUtils.isEmptyToken(getActivity()))
            return;
        // The dialog below only runs when no finger-auth record exists for this user. If one
        // exists, it is written back under "finger_user" and no prompt is shown.
        final User mUser = SharedUtils.getUser(getActivity());
        User mFingerAuthUser = SharedUtils.getFingerAuthList(getActivity(), mUser);
        if (mFingerAuthUser != null) {
            SharedUtils.putObjectToSP(getActivity(), mFingerAuthUser, "finger_user");
        } else {
            // The builder is created once in initData and reused on every resume. It is dismissed
            // before its title, content and buttons are replaced, so a dialog already open is
            // never left showing stale listeners.
            baseDialog.dismiss();
            baseDialog.setTitle("是否开启指纹登录？");
            baseDialog.setContent("方便下一次登录");
            // Declining still saves the user, with finger auth turned off, into the finger-auth
            // list and "finger_user".
            baseDialog.setCancel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseDialog.dismiss();
                    mUser.setOpenFingerAuth(false);
                    SharedUtils.addAndUpdateFingerAuth(getActivity(), mUser);
                    SharedUtils.putObjectToSP(getActivity(), mUser, "finger_user");
                }
            });
            baseDialog.setConfirm("开启", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseDialog.dismiss();
                    // Finger auth is switched on directly only when a password is stored.
                    // Otherwise the user goes to FingerVerifyPasswordActivity and nothing is saved
                    // here.
                    if (!StringUtils.isEmpty(mUser.getUser_pwd())) {
                        mUser.setOpenFingerAuth(true);
                        SharedUtils.addAndUpdateFingerAuth(getActivity(), mUser);
                        SharedUtils.putObjectToSP(getActivity(), mUser, "finger_user");
                        ToastUtils.toast("已开启指纹登录！");
                    } else {
                        startActivity(new Intent(getActivity(), FingerVerifyPasswordActivity.class));
                        baseDialog.dismiss();
                    }

                }
            });
            baseDialog.show();
        }
    }

    /**
     * The top bar is 44dp plus the status bar. For example, at density 2 with a 24dp status bar it
     * is 88 + 48 = 136px. This also fixes the layout: rv_common is shown and both valley blocks
     * are hidden.
     */
    private void setTitleHeight() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(mContext, 44) + statusBarHeight;
        mRvCommon.setVisibility(View.VISIBLE);
        mLlValley1.setVisibility(View.GONE);
        mLlValley2.setVisibility(View.GONE);
    }


    @Override
    protected void initWidget(View parentView) {
        // These listeners use the adapters built in initCommonly, initAction and initInfoPager, so
        // initData must have run first.
        mInfoItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The info and activity lists are shown through an EmptyWrapper, so a click
                // position is not always a valid list index. Any position outside the list is
                // ignored.
                if (position < 0 || position >= mInfoList.size()) {
                    return;
                }
                NewsInfoItem newsInfoItem = mInfoList.get(position);
                if (newsInfoItem != null) {
                    // An item with no connect_url opens the native detail page by id. An item with
                    // a URL opens in WebViewActivity, with its title used as both share title and
                    // share content.
                    if (StringUtils.isEmpty(newsInfoItem.getConnect_url())) {
                        ARouter.getInstance().build("/info/detail").withString("newsinfo_id", newsInfoItem.getNewsinfo_id()).navigation();
                    } else {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", newsInfoItem.getConnect_url());
                        ShareBean shareBean = new ShareBean();
                        shareBean.setShareUrl(newsInfoItem.getConnect_url());
                        shareBean.setShareTitle(newsInfoItem.getNewsinfo_title());
                        shareBean.setShareContent(newsInfoItem.getNewsinfo_title());
                        intent.putExtra(ShareBean.class.getSimpleName(), shareBean);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //常用
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                if (position < 0 || position >= mCompanyModes.size()) {
                    return;
                }
                final CompanyMode companyMode = mCompanyModes.get(position);
                // In themed mode the grid always has 8 tiles (see getShowItem). The "全部" tile is
                // found by its text, and padding tiles with no text do nothing. In the other mode
                // the "全部" entry is the blank tile that is always appended last, so it is found by
                // position.
                if (LoginUtils.isSwitchingThemes()) {
                    if (StringUtils.isNotEmpty(companyMode.getText())) {
                        if ("全部".equals(companyMode.getText())) {
                            ARouter.getInstance().build("/service/home").navigation();
                        } else {
                            ActivityTool.skipToActivity(getActivity(), companyMode);
                        }
                    }
                } else {
                    if (position == mCompanyModes.size() - 1) {
                        ARouter.getInstance().build("/service/home").navigation();
                    } else {
                        ActivityTool.skipToActivity(getActivity(), companyMode);
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });

        // 活动
        mActionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                if (position < 0 || position >= mActionList.size()) {
                    return;
                }
                ActionItem actionItem = mActionList.get(position);
                if (actionItem != null) {
                    ARouter.getInstance().build("/action_of/detail").withString("action_id", actionItem.getAction_id() + "").navigation();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });

    }

    private void requestCamera() {
        PermissionUtils.requestCamera(getActivity(), new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setLocServiceType() {
        mCompanyModes.clear();
        // This reads only the user-chosen list. If it is null, getShowItem falls back to
        // setEmptyServiceType.
        List<CompanyMode> commonly_used = (List<CompanyMode>) SharedUtils.getObjectWithPark(mContext, "loc_service");
        getShowItem(commonly_used);
    }

    /**
     * This appends to mCompanyModes without clearing it. Callers clear first. Themed mode gives 8
     * tiles with "全部" first. Otherwise it gives a single blank tile that the click handler treats
     * as "全部".
     */
    private void setEmptyServiceType() {
        if (LoginUtils.isSwitchingThemes()) {
            for (int i = 0; i < 8; i++) {
                CompanyMode companyMode = new CompanyMode();
                if (i == 0) {
                    companyMode.setCanClick(true);
                    companyMode.setText("全部");
                }
                mCompanyModes.add(companyMode);
            }
        } else {
            mCompanyModes.add(new CompanyMode());
        }
    }

    /**
     * This builds the home shortcut grid from modeList. It appends, so mCompanyModes must already
     * be cleared. Themed mode always yields 8 tiles: at most 7 from the list, then one clickable
     * "全部", then blank padding. For example, 3 entries give 3 + "全部" + 4 blanks, and 10 entries
     * give 7 + "全部". The other mode gives at most 7 entries plus one blank last tile. An empty but
     * non-null list gives only that blank tile.
     */
    private void getShowItem(List<CompanyMode> modeList) {
        if (modeList == null) {
            setEmptyServiceType();
        } else {
            if (LoginUtils.isSwitchingThemes()) {
                boolean isClick = true;
                for (int i = 0; i < 8; i++) {
                    // The i < 7 limit keeps slot 8 free, so "全部" is always present even when the
                    // list has 8 or more entries.
                    if (i < modeList.size() && i < 7) {
                        CompanyMode companyMode = modeList.get(i);
                        mCompanyModes.add(companyMode);
                    } else {
                        CompanyMode companyMode = new CompanyMode();
                        if (isClick) {
                            isClick = false;
                            companyMode.setCanClick(true);
                            companyMode.setText("全部");
                        }
                        mCompanyModes.add(companyMode);
                    }
                }
            } else {
                int size = 7;
                if (modeList.size() <= 7) {
                    size = modeList.size();
                }
                for (int i = 0; i < size; i++) {
                    mCompanyModes.add(modeList.get(i));
                }
                mCompanyModes.add(new CompanyMode());
            }
        }
        mCommonAdapter.notifyDataSetChanged();
    }

    /**
     * Dropping "loc_service" makes the next setServiceType fall through to "common_service" as
     * well.
     */
    private void setDefaultServiceType() {
        SharedUtils.removeWithPark(mContext, "loc_service");
        mCompanyModes.clear();
        // 获取常用应用
        List<CompanyMode> companyModes = (List<CompanyMode>) SharedUtils.getObjectWithPark(mContext, "common_service");
        getShowItem(companyModes);
    }

    /**
     * A user-chosen list ("loc_service") takes priority over the server's common list
     * ("common_service"). This runs on every resume, so changes made on other screens appear when
     * returning.
     */
    private void setServiceType() {
        mCompanyModes.clear();
        // 获取手动设置的常用应用
        List<CompanyMode> commonly_used = (List<CompanyMode>) SharedUtils.getObjectWithPark(mContext, "loc_service");
        if (commonly_used != null) {
            getShowItem(commonly_used);
        } else {
            // 获取常用应用
            List<CompanyMode> companyModes = (List<CompanyMode>) SharedUtils.getObjectWithPark(mContext, "common_service");
            getShowItem(companyModes);
        }
    }

    // 设置常用移动的应用
    private void doLocService() {
        // This re-resolves the saved shortcuts against the freshly loaded mAllService by title.
        // Saved entries whose title no longer exists under any group are dropped, and the current
        // child objects replace the stored ones.
        List<CompanyMode> commonly_used = new ArrayList<>();
        List<CompanyMode> locServices = (List<CompanyMode>) SharedUtils.getObjectWithPark(mContext, "loc_service");
        if (locServices != null) {
            for (CompanyMode locMode : locServices) {
                // A null entry ends the scan, so nothing after it is kept. Likewise, a null group
                // stops the search through the remaining groups.
                if (locMode == null) break;
                for (CompanyMode companyMode : mAllService) {
                    if (companyMode != null) {
                        for (CompanyMode childMode : companyMode.getChildren()) {
                            // The inner break stops at the first match within one group. The outer
                            // loop still checks every group, so a title found under two groups is
                            // added twice.
                            if (locMode.getTitle().equals(childMode.getTitle())) {
                                commonly_used.add(childMode);
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
            // If nothing survives the re-matching, the saved list is discarded and the defaults
            // are used.
            if (commonly_used.size() > 0) {
                SharedUtils.putObjectWithPark(mContext, commonly_used, "loc_service");
                setLocServiceType();
                User mUser = SharedUtils.getUser(getActivity());
                if (mUser != null) {
                    UserConfig mConfig = ZLCacheConfig.getConfig(AppContext.get(), mUser.getUser_id());
                    if (mConfig != null) {
                        String parkId = SharedUtils.getParkId(getActivity());
                        List<CompanyModeList> mCompanyModeList = mConfig.getCommonList();
                        boolean isFlag = false;
                        // This replaces the list of the entry for this park and user, or appends a
                        // new entry if none exists. The whole config is then written back.
                        for (CompanyModeList modeList : mCompanyModeList) {
                            if (modeList.getParkId().equals(parkId) && mUser.getUser_id().equals(modeList.getUserId())) {
                                modeList.setParkId(parkId);
                                modeList.setUserId(mUser.getUser_id());
                                modeList.setList(commonly_used);
                                isFlag = true;
                            }
                        }
                        if (!isFlag) {
                            CompanyModeList companyModeList = new CompanyModeList();
                            companyModeList.setParkId(parkId);
                            companyModeList.setUserId(mUser.getUser_id());
                            companyModeList.setList(commonly_used);
                            mCompanyModeList.add(companyModeList);
                        }
                        ZLCacheConfig.putCacheConfig(getActivity(), mConfig);
                    }
                }
            } else {
                setDefaultServiceType();
            }
        } else {
            setDefaultServiceType();
        }
    }

    // 常用列表
    private void initCommonly() {
        // The grid has 4 columns, so the 8 themed tiles form two rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mCommonlyRv.setLayoutManager(manager);
        mCommonAdapter = new HomeServiceAdapter(getActivity(), R.layout.service_type_item, mCompanyModes);
        mCommonlyRv.setAdapter(mCommonAdapter);
    }

    // 便民服务
    private void initCommon() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRvCommon.setLayoutManager(manager);
        mHomeCommonAdapter = new HomeCommonAdapter(mContext, R.layout.home_common_item, mCommonList);
        mRvCommon.setAdapter(mHomeCommonAdapter);
    }

    //活动
    private void initAction() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mActionRv.setLayoutManager(layoutManager);
        mActionAdapter = new ActionAdapter(mContext, R.layout.home_action_item, mActionList);
        initActionEmptyView();
    }

    //活动无内容
    private EmptyWrapper mActionEmptyWrapper;

    private void initActionEmptyView() {
        mActionEmptyWrapper = new EmptyWrapper<>(mActionAdapter);
        View emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_tv);
        textView.setText("暂无活动");
        mActionEmptyWrapper.setEmptyView(emptyView);
        mActionRv.setAdapter(mActionEmptyWrapper);
    }

    //    资讯
    private void initInfoPager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mInfoRv.setLayoutManager(layoutManager);
        mInfoItemAdapter = new InformFragmentAdapter(mContext, R.layout.information_item, mInfoList);
        initEmptyView();
    }

    //    资讯无内容
    private EmptyWrapper mEmptyWrapper;

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mInfoItemAdapter);
        View emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_tv);
        textView.setText("暂无资讯");
        mEmptyWrapper.setEmptyView(emptyView);
        mInfoRv.setAdapter(mEmptyWrapper);
    }


    // 获取活动列表
    private void getActionPage() {
        String url = SolneVexConfig.getApiUrl("/api/action/GetPage");
        HttpParams params = new HttpParams();
        params.put("filter", "", new boolean[0]);
        params.put("action_type_id", 0, new boolean[0]);
        params.put("currentPage", 1, new boolean[0]);
        // The home page shows at most the first 3 activities.
        params.put("pageSize", 3, new boolean[0]);
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId, new boolean[0]);
        User mUser = SharedUtils.getUser(mContext);
        if (mUser != null) {
            params.put("User_id", mUser.getUser_id(), new boolean[0]);
        }
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mActionList.clear();
                ActionList actionList = JSONObject.parseObject(result.getRepData(), ActionList.class);
                List<ActionItem> items = actionList.getItems();
                // With no activities the whole section is hidden rather than showing the "暂无活动"
                // empty view.
                if (items != null && items.size() > 0) {
                    mActionList.addAll(items);
                    mActionRv.setVisibility(View.VISIBLE);
                    mLlAction.setVisibility(View.VISIBLE);
                } else {
                    mActionRv.setVisibility(View.GONE);
                    mLlAction.setVisibility(View.GONE);
                }
                // The wrapper is notified, not mActionAdapter, because the wrapper is what is
                // attached to the RecyclerView.
                mActionEmptyWrapper.notifyDataSetChanged();
            }
        });
    }


    /**
     * 获取咨询
     */
    public void getNewsInfoPage() {
        String url = SolneVexConfig.getApiUrl("/api/NewsInfo/GetPage");
        HttpParams params = new HttpParams();
        params.put("currentPage", "1", new boolean[0]);
        params.put("pageSize", "3", new boolean[0]);
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id, new boolean[0]);
        params.put("newsinfo_type", "1", new boolean[0]);
        // The result comes back through handler with what = 376. That case must match this value.
        NetHelper.reqGet(getActivity(), url, params, handler, ZLConstants.NEWSINFOPAGE);
    }

    /**
     * This is the source of all service data. Success and error both end the pull-to-refresh
     * spinner, because initHomeData's other requests do not.
     */
    private void getParkModuleTree() {
        String url = SolneVexConfig.getApiUrl("/api/ParkApp/GetParkModuleTree");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id, new boolean[0]);
        params.put("authen_type", 0, new boolean[0]);
        params.put("module_type", 2, new boolean[0]);
        params.put("is_show", 1, new boolean[0]);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                getAllService(result.getRepData());
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // On failure, cached common data is cleared and only the user-chosen shortcuts are
                // shown. If none exist, the empty layout is used.
                SharedUtils.cleanCommonData(mContext);
                setLocServiceType();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        });
    }

    // 获取消息未读总数目
    private void getMsgNoRead() {
        if (!LoginUtils.isEmptyToken(getActivity())) {
            String url = SolneVexConfig.getApiUrl("/api/MessageNotice/get_user_messagenotice_no_read");
            HttpParams params = new HttpParams();
            String parkId = SharedUtils.getParkId(mContext);
            params.put("park_id", parkId, new boolean[0]);
            NetHelper.reqGet(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    try {
                        String repData = result.getRepData();
                        List<MsgUnread> msgUnreads = JSONObject.parseArray(repData, MsgUnread.class);
                        // The count is reset before summing, so an empty or null list clears the
                        // badge. For example, msg_num values 2 and 5 give a badge of 7.
                        mMsgCount = 0;
                        if (msgUnreads != null && msgUnreads.size() > 0) {
                            for (int i = 0; i < msgUnreads.size(); i++) {
                                mMsgCount += msgUnreads.get(i).getMsg_num();
                            }
                        }
                        ZLLogger.debug("消息未读总数======" + mMsgCount);
                        mMoreBadgeView.setBadgeNumber(mMsgCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // 获取全部应用和常用应用
    private void getAllService(String msg) {
        // Cached common data is cleared first, so an empty or unparsable response leaves only
        // "loc_service" to show.
        SharedUtils.cleanCommonData(mContext);
        if (StringUtils.isEmpty(msg)) {
            setLocServiceType();
        } else {
            List<CompanyMode> allModel = null;
            try {
                allModel = JSONObject.parseArray(msg, CompanyMode.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (allModel == null) {
                setLocServiceType();
            } else {
                // mAllService and mCommonList are rebuilt from scratch on each load. mOrderList,
                // mReleaseList, mApplyList and mParticipateList are not cleared here.
                mAllService.clear();
                mCommonList.clear();
                List<CompanyMode> commonlyService = new ArrayList<>();
                List<CompanyMode> rootService = new ArrayList<>();
                for (int i = 0; i < allModel.size(); i++) {
                    CompanyMode companyMode = allModel.get(i);
                    if (companyMode != null) {
                        String title = companyMode.getTitle();
                        List<CompanyMode> children = companyMode.getChildren();
                        if (children != null) {
                            if ("root_service".equals(title)) {
                                for (CompanyMode modes : children) {
                                    // The "commonly_used" group under "root_service" is skipped
                                    // entirely. Only groups with children go into mAllService and
                                    // feed the convenience-service icons.
                                    if (modes != null && !"commonly_used".equals(modes.getTitle())) {
                                        if (modes.isHasChildren()) {
                                            mAllService.add(modes);
                                            setHomeIcon(modes);
                                        }
                                        List<CompanyMode> modesChildren = modes.getChildren();
                                        if (modesChildren != null) {
                                            for (CompanyMode child : modesChildren) {
                                                if (child != null) {
                                                    // Children flagged with extend2 form the default
                                                    // "common_service" list.
                                                    if (child.isExtend2()) {
                                                        commonlyService.add(child);
                                                    }
                                                    if ("pms_repairs".equals(child.getTitle())) {
                                                        // This value is later passed as project_id when the
                                                        // repair shortcut is tapped. It stays null until a
                                                        // tree containing "pms_repairs" has loaded.
                                                        mProjectId = child.getValue();
                                                    }
                                                    putMyOrderList(child);
                                                }
                                            }
                                            // Both each child and its group are checked, so an
                                            // entry matching a known title is handled at either
                                            // level.
                                            putMyOrderList(modes);
                                        }
                                    }
                                }
                            }
                            if ("root_home".equals(title) || "root_business".equals(title) || "root_life".equals(title)
                                    || "root_community".equals(title) || "root_my_personal".equals(title)) {
                                rootService.add(companyMode);
                            }
                        }
                    }
                }
                // setHomeIcon assigns each entry's index before this sort.
                Collections.sort(mCommonList, new CommonComparator());
                mHomeCommonAdapter.notifyDataSetChanged();

                // All lists are stored per park before doLocService runs. doLocService matches
                // saved shortcuts against mAllService, so it must come after that list is rebuilt.
                SharedUtils.putObjectWithPark(mContext, mAllService, "all_service");
                SharedUtils.putObjectWithPark(mContext, commonlyService, "common_service");
                SharedUtils.putObjectWithPark(mContext, rootService, "main_service");

                SharedUtils.putObjectWithPark(mContext, mOrderList, "order_list");
                SharedUtils.putObjectWithPark(mContext, mReleaseList, "release_list");
                SharedUtils.putObjectWithPark(mContext, mApplyList, "apply_list");
                SharedUtils.putObjectWithPark(mContext, mParticipateList, "participate_list");
                PersonOrderConfig.initData(getActivity());
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.updateIcon();
                }
                doLocService();
            }
        }
    }

    /**
     * This maps a known service title to an entry in the personal order, release, apply or
     * participate lists. One title can feed more than one list, for example "groupon" and
     * "meetings_management". Titles not listed here add nothing.
     */
    private void putMyOrderList(CompanyMode child) {
        if ("groupon".equals(child.getTitle())) {
            PersonConfig.removeAndaddCompanyMode(mOrderList, new CompanyMode(child.getText(),
                    child.getTitle(), 1, 1));
            PersonConfig.removeAndaddCompanyMode(mReleaseList, new CompanyMode(child.getText(),
                    child.getTitle(), 3, 13));
        }
        if ("mine_takeout".equals(child.getTitle())) {
            PersonConfig.removeAndaddCompanyMode(mOrderList, new CompanyMode(child.getText(),
                    child.getTitle(), 1, 3));
        }
        if ("ceo_lunch".equals(child.getTitle())) {
            PersonConfig.removeAndaddCompanyMode(mOrderList, new CompanyMode(child.getText(),
                    child.getTitle(), 2, 2));
        }
        if ("meetings_management".equals(child.getTitle())) {
            PersonConfig.removeAndaddCompanyMode(mReleaseList, new CompanyMode(child.getText(),
                    child.getTitle(), 6, 15));
            PersonConfig.removeAndaddCompanyMode(mParticipateList, new CompanyMode(child.getText(),
                    child.getTitle(), 3, 32));
        }
        if ("pms_repairs".equals(child.getTitle())) {
            PersonConfig.removeAndaddCompanyMode(mApplyList, new CompanyMode(child.getText(),
                    child.getTitle(), 1, 21));
        }
        if ("pms_granted".equals(child.getTitle())) {
            PersonConfig.removeAndaddCompanyMode(mApplyList, new CompanyMode(child.getText(),
                    child.getTitle(), 2, 20));
        }
        if ("pms_decoration_card".equals(child.getTitle())) {
            PersonConfig.removeAndaddCompanyMode(mApplyList, new CompanyMode(child.getText(),
                    child.getTitle(), 3, 22));
        }
        if ("pms_parkad".equals(child.getTitle())) {
            PersonConfig.removeAndaddCompanyMode(mOrderList, new CompanyMode(child.getText(),
                    child.getTitle(), 5, 7));
        }
    }

    /**
     * This fills the convenience-service grid and the greyed quick-entry icons. Only children with
     * both a title and an extend3 image are used. "meetings_management" sets the meeting icon but
     * is not added to mCommonList, and "estate_lease" and "party_service" are added to the list
     * without an icon.
     */
    private void setHomeIcon(CompanyMode companyMode) {
        if (companyMode != null) {
            List<CompanyMode> children = companyMode.getChildren();
            // children is not null-checked here. The caller passes only groups with isHasChildren.
            for (CompanyMode mode : children) {
                if (mode != null && !StringUtils.isEmpty(mode.getTitle()) && !StringUtils.isEmpty(mode.getExtend3())) {
                    switch (mode.getTitle()) {
                        case "pms_property_fee":
                            mode.setIndex(2);//物业费缴纳
                            mCommonList.add(mode);
                            GlideUtils.loadImageViewGray(mContext, mode.getExtend3(), mPaymentCenter);
                            break;
                        case "pms_repairs":
                            mode.setIndex(4);//报修服务
                            mCommonList.add(mode);
                            GlideUtils.loadImageViewGray(mContext, mode.getExtend3(), mRepairService);
                            break;
                        case "estate_lease":
                            mode.setIndex(3);//房屋租赁
                            mCommonList.add(mode);
                            break;
                        case "party_service":
                            mode.setIndex(1);//党群服务中心
                            mCommonList.add(mode);
                            break;
                        case "pms_granted":
                            mode.setIndex(6);//发物品
                            mCommonList.add(mode);
                            GlideUtils.loadImageViewGray(mContext, mode.getExtend3(), mItemRelease);
                            break;
                        case "park_pat":
                            mode.setIndex(5);//园区通行证
                            mCommonList.add(mode);
                            GlideUtils.loadImageViewGray(mContext, mode.getExtend3(), mPasCard);
                            break;
                        case "meetings_management":
                            GlideUtils.loadImageViewGray(mContext, mode.getExtend3(), mHomeMeeting);
                            break;
                    }
                }
            }
        }
    }

    private void setZLBanner() {
        String url = SolneVexConfig.getApiUrl("/api/advert/GetAdvertList");
        mBanner.setUrl(url);
        mBanner.setNeedMargin(true);
        mBanner.setAdvertCode("serverbanneradvert");
        mBanner.setup();
    }

    @Override
    @OnClick({R.id.ed_search, R.id.iv_scan, R.id.home_item_release, R.id.home_meeting, R.id.home_pass_card,
            R.id.payment_center, R.id.sticky_news, R.id.repair_service, R.id.iv_chat, R.id.update_apk_info,
            R.id.tv_info, R.id.iv_convenience_services, R.id.tv_action})
    public void limitClick(View view) {
        super.limitClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_scan:
                requestCamera();
                break;
            case R.id.ed_search:
                intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_chat:
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/message/main").navigation();
                }
                break;
            case R.id.update_apk_info:
                // This click-limit call runs a second time for this case.
                super.limitClick(view);
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    // The cast assumes the host is MainActivity.
                    mainActivity.mActivityType = 2;
                    // "apkUpdate" is cleared before checkAppVersion is called.
                    SharedUtils.put(mContext, "apkUpdate", "");
                    mainActivity.checkAppVersion();
                }
                break;
            case R.id.iv_convenience_services:
                ARouter.getInstance().build("/property_services/projects").navigation();
                break;
            case R.id.tv_info:
            case R.id.sticky_news:
                ARouter.getInstance().build("/information/home").navigation();
                break;
            case R.id.payment_center:
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/payment/home")
                            .withInt("owner_type", 2)
                            .withString("company_id", "0").navigation();
                }
                break;
            case R.id.repair_service:
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/property_apply/repairs")
                            .withString("project_id", mProjectId).navigation();
                }
                break;
            case R.id.home_pass_card:
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/readily/photo").navigation();
                }
                break;
            case R.id.home_meeting:
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/meeting_add/main").navigation();
                }
                break;
            case R.id.home_item_release:
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/property_article/release").navigation();
                }
                break;
            case R.id.tv_action:
                ARouter.getInstance().build("/action_home/main").navigation();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // When offline, no request is made that would end the spinner, so it is stopped here.
        if (NetUtils.isNetworkConnected(mContext)) {
            initHomeData();
            getMsgNoRead();
        } else {
            ToastUtils.toast(mContext.getResources().getString(R.string.network_failed));
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    private void initHomeData() {
        getParkModuleTree();
        upApkTip();
        setZLBanner();
        getActionPage();
        getNewsInfoPage();
        mStickyNewsView.initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        // Event code 81 reloads the page, 80 sets the badge directly to the count carried by the
        // event, and 83 re-checks the update banner.
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_PARK) {
            onRefresh();
        }
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_MSG) {
            mMsgCount = messageEvent.getMsgNum();
            mMoreBadgeView.setBadgeNumber(mMsgCount);
        }
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_UP_APK) {
            upApkTip();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GlideUtils.GuideClearMemory(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("App首页");
        // The shortcut grid is rebuilt from the per-park cache before the network-dependent steps
        // run.
        setServiceType();
        if (NetUtils.isNetworkConnected(mContext)) {
            getMsgNoRead();
        }
        setParkData();
        initFingerAuthDialog();
    }

    /**
     * The update banner shows only when "apkUpdateTip" is true and "apkUpdateTipColse" has not
     * been set to false. That key defaults to true, so the banner stays until the user closes it.
     */
    public void upApkTip() {
        boolean mApkUpdateTip = (boolean) SharedUtils.get(getActivity(), "apkUpdateTip", false);
        if (mApkUpdateTip) {
            boolean apkUpdateTipColse = (boolean) SharedUtils.get(getActivity(), "apkUpdateTipColse", true);
            if (apkUpdateTipColse) {
                mLLUpdateApkInfo.setVisibility(View.VISIBLE);
            } else {
                mLLUpdateApkInfo.setVisibility(View.GONE);
            }
        } else {
            mLLUpdateApkInfo.setVisibility(View.GONE);
        }
        mTipDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the banner is persisted, so later upApkTip calls keep it hidden.
                SharedUtils.put(getActivity(), "apkUpdateTipColse", false);
                mLLUpdateApkInfo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With no "current_park" saved, the header is left as it is. Otherwise the park logo replaces
     * the name text, and the name is shown only when no logo URL exists.
     */
    private void setParkData() {
        ParkBean park = (ParkBean) SharedUtils.getObjectFromSP(mContext, "current_park");
        if (park != null) {
            mParkName.setVisibility(View.GONE);
            mBgParkName.setVisibility(View.GONE);
            mTopView.setBackgroundResource(0);
            String logoImg = park.getLogo_img();
            if (StringUtils.isNotEmpty(logoImg)) {
                mBgParkName.setVisibility(View.VISIBLE);
                GlideUtils.loadImageViewLoading(mContext, logoImg, mBgParkName);
            } else {
                mParkName.setVisibility(View.VISIBLE);
                mParkName.setText(park.getPark_name());
                mParkName.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
            }
        }
    }

    // 资讯列表请求结果
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.NEWSINFOPAGE:
                    String no = (String) msg.obj;
                    NewsInfo newsInfo = JSONObject.parseObject(no, NewsInfo.class);
                    // The list is cleared even when the response has no items, so the "暂无资讯" empty
                    // view appears instead of old entries.
                    mInfoList.clear();
                    if (newsInfo != null && newsInfo.getItems() != null && newsInfo.getItems().size() > 0) {
                        mInfoList.addAll(newsInfo.getItems());
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("App首页");
        // The status-bar light mode is recorded only in themed mode.
        if (LoginUtils.isSwitchingThemes()) {
            mLightMode = ZLStatusBarUtil.StatusBarLightMode(getActivity());
        }
    }
}
