/*
 * Shows at most two commenters as stacked rows, each inflated from one item layout with a nickname
 * and the comment text. setImage clears the old rows, then either hides the view or rebuilds the
 * rows through setupData and addItemRow.
 */
package com.solnevex.topic.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.bean.TopicComment;
import com.solnevex.topic.R;

import java.util.List;

/**
 * Description
 *  话题评论人布局
 */
public class TopicCommentatorLayout extends LinearLayout {

    private Context mContext;
    /**
     * Row cap: a list of 5 comments yields rows only for indices 0 and 1, and a list of 1 yields a
     * single row.
     */
    private final static int MAXNUM = 2;

    public TopicCommentatorLayout(Context context) {
        this(context, null);
    }

    public TopicCommentatorLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicCommentatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }



    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setImage(List<TopicComment> list) {
        // A null list changes nothing, so earlier rows and visibility stay as they were; an empty
        // list clears the rows and hides the layout.
        if (list != null) {
            removeAllViews();
            if (list.size() <= 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                setupData(list);
            }
        }
    }

    private void setupData(List<TopicComment> list) {
        if (list ==null)
            return;

        int count = MAXNUM;
        if (list.size() <= MAXNUM) {
            count = list.size();
        }

        for (int i = 0; i < count; i++) {
            TopicComment topicComment = list.get(i);
            View view = addItemRow(topicComment);
            addView(view);
        }
    }

    private View addItemRow(TopicComment topicComment) {
        // With no parent given, the item root's layout attributes are not applied, and addView
        // gives it this vertical layout's default params. A null comment still adds a row that
        // keeps the layout's own text.
        View view = LayoutInflater.from(mContext).inflate(R.layout.topic_commentator_item, null);
        if (topicComment != null) {
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvName.setText(topicComment.getNick_name());
            tvContent.setText(topicComment.getComment());
        }
        return view;
    }
}
