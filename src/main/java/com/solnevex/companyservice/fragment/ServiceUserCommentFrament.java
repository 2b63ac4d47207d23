/*
 * Shows a paged list of comments about one supplier inside a view pager page, fetched from the
 * GetCommentList API. initBundle reads the supplier id, initData builds the adapter and its
 * empty-view wrapper, and the first time the fragment becomes visible page 1 is requested with a
 * progress indicator. Pull-to-refresh resets to page 1, load-more advances currentPage while pages
 * remain, and every response flows into onSuccessList or onErrors. The shared list is both the
 * adapter's data and the target of each response. Each row renders a star rating and offers a
 * delete action only to the comment's creator, which reloads page 1 afterwards.
 */
package com.solnevex.companyservice.fragment;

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

import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.CommentItem;
import com.solnevex.companyservice.bean.CommentList;
import com.solnevex.companyservice.utils.NetRequest;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

//用户评价
public class ServiceUserCommentFrament extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.account_level)
    public SwipeToLoadLayout swipeToLoadLayout; //刷新控件
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader; //刷新头部

    private TopSupplierItem item;



    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter; //刷新尾部



    /**
     * Page count reported by the last successful response; it starts at 1, so a load-more before
     * any response finds currentPage equal to it and only marks the footer as ended.
     */
    private int totalPager = 1;
    /**
     * One-based page sent as the currentPage parameter; it is changed before the request is made
     * and stepped back by onErrors when a load-more fails.
     */
    private int currentPage = 1;
    private View emptyView;

    private CommentList commentList;
    MyToAllAdapter myToAllAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Backing list handed to the adapter by reference, so onSuccessList mutates it in place and
     * the adapter sees the change after a notify.
     */
    private List<CommentItem> list = new ArrayList<>();
    /**
     * Set once the fragment has first been visible; initEmptyView reads it to decide whether the
     * empty view starts visible.
     */
    private boolean firstVisible;
    /**
     * Logged-in user read in bindAdapter; when it is null every row hides its delete button.
     */
    private User user;
    private String supplierId;
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.company.service.R.layout.frm_service_user_comment, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The id is sent as supplier_id in every request; Bundle.getString returns null when the
        // key is absent.
        supplierId = bundle.getString("SupplierId");
    }

    @Override
    protected void initData() {
        // bindAdapter must run first because initEmptyView wraps the myToAllAdapter instance it
        // creates.
        bindAdapter();
        initEmptyView();

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        firstVisible = true;
        // Only this first load shows a progress dialog; refresh and load-more pass false because
        // the swipe layout shows its own indicator.
        getDataAll(true);
    }

    private void bindAdapter() {
        user = SharedUtils.getUser(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        myToAllAdapter = new MyToAllAdapter(mContext,
                com.solnevex.company.service.R.layout.item_frm_service_user_comment, list);
    }


    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myToAllAdapter);
        emptyView = View.inflate(mContext, com.solnevex.company.service.R.layout.no_content_view, null);
        // 设置宽高参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Keeps the empty message hidden until data has been requested; onSuccessList makes it
        // visible when a page comes back empty.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView empty_tv = (TextView) emptyView.findViewById(com.solnevex.company.service.R.id.empty_tv);
        empty_tv.setText("暂无评价");
        mEmptyWrapper.setEmptyView(emptyView);
        // The RecyclerView gets the wrapper rather than the raw adapter, so data changes must be
        // notified through mEmptyWrapper for the empty view to appear or disappear.
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public void onSuccessList(CommentList mlist) {
        if (mlist == null) {
            return;
        }
        // Re-read on every response so a refresh picks up a changed page count.
        totalPager = mlist.getPageCount();
        List<CommentItem> items = mlist.getItems();
        // Page 1 replaces the list (refresh or reload after a delete) while later pages append;
        // for example a refresh while on page 3 resets currentPage to 1, clears, then adds page
        // 1's items.
        if (currentPage == 1) {
            list.clear();
        }
        // A null or empty page appends nothing; on a later page the earlier rows remain, so the
        // wrapper still shows them rather than the empty view.
        if (items != null && items.size() > 0) {
            list.addAll(items);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
        mEmptyWrapper.notifyDataSetChanged();
        // Stops whichever swipe indicator started this request.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * On failure the indicators stop and the list is kept; a failed load-more steps currentPage
     * back so the same page is requested again.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() { //加载更多
        // Example: with totalPager 3, currentPage 2 becomes 3 and page 3 is requested; at
        // currentPage 3 no request is made and the footer is marked as ended.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            // currentPage exceeds totalPager when a response reported fewer pages, such as a page
            // count of 0 for a supplier with no comments; the footer is then left not ended.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() { //刷新事件
        // Page is reset before the request so it asks for page 1, and the footer's ended flag is
        // cleared so load-more works again afterwards.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getDataAll(boolean showProgress) {
        String park_id = SharedUtils.getParkId(getActivity());
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetCommentList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("park_id", park_id);
        // Paging parameters: the one-based page number and the fixed page size from ZLConstants.
        httpParams.put("currentPage", currentPage);
        httpParams.put("pageSize", ZLConstants.PAGESIZE);
        httpParams.put("supplier_id", supplierId);

        NetHelper.reqGet(getActivity(), url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response's repData string is parsed with fastjson into a CommentList holding
                // the items and page count.
                commentList = JSONArray.parseObject(result.getRepData(), CommentList.class);
                onSuccessList(commentList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, showProgress);
    }

    public class MyToAllAdapter extends CommonAdapter<CommentItem> {

        public MyToAllAdapter(Context context, int layoutId, List<CommentItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final CommentItem item, int position) {
            ImageView head = holder.getView(com.solnevex.company.service.R.id.head);
            TextView delete = holder.getView(com.solnevex.company.service.R.id.delete);
            FolderTextView content = holder.getView(com.solnevex.company.service.R.id.content);
            content.setText(item.getComment_desc());
            GlideUtils.loadImageViewLineGrayFitCenter(mContext, item.getBuyer_company_logo(), head);
            LinearLayout ll = holder.getView(com.solnevex.company.service.R.id.stars_group_lin);
            holder.setText(com.solnevex.company.service.R.id.name, item.getBuyer_company_name());
            holder.setText(com.solnevex.company.service.R.id.service_name, item.getService_name());
            holder.setText(com.solnevex.company.service.R.id.time, item.getCreated_time());
            int count = item.getScore();
            // Fills the first score star images and empties the rest; with five child images and a
            // score of 3, stars 0 to 2 are filled and 3 to 4 empty.
            for (int i = 0; i <= ll.getChildCount() - 1; i++) {
                ImageView image = (ImageView) ll.getChildAt(i);
                if (i < count) {
                    image.setImageResource(com.solnevex.company.service.R.mipmap.icon_stars_click);
                } else {
                    image.setImageResource(com.solnevex.company.service.R.mipmap.icon_stars_un_click);
                }
            }


            // Rows are recycled, so the listener from a previously bound deletable comment is
            // cleared before this item decides whether to set a new one.
            delete.setOnClickListener(null);
            if (user == null) {
                delete.setVisibility(View.GONE);
                return;
            }
            //是否可以删除 配置
            if (item.getCreate_user_id().equals(user.getUser_id())) {
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                        zlDialog.setTitle("是否删除该评论？");
                        zlDialog.show();
                        // Confirming dismisses the dialog and then sends the delete request with
                        // the comment id converted to a string.
                        zlDialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                NetRequest.redDeleteComment(getActivity(), item.getComment_id()+"", new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        ToastUtils.toast("删除成功");
                                        // After a delete, reloads from page 1 so the removed
                                        // comment drops out of the list.
                                        currentPage = 1;
                                        getDataAll(false);
                                    }
                                });
                            }
                        });

                    }
                });
            } else {
                delete.setVisibility(View.GONE);
            }
        }
    }


}
