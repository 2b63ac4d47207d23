/*
 * A plain holder of picker settings: setters store a value and return the builder for chaining,
 * and getters hand the values to the view. build returns this same object, so setters called
 * afterwards still change what the getters return. Fields that are never set keep Java defaults: 0
 * for the cancel, submit and title colors, and null for the texts. Only the divider color has its
 * own default.
 */
package com.solnevex.library.widget.date.builder;

import android.content.Context;

import com.solnevex.library.widget.date.listener.OnOptionsSelectListener;

/**
 * 选项选择器构建类
 * <p>
 * Collects the picker settings; the view is made from the finished builder:
 * new OptionsPickerView(builder.build()). A null or empty text keeps the layout's own text.
 */
public class OptionsPickerBuilder {

    private Context context;
    private OnOptionsSelectListener optionsSelectListener;
    /**
     * Default divider color, fully opaque.
     */
    private int dividerColor = 0xffd5d5d5;
    private int cancelColor;
    private int submitColor;
    private int titleColor;
    private String titleText;
    private String cancelText;
    private String submitText;

    /**
     * The context and listener are the only settings taken here, and both can be read back through
     * the getters.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /**
     * Ends the chain; the settings are read by the OptionsPickerView constructor.
     */
    public OptionsPickerBuilder build() {
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OnOptionsSelectListener getOptionsSelectListener() {
        return optionsSelectListener;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getCancelColor() {
        return cancelColor;
    }

    public int getSubmitColor() {
        return submitColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getSubmitText() {
        return submitText;
    }
}
