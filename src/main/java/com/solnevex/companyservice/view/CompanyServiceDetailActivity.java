/*
 * Shows the detail page for one enterprise service offered by one supplier, and lets the user pick
 * a service period, accept the service agreement and go on to order. initData reads the service
 * and supplier ids from the launching Intent and wires the label, period and image adapters to
 * their backing lists. It then fires two GET requests whose callbacks refill those same lists and
 * call notifyDataSetChanged. Clicks on the bound views all arrive in limitClick, which routes them
 * by view id to navigation, the agreement toggle or order submission. The chosen period lives in
 * mPeriod, set first by the service request and then by taps on the period tags.
 */
package com.solnevex.companyservice.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.company.service.R;
import com.solnevex.company.service.R2;
import com.solnevex.companyservice.adapter.CompanyLabelAdapter;
import com.solnevex.companyservice.bean.PurchaseServiceList;
import com.solnevex.companyservice.bean.SupplierList;
import com.solnevex.library.adapter.TagBaseLabelAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.BaseLabel;
import com.solnevex.library.bean.PeriodList;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.TagLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:企业服务详情
 */
public class CompanyServiceDetailActivity extends BaseActivity {
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.more)
    TextView mMore;
    @BindView(R2.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R2.id.tag_layout)
    TagLayout mTagLayout;
    @BindView(R2.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R2.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R2.id.tv_power_num)
    TextView mTvPowerNum;
    @BindView(R2.id.rb_power)
    RatingBar mRbPower;
    @BindView(R2.id.tv_power)
    TextView mTvPower;
    @BindView(R2.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R2.id.rb_comment)
    RatingBar mRbComment;
    @BindView(R2.id.tv_comment)
    TextView mTvComment;

    @BindView(R2.id.tag_period)
    TagLayout mTagPeriod;

    @BindView(R2.id.iv_agree)
    ImageView mIvAgree;

    /**
     * Backing lists shared with the adapters built in initLabel, initPeriod and initImgRv; the
     * network callbacks change these same instances in place, so the adapters show the new data
     * after notifyDataSetChanged.
     */
    private List<String> mLabelList = new ArrayList<>();
    private List<BaseLabel> mPeriodList = new ArrayList<>();
    private List<String> mSupplierList = new ArrayList<>();

    private CompanyLabelAdapter mLabelAdapter;
    private TagBaseLabelAdapter mPeriodAdapter;

    /**
     * Both ids default to 0 when the Intent lacks the extra; they are sent in both requests and
     * passed on to the next screens.
     */
    private int mServiceId;
    private int mSupplierId;
    /**
     * Chosen period; stays null until reqServiceData finds periods for this supplier, and is
     * handed as-is to the order screen.
     */
    private BaseLabel mPeriod;
    private ImgAdapter mAdapter;
    /**
     * Flipped by taps on iv_agree; while false, submitting only shows a toast.
     */
    private boolean isAgreement;//是否同意协议

    @Override
    public void setRootView() {
        setContentView(R.layout.company_service_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("详情");
        mMore.setText("服务流程");
        // The adapters are created before the requests start because the request callbacks call
        // notifyDataSetChanged on them.
        initLabel();
        initPeriod();
        initImgRv();

        mServiceId = getIntent().getIntExtra("serviceId", 0);
        mSupplierId = getIntent().getIntExtra("supplierId", 0);
        getSupplierDetail();
        reqServiceData();
    }

    @Override
    protected void initWidget() {
        // Tints layer index 2 of each rating bar's progress drawable dark orange; the cast expects
        // a LayerDrawable with at least three layers.
        LayerDrawable layerDrawable = (LayerDrawable) mRbPower.getProgressDrawable();
        layerDrawable.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color
                .new_dark_orange), PorterDuff.Mode.SRC_ATOP);
        LayerDrawable cDrawable = (LayerDrawable) mRbComment.getProgressDrawable();
        cDrawable.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color
                .new_dark_orange), PorterDuff.Mode.SRC_ATOP);

        // Tapping an image opens PicController on the whole supplier image list, starting at the
        // tapped position.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PicController p = new PicController(mActivity);
                p.addImageListUrls(mSupplierList);
                p.setPosition(position);
                p.start();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int
                    position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
    }

    private void initImgRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The images scroll in a single horizontal row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvImg.setLayoutManager(manager);
        mAdapter = new ImgAdapter(this, R.layout.supplier_img_item, mSupplierList);
        mRvImg.setAdapter(mAdapter);
    }

    private void initLabel() {
        mLabelAdapter = new CompanyLabelAdapter(this, mLabelList);
        mTagLayout.setAdapter(mLabelAdapter);
    }

    private void initPeriod() {
        mPeriodAdapter = new TagBaseLabelAdapter(this, mPeriodList);
        mTagPeriod.setAdapter(mPeriodAdapter, true);
        mTagPeriod.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Single choice: tapping an already checked tag does nothing, so a period can't be
                // cleared. Otherwise every tag is unchecked, the tapped one checked and stored in
                // mPeriod; e.g. with A checked, tapping B leaves only B checked.
                BaseLabel tagName = mPeriodList.get(position);
                if (!tagName.isCheck()) {
                    for (BaseLabel item : mPeriodList) {
                        item.setCheck(false);
                    }
                    tagName.setCheck(true);
                    mPeriodAdapter.notifyDataSetChanged();
                    mPeriod = tagName;
                }

            }
        });
    }

    @OnClick({R2.id.back, R2.id.more, R2.id.iv_agree, R2.id.tv_agreement, R2.id.tv_company, R2.id.tv_submit})
    @Override
    public void limitClick(View view) {
        int i = view.getId();
        // Every click except the agreement toggle is first passed to the base class's limitClick
        // before being routed below.
        if (i != R.id.iv_agree) {
            super.limitClick(view);
        }
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            //企业服务流程
            Intent intent = new Intent(this, CompanyWebActivity.class);
            // The id goes out as a String under the key service_id, not the serviceId key this
            // screen reads.
            intent.putExtra("service_id", "" + mServiceId);
            intent.putExtra("flag", true);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_agree) {
            //同意协议
            if (isAgreement) {
                mIvAgree.setImageResource(R.mipmap.order_radio_not);
                isAgreement = false;
            } else {
                mIvAgree.setImageResource(R.mipmap.private_comments_check);
                isAgreement = true;
            }
        } else if (view.getId() == R.id.tv_agreement) {
            //服务协议
            String url = SolneVexConfig.getAgreementUrl("enterprise_service_agreement");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "平台企业服务协议");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_company) {
            Intent intent = new Intent(this, ServiceProviderDetailActivity.class);
            intent.putExtra("supplier_id", "" + mSupplierId);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_submit) {
            //提交订单
            if (!isAgreement) {
                ToastUtils.toast("请阅读并同意《平台企业服务协议》");
                return;
            }

            if (LoginUtils.isLogin(this)) {
                Intent intent = new Intent(this, ServiceSubmitOrderActivity.class);
                intent.putExtra("serviceId", mServiceId);
                intent.putExtra("supplierId", mSupplierId);
                // mPeriod is null here if the service request found no periods for this supplier.
                intent.putExtra("periodList", mPeriod);
                startActivity(intent);
            }

        }
    }

    /**
     * Fetches the supplier for mSupplierId in the current park and fills its name, labels, images
     * and two ratings; a null parse result leaves every view unchanged.
     */
    private void getSupplierDetail() {
        String parkId = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplier");
        HttpParams body = new HttpParams();
        body.put("park_id", parkId);
        body.put("supplier_id", mSupplierId);
        NetHelper.reqGet(this, url, body, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                TopSupplierItem item = JSONObject.parseObject(result
                        .getRepData(), TopSupplierItem.class);
                if (item != null) {
                    // An is_oneself value of 2 shows the name through StringUtils.getImageSpan;
                    // any other value shows it as plain text.
                    if (item.getIs_oneself() == 2) {
                        SpannableString imageSpan = StringUtils.getImageSpan(mActivity, item
                                .getSupplier_name());
                        mTvCompanyName.setText(imageSpan);
                    } else {
                        mTvCompanyName.setText(item.getSupplier_name());
                    }

                    //供应商标签、图片
                    mLabelList.clear();
                    mLabelList.addAll(StringUtils.splitByComma(item
                            .getService_type_list()));
                    mLabelAdapter.notifyDataSetChanged();

                    mSupplierList.clear();
                    mSupplierList.addAll(StringUtils.splitByComma(item
                            .getSupplier_images()));
                    mAdapter.notifyDataSetChanged();

                    mTvPower.setText(String.format("%s", item.getLevel()));
                    // Puts the number in the Num view and overwrites mTvPower with the grade word;
                    // e.g. level 4.2 shows 4.2 and 中.
                    setScoreText(mTvPowerNum, mTvPower, item.getLevel());
                    setScoreText(mTvCommentNum, mTvComment, item.getScore());
                    mRbPower.setRating(item.getLevel());
                    mRbComment.setRating(item.getScore());
                }
            }
        }, true);
    }

    /**
     * Fetches the service, shows its name, and scans its supplier list for entries whose id equals
     * mSupplierId. The first such entry with a non-empty period list has its first period checked,
     * added to mPeriodList and stored as mPeriod, and the callback returns. If no entry qualifies,
     * mPeriod stays null.
     */
    private void reqServiceData() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetService");
        HttpParams body = new HttpParams();
        body.put("park_id", SharedUtils.getParkId(this));
        body.put("service_id", mServiceId);
        NetHelper.reqGet(this, url, body, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                PurchaseServiceList purchaseServiceList = JSONObject.parseObject(result
                        .getRepData(), PurchaseServiceList.class);
                if (purchaseServiceList != null) {
                    mTvServiceName.setText(purchaseServiceList.getService_name());

                    //查询服务周期
                    List<SupplierList> supplierList = purchaseServiceList
                            .getSupplier_list();
                    for (SupplierList s : supplierList) {
                        if (s.getSupplier_id() == mSupplierId) {
                            List<PeriodList> periodList = s.getPeriod_list();
                            if (periodList != null && periodList.size() > 0) {
                                // Checking index 0 before adding makes the tag layout draw it as
                                // already selected, matching mPeriod.
                                periodList.get(0).setCheck(true);
                                mPeriodList.addAll(periodList);
                                mPeriodAdapter.notifyDataSetChanged();

                                //默认取第一个服务周期
                                mPeriod = periodList.get(0);
                                return;
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * 设置分数，及比对级别
     *
     * @param tvNum     分数
     * @param textView  对比级别
     * @param rbComment 分数值
     */
    private void setScoreText(TextView tvNum, TextView textView, float rbComment) {
        // Grades a score: below 4.0 is 低, 4.0 up to but not including 4.5 is 中, 4.5 and above is
        // 高; e.g. 4.49 gives 中 and 4.5 gives 高. A NaN score fails every comparison and leaves the
        // grade text as it was.
        tvNum.setText(String.format("%s", rbComment));
        if (rbComment < 4.0f) {
            textView.setText("低");
        } else if (rbComment >= 4.0f && rbComment < 4.5) {
            textView.setText("中");
        } else if (rbComment >= 4.5) {
            textView.setText("高");
        }
    }

    /**
     * Binds each image URL in mSupplierList to the iv_icon view of supplier_img_item through
     * GlideUtils.
     */
    private class ImgAdapter extends CommonAdapter<String> {

        private ImgAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {
            ImageView ivIcon = holder.getView(R.id.iv_icon);
            GlideUtils.loadImageRoundGray(mContext, s, ivIcon);
        }
    }
}
