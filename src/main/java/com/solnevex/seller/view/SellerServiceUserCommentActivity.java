/*
 * Shows a supplier's service score and a paged, pull-to-refresh list of user comments, where the
 * author of a comment can delete it. initData must call bindAdapter before initEmptyView, because
 * the EmptyWrapper wraps the adapter that bindAdapter creates. getDataAll builds the request from
 * currentPage and the stored login records, and onSuccessList merges the returned page into the
 * shared list. Refresh, load-more and delete only change currentPage before they call getDataAll.
 * onErrors stops the spinners and rolls back a failed load-more.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.SellerUser;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerCommentItem;
import com.solnevex.seller.bean.SellerCommentList;
import com.solnevex.seller.utils.SupplierNetRequest;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen reachable through its route path; it is its own refresh and load-more listener, so swipe
 * gestures on swipeToLoadLayout call onRefresh and onLoadMore below.
 */
@Route(path = "/seller_company_comment/home")
public class SellerServiceUserCommentActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.return_content)
    TextView levelName;
    @BindView(R.id.add_gear)
    TextView level;
    @BindView(R.id.del)
    ImageView levelImg;

    /**
     * The adapter actually set on the RecyclerView, so data changes are announced through it
     * rather than through myToAllAdapter.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Read only by initEmptyView to pick the placeholder's first visibility; it keeps its default
     * false here, so the placeholder starts invisible.
     */
    private boolean firstVisible;
    MyToAllAdapter myToAllAdapter;
    /**
     * Last page parsed by getDataAll, kept after it has been handed to onSuccessList.
     */
    private SellerCommentList mSellerCommentList;
    /**
     * Stored seller user loaded in bindAdapter; the adapter compares its id with each comment's
     * creator to decide whether to show the delete button.
     */
    private SellerUser user;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_service_user_comment);
    }

    @Override
    protected void initData() {
        mTitle.setText("服务评价");
        bindAdapter();
        initEmptyView();
        levelName.setText("用户评价");
        getSupplier();
        getDataAll(false);
    }

    private View emptyView;

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.seller.R.id.back) {
            finish();
        }
    }

    /**
     * Page count reported by the last response, compared with currentPage in onLoadMore to decide
     * whether another page exists.
     */
    private int totalPager = 1;
    /**
     * One-based page number sent as the currentPage parameter; page 1 makes onSuccessList replace
     * the list instead of appending to it.
     */
    private int currentPage = 1;

    /**
     * Loads the user and sets up the layout manager, the swipe listeners and the row adapter. The
     * adapter is given the list field itself, so the clear and addAll calls in onSuccessList show
     * up without a new adapter; the field is initialized before any method runs, so it is non-null
     * here.
     */
    private void bindAdapter() {
        user = SellerSpHelper.getUserFromPreferences(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        myToAllAdapter = new MyToAllAdapter(this, com.solnevex.seller.R.layout.seller_item_frm_service_user_comment, list);

    }

    /**
     * Wraps the row adapter so a placeholder view with its own text can stand in for an empty
     * list, then installs the wrapper on the RecyclerView.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Keeps the placeholder hidden until a response arrives with no items, at which point
        // onSuccessList makes it visible.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView nameTxt = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        nameTxt.setText("暂无评价");
        mEmptyWrapper.setEmptyView(emptyView);

        swipeTarget.setAdapter(mEmptyWrapper);
    }

    private List<SellerCommentItem> list = new ArrayList<>();

    /**
     * A null page is ignored entirely. Otherwise it records the page count, replaces or extends
     * the list and stops whichever indicator is running.
     */
    public void onSuccessList(SellerCommentList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerCommentItem> dataList = mlist.getItems();
            // Page 1 comes from initData, a refresh or a delete, so its items replace the old
            // ones; later pages are appended.
            if (currentPage == 1) {
                list.clear();
            }
            if (dataList != null && dataList.size() > 0) {
                list.addAll(dataList);
            } else {
                // Any page without items, including a later one, reveals the placeholder; it is
                // never hidden again here.
                emptyView.setVisibility(View.VISIBLE);
            }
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
     * Stops the refresh and load-more indicators. The list stays as it was; a failed load-more
     * steps currentPage back so the same page is requested again.
     */
    public void onErrors() {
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
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else if (currentPage == totalPager) {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page, then clears the footer's end flag so load-more works again
        // after the last page was reached.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Sends no request when no ParkEntRoleList is stored, and then nothing stops a running
     * indicator. The show flag is passed unchanged to NetHelper.reqGet, and every caller here
     * passes false.
     */
    private void getDataAll(boolean show) {
        //当前园区ID
        String park_id = (String) SellerSpHelper.get(this, "park_id", "1");
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierCommentList");
        HttpParams params = new HttpParams();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        //获取园区登陆信息
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        if (parkEntRoleList != null) {
            // A MsgToBean passed in the launching intent overrides both ids; otherwise the stored
            // park_id (default "1") and the login record's company id are used.
            MsgToBean mMsgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
            if (mMsgToBean != null) {
                String mParkId = mMsgToBean.getPark_id();
                String mCompanyId = mMsgToBean.getCompany_id() + "";

                params.put("park_id", mParkId);
                params.put("company_id", mCompanyId);
            } else {
                String company_id = parkEntRoleList.getCompany_id() + "";

                params.put("park_id", park_id);
                params.put("company_id", company_id);
            }


            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean bean) {
                    // The response data is a JSON object whose "list" member holds the page object
                    // with its page count and items.
                    JSONObject jsonObject = JSONObject.parseObject(bean.getRepData());
                    jsonObject.getString("level");
                    String listStr = jsonObject.getString("list");
                    mSellerCommentList = JSONArray.parseObject(listStr, SellerCommentList.class);
                    onSuccessList(mSellerCommentList);
                }

                @Override
                public void onError(NetBean bean) {
                    super.onError(bean);
                    onErrors();
                }

                @Override
                public void onNetConned(NetBean bean) {
                    super.onNetConned(bean);
                    onErrors();
                }
            }, show);
        }
    }

    /**
     * Fetches the supplier's overall score and shows it with one of three images. Example: score
     * "4.3" fails levenLv, passes levenInterMedia and shows "4.3" with the middle image. A score
     * that is not numeric throws NumberFormatException from parseDouble.
     */
    public void getSupplier() {
        SupplierNetRequest.getSupplier(this, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                SellerCommentItem mSellerCommentItem = JSONObject.parseObject(netBean.getRepData(), SellerCommentItem.class);
                double levelValue = Double.parseDouble(mSellerCommentItem.getScore());
                if (levenLv(levelValue)) {
                    level.setText("" + levelValue);
                    levelImg.setImageResource(com.solnevex.seller.R.mipmap.seller_service_low_click);
                } else if (levenInterMedia(levelValue)) {
                    level.setText("" + levelValue);
                    levelImg.setImageResource(com.solnevex.seller.R.mipmap.seller_service_in_click);
                } else if (levelHigh(levelValue)) {
                    level.setText("" + levelValue);
                    levelImg.setImageResource(com.solnevex.seller.R.mipmap.seller_service_high_click);
                }
            }
        }, false);
    }

    /**
     * The three range checks are disjoint and together cover every value except NaN, which matches
     * none and leaves the header unchanged.
     */
    private boolean levenLv(double value) {
        if (value < 4) {
            return true;
        } else return false;

    }

    private boolean levenInterMedia(double value) {
        if (value >= 4 && value < 4.5) {
            return true;
        } else return false;
    }

    private boolean levelHigh(double value) {
        if (value >= 4.5) {
            return true;
        } else return false;
    }


    /**
     * Fills one comment row: logo, buyer name, service name, time, folded comment text, a star row
     * and a delete button shown only to the comment's author.
     */
    public class MyToAllAdapter extends CommonAdapter<SellerCommentItem> {

        public MyToAllAdapter(Context context, int layoutId, List<SellerCommentItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerCommentItem item, int position) {
            ImageView head = (ImageView) holder.getView(com.solnevex.seller.R.id.head);
            final TextView delete = (TextView) holder.getView(com.solnevex.seller.R.id.delete);
            final FolderTextView content = (FolderTextView) holder.getView(com.solnevex.seller.R.id.content);
            content.setText(item.getComment_desc());
            GlideUtils.loadImageViewLineGrayFitCenter(mContext, item.getBuyer_company_logo(), head);
            LinearLayout starsGroupLin = (LinearLayout) holder.getView(com.solnevex.seller.R.id.stars_group_lin);

            holder.setText(com.solnevex.seller.R.id.name, item.getBuyer_company_name());
            holder.setText(com.solnevex.seller.R.id.service_name, item.getService_name());
            holder.setText(com.solnevex.seller.R.id.time, item.getCreated_time());

            // The score is parsed as an integer, and the first count star images are lit. Example:
            // score "3" in a row with five star children lights indexes 0 to 2 and dims 3 and 4.
            int count = Integer.parseInt(item.getScore());
            for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
                ImageView image = (ImageView) starsGroupLin.getChildAt(i);
                if (i < count) {
                    image.setImageResource(com.solnevex.seller.R.mipmap.icon_stars_click);
                } else {
                    image.setImageResource(com.solnevex.seller.R.mipmap.icon_stars_un_click);
                }
            }
            // Row views are recycled, so any click handler from a previous comment is removed
            // before this row decides whether it gets a new one.
            delete.setOnClickListener(null);
            if (user == null) {
                delete.setVisibility(View.GONE);
            } else {
                // The creator id is compared as text with the user id converted to a string; a
                // matching comment gets the delete button.
                if (item.getCreate_user_id().equals(user.getUser_id() + "")) {
                    delete.setVisibility(View.VISIBLE);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deleting takes two steps: this dialog must be confirmed, and then
                            // the dialog is dismissed before the delete request is sent.
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerServiceUserCommentActivity.this).builderSelectTipDialog();
                            zlDialog.setTitle("是否删除该评论？");
                            zlDialog.show();
                            zlDialog.setConfirm("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    SupplierNetRequest.redDeleteComment(SellerServiceUserCommentActivity.this, item.getComment_id() + "", new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean netBean) {
                                            ToastUtils.toast("删除成功");
                                            // Reloads from page 1, so the list is cleared first.
                                            currentPage = 1;
                                            // Clears the end flag because the reload may return
                                            // more pages than before.
                                            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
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
}
