/*
 * Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this app.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A one-line, centred text title in the normal colour, or the selected colour while its page is
 * selected.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
    }

    /**
     * Left edge of the text, in the parent's coordinates.
     */
    public int getContentLeft() {
        return getLeft() + (getWidth() - (int) getTextWidth()) / 2;
    }

    public int getContentRight() {
        return getLeft() + (getWidth() + (int) getTextWidth()) / 2;
    }

    public int getContentTop() {
        return getTop() + (getHeight() - getTextHeight()) / 2;
    }

    public int getContentBottom() {
        return getTop() + (getHeight() + getTextHeight()) / 2;
    }

    private float getTextWidth() {
        CharSequence text = getText();
        float width = text == null ? 0 : getPaint().measureText(text.toString());
        // Unlike the library's title view, which takes the width from the text bounds of its
        // longest line, this stub measures the whole text and caps it at the width inside the
        // padding.
        return Math.min(width, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private int getTextHeight() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (metrics.descent - metrics.ascent);
    }
}
