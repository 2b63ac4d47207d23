/*
 * Shows the support tiers of one crowdfunding item as a list and lets a logged-in user pick a tier
 * to move on to an order screen. initData builds the adapter over the shared mCrowdLevels list,
 * reads the item from the intent and then requests the tiers. The response comes back through
 * mHandler, which appends the parsed tiers and refreshes the adapter. Picking a tier starts the
 * order screen for a result, and result codes 2 and 3 from it are passed back to this screen's
 * caller before it closes.
 */
package com.solnevex.crowdfunding.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ToSupportActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.support_rv)
    RecyclerView mRecyclerview;

    /**
     * Backing list handed to the adapter; the handler changes it in place, so new rows appear
     * after notifyDataSetChanged.
     */
    private List<CrowdLevel> mCrowdLevels = new ArrayList<>();
    private CommonAdapter<CrowdLevel> mCommonAdapter;
    private CrowdItem mCrowdItem;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is treated as the JSON array text of the response; a parse or cast
                // failure is printed and swallowed, leaving the list as it was.
                case ZLConstants.CROWDLEVELJOINCROWDTOLIST:
                    try {
                        String result = (String) msg.obj;
                        List<CrowdLevel> crowdLevels = JSONArray.parseArray(result, CrowdLevel.class);
                        // A null or empty result adds nothing, but the adapter is still refreshed.
                        // Rows are appended, not replaced, so a second response would add to the
                        // rows already shown.
                        if (crowdLevels != null && crowdLevels.size() > 0) {
                            mCrowdLevels.addAll(crowdLevels);
                        }
                        mCommonAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.to_support);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.select_support_stall));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mCommonAdapter = new CommonAdapter<CrowdLevel>(this, R.layout.to_support_item, mCrowdLevels) {
            @Override
            protected void convert(ViewHolder holder, final CrowdLevel crowdLevel, int position) {
                ImageView ivIcon = holder.getView(R.id.to_support_icon);
                // Asks for a thumbnail of the tier image at size 100.
                String thumbUrl = SolneVexConfig.getZLThumbUrl(crowdLevel.getLevel_img(), 100);
                GlideUtils.loadImageRoundIcon(ToSupportActivity.this,thumbUrl, ivIcon);
                holder.setText(R.id.to_support_acount, getResources().getString(R.string.support) + StringUtils.hold2Decimal(crowdLevel.getLevel_amount()) + mContext.getString(R.string.yuan));
                holder.setText(R.id.to_support_content, crowdLevel.getLevel_remark());
                // Delivery way 0 means pickup and shows the item's pickup address. Any other way
                // is express: a fee of 0 shows free freight, otherwise the fee itself, e.g. a fee
                // of 12 gives the express label, then 12, then the closing currency text.
                if (crowdLevel.getDelivery_way() == 0) {
                    holder.setText(R.id.to_support_distribution_expenses, getResources().getString(R.string.reference_and) + mCrowdItem.getPick_address() + ")");
                } else {
                    if (crowdLevel.getDelivery_amount() == 0) {
                        holder.setText(R.id.to_support_distribution_expenses, getResources().getString(R.string.express_and) + mContext.getString(R.string.free_freight) + ")");
                    } else {
                        holder.setText(R.id.to_support_distribution_expenses, getResources().getString(R.string.express_and) + crowdLevel.getDelivery_amount() + mContext.getString(R.string.yuan_kuo));
                    }
                }
                holder.setText(R.id.to_support_time, mContext.getString(R.string.project_success_end) + crowdLevel.getDelivery_time() + mContext.getString(R.string.in_day));
                holder.setText(R.id.to_support_num, mContext.getString(R.string.already_have) + crowdLevel.getNumber() + mContext.getString(R.string.person_support));
                holder.setOnClickListener(R.id.to_support, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the user is not logged in, this listener does nothing more.
                        if (LoginUtils.isLogin(ToSupportActivity.this)) {
                            //如果当前用户id和发起人id相同,则不准支持
                            User user = SharedUtils.getUser(ToSupportActivity.this);
                            // An item's initiator can't back it: a non-empty current user id equal
                            // to the item's user id shows a refusal toast instead of opening the
                            // order.
                            if (StringUtils.isNotEmpty(user.getUser_id()) && user.getUser_id().equals(mCrowdItem.getUser_id())) {
                                ToastUtils.toast("不能支持自己发起的聚好物");
                            } else {
                                Intent intent = new Intent(ToSupportActivity.this, OrderInformActivity.class);
                                Bundle bundle = new Bundle();
                                // Both objects go under their simple class names as keys, so the
                                // order screen must read them with the same keys.
                                bundle.putSerializable(CrowdLevel.class.getSimpleName(), crowdLevel);
                                bundle.putSerializable(CrowdItem.class.getSimpleName(), mCrowdItem);
                                intent.putExtras(bundle);
                                // Request code 1 is the one onActivityResult checks.
                                ToSupportActivity.this.startActivityForResult(intent, 1);
                            }
                        }

                    }
                });
            }
        };
        mRecyclerview.setAdapter(mCommonAdapter);
        // Must be set before crowdLevelJoinCrowdToList runs, because the request reads the crowd
        // id from this item. Rows read its pickup address too, but they are only drawn after the
        // response arrives.
        mCrowdItem = (CrowdItem) getIntent().getSerializableExtra("crowd_item");
        crowdLevelJoinCrowdToList();
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        // Runs the base handling first, then closes the screen for the back button.
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    //获取支持档位列表
    private void crowdLevelJoinCrowdToList() {
        // Sends a GET with the stored park id and the item's crowd id. NetHelper gets mHandler and
        // the CROWDLEVELJOINCROWDTOLIST tag that handleMessage switches on.
        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdLevelJoinCrowdToList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("crowd_id", mCrowdItem.getCrowd_id());
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.CROWDLEVELJOINCROWDTOLIST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result codes 2 and 3 from the order screen are forwarded unchanged to this screen's
        // caller, and the screen closes; any other code leaves it open.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }
        if (requestCode == 1 && resultCode == 3) {
            setResult(3);
            finish();
        }
    }
}
