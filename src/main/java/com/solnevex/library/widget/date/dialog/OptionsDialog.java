/*
 * Wraps a single-column options picker over a list of arbitrary items. Subclasses override addItem
 * to turn each item into its display text, and onItemClick to receive the chosen item and its
 * position. The constructor fills the text list and builds the picker at once, so the title,
 * button texts and default index are read at that moment.
 */
package com.solnevex.library.widget.date.dialog;

import android.content.Context;
import android.view.View;

import com.solnevex.library.R;
import com.solnevex.library.widget.date.builder.OptionsPickerBuilder;
import com.solnevex.library.widget.date.listener.OnOptionsSelectListener;
import com.solnevex.library.widget.date.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsDialog<T> {
    private OptionsPickerView pickerView;
    private Context mContext;
    private List<T> mDatas;
    private List<String> mTitleList;
    private String mTitle = "请选择";
    private String mCancelText;
    private String mSubmitText;
    private int index = 0;

    /**
     * @param context
     * @param datas 所有需要显示文本信息的数据
     */
    public OptionsDialog(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        // A null list is replaced by an empty one. A non-null list is kept by reference, so later
        // changes to it reach showData.
        if (datas == null) {
            mDatas = new ArrayList<>();
        }
        mTitleList = new ArrayList<>();
        mTitleList.clear();
        for (T d : mDatas) {
            addItem(d, mTitleList);
        }
        init();
    }

    /**
     * @param index 设置默认选中第几个
     */
    public void setIndex(int index) {
        // Read only by init through setSelectOptions, so after construction it takes effect only
        // if init runs again. The setters below behave the same way, and a selection overwrites
        // this value.
        this.index = index;
    }

    public OptionsDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public OptionsDialog setCancelText(String text) {
        mCancelText = text;
        return this;
    }

    public OptionsDialog setSubmitText(String text) {
        mSubmitText = text;
        return this;
    }

    public OptionsDialog init() {
        pickerView = new OptionsPickerView(new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Maps the chosen row back to the source item by position, which assumes addItem
                // added exactly one text per item, in mDatas order.
                index = options1;
                onItemClick(mDatas.get(options1), options1);
            }
        }).setDividerColor(mContext.getResources().getColor(R.color.line_gray))
                .setCancelColor(mContext.getResources().getColor(R.color.white_text_selector))
                .setSubmitColor(mContext.getResources().getColor(R.color.white_text_selector))
                .setTitleColor(mContext.getResources().getColor(R.color.white_text_selector))
                .setTitleText(mTitle)
                .setCancelText(mCancelText)
                .setSubmitText(mSubmitText)
                .build());
        pickerView.setPicker(mTitleList);
        pickerView.setSelectOptions(index);
        return this;
    }

    /**
     * 展示dialog
     */
    public void show() {
        pickerView.show();
    }

    /**
     * 展示dialog
     */
    public void showData() {
        // Resets the remembered index and refills the same list instance that init passed to
        // setPicker, without calling setSelectOptions again.
        index = 0;
        mTitleList.clear();
        for (T d : mDatas) {
            addItem(d, mTitleList);
        }
        pickerView.show();
    }

    /**
     * 选择回调
     *
     * @param t
     * @param i
     */
    public void onItemClick(T t, int i) {
    }

    /**
     * 选择要显示的文本信息
     *
     * @param t
     * @param mTitleList
     */
    public void addItem(T t, List<String> mTitleList) {
    }

}
