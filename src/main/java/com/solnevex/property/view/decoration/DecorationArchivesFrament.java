/*
 * Shows the archive details of one decoration record as a page inside a view pager. The record
 * arrives in the fragment's arguments, and initData copies its fields into text views, splits the
 * room names into a vertical list and turns the content and change texts into numbered lines. The
 * fragment only reads the record and sends nothing back.
 */
package com.solnevex.property.view.decoration;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Decoration;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DecorationArchivesFrament extends ViewPagerFragment {
    @BindView(R.id.cert_type)
    TextView archivesId;
    @BindView(R.id.property_type)
    TextView lincenceDate;
    @BindView(R.id.account_bind_email)
    TextView userName;
    @BindView(R.id.ll_account_real_name)
    TextView userPhone;
    @BindView(R.id.look_for_signup)
    TextView customerName;
    @BindView(R.id.use_state)
    TextView yield;
    @BindView(R.id.lease_time)
    TextView company;
    @BindView(R.id.build_area)
    TextView chargeName;
    @BindView(R.id.usable_area)
    TextView chargePhone;
    @BindView(R.id.nested_scroll)
    TextView content;
    @BindView(R.id.apartment)
    TextView decorationChange;
    @BindView(R.id.admission_time)
    RecyclerView mUnitRv;
    /**
     * Read from the arguments with the class's simple name as the key, so a caller must store the
     * record under that same key. If the key is absent it stays null, and initData leaves every
     * view as inflated.
     */
    private Decoration mDecoration;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.property.R.layout.item_decoration_archives, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        mDecoration = (Decoration) bundle.getSerializable(Decoration.class.getSimpleName());
    }

    @Override
    protected void initData() {
        if (mDecoration != null) {
            archivesId.setText(mDecoration.getLicence_code());
            // Both licence dates are reformatted from the full date-time pattern to a date-only
            // pattern before being joined into one range text.
            String start = DateUtil.formatString(mDecoration.getLicence_start(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD);
            String end = DateUtil.formatString(mDecoration.getLicence_end(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD);
            lincenceDate.setText(start + " 到 " + end);
            userName.setText(mDecoration.getCreated_user_name());
            // A leading space goes before both phone numbers, here and for the person in charge
            // below.
            userPhone.setText(" " + mDecoration.getCreated_user_mobile());
            customerName.setText(mDecoration.getCustomer_name());
            // The room names come as one string, and the second argument is the separator pattern,
            // an escaped pipe. Each piece becomes one row of the unit list.
            List<String> unitList = StringUtils.splitByComma(mDecoration.getRoom_name(), "\\|");
            initUnitRv(unitList);
            yield.setText(mDecoration.getDecoration_area() + mContext.getResources().getString(com.solnevex.property.R.string.property_square_meter));
            company.setText(mDecoration.getCompany_name());
            chargeName.setText(mDecoration.getDecoration_user_name());
            chargePhone.setText(" " + mDecoration.getDecoration_mobile());
            // Content and change texts use the three-character separator passed here, and
            // getStrByList then numbers the pieces.
            List<String> contentList = StringUtils.splitByComma(mDecoration.getDecoration_content(), "@@@");
            List<String> changeList = StringUtils.splitByComma(mDecoration.getDecoration_change(), "@@@");
            content.setText(getStrByList(contentList));
            decorationChange.setText(getStrByList(changeList));
        }
    }

    /**
     * Builds a fresh vertical layout manager and adapter on each call, so calling it again
     * replaces the shown rows instead of adding to them.
     */
    private void initUnitRv(List<String> unitList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUnitRv.setLayoutManager(layoutManager);
        //设置Adapter
        UnitAdapter unitAdapter = new UnitAdapter(mContext, com.solnevex.property.R.layout.unit_item, unitList);
        mUnitRv.setAdapter(unitAdapter);
    }

    /**
     * Binds each room name string to the unit_item text view of one row; the list passed in is
     * exactly what is shown.
     */
    private class UnitAdapter extends CommonAdapter<String> {

        private UnitAdapter(Context context, int layoutId, List<String> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {
            holder.setText(com.solnevex.property.R.id.unit_item, s);
        }
    }

    /**
     * Drops empty strings first, so the numbering has no gaps, then numbers what is left from 1,
     * one per line with a trailing newline. For example ["wall", "", "floor"] gives
     * "1.wall\n2.floor\n", and an empty or all-empty list gives an empty string.
     */
    private String getStrByList(List<String> contentList) {
        List<String> item = new ArrayList<>();
        //获取非空元素
        for (int i = 0; i < contentList.size(); i++) {
            String s = contentList.get(i);
                if(!"".equals(s)){
                    item.add(s);
                }
        }
        //拼接字符串
        StringBuffer contentBf = new StringBuffer();
        for (int i = 0; i < item.size(); i++) {
            contentBf.append(i + 1).append(".").append(item.get(i)).append("\n");
        }
        return contentBf.toString();
    }
}
