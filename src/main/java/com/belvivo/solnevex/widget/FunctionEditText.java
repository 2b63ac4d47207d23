/*
 * EditText that remembers its right-hand compound drawable, turns a finger lift near its right
 * edge into a cancel, and draws a one-pixel gray line along its bottom unless
 * setNeedBomLine(false) is called. init fixes the minimum height, white background, match-parent
 * width and the line paint. setCompoundDrawables records any non-null right drawable for
 * onTouchEvent, and onDetachedFromWindow forgets it.
 */
package com.belvivo.solnevex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvivo.solnevex.R;

/**
 * 自定义edittext，右侧可设置Drawable，底部可绘制一条横线
 */
public class FunctionEditText extends EditText implements TextWatcher{
    private Context mContext;
    private Rect mBounds;

    private Drawable mClearDrawble;
    private int mColor;
    private Paint mPaint;

    /**
     * On by default; onDraw reads it on each draw, so a change shows at the next redraw.
     */
    private boolean isNeedBomLine = true;

    public void setNeedBomLine(boolean needBomLine) {
        isNeedBomLine = needBomLine;
    }

    public FunctionEditText(Context context) {
        this(context, null);
    }

    public FunctionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    public FunctionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // getDimension returns pixels as a float; the cast drops the fraction.
        setMinHeight((int)mContext.getResources().getDimension(R.dimen.edit_height));//设置最小高度
        // Re-applies the remembered right drawable with no left, top or bottom drawable.
        setEditTextDrawable();//设置右侧Drawable
        setBackgroundResource(R.color.white);//设置背景
        setTextColor(mContext.getResources().getColor(R.color.black));

        addTextChangedListener(this);
        // Used when code adds this view without params of its own; params passed to addView
        // replace these.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        //底部的线
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mContext.getResources().getColor(R.color.line_gray));
    }

    public void setEditTextDrawable() {
        setCompoundDrawables(null, null, mClearDrawble, null);
    }

    @Override
    public void setTextColor(int color) {
        // Only records the value in mColor; super.setTextColor is not called.
        mColor = color;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // On finger lift, a raw x past the right edge minus twice the drawable width turns the
        // event into a cancel before super sees it; e.g. right 1000 and drawable width 40 cancel
        // any lift with x above 920.
        if (mClearDrawble != null && event.getAction() == MotionEvent.ACTION_UP) {
            mBounds = mClearDrawble.getBounds();
            int x = (int)event.getRawX();
            if (x > getRight() - mBounds.width() * 2) {

                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After reattaching, taps are not intercepted until a right drawable is set again.
        mClearDrawble = null;
        mBounds = null;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right,
            Drawable bottom) {
        // A null right drawable leaves the remembered one in place.
        if (right != null) {
            mClearDrawble = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * 底部横线
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isNeedBomLine) {
            // Drawn at y = height - 1, the last pixel row inside the view, from x 0 to width - 1.
            canvas.drawLine(0, getHeight() - 1, getWidth() - 1,
                    getHeight() - 1, mPaint);
        }
    }
}
