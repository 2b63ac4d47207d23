/*
 * Shows the invitation detail screen, sets its title in initData and closes the screen when back
 * is clicked.
 */
package com.solnevex.door.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;

public class DoorInvitationDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.door_invitation_detail);
    }

    @Override
    protected void initData() {
        title.setText("访客邀请");
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        // Unlike the other screens here, this override does not call super.limitClick before
        // handling the click.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }
}
