/*
 * Builds the "mine" home tab, which toggles between a personal view and a company view inside one
 * frame. Clicks route through ARouter to other screens, and company-view targets are gated by
 * admin and audit flags that a child MineCompanyFragment pushes back through the
 * RefreshCompanyInterface callbacks. mIsCompany is the shared switch: startAnim flips it and
 * animates the switch bar, then changeFragment swaps the child fragment and repaints the header,
 * bill badge and shortcut marker via showUser or showCompany. Each onResume hides those markers
 * and re-requests two unpaid counts, whose callbacks re-show them according to the view current
 * when the response arrives. A successful result for request code 66 rebuilds the company child.
 */
package com.belvivo.solnevex.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.belvivo.solnevex.R;
import com.lzy.okgo.model.HttpParams;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.company.bean.MsgCount;
import com.solnevex.library.BuildConfig;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.base.FeedBackActivity;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.BadgeViewUtils;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.widget.badge.QBadgeView;

/**
 * Listens to its own views for clicks and receives company state from the company child; the child
 * gets this instance through setRefreshCompanyInterface both on first creation and after a park
 * change.
 */
public class MineFragment extends BaseTitleFragment implements View.OnClickListener, MineCompanyFragment.RefreshCompanyInterface {
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;

    @BindView(R.id.ll_no_company)
    LinearLayout mLlNoCompany;

    @BindView(R.id.tv_mine_title)
    TextView mTvMineTitle;

    @BindView(R.id.tv_mine_tip)
    TextView mTvMineTip;

    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.shortcut_num)
    ImageView mShortcut;

    @BindView(R.id.tv_bill)
    TextView mTvBill;

    @BindView(R.id.tv_water)
    TextView mTvWater;

    @BindView(R.id.tv_electric)
    TextView mTvElectric;

    @BindView(R.id.tv_card)
    TextView mTvCard;

    @BindView(R.id.setting)
    ImageView mSetting;

    @BindView(R.id.tv_park)
    TextView mTvPark;

    @BindView(R.id.switch_company)
    ImageView mTvSwitch;

    @BindView(R.id.ll_person)
    LinearLayout mLlPerson;

    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;

    @BindView(R.id.ll_switch_content)
    LinearLayout mLlSwitchContent;

    /**
     * Badges on the bill entry and the settings icon; both are created in initData, so every
     * method that touches them relies on initData having run first.
     */
    private QBadgeView mQBadgeView, mSetBadge;

    /**
     * Children are created lazily on first display and afterwards only attached or detached, so
     * each keeps its instance across switches; the company child is recreated only by
     * cleanCompanyFragment.
     */
    private MineCompanyFragment mMineCompanyFragment;
    private MinePersonFragment mMinePersonFragment;

    //企业数据
    private ParkCompanyInfo mCompanyInfo;
    /**
     * Set only through refreshAdminUser; while false, the bill, water and electric entries in the
     * company view show a toast instead of navigating. Reset to false when a park change rebuilds
     * the company child.
     */
    private boolean mAdminUser;
    private boolean mIsAudit = true;//true审核中
    /**
     * Appended in parentheses to the company short name while mIsAudit is true.
     */
    private String mAuditTip = "";

    //红点统计
    private int mCompanyBillCount;//企业账单数量
    private int mPersonBillCount;//个人账单数量
    private int mTotalCount;//综合统计

    //是否显示企业界面
    private boolean mIsCompany;
    //是否企业为空
    private boolean mIsEmpty;

    //状态栏模式
    private int mLightMode;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.layout_mine, container, false);
    }

    @Override
    protected void initData() {
        // Badges must exist before changeFragment runs, because showUser and showCompany read
        // mQBadgeView; the first call shows the personal view since mIsCompany starts false.
        super.initData();
        // 设置沉浸式狀態欄
        setTitleHeight();
        //参数初始化
        PersonOrderConfig.initData(getActivity());

        //账单
        mQBadgeView = BadgeViewUtils.addBadgeView(mContext, mTvBill);
        mQBadgeView.setGravityOffset(12F, 0F, true);
        //系统设置
        mSetBadge = BadgeViewUtils.addBadgeView(mContext, mSetting);
        mSetBadge.setGravityOffset(12F, 8F, true);

        //添加切换模式
        changeFragment();

        //园区信息
        ParkBean park = (ParkBean) SharedUtils.getObjectFromSP(mContext, "current_park");
        // The saved park under "current_park" may be absent, in which case the park label keeps
        // its layout text.
        if (park != null) {
            mTvPark.setText(park.getPark_name());
        }
    }

    private void setTitleHeight() {
        // Pushes the settings icon down by the status bar height so it sits below the immersive
        // status bar; only the margin field on the icon's existing params object is changed.
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        //顶部设置图标留出状态栏高度
        RelativeLayout.LayoutParams setParams = (RelativeLayout.LayoutParams) mSetting.getLayoutParams();
        setParams.topMargin = statusBarHeight;
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的首页");
        // mLightMode holds what StatusBarLightMode returned at the last onPause, and 0 before any
        // pause, so the mode saved on leaving is handed back on return.
        ZLStatusBarUtil.StatusBarDarkMode(getActivity(), mLightMode);
        //检测红点状态
        boolean isApkUpdateRedTip = (Boolean) SharedUtils.get(getActivity(), "apkUpdateRedTip", false);
        // The update flag is read from shared preferences under "apkUpdateRedTip" and defaults to
        // false when never written.
        if (isApkUpdateRedTip) {
            mSetBadge.setBadgeNumber(-1);
        } else {
            mSetBadge.hide(false);
        }
        //清楚当前账单数
        mQBadgeView.hide(false);
        // The bill badge and the shortcut marker are both cleared here and re-shown only by the
        // two network callbacks below, so counts from an earlier visit do not linger when a
        // request is skipped or fails.
        mShortcut.setVisibility(View.GONE);
        getPersonUnpaid();
        getTotalUnpaid();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的首页");
        mLightMode = ZLStatusBarUtil.StatusBarLightMode(getActivity());
    }

    /**
     * ButterKnife binds the listed ids to this handler, and the super call runs before routing.
     * Company-view entries read mCompanyInfo, mAdminUser and mIsAudit, which arrive from the
     * company child, so taps before those callbacks see the defaults: no info, not admin, under
     * review.
     */
    @Override
    @OnClick({R.id.tv_name, R.id.ll_park, R.id.tv_bill, R.id.iv_head, R.id.setting, R.id.tv_water
            , R.id.tv_electric, R.id.create_company, R.id.ll_feedback, R.id.apply_company, R.id.tv_card, R.id.ll_switch
            , R.id.switch_company})
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.iv_head:
                // In the company view nothing happens until company info has arrived, and while
                // under review the tap is silently ignored.
                if (mIsCompany) {//企业界面
                    if (mCompanyInfo == null) {
                        return;
                    }
                    //审核中不能访问企业信息
                    if (!mIsAudit) {
                        ARouter.getInstance()
                                .build("/company_info/info")
                                .withString("company_id", mCompanyInfo.getCompanyId())
                                .navigation();
                    }

                } else {//个人界面
                    ARouter.getInstance().build("/mine_person/info").navigation();
                }
                break;
            case R.id.ll_park://切换园区
                // Opened through the host activity with request code 66, the same code that
                // onActivityResult here checks for a park or company change.
                ARouter.getInstance().build("/park/selection").navigation(getActivity(), 66);
                break;
            case R.id.tv_card:
                if (!mIsCompany) {
                    ARouter.getInstance().build("/visitor_company_main/home")
                            .withBoolean("isUser", true)
                            .navigation();
                }
                break;
            case R.id.setting:
                // Settings open only with a network connection; otherwise a network-failure toast
                // is shown.
                if (NetUtils.isNetworkConnected(mContext)) {
                    ARouter.getInstance().build("/mine_setting/mine").navigation(getActivity(), ZLConstants.REQUEST_LOGIN_OUT);
                } else {
                    ToastUtils.toast(mContext.getResources().getString(R.string.network_failed));
                }
                break;
            case R.id.ll_switch:
                //切换我的和个人
                startAnim();
                break;
            case R.id.switch_company://切换入驻企业
                getResultActivity("/switch/company");
                break;
            case R.id.tv_bill://账单
                // Company bills need both admin rights and a finished review, and either failure
                // shows the same insufficient-rights toast. Owner type 1 with the company id is
                // the company query, while the personal branch sends owner type 2 with company id
                // "0", matching the parameters of getPersonUnpaid.
                if (mIsCompany) {//企业
                    if (!mAdminUser) {
                        ToastUtils.toast("您的权限不足，无法查询喔！");
                        return;
                    }
                    ZLLogger.debug("企业账单");
                    if (mIsAudit) {//如果企业审核中
                        ToastUtils.toast("您的权限不足，无法查询喔！");
                    } else {
                        ARouter.getInstance()
                                .build("/bill_main/home")
                                .withInt("owner_type", 1)
                                .withString("company_id", mCompanyInfo == null ? "" : mCompanyInfo.getCompanyId())
                                .navigation();
                    }
                } else {//个人
                    ARouter.getInstance()
                            .build("/bill_main/home")
                            .withInt("owner_type", 2)
                            .withString("company_id", "0")
                            .navigation();
                }
                break;
            case R.id.tv_water://水费
                // Water and electricity in the company view check admin rights only, not the
                // review state; missing company info sends an empty company id rather than
                // blocking the tap.
                if (mIsCompany) {//企业
                    if (!mAdminUser) {
                        ToastUtils.toast("您的权限不足，无法查询喔！");
                        return;
                    }
                    ARouter.getInstance()
                            .build("/water/home")
                            .withString("company_id", mCompanyInfo == null ? "" : mCompanyInfo.getCompanyId())
                            .withInt("ownertype", 1)
                            .navigation();
                } else {//个人
                    ARouter.getInstance()
                            .build("/water/home")
                            .withInt("ownertype", 2)
                            .navigation();
                }
                break;
            case R.id.tv_electric://电费
                if (mIsCompany) {//企业
                    if (!mAdminUser) {
                        ToastUtils.toast("您的权限不足，无法查询喔！");
                        return;
                    }
                    ARouter.getInstance()
                            .build("/electricity/home")
                            .withString("company_id", mCompanyInfo == null ? "" : mCompanyInfo.getCompanyId())
                            .withString("company_name", mCompanyInfo == null ? "" : mCompanyInfo.getCompanyName())
                            .withInt("ownertype", 2)
                            .navigation();
                } else {//个人
                    ARouter.getInstance()
                            .build("/electricity/home")
                            .withString("company_id", "0")
                            .withInt("ownertype", 1)
                            .navigation();
                }
                break;
            case R.id.ll_feedback://意见反馈
                MobclickAgent.onEvent(mContext, "feedback");
                // Build platform mode 0 opens an in-app web form through FeedBackActivity; any
                // other mode opens the feedback SDK's own screen after setting its translucency
                // and back icon.
                if (BuildConfig.platformMode == 0) {
                    Intent intent = new Intent(mContext, FeedBackActivity.class);
                    String url = "https://forms.example/f/feedback?ext=APP";
                    intent.putExtra("url", url);
                    intent.putExtra("title", "意见反馈");
                    startActivity(intent);
                } else {
                    FeedbackAPI.setTranslucent(false);
                    FeedbackAPI.setBackIcon(R.mipmap.black_back);
                    FeedbackAPI.openFeedbackActivity();
                }
                break;
            case R.id.apply_company://申请入驻
                ARouter.getInstance()
                        .build("/join/company")
                        .withBoolean("switch", false)
                        .navigation();
                break;
            case R.id.create_company://创建企业
                getResultActivity("/create/company");
                break;
            default:
                break;
        }
    }

    private void getResultActivity(String routeSwitchCompany) {
        // Resolves the route to its destination Activity class with LogisticsCenter.completion so
        // it can be started through this fragment's own startActivityForResult with code 66, which
        // delivers the result to this fragment's onActivityResult.
        Postcard postcard = ARouter.getInstance().build(routeSwitchCompany);
        LogisticsCenter.completion(postcard);
        Class<?> destination = postcard.getDestination();
        startActivityForResult(new Intent(mContext, destination), 66);
    }

    /*********************************************
     * Tool
     *********************************************/

    //显示个人信息
    private void showUser() {
        // Personal view: the switch bar shows the company entry texts, the company switch icon is
        // hidden and the card entry shown. The bill badge follows the personal bill count, while
        // the shortcut marker follows mTotalCount, the company to-do total; for example, 0
        // personal bills and a total of 3 give no badge but a visible marker.
        mLlNoCompany.setVisibility(View.GONE);
        mTvMineTitle.setText("我的企业");
        mTvMineTip.setText("企业管理/企业服务");
        mTvSwitch.setVisibility(View.GONE);
        mTvCard.setVisibility(View.VISIBLE);
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            mTvName.setText(user.getNickname());
            GlideUtils.loadImageCircle(mContext, user.getPhoto(), mIvHead);
        }
        //账单
        if (mPersonBillCount > 0) {
            mQBadgeView.setBadgeNumber(-1);
        } else {
            mQBadgeView.hide(false);
        }
        //快捷方式
        if (mTotalCount > 0) {
            mShortcut.setVisibility(View.VISIBLE);
        } else {
            mShortcut.setVisibility(View.GONE);
        }
    }

    //显示企业信息
    private void showCompany() {
        // Company view: the bill badge follows mCompanyBillCount and the shortcut marker follows
        // the personal bill count, the reverse pairing of showUser. The no-company panel depends
        // on mIsEmpty, and logo and name are redrawn only if company info has already arrived.
        mTvMineTitle.setText("个人应用");
        mTvMineTip.setText("");
        mTvSwitch.setVisibility(View.VISIBLE);
        //快捷方式隐藏
        mShortcut.setVisibility(View.GONE);
        mTvCard.setVisibility(View.GONE);
        if (mIsEmpty) {
            mLlNoCompany.setVisibility(View.VISIBLE);
        } else {
            mLlNoCompany.setVisibility(View.GONE);
        }
        if (mCompanyInfo != null) {
            //公司logo
            if (StringUtils.isEmpty(mCompanyInfo.getCompanyLogo())) {
                GlideUtils.loadImageCircle(mContext, R.mipmap.default_icon, mIvHead);
            } else {
                // Logos are fetched as thumbnails with size argument 300; an empty logo falls back
                // to the bundled default icon.
                String url = SolneVexConfig.getZLThumbUrl(mCompanyInfo.getCompanyLogo(), 300);
                GlideUtils.loadImageCircle(mContext, url, mIvHead);
            }
            //公司名称
            if (mIsAudit) {
                // For example, short name "ABC" under review with tip "pending" is shown as
                // "ABC(pending)".
                mTvName.setText(String.format("%s(%s)", mCompanyInfo.getCompanyShortName(), mAuditTip));
            } else {
                mTvName.setText(mCompanyInfo.getCompanyShortName());
            }
        }
        //账单
        if (mCompanyBillCount > 0) {
            mQBadgeView.setBadgeNumber(-1);
        } else {
            mQBadgeView.hide(false);
        }
        //快捷方式
        if (mPersonBillCount > 0) {
            mShortcut.setVisibility(View.VISIBLE);
        } else {
            mShortcut.setVisibility(View.GONE);
        }

    }

    //控制底部跳转Fragment
    private void changeFragment() {
        ZLLogger.debug("changeFragment------");
        // Uses the manager that hosts this fragment; if it is null, neither the child swap nor the
        // header repaint happens.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Only one child is attached at a time; the other is detached rather than removed, so
            // its instance and state survive for the next switch.
            if (mIsCompany) {
                if (mMinePersonFragment != null) {
                    ft.detach(mMinePersonFragment);
                }
                if (mMineCompanyFragment == null) {
                    mMineCompanyFragment = new MineCompanyFragment();
                    mMineCompanyFragment.setRefreshCompanyInterface(this);
                    ft.add(R.id.frame_layout, mMineCompanyFragment);
                } else {
                    ft.attach(mMineCompanyFragment);
                }
                showCompany();
            } else {
                if (mMineCompanyFragment != null) {
                    ft.detach(mMineCompanyFragment);
                }
                if (mMinePersonFragment == null) {
                    mMinePersonFragment = new MinePersonFragment();
                    ft.add(R.id.frame_layout, mMinePersonFragment);
                } else {
                    ft.attach(mMinePersonFragment);
                }
                showUser();
            }
            // commitAllowingStateLoss does not throw if the host has already saved its state,
            // which can happen when the switch animation ends while the screen is going away.
            ft.commitAllowingStateLoss();
        }
    }

    /*********************************************
     * Http
     *********************************************/
    //获取个人未缴费账单
    private void getPersonUnpaid() {
        // Skipped without a login token, so the personal bill count keeps its previous value.
        if (!LoginUtils.isEmptyToken(getActivity())) {
            String url = SolneVexConfig.getApiUrl("/api/PmsPayment/GetTotalUnpaid");
            String parkId = SharedUtils.getParkId(mContext);
            HttpParams params = new HttpParams();
            params.put("park_id", parkId);
            params.put("owner_type", 2);
            params.put("company_id", 0);
            NetHelper.reqGet(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The response data is read as a plain integer count. The marker it drives is
                    // chosen by mIsCompany at response time, not request time, and is only ever
                    // shown here, since onResume already hid it.
                    String repData = result.getRepData();
                    mPersonBillCount = Integer.valueOf(repData);
                    if (!mIsCompany && mPersonBillCount > 0)
                        mQBadgeView.setBadgeNumber(-1);
                    if (mIsCompany && mPersonBillCount > 0)
                        mShortcut.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    //获取当前用户的待办事务
    private void getTotalUnpaid() {
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            // Runs only with a stored user and a non-empty company id saved for the current park
            // and user; otherwise both company counts keep their previous values.
            String companyId = (String) SharedUtils.getWithParkUser(mContext, "park_company_id", "");
            if (!StringUtils.isEmpty(companyId)) {
                String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GethandlingCount");
                HttpParams params = new HttpParams();
                params.put("company_id", companyId);
                String park_id = SharedUtils.getParkId(mContext);
                params.put("park_id", park_id);
                NetHelper.reqGet(mContext, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        try {
                            MsgCount msgCount = JSONObject.parseObject(result.getRepData(), MsgCount.class);
                            mCompanyBillCount = msgCount.getCompany_bill();
                            // For example, 2 users awaiting review, 1 company bill and 0 visitor
                            // applications give mCompanyBillCount 1 and mTotalCount 3. Any
                            // exception while parsing or summing is printed, and the markers are
                            // left as they are.
                            mTotalCount = msgCount.getUser_toaudit() + msgCount.getCompany_bill() + msgCount.getVisitor_apply();
                            if (mIsCompany && mCompanyBillCount > 0) {
                                mQBadgeView.setBadgeNumber(-1);
                            }
                            if (!mIsCompany && mTotalCount > 0) {
                                mShortcut.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /*********************************************
     * 刷新回调
     *********************************************/
    @Override
    public void refreshCompany(ParkCompanyInfo companyInfo) {
        // The info is stored even when null, which makes later company-view taps on the head and
        // name return early; the logo and name drawing mirrors showCompany.
        mCompanyInfo = companyInfo;
        if (mCompanyInfo == null) {
            return;
        }
        //公司logo
        if (StringUtils.isEmpty(mCompanyInfo.getCompanyLogo())) {
            GlideUtils.loadImageCircle(mContext, R.mipmap.default_icon, mIvHead);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(mCompanyInfo.getCompanyLogo(), 300);
            GlideUtils.loadImageCircle(mContext, url, mIvHead);
        }
        //公司名称
        if (mIsAudit) {
            // Reads mIsAudit and mAuditTip, so the child has to deliver refreshAudit and
            // refreshAuditTip before this call for the name suffix to be current.
            mTvName.setText(String.format("%s(%s)", mCompanyInfo.getCompanyShortName(), mAuditTip));
        } else {
            mTvName.setText(mCompanyInfo.getCompanyShortName());
        }

    }

    @Override
    public void refreshAdminUser(boolean adminUser) {
        mAdminUser = adminUser;
    }

    @Override
    public void refreshAudit(boolean isAudit) {
        // Only stored; the header name picks it up at the next refreshCompany or showCompany, and
        // click handling reads it directly.
        mIsAudit = isAudit;
    }

    @Override
    public void refreshAuditTip(String auditTip) {
        mAuditTip = auditTip;
    }

    @Override
    public void refreshEmpty(boolean isEmpty) {
        // Stored and applied to the panel immediately; showCompany re-applies the stored value
        // when the view switches back to company.
        mIsEmpty = isEmpty;
        if (mIsEmpty) {
            mLlNoCompany.setVisibility(View.VISIBLE);
        } else {
            mLlNoCompany.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result for code 66, such as a cancelled selection, leaves the children
        // untouched.
        if ((66 == requestCode) && (resultCode == Activity.RESULT_OK)) {
            // 选中园区之后回调，切换园区之后刷新 fragment
            cleanCompanyFragment();
        }
    }

    private void cleanCompanyFragment() {
        // Flags return to their defaults (not admin, under review, no tip) so the new company
        // child's callbacks rebuild them from scratch.
        mAdminUser = false;
        mIsAudit = true;
        mAuditTip = "";
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();

            // The company child is replaced by a fresh instance only if one already exists;
            // otherwise changeFragment creates it on the next switch. In the personal view the new
            // child is added and detached in the same transaction so it stays hidden.
            if (mMineCompanyFragment != null) {
                ft.remove(mMineCompanyFragment);
                mMineCompanyFragment = new MineCompanyFragment();
                mMineCompanyFragment.setRefreshCompanyInterface(this);
                ft.add(R.id.frame_layout, mMineCompanyFragment);
                if (!mIsCompany) {
                    ft.detach(mMineCompanyFragment);
                }
            }
            ft.commitAllowingStateLoss();
        }
    }


    /**
     * 个人/企业界面切换动画，结束后切换 Fragment
     */
    public void startAnim() {
        // The flag flips before anything else, so reset and the branches below already act on the
        // target view, while the child fragment keeps showing the old one until the animation
        // ends.
        mIsCompany = !mIsCompany;
        //我们判断是显示企业还是用户则确定是上移还是下移
        int switchHeight = DensityUtils.dp2px(mContext, 150);
        int contentHeight = DensityUtils.dp2px(mContext, 45);
        int padding = DensityUtils.dp2px(mContext, 10);
        //重置
        reset();
        //向下还是向上移动回原来的位置
        ValueAnimator animator;
        if (mIsCompany) {
            animator = startPropertyValueHolderAnim(mLlSwitchContent, contentHeight);
            startPropertyValueHolderAnim(mLlSwitch, -switchHeight);
            // Padding moves to the bottom when the bar is raised and back to the top when it
            // returns.
            mLlSwitch.setPadding(0, 0, 0, padding);
        } else {
            animator = startPropertyValueHolderAnim(mLlSwitchContent, 0);
            startPropertyValueHolderAnim(mLlSwitch, 0);
            mLlSwitch.setPadding(0, padding, 0, 0);
        }

        // Only the content animator is observed, and both animators share the same duration. The
        // listener is added after start but still gets the end event, because the animation cannot
        // finish while this method is still running on the UI thread.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The child swap and full repaint wait until the motion has finished.
                changeFragment();
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
    }

    private void reset() {
        // Immediately updates only the switch bar texts and icons for the target view, ahead of
        // the fragment swap, and hides the bill badge until showUser or showCompany recomputes it.
        if (mIsCompany) {
            mTvMineTitle.setText("个人应用");
            mTvMineTip.setText("");
            mTvSwitch.setVisibility(View.VISIBLE);
            //快捷方式隐藏
            mShortcut.setVisibility(View.GONE);
        } else {
            mLlNoCompany.setVisibility(View.GONE);
            mTvMineTitle.setText("我的企业");
            mTvMineTip.setText("企业管理/企业服务");
            mTvSwitch.setVisibility(View.GONE);
        }

        mQBadgeView.hide(false);
    }


    /**
     * @param v   控件
     * @param des 位移
     */
    public ValueAnimator startPropertyValueHolderAnim(View v, float des) {
        // With a single translationY value, the animation starts from the view's current
        // translation, so a later call with 0 returns the view to its layout position.
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", des);
        // Both scales dip to 0.9 and come back to 1, giving a brief pulse while the view moves.
        PropertyValuesHolder scaleXProper = PropertyValuesHolder.ofFloat("scaleX", 1F, 0.9F, 1F);
        PropertyValuesHolder scaleYProper = PropertyValuesHolder.ofFloat("scaleY", 1F, 0.9F, 1F);
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v, translationY, scaleXProper, scaleYProper);
        animator.setDuration(500);
        // Runs for 500 ms on an anticipate-overshoot curve with tension 1.2, so the view pulls
        // back a little, passes its target and then settles. The animator is returned already
        // started, so callers can attach listeners.
        animator.setInterpolator(new AnticipateOvershootInterpolator(1.2f));
        animator.start();
        return animator;
    }


}
