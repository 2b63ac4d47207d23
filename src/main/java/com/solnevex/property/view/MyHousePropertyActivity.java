/*
 * Sets the property_my_house layout as this screen's content and adds no further behaviour.
 */
package com.solnevex.property.view;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.property.R;

public class MyHousePropertyActivity extends BaseActivity {
    @Override
    public void setRootView() {
    setContentView(R.layout.property_my_house);
    }
}
