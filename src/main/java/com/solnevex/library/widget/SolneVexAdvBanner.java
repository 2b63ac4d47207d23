/*
 * Shows a rotating banner of advert images, either fetched from the server or passed in directly.
 * For server adverts the caller sets the URL and advert code and then calls setup(). That sends a
 * GET with the stored park id and the advert code, parses the reply into mAdvertisements, sizes
 * the view for one or several images and hands the image URLs to update(). setup(list) skips the
 * network and shows the given URLs with full-width settings. Clicks go to the OnClick callback
 * when one is set; otherwise the clicked advertisement is opened through ActivityTool.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.listener.OnBannerListener;
import com.solnevex.library.bean.AdvertFile;
import com.solnevex.library.bean.Advertisement;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

public class SolneVexAdvBanner extends ZLRoundBanner {
    private OnClick onClick;
    private String mUrl;
    private String mAdvertCode;
    private Context mContext;
    /**
     * Holds the adverts from the last server reply in the same order as the banner images, so a
     * click position indexes straight into it; getAdvertisements returns this list itself, not a
     * copy.
     */
    private List<Advertisement> mAdvertisements = new ArrayList<>();
    /**
     * Read only when page margins are applied, so it must be set before setup to take effect.
     */
    private boolean needMargin = false;
    private OnBannerListener mOnBannerListener;

    public List<Advertisement> getAdvertisements() {
        return mAdvertisements;
    }

    public void setNeedMargin(boolean needMargin) {
        this.needMargin = needMargin;
    }

    public SolneVexAdvBanner(@NonNull Context context) {
        this(context, null);
    }

    public SolneVexAdvBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initBanner();
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setAdvertCode(String advertCode) {
        this.mAdvertCode = advertCode;
    }

    /**
     * Requires setUrl and setAdvertCode first, because both values are read when the request is
     * built.
     */
    public void setup() {
        getAdvTypeList();
    }

    /**
     * Leaves mAdvertisements as it is, so with no OnClick set a click opens an advert left from an
     * earlier server load, or nothing when that list is empty.
     */
    public void setup(List<String> list) {
        setRelativeLayoutBanner(list);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    // 点击事件接口
    public interface OnClick {
        void OnBannerIndex(int pos);
    }

    private void getAdvTypeList() {
        HttpParams params = new HttpParams();
        // The park id stored by SharedUtils scopes the request alongside the advert code.
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("advert_code", mAdvertCode);
        NetHelper.reqGet(mContext, mUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response payload is a JSON array string of adverts, which getAdvList parses.
                getAdvList(result.getRepData());
            }
        });
    }

    // 获取广告列表图片
    private void getAdvList(String msg) {
        // Cleared first so a repeated setup replaces the list rather than appending to it; a null
        // or empty array hides the banner with GONE.
        mAdvertisements.clear();
        List<Advertisement> advertisements = JSONObject.parseArray(msg, Advertisement.class);
        if (advertisements != null && advertisements.size() > 0) {
            mAdvertisements.addAll(advertisements);
            setVisibility(View.VISIBLE);
            for (Advertisement advertisement : mAdvertisements) {
                String advert_file = advertisement.getAdvert_file();
                // Each advert carries its file description as a nested JSON string, parsed here
                // into AdvertFile so setBanner can read its image URL.
                AdvertFile advertFile = JSONObject.parseObject(advert_file, AdvertFile.class);
                advertisement.setAdvertFile(advertFile);
            }
            setBanner();
        } else {
            setVisibility(View.GONE);
        }
    }

    private void initBanner() {
        start();
        // Installed once at construction and reads onClick at click time, so setOnClick works
        // whether it is called before or after setup.
        setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onClick != null) {
                    onClick.OnBannerIndex(position);
                } else {
                    doAdvType(position);
                }
            }
        });
    }

    private void setBanner() {
        setVisibility(View.VISIBLE);
        int margin = DensityUtils.dp2px(mContext, 20);
        // The cast requires the banner's parent to be a LinearLayout and throws otherwise; the
        // width changes below apply only when params exist.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        List<String> images = new ArrayList<>();
        for (Advertisement advertisement : mAdvertisements) {
            String url = advertisement.getAdvertFile().getUrl();
            images.add(url);
        }
        if (layoutParams != null) {
            // One image gets the screen width minus 20dp on each side and no page margin: if dp2px
            // gives 60px on a 1080px screen, the width is 960px. Several images get the full
            // screen width and the 20dp page margins of setBannerParams.
            if (images.size() == 1) {
                layoutParams.width = DensityUtils.getScreenWidth(mContext) - margin * 2;
                setPageMargin(0);
            } else {
                layoutParams.width = DensityUtils.getScreenWidth(mContext);
                setBannerParams();
            }
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        update(images);
    }

    // RelativeLayout 布局中使用
    private void setRelativeLayoutBanner(List<String> list) {
        setVisibility(View.VISIBLE);
        // Works like setBanner but for a RelativeLayout parent; the width is the full screen width
        // for any list size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            if (list.size() == 1) {
                layoutParams.width = DensityUtils.getScreenWidth(mContext);
            } else {
                layoutParams.width = DensityUtils.getScreenWidth(mContext);
            }
        }
        setBannerParamsFull();
        update(list);
    }

    private void setBannerParamsFull() {
        int pageMargin = 00;
        if (needMargin) {
            setPageMargin(pageMargin, 0);
        } else {
            setPageMargin(pageMargin);
        }
        setOffscreenPageLimit(3);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void setBannerParams() {
        // The page margin is 20dp converted to px; with needMargin the second argument is half of
        // it, for example 60px and 30px.
        int pageMargin = DensityUtils.dp2px(mContext, 20);
        if (needMargin) {
            setPageMargin(pageMargin, pageMargin / 2);
        } else {
            setPageMargin(pageMargin);
        }
        setOffscreenPageLimit(3);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void doAdvType(int position) {
        // Guards against clicks on images that have no matching advert, as when the banner was
        // filled through setup(list).
        if (mAdvertisements != null && mAdvertisements.size() > 0) {
            if (position < mAdvertisements.size()) {
                Advertisement advertisement = mAdvertisements.get(position);
                ActivityTool.skipToAdvType(mContext, advertisement);
            }
        }
    }
}
