/*
 * Shows the visitor invitation form. initData sets the title, shows 0 beside the seek bar and
 * copies each progress change into that label. limitClick is bound to back, the time row, the
 * address row and the apply button. Back finishes the screen and apply opens
 * DoorInvitationDetailActivity.
 */
package com.solnevex.door.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.suke.widget.SwitchButton;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;

/**
 * ARouter registers this path, so other modules can open the screen by the string without
 * referring to the class.
 */
@Route(path = "/door_invitation/create")
public class DoorInvitationActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.seekBar_num)
    TextView mSeekBarNum;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.sv_need_parking)
    SwitchButton mSvNeedParking;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.et_tel)
    EditText mEtTel;

    @Override
    public void setRootView() {
        // The layout comes from the door module's R, while the ids in the bindings and the switch
        // come from com.solnevex.apex.R. Each id must resolve to the same value in both, or clicks
        // reach no case.
        setContentView(com.solnevex.door.R.layout.door_invitation_create);
    }

    @Override
    protected void initData() {
        mTitle.setText("访客邀请");

        mSeekBarNum.setText("0");//默认显示 0
        /**seekBar 滚动监听*/
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Appending "" turns the int into a String. Passing the bare int would pick
                // setText(int) and treat a progress of 5 as resource id 5.
                mSeekBarNum.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @OnClick({R.id.back, R.id.rl_invitation_time, R.id.rl_invitation_adr, R.id.tv_apply})
    @Override
    public void limitClick(View v) {
        // The base class's handling of the click runs before the switch below.
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_invitation_time:
                break;
            case R.id.rl_invitation_adr:
                break;
            case R.id.tv_apply:
                // The intent has no extras, so none of the form's values reach the detail screen.
                startActivity(new Intent(this, DoorInvitationDetailActivity.class));
                break;
            default:
                break;
        }
    }
}
