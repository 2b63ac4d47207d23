/*
 * Lists the inspection records of one decoration licence as a two-column grid with pull-to-refresh
 * and load-more paging. The decoration comes from the arguments, and the first page is fetched
 * when the fragment first becomes visible. Each response is merged into a single list shared with
 * the card adapter, which sits inside an empty-state wrapper. currentPage and totalPager hold the
 * paging state: refresh and load-more set currentPage before getDataAll sends it, and onSuccess
 * and onError then settle the list, the page count and the swipe indicators. Tapping a card opens
 * DecorationDetailActivity with that record.
 */
package com.solnevex.property.view.decoration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Decoration;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.bean.Inspection;
import com.solnevex.property.bean.InspectionList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectionRecordFrament extends ViewPagerFragment implements OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Page count from the last response. It starts at 1, so a load-more before any reply only
     * marks the footer as at its end.
     */
    private int totalPager = 1;
    /**
     * 1-based page number that the next request sends. It is changed before the request, so a
     * failed load-more has to undo the increment.
     */
    private int currentPage = 1;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    InspectionRecordAdapter modelItemAdapter;
    /**
     * Backing list of the adapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the current items.
     */
    private List<Inspection> list = new ArrayList<>();
    private Decoration decoration;
    /**
     * Side length in pixels of each card image, computed once in bindAdapter.
     */
    private int width;
    /**
     * Set on first visibility; initEmptyView reads it to decide whether the empty-state view
     * starts out shown.
     */
    private boolean firstVisible;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.property.R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        decoration = (Decoration) bundle.getSerializable(Decoration.class.getSimpleName());
    }

    @Override
    protected void initData() {
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        firstVisible = true;
        // The first load is the only one that passes true to show the loading dialog; refresh and
        // load-more rely on the swipe indicators instead.
        getDataAll(true);
    }

    private void bindAdapter() {
        swipeTarget.setBackgroundResource(com.solnevex.property.R.color.background);
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        // The cast holds only because the list's parent is the swipe layout, and the 10dp bottom
        // margin is set on those params.
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10f);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelItemAdapter = new InspectionRecordAdapter(mContext, com.solnevex.property.R.layout.item_decoration_record, list);
        swipeTarget.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Screen width minus 15dp of spacing, split between two columns with integer division. For
        // example, a 1080px screen at density 3 gives (1080 - 45) / 2 = 517 pixels.
        width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 15f)) / 2;
        modelItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), DecorationDetailActivity.class);
                // The record is passed under its class's simple name, the key
                // DecorationDetailActivity reads, and the position indexes list directly.
                intent.putExtra(Inspection.class.getSimpleName(), (Serializable) list.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        // The wrapper, not modelItemAdapter, is set on the RecyclerView, so change notifications
        // go through mEmptyWrapper, which shows emptyView in place of the cards when the list is
        // empty.
        mEmptyWrapper = new EmptyWrapper<>(modelItemAdapter);
        emptyView = View.inflate(mContext, com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Before the first load the empty view is invisible, so no no-data text appears before a
        // reply. onSuccess shows it when a page comes back empty.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.property.R.string.no_data));
        //设置显示
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public void onSuccess(InspectionList mlist) {
        // A null response is handled like a failed request.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<Inspection> items = mlist.getItems();
            // Page 1 means a first load or a refresh, so earlier items are dropped and the reply
            // replaces them; later pages are appended.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty page, even a later one, makes the empty view visible, and nothing in
                // this class hides it again.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Only the indicator that is running is stopped, so the same method serves both
            // refresh and load-more replies.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onError();
        }
    }

    /**
     * Used for server errors and connection failures. It stops the indicators and the list stays
     * as it was; a failed load-more steps currentPage back so the same page is requested again.
     */
    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // For instance, a failed request for page 3 leaves currentPage at 2, so the next pull
            // asks for page 3 again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With pages left, the next page is requested and the indicator is stopped later in
        // onSuccess or onError; otherwise it is stopped here at once.
        if ((currentPage < totalPager)) {
            currentPage++;
            getDataAll(false);
        } else {
            // Equal values mean the last page is loaded, and the footer shows its end state. When
            // currentPage is above totalPager, as when a reply reports 0 pages, that state is
            // cleared instead.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear the list. The footer's end state is also
        // cleared so load-more can run again after a refresh.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Sends the current page, the page size, the park id from shared settings and the decoration's
     * licence code. currentPage must already hold the wanted page, and decoration must have been
     * set from the arguments.
     */
    private void getDataAll(boolean showDialog) {
        String parkId = SharedUtils.getParkId(getActivity());
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", parkId);
        params.put("licence_code", decoration.getLicence_code());
        NetHelper.reqGet(getActivity(), SolneVexConfig.getApiUrl("/api/PmsDecoration/GetInspectionsList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed with fastjson into an InspectionList, and a null result is
                // passed on and treated as an error by onSuccess.
                InspectionList actionList = JSONObject.parseObject(result.getRepData(), InspectionList.class);
                InspectionRecordFrament.this.onSuccess(actionList);
            }

            @Override
            public void onError(NetBean error) {
                InspectionRecordFrament.this.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                InspectionRecordFrament.this.onError();
            }
        }, showDialog);
    }

    private class InspectionRecordAdapter extends CommonAdapter<Inspection> {

        private InspectionRecordAdapter(Context context, int layoutId, List<Inspection> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, Inspection item, int position) {
            ImageView img = holder.getView(com.solnevex.property.R.id.img);
            // Each card image is forced into a width-by-width square, so every image fills the
            // same space whatever the photo's size.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            img.setLayoutParams(layoutParams);
            List<String> strings = StringUtils.splitByComma(item.getImg_path());
            if (strings.size() > 0) {
                // Only the first path is shown, as a thumbnail URL built by the config helper with
                // 300 passed to it.
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
            // Both branches set visibility because holders are reused: a view hidden for one
            // record must be shown again for the next. Empty fields hide their views here, unlike
            // on the detail screen.
            if (StringUtils.isEmpty(item.getDescription())) {
                holder.setVisible(com.solnevex.property.R.id.description, false);
            } else {
                holder.setVisible(com.solnevex.property.R.id.description, true);
                holder.setText(com.solnevex.property.R.id.description, "现场情况：" + item.getDescription());
            }

            if (StringUtils.isEmpty(item.getConcealed())) {
                holder.setVisible(com.solnevex.property.R.id.concealed, false);
            } else {
                holder.setVisible(com.solnevex.property.R.id.concealed, true);
                holder.setText(com.solnevex.property.R.id.concealed, "隐蔽工程：" + item.getConcealed());
            }

            if (StringUtils.isEmpty(item.getRectification())) {
                holder.setVisible(com.solnevex.property.R.id.ll_rectification, false);
            } else {
                holder.setVisible(com.solnevex.property.R.id.ll_rectification, true);
                holder.setText(com.solnevex.property.R.id.rectification, "处理结果：" + item.getRectification());
            }

            holder.setText(com.solnevex.property.R.id.status, item.getStatus());
            String time = item.getInspection_time();
            // 正常 异常待处理 异常已处理
            switch (item.getStatus()) {
                case "正常":
                    holder.setBackgroundRes(com.solnevex.property.R.id.status, com.solnevex.property.R.mipmap.renovation_normal);
                    break;
                case "异常待处理":
                    holder.setBackgroundRes(com.solnevex.property.R.id.status, com.solnevex.property.R.mipmap.renovation_treated);
                    break;
                case "异常已处理":
                    holder.setBackgroundRes(com.solnevex.property.R.id.status, com.solnevex.property.R.mipmap.renovation_untreated);
                    break;
            }
            // The inspection time is shortened from the full date-time pattern to date plus hours
            // and minutes.
            holder.setText(com.solnevex.property.R.id.time, DateUtil.formatString(time, DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
        }
    }
}
