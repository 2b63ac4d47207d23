/*
 * Shows the history-report fragment on its own screen: initData sets the title text and places a
 * new WaterHistoryRecordFragment into the fl_content container in one committed transaction, and
 * the back view finishes the activity.
 */
package com.solnevex.water.view;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.water.fragment.WaterHistoryRecordFragment;

public class MyWaterHistoryActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.water.R.layout.water_my_history_record);
    }

    @Override
    protected void initData() {
        mTitle.setText("历史报表");
        WaterHistoryRecordFragment waterRechargeRecordFragment = new WaterHistoryRecordFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The transaction is committed without being added to the back stack, so pressing back
        // leaves the activity instead of popping the fragment.
        fragmentTransaction.replace(com.solnevex.water.R.id.fl_content, waterRechargeRecordFragment);
        fragmentTransaction.commit();

    }

    @OnClick(com.solnevex.water.R.id.back)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.water.R.id.back) {
            finish();
        }
    }
}
