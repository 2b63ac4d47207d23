/*
 * Shows the details of one rental listing. initData sizes the title bar, starts the banner and
 * attaches the tag adapter to mFeatures, then requests the listing named by the "resource_id"
 * intent extra. The request callback parses the reply into mListingHosting and fills every view
 * from it. Share, reservation and call actions do nothing until that field is set. Separately,
 * scrolling fades the title bar in over the first 280 dp, and the back and share icons switch at
 * the fully transparent and fully opaque ends.
 */
package com.solnevex.property.view.house;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.widget.FilterImageView;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.library.widget.ZLRoundBanner;
import com.solnevex.property.adapter.TagSpAdapter;
import com.solnevex.property.bean.ListingHosting;
import com.solnevex.property.bean.ListingHostingAblums;

import java.util.ArrayList;
import java.util.List;

public class ListingHostingDetailActivity extends FullScreenBaseActivity {

    /**
     * The generated ListingHostingDetailActivity_ViewBinding assigns each view field and sets it
     * back to null in unbind, so the fields can only be used between those two calls.
     */
    @BindView(R.id.rv_data)
    FilterImageView mBack;
    @BindView(R.id.return_goods)
    ZLRoundBanner mBanner;
    @BindView(R.id.update_img_click_lin)
    TextView mTvSegmentation;
    @BindView(R.id.no_data)
    TextView mTvHouseType;
    @BindView(R.id.create_pay_time_name)
    TextView mTvType;
    @BindView(R.id.status_bar)
    TextView mTvTitle;
    @BindView(R.id.ll_wx)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_wx)
    TextView mTvRentalValue;
    @BindView(R.id.iv_tel)
    TextView mTvRental;
    @BindView(R.id.rl_publish_time)
    TextView mTvArea;
    @BindView(com.solnevex.property.R.id.iv_play)
    TextView mTvAddress;
    @BindView(R.id.update_img_click)
    TextView mTvDecoration;
    @BindView(R.id.update_img_next)
    TextView mTvRegistered;
    @BindView(R.id.pic_select)
    TextView mTvDesc;
    @BindView(R.id.iv_imgs)
    TextView mTvOffice;
    @BindView(com.solnevex.property.R.id.cancel)
    TagLayout mTagLayout;
    @BindView(R.id.supplier_logo)
    FilterImageView mShare;
    @BindView(com.solnevex.property.R.id.action_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Backing list shared by reference with mAdapter, so it must be changed in place rather than
     * replaced; initListingView only appends to it.
     */
    private List<String> mFeatures = new ArrayList<>();
    /**
     * Created in initTagLayout; initListingView calls notifyDataSetChanged on it, so initTagLayout
     * must run before the request reply arrives.
     */
    private TagSpAdapter mAdapter;

    /**
     * Stays null until getRentResource succeeds; the share, reservation and call handlers and
     * initListingView all check it first.
     */
    private ListingHosting mListingHosting;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.property_listing_hosting_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplied on every resume so the status bar keeps light mode after returning from
        // another screen.
        ZLStatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        // The tag adapter is set up before the request is sent, because the reply handler notifies
        // mAdapter.
        setTitleHeight();
        initBanner();
        initTagLayout();

        //获取详情信息
        getRentResource();
    }


    @Override
    protected void initWidget() {
        // The scroll distance over which the title bar goes from transparent to opaque; it is set
        // here, before the listener that divides by it is attached.
        mHeadHeight = DensityUtils.dp2px(this, 280);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int
                    oldScrollY) {
                // Example: a scrollY of half of mHeadHeight gives 0.5, so alpha is (int)(127.5) =
                // 127; any scroll past mHeadHeight is clamped to 1, giving 255.
                float scroll = Math.abs(scrollY) / (float) mHeadHeight;
                if (scroll > 1) {
                    scroll = 1;
                }
                int alpha = (int) (255 * scroll);

                setAlpha(alpha);
            }
        });
    }

    private int mHeadHeight;

    private void initTagLayout() {
        mAdapter = new TagSpAdapter(this, mFeatures);
        mTagLayout.setAdapter(mAdapter, false);
    }

    /**
     * The title text and bar background share one alpha. The icons change only at exactly 0 or
     * 255, so in between they keep whichever pair was set last.
     */
    private void setAlpha(int alpha) {
        mTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
        mTitleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        if (alpha == 0) {
            mBack.setImageResource(com.solnevex.property.R.mipmap.back_gray_bg);
            mShare.setImageResource(com.solnevex.property.R.mipmap.white_share);
        } else if (alpha == 255) {
            mBack.setImageResource(com.solnevex.property.R.mipmap.back_tran_bg);
            mShare.setImageResource(com.solnevex.property.R.mipmap.black_share);
        }
    }

    private void initBanner() {
        // The banner starts with no images; setBanner later feeds it through updateNormal once the
        // listing arrives.
        mBanner.startNormal();
    }

    /**
     * 设置状态栏的高度，加上标题栏的高度
     */
    private void setTitleHeight() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        int topHeight = DensityUtils.dp2px(this, 44);
        ViewGroup.LayoutParams topParams = mTitleBar.getLayoutParams();
        // Writes the height into the existing LayoutParams object. For example, at density 2 a 48
        // px status bar plus 44 dp (88 px) gives 136 px.
        topParams.height = statusBarHeight + topHeight;
    }


    /**
     * Clicks arrive here through the binding's debounced listeners. The ids are compared against
     * com.solnevex.property.R.
     */
    @OnClick({R.id.back, R.id.share, R.id.tv_reservation, R.id.ll_tel})
    @Override
    public void limitClick(View v) {
        // The base class handling runs before the id dispatch below.
        super.limitClick(v);

        int i = v.getId();
        if (i == com.solnevex.property.R.id.back) {
            finish();

        } else if (i == com.solnevex.property.R.id.share) {
            shareMsg();

        } else if (i == com.solnevex.property.R.id.tv_reservation) {
            if (mListingHosting != null) {
                // Passes the name, the area formatted by holdDecimal, and the id to the
                // reservation screen under the keys "name", "area" and "resource_id".
                Intent intent = new Intent(this, ListingHostingReservationActivity.class);
                intent.putExtra("name", mListingHosting.getResource_name());
                intent.putExtra("area", StringUtils.holdDecimal(mListingHosting.getResource_area()));
                intent.putExtra("resource_id", mListingHosting.getResource_id());
                startActivity(intent);
            }

        } else if (i == com.solnevex.property.R.id.ll_tel) {
            if (mListingHosting != null) {
                // The hotline number from the loaded listing is handed to
                // PermissionUtils.requestCall.
                PermissionUtils.requestCall(this, mListingHosting.getHotline());
            }
        }


    }

    /**
     * 分享出去
     */
    private void shareMsg() {
        // The share title is the resource name. The description uses the remark when it is
        // non-empty and otherwise repeats the title. The link is built from the resource and park
        // ids.
        if (mListingHosting != null) {
            String title = mListingHosting.getResource_name();
            String description = title;
            if (StringUtils.isNotEmpty(mListingHosting.getRemark())) {
                description = mListingHosting.getRemark();
            }

            String shareUrl = SolneVexConfig.getListingUrl(mListingHosting.getResource_id(), mListingHosting.getPark_id());
            UMShareUtils shareUtils = new UMShareUtils(this);
            shareUtils.setUMWeb(title, description, shareUrl);
            shareUtils.openShareBoard();
        }
    }


    /*##########################################网络请求部分############################################*/

    /**
     * 获取房源的详情
     */
    private void getRentResource() {
        String resourceId = getIntent().getStringExtra("resource_id");
        // Without the extra, no request is sent and the views keep their layout defaults.
        if (StringUtils.isEmpty(resourceId)) {
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/pms_rent/GetResource");
        HttpParams params = new HttpParams();
        // The park id comes from SharedUtils, not from the intent, while the resource id comes
        // from the intent.
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("resource_id", resourceId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Only success is handled here; the parsed object may still be null, which
                // initListingView checks.
                mListingHosting = JSONObject.parseObject(result.getRepData(), ListingHosting.class);
                initListingView();
            }
        });
    }

    /**
     * 设置房源的信息到界面上
     */
    private void initListingView() {
        if (mListingHosting != null) {
            //设置图片轮播
            if (StringUtils.isNotEmpty(mListingHosting.getAblums())) {
                // The albums arrive as a JSON string inside the listing and are parsed into a list
                // here.
                List<ListingHostingAblums> ablums = JSONObject.parseArray(mListingHosting.getAblums(), ListingHostingAblums.class);
                setBanner(ablums);
            }


            //房源的名称
            mTitle.setText(mListingHosting.getResource_name());
            mTvTitle.setText(mListingHosting.getResource_name());

            //房源的价格
            int rentalType = mListingHosting.getRental_type();
            // Type 1 shows the stored per-m² daily rate. Type 2 shows a monthly total of rate
            // times area, e.g. 3.5 × 100 = 350.00 元/月. Any other type shows 面谈.
            if (rentalType == 1) {
                mTvRentalValue.setText(StringUtils.hold2Decimal(mListingHosting.getRental_value()) + "元/m²/天");
                mTvRental.setText("日租金");

            } else if (rentalType == 2) {
                double price = mListingHosting.getRental_value() * mListingHosting.getResource_area();
                mTvRentalValue.setText(StringUtils.hold2Decimal(price) + "元/月");
                mTvRental.setText("月租金");

            } else {
                mTvRentalValue.setText("面谈");
                mTvRental.setText("租金");
            }

            //物业类型的确定
            if (mListingHosting.getResource_from() == 1) {
                mTvType.setText("自持物业");
            } else if (mListingHosting.getResource_from() == 2) {
                mTvType.setText("业主委托");
            } else {
                mTvType.setText("未分类");
            }

            //面积
            mTvArea.setText(StringUtils.holdDecimal(mListingHosting.getResource_area()) + "m²");

            //展示特色
            String features = mListingHosting.getFeatures();
            // features is a JSON array of strings; a null parse result adds nothing, but the
            // adapter is still notified.
            List<String> featureList = JSONObject.parseArray(features, String.class);
            if (featureList != null) {
                mFeatures.addAll(featureList);
            }
            mAdapter.notifyDataSetChanged();

            //房源的类型
            mTvHouseType.setText("房源类型：" + mListingHosting.getProperty_name());

            //房源的地址
            mTvAddress.setText(mListingHosting.getAddress());

            //装修
            mTvDecoration.setText("装修：" + mListingHosting.getDecoration_name());

            //可容纳的办公位
            mTvOffice.setText("可容纳办公位：" + mListingHosting.getWork_space());

            //能否注册
            if (mListingHosting.isRegistration()) {
                mTvRegistered.setText("注册：可注册");
            } else {
                mTvRegistered.setText("注册：不可注册");
            }

            //能否进行分割
            if (mListingHosting.isSegmentation()) {
                mTvSegmentation.setText("分割：可分割");
            } else {
                mTvSegmentation.setText("分割：不可分割");
            }

            //房源设置的备注
            mTvDesc.setText(mListingHosting.getRemark());
        }
    }

    /**
     * 设置轮播图片
     *
     * @param hostingAblums 轮播图片的实体类
     */
    private void setBanner(List<ListingHostingAblums> hostingAblums) {
        // A null or empty list leaves the banner's visibility unchanged. Otherwise the banner is
        // shown, even if no entry passes the filter below.
        if (hostingAblums != null && hostingAblums.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);

            List<String> images = new ArrayList<>();
            for (ListingHostingAblums ablums : hostingAblums) {
                if (ablums != null) {
                    String companyImage = ablums.getUrl();
                    // Only entries of type 1 are used as banner images; null entries and other
                    // types are skipped.
                    if (ablums.getType() == 1) {
                        images.add(companyImage);
                    }
                }
            }
            //开始轮播
            mBanner.updateNormal(images);

        }
    }

}
