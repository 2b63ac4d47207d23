/*
 * Drives the parcel-tracking screens of a supported order against scripted backend replies. Each
 * test registers its replies first and then opens a screen, because the screens ask the backend
 * while they load. The order detail is reached through the /crowd_order/detail route. With one
 * parcel, its logistics row opens QueryLogisticsActivity directly. With several parcels, the row
 * opens QueryLogisticsListActivity, whose rows each open QueryLogisticsActivity for one parcel. A
 * failing express query and an empty one must each put their own message in the no-content view.
 */
package com.solnevex.crowdfunding;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.crowdfunding.view.OrderAllActivity;
import com.solnevex.crowdfunding.view.QueryLogisticsActivity;
import com.solnevex.crowdfunding.view.QueryLogisticsListActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.LogisticItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static com.solnevex.crowdfunding.CrowdScreens.tap;
import static com.solnevex.crowdfunding.CrowdScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Track a parcel of a supported order, from the order detail. */
public class LogisticsTest extends AppTest {

    /**
     * Express query reply with two entries in list. The order detail is expected to show the first
     * entry as the latest step, and the timeline must show both entries.
     */
    private static final String TRACK = "{\"status\":\"3\",\"result\":{\"issign\":\"1\",\"list\":["
            + "{\"time\":\"2026-05-06 09:00\",\"status\":\"已签收，签收人：前台\"},{\"time\":\"2026-05-05 18:00\",\"status\":\"顺丰已揽件\"}]}}";

    /**
     * Builds the order 501 detail reply with parcels spliced in raw, so the argument must already
     * be a JSON array literal. Every other field stays fixed, so only the parcel count changes
     * what the detail shows.
     */
    private static String shippedOrder(String parcels) {
        return "{\"crowd_support_id\":501,\"crowd_support_order\":\"CS501\",\"crowd_id\":11,\"crowd_name\":\"手作陶杯\","
                + "\"payment_amount\":198.0,\"delivery_way\":\"1\",\"pay_status\":1,\"returns_status\":1,\"audit_status\":5,"
                + "\"crowdendtime\":\"0天\",\"articleViewModelList\":" + parcels + "}";
    }

    /**
     * Logs in, queues the order reply, and routes from a bare host activity with orderId 501 and
     * fragment 1. It then returns the OrderAllActivity that the navigation started. Callers
     * register the express reply beforehand, since the detail queries tracking as part of loading.
     */
    private OrderAllActivity openOrder(String parcels) {
        LibSupport.login(app(), "u9");
        backend.answerData(Backend.API, "GET", "/api/crowd/CrowdSupportModel", shippedOrder(parcels));
        // A plain set-up activity serves only as the context the router navigation starts from.
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/crowd_order/detail").withString("orderId", "501").withInt("fragment", 1).navigation(hub);
        return startedActivity(OrderAllActivity.class);
    }

    /**
     * One parcel: the detail shows its latest step, the row opens the full timeline, and the copy
     * button copies the tracking number.
     */
    @Test
    public void orderShowsTheLatestStepAndTheTrackingScreenTheWholeTimeline() {
        backend.answerData(Backend.API, "GET", "/api/Express/expressQuery", TRACK);
        OrderAllActivity order = openOrder("[{\"trackingorder\":\"SF123\",\"track_name\":\"顺丰\"}]");
        // The detail sends the parcel's tracking number as the number parameter and auto as type.
        Backend.Request query = awaitRequest("GET", "/api/Express/expressQuery");
        assertEquals("SF123", query.param("number"));
        assertEquals("auto", query.param("type"));
        // Waited for because the reply arrives asynchronously. The logistics row shows only the
        // first list entry.
        waitFor("latest step", () -> visibleTexts(order.findViewById(R.id.select_logistics)).contains("已签收，签收人：前台"));

        // With exactly one parcel, the row opens the single-parcel timeline itself rather than the
        // parcel list.
        tap(order.findViewById(R.id.select_logistics));
        QueryLogisticsActivity tracking = startedActivity(QueryLogisticsActivity.class);
        RecyclerView steps = tracking.findViewById(R.id.cf_dynamic_rv);
        waitFor("timeline", () -> visibleTexts(steps).contains("顺丰已揽件"));
        List<String> texts = visibleTexts(tracking.getWindow().getDecorView());
        // The header repeats the carrier name and number from the order, plus the first entry's
        // time and status. Putting texts in the message lists what was shown if the check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("顺丰", "SF123", "2026-05-06 09:00", "已签收，签收人：前台")));

        // The copy button must put the bare tracking number on the system clipboard.
        tap(tracking.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** An order sent in several parcels lists them with their state; a parcel opens its own timeline. */
    @Test
    public void splitOrderListsItsParcelsWithTheirState() {
        backend.answerData(Backend.API, "GET", "/api/Express/expressQuery", TRACK);
        // Two parcels switch the detail to a split note carrying the parcel count, and make the
        // logistics row open the parcel list.
        OrderAllActivity order = openOrder("[{\"trackingorder\":\"SF123\",\"track_name\":\"顺丰\"},"
                + "{\"trackingorder\":\"YT456\",\"track_name\":\"圆通\"}]");
        waitFor("split note", () -> visibleTexts(order.getWindow().getDecorView())
                .contains("该订单已拆成2个包裹发出，点击“查看物流”可查看详情。"));

        tap(order.findViewById(R.id.select_logistics));
        QueryLogisticsListActivity parcels = startedActivity(QueryLogisticsListActivity.class);
        RecyclerView rows = parcels.findViewById(R.id.swipe_target);
        // Both parcels receive the same express reply, so the count of rows showing 签收 must reach
        // exactly two once both queries have returned.
        waitFor("both states", () -> visibleTexts(rows).stream().filter("签收"::equals).count() == 2);
        List<String> texts = visibleTexts(rows);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("顺丰", "SF123", "圆通", "YT456", "已签收，签收人：前台")));

        // The second parcel is tapped so the check proves the tapped row's LogisticItem, not the
        // first one, is passed as the item extra.
        tapText(rows, "YT456");
        Intent one = shadowOf(parcels).getNextStartedActivity();
        assertEquals(QueryLogisticsActivity.class.getName(), one.getComponent().getClassName());
        assertEquals("YT456", ((LogisticItem) one.getSerializableExtra("item")).getTrackingorder());
    }

    /** A failed query and an empty track each say so. */
    @Test
    public void failedQueryAndEmptyTrackSaySo() {
        // The parcel is passed directly as the item extra, skipping the order detail, in the same
        // shape the parcel list sends.
        LogisticItem parcel = new LogisticItem();
        parcel.setTrackingorder("SF123");
        parcel.setTrack_name("顺丰");
        Intent intent = new Intent(app(), QueryLogisticsActivity.class);
        intent.putExtra("item", parcel);

        // Unlike the answerData calls, which pass only the payload, answer gets a whole reply
        // here: a code 500 envelope with null data.
        backend.answer(Backend.API, "GET", "/api/Express/expressQuery", "{\"code\":500,\"message\":\"接口繁忙\",\"data\":null}");
        QueryLogisticsActivity failed = Robolectric.buildActivity(QueryLogisticsActivity.class, intent).setup().get();
        waitFor("failure", () -> visibleTexts(failed.findViewById(R.id.no_content_view)).contains("查询失败，请稍后查询"));

        // A successful reply with an empty list must show the no-track message instead. A fresh
        // activity is built because the reply is read while the screen starts.
        backend.answerData(Backend.API, "GET", "/api/Express/expressQuery", "{\"status\":\"0\",\"result\":{\"list\":[]}}");
        QueryLogisticsActivity empty = Robolectric.buildActivity(QueryLogisticsActivity.class, intent).setup().get();
        waitFor("no track", () -> visibleTexts(empty.findViewById(R.id.no_content_view)).contains("暂无物流信息"));
    }
}
