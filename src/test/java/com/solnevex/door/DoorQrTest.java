/*
 * Checks the door tab opened by "/visitor_company_main/home". With a single company c5 and card
 * 77, the QR code is requested for that pair and drawn, and the device groups for park p1 are
 * loaded. Tapping the bottom bar shows the remote-open list. The button on its row posts openDoor
 * with that device's equipment and area ids.
 */
package com.solnevex.door;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.door.view.company.VisitorCompanyActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The door QR code and remote door opening, reached by the route the 门禁 tile uses. */
public class DoorQrTest extends AppTest {

    @Test
    public void qrCodeIsAskedForTheCompanyBuildingAndADoorOpensRemotely() {
        LibSupport.login(app(), "u1");
        // Park p1 appears in the device group path, so it is chosen before navigating.
        LibSupport.choosePark(app(), "p1");
        // One company with one building leaves the QR request no choice: c5 and card 77.
        backend.answerData(Backend.API, "GET", "/api/Door/GetDoorCompanyListById", "[{\"company_id\":\"c5\",\"company_name\":\"星河科技\","
                + "\"door_building_list\":[{\"building_name\":\"A栋\",\"delete_status\":1,\"door_company_card_map_id\":77}]}]");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/doorTmpCompany/userDoorCode", "\"QR-CODE-1\"");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/doorTmpCompany/getDoorTmpCompanyModel", "{\"state\":0}");
        // One group with one building and one door, e1 in area a1. That door's row is the one
        // opened below.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/accessControl/getUserDevicesGroup/p1", "[{\"title\":\"门禁\","
                + "\"buildingList\":[{\"buildingId\":1,\"buildingName\":\"A栋\",\"item\":[{\"areaId\":\"a1\",\"equipmentId\":\"e1\","
                + "\"equipmentName\":\"A栋大门\",\"parkId\":\"p1\",\"receptionistId\":\"r1\",\"equipmentType\":\"hik\",\"state\":0}]}]}]");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/accessControl/openDoor", "true");
        // the visitor tab beside it loads too
        backend.answerData(Backend.API, "GET", "/api/Visitor/GetVisitorGoalToList", "[]");
        backend.answerData(Backend.API, "GET", "/api/Visitor/GetVisitorApplyAuditCount", "0");
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List", "[]");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/visitor_company_main/home").navigation(home);
        VisitorCompanyActivity door = startedActivity(VisitorCompanyActivity.class);

        // awaitRequest returns the recorded request, whose body is searched for the company and
        // card.
        Backend.Request code = awaitRequest("POST", "/solnevex-system/api/doorTmpCompany/userDoorCode");
        assertTrue(code.body, code.body.contains("\"companyId\":\"c5\""));
        assertTrue(code.body, code.body.contains("\"doorBuildingCardId\":\"77\""));
        waitFor("QR building", () -> visibleTexts(door.getWindow().getDecorView()).contains("A栋"));
        waitFor("QR image", () -> ((ImageView) door.findViewById(R.id.qr_img)).getDrawable() != null);
        assertTrue(visibleTexts(door.getWindow().getDecorView()).contains("智能门禁"));
        // The device groups are awaited before the tap, so the open list has data to show.
        awaitRequest("POST", "/solnevex-system/api/accessControl/getUserDevicesGroup/p1");

        LibSupport.tap(door.findViewById(R.id.ll_bom));
        // ll_open is visible right after the tap, while its rows arrive later and are waited for.
        assertEquals(View.VISIBLE, door.findViewById(R.id.ll_open).getVisibility());
        RecyclerView doors = door.findViewById(R.id.rv_content);
        waitFor("door row", () -> visibleTexts(doors).contains("A栋大门"));
        assertTrue(visibleTexts(door.getWindow().getDecorView()).contains("A栋大门"));
        // The first row's iv_open button sends the open request for door e1.
        doors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_open).performClick();
        Backend.Request open = awaitRequest("POST", "/solnevex-system/api/accessControl/openDoor");
        assertTrue(open.body, open.body.contains("\"equipmentId\":\"e1\""));
        assertTrue(open.body, open.body.contains("\"areaId\":\"a1\""));
    }
}
