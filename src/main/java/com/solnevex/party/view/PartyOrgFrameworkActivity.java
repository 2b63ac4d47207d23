/*
 * Loads the park's organization chart image. initData sets the title and sends a GET request with
 * the stored park_id. It then loads the image URL from the response into mIvImg, and the back
 * button closes the screen.
 */
package com.solnevex.party.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.party.R2;

/**
 * 功能：组织架构
 */
public class PartyOrgFrameworkActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.org_img)
    ImageView mIvImg;

    //设置布局
    @Override
    public void setRootView() {
        setContentView(com.solnevex.party.R.layout.activity_party_org_framework);
    }

    @Override
    protected void initData() {

        mTitle.setText("组织架构");

        mIvImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSpPartyOrgModel");
        HttpParams params = new HttpParams();
        // park_id is read through SharedUtils and is the only query parameter sent with the GET.
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON object, and only its sp_party_org_img string is
                // used, as the image URL.
                JSONObject mJson = JSONObject.parseObject(result.getRepData());
                GlideUtils.loadImageViewLineGrayFitCenter(PartyOrgFrameworkActivity.this, mJson.getString("sp_party_org_img"), mIvImg);
            }
        },true);


    }

    // 点击事件
    @OnClick({R2.id.back})
    @Override
    public void limitClick(View view) {
        // The annotation uses R2 ids because ButterKnife needs constant ids in a library module,
        // while the runtime check below compares against the R id; super runs before that check.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.party.R.id.back) {
            finish();
        }
    }
}
