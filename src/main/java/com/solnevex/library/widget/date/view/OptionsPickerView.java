/*
 * Builds a single-column option picker in a bottom dialog. The constructor inflates
 * pickerview_options, styles the title and buttons from the OptionsPickerBuilder, puts a
 * non-looping LoopView into the optionspicker container and hands the view to initDialog. The
 * wheel's listener keeps the index in selected. setPicker, setSelectOptions and show all go
 * through refresh, which clamps that index and reloads the wheel.
 */
package com.solnevex.library.widget.date.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.widget.date.builder.OptionsPickerBuilder;
import com.solnevex.library.widget.date.listener.OnOptionsSelectListener;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.library.widget.pickview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件选择器（单列）
 * <p>
 * One wheel over the list given to setPicker. The list is read again on every show, so entries
 * added to it later appear. Confirm passes the selected index to the OnOptionsSelectListener as
 * options1 (options2 and options3 are 0) and closes the picker; cancel only closes it.
 */
public class OptionsPickerView extends BasePickerView {

    private OnOptionsSelectListener optionsSelectListener;
    private LoopView wheel;
    private List<String> items = new ArrayList<>();
    /**
     * Index into items; refresh keeps it within 0 to size-1, or at 0 when items is empty.
     */
    private int selected = 0;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        // Always false, so this picker opens at the bottom.
        super(builder.getContext(), false);
        optionsSelectListener = builder.getOptionsSelectListener();

        View view = LayoutInflater.from(context).inflate(R.layout.pickerview_options, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView btnSubmit = (TextView) view.findViewById(R.id.btnSubmit);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        setText(tvTitle, builder.getTitleText(), builder.getTitleColor());
        setText(btnSubmit, builder.getSubmitText(), builder.getSubmitColor());
        setText(btnCancel, builder.getCancelText(), builder.getCancelColor());
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list leaves selected at 0, which is not below size 0, so confirm then
                // only closes the picker.
                if (optionsSelectListener != null && selected < items.size()) {
                    optionsSelectListener.onOptionsSelect(selected, 0, 0, v);
                }
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        wheel = new LoopView(context);
        wheel.setNotLoop();
        wheel.setDividerColor(builder.getDividerColor());
        wheel.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int index) {
                selected = index;
            }
        });
        LinearLayout optionsPicker = (LinearLayout) view.findViewById(R.id.optionspicker);
        optionsPicker.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        initDialog(view);
    }

    /**
     * Empty text or a colour of 0 keeps what the layout sets, so the builder can leave either
     * unset.
     */
    private static void setText(TextView textView, String text, int color) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        if (color != 0) {
            textView.setTextColor(color);
        }
    }

    public void setPicker(List<String> items) {
        // The list is stored, not copied; null becomes an empty list so refresh can read its size.
        this.items = items == null ? new ArrayList<String>() : items;
        refresh();
    }

    /**
     * An out-of-range index, e.g. 5 for a 3-item list, is reset to 0 by refresh.
     */
    public void setSelectOptions(int option) {
        selected = option;
        refresh();
    }

    private void refresh() {
        // Checked on every refresh because items may have shrunk since the index was set.
        if (selected >= items.size() || selected < 0) {
            selected = 0;
        }
        wheel.setList(items);
        wheel.setCurrentItem(selected);
    }

    @Override
    public void show() {
        // Reads items again so changes made to the list after setPicker are shown.
        refresh();
        super.show();
    }
}
