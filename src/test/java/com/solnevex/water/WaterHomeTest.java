package com.solnevex.water;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.water.view.WaterDetailActivity;
import com.solnevex.water.view.WaterHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WA1: my water meters, reached by the route Me's 水费 uses, and a meter's detail. */
public class WaterHomeTest extends AppTest {

    @Test
    public void metersShowRemainderAndUsageAndOpenTheDetail() {
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/pms_room_northmeter/GetOverview",
                "{\"total_amount\":100,\"total_meters\":1,\"total_remain\":20.5,\"total_usage\":79.456,"
                        + "\"items\":[{\"comaddress\":\"w-001\",\"room_address\":\"B栋202\",\"room_id\":5,"
                        + "\"current_remain\":20.5,\"current_usage\":79.456}]}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/water/home").withInt("ownertype", 2).withString("company_id", "c7").navigation(me);
        WaterHomeActivity home = startedActivity(WaterHomeActivity.class);
        RecyclerView rv = home.findViewById(R.id.swipe_target);
        waitFor("meter row", () -> rv.getAdapter().getItemCount() == 2);
        rv.scrollToPosition(1);
        waitFor("meter row shown", () -> rv.findViewHolderForAdapterPosition(1) != null);

        List<String> texts = visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("B栋202"));
        assertTrue(texts.toString(), texts.contains("20.50"));
        assertTrue(texts.toString(), texts.contains("79.46"));
        Backend.Request sent = backend.last("GET", "/api/pms_room_northmeter/GetOverview");
        assertEquals("2", sent.param("owner_type"));
        assertEquals("c7", sent.param("owner_id"));
        assertEquals("p1", sent.param("park_id"));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WaterDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("w-001", next.getStringExtra("comAddress"));
    }
}
