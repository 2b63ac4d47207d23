/*
 * Shows the advert slots chosen earlier as an order to confirm. initData reads them from the
 * intent, sums their prices and installation fees into three totals, fills the list and fetches
 * the user's companies. A company is preselected from the stored company id, or else the first
 * one, and the user may change it through an options dialog. On confirm, limitClick checks that a
 * company and a description are present. addOrderList then posts the order, opens the order detail
 * screen and removes the ordered slots from the stored advert list. mInfoRespList is shared by the
 * totals, the adapter and the request body.
 */
package com.solnevex.shareres.view.advertising;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.date.dialog.OptionsDialog;
import com.solnevex.shareres.bean.CheckListBean;
import com.solnevex.shareres.bean.ParkAdvertTypeInfoResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.ll_registration_over)
    RecyclerView mRvOrder;

    @BindView(R.id.look_for_signup_over)
    TextView mTvPrice;

    @BindView(R.id.applicants_num)
    TextView mTvFee;

    @BindView(R.id.sign_num)
    TextView mTvTotal;

    @BindView(com.solnevex.shareres.R.id.tv_type)
    TextView mTvCompany;

    @BindView(R.id.form_rv)
    EditText mEtDesc;

    /**
     * Filled only from getMyCompany's response; the company dialog reads it and is refused while
     * it is empty.
     */
    private List<CompanyBean> mCompanyList = new ArrayList<>();

    /**
     * Set either by the automatic preselection or by a pick in the dialog, and required by
     * limitClick before an order can be sent.
     */
    private String mCompanyId;
    private String mCompanyName;
    private AdvOrderAdapter mOrderAdapter;
    /**
     * One list backs the adapter, the displayed totals and the submitted infoList, so its order is
     * the order in which rows and request items appear.
     */
    private List<ParkAdvertTypeInfoResp> mInfoRespList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.adv_confirm_order);
    }

    @Override
    protected void initData() {
        mTitle.setText("提交订单");

        // The intent must carry a non-null list under respList, because ArrayList.addAll throws on
        // null.
        List<ParkAdvertTypeInfoResp> list = (List<ParkAdvertTypeInfoResp>) getIntent().getSerializableExtra("respList");
        mInfoRespList.addAll(list);

        BigDecimal totalPrice = new BigDecimal(0);
        BigDecimal fee = new BigDecimal(0);
        for (ParkAdvertTypeInfoResp info : mInfoRespList) {
            totalPrice = totalPrice.add(info.getTotalPrice());
            fee = fee.add(info.getInstallationPrice());
        }
        mTvPrice.setText(String.format("¥%s", StringUtils.formatDecimal(totalPrice)));
        mTvFee.setText(String.format("¥%s", StringUtils.formatDecimal(fee)));
        mTvTotal.setText(String.format("¥%s", StringUtils.formatDecimal(totalPrice.add(fee))));

        initRv();
        // Runs after initRv so the list shows before the network reply arrives; the reply fills in
        // the company name later.
        getMyCompany();
    }

    @Override
    @OnClick({R.id.back, R.id.tv_company, R.id.tv_confirm})
    public void limitClick(View view) {
        // The base class handling runs first for every click, before this method dispatches on the
        // view id.
        super.limitClick(view);
        if (view.getId() == com.solnevex.shareres.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.shareres.R.id.tv_company) {
            // The keyboard is closed first so it does not cover the company dialog.
            KeyBoardUtils.closeKeybord(mEtDesc, this);
            if (StringUtils.isEmpty(mCompanyList)) {
                ToastUtils.toast("未查询到企业！");
            } else {
                showSelectDialog();
            }
        } else if (view.getId() == com.solnevex.shareres.R.id.tv_confirm) {
            // Both checks must pass before any request is made; each failure shows a toast and
            // returns without sending.
            if (StringUtils.isEmpty(mCompanyId)) {
                ToastUtils.toast("请选择企业");
                return;
            }
            if (StringUtils.isEmpty(mEtDesc.getText().toString())) {
                ToastUtils.toast("请输入投放内容描述");
                return;
            }
            addOrderList();
        }
    }

    // 初始化RecyclerView
    protected void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOrder.setLayoutManager(layoutManager);
        mOrderAdapter = new AdvOrderAdapter(this, com.solnevex.shareres.R.layout.adv_order_item, mInfoRespList);
        mRvOrder.setAdapter(mOrderAdapter);
    }

    private void showSelectDialog() {
        // The dialog builds its labels by calling addItem for each company and reports the chosen
        // entry through onItemClick, which overwrites the current selection.
        OptionsDialog<CompanyBean> dialog = new OptionsDialog<CompanyBean>(this, mCompanyList) {

            @Override
            public void addItem(CompanyBean bean, List<String> mTitleList) {
                mTitleList.add(bean.getCompanyName());
            }

            @Override
            public void onItemClick(CompanyBean item, int position) {
                mCompanyId = item.getCompanyId();
                mCompanyName = item.getCompanyName();
                mTvCompany.setText(mCompanyName);
            }
        };
        dialog.show();
    }

    private void getMyCompany() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getjoincompany");
        Map<String, Object> map = new HashMap<>();
        map.put("parkId", SharedUtils.getParkId(this));
        map.put("auditingResult", "1");
        NetHelper.reqPostGateway(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                List<CompanyBean> list = JSONObject.parseArray(netBean.getRepData(), CompanyBean.class);
                // An empty or missing reply returns early and keeps any companies already held, so
                // the previous selection stays.
                if (StringUtils.isEmpty(list)) {
                    return;
                }
                mCompanyList.clear();
                mCompanyList.addAll(list);

                if (StringUtils.isEmpty(mCompanyList)) {
                    return;
                }

                // Preselects the company whose id matches the stored one; with no stored id or no
                // match, index stays 0. Example: if the stored id equals the third entry's id,
                // index becomes 2.
                String companyId = SharedUtils.getCompanyId(mActivity);
                int index = 0;
                if (StringUtils.isNotEmpty(companyId)) {
                    for (int i = 0; i < mCompanyList.size(); i++) {
                        CompanyBean companyBean = mCompanyList.get(i);
                        if (companyId.equals(companyBean.getCompanyId())) {
                            index = i;
                            break;
                        }
                    }
                }
                CompanyBean companyBean = mCompanyList.get(index);
                mCompanyId = companyBean.getCompanyId();
                mCompanyName = companyBean.getCompanyName();
                mTvCompany.setText(mCompanyName);
            }
        });
    }

    private void addOrderList() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkAdvertOrder/addOrderList");
        Map<String, Object> map = new HashMap<>();
        map.put("parkId", SharedUtils.getParkId(this));
        map.put("companyId", mCompanyId);
        map.put("companyName", mCompanyName);
        // The description typed by the user goes out under the contact key.
        map.put("contact", mEtDesc.getText().toString());
        List<CheckListBean> list = new ArrayList<>();
        // Each slot is reduced to its id and time range; prices are not sent.
        for (ParkAdvertTypeInfoResp info : mInfoRespList) {
            CheckListBean bean = new CheckListBean();
            bean.setAdvertId(info.getId());
            bean.setStartTime(info.getStartTime());
            bean.setEndTime(info.getEndTime());
            list.add(bean);
        }
        // Converted by fastjson to a JSON array of objects before being placed in the request
        // body.
        map.put("infoList", JSONObject.toJSON(list));
        NetHelper.reqPostGateway(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                ToastUtils.toast("提交成功！");
                // The reply data is used as the new order's id for the detail screen.
                ARouter.getInstance().build("/adv_order_detail/home").withString("id", netBean.getRepData()).navigation();
                // RESULT_OK tells the screen that started this one that the order went through.
                setResult(RESULT_OK);
                finish();

                // Removes every submitted slot from the advert list saved for this park and user,
                // matching by id, then saves the shortened list back.
                List<ParkAdvertTypeInfoResp> advertTypeInfoRespList = (List<ParkAdvertTypeInfoResp>) SharedUtils.getObjectWithParkUser(mActivity, "advertList");
                for (ParkAdvertTypeInfoResp has : mInfoRespList) {
                    for (ParkAdvertTypeInfoResp resp : advertTypeInfoRespList) {
                        if (resp.getId().equals(has.getId())) {
                            // Breaks right after removing, so the inner for-each never steps on
                            // over the list it just changed, which would throw
                            // ConcurrentModificationException.
                            advertTypeInfoRespList.remove(resp);
                            break;
                        }
                    }
                }
                SharedUtils.putObjectWithParkUser(mActivity, advertTypeInfoRespList, "advertList");
            }
        }, true);
    }



    /**
     * Binds each slot row, reading mInfoRespList directly to compare a row with the one above it.
     */
    private class AdvOrderAdapter extends CommonAdapter<ParkAdvertTypeInfoResp> {

        private AdvOrderAdapter(Context context, int layoutResId, List<ParkAdvertTypeInfoResp> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(ViewHolder holder, ParkAdvertTypeInfoResp data, int position) {
            ParkAdvertTypeInfoResp bean = data;
            // A type heading is shown on the first row and wherever the type name changes from the
            // previous row. Rows of type A, A, B show the heading on the first and third rows
            // only. This groups rows correctly only when rows of the same type are adjacent in the
            // list.
            if (position == 0) {
                holder.setVisible(com.solnevex.shareres.R.id.tv_title, true);
            } else {
                //与上个广告位名称不同则显示
                if (!TextUtils.equals(bean.getAdvertTypeName(), mInfoRespList.get(holder.getAdapterPosition() - 1).getAdvertTypeName())) {
                    holder.setVisible(com.solnevex.shareres.R.id.tv_title, true);
                } else {
                    holder.setVisible(com.solnevex.shareres.R.id.tv_title, false);
                }
            }

            holder.setText(com.solnevex.shareres.R.id.tv_title, bean.getAdvertTypeName());
            holder.setText(com.solnevex.shareres.R.id.tv_name, bean.getAdvertName());
            holder.setText(com.solnevex.shareres.R.id.tv_time, bean.getDateUnit());
            // Per-row money goes through holdDecimal, while the totals in initData use
            // formatDecimal.
            holder.setText(com.solnevex.shareres.R.id.tv_price, String.format("¥%s", StringUtils.holdDecimal(bean.getTotalPrice())));
            holder.setText(com.solnevex.shareres.R.id.tv_fee, String.format("¥%s", StringUtils.holdDecimal(bean.getInstallationPrice())));
        }
    }
}
