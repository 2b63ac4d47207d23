/*
 * Binds the second level of the company tree: the children of an expanded DepartmentAdapter row,
 * indented 40dp, whose own children go into a nested list driven by DepartmentAdapter2. Row
 * binding matches the root adapter. Taps that change selection are routed back through the
 * DepartmentAdapter given to the constructor: its cascade helper, its getClickCount over its root
 * list, its handler and its ItemClick listener. Expanding a folder row here only calls
 * notifyDataSetChanged on this adapter, and folder checkboxes are recomputed on each bind from a
 * private count of selected descendants.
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

public class DepartmentAdapter1 extends CommonAdapter<CompanyUnit> {


    /**
     * Root adapter whose public fields and helpers carry selection across all levels; it must be
     * non-null before any tap.
     */
    private DepartmentAdapter mDepartmentAdapter;
    /**
     * Scratch list of selected descendants, cleared before each count; it and mCount belong to
     * this adapter alone.
     */
    private  List<CompanyUnit> mSelectCounts;
    private   int mCount ;


    public DepartmentAdapter1(Context context, int layoutId, List<CompanyUnit> datas, DepartmentAdapter mDepartmentAdapter) {
        super(context, layoutId, datas);
        this.mDepartmentAdapter = mDepartmentAdapter;
        mSelectCounts = new ArrayList<>();
    }


    /**
     * Builds a new layout manager and child adapter on each bind, so a row shows only what its
     * bean holds.
     */
    @Override
    protected void convert(ViewHolder holder, final CompanyUnit bean, final int position) {
        final View mContent = holder.getView(R.id.ll_content);
        final View view = holder.getView(R.id.view);
        final TextView tvName = holder.getView(R.id.tv_name);
        final TextView tvPosition = holder.getView(R.id.tv_position);
        final ImageView ivImg=holder.getView(R.id.iv_img);
        final ImageView ivNext=holder.getView(R.id.iv_next);
        final ImageView ivIcon=holder.getView(R.id.iv_icon);

        final LinearLayout llNext=holder.getView(R.id.ll_next);
        RecyclerView mRecyclerView=holder.getView(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        tvName.setText(bean.getText());

        // 通过AttrKey来判断是公司、部门还是员工
        final String  mAttrKey=bean.getAttrKey();


        // Person row: avatar from a 100-size thumbnail, position hidden when empty, no expand
        // arrow.
        if("0".endsWith(mAttrKey)){

            tvName.setText(bean.getText());
            tvPosition.setText(""+bean.getPosition());

            String url = SolneVexConfig.getZLThumbUrl(bean.getExtend1(), 100);
            GlideUtils.loadImageRoundIcon(mContext,url,ivImg);
            llNext.setVisibility(View.GONE);

            if(StringUtils.isEmpty(bean.getPosition())){
                tvPosition.setVisibility(View.GONE);
            }else {
                tvPosition.setVisibility(View.VISIBLE);
            }
        }else {

            // Folder row: folder icon, no position, and an arrow drawn from isFlag.
            llNext.setVisibility(View.VISIBLE);
            tvPosition.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.file);
            // 展开全部数据  收起数据
            if (bean.isFlag()) {
                ivNext.setImageResource(R.mipmap.gray_back_bottom_uncheck);

            } else {
                ivNext.setImageResource(R.mipmap.gray_back_top_uncheck);
            }

        }

        View.OnClickListener onClickListener= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Person taps flip the bean's click state; then the root adapter syncs its whole
                // tree into its mList, posts message 0 and calls the root listener, in that order.
                if("0".endsWith(mAttrKey)){

                    if("0".endsWith(mAttrKey)){
                        if(bean.isClick()){
                            bean.setClick(false);
                        }else{
                            bean.setClick(true);
                        }
                    }else {
                        if (bean.isClick()) {
                            bean.setClick(false);
                            //将其字节点递归都置成未点击状态
                            mDepartmentAdapter.setCompanyUnitListFlag(bean.getChildren(), false);
                        } else {
                            bean.setClick(true);
                            //将其字节点递归都置成点击状态
                            mDepartmentAdapter.setCompanyUnitListFlag(bean.getChildren(), true);
                        }
                    }

                    mDepartmentAdapter.getClickCount(mDepartmentAdapter.list);

                    mDepartmentAdapter.handler.sendEmptyMessage(0);

                    if(mDepartmentAdapter.onItemClick!=null){
                        mDepartmentAdapter.onItemClick.onItemClick();
                    }

                }else {
                    // Folder taps keep isFlag and isShow equal and redraw only this level; the
                    // root handler is not signalled.
                    boolean isShow;
                    if (bean.isFlag()) {
                        isShow = false;
                        bean.setFlag(false);
                    } else {
                        isShow = true;
                        bean.setFlag(true);
                    }
                    bean.setShow(isShow);
                    notifyDataSetChanged();
                }
            }
        };

        mContent.setOnClickListener(onClickListener);
        llNext.setOnClickListener(onClickListener);

        // The spacer is twice the 20dp unit, one step deeper than the root adapter's 20dp.
        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        int size = DensityUtils.dp2px(mContext, 20f);
        parames.width = 2*size;
        view.setLayoutParams(parames);

        // getChildren() must be non-null here. A collapsed row gets an empty DepartmentAdapter2
        // and is hidden, which replaces any child list attached earlier.
        if(bean.getChildren().size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            if(bean.isShow()){
                DepartmentAdapter2 mAdapter=new DepartmentAdapter2(mContext,R.layout.meeting_company_user_item1,bean.getChildren(),mDepartmentAdapter);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
            }else {
                DepartmentAdapter2 mAdapter=new DepartmentAdapter2(mContext,R.layout.meeting_company_user_item1,new ArrayList<CompanyUnit>(),mDepartmentAdapter);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setVisibility(View.GONE);
            }
        }else{
            mRecyclerView.setVisibility(View.GONE);

        }

        // Checkbox tap: folder rows pass the new state down to every descendant through the root
        // helper; then come the same sync, message and listener steps as a person tap.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("0".endsWith(mAttrKey)){
                    if(bean.isClick()){
                        bean.setClick(false);
                    }else{
                        bean.setClick(true);
                    }
                }else {

                    if (bean.isClick()) {
                        bean.setClick(false);
                        //将其字节点递归都置成未点击状态
                        mDepartmentAdapter.setCompanyUnitListFlag(bean.getChildren(), false);
                    } else {
                        bean.setClick(true);
                        //将其字节点递归都置成点击状态
                        mDepartmentAdapter.setCompanyUnitListFlag(bean.getChildren(), true);
                    }
                }

                mDepartmentAdapter.getClickCount(mDepartmentAdapter.list);
                mDepartmentAdapter.handler.sendEmptyMessage(0);
                if(mDepartmentAdapter.onItemClick!=null){
                    mDepartmentAdapter.onItemClick.onItemClick();
                }
            }

        });

        if("0".endsWith(mAttrKey)){
            if(bean.isClick()){
                holder.setImageResource(R.id.iv_icon,R.mipmap.private_comments_check);
            }else{
                holder.setImageResource(R.id.iv_icon,R.mipmap.order_radio_not);
            }
        }else {
            //判断此节点下面的员工是否全部都选中了 如果全部都选中 此节点也需要选中
            mCount = 0;
            // Both counters are fields shared by all rows of this adapter, so they are reset
            // before every getCount.
            mSelectCounts.clear();
            getCount(bean.getChildren());
            // Example: with four "0" descendants all selected, the folder is checked; with one
            // selected, 1 < 4 unchecks it; with none beneath, the bean keeps its stored state.
            if (mCount == mSelectCounts.size()&&mCount!=0) {
                bean.setClick(true);
                ZLLogger.debug("mCount -->   点击"+mSelectCounts.size());
            }else if(mSelectCounts.size()<mCount&&mCount!=0){
                bean.setClick(false);
            }else if(mCount==0){

            }
            if(bean.isClick()){
                holder.setImageResource(R.id.iv_icon,R.mipmap.private_comments_check);
            }else{
                holder.setImageResource(R.id.iv_icon,R.mipmap.order_radio_not);
            }

        }

    }

    /**
     * 获取员工
     * @param mCompanyUnits
     */
    public void getCount(List<CompanyUnit> mCompanyUnits ){
        // Depth-first count over the whole subtree: each node whose key equals "0" adds to mCount
        // and, if clicked, also to mSelectCounts. Recursion goes into every node's children, and a
        // null list ends a branch.
        if(mCompanyUnits!=null) {
            for (CompanyUnit cu : mCompanyUnits){
                String mAttrKey=cu.getAttrKey();
                if("0".equals(mAttrKey)){
                    mCount++;
                    if(cu.isClick()){
                        mSelectCounts.add(cu);
                    }
                }
                getCount(cu.getChildren());
            }
        }
    }


}
