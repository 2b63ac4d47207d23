package com.solnevex.electric;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.electric.view.ElectricityDetailActivity;
import com.solnevex.electric.view.ElectricityHomeActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** EL1: my electricity meters, reached by the route Me's 电费 uses, and a meter's detail. */
public class ElectricityHomeTest extends AppTest {

    @Test
    public void metersShowRoundedReadingsAndOpenTheDetail() {
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/pms_room_ammeter/GetMyRoomsAmmeterList",
                "{\"allcurrent_month_num\":3.456,\"allcurrent_num\":12.5,\"allresidual_num\":40,"
                        + "\"rooms_ammeter_list\":[{\"meter_id\":\"m1\",\"rooms_details_name\":\"A栋101\",\"current_num\":10.005}]}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/electricity/home").withInt("ownertype", 2).withString("company_id", "c7").navigation(me);
        ElectricityHomeActivity home = startedActivity(ElectricityHomeActivity.class);
        RecyclerView rv = home.findViewById(R.id.swipe_target);
        waitFor("meter row", () -> rv.getAdapter().getItemCount() == 2);
        rv.scrollToPosition(1);
        waitFor("meter row shown", () -> rv.findViewHolderForAdapterPosition(1) != null);

        List<String> texts = visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("A栋101"));
        assertTrue(texts.toString(), texts.contains("10.01"));
        assertTrue(texts.toString(), texts.contains("1个"));
        Backend.Request sent = backend.last("GET", "/api/pms_room_ammeter/GetMyRoomsAmmeterList");
        assertEquals("2", sent.param("ownertype"));
        assertEquals("c7", sent.param("company_id"));
        assertEquals("p1", sent.param("park_id"));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ElectricityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("meter_id"));
        assertEquals(2, next.getIntExtra("ownertype", 0));
    }
}
