/*
 * Checks the family manager screen reached through the /family/manager route. open logs in, picks
 * p1, queues the given rooms answer, routes from a plain activity and returns the started screen.
 * With two rooms, the floors and rooms must be joined into one heading with the member count over
 * the limit, and both requests' parameters are checked. With no rooms, a notice appears whose
 * confirm closes the screen before any member request is made.
 */
package com.solnevex.person;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.person.view.FamilyManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Family members of my home, reached by the route the family_manage tile uses. */
public class FamilyTest extends AppTest {

    private FamilyManagerActivity open(String rooms) {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // rooms is JSON text used as the GetRooms answer as it stands, and "[]" stands for having
        // no home.
        backend.answerData(Backend.API, "GET", "/api/pms_base_owner/GetRooms", rooms);
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/family/manager").navigation(tile);
        return startedActivity(FamilyManagerActivity.class);
    }

    @Test
    public void membersOfMyRoomsShowWithTheLimit() {
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/userFamilyMember/getUserFamilyMemberAll",
                "{\"limitMemberCount\":5,\"userFamilyMemberList\":[{\"id\":\"f1\",\"memberName\":\"王小宝\",\"uid\":\"C1001\",\"facePhoto\":\"f.png\"}]}");
        FamilyManagerActivity family = open("[{\"project_name\":\"星河园\",\"building_name\":\"B栋\",\"floor_name\":\"3F\",\"room_name\":\"301\"},"
                + "{\"project_name\":\"星河园\",\"building_name\":\"B栋\",\"floor_name\":\"5F\",\"room_name\":\"502\"}]");
        RecyclerView rv = family.findViewById(R.id.swipe_target);
        waitFor("member row", () -> rv.findViewHolderForAdapterPosition(0) != null
                && visibleTexts(family.getWindow().getDecorView()).contains("王小宝"));

        List<String> texts = visibleTexts(family.getWindow().getDecorView());
        // Rooms of the same project and building share one prefix. Each floor and room pair
        // follows, joined by "、", then members over the limit, here 1 of 5.
        assertTrue(texts.toString(), texts.contains("星河园B栋  3F301、5F502 (1/5)"));
        assertTrue(texts.toString(), texts.contains("卡号：C1001"));
        Backend.Request rooms = backend.last("GET", "/api/pms_base_owner/GetRooms");
        assertEquals("u1", rooms.param("owner_id"));
        // Rooms are asked for by the logged-in user as owner id, with owner type 2.
        assertEquals("2", rooms.param("owner_type"));
        String members = backend.last("POST", "/solnevex-ultralight/api/userFamilyMember/getUserFamilyMemberAll").body;
        // The member list request filters by the logged-in user's id.
        assertTrue(members, members.contains("\"eq_userId\":\"u1\""));
    }

    /** Without a home there is nothing to manage: a notice whose confirm closes the screen. */
    @Test
    public void noRoomsShowsANoticeThatClosesTheScreen() {
        FamilyManagerActivity family = open("[]");
        // The notice is a dialog, so the wait first checks that one exists before reading its
        // text.
        waitFor("notice", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && visibleTexts(LibSupport.latestDialog()).contains("暂无房产"));
        LibSupport.tap(LibSupport.latestDialog().findViewById(R.id.confirm));
        assertTrue(family.isFinishing());
        // With no rooms, the member list is never requested.
        assertEquals(0, backend.requests("POST", "/solnevex-ultralight/api/userFamilyMember/getUserFamilyMemberAll").size());
    }
}
