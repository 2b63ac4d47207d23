/*
 * Shows a shop's details for the park id stored in SharedUtils. A GET to the GetUserShoppingMall
 * endpoint fills shopInfo, and initView copies its fields into the bound views, builds a
 * horizontal image strip and fills the business-hours and full-reduction text. Pull-to-refresh
 * reruns the same request, and every callback path ends in onRefreshFinish, so the refresh
 * indicator stops whether the request succeeds or fails. shopInfo and imgList are the shared
 * state: the phone click reads shopInfo and the image click reads imgList, so both do nothing
 * until a request has succeeded.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.luncheon.bean.FullActItem;
import com.solnevex.luncheon.bean.SchedulerList;
import com.solnevex.luncheon.bean.ShopInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CEOShopDetailActivity extends BaseFragmentActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.swipe_target_rv)
    RecyclerView swipeTarget;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.shop_introduce)
    TextView shopIntroduce;
    @BindView(R.id.shop_tel)
    TextView mShopTel;
    @BindView(R.id.shop_adr)
    TextView mShopAdr;
    @BindView(R.id.shop_time)
    TextView shopTime;
    @BindView(R.id.shop_remark)
    TextView mShopRemark;
    @BindView(R.id.shop_reduce)
    TextView mShopReduce;
    @BindView(R.id.ll_full_cut)
    LinearLayout mLlFullCut;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    private CommonAdapter commonAdapter;

    /**
     * Image URLs split from the shop's environment string. initView sets this list, and the
     * image-strip click handler reads it to open the viewer at the tapped index.
     */
    private List<String> imgList;

    /**
     * The last parsed response. It is null until the first successful request and is replaced on
     * each refresh.
     */
    private ShopInfo shopInfo;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.ceo_shop_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("商家信息");
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.luncheon.R.mipmap.ceo_my_order);
        // This activity is the refresh listener, so a pull calls onRefresh, which repeats the same
        // request.
        swipeToLoadLayout.setOnRefreshListener(this);
        // The image strip starts hidden, and only initView shows it, when the shop has a non-empty
        // environment string.
        swipeTarget.setVisibility(View.GONE);
        getShoppingMallDetails();
    }

    /**
     * Each call builds a new horizontal layout manager and adapter, so a refresh replaces the
     * previous strip instead of adding to it. Each row passes its URL with 300 through
     * getZLThumbUrl and loads the result with GlideUtils.loadImageViewGray.
     */
    private void bindAdapter(List<String> listUrl) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        swipeTarget.setLayoutManager(manager);
        commonAdapter = new CommonAdapter<String>(this, com.solnevex.luncheon.R.layout.shop_detail_item, listUrl) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, String item, int position) {
                ImageView img = viewHolder.getView(com.solnevex.luncheon.R.id.img);
                String url = SolneVexConfig.getZLThumbUrl(item, 300);
                GlideUtils.loadImageViewGray(mActivity, url, img);
            }
        };

        swipeTarget.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // This reads the field imgList rather than listUrl. initView passes that same list
                // in as listUrl, so the tapped position indexes the list the viewer receives.
                if (imgList != null && imgList.size() > 0) {
                    PicController p = new PicController(mActivity);
                    p.addImageListUrls(imgList);
                    p.setPosition(position);
                    p.start();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 获取商家信息
     */
    private void getShoppingMallDetails() {
        HttpParams httpParams = new HttpParams();
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetUserShoppingMall");
        String parkId = SharedUtils.getParkId(this);
        httpParams.put("parkId", parkId);
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response data is parsed into ShopInfo with fastjson, initView renders it,
                // and the refresh indicator is reset last.
                shopInfo = JSONObject.parseObject(result.getRepData(), ShopInfo.class);
                initView();
                onRefreshFinish();
            }

            @Override
            public void onError(NetBean error) {
                // A failed request keeps the base handling but still stops the refresh indicator,
                // so a failed pull does not leave the spinner running.
                super.onError(error);
                onRefreshFinish();
            }

            @Override
            public void onNetConned(NetBean error) {
                // This third callback path also resets the refresh indicator after the base
                // handling.
                super.onNetConned(error);
                onRefreshFinish();
            }
        }, false);
    }

    private void initView() {
        // With no parsed data nothing is touched, so the views keep what they showed before.
        if (shopInfo != null) {
            String thumbUrl = SolneVexConfig.getZLThumbUrl(shopInfo.getSigns(), 300);
            GlideUtils.loadImageRoundIcon(this, thumbUrl, shopImg);//商家图片

            shopTitle.setText(shopInfo.getNameOfStore());//商家名称
            shopIntroduce.setText(shopInfo.getMallNotice());//商家简介

            mShopTel.setText(shopInfo.getTel());//商家电话

            mShopAdr.setText(shopInfo.getMall_Address());//商家地址

            //商家图片
            String mEnvironment = shopInfo.getEnvironment();
            // A null or empty environment string skips the strip. Otherwise
            // StringUtils.splitByComma splits it into imgList, which drives the adapter, and
            // tapping the second thumbnail opens the viewer at position 1.
            if (mEnvironment != null && !"".equals(mEnvironment)) {
                swipeTarget.setVisibility(View.VISIBLE);
                imgList = StringUtils.splitByComma(mEnvironment);
                bindAdapter(imgList);
            }

            //营业时间
            StringBuffer buffer = new StringBuffer();
            // Each schedule adds its time spans, a newline and its weekdays, then a blank line.
            // Example: spans "09:00-14:00" and days "Mon-Fri" append "09:00-14:00\nMon-Fri\n\n".
            for (SchedulerList schedulerList : shopInfo.getShedulerList()) {
                buffer.append(schedulerList.getBuisnessTimeSpans()).append("\n" + schedulerList.getBusinessWeekDays()).append("\n\n");
            }

            shopTime.setText(buffer.toString());

            mShopRemark.setText(shopInfo.getMallRemark());//商家备注

            //满减
            List<FullActItem> fullActList = shopInfo.getFullActList();
            // The full-reduction row shows only when at least one activity exists, with one
            // activity name per line. A null or empty list hides the row, which also hides a row
            // that an earlier refresh showed.
            if (fullActList != null && fullActList.size() > 0) {
                mLlFullCut.setVisibility(View.VISIBLE);
                StringBuffer fullCut = new StringBuffer();
                for (FullActItem fullActItem : fullActList) {
                    fullCut.append(fullActItem.getActivityName()).append("\n");
                }
                mShopReduce.setText(fullCut.toString());
            } else {
                mLlFullCut.setVisibility(View.GONE);
            }

        }
    }

    @OnClick({R.id.back, R.id.iv_more, R.id.shop_tel, R.id.shop_adr})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.iv_more) {
            // The my-orders screen opens only when LoginUtils.isLogin returns true.
            if (LoginUtils.isLogin(this)) {
                startActivity(new Intent(this, CEOMyLuncheonActivity.class));
            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.shop_tel) {
            // Before the first successful load shopInfo is null and the tap is ignored. A blank
            // number shows a toast instead of going through PermissionUtils.requestCall.
            if (shopInfo != null) {
                String telephone = shopInfo.getTel();
                if (StringUtils.isNotEmpty(telephone))
                    PermissionUtils.requestCall(mActivity, telephone);
                else
                    ToastUtils.toast("该服务商没有预留手机号码哦");
            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.shop_adr) {

        }
    }

    @Override
    public void onRefresh() {
        getShoppingMallDetails();
    }

    /**
     * Clears both the refreshing and the loading-more state, checking each first so that only a
     * state that is active gets reset.
     */
    public void onRefreshFinish() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

}
