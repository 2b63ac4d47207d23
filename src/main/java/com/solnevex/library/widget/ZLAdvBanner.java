/*
 * A ViewPager that fetches advertisements and shows one image page per advert. Callers set the
 * request URL and advert code, then call start(). start() sends a GET request with the stored park
 * id and that code. On success the response data is parsed into Advertisement objects, each
 * advert's embedded file JSON is parsed into an AdvertFile, and image views are built and bound
 * through a QuickPageAdapter. A null or empty list hides the banner, and tapping a page hands its
 * advert to ActivityTool.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.AdvertFile;
import com.solnevex.library.bean.Advertisement;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

public class ZLAdvBanner  extends ViewPager{

    /**
     * Request address used by getAdvTypeList; it must be set through setUrl before start().
     */
    private String mUrl;
    private String mAdvertCode;
    private Context mContext;

    private List<Advertisement> mAdvertisements;

    public ZLAdvBanner(@NonNull Context context) {
        this(context,null);
    }

    public ZLAdvBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init();
    }

    public void setUrl(String url){
        this.mUrl=url;
    }

    private void init() {

    }


    public void setAdvertCode(String advertCode) {
        mAdvertCode=advertCode;
    }

    /**
     * Both setUrl and setAdvertCode should be called first, because the request reads those fields
     * when it is sent.
     */
    public void start(){
        getAdvTypeList();
    }


    private void getAdvTypeList(){
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id",parkId);
        params.put("advert_code",mAdvertCode);
        NetHelper.reqGet(mContext, mUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                getAdvList(result.getRepData());
            }
        });
    }

    private void getAdvList(String msg){

        // Replaces any previous list; doAdvType later looks adverts up in this list by page index.
        mAdvertisements = JSONObject.parseArray(msg, Advertisement.class);

        if(mAdvertisements != null && mAdvertisements.size()>0){
            setVisibility(VISIBLE);
            for (Advertisement advertisement : mAdvertisements) {
                String advert_file = advertisement.getAdvert_file();
                // advert_file holds a JSON string, parsed per advert so that bindViewPage can read
                // the image url from the resulting AdvertFile.
                AdvertFile advertFile = JSONObject.parseObject(advert_file, AdvertFile.class);
                advertisement.setAdvertFile(advertFile);
            }
            setBanner();
        }else {
            setVisibility(GONE);
        }
    }

    private void setBanner() {
        int margin= DensityUtils.dp2px(mContext,10);
        // Leaves a 10dp gap between adjacent pages.
        setPageMargin(margin);
        bindViewPage();
    }

    private void bindViewPage() {
        List<View> viewList=new ArrayList<>();
        int size = mAdvertisements.size();
        for (int i = 0; i <size; i++) {
            FilterImageView imageView = new FilterImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String url = mAdvertisements.get(i).getAdvertFile().getUrl();
            GlideUtils.loadImageRoundGray(mContext,url,imageView);
            // Copy of the loop index captured by the click listener, so each page opens its own
            // advert.
            final int position=i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doAdvType(position);
                }
            });
            viewList.add(imageView);
        }

        // A new adapter on each load replaces whatever pages were bound before.
        QuickPageAdapter quickPageAdapter=new QuickPageAdapter(viewList);

        setAdapter(quickPageAdapter);
    }

    private void doAdvType(int position) {
        if(mAdvertisements !=null && mAdvertisements.size()>0){
            // The position is the page index, which matches the list index because bindViewPage
            // builds pages in list order.
            Advertisement advertisement = mAdvertisements.get(position);
            ActivityTool.skipToAdvType(mContext,advertisement);
        }
    }
}
