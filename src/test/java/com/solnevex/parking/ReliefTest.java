/*
 * Robolectric tests drive the company parking-fee relief screens from the home screen onward.
 * `open` signs a property user in on a plain host activity and primes the quota and
 * monthly-statement answers. It then enters the screen through
 * `ActivityTool.skipToCompanyActivity` with a relief_fee tile for company c5. Screens started for
 * a result are only recorded, so each test builds the next screen itself from the captured intent.
 * Each backend answer must be registered before the request it serves. `PropertySupport.settle`
 * sits between an action and the reads that depend on its response.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.parking.view.ReliefAddSearchActivity;
import com.solnevex.parking.view.ReliefAddSearchDetailActivity;
import com.solnevex.parking.view.ReliefHomeActivity;
import com.solnevex.parking.view.ReliefSearchActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company's parking-fee relief (company tile relief_fee): quota, monthly statements, relieve a car's fee by hand. */
public class ReliefTest extends AppTest {

    /**
     * Quota endpoint path; it is used both to prime the answer and to look up the request the
     * screen sent.
     */
    private static final String LIMIT = "/solnevex-ultralight/api/parkCarCompanyLimit/getParkCarCompanyLimitById";
    /**
     * Plate-search endpoint path; the search test checks that a too-short plate never reaches it.
     */
    private static final String SAME_CARS = "/solnevex-ultralight/api/parkCarCompanyLimit/getQuerySameVehicleList";

    /**
     * The limit JSON chooses the branch a test sees. With limitType 1 the quota and statements
     * load; with limitType 0 the "not enabled" dialog shows and statements are never asked for.
     * The statement answer is fixed to one row for December 2026 with 120 used over 3 relieved
     * cars.
     */
    private ReliefHomeActivity open(String limit) {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(mine, "a1", "李管理", "13700000000");
        backend.answerData(Backend.GATEWAY, "POST", LIMIT, limit);
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarCompanyLimit/getComStatementByYearMonth",
                "[{\"useSubtractMoney\":120,\"num\":\"3\",\"year\":\"2026\",\"month\":\"12\"}]");
        ParkCompanyInfo company = new ParkCompanyInfo();
        company.setCompanyId("c5");
        company.setCompanyName("星河公司");
        // The tile's code, relief_fee, is what routes this company entry to `ReliefHomeActivity`;
        // the company set above supplies the id c5 that later requests must carry.
        ActivityTool.skipToCompanyActivity(mine, new CompanyMode("停车减免", "relief_fee", 0, 0), company);
        ReliefHomeActivity relief = startedActivity(ReliefHomeActivity.class);
        PropertySupport.settle();
        return relief;
    }

    @Test
    public void quotaAndStatementsAreShownAndACarIsRelieved() {
        // With authorizedAmount 500 and useSubtractMoney 120, the remaining quota expected on
        // screen is 500 − 120 = 380, shown as ¥380.
        ReliefHomeActivity relief = open("{\"id\":\"L1\",\"limitType\":1,\"authorizedAmount\":500,\"useSubtractMoney\":120}");
        // The quota request body must carry the company id handed to the tile, c5.
        assertEquals("c5", JSONObject.parseObject(backend.last("POST", LIMIT).body).getString("companyId"));
        List<String> texts = visibleTexts(relief.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("本月剩余额度"));
        assertTrue(texts.toString(), texts.contains("¥380"));
        assertTrue(texts.toString(), texts.contains("2026年12月"));
        // The statement's year and month render as "2026年12月", and its num "3" as "3次".
        assertTrue(texts.toString(), texts.contains("3次"));

        // The add button starts the plate search for a result; its recorded intent is used to
        // build `ReliefAddSearchActivity` by hand.
        PropertySupport.click(relief.findViewById(R.id.ll_export));
        ShadowActivity.IntentForResult add = shadowOf(relief).getNextStartedActivityForResult();
        ReliefAddSearchActivity search = Robolectric.buildActivity(ReliefAddSearchActivity.class, add.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_car)).setText("B1");
        // "B1" has only two characters, one short of the three-character minimum, so a toast is
        // expected and no plate-search request is sent.
        PropertySupport.click(search.findViewById(R.id.search));
        assertEquals("请输入3位及以上车牌号码查询！", LibSupport.lastToast());
        assertNull(backend.last("POST", SAME_CARS));

        // The plate-search answer is primed before the valid search so that the request finds it.
        backend.answerData(Backend.GATEWAY, "POST", SAME_CARS, "[{\"carNo\":\"粤B12345\",\"inTime\":\"2026-12-14 08:00\","
                + "\"serviceFee\":1000,\"serviceFeeTime\":3600,\"totalFee\":10}]");
        ((EditText) search.findViewById(R.id.et_car)).setText("B12");
        PropertySupport.click(search.findViewById(R.id.search));
        // The request carries the text exactly as typed, "B12", not a full plate.
        assertEquals("B12", JSONObject.parseObject(awaitRequest("POST", SAME_CARS).body).getString("carNo"));
        PropertySupport.settle();
        // The result row is chosen by its plate text; clicking it starts the car detail for a
        // result, which is built from the recorded intent.
        PropertySupport.clickRow(search.findViewById(R.id.swipe_target), "粤B12345");
        ShadowActivity.IntentForResult open = shadowOf(search).getNextStartedActivityForResult();
        ReliefAddSearchDetailActivity car = Robolectric.buildActivity(ReliefAddSearchDetailActivity.class, open.intent).setup().get();
        PropertySupport.settle();
        ((EditText) car.findViewById(R.id.et_price)).setText("5");
        PropertySupport.click(car.findViewById(R.id.search));

        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/solnevex-ultralight/api/parkCarCompanyLimit/addParkCarCompanyOrder").body);
        assertEquals("粤B12345", sent.getString("carNum"));
        assertEquals("5", sent.getString("subtractMoney"));
        assertEquals("L1", sent.getString("limitId"));
        assertEquals("c5", sent.getString("companyId"));
        PropertySupport.settle();
        assertEquals("减免成功！", LibSupport.lastToast());
        // After a successful relief the toast shows and the car detail closes itself.
        assertTrue(car.isFinishing());
    }

    @Test
    public void reliefRecordsAreListedWhenOpened() {
        ReliefHomeActivity relief = open("{\"id\":\"L1\",\"limitType\":1,\"authorizedAmount\":500,\"useSubtractMoney\":120}");
        // The records answer must exist before `tv_search` is clicked, because the records screen
        // asks for page 1 as soon as it starts.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarCompanyLimit/getParkCompanyOrderUserPage",
                "{\"rows\":[{\"carNum\":\"粤B12345\",\"subtractType\":0,\"orderStatus\":1,\"totalMoney\":5,\"subtractMoney\":5,"
                        + "\"userName\":\"李管理\",\"createTime\":\"2026-12-14 09:00\"}],\"totalPage\":1}");
        PropertySupport.click(relief.findViewById(R.id.tv_search));
        ReliefSearchActivity records = startedActivity(ReliefSearchActivity.class);
        JSONObject asked = JSONObject.parseObject(awaitRequest("POST",
                "/solnevex-ultralight/api/parkCarCompanyLimit/getParkCompanyOrderUserPage").body);
        // Records are scoped to the quota id L1 from the limit answer, and the first request asks
        // for page 1.
        assertEquals("L1", asked.getString("limitId"));
        assertEquals(1, asked.getIntValue("pageNo"));
        PropertySupport.settle();
        List<String> texts = visibleTexts(records.getWindow().getDecorView());
        // The row's userName is shown with the "操作人: " prefix.
        assertTrue(texts.toString(), texts.contains("操作人: 李管理"));
    }

    /** A refresh whose statement list comes back empty (null) takes the old months off the screen. */
    @Test
    public void refreshWithoutStatementsClearsTheShownMonths() {
        ReliefHomeActivity relief = open("{\"id\":\"L1\",\"limitType\":1,\"authorizedAmount\":500,\"useSubtractMoney\":120}");
        assertTrue(visibleTexts(relief.getWindow().getDecorView()).contains("2026年12月"));
        // A null data answer simulates a refresh that returns no statement list.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarCompanyLimit/getComStatementByYearMonth", null);
        // The refresh is called directly on the activity instead of through a swipe gesture.
        relief.onRefresh();
        PropertySupport.settle();
        // The list is laid out again before reading, so the texts read match its current rows.
        LibSupport.layOut(relief.findViewById(R.id.swipe_target));
        List<String> texts = visibleTexts(relief.getWindow().getDecorView());
        assertFalse(texts.toString(), texts.contains("2026年12月"));
        assertTrue(texts.toString(), texts.contains("暂无数据"));
    }

    @Test
    public void companyWithoutReliefIsToldAndLeaves() {
        // limitType 0 with no amounts marks the company as having relief disabled.
        ReliefHomeActivity relief = open("{\"id\":\"L1\",\"limitType\":0}");
        assertTrue(visibleTexts(PropertySupport.shownDialog().getWindow().getDecorView()).contains("该授权企业停车减免未启用"));
        // No statement request may be sent once relief is found disabled.
        assertNull(backend.last("POST", "/solnevex-ultralight/api/parkCarCompanyLimit/getComStatementByYearMonth"));
        PropertySupport.click(PropertySupport.shownDialog().findViewById(R.id.confirm));
        assertTrue(relief.isFinishing());
    }
}
