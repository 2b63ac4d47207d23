/*
 * Lets the user edit a remark and hand it back to the calling screen. The incoming remark extra
 * fills the edit field with the cursor placed at the end. Tapping "more" returns the edited text
 * under the same key with RESULT_OK, while back just closes the screen.
 */
package com.solnevex.luncheon.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.widget.CleanEditText;

public class EditRemarkActivity extends BaseActivity{

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.edit_name)
    CleanEditText mEditName;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.luncheon_edit_remark);
    }


    @Override
    protected void initData() {
        mTitle.setText("编辑备注");
        mMore.setText("完成");
        String  remark = getIntent().getStringExtra("remark");

        mEditName.setText(remark);
        // Puts the cursor after the last character so typing appends to the existing remark.
        mEditName.setSelection(mEditName.length());
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.luncheon.R.id.back) {
            // Closing without setResult gives the caller Android's default RESULT_CANCELED and no
            // data.
            finish();
        } else if (id == com.solnevex.luncheon.R.id.more) {
            Intent intent = new Intent();
            // Uses the same "remark" key as the incoming extra, so the caller reads the result the
            // way it passed the input.
            intent.putExtra("remark",mEditName.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

}
