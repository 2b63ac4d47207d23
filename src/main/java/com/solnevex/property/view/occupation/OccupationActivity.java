/*
 * Collects a customer name and certificate number and queries the current park's sales records
 * with status 0 for that pair. It then hands the parsed list to SubmitInfoActivity. The back and
 * confirm clicks both arrive through limitClick, which calls the base implementation first and
 * then either finishes or runs matching. The query result is stored in the list field before it
 * goes into the Intent, keyed by SalesItem's simple class name.
 */
package com.solnevex.property.view.occupation;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.property.bean.SalesItem;

import java.io.Serializable;
import java.util.List;

/*
 * 预约占位申请
 */
public class OccupationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.operation)
    EditText userCar;
    @BindView(R.id.account_bind_email)
    EditText userName;
    private List<SalesItem> list;
    private int index;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_occupation);
    }

    @Override
    protected void initData() {

        title.setText(getString(com.solnevex.property.R.string.property_apply_occupation));
    }


    /**
     * One handler serves both ids, so any new clickable id needs to be added both to this
     * annotation and to the if chain below.
     */
    @OnClick({R.id.back, R.id.btn_confirm})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if(view.getId() == com.solnevex.property.R.id.back){
            finish();
        }else if(view.getId() == com.solnevex.property.R.id.btn_confirm){
            matching();
        }
    }


    //点击确定按钮,查询销售记录后跳转到提交页面
    public void matching() {
        String customerName = userName.getText().toString();
        // certNo comes from the field named userCar. Both values are sent exactly as typed, so
        // empty fields produce empty query parameters rather than skipping the request.
        String certNo = userCar.getText().toString();

        // The park id from shared storage limits the query to the current park.
        String parkId = SharedUtils.getParkId(this);

        HttpParams httpParams = new HttpParams();
        httpParams.put("park_id", parkId);
        httpParams.put("status", "0");
        httpParams.put("customer_name", customerName);
        httpParams.put("cert_no", certNo);

        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/PmsServices/QuerySales"), httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                // The result is kept in the list field as well as being sent on, so it stays
                // available after the next screen opens.
                list = JSONArray.parseArray(result.getRepData(), SalesItem.class);

                Intent intent = new Intent(OccupationActivity.this, SubmitInfoActivity.class);

                // The receiving screen must read the extra under the same simple class name key.
                // The cast requires the parsed list to be Serializable.
                intent.putExtra(SalesItem.class.getSimpleName(), (Serializable) list);

                startActivity(intent);

            }

            @Override
            public void onError(NetBean error) {

            }

            @Override
            public void onNetConned(NetBean error) {

            }
        }, true);

    }
}
