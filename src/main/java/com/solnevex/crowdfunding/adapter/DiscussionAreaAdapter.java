/*
 * Binds discussion comments to list rows, each with an avatar, nickname, short time, text and an
 * optional three-column grid of attached images. Rows whose author matches the user read from
 * shared settings at construction get a delete action; all other rows get a reply action. Delete
 * and reply are handed to callbacks the host registers. Image taps open PicController over the
 * comment's whole image list.
 */
package com.solnevex.crowdfunding.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.bean.Comment;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAreaAdapter extends CommonAdapter<Comment> {

    public DiscussionAreaAdapter(Context context, int layoutId, List datas, CrowdItem crowdItem) {
        super(context, layoutId, datas);
        // The user is read once here, so a later login or logout is not seen until a new adapter
        // is built.
        mUser = SharedUtils.getUser(context);
        mCrowdItem = crowdItem;
    }

    /**
     * Both callbacks are optional; while unset, tapping delete or reply does nothing.
     */
    private DelCommentCallBack mCallBack;

    private AddCommentCallBack mAddCallBack;

    private CrowdItem mCrowdItem;

    private User mUser;

    public interface DelCommentCallBack {
        void delComment(Comment item, int pos);
    }

    public interface AddCommentCallBack {
        void addComment(Comment item);
    }


    @Override

    protected void convert(final ViewHolder holder, final Comment comment, final int position) {


        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.discussion_rv);

        String image_url = comment.getImage_Url();

        List<String> list = new ArrayList<>();

        // The grid layout manager is set only when images exist; a comment without images just
        // hides the nested list.
        if (StringUtils.isNotEmpty(image_url)) {

            list.addAll(StringUtils.splitByComma(image_url));
            recyclerView.setVisibility(View.VISIBLE);

            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(manager);

        } else {
            recyclerView.setVisibility(View.GONE);
        }


        // A fresh inner adapter is built on every bind, even for an empty list, so a reused row
        // never keeps another comment's images.
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext, R.layout.recycler_img_item, list) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {

                ImageView img = (ImageView) holder.getView(R.id.comment_img_item_iv);
                String url = SolneVexConfig.getZLThumbUrl(item, 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
            }
        };

        recyclerView.setAdapter(commonAdapter);

        ImageView head = (ImageView) holder.getView(R.id.head);

        String url = SolneVexConfig.getZLThumbUrl(comment.getUser_Pic_Url(), 100);
        GlideUtils.loadImageRoundIcon(mContext, url, head);

        holder.setText(R.id.name, comment.getUser_NickName());


        // Ownership needs a stored user with a non-empty id equal to the comment's user id; no
        // stored user means the comment is never treated as the user's own.
        boolean isMine = mUser != null && StringUtils.isNotEmpty(mUser.getUser_id()) && mUser.getUser_id().equals(comment.getUser_id());

        int upId = comment.getUp_ID();

        String content = comment.getContent();
        // A non-zero up id marks a reply, so the text becomes the reply_to string, the target's
        // nickname, a colon, then the body. For example, body "ok" to nickname "nick" gives
        // reply_to + "nick:ok".
        if (upId != 0) {
            String accept_user_nickName = comment.getAccept_User_NickName();
            content = mContext.getResources().getString(R.string.reply_to) + accept_user_nickName + ":" + content;
        }

        holder.setText(R.id.time, comment.getShortTime());

        // Only a top-level comment with empty text hides the content view, since a reply always
        // carries its prefix.
        if (StringUtils.isEmpty(content)) {

            holder.setVisible(R.id.content, false);
        } else {
            holder.setVisible(R.id.content, true);
            holder.setText(R.id.content, content);
        }

        TextView replyOrDelete = (TextView) holder.getView(R.id.reply_or_delete);

        if (isMine) {
            replyOrDelete.setText(mContext.getResources().getString(R.string.delete));
            replyOrDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the adapter position captured at bind time along with the comment.
                    if (mCallBack != null) {
                        mCallBack.delComment(comment, position);
                    }
                }
            });
        } else {
            replyOrDelete.setText(mContext.getResources().getString(R.string.reply));
            replyOrDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mAddCallBack != null) {
                        mAddCallBack.addComment(comment);
                    }
                }
            });

        }
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position here is the tapped image's index within this comment, and
                        // the viewer receives the raw comma-separated string.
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

    }

    public void setDelCommentCallBack(DelCommentCallBack callBack) {

        mCallBack = callBack;
    }

    public void setAddCommentCallBack(AddCommentCallBack callBack) {

        mAddCallBack = callBack;
    }

}
