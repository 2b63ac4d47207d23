/*
 * Shows the confirmation screen reached after a successful declaration. It holds no data of its
 * own, and its back button, dispatched through limitClick(View), simply closes it.
 */
package com.solnevex.company.view;

import android.view.View;

import butterknife.OnClick;

import com.solnevex.company.R;
import com.solnevex.company.R2;
import com.solnevex.library.base.BaseFragmentActivity;

/**
 * 提交申报
 */

public class CompanyPolicyReservationResultActivity extends BaseFragmentActivity {


    @Override
    public void setRootView() {
        setContentView(R.layout.company_policy_reservation_result);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R2.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }


}
