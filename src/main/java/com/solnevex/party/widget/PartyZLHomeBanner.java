/*
 * Loads the current park's party adverts from the server and shows their images as a paged,
 * screen-wide carousel, or hides itself when there are none. setup() starts a GET request. Its
 * success callback parses the adverts, reads each one's nested file JSON for an image URL, and
 * fills two index-aligned lists. The banner is then sized and given one clickable image page per
 * URL. The view must already have LinearLayout layout params when data arrives, because setBanner
 * casts them.
 */
package com.solnevex.party.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.AdvertFile;
import com.solnevex.library.bean.Advertisement;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FilterImageView;
import com.solnevex.library.widget.QuickPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图Banner
 * 在activity中调用 setup() 方法。
 */
public class PartyZLHomeBanner extends ViewPager {
    /**
     * Kept from construction and reused for shared preferences, network calls, size conversion and
     * image loading.
     */
    private Context mContext;

    /**
     * Index-aligned with imgs: imgs[i] is the image URL of mAdvertisements[i], and the page index
     * passed to clicks relies on this.
     */
    private List<Advertisement> mAdvertisements = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();

    public PartyZLHomeBanner(@NonNull Context context) {
        this(context, null);
    }

    public PartyZLHomeBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    /**
     * 获取广告列表
     */
    private void getAdvTypeList() {
        // Query carries the park id read from shared preferences plus a fixed advert code.
        HttpParams params = new HttpParams();

        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("advert_code", "PartyAD");

        String url = SolneVexConfig.getApiUrl("/api/advert/GetAdvertList");
        // Only success is handled here; the response payload string goes straight to getAdvList.
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                getAdvList(result.getRepData());
            }
        });
    }

    private void getAdvList(String msg) {
        // Clearing both lists together keeps them aligned when setup() is called again.
        mAdvertisements.clear();
        imgs.clear();

        List<Advertisement> advertisements = JSONObject.parseArray(msg, Advertisement.class);
        // A null or empty parse result takes the else branch, where GONE removes the banner from
        // layout entirely.
        if (advertisements != null && advertisements.size() > 0) {
            mAdvertisements.addAll(advertisements);
            setVisibility(VISIBLE);

            for (Advertisement advertisement : mAdvertisements) {
                String advert_file = advertisement.getAdvert_file();

                // advert_file is itself a JSON string, so it is parsed separately and cached on
                // the advert.
                AdvertFile advertFile = JSONObject.parseObject(advert_file, AdvertFile.class);

                advertisement.setAdvertFile(advertFile);

                imgs.add(advertFile.getUrl());
            }

            setBanner();
        } else {
            setVisibility(GONE);
        }
    }

    public void setup() {
        getAdvTypeList();
    }

    /**
     * 设置Banner
     */
    private void setBanner() {
        //ViewPager默认尺寸：800*400
        int advert_type_width = 800;
        int advert_type_height = 400;
        //页面间距
        int pageMargin = DensityUtils.dp2px(mContext, 10);

        //根据图片等要求动态设置高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        //设置长和宽
        layoutParams.width = DensityUtils.getScreenWidth(mContext);
        // The cast above needs a LinearLayout parent. Height keeps the 800:400 ratio: a 1080 px
        // screen gives 1080*400/800 = 540 px, and multiplying first avoids integer truncation.
        layoutParams.height = layoutParams.width * advert_type_height / advert_type_width;

        // Gap between adjacent pages: 10 dp converted to pixels.
        setPageMargin(pageMargin);

        bindViewPage();
    }

    /**
     * 构建轮播显示View
     */
    private void bindViewPage() {
        List<View> viewList = new ArrayList<>();

        for (int i = 0; i < imgs.size(); i++) {
            // A final copy is needed for the anonymous listener; it is the same index used in imgs
            // and mAdvertisements.
            final int position = i;

            FilterImageView imageView = new FilterImageView(mContext);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Thumbnail URL is requested at width 800, the same base width used for sizing.
            String url = SolneVexConfig.getZLThumbUrl(imgs.get(i), 800);

            //Glide加载图片
            GlideUtils.loadImageRoundGray(mContext, url, imageView);
            // CENTER_CROP fills the 2:1 frame, cropping whatever overflows.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doAdvType(position);
                }
            });

            viewList.add(imageView);
        }

        // A fresh adapter each load replaces any pages from a previous load.
        QuickPageAdapter quickPageAdapter = new QuickPageAdapter<View>(viewList);
        setAdapter(quickPageAdapter);
    }

    /**
     * Banner点击事件
     *
     * @param position 轮播位置
     */
    private void doAdvType(int position) {
        if (mAdvertisements != null && mAdvertisements.size() > 0) {
            Advertisement advertisement = mAdvertisements.get(position);

        }
    }

    /**
     * Returns 0 before the first successful response and after an empty one.
     */
    public int size() {
        return mAdvertisements.size();
    }
}
