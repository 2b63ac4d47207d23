/*
 * Shows the door-access code page for the user's current company inside a web view. initData
 * requests the park's company list. onSuccessData picks a company and its first door building,
 * preferring the company stored as park_company_id, and jsstGetCode asks the gateway for a code
 * message whose bracketed part is the page URL. The switch label appears only when more than one
 * building exists in total. A result from DoorSwitchActivity reloads the code for the chosen
 * company and card map. A WebChromeClient passes page progress through a Handler to the progress
 * bar.
 */
package com.solnevex.door.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.door.bean.DoorBuilding;
import com.solnevex.door.bean.DoorItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/door/home")
public class DoorHomeActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_review)
    ProgressBar mProgressBar;
    @BindView(R.id.release_tips)
    ZLWebView mZlWebview;
    @BindView(R.id.invoive_name)
    TextView mMore;
    @BindView(R.id.comfirm)
    TextView mTvEmpty;
    @BindView(R.id.et_add)
    LinearLayout mLlEmpty;
    private User mUser;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.door_home);
    }

    /**
     * The message's what field carries the progress percentage itself, not a command code.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mProgressBar.setProgress(msg.what);
        }
    };

    @Override
    protected void initData() {
        mTitle.setText("门禁");
        mMore.setText("切换");
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.door.R.color.light_black_text_selector));
        mMore.setVisibility(View.GONE);
        mTvEmpty.setText("暂无门禁权限！");
        // At 100 the bar is hidden; below that it is shown and updated through the handler.
        mZlWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(newProgress);
                }
            }
        });
        // The user is read before the list request is sent, because onSuccessData does nothing
        // when it is null.
        mUser = SharedUtils.getUser(this);
        getDoorCompanyListById();
    }

    /**
     * Posts the park, company and card map ids to the gateway. On success, attributes.content of
     * the first data item holds text with the page URL between 【 and 】. No items, or an error,
     * shows the empty layout instead.
     */
    private void jsstGetCode(String companyId, String cardMapId) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/doorTmpCompany/userDoorCode");
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", SharedUtils.getParkId(this));
        params.put("companyId", companyId);
        params.put("doorBuildingCardId", cardMapId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                JSONArray itemList = JSON.parseObject(result.getRepData()).getJSONArray("dataItems");
                if (itemList != null && itemList.size() > 0) {
                    JSONObject jsonObject = itemList.getJSONObject(0);
                    JSONObject attributes = jsonObject.getJSONObject("attributes");
                    String content = attributes.getString("content");
                    //门禁码网页地址包在【】中
                    String url = content.substring(content.indexOf("【") + 1, content.indexOf("】"));
                    ZLLogger.debug("加载网页");
                    mZlWebview.loadSolneVexUrl(url);
                    mLlEmpty.setVisibility(View.GONE);
                } else {
                    mLlEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(NetBean error) {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Only success is handled here, and the list text goes to onSuccessData.
     */
    private void getDoorCompanyListById() {
        String url = SolneVexConfig.getApiUrl("/api/Door/GetDoorCompanyListById");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                onSuccessData(result.getRepData());
            }
        });
    }

    private void onSuccessData(String repData) {
        if (mUser != null) {
            List<DoorItem> doorItems = JSONObject.parseArray(repData, DoorItem.class);
            int count = 0;
            // The stored company selection defaults to an empty string; when it is empty, the
            // first company stays selected.
            String currentId = (String) SharedUtils.getWithParkUser(this, "park_company_id", "");
            String companyId = "";
            String cardMapId = "";
            // With no companies, no code is requested and the empty layout keeps its layout
            // default.
            if (doorItems != null && doorItems.size() > 0) {
                DoorItem item = doorItems.get(0);//找到第一个公司
                if (item != null) {
                    // The first company and its first building are the fallback choice; cardMapId
                    // stays empty if that company has no buildings.
                    companyId = item.getCompany_id() + "";
                    List<DoorBuilding> doorBuildings = item.getDoor_building_list();
                    if (doorBuildings != null && doorBuildings.size() > 0) {
                        //默认选中第一个门禁
                        DoorBuilding doorBuilding = doorBuildings.get(0);
                        cardMapId = doorBuilding.getDoor_company_card_map_id() + "";
                    }
                }
                // Counts buildings across every company and replaces the fallback with the company
                // that matches currentId, using its first building; if several entries match, the
                // last one wins. Example: company A has 2 buildings and B has 1, with B stored;
                // the code is requested for B's first building, count is 3, and the switch label
                // shows.
                for (int i = 0; i < doorItems.size(); i++) {
                    DoorItem doorItem = doorItems.get(i);
                    if (doorItem != null) {
                        List<DoorBuilding> buildingList = doorItem.getDoor_building_list();
                        if (buildingList != null && buildingList.size() > 0) {
                            count += buildingList.size();
                            //获取当前公司，默认选中
                            if (StringUtils.isNotEmpty(currentId) && currentId.equals(doorItem.getCompany_id() + "")) {
                                companyId = currentId;
                                DoorBuilding doorBuilding = buildingList.get(0);
                                cardMapId = doorBuilding.getDoor_company_card_map_id() + "";
                            }
                        }
                    }
                }
                jsstGetCode(companyId, cardMapId);
            }
            // Switching is offered only when the companies have more than one building between
            // them.
            if (count > 1) {
                mMore.setVisibility(View.VISIBLE);
            } else {
                mMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the web view's children and then destroys it; the web view must not be used after
        // this.
        mZlWebview.removeAllViews();
        mZlWebview.destroy();
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.door.R.id.back) {
            finish();
        } else if (id == com.solnevex.door.R.id.more) {
            // Request code 66 must match the check in onActivityResult.
            startActivityForResult(new Intent(this, DoorSwitchActivity.class), 66);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data reloads the code; a missing card_map_id is sent as
        // "0".
        if (requestCode == 66 && resultCode == RESULT_OK) {
            if (data != null) {
                String companyId = data.getStringExtra("company_id");
                int cardMapId = data.getIntExtra("card_map_id", 0);
                jsstGetCode(companyId, cardMapId + "");
            }
        }
    }
}
