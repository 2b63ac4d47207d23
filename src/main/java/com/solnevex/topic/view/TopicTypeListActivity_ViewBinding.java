/*
 * Connects TopicTypeListActivity's eight view fields to its layout and sends clicks on the
 * add-topic area and the back button to the activity's limitClick. The constructor finds each view
 * by id, fills the target's fields, and keeps the two clickable views so unbind can detach their
 * listeners. unbind nulls the fields and listeners, and it throws if called a second time.
 */
package com.solnevex.topic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.topic.R;

public class TopicTypeListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private TopicTypeListActivity target;

    /**
     * Held only so unbind can remove these two click listeners.
     */
    private View llAddTopicView;
    private View backView;

    @UiThread
    public TopicTypeListActivity_ViewBinding(TopicTypeListActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicTypeListActivity_ViewBinding(final TopicTypeListActivity target, View source) {
        this.target = target;

        target.mTopIv = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mTopIv'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTitle'", TextView.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // One lookup fills mLlAddTopic and registers the click; a missing id raises an exception
        // that names this description.
        View view = Utils.findRequiredView(source, R.id.ll_add_topic, "field 'mLlAddTopic' and method 'limitClick'");
        target.mLlAddTopic = Utils.castView(view, R.id.ll_add_topic, "field 'mLlAddTopic'", LinearLayout.class);
        llAddTopicView = view;
        // Debounced so rapid repeated taps do not start the publish screen or call finish more
        // than once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        // These two views are bound as plain View fields, with no cast and no listener; checkOpen
        // and setTitleHeight resize them.
        target.mLeftView = Utils.findRequiredView(source, R.id.left_view, "field 'mLeftView'");
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicTypeListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind hits the guard above.
        this.target = null;

        target.mTopIv = null;
        target.mTitle = null;
        target.mTabs = null;
        target.mViewPager = null;
        target.mLlAddTopic = null;
        target.mBack = null;
        target.mLeftView = null;
        target.mTopView = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        llAddTopicView.setOnClickListener(null);
        llAddTopicView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
