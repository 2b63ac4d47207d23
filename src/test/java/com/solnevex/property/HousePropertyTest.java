/*
 * Drives the room list behind two home tiles against a stubbed backend: the personal tile and the
 * company tile both open HousePropertyActivity, which requests GetRooms and shows each room as a
 * row. Each test checks the query parameters its tile chooses and the texts the rows show. It then
 * follows one row, either to the room detail or to a meter action. Login, park choice and the
 * stored company ID are all set before the tile opens, because the query is built from them.
 */
package com.solnevex.property;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.property.view.house.HouseDetailActivity;
import com.solnevex.property.view.house.HousePropertyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My properties (rooms) from the tile mine_property, and a room's detail. */
public class HousePropertyTest extends AppTest {

    /**
     * One owned room. The row is expected to show project and building as "A#3" and floor and room
     * as "#2#201", and ralated_type 1 as "业主". is_rented 1, room_All_name and room_join_date are
     * what the detail screen is expected to show.
     */
    private static final String ROOMS = "[{\"project_name\":\"A\",\"building_name\":\"3\",\"floor_name\":\"2\",\"room_name\":\"201\","
            + "\"ralated_type\":1,\"is_rented\":1,\"room_All_name\":\"A栋3-201\",\"room_code\":\"R-201\",\"built_area\":\"88\","
            + "\"usable_area\":\"70\",\"room_join_date\":\"2026-01-02 10:00:00\",\"property_type_name\":\"办公\"}]";

    @Test
    public void mineTileListsMyRoomsAndOpensTheDetail() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.login(home, "u7");
        LibSupport.choosePark(home, "p1");
        // Registered before the tile opens, so the list's GetRooms call finds its answer ready.
        backend.answerData(Backend.API, "GET", "/api/pms_base_owner/GetRooms", ROOMS);

        ActivityTool.skipToActivity(home, new CompanyMode("我的房产", "mine_property", 0, 0));
        HousePropertyActivity rooms = startedActivity(HousePropertyActivity.class);
        RecyclerView rv = rooms.findViewById(com.solnevex.property.R.id.swipe_target);
        // Waits until row 0 is bound and shows the answer's data, not merely laid out, so the text
        // checks below read real content.
        waitFor("room row", () -> rv.findViewHolderForAdapterPosition(0) != null
                && visibleTexts(rv).contains("A#3"));

        List<String> texts = visibleTexts(rooms.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("我的房产"));
        assertTrue(texts.toString(), texts.contains("#2#201"));
        assertTrue(texts.toString(), texts.contains("业主"));
        Backend.Request sent = backend.last("GET", "/api/pms_base_owner/GetRooms");
        // The personal tile queries as owner type "2", with the logged-in user's ID and the chosen
        // park.
        assertEquals("2", sent.param("owner_type"));
        assertEquals("u7", sent.param("owner_id"));
        assertEquals("p1", sent.param("park_id"));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(com.solnevex.property.R.id.ll_house).performClick();
        HouseDetailActivity detail = startedActivity(HouseDetailActivity.class);
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("A栋3-201"));
        assertTrue(shown.toString(), shown.contains("已租"));
        // The detail is expected to show only the date part of room_join_date, without its time.
        assertTrue(shown.toString(), shown.contains("2026-01-02"));
    }

    @Test
    public void companyTileUsesTheStoredCompanyAndAMeterlessRoomOnlyToasts() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.login(home, "u7");
        // The company tile takes its owner_id from this stored value, asserted as "c5" below,
        // instead of from the user ID.
        SharedUtils.putWithParkUser(home, "park_company_id", "c5");
        // The room has no meter fields, and its ralated_type 2 is expected to show as "租户".
        backend.answerData(Backend.API, "GET", "/api/pms_base_owner/GetRooms",
                "[{\"project_name\":\"B\",\"building_name\":\"1\",\"floor_name\":\"1\",\"room_name\":\"101\",\"ralated_type\":2}]");

        ActivityTool.skipToActivity(home, new CompanyMode("企业房产", "ent_property", 0, 0));
        HousePropertyActivity rooms = startedActivity(HousePropertyActivity.class);
        RecyclerView rv = rooms.findViewById(com.solnevex.property.R.id.swipe_target);
        waitFor("room row", () -> rv.findViewHolderForAdapterPosition(0) != null && visibleTexts(rv).contains("B#1"));

        List<String> texts = visibleTexts(rooms.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("企业房产"));
        assertTrue(texts.toString(), texts.contains("租户"));
        Backend.Request sent = backend.last("GET", "/api/pms_base_owner/GetRooms");
        assertEquals("1", sent.param("owner_type"));
        assertEquals("c5", sent.param("owner_id"));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(com.solnevex.property.R.id.iv_water).performClick();
        assertEquals("未绑定水表", LibSupport.lastToast());
        // A room without a water meter only toasts. No activity may be started for it.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
