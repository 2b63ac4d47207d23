/*
 * Drives a company page that fetches the companies the signed-in user belongs to and picks one,
 * preferring fully approved companies and the company id saved earlier. It then loads that
 * company's details, pending counts, module grid, shop role badge, policy counts and service team.
 * Control runs companyUserList → doCompanyState → onLoadCompanyData (or unAuthCompany) →
 * onLoadData → getModuleTree → getCompanyData, which fans out to getSellerInfo,
 * getPolicyApplyAndMatchCount and getCompanyServiceTeam. Most of these requests share mCompanyId,
 * mCompanyModes, mShopMode and mServiceTeamList. The host learns of changes through
 * RefreshCompanyInterface, which must be set before initData runs because several calls use it
 * without a null check.
 */
package com.belvivo.solnevex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.adapter.MineCompanyRvAdapter;
import com.belvivo.solnevex.bean.PolicyCount;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.company.bean.MsgCount;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.PolicyService;
import com.solnevex.library.bean.SellerUser;
import com.solnevex.library.bean.ServiceTeam;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.login.model.LoginModel;
import com.solnevex.seller.bean.admin.CEOShopData;
import com.solnevex.seller.bean.admin.ParkShopData;
import com.solnevex.seller.bean.admin.SupplierStatData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：MineCompanyFragment
 */

public class MineCompanyFragment extends BaseTitleFragment {

    /**
     * Backing list of mCompanyAdapter; each entry is a group whose children fill a nested
     * four-column grid. getCompanyMode refills it and getSellerInfo may append the shop entry.
     */
    private List<CompanyMode> mCompanyModes = new ArrayList<>();
    private AllCompanyAdapter mCompanyAdapter;
    /**
     * Company currently in use, sent as a parameter by most requests; set in onLoadCompanyData or
     * unAuthCompany.
     */
    private String mCompanyId;
    private User mUser;
    /**
     * Reset to 0 in companyUserList and set from the matching company's is_company_admin_user; the
     * value 1 makes the host show admin state.
     */
    private int mAdminUser;

    /**
     * Built once in addShopItem and reused across reloads; its num is the badge that the
     * shop-count requests overwrite.
     */
    private CompanyMode mShopMode;   //商家服务模块
    /**
     * Backing list of mTeamAdapter: getCompanyServiceTeam clears and refills it, then
     * getPolicyService appends one entry.
     */
    private List<ServiceTeam> mServiceTeamList = new ArrayList<>();

    private TeamAdapter mTeamAdapter;

    @BindView(R.id.rv_company)
    RecyclerView mRvCompany;
    @BindView(R.id.ll_has_company)
    LinearLayout mLlHasCompany;
    @BindView(R.id.ll_policy)
    LinearLayout mLlPolicy;
    @BindView(R.id.rv_team)
    RecyclerView mRvTeam;
    @BindView(R.id.tv_declaration_record)
    TextView mTvDecRecord;
    @BindView(R.id.tv_declarable)
    TextView mTvDeclarable;

    /**
     * Label for the first not-yet-approved company; keeps its previous value when the status codes
     * match no branch in unAuthCompany.
     */
    private String auditTip = "";

    private RefreshCompanyInterface mCompanyInterface;

    private DialogLoading mDialog;

    /**
     * Reset in getParkShopDetail, set from the waiting count, then increased by the delivery count
     * in getDeliveryDetail.
     */
    private volatile int count = 0;      //待确认订单数

    /**
     * Read only when a nested grid adapter is built in initCompanyItemRv, so a new value shows up
     * at the next bind.
     */
    public int mHasMsg = 0;        //待办数量

    public int mHasVisMsg = 0;        //访客申请数量

    /**
     * Null until getCompanyInfo succeeds; the declaration click handlers do nothing while it is
     * null.
     */
    private ParkCompanyInfo mCompanyInfo;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment base class is left to attach the view.
        return inflater.inflate(R.layout.layout_company, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // Adapters are built before companyUserList so that the reply callbacks can notify them;
        // mUser is read first because doCompanyState ignores the reply when it is null.
        addShopItem();
        initCompanyRv();
        initTeamRv();
        mUser = SharedUtils.getUser(mContext);
        companyUserList();
    }

    @Override
    protected void initWidget(View view) {
        // mTeamAdapter is created in initTeamRv, so initData must have run before this, or this
        // line dereferences null.
        mTeamAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against positions outside the list, which can happen while the list is
                // being refilled.
                if (position < 0 || position >= mServiceTeamList.size()) {
                    return;
                }
                ServiceTeam serviceTeam = mServiceTeamList.get(position);
                if (StringUtils.isNotEmpty(serviceTeam)) {
                    // Asks for the call permission and dials the team member's account value.
                    PermissionUtils.requestCall(getActivity(), serviceTeam.getUserAccount());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 商家服务模块
     */
    private void addShopItem() {
        // The title "ent_shopping" identifies this entry when ActivityTool opens the tapped
        // module.
        mShopMode = new CompanyMode();
        mShopMode.setTitle("ent_shopping");
        mShopMode.setText("商家服务");
        mShopMode.setResIcon(R.mipmap.seller_manager);
    }


    /**
     * 加载公司数据
     *
     * @param authList
     */
    private void onLoadCompanyData(List<CompanyState> authList) {

        // Company id saved by an earlier selection; an empty string means no saved choice.
        String companyId = (String) SharedUtils.getWithParkUser(mContext, "park_company_id", "");
        // Called without a null check, so the interface must already be set.
        mCompanyInterface.refreshAudit(false);
        // Defaults to the first approved company. The caller only passes a non-empty list, so
        // get(0) cannot go out of range.
        if (authList.get(0) != null) {
            mCompanyId = authList.get(0).getCompany_id();
        }
        // Example: saved id "12" with approved ids [5, 12] selects 12 and reads its admin flag; a
        // saved id not in the list keeps 5 with mAdminUser left at 0 from companyUserList.
        if (StringUtils.isNotEmpty(companyId)) {
            for (int i = 0; i < authList.size(); i++) {
                CompanyState state = authList.get(i);
                if (state != null) {
                    // Prefixing "" turns the company id into a string, whatever its type, before
                    // comparing it with the saved text.
                    if (companyId.equals("" + state.getCompany_id())) {
                        mCompanyId = state.getCompany_id();
                        mAdminUser = state.getIs_company_admin_user();
                        if (mAdminUser == 1) {
                            mCompanyInterface.refreshAdminUser(true);
                        }
                        break;
                    }
                }
            }
        }

        // Persists the choice so the next load and getSellerInfo read the same company id back.
        SharedUtils.putWithParkUser(mContext, "park_company_id", mCompanyId);
        SharedUtils.putWithParkUser(mContext, "mAdminUser", mAdminUser);

        onLoadData();
    }

    /**
     * 加载数据
     */
    private void onLoadData() {
        // The three requests run at once; only getModuleTree opens the loading dialog.
        getTotalUnpaid();
        getCompanyInfo();
        getModuleTree();
    }

    /**
     * 初始化公司RecyclerView
     */
    private void initCompanyRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCompany.setLayoutManager(linearLayoutManager);
        // The adapter keeps a reference to mCompanyModes, so clearing and refilling that list plus
        // notifyDataSetChanged is enough to redraw.
        mCompanyAdapter = new AllCompanyAdapter(mContext, R.layout.type_person_item, mCompanyModes);
        mRvCompany.setAdapter(mCompanyAdapter);
    }

    private void initTeamRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTeam.setLayoutManager(linearLayoutManager);
        mTeamAdapter = new TeamAdapter(mContext, R.layout.team_item, mServiceTeamList);
        mRvTeam.setAdapter(mTeamAdapter);
    }

    private class AllCompanyAdapter extends CommonAdapter<CompanyMode> {

        private AllCompanyAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final CompanyMode companyMode, int position) {
            holder.setText(R.id.tv_type, companyMode.getText());

            RecyclerView recyclerview = holder.getView(R.id.person_rv);
            // This local list hides the field of the same name; it holds only this group's
            // children.
            List<CompanyMode> mCompanyModes = companyMode.getChildren();
            initCompanyItemRv(recyclerview, mCompanyModes);
        }
    }

    private void initCompanyItemRv(RecyclerView recyclerview, final List<CompanyMode> companyModes) {
        // With null children the nested list is left as it was.
        if (companyModes != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(gridLayoutManager);

            // Passes the current pending and visitor counts, so badge values are those known at
            // bind time.
            MineCompanyRvAdapter adapter = new MineCompanyRvAdapter(mContext, R.layout.shortcut_full_item, companyModes, mHasMsg, mHasVisMsg);
            recyclerview.setAdapter(adapter);
            // Disables nested scrolling so the outer page scrolls as one unit.
            recyclerview.setNestedScrollingEnabled(false);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Entries whose isShow is false ignore taps.
                    if (companyModes.get(position).isShow()) {
                        ActivityTool.skipToCompanyActivity(mContext, companyModes.get(position), mCompanyInfo);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }


    @Override
    @OnClick({R.id.ll_declaration_record, R.id.ll_declarable, R.id.ll_evaluation_record})
    public void limitClick(View view) {
        // The base handler runs first, before the view id is matched.
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.ll_declaration_record:
                // The record screens need the company name, so taps are ignored until the details
                // have loaded.
                if (mCompanyInfo != null) {
                    ARouter.getInstance().build("/declaration/record")
                            .withString("companyName", mCompanyInfo.getCompanyName())
                            .navigation();
                }
                break;
            case R.id.ll_declarable:
                if (mCompanyInfo != null) {
                    ARouter.getInstance().build("/reportable/record")
                            .withString("companyName", mCompanyInfo.getCompanyName())
                            .navigation();
                }
                break;
            case R.id.ll_evaluation_record:
                // This record screen needs no company data and opens at once.
                ARouter.getInstance().build("/evaluation/record")
                        .navigation();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent _event) {
        // A reset event reloads the company list; code 66 also re-reads the stored user, since
        // doCompanyState needs a non-null mUser.
        if (_event.getCode() == ZLConstants.REQUEST_RESET_COMPANY) {
            companyUserList();
        } else if (_event.getCode() == 66) {
            mUser = SharedUtils.getUser(mContext);
            companyUserList();
        }
    }

    /**
     * 获取用户所属公司列表
     */
    private void companyUserList() {
        // Admin state is cleared before the request, so a failed or empty reply leaves the user
        // shown as non-admin.
        mAdminUser = 0;
        mCompanyInterface.refreshAdminUser(false);

        String parkId = SharedUtils.getParkId(mContext);
        // The park id goes in the query string; the POST body is null.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        NetHelper.reqPost(mContext, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyState> companyStates = JSONObject.parseArray(result.getRepData(), CompanyState.class);
                doCompanyState(companyStates);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // On failure the company layout stays visible rather than showing the empty state.
                setEmptyCompany(false);
            }
        });
    }

    /**
     * 设置公司空状态的状态
     *
     * @param isEmpty
     */
    private void setEmptyCompany(boolean isEmpty) {
        if (isEmpty) {
            mLlHasCompany.setVisibility(View.GONE);
            // Removing the saved id makes the next selection fall back to the first approved
            // company.
            SharedUtils.removeWithParkUser(mContext, "park_company_id");
        } else {
            mLlHasCompany.setVisibility(View.VISIBLE);
        }
        if (mCompanyInterface != null) {
            mCompanyInterface.refreshEmpty(isEmpty);
        }
    }

    /**
     * 获取代办数量
     */
    private void getTotalUnpaid() {
        User user = SharedUtils.getUser(mContext);
        // No request is made when no user is stored, and the counts keep their old values.
        if (user != null) {
            String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GethandlingCount");
            HttpParams params = new HttpParams();
            params.put("company_id", mCompanyId);
            String park_id = SharedUtils.getParkId(mContext);
            params.put("park_id", park_id);
            NetHelper.reqGet(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // A parse failure or null reply is caught, leaving mHasMsg and mHasVisMsg
                    // unchanged.
                    try {
                        MsgCount msgCount = JSONObject.parseObject(result.getRepData(), MsgCount.class);
                        mHasMsg = msgCount.getUser_toaudit();
                        mHasVisMsg = msgCount.getVisitor_apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 处理返回数据
     *
     * @param companyStates
     */
    private void doCompanyState(List<CompanyState> companyStates) {
        // With a null list or no stored user, the reply is dropped and the screen is not changed.
        if (companyStates != null && mUser != null) {
            if (companyStates.size() > 0) {
                setEmptyCompany(false);
                List<CompanyState> authList = new ArrayList<CompanyState>();
                List<CompanyState> authingList = new ArrayList<CompanyState>();
                for (int i = 0; i < companyStates.size(); i++) {
                    CompanyState companyState = companyStates.get(i);
                    String auditingResult = companyState.getPark_company_map_auditing_result();
                    String result = companyState.getAuditing_result();
                    // Both the park link and the company must be approved ("1" and "1") for a
                    // company to count as usable; any other pair goes to the pending list.
                    if ("1".equals(auditingResult) && "1".equals(result)) {
                        authList.add(companyState);
                    } else {
                        authingList.add(companyState);
                    }
                }
                // Approved companies win; pending ones are used only when none is approved.
                if (authList.size() > 0) {
                    onLoadCompanyData(authList);
                } else {
                    unAuthCompany(authingList);
                }
            } else {
                setEmptyCompany(true);
            }
        }
    }

    /**
     * 没有公司可以用的情况
     *
     * @param authingList
     */
    private void unAuthCompany(List<CompanyState> authingList) {
        if (mCompanyInterface != null) {
            // Switches the host into its audit state before the tip is set.
            mCompanyInterface.refreshAudit(true);
        }
        if (authingList.size() > 0) {
            // The first pending company is used for its details and tip.
            mCompanyId = authingList.get(0).getCompany_id();
            String result = authingList.get(0).getAuditing_result();
            String auditingResult = authingList.get(0).getPark_company_map_auditing_result();
            // The park link status is checked first; only when it is "1" does the company's own
            // status decide. Example: link "1" and company "2" gives 已拒绝.
            if ("3".equals(auditingResult)) {
                auditTip = "待提交";
            } else if ("2".equals(auditingResult)) {
                auditTip = "已拒绝";
            } else if ("0".equals(auditingResult)) {
                auditTip = "待审核";
            } else if ("1".equals(auditingResult)) {
                if ("2".equals(result)) {
                    auditTip = "已拒绝";
                } else if ("0".equals(result)) {
                    auditTip = "待审核";
                }
            }

            // Called without a null check, unlike the guarded call above.
            mCompanyInterface.refreshAuditTip(auditTip);
            // The module grid is hidden and no module tree is requested for a company that is not
            // approved.
            mRvCompany.setVisibility(View.GONE);
            getCompanyInfo();

        } else {
            setEmptyCompany(true);
        }
    }

    /**
     * 获取公司详细信息
     */
    private void getCompanyInfo() {
        // Gateway POST whose body carries the company id as "id".
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getCompanyDetails");
        Map<String, Object> params = new HashMap<>();
        params.put("id", mCompanyId);

        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Replaced on every success, so a null parse result is also passed to the host.
                mCompanyInfo = JSONObject.parseObject(result.getRepData(), ParkCompanyInfo.class);
                if (mCompanyInterface != null) {
                    mCompanyInterface.refreshCompany(mCompanyInfo);
                }
            }
        });
    }

    /**
     * 获取公司模块
     */
    private void getModuleTree() {
        // One non-cancelable loading dialog is reused. It is dismissed by the error handlers here,
        // by getCompanyData when the reply cannot be used, or by getSellerInfo's callbacks.
        if (mDialog == null) {
            mDialog = new DialogLoading(mContext);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        // The same dialog is shown on each reload.
        mDialog.show();

        String url = SolneVexConfig.getApiUrl("/api/ParkApp/GetCompanyModuleTree");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("company_id", mCompanyId);
        params.put("parent_id", 0);
        params.put("authen_type", 1);
        params.put("module_type", 2);
        params.put("is_show", 1);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The dialog stays open; getCompanyData or getSellerInfo's callbacks close it.
                getCompanyData(result.getRepData());
            }

            @Override
            public void onError(NetBean error) {
                mDialog.dismissNet();
                // The list is emptied; the grid shows this only at its next notifyDataSetChanged.
                mCompanyModes.clear();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mDialog.dismissNet();
            }
        });
    }

    /**
     * Builds a one-item group holding just the shop entry, used when no module group passed the
     * filter in getCompanyMode.
     */
    private void addCompanyManger() {
        CompanyMode companyMode = new CompanyMode();
        companyMode.setTitle("ent_apps");
        companyMode.setText("企业管理");

        List<CompanyMode> companyModes = new ArrayList<>();
        // Clears any badge left from an earlier load before the shop-count request sets it again.
        mShopMode.setNum(0);
        companyModes.add(mShopMode);
        companyMode.setChildren(companyModes);

        mCompanyModes.add(companyMode);
    }

    /**
     * 加载公司数据
     *
     * @param msg
     */
    private void getCompanyData(String msg) {
        try {
            // A JSON error or null result closes the dialog, and no follow-up request is made.
            List<CompanyMode> companyModes = JSONObject.parseArray(msg, CompanyMode.class);
            if (companyModes != null) {
                // Clears old groups before refilling from the "my_business" branch of the tree.
                mCompanyModes.clear();
                getCompanyMode(companyModes, "my_business");

                // All three requests start here only after the module list is rebuilt, because
                // getSellerInfo may append to its first group.
                getSellerInfo();
                getPolicyApplyAndMatchCount();
                getCompanyServiceTeam();
            } else {
                mDialog.dismissNet();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mDialog.dismissNet();
        }
    }

    /**
     * 只显示有可用子服务的列表
     *
     * @param companyModes
     */
    private void getCompanyMode(List<CompanyMode> companyModes, String modeName) {
        // Depth-first search for a group titled modeName. The return ends only the current call,
        // so a caller keeps scanning its remaining siblings and can add from another group with
        // the same title.
        if (companyModes != null) {
            for (CompanyMode companyMode : companyModes) {
                if (companyMode != null) {
                    if (modeName.equals(companyMode.getTitle())) {
                        List<CompanyMode> list = companyMode.getChildren();
                        if (list != null) {
                            // 没有子服务或权限关闭的子项不加入，物业管理也不加入
                            for (CompanyMode mode : list) {
                                if (mode != null) {
                                    // A child is kept only if it is not "ent_pms", its attrKey is
                                    // exactly "True", and it has at least one child. Example:
                                    // attrKey "true" or an empty children list drops the entry.
                                    if (!"ent_pms".equals(mode.getTitle()) && "True".equals(mode.getAttrKey()) && mode.getChildren() != null && mode.getChildren().size() > 0) {
                                        mCompanyModes.add(mode);
                                    }
                                }
                            }
                            return;
                        }
                    } else {
                        List<CompanyMode> companyModes1 = companyMode.getChildren();
                        getCompanyMode(companyModes1, modeName);
                    }
                }
            }
        }
    }

    /**
     * 获取商家服务角色信息
     */
    private void getSellerInfo() {
        // The result is parsed as the seller user and drives whether the shop entry joins the
        // grid.
        LoginModel loginApi = new LoginModel();
        loginApi.getSellerInfo(mContext, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // This dismisses the loading dialog opened in getModuleTree. On a usable module
                // reply, the dialog is closed only here or in the handlers below.
                mDialog.dismissNet();
                SellerUser user = JSONObject.parseObject(result.getRepData(), SellerUser.class);
                // A null user clears the seller cache and leaves the grid without the shop entry.
                if (user == null) {
                    cleanShopData();
                    return;
                }
                //用户信息数据
                SellerSpHelper.saveUserToSP(mContext, user);

                //获取商家信息
                List<CeoShoppingParkEntRoleList> ceoShoppingParkEntRoleLists = user.getCeo_shopping_park_ent_role_list();

                if (ceoShoppingParkEntRoleLists != null) {
                    List<CeoShoppingParkEntRoleList> ceoShoppingParkEntRoles = new ArrayList<>();
                    for (int i = 0; i < ceoShoppingParkEntRoleLists.size(); i++) {
                        // Becomes true once this entry has at least one role of mall type 0, 1 or
                        // 2.
                        boolean isData = false;
                        CeoShoppingParkEntRoleList ceoShoppingParkEntRole = ceoShoppingParkEntRoleLists.get(i);
                        // A null entry or a null role list ends the whole callback after the shop
                        // cache is cleared, and the shop entry is not added.
                        if (ceoShoppingParkEntRole == null) {
                            cleanShopData();
                            return;
                        }
                        List<ParkEntRoleList> parkEntRoleLists = ceoShoppingParkEntRole.getPark_ent_role_list();
                        if (parkEntRoleLists == null) {
                            cleanShopData();
                            return;
                        }
                        List<ParkEntRoleList> parkEntRoles = new ArrayList<>();
                        //只保留商城类型为0、1、2的角色
                        for (int j = 0; j < parkEntRoleLists.size(); j++) {
                            if (parkEntRoleLists.get(j).getMallType() == 2 || parkEntRoleLists.get(j).getMallType() == 1 || parkEntRoleLists.get(j).getMallType() == 0) {
                                parkEntRoles.add(parkEntRoleLists.get(j));
                                isData = true;
                            }
                        }
                        // The entry's role list is trimmed in place to the kept roles, and the
                        // entry is kept only if any role survived.
                        if (isData) {
                            parkEntRoleLists.clear();
                            parkEntRoleLists.addAll(parkEntRoles);
                            ceoShoppingParkEntRoles.add(ceoShoppingParkEntRole);
                        }
                    }

                    // When at least one entry survived, the working list becomes just those
                    // entries and is saved under the "List" key. Otherwise the original entries,
                    // with their role lists unchanged, are used below.
                    if (ceoShoppingParkEntRoles.size() > 0) {
                        ceoShoppingParkEntRoleLists = new ArrayList<>();
                        ceoShoppingParkEntRoleLists.clear();
                        ceoShoppingParkEntRoleLists.addAll(ceoShoppingParkEntRoles);
                        SellerSpHelper.saveObjectToSP(mContext, ceoShoppingParkEntRoles,
                                CeoShoppingParkEntRoleList.class.getSimpleName() + "List");

                    }

                    if (ceoShoppingParkEntRoleLists.size() > 0) {
                        boolean flag = false;
                        // Reads the company id saved by onLoadCompanyData, so the shop role must
                        // belong to the selected company.
                        String companyId = (String) SharedUtils.getWithParkUser(mContext, "park_company_id", "");
                        for (CeoShoppingParkEntRoleList entRoleList : ceoShoppingParkEntRoleLists) {
                            List<ParkEntRoleList> parkEntRoleLists = entRoleList.getPark_ent_role_list();
                            // break leaves only the inner loop, so saveCache can run once per
                            // matching entry, and the last write wins in the cache.
                            for (ParkEntRoleList parkEntRoleList : parkEntRoleLists) {
                                if (companyId.equals("" + parkEntRoleList.getCompany_id())) {
                                    flag = true;
                                    saveCache(entRoleList, parkEntRoleList);
                                    break;
                                }
                            }
                        }
                        if (flag) {
                            // With no module groups, a synthetic group is made; otherwise the shop
                            // entry joins the first group's children.
                            if (mCompanyModes.size() == 0) {
                                addCompanyManger();
                            } else {
                                List<CompanyMode> companyModes = mCompanyModes.get(0).getChildren();
                                if (companyModes != null) {
                                    // mCompanyModes holds freshly parsed objects after each
                                    // getCompanyData, so the shop entry is added once per reply.
                                    companyModes.add(mShopMode);
                                }
                            }
                            mRvCompany.setVisibility(View.VISIBLE);
                            mCompanyAdapter.notifyDataSetChanged();
                        } else {
                            cleanShopData();
                        }
                    } else {
                        cleanShopData();
                    }
                } else {
                    cleanShopData();
                }
            }

            @Override
            public void onError(NetBean error) {
                mDialog.dismissNet();
                cleanShopData();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mDialog.dismissNet();
                cleanShopData();
            }
        });
    }

    /**
     * Removes the three seller cache keys, but not the key that ends in "List". The grid stays
     * visible only while some group exists.
     */
    private void cleanShopData() {
        SellerSpHelper.remove(mContext, CeoShoppingParkEntRoleList.class.getSimpleName());
        SellerSpHelper.remove(mContext, ParkEntRoleList.class.getSimpleName());
        SellerSpHelper.remove(mContext, "seller_user");
        if (mCompanyModes.size() > 0) {
            mRvCompany.setVisibility(View.VISIBLE);
            mCompanyAdapter.notifyDataSetChanged();
        } else {
            mRvCompany.setVisibility(View.GONE);
        }
    }

    /**
     * 保存缓存，方便本地缓存
     *
     * @param parkEntRoleList
     * @param roleList
     */
    public void saveCache(CeoShoppingParkEntRoleList parkEntRoleList, ParkEntRoleList roleList) {
        // Caches the entry, its park id and the role, then fetches the badge count for the role's
        // mall type; other mall types fetch nothing.
        SellerSpHelper.saveObjectToSP(mContext, parkEntRoleList,
                CeoShoppingParkEntRoleList.class.getSimpleName());
        //缓存当前园区的id
        SellerSpHelper.put(mContext, "park_id", parkEntRoleList.getPark_id() + "");

        SellerSpHelper.saveObjectToSP(mContext, roleList, ParkEntRoleList.class.getSimpleName());
        int mallType = roleList.getMallType();
        switch (mallType) {
            case 0:
                getCEOShopDetail();
                break;
            case 1:
                // Mall type 1 takes two chained requests; for example 3 waiting orders plus 2 to
                // deliver gives a badge of 5.
                getParkShopDetail(roleList);
                break;
            case 2:
                // The supplier count is requested only when a network connection is present.
                if (NetUtils.isNetworkConnected(mContext)) {
                    getSupplierStatDetail();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取CEO外卖首页
     */
    public void getCEOShopDetail() {
        ZLLogger.debug("--> 请求商家外卖数据");
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOOrderMananger/GetShoppingCEOIndexStatistic");
        HttpParams params = new HttpParams();
        // Uses the selected company id, while the park shop request uses the role's own company
        // id.
        params.put("companyID", mCompanyId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                CEOShopData ceoShopData = JSONObject.parseObject(result.getRepData(), CEOShopData.class);
                if (ceoShopData != null) {
                    mShopMode.setNum(ceoShopData.getTWaitingFinishOrderCount());
                    mCompanyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 园区商家获取
     */
    public void getParkShopDetail(final ParkEntRoleList parkEntRoleList) {
        ZLLogger.debug("--> 请求商家外卖数据");
        // Reset so that a failed first request does not carry an old total into the delivery sum.
        count = 0;
        String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetIndexStatistic");
        HttpParams params = new HttpParams();
        params.put("companyID", parkEntRoleList.getCompany_id() + "");
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ParkShopData parkShopData = JSONObject.parseObject(result.getRepData(), ParkShopData.class);
                if (parkShopData != null) {
                    count = parkShopData.getTWaitingDealCount();
                    mShopMode.setNum(count);
                }
                // Runs even when the parse returned null, in which case count stays 0.
                getDeliveryDetail();
            }
        });
    }

    /**
     * 获取待配送份数
     */
    public void getDeliveryDetail() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetTodayWaitDeliveryCount");
        HttpParams params = new HttpParams();
        // Sent with no parameters.
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // Adds today's delivery count to the waiting count; a non-numeric reply leaves
                    // the badge at the waiting count but still redraws.
                    count += Integer.parseInt(result.getRepData());
                    mShopMode.setNum(count);
                    mCompanyAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    mCompanyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mCompanyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mCompanyAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 获取专卖店首页
     */
    public void getSupplierStatDetail() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierStatistics");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                SupplierStatData supplierStatData = JSONObject.parseObject(result.getRepData(), SupplierStatData.class);
                if (supplierStatData != null) {
                    // Badge is the supplier's unfinished order count.
                    mShopMode.setNum(supplierStatData.getOrder_not_finish_count());
                    mCompanyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取政策申报数量接口
     */
    private void getPolicyApplyAndMatchCount() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userCcwPolicy/getPolicyApplyAndMatchCount");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", mCompanyId);
        params.put("parkId", SharedUtils.getParkId(mContext));

        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                PolicyCount policyCount = JSONObject.parseObject(result.getRepData(),
                        PolicyCount.class);
                // The policy panel appears only for a non-null reply; counts get the 项 suffix, for
                // example 3 becomes "3项".
                if (policyCount != null) {
                    mLlPolicy.setVisibility(View.VISIBLE);
                    mTvDecRecord.setText(policyCount.getApplyCount() + "项");
                    mTvDeclarable.setText(policyCount.getMatchCount() + "项");
                }

            }
        });
    }

    /**
     * 获取政策申报客服
     */
    private void getPolicyService() {
        // Called only after the service team has loaded, so the policy servicer always comes last
        // in the list.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userCcwPolicy/getPolicyServicer");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", mCompanyId);
        params.put("parkId", SharedUtils.getParkId(mContext));

        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                PolicyService policyService = JSONObject.parseObject(result.getRepData(),
                        PolicyService.class);
                if (policyService != null) {
                    ServiceTeam serviceTeam = new ServiceTeam();
                    serviceTeam.setUserName(policyService.getUserName());
                    serviceTeam.setUserImg(policyService.getPhoto());
                    serviceTeam.setServiceSlogan(policyService.getServiceGuideContent());
                    serviceTeam.setUserAccount(policyService.getUserAccount());
                    // The position is shown with a " | " prefix only when present; otherwise the
                    // scope is left unset.
                    if (StringUtils.isNotEmpty(policyService.getPosition())) {
                        serviceTeam.setServiceScope(" | " + policyService.getPosition());
                    }

                    // The list already holds the refilled team, so this adds one entry per load;
                    // the adapter is notified only here.
                    mServiceTeamList.add(serviceTeam);
                    mTeamAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 获取贴身服务客服
     */
    private void getCompanyServiceTeam() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/companyVisitServiceTeam/getCompanyServiceTeamUserAll");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", mCompanyId);
        params.put("parkId", SharedUtils.getParkId(mContext));
        params.put("status", 0);

        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<ServiceTeam> serviceTeams = JSONObject.parseArray(result.getRepData(),
                        ServiceTeam.class);

                // Cleared even when parsing yields null, so a failed parse leaves only the policy
                // servicer.
                mServiceTeamList.clear();
                if (serviceTeams != null) {
                    mServiceTeamList.addAll(serviceTeams);
                }

                // Chained here so the servicer is appended after the team, not mixed with it.
                getPolicyService();
            }
        });
    }

    private class TeamAdapter extends CommonAdapter<ServiceTeam> {

        private TeamAdapter(Context context, int layoutId, List<ServiceTeam> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ServiceTeam item, int position) {
            holder.setText(R.id.tv_name, item.getUserName());
            holder.setText(R.id.tv_position, item.getServiceScope());
            holder.setText(R.id.tv_content, item.getServiceSlogan());

            ImageView icon = (ImageView) holder.getView(R.id.iv_icon);
            // Loads the member photo as a circle.
            GlideUtils.loadImageCircle(mContext, item.getUserImg(), icon);
        }
    }

    /**
     * Must be called before initData, since companyUserList uses the interface without a null
     * check.
     */
    public void setRefreshCompanyInterface(RefreshCompanyInterface companyInterface) {
        mCompanyInterface = companyInterface;
    }

    /**
     * Callbacks the host implements: empty state, audit state and tip, admin flag, and the loaded
     * company details.
     */
    public interface RefreshCompanyInterface {
        void refreshEmpty(boolean isEmpty);

        void refreshAudit(boolean isAudit);

        void refreshAuditTip(String tip);

        void refreshAdminUser(boolean isAdmin);

        void refreshCompany(ParkCompanyInfo companyInfo);
    }
}
