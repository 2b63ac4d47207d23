/*
 * Shows one parking lot's details. initData turns fixed dp sizes into pixels and requests the
 * lot's space counts. That reply fills in the lot name and runs a one-second fill animation, then
 * starts a second request for the fee standard using the park code it returned. Scrolling fades
 * the top title in over the first 300dp. Three arrow icons each toggle a collapsible list with a
 * height animation and scroll the page so that section's title sits under the top bar. Clicks from
 * all bound views arrive in limitClick, which dispatches on view id.
 */
package com.solnevex.parking.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.AnimTextView;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.MagicProgressCircle;
import com.solnevex.parking.bean.CarParkBean;
import com.solnevex.parking.bean.DataItems;
import com.solnevex.parking.bean.SpaceAttributes;
import com.solnevex.parking.bean.StandardAttributes;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车详情
 */
public class ParkingDetailActivity extends BaseActivity {
    /**
     * Row data for the fee, reservation and share lists, one per collapsible section, each handed
     * to that section's ParkingDayAdapter.
     */
    private List<String> mStandardList = new ArrayList<>();
    private List<String> mReservationList = new ArrayList<>();
    private List<String> mShareList = new ArrayList<>();

    /**
     * Open or closed state of each section, flipped on every tap of its arrow before setTopHeight
     * runs; all start closed, so the first tap expands.
     */
    private boolean standardOpen = false;
    private boolean reservationOpen = false;
    private boolean shareOpen = false;
    /**
     * Pixel sizes fixed in initData; scrolling and toggling read them, so they must be set before
     * either can happen.
     */
    private int mTitleHeight;
    private int mHeight;
    private int mTiHeight;

    @BindView(R.id.order_cancel)
    ImageView mIvCollect;
    @BindView(R.id.org_img)
    MagicProgressCircle mParkingMpc;
    @BindView(R.id.select_topic)
    AnimTextView mParkingTv;
    @BindView(R.id.applicants_num)
    TextView mTvTotal;
    @BindView(R.id.account_real_name_more)
    TextView mTvParkingName;
    @BindView(R.id.topic_pics)
    TextView mParkingNum;
    @BindView(R.id.show_order_detail)
    TextView mTvPayType;
    @BindView(R.id.swipe_target_type)
    ImageView mStandardIv;
    @BindView(R.id.topic_type_rv)
    RecyclerView mStandardRv;
    @BindView(com.solnevex.parking.R.id.link)
    TextView mReservationBook;
    @BindView(com.solnevex.parking.R.id.img_success)
    ImageView mReservationIv;
    @BindView(com.solnevex.parking.R.id.status_title)
    RecyclerView mReservationRv;
    @BindView(com.solnevex.parking.R.id.select_order)
    TextView mShareBook;
    @BindView(com.solnevex.parking.R.id.back_home)
    ImageView mShareIv;
    @BindView(com.solnevex.parking.R.id.re_photo_rl)
    RecyclerView mShareRv;
    @BindView(R.id.order_to_pay)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.participants_txt)
    TextView mTvStandard;
    @BindView(R.id.sen_topic)
    TextView mStandard;
    @BindView(com.solnevex.parking.R.id.title_lin)
    TextView mTvReservation;
    @BindView(R.id.ll_icon_img6)
    TextView mTvShare;
    @BindView(R.id.title)
    TextView mTvTitle;

    @Override
    public void setRootView() {
        // Inflates parking_detail from the parking module's resources.
        setContentView(com.solnevex.parking.R.layout.parking_detail);
    }

    @Override
    protected void initData() {
        // Bottom edge of the top bar in pixels: 44dp plus the status bar, e.g. 132px + 72px =
        // 204px at 3x density with a 24dp status bar; setTopHeight subtracts it so an expanded
        // title lands just below the bar.
        mTitleHeight = DensityUtils.dp2px(this, 44) + DensityUtils.getStatusBarHeight(this);
        // 46dp target height passed to AnimatorUtil for every section's expand and collapse.
        mHeight = DensityUtils.dp2px(this, 46);
        // Scroll distance over which the title goes from fully clear to fully opaque.
        mTiHeight = DensityUtils.dp2px(this, 300);
        // Starts the request chain: space data first, then the fee standard once its park code is
        // known.
        queryParkSpace();
    }

    @Override
    protected void initWidget() {
        // Title text starts fully transparent, so it appears only as the page scrolls.
        mTvTitle.setTextColor(Color.argb(0, 0, 0, 0));
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 标题随滚动距离渐显
                float scroll = (float) Math.abs(scrollY) / mTiHeight;
                // Capped at 1 so scrolling past 300dp keeps full opacity; with 900px for 300dp,
                // scrollY 450 gives 0.5 and alpha 127, while scrollY 1200 gives 1.33, clipped to 1
                // and alpha 255.
                if (scroll > 1) scroll = 1;
                int alpha = (int) (255 * scroll);
                setAlpha(alpha);

            }
        });
    }


    private void setAlpha(int alpha) {
        // Only the alpha channel changes; the text stays black.
        mTvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));

    }


    /**
     * Returns the view's top edge in screen pixels, not its measured height, so the value shifts
     * as the page scrolls.
     */
    private int getHeight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }


    /**
     * 收费标准列表
     */
    private void initStandardRv() {
        // Vertical list over mStandardList with the per-day item layout; the reservation and share
        // versions below repeat this for their own list and view.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mStandardRv.setLayoutManager(manager);
        mStandardRv.setAdapter(new ParkingDayAdapter(this, com.solnevex.parking.R.layout.parking_detail_day_item, mStandardList));
    }

    /**
     * 预约列表
     */
    private void initReservationRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mReservationRv.setLayoutManager(manager);
        mReservationRv.setAdapter(new ParkingDayAdapter(this, com.solnevex.parking.R.layout.parking_detail_day_item, mReservationList));
    }

    /**
     * 共享列表
     */
    private void initShareRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mShareRv.setLayoutManager(manager);
        mShareRv.setAdapter(new ParkingDayAdapter(this, com.solnevex.parking.R.layout.parking_detail_day_item, mShareList));
    }

    @Override
    @OnClick({R.id.back_iv, R.id.iv_share, R.id.iv_collect, R.id.standard_iv, R.id.reservation_book, R.id.reservation_iv, R.id.share_book, R.id.share_iv, R.id.tv_navigation})
    public void limitClick(View view) {
        int id = view.getId();
        if (id == com.solnevex.parking.R.id.back_iv) {
            super.limitClick(view);
            finish();
        } else if (id == com.solnevex.parking.R.id.iv_share) {
            super.limitClick(view);
        } else if (id == com.solnevex.parking.R.id.iv_collect) {
            super.limitClick(view);
            // Switches the icon to its highlighted image; nothing in this method switches it back.
            mIvCollect.setImageResource(com.solnevex.parking.R.mipmap.collect_blue_click);
        } else if (id == com.solnevex.parking.R.id.standard_iv) {
            // Flipped before the call, so setTopHeight gets the new state: true expands, false
            // collapses.
            standardOpen = !standardOpen;
            setTopHeight(mStandardIv, mStandardRv, mTvStandard, standardOpen);
        } else if (id == com.solnevex.parking.R.id.reservation_book) {
            super.limitClick(view);
        } else if (id == com.solnevex.parking.R.id.reservation_iv) {
            reservationOpen = !reservationOpen;
            setTopHeight(mReservationIv, mReservationRv, mTvReservation, reservationOpen);
        } else if (id == com.solnevex.parking.R.id.share_book) {
            super.limitClick(view);
        } else if (id == com.solnevex.parking.R.id.share_iv) {
            shareOpen = !shareOpen;
            setTopHeight(mShareIv, mShareRv, mTvShare, shareOpen);
        } else if (id == com.solnevex.parking.R.id.tv_navigation) {
            // 导航暂无处理
        }
    }

    /**
     * 停车场信息
     */
    private void queryParkInfo(String parkCode) {
        String url = SolneVexConfig.getApiUrl("/api/Jsst/Jsstqueryparkinfo");
        HttpParams params = new HttpParams();
        params.put("parkCodes", parkCode);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

            }
        });

    }

    /**
     * 收费标准
     */
    private void queryParkStandard(String parkCode) {
        // GETs the fee standard for one park code. repData is parsed as CarParkBean, then only the
        // first item's attributes string is parsed again, as StandardAttributes.
        String url = SolneVexConfig.getApiUrl("/api/Jsst/Jsstqueryparkstandard");
        HttpParams params = new HttpParams();
        params.put("parkCode", parkCode);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                CarParkBean object = JSONObject.parseObject(result.getRepData(), CarParkBean.class);
                List<DataItems> dataItems = object.getDataItems();
                // A missing or empty item list leaves the standard text as it was.
                if (dataItems != null && dataItems.size() > 0) {
                    DataItems dataItem = dataItems.get(0);
                    if (dataItem != null) {
                        String attributes = dataItem.getAttributes();
                        StandardAttributes standardAttributes = JSONObject.parseObject(attributes, StandardAttributes.class);
                        if (standardAttributes != null) {
                            // Shows the getTempStandard text in mStandard.
                            mStandard.setText(standardAttributes.getTempStandard());

                        }
                    }
                }
            }
        });
    }

    /**
     * 车位数数据
     */
    private void queryParkSpace() {
        // GETs the space counts with just the park id; each data item carries its attributes as a
        // nested JSON string, so the reply is parsed twice.
        String url = SolneVexConfig.getApiUrl("/api/Jsst/Jsstqueryparkspace");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                CarParkBean carParkBean = JSONObject.parseObject(result.getRepData(), CarParkBean.class);

                List<DataItems> dataItems = carParkBean.getDataItems();
                if (dataItems != null && dataItems.size() > 0) {
                    DataItems dataItem = dataItems.get(0);
                    if (dataItem != null) {
                        String attributes = dataItem.getAttributes();
                        SpaceAttributes spaceAttributes = JSONObject.parseObject(attributes, SpaceAttributes.class);
                        // animParkingNum checks for null itself, so it can run ahead of the guard
                        // below.
                        animParkingNum(spaceAttributes);
                        if (spaceAttributes != null) {
                            // The fee request is chained here because the park code it needs comes
                            // from this response.
                            queryParkStandard(spaceAttributes.getParkCode());
                        }
                    }
                }
            }
        });


    }


    /***
     * 车位数动画
     */
    private void animParkingNum(SpaceAttributes attributes) {
        // When attributes are null, nothing on screen changes.
        if (attributes != null) {
            mTvParkingName.setText(attributes.getParkName());
            mTvTitle.setText(attributes.getParkName());
            int lesParking = attributes.getRestSpace();
            int allParking = attributes.getTotalSpace();
            mTvTotal.setText("/" + allParking);
            // percent is the share of spaces taken: with 40 free of 200, 1 - 40/200 = 0.8. When
            // the total is 0 or less it stays 1, so the ring shows full and no division by zero
            // happens.
            float percent = 1;
            if (allParking > 0) {
                percent = 1 - (float) lesParking / allParking;
            }
            AnimatorSet set = new AnimatorSet();
            // The ring fills from 0 to percent while the number counts down from the total to the
            // free spaces, together over 1000ms on an accelerating curve; the property names must
            // match setters on MagicProgressCircle and AnimTextView.
            set.playTogether(ObjectAnimator.ofFloat(mParkingMpc, "percent", 0, percent)
                    , ObjectAnimator.ofInt(mParkingTv, "progress", allParking, lesParking));

            set.setDuration(1000);
            set.setInterpolator(new AccelerateInterpolator());
            set.start();
        }
    }

    /**
     * 按天显示的列表
     */
    private class ParkingDayAdapter extends CommonAdapter<String> {

        private ParkingDayAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            // Each row shows its string plus its position in both text views.
            holder.setText(com.solnevex.parking.R.id.tv_time, item + "---" + position);
            holder.setText(com.solnevex.parking.R.id.tv_account, item + "---" + position);
            RecyclerView recyclerView = holder.getView(com.solnevex.parking.R.id.time_rv);
            // Runs on every bind, so a recycled row gets a new layout manager and adapter each
            // time.
            initItemRv(recyclerView, item);
        }
    }

    /**
     * 每天的时间
     */
    private class ParkingTimeAdapter extends CommonAdapter<String> {

        private ParkingTimeAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {


        }
    }

    /**
     * Builds five identical entries, each the row text with "i" appended, and shows them
     * vertically with the time item layout.
     */
    private void initItemRv(RecyclerView recyclerView, String text) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(text + "i");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new ParkingTimeAdapter(this, com.solnevex.parking.R.layout.parking_detail_time_item, list));
    }


    /**
     * Expanding animates the list to mHeight over 300ms, turns the arrow to 180 degrees and
     * records how far the section title sits below the top bar. After 300ms the page scrolls by
     * that amount, e.g. title at y=900 with mTitleHeight 204 scrolls by 696.
     */
    private void setTopHeight(ImageView mIvMore, RecyclerView recyclerView, TextView title, boolean isOpen) {
        final int height;
        if (isOpen) {
            AnimatorUtil.animHeightToView(this, recyclerView, mHeight, true, 300);
            ObjectAnimator.ofFloat(mIvMore, "rotation", 0, 180).setDuration(300).start();
            // Measured before the delayed scroll so the offset matches the current screen
            // position; a title above the bar gives a negative value and scrolls up.
            height = getHeight(title) - mTitleHeight;
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delay matches the 300ms height animation, so the scroll runs once the
                    // list has reached its expanded height.
                    mNestedScrollView.scrollBy(0, height);

                }
            }, 300);

        } else {
            // Collapsing turns the arrow back within 200ms and does not scroll the page.
            AnimatorUtil.animHeightToView(this, recyclerView, mHeight, false, 300);
            ObjectAnimator.ofFloat(mIvMore, "rotation", 180, 0).setDuration(200).start();

        }
    }
}
