/*
 * Lets the user pick family members from a three-column grid and delete them. The member list is
 * loaded in initData and again after each successful delete. Selection lives as a check flag on
 * each FamilyMember in mFamilyMembers. A tile tap or the select-all control changes those flags,
 * redraws through mEmptyWrapper and calls checkCount, which updates the title, the select-all
 * label and the delete bar's height animation. The delete bar asks for confirmation, then sends
 * the ids of every checked member, resets the header and reloads the list.
 */
package com.solnevex.person.view;

import android.content.Context;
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

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.person.bean.FamilyHome;
import com.solnevex.person.bean.FamilyMember;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyManagerSettingActivity extends BaseActivity {

    @BindView(R.id.operation)
    TextView mTitle;
    @BindView(R.id.template_name)
    TextView mTvAll;
    private FamilyAdapter mFamilyAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * Backing list given to mFamilyAdapter; it also holds the check state, since each member
     * object carries its own flag.
     */
    private List<FamilyMember> mFamilyMembers = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    /**
     * Ids of the checked members, rebuilt from scratch for each delete request.
     */
    private List<String> mIds = new ArrayList<>();
    /**
     * Delete bar, whose height is animated between 0 and 49dp as the selection becomes non-empty
     * or empty.
     */
    @BindView(R.id.template_preview)
    LinearLayout mLlDel;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.person.R.layout.family_manager_setting);
    }

    @Override
    protected void initData() {
        mTitle.setText("选择家庭成员");
        initRv();
        initEmptyView();
        // The list is loaded here once; later reloads come only from the success callback in
        // delMember.
        getUserFamilyMember();
    }

    @Override
    protected void initWidget() {
        // This uses mFamilyAdapter, so it must run after initRv has created it.
        mFamilyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds check makes a position outside the current list do nothing.
                if (position >= 0 && position < mFamilyMembers.size()) {
                    FamilyMember familyMember = mFamilyMembers.get(position);
                    // Flips the flag on the shared member object; the wrapper redraw shows the new
                    // check icon, and checkCount refreshes the header and the delete bar.
                    familyMember.setCheck(!familyMember.isCheck());
                    mEmptyWrapper.notifyDataSetChanged();
                    checkCount();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    private void initRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mSwipeTarget.setLayoutManager(gridLayoutManager);
        mSwipeTarget.setPadding(DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, 12),
                DensityUtils.dp2px(this, 6),0);
        mFamilyAdapter = new FamilyAdapter(this, com.solnevex.person.R.layout.family_member_manager_item, mFamilyMembers);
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

    @OnClick({R.id.tv_back, R.id.tv_all, R.id.ll_del})
    @Override
    public void limitClick(View view) {
        // Only the back and delete paths call the base limitClick; select-all goes straight to
        // setAll.
        int i = view.getId();
        if (i == com.solnevex.person.R.id.tv_back) {
            super.limitClick(view);
            finish();
        } else if (i == com.solnevex.person.R.id.tv_all) {
            setAll();
        } else if (i == com.solnevex.person.R.id.ll_del) {
            super.limitClick(view);
            showDelDialog();
        }
    }

    private void setAll() {
        // On an empty list nothing changes, including the labels.
        if (mFamilyMembers.size() > 0) {
            // Select all unless every member is already checked, in which case clear all
            boolean hasEmptyCheck = false;
            for (int i = 0; i < mFamilyMembers.size(); i++) {
                boolean isCheck = mFamilyMembers.get(i).isCheck();
                if (!isCheck) {
                    hasEmptyCheck = true;
                    break;
                }
            }
            for (int i = 0; i < mFamilyMembers.size(); i++) {
                if (hasEmptyCheck) {
                    mFamilyMembers.get(i).setCheck(true);
                } else {
                    mFamilyMembers.get(i).setCheck(false);
                }
            }
            mEmptyWrapper.notifyDataSetChanged();
            checkCount();
        }
    }

    private void checkCount() {
        // The count is taken fresh on every call, so it stays correct after single toggles and
        // after select-all.
        int checkedCount = 0;
        for (int i = 0; i < mFamilyMembers.size(); i++) {
            boolean check = mFamilyMembers.get(i).isCheck();
            if (check) {
                checkedCount++;
            }
        }
        if (checkedCount > 0) {
            mTitle.setText("已选择(" + checkedCount + ")");
            // The bar animates open only from GONE and closed only from VISIBLE, so repeated calls
            // with an unchanged state do not replay the animation.
            if (mLlDel.getVisibility() == View.GONE) {
                AnimatorUtil.animHeightToView(mLlDel, 0,DensityUtils.dp2px(this,49), true,100);
            }
        } else {
            mTitle.setText("选择家庭成员");
            if (mLlDel.getVisibility() == View.VISIBLE) {
                AnimatorUtil.animHeightToView(mLlDel, DensityUtils.dp2px(this,49),0, false,100);
            }
        }
        // The label switches to 取消选择 when every member is checked. Example: 3 of 3 checked gives
        // 取消选择, while 2 of 3 gives 全选.
        if (checkedCount == mFamilyMembers.size()) {
            mTvAll.setText("取消选择");
        } else {
            mTvAll.setText("全选");
        }
    }

    private void showDelDialog() {
        ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("是否删除当前成员");
        dialog.setContent("成员删除后门禁权限将被移除");
        // Confirm first dismisses the dialog, then deletes; the title and content are the same
        // however many members are selected.
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                delMember();
            }
        });
        dialog.show();
    }

    private void delMember() {
        // Cleared first so that ids from an earlier delete are not sent again.
        mIds.clear();
        for (int i = 0; i < mFamilyMembers.size(); i++) {
            FamilyMember familyMember = mFamilyMembers.get(i);
            // Null entries and unchecked members are skipped.
            if (familyMember != null && familyMember.isCheck()) {
                mIds.add(familyMember.getId());
            }
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/userFamilyMember/delUserFamilyMember");
        Map<String, Object> params = new HashMap<>();
        // All checked ids go into one request as a list under the key ids.
        params.put("ids", mIds);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("删除成员成功！");
                // On success the bar is animated shut without checking its visibility, and both
                // header texts return to the no-selection state. The list is then reloaded, so the
                // grid shows only what the server now returns.
                AnimatorUtil.animHeightToView(mLlDel, DensityUtils.dp2px(FamilyManagerSettingActivity.this,49),0, false,100);
                mTitle.setText("选择家庭成员");
                mTvAll.setText("全选");
                getUserFamilyMember();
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
                // Same member query as the manager screen. The list is cleared even when the
                // response has no members, so the wrapper can show the empty view.
                FamilyHome familyHome = JSONObject.parseObject(result.getRepData(), FamilyHome.class);
                List<FamilyMember> familyMembers = familyHome.getUserFamilyMemberList();
                mFamilyMembers.clear();
                if (familyMembers != null && familyMembers.size() > 0) {
                    mFamilyMembers.addAll(familyMembers);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        });
    }

    /**
     * The same tile as the manager screen's adapter, but with a check icon and without the card
     * number and copy button.
     */
    private class FamilyAdapter extends CommonAdapter<FamilyMember> {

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
            // The check icon is made visible and its image set from the member's flag on every
            // bind, so a recycled holder shows the current member's state.
            holder.setVisible(com.solnevex.person.R.id.iv_check, true);
            if (item.isCheck()) {
                holder.setImageResource(com.solnevex.person.R.id.iv_check, com.solnevex.person.R.mipmap.private_comments_check);
            } else {
                holder.setImageResource(com.solnevex.person.R.id.iv_check, com.solnevex.person.R.mipmap.order_radio_not);
            }
            String thumbUrl = SolneVexConfig.getZLThumbUrl(item.getFacePhoto(), 300);
            GlideUtils.loadCornerImageView(mContext, thumbUrl, ivHead, 3);
            holder.setText(com.solnevex.person.R.id.tv_name, item.getMemberName());
        }

    }

}
