/*
 * Tests for the park advertising flow. The first test lists advert types from the pms_parkad tile
 * with their price labels, opens a type's detail with its id, and adds one space's periods through
 * the start-day calendar and the period picker until the detail shows ¥250.00. The second test
 * loads two pages of spaces, then returns from the basket with RESULT_OK and checks that the
 * spaces reload from page 1 only. The third test stores a one-item basket for the park and user,
 * confirms it into the order screen, and checks the list is empty after the result once the stored
 * basket has been removed.
 */
package com.solnevex.shareres;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.view.CalendarDayActivity;
import com.solnevex.luncheon.Tiles;
import com.solnevex.shareres.bean.ParkAdvertTypeInfoResp;
import com.solnevex.shareres.view.advertising.AdvChecklistActivity;
import com.solnevex.shareres.view.advertising.AdvConfirmOrderActivity;
import com.solnevex.shareres.view.advertising.AdvCalendarWeekMonthActivity;
import com.solnevex.shareres.view.advertising.AdvertisingDetailActivity;
import com.solnevex.shareres.view.advertising.AdvertisingHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Park advertising space from the pms_parkad tile; a type opens its detail, where a space's periods go into the basket. */
public class AdvertisingHomeTest extends AppTest {

    @Test
    public void advertTypesShowPricesAndOpenDetail() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The assertions expect advertPrice 200 with priceTypeDesc 月 to show as "200元/月/块",
        // installationPrice 50 as "50元/块", and "¥0" to appear before anything is added.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkAdvertType/getParkAdvertTypePage",
                "{\"rows\":[{\"id\":\"at1\",\"advertTypeName\":\"灯箱广告位\",\"advertTypeNum\":\"12\",\"areaName\":\"A区大堂\","
                        + "\"advertPrice\":200,\"priceTypeDesc\":\"月\",\"installationPrice\":50}],\"totalPage\":1}");
        Tiles.tap("pms_parkad");
        AdvertisingHomeActivity home = startedActivity(AdvertisingHomeActivity.class);
        View root = home.getWindow().getDecorView();
        waitFor("types", () -> visibleTexts(root).contains("灯箱广告位"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("A区大堂"));
        assertTrue(texts.toString(), texts.contains("200元/月/块"));
        assertTrue(texts.toString(), texts.contains("50元/块"));
        assertTrue(texts.toString(), texts.contains("¥0"));
        // This list sends the park as eq_parkId, not as parkId.
        assertEquals("p1", Tiles.sent(backend.last("POST", "/solnevex-ultralight/api/parkAdvertType/getParkAdvertTypePage"), "eq_parkId"));

        LibSupport.clickRow(Tiles.listWith(root, "灯箱广告位"), "灯箱广告位");
        // The row click only records the detail's intent; the test builds the detail from it
        // further down.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(AdvertisingDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id extra carries the type id at1 into the detail.
        assertEquals("at1", detail.getStringExtra("id"));

        // Periods: a space's start day picked first, then its periods, reach the basket
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/company/getjoincompany", "[{\"companyId\":\"c1\"}]");
        // One space with a lease of 200 and installation of 50, booked by the month for 1 to 3
        // periods, so one period gives 200 + 50 = the ¥250.00 checked at the end.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkAdvert/getParkAdvertByTypeIdPage",
                "{\"rows\":[{\"id\":\"a1\",\"advertTypeId\":\"at1\",\"advertName\":\"大堂1号\",\"subscribeStartTime\":\"" + BookByDayTest.nextMonth(1)
                        + "\",\"minDays\":28,\"use\":true,\"leaseMoney\":200,\"installationPrice\":50,\"priceType\":3,\"priceTypeDesc\":\"月\","
                        + "\"minPeriodNum\":1,\"maxPeriodNum\":3}],\"totalPage\":1}");
        ActivityController<AdvertisingDetailActivity> spaces = Robolectric.buildActivity(AdvertisingDetailActivity.class, detail).setup();
        View spacesRoot = spaces.get().getWindow().getDecorView();
        waitFor("spaces", () -> visibleTexts(spacesRoot).contains("大堂1号"));
        // The add button is tapped again on each poll until a start is recorded, since the list
        // may not yet react on the first tap.
        waitFor("the periods screen", () -> {
            LibSupport.tap(spacesRoot.findViewById(R.id.iv_add));
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        AdvCalendarWeekMonthActivity periods = startedActivity(AdvCalendarWeekMonthActivity.class);
        LibSupport.tap(periods.findViewById(R.id.ll_start_time));
        CalendarDayActivity calendar = startedActivity(CalendarDayActivity.class);
        // Day 10 of next month is picked as the start day, and complete sets the calendar's
        // result.
        LibSupport.tap(BookByDayTest.nextMonthDay(calendar.findViewById(R.id.calendar_view), 10));
        LibSupport.tap(calendar.findViewById(R.id.complete));
        // The periods screen was not built through a controller, so the calendar's result is
        // handed to it directly.
        shadowOf(periods).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        LibSupport.tap(periods.findViewById(R.id.ll_cycle_time));
        // btnSubmit on the newest dialog accepts the period picker's current choice.
        LibSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        LibSupport.tap(periods.findViewById(R.id.tv_add));
        // Adding the periods finishes the periods screen.
        assertTrue(periods.isFinishing());
        // Pausing and resuming the detail runs its resume work, so the total it shows reflects the
        // added periods.
        spaces.pause().resume();
        texts = visibleTexts(spacesRoot);
        assertTrue(texts.toString(), texts.contains("¥250.00"));
    }

    /** Back from the basket with an order made after a second page, the spaces reload from page 1. */
    @Test
    public void spacesReloadFromPageOneAfterAnOrder() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        String path = "/solnevex-ultralight/api/parkAdvert/getParkAdvertByTypeIdPage";
        // totalPage 2 lets load-more ask for a second page.
        String page1 = "{\"rows\":[{\"id\":\"a1\",\"advertName\":\"大堂1号\",\"use\":true}],\"totalPage\":2}";
        backend.answerData(Backend.GATEWAY, "POST", path, page1);
        AdvertisingDetailActivity spaces = Robolectric.buildActivity(AdvertisingDetailActivity.class,
                new Intent(app(), AdvertisingDetailActivity.class).putExtra("id", "at1")).setup().get();
        View root = spaces.getWindow().getDecorView();
        waitFor("page 1", () -> visibleTexts(root).contains("大堂1号"));
        backend.answerData(Backend.GATEWAY, "POST", path, "{\"rows\":[{\"id\":\"a2\",\"advertName\":\"大堂2号\",\"use\":true}],\"totalPage\":2}");
        ((SwipeToLoadLayout) root.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Load-more requested page 2 with the answer stubbed just before it.
        waitFor("page 2", () -> visibleTexts(root).contains("大堂2号"));

        // Page 1 is stubbed again so the reload after the order gets only page 1's space.
        backend.answerData(Backend.GATEWAY, "POST", path, page1);
        LibSupport.tap(root.findViewById(R.id.iv_order));
        // The count is taken before the result is delivered, so any later request counts as the
        // reload.
        int asked = backend.requests("POST", path).size();
        // The intent the order icon started is handed back as if an order had been made.
        shadowOf(spaces).receiveResult(shadowOf(spaces).getNextStartedActivity(), Activity.RESULT_OK, null);
        waitFor("reloaded", () -> backend.requests("POST", path).size() > asked);
        assertEquals("1", Tiles.sent(backend.last("POST", path), "pageNo"));
        // The page-2 space disappearing shows the list was cleared before page 1 was added.
        waitFor("each once", () -> !visibleTexts(root).contains("大堂2号"));
    }

    /** Basket: confirm opens the order; once ordered, the emptied basket keeps no rows. */
    @Test
    public void basketConfirmsAndEmptiesAfterTheOrder() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        List<ParkAdvertTypeInfoResp> basketList = new ArrayList<>();
        basketList.add(JSONObject.parseObject("{\"advertName\":\"大堂1号\",\"advertTypeName\":\"灯箱广告位\",\"totalPrice\":200,"
                + "\"installationPrice\":50}", ParkAdvertTypeInfoResp.class));
        // The basket is stored under "advertList" for the current park and user, which is where
        // the basket screen finds its one row.
        SharedUtils.putObjectWithParkUser(app(), basketList, "advertList");
        AdvChecklistActivity basket = Robolectric.buildActivity(AdvChecklistActivity.class).setup().get();
        RecyclerView rows = basket.findViewById(R.id.swipe_target);
        LibSupport.layOut(rows);
        // One stored item gives exactly one row after layout.
        assertEquals(1, rows.getChildCount());
        LibSupport.tap(basket.findViewById(R.id.confirm));
        Intent order = shadowOf(basket).getNextStartedActivity();
        assertEquals(AdvConfirmOrderActivity.class.getName(), order.getComponent().getClassName());

        // Removing the stored basket before the result leaves nothing for the screen to show when
        // it handles the result.
        SharedUtils.removeWithParkUser(app(), "advertList");
        shadowOf(basket).receiveResult(order, Activity.RESULT_OK, null);
        LibSupport.layOut(rows);
        // Zero rows show the screen rebuilt its list from storage on the result instead of keeping
        // the old row.
        assertEquals(0, rows.getChildCount());
    }
}
