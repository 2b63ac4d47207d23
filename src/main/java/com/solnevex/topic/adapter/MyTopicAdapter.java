/*
 * Binds the user's own topic items into list rows. Each row gets text content (hidden when empty),
 * a time, and assent and comment counts. A media grid is built from either the video JSON or the
 * comma-separated image URLs. A delete button forwards the row position to a DelTopicListener set
 * by the host.
 */
package com.solnevex.topic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TopicImgLayout;
import com.solnevex.topic.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyTopicAdapter extends CommonAdapter<TopicItem> {
    /**
     * The list is untyped, but its elements must be TopicItem because convert receives them as
     * that type.
     */
    public MyTopicAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TopicItem item, final int position) {
        if(StringUtils.isNotEmpty(item.getInfo_Content())){
            holder.setVisible(R.id.content, true);
            holder.setText(R.id.content, item.getInfo_Content());
        }else{
            holder.setVisible(R.id.content, false);
        }
        holder.setText(R.id.time, item.getShortTime());
        // Appending an empty string turns the counts into text for setText.
        holder.setText(R.id.assent_tv, item.getAssent_count() + "");
        holder.setText(R.id.comment_tv, item.getComment_count() + "");

        TopicImgLayout topicImgLayout = holder.getView(R.id.topic_img);
        // A fresh list on each bind keeps a recycled row from showing the media of a previous
        // item.
        List<MultiMedia> mediaFileList = new ArrayList<>();
        // Video wins over images. videoUrl holds a JSON array parsed into MultiMedia entries, and
        // imageUrl is read only when there is no video.
        if(StringUtils.isNotEmpty(item.getVideoUrl())){
            topicImgLayout.setVisibility(View.VISIBLE);
            List<MultiMedia> mediaFiles = JSONObject.parseArray(item.getVideoUrl() ,MultiMedia.class);
            mediaFileList.addAll(mediaFiles);
            topicImgLayout.setImage(mediaFileList);
        }else if(StringUtils.isNotEmpty(item.getImageUrl())){
            topicImgLayout.setVisibility(View.VISIBLE);
            // Each comma-separated URL becomes a MultiMedia of type 1; e.g. "a.jpg,b.jpg" yields
            // two type-1 entries.
            List<String> comma = StringUtils.splitByComma(item.getImageUrl());
            for (int i = 0; i < comma.size(); i++) {
                MultiMedia mediaFile = new MultiMedia();
                mediaFile.setUrl(comma.get(i));
                mediaFile.setType(1);
                mediaFileList.add(mediaFile);
            }
            topicImgLayout.setImage(mediaFileList);
        }else{
            topicImgLayout.setVisibility(View.GONE);
        }

        TextView delTopic = holder.getView(R.id.del_topic);
        delTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDelListener != null){
                    // The reported position is the one captured when this row was last bound.
                    mDelListener.delTopic(position);
                }
            }
        });
    }

    private void showImage(ViewHolder holder, MultiMedia item) {
        ImageView sourIv = (ImageView) holder.getView(R.id.comment_img_item_iv);
        if (item.getType() == 3) {
            holder.setVisible(R.id.iv_play, true);
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 900);
            GlideUtils.loadImageViewGray(mContext, url, sourIv);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 300);
            GlideUtils.loadImageViewGray(mContext, url, sourIv);
        }
    }

    public interface ImageItemListener {
        void itemClickListener(int position);
    }

    private ImageItemListener mListener;

    public void setOnImageItemListener(ImageItemListener listener) {
        mListener = listener;
    }

    public interface DelTopicListener{
        void delTopic(int position);
    }

    /**
     * Null until setDelTopicListener is called; delete taps are ignored while it is null.
     */
    private DelTopicListener mDelListener;
    public void setDelTopicListener(DelTopicListener delListener) {
        mDelListener = delListener;
    }
}
