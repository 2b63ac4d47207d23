/*
 * Shows the history report screen. It sets the title, puts a HistoryRecordFragment into the
 * fl_content container, and closes when the back view is tapped.
 */
package com.solnevex.electric.view;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.electric.fragment.HistoryRecordFragment;
import com.solnevex.library.base.BaseFragmentActivity;

public class MyElecHistoryActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.electric.R.layout.electric_my_history_record);
    }

    @Override
    protected void initData() {
        mTitle.setText("历史报表");

        HistoryRecordFragment recordFragment = new HistoryRecordFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in fl_content before adding this one, so the
        // container holds one record fragment.
        ft.replace(com.solnevex.electric.R.id.fl_content,recordFragment);
        // commit schedules the transaction, so the fragment is attached later and not during this
        // call.
        ft.commit();
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.electric.R.id.back) {
            finish();
        }
    }
}
