/*
 * First screen of the chain flow, detail, type and then ToBeReleaseActivity. It shows action_flow
 * with the flow title and a next-step label. Next opens ActivityDetailActivity and back finishes.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.widget.CleanEditText;

public class ActivityFlowActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_end_time)
    LinearLayout mBack;
    @BindView(R.id.tv_add)
    TextView mMore;
    @BindView(R.id.action_comment_txt)
    CleanEditText mEditEt;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_flow);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.action.R.string.action_flow));
        mMore.setText(getResources().getString(com.solnevex.action.R.string.next_step));


    }


    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        // Base limitClick runs first, then the branch on id.
        super.limitClick(view);

        int id = view.getId();
        if (id == com.solnevex.action.R.id.back) {
            finish();
        } else if (id == com.solnevex.action.R.id.more) {
            // Each tap starts a new ActivityDetailActivity on top of this one, which stays in the
            // back stack.
            startActivity(new Intent(this, ActivityDetailActivity.class));
        }

    }
}
