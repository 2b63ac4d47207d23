/*
 * Shows the signed-in user's family members as a three-column grid, under a header that summarizes
 * their properties and the member count. Every resume and every pull-to-refresh runs a two-step
 * chain. First, getPmsBaseRooms fetches the rooms and rebuilds mBuilder into the summary text.
 * Only then does it call getUserFamilyMember, which refills mMemberList, redraws the grid and
 * writes the summary plus the count into mTvFloor. If no rooms come back or the room request
 * fails, a dialog offers only to close the screen; buttons lead to the settings and add-member
 * screens, and each tile can copy a member's card number.
 */
package com.solnevex.person.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MyProperty;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.person.bean.FamilyHome;
import com.solnevex.person.bean.FamilyMember;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this route path so the router can open the screen by path.
 */
@Route(path = "/family/manager")
public class FamilyManagerActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.release_tips)
    TextView mTvFloor;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * Pull-to-refresh container whose listener is this activity; its spinner is stopped only in
     * the member request's callbacks.
     */
    @BindView(R.id.ll_cancel_account)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Backing list handed to mFamilyAdapter at construction; it is cleared and refilled in place
     * on each member load and is not reassigned.
     */
    private List<FamilyMember> mMemberList = new ArrayList<>();
    private FamilyAdapter mFamilyAdapter;
    /**
     * This wrapper, not mFamilyAdapter, is the adapter attached to the RecyclerView, so change
     * notifications go through it and it can show the no-content view when the list is empty.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Property summary text, rebuilt by each room load and read by the member load's callback
     * afterwards.
     */
    private StringBuilder mBuilder = new StringBuilder();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.person.R.layout.family_manager);
    }

    @Override
    protected void initData() {
        String familyManage = SharedUtils.getModelTitle(this, "family_manage", "家庭管理");
        mTitle.setText(familyManage);
        // initRv must run first because it creates mFamilyAdapter, which initEmptyView wraps and
        // attaches.
        initRv();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, rather than once in initData, brings rooms and members up to
        // date after returning from the add-member or settings screen.
        getPmsBaseRooms();
    }

    private void initRv() {
        // Three columns; the tile height helper in FamilyAdapter is also given 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mSwipeTarget.setLayoutManager(gridLayoutManager);
        mSwipeTarget.setPadding(DensityUtils.dp2px(this, 12), 0, DensityUtils.dp2px(this, 6), 0);
        // The adapter is only created here; initEmptyView wraps it and attaches the wrapper.
        mFamilyAdapter = new FamilyAdapter(this, com.solnevex.person.R.layout.family_member_manager_item, mMemberList);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mFamilyAdapter);
        View emptyView = View.inflate(this, com.solnevex.person.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = emptyView.findViewById(com.solnevex.person.R.id.empty_tv);
        tvEmpty.setText("暂无家庭成员");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    private void getPmsBaseRooms() {
        String url = SolneVexConfig.getApiUrl("/api/pms_base_owner/GetRooms");
        HttpParams params = new HttpParams();
        // Park and user come from shared storage, with an empty owner id sent when no user is
        // stored; the numeric filter values are sent exactly as written.
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("ralated_type", 0);
        params.put("owner_type", 2);
        params.put("status", 1);
        User user = SharedUtils.getUser(this);
        params.put("owner_id", (user==null)?"":user.getUser_id());
        params.put("building_function", 199);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                List<MyProperty> propertyList = JSONObject.parseArray(res.getRepData(), MyProperty.class);
                if (propertyList != null && propertyList.size() > 0) {

                    MyProperty myProperty = propertyList.get(0);

                    // The builder is reset first so that a refresh does not append to the previous
                    // summary. Project and building names come from the first property only; then
                    // each non-null property adds its floor and room, joined by 、. Example: floor
                    // 3 room 01 and floor 5 room 02 in project P, building B give "PB  301、502".
                    mBuilder.delete(0, mBuilder.length());
                    mBuilder.append(myProperty.getProject_name());
                    mBuilder.append(myProperty.getBuilding_name());
                    mBuilder.append("  ");

                    for (int i = 0; i < propertyList.size(); i++) {
                        MyProperty property = propertyList.get(i);
                        if (property != null) {
                            if (i != 0) {
                                mBuilder.append("、");
                            }
                            mBuilder.append(property.getFloor_name());
                            mBuilder.append(property.getRoom_name());
                        }
                    }

                    // Members are fetched only after the summary is built, because their callback
                    // writes mBuilder into the header.
                    getUserFamilyMember();
                } else {
                    // With no properties, the member request is skipped and the closing dialog is
                    // shown instead.
                    showEmptyDialog();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                showEmptyDialog();
            }
        });
    }

    private void showEmptyDialog() {
        // Tip dialog whose confirm button finishes the activity; the confirm listener is attached
        // after show().
        ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderTipDialog();
        dialog.setTitle("暂无房产");
        dialog.show();
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getUserFamilyMember() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/userFamilyMember/getUserFamilyMemberAll");

        Map<String, Object> params = new HashMap<>();
        User user = SharedUtils.getUser(this);
        params.put("eq_userId", (user==null)?"":user.getUser_id());
        String parkId = SharedUtils.getParkId(this);
        params.put("eq_parkId", parkId);

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Only a pull-to-refresh leaves the layout refreshing, so the check lets loads
                // started by a resume pass straight through.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                FamilyHome familyHome = JSONObject.parseObject(result.getRepData(), FamilyHome.class);
                List<FamilyMember> familyMembers = familyHome.getUserFamilyMemberList();
                // The old list is cleared even when the response has no members, so the wrapper
                // then shows the empty view.
                mMemberList.clear();
                int tipSize = 0;
                if (familyMembers != null && familyMembers.size() > 0) {
                    mMemberList.addAll(familyMembers);
                    tipSize = familyMembers.size();
                }
                mEmptyWrapper.notifyDataSetChanged();
                // The header is the summary followed by the member count over the server's limit.
                // Example: 2 members with a limit of 5 give "PB  301、502 (2/5)".
                mTvFloor.setText(String.valueOf(mBuilder)+" ("+tipSize+"/"+familyHome.getLimitMemberCount()+")");
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // On failure only the spinner stops; the list and header keep their previous
                // contents.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.ll_setting, R.id.tv_add})
    public void limitClick(View view) {
        // The base handler runs first, then the view id picks the action.
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.person.R.id.back) {
            finish();
        } else if (i == com.solnevex.person.R.id.ll_setting) {
            startActivity(new Intent(this, FamilyManagerSettingActivity.class));
        } else if (i == com.solnevex.person.R.id.tv_add) {
            startActivity(new Intent(this, FamilyAddMemberActivity.class));
        }
    }

    @Override
    public void onRefresh() {
        // A pull re-runs the whole chain starting from the room request, so the header summary is
        // rebuilt too.
        getPmsBaseRooms();
    }

    private class FamilyAdapter extends CommonAdapter<FamilyMember> {

        /**
         * Tile top height, computed once per adapter by the helper from 3 and 36, then applied to
         * rl_top on every bind so recycled tiles share one size.
         */
        private int mImageResize = DensityUtils.getImageResize(mContext, 3, 36);

        private FamilyAdapter(Context context, int layoutId, List<FamilyMember> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, FamilyMember item, int position) {
            ImageView ivHead = holder.getView(com.solnevex.person.R.id.iv_head);
            RelativeLayout rlTop = holder.getView(com.solnevex.person.R.id.rl_top);
            ViewGroup.LayoutParams topParams = rlTop.getLayoutParams();
            topParams.height = mImageResize;
            // The face photo URL is turned into a thumbnail URL with 300 as its size argument and
            // loaded with a corner value of 3.
            String thumbUrl = SolneVexConfig.getZLThumbUrl(item.getFacePhoto(), 300);
            GlideUtils.loadCornerImageView(mContext, thumbUrl, ivHead, 3);
            holder.setText(com.solnevex.person.R.id.tv_name, item.getMemberName());
            holder.setText(com.solnevex.person.R.id.tv_card, "卡号：" + item.getUid());
            // The listener is set again on every bind, so a recycled holder copies the uid of the
            // member it now shows.
            holder.setOnClickListener(com.solnevex.person.R.id.tv_card_copy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemTool.copyText(mActivity, item.getUid());
                    ToastUtils.toast("复制成功");
                }
            });
        }

    }

}
