/*
 * Covers the CEO club home opened from the ceo_lunch tile, its footprints screen and its
 * meal-order list. open logs in, picks park p1, scripts the membership and event replies, taps the
 * tile, then waits until the membership request was sent and the event title is on screen. The
 * membership answer may still be pending at that point, so taps on member-only rows are repeated
 * inside waitFor until they take effect. The footprint and meal-list tests build their screens
 * directly and swap the scripted reply between loads, so each load reads the reply set just before
 * it.
 */
package com.solnevex.luncheon;

import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.view.CEOFootprintsActivity;
import com.solnevex.luncheon.view.CEOHomeActivity;
import com.solnevex.luncheon.view.CEOOrderLuncheonActivity;

import org.junit.Test;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The CEO club home from the ceo_lunch tile; ordering is for members only. */
public class CEOHomeTest extends AppTest {

    /**
     * memberAnswer is the whole reply body for the membership request. Callers pass an envelope
     * around true for a member, or a code 1 failure for a non-member.
     */
    private CEOHomeActivity open(String memberAnswer) {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answer(Backend.API, "GET", "/api/ShoppingCEO/IsCEOMemeber", memberAnswer);
        backend.answerData(Backend.API, "GET", "/api/action/GetPage",
                "{\"Items\":[{\"action_id\":9,\"action_title\":\"CEO午餐会\",\"action_address\":\"会所二楼\"}],\"PageCount\":1}");
        Tiles.tap("ceo_lunch");
        CEOHomeActivity home = startedActivity(CEOHomeActivity.class);
        // This only proves the request was sent, not that its answer was applied, which is why
        // later taps are retried.
        waitFor("membership asked", () -> backend.last("GET", "/api/ShoppingCEO/IsCEOMemeber") != null);
        waitFor("event", () -> visibleTexts(home.getWindow().getDecorView()).contains("CEO午餐会"));
        return home;
    }

    @Test
    public void memberOpensTheMealOrder() {
        CEOHomeActivity home = open(Backend.envelope(Backend.API, "true"));
        assertTrue(visibleTexts(home.getWindow().getDecorView()).contains("会所二楼"));
        assertEquals("p1", backend.last("GET", "/api/ShoppingCEO/IsCEOMemeber").param("park_id"));
        // The event page request carries action_object 3.
        assertEquals("3", backend.last("GET", "/api/action/GetPage").param("action_object"));
        // Each try taps the order row again until a screen is started, because a tap made before
        // the membership answer is applied starts nothing.
        waitFor("answer applied", () -> {
            LibSupport.tap(home.findViewById(R.id.ll_order));
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        assertEquals(CEOOrderLuncheonActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user the server says is no member is told so and reserves nothing. */
    @Test
    public void nonMemberIsStoppedWithNotice() {
        CEOHomeActivity home = open("{\"code\":1,\"message\":\"非会员\",\"data\":null}");
        View booking = home.findViewById(R.id.ll_booking);
        // The booking row is tapped until the members-only toast appears, and none of those taps
        // may start an activity.
        waitFor("notice", () -> {
            LibSupport.tap(booking);
            return "功能只对CEO俱乐部会员提供".equals(LibSupport.lastToast());
        });
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** A member opens the dining footprints of today from the club home. */
    @Test
    public void memberSeesTodaysFootprints() {
        // Two footprints are scripted, one with FootType 1 and a company and one with FootType 0
        // and an empty company. The two types show as the single-character labels checked below,
        // and a head count of 6 shows as 6人.
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEO/GetPageFootPrint",
                "{\"Items\":[{\"PositionalTitle\":\"3号桌\",\"CompanyName\":\"智谷科技\",\"Number_Of_Personnel\":\"6\",\"FootType\":1},"
                        + "{\"PositionalTitle\":\"吧台\",\"CompanyName\":\"\",\"Number_Of_Personnel\":\"1\",\"FootType\":0}],\"PageCount\":1}");
        CEOHomeActivity home = open(Backend.envelope(Backend.API, "true"));
        waitFor("answer applied", () -> {
            LibSupport.tap(home.findViewById(R.id.ll_foot));
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        // Formatted as yyyy-MM-dd, the same form the screen sends as eatTime.
        String before = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        CEOFootprintsActivity footprints = startedActivity(CEOFootprintsActivity.class);
        View root = footprints.getWindow().getDecorView();
        waitFor("footprints", () -> visibleTexts(root).contains("吧台"));
        java.util.List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("预"));
        assertTrue(texts.toString(), texts.contains("现"));
        assertTrue(texts.toString(), texts.contains("智谷科技"));
        assertTrue(texts.toString(), texts.contains("6人"));
        Backend.Request sent = backend.last("GET", "/api/ShoppingCEO/GetPageFootPrint");
        assertEquals("p1", sent.param("parkId"));
        // the screen takes today's date when it is created, so a run across midnight may send either day
        String after = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(sent.param("eatTime"), before.equals(sent.param("eatTime")) || after.equals(sent.param("eatTime")));
    }

    /** A day picked in the calendar after a second page was loaded shows only that day's footprints. */
    @Test
    public void dayPickedInTheCalendarReplacesTheLoadedPages() {
        // Only the park is chosen, and the screen is built directly without a login.
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEO/GetCEOFootPrint", "{\"2026-12-01\":2}");
        // PageCount 2 lets the list load a second page after the first.
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEO/GetPageFootPrint",
                "{\"Items\":[{\"PositionalTitle\":\"3号桌\",\"Number_Of_Personnel\":\"6\",\"FootType\":1}],\"PageCount\":2}");
        CEOFootprintsActivity footprints = org.robolectric.Robolectric.buildActivity(CEOFootprintsActivity.class).setup().get();
        View root = footprints.getWindow().getDecorView();
        waitFor("page 1", () -> visibleTexts(root).contains("3号桌"));
        // The reply is swapped before load-more is triggered, so page two adds a row different
        // from page one.
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEO/GetPageFootPrint",
                "{\"Items\":[{\"PositionalTitle\":\"吧台\",\"Number_Of_Personnel\":\"1\",\"FootType\":0}],\"PageCount\":2}");
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) footprints.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor("page 2", () -> visibleTexts(root).contains("吧台"));

        // Swapped again before the calendar pick, so rows shown after the pick can only come from
        // the request the pick makes.
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEO/GetPageFootPrint",
                "{\"Items\":[{\"PositionalTitle\":\"包间\",\"Number_Of_Personnel\":\"8\",\"FootType\":1}],\"PageCount\":1}");
        android.support.v7.widget.RecyclerView dates = footprints.findViewById(R.id.rv_date);
        // Scrolls to the last date entry and lays the list out so that child exists, then taps it.
        // This repeats until the screen has started the calendar for a result.
        waitFor("calendar entry", () -> {
            dates.scrollToPosition(dates.getAdapter().getItemCount() - 1);
            LibSupport.layOut(dates);
            LibSupport.tap(dates.getChildAt(dates.getChildCount() - 1));
            return shadowOf(footprints).peekNextStartedActivityForResult() != null;
        });
        // The calendar's answer is returned as a date extra in milliseconds for the same day that
        // the scripted count reply lists.
        java.util.Calendar day = new java.util.GregorianCalendar(2026, java.util.Calendar.DECEMBER, 1);
        shadowOf(footprints).receiveResult(shadowOf(footprints).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("date", day.getTimeInMillis()));
        waitFor("picked day", () -> visibleTexts(root).contains("包间"));
        // After the pick the list restarts at page 1 for the picked day, and the rows from both
        // earlier pages are gone.
        Backend.Request sent = backend.last("GET", "/api/ShoppingCEO/GetPageFootPrint");
        assertEquals("2026-12-01", sent.param("eatTime"));
        assertEquals("1", sent.param("currentPage"));
        java.util.List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), !texts.contains("3号桌") && !texts.contains("吧台"));
    }

    /** A meal with several specs offers the spec choice, also in a row that showed a sold-out meal before. */
    @Test
    public void mealWithSpecsAfterASoldOutOneIsNotSoldOut() {
        LibSupport.choosePark(app(), "p1");
        String path = "/api/ShoppingCEO/GetCEOUserTypeList";
        // First reply: one meal whose only spec has zero stock, so its row shows the sold-out
        // label.
        backend.answerData(Backend.API, "GET", path, "{\"CompanyID\":\"c9\",\"IsBusinessHours\":1,\"SmallTypeList\":[{\"ID\":5,"
                + "\"SmallTypeName\":\"热菜\",\"GoodsList\":[{\"ID\":1,\"GoodsName\":\"红烧肉\",\"MinPrice\":\"28\","
                + "\"SKUList\":[{\"ID\":11,\"ProdID\":1,\"CurrentPrice\":28,\"StockCount\":0}]}]}]}");
        // The controller is kept so the activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<CEOOrderLuncheonActivity> order =
                org.robolectric.Robolectric.buildActivity(CEOOrderLuncheonActivity.class).setup();
        View list = order.get().findViewById(R.id.rv_content);
        waitFor("sold out", () -> visibleTexts(list).contains("已售完"));

        // Second reply: a different meal with two specs, both in stock.
        backend.answerData(Backend.API, "GET", path, "{\"CompanyID\":\"c9\",\"IsBusinessHours\":1,\"SmallTypeList\":[{\"ID\":5,"
                + "\"SmallTypeName\":\"热菜\",\"GoodsList\":[{\"ID\":2,\"GoodsName\":\"宫保鸡丁\",\"MinPrice\":\"22\","
                + "\"SKUList\":[{\"ID\":21,\"ProdID\":2,\"CurrentPrice\":22,\"StockCount\":5},"
                + "{\"ID\":22,\"ProdID\":2,\"CurrentPrice\":30,\"StockCount\":5}]}]}]}");
        // Resuming makes the list load again with the second reply.
        order.pause().resume();
        waitFor("specs", () -> visibleTexts(list).contains("宫保鸡丁"));
        // The reused row must now offer the spec choice and no longer carry the sold-out label.
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("选规格"));
        assertTrue(visibleTexts(list).toString(), !visibleTexts(list).contains("已售完"));
    }
}
