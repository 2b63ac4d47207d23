/*
 * Shows a supplier's detail page, opened through the ARouter path below. initData takes
 * supplier_id from the intent and requests GetSupplier with the stored park id. On success the
 * response is parsed into item, and iniView fills the name, star level, score, description,
 * contact rows, tags and banner. initWidget sets up the banner with no images first; iniView later
 * supplies up to three, and tapping one opens a viewer at that position. limitClick handles back,
 * the image gallery route, a phone call to either the park hotline or the supplier, and the
 * contact picture viewer.
 */
package com.solnevex.companyservice.view;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.ParkResp;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideImageLoader;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：  服务商详情
 */
@Route(path = "/company_service_detail_new/home")
public class ServiceDetailNewActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.item_num)
    Banner mBanner;

    @BindView(R.id.no_content_view)
    FlowLayout flowLayout;
    @BindView(R.id.magic_indicator)
    TextView tvLevel;
    @BindView(R.id.more_type)
    TextView tvScore;
    @BindView(R.id.viewpager)
    TextView supplierDesc;
    @BindView(R.id.ll_add_action)
    LinearLayout llBottom;
    @BindView(R.id.banner)
    LinearLayout llUserName;
    @BindView(R.id.tv_wonderful_review)
    LinearLayout llTel;
    @BindView(R.id.tv_action_selection)
    LinearLayout llWx;
    @BindView(R.id.ll_wonderful_review)
    TextView tvUserName;
    @BindView(R.id.wonderful_review_rv)
    TextView tvTel;
    @BindView(R.id.operation)
    LinearLayout mTopTag;
    @BindView(R.id.ll_adr)
    TextView serviceName;
    private TopSupplierItem item;
    /**
     * Banner image URLs, filled by iniView and read by the banner click listener when a tap
     * happens.
     */
    private List<String> list = new ArrayList<>();
    public int open = 0;
    private String supplierId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_service_detail_new);
    }

    @Override
    protected void initData() {
        mTitle.setText("服务商详情");
        // Supplier id passed by the caller; it is sent as supplier_id in the detail request.
        supplierId = getIntent().getStringExtra("supplier_id");
        // The true flag is forwarded unchanged to NetHelper.reqGet as its last argument.
        getDataAll(true, supplierId);
    }

    @Override
    protected void initWidget() {
        initBanner();
        // The listener reads list when tapped, so taps before data arrives find it empty and do
        // nothing.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (StringUtils.isNotEmpty(list)) {
                    PicController p = new PicController(mActivity);
                    p.addImageListUrls(list);
                    p.setPosition(position);
                    p.start();
                }
            }
        });
    }

    /**
     * 设置轮播图内容
     */
    private void initBanner() {
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(ZLConstants.DELAYTIME);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // The banner starts empty; iniView later hands it the images through update.
        mBanner.start();
    }

    private void iniView() {
        // item stays null until GetSupplier succeeds, so calling this earlier changes nothing.
        if (item != null) {
            // The contact bar appears only when is_contact is 1, and each row appears only if its
            // value is non-empty; nothing here hides them again, so the layout's initial
            // visibility applies otherwise.
            if (item.getIs_contact() == 1) {
                llBottom.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(item.getSupplier_user_name())) {
                    llUserName.setVisibility(View.VISIBLE);
                    tvUserName.setText(item.getSupplier_user_name());
                }
                if (StringUtils.isNotEmpty(item.getSupplier_mobile())) {
                    llTel.setVisibility(View.VISIBLE);
                    tvTel.setText(item.getSupplier_mobile());
                }
                if (StringUtils.isNotEmpty(item.getSupplier_contact_pic())) {
                    llWx.setVisibility(View.VISIBLE);
                }

            }

            // is_oneself equal to 2 shows the name with an image span from
            // StringUtils.getImageSpan; any other value shows plain text.
            if (item.getIs_oneself() == 2) {
                SpannableString imageSpan = StringUtils.getImageSpan(mActivity, item.getSupplier_name());
                serviceName.setText(imageSpan);
            } else {
                serviceName.setText(item.getSupplier_name());
            }

            // Rating maps by thresholds: below 2 gives one star, so 0 or negatives do too; 3 fails
            // the first two checks and gives 三星级; 5 or more gives five stars.
            int level = item.getInitial_rating();
            //星级
            if (level < 2) {
                tvLevel.setText("一星级");
            } else if (level < 3) {
                tvLevel.setText("二星级");
            } else if (level < 4) {
                tvLevel.setText("三星级");
            } else if (level < 5) {
                tvLevel.setText("四星级");
            } else {
                tvLevel.setText("五星级");
            }
            // The score is formatted with a 分 suffix, so 4.5 shows as 4.5分.
            tvScore.setText(String.format("%s分", item.getCurrent_score()));
            //图片
            List<String> items = StringUtils.splitByComma(item.getSupplier_images());
            // With more than three images only the first three are appended, so five URLs give
            // indices 0 to 2; with three or fewer, list is replaced by the split list itself.
            if (items.size() > 3) {
                for (int i = 0; i <= 2; i++) {
                    list.add(items.get(i));
                }
            } else {
                list = items;
            }
            //服务商简介
            supplierDesc.setText(item.getSupplier_desc());

            // Replaces the banner's images with the chosen URLs.
            mBanner.update(list);
            if (StringUtils.isNotEmpty(item.getService_name_list())) {
                //标签
                mTopTag.setVisibility(View.VISIBLE);
                // Clearing first keeps a repeated load from stacking duplicate tags.
                flowLayout.removeAllViews();
                List<String> dataList = new ArrayList<>();
                List<String> tagList = StringUtils.splitByComma(item.getService_name_list());
                if (tagList.size() > 0) {
                    dataList.addAll(tagList);
                }
                for (int i = 0; i < dataList.size(); i++) {
                    // Inflating with flowLayout as parent gives the tag the right layout params;
                    // attachToRoot is false because the view is added on the next lines.
                    TextView textView = (TextView) getLayoutInflater().inflate(com.solnevex.company.service.R.layout.service_new_tag_view, flowLayout, false);
                    String str = dataList.get(i);
                    textView.setText(str);
                    flowLayout.addView(textView);
                }
            } else {
                mTopTag.setVisibility(View.GONE);
            }

        }
    }


    @Override
    @OnClick({com.solnevex.company.service.R.id.back, com.solnevex.company.service.R.id.iv_imgs,
            com.solnevex.company.service.R.id.iv_tel, com.solnevex.company.service.R.id.tv_wx})
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.service.R.id.iv_imgs) {
            // Sends the whole supplier item as the serializable extra "item"; it is null if the
            // detail has not loaded yet.
            ARouter.getInstance().build("/company_service_detail_new_imgs/home")
                    .withSerializable("item", item)
                    .navigation();
        } else if (view.getId() == com.solnevex.company.service.R.id.iv_tel) {
            if (item != null) {
                String parkId = SharedUtils.getParkId(this);
                // For park id "1" the number is the park's service hotline from the getModel
                // request; any other park dials the supplier's mobile directly, and a missing
                // number in either case shows the same toast.
                if ("1".equals(parkId)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", SharedUtils.getParkId(this));
                    String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/park/getModel");
                    NetHelper.reqPostGateway(this, url, map, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean res) {
                            ParkResp resp = ZLJson.bean(res.getRepData(), ParkResp.class);
                            // Checks the parsed response as well as the hotline before dialing.
                            if (StringUtils.isNotEmpty(resp) && StringUtils.isNotEmpty(resp.getServiceHotline())) {
                                PermissionUtils.requestCall(mActivity, resp.getServiceHotline());
                            } else {
                                ToastUtils.toast("该园区没有预留手机号码哦 !");
                            }
                        }
                    });
                } else {
                    String mobile = item.getSupplier_mobile();
                    if (StringUtils.isNotEmpty(mobile)) {
                        PermissionUtils.requestCall(mActivity, mobile);
                    } else {
                        ToastUtils.toast("该园区没有预留手机号码哦 !");
                    }
                }
            }
        } else if (view.getId() == com.solnevex.company.service.R.id.tv_wx) {
            if (item != null) {
                // The contact picture field holds comma-separated URLs, and the viewer opens at
                // the first one.
                List<String> pics = StringUtils.splitByComma(item.getSupplier_contact_pic());
                if (StringUtils.isNotEmpty(pics)) {
                    PicController picController = new PicController(this);
                    picController.addImageListUrls(pics);
                    picController.setPosition(0);
                    picController.start();
                } else {
                    ToastUtils.toast("未上传图片");
                }
            }
        }
    }


    /**
     * 服务商详情信息
     */
    private void getDataAll(boolean b, String supplierId) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplier");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("supplier_id", supplierId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Replaces item with the parsed response, then redraws every field from it.
                item = JSONObject.parseObject(result.getRepData(), TopSupplierItem.class);
                iniView();
            }
        }, b);
    }

}
