/*
 * Shows ServiceItem entries from the fragment arguments in a two-column grid, with no loading of
 * its own. initBundle fills the list field, bindAdapter sets the grid layout manager and
 * ModelFrmAdapter with its click handler, and initEmptyView wraps that adapter in an EmptyWrapper
 * before attaching it to the RecyclerView. Each cell gets horizontal margins chosen by position,
 * so the outer edges are wider than the gap between the columns. A tap opens WebViewActivity on
 * the item's party-detail page under a fixed title.
 */
package com.solnevex.party.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.party.bean.ServiceItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class PartyLectureFragment extends ViewPagerFragment {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    ModelFrmAdapter modelFrmAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    private int totalPager = 1;
    private int currentPage = 1;
    private List<ServiceItem> list = new ArrayList<>();
    private boolean load = true;

    @Override
    protected void initBundle(Bundle bundle) {
        // The "list" argument is cast unchecked. A null or empty list leaves the field empty, and
        // the empty view from initEmptyView is shown instead.
        List<ServiceItem> mList = (List<ServiceItem>) bundle.getSerializable("list");
        if (mList != null && mList.size() > 0) {
            list.addAll(mList);
        }
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.party.R.layout.frm_party_lecture, null);
    }

    @Override
    protected void initData() {
        // The order matters: initEmptyView wraps modelFrmAdapter, so bindAdapter must create it
        // first.
        bindAdapter();

        initEmptyView();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
    }

    /**
     * 绑定adapter
     */
    private void bindAdapter() {
        // With two spans per row, positions 0 and 1 share the first row, 2 and 3 the second, and
        // so on. convert relies on this layout when it picks margins from position parity.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),2);
        swipeTarget.setLayoutManager(linearLayoutManager);

        modelFrmAdapter = new ModelFrmAdapter(getActivity(), com.solnevex.party.R.layout.item_party_lecture, list);
        modelFrmAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The URL is built from the tapped row's service id and the park id stored in
                // SharedUtils, in the form /three.html#/partyDetail/{service_id}/{parkId}/0.
                String mPark = SharedUtils.getParkId(getActivity());
                //拼接URL
                String url = SolneVexConfig.getWeiXinUrl("/three.html#/partyDetail/"
                        + list.get(position).getService_id() + "/" + mPark + "/0");

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // Every detail page opens under this same fixed title, whatever the item's own
                // name is.
                intent.putExtra("title", "两学一做详情");
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        // The wrapper is what goes on the RecyclerView, so it can swap in emptyView when the list
        // is empty.
        mEmptyWrapper = new EmptyWrapper<>(modelFrmAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.party.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);

        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.party.R.id.empty_tv);
        tvEmpty.setText("暂无数据！");
        tvEmpty.setTextColor(ContextCompat.getColor(getActivity(), com.solnevex.party.R.color.white));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public void getDataAll(boolean show) {
    }

    public class ModelFrmAdapter extends CommonAdapter<ServiceItem> {

        public ModelFrmAdapter(Context context, int layoutId, List<ServiceItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceItem item, int position) {
            holder.setText(com.solnevex.party.R.id.title, item.getService_name());
            // The logo URL goes straight to GlideUtils, with no getZLThumbUrl thumbnail step.
            GlideUtils.loadImageViewLineGrayFitCenter(getActivity(), item.getService_logo_url(),
                    (ImageView) holder.getView(com.solnevex.party.R.id.img));

            // A fresh LayoutParams is built on every bind. A recycled cell therefore never keeps
            // the margins of the column it was last shown in.
            LinearLayout linearLayout = holder.getView(com.solnevex.party.R.id.linear_layout);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Even positions sit in the left column, with a 20dp outer left margin and 5dp toward
            // the centre. Odd positions mirror this: position 3 gets 5dp left and 20dp right.
            // Adjacent cells end up 10dp apart, and both outer edges are 20dp.
            if (position % 2 == 0) {//左面，
                lp.setMargins(DensityUtils.dp2px(getActivity(), 20), 0,
                        DensityUtils.dp2px(getActivity(), 5), 0);
            } else {// 右面,
                lp.setMargins(DensityUtils.dp2px(getActivity(), 5), 0,
                        DensityUtils.dp2px(getActivity(), 20), 0);
            }
            linearLayout.setLayoutParams(lp);
        }
    }

}
