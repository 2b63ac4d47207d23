/*
 * Draws a horizontal route strip in which each station row shows its number, name, any buses
 * present and line segments. Rows before mCurrentIndex count as passed, the row at it as current
 * and later rows as ahead. That split sets bus alpha, line color, text color and marker image.
 * Widths are pixels fixed from dp, so the first row is wider and the last may stretch to the
 * screen edge. Tapping a station name reports it through AdapterClick and records it as current;
 * setCurrentIndex sets it from outside.
 */
package com.solnevex.travels.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.utils.DensityUtils;
import com.solnevex.travels.R;
import com.solnevex.travels.bean.TripWayStation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * des:旅游路线站点列表数据适配器
 */

public class TravelsDetailAdapter extends CommonAdapter<TripWayStation> {
    /**
     * Pixel width of the first row, pixel width of every other row, and the row height, converted
     * once from 110, 80 and 550 dp.
     */
    private int mLeft, mSize, mHeight;
    private AdapterClick clickListener;
    private int mCurrentIndex;
    private int mScreenWidth;

    public TravelsDetailAdapter(Context context, int layoutId, List<TripWayStation> datas) {
        super(context, layoutId, datas);
        mLeft = DensityUtils.dp2px(mContext, 110);
        mSize = DensityUtils.dp2px(mContext, 80);
        mHeight = DensityUtils.dp2px(mContext, 550);
        mScreenWidth = DensityUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(ViewHolder holder, final TripWayStation tripWayStation, final int position) {

        TextView tvCount = holder.getView(R.id.tv_count);
        ImageView mIvBus = holder.getView(R.id.iv_bus);
        View mViewStartLine = holder.getView(R.id.view_start_line);
        View llBom = holder.getView(R.id.ll_bottom);
        View mViewRingStartLine = holder.getView(R.id.view_ring_start_line);
        View mViewEndLine = holder.getView(R.id.view_end_line);


        // Both views are hidden on every bind, so a reused holder keeps no bus or count from
        // another station. The badge shows only with two or more cars: 3 cars show "3", while 1
        // car shows the bus alone.
        tvCount.setVisibility(View.INVISIBLE);
        mIvBus.setVisibility(View.INVISIBLE);

        if (tripWayStation.isHere()) { //如果当前站有车
            mIvBus.setVisibility(View.VISIBLE);
            if (tripWayStation.getCarCount() > 1) { //车的数量大于1
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("" + tripWayStation.getCarCount());
            }
        }

        // Passed rows draw the bus and badge at alpha 255; the current row and later rows use 150.
        if (position < mCurrentIndex) {  //判断是否已经走过
            mIvBus.setImageAlpha(255);
            tvCount.getBackground().setAlpha(255);
        } else {
            mIvBus.setImageAlpha(150);
            tvCount.getBackground().setAlpha(150);
        }

        //默认隐藏起点相关视图
        mViewStartLine.setVisibility(View.GONE);
        llBom.setVisibility(View.GONE);
        mViewRingStartLine.setVisibility(View.GONE);

        LinearLayout llContain = holder.getView(R.id.ll_contain);
        ViewGroup.LayoutParams layoutParams = llContain.getLayoutParams();
        layoutParams.height = mHeight;
        if (position == 0) {
            //第一站显示起点相关视图
            mViewStartLine.setVisibility(View.VISIBLE);
            llBom.setVisibility(View.VISIBLE);
            mViewRingStartLine.setVisibility(View.VISIBLE);
            layoutParams.width = mLeft;
        } else {
            layoutParams.width = mSize;
            if (position == mDatas.size() - 1) {
                //最后一站占满剩余屏幕宽度
                int finalWidth = mLeft + mSize * (position - 1);
                if ((finalWidth < mScreenWidth) && (mScreenWidth - finalWidth > mSize)) {
                    layoutParams.width = mScreenWidth - finalWidth;
                }
            }
        }
        // Only rows before the current index get the travel_blue end line; the current row and all
        // later rows get the lighter color.
        if (position <= mCurrentIndex) {
            if (position == mCurrentIndex) {
                mViewEndLine.setBackgroundResource(R.color.FFB7D0FF);
            } else {
                mViewEndLine.setBackgroundResource(R.color.travel_blue);
            }
        } else {
            mViewEndLine.setBackgroundResource(R.color.FFB7D0FF);
        }

        TextView mTraveNameText = holder.getView(R.id.trave_name_text);
        TextView mIndexText = holder.getView(R.id.index_text);
        // The shown number is 1-based, so position 0 displays "1".
        mIndexText.setText("" + (position + 1));
        mTraveNameText.setText(tripWayStation.getStation_name());

        // The current row shows img_bg_1 with the front image and good_thing text. Other rows show
        // img_bg, with light_res_black text for rows ahead and FF9F9F9F text for passed rows.
        if (mCurrentIndex == position) {
            holder.setVisible(R.id.img_bg_1, true); //当前定位到的 显示这个
            holder.setVisible(R.id.img_bg, false);

            holder.setImageResource(R.id.img_bg_1, R.mipmap.bus_list_front);
            holder.setTextColor(R.id.trave_name_text, ContextCompat.getColor(mContext, R.color.good_thing));
            holder.setTextColor(R.id.index_text, ContextCompat.getColor(mContext, R.color.good_thing));
        } else {
            if (position > mCurrentIndex) {
                holder.setTextColor(R.id.trave_name_text, ContextCompat.getColor(mContext, R.color.light_res_black));
                holder.setTextColor(R.id.index_text, ContextCompat.getColor(mContext, R.color.light_res_black));
            } else {
                holder.setTextColor(R.id.trave_name_text, ContextCompat.getColor(mContext, R.color.FF9F9F9F));
                holder.setTextColor(R.id.index_text, ContextCompat.getColor(mContext, R.color.FF9F9F9F));
            }
            holder.setVisible(R.id.img_bg, true);  //未定位到的 显示这个
            holder.setVisible(R.id.img_bg_1, false);
            holder.setImageResource(R.id.img_bg, R.drawable.blue_radius_btn_50);
        }
        holder.setOnClickListener(R.id.trave_name_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(position, tripWayStation);
                    // The index is stored only when a listener is set, and only after the listener
                    // runs; rows use the new value the next time they are bound.
                    mCurrentIndex = position;
                }
            }
        });
    }

    public void setOnClick(AdapterClick click) {
        this.clickListener = click;
    }

    //站点点击回调
    public interface AdapterClick {
        void onClick(int index, TripWayStation ts);
    }
    /**
     * Values at or past the list size make every row passed, and negative values make every row
     * ahead.
     */
    public void setCurrentIndex(int index){
        mCurrentIndex = index;
    }
}
