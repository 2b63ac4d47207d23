/*
 * An EditText that paints its own code-entry look: a white background, six evenly spaced
 * underlines along the bottom edge, and each typed character placed over its slot. The constructor
 * reads the line colour from styled attributes and prepares the paints. onTextChanged caches the
 * text and requests a redraw, and onDraw works out slot positions from the measured width on every
 * pass.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.EditText;

import com.solnevex.library.R;
import com.solnevex.library.utils.DensityUtils;

public  class VerificationCodeView extends EditText {
    private int textLength = 0;
    private String mText;
    private int textWidth;
    private int lineSpacing;

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int lineColor = 0xFFB3B3B3;

    /**
     * Number of underline slots; the width is divided by one more than this so the slots and their
     * gaps fit across the view.
     */
    private static final int MAXLEN = 6;
    /**
     * The gap between slots is the slot width divided by this.
     */
    private static final int lineSpacingMultiple = 5;

    private static final int splitLineWidth = 3;
    private int textColor = 0xFF000000;
    /**
     * Starts as an sp value and is replaced by its pixel equivalent in the constructor, before
     * textPaint uses it.
     */
    private int textSize = 32;
    /**
     * Horizontal offset of 15dp in pixels, added to each slot's left edge when drawing its
     * character.
     */
    private final int mDimension;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getResources().getDisplayMetrics();
        textSize = DensityUtils.sp2px(context, textSize);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, 0, 0);

        // Keeps the grey default when the line_color attribute is not set.
        lineColor = typedArray.getColor(R.styleable.VerificationCodeView_line_color, lineColor);

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(splitLineWidth);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        mDimension=DensityUtils.dp2px(context,15);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int textSize = (int) this.getTextSize();

        // The white rectangle is drawn after super.onDraw, so it covers what the base EditText
        // painted and leaves only the custom underlines and characters visible.
        RectF rectIn =new RectF(0,0,width,height);
        borderPaint.setColor(Color.WHITE);
        canvas.drawRect(rectIn,borderPaint);

        // Example: a width of 700 gives textWidth 100 and lineSpacing 20, so slot i starts at
        // i*120 and the sixth slot spans 600 to 700, ending at the right edge.
        textWidth = width / (MAXLEN + 1);
        lineSpacing = textWidth / lineSpacingMultiple;

        // underline for each code slot
       for (int i = 0; i < MAXLEN; i++) {
            int startX = i * (textWidth + lineSpacing);
            // Drawn at height-1 so the stroke lands on the last visible row.
            canvas.drawLine(startX,height-1, startX+textWidth, height-1, linePaint);
        }

        // each character vertically centred above its slot
        Rect rect = new Rect();
        for (int i = 0; i < mText.length(); i++) {
            int startX = i * (textWidth + lineSpacing);

            // Measures the glyph bounds of the single character to get its height.
            textPaint.getTextBounds(mText.charAt(i) + "", 0, 1, rect);
            int textHeight = rect.height();
            // The baseline (height - textHeight) / 2 + textHeight centres the glyph box
            // vertically; for example, height 100 and glyph height 40 give baseline 70, so the
            // glyph spans 30 to 70.
            canvas.drawText(mText.charAt(i) + "",  startX + mDimension, (height - textHeight) / 2 + textHeight, textPaint);
        }

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        textLength = text.toString().length();
        // Stored for onDraw, and invalidate then schedules that redraw.
        mText = text.toString();
        invalidate();
    }



}
