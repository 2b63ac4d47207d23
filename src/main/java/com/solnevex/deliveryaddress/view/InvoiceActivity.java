/*
 * Shows the user's saved invoice headers in a swipeable list, lets them add, delete or pick one,
 * and can open an FAQ page or a billing screen. initData reads the isShow flag, builds the list in
 * initRv, and then loads data with getUserInvoice, which refills the shared mInvoiceItems list and
 * refreshes the empty-view wrapper. The adapter reports row taps and delete swipes back through
 * onSelect and onDelete. A delete goes through a confirmation dialog and then deleteInvoice, which
 * reloads the list. A successful return from the add screen (request 66) also triggers a reload.
 */
package com.solnevex.deliveryaddress.view;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.swipe.util.Attributes;
import com.solnevex.apex.R;
import com.solnevex.deliveryaddress.adapter.InvoiceSwipeAdapter;
import com.solnevex.library.base.AndroidJsActivity;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter so other modules can open this screen by the path "/invoice/home"
 * without referencing the class.
 */
@Route(path = "/invoice/home")
public class InvoiceActivity extends BaseActivity implements InvoiceSwipeAdapter.SelectImpl {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * This single list instance is handed to the adapter in initRv, and getUserInvoice refills it
     * in place with clear/addAll rather than assigning a new list.
     */
    private List<InvoiceItem> mInvoiceItems = new ArrayList<>();
    private InvoiceSwipeAdapter mInvoiceAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * When false (the default when the extra is missing), tapping a row returns that invoice to
     * the caller. When true, taps are ignored and the screen only manages headers.
     */
    private boolean isShow;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_home);
    }

    @Override
    protected void initData() {
        mTitle.setText("我的发票");
        isShow = getIntent().getBooleanExtra("isShow", false);
        // initRv must run before getUserInvoice, because the request callback calls
        // notifyDataSetChanged on mEmptyWrapper, which initRv creates.
        initRv();
        getUserInvoice();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mInvoiceAdapter = new InvoiceSwipeAdapter(this, mInvoiceItems);
        // Single mode lets only one row be swiped open at a time.
        mInvoiceAdapter.setMode(Attributes.Mode.Single);
        mInvoiceAdapter.setSelectImpl(this);
        // The wrapper shows emptyView when the inner adapter has no items, which is why refreshes
        // are notified on mEmptyWrapper rather than on mInvoiceAdapter.
        mEmptyWrapper = new EmptyWrapper<>(mInvoiceAdapter);
        View emptyView = View.inflate(this, com.solnevex.deliveryaddress.R.layout.no_content_view, null);
        // MATCH_PARENT on both axes makes the empty message fill the list area instead of
        // shrinking to its text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(com.solnevex.deliveryaddress.R.id.empty_tv)).setText("你还没有发票抬头");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @OnClick({R.id.back, R.id.tv_add, R.id.tv_more, R.id.more, R.id.tv_billing})
    @Override
    public void limitClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                super.limitClick(view);
                break;
            case R.id.tv_billing:
                super.limitClick(view);
                Intent intent = new Intent(this, InvoiceBillingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_more:
                Intent mIntent = new Intent(this, AndroidJsActivity.class);
                String url = SolneVexConfig.getWeiXinUrl("/index.html#/txts?cid=Invoice_faq&iswxweb=2&pid=1");
                mIntent.putExtra("title", "常见问题");
                mIntent.putExtra("url", url);
                startActivity(mIntent);
                break;
            case R.id.tv_add:
                super.limitClick(view);
                Intent mIntents = new Intent(this, InvoiceAddActivity.class);
                // Request code 66 is the value onActivityResult checks before reloading the list.
                startActivityForResult(mIntents, 66);
                break;
        }
    }

    /**
     * Deletion only happens from the confirm button. The row position is captured as final so the
     * click listener deletes the row the user swiped.
     */
    private void showZlDialog(final int position) {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        zlDialog.setTitle("是否删除发票？");
        zlDialog.show();
        zlDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                deleteInvoice(position);
            }
        });
    }

    /**
     * Posts an empty parameter map and parses repData as an array of InvoiceItem. The list is
     * cleared even when the parse yields null or nothing, so after the last header is deleted the
     * server returns an empty array and the wrapper switches to the "你还没有发票抬头" empty view.
     */
    private void getUserInvoice() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userInvoice/getUserInvoiceAll");
        Map<String, Object> params = new HashMap<>();
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<InvoiceItem> invoiceItems = JSONObject.parseArray(result.getRepData(), InvoiceItem.class);
                mInvoiceItems.clear();
                if (invoiceItems != null && invoiceItems.size() > 0) {
                    mInvoiceItems.addAll(invoiceItems);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, true);
    }

    /**
     * position must still index mInvoiceItems when the dialog is confirmed. The single id is
     * wrapped in a list because the endpoint takes "invoiceIds" as a batch.
     */
    private void deleteInvoice(int position) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userInvoice/delBatchUserInvoice");
        List<String> list = new ArrayList<>();
        InvoiceItem invoiceItem = mInvoiceItems.get(position);
        list.add(invoiceItem.getInvoiceId());
        Map<String, Object> params = new HashMap<>();
        params.put("invoiceIds", list);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("删除成功！");
                // The list is reloaded from the server instead of removing the row locally, so the
                // view matches the server's state after the delete.
                getUserInvoice();
                mInvoiceAdapter.setDeleteNotify();
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // InvoiceAddActivity sets RESULT_OK only after a successful save, so backing out of it
        // does not cause a reload.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            getUserInvoice();
        }
    }

    @Override
    public void onSelect(int position) {
        // In pick mode the chosen InvoiceItem goes back to the caller under the "invoice" extra,
        // and this screen closes.
        if (!isShow){
            Intent intent = new Intent();
            intent.putExtra("invoice", mInvoiceItems.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDelete(int position) {
        // Swipe-delete never deletes directly; it always goes through the confirmation dialog.
        showZlDialog(position);
    }
}
