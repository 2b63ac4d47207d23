/*
 * An EditText with a white background, a minimum height from resources, a line drawn along its
 * bottom edge, and a clear button held in the right compound drawable that shows only while there
 * is text. It listens to its own text changes to add or remove that drawable, and remembers the
 * last non-null right drawable so it can be put back. A release near the right edge empties the
 * text.
 */
package com.solnevex.library.widget;

import android.annotation.SuppressLint;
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

import com.solnevex.library.R;

@SuppressLint("AppCompatCustomView")
public class CleanEditText extends EditText implements TextWatcher{
    private Context mContext;// 上下文
    /**
     * Holds the last non-null right drawable passed to setCompoundDrawables; it stays null until
     * one is supplied, and while it is null the touch-to-clear check is skipped.
     */
    private Drawable mClearDrawble; // 删除按钮的图标
    private int mColor;
    /**
     * Read by onDraw; true by default.
     */
    private boolean isNeedBomLine=true;
    private Paint mPaint;
    private Rect mBounds;

    public void setNeedBomLine(boolean needBomLine) {
        isNeedBomLine = needBomLine;
    }

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        // 这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();

    }

    /**
     * Registering this view as its own TextWatcher is what makes onTextChanged toggle the clear
     * icon. The line paint keeps Paint's default stroke width, which draws a hairline.
     */
    private void init() {
        //最小高度赋值

        setMinHeight((int) mContext.getResources().getDimension(R.dimen.edit_height));
        setEditTextDrawable();
        setBackgroundResource(R.color.white);
        setTextColor(mContext.getResources().getColor(R.color.black));
        addTextChangedListener(this);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        mPaint=new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mContext.getResources().getColor(R.color.login_line));
    }

    /**
     * Passing null for all four also removes any left, top or bottom drawables. Because the
     * override below stores only a non-null right drawable, clearing here keeps the remembered
     * icon for the next time text appears.
     */
    public void setEditTextDrawable() {
        if(getText().toString().length()==0){
            setCompoundDrawables(null, null, null, null);
        }else{
            setCompoundDrawables(null, null, mClearDrawble, null);
        }
    }


    /**
     * Stores the colour in mColor and passes it to the superclass to apply it to the text.
     */
    @Override
    public void setTextColor(int color) {
        this.mColor=color;
        super.setTextColor(color);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setEditTextDrawable();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
            /*
             * Drawable.getBounds()-获取绘制Drawable的边界范围
             * Drawable.isVisible（）-获取Drawable的可见性状态
             *
             * event.getAction()-描述发生在运动事件手势上面的动作值。
             * UP抬起,DOWN按下,MOVE触摸笔或手指在屏幕或轨迹球上移动。
             * event.getX()-获取运动事件的x坐标、距离视图左侧、
             * getWidth()-获取此视图的原始宽度：
             * mrect.width()-获取矩形width：
             （取到最右边删除按钮去掉1帧的宽度，X位置，这个时候让 它消失）
             * */
        if(mClearDrawble!=null){
            // The clear zone is the rightmost twice the icon width, measured with event.getX: with
            // a width of 600 and a 40-wide icon, a release past 520 empties the text. Turning the
            // action into CANCEL before passing it on keeps the release from acting as a tap.
            if(event.getAction()==MotionEvent.ACTION_UP){
                mBounds= mClearDrawble.getBounds();
                final int x = (int)event.getRawX();
                final int y = (int)event.getX();
                int width=getWidth();
                if(y>width-mBounds.width()*2){
                    setText("");
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The clear icon is kept so it can be shown again after re-attaching.
        mBounds=null;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if(right!=null){
            mClearDrawble=right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw bottom-line
        if(isNeedBomLine){
            // Drawn at height minus 1 so the line stays inside the view's bounds.
            canvas.drawLine(0, this.getHeight() - 1, this.getWidth() - 1,
                    this.getHeight() - 1, mPaint);
        }
    }
}
