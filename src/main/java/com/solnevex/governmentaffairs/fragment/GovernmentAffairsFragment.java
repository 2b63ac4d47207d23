/*
 * Shows one government service category as a vertical list. newInstance stores the category in the
 * fragment's arguments, and initBundle copies its service list into mGovernments. initData then
 * toggles the empty-state layout and builds the adapter over that same list. initWidget attaches
 * the item click handler that opens the chosen service's web page in GovernWebViewActivity.
 * Because the adapter is created in initRv, initWidget needs initData to have run first.
 */
package com.solnevex.governmentaffairs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.governmentaffairs.bean.Government;
import com.solnevex.governmentaffairs.bean.GovernmnetType;
import com.solnevex.governmentaffairs.view.GovernWebViewActivity;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GovernmentAffairsFragment extends BaseFragment {
    /**
     * Backing list for the adapter; it is cleared and refilled in place, so the adapter wraps this
     * same list object.
     */
    private List<Government> mGovernments = new ArrayList<>();
    private GovernmentAdapter mAdapter;
    /**
     * Empty-state layout, shown when mGovernments has no items.
     */
    @BindView(R.id.tv_used)
    LinearLayout mLlNoContent;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.governmentaffairs.R.layout.government_affairs_f,container,false);
    }
    //传递数据
    public static GovernmentAffairsFragment newInstance(GovernmnetType governmnetType){
        // The whole category object is stored under the key service_id and read back by
        // initBundle, so its type must stay Serializable.
        GovernmentAffairsFragment governmentAffairsFragment = new GovernmentAffairsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("service_id",governmnetType);
        governmentAffairsFragment.setArguments(bundle);
        return  governmentAffairsFragment;
    }
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if(bundle!=null){
            // A missing key gives null, which leaves mGovernments as it was.
            GovernmnetType governmnetType = (GovernmnetType) bundle.getSerializable("service_id");
            if(governmnetType!=null){
                List<Government> services = governmnetType.getService_list();
                // Clearing first keeps a repeated call from duplicating entries.
                mGovernments.clear();
                mGovernments.addAll(services);
            }

        }
    }
    @Override
    protected void initData() {
        super.initData();
        // With no services the empty-state layout is shown and the list is still set up, just with
        // zero rows.
        if(mGovernments!=null&&mGovernments.size()>0){
            mLlNoContent.setVisibility(View.GONE);
        }else{
            mLlNoContent.setVisibility(View.VISIBLE);
        }
        initRv();
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // mAdapter is assigned only in initRv, so this line relies on initData having already run.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mGovernments directly, which lines up because the adapter shows
                // that list in order.
                String serverId=mGovernments.get(position).getService_id();
                //点击进入H5
                String url= SolneVexConfig.getGovernmentUrl(Integer.parseInt(serverId));
                Intent intent =new Intent(mContext,GovernWebViewActivity.class);
                // The URL is passed under the key url, which GovernWebViewActivity reads in
                // initData.
                intent.putExtra("url",url);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // The adapter wraps mGovernments itself, so later changes to that list appear after the
        // adapter is notified.
        mAdapter = new GovernmentAdapter(mContext,com.solnevex.governmentaffairs.R.layout.goaff_detail_item,mGovernments);
        mSwipeTarget.setAdapter(mAdapter);
    }
    private class GovernmentAdapter extends CommonAdapter<Government> {

        private GovernmentAdapter(Context context, int layoutId, List<Government> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Government government, int position) {
            holder.setText(com.solnevex.governmentaffairs.R.id.tv_title,government.getService_name());
            // created_time is reformatted from the year-to-seconds pattern to the year-to-minutes
            // pattern before display.
            String time = DateUtil.formatString(government.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            holder.setText(com.solnevex.governmentaffairs.R.id.tv_content,time);
        }
    }
}
