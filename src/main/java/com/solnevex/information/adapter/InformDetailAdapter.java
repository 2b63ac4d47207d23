/*
 * Binds each comment to a list row: author name, time, text, like count and icon, plus a button
 * that reads delete for the current user's own comments and reply for anyone else's. Likes and
 * deletes are passed to an OperationCallBack supplied by the owner, and a reply opens
 * InformCommentEdActivity with the comment's ids and text as extras. The current user is read once
 * in the constructor, so every row is judged against that user until a new adapter is built.
 */
package com.solnevex.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.information.R;
import com.solnevex.information.bean.NewsCommentItem;
import com.solnevex.information.view.InformCommentEdActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InformDetailAdapter extends CommonAdapter<NewsCommentItem> {

    /**
     * Null until setOperationCallBack is called; until then, like and delete clicks do nothing.
     */
    private OperationCallBack operationCallBack;
    private User mUser;
    /**
     * Rebuilt at the start of every convert call and only read within that call.
     */
    private StringBuffer content;

    public InformDetailAdapter(Context context, int layoutId, List<NewsCommentItem> datas) {
        super(context, layoutId, datas);
        mUser = SharedUtils.getUser(context);
    }

    @Override
    protected void convert(final ViewHolder holder, final NewsCommentItem newsCommentItem, final int position) {

        boolean isMine;
        // A comment counts as the user's own only if a user is stored, has a non-empty id, and
        // that id equals the comment's userId; for example, user "15" on a comment with userId
        // "15" gets the delete button.
        if (mUser != null && StringUtils.isNotEmpty(mUser.getUser_id()) && mUser.getUser_id().equals(newsCommentItem.getUserId())) {
            isMine = true;
        } else {
            isMine = false;
        }

        int accept_user_id = newsCommentItem.getAcceptUserId();

        content = new StringBuffer();
        String newConent = newsCommentItem.getContent();
        content.append(newConent);
        // An acceptUserId of 0 marks a plain comment. Any other value restarts the buffer as the
        // reply_to string, then the addressee's nickname, a full-width colon and the text, so
        // nickname "N" with text "ok" shows as reply_to + "N：ok".
        if (accept_user_id != 0) {

            content = new StringBuffer();

            String accept_user_nickName = newsCommentItem.getAcceptUserNickname();

            content.append(mContext.getResources().getString(R.string.reply_to));
            content.append(accept_user_nickName).append("：").append(newConent);
        }

        final NewsCommentItem item = newsCommentItem;

        // The is_mine marker is hidden on every row, whatever isMine is.
        holder.setVisible(R.id.is_mine, false);
        holder.setText(R.id.comment_item_name, newsCommentItem.getUserNickname());
        holder.setText(R.id.comment_item_time, newsCommentItem.getShorttime());
        holder.setText(R.id.comment_item_content, content.toString());
        // Appending "" turns the int count into a String before it is set as text.
        holder.setText(R.id.comment_item_fabulous_tv, newsCommentItem.getAssentCount() + "");

        final ImageView imageAssent = holder.getView(R.id.comment_item_fabulous_iv);
        final TextView tvAssent = holder.getView(R.id.comment_item_fabulous_tv);
        //是否点赞
        if (newsCommentItem.isassent()) {
            holder.setImageResource(R.id.comment_item_fabulous_iv, R.mipmap.give_thumbs_up_blue);
        } else {
            holder.setImageResource(R.id.comment_item_fabulous_iv, R.mipmap.give_thumbs_up_white);
        }

        // A final copy is needed so the anonymous click listener below can read it.
        final boolean finalIsMine = isMine;
        TextView replyOrDelete = holder.getView(R.id.reply_or_delete);
        if (finalIsMine) {//自己的评论显示，删除
            replyOrDelete.setText(mContext.getResources().getString(R.string.delete));
        } else {
            replyOrDelete.setText(mContext.getResources().getString(R.string.reply));
        }
        ImageView imgBg = holder.getView(R.id.comment_item_head);
        // The avatar URL is requested at size 100.
        String url = SolneVexConfig.getZLThumbUrl(newsCommentItem.getUserPicUrl(), 100);
        GlideUtils.loadImageRoundIcon(mContext, url, imgBg);

        View.OnClickListener addAssent_click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationCallBack != null) {
                    // The like state is read when the click happens, so once the owner marks this
                    // item as liked, further clicks are ignored.
                    if (!newsCommentItem.isassent()) {//未点赞的进行点赞
                        operationCallBack.addAssent(v, holder, item, position);
                    }
                }
            }
        };
        // The icon and the count share one listener, so tapping either one likes the comment.
        imageAssent.setOnClickListener(addAssent_click);
        tvAssent.setOnClickListener(addAssent_click);
        replyOrDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalIsMine) {//自己的评论,回复变为删除
                    if (operationCallBack != null) {
                        operationCallBack.delComment(item, position);
                    }
                } else {
                    // A reply targets this comment: its comment id becomes Up_ID, and its author's
                    // id, nickname and text go along as the addressee.
                    Intent intent = new Intent(mContext, InformCommentEdActivity.class);
                    if (item != null)
                        intent.putExtra(NewsCommentItem.class.getSimpleName(), item);
                    intent.putExtra("Up_ID", item.getCommentId() + "");
                    intent.putExtra("Accept_User_ID", item.getUserId());
                    intent.putExtra("Accept_User_NickName", item.getUserNickname());
                    intent.putExtra("Accept_Topic", item.getContent());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Must be called before likes or deletes can reach the owner.
     */
    public void setOperationCallBack(OperationCallBack callBack) {
        this.operationCallBack = callBack;
    }

    /**
     * The owner does the actual like or delete work; position is the adapter position at the time
     * the row was bound.
     */
    public interface OperationCallBack {
        void addAssent(View v, ViewHolder holder, NewsCommentItem item, int position);

        void delComment(NewsCommentItem item, int position);
    }
}
