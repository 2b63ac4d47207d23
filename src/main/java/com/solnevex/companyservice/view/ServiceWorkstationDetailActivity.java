/*
 * Shows one service's details. initData reads a ServiceSupport from the intent, titles the screen
 * with its name, sets up the supplier list and asks the gateway for the service model. The
 * response fills the header image and the supplier list, and tapping a supplier opens its detail
 * route through ARouter with the supplier id. limitClick handles back, a view-all link that opens
 * ServiceHomeActivity, and a call button that fetches the park's service hotline before dialing.
 */
package com.solnevex.companyservice.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.companyservice.adapter.ServiceCompanyAdapter;
import com.solnevex.companyservice.bean.ServiceSupport;
import com.solnevex.companyservice.bean.SpServiceResp;
import com.solnevex.companyservice.bean.SpSupplierServiceResp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkResp;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceWorkstationDetailActivity extends BaseActivity {
    @BindView(R.id.cover)
    RecyclerView mRvContent;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_shop_info_environment)
    ImageView mIvHead;
    @BindView(R.id.shop_mgmt_class_update_img)
    LinearLayout mLlRv;
    /**
     * Created in initRv, and initWidget dereferences it to set the item listener, so initRv must
     * have run by then.
     */
    private ServiceCompanyAdapter mCompanyAdapter;
    /**
     * This is shared state: reqData refills this list, and the item click reads from it by
     * position.
     */
    private List<SpSupplierServiceResp> mServiceRespList = new ArrayList<>();
    private ServiceSupport mServiceSupport;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.service_detail_workstation);
    }

    @Override
    protected void initData() {
        // Expects a ServiceSupport under the key ServiceSupport, and its service id is what
        // reqData sends.
        mServiceSupport = (ServiceSupport) getIntent().getSerializableExtra("ServiceSupport");
        mTitle.setText(mServiceSupport.getService_name());
        // initRv runs before reqData so that the adapter exists when the response calls
        // notifyDataSetChanged.
        initRv();
        reqData();
    }

    @Override
    @OnClick({R.id.back,R.id.tv_all,R.id.tv_tel})
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.company.service.R.id.back){
            finish();
        }else if (view.getId() == com.solnevex.company.service.R.id.tv_all){
            Intent intent = new Intent(this,ServiceHomeActivity.class);
            // Forwards the position extra this screen was started with, or 0 when it is absent.
            int position = getIntent().getIntExtra("position",0);
            intent.putExtra("position",position);
            startActivity(intent);
        }else if (view.getId() == com.solnevex.company.service.R.id.tv_tel){
            requestCall();
        }
    }

    @Override
    protected void initWidget() {
        mCompanyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Ignores positions outside the current list, for example a click on a row after
                // reqData has cleared the list.
                if (position >= 0 && position < mServiceRespList.size()){
                    SpSupplierServiceResp serviceResp = mServiceRespList.get(position);
                    // withString needs a String, so concatenation turns a supplier id of 42 into
                    // "42".
                    ARouter.getInstance().build("/company_service_detail_new/home")
                            .withString("supplier_id",""+serviceResp.getSupplierId()).navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    private void initRv(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.addItemDecoration(new ZLDividerItemDecoration(this,15,15));
        mCompanyAdapter = new ServiceCompanyAdapter(this,com.solnevex.company.service.R.layout.company_service_company_item,mServiceRespList);
        mRvContent.setAdapter(mCompanyAdapter);
    }

    private void reqData(){
        final String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/spService/getSpServiceModel");
        Map<String, Object> params = new HashMap<>();
        params.put("id",mServiceSupport.getService_id());
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                SpServiceResp serviceResp = JSONObject.parseObject(result.getRepData(),SpServiceResp.class);
                GlideUtils.loadImageView(mActivity,serviceResp.getServiceImgs(),mIvHead);
                List<SpSupplierServiceResp> supplierList = serviceResp.getSpSupplierList();
                // The list is cleared before the emptiness check, so a response with no suppliers
                // leaves the list empty once notifyDataSetChanged runs.
                mServiceRespList.clear();
                if (supplierList != null && supplierList.size() > 0){
                    mServiceRespList.addAll(supplierList);
                    // The list and its container are made visible only when there is at least one
                    // supplier; otherwise their visibility is left as it was.
                    mRvContent.setVisibility(View.VISIBLE);
                    mLlRv.setVisibility(View.VISIBLE);
                }
                mCompanyAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestCall(){
        Map<String, Object> map = new HashMap<>();
        // Looks the park up by the park id stored in SharedUtils, not by anything from this
        // service.
        map.put("id", SharedUtils.getParkId(this));
        final String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/park/getModel");
        NetHelper.reqPostGateway(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                ParkResp resp = ZLJson.bean(res.getRepData(), ParkResp.class);
                // Dials only when both the parsed park and its hotline are non-empty; otherwise it
                // shows a toast saying the park has left no phone number.
                if (StringUtils.isNotEmpty(resp)&&StringUtils.isNotEmpty(resp.getServiceHotline())){
                    PermissionUtils.requestCall(mActivity, resp.getServiceHotline());
                }else {
                    ToastUtils.toast("该园区没有预留手机号码哦 !");
                }

            }
        });
    }

}
