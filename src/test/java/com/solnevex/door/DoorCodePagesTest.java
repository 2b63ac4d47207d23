/*
 * Covers three older door code pages that are reached only by their routes. caller logs in, picks
 * park p1, optionally stores the user's company for that park, and answers the company list with
 * two companies: c5 with card 77 and c6 with card 88. Each page then posts userDoorCode for one
 * company and card pair, which the tests read from the sent body. The answer is shown either as a
 * web page or as a QR image.
 */
package com.solnevex.door;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.door.view.DoorHomeActivity;
import com.solnevex.door.view.DoorQrShowActivity;
import com.solnevex.door.view.DoorQrShowMainActivity;
import com.solnevex.door.view.DoorSwitchActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older door code pages, opened by their routes (no caller in the code). */
public class DoorCodePagesTest extends AppTest {

    /**
     * Each company has one building with delete_status 1. The card map ids 77 and 88 come back in
     * requests as the string doorBuildingCardId.
     */
    private static final String TWO_COMPANIES = "[{\"company_id\":\"c5\",\"door_building_list\":[{\"building_name\":\"A栋\","
            + "\"delete_status\":1,\"door_company_card_map_id\":77,\"person_code\":\"p-a\"}]},{\"company_id\":\"c6\","
            + "\"door_building_list\":[{\"building_name\":\"B栋\",\"delete_status\":1,\"door_company_card_map_id\":88,\"person_code\":\"p-b\"}]}]";

    /** The caller's screen, with me logged in, in park p1, in my company (none when null). */
    private Activity caller(String myCompany) {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // With null, no company is stored, and the QR main page then uses the first company, c5.
        if (myCompany != null) {
            // The company id is stored per park and user, so this has to come after the login and
            // park choice.
            SharedUtils.putWithParkUser(app(), "park_company_id", myCompany);
        }
        // The company list answer is registered before any route is navigated, because every page
        // asks for it first.
        backend.answerData(Backend.API, "GET", "/api/Door/GetDoorCompanyListById", TWO_COMPANIES);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** /door/home: the code page of my own company's first door, as a web page whose address the code's text holds. */
    @Test
    public void doorHomeLoadsTheCodePageOfMyCompany() {
        // The page address is embedded in the code text between 【 and 】. The home page has to
        // extract it and load it in the WebView.
        String page = backend.url(Backend.WEIXIN) + "/door/code.html?c=88";
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/doorTmpCompany/userDoorCode",
                "{\"dataItems\":[{\"attributes\":{\"content\":\"请打开【" + page + "】开门\"}}]}");
        // With my company set to c6, the request uses c6 and its card 88 instead of the first
        // company in the list.
        ARouter.getInstance().build("/door/home").navigation(caller("c6"));
        DoorHomeActivity home = startedActivity(DoorHomeActivity.class);

        String sent = awaitRequest("POST", "/solnevex-system/api/doorTmpCompany/userDoorCode").body;
        assertTrue(sent, sent.contains("\"companyId\":\"c6\""));
        assertTrue(sent, sent.contains("\"doorBuildingCardId\":\"88\""));
        WebView web = home.findViewById(R.id.zl_webview);
        waitFor("code page", () -> page.equals(shadowOf(web).getLastLoadedUrl()));
        // Once the code page loads, the no-content view stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_no_content).getVisibility());
        assertTrue(visibleTexts(home.getWindow().getDecorView()).contains("切换"));
    }

    /** /qr_home/main: the QR code of the first door, redrawn for the door picked on the switch screen. */
    @Test
    public void qrMainShowsTheCodeAndSwitchesDoor() {
        // This answer is a bare JSON string, the code to draw, not an object.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/doorTmpCompany/userDoorCode", "\"QR-CODE-1\"");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/doorTmpCompany/getDoorTmpCompanyModel", "{\"state\":0}");
        ARouter.getInstance().build("/qr_home/main").navigation(caller(null));
        DoorQrShowMainActivity qr = startedActivity(DoorQrShowMainActivity.class);

        String sent = awaitRequest("POST", "/solnevex-system/api/doorTmpCompany/userDoorCode").body;
        // With no company stored, the page falls back to the first company c5 and its card 77.
        assertTrue(sent, sent.contains("\"companyId\":\"c5\""));
        assertTrue(sent, sent.contains("\"doorBuildingCardId\":\"77\""));
        ImageView code = qr.findViewById(R.id.qr_img);
        waitFor("QR image", () -> code.getDrawable() != null);
        assertEquals(View.VISIBLE, qr.findViewById(R.id.qr_more).getVisibility());

        LibSupport.tap(qr.findViewById(R.id.ll_content));
        // Tapping the content opens the switch screen for result, passing the current card id 77
        // as a string.
        ShadowActivity.IntentForResult pick = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(DoorSwitchActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("77", pick.intent.getStringExtra("cardMapId"));
        // The result gives company c6, card 88 as an int, and the building name. The page must
        // post a second code request with them.
        shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("company_id", "c6")
                .putExtra("card_map_id", 88).putExtra("building_name", "B栋"));
        // Counting the requests confirms a new code request was made, not just the first one found
        // again.
        waitFor("second code", () -> backend.requests("POST", "/solnevex-system/api/doorTmpCompany/userDoorCode").size() == 2);
        sent = backend.last("POST", "/solnevex-system/api/doorTmpCompany/userDoorCode").body;
        assertTrue(sent, sent.contains("\"companyId\":\"c6\""));
        assertTrue(sent, sent.contains("\"doorBuildingCardId\":\"88\""));
        // The building label changes to the building picked on the switch screen.
        assertTrue(visibleTexts(qr.getWindow().getDecorView()).contains("可访问地址：B栋"));
    }

    /** /door_qr_mine_show/home: the door QR tab shown on a page of its own. */
    @Test
    public void qrMineShowPageShowsTheDoorQrCode() {
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/doorTmpCompany/userDoorCode", "\"QR-CODE-1\"");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/doorTmpCompany/getDoorTmpCompanyModel", "{\"state\":0}");
        // With my company set to c5, the code is requested for c5.
        ARouter.getInstance().build("/door_qr_mine_show/home").navigation(caller("c5"));
        DoorQrShowActivity show = startedActivity(DoorQrShowActivity.class);

        String sent = awaitRequest("POST", "/solnevex-system/api/doorTmpCompany/userDoorCode").body;
        assertTrue(sent, sent.contains("\"companyId\":\"c5\""));
        // The building label and the drawn image both appear asynchronously, so each one is waited
        // for separately.
        waitFor("QR building", () -> visibleTexts(show.getWindow().getDecorView()).contains("A栋"));
        waitFor("QR image", () -> ((ImageView) show.findViewById(R.id.qr_img)).getDrawable() != null);
        assertTrue(visibleTexts(show.getWindow().getDecorView()).contains("门禁二维码"));
    }
}
