/*
 * Shows a seven-column grid of emoji characters and hands the tapped one to a listener. initData
 * builds the list from two consecutive runs of code points and binds it to the RecyclerView
 * through a CommonAdapter. It then attaches a click listener that looks the string up by position
 * in that same list. The host supplies the receiver through setAddEmoji; until it does, taps are
 * ignored.
 */
package com.solnevex.library.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragment extends BaseFragment {
    @BindView(R.id.emoji_rv)
    RecyclerView mRecyclerView;
    private AddEmoji mAddEmoji;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.library.R.layout.emoji_layout, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        final List<String> list = new ArrayList<>();
        // Code points 0x1F601 to 0x1F64F inclusive give 79 entries. Each lies above 0xFFFF, so
        // Character.toChars returns a two-char surrogate pair rather than a single char.
        for (int tempInt = 0x1F601; tempInt <= 0x1F64F; ++tempInt) {
            String emojiString = new String(Character.toChars(tempInt));
            list.add(emojiString);
        }
        // The second run, 0x1F680 to 0x1F6C0 inclusive, adds 65 more, for 144 strings in total.
        for (int i = 0x1F680; i <= 0x1F6C0; i++) {
            String emojiString = new String(Character.toChars(i));
            list.add(emojiString);
        }
        // With seven columns, the 144 items fill 20 full rows plus a last row of 4.
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        mRecyclerView.setLayoutManager(manager);
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext, com.solnevex.library.R.layout.emoji_grid_item, list) {
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {
                holder.setText(com.solnevex.library.R.id.emoji_item, s);
            }

        };
        mRecyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same final list the adapter was built from, so the
                // tapped cell and the emitted string agree.
                if(mAddEmoji != null)
                    mAddEmoji.addEmoji(list.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public interface AddEmoji {
        void addEmoji(String emoji);
    }

    public void setAddEmoji(AddEmoji mAddEmoji) {
        this.mAddEmoji = mAddEmoji;
    }
}
