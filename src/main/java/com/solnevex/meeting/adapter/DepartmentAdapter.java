/*
 * Binds the top level of a company tree of CompanyUnit nodes in a RecyclerView. Rows with
 * attribute key "0" show a person with avatar and position, and other rows act as expandable
 * folders. Each expanded row hosts a nested list driven by DepartmentAdapter1, which gets this
 * adapter and calls back into its public fields and helpers, so the selection logic lives here. A
 * selection tap changes click states, copies them into the tree given to setList through
 * getClickCount and upData, posts message 0 to the handler and notifies the ItemClick listener; an
 * expand tap toggles the row's flags and posts message 0.
 */
package com.solnevex.meeting.adapter;

import android.content.Context;
import android.os.Handler;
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

public class DepartmentAdapter extends CommonAdapter<CompanyUnit> {

    /**
     * Second tree that upData copies click states into; it stays null until setList is called, and
     * until then syncing does nothing.
     */
    public List<CompanyUnit> mList;
    /**
     * Same list handed to the base adapter; getClickCount walks it from the root, also when a
     * nested adapter triggers the sync.
     */
    public List<CompanyUnit> list;
    /**
     * Receives empty message 0 after every selection or expand change, from this adapter and from
     * nested ones.
     */
    public Handler handler;
    /**
     * Scratch list that getCount fills with selected descendants; it is cleared before each folder
     * row is counted.
     */
    public List<CompanyUnit> mCounts;
    public DepartmentAdapter(Context context, int layoutId, List<CompanyUnit> datas,Handler handler) {
        super(context, layoutId, datas);
        this.list = datas;
        this.handler=handler;
        mCounts=new ArrayList<>();
    }

    /**
     * Must be called before any tap if selections are to reach mList.
     */
    public void setList(List<CompanyUnit> list){
        this.mList = list;
    }

    /**
     * Rebuilds the row on each bind, including a new layout manager and a new child adapter, so
     * what the row shows comes from its bean.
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


        // Person row: name, optional position and a round avatar loaded from a 100-size thumbnail
        // URL; the expand arrow is hidden.
        if("0".equals(mAttrKey)){
            tvName.setText(bean.getText());
            tvPosition.setText(""+bean.getPosition());

            String url = SolneVexConfig.getZLThumbUrl(bean.getExtend1(), 100);
            GlideUtils.loadImageRoundIcon(mContext,url,ivImg);
            llNext.setVisibility(View.GONE);
            holder.getConvertView().setVisibility(View.VISIBLE);

            // An empty position hides the field instead of showing blank text.
            if(StringUtils.isEmpty(bean.getPosition())){
                tvPosition.setVisibility(View.GONE);
            }else {
                tvPosition.setVisibility(View.VISIBLE);
            }

        }else{
            // Folder row: the arrow picture follows isFlag, which the click handler toggles.
            llNext.setVisibility(View.VISIBLE);
            tvPosition.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.file);
            if (bean.isFlag()) {
                ivNext.setImageResource(R.mipmap.gray_back_bottom_uncheck);
            } else {
                ivNext.setImageResource(R.mipmap.gray_back_top_uncheck);
            }

        }

        // Shared by the row body and the arrow, so tapping either does the same thing.
        View.OnClickListener onClickListener= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Person rows flip their own click state, sync it into mList, then send the
                // handler message before calling the listener.
                if("0".equals(mAttrKey)){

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
                            setCompanyUnitListFlag(bean.getChildren(), false);
                        } else {
                            bean.setClick(true);
                            //将其字节点递归都置成点击状态
                            setCompanyUnitListFlag(bean.getChildren(), true);
                        }
                    }

                    getClickCount(list);

                    handler.sendEmptyMessage(0);
                    if(onItemClick!=null){
                        onItemClick.onItemClick();
                    }


                }else {
                    // Folder rows keep isFlag and isShow equal; on the next bind, isShow decides
                    // whether the child list gets the real children or an empty adapter.
                    boolean isShow;
                    if (bean.isFlag()) {
                        isShow = false;
                        bean.setFlag(false);
                    } else {
                        isShow = true;
                        bean.setFlag(true);
                    }
                    bean.setShow(isShow);

                    // Expanding changes no selection, so only the handler is signalled here.
                    handler.sendEmptyMessage(0);

                }

            }
        };

        mContent.setOnClickListener(onClickListener);
        llNext.setOnClickListener(onClickListener);

        // 20dp indent spacer for this level; DepartmentAdapter1 uses twice this width.
        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        int size = DensityUtils.dp2px(mContext, 20f);
        parames.width =  size;
        view.setLayoutParams(parames);

        // Unlike the recursive helpers, this line needs getChildren() to be non-null. A collapsed
        // row still gets an empty adapter, which replaces any child list attached earlier.
        if(bean.getChildren().size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            if(bean.isShow()){
                DepartmentAdapter1 mAdapter=new DepartmentAdapter1(mContext,R.layout.meeting_company_user_item1,bean.getChildren(),this);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
            }else {
                DepartmentAdapter1 mAdapter=new DepartmentAdapter1(mContext,R.layout.meeting_company_user_item1,new ArrayList<CompanyUnit>(),this);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setVisibility(View.GONE);
            }
        }else{
            mRecyclerView.setVisibility(View.GONE);

        }

        // Checkbox tap: folder rows pass the new state down to every descendant, whatever its key,
        // through setCompanyUnitListFlag; then come the same sync, message and listener steps as a
        // person tap.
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
                        setCompanyUnitListFlag(bean.getChildren(), false);
                    } else {
                        bean.setClick(true);
                        //将其字节点递归都置成点击状态
                        setCompanyUnitListFlag(bean.getChildren(), true);
                    }
                }


                    getClickCount(list);
                handler.sendEmptyMessage(0);
                if(onItemClick!=null){
                    onItemClick.onItemClick();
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
            // mCount and mCounts are fields shared by all rows, so both are reset right before
            // each getCount.
            mCounts.clear();
            getCount(bean.getChildren());
            // Example: with three "0" nodes beneath and two selected, mCount is 3 and the size is
            // 2, so the folder is unchecked; with all three selected it is checked. With none
            // beneath, the stored click state is kept, such as the one a cascade tap left.
            if (mCount == mCounts.size()&&mCount!=0) {
                bean.setClick(true);
                ZLLogger.debug("mCount -->   点击"+mCounts.size());
            }else if(mCounts.size()<mCount&&mCount!=0){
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
     * Number of "0" nodes seen by the last getCount; it is meaningful only right after the reset
     * in convert.
     */
    public int mCount =0;

    /**
     * 获取字节点下面有没有 选中的员工
     * @param mCompanyUnits
     */
    public void getCount(List<CompanyUnit> mCompanyUnits ){
        // Depth-first walk over the whole subtree: nodes that pass the "0" endsWith test add to
        // mCount and, if clicked, also to mCounts. Recursion goes into every node's children,
        // person rows included, and a null list ends a branch.
        if(mCompanyUnits!=null) {
            for (CompanyUnit cu : mCompanyUnits) {
                String mAttrKey=cu.getAttrKey();
                if("0".endsWith(mAttrKey)){
                    mCount++;

                    if("0".endsWith(mAttrKey)){
                        if(cu.isClick()){

                            mCounts.add(cu);
                        }
                    }
                }
                getCount(cu.getChildren());
            }
        }
    }

    /**
     * 将各条目的点击状态同步到原有数据
     */
    public void getClickCount(List<CompanyUnit> mCompanyUnits){
        // Visits each node of the root tree depth-first and lets upData copy its click state into
        // mList. Each visit walks all of mList, so the work grows with the product of the two tree
        // sizes.
        if(mCompanyUnits!=null){
            for(CompanyUnit mCompanyUnit : mCompanyUnits){
                mCompanyUnit.getAttrKey();
             upData(mCompanyUnit,mList);
                getClickCount(mCompanyUnit.getChildren());
            }
        }
    }

    /**
     * 通过点击条目更新原有数据
     * @param mBean
     * @param mCompanyUnits
     */
    public void upData(CompanyUnit mBean,List<CompanyUnit> mCompanyUnits){
        // Every node in the tree with key "0" and the same value as mBean takes mBean's click
        // state, at any depth and however many match. mBean.getValue() must be non-null, since
        // equals is called on it.
        if(mCompanyUnits!=null){
            for(CompanyUnit mCompanyUnit : mCompanyUnits){
                String mAttrKey=mCompanyUnit.getAttrKey();
                if(mBean.getValue().equals(mCompanyUnit.getValue())&&"0".equals(mAttrKey)){
                    mCompanyUnit.setClick(mBean.isClick());

                }
                upData(mBean,mCompanyUnit.getChildren());
            }
        }
    }

    /**
     * 改变字节点的所有选择内容
     */
    public void setCompanyUnitListFlag(List<CompanyUnit> mCompanyUnits,boolean flag) {

        // Sets the click state on every descendant, whatever its key; a null list ends the branch.
        if (mCompanyUnits != null) {
            for (CompanyUnit mCompanyUnit : mCompanyUnits) {
                mCompanyUnit.setClick(flag);
                setCompanyUnitListFlag(mCompanyUnit.getChildren(), flag);
            }
        }

    }

    /**
     * Called after each selection change, after the handler message; DepartmentAdapter1 calls it
     * through the public field below.
     */
    public interface ItemClick{
        void onItemClick();
    }
    public ItemClick onItemClick;

    public void setOnItemClick(ItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
