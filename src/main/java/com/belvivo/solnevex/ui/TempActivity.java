/*
 * Placeholder screen that shows the "title" extra as its heading and inside an empty-state
 * message, with a back view that closes it.
 */
package com.belvivo.solnevex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivo.solnevex.R;
import com.solnevex.library.base.BaseActivity;

public class TempActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.empty_tv)
    TextView mEmpty;

    @Override
    public void setRootView() {
        setContentView(R.layout.temp_layout);
    }

    @Override
    protected void initData() {
        super.initData();

        // A missing extra gives null, and the empty-state text then ends in "null".
        String title = getIntent().getStringExtra("title");

        mTitle.setText(title);
        mEmpty.setText("暂无" + title);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if(v.getId() == R.id.back) {
            finish();
        }
    }


}
