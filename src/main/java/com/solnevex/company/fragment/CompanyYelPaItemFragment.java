/*
 * Shows a fixed list of companies taken from an IndustryYellowPager passed in as an argument; this
 * fragment makes no network request. initBundle copies the companies into mCompanyInfoList.
 * initData then builds the row adapter over that list and wraps it with an empty view. Each row
 * shows the company logo, name, building and a horizontal strip of industry labels, and tapping a
 * row opens the company page through ARouter.
 */
package com.solnevex.company.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.R;
import com.solnevex.company.bean.IndustryYellowPager;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class CompanyYelPaItemFragment extends ViewPagerFragment {
    /**
     * Key under which newInstance stores the IndustryYellowPager and initBundle reads it back.
     */
    private static final String BUNDLE_NAME = "list";
    @BindView(R.id.forbidden_user_name)
    RecyclerView mSwipeTarget;
    private YellowPagerAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter is given this same list, which is filled once from the arguments.
     */
    private List<IndustryYellowPager.IndustryCompanyInfo> mCompanyInfoList = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.company.R.layout.company_yellow_pager_item, container, false);
    }

    public static CompanyYelPaItemFragment newInstance(IndustryYellowPager industryYellowPager) {
        CompanyYelPaItemFragment fragment = new CompanyYelPaItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_NAME, industryYellowPager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            IndustryYellowPager list = (IndustryYellowPager) bundle.getSerializable(BUNDLE_NAME);
            // A missing IndustryYellowPager or a null inner list leaves this list empty.
            if (list != null && list.getList() != null) {
                mCompanyInfoList.addAll(list.getList());
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // bindAdapter must run first, because initEmptyView wraps the mAdapter it creates.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void initWidget(View view) {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mCompanyInfoList directly, which is the list the adapter
                // shows.
                IndustryYellowPager.IndustryCompanyInfo companyInfo = mCompanyInfoList.get(position);
                if (companyInfo != null) {
                    // 跳转到公司主页
                    ARouter.getInstance().build("/company_info/info")
                            .withString("company_id", companyInfo.getCompanyId())
                            .navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void bindAdapter() {
        // The cast requires the RecyclerView's parent to be a LinearLayout; any other parent
        // throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSwipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new YellowPagerAdapter(mContext, com.solnevex.company.R.layout.company_product_item, mCompanyInfoList);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        View emptyView = View.inflate(mContext, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = emptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        emptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        tvEmpty.setText(getResources().getString(com.solnevex.company.R.string.no_yellow_company));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Fills a row's label strip from a comma-separated tag string, with each element from
     * splitByComma becoming one label. The group is cleared and hidden first, so a reused row
     * keeps no labels from its previous company, and it is shown again only when at least one
     * element exists.
     */
    public void addServiceSupport(RecyclerView group, String service_tags) {
        group.removeAllViews();
        group.setVisibility(View.GONE);
        List<String> list = StringUtils.splitByComma(service_tags);
        if (list.size() > 0) {
            group.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and adapter are created each time a row is bound.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            group.setLayoutManager(layoutManager);
            CommonAdapter<String> mTypeAdapter = new CommonAdapter<String>(mContext, com.solnevex.company.R.layout.service_label_home_item, list) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    holder.setText(com.solnevex.company.R.id.tv_content, s);
                }
            };
            group.setAdapter(mTypeAdapter);

        }
    }

    /**
     * Binds each company row and rebuilds its label strip through addServiceSupport.
     */
    private class YellowPagerAdapter extends CommonAdapter<IndustryYellowPager.IndustryCompanyInfo> {

        private YellowPagerAdapter(Context context, int layoutId, List<IndustryYellowPager.IndustryCompanyInfo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, IndustryYellowPager.IndustryCompanyInfo industryCompanyInfo, int position) {
            RecyclerView llGroup = (RecyclerView) holder.getView(com.solnevex.company.R.id.ll_group);
            addServiceSupport(llGroup, industryCompanyInfo.getIndustryLabel());
            ImageView head = (ImageView) holder.getView(com.solnevex.company.R.id.head);
            // The default image serves as both the loading placeholder and the error image.
            GlideUtils.loadImageViewLoading(mContext, industryCompanyInfo.getCompanyLogo(), head, GlideUtils.defaultImg, GlideUtils.defaultImg);
            holder.setText(com.solnevex.company.R.id.name, industryCompanyInfo.getCompanyName());
            holder.setText(com.solnevex.company.R.id.location, industryCompanyInfo.getBulidingName());
        }
    }
}
