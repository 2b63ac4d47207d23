/*
 * Lists the companies of the user's current park that match a search keyword, and opens a
 * company's detail page when its row is tapped. initData builds the list adapter, wraps it in an
 * empty-state wrapper and checks for a stored user. initWidget then attaches the click handler to
 * that adapter, so it needs bindAdapter to have run first. search and onRefresh both call
 * getParkCompanyPage, which posts one page request to the gateway. onSuccessData refills
 * mCompanyLabels in place, and that list is shared with YellowPagerAdapter. Each row shows the
 * company logo, its industry tags and its building, with the keyword highlighted in the company
 * name.
 */
package com.belvivo.solnevex.ui.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.ui.HomeSearchActivity;
import com.solnevex.library.bean.CompanyLabel;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the swipe layout's refresh listener and as a SearchFilter, so the hosting search
 * screen can push keywords into it through search.
 */
public class SearchCompanyListFragment extends SearchBaseFragment implements OnRefreshListener,HomeSearchActivity.SearchFilter{

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ll_no_auth)
    LinearLayout mLlNoAuth;

    /**
     * Built in bindAdapter, but the RecyclerView shows mEmptyWrapper, which wraps this adapter and
     * swaps in the empty view when it has no items.
     */
    private YellowPagerAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Starts true and is cleared in initData when no user is stored; while false,
     * getParkCompanyPage sends nothing, so search and refresh have no effect.
     */
    private boolean hasAuth = true;
    /**
     * The same list object is handed to YellowPagerAdapter, so onSuccessData must clear and refill
     * it, not replace it, or the adapter would keep the old list.
     */
    private List<CompanyLabel> mCompanyLabels = new ArrayList<>();
    /**
     * Starts empty, so a first search("") sends no request because the keyword is unchanged, while
     * search("abc") stores "abc" and sends one.
     */
    private String mFilter = "";

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_yellow_pager, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

    }

    @Override
    protected void initData() {

        // bindAdapter must come first because initEmptyView wraps mAdapter, which is still null
        // until bindAdapter creates it.
        bindAdapter();
        initEmptyView();
        // Without a stored user the no-auth panel is shown at once and hasAuth blocks every later
        // request.
        if (SharedUtils.getUser(mContext) == null) {
            hasAuth = false;
            mLlNoAuth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initWidget(View parent) {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is used directly as an index into mCompanyLabels, which backs the
                // wrapped adapter.
                CompanyLabel companyLabel = mCompanyLabels.get(position);
                if (companyLabel != null) {
                    ARouter.getInstance()
                            .build("/company_info/info")
                            .withString("company_id", companyLabel.getCompanyId())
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        //上下拉刷新
        mSwipeLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // The adapter keeps a reference to mCompanyLabels and does not copy it, which is why later
        // updates go through that list.
        mAdapter = new YellowPagerAdapter(mContext,R.layout.yellow_pager_item, mCompanyLabels);

    }

    private void initEmptyView(){
        // Builds the "no companies found" view with a title and a hint to try another keyword, and
        // installs the wrapper as the RecyclerView's adapter.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        TextView tvTitle = (TextView)emptyView.findViewById(R.id.empty_title);
        tvTitle.setText("没有搜索到企业");
        tvTitle.setVisibility(View.VISIBLE);
        tvEmpty.setText("您可以换个关键词试试！");
        mEmptyWrapper.setEmptyView(emptyView);
        // Because the wrapper is the attached adapter, data changes are announced through
        // mEmptyWrapper and not through mAdapter.
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    /**
     * 按关键词获取该园区下的企业信息
     */
    private void getParkCompanyPage(boolean fromCache) {

        // When there is no authorisation nothing is sent, and the refresh indicator is left as it
        // is.
        if (hasAuth) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getLimitParkCompany ");
            Map<String, Object> params = new HashMap<>();
            // Only the first page of 10 rows is ever requested; there is no paging past it.
            int pageNo = 1;
            params.put("pageNo", pageNo);
            String pageSize = "10";
            params.put("pageSize", pageSize);
            String parkId = SharedUtils.getParkId(mContext);
            params.put("eq_parkId", parkId);
            // The keyword goes into like_keyword; the label filter is fixed to parent label "0"
            // with an empty labelIds list.
            params.put("like_keyword", mFilter);
            params.put("eq_labelParentId", "0");
            params.put("labelIds", new ArrayList());
            NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean netBean) {
                    // A reply code of 81807 shows the no-auth panel and any other code hides it;
                    // in both cases the payload is still parsed.
                    if (netBean.getRepCode() == 81807) {
                        mLlNoAuth.setVisibility(View.VISIBLE);

                    } else {
                        mLlNoAuth.setVisibility(View.GONE);
                    }
                    // A parse failure is only printed, so a malformed payload leaves the current
                    // list and refresh state untouched.
                    try {
                        onSuccessData(netBean.getRepData());
                    }catch (Exception e) {
                       e.printStackTrace();
                    }
                }

                @Override
                public void onError(NetBean error) {
                    // The refresh indicator stops first; for code 81807 the base onError handling
                    // is skipped and only the no-auth panel is shown.
                    onErrorData();
                    if (error.getRepCode() == 81807) {
                        mLlNoAuth.setVisibility(View.VISIBLE);
                    } else {
                        super.onError(error);
                        mLlNoAuth.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNetConned(NetBean error) {
                    // A connection-level failure only ends the refresh animation.
                    onErrorData();
                }
            },fromCache);

        }

    }


    /**
     * Parses the payload as a JSON array of CompanyLabel. A null result changes nothing; otherwise
     * the list is cleared, refilled when there are rows, the empty view is made visible when there
     * are none, and the wrapper is notified.
     */
    public void onSuccessData(String data) {
        List<CompanyLabel> companyLabels = JSONObject.parseArray(data, CompanyLabel.class);
        if (companyLabels != null) {
            mCompanyLabels.clear();
            if (companyLabels.size() > 0) {
                mCompanyLabels.addAll(companyLabels);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }

            mEmptyWrapper.notifyDataSetChanged();
            // Ends a pull-to-refresh that is still running once the new rows are shown.
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);

            }
        }

    }

    /**
     * Used by both failure callbacks so that a failed request does not leave the refresh spinner
     * running.
     */
    public void onErrorData() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // The indicator is cleared before the request, so the callbacks usually find it already
        // off.
        mSwipeLayout.setRefreshing(false);
        //按关键词获取该园区下的企业信息
        getParkCompanyPage(false);
    }

    @Override
    public void search(String filter) {
        // A repeated keyword sends no request; only a changed keyword is stored and fetched.
        if(!mFilter.equals(filter)) {
            mFilter = filter;
            getParkCompanyPage(false);
        }
    }


    /**
     * Fills a row's nested RecyclerView with one label per comma-separated tag, laid out
     * horizontally; each call creates a new layout manager and adapter.
     */
    public void addServiceSupport(RecyclerView group, String service_tags) {
        // Rows are recycled, so the tags of a previously bound company are cleared and hidden
        // before the new ones are checked.
        group.removeAllViews();
        group.setVisibility(View.GONE);
        List<String> list = StringUtils.splitByComma(service_tags);
        if (list.size() > 0) {
            group.setVisibility(View.VISIBLE);
            LinearLayoutManager typeLayoutManager = new LinearLayoutManager(mContext);
            typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            group.setLayoutManager(typeLayoutManager);
            CommonAdapter<String> mTypeAdapter = new CommonAdapter<String>(mContext, R.layout.service_label_home_item, list) {
                @Override
                protected void convert(ViewHolder holder, String tags, int position) {
                    holder.setText(R.id.tv_content, tags);
                }
            };
            group.setAdapter(mTypeAdapter);
        }
    }

    /**
     * Binds one CompanyLabel per row; it reads mFilter and mContext from the enclosing fragment.
     */
    private class YellowPagerAdapter extends CommonAdapter<CompanyLabel>{

        private YellowPagerAdapter(Context context, int layoutId, List<CompanyLabel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyLabel companyLabel, int position) {
            RecyclerView llGroup = holder.getView(R.id.ll_group);
            // The industry label string becomes the tag strip through addServiceSupport.
            addServiceSupport(llGroup, companyLabel.getIndustryLabel());
            ImageView head = holder.getView(R.id.head);
            GlideUtils.loadImageViewLoading(mContext, companyLabel.getCompanyLogo(), head, GlideUtils.defaultImg, GlideUtils.defaultImg);
            TextView tvTitle = holder.getView(R.id.name);
            // When a keyword is set, StringUtils.setTvDifferentColor builds the name using the
            // company_dialog_blue colour and mFilter; with an empty keyword the plain name is
            // shown.
            if (StringUtils.isNotEmpty(mFilter)) {

                SpannableStringBuilder builder = StringUtils.setTvDifferentColor(ContextCompat.getColor(mContext,R.color.company_dialog_blue), companyLabel.getCompanyName(), mFilter);
                tvTitle.setText(builder);

            }else {
                tvTitle.setText(companyLabel.getCompanyName());
            }
            holder.setText(R.id.location, companyLabel.getBulidingName());
        }
    }



}
