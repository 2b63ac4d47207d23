/*
 * Shows the detail of one crowdfunding support order and lets the user act on it. initData reads
 * the "orderId" extra, and reqGetModel fetches the order, parses it into the item field and calls
 * intiView. intiView fills the text rows, then initOrderStatus hides every status-dependent view
 * and shows again only those that fit pay_status and returns_status. The bottom buttons (cancel,
 * pay, confirm receipt, comment) each call a server endpoint and then run reqGetModel again, so
 * the screen is always rebuilt from fresh data. Payment events arrive over EventBus in onMoonEvent
 * and are passed to handler, which refreshes, finishes or starts a payment-channel activity.
 */
package com.solnevex.crowdfunding.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.bean.TracKingBean;
import com.solnevex.crowdfunding.bean.TracKingResult;
import com.solnevex.crowdfunding.bean.TracKingResultItem;
import com.solnevex.crowdfunding.utils.ModelHttpTool;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.LogisticItem;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.view.ActionEditCommentActivity;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支持详情
 */
@Route(path = "/crowd_order/detail")
public class OrderAllActivity extends BaseFragmentActivity {

    @BindView(R.id.action_fabulous_txt_detail)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_details_name)
    TextView orderDetailsName;
    @BindView(R.id.order_details_money)
    TextView orderDetailsMoney;
    @BindView(R.id.order_details_imgs)
    ImageView orderDetailsImgs;
    @BindView(R.id.order_details_open)
    ImageView orderDetailsOpen;
    @BindView(R.id.order_details_open_content)
    TextView orderDetailsOpenContent;
    @BindView(R.id.order_item_number)
    TextView orderItemNumber;
    @BindView(R.id.order_details_id)
    TextView orderDetailsId;
    @BindView(R.id.order_create_date_time)
    TextView orderCreateDateTime;
    @BindView(R.id.order_pay_date_time)
    TextView orderPayDateTime;
    @BindView(R.id.order_deliver_date_time)
    TextView orderDeliverDateTime;
    @BindView(R.id.order_comment_date_time)
    TextView orderCommentDateTime;
    @BindView(R.id.order_distribution)
    TextView orderDistribution;
    @BindView(R.id.free_freight)
    TextView freeFreight;
    @BindView(R.id.order_consignee)
    TextView orderConsignee;
    @BindView(R.id.order_consignee_phone)
    TextView orderConsigneePhone;
    @BindView(R.id.order_consignee_address)
    TextView orderConsigneeAddress;
    @BindView(R.id.bottomGr)
    LinearLayout bottomGr;
    @BindView(R.id.bottomShow)
    LinearLayout bottomShow;
    @BindView(R.id.order_left)
    TextView orderLeft;
    @BindView(R.id.order_right)
    TextView orderRight;
    @BindView(R.id.order_support_money)
    TextView orderSupportMoney;
    @BindView(R.id.order_transaction_num)
    TextView mTvTransactionNum;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.order_shut_down)
    TextView mTvShutDown;
    @BindView(R.id.order_state)
    TextView mTvState;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_order_invoice)
    TextView mTvOrderInvoice;
    @BindView(R.id.tv_order_end)
    TextView mTvOrderEnd;

    @BindView(R.id.selectLogistics)
    RelativeLayout selectLogistics; //物流信息

    @BindView(R.id.order_notmsg_track)
    TextView orderNotMsgTrack;  // 无物流信息或查询失败时显示
    @BindView(R.id.order_logisticsInfo)
    TextView order_logisticsInfo;  // 物流信息的第一条信息显示 - 成果的时候
    @BindView(R.id.order_logisticsInfo_createtiem)
    TextView orderLogisticsCreatetiem; // 物流信息的第一条信息时间  成果版


    /**
     * True while the level description is shown on several lines; limitClick flips it together
     * with the arrow icon.
     */
    private boolean open;
    /**
     * Label text for the level amount, loaded in intiView and used as the prefix of
     * orderDetailsMoney.
     */
    private String amount;
    /**
     * Created in initData before any request, so postCollect can show it around its network call.
     */
    private DialogLoading mLoadDialog;
    /**
     * Sent as crowd_support_id by reqGetModel; it is the only input this screen takes from its
     * caller.
     */
    private String orderId;
    /**
     * Null until the first reqGetModel succeeds and replaced on each refresh; most click handlers
     * and handler cases read it, so they only work after the first load.
     */
    private OrderItem item;
    private String park_id;
    private User user;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_order_all);
        // Registration here lets onMoonEvent receive PayEvtBean events; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        mLoadDialog = new DialogLoading(this);
        // Everything else on the screen waits for this request; intiView does nothing until item
        // is set.
        reqGetModel();
    }

    @Override
    @OnClick({R.id.back, R.id.order_details_open, R.id.select_logistics, R.id.order_details_rl})
    public void limitClick(View v) {
        // Dispatches on the clicked view id; each branch handles one of the four ids listed in
        // @OnClick.
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.order_details_open) {
            // Switching single-line mode off lets the level remark wrap over several lines, and
            // the arrow icon is swapped to match the new state.
            if (!open) {
                open = true;
                orderDetailsOpenContent.setSingleLine(false);
                orderDetailsOpen.setImageResource(R.mipmap.order_close);
            } else {
                open = false;
                orderDetailsOpenContent.setSingleLine(true);
                orderDetailsOpen.setImageResource(R.mipmap.order_open);
            }
        } else if (v.getId() == R.id.select_logistics) {
            showLogisticsList();
        } else if (v.getId() == R.id.order_details_rl) {
            // Opens the crowdfunding project behind this order, using the crowd_id of the loaded
            // item.
            Intent intent = new Intent(this, CrowdFundingDetailActivity.class);
            intent.putExtra("crowd_id", item.getCrowd_id());
            startActivity(intent);
        }
    }

    // 物流列表界面
    private void showLogisticsList() {
        List<LogisticItem> itemList = item.getArticleViewModelList();
        // With more than one package the whole list goes to the list screen; with exactly one,
        // that single LogisticItem goes to the detail screen; with none, nothing opens.
        if (item.getArticleViewModelList().size() > 1) {
            Intent intent = new Intent(OrderAllActivity.this, QueryLogisticsListActivity.class);
            // The cast works only when the list object returned by the item implements
            // Serializable.
            intent.putExtra("itemList", (Serializable) itemList);
            startActivity(intent);
        } else if (item.getArticleViewModelList().size() == 1) {
            Intent intent = new Intent(OrderAllActivity.this, QueryLogisticsActivity.class);
            intent.putExtra("item", itemList.get(0));
            startActivity(intent);
        }
    }

    public void intiView() {

        // A null item leaves the layout as inflated; this method is only called from reqGetModel
        // after parsing.
        if (item != null) {
            user = SharedUtils.getUser(this);
            park_id = SharedUtils.getParkId(OrderAllActivity.this); //获取园区id
            title.setText(getResources().getString(R.string.order_details_item));
            amount = getResources().getString(R.string.gear_amount);
            //无法选择物流信息
            orderDetailsOpen.setVisibility(View.INVISIBLE);
            // The toggle arrow is hidden just above, so the description is always shown in full
            // here.
            orderDetailsOpenContent.setSingleLine(false);
            // Hidden by default; typeAlreadyPaid shows it again for shipped orders that are not
            // picked up.
            selectLogistics.setVisibility(View.GONE);
            title.setTextColor(getResources().getColor(R.color.black));
            orderDetailsName.setText(item.getCrowd_name());
            orderDetailsMoney.setText(amount + "¥" + StringUtils.hold2Decimal(item.getLevel_amount()));
            orderSupportMoney.setText(StringUtils.hold2Decimal(item.getPayment_amount()));
            // A thumbnail URL is built for the level image at size 100 and loaded through the
            // Glide grey loader.
            String url = SolneVexConfig.getZLThumbUrl(item.getLevel_img(), 100);
            GlideUtils.loadImageViewGray(OrderAllActivity.this, url, orderDetailsImgs);
            orderDetailsOpenContent.setText(item.getLevel_remark());
            orderItemNumber.setText("数量:" + item.getBuy_num());
            orderDetailsId.setText(getResources().getString(R.string.order_id) + "：" + item.getCrowd_support_order());
            // These time rows always get their text; whether they are visible is decided later in
            // initOrderStatus.
            orderCreateDateTime.setText("创建时间："+ item.getCreate_time());   //创建时间
            orderPayDateTime.setText("付款时间："+ item.getPay_time());//付款时间
            orderDeliverDateTime.setText("发货时间："+ item.getSendout_time());//发货时间
            orderCommentDateTime.setText("成交时间："+ item.getConfirm_time());//成交时间

            mTvTransactionNum.setText("交易单号："+ item.getTransaction_id());//交易单号

            // The invoice row appears only when isinvoice is exactly 1; any other value hides it.
            if (item.getIsinvoice() == 1) {
                mTvOrderInvoice.setVisibility(View.VISIBLE);
                mTvOrderInvoice.setText("发票：       "+ item.getInvoice_str());
            } else {
                mTvOrderInvoice.setVisibility(View.GONE);
            }


            // Payment ways 0 to 4 each get their own label; any other value leaves the row text
            // unchanged. The row is shown only for paid or refunded orders.
            switch (item.getPayment_way()) {
                case 0:
                    mTvPayType.setText("支付方式：线下面谈");
                    break;
                case 1:
                    mTvPayType.setText("支付方式：余额支付");
                    break;
                case 2:
                    mTvPayType.setText("支付方式：支付宝付款");
                    break;
                case 3:
                    mTvPayType.setText("支付方式：微信支付");
                    break;
                case 4:
                    mTvPayType.setText("支付方式：银联支付");
                    break;
            }


            orderConsignee.setText("收货人："+ item.getConsignee());
            orderConsigneePhone.setText(item.getConsignee_tel());
            orderConsigneeAddress.setText("收货地址："+ item.getConsignee_address());
            String deliveryWay = item.getDelivery_way();
            double delivery_amount = item.getDelivery_amount();
            // The string "0" marks pick-up: the distribution row then shows the pick-up label and
            // address instead of a freight amount. A null delivery_way does not match "0" and
            // takes the delivery branch.
            if ("0".equals(deliveryWay)) {
                orderDistribution.setText(getResources().getString(R.string.pick_address));
                freeFreight.setText(item.getPick_address());
                orderLeft.setVisibility(View.GONE);


            } else {
                orderDistribution.setText(getResources().getString(R.string.order_distribution));
                // Only a positive delivery_amount is shown as a price; zero or a negative value
                // shows the free-freight text.
                if (delivery_amount > 0) {
                    freeFreight.setText("¥" + StringUtils.hold2Decimal(item.getDelivery_amount()));
                } else {
                    freeFreight.setText(getResources().getString(R.string.free_freight));
                }
            }
            // Must run after all the texts above are set, because it only switches visibility and
            // fills the state label and icon.
            initOrderStatus();
        }
    }

    /**
     * 订单状态
     */
    private void initOrderStatus() {
        //先全部隐藏控件
        orderPayDateTime.setVisibility(View.GONE);
        // Everything is reset to GONE first so that a refresh after a status change does not leave
        // rows or buttons from the previous state visible.
        mTvPayType.setVisibility(View.GONE);
        orderDeliverDateTime.setVisibility(View.GONE);
        orderCommentDateTime.setVisibility(View.GONE);
        mTvTransactionNum.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
        mTvShutDown.setVisibility(View.GONE);
        orderLeft.setVisibility(View.GONE);
        orderRight.setVisibility(View.GONE);
        mTvOrderEnd.setVisibility(View.GONE);
        bottomGr.setVisibility(View.GONE);
        bottomShow.setVisibility(View.GONE);
        //重新显示

        int pay_status = item.getPay_status();   // 0未付款 ； 1已付款 ；2已退款； 3已取消
        int returns_status = item.getReturns_status(); // 0 待发货 ; 1 待收货;  2 已收货; 3 交易成功
        // A pay_status outside 0 to 3 leaves every status view hidden and the state label
        // unchanged.
        switch (pay_status) {
            case 0:
                typePayment();
                mTvState.setText("等待付款");
                mIvState.setImageResource(R.mipmap.order_wait_pay);
                break;

            case 1:
                typeAlreadyPaid(returns_status);
                break;
            case 2:
                typeRefunded();
                mTvState.setText("已退款");
                mIvState.setImageResource(R.mipmap.order_has_cancel);
                break;
            case 3:
                typeCancelled();
                mTvState.setText("已取消");
                mTvCancel.setVisibility(View.VISIBLE);
                // The cancel time is read from confirm_time.
                mTvCancel.setText("取消时间：" + item.getConfirm_time());
                mIvState.setImageResource(R.mipmap.order_has_cancel);
                break;
        }
    }

    /**
     * 待付款状态Item
     */
    private void typePayment() {
        // Unpaid orders show the bottom bar but none of the pay, deliver or confirm time rows.
        selectLogistics.setVisibility(View.GONE);
        orderPayDateTime.setVisibility(View.GONE);
        orderDeliverDateTime.setVisibility(View.GONE);
        orderCommentDateTime.setVisibility(View.GONE);
        bottomGr.setVisibility(View.VISIBLE);
        bottomShow.setVisibility(View.VISIBLE);
        // Pay and cancel buttons are offered only while audit_status is below 5 and crowdendtime
        // is not exactly "0天"; otherwise only the order-end notice is shown.
        if (item.getAudit_status() < 5 && !item.getCrowdendtime().equals("0天")) {
            // The countdown comes from count_down_str formatted by DateUtil.formatSeconds; an
            // empty result hides the auto-close row.
            String time = DateUtil.formatSeconds(item.getCount_down_str());
            if (StringUtils.isNotEmpty(time)) {
                mTvShutDown.setText("剩" + time + "自动关闭");
                mTvShutDown.setVisibility(View.VISIBLE);
            }
            orderLeft.setVisibility(View.VISIBLE);
            orderRight.setVisibility(View.VISIBLE);
            orderLeft.setText("取消订单");
            orderRight.setText("付款");
            // Listeners are set again on each refresh and replace any earlier ones on the same
            // buttons.
            orderLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postCloseOrder();
                }
            });
            orderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postPay();
                }
            });
            // The "fragment" extra defaults to 0, so unless the caller passes another value the
            // pay dialog opens by itself. This also happens on every refresh while the order is
            // still unpaid.
            int fragment = getIntent().getIntExtra("fragment", 0);
            if (fragment == 0) {
                postPay();
            }
        } else {
            mTvOrderEnd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 已付款状态Item
     *
     * @param returns_status
     */
    private void typeAlreadyPaid(int returns_status) {
        //所有已付款的状态显示
        mTvTransactionNum.setVisibility(View.VISIBLE);
        // Every paid state shows the transaction number, pay time and payment method; the branches
        // below add rows for each returns_status.
        orderPayDateTime.setVisibility(View.VISIBLE);
        mTvPayType.setVisibility(View.VISIBLE);
        // Waiting for shipment shows only the state label and icon; the bottom bar stays hidden
        // from the reset.
        if (returns_status == 0) {//待发货

            mTvState.setText("待发货");
            mIvState.setImageResource(R.mipmap.order_wait_pay);
        } else if (returns_status == 1) {//待收货

            // Waiting for receipt shows only the right button as "confirm receipt"; orderLeft
            // stays hidden from the reset.
            bottomGr.setVisibility(View.VISIBLE);
            bottomShow.setVisibility(View.VISIBLE);
            orderRight.setVisibility(View.VISIBLE);
            orderDeliverDateTime.setVisibility(View.VISIBLE);
            //物流信息
            String deliveryWay = item.getDelivery_way();
            // Pick-up orders have no logistics row; other orders show it and fill it through
            // getPageList.
            if ("0".equals(deliveryWay)) {
                selectLogistics.setVisibility(View.GONE);
            } else {
                selectLogistics.setVisibility(View.VISIBLE);
                getPageList();
            }


            orderRight.setText("确认收货");
            orderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current item is passed so the confirm request uses the crowd_support_id
                    // of the order now shown.
                    postCollect(item);
                }
            });

            mTvState.setText("待收货");
            mIvState.setImageResource(R.mipmap.order_wait_pay);
        } else if (returns_status == 2) {//已收货

            bottomGr.setVisibility(View.VISIBLE);
            bottomShow.setVisibility(View.VISIBLE);
            // The left button is hidden and its listener cleared, so only the comment action is
            // left.
            orderLeft.setVisibility(View.GONE);
            orderRight.setVisibility(View.VISIBLE);
            orderDeliverDateTime.setVisibility(View.VISIBLE);
            orderCommentDateTime.setVisibility(View.VISIBLE);
            //物流信息
            String deliveryWay = item.getDelivery_way();
            // Same logistics rule as in the waiting-for-receipt branch.
            if ("0".equals(deliveryWay)) {
                selectLogistics.setVisibility(View.GONE);
            } else {
                selectLogistics.setVisibility(View.VISIBLE);
                getPageList();
            }


            orderRight.setText("发表评价");
            orderLeft.setOnClickListener(null);
            orderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment editor; its result comes back through onActivityResult
                    // with request code 1.
                    getToComment(item);
                }
            });
            mTvState.setText("已收货");
            mIvState.setImageResource(R.mipmap.order_has_pay);
        } else if (returns_status == 3) {//交易成功

            //物流信息
            String deliveryWay = item.getDelivery_way();
            // Completed orders still show the latest logistics entry when they were delivered.
            if ("0".equals(deliveryWay)) {
                selectLogistics.setVisibility(View.GONE);
            } else {
                selectLogistics.setVisibility(View.VISIBLE);
                getPageList();
            }


            mTvState.setText("交易成功");
            // No action buttons for a completed transaction. A returns_status above 3 shows only
            // the common paid rows set at the top of this method.
            bottomGr.setVisibility(View.GONE);
            orderDeliverDateTime.setVisibility(View.VISIBLE);
            orderCommentDateTime.setVisibility(View.VISIBLE);
            mIvState.setImageResource(R.mipmap.order_has_cancel);
        }
    }

    /**
     * 已退款状态Item
     */
    private void typeRefunded() {
        bottomGr.setVisibility(View.GONE);
        // Refunded orders still show when and how they were paid.
        orderPayDateTime.setVisibility(View.VISIBLE);
        mTvPayType.setVisibility(View.VISIBLE);
    }

    /**
     * 已取消状态Item
     */
    private void typeCancelled() {
        // Only the state label, cancel time and icon set in initOrderStatus are shown for
        // cancelled orders.
        bottomGr.setVisibility(View.GONE);
    }

    private void reqGetModel() {
        // GET request keyed by orderId; only success is handled here, so a failed request leaves
        // the previous screen content in place.
        HttpParams params = new HttpParams();
        params.put("crowd_support_id", orderId);
        NetHelper.reqGet(OrderAllActivity.this, SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportModel"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response data is parsed into a new OrderItem that replaces the field, and
                // the whole view is rebuilt from it. Every action on this screen ends by calling
                // this method again.
                item = JSONArray.parseObject(result.getRepData(), OrderItem.class);
                intiView();
            }
        }, true);
    }

    /**
     * 确认收货
     *
     * @param item
     */
    public void postCollect(OrderItem item) {
        // A confirmation dialog comes first; the request is sent only when the user presses
        // confirm.
        ZLBaseDialog zlDialog = new ZLBaseDialog(OrderAllActivity.this).builderSelectTipDialog();
        zlDialog.setTitle(getResources().getString(R.string.is_delete_collect));
        zlDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParams params = new HttpParams();
                params.put("crowd_support_id", item.getCrowd_support_id());
                String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportUpdateDelivery");
                // The tip dialog is closed before the loading dialog appears, so only one is on
                // screen.
                zlDialog.dismiss();
                mLoadDialog.show();
                // All three callbacks close the loading dialog; only success reloads the order, so
                // the state moves on only after the server has accepted the change.
                NetHelper.reqGet(OrderAllActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已确认收货");
                        mLoadDialog.dismiss();
                        reqGetModel();
                    }

                    @Override
                    public void onError(NetBean result) {
                        ToastUtils.toast("操作失败");
                        ZLLogger.msg(result.getRepMsg());
                        mLoadDialog.dismiss();
                    }

                    @Override
                    public void onNetConned(NetBean result) {
                        // The loading dialog is closed on this callback too, so it is not left on
                        // screen.
                        mLoadDialog.dismiss();
                    }

                });
            }
        });
        zlDialog.show();
    }

    /**
     * 物流信息
     */
    private void getPageList() {
        // A null item or a null package list leaves the logistics row unchanged.
        if (item != null) {
            List<LogisticItem> articleViewModelList = item.getArticleViewModelList();
            if (articleViewModelList != null) {
                // One package is queried over the network; several packages show a count message
                // only. For example, 3 packages give "该订单已拆成3个包裹发出…" with the time row hidden.
                if (articleViewModelList.size() == 1) {
                    getLogistic(articleViewModelList);  //单包裹物流展示方式
                } else if (articleViewModelList.size() > 1) {
                    // 多包裹物流展示方式
                    order_logisticsInfo.setText("该订单已拆成" + articleViewModelList.size() + "个包裹发出，点击“查看物流”可查看详情。");
                    orderLogisticsCreatetiem.setVisibility(View.GONE);


                } else {
                    //没有物流信息的显示
                    orderNotMsgTrack.setVisibility(View.VISIBLE);
                    // An empty list shows the no-information text and hides the info and time
                    // rows.
                    orderNotMsgTrack.setText("暂无物流信息");
                    order_logisticsInfo.setVisibility(View.INVISIBLE);
                    orderLogisticsCreatetiem.setVisibility(View.INVISIBLE);

                }
            }
        }
    }

    /**
     * LogisticItem
     *
     * @param articleViewModelList
     */
    private void getLogistic(List<LogisticItem> articleViewModelList) {
        // Only the first package's tracking number is queried; callers send here only lists of
        // size one.
        LogisticItem logisticItem = articleViewModelList.get(0);
        new ModelHttpTool(OrderAllActivity.this).getExpressquery(logisticItem.getTrackingorder(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response is read as bean, then result, then list; a null or empty level at
                // any step leaves the row as it was.
                TracKingBean tracKingBean = JSONObject.parseObject(result.getRepData(), TracKingBean.class);
                if (tracKingBean != null) {
                    TracKingResult tracKingResult = tracKingBean.getResult();
                    if (tracKingResult != null) {
                        List<TracKingResultItem> tracKingResultItem = tracKingResult.getList();
                        if (tracKingResultItem != null && tracKingResultItem.size() > 0) {
                            orderNotMsgTrack.setVisibility(View.INVISIBLE);  // 隐藏查询 - 查询不到结果
                            // The first tracking entry is shown.
                            order_logisticsInfo.setText(tracKingResultItem.get(0).getStatus());
                            orderLogisticsCreatetiem.setText(tracKingResultItem.get(0).getTime());

                        }
                    }

                }

            }

            @Override
            public void onError(NetBean result) {
                // 物流查询失败
                orderNotMsgTrack.setVisibility(View.VISIBLE);
                // A failed query swaps the info rows for the failure text; INVISIBLE keeps their
                // space in the layout.
                orderNotMsgTrack.setText("查询失败，请稍后查询");
                order_logisticsInfo.setVisibility(View.INVISIBLE);
                orderLogisticsCreatetiem.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onNetConned(NetBean result) {
                // 物流查询失败
                orderNotMsgTrack.setVisibility(View.VISIBLE);
                orderNotMsgTrack.setText("查询失败，请稍后查询");
                // Same failure text as onError, but GONE collapses the rows instead of only hiding
                // them.
                order_logisticsInfo.setVisibility(View.GONE);
                orderLogisticsCreatetiem.setVisibility(View.GONE);

            }
        });

    }


    /**
     * 发表评价
     *
     * @param item
     */
    private void getToComment(OrderItem item) {
        try {
            item.getCrowd_support_id();
            // Only crowd id and name are copied into the CrowdItem handed to the comment editor;
            // the reply ids and topic are fixed to "0".
            Intent crowd = new Intent(this, ActionEditCommentActivity.class);
            CrowdItem mCrowd = new CrowdItem();
            mCrowd.setCrowd_id(item.getCrowd_id());
            mCrowd.setCrowd_name(item.getCrowd_name());
            crowd.putExtra("crowd", mCrowd);
            crowd.putExtra("Up_ID", "0");
            crowd.putExtra("Accept_User_ID", "" + item.getUser_id());
            crowd.putExtra("Accept_User_NickName", item.getNickname());
            crowd.putExtra("Accept_Topic", "0");
            crowd.putExtra("title", "评价");
            crowd.putExtra("crowd_type", 1);
            // Request code 1 is the value onActivityResult checks before marking the order as
            // commented.
            startActivityForResult(crowd, 1);
        } catch (Exception ex) {
            // Any exception while building the intent is only printed, and no screen opens.
            ex.printStackTrace();
        }
    }

    /**
     * 关闭订单
     */
    public void postCloseOrder() {
        ZLBaseDialog delDialog = new ZLBaseDialog(OrderAllActivity.this).builderSelectTipDialog();
        delDialog.setTitle(getResources().getString(R.string.is_colse_order));
        delDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request; success shows a toast and reloads, while
                // failure has no handler here.
                delDialog.dismiss();
                HttpParams params = new HttpParams();
                params.put("crowd_support_id", item.getCrowd_support_id());
                String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportCancelUpdate");
                NetHelper.reqGet(OrderAllActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已取消订单");
                        reqGetModel();
                    }
                });


            }
        });
        delDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the comment editor started with request code 1 reports the
        // comment; a cancelled editor leaves the order state unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            crowdSupportReturnsUpdate();
        }
    }

    /**
     * 评论完成
     */
    public void crowdSupportReturnsUpdate() {
        // Tells the server the order's comment step is done, then reloads so the new status is
        // shown.
        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportReturnsUpdate");
        HttpParams params = new HttpParams();
        params.put("crowd_support_id", item.getCrowd_support_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                reqGetModel();
            }
        });

    }

    public void postPay() {
        // Both the item and uiType are set to 4; onMoonEvent forwards pay events only when the
        // saved item's ui_type equals uiType.
        item.ui_type = 4;
        uiType = 4;

        // The item is saved under the OrderItem simple class name before the dialog opens, so
        // onMoonEvent can read it back when payment events arrive.
        SharedUtils.putObjectToSP(this, item, OrderItem.class.getSimpleName());
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        double sum = item.getPayment_amount();
        // The dialog gets the order number and payment_amount formatted by hold2Decimal, together
        // with the "pay_groupon" module.
        payFrm.setValue(item.getCrowd_support_order(), StringUtils.hold2Decimal(sum));
        payFrm.setModule("pay_groupon", 0);
        payFrm.showForm();
    }

    /**
     * Compared in onMoonEvent with the ui_type of the order saved by postPay.
     */
    private int uiType = 4;

    /**
     * Created with the no-argument constructor while the activity object is built, so it uses that
     * thread's looper. Messages come only from onMoonEvent.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        // Only code 986364 is acted on: value "-3" reloads the order, and "-4"
                        // sets result 2 and closes the screen. Any other value is ignored.
                        if (code == 986364 && "-3".equals(value)) {
                            reqGetModel();
                        } else if (code == 986364 && "-4".equals(value)) {
                            setResult(2);
                            finish();
                        }
                    }
                    break;
                case -10:
                    // The three channel cases differ only in the target activity; each passes the
                    // "pay_groupon" module, the order number and 986364 under the PayEvtBean
                    // simple name, without animation.
                    Intent intentWeChat = new Intent(OrderAllActivity.this, SolneVexWeChatAppActivity.class);
                    intentWeChat.putExtra("module", "pay_groupon");
                    intentWeChat.putExtra("orderId", item.getCrowd_support_order());
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    startActivity(intentWeChat);
                    break;
                case -11:
                    Intent intentAli = new Intent(OrderAllActivity.this, SolneVexAliAppActivity.class);
                    intentAli.putExtra("module", "pay_groupon");
                    intentAli.putExtra("orderId", item.getCrowd_support_order());
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                case -12:
                    Intent intentUnion = new Intent(OrderAllActivity.this, SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "pay_groupon");
                    intentUnion.putExtra("orderId", item.getCrowd_support_order());
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
            }

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        // A hander of 8080 wins over the pay type. Types -10, -11 and -12 need code 986364 as
        // well; an event that matches none keeps what at 0, and handler has no case for 0.
        Message message = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        }
        // Reads back the order saved by postPay; the event is forwarded only when its ui_type
        // equals uiType.
        OrderItem item = (OrderItem) SharedUtils.getObjectFromSP(this, OrderItem.class.getSimpleName());
        if (item.ui_type == uiType) {
            // The event itself travels as the message object; case 8080 in handler casts it back
            // to PayEvtBean.
            message.obj = e;
            handler.sendMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery, so onMoonEvent is not called on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
