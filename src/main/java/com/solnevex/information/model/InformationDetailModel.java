/*
 * Builds the request parameters for a news detail screen and hands them to NetHelper: loading one
 * article, paging its comments, querying and adding likes on the article or on one comment, and
 * deleting a comment. Each method resolves its endpoint through SolneVexConfig.getApiUrl and sends
 * it with AppContext.get(). The like methods send the same five fields, where a comment_Id of 0
 * targets the article and any other value targets that comment. The class keeps no state. Results
 * go back through the caller's HttpCallback, except comment paging, which reports to a Handler
 * with code 0.
 */
package com.solnevex.information.model;

import android.os.Handler;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.information.bean.NewsCommentItem;
import com.solnevex.information.bean.NewsDetail;
import com.solnevex.library.AppContext;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

/**
 * 资讯详情Model
 */

public class InformationDetailModel {

    public InformationDetailModel() {
    }

    /**
     * Sends a GET with only the article id; parsing the reply into a NewsDetail is left to the
     * callback.
     */
    public void getNewsInfoDetail(String newsinfoId, final HttpCallback httpCallback) {
        HttpParams params = new HttpParams();
        params.put("newsinfo_id", newsinfoId);
        NetHelper.reqGet(AppContext.get(), SolneVexConfig.getApiUrl("/api/NewsInfo/GetNews"),
                params, httpCallback, false);
    }

    /**
     * The page number is sent exactly as passed, and the presenter counts pages from 1. The page
     * size is the shared ZLConstants value. The reply goes to the given Handler with code 0, which
     * the presenter's handler matches in its case 0.
     */
    public void getCommentPageList(String newsinfo_id,int currentPage,Handler mHandler){

        HttpParams params=new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("infoID",newsinfo_id);
        NetHelper.reqGet(AppContext.get(), SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/GetCommentPageList"),
                params,mHandler, 0,false);
    }

    /**
     * Asks whether the current user already liked the article. When newsDetail is null, nothing is
     * sent and the callback never runs.
     */
    public void selectNewAssent(NewsDetail newsDetail,final HttpCallback httpCallback) {
        if (newsDetail!=null){
            HttpParams params = new HttpParams();
            params.put("park_id", newsDetail.getParkId());
            params.put("infoBigType", 1);
            params.put("infoType",newsDetail.getNewsinfoType());
            params.put("infoID", newsDetail.getNewsinfoId());
            params.put("comment_Id", 0);//评论点赞为评论ID,否则为0
            NetHelper.reqPost(AppContext.get(), SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/QueryAssent"),
                    params, httpCallback, false);
        }

    }


    /**
     * Uses the same fields as selectNewAssent but posts to AddAssent. Every value is sent as a
     * String here, and comment_Id "0" marks a like on the article.
     */
    public void addAssent(NewsDetail newsDetail, final HttpCallback httpCallback) {
        if (newsDetail!=null){
            HttpParams params = new HttpParams();
            params.put("park_id", newsDetail.getParkId());
            params.put("infoBigType", "1");
            params.put("infoType", newsDetail.getNewsinfoType()+"");
            params.put("infoID", newsDetail.getNewsinfoId()+"");
            params.put("comment_Id", "0");//评论点赞为评论ID,否则为0
            NetHelper.reqPost(AppContext.get(), SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/AddAssent"),
                    params, httpCallback, false);
        }

    }

    /**
     * Does the same query as selectNewAssent, but commentId picks the comment whose like state is
     * read.
     */
    public void selectCommentAssent(NewsDetail newsDetail, int commentId, final HttpCallback httpCallback) {
        if (newsDetail!=null){
            HttpParams params = new HttpParams();
            params.put("park_id", newsDetail.getParkId());
            params.put("infoBigType", 1);
            params.put("infoType",newsDetail.getNewsinfoType());
            params.put("infoID", newsDetail.getNewsinfoId());
            params.put("comment_Id", commentId);//评论点赞为评论ID,否则为0
            NetHelper.reqPost(AppContext.get(), SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/QueryAssent"),
                    params, httpCallback, false);
        }

    }



    /**
     * Adds a like to one comment and returns the updated state in the callback; a null newsDetail
     * skips the request.
     */
    public void addCommentAssent(NewsDetail newsDetail, int commentId, final HttpCallback httpCallback) {
        if (newsDetail!=null){
            HttpParams params = new HttpParams();
            params.put("park_id", newsDetail.getParkId());
            params.put("infoBigType", 1);
            params.put("infoType", newsDetail.getNewsinfoType());
            params.put("infoID", newsDetail.getNewsinfoId());
            params.put("comment_Id", commentId);//评论点赞为评论ID,否则为0
            NetHelper.reqPost(AppContext.get(), SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/AddAssent"),
                    params, httpCallback, false);
        }

    }


    /**
     * The item's id is read directly, so newsCommentItem must not be null. infoBigType is fixed at
     * 1, the same value the like requests send.
     */
    public void delComment(NewsCommentItem newsCommentItem, String userId, HttpCallback httpCallback) {
        HttpParams params = new HttpParams();
        params.put("comment_Id", newsCommentItem.getCommentId());
        params.put("User_id", userId);
        params.put("infoBigType", 1);
        NetHelper.reqPost(AppContext.get(),
                SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/Delete_public_news_infocomment"),
                params, httpCallback, false);
    }
}
