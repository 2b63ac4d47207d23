/*
 * Binds CompanyMode entries to spinner rows. Each row shows the entry's text and shows the
 * iv_spinner icon only when isAdd() is true.
 */
package com.solnevex.library.widget.nice_spinner;

import android.content.Context;

import com.solnevex.library.R;
import com.solnevex.library.bean.CompanyMode;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class NiceSpinnerListAdapter extends CommonAdapter<CompanyMode> {

    public NiceSpinnerListAdapter(Context context, int layoutId, List<CompanyMode> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CompanyMode companyMode, int position) {
        holder.setText(R.id.tv_spinner, companyMode.getText());
        // Setting visibility in both branches resets the icon state of a reused row.
        if (companyMode.isAdd()) {
            holder.setVisible(R.id.iv_spinner, true);
        } else {
            holder.setVisible(R.id.iv_spinner, false);
        }
    }
}
