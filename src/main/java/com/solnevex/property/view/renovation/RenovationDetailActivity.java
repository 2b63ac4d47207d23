/*
 * Shows a work-order detail screen. It titles the page and fills three vertically scrolling lists:
 * construction units, renovation content and approval records. Each list has its own adapter and
 * row layout. Each list is seeded with four SalesItem objects on which no values are set, so the
 * row count, not any data, is what the adapters receive. Every view field is assigned by the
 * binding class from the inflated layout and stays null until that binding has run. The back
 * control closes the screen.
 */
package com.solnevex.property.view.renovation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.property.adapter.ApprovalRecordAdapter;
import com.solnevex.property.adapter.DecorationDetailAdapter;
import com.solnevex.property.adapter.DecorationUnitDetailAdapter;
import com.solnevex.property.bean.SalesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修申请详情页面
 */

public class RenovationDetailActivity extends BaseActivity {

    /**
     * 页面顶部
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.order_id)
    TextView mOrderId;
    @BindView(R.id.renovation_state)
    TextView mRenovationState;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.customer_name)
    TextView mCustomerName;
    @BindView(R.id.decoration_unit_rv)
    RecyclerView mDecorationUnitRv;//施工单位列表

    /**
     * 施工单位
     */
    @BindView(R.id.agreement_decoration)
    ImageView mAgreementDecoration;//装修协议
    @BindView(R.id.unit_help)
    ImageView mUnitHelp;//单位logo
    @BindView(R.id.unit_name)
    TextView mUnitName;//施工单位名字
    @BindView(R.id.charge_name)
    TextView mChargeName;//负责人
    @BindView(R.id.charge_phone)
    TextView mChargePhone;//联系电话
    /**
     *工商执照
     */
    @BindView(R.id.company_logo)
    ImageView mCompanyLogo;
    @BindView(R.id.decoration_qualification)
    ImageView mDecorationQualification;//装修资质证明
    @BindView(R.id.decoration_content_rv)
    RecyclerView mDecorationContentRv;//装修内容
    /**
     *营业执照
     */
    @BindView(R.id.license_number)
    TextView mLicenseNumber;//执照编号
    @BindView(R.id.license_date)
    TextView mLicenseDate;//登记日期

    /**
     * work order management
     * 工单管理
     */
    @BindView(R.id.approval_record)
    RecyclerView mApprovalRecord;//审批记录

    /**
     * Holds the rows of whichever list was built most recently. Each init step after the first
     * replaces it with a new list, so the unit, content and approval adapters are each given a
     * different list object.
     */
    private List<SalesItem> mSalesItems = new ArrayList<>();
    private DecorationUnitDetailAdapter mUnitAdapter;
    private DecorationDetailAdapter mContentAdapter;
    private ApprovalRecordAdapter mApprovalAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.renovation_apply_detail);

    }

    @Override
    protected void initData() {
        // The three list setups that follow use separate views but share mSalesItems, so their
        // order decides which list that field holds at the end.
        mTitle.setText("工单处理");

        initDecorationUnit();
        initDecorationContent();
        initApprovalRecord();
    }

    private void initDecorationUnit() {
        // A vertical linear layout stacks one unit per row. The same setup is repeated for each
        // list below.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDecorationUnitRv.setLayoutManager(manager);

        // Four blank items give the list four rows. No values are set on them here.
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());

        // The adapter receives the current list object and the row layout used for each unit.
        mUnitAdapter = new DecorationUnitDetailAdapter(this, R.layout.renovation_detail_item, mSalesItems);
        mDecorationUnitRv.setAdapter(mUnitAdapter);

    }


    private void initDecorationContent() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDecorationContentRv.setLayoutManager(manager);

        // A fresh list is needed here. Reusing the previous one would add four more rows to the
        // list the unit adapter already holds, giving it eight.
        mSalesItems = new ArrayList<>();

        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());

        mContentAdapter = new DecorationDetailAdapter(this, R.layout.decoration_content_item, mSalesItems);
        mDecorationContentRv.setAdapter(mContentAdapter);
    }

    private void initApprovalRecord() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mApprovalRecord.setLayoutManager(manager);

        // Another new list, which leaves the content adapter's four rows untouched.
        mSalesItems = new ArrayList<>();

        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());

        mApprovalAdapter = new ApprovalRecordAdapter(this, R.layout.approval_record_item, mSalesItems);
        mApprovalRecord.setAdapter(mApprovalAdapter);
    }

    /**
     * Runs after the base class handling. Only the back control is routed here, and it ends the
     * activity.
     */
    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
