/*
 * Lists comments on a shop, each with an avatar, a nickname, time and text, plus a nested
 * three-column grid of attached images. The signed-in user is loaded once at construction;
 * comments whose user id matches it get a delete action, and all other comments get a reply
 * action. Those actions are passed to optional callbacks that the host sets through the two
 * setters.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.library.bean.Comment;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.luncheon.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopForumAdapter extends CommonAdapter<Comment> {
    /**
     * This is read once in the constructor, so a login change afterwards is not reflected until
     * the adapter is recreated.
     */
    private User mUser;
    private DelCommentCallBack mCallBack;
    private AddCommentCallBack mAddCallBack;

    /**
     * The list parameter is a raw List; its elements are bound as Comment objects in convert.
     */
    public ShopForumAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        mUser = SharedUtils.getUser(context);
    }

    @Override
    protected void convert(ViewHolder holder, final Comment comment, final int position) {
        // The image grid is shown with a new three-column GridLayoutManager only when image_Url is
        // non-empty; otherwise it is hidden, but it still gets an adapter over an empty list.
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        String image_url = comment.getImage_Url();
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(image_url)) {
            list.addAll(StringUtils.splitByComma(image_url));
            recyclerView.setVisibility(View.VISIBLE);
            //gridlayout
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(manager);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // A new inner adapter is created on every bind, so a recycled row never shows images from
        // a previous comment.
        recyclerView.setAdapter(new CommonAdapter<String>(mContext, R.layout.recycler_img_item, list) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                ImageView img = holder.getView(R.id.comment_img_item_iv);
                String url = SolneVexConfig.getZLThumbUrl(item,300);
                GlideUtils.loadImageViewGray(mContext,url,img);
            }
        });
        ImageView head = holder.getView(R.id.head);
        // Avatars use a 100-size thumbnail with a round icon, while attached images use 300.
        String url = SolneVexConfig.getZLThumbUrl(comment.getUser_Pic_Url(),100);
        GlideUtils.loadImageRoundIcon(mContext, url, head);
        holder.setText(R.id.name, comment.getUser_NickName());
        boolean isMine = false;
        // isMine stays false when no user is stored, when the stored id is empty, or when the ids
        // differ.
        if (mUser != null && StringUtils.isNotEmpty(mUser.getUser_id())) {
            if (mUser.getUser_id().equals(comment.getUser_id())) {
                isMine = true;
            }
        }
        //回复的如果不为null
        int upId = comment.getUp_ID();
        // For a reply, the text becomes the reply_to string, then the addressee's nickname, a
        // colon and the original content; top-level comments show the content unchanged.
        String content = comment.getContent();
        if (upId != 0) {//不为default
            String accept_user_nickName = comment.getAccept_User_NickName();
            content = mContext.getResources().getString(R.string.reply_to) + accept_user_nickName + ":" + content;
        }
        holder.setText(R.id.time, comment.getShortTime());
        holder.setText(R.id.content, content);
        final TextView replyOrDelete = holder.getView(R.id.reply_or_delete);
        // Both branches reassign the click listener, so a recycled view never keeps the action
        // from its previous row.
        if (isMine) {
            replyOrDelete.setText(mContext.getResources().getString(R.string.delete));
            replyOrDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null)
                        mCallBack.delComment(comment, position);
                }
            });
        } else {
            replyOrDelete.setText(mContext.getResources().getString(R.string.reply));
            replyOrDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					if (mAddCallBack != null)
						mAddCallBack.addComment(comment);
                }
            });
        }
    }

    /**
     * The listener set here receives the comment and the position bound when the row was drawn.
     */
    public void setDelCommentCallBack(DelCommentCallBack callBack) {
        mCallBack = callBack;
    }

    public void setAddCommentCallBack(AddCommentCallBack callBack) {
        mAddCallBack = callBack;
    }

    /**
     * This is used only for comments written by the stored user.
     */
    public interface DelCommentCallBack {
        /**
         * 删除留言
         */
        void delComment(Comment comment, int position);
    }

    /**
     * This is used for comments written by anyone other than the stored user.
     */
    public interface AddCommentCallBack {
        /**
         * 回复评价
         */
        void addComment(Comment comment);
    }
}
