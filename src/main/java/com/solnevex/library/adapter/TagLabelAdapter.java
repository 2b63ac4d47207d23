/*
 * Binds CompanyMode items into list rows, showing each item's text in tv_name. A tap on iv_close
 * becomes a delItem(position) call on the registered DelInterface.
 */
package com.solnevex.library.adapter;

import android.content.Context;
import android.view.View;

import com.solnevex.library.R;
import com.solnevex.library.bean.CompanyMode;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TagLabelAdapter extends CommonAdapter<CompanyMode> {

    private DelInterface mDelInterface;

    public TagLabelAdapter(Context context, int layoutId, List<CompanyMode> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CompanyMode companyMode, final int position) {
        holder.setText(R.id.tv_name, companyMode.getText());
        //点击删除
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered DelInterface the tap does nothing; removing the item and
                // refreshing the list is up to the implementer.
                if (mDelInterface != null) {
                    mDelInterface.delItem(position);
                }
            }
        });
    }

    public void setDelInterface(DelInterface delInterface) {
        mDelInterface = delInterface;
    }

    /**
     * Receives the row position captured when that row was last bound.
     */
    public interface DelInterface {
        void delItem(int position);
    }
}
