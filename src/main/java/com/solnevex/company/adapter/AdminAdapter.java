/*
 * Fills each admin row with the user name and contact phone of a CompanyAuthAdmin; the adapter
 * keeps no other state and handles no clicks.
 */
package com.solnevex.company.adapter;

import android.content.Context;

import com.solnevex.company.R;
import com.solnevex.library.bean.CompanyAuthAdmin;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdminAdapter extends CommonAdapter<CompanyAuthAdmin>{



    public AdminAdapter(Context context, int layoutId, List<CompanyAuthAdmin> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CompanyAuthAdmin companyAuthAdmin, int position) {
        // Values go straight to setText, with no formatting or empty check.
        holder.setText(R.id.tv_name,companyAuthAdmin.getUser_name());
        holder.setText(R.id.tv_tel,companyAuthAdmin.getContact_phone());
    }
}
