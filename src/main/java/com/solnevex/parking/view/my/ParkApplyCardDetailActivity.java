/*
 * Shows a fixed title for an apply-card record detail screen. The back button is its only click,
 * and it closes the screen.
 */
package com.solnevex.parking.view.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;

public class ParkApplyCardDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.activity_park_apply_card_detail);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(com.solnevex.parking.R.string.parking_apply_card_record_detail));
    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View view) {
        // This override does not call super.limitClick, and it ignores any id other than back.
        if (view.getId() == com.solnevex.parking.R.id.back) {
            finish();
        }
    }
}
