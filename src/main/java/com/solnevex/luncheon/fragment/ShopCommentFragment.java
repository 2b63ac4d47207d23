/*
 * Shows a shop's customer comments, fetched page by page for the companyID passed in the
 * arguments, in a pull-to-refresh, load-more list. initData sets up the list adapter, wraps it in
 * an EmptyWrapper and requests page 1. getDataAll sends the request with the current page; the
 * callback hands the parsed page to onSuccessList, which either replaces or extends the shared
 * comment list, or to onErrors, which stops the indicators. Each comment row shows avatar, stars,
 * merchant reply and an image grid, and gives the comment's own author a delete action that
 * reloads from page 1.
 */
package com.solnevex.luncheon.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.luncheon.bean.ParkShopCommentItem;
import com.solnevex.luncheon.bean.ParkShopCommentList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.edit_name)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Built over the field list, so that list is changed in place rather than replaced.
     */
    MyToAllAdapter myToAllAdapter;
    /**
     * Set as the RecyclerView's adapter; every data change is notified through it, not through
     * myToAllAdapter.
     */
    private EmptyWrapper mEmptyWrapper ;

    /**
     * Starts at 1 so a load-more before any response sees currentPage == totalPager and ends at
     * once; overwritten by each response's page count.
     */
    private int totalPager = 1;// 总页数
    /**
     * Page to request next; onRefresh sets it to 1, onLoadMore raises it before fetching and
     * onErrors lowers it when a load-more fails.
     */
    private int currentPage = 1;// 当前第几页

    /**
     * Holds every comment loaded so far across pages; cleared only when a page-1 response arrives.
     */
    private List<ParkShopCommentItem> list = new ArrayList<>();
    private String companyID;
    private ParkShopCommentList commentList;
    private boolean firstVisible;
    private View emptyView;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.luncheon.R.layout.shop_comment, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Sent as CompanyID on every list request; it stays null if no arguments were given.
            companyID = bundle.getString("companyID");
        }
    }

    @Override
    protected void initData() {
        // The order matters: initEmptyView wraps myToAllAdapter, so bindAdapter must create it
        // first, and both must exist before a response reaches onSuccessList.
        bindAdapter();
        initEmptyView();
        getDataAll(false);
    }

    /**
     * 初始化 数据
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is only created here; initEmptyView attaches it to the RecyclerView through
        // the wrapper.
        myToAllAdapter = new MyToAllAdapter(getActivity(), com.solnevex.luncheon.R.layout.item_shop_comment, list);
    }

    /**
     * 初始化Empty
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.luncheon.R.layout.no_content_view, null);// 无数据显示view
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(param);

        // firstVisible is never assigned in this class, so the view starts invisible and is made
        // visible by onSuccessList when a page comes back empty.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.luncheon.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.luncheon.R.string.no_comment));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * A null page is ignored, which also leaves any running indicator spinning. Example: on
     * refresh currentPage is 1, so the old list is cleared before the new items are added; on page
     * 2 the items are appended after the page-1 items.
     */
    public void onSuccessList(ParkShopCommentList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<ParkShopCommentItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // Only the empty view's visibility changes here; the list keeps what earlier pages
                // added.
                emptyView.setVisibility(View.VISIBLE);
            }
            // Called even when nothing was added, so a cleared page-1 list redraws as empty.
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
     * On failure the list stays as it was, a failed load-more steps currentPage back, and the
     * indicators stop.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // onLoadMore raised currentPage before requesting, so stepping back makes the next
            // load-more ask for the same page again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3, pages 2 and 3 are fetched; at currentPage 3 the footer is
        // marked ended. If a response gave a page count of 0, currentPage 1 exceeds it and the end
        // flag is set false.
        if (currentPage < totalPager) {
            currentPage++;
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
        // Must be set before getDataAll, which reads currentPage when building the request, and so
        // that onSuccessList clears the old list.
        currentPage = 1;
        getDataAll(false);
        // Lets load-more run again after the footer was marked ended at the last page.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * The request reads currentPage and companyID at call time, so currentPage must be set before
     * calling. The flag show is passed straight through to reqGet.
     */
    private void getDataAll(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/Shopping/GetShoppingOrderCommentList");

        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("CompanyID", companyID);

        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response data is parsed into the page object and kept in commentList before
                // being handed on.
                commentList = JSONArray.parseObject(result.getRepData(), ParkShopCommentList.class);
                onSuccessList(commentList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                // Network-connection failures are handled like request errors, so the indicators
                // stop either way.
                super.onNetConned(error);
                onErrors();
            }
        }, show);
    }

    /**
     * Binds one comment per row. Rows are reused, so every view whose visibility or listener is
     * set in one branch is reset in the other.
     */
    public class MyToAllAdapter extends CommonAdapter<ParkShopCommentItem> {
        public MyToAllAdapter(Context context, int layoutId, List<ParkShopCommentItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final ParkShopCommentItem item, int position) {
            String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 300);
            GlideUtils.loadImageRoundIcon(mContext, url, (ImageView) holder.getView(com.solnevex.luncheon.R.id.head));
            holder.setText(com.solnevex.luncheon.R.id.name, item.getUser_name());
            holder.setText(com.solnevex.luncheon.R.id.time, item.getCreatedTime());
            FolderTextView content = (FolderTextView) holder.getView(com.solnevex.luncheon.R.id.content);
            content.setText(item.getComentDesc());
            LinearLayout starsGroupLin = (LinearLayout) holder.getView(com.solnevex.luncheon.R.id.stars_group_lin);
            int count = item.getScore();
            // Lights the first score stars among the group's children. Example: score 3 with five
            // children lights indices 0 to 2 and dims 3 and 4; a score of 0 or less dims all, a
            // score above the child count lights all.
            for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
                ImageView image = (ImageView) starsGroupLin.getChildAt(i);
                if (i < count) {
                    image.setImageResource(com.solnevex.luncheon.R.mipmap.icon_stars_click);
                } else {
                    image.setImageResource(com.solnevex.luncheon.R.mipmap.icon_stars_un_click);
                }
            }

            TextView delete = (TextView) holder.getView(com.solnevex.luncheon.R.id.delete);
            // 不为空显示，不可点击
            if (item.getReplyDesc() != null && !"".equals(item.getReplyDesc())) {
                delete.setVisibility(View.VISIBLE);
                delete.setText("商家回复：" + item.getReplyDesc());
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                // Clears the listener and hides the view so a reused row does not keep a previous
                // comment's reply.
                delete.setOnClickListener(null);
                delete.setVisibility(View.GONE);
            }
            // 控制删除
            User user = SharedUtils.getUser(getActivity());
            if (user == null) {
                holder.setVisible(com.solnevex.luncheon.R.id.reply_desc, false);
                holder.setOnClickListener(com.solnevex.luncheon.R.id.reply_desc, null);
            } else {
                if (StringUtils.isNotEmpty(user.getUser_id()) && user.getUser_id().equals(item.getUserID())) {
                    holder.setVisible(com.solnevex.luncheon.R.id.reply_desc, true);
                    holder.setOnClickListener(com.solnevex.luncheon.R.id.reply_desc, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                            zlDialog.setTitle("是否删除该评论？");
                            zlDialog.show();
                            zlDialog.setConfirm("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    HttpParams params = new HttpParams();
                                    // The comment is deleted by its ID; the call passes true for
                                    // the show flag, unlike the list requests.
                                    params.put("ID", item.getID());
                                    String url = SolneVexConfig.getApiUrl("/api/Shopping/DeleteComment");
                                    NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("删除成功");
                                            // After a delete the list is reloaded from page 1.
                                            onRefresh();
                                        }
                                    }, true);
                                }
                            });
                        }
                    });
                } else {
                    holder.setVisible(com.solnevex.luncheon.R.id.reply_desc, false);
                    holder.setOnClickListener(com.solnevex.luncheon.R.id.reply_desc, null);
                }
            }

            RecyclerView shopInfoPics = (RecyclerView) holder.getView(com.solnevex.luncheon.R.id.shop_info_pics);
            final List<PushImage> mUrls = new ArrayList<PushImage>();
            shopInfoPics.setVisibility(View.GONE);
            // Inside this method list is the split image list, not the fragment's comment list;
            // the click handler below uses it too.
            final List<String> list = StringUtils.splitByComma(item.getCommentImages(), ",");
            if (list.size() > 0) {
                mUrls.clear();
                for (String imgStr : list) {
                    // Each image string is wrapped in a PushImage with type 1 for the grid
                    // adapter.
                    mUrls.add(new PushImage(1, imgStr));
                }
                shopInfoPics.setVisibility(View.VISIBLE);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 10, 0, 0);
                // Images are laid out three per row; a new layout manager and adapter are created
                // each time the row is bound.
                shopInfoPics.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                shopInfoPics.setItemAnimator(new DefaultItemAnimator());
                CommonAdapter<PushImage> shopInfoPicsAdapter = new CommonAdapter<PushImage>(getActivity(), com.solnevex.luncheon.R.layout.item_shop_info_grop_img, mUrls) {
                    @Override
                    protected void convert(ViewHolder holder, PushImage pushImage, final int position) {
                        ImageView sourIv = (ImageView) holder.getView(com.solnevex.library.R.id.comment_img_item_iv);
                        ImageView delIv = (ImageView) holder.getView(com.solnevex.library.R.id.comment_img_del);
                        String url = SolneVexConfig.getZLThumbUrl(pushImage.getUrl(),300);
                        GlideUtils.loadImageViewGray(mContext, url, sourIv);
                        // The grid only displays images, so the per-image delete icon is always
                        // hidden.
                        delIv.setVisibility(View.GONE);
                        sourIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PicController p = new PicController(getActivity());
                                // The viewer gets every image of this comment and opens at the
                                // tapped position.
                                p.addImageListUrls(list);
                                p.setPosition(position);// 设置图片位置
                                p.start();
                            }
                        });
                    }
                };
                shopInfoPics.setAdapter(shopInfoPicsAdapter);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refetches currentPage as it stands, so the list is replaced only when that page is 1 and
        // is otherwise appended to.
        if (requestCode == 1 && resultCode == 1) {
            getDataAll(false);
        }
    }
}
