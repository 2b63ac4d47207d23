/*
 * Checks adding and deleting family members on screens reached from the family_manage tile. open
 * logs in, picks park p1, queues one room and a list of two members with a limit of 5, taps the
 * tile and waits until the heading shows the room with the count. The add test takes a face photo
 * through the camera screen, fills in a name and sends. The delete test selects one member on the
 * settings screen and confirms. MEMBERS is the list path, used both for its answer and for
 * counting list requests.
 */
package com.solnevex.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Pictures;
import com.solnevex.library.LibSupport;
import com.solnevex.library.camera.FaceCaptureActivity;
import com.solnevex.luncheon.Tiles;
import com.solnevex.person.view.FamilyAddMemberActivity;
import com.solnevex.person.view.FamilyManagerActivity;
import com.solnevex.person.view.FamilyManagerSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a family member with a face photo, and deleting members, from the family_manage tile's screen. */
public class FamilyMembersTest extends AppTest {

    /**
     * The shared member-list path keeps the queued answer and the later request count on the same
     * URL.
     */
    private static final String MEMBERS = "/solnevex-ultralight/api/userFamilyMember/getUserFamilyMemberAll";

    private FamilyManagerActivity open() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/pms_base_owner/GetRooms",
                "[{\"project_name\":\"星河园\",\"building_name\":\"B栋\",\"floor_name\":\"3F\",\"room_name\":\"301\"}]");
        backend.answerData(Backend.GATEWAY, "POST", MEMBERS, "{\"limitMemberCount\":5,\"userFamilyMemberList\":["
                + "{\"id\":\"f1\",\"memberName\":\"王小宝\",\"uid\":\"C1001\",\"facePhoto\":\"f.png\"},"
                + "{\"id\":\"f2\",\"memberName\":\"王小贝\",\"uid\":\"C1002\",\"facePhoto\":\"g.png\"}]}");
        Tiles.tap("family_manage");
        FamilyManagerActivity family = startedActivity(FamilyManagerActivity.class);
        // "(2/5)" is the two listed members over the limit of 5.
        waitFor("members", () -> visibleTexts(family.getWindow().getDecorView()).contains("星河园B栋  3F301 (2/5)"));
        return family;
    }

    @Test
    public void memberWithAFacePhotoFromTheFaceCameraIsUploadedAndAdded() {
        FamilyManagerActivity family = open();
        // The add call answers with data "null", so the screen gets no payload back.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/userFamilyMember/addUserFamilyMember", "null");
        LibSupport.tap(family.findViewById(R.id.tv_add));
        FamilyAddMemberActivity add = startedActivity(FamilyAddMemberActivity.class);
        assertTrue(visibleTexts(add.getWindow().getDecorView()).contains("添加成员"));

        Pictures.grant(add);
        LibSupport.tap(add.findViewById(R.id.feedback_add));
        // The photo dialog's "拍照" option starts the face camera for a result.
        LibSupport.tapText(LibSupport.latestDialog(), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(FaceCaptureActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera is started with request code 5, and the result below also uses 5 as its
        // result code.
        assertEquals(5, camera.requestCode);
        // the face camera screen answers with result code 5 and the cropped photo's path
        shadowOf(add).receiveResult(camera.intent, 5, new Intent().putExtra("data", Pictures.file("face")));
        // With a photo but no name the save button stays disabled, and entering a name enables it.
        assertFalse(add.findViewById(R.id.more).isEnabled());
        ((EditText) add.findViewById(R.id.et_name)).setText("王小乐");
        assertTrue(add.findViewById(R.id.more).isEnabled());

        LibSupport.tap(add.findViewById(R.id.more));
        String sent = awaitRequest("POST", "/solnevex-ultralight/api/userFamilyMember/addUserFamilyMember").body;
        assertTrue(sent, sent.contains("\"memberName\":\"王小乐\"") && sent.contains("\"parkId\":\"p1\""));
        // The face photo sent is a full http or https URL rather than the local file path. Escaped
        // slashes are undone before matching.
        assertTrue(sent, sent.replace("\\/", "/").matches(".*\"facePhoto\":\"https?://[^\"]+\".*"));
        // Exactly one PUT request is recorded alongside the add call, matching the single photo
        // taken.
        assertEquals(1, backend.requests().stream().filter(r -> r.method.equals("PUT")).count());
        waitFor("added", add::isFinishing);
        assertEquals("添加成员成功！", LibSupport.lastToast());
    }

    @Test
    public void selectedMembersAreDeletedAfterConfirming() {
        FamilyManagerActivity family = open();
        LibSupport.tap(family.findViewById(R.id.ll_setting));
        FamilyManagerSettingActivity setting = startedActivity(FamilyManagerSettingActivity.class);
        RecyclerView rv = setting.findViewById(R.id.swipe_target);
        // Waiting for position 1 ensures both members are bound before a row is picked by name.
        waitFor("members", () -> rv.findViewHolderForAdapterPosition(1) != null);

        LibSupport.clickRow(rv, "王小贝");
        List<String> texts = visibleTexts(setting.getWindow().getDecorView());
        // Selecting one member shows a count of 1 and a select-all option.
        assertTrue(texts.toString(), texts.contains("已选择(1)") && texts.contains("全选"));

        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/userFamilyMember/delUserFamilyMember", "null");
        LibSupport.tap(setting.findViewById(R.id.ll_del));
        // Deleting first asks for confirmation, with a warning that door access will be removed.
        assertTrue(visibleTexts(LibSupport.latestDialog()).contains("成员删除后门禁权限将被移除"));
        LibSupport.tap(LibSupport.latestDialog().findViewById(R.id.confirm));
        String sent = awaitRequest("POST", "/solnevex-ultralight/api/userFamilyMember/delUserFamilyMember").body;
        // Only the selected member's id, f2, is sent.
        assertTrue(sent, sent.contains("\"ids\":[\"f2\"]"));
        waitFor("deleted", () -> "删除成员成功！".equals(LibSupport.lastToast()));
        // A third member-list request shows the members were fetched again after the deletion.
        waitFor("reloaded", () -> backend.requests("POST", MEMBERS).size() == 3);
        // After deleting, the title is back to the member selection prompt.
        assertEquals("选择家庭成员", ((android.widget.TextView) setting.findViewById(R.id.tv_title)).getText().toString());
    }
}
