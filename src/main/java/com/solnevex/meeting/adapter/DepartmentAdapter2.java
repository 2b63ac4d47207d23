/*
 * Binds a tree of CompanyUnit entries into nested lists. Each row shows either a contact (attrKey
 * "0") with avatar and position, or a department with a folder icon and an expand arrow; an
 * expanded department fills its inner RecyclerView with a new DepartmentAdapter2 over its
 * children. Selection and expansion state live on the CompanyUnit objects themselves. Every level
 * shares one DepartmentAdapter, which it asks to recount selections, to receive message 0 on its
 * handler and to run its onItemClick callback after each selection change. On each bind, a
 * department's checked state is recomputed from its descendant contacts.
 */
package com.solnevex.meeting.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.meeting.R;
import com.solnevex.meeting.bean.CompanyUnit;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter2 extends CommonAdapter<CompanyUnit> {
    /**
     * The shared top-level adapter, handed unchanged to every nested DepartmentAdapter2, so all
     * levels report selection changes to the same place.
     */
    private DepartmentAdapter mDepartmentAdapter;

    /**
     * Scratch totals filled by getCount during a department bind: mCount counts descendant
     * contacts, and mSelectCounts holds the ones that are selected.
     */
    private int mCount;
    private List<CompanyUnit> mSelectCounts;

    public DepartmentAdapter2(Context context, int layoutId, List<CompanyUnit> list, DepartmentAdapter mDepartmentAdapter) {
        super(context, layoutId, list);
        this.mDepartmentAdapter = mDepartmentAdapter;
        mSelectCounts = new ArrayList<>();
    }

    @Override
    protected void convert(ViewHolder holder, final CompanyUnit mCompanyUnit, int position) {
        View mContent = holder.getView(R.id.ll_content);
        View view = holder.getView(R.id.view);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvPosition = (TextView) holder.getView(R.id.tv_position);
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        ImageView ivNext = (ImageView) holder.getView(R.id.iv_next);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        final LinearLayout llNext = (LinearLayout) holder.getView(R.id.ll_next);
        final RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.swipe_target);
        // A layout manager is set on each bind because the inner RecyclerView may receive a new
        // adapter further down.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局
        mRecyclerView.setLayoutManager(linearLayoutManager);

        tvName.setText(mCompanyUnit.getText());
        final String mAttrKey = mCompanyUnit.getAttrKey();
        // Contact rows show avatar and position and have no expand arrow; every other attrKey is
        // treated as a department.
        if ("0".endsWith(mAttrKey)) {
            //联系人
            tvName.setText(mCompanyUnit.getText());
            tvPosition.setText(mCompanyUnit.getPosition() + "");
            String url = SolneVexConfig.getZLThumbUrl(mCompanyUnit.getExtend1(), 100);
            GlideUtils.loadImageRoundIcon(mContext, url, ivImg);
            //隐藏下一级箭头
            llNext.setVisibility(View.GONE);
            // Hides the position line when the position text is empty, so a contact row shows its
            // name only.
            if (StringUtils.isEmpty(mCompanyUnit.getPosition())) {
                tvPosition.setVisibility(View.GONE);
            } else {
                tvPosition.setVisibility(View.VISIBLE);
            }
        } else {
            //部门
            llNext.setVisibility(View.VISIBLE);
            tvPosition.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.file);
            // The flag field records whether the department is expanded and chooses which arrow
            // image is shown.
            if (mCompanyUnit.isFlag()) {
                ivNext.setImageResource(R.mipmap.gray_back_bottom_uncheck);
            } else {
                ivNext.setImageResource(R.mipmap.gray_back_top_uncheck);
            }
        }
        // The same listener serves the row body and the arrow area. A contact tap toggles its
        // selection, while a department tap toggles its expansion.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".endsWith(mAttrKey)) {
                    if ("0".endsWith(mAttrKey)) {
                        if (mCompanyUnit.isClick()) {
                            mCompanyUnit.setClick(false);
                        } else {
                            mCompanyUnit.setClick(true);
                        }
                    } else {
                        if (mCompanyUnit.isClick()) {
                            mCompanyUnit.setClick(false);
                            mDepartmentAdapter.setCompanyUnitListFlag(mCompanyUnit.getChildren(), false);
                        } else {
                            mCompanyUnit.setClick(true);
                            mDepartmentAdapter.setCompanyUnitListFlag(mCompanyUnit.getChildren(), true);
                        }
                    }
                    // Recounts selections across the shared adapter's whole list before notifying,
                    // so any count shown elsewhere includes this change.
                    mDepartmentAdapter.getClickCount(mDepartmentAdapter.list);
                    mDepartmentAdapter.handler.sendEmptyMessage(0);
                    if (mDepartmentAdapter.onItemClick != null) {
                        mDepartmentAdapter.onItemClick.onItemClick();
                    }
                } else {
                    //部门层级
                    boolean isShow;
                    // Flips the expansion flag and copies it into show. notifyDataSetChanged then
                    // rebinds, and the children block below either builds the inner list or
                    // empties and hides it.
                    if (mCompanyUnit.isFlag()) {
                        isShow = false;
                        mCompanyUnit.setFlag(false);
                    } else {
                        isShow = true;
                        mCompanyUnit.setFlag(true);
                    }
                    mCompanyUnit.setShow(isShow);
                    DepartmentAdapter2.this.notifyDataSetChanged();
                }
            }
        };


        //第一部分点击回调
        mContent.setOnClickListener(onClickListener);
        llNext.setOnClickListener(onClickListener);

        //设置部门宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        int dp2px = DensityUtils.dp2px(mContext, 20f);
        params.width = dp2px * 3;
        view.setLayoutParams(params);


        // Only departments with children get an inner list; the rest hide it so a recycled row
        // does not show a previous item's children.
        if (mCompanyUnit.getChildren().size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (mCompanyUnit.isShow()) {
                DepartmentAdapter2 mAdapter = new DepartmentAdapter2(mContext, R.layout.meeting_company_user_item1, mCompanyUnit.getChildren(), mDepartmentAdapter);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // When collapsed, an empty adapter replaces any earlier child adapter, so the
                // recycled view keeps no old children.
                DepartmentAdapter2 mAdapter = new DepartmentAdapter2(mContext, R.layout.meeting_company_user_item1, new ArrayList<CompanyUnit>(), mDepartmentAdapter);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        // The check icon toggles selection. On a department it also pushes the new state down to
        // its children through the shared adapter, then triggers the same recount, message and
        // callback as a contact tap.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".endsWith(mAttrKey)) {
                    if (mCompanyUnit.isClick()) {
                        mCompanyUnit.setClick(false);
                    } else {
                        mCompanyUnit.setClick(true);
                    }
                } else {
                    if (mCompanyUnit.isClick()) {
                        mCompanyUnit.setClick(false);
                        mDepartmentAdapter.setCompanyUnitListFlag(mCompanyUnit.getChildren(), false);
                    } else {
                        mCompanyUnit.setClick(true);
                        mDepartmentAdapter.setCompanyUnitListFlag(mCompanyUnit.getChildren(), true);
                    }
                }
                mDepartmentAdapter.getClickCount(mDepartmentAdapter.list);
                mDepartmentAdapter.handler.sendEmptyMessage(0);
                if (mDepartmentAdapter.onItemClick != null) {
                    mDepartmentAdapter.onItemClick.onItemClick();
                }
            }
        });
        if ("0".endsWith(mAttrKey)) {
            //是否选中
            if (mCompanyUnit.isClick()) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.private_comments_check);
            } else {
                holder.setImageResource(R.id.iv_icon, R.mipmap.order_radio_not);
            }
        } else {
            // Resets the scratch totals, then rebuilds them for this department. For example, with
            // 3 contacts below it, all 3 selected sets it checked, while 2 selected clears it.
            // With no contacts below it, isClick keeps whatever the last icon tap left.
            mCount = 0;
            mSelectCounts.clear();
            getCount(mCompanyUnit.getChildren());
            if (mCount == mSelectCounts.size() && mCount != 0) {
                mCompanyUnit.setClick(true);
                ZLLogger.debug("mCount -->   点击" + mSelectCounts.size());
            } else if (mSelectCounts.size() < mCount && mCount != 0) {
                mCompanyUnit.setClick(false);
            } else if (mCount == 0) {

            }

            if (mCompanyUnit.isClick()) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.private_comments_check);
            } else {
                holder.setImageResource(R.id.iv_icon, R.mipmap.order_radio_not);
            }
        }
    }

    /**
     * Walks the tree depth-first and descends into every node's children. It counts only nodes
     * whose attrKey equals "0" and adds the selected ones to mSelectCounts. Results accumulate in
     * the fields, so callers reset them first; a null list is skipped.
     */
    public void getCount(List<CompanyUnit> mCompanyUnits) {

        if (mCompanyUnits != null) {
            for (CompanyUnit mCompanyUnit : mCompanyUnits) {
                String mAttrKey = mCompanyUnit.getAttrKey();
                if ("0".equals(mAttrKey)) {
                    mCount++;
                    if (mCompanyUnit.isClick()) {
                        mSelectCounts.add(mCompanyUnit);
                    }
                }
                getCount(mCompanyUnit.getChildren());
            }
        }
    }
}
