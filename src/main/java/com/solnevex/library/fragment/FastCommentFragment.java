/*
 * Shows a fixed set of short comment phrases as tags and passes the tapped phrase to a listener.
 * initData fills mList and gives it to the TagLayout through FastCommentAdapter. initWidget
 * registers the tag click handler, which maps the tapped position back to a phrase in mList. The
 * host sets the receiver with setFastComment; without it, taps have no effect.
 */
package com.solnevex.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.adapter.FastCommentAdapter;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.widget.TagLayout;

import java.util.ArrayList;
import java.util.List;

public class FastCommentFragment extends BaseFragment {
    @BindView(R.id.select_more)
    TagLayout mFastCommentTag;
    @BindView(R.id.tv_review)
    TextView mChangeComment;
    private List<String> mList;
    private FastCommentAdapter mCommentAdapter;
    private FastComment mFastComment;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.library.R.layout.fast_comment, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // There are eleven hard-coded phrases. Some carry leading or trailing spaces, which reach
        // the listener unchanged because nothing trims them.
        mList = new ArrayList<>();
        mList.add("活动组织方太用心了，备足用品 ");
        mList.add(" 里面美女好多");
        mList.add("众里寻他千百度，蓦然回首，阑珊处 ");
        mList.add(" 精彩的活动");
        mList.add("给力 ");
        mList.add(" 以后多搞点这种活动 ");
        mList.add(" 去能像神战能亚");
        mList.add("fasdfasdf");
        mList.add(" 发的大叔的发");
        mList.add("dfasdf发生的沙发");
        mList.add("得到的答复打发打发");
        mCommentAdapter = new FastCommentAdapter(mContext, mList);
        mFastCommentTag.setAdapter(mCommentAdapter, true);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        mFastCommentTag.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // With no listener set, a tap is dropped. Position 0 yields the first phrase added
                // in initData.
                if (mFastComment != null) {
                    mFastComment.fastComment(mList.get(position));
                }
            }
        });
    }

    @OnClick(R.id.tv_review)
    public void onViewClicked() {
    }

    public interface FastComment {
        void fastComment(String comment);
    }

    public void setFastComment(FastComment fastComment) {
        this.mFastComment = fastComment;
    }
}
