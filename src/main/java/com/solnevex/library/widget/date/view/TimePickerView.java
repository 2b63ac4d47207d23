/*
 * Turns the six date fields into linked wheels. The constructor resolves the range into the int
 * arrays start and end, adds a LoopView for each enabled field and opens on now through setTime.
 * The current time lives in values, one slot per field. lowest and highest work out each field's
 * allowed span from the range and the fields before it, and refreshWheels clamps values and
 * refills the wheels from a given field onward. Selecting on a wheel sets its field and refreshes
 * the later ones, so a new year can narrow or widen month and day.
 */
package com.solnevex.library.widget.date.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.library.widget.pickview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器
 * <p>
 * One wheel per field switched on in the builder's type (year, month, day, hour, minute,
 * second), placed in the layout's timepicker container. Each wheel lists only the values that
 * keep the time inside the range, given the fields before it. Hidden fields keep the value of
 * the time the picker was set to (now by default). returnData passes the chosen time to the
 * OnTimeSelectListener; it does not close the picker.
 */
public class TimePickerView extends BasePickerView {

    private static final int FIELD_COUNT = 6;
    /**
     * Appended to each item when isCenterLabel is false; indexed by field.
     */
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private OnTimeSelectListener timeSelectListener;
    private boolean[] type;
    private boolean isCenterLabel;
    /**
     * year, month (1-12), day, hour, minute, second of the range ends and of the current choice.
     */
    private int[] start;
    private int[] end;
    /**
     * Current choice; hidden fields live here too and change only through clamping.
     */
    private int[] values = new int[FIELD_COUNT];
    /**
     * Null for every field whose wheel is hidden.
     */
    private LoopView[] wheels = new LoopView[FIELD_COUNT];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.getContext(), builder.isDialog());
        timeSelectListener = builder.getTimeSelectListener();
        type = builder.getType();
        isCenterLabel = builder.isCenterLabel();

        Calendar startCal = builder.getStartDate();
        if (startCal == null) {
            startCal = Calendar.getInstance();
            // Calendar.set leaves the milliseconds of now in place, but toFields reads only down
            // to seconds.
            startCal.set(DateUtil.START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endCal = builder.getEndDate();
        if (endCal == null) {
            endCal = Calendar.getInstance();
            endCal.set(DateUtil.END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = toFields(startCal);
        end = toFields(endCal);

        // Any custom layout must still hold the timepicker LinearLayout and, without a
        // CustomListener, btnSubmit and btnCancel.
        int layoutRes = builder.getLayoutRes() != 0 ? builder.getLayoutRes() : R.layout.pickerview_time;
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        LinearLayout timePicker = (LinearLayout) view.findViewById(R.id.timepicker);
        for (int i = 0; i < FIELD_COUNT; i++) {
            // A type array shorter than six leaves the remaining fields hidden.
            if (i < type.length && type[i]) {
                LoopView wheel = new LoopView(context);
                wheel.setNotLoop();
                wheel.setDividerColor(builder.getDividerColor());
                final int field = i;
                wheel.setListener(new LoopListener() {
                    @Override
                    public void onItemSelect(int index) {
                        // The wheel index counts from the field's lowest value, e.g. with start
                        // 2020-03 and year 2020 chosen, index 0 on the month wheel is March, so
                        // index 2 gives month 5.
                        values[field] = lowest(field) + index;
                        // Only later fields depend on this one, so earlier wheels are left alone.
                        refreshWheels(field + 1);
                    }
                });
                timePicker.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
                wheels[i] = wheel;
            }
        }
        CustomListener customListener = builder.getCustomListener();
        if (customListener != null) {
            // This class then binds no button; the layout's controls are the listener's to wire.
            customListener.customLayout(view);
        } else {
            bindDefaultButtons(view);
        }
        initDialog(view);
        // Runs after initDialog and after every wheel exists, so refreshWheels fills them all.
        setTime(null);
    }

    /**
     * Without a custom listener the layout's own buttons confirm or cancel.
     */
    private void bindDefaultButtons(View view) {
        TextView btnSubmit = (TextView) view.findViewById(R.id.btnSubmit);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Month is shifted to 1-12; milliseconds are dropped.
     */
    private static int[] toFields(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }

    /**
     * True when the fields before this one equal those of the given range end.
     */
    private boolean samePrefix(int[] bound, int field) {
        for (int i = 0; i < field; i++) {
            if (values[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * start limits this field only when every earlier field sits on start's values; otherwise
     * month and day begin at 1 and time fields at 0. E.g. start 2020-03-15 and chosen 2020-03 give
     * days from 15, chosen 2020-04 gives days from 1.
     */
    private int lowest(int field) {
        if (samePrefix(start, field)) {
            return start[field];
        }
        return field == 1 || field == 2 ? 1 : 0;
    }

    /**
     * Mirrors lowest: on end's prefix the end value caps the field; otherwise the calendar maximum
     * applies, with the day count taken from the chosen year and month, e.g. 29 for 2024-02.
     */
    private int highest(int field) {
        if (samePrefix(end, field)) {
            return end[field];
        }
        switch (field) {
            case 0:
                return end[0];
            case 1:
                return 12;
            case 2:
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                // clear() zeroes the other fields so only year and month decide the maximum; the
                // month goes back to 0-based.
                calendar.set(values[0], values[1] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /**
     * Keeps every field from the given one on within the range and refills their wheels.
     */
    private void refreshWheels(int from) {
        for (int i = from; i < FIELD_COUNT; i++) {
            int low = lowest(i);
            // Math.max keeps high from falling below low, so a wheel always holds at least one
            // item.
            int high = Math.max(low, highest(i));
            // Clamping also runs for hidden fields, so a hidden second still stays inside the
            // range.
            if (values[i] < low) {
                values[i] = low;
            } else if (values[i] > high) {
                values[i] = high;
            }
            if (wheels[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    // The year is shown as is; other fields are padded to two digits, e.g. 7
                    // becomes 07.
                    String text = i == 0 ? String.valueOf(v) : String.format(Locale.getDefault(), "%02d", v);
                    items.add(isCenterLabel ? text : text + LABELS[i]);
                }
                wheels[i].setList(items);
                // The position is relative to low, matching lowest(field) + index in the wheel
                // listener.
                wheels[i].setCurrentItem(values[i] - low);
            }
        }
    }

    /**
     * Opens the wheels on the given time; null means now.
     */
    public void setDate(Calendar date) {
        Calendar calendar = date == null ? Calendar.getInstance() : date;
        values = toFields(calendar);
        // A time outside the range opens on the nearest end of it.
        if (compare(values, start) < 0) {
            // Cloned so later edits of values leave start and end unchanged.
            values = start.clone();
        } else if (compare(values, end) > 0) {
            values = end.clone();
        }
        // Refills every wheel, from the year on.
        refreshWheels(0);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < FIELD_COUNT; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Null opens on now; setDate then clamps it into the range.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        setDate(calendar);
    }

    /**
     * Hands the chosen time to the OnTimeSelectListener.
     */
    public void returnData() {
        if (timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            // clear() keeps the milliseconds at 0, so the Date holds exactly the chosen second.
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            // The picker stays open; the default confirm button dismisses after this call.
            timeSelectListener.onTimeSelect(calendar.getTime(), contentView);
        }
    }
}
