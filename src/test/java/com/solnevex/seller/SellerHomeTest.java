/*
 * Robolectric tests of the merchant dashboard that seed canned backend replies, open the seller
 * home screen, and check its figures, tile badges and which statistics endpoint was called with
 * which company. One seller role is set per test before anything opens, because the dashboard
 * reads it when it starts. The role switch runs the park picker for a result and feeds that result
 * back through the dashboard's controller, so the picker's reply must be seeded before it opens.
 * The statistics test then walks on from the dashboard into the totals screen and the date-range
 * screen.
 */
package com.solnevex.seller;

import android.app.Activity;
import android.view.View;

import com.solnevex.apex.R;
import com.solnevex.seller.view.SellerActivity;
import com.solnevex.seller.view.SellerParkSelectionActivity;
import com.solnevex.seller.view.SellerShopStatsSelectActivity;
import com.solnevex.seller.view.SellerStatsActivity;
import com.solnevex.seller.view.SellerTakeoutOrderActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant dashboard, switching park or role, sales statistics. */
public class SellerHomeTest extends SellerTest {

    /**
     * Figures for a park shop's day. Turnover comes as the string "356.5" and must appear
     * formatted with two decimals as "356.50". TWaitingDealCount 5 is the only 5 here, so it is
     * what the takeout badge shows.
     */
    private static final String PARK_FIGURES = "{\"TTurnover\":\"356.5\",\"TOrderCount\":12,\"TWaitingAcceptCount\":3,"
            + "\"TWaitingDeliveryCount\":2,\"TWaitingDealCount\":5}";

    /**
     * Seeds the figures before the dashboard opens and waits for the formatted turnover. Callers
     * therefore get a screen whose request has already come back.
     */
    private SellerActivity parkShopDashboard(String figures) {
        seller(PARK_SHOP, true, false);
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetIndexStatistic", figures);
        SellerActivity home = openDashboard();
        waitFor("figures shown", () -> texts(home).contains("356.50"));
        return home;
    }

    /** A park shop admin sees today's figures for the stored company, a badge on takeout orders, and opens them. */
    @Test
    public void parkShopDashboardShowsTodayFiguresAndOpensTakeoutOrders() {
        SellerActivity home = parkShopDashboard(PARK_FIGURES);

        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小面馆", "12", "3", "2", "外卖订单", "退款管理")));
        // Row 0 is the takeout tile, and its badge takes TWaitingDealCount (5).
        assertEquals("5", text(row(home.findViewById(R.id.swipe_target_rv), 0), R.id.shortcut_num));
        // Company c1 is the one stored by the seller setup, so the figures are asked for that
        // company rather than one picked on screen.
        assertEquals("c1", backend.last("GET", "/api/ShoppingOrderManager/GetIndexStatistic").param("companyID"));
        assertFalse("an admin who does not deliver has no courier switch", shown(home.findViewById(R.id.open_delivery_rl)));

        tapTile(home, "外卖订单");
        startedActivity(SellerTakeoutOrderActivity.class);
    }

    /** Badge rule: ten or more waiting orders show "9+", none hides the badge. */
    @Test
    public void badgeIsCappedAtNinePlusAndHiddenAtZero() {
        // Swapping in 12 waiting orders pushes the count past single digits, so the badge shows
        // "9+" instead of "12".
        SellerActivity home = parkShopDashboard(PARK_FIGURES.replace("\"TWaitingDealCount\":5", "\"TWaitingDealCount\":12"));
        View takeout = row(home.findViewById(R.id.swipe_target_rv), 0);
        assertEquals("9+", text(takeout, R.id.shortcut_num));

        // Row 7 is the history tile, which takes no count in this fixture. Its badge view stays
        // hidden rather than showing "0".
        View history = row(home.findViewById(R.id.swipe_target_rv), 7);
        assertEquals("历史订单", text(history, R.id.shortcut_tv));
        assertFalse(shown(history.findViewById(R.id.shortcut_num)));
    }

    /** A courier who is not an admin gets greyed shop tiles that open nothing, and the courier switch. */
    @Test
    public void courierOnlyRoleCanOpenDeliveriesAndSwitchCourierDutyOff() {
        seller(PARK_SHOP, false, true);
        // Status "1" is what turns the courier switch on when the screen loads.
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetCourierStatus", "1");
        // The count 4 belongs on row 1, the delivery tile, and is awaited there.
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetTodayWaitDeliveryCount", "4");
        SellerActivity home = openDashboard();
        waitFor("delivery badge", () -> "4".equals(text(row(home.findViewById(R.id.swipe_target_rv), 1), R.id.shortcut_num)));
        com.suke.widget.SwitchButton duty = home.findViewById(R.id.open_delivery_sw);
        waitFor("courier switch on", duty::isChecked);
        assertFalse("no statistics for a courier", shown(home.findViewById(R.id.seller_more)));
        // last() gives null when no such request was ever made, so this proves a courier's
        // dashboard never fetches shop figures.
        assertNull("the shop figures are not asked for", backend.last("GET", "/api/ShoppingOrderManager/GetIndexStatistic"));

        tapTile(home, "外卖订单");
        // A null next started activity means the greyed tile's tap started no screen at all.
        assertNull("a greyed tile opens nothing", shadowOf(app()).getNextStartedActivity());

        // Turning the switch off must send is_enable "0" and show the toast.
        duty.setChecked(false);
        // the switch may also send "1" for the server's own "on" when its animation ends, in either order with the "0"
        waitFor("courier duty off sent and told", () -> backend.requests().stream().anyMatch(r
                -> r.path.endsWith("/UpdateCourierStatus") && "0".equals(r.param("is_enable")))
                && shadowOf(app()).getShownToasts().stream().anyMatch(t -> t.getView() != null
                && "已关闭配送".equals(((android.widget.TextView) t.getView().findViewById(R.id.content)).getText().toString())));
    }

    /** Picking another role in the park list rebuilds the dashboard for it (here a CEO canteen shop). */
    @Test
    public void switchingToAnotherRoleRebuildsTheDashboard() {
        seller(PARK_SHOP, true, false);
        // The controller is kept, not just the activity, because returnResult below needs it to
        // deliver the picker's result.
        ActivityController<SellerActivity> home = openDashboardController();
        tap(home.get().findViewById(R.id.ll_park_name));
        // Seeded after the tap but before the picker is fetched. The picker's own request, made
        // when it starts, then finds this reply.
        backend.answerData(Backend.API, "POST", "/api/RegisterUser/GetMyUserInfo_CEO_Shopping", "{\"user_id\":\"u1\","
                + "\"ceo_shopping_park_ent_role_list\":["
                + "{\"park_id\":\"p1\",\"park_name\":\"智谷园区\",\"park_ent_role_list\":["
                + "{\"company_id\":\"c1\",\"company_name\":\"小面馆\",\"MallType\":1,\"IsAdmin\":true},"
                + "{\"company_id\":\"c2\",\"company_name\":\"CEO餐厅\",\"MallType\":0,\"IsAdmin\":true},"
                + "{\"company_id\":\"c3\",\"company_name\":\"物业公司\",\"MallType\":3,\"IsAdmin\":true}]},"
                + "{\"park_id\":\"p2\",\"park_name\":\"东区\",\"park_ent_role_list\":["
                + "{\"company_id\":\"c4\",\"company_name\":\"停车场\",\"MallType\":5}]}]}");
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOOrderMananger/GetShoppingCEOIndexStatistic",
                "{\"TodayTurnover\":88.8,\"TWaitingFinishOrderCount\":2}");
        // The dashboard must have opened the picker for a result with request code 81. The
        // returned controller's activity is the picker.
        Activity picker = startedForResult(home.get(), SellerParkSelectionActivity.class, 81).get();
        waitFor("roles", () -> texts(picker).contains("CEO餐厅"));
        List<String> roles = texts(picker);
        assertTrue(roles.toString(), roles.contains("当前企业：小面馆") && roles.contains("智谷园区"));
        // c3 has MallType 3 and park p2's only role has MallType 5, so neither company nor that
        // whole park is listed.
        assertFalse("only mall types 0, 1 and 2 are offered", roles.contains("物业公司") || roles.contains("东区"));

        // The row, not its text view, takes the tap, hence the parent.
        tap((View) findText(decor(picker), "CEO餐厅").getParent());
        returnResult(home, picker);

        // TodayTurnover 88.8 is shown formatted as "88.80", which proves the CEO canteen endpoint
        // answered.
        waitFor("canteen figures", () -> texts(home.get()).contains("88.80"));
        List<String> tiles = texts(home.get());
        assertTrue(tiles.toString(), tiles.contains("预约订单") && tiles.contains("CEO餐厅"));
        assertFalse(tiles.toString(), tiles.contains("外卖订单"));
        // The canteen figures are asked for c2, the role picked in the list, and no longer for the
        // stored c1.
        assertEquals("c2", backend.last("GET", "/api/ShoppingCEOOrderMananger/GetShoppingCEOIndexStatistic").param("companyID"));
    }

    /** The statistics screen shows the shop's totals and its date-range screen asks for the last six months. */
    @Test
    public void statisticsShowTotalsAndTheDefaultDateRange() throws Exception {
        SellerActivity home = parkShopDashboard(PARK_FIGURES);
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetShoppingMallStatistic",
                "{\"ToTalTurnover\":\"10240.5\",\"TTurnover\":\"356.5\",\"TOrderCount\":12,\"TPCTransaction\":\"29.7\",\"TNewUserCount\":4}");
        tap(home.findViewById(R.id.seller_more));
        SellerStatsActivity stats = startedActivity(SellerStatsActivity.class);
        waitFor("totals", () -> texts(stats).contains("10240.5"));
        assertTrue(texts(stats).toString(), texts(stats).containsAll(Arrays.asList("订单总额(元)", "29.7", "今日新增客户", "4")));

        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetShoppingMallDataStatistic",
                "{\"ToTalTurnover\":\"5000\",\"OrderCount\":150,\"PCTransaction\":\"33.3\",\"NewUserCount\":20}");
        // Days and months are unpadded. Locale.ROOT keeps the digits plain whatever the test
        // machine's locale.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
        String today = day.format(new Date());
        tap(stats.findViewById(R.id.rl_stats_data_total));
        SellerShopStatsSelectActivity byDate = startedActivity(SellerShopStatsSelectActivity.class);
        waitFor("range figures", () -> texts(byDate).containsAll(Arrays.asList("5000", "150", "33.3", "20")));
        Backend.Request range = awaitRequest("GET", "/api/ShoppingOrderManager/GetShoppingMallDataStatistic");
        // six months back to the screen's own "today", taken as it opened (a midnight may fall after `today`)
        String to = range.param("end_time");
        // The request's end date must equal the day taken before the tap, or the day after it if
        // the clock crossed midnight since.
        assertTrue(to, to.equals(today) || to.equals(day.format(new Date())));
        Calendar from = Calendar.getInstance();
        // The start date is derived from the sent end date, not from now, so both sides of the
        // check use the same day.
        from.setTime(day.parse(to));
        // Calendar clamps the day of month. An end on the 31st lands on the last day of the
        // shorter month six months back.
        from.add(Calendar.MONTH, -6);
        assertEquals(day.format(from.getTime()), range.param("start_time"));
        assertEquals("c1", range.param("companyID"));
    }

    /**
     * Starts the dashboard through its intent and returns its controller. Tests use it when they
     * must later hand a result back to the activity.
     */
    private ActivityController<SellerActivity> openDashboardController() {
        openDashboardIntent();
        return startedController(SellerActivity.class);
    }
}
