/*
 * Binds AddressBookUnit items into address book rows, drawing a unit row or a person row by the
 * item's runtime type. A person row loads a round avatar from a thumbnail URL that SolneVexConfig
 * builds from the company photo. It shows the edit icon only when the adapter was made in edit
 * mode.
 */
package com.solnevex.company.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solnevex.company.R;
import com.solnevex.company.bean.AddressBook;
import com.solnevex.library.bean.AddressBookUnit;
import com.solnevex.library.bean.Unit;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 通讯录的适配器
 */

public class AddressBookAdapter extends CommonAdapter<AddressBookUnit> {

    /**
     * Only the four-argument constructor sets this; the three-argument one leaves edit icons
     * hidden on every row.
     */
    private boolean mIsEdit = false;


    public AddressBookAdapter(Context context, int layoutId, List<AddressBookUnit> datas, boolean isEdit) {
        super(context, layoutId, datas);
        this.mIsEdit = isEdit;
    }

    public AddressBookAdapter(Context context, int layoutId, List<AddressBookUnit> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AddressBookUnit addressBookUnit, int position) {
        // Reset first because rows are recycled; without it, an edit icon shown for a person would
        // stay on a later unit row. Items of any other type keep the name and image of the row's
        // previous item.
        holder.setVisible(R.id.iv_edit, false);
        if (addressBookUnit instanceof Unit) {
            Unit unit = (Unit) addressBookUnit;

            holder.setText(R.id.the_name, unit.getUnit_name());
            holder.setVisible(R.id.the_desc, false);
            holder.setImageResource(R.id.user_img, R.mipmap.file);
        } else if (addressBookUnit instanceof AddressBook) {
            holder.setVisible(R.id.the_desc, false);
            AddressBook addressBook = (AddressBook) addressBookUnit;

            holder.setText(R.id.the_name, addressBook.getUser_name());

            ImageView headView = holder.getView(R.id.user_img);
            String url = SolneVexConfig.getZLThumbUrl(addressBook.getCompanyPhoto(), 100);
            GlideUtils.loadImageRoundIcon(mContext, url, headView);

            if (mIsEdit) {
                holder.setVisible(R.id.iv_edit, true);
            }
        }
    }
}
