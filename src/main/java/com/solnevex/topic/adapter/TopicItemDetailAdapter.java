/*
 * Binds each comment of a topic's detail list into a recycled row, choosing per comment between a
 * full view and a masked view for private messages. convert picks the branch from the currently
 * stored login user and the comment's privacy flag and recipient. openMsg fills in the author,
 * reply prefix, like state and a reply-or-delete action, while privateMsg blanks all of that. The
 * topic set through setTopic feeds the author badge, the reply screen's extras and the like
 * request. A registered DelCommentCallBack receives delete taps with the position shifted past any
 * header rows, and liking posts to the server and updates the row only after success.
 */
package com.solnevex.topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.Comment;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.topic.R;
import com.solnevex.topic.view.TopicEditCommentActivity;
import com.solnevex.topic.view.TopicItemDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TopicItemDetailAdapter extends CommonAdapter<Comment> {

    /**
     * Topic the comments belong to; it stays null until setTopic, and every use checks for null,
     * so without it the author badge never shows, the avatar tap does nothing and the like request
     * omits infoType and infoID.
     */
    private TopicItem mTopic;

    /**
     * Login user read once in the constructor; only the delete-versus-reply choice uses it, while
     * the privacy check in convert re-reads the stored user on every bind.
     */
    private User mUser;

    public TopicItemDetailAdapter(Context context, int layoutId, List<Comment> list) {
        super(context, layoutId, list);
        mUser = SharedUtils.getUser(context);
    }

    public void setTopic(TopicItem topic) {
        this.mTopic = topic;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Comment item, int position) {

        // Read fresh on each bind, so rows bound after a logout fall into the not-logged-in branch
        // below.
        User user = SharedUtils.getUser(mContext);
        if (user == null) { // 可能 已经退出登录
            // With nobody logged in, any comment flagged private is masked.
            if (item.isPrivacy()) {
                privateMsg(viewHolder, item);
            } else {
                openMsg(viewHolder, item, position);
            }
        } else { // 已登录：私信只对接收者公开
            // A private comment is masked only when it names a recipient who is not the current
            // user; a private comment with an empty recipient id stays open.
            if (item.isPrivacy() && StringUtils.isNotEmpty(item.getAccept_User_ID())
                    && !item.getAccept_User_ID().equals(user.getUser_id())) {
                privateMsg(viewHolder, item);
            } else {
                openMsg(viewHolder, item, position);
            }
        }

    }

    //开放的信息
    private void openMsg(final ViewHolder viewHolder, final Comment item, final int position) {
        // These four resets undo what privateMsg sets, because a recycled row may last have shown
        // a masked comment.
        viewHolder.setVisible(R.id.ll_comment_zan, true);
        viewHolder.setVisible(R.id.reply_or_delete, true);
        viewHolder.setBackgroundRes(R.id.content, R.color.white);
        viewHolder.setTextColor(R.id.content, mContext.getResources().getColor(R.color.gray));

        ImageView headImg = (ImageView) viewHolder.getView(R.id.head);
        String url = SolneVexConfig.getZLThumbUrl(item.getUser_Pic_Url(), 100);
        GlideUtils.loadImageRoundIcon(mContext, url, headImg);
        viewHolder.setText(R.id.name, item.getUser_NickName());
        int aPrivate = item.getPrivate();
        // The badge marks comments written by the topic's creator, comparing the topic's creator
        // id with the comment's user id turned into a string.
        if (mTopic != null && mTopic.getCreated_userid() != null
                && mTopic.getCreated_userid().equals("" + item.getUser_id())) {
            viewHolder.setVisible(R.id.is_mine, true);
        } else {
            viewHolder.setVisible(R.id.is_mine, false);
        }
        // A getPrivate() value of 1 shows the private tag; any other value hides it.
        if (1 == aPrivate) {
            viewHolder.setVisible(R.id.is_private, true);
        } else {
            viewHolder.setVisible(R.id.is_private, false);
        }

        int up_id = item.getUp_ID();
        String content = item.getContent();
        // A non-zero Up_ID marks a reply, so the text gets a prefix; for example, recipient
        // nickname Bob and content hi give the reply_to text followed by "Bob:hi".
        if (up_id != 0) { // 回复
            String replyName = item.getAccept_User_NickName();
            content = mContext.getResources().getString(R.string.reply_to) + replyName + ":" + content;
        }
        viewHolder.setText(R.id.time, item.getShortTime());
        viewHolder.setText(R.id.content, content);

        boolean show_delete = false;
        final TextView reply_delete = (TextView) viewHolder.getView(R.id.reply_or_delete);
        // The action reads delete only when the user captured at construction wrote the comment;
        // otherwise it reads reply and opens the reply screen.
        if (mUser != null && StringUtils.isNotEmpty(mUser.getUser_id()) && mUser.getUser_id().equals(item.getUser_id())) {
            show_delete = true;
            reply_delete.setText(mContext.getResources().getString(R.string.delete));
        } else {
            reply_delete.setText(mContext.getResources().getString(R.string.reply));
        }
        final boolean finalShow_delete = show_delete;

        LinearLayout ll_comment_zan = (LinearLayout) viewHolder.getView(R.id.ll_comment_zan);
        // The count comes from the bound item, and the icon and text color follow its liked flag.
        viewHolder.setText(R.id.give_thumbs_up_tv, "" + item.getAssent_count());
        if (item.getIsAssent()) {
            viewHolder.setImageResource(R.id.accept_iv, R.mipmap.give_thumbs_up_blue);
            viewHolder.setTextColor(R.id.give_thumbs_up_tv, mContext.getResources().getColor(R.color.blue));
        } else {
            viewHolder.setImageResource(R.id.accept_iv, R.mipmap.comment_zan);
            viewHolder.setTextColor(R.id.give_thumbs_up_tv, mContext.getResources().getColor(R.color.lightgray));
        }

        ll_comment_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on an already liked comment, or made without login, send nothing.
                if (!item.getIsAssent() && LoginUtils.isLogin(mContext)) {
                    addAssent(item, viewHolder);
                }
            }
        });

        if (finalShow_delete) {
            reply_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallBack != null) {
                        int headCount = getHeadCount();
                        // Adapter positions include header rows, so the index handed to the
                        // callback is shifted; for example, position 3 with one header gives index
                        // 2.
                        int index = position - headCount;
                        mCallBack.delComment(item, index);
                    }
                }
            });
        } else {
            reply_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reply screen gets the topic when it is set, plus this comment's id as
                    // Up_ID and its author as the recipient, with ids passed as strings.
                    if (LoginUtils.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, TopicEditCommentActivity.class);
                        if (mTopic != null) {
                            intent.putExtra("topic", mTopic);
                        }
                        intent.putExtra("Up_ID", "" + item.getComment_Id());
                        intent.putExtra("Accept_User_ID", "" + item.getUser_id());
                        intent.putExtra("Accept_User_NickName", item.getUser_NickName());
                        intent.putExtra("Accept_Topic", item.getContent());
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the comment author's profile only when a topic has been set.
                if (mTopic != null) { // 不判断当前用户是否为自己
                    ARouter.getInstance()
                            .build("/user/info")
                            .withString("userId", item.getUser_id()) // 传递要查看的的用户ID
                            .navigation();
                }
            }
        });

    }

    // 私有信息
    private void privateMsg(ViewHolder viewHolder, Comment item) {
        // Shows the default icon and removes the avatar click listener, so a recycled row cannot
        // open a profile.
        viewHolder.setImageResource(R.id.head, R.mipmap.default_icon);
        viewHolder.getView(R.id.head).setOnClickListener(null);
        String name = item.getUser_NickName();
        // The nickname is cut to its first and last characters around three stars, so Alice
        // becomes A***e and a one-character name X becomes X***; when isNotEmpty fails, no name is
        // set here.
        if (StringUtils.isNotEmpty(name)) {
            if (name.length() > 1) {
                String first = name.substring(0, 1);
                String last = name.substring(name.length() - 1, name.length());
                viewHolder.setText(R.id.name, first + "***" + last);
            } else {
                String first = name.substring(0, 1);
                viewHolder.setText(R.id.name, first + "***");
            }
        }
        viewHolder.setText(R.id.time, item.getShortTime());
        viewHolder.setText(R.id.content, mContext.getResources().getString(R.string.the_msg_is_privacy));

        // Beyond replacing the text, the masked row gets a lighter background, loses both tags and
        // hides the like and reply-or-delete controls.
        viewHolder.setBackgroundRes(R.id.content, R.color.light_white);
        viewHolder.setVisible(R.id.is_mine, false);
        viewHolder.setVisible(R.id.is_private, false);
        viewHolder.setVisible(R.id.ll_comment_zan, false);
        viewHolder.setVisible(R.id.reply_or_delete, false);
        viewHolder.setTextColor(R.id.content, mContext.getResources().getColor(R.color.lightgray));
    }

    /**
     * Returns the detail screen's header count when the adapter's context is that activity, and 0
     * for any other context.
     */
    private int getHeadCount() {
        int count = 0;
        if (mContext instanceof TopicItemDetailActivity) {
            TopicItemDetailActivity activity = (TopicItemDetailActivity) mContext;
            count = activity.getHeadCount();
        }
        return count;
    }

    /**
     * Set through setDelCommentCallBack; while it is null, delete taps do nothing.
     */
    private DelCommentCallBack mCallBack;

    public interface DelCommentCallBack {
        /**
         * Receives the comment and its index in the data list, with header rows already
         * subtracted.
         */
        void delComment(Comment item, int position);
    }

    public void setDelCommentCallBack(DelCommentCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Posts a like for one comment and, only in onSuccess, turns the row's icon blue and shows the
     * item's count plus one, so 4 becomes 5; no failure handler is given here, so a failed request
     * leaves the row unchanged.
     */
    private void addAssent(final Comment item, final ViewHolder holder) {
        String url = SolneVexConfig.getApiUrl("/api/TopicUserOp/AddAssent");

        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        params.put("infoBigType", "0");
        // Topic fields are sent only when setTopic has been called, and the user id only when
        // someone is logged in.
        if (mTopic != null) {
            params.put("infoType", mTopic.getInfo_type());
            params.put("infoID", mTopic.getInfo_id());
        }
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        params.put("comment_Id", item.getComment_Id());

        NetHelper.reqPost(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast(mContext.getResources().getString(R.string.assent_success));
                ZLLogger.debug("评论点赞成功！");
                holder.setImageResource(R.id.accept_iv, R.mipmap.give_thumbs_up_blue);
                holder.setTextColor(R.id.give_thumbs_up_tv, mContext.getResources().getColor(R.color.blue));
                int count = item.getAssent_count() + 1;
                holder.setText(R.id.give_thumbs_up_tv, "" + count);
                // Setting the flag makes later taps on this comment skip the request, since the
                // click check above reads it.
                item.setIsAssent(true);
            }

        }, false);

    }

}
