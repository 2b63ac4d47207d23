/*
 * Exercises the visitor invite flow on the door page's visitor tab and on the invite records
 * screen. visitorTab logs in, chooses the park and stores company id c5. It scripts every request
 * the door page and its tabs make, opens the page by route, waits for the QR drawing, switches
 * tab, and waits for the place and the two visit goals. The tests then act on the returned tab
 * view. The first test follows an invite through its add request, detail fetch, share dialog,
 * short link, share board and SMS intent to the records list. The other tests cover phone
 * validation and reloading the records from page 1.
 */
package com.solnevex.door;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.door.frm.VisitorManagerFragment;
import com.solnevex.door.view.VisitorRecordActivity;
import com.solnevex.door.view.company.VisitorCompanyActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.luncheon.Tiles;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite a visitor on the door page's visitor tab, share the invitation by SMS from the (stand-in) Umeng board, see the invite records. */
public class VisitorInviteTest extends AppTest {

    /**
     * Kept so the SMS test can read the next activity started from the door page after the share
     * board click.
     */
    private VisitorCompanyActivity door;

    /** The door page by its route, on its 访客管理 tab once my company's building is chosen as the place. */
    private View visitorTab() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The stored company id c5 matches the only company in the scripted list, and the later
        // wait expects that company's building A栋 as the place.
        SharedUtils.putWithParkUser(app(), "park_company_id", "c5");
        backend.answerData(Backend.API, "GET", "/api/Door/GetDoorCompanyListById", "[{\"company_id\":\"c5\",\"company_name\":\"星河科技\","
                + "\"door_building_list\":[{\"building_name\":\"A栋\",\"delete_status\":1,\"door_company_card_map_id\":77}]}]");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/doorTmpCompany/userDoorCode", "\"QR-CODE-1\"");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/doorTmpCompany/getDoorTmpCompanyModel", "{\"state\":0}");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/accessControl/getUserDevicesGroup/p1", "[]");
        backend.answerData(Backend.API, "GET", "/api/Visitor/GetVisitorGoalToList", "[{\"visitor_goal\":\"面试\"},{\"visitor_goal\":\"商务\"}]");
        backend.answerData(Backend.API, "GET", "/api/Visitor/GetVisitorApplyAuditCount", "0");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/visitor_company_main/home").navigation(caller);
        door = startedActivity(VisitorCompanyActivity.class);
        // the door tab draws its QR on its own thread: let it land in this test, not in the next one
        waitFor("door QR", () -> ((ImageView) door.findViewById(R.id.qr_img)).getDrawable() != null);
        LibSupport.tapText(door.findViewById(R.id.magic_indicator), "访客管理");
        // The visitor tab's view is found by type among the attached fragments. If none is a
        // VisitorManagerFragment, tab stays null and the findViewById below fails with a
        // NullPointerException.
        View tab = null;
        for (Fragment f : door.getSupportFragmentManager().getFragments()) {
            if (f instanceof VisitorManagerFragment) {
                tab = f.getView();
            }
        }
        TextView place = tab.findViewById(R.id.location);
        ViewGroup goals = tab.findViewById(R.id.pending_tag_two);
        // Two goals are scripted, so a child count of 2 shows the goal tags are built. The invite
        // test later clicks child 1, the second goal 商务.
        waitFor("place and goals", () -> "A栋".equals(place.getText().toString()) && goals.getChildCount() == 2);
        return tab;
    }

    @Test
    public void invitationIsSentSharedBySmsAndListed() {
        backend.answerData(Backend.API, "POST", "/api/VisitInvite/AddVisitInvite", "\"vi9\"");
        backend.answerData(Backend.API, "GET", "/api/VisitInvite/GetVisitInviteDetail", "{\"visitor_invite_id\":\"vi9\","
                + "\"visit_goal\":\"商务\",\"visit_address\":\"A栋\",\"visit_time\":\"2026-12-15\",\"valid_time\":\"2026-12-15 23:59:59\","
                + "\"phone_number\":\"13900000006\",\"company_name\":\"星河科技\",\"invite_status\":0}");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-iot/api/shortUrl/createShortUrl", "\"https://t.test/ab\"");
        View tab = visitorTab();
        ((ViewGroup) tab.findViewById(R.id.pending_tag_two)).getChildAt(1).performClick();
        ((EditText) tab.findViewById(R.id.et_account)).setText("13900000006");
        // The date is read before submitting because the sent valid_time must be that day with
        // 23:59:59 appended. For example, a shown 2026-12-15 must be sent as 2026-12-15 23:59:59.
        String day = ((TextView) tab.findViewById(R.id.date_time)).getText().toString();
        LibSupport.tap(tab.findViewById(R.id.complete));

        Backend.Request add = awaitRequest("POST", "/api/VisitInvite/AddVisitInvite");
        // 77 is the door_company_card_map_id of building A栋 in the scripted company list, so the
        // invite is tied to the chosen building's entry.
        assertEquals("77", Tiles.sent(add, "door_company_card_map_id"));
        assertEquals("c5", Tiles.sent(add, "company_id"));
        assertEquals("商务", Tiles.sent(add, "visit_goal"));
        assertEquals("13900000006", Tiles.sent(add, "phone_number"));
        assertEquals(day + " 23:59:59", Tiles.sent(add, "valid_time"));
        // The id returned by the add call, vi9, is the one passed on to the detail request.
        assertEquals("vi9", awaitRequest("GET", "/api/VisitInvite/GetVisitInviteDetail").param("visitor_invite_id"));
        // The share dialog is told apart from other dialogs by its having a tv_purpose view.
        waitFor("share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_purpose) != null);
        List<String> shown = visibleTexts(LibSupport.latestDialog());
        assertTrue(shown.toString(), shown.contains("商务") && shown.contains("13900000006"));

        LibSupport.tap(LibSupport.latestDialog().findViewById(R.id.complete));
        // The JSON body may escape slashes as \/, so they are unescaped before matching the path.
        // The path carries park p1 and invite vi9.
        String link = awaitRequest("POST", "/solnevex-iot/api/shortUrl/createShortUrl").body.replace("\\/", "/");
        assertTrue(link, link.contains("/three.html#/Visitor/visitorInvitation/p1/vi9"));
        waitFor("share board", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The board lists three share targets. Item 2 is the one that starts the SMS intent
        // checked below.
        assertEquals(3, board.getListView().getAdapter().getCount());
        shadowOf(board.getListView()).performItemClick(2);
        Intent sms = shadowOf(door).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS text combines the company name and visit date from the detail reply, the
        // building A栋, and the link returned by createShortUrl.
        assertEquals("您好，星河科技邀请您于2026-12-15到访，可点击使用以下二维码链接，通行A栋楼宇门禁：https://t.test/ab",
                sms.getStringExtra("sms_body"));

        // Scripted just before the records open. vi9 has invite_status 0 and vi8 has status 2,
        // which the rows show as 生效中 and 已过期.
        backend.answerData(Backend.API, "GET", "/api/VisitInvite/GetVisitInviteList", "{\"Items\":[{\"visitor_invite_id\":\"vi9\","
                + "\"visit_goal\":\"商务\",\"visit_time\":\"2026-12-15\",\"invite_status\":0},{\"visitor_invite_id\":\"vi8\","
                + "\"visit_goal\":\"面试\",\"visit_time\":\"2026-12-01\",\"invite_status\":2}],\"PageCount\":1}");
        LibSupport.tap(tab.findViewById(R.id.tv_record));
        VisitorRecordActivity records = startedActivity(VisitorRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.swipe_target);
        // Waiting for position 1 ensures both rows are bound before their texts are read.
        waitFor("records", () -> rows.findViewHolderForAdapterPosition(1) != null);
        assertTrue(visibleTexts(rows.findViewHolderForAdapterPosition(0).itemView).contains("生效中"));
        List<String> old = visibleTexts(rows.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(old.toString(), old.contains("面试") && old.contains("2026-12-01创建") && old.contains("已过期"));
        assertEquals("p1", backend.last("GET", "/api/VisitInvite/GetVisitInviteList").param("parkId"));
    }

    @Test
    public void aPhoneNumberThatIsNotElevenDigitsIsRefused() {
        // 1390000 has only seven digits, and the refusal must happen before any add request is
        // sent.
        View tab = visitorTab();
        ((EditText) tab.findViewById(R.id.et_account)).setText("1390000");
        LibSupport.tap(tab.findViewById(R.id.complete));
        assertEquals("手机号码格式不正确", LibSupport.lastToast());
        assertTrue(backend.requests("POST", "/api/VisitInvite/AddVisitInvite").isEmpty());
    }

    /** Back on the invite records after loading a second page, the list reloads from page 1 and shows each invite once. */
    @Test
    public void recordsReloadFromTheFirstPageOnReturn() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        String path = "/api/VisitInvite/GetVisitInviteList";
        String first = "{\"Items\":[{\"visitor_invite_id\":\"vi9\",\"visit_goal\":\"商务\",\"visit_time\":\"2026-12-15\","
                + "\"invite_status\":0}],\"PageCount\":2}";
        backend.answerData(Backend.API, "GET", path, first);
        // The records screen is built directly rather than by route, and its controller is kept so
        // the test can drive the lifecycle later.
        ActivityController<VisitorRecordActivity> screen = Robolectric.buildActivity(VisitorRecordActivity.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.swipe_target);
        waitFor("page 1", () -> visibleTexts(rows).contains("商务"));
        // Page 1 reported PageCount 2, so load-more asks for page 2. The reply is switched first
        // so that page 2 returns vi8.
        backend.answerData(Backend.API, "GET", path, "{\"Items\":[{\"visitor_invite_id\":\"vi8\",\"visit_goal\":\"面试\","
                + "\"visit_time\":\"2026-12-01\",\"invite_status\":2}],\"PageCount\":2}");
        ((SwipeToLoadLayout) screen.get().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor("page 2", () -> visibleTexts(rows).contains("面试"));

        // The page 1 reply is restored and the request count noted, so the reload after returning
        // is detected by a new request.
        backend.answerData(Backend.API, "GET", path, first);
        int asked = backend.requests("GET", path).size();
        // Leaving the screen and coming back walks it through pause, stop, restart, start and
        // resume, which is what must trigger the reload.
        screen.pause().stop().restart().start().resume();
        waitFor("reloaded", () -> backend.requests("GET", path).size() > asked);
        // The reload must ask for currentPage 1, not carry on from page 2.
        assertEquals("1", backend.last("GET", path).param("currentPage"));
        // Exactly 1 item shows the list was replaced rather than appended to. Stacking both pages
        // would give 2 items, and appending page 1 again would give 3.
        waitFor("page 1 alone", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(rows).contains("商务"));
    }
}
