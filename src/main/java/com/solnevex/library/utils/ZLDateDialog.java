/*
 * Builds and drives a bottom-anchored Android Dialog holding either three LoopView wheels (date
 * layout) or a single list wheel (sex and list layouts). A caller constructs it with a Context and
 * calls exactly one build method, which inflates a layout, binds its views into the fields and
 * returns this for chaining. The caller then fills wheels through the set*Item or setLoopViewData
 * methods, wires buttons and calls show. Most setters quietly do nothing when the field they need
 * was not bound by the chosen build method. A later build call overwrites only the fields it
 * binds, so others keep views from an earlier build.
 */
package com.solnevex.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.library.widget.pickview.LoopView;

import java.util.List;

/**
 * des:自定义弹窗
 */

public class ZLDateDialog {

    /**
     * Stays null when the constructor gets null, and then every build method returns this without
     * creating a dialog.
     */
    private Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private TextView mCancel;
    private TextView mComplete;
    /**
     * dayView, hourView and minsView are the three wheels of the date layout, indexes 0, 1 and 2
     * in setLoopViewData; only the buildDateDialog overloads bind them.
     */
    private LoopView dayView;
    private LoopView hourView;
    private LoopView minsView;
    /**
     * Single wheel bound by buildSexDialog and buildListDialog, and filled through setListItem and
     * setLoopListener.
     */
    private LoopView mLoopView;

    public ZLDateDialog(Context context) {
        if (context != null) {
            mContext = context;
        }
    }

    /**
     * Binds only mComplete and mLoopView and adds no click listener, so the complete button does
     * nothing until setConfirm is called. Cancel behavior is left at the Dialog default.
     */
    public ZLDateDialog buildSexDialog() {
        if (mContext != null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sex_dialog, null);
            mComplete = (TextView) view.findViewById(R.id.complete);
            mLoopView = (LoopView) view.findViewById(R.id.loopView);
            mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            mDialog.setContentView(view);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }
            LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.sex_bg);
            // Forces the background container to the full screen width so the sheet spans edge to
            // edge, while its height follows the content.
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /**
     * Non-cancelable variant: neither back nor an outside tap closes it, so only the two buttons
     * do. Both dismiss by default, and setConfirm or setCancel replace those listeners, so a
     * replacement must call dismiss itself if the dialog should close.
     */
    public ZLDateDialog buildDateDialog(String title) {
        if (mContext != null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_date_dialog, null);
            mCancel = (TextView) view.findViewById(R.id.cancel);
            mComplete = (TextView) view.findViewById(R.id.complete);
            mTitle = (TextView) view.findViewById(R.id.title);
            dayView = (LoopView) view.findViewById(R.id.day);
            hourView = (LoopView) view.findViewById(R.id.hour);
            minsView = (LoopView) view.findViewById(R.id.mins);
            mTitle.setText(title);
            mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            mDialog.setContentView(view);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.date_bg);
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT));
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return this;
    }

    public ZLDateDialog buildDateDialog(String title, boolean type) {
        if (mContext != null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_date_dialog, null);
            mCancel = (TextView) view.findViewById(R.id.cancel);
            mComplete = (TextView) view.findViewById(R.id.complete);
            mTitle = (TextView) view.findViewById(R.id.title);
            // When type is true the linerLayout container centers its children; otherwise the
            // layout's own gravity is kept.
            if (type) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linerLayout);
                linearLayout.setGravity(Gravity.CENTER);
            }
            dayView = (LoopView) view.findViewById(R.id.day);
            hourView = (LoopView) view.findViewById(R.id.hour);
            minsView = (LoopView) view.findViewById(R.id.mins);
            mTitle.setText(title);
            mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            mDialog.setContentView(view);
            // Unlike the one-argument overload, back closes this dialog, and touch-outside is not
            // set here; call setCancelable to set both together.
            mDialog.setCancelable(true);
            mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.date_bg);
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT));
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return this;
    }

    /**
     * Cancel dismisses by default, but complete gets no listener until setConfirm is called. The
     * background container reuses the sex_bg id from the sex layout.
     */
    public ZLDateDialog buildListDialog(String title) {
        if (mContext != null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_list_dialog, null);
            mComplete = (TextView) view.findViewById(R.id.complete);
            mCancel = (TextView) view.findViewById(R.id.cancel);
            mTitle = (TextView) view.findViewById(R.id.title);
            mLoopView = (LoopView) view.findViewById(R.id.loopView);
            mTitle.setText(title);
            mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }
            LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.sex_bg);
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /**
     * Fills the first wheel with setViewSize(2) and turns looping off. setMonthItem and setDayItem
     * use the same size but never call setNotLoop, leaving those wheels' loop state as it was.
     */
    public void setYearItem(List<String> days, int position, LoopListener loopListener) {
        if (dayView != null) {
            dayView.setList(days);
            dayView.setViewSize(2);
            dayView.setNotLoop();
            // The list is set before the position so the index refers to the new items.
            dayView.setCurrentItem(position);
            dayView.setListener(loopListener);
        }
    }

    public void setMonthItem(List<String> hours, int position, LoopListener loopListener) {
        if (hourView != null) {
            hourView.setList(hours);
            hourView.setViewSize(2);
            hourView.setCurrentItem(position);
            hourView.setListener(loopListener);
        }
    }

    public void setDayItem(List<String> mins, int position, LoopListener loopListener) {
        if (minsView != null) {
            minsView.setList(mins);
            minsView.setViewSize(2);
            minsView.setCurrentItem(position);
            minsView.setListener(loopListener);
        }
    }

    /**
     * Same sequence as setYearItem but passes 4 to setViewSize; setHourItem and setMinsItem below
     * pass 1 and also leave looping untouched.
     */
    public void setDateItem(List<String> days, int position, LoopListener loopListener) {
        if (dayView != null) {
            dayView.setList(days);
            dayView.setViewSize(4);
            dayView.setNotLoop();
            dayView.setCurrentItem(position);
            dayView.setListener(loopListener);
        }
    }

    public void setHourItem(List<String> hours, int position, LoopListener loopListener) {
        if (hourView != null) {
            hourView.setList(hours);
            hourView.setViewSize(1);
            hourView.setCurrentItem(position);
            hourView.setListener(loopListener);
        }
    }

    public void setMinsItem(List<String> mins, int position, LoopListener loopListener) {
        if (minsView != null) {
            minsView.setList(mins);
            minsView.setViewSize(1);
            minsView.setCurrentItem(position);
            minsView.setListener(loopListener);
        }
    }

    /**
     * Sets no listener; call setLoopListener separately to react to scrolling.
     */
    public void setListItem(List<String> listItem, int position) {
        if (mLoopView != null) {
            mLoopView.setList(listItem);
            mLoopView.setNotLoop();
            mLoopView.setCurrentItem(position);
        }
    }

    public void setLoopListener(LoopListener loopListener) {
        if (mLoopView != null) {
            mLoopView.setListener(loopListener);
        }
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setTitle(SpannableStringBuilder title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * Replaces the default dismiss listener that buildDateDialog installs, so closing becomes the
     * new listener's job.
     */
    public void setConfirm(View.OnClickListener listener) {
        if (mComplete != null) {
            mComplete.setOnClickListener(listener);
        }
    }

    public void setConfirm(String text, View.OnClickListener listener) {
        if (mComplete != null) {
            mComplete.setText(text);
            mComplete.setOnClickListener(listener);
        }
    }

    public void setTitleGravity(int gravity) {
        if (mTitle != null) {
            mTitle.setGravity(gravity);
        }
    }

    /**
     * Changes only the label and keeps whatever listener is already attached.
     */
    public void setCancel(String str) {
        if (mCancel != null) {
            mCancel.setText(str);
        }
    }

    public void setCancel(View.OnClickListener listener) {
        if (mCancel != null) {
            mCancel.setOnClickListener(listener);
        }
    }

    public void setCancel(String str, View.OnClickListener listener) {
        if (mCancel != null) {
            mCancel.setText(str);
            mCancel.setOnClickListener(listener);
        }
    }

    /**
     * Sets back-press and outside-touch cancelling together, unlike the build methods, which set
     * them separately or not at all.
     */
    public void setCancelable(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCancelable(cancel);
            mDialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * Shows only when the context passes SystemTool.isValidContext, a dialog exists and it is not
     * already showing, so repeated calls or calls before a build are ignored.
     */
    public void show() {
        if ((SystemTool.isValidContext(mContext)) && (mDialog != null) && (!mDialog.isShowing())) {
            mDialog.show();
        }
    }

    /**
     * False before any build method has created a dialog.
     */
    public boolean isShow() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    /**
     * Same context and existence guard as show, and only acts while the dialog is visible, so a
     * double dismiss is harmless.
     */
    public void dismiss() {
        if ((SystemTool.isValidContext(mContext)) && (mDialog != null) && (mDialog.isShowing())) {
            mDialog.dismiss();
        }
    }

    /**
     * Requires all three date wheels, which means buildDateDialog must run first, otherwise it
     * returns at once. Index picks the wheel, for example 1 routes to hourView; any value outside
     * 0 to 2 is ignored.
     */
    public void setLoopViewData(int index, int totalSize, int viewSize, List<String> days, boolean loop, int position, LoopListener loopListener) {
        if ((dayView == null) || (hourView == null) || (minsView == null)) {
            return;
        }

        switch (index) {
            case 0:
                setLoopView(dayView, totalSize, viewSize, days, loop, position, loopListener);
                break;
            case 1:
                setLoopView(hourView, totalSize, viewSize, days, loop, position, loopListener);
                break;
            case 2:
                setLoopView(minsView, totalSize, viewSize, days, loop, position, loopListener);
                break;
            default:
                break;
        }
    }

    /**
     * Passes totalSize and viewSize to the two-argument setViewSize. When loop is true it calls
     * nothing, leaving the wheel's current loop state in place.
     */
    private void setLoopView(LoopView loopView, int totalSize, int viewSize, List<String> list, boolean loop, int position, LoopListener loopListener) {
        if (loopView != null) {
            loopView.setList(list);
            loopView.setViewSize(totalSize, viewSize);
            if (!loop)
                loopView.setNotLoop();

            loopView.setCurrentItem(position);
            loopView.setListener(loopListener);
        }
    }

    /**
     * Moves the middle wheel without changing its items; the index must fit the list already set.
     */
    public void resetMidIndex(int index) {
        if (hourView != null) {
            hourView.setCurrentItem(index);
        }
    }

    /**
     * For cascading pickers: after the first wheel changes, swap in the dependent list and
     * reselect; list before index keeps the index tied to the new items.
     */
    public void resetMidData(List<String> hours, int index) {
        if (hourView != null) {
            hourView.setList(hours);
            hourView.setCurrentItem(index);
        }
    }

    /**
     * Resets to item 0 so a position left over from a longer list cannot point past the new one;
     * for example, a position of 30 would not fit a 28-item list.
     */
    public void resetMidData(List<String> hours) {
        if (hourView != null) {
            hourView.setList(hours);
            hourView.setCurrentItem(0);
        }
    }

    public void resetRightIndex(int index) {
        if (minsView != null) {
            minsView.setCurrentItem(index);
        }
    }

    /**
     * Same as the middle-wheel reset but on the third wheel, again falling back to index 0.
     */
    public void resetRightData(List<String> mins) {
        if (minsView != null) {
            minsView.setList(mins);
            minsView.setCurrentItem(0);
        }
    }

    public void resetRightData(List<String> mins, int index) {
        if (minsView != null) {
            minsView.setList(mins);
            minsView.setCurrentItem(index);
        }
    }

    /**
     * Address-picker setup for the first wheel: size 2, text size 17, no looping and zoom on. The
     * size and text are set before the list, unlike the date setters.
     */
    public void setProvinceItem(List<String> days, int position, LoopListener loopListener) {
        if (dayView != null) {
            dayView.setViewSize(2);
            dayView.setTextSize(17.0F);
            dayView.setList(days);
            dayView.setNotLoop();
            dayView.setCurrentItem(position);
            dayView.setListener(loopListener);
            dayView.setZoom(true);
        }
    }

    /**
     * Same setup as setProvinceItem, applied to the middle wheel.
     */
    public void setCityItem(List<String> hours, int position, LoopListener loopListener) {
        if (hourView != null) {
            hourView.setViewSize(2);
            hourView.setTextSize(17.0F);
            hourView.setList(hours);
            hourView.setNotLoop();
            hourView.setCurrentItem(position);
            hourView.setListener(loopListener);
            hourView.setZoom(true);
        }
    }

    /**
     * Same setup again, on the third wheel.
     */
    public void setAreaItem(List<String> mins, int position, LoopListener loopListener) {
        if (minsView != null) {
            minsView.setViewSize(2);
            minsView.setTextSize(17.0F);
            minsView.setList(mins);
            minsView.setNotLoop();
            minsView.setCurrentItem(position);
            minsView.setListener(loopListener);
            minsView.setZoom(true);
        }
    }

    /**
     * Returns the third wheel's current list and dereferences minsView directly, so
     * buildDateDialog must have run before this is called.
     */
    public List<String> getListData() {
        return minsView.getList();
    }
}
