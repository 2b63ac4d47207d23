/*
 * Binds topics into list rows: author avatar and name, time, optional text, an optional category
 * label, like and comment counts, a media strip and a strip of commenters. Media come from the
 * video field when it is non-empty, parsed as a JSON array of MultiMedia, and otherwise from the
 * comma-separated image field; with neither, the strip is hidden. Tapping the avatar opens the
 * author's profile through the router.
 */
package com.solnevex.topic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 话题列表适配器
 */
public class TopicListAdapter extends CommonAdapter<TopicItem> {

    /**
     * Fixed at construction; when false, the category label is set INVISIBLE, so it still takes up
     * its space in the row.
     */
    private boolean mShowType;   // 是否显示分类

    public TopicListAdapter(Context context, int layoutId, List<TopicItem> list, boolean showType) {
        super(context, layoutId, list);
        this.mShowType = showType;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final TopicItem item, int position) {
        // 头像用户头像，不是所在企业、园区
        ImageView headImg = (ImageView) viewHolder.getView(R.id.topic_detail_icon);
        TextView tvContent = (TextView) viewHolder.getView(R.id.topic_detail_content);

        String url = SolneVexConfig.getZLThumbUrl(item.getCreate_userImageUrl(), 100);
        GlideUtils.loadImageRoundIcon(mContext, url, headImg);
        viewHolder.setText(R.id.topic_detail_name, item.getCreated_user_name());
        viewHolder.setText(R.id.topic_detail_time, item.getShortTime());
        // Empty text hides the content view with GONE so it takes no space; otherwise it is shown
        // again, which matters for recycled rows.
        if (StringUtils.isEmpty(item.getInfo_Content())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getInfo_Content());
        }
        TextView tvType = (TextView) viewHolder.getView(R.id.topic_detail_type);
        if (mShowType) {
            tvType.setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.topic_detail_type, item.getInfo_typeName());
        } else {
            tvType.setVisibility(View.INVISIBLE);
        }

        viewHolder.setText(R.id.give_thumbs_up_tv, item.getAssent_count());
        viewHolder.setText(R.id.comment_tv, item.getComment_count());

        TopicImgLayout topicImgLayout = (TopicImgLayout) viewHolder.getView(R.id.topic_img);
        // A new list on each bind, so entries from an earlier row are not carried over.
        List<MultiMedia> mediaFileList= new ArrayList<>();
        // Video wins over images: when the video field is non-empty it is parsed and the image
        // field is not read.
        if (StringUtils.isNotEmpty(item.getVideoUrl())) { // 有视频
            topicImgLayout.setVisibility(View.VISIBLE);
            List<MultiMedia> mediaFiles = JSONObject.parseArray(item.getVideoUrl(), MultiMedia.class);
            mediaFileList.addAll(mediaFiles);
            topicImgLayout.setImage(mediaFileList);
        } else if (StringUtils.isNotEmpty(item.getImageUrl())) { // 只有图片
            topicImgLayout.setVisibility(View.VISIBLE);
            // Each comma-separated URL becomes one MultiMedia of type 1; for example,
            // "a.jpg,b.jpg" gives two entries.
            List<String> imgArray = StringUtils.splitByComma(item.getImageUrl());
            for (int i = 0; i < imgArray.size(); i++) {
                MultiMedia multiMedia = new MultiMedia();
                multiMedia.setUrl(imgArray.get(i));
                multiMedia.setType(1);
                mediaFileList.add(multiMedia);
            }
            topicImgLayout.setImage(mediaFileList);
        } else { // 视频、图片都没有
            topicImgLayout.setVisibility(View.GONE);
        }

        TopicCommentatorLayout commentatorLayout = (TopicCommentatorLayout) viewHolder.getView(R.id.topic_commentator);
        // Hands the topic's comments to the commenter strip on every bind.
        commentatorLayout.setImage(item.getComments());

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the topic creator's id, so the profile shown is the author's, not the
                // viewer's.
                ARouter.getInstance()
                        .build("/user/info")
                        .withString("userId", item.getCreated_userid()) //传递话题作者的ID
                        .navigation();
            }
        });

    }

}
