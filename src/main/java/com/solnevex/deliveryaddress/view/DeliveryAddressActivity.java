/*
 * Lists the user's saved delivery addresses and lets the user pick one as the screen's result,
 * edit or add one, or delete several in an edit mode. Each onResume calls getAddressList. Its
 * reply arrives in handler, which refills mAddressBeans and stores a default address in shared
 * preferences under a key built from the user id. The isEdit flag is read by AddressAdapter when
 * binding rows and by isSwitch to swap the bottom bar. Row toggles set each AddressBean's click
 * flag, upData counts them into selectedCount, and deleteAddress sends the flagged ids, then
 * leaves edit mode and reloads the list.
 */
package com.solnevex.deliveryaddress.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.deliveryaddress.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.AddressBean;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/delivery/address")
public class DeliveryAddressActivity extends BaseActivity {


    @BindView(R.id.iv_more)
    TextView mMore;
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.apex.R.id.iv_tip)
    TextView mCount;
    @BindView(R.id.tv_tip)
    TextView mAddAdr;
    @BindView(com.solnevex.apex.R.id.nested_scroll)
    TextView mDelete;
    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView mSwipeTarget;
    private CommonAdapter<AddressBean> mCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    private List<AddressBean> mAddressBeans = new ArrayList<AddressBean>();
    /**
     * While true, rows show the delete toggle instead of the edit button and row taps return no
     * result.
     */
    private boolean isEdit = false;
    /**
     * Filled from the "isShow" extra; when true, a row tap never returns an address, so the screen
     * only displays the list.
     */
    private boolean isShow;
    /**
     * Number of flagged addresses, recomputed by upData and reset to 0 when edit mode starts and
     * after a delete; the delete button checks it.
     */
    private int selectedCount = 0;

    @Override
    public void setRootView() {
        setContentView(R.layout.delivery_address);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.delivery_address));
        mMore.setText(getResources().getString(R.string.delete));
        mMore.setVisibility(View.GONE);
        mMore.setTextColor(ContextCompat.getColor(this, R.color.company_black));
        isShow = getIntent().getBooleanExtra("isShow", false);
        initRv();
        initEmptyView();
        // Sets the bottom bar for the initial non-edit state and attaches the delete listener.
        isSwitch();
    }

    @Override
    protected void initWidget() {
        // Needs mCommonAdapter from initRv; the listener sits on the inner adapter, so position
        // indexes mAddressBeans.
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A result is returned only outside view-only and edit mode: an intent with the
                // tapped address and RESULT_OK, then the screen finishes.
                if (!isShow) {
                    if (!isEdit) {
                        Intent intent = new Intent();
                        intent.putExtra("address", mAddressBeans.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 初始化rv
     */
    private void initRv() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        // Created here but attached to the RecyclerView only through the EmptyWrapper in
        // initEmptyView.
        mCommonAdapter = new AddressAdapter(this, R.layout.delivery_address_item, mAddressBeans);
    }

    /**
     * 自定义弹框
     */
    private void showZlDialog() {
        // Deletion runs only from the confirm button, after the dialog is dismissed.
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        zlDialog.setTitle("是否删除地址？");
        zlDialog.show();
        zlDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                deleteAddress();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK without data, so the caller gets no address on this path.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.more, R.id.add_adr})
    @Override
    public void limitClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            // The back button ends the screen the same way as onBackPressed.
            super.limitClick(view);
            setResult(RESULT_OK);
            this.finish();
        } else if (id == R.id.more) {
            isEdit = !isEdit;
            mEmptyWrapper.notifyDataSetChanged();//刷新数据
            if (isEdit) {
                isSwitch();
                mMore.setText(getResources().getString(R.string.complete));
                // Entering edit mode clears every selection flag and the count, so each selection
                // starts empty.
                for (AddressBean addressBean : mAddressBeans) {
                    addressBean.setClick(false);
                }
                selectedCount = 0;
                mCount.setText("已选择：0个");
            } else {//完成操作
                isSwitch();
                mMore.setText(getResources().getString(R.string.delete));
            }
        } else if (id == R.id.add_adr) {
            super.limitClick(view);
            // The add screen opens without a result request; onResume reloads the list when the
            // user returns.
            startActivity(new Intent(this, NewAddressActivity.class));
        }
    }

    /**
     * 空view
     */
    private void initEmptyView() {
        // Wraps the adapter so an address image and a no-address text show while the list is
        // empty.
        mEmptyWrapper = new EmptyWrapper<>(mCommonAdapter);

        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = emptyView.findViewById(R.id.empty_tv);
        ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);
        emptyIv.setImageResource(R.mipmap.not_data_address);
        tvEmpty.setText(getResources().getString(R.string.no_adr));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        String url = SolneVexConfig.getApiUrl("/api/Shopping_AddressManager/shopping_addressToList");
        // GET without parameters; the reply arrives in handler as a message whose what is
        // SHOPPING_ADDRESSTOLIST, not through a callback.
        NetHelper.reqGet(DeliveryAddressActivity.this, url, null, handler, ZLConstants.SHOPPING_ADDRESSTOLIST);
    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        String url = SolneVexConfig.getApiUrl("/api/Shopping_AddressManager/DeleteRange");

        HashMap<String, Object> params = new HashMap<String, Object>();
        // Collects the ID of each flagged address; the delete listener only reaches this method
        // when selectedCount is above zero.
        List<String> list = new ArrayList<String>();
        for (AddressBean addressBean : mAddressBeans) {
            if (addressBean.isClick()) {
                list.add(addressBean.getID());
            }
        }
        params.put("AddressIdList", list);
        NetHelper.reqPostJson(DeliveryAddressActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("删除成功！");
                // For each deleted address, the cached default under "default_adr" plus the user
                // id is removed when its ID matches, so the cache does not point at a deleted
                // address; nothing is removed without a logged-in user.
                for (AddressBean bean : mAddressBeans) {
                    if (bean.isClick()) {
                        String addressBeanOneID = bean.getID();
                        User user = SharedUtils.getUser(DeliveryAddressActivity.this);
                        if (user != null) {
                            AddressBean addressBeanOne = (AddressBean) SharedUtils.getObjectFromSP(DeliveryAddressActivity.this, "default_adr" + user.getUser_id());
                            if (addressBeanOne != null && addressBeanOneID.equals(addressBeanOne.getID())) {
                                SharedUtils.remove(DeliveryAddressActivity.this, "default_adr" + user.getUser_id());
                            }
                        }
                    }
                }
                // Resets edit mode, bottom bar, button text and count, then reloads the list from
                // the server.
                isEdit = false;
                isSwitch();
                mMore.setText(getResources().getString(R.string.delete));
                selectedCount = 0;
                mCount.setText("已选择：0个");
                getAddressList();//刷新数据
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.SHOPPING_ADDRESSTOLIST:
                    try {
                        // The cast and parse happen before the clear, so if either throws, the
                        // catch leaves the current list unchanged.
                        String str = (String) msg.obj;
                        ZLLogger.msg(str);
                        List<AddressBean> addressBeen = JSONObject.parseArray(str, AddressBean.class);
                        // Cleared before the size check, so an empty reply shows the empty view;
                        // the delete toggle is made visible only when at least one address came
                        // back.
                        mAddressBeans.clear();
                        if (addressBeen != null && addressBeen.size() > 0) {
                            mMore.setVisibility(View.VISIBLE);
                            mAddressBeans.addAll(addressBeen);

                            // The first address is stored first and then overwritten by the first
                            // one with isDefault 1: for [A(0), B(1), C(1)] the key ends at B; for
                            // [A(0), B(0)] it stays A.
                            User user = SharedUtils.getUser(DeliveryAddressActivity.this);
                            if (user != null) {
                                SharedUtils.putObjectToSP(DeliveryAddressActivity.this, addressBeen.get(0), "default_adr" + user.getUser_id());
                            }
                            for (AddressBean adBeen : mAddressBeans) {
                                if (adBeen.getIsDefault() == 1) {
                                    if (user != null) {
                                        SharedUtils.putObjectToSP(DeliveryAddressActivity.this, adBeen, "default_adr" + user.getUser_id());
                                    }
                                    break;
                                }
                            }
                        }
                        mEmptyWrapper.notifyDataSetChanged();//刷新数据
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private class AddressAdapter extends CommonAdapter<AddressBean> {

        private AddressAdapter(Context context, int layoutId, List<AddressBean> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, final AddressBean addressBean, int position) {
            holder.setText(R.id.adr_name, addressBean.getContacts());
            holder.setText(R.id.adr_tel, addressBean.getContactTel());
            holder.setText(R.id.adr_content, addressBean.getContactAdd());
            // The selection icon follows the click flag in both modes.
            if (addressBean.isClick()) {
                holder.setImageResource(R.id.click_img, R.mipmap.red_private_comments_check);
            } else {
                holder.setImageResource(R.id.click_img, R.mipmap.order_radio_not);
            }
            // The default badge shows for any isDefault other than 0.
            if (addressBean.getIsDefault() == 0) {
                holder.setVisible(R.id.is_default, false);
            } else {
                holder.setVisible(R.id.is_default, true);
            }

            // In edit mode the row shows the delete toggle and hides the edit button; outside edit
            // mode it does the reverse.
            if (isEdit) {
                holder.setVisible(R.id.adr_del, true);
                holder.setVisible(R.id.adr_edit, false);
            } else {
                holder.setVisible(R.id.adr_del, false);
                holder.setVisible(R.id.adr_edit, true);
            }
            ZLLogger.debug("isEdit --> " + isEdit);
            // Flips this row's flag, recounts through upData, then refreshes the wrapper so the
            // icon and the count label update.
            holder.setOnClickListener(R.id.adr_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZLLogger.debug("addressBean --> " + addressBean.isClick());
                    if (addressBean.isClick()) {
                        addressBean.setClick(false);
                    } else {
                        addressBean.setClick(true);
                    }
                    upData();
                    mEmptyWrapper.notifyDataSetChanged();//刷新数据
                }
            });

            // Opens the edit screen with this address through the adapter's context, without a
            // result request; onResume reloads the list afterwards.
            holder.setOnClickListener(R.id.adr_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewAddressActivity.class);
                    intent.putExtra("address", addressBean);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display and each return from the add or
        // edit screen.
        getAddressList();
    }

    /**
     * 按编辑状态切换底部视图
     */
    private void isSwitch() {
        if (isEdit) {
            mAddAdr.setVisibility(View.GONE);
            mCount.setVisibility(View.VISIBLE);
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mAddAdr.setVisibility(View.VISIBLE);
            mCount.setVisibility(View.GONE);
            mDelete.setVisibility(View.GONE);
        }

        // Re-attached on each call, replacing the previous listener; with nothing selected it only
        // shows a toast, otherwise it asks for confirmation.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCount == 0) {
                    ToastUtils.toast("至少选择一个");
                } else {
                    showZlDialog();
                }
            }
        });
    }

    /**
     * Recounts from the flags instead of adjusting by one: with three addresses and two flagged,
     * the label shows 2.
     */
    private void upData() {
        selectedCount = 0;
        for (AddressBean addressBean : mAddressBeans) {
            if (addressBean.isClick()) {
                selectedCount++;
            }
        }
        mCount.setText("已选择：" + selectedCount + "个");
    }
}
