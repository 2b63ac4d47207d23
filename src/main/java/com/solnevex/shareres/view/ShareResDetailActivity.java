/*
 * Shows the details of one shared resource and starts a booking for it. initData asks
 * ShareResDetailPresenter for the resource by id. The reply is handled in mHandler, which parses
 * it into mResourcesDetail, requests the days that cannot be booked in the next 90 days, and fills
 * the views. After a login check, the appointment button opens ResCalendarDayActivity for daily
 * rentals (with those blocked days) or ByTimeOrderActivity otherwise. onActivityResult routes the
 * order chain's result codes and reloads the blocked days when a booking ends with result 1.
 */
package com.solnevex.shareres.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideImageLoader;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ViewStringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.library.widget.FlowLayout;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.shareres.bean.ResourcesDetail;
import com.solnevex.shareres.bean.ResourcesFile;
import com.solnevex.shareres.bean.TimeNotavailable;
import com.solnevex.shareres.presenter.ShareResDetailPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 共享资源模块     共享资源详情
 */
@Route(path = "/shareres_detail/home")
public class ShareResDetailActivity extends FullScreenBaseActivity {

    @BindView(R.id.item_next)
    RelativeLayout mTopView;
    @BindView(com.solnevex.shareres.R.id.search_go_btn)
    TextView shareAddress;
    @BindView(com.solnevex.shareres.R.id.submit_area)
    AutoSplitTextView shareResName;
    @BindView(R.id.company_service_include)
    FolderTextView mIntroduction;
    @BindView(R.id.radio_no)
    Banner mBanner;
    @BindView(R.id.shop_mgmt_class_update_img)
    TextView supportingService;
    @BindView(R.id.address)
    TextView mStartPrice;
    @BindView(R.id.radio_no_img)
    TextView mOpenTime;
    @BindView(R.id.account_level)
    TextView mPrice;
    @BindView(R.id.audit_record_rv)
    FlowLayout flowLayout;
    @BindView(R.id.tv_field)
    TextView mTvPayType;

    private ShareResDetailPresenter mShareResDetailPresenter;

    /**
     * Copied from the detail: 1 means rent by day, and any other value takes the by-time path.
     */
    private int rentMode;
    /**
     * Thumbnail URLs for the banner, filled from files of type 1.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Raw file paths of type-3 files, shown as the price standard.
     */
    private List<String> priceImages = new ArrayList<>();
    private ResourcesDetail mResourcesDetail;
    /**
     * The same list object is sent to the calendar screen; each reply from the unavailable-dates
     * request rebuilds it.
     */
    private List<Calendar> unCheckCals = new ArrayList<>();//日期控件不可选的时间

    /**
     * Runs on the main thread that created it, so the views can be filled directly from the parsed
     * reply.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.SHAREDRESOURCES_GETDETAILS:
                    try {
                        String repData = (String) msg.obj;
                        mResourcesDetail = JSONObject.parseObject(repData, ResourcesDetail.class);
                        // This must run after mResourcesDetail is set, because the request does
                        // nothing while the detail is null.
                        getItemNotavailable();//获取不可预约时间
                        initView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.share_res_detail);
    }

    @Override
    protected void initData() {
        setTitleHeight();
        // A missing extra requests resource id 0.
        int resourceId = getIntent().getIntExtra("resourceId", 0);
        // The presenter is given mHandler, and its SHAREDRESOURCES_GETDETAILS reply is handled
        // there.
        mShareResDetailPresenter = new ShareResDetailPresenter(this, mHandler);
        mShareResDetailPresenter.getResourcesDetail(resourceId);
    }

    /**
     * 设置沉浸式的height
     */
    private void setTitleHeight() {
        // The bar's height becomes status bar plus 44dp; for example, a 72px status bar plus 132px
        // for 44dp gives 204px.
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        int topHeight = DensityUtils.dp2px(this, 44.0F);
        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
        layoutParams.height = statusBarHeight + topHeight;
    }

    private void initView() {
        if (mResourcesDetail != null) {
            // Only the first two entries are used, so "09:00,18:00" shows as "09:00-18:00"; with
            // fewer than two entries the field keeps its layout text.
            List<String> times = StringUtils.splitByComma(mResourcesDetail.getOpening_hours());
            if (times.size() > 1) {
                mOpenTime.setText(times.get(0) + "-" + times.get(1));
            }
            initTabLayout(mResourcesDetail.getService_tags());
            shareResName.setText(mResourcesDetail.getResource_name());
            shareAddress.setText(mResourcesDetail.getAddress());

            StringBuffer buffer = new StringBuffer();
            // Two ideographic spaces (U+3000) indent the first line of the introduction.
            buffer.append("\u3000\u3000").append(mResourcesDetail.getIntroduction());
            mIntroduction.setText(buffer.toString());

            List<ResourcesFile> resource_files = mResourcesDetail.getResource_files();
            if (resource_files != null && resource_files.size() > 0) {
                for (int i = 0; i < resource_files.size(); i++) {
                    ResourcesFile resourcesFile = resource_files.get(i);
                    int fileType = resourcesFile.getFile_type();
                    // File types other than 1 and 3 are skipped.
                    switch (fileType) {
                        case 1://图片
                            String url = SolneVexConfig.getZLThumbUrl(resourcesFile.getFile_path(), 8000);
                            images.add(url);
                            break;
                        case 3:
                            priceImages.add(resourcesFile.getFile_path());
                            break;
                    }
                }
            }
            // Runs after the file loop, because the banner reads the images list that the loop
            // fills.
            initBanner();
            rentMode = mResourcesDetail.getRent_mode();//0 按时，1按天
            if (rentMode == 1) {
                // Both rent modes show the same starting-price text, rounded to two decimals and
                // followed by 起.
                mPrice.setText("¥" + StringUtils.hold2Decimal(mResourcesDetail.getStarting_price()) + "起");
            } else {
                mPrice.setText("¥" + StringUtils.hold2Decimal(mResourcesDetail.getStarting_price()) + "起");
            }
            // Payment type 0 shows offline payment; any other value shows online payment.
            if (mResourcesDetail.getPayment_type() == 0) {//0 线下支付
                mTvPayType.setText("线下支付");
            } else {//线上支付
                mTvPayType.setText("线上支付");
            }
            // The market price is drawn struck through in the mStartPrice view.
            ViewStringUtils.addStrikeSpan(mStartPrice, "¥" + StringUtils.hold2Decimal(mResourcesDetail.getMarket_price()));
        }
    }

    /**
     * Splits the comma-separated tags and adds one inflated tag view per entry to flowLayout; an
     * empty result shows "none" in supportingService instead.
     */
    private void initTabLayout(String com_type) {
        List<String> coms = StringUtils.splitByComma(com_type);
        if (coms.size() <= 0) {
            supportingService.setText("配套服务：无");
        } else {
            for (int i = 0; i < coms.size(); i++) {
                // Inflating with attachToRoot false keeps the flow layout's layout params, and the
                // view is then added explicitly.
                TextView textView = (TextView) getLayoutInflater().inflate(com.solnevex.shareres.R.layout.tag_textview,
                        flowLayout, false);
                textView.setText(coms.get(i));
                flowLayout.addView(textView);
            }
        }
    }

    /**
     * Shows the thumbnails collected in images, so it must be called after initView has filled
     * that list.
     */
    private void initBanner() {
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(images);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        mBanner.setDelayTime(ZLConstants.DELAYTIME);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @OnClick({R.id.back_iv, R.id.call_iv, R.id.appointment, R.id.select_price_lin})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.shareres.R.id.back_iv) {
            finish();
        } else if (v.getId() == com.solnevex.shareres.R.id.call_iv) {
            requestPhone();
        } else if (v.getId() == com.solnevex.shareres.R.id.appointment) {
            // When the user is not logged in, the tap ends here.
            if (!LoginUtils.isLogin(this)) {//是否登录
                return;
            }
            // Until the detail reply has arrived, the appointment button does nothing.
            if(mResourcesDetail != null){//选择时间
                Intent intent;
                if (rentMode == 1) {
                    intent = new Intent(this, ResCalendarDayActivity.class);
                    intent.putExtra("showTip", true);
                    intent.putExtra("mode", CalendarPickerView.SelectionMode.RANGE);
                    // This sends whatever the last unavailable-dates reply left in the list;
                    // before the first reply arrives, the list is empty.
                    intent.putExtra("unCheckCals", (Serializable) unCheckCals);
                } else {
                    intent = new Intent(this, ByTimeOrderActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("resourcesDetail", mResourcesDetail);
                intent.putExtras(bundle);
                // Both booking screens receive the detail and use request code 1, and the order
                // chain then returns through onActivityResult below.
                startActivityForResult(intent, 1);
            }
        } else if (v.getId() == com.solnevex.shareres.R.id.select_price_lin) {
            // Opens the image viewer on the first price image, or shows a toast when no type-3
            // files were found.
            if (priceImages.size() > 0) {
                PicController p = new PicController(this);
                p.addImageListUrls(priceImages);
                p.setPosition(0);
                p.start();
            } else {
                ToastUtils.toast("暂无收费标准");
            }
        }
    }

    /**
     * 申请拨打电话权限
     */
    private void requestPhone() {
        // Dials only once the detail, and with it the contact number, has loaded.
        if (mResourcesDetail != null) {
            PermissionUtils.requestCall(this, mResourcesDetail.getContact());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZLLogger.msg("requestCode --> " + requestCode + " and resultCode --> " + resultCode);
        // ResCalendarDayActivity finishes with result 1 when its result-2 reply carries no data,
        // and the blocked days are then fetched again.
        if (requestCode == 1 && resultCode == 1) {
            getItemNotavailable();//预约完成获取不可预约时间
        }
        if(requestCode == 1 && resultCode == 2){
            if(data != null){
                String orderId = data.getStringExtra("orderId");
                // This local rentMode comes from the reply and hides the field of the same name;
                // it defaults to 0, which picks the by-time screens.
                int rentMode = data.getIntExtra("rentMode", 0);
                Intent order_intent;
                if(rentMode == 1){
                    order_intent = new Intent(this, ByDayOnlinePayActivity.class);
                }else{
                    order_intent = new Intent(this, ByTimeOnlinePayActivity.class);
                }
                order_intent.putExtra("rentMode", rentMode);
                order_intent.putExtra("orderId", orderId);
                startActivityForResult(order_intent, 1);
            }
        }
        if(requestCode == 1 && resultCode == 3){
            if(data != null){
                String orderId = data.getStringExtra("orderId");
                int rentMode = data.getIntExtra("rentMode", 0);
                Intent order_intent = new Intent(this, PaySuccessActivity.class);
                order_intent.putExtra("orderId", orderId);
                order_intent.putExtra("rentMode", rentMode);
                startActivityForResult(order_intent, 1);
            }
        }
        if(requestCode == 1 && resultCode == 4){
            if(data != null){
                String orderId = data.getStringExtra("orderId");
                int rentMode = data.getIntExtra("rentMode", 0);
                Intent order_intent;
                if(rentMode == 1){
                    order_intent = new Intent(this, ByDayOrderDetailActivity.class);
                }else{
                    order_intent = new Intent(this, ByTimeOrderDetailActivity.class);
                }
                order_intent.putExtra("orderId", orderId);
                order_intent.putExtra("rentMode", rentMode);
                startActivityForResult(order_intent, 1);
            }
        }else if(resultCode == 999){
            finish();
        }
    }

    /**
     * 获取时间不可选项
     */
    private void getItemNotavailable() {
        if (mResourcesDetail != null) {
            String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetItemUnavailable");
            HttpParams params = new HttpParams();
            params.put("park_id", mResourcesDetail.getPark_id());
            params.put("resource_id", mResourcesDetail.getResource_id());
            // The window runs from today to 90 days ahead, the same as the calendar's default end,
            // with both ends sent as yyyy-MM-dd.
            Date startTime = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 90);
            Date endTime = calendar.getTime();
            params.put("startDate", DateUtil.format(startTime, "yyyy-MM-dd"));
            params.put("endDate", DateUtil.format(endTime, "yyyy-MM-dd"));
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean res) {
                    String array = res.getRepData();
                    List<TimeNotavailable> timeNotavailables = JSONObject.parseArray(array, TimeNotavailable.class);
                    // Clearing first makes each reply replace the list rather than add to it; a
                    // null or empty reply leaves the list empty.
                    unCheckCals.clear();
                    if (timeNotavailables != null && timeNotavailables.size() > 0) {
                        for (int i = 0; i < timeNotavailables.size(); i++) {
                            // Each date string is parsed as yyyy-MM-dd and wrapped in its own
                            // Calendar instance.
                            Date parse = DateUtil.parse(timeNotavailables.get(i).getDate(), "yyyy-MM-dd");
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(parse);
                            unCheckCals.add(cal);
                        }
                    }
                }
            });
        }
    }
}
