/*
 * Follows the two ways of ordering a service, from a service detail and from a service info page,
 * up to the PlaceOrder request. Before each test the buyer is logged in with a user name and
 * account saved back to shared preferences. The @Before method also chooses park p1 and registers
 * the service with two suppliers and their periods, supplier 11, the buyer's companies, and the
 * order number SO123 that PlaceOrder returns. openService and openPurchase start the two order
 * screens and wait until their data is bound. The tests check the agreement gate, which supplier,
 * period and company are sent, the offline and no-company cases, and the redirect to
 * MyPurchaseOrderDetailActivity with the new number.
 */
package com.solnevex.companyservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Screen;
import com.solnevex.company.Sent;
import com.solnevex.company.view.JoinCompanyActivity;
import com.solnevex.companyservice.view.CompanyServiceDetailActivity;
import com.solnevex.companyservice.view.CompanyWebActivity;
import com.solnevex.companyservice.view.MyPurchaseOrderDetailActivity;
import com.solnevex.companyservice.view.PurchaseServiceActivity;
import com.solnevex.companyservice.view.ServiceSubmitOrderActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.pickview.LoopView;
import com.solnevex.property.PropertySupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A service detail then order, a service info page then buy — both end in a placed order (payment follows in my purchases). */
public class ServiceOrderTest extends AppTest {

    /**
     * Supplier 11 has a priced period (id 1, 500) and a period without a price (id 2), while
     * supplier 12 has one period (id 3, 200). level and score set the rating words shown on the
     * detail.
     */
    private static final String SERVICE = "{\"service_id\":21,\"service_name\":\"合同审查\",\"supplier_list\":["
            + "{\"supplier_id\":11,\"supplier_name\":\"一号律所\",\"level\":4.2,\"score\":4.7,\"period_list\":["
            + "{\"period_id\":1,\"period_name\":\"一年\",\"period_amount\":\"500\"},{\"period_id\":2,\"period_name\":\"两年\",\"period_amount\":\"面议\"}]},"
            + "{\"supplier_id\":12,\"supplier_name\":\"二号律所\",\"level\":3.5,\"score\":3.9,\"period_list\":["
            + "{\"period_id\":3,\"period_name\":\"单次\",\"period_amount\":\"200\"}]}]}";
    /**
     * c0 has both audit results "0" and c1 both "1", so only c1 may buy; listing c0 first checks
     * that the first company is not simply taken.
     */
    private static final String APPROVED = "[{\"company_id\":\"c0\",\"company_name\":\"待审公司\",\"park_company_map_auditing_result\":\"0\",\"auditing_result\":\"0\"},"
            + "{\"company_id\":\"c1\",\"company_name\":\"甲公司\",\"park_company_map_auditing_result\":\"1\",\"auditing_result\":\"1\"}]";

    @Before
    public void buyer() {
        // The login user is given a name and account and stored again, so that the order form can
        // show the buyer's name.
        User user = LibSupport.login(app(), "u1");
        user.setUser_name("张三");
        user.setUser_account("13800000000");
        SharedUtils.putUserToSP(app(), user);
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetService", SERVICE);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplier",
                "{\"supplier_id\":11,\"supplier_name\":\"一号律所\",\"supplier_mobile\":\"13700000000\",\"level\":4.2,\"score\":4.7,\"service_type_list\":\"合同\"}");
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List", APPROVED);
        // PlaceOrder answers with a bare JSON string, which becomes the orderNo of the detail
        // screen started next.
        backend.answerData(Backend.API, "POST", "/api/sp_service/PlaceOrder", "\"SO123\"");
    }

    /**
     * The detail takes supplierId and serviceId as int extras. The wait includes the two period
     * tags of supplier 11, which come from the GetService answer.
     */
    private CompanyServiceDetailActivity openService() {
        Activity supplier = Robolectric.buildActivity(Activity.class).setup().get();
        supplier.startActivity(new Intent(supplier, CompanyServiceDetailActivity.class).putExtra("supplierId", 11).putExtra("serviceId", 21));
        CompanyServiceDetailActivity detail = startedActivity(CompanyServiceDetailActivity.class);
        waitFor("service and supplier", () -> visibleTexts(detail.getWindow().getDecorView()).contains("合同审查")
                && ((ViewGroup) detail.findViewById(R.id.tag_period)).getChildCount() == 2
                && visibleTexts(detail.getWindow().getDecorView()).contains("一号律所"));
        return detail;
    }

    /**
     * This screen takes serviceId as a string extra. It is ready when the first period row is
     * bound and the approved company's name is shown.
     */
    private PurchaseServiceActivity openPurchase() {
        Activity info = Robolectric.buildActivity(Activity.class).setup().get();
        info.startActivity(new Intent(info, PurchaseServiceActivity.class).putExtra("serviceId", "21"));
        PurchaseServiceActivity buy = startedActivity(PurchaseServiceActivity.class);
        RecyclerView periods = buy.findViewById(R.id.service_period_gr);
        waitFor("suppliers and company", () -> periods.findViewHolderForAdapterPosition(0) != null
                && visibleTexts(buy.getWindow().getDecorView()).contains("甲公司"));
        return buy;
    }

    /** A service detail then order. */
    @Test
    public void agreedServiceIsOrderedForTheApprovedCompanyWithTheChosenPeriod() {
        CompanyServiceDetailActivity detail = openService();
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        // 实力 4.2 为“中”，评价 4.7 为“高”
        assertTrue(shown.toString(), shown.contains("一号律所") && shown.contains("中") && shown.contains("高"));

        // Submitting before the agreement icon is tapped only shows the agreement toast; the
        // second submit, after agreeing, opens the order form.
        Screen.tap(detail.findViewById(R.id.tv_submit));
        assertEquals("请阅读并同意《平台企业服务协议》", LibSupport.lastToast());
        Screen.tap(detail.findViewById(R.id.iv_agree));
        Screen.tap(detail.findViewById(R.id.tv_submit));
        ServiceSubmitOrderActivity order = startedActivity(ServiceSubmitOrderActivity.class);
        // The buyer company comes from a separate asynchronous request, so the form is read only
        // once its name appears.
        waitFor("buyer company", () -> visibleTexts(order.getWindow().getDecorView()).contains("甲公司"));
        List<String> form = visibleTexts(order.getWindow().getDecorView());
        // With no period tapped, the first one is used: a 500 price means online payment, shown
        // here as ¥500 without decimals.
        assertTrue(form.toString(), form.contains("在线支付") && form.contains("¥500") && form.contains("张三"));

        Screen.tap(order.findViewById(R.id.submit));
        Backend.Request placed = awaitRequest("POST", "/api/sp_service/PlaceOrder");
        assertEquals("11", Sent.field(placed, "supplier_id"));
        assertEquals("21", Sent.field(placed, "service_id"));
        // c1 is sent as the buyer company because it is the approved one; c0 is skipped.
        assertEquals("c1", Sent.field(placed, "buyer_company_id"));
        assertEquals("u1", Sent.field(placed, "buyer_id"));
        assertEquals("1", Sent.field(placed, "period_id"));
        waitFor("order placed", order::isFinishing);
        // The order form finishes and starts the purchase detail for the returned number.
        Intent toDetail = shadowOf(order).getNextStartedActivity();
        assertEquals(MyPurchaseOrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("SO123", toDetail.getStringExtra("orderNo"));
        assertEquals("提交订单成功", LibSupport.lastToast());
    }

    /** A period without a price is paid offline; a user with no approved company is sent to join one. */
    @Test
    public void priceOnRequestIsPaidOfflineAndNoCompanyLeadsToJoining() {
        // Here the only company is unapproved, which triggers the join prompt below.
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List",
                "[{\"company_id\":\"c0\",\"company_name\":\"待审公司\",\"park_company_map_auditing_result\":\"0\",\"auditing_result\":\"0\"}]");
        CompanyServiceDetailActivity detail = openService();
        // Tag 1 is the period without a price, so the form switches to offline payment.
        Screen.tap(((ViewGroup) detail.findViewById(R.id.tag_period)).getChildAt(1));
        Screen.tap(detail.findViewById(R.id.iv_agree));
        Screen.tap(detail.findViewById(R.id.tv_submit));
        ServiceSubmitOrderActivity order = startedActivity(ServiceSubmitOrderActivity.class);
        List<String> form = visibleTexts(order.getWindow().getDecorView());
        assertTrue(form.toString(), form.contains("线下支付"));

        // With no approved company the form asks the user to join one. Confirming opens
        // JoinCompanyActivity from the application and finishes the form.
        waitFor("join prompt", () -> Screen.dialogShows("您还没有加入企业，请先加入企业"));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        Intent join = shadowOf(app()).getNextStartedActivity();
        assertEquals(JoinCompanyActivity.class.getName(), join.getComponent().getClassName());
        assertTrue(order.isFinishing());
        // last returns null, which shows that no PlaceOrder request was ever sent.
        assertNull(backend.last("POST", "/api/sp_service/PlaceOrder"));
    }

    /** A service info page then buy. */
    @Test
    public void serviceInfoPageIsSharedAndTheServiceBoughtFromTheChosenSupplier() {
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetServiceInfo",
                "{\"service_id\":21,\"service_name\":\"合同审查\",\"service_desc\":\"三天出具意见\",\"service_logo_url\":\"https://img/s.png\"}");
        Activity ad = Robolectric.buildActivity(Activity.class).setup().get();
        // The info route takes service_id as a string and a boolean flag.
        ARouter.getInstance().build("/service_detail/home").withString("service_id", "21").withBoolean("flag", true).navigation(ad);
        CompanyWebActivity info = startedActivity(CompanyWebActivity.class);
        android.webkit.WebView web = info.findViewById(R.id.webView);
        // The page is loaded only after GetServiceInfo answers, so the test waits for the first
        // loaded address.
        waitFor("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("21", backend.last("GET", "/api/sp_service/GetServiceInfo").param("service_id"));
        // The address has the same form as on the business tax list: park p1, service 21, ish5=1.
        assertEquals(SolneVexConfig.getWeiXinUrl("/index.html#/SpServiceResp/AccountDetail?pid=p1&sid=21&ish5=1"),
                shadowOf(web).getLastLoadedUrl());

        Screen.tap(info.findViewById(R.id.iv_more));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board != null && board.isShowing());
        // The share board is closed before the buy button is tapped.
        board.dismiss();

        // The info page's confirm button opens PurchaseServiceActivity for the same service, which
        // loads it with GetService.
        Screen.tap(info.findViewById(R.id.comfirm));
        PurchaseServiceActivity buy = startedActivity(PurchaseServiceActivity.class);
        RecyclerView suppliers = buy.findViewById(R.id.service_provider_rv);
        RecyclerView periods = buy.findViewById(R.id.service_period_gr);
        // Period row 1 exists because supplier 11, the first supplier, has two periods.
        waitFor("suppliers and company", () -> periods.findViewHolderForAdapterPosition(1) != null
                && visibleTexts(buy.getWindow().getDecorView()).contains("甲公司"));
        assertEquals("21", backend.last("GET", "/api/sp_service/GetService").param("service_id"));
        // Prices here have two decimals: the first period of supplier 11 shows as ¥500.00.
        assertTrue(visibleTexts(buy.getWindow().getDecorView()).contains("¥500.00"));

        // 换一个服务商：它的周期和价格
        Screen.tap(Screen.row(suppliers, 1).findViewById(R.id.text));
        // Choosing supplier 12 replaces the periods with its own, whose only price, 200, shows as
        // ¥200.00.
        waitFor("second supplier", () -> visibleTexts(buy.getWindow().getDecorView()).contains("¥200.00"));

        // This screen has the same agreement gate as the detail: the first submit only toasts, and
        // submitting after iv_agree sends the order.
        Screen.tap(buy.findViewById(R.id.submit));
        assertEquals("请阅读并同意《平台企业服务协议》", LibSupport.lastToast());
        Screen.tap(buy.findViewById(R.id.iv_agree));
        Screen.tap(buy.findViewById(R.id.submit));
        Backend.Request placed = awaitRequest("POST", "/api/sp_service/PlaceOrder");
        // The order carries the supplier chosen last, 12, and its only period, 3, not the period
        // first shown for supplier 11.
        assertEquals("12", Sent.field(placed, "supplier_id"));
        assertEquals("21", Sent.field(placed, "service_id"));
        assertEquals("3", Sent.field(placed, "period_id"));
        assertEquals("c1", Sent.field(placed, "buyer_company_id"));
        waitFor("order placed", buy::isFinishing);
        // After buying, the purchase detail is started with the returned order number.
        assertEquals("SO123", Screen.started(MyPurchaseOrderDetailActivity.class).getIntent().getStringExtra("orderNo"));
    }

    /** A company the picker was scrolled to but not confirmed does not buy. */
    @Test
    public void companyPickerClosedWithoutConfirmingKeepsTheBuyingCompany() {
        // Two approved companies give the picker a second entry, c2, to scroll to.
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List", "[{\"company_id\":\"c1\",\"company_name\":\"甲公司\","
                + "\"park_company_map_auditing_result\":\"1\",\"auditing_result\":\"1\"},{\"company_id\":\"c2\",\"company_name\":\"乙公司\","
                + "\"park_company_map_auditing_result\":\"1\",\"auditing_result\":\"1\"}]");
        PurchaseServiceActivity buy = openPurchase();
        // next_rel opens the company picker, a dialog holding a LoopView wheel.
        Screen.tap(buy.findViewById(R.id.next_rel));
        // Turning the wheel by one moves it to c2 without confirming, and the dialog is then
        // cancelled.
        PropertySupport.turnWheel(Screen.find(Screen.dialog(), LoopView.class), 1);
        Screen.showing().cancel();
        Screen.tap(buy.findViewById(R.id.iv_agree));
        Screen.tap(buy.findViewById(R.id.submit));
        // Because the picker was cancelled, c1 must still be the buyer company that is sent.
        assertEquals("c1", Sent.field(awaitRequest("POST", "/api/sp_service/PlaceOrder"), "buyer_company_id"));
    }

    /** After a supplier without periods is chosen, no period of the previous supplier is offered. */
    @Test
    public void supplierWithoutPeriodsOffersNoPeriod() {
        // Supplier 12 has an empty period_list, so after choosing it the period list must be
        // empty.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetService", "{\"service_id\":21,\"service_name\":\"合同审查\",\"supplier_list\":["
                + "{\"supplier_id\":11,\"supplier_name\":\"一号律所\",\"period_list\":[{\"period_id\":1,\"period_name\":\"一年\",\"period_amount\":\"500\"}]},"
                + "{\"supplier_id\":12,\"supplier_name\":\"二号律所\",\"period_list\":[]}]}");
        PurchaseServiceActivity buy = openPurchase();
        RecyclerView suppliers = buy.findViewById(R.id.service_provider_rv);
        // Supplier 12 is chosen by tapping the text view inside its row.
        Screen.tap(Screen.row(suppliers, 1).findViewById(R.id.text));
        // No holder at position 0 means the period list shows nothing after the change.
        assertNull("a period of the previous supplier is offered",
                ((RecyclerView) buy.findViewById(R.id.service_period_gr)).findViewHolderForAdapterPosition(0));
    }
}
