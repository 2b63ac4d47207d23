/*
 * Shows the user's own shared resources as a paged list with pull-to-refresh and load-more, for
 * the catalogue value read from the hosting MyShareresActivity. The presenter fetches one page at
 * a time through getDataAll(currentPage, ...) and reports back through onSuccess or onError, which
 * merge rows into the shared list field and stop the swipe indicators. The list adapter sits
 * inside an EmptyWrapper, which shows a placeholder when there are no rows. Each row's action
 * button depends on the item's status: it opens an approval dialog or asks the presenter to
 * unpublish the item. A scan button asks for camera permission and then opens the QR capture
 * screen.
 */
package com.solnevex.shareres.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.MyShare;
import com.solnevex.library.bean.MyShareList;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.shareres.presenter.MyLaunchFrmPresenter;
import com.solnevex.shareres.utils.ZLShareDialog;
import com.solnevex.shareres.view.MyShareresActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyShareLaunchFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Set once the fragment is first shown; initEmptyView reads it to decide whether the empty
     * placeholder starts out visible.
     */
    private boolean firstVisible;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * This wrapper, not myLaunchItemAdapter, is the adapter set on the RecyclerView, so data
     * changes must be reported through it.
     */
    private EmptyWrapper mEmptyWrapper;

    private MyLaunchFrmPresenter myLaunchFrmPresenter;
    public MyLaunchItemAdapter myLaunchItemAdapter;
    private MyShareresActivity myShareresActivity;
    private View emptyView; //无分享资源空视图
    public int catelog;//分享分类
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * reply marks the end instead of asking for page 2.
     */
    private int totalPager = 1;
    /**
     * 1-based page to request next. onRefresh resets it to 1, onLoadMore raises it, and onError
     * lowers it again after a failed load-more.
     */
    private int currentPage = 1;
    /**
     * The adapter holds this same list object, and it is changed in place with clear and addAll
     * rather than replaced, so the adapter always sees the current rows.
     */
    public List<MyShare> list = new ArrayList<>();
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.shareres.R.layout.my_launch,container,false);
    }

    @Override
    protected void initData() {
        // The presenter must exist before getDataAll or unpublishResource runs, because both hand
        // their work to it.
        myLaunchFrmPresenter=new MyLaunchFrmPresenter(this);
        // Order matters here: initEmptyView wraps myLaunchItemAdapter, so bindAdapter has to run
        // first.
        bindAdapter();
        initEmptyView();
        myShareresActivity=(MyShareresActivity) getActivity();
        // Expects the host to be a MyShareresActivity; any other host makes this cast throw
        // ClassCastException.
        catelog=myShareresActivity.getCatelog();
    }
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        firstVisible=true;
        // The first load asks for page 1 with the loading indicator shown. Refresh and load-more
        // pass false because the swipe layout shows its own progress.
        getDataAll(true);
    }
    @Override
    protected void initWidget(View parentView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setBackgroundColor(ContextCompat.getColor(mContext,com.solnevex.shareres.R.color.background));
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // This uses myLaunchItemAdapter, so the adapter must already have been created in
        // initData. Row taps do nothing, and long presses return false, so they are not consumed.
        myLaunchItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    /**
     * 绑定adapter，通用的adapter封装
     */
    private void bindAdapter() {
        myLaunchItemAdapter = new MyLaunchItemAdapter(mContext, com.solnevex.shareres.R.layout.my_share_launch, list);
    }
    private void initEmptyView() {
        // 1、创建EmptyWrapper 并将原来的adapter作为参数传递进去
        mEmptyWrapper = new EmptyWrapper<>(myLaunchItemAdapter);

        emptyView = View.inflate(mContext, com.solnevex.shareres.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The placeholder stays invisible until the fragment has been shown once. onSuccess also
        // makes it visible whenever a page comes back with no items.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.shareres.R.id.empty_tv);
        tvEmpty.setText(mContext.getResources().getString(com.solnevex.shareres.R.string.no_share));

        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    @OnClick(R.id.ll_scan)
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.shareres.R.id.ll_scan) {
            requestCamera();
        }
    }

    /**
     * 申请相机权限，成功后打开扫码页面
     */
    private void requestCamera() {
        // This callback overrides only onSuccess, so the capture screen opens only after the
        // camera permission is granted.
        PermissionUtils.requestCamera(getActivity(), new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(mContext,CaptureActivity.class));
            }
        });
    }
    /**
     * Reached from the action button of a published row; the id is passed to the presenter as a
     * string.
     */
    public void unpublishResource(String resource_id){
        myLaunchFrmPresenter.unpublishNotExistsOrders(resource_id);
    }

    /**
     * Merges one page into the list: page 1 replaces it and later pages are appended. For example,
     * with two pages, a refresh clears the list and adds page 1, then load-more sets currentPage
     * to 2 and appends page 2. A null response is ignored completely, so the swipe indicators keep
     * running.
     */
    public void onSuccess( MyShareList mlist ){
        if(mlist!=null){

            // The page count is taken from every response, so the limit used by onLoadMore follows
            // the latest reply.
            totalPager = mlist.getPageCount();
            List<MyShare> items=mlist.getItems();
            if(currentPage==1){
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }else{
                // An empty or null page shows the placeholder but leaves any rows already loaded
                // in place.
                emptyView.setVisibility(View.VISIBLE);
            }
            // Notifying the wrapper lets it switch between the placeholder and the rows.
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
     * The list is kept as it was and the swipe indicators are stopped; a failed load-more steps
     * currentPage back so the same page is requested again.
     */
    public void onError() {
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
        // Example: with currentPage 2 and totalPager 3, page 3 is requested. With currentPage 3,
        // the else branch marks the end in the footer and stops the spinner without making a
        // request.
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
        // Going back to page 1 makes onSuccess clear the list before adding the fresh page, and
        // the footer leaves its end state.
        currentPage = 1;
            getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }
    public void getDataAll(boolean showLoading){
        // Requests whatever currentPage holds now, so callers must update currentPage before
        // calling this.
        myLaunchFrmPresenter.getDataAll(currentPage,showLoading);
    }
    /**
     * Fills one row per MyShare: the image, name, quantity, price, status text, a status-dependent
     * action button and the service tags.
     */
    private class MyLaunchItemAdapter extends CommonAdapter<MyShare> {
        private LayoutInflater layoutInflater;

        private MyLaunchItemAdapter(Context context, int layoutId, List<MyShare> datas) {
            super(context, layoutId,datas);
            layoutInflater=LayoutInflater.from(mContext);
        }

        @Override
        protected void convert(ViewHolder holder, final MyShare shareLaunchItem, int position) {
            ImageView head=( ImageView )holder.getView(com.solnevex.shareres.R.id.share_item_iv);
            // Builds the thumbnail URL from the item's image path, then loads it rounded into the
            // row image.
            String url = SolneVexConfig.getZLThumbUrl(shareLaunchItem.getResource_image(), 300);
            GlideUtils.loadImageRoundGray(mContext, url, head);
            holder.setText(com.solnevex.shareres.R.id.share_item_title,shareLaunchItem.getResource_name());
            holder.setText(com.solnevex.shareres.R.id.share_item_num,"数量："+shareLaunchItem.getQuantity());
            holder.setText(com.solnevex.shareres.R.id.share_item_price,"¥"+StringUtils.hold2Decimal(shareLaunchItem.getStarting_price()));
            // Rows are recycled, so the button's orange style and hidden state are reset before
            // the status switch. Without this reset, a row reused from a published item would keep
            // its grey style and stay visible.
            holder.setBackgroundRes(com.solnevex.shareres.R.id.share_item_payment,com.solnevex.shareres.R.drawable.orange_big_frame_selector);
            holder.setTextColor(com.solnevex.shareres.R.id.share_item_payment,getResources().getColor(com.solnevex.shareres.R.color.new_dark_orange));
            holder.setVisible(com.solnevex.shareres.R.id.share_item_payment,false);

            /*
             * 0：申请中；1：已发布；2：已拒绝；3：已取消；4：已下架
             */
            switch (shareLaunchItem.getStatus()){
                case 0:
                    holder.setText(com.solnevex.shareres.R.id.share_item_state,"审批中");
                    holder.setText(com.solnevex.shareres.R.id.share_item_payment,"查看进度");
                    holder.setVisible(com.solnevex.shareres.R.id.share_item_payment,true);
                    break;
                // Published items get a grey "cancel publishing" button, which postClick turns
                // into an unpublish request.
                case 1:
                    holder.setText(com.solnevex.shareres.R.id.share_item_state,"已发布");
                    holder.setBackgroundRes(com.solnevex.shareres.R.id.share_item_payment,com.solnevex.shareres.R.drawable.gray_big_frame_selector);
                    holder.setTextColor(com.solnevex.shareres.R.id.share_item_payment,getResources().getColor(com.solnevex.shareres.R.color.light_grey_2));
                    holder.setText(com.solnevex.shareres.R.id.share_item_payment,"取消发布");
                    holder.setVisible(com.solnevex.shareres.R.id.share_item_payment,true);
                    break;
                case 2:
                    holder.setText(com.solnevex.shareres.R.id.share_item_state,"审批未通过");
                    holder.setText(com.solnevex.shareres.R.id.share_item_payment,"查看原因");
                    holder.setVisible(com.solnevex.shareres.R.id.share_item_payment,true);
                    break;
                // Cancelled and removed items show only a state label; the button stays hidden
                // from the reset above.
                case 3:
                    holder.setText(com.solnevex.shareres.R.id.share_item_state,"已取消");
                    break;
                case 4:
                    holder.setText(com.solnevex.shareres.R.id.share_item_state,"已下架");
                    break;
                default:
                    break;
            }
            // A new listener is set on each bind and captures this row's item, so a recycled row
            // acts on the item it now shows.
            holder.setOnClickListener(com.solnevex.shareres.R.id.share_item_payment, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postClick(shareLaunchItem);
                }
            });
            //服务标签
            String serviceTags=shareLaunchItem.getService_tags();
            // Splits the comma-separated tags and builds a new tag adapter on every bind.
            List<String> list= StringUtils.splitByComma(serviceTags);
            TagLayout tagLayout = (TagLayout) holder.getView(com.solnevex.shareres.R.id.tag_layout);
            com.zhy.adapter.abslistview.CommonAdapter<String> mTypeAdapter = new com.zhy.adapter.abslistview.CommonAdapter<String>(mContext, com.solnevex.shareres.R.layout.my_share_res_textview, list) {
                @Override
                protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, String item, int position) {
                    viewHolder.setText(com.solnevex.shareres.R.id.item_label, item);
                }
            };
            tagLayout.setAdapter(mTypeAdapter,false);
        }

        /**
         * Picks the button's action from the status. Pending shows the approval progress dialog
         * with an empty reason, and rejected or removed show it with the failure reason. Published
         * asks to unpublish, and any other status does nothing. A dialog is created on every
         * click, even when it is not shown.
         */
        private void postClick(MyShare item){
            ZLShareDialog zlDialog = new ZLShareDialog(mContext);
            switch (item.getStatus()) {
                case 0:
                    zlDialog.buildApprovalProgressDialog(0, item.getModify_time(),item.getAudit_time(),"");
                    zlDialog.show();
                    break;
                case 1:
                    // The numeric resource id is turned into a string by concatenation.
                    unpublishResource(item.getResource_id() + "");
                    break;
                case 2:
                    zlDialog.buildApprovalProgressDialog(1, item.getModify_time(),item.getAudit_time(),item.getFailure_reason());
                    zlDialog.show();
                    break;
                case 4:
                    zlDialog.buildApprovalProgressDialog(1, item.getModify_time(),item.getAudit_time(),item.getFailure_reason());
                    zlDialog.show();
                    break;
                default:
                    break;
            }
        }
    }
}
