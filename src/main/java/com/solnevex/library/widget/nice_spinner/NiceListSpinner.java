/*
 * A TextView that works as a multi-choice drop-down over CompanyMode entries. The entries live in
 * mItems, shared with the adapter; each entry's isAdd flag is its chosen state, and getSelected
 * rebuilds the chosen list from those flags whenever the text or the listener needs it. A tap on
 * an entry flips its flag, refreshes the rows and the text, and reports the new selection while
 * the list stays open.
 */
package com.solnevex.library.widget.nice_spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.bean.CompanyMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选下拉框
 * <p>
 * A tap opens the list below it; each tap on an entry turns its isAdd flag on or off, and the
 * listener gets all entries now chosen. The box shows the chosen names. The list stays open until
 * a tap outside it. attachDataSource and resetDataSource replace the entries without calling the
 * listener; the isAdd flags of the given entries are shown as they are.
 */
public class NiceListSpinner extends TextView {

    /**
     * Shared with the adapter, so it is cleared and refilled, never replaced.
     */
    private final List<CompanyMode> mItems = new ArrayList<>();
    private NiceSpinnerListAdapter mAdapter;
    private OnSpinnerItemSelectedListener mListener;

    public NiceListSpinner(Context context) {
        this(context, null);
    }

    public NiceListSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = new NiceSpinnerListAdapter(context, R.layout.nice_spinner_list_item, mItems);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public void attachDataSource(List<CompanyMode> list) {
        resetDataSource(list);
    }

    public void resetDataSource(List<CompanyMode> list) {
        mItems.clear();
        // The caller's objects are kept, so their isAdd flags change as the user taps.
        if (list != null) {
            mItems.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // No listener call on loading, so only user taps are reported.
        showSelected();
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * A new list on each call, in mItems order; empty when nothing is chosen.
     */
    private List<CompanyMode> getSelected() {
        List<CompanyMode> selected = new ArrayList<>();
        for (CompanyMode item : mItems) {
            if (item.isAdd()) {
                selected.add(item);
            }
        }
        return selected;
    }

    private void showSelected() {
        List<String> names = new ArrayList<>();
        for (CompanyMode item : getSelected()) {
            names.add(item.getText());
        }
        // Names are joined with the Chinese enumeration comma, e.g. A、B; an empty selection clears
        // the box.
        setText(TextUtils.join("、", names));
    }

    private void showDropDown() {
        // Nothing to open for an empty list.
        if (mItems.isEmpty()) {
            return;
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyMode item = mItems.get(position);
                // Flips only this entry and leaves the others, so repeated taps on one entry
                // alternate between chosen and not chosen.
                item.setAdd(!item.isAdd());
                mAdapter.notifyDataSetChanged();
                showSelected();
                if (mListener != null) {
                    // A fresh list on each call, so a list the listener keeps does not change with
                    // later taps.
                    mListener.onItemSelected(getSelected());
                }
            }
        });
        // Not stored: the popup closes only on a tap outside it or back, and each tap on the box
        // builds a new one.
        PopupWindow popupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(this);
    }

    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(List<CompanyMode> labels);
    }
}
