/*
 * Hosts the door QR code screen. initData sets the title and places a new DoorQrFragment into
 * frame_layout, and the back view closes the activity.
 */
package com.solnevex.door.view;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.door.frm.DoorQrFragment;
import com.solnevex.library.base.BaseFragmentActivity;

@Route(path = "/door_qr_mine_show/home")
public class DoorQrShowActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.door_qr_show);
    }

    @Override
    protected void initData() {
        mTitle.setText("门禁二维码");

        // A fresh fragment is created on each call to initData.
        DoorQrFragment myQrFragment = new DoorQrFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in frame_layout, so a repeated initData leaves one
        // fragment there rather than stacking a second.
        transaction.replace(com.solnevex.door.R.id.frame_layout, myQrFragment);
        transaction.commit();
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        // The base class handles the click first, and then back finishes the activity.
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }
}
