package com.solnevex.library.widget.nice_spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框
 * <p>
 * Shows the selected entry; a tap opens the list below it. Choosing an entry shows it, closes
 * the list and calls the OnSpinnerItemSelectedListener. attachDataSource selects the first
 * entry and setSelectedIndex selects another, both without calling the listener.
 */
public class NiceSpinner extends TextView {

    private final List<Object> mItems = new ArrayList<>();
    private final SpinnerTextFormatter mTextFormatter = new SimpleSpinnerTextFormatter();
    private OnSpinnerItemSelectedListener mListener;
    private int mSelectedIndex;
    private PopupWindow mPopupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        if (list != null) {
            mItems.addAll(list);
        }
        mSelectedIndex = 0;
        showSelected();
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < mItems.size()) {
            mSelectedIndex = position;
            showSelected();
        }
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mListener = listener;
    }

    private void showSelected() {
        if (mSelectedIndex < mItems.size()) {
            setText(mTextFormatter.format(mItems.get(mSelectedIndex)));
        } else {
            setText("");
        }
    }

    private void showDropDown() {
        if (mItems.isEmpty()) {
            return;
        }
        List<CharSequence> texts = new ArrayList<>();
        for (Object item : mItems) {
            texts.add(mTextFormatter.format(item));
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectedIndex = position;
                showSelected();
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onItemSelected(NiceSpinner.this, view, position, id);
                }
            }
        });
        mPopupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(this);
    }
}
