/*
 * Renders the pull-to-refresh header that SwipeToLoadLayout drives through the SwipeTrigger and
 * SwipeRefreshTrigger callbacks. init inflates the header layout at a fixed pixel height and
 * caches its views, the arrow animations and the strings. Each callback switches between the pull,
 * refreshing, finished and reset displays. The rotated flag links onMove with onComplete and
 * onReset, so each arrow animation starts once per threshold crossing. onPrepare also notifies an
 * optional OnPrepare listener, which the list layouts use to hide their sticky header.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.solnevex.library.R;

public class HeaderView extends LinearLayout implements SwipeRefreshTrigger, SwipeTrigger {

    private ImageView ivArrow;

    private TextView tvRefresh;

    private ImageView ivSuccess;

    private ProgressBar progressBar;

    private Animation rotateUp;

    private Animation rotateDown;

    /**
     * head高度
     */
    private int mHeaderHeight;

    /**
     * Optional; when it is null, onPrepare skips the notification.
     */
    private OnPrepare mOnPrepare;

    private boolean rotated = false;

    private Context context;

    private String refreshMsg;

    private String refreshMore;

    private String refreshLoad;

    private String dataAlreadyLoading;



    /**
     * Bound to the looper of the thread that constructs the view. Message 1 shows the same
     * finished display as onComplete but does not reset rotated. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    ivSuccess.setVisibility(VISIBLE);
                    ivArrow.clearAnimation();
                    ivArrow.setVisibility(GONE);
                    progressBar.setVisibility(GONE);
                    tvRefresh.setText(dataAlreadyLoading);
                    break;
            }
            return false;
        }
    });

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public HeaderView(Context context) {
        this(context, null, 0);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTextColor(int colorId) {
        tvRefresh.setTextColor(ContextCompat.getColor(context, colorId));
    }

    private void init() {
        // This pixel height sets the header row height and is also the pull distance at which
        // onMove flips the arrow and text.
        mHeaderHeight = context.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_twitter);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_twitter_header, null);
        addView(view, lp);
        rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        tvRefresh = (TextView) findViewById(R.id.tvRefresh);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        ivSuccess = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        refreshMsg = context.getResources().getString(R.string.refresh_msg);
        refreshMore = context.getResources().getString(R.string.refresh_more);
        refreshLoad = context.getResources().getString(R.string.refresh_load);
        dataAlreadyLoading = context.getResources().getString(R.string.data_already_loading);

    }

    @Override
    public void onPrepare() {
        ivArrow.startAnimation(rotateDown);
        ivArrow.setVisibility(VISIBLE);
        tvRefresh.setVisibility(VISIBLE);
        tvRefresh.setText("");
        // Forwards the start of a pull to the listener set by setOnPrepare.
        if (mOnPrepare != null) {
            mOnPrepare.onPrepare();
        }
    }

    @Override
    public void onRefresh() {
        // Refreshing display: only the progress bar and the refresh-more text remain.
        ivSuccess.setVisibility(GONE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tvRefresh.setText(refreshMore);
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            ivArrow.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            ivSuccess.setVisibility(GONE);
            // yScrolled is compared as is, without taking its absolute value. With an 80 px
            // header, 100 shows refreshLoad and rotates the arrow up once. Falling back to 50
            // rotates it down and shows refreshMsg. Exactly 80 matches neither branch and keeps
            // the current display.
            if (yScrolled > mHeaderHeight) {
                tvRefresh.setText(refreshLoad);
                if (!rotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(rotateUp);
                    rotated = true;
                }
            } else if (yScrolled < mHeaderHeight) {
                 if (rotated) {
                     ivArrow.clearAnimation();
                     ivArrow.startAnimation(rotateDown);
                     rotated = false;
                }
                tvRefresh.setText(refreshMsg);
            }
        }
    }

    @Override
    public void onRelease() {
    }


    @Override
    public void onComplete() {
        // Clearing rotated makes the next pull start from the down arrow.
        rotated = false;
        ivSuccess.setVisibility(VISIBLE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        tvRefresh.setText(dataAlreadyLoading);
    }

    @Override
    public void onReset() {
        // Hides every indicator but leaves the text, which onPrepare clears at the next pull.
        rotated = false;
        ivSuccess.setVisibility(GONE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    /**
     * The list layouts implement this to react when a pull-to-refresh begins.
     */
    public interface OnPrepare {
        public void onPrepare();
    }

    public void setOnPrepare(OnPrepare onPrepare) {
        mOnPrepare = onPrepare;
    }
}
