/*
 * Binds topics into list rows like the general topic list but with no category label: author
 * avatar and name, time, optional text, counts, media and commenters. The media strip uses the
 * video field when it is non-empty, parsed as a JSON array of MultiMedia, and otherwise the
 * comma-separated image field, and it is hidden when both are empty. Tapping the avatar routes to
 * the author's profile.
 */
package com.solnevex.topic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TopicImgLayout;
import com.solnevex.topic.R;
import com.solnevex.topic.widget.TopicCommentatorLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TopicTypeListAdapter extends CommonAdapter<TopicItem> {

    public TopicTypeListAdapter(Context context, int layoutId, List<TopicItem> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final TopicItem item, int position) {
        // 头像用户头像，不是所在企业、园区
        ImageView headImg = (ImageView) viewHolder.getView(R.id.topic_detail_icon);
        String url = SolneVexConfig.getZLThumbUrl(item.getCreate_userImageUrl(), 100);
        GlideUtils.loadImageRoundIcon(mContext, url, headImg);
        viewHolder.setText(R.id.topic_detail_name, item.getCreated_user_name());
        viewHolder.setText(R.id.topic_detail_time, item.getShortTime());
        // Empty text hides the content view; otherwise it is shown and filled, which also restores
        // it on a recycled row that hid it.
        if (StringUtils.isEmpty(item.getInfo_Content())) {
            viewHolder.setVisible(R.id.topic_detail_content, false);
        } else {
            viewHolder.setVisible(R.id.topic_detail_content, true);
            viewHolder.setText(R.id.topic_detail_content, item.getInfo_Content());
        }

        viewHolder.setText(R.id.give_thumbs_up_tv, item.getAssent_count());
        viewHolder.setText(R.id.comment_tv, item.getComment_count());

        TopicImgLayout topicImgLayout = (TopicImgLayout) viewHolder.getView(R.id.topic_img);
        // Rebuilt on each bind, so a recycled row starts from an empty list.
        List<MultiMedia> mediaFileList = new ArrayList<>();
        // A non-empty video field takes precedence, and the image field is then not read.
        if (StringUtils.isNotEmpty(item.getVideoUrl())) { // 有视频
            topicImgLayout.setVisibility(View.VISIBLE);
            List<MultiMedia> mediaFiles = JSONObject.parseArray(item.getVideoUrl(), MultiMedia.class);
            mediaFileList.addAll(mediaFiles);
            topicImgLayout.setImage(mediaFileList);
        } else if (StringUtils.isNotEmpty(item.getImageUrl())) { // 只有图片
            topicImgLayout.setVisibility(View.VISIBLE);
            // Each comma-separated URL becomes one MultiMedia of type 1; "a.jpg,b.jpg,c.jpg" gives
            // three entries.
            List<String> imgArray = StringUtils.splitByComma(item.getImageUrl());
            for (int i = 0; i < imgArray.size(); i++) {
                MultiMedia multiMedia = new MultiMedia();
                multiMedia.setUrl(imgArray.get(i));
                multiMedia.setType(1);
                mediaFileList.add(multiMedia);
            }
            topicImgLayout.setImage(mediaFileList);
        } else { // 视频、图片都没有
            // With no media, the strip is GONE and takes no space.
            topicImgLayout.setVisibility(View.GONE);
        }

        TopicCommentatorLayout commentatorLayout = (TopicCommentatorLayout) viewHolder.getView(R.id.topic_commentator);
        // The commenter strip is reset on every bind from the topic's own comment list.
        commentatorLayout.setImage(item.getComments());

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the topic creator's id, so the profile shown is the author's.
                ARouter.getInstance()
                        .build("/user/info")
                        .withString("userId", item.getCreated_userid()) //传递话题作者的ID
                        .navigation();
            }
        });
    }

}
