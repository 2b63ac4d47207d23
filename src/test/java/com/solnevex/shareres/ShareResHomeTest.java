/*
 * Checks that tapping the meeting-room tile opens the shared-resource home on that tile's type.
 * The backend answers a list of two resource types and a page with one resource, the tile is
 * tapped, and the started home screen is awaited until the resource name shows. The test then
 * reads the pager position, the rendered texts and the parameters of the requests the screen sent.
 */
package com.solnevex.shareres;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.shareres.view.ShareResHomeActivity;

import org.junit.Test;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shared resources from the meeting-room tile; the tile's type opens first. */
public class ShareResHomeTest extends AppTest {

    @Test
    public void meetingRoomTileOpensItsTypeWithResources() {
        LibSupport.choosePark(app(), "p1");
        // The meeting-room type is second in this list, so opening on it puts the pager at index
        // 1; reordering the stubbed types changes which item is expected.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetTypes",
                "[{\"type_id\":11,\"type_name\":\"办公大屏\",\"module_code\":\"pms_office_screens\"},"
                        + "{\"type_id\":12,\"type_name\":\"会议室\",\"module_code\":\"pms_meeting_room\"}]");
        // The starting price arrives as the string 88 and is expected to render with two decimals,
        // a currency prefix and a suffix, as ¥88.00起.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetResources",
                "{\"Items\":[{\"resource_id\":5,\"type_id\":12,\"resource_name\":\"星光会议室\",\"address\":\"A座3层\","
                        + "\"starting_price\":\"88\",\"is_official\":true,\"service_tags\":\"投影\",\"resource_image\":\"\"}],\"PageCount\":1}");
        Tiles.tap("pms_meeting_room");
        ShareResHomeActivity home = startedActivity(ShareResHomeActivity.class);
        View root = home.getWindow().getDecorView();
        waitFor("resources", () -> visibleTexts(root).contains("星光会议室"));
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("A座3层"));
        assertTrue(texts.toString(), texts.contains("¥88.00起"));
        assertEquals("1", backend.last("GET", "/api/SharedResources/GetTypes").param("catelog"));
        // the pager also loads its neighbour page, so the shown resource may come from either page's answer
        waitFor("type 12 asked", () -> backend.requests("GET", "/api/SharedResources/GetResources").stream()
                .anyMatch(r -> "12".equals(r.param("type_id"))));
    }
}
