/*
 * A TextView that works as a single-choice drop-down over CompanyMode entries. It keeps its own
 * list in mItems, which the adapter also reads, so every change goes through resetDataSource or
 * the click handler and then notifyDataSetChanged. The chosen entry is marked by its isAdd flag
 * rather than by an index, and the shown text is rebuilt from those flags.
 */
package com.solnevex.library.widget.nice_spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
 * 单选下拉框
 * <p>
 * A tap opens the list below it; choosing an entry sets its isAdd flag (and clears the others),
 * shows its name, closes the list and gives the listener the entries and the chosen position.
 * attachDataSource and resetDataSource replace the entries without calling the listener; an entry
 * already flagged isAdd is shown as chosen.
 */
public class NiceListSingleSpinner extends TextView {

    /**
     * This list object is shared with the adapter, so it is cleared and refilled, never replaced.
     */
    private final List<CompanyMode> mItems = new ArrayList<>();
    private NiceSpinnerListAdapter mAdapter;
    private OnSpinnerItemSelectedListener mListener;
    private PopupWindow mPopupWindow;

    public NiceListSingleSpinner(Context context) {
        this(context, null);
    }

    public NiceListSingleSpinner(Context context, AttributeSet attrs) {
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
        // addAll keeps the caller's CompanyMode objects, so the flags a selection sets show in the
        // caller's objects too.
        mItems.clear();
        if (list != null) {
            mItems.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // No listener call here, so loading data never looks like a user choice.
        showSelected();
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mListener = listener;
    }

    private void showSelected() {
        // With no flagged entry, or an empty list, the box shows empty text.
        String text = "";
        for (CompanyMode item : mItems) {
            if (item.isAdd()) {
                text = item.getText();
                // If several entries are flagged, the first one wins.
                break;
            }
        }
        setText(text);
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
                for (int i = 0; i < mItems.size(); i++) {
                    // Clears every other flag so exactly one entry stays chosen.
                    mItems.get(i).setAdd(i == position);
                }
                mAdapter.notifyDataSetChanged();
                showSelected();
                // Closed before the listener runs, so the list is already shut if the listener
                // loads new data.
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onItemSelected(mItems, position);
                }
            }
        });
        // As wide as this view; focusable true lets the popup take touches and close on outside
        // taps.
        mPopupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(this);
    }

    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(List<CompanyMode> labels, int position);
    }
}
