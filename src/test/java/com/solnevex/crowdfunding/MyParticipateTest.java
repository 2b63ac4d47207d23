/*
 * Checks the stand-alone joined-orders screen reached through the /crowd_my_participate/home
 * route. Every tab there is a MyToAllFragment that asks GetPageMyJoinList with its own status. The
 * test moves the pager to the fourth tab and waits for the request carrying that tab's status. It
 * then checks two things. A shipped row's logistics button must open the parcel list, with the
 * tracking fields split into LogisticItems. The row itself must open the order detail.
 */
package com.solnevex.crowdfunding;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.crowdfunding.fragment.MyToAllFragment;
import com.solnevex.crowdfunding.view.MyParticipateActivity;
import com.solnevex.crowdfunding.view.OrderAllActivity;
import com.solnevex.crowdfunding.view.QueryLogisticsListActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.LogisticItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static com.solnevex.crowdfunding.CrowdScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My supported projects in stand-alone tabs (by its route): each tab asks for its state; rows open orders and parcels. */
public class MyParticipateTest extends AppTest {

    /**
     * A shipped order whose track_name and trackingorder each hold two values joined by a slash.
     * Both are split at matching positions, so SF1 pairs with the first carrier and YT2 with the
     * second.
     */
    private static final String TO_RECEIVE = "{\"Items\":[{\"crowd_support_id\":501,\"crowd_name\":\"手作陶杯\",\"crowd_img\":\"\","
            + "\"buy_num\":2,\"payment_amount\":198.0,\"pay_status\":1,\"returns_status\":1,\"audit_status\":5,\"crowdendtime\":\"0天\","
            + "\"delivery_way\":\"1\",\"track_name\":\"顺丰/圆通\",\"trackingorder\":\"SF1/YT2\",\"articleViewModelList\":[]}],\"PageCount\":1}";

    /**
     * Every tab uses the same fragment class, so only the one with a view and the visible-tab hint
     * is the page on screen. Fails with an AssertionError when there is none.
     */
    private static RecyclerView shownList(MyParticipateActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyToAllFragment && f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * The to-receive tab lists a shipped order whose buttons lead to its parcels and whose row
     * leads to its detail.
     */
    @Test
    public void toReceiveTabListsShippedOrdersThatOpenTheirDetailAndParcels() {
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/crowd/GetPageMyJoinList", TO_RECEIVE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/crowd_my_participate/home").navigation(home);
        MyParticipateActivity mine = startedActivity(MyParticipateActivity.class);
        assertTrue(visibleTexts(mine.findViewById(R.id.tabs)).containsAll(Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价")));
        // The first tab, All, asks with status 0.
        assertEquals("0", awaitRequest("GET", "/api/crowd/GetPageMyJoinList").param("status"));

        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Runs pending main-looper work so the newly selected tab can start its load.
        ShadowLooper.idleMainLooper();
        // Index 3, the fourth tab, must ask with status 3. Only the last request is checked,
        // because other tabs may also have asked.
        waitFor("to-receive page", () -> "3".equals(backend.last("GET", "/api/crowd/GetPageMyJoinList").param("status")));
        RecyclerView rows = shownList(mine);
        waitFor("row", () -> visibleTexts(rows).contains("手作陶杯"));
        List<String> row = visibleTexts(rows);
        assertTrue(row.toString(), row.containsAll(Arrays.asList("查看物流", "确认收货", "筹资成功")));

        // the order's parcels are named in one field each, split by "/"
        tapText(rows, "查看物流");
        // The parcel list receives the split parcels as the serializable extra itemList.
        Intent parcels = shadowOf(mine).getNextStartedActivity();
        assertEquals(QueryLogisticsListActivity.class.getName(), parcels.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<LogisticItem> items = (List<LogisticItem>) parcels.getSerializableExtra("itemList");
        assertEquals(2, items.size());
        // The second item holds the second half of both fields, showing the two splits are paired
        // by index.
        assertEquals("YT2", items.get(1).getTrackingorder());
        assertEquals("圆通", items.get(1).getTrack_name());

        tapText(rows, "手作陶杯");
        // Tapping the row itself opens the order detail with orderId 501 as a string and fragment
        // 1 as an int.
        Intent order = shadowOf(mine).getNextStartedActivity();
        assertEquals(OrderAllActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("501", order.getStringExtra("orderId"));
        assertEquals(1, order.getIntExtra("fragment", 0));
    }
}
