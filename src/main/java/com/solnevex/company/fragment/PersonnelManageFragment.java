/*
 * Shows a paged list of people applying to join a company and lets the user approve or reject each
 * one. Loading goes through getCompanyUsers, whose reply reaches mHandler as GETCOMPANYUSERS and
 * is merged into mPersonnelMatterses by onSuccessData. currentPage and totalPager are shared by
 * refresh, load-more and that merge, and decide whether rows are replaced or appended and when
 * load-more stops. Approving opens CompanySetDepartmentActivity for a result with code 0x42 and
 * keeps the row's ids in fields until onActivityResult posts the approval. Rejecting asks for a
 * reason in a dialog and posts it; the handler then reloads page 1.
 */
package com.solnevex.company.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.PersonnelList;
import com.solnevex.company.bean.PersonnelMatters;
import com.solnevex.company.view.CompanySetDepartmentActivity;
import com.solnevex.company.view.EnterpriseStaffActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.HeadRefreshRvLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【企业信息】企业申请加入人员管理
 */

public class PersonnelManageFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Assigned by PersonnelManageFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.price_payable) HeadRefreshRvLayout mHeadRefreshRvLayout;

    /**
     * Same list instance the adapter renders, so every change must be followed by
     * notifyDataSetChanged; cleared whenever page 1 arrives.
     */
    private List<PersonnelMatters> mPersonnelMatterses = new ArrayList<>();
    private PersonnelMattersAdapter mAdapter;
    /**
     * One-based page sent with each list request; reset to 1 by onRefresh and incremented by
     * onLoadMore.
     */
    private int currentPage = 1;
    private String mCompanyId;
    private String mAuditing;
    /**
     * Page count from the most recent list reply; it is 0 until the first reply arrives.
     */
    private int totalPager;
    /**
     * Ids of the row whose agree button was tapped last, kept until auditingCompanyUsers reads
     * them after the department screen returns.
     */
    private String mUserId;
    private int mRelationId;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.company.R.layout.personnel_manager, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mCompanyId = bundle.getString("company_id");
            mAuditing = bundle.getString("auditing");
        }
    }

    @Override
    protected void initData() {
        // initWidget dereferences mAdapter, so it relies on this having run first.
        bindAdapter();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        getCompanyUsers();
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // A tap opens the staff details screen with the whole row as an extra keyed by that
        // activity's simple name; rows without a user entity only show a toast.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PersonnelMatters personnelMatters = mPersonnelMatterses.get(position);
                if (personnelMatters.getUser_entity() != null) {
                    Intent intent = new Intent(mContext, EnterpriseStaffActivity.class);
                    intent.putExtra(EnterpriseStaffActivity.class.getSimpleName(), personnelMatters);
                    startActivity(intent);
                } else {
                    ToastUtils.toast("查询员工资料为空！");
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the server message only when the reply's own code is not 200.
                case 200:
                    Bundle data = msg.getData();
                    NetBean netBean = (NetBean) data.getSerializable(NetBean.class.getSimpleName());

                    if (netBean != null) {
                        int repCode = netBean.getRepCode();
                        if (repCode != 200) { //failed
                            String repMsg = netBean.getRepMsg();
                            if (StringUtils.isNotEmpty(repMsg)) {
                                ToastUtils.toast(repMsg);
                            }
                        }
                    }
                    break;
                case ZLConstants.GETCOMPANYUSERS:
                    // Parse errors are printed and swallowed, and an empty reply is skipped, so in
                    // both cases the list and the refresh indicators stay as they were.
                    try {
                        String data1 = (String) msg.obj;
                        PersonnelList personnelList;
                        if (StringUtils.isNotEmpty(data1)) {
                            personnelList = JSONObject.parseObject(data1, PersonnelList.class);
                            onSuccessData(personnelList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ZLConstants.AUDITINGCOMPANYUSERS:
                    // A rejection reply reloads from page 1 so the row shows its new status.
                    onRefresh();
                    break;
                case ZLConstants.ERROR:
                    // On a network error both indicators stop and the list is kept.
                    mHeadRefreshRvLayout.setLoadingMore(false);
                    mHeadRefreshRvLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private void bindAdapter() {
        mAdapter = new PersonnelMattersAdapter(mContext, com.solnevex.company.R.layout.item_person_all, mPersonnelMatterses);
        // The second argument is the text shown while the list is empty.
        mHeadRefreshRvLayout.setRvAdapter(mAdapter, "暂无人员申请");
        mHeadRefreshRvLayout.setOnRefreshListener(this);
        mHeadRefreshRvLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // Paging is reset and load-more re-enabled before fetching, so onSuccessData clears the
        // old rows when page 1 arrives.
        currentPage = 1;
        mHeadRefreshRvLayout.setLoadMoreEnd(false);
        getCompanyUsers();
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3 and currentPage 3, the page becomes 4, which exceeds 3, so it rolls
        // back to 3 and the footer shows the end without a request.
        currentPage++;
        if (currentPage <= totalPager) {
            getCompanyUsers();
        } else {
            currentPage = totalPager;
            mHeadRefreshRvLayout.setLoadingMore(false);
            mHeadRefreshRvLayout.setLoadMoreEnd(true);
        }
    }

    /**
     * The keyword is always empty and the park id is read from shared preferences; the reply goes
     * to mHandler as GETCOMPANYUSERS.
     */
    private void getCompanyUsers() {
        String url = SolneVexConfig.getApiUrl("/api/company_user/GetCompanyUsers");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("keyword", "");
        params.put("company_id", mCompanyId);
        params.put("auditing", mAuditing);
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);

        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.GETCOMPANYUSERS);
    }


    /**
     * Approves the applicant with auditing_result 1 as a JSON post, using the ids stored by the
     * agree button and the unit and roles chosen on the department screen; a null result does
     * nothing. A successful reply shows a toast and reloads page 1.
     */
    private void auditingCompanyUsers(Intent data) {
        if (data != null) {
            // The department screen returns the chosen roles as a serializable list of integers.
            List<Integer> hasRole = (List<Integer>) data.getSerializableExtra("roles");
            String unitId = data.getStringExtra("unit_id");
            String url = SolneVexConfig.getApiUrl("/api/company_user/AuditingCompanyUsers");
            Map<String, Object> params = new HashMap<>();
            params.put("relation_id", mRelationId);
            params.put("company_id", mCompanyId);
            params.put("auditing_result", 1);
            params.put("user_id", mUserId);
            params.put("unit_id", unitId);
            params.put("roles", hasRole);
            NetHelper.reqPostJson(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean bean) {
                    ToastUtils.toast("添加员工成功！");
                    onRefresh();
                }
            }, true);
        }
    }

    //审核拒绝
    private void refuseCompanyUsers(PersonnelMatters bean, String text) {
        // Rejects with auditing_result 2, the reason as disqualification_cause, unit 0 and empty
        // roles, sent as form parameters. The ids come from the row itself, not from the stored
        // fields.
        if (bean == null) {
            ToastUtils.toast("查询员工资料为空！");
            return;
        }

        String url = SolneVexConfig.getApiUrl("/api/company_user/AuditingCompanyUsers");
        HttpParams params = new HttpParams();
        params.put("relation_id", bean.getRelation_id());
        params.put("company_id", bean.getCompany_id());
        params.put("auditing_result", 2);
        params.put("user_id", bean.getUser_id());
        params.put("disqualification_cause", text);
        params.put("unit_id", 0);
        params.put("roles", "");
        NetHelper.reqPost(mContext, url, params, mHandler, ZLConstants.AUDITINGCOMPANYUSERS, true);
    }

    /**
     * A null page is ignored, which leaves the indicators running.
     */
    private void onSuccessData(PersonnelList personnelList) {
        if (personnelList != null) {
            totalPager = personnelList.getPageCount();
            // Page 1 replaces the list and later pages append to it.
            if (currentPage == 1) {
                mPersonnelMatterses.clear(); //清除始数据
            }
            if (personnelList.getItems() != null && personnelList.getItems().size() > 0) {
                mPersonnelMatterses.addAll(personnelList.getItems());


                // The tip shows the time of the first row of the whole list, not of the page just
                // added.
                String time = DateUtil.formatString(mPersonnelMatterses.get(0).getCreated_time(), DateUtil.PATTERN_YMD_HMS,  DateUtil.PATTERN_Z);
                mHeadRefreshRvLayout.setTitleTip(time);

            }

            else {
                // An empty page ends load-more.
                mHeadRefreshRvLayout.setLoadMoreEnd(true);
            }
            mHeadRefreshRvLayout.notifyDataSetChanged();
            mHeadRefreshRvLayout.setLoadingMore(false);
            mHeadRefreshRvLayout.setRefreshing(false);

            // With pageCount 2 and currentPage 2 the footer is set to end. When pageCount is 0,
            // page 1 never matches, but an empty page has already ended load-more above.
            if(currentPage==totalPager){
                mHeadRefreshRvLayout.setLoadMoreEnd(true);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x42 matches the request code the agree button uses; cancelled results are ignored.
        if (requestCode == 0x42 && resultCode == Activity.RESULT_OK) {
            auditingCompanyUsers(data);
        }
    }

    private class PersonnelMattersAdapter extends CommonAdapter<PersonnelMatters> {
        /**
         * Draws one row per application, with a date header above each row that starts a new day.
         */
        private PersonnelMattersAdapter(Context context, int layoutId, List<PersonnelMatters> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final PersonnelMatters personnelMatters, final int position) {

            View view = holder.getConvertView();

            // created_time is reformatted from PATTERN_YMD_HMS to PATTERN_Z for the header and the
            // content description.
            String time = DateUtil.formatString(personnelMatters.getCreated_time(), DateUtil.PATTERN_YMD_HMS,  DateUtil.PATTERN_Z);

//          显示头部（悬停部分）
            if (position == 0) {
                /*设置内容，位置及状态*/
                holder.setVisible(com.solnevex.company.R.id.stick_header,  true).setText(com.solnevex.company.R.id.tv_header, time);
                // The tag records the header case: 1 for the first row, 2 for a row that starts a
                // new day, 3 for no header.
                view.setTag(1);
            }

            //如果不是第一个日期的话，都判断是否与前一个日期是同一天，如果不是，显示此头部。
            else if (!isFirstPositionForSection(position)) {
                holder.setVisible(com.solnevex.company.R.id.stick_header, true).setText(com.solnevex.company.R.id.tv_header, time);
                view.setTag(2);
            }

            else {
                holder.setVisible(com.solnevex.company.R.id.stick_header, false);
                view.setTag(3);
            }
            // Every row carries its formatted time, whatever its header case.
            view.setContentDescription(time);

            //可以在这里写子条目的内容
            User user = personnelMatters.getUser_entity();
            ImageView head = holder.getView(com.solnevex.company.R.id.head);
            String companyPhoto = "";
            if (user != null) {
                companyPhoto = user.getCompanyPhoto();
            }
            // A thumbnail of size 300 is requested for the user's company photo.
            String url = SolneVexConfig.getZLThumbUrl(companyPhoto, 300);
            GlideUtils.loadImageRoundIcon(mContext, url, head);
            holder.setText(com.solnevex.company.R.id.name, personnelMatters.getUsername());
            holder.setText(com.solnevex.company.R.id.tel, user != null ? user.getUser_account() : "");
            int auditingResult = personnelMatters.getAuditing_result();

            // 0 shows the agree and refuse buttons, while 1 and 2 hide them and show the result
            // text. Any other value sets no visibility, so a recycled row keeps what it showed
            // before.
            switch (auditingResult) {
                case 0: //未审批
                    holder.setVisible(com.solnevex.company.R.id.agree, true);
                    holder.setVisible(com.solnevex.company.R.id.refuse, true);
                    holder.setVisible(com.solnevex.company.R.id.reslut, false);
                    break;
                case 1: //已同意
                    holder.setVisible(com.solnevex.company.R.id.agree, false);
                    holder.setVisible(com.solnevex.company.R.id.refuse, false);
                    holder.setVisible(com.solnevex.company.R.id.reslut, true);
                    holder.setText(com.solnevex.company.R.id.reslut, "已同意");
                    break;
                case 2: //已拒绝
                    holder.setVisible(com.solnevex.company.R.id.agree, false);
                    holder.setVisible(com.solnevex.company.R.id.refuse, false);
                    holder.setVisible(com.solnevex.company.R.id.reslut, true);
                    holder.setText(com.solnevex.company.R.id.reslut, "已拒绝");
                    break;
            }

            holder.setOnClickListener(com.solnevex.company.R.id.agree, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ids go into fragment fields because the result comes back through
                    // onActivityResult without them; tapping another row before returning
                    // overwrites them.
                    mUserId = personnelMatters.getUser_id();
                    mRelationId = personnelMatters.getRelation_id();
                    Intent intent = new Intent(mContext, CompanySetDepartmentActivity.class);
                    intent.putExtra("company_id", mCompanyId);
                    intent.putExtra("user_id", mUserId);
                    intent.putExtra("agree", true);
                    startActivityForResult(intent, 0x42);

                }
            });

            holder.setOnClickListener(com.solnevex.company.R.id.refuse, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty reason keeps the dialog open and shows a toast; otherwise the
                    // dialog closes and the rejection is posted.
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderEditTipDialog();
                    zlDialog.setTitle("拒绝原因");

                    zlDialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String reason = zlDialog.getEditText().getText().toString();
                            if (StringUtils.isEmpty(reason)) {
                                ToastUtils.toast("拒绝原因不能为空！");
                            } else {
                                zlDialog.dismiss();
                                refuseCompanyUsers(personnelMatters, reason);
                            }
                        }
                    });
                    zlDialog.show();
                }
            });
        }

        /**
         * Returns true when the row's creation date is the same day as the previous row's.
         * Position 0 always returns false.
         */
        private boolean isFirstPositionForSection(int position) {
            //第一个位置默认false
            if (position == 0) {
                return false;
            }

            String nowTime = mPersonnelMatterses.get(position).getCreated_time();
            String forTime = mPersonnelMatterses.get(position - 1).getCreated_time();
            Date nowDate = DateUtil.parse(nowTime, DateUtil.PATTERN_YMD_HMS);
            Date forDate = DateUtil.parse(forTime, DateUtil.PATTERN_YMD_HMS);
            //当前日期的前一个日期如果与当前日期是同一天话，
            return DateUtil.isSameDate(nowDate, forDate);
        }
    }

}
