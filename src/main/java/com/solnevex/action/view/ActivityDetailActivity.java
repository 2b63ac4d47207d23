/*
 * Screen on the action_flow layout titled with the action detail string; its next-step control
 * opens ActivityTypeActivity and back closes it. The view fields are bound when the content view
 * is set, so initData can already write their text.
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

public class ActivityDetailActivity extends BaseActivity {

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
        // Base setup runs before the texts are set.
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.action.R.string.action_detail));
        mMore.setText(getResources().getString(com.solnevex.action.R.string.next_step));

    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        // Clicks are told apart by ids from the action module's R class, matched against the ids
        // passed to OnClick.
        if (id == com.solnevex.action.R.id.back) {
            finish();
        } else if (id == com.solnevex.action.R.id.more) {
            // The new screen is started without finishing this one, so back returns here.
            startActivity(new Intent(this, ActivityTypeActivity.class));
        }
    }
}
