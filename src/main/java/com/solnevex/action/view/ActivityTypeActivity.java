/*
 * Lets the user pick up to three action types from a grid of fifteen generated entries. mList is
 * shared by the adapter and the click listener. A tap flips an item's open flag, count tracks how
 * many are open, and notifyDataSetChanged redraws the grid so convert restyles each tag. Next
 * opens ToBeReleaseActivity and back finishes.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.action.bean.ActionBean;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActivityTypeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_end_time)
    LinearLayout mBack;
    @BindView(R.id.tv_add)
    TextView mMore;
    @BindView(com.solnevex.action.R.id.select_picture)
    GridView mGridView;
    private List<ActionBean> mList;
    private CommonAdapter<ActionBean> mCommonAdapter;
    /**
     * Must stay equal to the number of open items; only the grid listener changes either one.
     */
    private int count = 0;//选中的数量

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_type);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.action.R.string.action_type));
        mMore.setText(getResources().getString(com.solnevex.action.R.string.next_step));


        mList = new ArrayList<>();
        // Entries are named by the action_type string plus an index from 0 to 14.
        for (int i = 0; i < 15; i++) {
            ActionBean actionBean = new ActionBean();
            actionBean.setName(getString(com.solnevex.action.R.string.action_type)+i);
            mList.add(actionBean);
        }

        mCommonAdapter = new CommonAdapter<ActionBean>(this, com.solnevex.action.R.layout.action_type_item, mList) {
            @Override
            protected void convert(ViewHolder holder, ActionBean actionBean, int position) {

                TextView tvTag = holder.getView(com.solnevex.action.R.id.tag);
                tvTag.setText(actionBean.getName());

                // Both branches set the background and the text color, since grid rows can be
                // reused and would otherwise keep an earlier item's styling.
                if (actionBean.isOpen()) {
                    tvTag.setBackgroundResource(com.solnevex.action.R.drawable.blue_small_shape);
                    tvTag.setTextColor(getResources().getColor(com.solnevex.action.R.color.light_white));
                } else {
                    tvTag.setBackgroundResource(com.solnevex.action.R.drawable.light_gray_shape);
                    tvTag.setTextColor(getResources().getColor(com.solnevex.action.R.color.gray));
                }

            }
        };
        mGridView.setAdapter(mCommonAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                boolean open = mList.get(position).isOpen();
                // Tapping an open item always closes it; e.g. with three open, tapping one leaves
                // two and frees a slot.
                if (open) {
                    mList.get(position).setOpen(false);
                    count--;
                } else {
                    // At three open items, a tap on a closed one only shows a toast and changes no
                    // state.
                    if (count >= 3) {
                        ToastUtils.customToast(ActivityTypeActivity.this, com.solnevex.action.R.mipmap.tip, getResources().getString(com.solnevex.action.R.string.more_than_3_type));
                    } else {
                        count++;
                        mList.get(position).setOpen(true);

                    }
                }

                // Redraws after every tap, even when the limit blocked the change.
                mCommonAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.action.R.id.back) {
            finish();
        } else if (id == com.solnevex.action.R.id.more) {
            // The Intent carries no extras, so the next screen receives no selection.
            startActivity(new Intent(this, ToBeReleaseActivity.class));
        }
    }
}
