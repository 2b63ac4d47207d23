/*
 * Shows one paged list of shared resources for the type id passed in the arguments. The list sits
 * inside a SwipeToLoadLayout whose pull-to-refresh and load-more gestures call back into this
 * fragment. initData builds the presenter, the adapter and the empty-view wrapper, then asks for
 * page 1, and the presenter reports back through onSuccess or onError. currentPage and totalPager
 * are shared between the gesture handlers and those callbacks: refresh resets to page 1, load more
 * advances one page, a successful page 1 replaces the list, and later pages append to it. Tapping
 * a row opens ShareResDetailActivity for that item's resource id.
 */
package com.solnevex.shareres.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.shareres.R;
import com.solnevex.shareres.bean.ShareResItem;
import com.solnevex.shareres.bean.ShareResList;
import com.solnevex.shareres.presenter.ShareResourcesPresenter;
import com.solnevex.shareres.view.ShareResDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ShareResListFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {


    SwipeToLoadLayout swipeToLoadLayout;
    HeaderView mSwipeRefreshHeader;
    FooterView mSwipeLoadMoreFooter;
    RecyclerView swipeTarget;

    /**
     * The adapter is built on this same list, so changes here appear once the wrapper is notified.
     */
    private List<ShareResItem> mShareResItems = new ArrayList<>();
    private int index;

    private ShareResourcesPresenter mShareResourcesPresenter;
    private int mTypeId;

    /**
     * Page count from the last successful reply. It starts at 1, so load more requests nothing
     * until a reply reports more pages.
     */
    private int totalPager = 1;
    /**
     * 1-based page to request next; a reply while this is 1 replaces the list instead of appending
     * to it.
     */
    private int currentPage = 1;
    private boolean load = true;

    private DataCommonAdapter dataCommonAdapter;

    private EmptyWrapper mEmptyWrapper;

    private boolean firstVisible;
    private View emptyView;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_office_item,null);

        swipeToLoadLayout = (SwipeToLoadLayout) contentView.findViewById(R.id.swipeToLoadLayout);
        mSwipeRefreshHeader = (HeaderView) contentView.findViewById(R.id.swipe_refresh_header);
        mSwipeLoadMoreFooter = (FooterView) contentView.findViewById(R.id.swipe_load_more_footer);
        swipeTarget = (RecyclerView) contentView.findViewById(R.id.swipe_target);


        return contentView;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The bundle must carry an int under "type_id"; otherwise getInt returns 0.
        mTypeId = bundle.getInt("type_id");
    }

    @Override
    protected void initData() {
        mShareResourcesPresenter = new ShareResourcesPresenter(mContext,this);

        // Order matters: initEmptyView wraps dataCommonAdapter, so the adapter must exist first,
        // and both must be in place before a reply calls notifyDataSetChanged on the wrapper.
        bindAdapter();
        initEmptyView();

        getDataAll(false);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        firstVisible = true;
    }

    /**
     * Relies on dataCommonAdapter having already been built by bindAdapter during initData.
     */
    @Override
    protected void initWidget(View contentView) {
        //RecyclerView的点击事件
        dataCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, ShareResDetailActivity.class);
                // position indexes mShareResItems directly, so the list must still hold the rows
                // the adapter last drew.
                intent.putExtra("resourceId", mShareResItems.get(position).getResource_id());
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is not attached here; initEmptyView attaches it inside an EmptyWrapper.
        dataCommonAdapter = new DataCommonAdapter(mContext, R.layout.share_res_item, mShareResItems);
    }


    /**
     * The empty view's starting visibility follows firstVisible at the moment this runs, and
     * onSuccess makes it visible when a reply brings no items.
     */
    private void initEmptyView() {
        //添加空白页
        mEmptyWrapper = new EmptyWrapper<>(dataCommonAdapter);
        emptyView  = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        if (firstVisible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }


        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_shareres));

        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not the inner adapter, goes on the RecyclerView, so change notices must go
        // through mEmptyWrapper.
        swipeTarget.setAdapter(mEmptyWrapper);

    }

    public void setIndex(int index) {
        this.index = index;
    }


    /**
     * 查询请求
     */
    private void getDataAll(boolean isLoadMore) {
        // The page requested is whatever currentPage holds, so callers set it first; all three
        // callers here pass false for isLoadMore.
        mShareResourcesPresenter.getResourcesList(mTypeId, currentPage, isLoadMore);
        load = false;
    }

    /**
     * Applies a reply for currentPage: on page 1 it replaces the list, on later pages it appends,
     * and then it stops whichever indicator is running.
     */
    public void onSuccess(ShareResList mlist) {
        if (null != mlist) {
            totalPager = mlist.getPageCount();
            List<ShareResItem> items = mlist.getItems();
            if (currentPage == 1) {
                //下拉刷新为了防止重复加载，相对于刷新，现将已加载的数据全部清除掉
                mShareResItems.clear();
            }
            // A page with no items makes emptyView visible while leaving earlier rows in place;
            // for example, an empty page 2 keeps page 1's rows.
            if (null != items && items.size() > 0) {
                mShareResItems.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // Notifies the wrapper so it can switch between the empty view and the rows.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * The list stays as it is and the indicators are stopped; a failed load-more steps currentPage
     * back so the same page is requested again.
     */
    public void onError() {
        // A failed refresh keeps currentPage at 1 and keeps the old rows.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onLoadMore() {
        // With totalPager 3, a load from page 2 moves to page 3 and fetches it, while a load from
        // page 3 marks the footer as ended and stops the indicator without a request.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                // Reached only when currentPage exceeds totalPager, for example after a later
                // reply reports fewer pages; the footer is then not marked ended.
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear the list, and the footer's end mark is cleared
        // so load more is offered again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }


    class DataCommonAdapter extends CommonAdapter<ShareResItem> {

        public DataCommonAdapter(Context context, int layoutId, List<ShareResItem> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Views are set in both branches because holders are reused; leaving one unset would show
         * the previous item's state.
         */
        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, ShareResItem shareResItem, final int position) {
            final  ImageView head = viewHolder.getView(R.id.head);
            GlideUtils.loadImageViewGray(mContext,shareResItem.getResource_image(), head);
            viewHolder.setText(R.id.title, shareResItem.getResource_name());
            viewHolder.setText(R.id.address, shareResItem.getAddress());
            // Price text is the yen sign, the starting price passed through hold2Decimal, then the
            // suffix 起.
            viewHolder.setText(R.id.money, "\u00A5" + StringUtils.hold2Decimal(shareResItem.getStarting_price()) + "起");
            boolean isOfficial = shareResItem.getIs_official();
            TextView textView = viewHolder.getView(R.id.private_iv);
            if (isOfficial) {
                textView.setVisibility(View.VISIBLE);
            }else {
                textView.setVisibility(View.INVISIBLE);
            }

            String tag = shareResItem.getService_tags();
            List<String> list = StringUtils.splitByComma(tag);
            TagLayout tagLayout = viewHolder.getView(R.id.tag_layout);
            // Hidden first so a reused holder drops its last item's tags when this item has none.
            tagLayout.setVisibility(View.GONE);
            if (list.size() > 0){
                tagLayout.setVisibility(View.VISIBLE);
                // A new list adapter of tag strings is built on each bind.
                final com.zhy.adapter.abslistview.CommonAdapter<String> adapter = new com.zhy.adapter.abslistview.CommonAdapter<String>(mContext,R.layout.my_share_res_textview,list) {

                    @Override
                    protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, final String item, int position) {
                        viewHolder.setText(R.id.item_label,item);
                    }
                };
                tagLayout.setAdapter(adapter,false);
            }

        }
    }


}
