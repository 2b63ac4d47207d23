/*
 * Routes entries of the personal order list to per-module detail screens and handles payment
 * messages for that list. skipToMyDetailActivity picks an ARouter path from a numeric module type
 * and the first item of the matching list inside a GroupItem. In all cases but type 7, it passes
 * that same number back as the request code. handleMessage forwards a Message from
 * PersonMyOrderActivity to one of five module handlers. Each handler starts a WeChat, Ali or Union
 * payment activity for the activity's selected order, or, on a payment result, may open the order
 * detail, remove that module's group item and reload its data. The remaining helpers sort
 * GroupItem lists newest first, sort CompanyMode lists by index, and append a CompanyMode only
 * when its title is new.
 */
package com.solnevex.person.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.MyTripWay;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.ParkAdvertOrderResp;
import com.solnevex.library.bean.PropertyRecordItem;
import com.solnevex.library.bean.RenovationCardRecord;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.TripSaleOrderItem;
import com.solnevex.library.bean.meeting.MeetingItem;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.person.bean.GroupItem;
import com.solnevex.person.view.order.PersonMyOrderActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Has no fields; every method works only on its arguments, including the public order fields of
 * the PersonMyOrderActivity passed to the message handlers.
 */
public class PersonConfig {

    /**
     * Opens the detail screen for the first item of the list that mModelType selects. The context
     * is cast to Activity for every type but 7, so anything else throws ClassCastException. Apart
     * from types 3 and 6, the selected list must hold at least one item, because get(0) is called
     * unguarded. Types without a case fall through the switch and nothing happens.
     */
    public static void skipToMyDetailActivity(Context context, int mModelType, GroupItem groupItem){

        // Every branch below dereferences the group, and this is the only check made on it before
        // that.
        if (StringUtils.isEmpty(groupItem)){

            return;
        }

        switch (mModelType){

            //众筹
            case 1:
                // Only the first order is used; an empty order list throws
                // IndexOutOfBoundsException here instead of being skipped.
                OrderItem orderItem = groupItem.getOrderItems().get(0);

                // The empty-string prefix turns the support id into a String for withString, and
                // fragment 1 travels with it.
                ARouter.getInstance().build("/crowd_order/detail")
                        .withString("orderId", ""+orderItem.getCrowd_support_id())
                        .withInt("fragment", 1)
                        .navigation((Activity) context, 1);
            break;

            //配餐
            case 2:
                ARouter.getInstance().build("/ceo_order/detail")
                        .withString("orderId", groupItem.getCeoOrderItems().get(0).getOrderNO())
                        .navigation((Activity) context, 2);

            break;

            // 商城
            case 3:
                // Types 3 and 6 are the only ones that check their list; when it is null or empty,
                // the tap opens nothing.
                if (groupItem.getShopOrderItems() != null && groupItem.getShopOrderItems().size()>0){

                    ARouter.getInstance().build("/shop_info_detail/shop")
                            .withString("orderId", groupItem.getShopOrderItems().get(0).getOrderNO())
                            .navigation((Activity) context, 3);
                }
            break;

            //共享资源
            case 4:
                final ShareOrderItem shareOrderItem = groupItem.getShareOrderItems().get(0);

                // The flag is set on the item before it is stored on the next lines, so the saved
                // copy carries ui_type 3.
                shareOrderItem.ui_type = 3;
                String shareOrderRouter;
                // Four routes come from two flags: rent mode 1 picks a day route, any other mode a
                // time route, and payment type 0 picks the offline variant of either. For example,
                // rent mode 1 with payment type 0 gives /shareres_offline_day/details, and rent
                // mode 2 with payment type 1 gives /shareres_time/detail.
                if (shareOrderItem.getRent_mode()==1)
                    if (shareOrderItem.getPayment_type() == 0)

                        shareOrderRouter = "/shareres_offline_day/details";
                    else
                        shareOrderRouter = "/shareres_day/details";
                else
                    if (shareOrderItem.getPayment_type() == 0)

                        shareOrderRouter = "/shareres_offline_time/details";
                    else
                        shareOrderRouter = "/shareres_time/detail";

                // The item is stored through SharedUtils under the key "ShareOrderItem", the
                // class's simple name; the postcard itself carries only the id, rent mode,
                // official flag and fragment.
                SharedUtils.putObjectToSP(context, shareOrderItem, ShareOrderItem.class.getSimpleName());

                Postcard aShareOrderRouter = ARouter.getInstance()
                           .build(shareOrderRouter);
                aShareOrderRouter.withString("orderId", shareOrderItem.getOrder_id());
                aShareOrderRouter.withInt("rentMode", shareOrderItem.getRent_mode());
                aShareOrderRouter.withBoolean("isOfficial", shareOrderItem.isIs_official());
                aShareOrderRouter.withInt("fragment", 1);

                aShareOrderRouter
                        .navigation((Activity) context, 4);

            break;

            //交通出行
            case 5:
                //全民营销点击进入详情
                Postcard aRouter = ARouter.getInstance()
                        .build("/travel_sorder/detail");
                // As in type 4, the first item is flagged (ui_type 2 here) and stored under its
                // class's simple name, but it is also attached to the postcard as a Serializable
                // under that same key.
                TripSaleOrderItem tripSaleOrder = groupItem.getTripSaleOrderItems().get(0);
                tripSaleOrder.ui_type = 2;
                SharedUtils.putObjectToSP(context, tripSaleOrder, TripSaleOrderItem.class.getSimpleName());
                aRouter.withInt("fragment", 1);
                aRouter.withSerializable(TripSaleOrderItem.class.getSimpleName(),
                        tripSaleOrder);

                // sale_order_id comes from getSale_order_id here, while the payment result handler
                // in myTravels fills the same extra from getSale_order_str.
                aRouter.withString("sale_order_id", ""+tripSaleOrder.getSale_order_id());
                // 状态 0 对应 type 0，状态 1、2 对应 type 1
                switch (tripSaleOrder.getSale_order_status()){

                    case 0:
                        aRouter.withInt("type", 0);
                        break;
                    case 1:
                        aRouter.withInt("type", 1);
                        break;
                    case 2:
                        aRouter.withInt("type", 1);
                        break;
                    // Any status other than 0, 1 or 2 leaves the type extra unset; for example,
                    // status 3 sends the postcard with no type at all.
                    default:
                        break;
                }
                aRouter.navigation((Activity) context, 5);
            break;

            // 挂牌托管
            case 6:
                // orderId goes out as an int here, while most other routes send their ids as
                // strings.
                if ( groupItem.getListingHostingItems() != null && groupItem.getListingHostingItems().size()>0) {

                    ARouter.getInstance()
                            .build("/listing_hosting_order_detail/mine")
                            .withInt("orderId", groupItem.getListingHostingItems().get(0).getRent_subscribe_apply_id())
                            .navigation((Activity) context, 6);
                }
            break;

            // 广告
            case 7:
                // Unlike the other types, this navigates without the activity, so no result comes
                // back under a request code and the context is never cast.
                final List<ParkAdvertOrderResp> advItems = groupItem.getAdvItems();
                ARouter.getInstance().build("/adv_order_detail/home")

                        .withString("id", advItems.get(0).getId())
                        .navigation();
            break;

            //邻家帖子付款
            case 10:
                // The first topic item is cast to Serializable; if that object does not implement
                // it, the cast throws ClassCastException at run time.
                ARouter.getInstance()
                        .build("/topic/detail")
                        .withSerializable("topic", (Serializable) groupItem.getTopicItems().get(0))
                        .navigation((Activity) context, 10);
                break;

            //活动付款
            case 11:
                // Types 11 and 30 share this route and extra name but read different lists (action
                // items here, partaken action items there) and differ in request code.
                ARouter.getInstance()
                        .build("/action_of/detail")
                        .withString("action_id", groupItem.getActionItems().get(0).getAction_id()+"")
                        .navigation((Activity) context, 11);

                break;

            //认筹参与状态
            case 13:
                CrowdItem crowdItem = groupItem.getCrowdItems().get(0);
                int auditStatus = crowdItem.getAudit_status();

                // Audit status 3 or higher opens the online detail, anything lower the offline
                // one; for example, status 2 goes to /crowd_offline/detail. In both cases the
                // whole CrowdItem travels as a Serializable.
                if (auditStatus>=3){
                    ARouter.getInstance()
                            .build("/crowd_online/detail")
                            .withSerializable("crowdItem", crowdItem)
                            .navigation((Activity) context, 13);
                }else{
                    ARouter.getInstance()
                            .build("/crowd_offline/detail")
                            .withSerializable("crowdItem", crowdItem)
                            .navigation((Activity) context, 13);
                }

            break;
            // 线路发起 待付款
            case 14:

                List<MyTripWay> mPublishTripWays = groupItem.getMyTripWays();
                // Audit status 1 opens the update screen and every other status the detail screen.
                // Type 31 repeats this logic on the same getMyTripWays list and differs only in
                // request code.
                if (mPublishTripWays.get(0).getAudit_status()==1) {
                    // 跳转修改
                    ARouter.getInstance().build("/line_raising_update/detail")
                            .withSerializable(MyTripWay.class.getSimpleName(), mPublishTripWays.get(0))
                            .navigation((Activity) context, 14);
                } else {
                    // 跳转详情
                    ARouter.getInstance()
                            .build("/line_raising/detail")
                            .withSerializable(MyTripWay.class.getSimpleName(),mPublishTripWays.get(0))
                            .navigation((Activity) context, 14);
                }
                break;
            // Types 15 and 32 both open the meeting detail for the first meeting's id; type 32
            // adds a "user" extra whose value is "user".
            case 15:
                List<MeetingItem> mPublishMeetingItems = groupItem.getMeetingItems();
                ARouter.getInstance().
                        build("/meeting_detail/main")
                        .withString("mMeetingId", mPublishMeetingItems.get(0).getMeeting_id())
                        .navigation((Activity) context, 15);
                break;


            //发起帖子  审核状态
            case 20:
                // user_type is fixed at 1 for this route, and the first article is cast to
                // Serializable and keyed by ArticleItem's simple name.
                ARouter.getInstance()
                        .build("/person_record/detail")
                        .withInt("user_type", 1)
                        .withSerializable(ArticleItem.class.getSimpleName(), (Serializable) groupItem.getArticleItems().get(0))
                        .navigation((Activity) context, 20);
            break;

            // 缴费申请
            case 21:
                // process_id and park_id are turned into strings by concatenation, while
                // instance_sn is passed as it comes.
                PropertyRecordItem recordItem = groupItem.getPropertyRecordItems().get(0);
                ARouter.getInstance()
                        .build("/order_record/record_detail")
                        .withString("process_id", recordItem.getProcess_id()+"")
                        .withString("instance_sn", recordItem.getInstance_sn())
                        .withString("park_id", recordItem.getPark_id()+"")
                        .navigation((Activity) context, 21);
            break;
            case 22:
                ARouter.getInstance().
                            build("/property_renovationcard_detail/detail")
                        .withSerializable(RenovationCardRecord.class.getSimpleName(),
                                (Serializable) groupItem.getRenovationCardItems().get(0)).
                            navigation((Activity) context,22);
                break;

                //参与活动付款
            case 30:
                ARouter.getInstance()
                        .build("/action_of/detail")
                        .withString("action_id", groupItem.getPartakActionItems().get(0).getAction_id()+"")
                        .navigation((Activity) context, 30);
            break;

            // 线路参与
            case 31:
                List<MyTripWay> myTripWays = groupItem.getMyTripWays();
                if (myTripWays.get(0).getAudit_status() == 1) {
                    ARouter.getInstance().build("/line_raising_update/detail")
                            .withSerializable(MyTripWay.class.getSimpleName(), myTripWays.get(0))
                            .navigation((Activity) context,31);
                } else {
                    // 跳转详情
                    ARouter.getInstance()
                            .build("/line_raising/detail")
                            .withSerializable(MyTripWay.class.getSimpleName(),myTripWays.get(0))
                            .navigation((Activity) context, 31);
                }
                break;

            case 32:
                List<MeetingItem> mPartakeMeetingItems = groupItem.getMeetingItems();
                ARouter.getInstance().
                        build("/meeting_detail/main")
                        .withString("mMeetingId", mPartakeMeetingItems.get(0).getMeeting_id())
                        .withString("user","user")
                        .navigation((Activity) context, 32);
            break;

        }

    }

    /**
     * Types outside 1 to 5 match no branch, so their messages are dropped. Each handler receives
     * mModelType but reads only the message and the activity's fields.
     */
    public static void handleMessage(PersonMyOrderActivity mActivity, Message msg, int mModelType) {

        if (mModelType == 1) {
            myCrowdFunding(mActivity,msg,mModelType);
        } else if (mModelType == 2) {
            myLuncheonCeo(mActivity,msg,mModelType);
        } else if (mModelType == 3) {
            myLuncheonShop(mActivity,msg,mModelType);
        } else if (mModelType == 4) {
            myShareres(mActivity,msg,mModelType);
        } else if (mModelType == 5) {
            myTravels(mActivity,msg,mModelType);
        }
    }

    /**
     * what -10, -11 and -12 start the WeChat, Ali and Union payment activities for
     * mActivity.orderItem, and do nothing when no order is selected. 8080 carries the payment
     * outcome as a PayEvtBean in obj.
     */
    public static void myCrowdFunding(PersonMyOrderActivity mActivity, Message msg, int mModelType) {

        //我的众筹
        switch (msg.what) {
            case -10:
                if (mActivity.orderItem != null) {
                    // Each launch sends the module key "pay_groupon", the order to pay, and 986364
                    // under PayEvtBean's simple name. The 8080 branch below acts only on results
                    // whose code equals that same number, so the two must stay in step.
                    Intent mIntentWeChat = new Intent(mActivity, SolneVexWeChatAppActivity.class);
                    mIntentWeChat.putExtra("module", "pay_groupon");
                    mIntentWeChat.putExtra("orderId", mActivity.orderItem.getCrowd_support_order());
                    mIntentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when the payment
                    // screen opens.
                    mIntentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentWeChat);
                }
                break;
            case -11:
                if (mActivity.orderItem != null) {
                    Intent mIntentAli = new Intent(mActivity, SolneVexAliAppActivity.class);
                    mIntentAli.putExtra("module", "pay_groupon");
                    mIntentAli.putExtra("orderId", mActivity.orderItem.getCrowd_support_order());
                    mIntentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentAli);
                }
                break;
            case -12:
                if (mActivity.orderItem != null){
                    Intent mIntentUnion = new Intent(mActivity, SolneVexUnionAppActivity.class);
                    mIntentUnion.putExtra("module", "pay_groupon");
                    mIntentUnion.putExtra("orderId", mActivity.orderItem.getCrowd_support_order());
                    mIntentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentUnion);
                }
                break;
            case 8080:
                // The cast expects obj to hold a PayEvtBean or null; a null obj leaves the list
                // untouched.
                PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                if (payEvtBean != null) {
                    int code = payEvtBean.getCode();
                    String value = payEvtBean.getValue();
                    // Value "-3" opens the order detail and then refreshes, and "-4" only
                    // refreshes. Any other value, or a code other than 986364, changes nothing.
                    // The detail is opened without an activity, so no result returns to this
                    // screen.
                    if (code == 986364 && "-3".equals(value)) {
                        // Without braces, this check covers only the navigation; the removal and
                        // reload below run even when orderItem is null.
                        if (mActivity.orderItem != null)

                            ARouter.getInstance()
                                    .build("/crowd_order/detail")
                                    .withString("orderId", ""+mActivity.orderItem.getCrowd_support_id())
                                    .navigation();
                        // The argument is the module number, the same value as the module type
                        // used for dispatch.
                        mActivity.removeGroupItem(1);
                        mActivity.getCrowdFundingData();

                    } else if (code == 986364 && "-4".equals(value)) {
                        mActivity.removeGroupItem(1);
                        mActivity.getCrowdFundingData();
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Follows the same flow as myCrowdFunding with module key "pay_ceo_lunch" and ceoOrderItem's
     * order number. A "-3" result opens /ceo_order/detail, and both "-3" and "-4" remove group
     * item 2 and reload.
     */
    public static void myLuncheonCeo(PersonMyOrderActivity mActivity, Message msg, int mModelType) {

       //我的配餐ceo
        switch (msg.what) {
            case -10:
                if (mActivity.ceoOrderItem != null) {
                    Intent mIntentWeChat = new Intent(mActivity, SolneVexWeChatAppActivity.class);
                    mIntentWeChat.putExtra("module", "pay_ceo_lunch");
                    mIntentWeChat.putExtra("orderId", mActivity.ceoOrderItem.getOrderNO());
                    mIntentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentWeChat);
                }
                break;
            case -11:
                if (mActivity.ceoOrderItem != null) {
                    Intent mIntentAli = new Intent(mActivity, SolneVexAliAppActivity.class);
                    mIntentAli.putExtra("module", "pay_ceo_lunch");
                    mIntentAli.putExtra("orderId", mActivity.ceoOrderItem.getOrderNO());
                    mIntentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentAli);
                }
                break;
            case -12:
                if (mActivity.ceoOrderItem  != null) {
                    Intent mIntentUnion = new Intent(mActivity, SolneVexUnionAppActivity.class);
                    mIntentUnion.putExtra("module", "pay_ceo_lunch");
                    mIntentUnion.putExtra("orderId",mActivity.ceoOrderItem.getOrderNO());
                    mIntentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentUnion);
                }
                break;
            case 8080:

                PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                if (payEvtBean != null) {
                    int code = payEvtBean.getCode();
                    String value = payEvtBean.getValue();
                    if (code == 986364 && "-3".equals(value)) {
                        if (mActivity.ceoOrderItem != null)

                            ARouter.getInstance()
                                    .build("/ceo_order/detail")
                                    .withString("orderId", mActivity.ceoOrderItem.getOrderNO())
                                    .navigation();

                        mActivity.removeGroupItem(2);
                        mActivity.getLuncheonCeoData();
                    } else if (code == 986364 && "-4".equals(value)) {

                        mActivity.removeGroupItem(2);
                        mActivity.getLuncheonCeoData();
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * The launches match the other handlers, using "pay_shopping" and shopOrderItem's order
     * number. In the result branch, only the detail navigation depends on code 986364 with value
     * "-3".
     */
    public static void myLuncheonShop(PersonMyOrderActivity mActivity, Message msg, int mModelType) {

        // 我的配餐商城
        switch (msg.what) {
            case -10:
                if (mActivity.shopOrderItem != null) {
                    Intent mIntentWeChat = new Intent(mActivity, SolneVexWeChatAppActivity.class);
                    mIntentWeChat.putExtra("module", "pay_shopping");
                    mIntentWeChat.putExtra("orderId", mActivity.shopOrderItem.getOrderNO());
                    mIntentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentWeChat);
                }
                break;
            case -11:
                if (mActivity.shopOrderItem != null) {
                    Intent mIntentAli = new Intent(mActivity, SolneVexAliAppActivity.class);
                    mIntentAli.putExtra("module", "pay_shopping");
                    mIntentAli.putExtra("orderId", mActivity.shopOrderItem.getOrderNO());
                    mIntentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentAli);
                }
                break;
            case -12:

                if (mActivity.shopOrderItem != null) {
                    Intent mIntentUnion = new Intent(mActivity, SolneVexUnionAppActivity.class);
                    mIntentUnion.putExtra("module", "pay_shopping");
                    mIntentUnion.putExtra("orderId", mActivity.shopOrderItem.getOrderNO() );
                    mIntentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentUnion);
                }
                break;
            case 8080:
                PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                if (payEvtBean != null) {
                    int code = payEvtBean.getCode();
                    String value = payEvtBean.getValue();

                    if (code == 986364 && "-3".equals(value)) {
                        if (mActivity.shopOrderItem != null)

                            ARouter.getInstance()
                                    .build("/shop_info_detail/shop")
                                    .withString("orderId", mActivity.shopOrderItem.getOrderNO())
                                    .navigation();
                    }
                    // This sits outside the code check, so group item 3 is removed and reloaded
                    // for any non-null PayEvtBean, whatever its code or value.
                    mActivity.removeGroupItem(3);
                    mActivity.getLuncheonShopData();

                }

                break;
            default:
                break;
        }
    }
    //我的共享资源
    public static void myShareres(PersonMyOrderActivity mActivity, Message msg, int mModelType) {
        // Launches use "pay_shared_resource" and shareOrderItem's order id. As in the shop
        // handler, any non-null result removes group item 4 and reloads it, and only code 986364
        // with value "-3" opens a detail route.
        switch (msg.what) {
            case -10:
                if (mActivity.shareOrderItem != null) {
                    Intent mIntentWeChat = new Intent(mActivity, SolneVexWeChatAppActivity.class);
                    mIntentWeChat.putExtra("module", "pay_shared_resource");
                    mIntentWeChat.putExtra("orderId", mActivity.shareOrderItem.getOrder_id());
                    mIntentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentWeChat);
                }
                break;
            case -11:
                if (mActivity.shareOrderItem != null) {
                    Intent mIntentAli = new Intent(mActivity, SolneVexAliAppActivity.class);
                    mIntentAli.putExtra("module", "pay_shared_resource");
                    mIntentAli.putExtra("orderId", mActivity.shareOrderItem.getOrder_id());
                    mIntentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    // The Ali and Union launches in this handler set no flags, so they open with
                    // the default transition.
                    mActivity.startActivity(mIntentAli);
                }
                break;
            case -12:
                if (mActivity.shareOrderItem != null){
                    Intent mIntentUnion = new Intent(mActivity, SolneVexUnionAppActivity.class);
                    mIntentUnion.putExtra("module", "pay_shared_resource");
                    mIntentUnion.putExtra("orderId", mActivity.shareOrderItem.getOrder_id());
                    mIntentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mActivity.startActivity(mIntentUnion);
                }

                break;
            case 8080:
                PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                if (payEvtBean != null) {
                    int code = payEvtBean.getCode();
                    String value = payEvtBean.getValue();

                    if (code == 986364 && "-3".equals(value)) {
                        if (mActivity.shareOrderItem != null) {

                            final ShareOrderItem shareOrderItem = mActivity.shareOrderItem;

                            String shareOrderRouter;

                            // Uses the same rent mode and payment type rule as type 4 in
                            // skipToMyDetailActivity, but the item is neither flagged nor stored
                            // through SharedUtils here.
                            if (shareOrderItem.getRent_mode()==1)
                                if (shareOrderItem.getPayment_type() == 0)
                                    shareOrderRouter = "/shareres_offline_day/details";
                                else
                                    shareOrderRouter = "/shareres_day/details";
                            else
                                if (shareOrderItem.getPayment_type() == 0)
                                    shareOrderRouter = "/shareres_offline_time/details";
                                else
                                    shareOrderRouter = "/shareres_time/detail";

                            ARouter.getInstance()
                                    .build(shareOrderRouter)
                                    .withString("orderId", shareOrderItem.getOrder_id())
                                    .withInt("rentMode", shareOrderItem.getRent_mode())
                                    .withBoolean("isOfficial", shareOrderItem.isIs_official())
                                    .withInt("fragment", 1)
                                    .navigation();
                        }
                    }
                    mActivity.removeGroupItem(4);
                    mActivity.getShareresData();
                }

                break;
            default:
                break;
        }
    }
    //我的交通出行
    public static void myTravels(PersonMyOrderActivity mActivity, Message msg, int mModelType) {
        // tripSaleOrderItem must be set before any message reaches this handler, since every
        // branch dereferences it without a check and a null item throws NullPointerException.
        // Payments use the module key "pay_park_bus".
        switch (msg.what) {
            case -10:

                    Intent mIntentWeChat = new Intent(mActivity, SolneVexWeChatAppActivity.class);
                    mIntentWeChat.putExtra("module", "pay_park_bus");
                    // Concatenation with the empty string means a null sale order string is sent
                    // as the text "null".
                    mIntentWeChat.putExtra("orderId", "" + mActivity.tripSaleOrderItem.getSale_order_str());
                    mIntentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentWeChat);

                break;
            case -11:

                    Intent mIntentAli = new Intent(mActivity, SolneVexAliAppActivity.class);
                    mIntentAli.putExtra("module", "pay_park_bus");
                    mIntentAli.putExtra("orderId", "" + mActivity.tripSaleOrderItem.getSale_order_str());
                    mIntentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    mIntentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mActivity.startActivity(mIntentAli);

                break;
            case -12:

                Intent mIntentUnion = new Intent(mActivity, SolneVexUnionAppActivity.class);
                mIntentUnion.putExtra("module", "pay_park_bus");
                mIntentUnion.putExtra("orderId", "" + mActivity.tripSaleOrderItem.getSale_order_str());
                mIntentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                mIntentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mActivity.startActivity(mIntentUnion);

                break;
            case 8080:
                PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                if (payEvtBean != null) {
                    int code = payEvtBean.getCode();
                    String value = payEvtBean.getValue();

                    if (code == 986364 && "-3".equals(value)) {

                        // A "-3" result opens the trip detail with type 1 and fragment 1. It
                        // attaches the whole item plus its sale order string and way name.
                        ARouter.getInstance()
                                .build("/travel_sorder/detail")
                                .withString("sale_order_id", "" + mActivity.tripSaleOrderItem.getSale_order_str())
                                .withString("line_name", mActivity.tripSaleOrderItem.getWay_name())
                                .withSerializable(TripSaleOrderItem.class.getSimpleName(),
                                        mActivity.tripSaleOrderItem )
                                .withInt("type", 1)
                                .withInt("fragment", 1)
                                .navigation();
                    }
                    // This sits outside the code check, so any non-null result removes group item
                    // 5 and reloads the bus travel data.
                    mActivity.removeGroupItem(5);
                    mActivity.getBusTravelsData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sorts the list in place, newest creation time first, parsing both times with
     * DateUtil.PATTERN_YMD_HMS. When either time fails to parse, the exception is printed and the
     * pair compares as 0. Collections.sort is stable, so groups with equal times keep their
     * relative order.
     */
    public static void ListSort(List<GroupItem> list) {
        Collections.sort(list, new Comparator<GroupItem>() {
            @Override
            public int compare(GroupItem o1, GroupItem o2) {
                int compare = 0;

                // A new formatter is built for every comparison, so no SimpleDateFormat instance
                // is shared between calls.
                SimpleDateFormat format = new SimpleDateFormat(DateUtil.PATTERN_YMD_HMS);

                try {
                    Date dt1 = format.parse(o1.getCreateTime());
                    Date dt2 = format.parse(o2.getCreateTime());
                    // Later times sort first; for example, dt1 at 5000 ms and dt2 at 3000 ms gives
                    // -1, placing o1 ahead of o2.
                    if (dt1.getTime() > dt2.getTime()) {
                        compare = -1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        compare = 1;
                    } else {
                        compare = 0;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return compare;
            }
        });
    }

    /**
     * Sorts in place by ascending getIndex; for example, indices 3, 1, 2 end up as 1, 2, 3. Equal
     * indices keep their original order because Collections.sort is stable.
     */
    public static void getCompanyModeListSort(List<CompanyMode> list) {
        Collections.sort(list, new Comparator<CompanyMode>() {
            @Override
            public int compare(CompanyMode o1, CompanyMode o2) {
                int compare = 0;

                try {
                    if (o1.getIndex() < o2.getIndex()) {
                        compare = -1;
                    } else if (o1.getIndex() > o2.getIndex()) {
                        compare = 1;
                    } else {
                        compare = 0;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return compare;
            }
        });
    }

    /**
     * Nothing is removed: companyMode is appended at the end only when no existing entry has an
     * equal title, so the list must support add. The scan keeps going after a match. An existing
     * entry with a null title throws NullPointerException when equals is called on it.
     */
    public static void removeAndaddCompanyMode(List<CompanyMode> list, CompanyMode companyMode) {

        boolean flag = false;
        Iterator<CompanyMode> iterator = list.iterator();

        while (iterator.hasNext()){
            CompanyMode groupItem = iterator.next();
            // Titles are matched with equals, so the comparison is exact and case-sensitive;
            // titles "A" and "a" count as different and the new mode is added.
            if (groupItem.getTitle().equals(companyMode.getTitle())){
               flag = true;
            }
        }

        if (!flag)
                list.add(companyMode);

    }

}
