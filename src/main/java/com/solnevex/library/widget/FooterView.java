/*
 * Renders the load-more footer that SwipeToLoadLayout drives through the SwipeTrigger and
 * SwipeLoadMoreTrigger callbacks. init inflates the footer layout once and caches its child views,
 * the two arrow animations and the strings. Each callback then switches those views to the pull,
 * loading, finished or reset display. The rotated flag is shared by onMove, onComplete and
 * onReset. The mIsEnd flag, set through setLoadMoreEnd, makes every callback except onPrepare show
 * the all-loaded message instead.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.solnevex.library.R;

public class FooterView extends LinearLayout implements SwipeLoadMoreTrigger, SwipeTrigger {


    private ImageView ivArrow;

    private TextView tvLoadMore;

    private ImageView ivSuccess;

    private ProgressBar progressBar;

    private RelativeLayout mRlLeft;

    private Animation rotateUp;

    private Animation rotateDown;

    /**
     * footer高度
     */
    private int mFooterHeight;
    /**
     * True while the arrow shows the up rotation, so onMove starts each animation once per
     * threshold crossing instead of on every move event.
     */
    private boolean rotated = false;

    private Context context;


    private String loadingMsg;

    private String loadingMore;

    private String loading;

    private String dataAlreadyLoading;

    private String dataAllLoading;

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it with ContextCompat against the
     * constructor's context.
     */
    public void setTextColor(int colorId) {
        tvLoadMore.setTextColor(ContextCompat.getColor(context, colorId));
    }

    private void init() {
        // This pixel height sets the footer row height and is also the pull distance at which
        // onMove flips the arrow and text.
        mFooterHeight = context.getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_twitter);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight);
        View view = View.inflate(getContext(), R.layout.layout_classic_footer, null);
        addView(view, lp);
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        tvLoadMore = (TextView) findViewById(R.id.tvLoadMore);
        ivSuccess = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        loadingMsg = context.getResources().getString(R.string.loading_msg);
        loadingMore = context.getResources().getString(R.string.loading_more);
        loading = context.getResources().getString(R.string.loading);
        dataAlreadyLoading = context.getResources().getString(R.string.data_already_load);
        dataAllLoading = context.getResources().getString(R.string.data_already_all_loading);
    }

    @Override
    public void onPrepare() {
        mRlLeft.setVisibility(VISIBLE);
        // Unlike the other callbacks this runs without the isEnd check, so the arrow is shown even
        // after setLoadMoreEnd(true) until a later callback hides it.
        ivArrow.startAnimation(rotateDown);
        ivArrow.setVisibility(VISIBLE);
        tvLoadMore.setVisibility(VISIBLE);
        tvLoadMore.setText("");
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        if (!isEnd()) {
            if (!isComplete) {
                mRlLeft.setVisibility(VISIBLE);
                ivArrow.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                ivSuccess.setVisibility(GONE);
                // The sign of yScrolled is dropped, so only distance counts. With a 60 px footer,
                // -80 gives 80, which passes the threshold: the text switches to the loading
                // string and the arrow rotates up once. -40 rotates the arrow back and shows the
                // pull message. Exactly 60 matches neither branch and leaves the display
                // unchanged.
                int absY = Math.abs(yScrolled);
                if (absY > mFooterHeight) {
                    tvLoadMore.setText(loading);
                    if (!rotated) {
                        ivArrow.clearAnimation();
                        ivArrow.startAnimation(rotateUp);
                        rotated = true;
                    }
                } else if (absY < mFooterHeight) {
                    if (rotated) {
                        ivArrow.clearAnimation();
                        ivArrow.startAnimation(rotateDown);
                        rotated = false;
                    }
                    tvLoadMore.setText(loadingMsg);
                }
            }
        }
    }

    @Override
    public void onRelease() {
    }


    @Override
    public void onComplete() {
        if (!isEnd()) {
            // Clearing rotated makes the next pull start from the down-arrow state.
            rotated = false;
            mRlLeft.setVisibility(VISIBLE);
            ivSuccess.setVisibility(VISIBLE);
            ivArrow.clearAnimation();
            ivArrow.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            tvLoadMore.setText(dataAlreadyLoading);
        }
    }

    @Override
    public void onReset() {
        if (!isEnd()) {
            rotated = false;
            // Hides the left group and every indicator between loads; the text is left as it is.
            mRlLeft.setVisibility(GONE);
            ivSuccess.setVisibility(GONE);
            ivArrow.clearAnimation();
            ivArrow.setVisibility(GONE);
            progressBar.setVisibility(GONE);
        }
    }

    private boolean mIsEnd;

    /**
     * Returns mIsEnd but also has a side effect: when true it hides every indicator and shows the
     * all-loaded text, so each guarded callback draws the end state instead of its own.
     */
    private boolean isEnd() {
        if (mIsEnd) {
            mRlLeft.setVisibility(GONE);
            tvLoadMore.setText(dataAllLoading);
            ivSuccess.setVisibility(GONE);
            ivArrow.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            ivArrow.clearAnimation();
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore() {
        if (!isEnd()) {
            // Loading display: the left group shows only the progress bar, with the loading-more
            // text.
            mRlLeft.setVisibility(VISIBLE);
            ivSuccess.setVisibility(GONE);
            ivArrow.clearAnimation();
            ivArrow.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
            tvLoadMore.setText(loadingMore);
        }
    }

    public TextView getTvLoadMore() {
        return tvLoadMore;
    }

    /**
     * Replaces the reference that every callback updates. The new view is not added to this
     * layout, and the inflated one stops receiving state changes.
     */
    public void setTvLoadMore(TextView tvLoadMore) {
        this.tvLoadMore = tvLoadMore;
    }

    public ImageView getIvSuccess() {
        return ivSuccess;
    }

    public void setIvSuccess(ImageView ivSuccess) {
        this.ivSuccess = ivSuccess;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Only stores the flag; the footer switches to the all-loaded display on the next callback
     * that checks isEnd.
     */
    public void setLoadMoreEnd(boolean isEnd) {
        mIsEnd = isEnd;
    }
}
