/*
 * Binds each comment in a list to a row: a nested three-column image grid, the author's avatar and
 * name, an organizer badge, time, text, a delete button and a like control. The signed-in user is
 * read once at construction and decides whether the delete button shows, while deleting itself is
 * handed to the callback set through setDelCommentCallBack. Likes go through addAssent, which
 * posts to the server and, on success, updates both the row views and the Comment model so a later
 * rebind keeps the liked state. Tapping a grid image opens a viewer at that image, and tapping the
 * avatar navigates to the user info route.
 */
package com.solnevex.action.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.R;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.Comment;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * description:活动评论的adapter
 */

public class ActionCommentAdapter extends CommonAdapter<Comment> {

    /**
     * Signed-in user captured once at construction; being final, it stays the same for the
     * adapter's lifetime even if the stored user changes.
     */
    private final User mUser;
    /**
     * Action the comments belong to: its user id marks organizer comments and its action id is
     * sent with each like. convert tolerates null, but addAssent reads it directly, so likes
     * require it to be set.
     */
    private ActionItem mAction;
    /**
     * Receiver for delete taps; while it is null, taps on the delete button do nothing.
     */
    private DelCommentCallBack mCallBack;

    public ActionCommentAdapter(Context context, int layoutId, List<Comment> datas, ActionItem action) {
        super(context, layoutId, datas);
        this.mAction = action;
        mUser = SharedUtils.getUser(context);
    }

    @Override
    protected void convert(final ViewHolder holder, final Comment comment, final int position) {
        //**********************************************
        //      把评论图片item加入到评论当中
        RecyclerView action_rv = holder.getView(R.id.action_rv);
        // Each string returned by StringUtils.splitByComma becomes one grid cell, so an empty or
        // null field leaves the list empty and the grid hidden.
        String image_url = comment.getImage_Url();
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(image_url)) {
            list.addAll(StringUtils.splitByComma(image_url));
            //显示评论图片布局
            action_rv.setVisibility(View.VISIBLE);
            // A fresh three-column layout manager is attached on each bind that has images.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            action_rv.setLayoutManager(manager);
        } else {
            //隐藏评论图片布局
            action_rv.setVisibility(View.GONE);
        }
        // A new inner adapter is built on every bind, even for an empty list, so a recycled row
        // never keeps the images of the comment it showed before.
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext,
                R.layout.recycler_img_item, list) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                ImageView img = holder.getView(R.id.comment_img_item_iv);
                // Grid cells request size-300 thumbnails, while the avatar below requests size
                // 100.
                String url = SolneVexConfig.getZLThumbUrl(item, 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
            }
        };

        action_rv.setAdapter(commonAdapter);
        //**********************************************
        //头像
        ImageView head = holder.getView(R.id.head);
        String url = SolneVexConfig.getZLThumbUrl(comment.getUser_Pic_Url(), 100);
        GlideUtils.loadImageRoundIcon(mContext, url, head);
        //昵称
        holder.setText(R.id.name, comment.getUser_NickName());
        //评论者是不是活动发起人
        if (mAction!= null && mAction.getUser_id().equals(comment.getUser_id())) {
            holder.setVisible(R.id.is_mine, true);
        } else {
            holder.setVisible(R.id.is_mine, false);
        }
        //时间
        holder.setText(R.id.time, comment.getShortTime());
        //回复的内容
        if (StringUtils.isEmpty(comment.getContent())) {
            holder.setVisible(R.id.content, false);
        } else {
            holder.setVisible(R.id.content, true);
            holder.setText(R.id.content, comment.getContent());
        }
        //回复或者删除
        final TextView replyOrDelete = holder.getView(R.id.reply_or_delete);
        // Delete is offered only when the stored user has a non-empty id equal to the comment
        // author's id; in every other case the label is set to reply but the view is hidden.
        if (mUser == null || StringUtils.isEmpty(mUser.getUser_id()) || !mUser.getUser_id().equals(comment.getUser_id())) {
            replyOrDelete.setText(mContext.getResources().getString(R.string.reply));
            replyOrDelete.setVisibility(View.GONE);
        } else {
            //是删除评论
            replyOrDelete.setText(mContext.getResources().getString(R.string.delete));
            replyOrDelete.setVisibility(View.VISIBLE);
            // The listener captures this comment and the position at bind time, and passes both to
            // the callback.
            replyOrDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.delComment(comment, position);
                    }
                }
            });
        }

        /**
         * 点赞
         */
        LinearLayout llZan = holder.getView(R.id.ll_comment_zan);

        holder.setText(R.id.give_thumbs_up_tv, "" + comment.getAssent_count());
        // Already-liked rows get the blue icon and their listener cleared; clearing matters
        // because a recycled row may still hold the click listener from an unliked comment.
        if (comment.getIsAssent()) {
            //蓝色
            holder.setImageResource(R.id.accept_iv, R.mipmap.give_thumbs_up_blue);
            llZan.setOnClickListener(null);
        }else{
            holder.setImageResource(R.id.accept_iv, R.mipmap.comment_zan);
            // Unliked rows get a fresh listener that sends the like for this comment and updates
            // this holder's views.
            llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞
                    addAssent(comment, holder);
                }
            });
        }

        // The position here is the tapped image's index within the inner grid, so the viewer opens
        // at that picture among all of the comment's image URLs.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PicController p = new PicController(mContext);
                p.addImageUrl(comment.getImage_Url());
                p.setPosition(position);
                p.start();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Tapping the avatar opens the user info route with the comment author's id.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/info")
                        .withString("userId", comment.getUser_id())
                        .navigation();
            }
        });
    }

    public void setDelCommentCallBack(DelCommentCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Sends a like for a single comment, with infoBigType 2 and infoType 1 as fixed values
     * alongside park, action and comment ids. The error and network callbacks are empty, so a
     * failed request leaves the row and model unchanged.
     */
    private void addAssent(final Comment comment, final ViewHolder holder) {
        String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/AddAssent");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("infoBigType", 2);
        params.put("infoType", 1);
        params.put("infoID", mAction.getAction_id());

        User user = SharedUtils.getUser(mContext);
        // When no user is stored, the request goes out without a User_id parameter.
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        params.put("comment_Id", comment.getComment_Id());

        NetHelper.reqPost(mContext, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                //点赞成功
                ToastUtils.toast(mContext.getResources().getString(R.string.assent_success));
                ZLLogger.debug("评论点赞成功！");

                holder.setImageResource(R.id.accept_iv, R.mipmap.give_thumbs_up_blue);
                // The shown count is the model's count plus one, e.g. 4 becomes "5". The count and
                // isAssent are written back to the model.
                int assent_count = comment.getAssent_count() + 1;
                TextView view = (TextView) holder.getView(R.id.give_thumbs_up_tv);

                view.setText(""+assent_count);
                view.setEnabled(false);

                // Writing the new count and liked flag into the model lets a later rebind show the
                // blue icon with no click listener instead of reverting.
                comment.setAssent_count(assent_count);
                comment.setIsAssent(true);
            }

            @Override
            public void onError(NetBean error) {
            }

            @Override
            public void onNetConned(NetBean error) {
            }
        }, false);
    }

    /**
     * 删除评论的接口回调
     */
    public interface DelCommentCallBack {
        void delComment(Comment comment, int position);
    }
}
