/*
 * Horizontal container of edit/delete rows. Each addItem call inflates one row from a layout and
 * centers it. Clicks on both the row's delete and edit areas go to the single listener passed in,
 * so that listener must tell them apart by view id.
 */
package com.solnevex.seller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnevex.seller.R;

/**
 * 描述：活动管理中的 编辑和删除操作组件
 */
public class SellerActivityOperation extends LinearLayout {
    private Context mContext;

    public SellerActivityOperation(Context context) {
        this(context, null);
    }

    public SellerActivityOperation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellerActivityOperation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.mContext = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void addItem(View.OnClickListener listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the XML layout params of the root are dropped; the
        // match-parent width and wrap-content height are set by hand below.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.seller_item_menu_operation, null);
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(param);
        linearLayout.setGravity(Gravity.CENTER);
        // Both ids must exist in the row layout, or the setOnClickListener calls below throw a
        // NullPointerException.
        LinearLayout deleteLin = linearLayout.findViewById(R.id.shop_mgmt_class_delete);
        LinearLayout editLin = linearLayout.findViewById(R.id.shop_mgmt_class_edit);
        deleteLin.setOnClickListener(listener);
        editLin.setOnClickListener(listener);

        addView(linearLayout);
    }
}
