/*
 * Shows a searchable list of park companies and opens a company's info screen when a row is
 * tapped. Pull-to-refresh or a tap on the more button posts the search box text to the gateway.
 * The success callback refills the shared mCompanyLabels list in place, since the adapter holds
 * that list, and then switches between rows and the empty view and shows or hides the no-access
 * banner. Each row draws its comma-separated industry labels as a nested horizontal list.
 * initWidget needs mYellowPagerAdapter, which bindAdapter creates inside initData, so calling it
 * first would throw a NullPointerException.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyLabel;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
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

public class YellowPagerSearchActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.magic_indicator)
    EditText mSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.action_options)
    LinearLayout mLlNoAuth;
    /**
     * Shared by reference with mYellowPagerAdapter; getParkCompanyPage clears and refills this
     * same instance, so replacing it with a new list would leave the adapter showing stale rows.
     */
    private List<CompanyLabel> mCompanyLabels = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;
    private YellowPagerAdapter mYellowPagerAdapter;
    /**
     * Set to false only in initData when no user is stored; while it is false, getParkCompanyPage
     * sends no request at all.
     */
    private boolean hasAuth = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.yellow_pager_search);
    }

    @Override
    protected void initData() {
        super.initData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // bindAdapter must run before initEmptyView, because the EmptyWrapper wraps
        // mYellowPagerAdapter and would get null if the order were swapped.
        bindAdapter();
        initEmptyView();

        // Without a stored user, the no-access banner shows at once and the page never searches.
        if (null == SharedUtils.getUser(this)) {
            hasAuth = false;
            mLlNoAuth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initWidget() {
        mYellowPagerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mCompanyLabels directly because that list is the adapter's
                // data set.
                CompanyLabel companyLabel = mCompanyLabels.get(position);
                if (companyLabel != null) {
                    ARouter.getInstance().build("/company_info/info")
                            .withString("company_id", companyLabel.getCompanyId())
                            .withString("company_name", companyLabel.getCompanyName())
                            .withString("company_logo", companyLabel.getCompanyLogo())
                            .navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they do nothing here.
                return false;
            }
        });
    }

    private void bindAdapter() {
        mSwipeTarget.setBackgroundResource(com.solnevex.company.R.color.background);
        // The cast requires the RecyclerView to sit directly inside a SwipeToLoadLayout; any other
        // parent throws ClassCastException.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams();
        // Converts 10 dp to pixels for the screen density, for example 30 px at density 3.
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        // The adapter is not attached here; initEmptyView attaches it through the empty wrapper.
        mYellowPagerAdapter = new YellowPagerAdapter(this, com.solnevex.company.R.layout.yellow_pager_item, mCompanyLabels);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mYellowPagerAdapter);
        mEmptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        mEmptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        // Starts hidden so the placeholder does not appear before the first search returns.
        mEmptyView.setVisibility(View.GONE);
        tvEmpty.setText(getResources().getString(com.solnevex.company.R.string.no_yellow_company));
        mEmptyWrapper.setEmptyView(mEmptyView);
        // The RecyclerView gets the wrapper, not the inner adapter, so data changes must be
        // announced on mEmptyWrapper.
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        } else if (id == com.solnevex.company.R.id.more) {
            // The more button runs the same search as a pull-to-refresh.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        getParkCompanyPage();
    }

    private class YellowPagerAdapter extends CommonAdapter<CompanyLabel> {

        private YellowPagerAdapter(Context context, int layoutId, List<CompanyLabel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyLabel companyLabel, int position) {
            // The nested list is rebuilt on every bind by addServiceSupport, because rows are
            // recycled.
            RecyclerView llGroup = holder.getView(com.solnevex.company.R.id.ll_group);
            addServiceSupport(llGroup, companyLabel.getIndustryLabel());
            ImageView head = holder.getView(com.solnevex.company.R.id.head);
            GlideUtils.loadImageViewLoading(mContext, companyLabel.getCompanyLogo(), head, GlideUtils.defaultImg, GlideUtils.defaultImg);
            holder.setText(com.solnevex.company.R.id.name, companyLabel.getCompanyName());
            holder.setText(com.solnevex.company.R.id.location, companyLabel.getBulidingName());
        }
    }

    private void getParkCompanyPage() {
        if (hasAuth) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getLimitParkCompany ");
            Map<String, Object> params = new HashMap<>();
            // Always asks for the first page of ZLConstants.PAGESIZE rows; no later pages are ever
            // requested.
            params.put("pageNo", 1);
            params.put("pageSize", ZLConstants.PAGESIZE);
            String parkId = SharedUtils.getParkId(this);
            params.put("eq_parkId", parkId);
            // Sends the raw search text, which is an empty string when the box is empty.
            params.put("like_keyword", mSearch.getText().toString());
            params.put("eq_labelParentId", "0");
            params.put("labelIds", new ArrayList<>());
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean netBean) {
                    // 81807: no access rights, show the no-auth hint
                    if (netBean.getRepCode() == 81807) {
                        mLlNoAuth.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoAuth.setVisibility(View.GONE);
                    }
                    // The empty view is shown first and then hidden only if rows arrived, so every
                    // path leaves it in the correct state.
                    mEmptyView.setVisibility(View.VISIBLE);
                    // A missing or empty result is handled below the same way as an empty array.
                    List<CompanyLabel> companyLabels = JSONObject.parseArray(netBean.getRepData(), CompanyLabel.class);
                    mCompanyLabels.clear();
                    if (companyLabels != null && companyLabels.size() > 0) {
                        mCompanyLabels.addAll(companyLabels);
                        mEmptyView.setVisibility(View.GONE);
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                    // Notifying the wrapper lets it switch between the company rows and the empty
                    // view.
                    mEmptyWrapper.notifyDataSetChanged();
                    // Stops the pull-to-refresh spinner once the list has been updated.
                    mSwipeToLoadLayout.setRefreshing(false);
                }

                @Override
                public void onError(NetBean error) {
                    // Both the refresh and load-more indicators are cleared so neither keeps
                    // spinning after a failure.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    if (error.getRepCode() == 81807) {
                        mLlNoAuth.setVisibility(View.VISIBLE);
                    } else {
                        // The default error handling runs only for codes other than 81807; that
                        // code shows just the banner.
                        super.onError(error);
                        mLlNoAuth.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void addServiceSupport(RecyclerView group, String service_tags) {
        // Resets the recycled group first, so a row with no labels does not keep the chips from an
        // earlier binding.
        group.removeAllViews();
        group.setVisibility(View.GONE);
        List<String> list = StringUtils.splitByComma(service_tags);
        // If the split yields no items, the group stays hidden and no adapter is set.
        if (list.size() > 0) {
            group.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            group.setLayoutManager(manager);
            // Each binding creates a new layout manager and adapter, and each label becomes one
            // tv_content chip.
            CommonAdapter<String> mTypeAdapter = new CommonAdapter<String>(this, com.solnevex.company.R.layout.service_label_home_item, list) {
                @Override
                protected void convert(ViewHolder viewHolder, String item, int position) {
                    viewHolder.setText(com.solnevex.company.R.id.tv_content, item);
                }
            };
            group.setAdapter(mTypeAdapter);
        }
    }
}
