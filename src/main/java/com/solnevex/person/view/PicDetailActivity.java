/*
 * Shows the pic_detail layout and adds no behaviour of its own.
 */
package com.solnevex.person.view;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.person.R;

public class PicDetailActivity extends BaseActivity {
    @Override
    public void setRootView() {
        setContentView(R.layout.pic_detail);
    }
}
