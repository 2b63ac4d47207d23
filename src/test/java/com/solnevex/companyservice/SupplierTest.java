/*
 * Covers two supplier screens that share one stubbed GetSupplier answer for supplier 11: the newer
 * detail page and the tabbed provider detail. Both are opened through ARouter with a supplier_id
 * string extra. Each test picks its park first, because the phone button's target depends on it.
 * Park "1" looks up the hotline through the gateway's park model, and the other park calls
 * supplier_mobile. The tabbed tests stub the services or comments list, switch tabs, locate the
 * fragment by a text it shows, and drive its RecyclerView.
 */
package com.solnevex.companyservice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Screen;
import com.solnevex.company.Sent;
import com.solnevex.companyservice.fragment.ServiceProductFrament;
import com.solnevex.companyservice.fragment.ServiceUserCommentFrament;
import com.solnevex.companyservice.view.CompanyServiceDetailActivity;
import com.solnevex.companyservice.view.ServiceDetailNewActivity;
import com.solnevex.companyservice.view.ServiceDetailNewImgsActivity;
import com.solnevex.companyservice.view.ServiceProviderDetailActivity;
import com.solnevex.library.LibSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supplier detail (new style) and the supplier detail with intro, reviews and services tabs. */
public class SupplierTest extends AppTest {

    /**
     * Initial_rating 3 is expected as the label "三星级", and current_score as "4.8分". level and
     * score appear on the tabbed header as 4.2 and 4.7. One comma-separated entry of
     * service_name_list, "诉讼代理", must show on the newer page.
     */
    private static final String SUPPLIER = "{\"supplier_id\":11,\"supplier_name\":\"一号律所\",\"supplier_mobile\":\"13700000000\","
            + "\"supplier_user_name\":\"赵律师\",\"is_contact\":1,\"Initial_rating\":3,\"current_score\":\"4.8\",\"level\":4.2,\"score\":4.7,"
            + "\"supplier_desc\":\"专业法律服务\",\"supplier_images\":\"https://img/a.png,https://img/b.png\","
            + "\"service_name_list\":\"合同审查,诉讼代理\",\"service_type_list\":\"合同,诉讼\"}";

    /**
     * Only the login and the supplier answer are shared; the park is set in each test because the
     * call path differs by park.
     */
    @Before
    public void loggedIn() {
        LibSupport.login(app(), "u1");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplier", SUPPLIER);
    }

    /**
     * Navigates from a throwaway started Activity with supplier_id "11" as a string, then returns
     * the activity that navigation started, cast to the expected type.
     */
    private <T extends Activity> T open(String route, Class<T> type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(route).withString("supplier_id", "11").navigation(caller);
        return startedActivity(type);
    }

    /** Outside park 1 the supplier's own phone is called. */
    @Test
    public void supplierPageShowsItsRatingAndCallsTheSupplier() {
        LibSupport.choosePark(app(), "p1");
        ServiceDetailNewActivity page = open("/company_service_detail_new/home", ServiceDetailNewActivity.class);
        waitFor("supplier", () -> visibleTexts(page.getWindow().getDecorView()).contains("一号律所"));
        assertEquals("11", backend.last("GET", "/api/sp_service/GetSupplier").param("supplier_id"));
        List<String> shown = visibleTexts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("三星级") && shown.contains("4.8分") && shown.contains("专业法律服务")
                && shown.contains("诉讼代理") && shown.contains("赵律师") && shown.contains("13700000000"));

        // In park p1, iv_tel calls supplier_mobile directly.
        Screen.tap(page.findViewById(R.id.iv_tel));
        assertEquals("13700000000", Screen.call(page));

        // iv_imgs starts ServiceDetailNewImgsActivity with a plain start, not for a result, so the
        // start is read from the application's record.
        Screen.tap(page.findViewById(R.id.iv_imgs));
        Intent brochure = shadowOf(app()).getNextStartedActivity();
        assertEquals(ServiceDetailNewImgsActivity.class.getName(), brochure.getComponent().getClassName());
    }

    /** In park 1 the park's service hotline is called instead. */
    @Test
    public void inParkOneTheParkHotlineIsCalled() {
        // Park "1" is the hotline case. The tap posts getModel with id "1", a dialog containing
        // "呼叫" or "拨打" appears, and the number dialled is serviceHotline.
        LibSupport.choosePark(app(), "1");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/park/getModel", "{\"parkId\":1,\"serviceHotline\":\"4008000000\"}");
        ServiceDetailNewActivity page = open("/company_service_detail_new/home", ServiceDetailNewActivity.class);
        waitFor("supplier", () -> visibleTexts(page.getWindow().getDecorView()).contains("一号律所"));
        Screen.tap(page.findViewById(R.id.iv_tel));
        assertEquals("1", Sent.field(awaitRequest("POST", "/solnevex-system/api/park/getModel"), "id"));
        waitFor("call dialog", () -> Screen.dialogShows("呼叫") || Screen.dialogShows("拨打"));
        assertEquals("4008000000", Screen.call(page));
    }

    /** The supplier detail with intro, reviews and services tabs. */
    @Test
    public void servicesTabFiltersByTypeAndOpensAService() {
        LibSupport.choosePark(app(), "p1");
        // The two services differ in inital_amount. "500" must show with two decimals as
        // "500.00元起", and the non-numeric "面议" is shown as it stands.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierServiceList", "{\"PageCount\":1,\"Items\":["
                + "{\"service_id\":21,\"service_name\":\"合同审查\",\"service_desc\":\"三天出具意见\",\"inital_amount\":\"500\"},"
                + "{\"service_id\":22,\"service_name\":\"诉讼代理\",\"service_desc\":\"全程代理\",\"inital_amount\":\"面议\"}]}");
        ServiceProviderDetailActivity detail = open("/company_service_detail/home", ServiceProviderDetailActivity.class);
        waitFor("supplier", () -> visibleTexts(detail.getWindow().getDecorView()).contains("一号律所"));
        List<String> head = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(head.toString(), head.contains("4.2") && head.contains("4.7"));

        // The first tap on service_product opens the services tab; its fragment is found by the
        // text "合同审查" that it shows.
        Screen.tap(detail.findViewById(R.id.service_product));
        waitFor("services", () -> Screen.fragmentShowing(detail, ServiceProductFrament.class, "合同审查") != null);
        assertEquals("11", backend.last("GET", "/api/sp_service/GetSupplierServiceList").param("supplier_id"));
        ServiceProductFrament services = Screen.fragmentShowing(detail, ServiceProductFrament.class, "合同审查");
        RecyclerView rv = services.getView().findViewById(R.id.swipe_target);
        waitFor("rows", () -> rv.findViewHolderForAdapterPosition(1) != null);
        assertTrue(visibleTexts(Screen.row(rv, 0)).contains("500.00元起"));
        assertTrue(visibleTexts(Screen.row(rv, 1)).contains("面议"));

        // 再点一次“产品服务”展开服务类型，选一个类型按它查
        Screen.tap(detail.findViewById(R.id.service_product));
        // The type chips come from service_type_list. Picking "诉讼" sends a new list request with
        // service_type_name "诉讼", and the tab label takes the chosen type.
        Screen.tapText(services.getView().findViewById(R.id.flow_layout), "诉讼");
        waitFor("filtered", () -> "诉讼".equals(backend.last("GET", "/api/sp_service/GetSupplierServiceList").param("service_type_name")));
        assertTrue(visibleTexts(detail.findViewById(R.id.service_product)).contains("诉讼"));

        // Row 0 opens CompanyServiceDetailActivity with int extras supplierId 11 and serviceId 21,
        // although supplier_id reached this screen as a string.
        Screen.tap(Screen.row(rv, 0));
        Intent service = shadowOf(app()).getNextStartedActivity();
        assertEquals(CompanyServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(11, service.getIntExtra("supplierId", 0));
        assertEquals(21, service.getIntExtra("serviceId", 0));

        // iv_more on the tabbed screen also calls supplier_mobile.
        Screen.tap(detail.findViewById(R.id.iv_more));
        assertEquals("13700000000", Screen.call(detail));
    }

    /** The user's own review can be deleted; others' cannot. */
    @Test
    public void ownReviewCanBeDeleted() {
        // Comment 5 was created by u1, the logged-in user, and comment 6 by u9. Only the row whose
        // create_user_id matches the user shows its delete button.
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetCommentList", "{\"PageCount\":1,\"Items\":["
                + "{\"comment_id\":5,\"buyer_company_name\":\"甲公司\",\"comment_desc\":\"很专业\",\"create_user_id\":\"u1\",\"score\":5},"
                + "{\"comment_id\":6,\"buyer_company_name\":\"乙公司\",\"comment_desc\":\"一般\",\"create_user_id\":\"u9\",\"score\":3}]}");
        ServiceProviderDetailActivity detail = open("/company_service_detail/home", ServiceProviderDetailActivity.class);
        waitFor("supplier", () -> visibleTexts(detail.getWindow().getDecorView()).contains("一号律所"));
        Screen.tap(detail.findViewById(R.id.service_user_comment));
        waitFor("reviews", () -> Screen.fragmentShowing(detail, ServiceUserCommentFrament.class, "乙公司") != null);
        assertEquals("11", backend.last("GET", "/api/sp_service/GetCommentList").param("supplier_id"));
        RecyclerView rv = Screen.fragmentShowing(detail, ServiceUserCommentFrament.class, "乙公司").getView().findViewById(R.id.swipe_target);
        assertTrue(Screen.row(rv, 0).findViewById(R.id.delete).isShown());
        assertTrue(!Screen.row(rv, 1).findViewById(R.id.delete).isShown());

        // Delete goes through a confirm dialog and then sends DeleteComment with comment_id 5; a
        // success toast follows.
        Screen.tap(Screen.row(rv, 0).findViewById(R.id.delete));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        assertEquals("5", awaitRequest("GET", "/api/sp_service/DeleteComment").param("comment_id"));
        waitFor("deleted", () -> "删除成功".equals(LibSupport.lastToast()));
    }
}
