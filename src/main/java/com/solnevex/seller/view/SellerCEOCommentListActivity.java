/*
 * Lists the comments on the seller's shop, page by page, in a RecyclerView inside a
 * SwipeToLoadLayout that supports pull-to-refresh and load-more. getDataAll requests page
 * currentPage for the company stored in preferences. onSuccessList merges the result into the list
 * the adapter shares and updates totalPager, while onErrors stops the indicators and undoes a
 * failed page advance. Each row shows avatar, name, time, star score, text and an image grid, plus
 * the first reply, which can be tapped to delete it. The reply link opens
 * SellerCEOCommentActivitiy with request code 1, and a returned result code 1 reloads from page 1.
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
import com.solnevex.seller.R;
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
import com.solnevex.seller.bean.SellerShopCommentItem;
import com.solnevex.seller.bean.SellerShopCommentList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/seller_ceo_comment/mgmt")
public class SellerCEOCommentListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;


    /**
     * Last parsed page response, overwritten on every successful request.
     */
    private SellerShopCommentList commentList;
    /**
     * Page count from the last successful response; starting at 1 means a load-more before any
     * data arrives only ends the footer.
     */
    private int totalPager = 1;
    /**
     * 1-based page to request; onLoadMore advances it before requesting, refresh and reloads reset
     * it to 1, and onErrors rolls back a failed advance.
     */
    private int currentPage = 1;

    /**
     * The same instance is handed to the adapter and is never reassigned, so clearing or adding to
     * it and notifying mEmptyWrapper redraws the rows.
     */
    private List<SellerShopCommentItem> list = new ArrayList<>();
    MyToAllAdapter myToAllAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Nothing assigns this, so it stays false and initEmptyView starts the empty view INVISIBLE
     * until onSuccessList shows it for an empty page.
     */
    private boolean firstVisible;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_ceo_comment_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("评价列表");
        // Order matters: initEmptyView wraps myToAllAdapter, so bindAdapter must create it first,
        // and the first request follows once the adapter is attached.
        bindAdapter();
        initEmptyView();
        // Only this first load passes true for showLoading; refresh, load-more and reloads pass
        // false.
        getDataAll(true);
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        // The more view is bound here too, but only back acts.
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }


    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Created here but attached to the RecyclerView only through mEmptyWrapper in
        // initEmptyView.
        myToAllAdapter = new MyToAllAdapter(SellerCEOCommentListActivity.this, R.layout.seller_comment_item, list);

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        //添加空布局
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView emptyViewTxtT = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyViewTxtT.setText("暂无评价");
        mEmptyWrapper.setEmptyView(emptyView);
        // The RecyclerView gets the wrapper, so data changes must be announced on mEmptyWrapper,
        // as onSuccessList does.
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    /**
     * A null response leaves the list as it is and is handled as a failure. Page 1 replaces the
     * list, and later pages append to it.
     */
    public void onSuccessList(SellerShopCommentList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerShopCommentItem> items = mlist.getItems();
            // For example, a successful load-more of page 3 of 5 keeps the rows of pages 1 and 2
            // and adds page 3's rows after them.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // Reached whenever a page has no items, including a load-more page that comes back
                // empty.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Whichever indicator started the request is stopped, so one method serves both
            // refresh and load-more.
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
     * Stops the active indicator after a failed or null response. A failed load-more also steps
     * currentPage back, so moving from 2 to 3 and failing leaves it at 2 and the next load-more
     * asks for page 3 again; a failed refresh keeps page 1.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage = currentPage - 1;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        if (currentPage < totalPager) {
            currentPage = currentPage + 1;
            getDataAll(false);
        } else {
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
        // Resetting to page 1 makes onSuccessList clear the list, and clearing the footer end flag
        // lets load-more work again after the end was reached.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Reads currentPage when called, so callers set it first; every parameter is sent as a string,
     * and the company record must exist in preferences because it is dereferenced.
     */
    private void getDataAll(final boolean showLoading) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetSellerShoppingOrderCommentList");
        ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        HttpParams params = new HttpParams();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("companyID", "" + object.getCompany_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // fastjson parses the response's repData into a page object; a null result goes on
                // to onErrors through onSuccessList.
                commentList = JSONArray.parseObject(result.getRepData(), SellerShopCommentList.class);
                onSuccessList(commentList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            // onNetConned is handled the same as onError, so the swipe indicators never stay
            // active.
            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }

        }, showLoading);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the reply screen started from a row, and result code 1 is what it sets
        // after a successful reply.
        if (requestCode == 1 && resultCode == 1) {
            currentPage = 1;
            getDataAll(false);
        }
    }

    /**
     * Fills one seller_comment_item row per SellerShopCommentItem. Recycled rows reuse their
     * views, so each branch resets visibility and listeners.
     */
    private class MyToAllAdapter extends CommonAdapter<SellerShopCommentItem> {

        private MyToAllAdapter(Context context, int layoutId, List<SellerShopCommentItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final SellerShopCommentItem item, int position) {

            String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 300);

            GlideUtils.loadImageRoundIcon(mContext, url, (ImageView) holder.getView(R.id.head));
            holder.setText(R.id.name, item.getUser_name());
            holder.setText(R.id.time, item.getCreatedTime());
            FolderTextView content = holder.getView(R.id.content);
            content.setText(item.getComentDesc());
            LinearLayout starsGroupLin = holder.getView(R.id.stars_group_lin);

            // Marks the first score child images as filled, e.g. a score of 3 with five children
            // gives 3 filled and 2 empty; every child of the star group must be an ImageView.
            int count = item.getScore();
            for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
                ImageView image = (ImageView) starsGroupLin.getChildAt(i);
                if (i < count) {
                    image.setImageResource(R.mipmap.icon_stars_click);
                } else {
                    image.setImageResource(R.mipmap.icon_stars_un_click);
                }
            }

            // The "delete" view shows the first reply's text, and tapping it asks whether to
            // delete that reply.
            final TextView delete = (TextView) holder.getView(R.id.delete);
            if (item.getReplayItemList() != null && item.getReplayItemList().size() > 0) {
                delete.setVisibility(View.VISIBLE);
                delete.setText(item.getReplayItemList().get(0).getComentDesc());
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOCommentListActivity.this).builderSelectTipDialog();
                        zlDialog.setTitle("是否删除该评论？");
                        zlDialog.show();
                        zlDialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerCEOCommentListActivity.this, ParkEntRoleList.class.getSimpleName());
                                HttpParams params = new HttpParams();
                                // The item captured in this bind supplies the reply ID, so the
                                // dialog deletes the reply of the row that was tapped.
                                params.put("ReplyID", "" + item.getReplayItemList().get(0).getID());
                                params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
                                String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/DeleteSellerCommentReply");
                                NetHelper.reqGet(SellerCEOCommentListActivity.this, url, params, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        ToastUtils.toast("删除成功");
                                        // Reloads from page 1 after a successful
                                        // delete.
                                        currentPage = 1;
                                        // The reload uses showLoading false, while the delete
                                        // request itself passes true.
                                        getDataAll(false);
                                    }
                                }, true);
                            }
                        });

                    }
                });
            } else {
                // Rows without a reply clear the listener, so a recycled row cannot delete a reply
                // from the comment it showed before.
                delete.setOnClickListener(null);
                delete.setVisibility(View.GONE);
            }

            TextView replyDesc = (TextView) holder.getView(R.id.reply_desc);

            replyDesc.setVisibility(View.INVISIBLE);
            holder.setOnClickListener(R.id.reply_desc, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment is passed as a Serializable extra under the class's simple name,
                    // the key the reply screen reads; request code 1 matches onActivityResult.
                    Intent intent = new Intent(SellerCEOCommentListActivity.this, SellerCEOCommentActivitiy.class);
                    intent.putExtra(SellerShopCommentItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                }
            });
            RecyclerView ShopInfoPics = (RecyclerView) holder.getView(R.id.shop_info_pics);
            final List<PushImage> mUrls = new ArrayList<>();
            // Hidden first so that a recycled row whose comment has no images does not keep the
            // previous row's grid.
            ShopInfoPics.setVisibility(View.GONE);
            // Splits the comma-separated image string; an empty result leaves the grid hidden.
            // This local list hides the activity's list field for the code below.
            final List<String> list = StringUtils.splitByComma(item.getCommentImages(), ",");
            if (list.size() > 0) {
                mUrls.clear();
                for (String imgStr : list) {
                    mUrls.add(new PushImage(1, imgStr));
                }
                ShopInfoPics.setVisibility(View.VISIBLE);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 0);
                // Images are laid out three per row.
                ShopInfoPics.setLayoutManager(new GridLayoutManager(SellerCEOCommentListActivity.this, 3));
                ShopInfoPics.setItemAnimator(new DefaultItemAnimator());
                CommonAdapter<PushImage> adapter = new CommonAdapter<PushImage>(SellerCEOCommentListActivity.this,
                        R.layout.seller_item_shop_info_grop_img, mUrls) {
                    @Override
                    protected void convert(ViewHolder holder, PushImage item, final int index) {

                        // These view IDs come from the library module's R, not the seller
                        // module's.
                        ImageView sourIv = holder.getView(com.solnevex.library.R.id.comment_img_item_iv);
                        ImageView delIv = holder.getView(com.solnevex.library.R.id.comment_img_del);

                        String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 300);

                        GlideUtils.loadImageViewGray(mContext, url, sourIv);
                        delIv.setVisibility(View.GONE);
                        sourIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PicController p = new PicController(SellerCEOCommentListActivity.this);
                                // The viewer gets the full image strings, not the 300 thumbnails,
                                // plus the tapped index, so it opens on that picture.
                                p.addViewAndImageUrls(swipeTarget, list);

                                p.setPosition(index);
                                p.start();
                            }
                        });
                    }
                };
                ShopInfoPics.setAdapter(adapter);
            }

        }


    }
}
