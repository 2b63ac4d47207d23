/*
 * Loads one shop's details for the companyID passed in the arguments and fills the fragment's
 * views with them. initData hides the environment image strip and makes the first request;
 * pull-to-refresh repeats the same request. A successful response is parsed into shopInfo, which
 * initView turns into the header, delivery text, phone, address, image strip, business hours and
 * discount activities. The phone view's click handler reads shopInfo to start a call or to show a
 * toast.
 */
package com.solnevex.luncheon.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.luncheon.bean.FullActItem;
import com.solnevex.luncheon.bean.SchedulerList;
import com.solnevex.luncheon.bean.ShopInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopDetailFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.tv_used)
    ImageView shopImg;
    @BindView(R.id.template_draft_txt)
    TextView  shopTitle;
    @BindView(R.id.drafts_gridView)
    TextView  shopIntroduce;

    @BindView(com.solnevex.luncheon.R.id.et_name)
    TextView shopDistributionText;
    @BindView(R.id.activity_gridView)
    TextView mShopAdr;
    @BindView(R.id.template_action_txt)
    TextView mShopTel;
    @BindView(R.id.drafts_gridView_txt)
    RecyclerView swipeTarget;

    @BindView(R.id.edit_name)
    public SwipeToLoadLayout swipeToLoadLayout;
    //商圈营业时间
    @BindView(R.id.activity_gridView_txt)
    TextView shopTime;

    @BindView(R.id.tobe_preview)
    TextView mShopRemark; // 备注说明
    @BindView(R.id.save_draft)
    LinearLayout mLlFullCut;  //满多少， 减多少 的布局
    @BindView(R.id.tv_wonderful_review)
    TextView mShopReduce;

    /**
     * Set from the shop's environment field; the strip's click handler reads it for the image
     * viewer.
     */
    private List<String> imgList;
    private String mCompanyID;
    /**
     * Null until the first successful response; initView and the phone click both check it.
     */
    private ShopInfo shopInfo;
    private CommonAdapter commonAdapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.luncheon.R.layout.shop_detail_frm, container, false);
    }


    @Override
    protected void initData() {
        swipeToLoadLayout.setOnRefreshListener(this);
        // Stays hidden unless a response lists environment images.
        swipeTarget.setVisibility(View.GONE);
        getShoppingMallDetails();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            mCompanyID = bundle.getString("companyID");
        }
    }

    /**
     * Builds a new horizontal adapter over the given list each time a response carries images,
     * replacing the previous one.
     */
    private void bindAdapter(final List<String> list) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        swipeTarget.setLayoutManager(manager);

        commonAdapter = new CommonAdapter<String>(mContext, com.solnevex.luncheon.R.layout.shop_detail_item, list) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                ImageView img = viewHolder.getView(com.solnevex.luncheon.R.id.img);
                String url = SolneVexConfig.getZLThumbUrl(item, 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
            }
        };
        swipeTarget.setAdapter(commonAdapter);
        // Tapping an image opens the viewer over all environment images, starting at the tapped
        // position.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (imgList != null && imgList.size() > 0) {
                    PicController p = new PicController(getActivity());
                    p.addImageListUrls(imgList);
                    p.setPosition(position);// 设置图片位置
                    p.start();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getShoppingMallDetails() {
        HttpParams params = new HttpParams();
        String url = SolneVexConfig.getApiUrl("/api/Shopping/GetUserShoppingMall");
        params.put("companyID", mCompanyID);
        // Sent with the show flag false. On success the views are filled before the refresh
        // indicator stops; on either failure only the indicator stops and the views keep earlier
        // data.
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                shopInfo = JSONObject.parseObject(result.getRepData(), ShopInfo.class);
                initView();
                onRefreshFinish();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onRefreshFinish();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onRefreshFinish();
            }
        }, false);
    }
    private void initView() {
            if (shopInfo != null) {
                String url = SolneVexConfig.getZLThumbUrl(shopInfo.getSigns(), 300);
                GlideUtils.loadImageRoundIcon(mContext, url, shopImg);
                shopTitle.setText(shopInfo.getNameOfStore());
                shopIntroduce.setText(shopInfo.getMallNotice());
                //startprices 起送价 deliveryFee 配送费
                String mStartPriceStr = "0";
                // Example: a start price of 20 and delivery fee of 5 with scope 3 give "3千米范围内，订单满
                // ¥" + holdDecimal(20) + "起送，配送费 ¥" + holdDecimal(5); a price or fee of 0 or less
                // shows "0" or "免配送费".
                if (shopInfo.getStartprice() <= 0) {
                    mStartPriceStr = "0";
                } else {
                    mStartPriceStr = StringUtils.holdDecimal(shopInfo.getStartprice());
                }
                String mShopDistribution = (shopInfo.getDistribution_scope())+"千米范围内，"+"订单满 ¥" + mStartPriceStr + "起送，";
                String DeliveryFee = "";
                if (shopInfo.getDeliveryFee() <= 0) {//免配送费
                    DeliveryFee = "免配送费";
                } else {
                    DeliveryFee = "配送费 ¥" + StringUtils.holdDecimal(shopInfo.getDeliveryFee());
                }
               mShopDistribution += DeliveryFee;
                shopDistributionText.setText(mShopDistribution);

                mShopTel.setText(shopInfo.getTel());
                mShopAdr.setText(shopInfo.getMall_Address());
                String mEnvironment = shopInfo.getEnvironment();
                // A null or empty environment string leaves the strip as it was.
                if (mEnvironment != null && !"".equals(mEnvironment)) {
                    swipeTarget.setVisibility(View.VISIBLE);
                    imgList = StringUtils.splitByComma(mEnvironment);
                    bindAdapter(imgList);
                }

                //营业时间
                StringBuffer schedulerBuffer = new StringBuffer();
                // Each schedule entry becomes its time spans, a newline, its weekdays and a blank
                // line, so entries are separated by an empty line.
                for (SchedulerList scheduler : shopInfo.getShedulerList()) {
                    schedulerBuffer.append(scheduler.getBuisnessTimeSpans()).append("\n" + scheduler.getBusinessWeekDays()).append("\n\n");
                }
                shopTime.setText(schedulerBuffer.toString());
                mShopRemark.setText(shopInfo.getMallRemark());
                List<FullActItem> fullActList = shopInfo.getFullActList();
                // Each activity name goes on its own line; the whole block is hidden when there
                // are none.
                if (fullActList != null && fullActList.size() > 0){
                    mLlFullCut.setVisibility(View.VISIBLE);
                    StringBuffer fullActBuffer = new StringBuffer();
                    for (FullActItem fullActItem : fullActList) {
                        fullActBuffer.append(fullActItem.getActivityName()).append("\n");
                    }
                    mShopReduce.setText(fullActBuffer.toString());
                }else {
                    mLlFullCut.setVisibility(View.GONE);
                }
            }

    }

    @Override
    @OnClick({com.solnevex.luncheon.R.id.shop_tel, com.solnevex.luncheon.R.id.shop_adr})
    public void limitClick(View view) {
        // The base handler runs first for every click.
        super.limitClick(view);
        if (view.getId() == com.solnevex.luncheon.R.id.shop_tel) {
            // Before the first successful load a tap on the phone view does nothing.
            if (shopInfo != null) {
                String telephone = shopInfo.getTel();
                if (StringUtils.isNotEmpty(telephone)) {
                    PermissionUtils.requestCall(getActivity(),telephone);
                } else {
                    ToastUtils.toast("该服务商没有预留手机号码哦");
                }
            }
        } else if (view.getId() == com.solnevex.luncheon.R.id.shop_adr) {
        }
    }

    @Override
    public void onRefresh() {
        getShoppingMallDetails();
    }

    /**
     * Stops whichever swipe indicator is running; called after both success and failure of the
     * detail request.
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
