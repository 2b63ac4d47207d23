/*
 * Drives the news detail screen. It loads the article, then the article's like state, pages its
 * comments into the list shared with the activity, and handles likes on the article and on
 * comments, plus comment deletion through a confirm dialog. The constructor copies the activity's
 * swipe layout, list and footer, so the activity must create them first; changes made here to the
 * list appear after notifyDataSetChanged. Every like request reads newsDetail, which is set only
 * by the detail response, so likes made before that response send nothing. currentPage and
 * totalPager are shared by onRefresh, onLoadMore and the handler.
 */
package com.solnevex.information.presenter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.information.R;
import com.solnevex.information.bean.NewsComment;
import com.solnevex.information.bean.NewsCommentItem;
import com.solnevex.information.bean.NewsDetail;
import com.solnevex.information.model.InformationDetailModel;
import com.solnevex.information.view.InformationDetailActivity;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 资讯详情Presenter
 */

public class InformationDetailPresenter{
    private InformationDetailActivity informationDetailActivity;
    private InformationDetailModel informationDetailModel;
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * This is the same instance the activity's adapter shows, so clear, addAll and remove here
     * change the visible rows.
     */
    public List<NewsCommentItem> list;
    public FooterView mSwipeLoadMoreFooter;
    private Resources resources;
    /**
     * Built once and reused; delComment sets its title and confirm listener again on every call.
     */
    private ZLBaseDialog delDialog;
    private String mNewsinfoId;
    /**
     * Stays null until getNewsInfoDetail succeeds; until then the model's like methods send no
     * request.
     */
    private NewsDetail newsDetail;

    /**
     * Reads the activity's public fields, so they must already be assigned when the presenter is
     * created.
     */
    public InformationDetailPresenter(InformationDetailActivity informationDetailActivity) {
        this.informationDetailActivity=informationDetailActivity;
        this.informationDetailModel = new InformationDetailModel();
        this.swipeToLoadLayout = informationDetailActivity.swipeToLoadLayout;
        this.list = informationDetailActivity.list;
        this.mSwipeLoadMoreFooter = informationDetailActivity.mSwipeLoadMoreFooter;
        this.resources = informationDetailActivity.getResources();
        this.delDialog = new ZLBaseDialog(informationDetailActivity).builderSelectTipDialog();
    }

    public void init(String newsinfoId) {
        this.mNewsinfoId = newsinfoId;
        getNewsInfoDetail();
    }

    /**
     * Runs the query with comment_Id 0 and shows the returned like flag and count. Unboxing into
     * boolean and int needs both IsAssent and AssentNum in the reply.
     */
    public void selectNewAssent() {
        informationDetailModel.selectNewAssent(newsDetail, new HttpCallback(){
            @Override
            public void onSuccess(NetBean result) {
                JSONObject jsonObject = JSONObject.parseObject(result.getRepData());
                boolean isAssent = jsonObject.getBoolean("IsAssent");
                int assentNum = jsonObject.getInteger("AssentNum");
                informationDetailActivity.setCommentNumber(isAssent, assentNum + "");
            }
        });
    }

    public void getNewsInfoDetail() {
        informationDetailModel.getNewsInfoDetail(mNewsinfoId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Assigned before selectNewAssent runs, because that request reads this field and
                // is skipped while it is null.
                newsDetail = JSONObject.parseObject(result.getRepData(), NewsDetail.class);
                informationDetailActivity.showView(newsDetail);
                selectNewAssent();
            }
        });
    }

    /**
     * Taken from each page reply. Starting at 1 means a load-more before any reply ends the list
     * instead of requesting page 2.
     */
    private int totalPager = 1;
    private int currentPage = 1;

    /**
     * Requests the page held in currentPage, so callers set currentPage first; the reply reaches
     * mHandler.
     */
    public void getCommentPageList() {
        informationDetailModel.getCommentPageList(mNewsinfoId, currentPage, mHandler);
    }

    /**
     * Queries the article's like state first. If it is already liked, the current count is shown
     * with a toast. Otherwise it adds the like and shows the flag and count from the add reply.
     */
    public void addAssent() {
        informationDetailModel.selectNewAssent(newsDetail, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                JSONObject jsonObject = JSONObject.parseObject(result.getRepData());
                boolean isAssent = jsonObject.getBoolean("IsAssent");
                final int assentNum = jsonObject.getInteger("AssentNum");
                if(isAssent){
                    informationDetailActivity.setCommentNumber(isAssent, assentNum + "");
                    ToastUtils.toast("已经点过了哦...");
                }else{
                    informationDetailModel.addAssent(newsDetail, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            JSONObject jsonObject = JSONObject.parseObject(result.getRepData());
                            boolean isAssent = jsonObject.getBoolean("IsAssent");
                            final int assentNum = jsonObject.getInteger("AssentNum");
                            ToastUtils.toast("点赞成功");
                            informationDetailActivity.setCommentNumber(isAssent, assentNum + "");
                        }
                    });
                }
            }
        });
    }


    /**
     * For a comment row, it checks the like state of that comment and adds a like only if none
     * exists. The icon and count are then changed through the holder inside runOnUiThread, so the
     * views are touched on the main thread whichever thread delivers the callback.
     */
    public void addAssent(final View view, final ViewHolder holder, final NewsCommentItem newsCommentItem, final int position) {
        informationDetailModel.selectCommentAssent(newsDetail, newsCommentItem.getCommentId(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                JSONObject jsonObject = JSONObject.parseObject(result.getRepData());
                boolean isAssent = jsonObject.getBoolean("IsAssent");
                final int assentNum = jsonObject.getInteger("AssentNum");
                if(isAssent){
                    ToastUtils.toast("已经点过了哦...");
                }else{
                    informationDetailModel.addCommentAssent(newsDetail, newsCommentItem.getCommentId(), new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            JSONObject jsonObject = JSONObject.parseObject(result.getRepData());
                            boolean isAssent = jsonObject.getBoolean("IsAssent");
                            final int assentNum = jsonObject.getInteger("AssentNum");
                            informationDetailActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ImageView assentImage = (ImageView) holder.getView(R.id.comment_item_fabulous_iv);
                                    TextView assentNumber = (TextView) holder.getView(R.id.comment_item_fabulous_tv);
                                    assentImage.setImageResource(R.mipmap.give_thumbs_up_blue);
                                    assentNumber.setText(assentNum + "");
                                    ToastUtils.toast("点赞成功");
                                }
                            });
                        }
                    });
                }
            }
        });
    }


    /**
     * Adds the comment like without querying first. It then marks the item as liked, so a rebound
     * row can show the liked state from the item rather than from the views changed here.
     */
    public void addInfoAssent(final ViewHolder holder, final NewsCommentItem newsCommentItem) {
        informationDetailModel.addCommentAssent(newsDetail, newsCommentItem.getCommentId(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                JSONObject jsonObject = JSONObject.parseObject(result.getRepData());
                boolean isAssent = jsonObject.getBoolean("IsAssent");
                final int assentNum = jsonObject.getInteger("AssentNum");
                informationDetailActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageView assentImage = (ImageView) holder.getView(R.id.comment_item_fabulous_iv);
                        TextView assentNumber = (TextView) holder.getView(R.id.comment_item_fabulous_tv);
                        assentImage.setImageResource(R.mipmap.give_thumbs_up_blue);
                        assentNumber.setText(assentNum + "");
                        ToastUtils.toast("点赞成功");
                        newsCommentItem.setIsassent(true);
                    }
                });
            }
        });
    }


    /**
     * 处理评论分页列表的返回结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){
        // Case 0 carries the JSON text of one comment page. ZLConstants.ERROR stops both the
        // refresh and load-more indicators so the layout is not left spinning.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String listResult=(String) msg.obj;
                    if (StringUtils.isNotEmpty(listResult)) {
                        NewsComment newsComment = JSONObject.parseObject(listResult, NewsComment.class);
                        if (newsComment!=null) {
                            // Updates the page count from every reply, so onLoadMore compares
                            // against the newest total.
                            totalPager=newsComment.getPageCount();
                            informationDetailActivity.setCommentNum(newsComment.getTotal());
                            ZLLogger.msg("currentPage --> "+currentPage+"  totalPager --> "+totalPager);
                            List<NewsCommentItem> newsCommentItems=newsComment.getItems();
                            // Page 1 replaces the list and later pages append. For example, with
                            // 10 per page, a refresh leaves 10 items, and loading page 2 brings it
                            // to 20.
                            if(currentPage == 1){
                                list.clear();
                            }
                            if (newsCommentItems!=null&&newsCommentItems.size()>0) {
                                list.addAll(newsCommentItems);
                            }
                            informationDetailActivity.notifyDataSetChanged();
                            // Stops whichever indicator started this request only after the list
                            // and adapter have been updated.
                            if(swipeToLoadLayout.isRefreshing()){
                                swipeToLoadLayout.setRefreshing(false);
                            }
                            if(swipeToLoadLayout.isLoadingMore()){
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }
                    break;
                case ZLConstants.ERROR:
                    swipeToLoadLayout.setLoadingMore(false);
                    swipeToLoadLayout.setRefreshing(false);
                    break;

                    default:
            }
        }
    };

    private boolean mIsNetworkEnabled=true;/*网络有无*/

    /**
     * position counts the adapter's header rows, so getHeadCount is subtracted to get the list
     * index. With one header, position 3 removes list index 2. The shown count drops by one from
     * the activity's mNum. All three callbacks dismiss the dialog.
     */
    public void delComment(final NewsCommentItem newsCommentItem, final String userId, final int position) {
        delDialog.setTitle(resources.getString(R.string.is_new_delete));
        delDialog.setConfirm(resources.getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                informationDetailModel.delComment(newsCommentItem, userId, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        delDialog.dismiss();
                        list.remove(position - informationDetailActivity.getHeadCount());
                        informationDetailActivity.notifyDataSetChanged();
                        informationDetailActivity.setCommentNum(informationDetailActivity.mNum - 1);
                        ToastUtils.toast("删除成功");
                    }

                    @Override
                    public void onError(NetBean error) {
                        delDialog.dismiss();
                        ToastUtils.toast("删除失败");
                    }

                    // A connection-level failure closes the dialog without a toast.
                    @Override
                    public void onNetConned(NetBean error) {
                        delDialog.dismiss();
                    }
                });
            }
        });
        delDialog.show();
    }

    /**
     * Resets to page 1 so the handler clears the list, and clears the end-of-list flag so
     * load-more works again.
     */
    public void onRefresh() {
        currentPage = 1;
        getCommentPageList();
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Pages only while mIsNetworkEnabled is true.
     */
    public void onLoadMore() {
        /*判断可用网络*/
        if(mIsNetworkEnabled){
            // With currentPage 2 and totalPager 3, it moves to page 3 and requests it; the page
            // number rises before the reply arrives.
            if(currentPage < totalPager){
                currentPage++;
                getCommentPageList();
            }else{
                // With currentPage 3 and totalPager 3, the footer shows the end. When currentPage
                // is above totalPager, for example page 1 of a reported 0 pages, the end flag is
                // cleared instead. Both cases stop the load-more spinner.
                if(currentPage == totalPager){
                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                }else{
                    mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                }
                swipeToLoadLayout.setLoadingMore(false);
            }
        }else{
            ToastUtils.toast("网络不可用");
        }
    }

}
