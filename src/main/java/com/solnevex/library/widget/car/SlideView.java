/*
 * Wraps a Slider and a text label into one lock and unlock control. setCompleteSlide and
 * setReleaseSlide put the slider at 100 or 0, change its state and set the matching label text and
 * colour. The listener is passed to the slider together with this view, so the callbacks report
 * this SlideView.
 */
package com.solnevex.library.widget.car;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevex.library.R;

public class SlideView extends RelativeLayout {
    private Slider slider;
    private TextView sliderTv;
    private Context mContext;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.slide_view, this);
        slider = (Slider) findViewById(R.id.slider);
        sliderTv = (TextView) findViewById(R.id.slide_tv);
        // The slider paints this view's states, also before any listener is set.
        slider.setOnSlideCompleteListenerInternal(null, this);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener completeListener) {
        slider.setOnSlideCompleteListenerInternal(completeListener, this);
    }

    /**
     * The first argument takes any colour int for the label text, not only white.
     */
    public void setSlideText(int white, String text) {
        sliderTv.setText(text);
        sliderTv.setTextColor(white);
    }

    public void setSlideProgress(int progress) {
        slider.setProgress(progress);
    }

    public void setCompleteSlide() {
        slider.setProgress(100);
        slider.setCompleteSlide();
        // The completed state labels the control "slide left to unlock" in white.
        setSlideText(ContextCompat.getColor(mContext, R.color.white), "左滑解锁");
    }

    public void setReleaseSlide() {
        slider.setProgress(0);
        slider.setReleaseSlide();
        // The released state labels the control "slide right to lock the car" in light grey.
        setSlideText(ContextCompat.getColor(mContext, R.color.light_grey_1), "右滑锁车");
    }

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView sv);
        void onSlideRelease(SlideView sv);
    }

}
