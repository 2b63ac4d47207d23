/*
 * Replacement for the ShimmerRecyclerView library (com.cooltechworks.views.shimmer), written for
 * this app: a RecyclerView that can show placeholder rows while its data loads.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * showShimmerAdapter() replaces the rows with a fixed number of grey placeholder boxes;
 * hideShimmerAdapter() puts back the adapter last given to setAdapter. While the placeholders
 * show, setAdapter only remembers the new adapter.
 */
public class ShimmerRecyclerView extends RecyclerView {

    /**
     * The placeholder count is fixed at 10, and the constructors read nothing from attrs, unlike
     * the library, which takes the count and the placeholder layout from its XML attributes.
     */
    private static final int DEMO_CHILD_COUNT = 10;
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");

    private Adapter mActualAdapter;
    private boolean mShimmerShowing;
    private final ShimmerAdapter mShimmerAdapter = new ShimmerAdapter();

    public ShimmerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mActualAdapter = adapter;
        if (!mShimmerShowing) {
            super.setAdapter(adapter);
        }
    }

    public void showShimmerAdapter() {
        mShimmerShowing = true;
        super.setAdapter(mShimmerAdapter);
    }

    public void hideShimmerAdapter() {
        mShimmerShowing = false;
        super.setAdapter(mActualAdapter);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ShimmerAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            LayoutManager layoutManager = getLayoutManager();
            boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
            row.setLayoutParams(horizontal
                    ? new LayoutParams(dp(120), ViewGroup.LayoutParams.MATCH_PARENT)
                    : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(88)));
            int padding = dp(8);
            row.setPadding(padding, padding, padding, padding);
            // Each placeholder is a still grey box with no shimmer animation, unlike the library,
            // whose placeholders show a moving shimmer.
            View box = new View(parent.getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(PLACEHOLDER_COLOR);
            shape.setCornerRadius(dp(4));
            box.setBackground(shape);
            row.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return DEMO_CHILD_COUNT;
        }
    }
}
