/*
 * Shows a paged list of shop comments for the seller's company, with pull-to-refresh and
 * load-more. getDataAll fetches the page held in currentPage. onSuccessList replaces the list on
 * page 1 and appends on later pages, while onErrors stops the spinners and rolls back a failed
 * load-more. The adapter draws each comment with stars, its first reply, images and reply and
 * delete actions. Deleting a reply, or coming back from the reply screen with result 1, resets to
 * page 1 and refetches. onLoadMore, onRefresh and these reload paths all read or set currentPage
 * and totalPager.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerShopCommentDetail;
import com.solnevex.seller.bean.SellerShopCommentItem;
import com.solnevex.seller.bean.SellerShopCommentList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价管理
 */
@Route(path = "/seller_comment/mgmt")
public class SellerShopCommentListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Last parsed page response; overwritten on each successful fetch.
     */
    private SellerShopCommentList commentList;
    /**
     * Wraps myToAllAdapter; change notifications go to this wrapper because it is the adapter set
     * on the RecyclerView.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private boolean firstVisible;
    /**
     * Page count from the last response; starting at 1 means a load-more before any data has
     * arrived just ends the spinner.
     */
    private int totalPager = 1;
    /**
     * 1-based page sent as currentPage; onLoadMore advances it and onErrors steps it back.
     */
    private int currentPage = 1;
    /**
     * Backing list shared by reference with myToAllAdapter, so it is changed in place with clear
     * and addAll rather than reassigned.
     */
    private List<SellerShopCommentItem> list = new ArrayList<>();
    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_ceo_comment_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("评价列表");
        // Must run before initEmptyView, because the empty wrapper wraps the adapter created here.
        bindAdapter();
        //设置默认emptyView
        initEmptyView();
        // The first load passes true as its final argument; refresh and load-more pass false while
        // the swipe layout shows its own spinner.
        getDataAll(true);
    }

    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // The more view is also bound to this method but has no branch here, so its clicks do
        // nothing past the base class call.
        if (view.getId() == com.solnevex.seller.R.id.back){
            finish();
        }
    }
    /**
     * @desc swiperefreshlayout相关绑定
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        myToAllAdapter = new MyToAllAdapter(SellerShopCommentListActivity.this, com.solnevex.seller.R.layout.seller_comment_item, list);
    }

    /**
     * @desc 初始化emptyView
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // firstVisible is false unless something sets it, so the empty view starts hidden and
        // onSuccessList reveals it once a page returns no items.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView emptyTv = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        emptyTv.setText("暂无评价");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }
    /**
     * list列表
     *
     * @param mlist
     */
    public void onSuccessList(SellerShopCommentList mlist) {
        // A null response leaves the list as it is and is handled as a failure.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerShopCommentItem> items = mlist.getItems();
            // Page 1 clears old rows so a refresh replaces the list instead of adding to it.
            if (currentPage == 1) {
                list.clear();
            }
            // An empty page makes the empty view visible; on a later page the list still holds
            // earlier rows, so those rows stay on screen.
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Stops whichever spinner started this request; both checks are needed because either
            // refresh or load-more may be running.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onErrors();
        }
    }
    /**
     * Runs on request errors and from onNetConned. It stops the spinners, steps back the page a
     * failed load more advanced, and keeps the current list.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Undoes the increment from onLoadMore, e.g. 2→3 then a failure puts it back to 2, so
            // the next load-more asks for page 3 again. A failed refresh leaves the page at 1.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
    @Override
    public void onLoadMore() {
        // With totalPager 3 the page goes 1→2→3, and at 3 the footer is marked as ended. If
        // currentPage is above totalPager, e.g. a reply reporting 0 pages, the end flag is cleared
        // instead.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager)
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            else
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and clears the footer's end flag so load-more works again after the
        // refresh.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getDataAll(boolean showLoading) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetSellerShoppingOrderCommentList");
        ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerShopCommentListActivity.this, ParkEntRoleList.class.getSimpleName());
        HttpParams params = new HttpParams();
        // The page number is sent as a string; the page size is a shared constant.
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("CompanyID", ""+object.getCompany_id());
        NetHelper.reqGet(SellerShopCommentListActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parses the response's repData JSON into the page bean; a null result is passed
                // on and onSuccessList treats it as an error.
                commentList = JSONArray.parseObject(result.getRepData() , SellerShopCommentList.class);
                onSuccessList(commentList);
            }
            @Override
            public void onError(NetBean result) {
                super.onError(result);
                onErrors();
            }
            @Override
            public void onNetConned(NetBean netBean) {
                super.onNetConned(netBean);
                onErrors();
            }
        }, showLoading);
    }
    MyToAllAdapter myToAllAdapter;
    /**
     * Binds one comment row; rows are recycled, so each view is set on both branches to avoid
     * showing a previous item's state.
     */
    public class MyToAllAdapter extends CommonAdapter<SellerShopCommentItem> {
        public MyToAllAdapter(Context context, int layoutId, List<SellerShopCommentItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerShopCommentItem item, int position) {
            // Loads the commenter's photo as a 300 thumbnail into the round head icon.
            String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 300);
            GlideUtils.loadImageRoundIcon(mContext, url, (ImageView) holder.getView(com.solnevex.seller.R.id.head));
            holder.setText(com.solnevex.seller.R.id.name, item.getUser_name());
            holder.setText(com.solnevex.seller.R.id.time, item.getCreatedTime());
            FolderTextView content = holder.getView(com.solnevex.seller.R.id.content);
            content.setText(item.getComentDesc());
            LinearLayout starsGroupLin = holder.getView(com.solnevex.seller.R.id.stars_group_lin);
            int cnt = item.getScore();
            // Fills the first score children, e.g. score 3 fills children 0–2 and leaves the rest
            // unfilled. A score of 0 or less fills none, and a score above the child count fills
            // all of them.
            for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
                ImageView iv = (ImageView) starsGroupLin.getChildAt(i);
                if (i < cnt) {
                    iv.setImageResource(com.solnevex.seller.R.mipmap.icon_stars_click);
                } else {
                    iv.setImageResource(com.solnevex.seller.R.mipmap.icon_stars_un_click);
                }
            }
            TextView delete = holder.getView(com.solnevex.seller.R.id.delete);
            // The delete label shows the first reply's text; tapping it asks for confirmation and
            // then deletes that reply by its ID.
            if (item.getReplayItemList()!=null&&item.getReplayItemList().size()>0){
                delete.setVisibility(View.VISIBLE);
                delete.setText(item.getReplayItemList().get(0).getComentDesc());
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerShopCommentListActivity.this).builderSelectTipDialog();
                        zlDialog.setTitle("是否删除该评论？");
                        zlDialog.show();
                        zlDialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                ParkEntRoleList parkEntRoleList  = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerShopCommentListActivity.this,ParkEntRoleList.class.getSimpleName());
                                HttpParams params = new HttpParams();
                                // Reads the first reply's ID at tap time, from the item bound to
                                // this row.
                                params.put("ReplyID", ""+item.getReplayItemList().get(0).getID());
                                params.put("CompanyID", ""+parkEntRoleList.getCompany_id());
                                String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/DeleteSellerCommentReply");
                                NetHelper.reqGet(SellerShopCommentListActivity.this, url, params, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean netBean) {
                                        ToastUtils.toast("删除成功");
                                        //删除成功后 刷新列表
                                        currentPage = 1;
                                        // After a delete, reloads page 1 so the row shows without
                                        // its reply.
                                        getDataAll(false);
                                    }
                                }, true);
                            }
                        });
                    }
                });
            } else {
                // Clears the listener so a recycled row cannot delete a reply from the item it
                // showed before.
                delete.setOnClickListener(null);
                delete.setVisibility(View.GONE);
            }

            TextView reply = holder.getView(com.solnevex.seller.R.id.reply_desc);
            reply.setVisibility(View.VISIBLE);
            // Opens the reply screen with request code 1; onActivityResult reloads page one when
            // it finishes with result 1.
            holder.setOnClickListener(com.solnevex.seller.R.id.reply_desc, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SellerShopCommentListActivity.this, SellerShopCommentActivitiy.class);
                    intent.putExtra(SellerShopCommentItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                }
            });
            RecyclerView shopInfoPics = holder.getView(com.solnevex.seller.R.id.shop_info_pics);
            List<PushImage> mUrls = new ArrayList<>();
            // Hidden by default so a recycled row whose comment has no images does not show an old
            // grid.
            shopInfoPics.setVisibility(View.GONE);
            // This local list of image URLs shadows the activity's list field; the full-size
            // viewer below reads it.
            final List<String> list = StringUtils.splitByComma(item.getCommentImages(), ",");
            if (list.size() > 0) {
                mUrls.clear();
                for (String imgStr : list) {
                    mUrls.add(new PushImage(1, imgStr));
                }
                shopInfoPics.setVisibility(View.VISIBLE);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 20, 0, 0);
                // Each bind builds a new 3-column grid and adapter for this comment's images.
                shopInfoPics.setLayoutManager(new GridLayoutManager(SellerShopCommentListActivity.this, 3));
                shopInfoPics.setItemAnimator(new DefaultItemAnimator());
                shopInfoPics.setAdapter(new CommonAdapter<PushImage>(SellerShopCommentListActivity.this, com.solnevex.seller.R.layout.seller_item_shop_info_grop_img, mUrls) {
                    @Override
                    protected void convert(ViewHolder viewHolder, PushImage item, final int index) {
                        ImageView sourIv = viewHolder.getView(com.solnevex.library.R.id.comment_img_item_iv);
                        ImageView delIv = viewHolder.getView(com.solnevex.library.R.id.comment_img_del);
                        String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 300);
                        GlideUtils.loadImageViewGray(mContext, url, sourIv);
                        // The delete icon is hidden because the images can only be viewed on this
                        // screen.
                        delIv.setVisibility(View.GONE);
                        sourIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 显示大图
                                PicController p = new PicController(SellerShopCommentListActivity.this);
                                // The viewer gets every raw image URL, not the thumbnails, and
                                // opens at the tapped index; e.g. tapping the third image starts
                                // at index 2.
                                p.addViewAndImageUrls(swipeTarget, list);
                                p.setPosition(index);
                                p.start();
                            }
                        });
                    }
                });

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the reply screen's request code 1 and setResult(1); cancelling there returns
        // another code and skips the reload.
        if (requestCode == 1 && resultCode == 1) {
            //刷新数据
            currentPage = 1;
            getDataAll(false);
        }
    }
}
