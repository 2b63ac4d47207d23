/*
 * Lets the user pick meeting participants from the park's companies and returns the chosen user
 * ids to the caller. The loaded companies sit in list, which backs ModelAdapter through an
 * EmptyWrapper, and each company carries its own user ids. The selection lives in mMembers, which
 * comes in through the "mMembers" extra. Three things change it: the row check icon, the result
 * from MeetingCompanyUserActivity and nothing else. getCount and isSelect read it while rows are
 * bound. Each change is followed by notifyDataSetChanged on the wrapper, so counts and icons are
 * redrawn from mMembers.
 */
package com.solnevex.meeting.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.meeting.bean.CompanyUnit;
import com.solnevex.meeting.bean.CompanyUser;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetingParticipantsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.aunband_wechat)
    LinearLayout mBack;
    @BindView(R.id.swipe_target_img_layout)
    TextView mMore;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    private EmptyWrapper mEmptyWrapper;
    private ModelAdapter mModelAdapter;
    /**
     * Same instance as the adapter's data, so it is cleared and refilled in place; reassigning it
     * would leave the adapter showing the old list.
     */
    private List<CompanyUser> list = new ArrayList<>();
    private List<CompanyUser> items;
    /**
     * User ids chosen across all companies; replaced in initData by the caller's list.
     */
    private List<String> mMembers = new ArrayList<>();

    /**
     * Position of the company row last opened; onActivityResult uses it to know whose users the
     * returned selection replaces.
     */
    private  int index=0;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.meeting.R.layout.meeting_participants_list);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.meeting.R.string.meeting_participants));
        mMore.setText(getResources().getString(com.solnevex.meeting.R.string.comfirm));
        mMore.setTextColor(ContextCompat.getColor(this, com.solnevex.meeting.R.color.light_black));
        // Must run before getDataAll, because the success callback notifies mEmptyWrapper, which
        // initRv creates.
        initRv();
        // Unchecked cast of the caller's selection; it becomes the working list that rows and the
        // confirm button read.
        mMembers = (List<String>) getIntent().getSerializableExtra("mMembers");
        getDataAll(true);
    }


    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.meeting.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.meeting.R.id.more) {
            // Confirm finishes only with at least one selected id; otherwise a toast is shown and
            // the screen stays open.
            if(mMembers.size()>0) {
                Intent intent = new Intent();
                intent.putExtra("mMembers", (Serializable) mMembers);
                // Result code 300 with the full id list under "mMembers".
                setResult(300, intent);
                finish();
            }else{
                ToastUtils.toast("请选择与会人员");
            }
        }
    }


    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.setBackgroundResource(com.solnevex.meeting.R.color.background);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mModelAdapter = new ModelAdapter(this, com.solnevex.meeting.R.layout.meeting_participants_item, list);
        // Notifications go to the wrapper, not the adapter; it shows the empty view while list has
        // no items.
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        // Empty view shown when there are no companies
        View emptyView = View.inflate(this, com.solnevex.meeting.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tv = (TextView) emptyView.findViewById(com.solnevex.meeting.R.id.empty_tv);
        tv.setText("暂无与会公司");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Kept so onActivityResult can find this company again.
                index = position;
                Intent intent = new Intent(MeetingParticipantsActivity.this, MeetingCompanyUserActivity.class);
                intent.putExtra("mCompanyId", list.get(position).getCompany_id());
                // Passes only this company's ids that are already selected; e.g. users [a,b,c]
                // with mMembers [b,x] sends [b].
                List<String> mSelects = new ArrayList<>();
                for (String user : list.get(position).getUsers()) {
                    if (mMembers.contains(user)) {
                        mSelects.add(user);
                    }
                }
                intent.putExtra("mMembers", (Serializable) mSelects);
                intent.putExtra("mUsers", (Serializable)list.get(position).getUsers());
                // Request code 11 is the one onActivityResult checks.
                startActivityForResult(intent, 11);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Loads all companies of the park with their users.
     */
    public void getDataAll(boolean show) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetCompanyUserList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        // The show flag is passed straight to NetHelper.reqGet as its last argument.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing first means a null or empty response leaves list empty, so the wrapper
                // shows the empty view.
                list.clear();
                items = JSONObject.parseArray(result.getRepData(), CompanyUser.class);
                if (items != null && items.size() > 0) {
                    list.addAll(items);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, show);
    }


    /**
     * One row per company: its name, a "total / selected" count line and a check icon that shows
     * whether all its users are in mMembers.
     */
    private class ModelAdapter extends CommonAdapter<CompanyUser> {
        private ModelAdapter(Context context, int layoutId, List<CompanyUser> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyUser mItem, int position) {
            ImageView mIvIcon = holder.getView(com.solnevex.meeting.R.id.iv_icon);
            // Tapping the icon toggles the whole company. If it was drawn as fully selected, each
            // of its users is removed from mMembers. Otherwise the ones not yet present are added,
            // so no id is added twice.
            holder.getView(com.solnevex.meeting.R.id.ll_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isClick holds what the last bind computed from isSelect, so it matches the
                    // icon currently shown.
                    if (mItem.isClick()) {
                        List<String> mItemUsers = mItem.getUsers();
                        for (String user : mItemUsers) {
                            if (mMembers.contains(user)) {
                                // List.remove(Object) drops one occurrence; iteration runs over
                                // the company's users, not mMembers, so removing here is allowed.
                                mMembers.remove(user);
                            }
                        }
                    } else {
                        List<String> mItemUsers = mItem.getUsers();
                        for (String user : mItemUsers) {
                            if (!mMembers.contains(user)) {
                                mMembers.add(user);
                            }
                        }
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            });
            holder.setText(com.solnevex.meeting.R.id.tv_name, mItem.getCompany_name());
            // E.g. 5 users with 2 of them in mMembers gives totals 5 and 2.
            holder.setText(com.solnevex.meeting.R.id.tv_count, "共 " + mItem.getUsers().size() + " 人，已选择 " + getCount(mItem.getUsers()) + " 人");
            // Besides choosing the icon, this stores the state the icon click reads on the next
            // tap.
            if (isSelect(mItem.getUsers())) {
                mIvIcon.setImageResource(com.solnevex.meeting.R.mipmap.private_comments_check);
                mItem.setClick(true);
            } else {
                mIvIcon.setImageResource(com.solnevex.meeting.R.mipmap.order_radio_not);
                mItem.setClick(false);
            }
        }
    }


    /**
     * Counts the given ids present in mMembers by a linear contains per id; e.g. [a,b,c] against
     * [a,c] gives 2.
     */
    public int getCount(List<String> mUsers) {
        int count = 0;
        for (String user : mUsers) {
            if (mMembers.contains(user)) {
                count++;
            }
        }
        return count;
    }

    /**
     * True only when every id is in mMembers, stopping at the first missing one; an empty list
     * returns true, so a company with no users is drawn as fully selected.
     */
    public boolean isSelect(List<String> mUsers) {
        boolean allSelected =true;
        for (String user : mUsers) {
            if (!mMembers.contains(user)) {
                allSelected = false;
                    break;
            }
        }
        return allSelected;
    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Result of the company user selection
            if (requestCode == 11 && resultCode == 300) {
                List<String> ids = new ArrayList<>();
                // The returned extra holds CompanyUnit objects rather than strings; each getValue
                // is taken as a user id.
                List<CompanyUnit> mCompanyUnits = (List<CompanyUnit>) data.getSerializableExtra("mMembers");
                for (CompanyUnit m : mCompanyUnits) {
                    String id = m.getValue();
                    ids.add(id);
                }
                // First every user of the opened company is removed from mMembers, then the
                // returned ids are appended, so the new choice replaces that company's old one
                // rather than merging. E.g. users [a,b,c], mMembers [a,b,x] and returned [c] give
                // [x,c].
                List<String> mItemUsers = list.get(index).getUsers();
                for (String user : mItemUsers) {
                    if (mMembers.contains(user)) {
                        mMembers.remove(user);
                    }
                }
                if (ids.size() > 0) {
                    mMembers.addAll(ids);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        }
    }
}
