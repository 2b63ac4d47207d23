/*
 * Drives the CEO club application end to end under Robolectric. The club home is opened through
 * the ceo_lunch tile with a stubbed membership answer, and its join button starts the join form.
 * Each of the six rows is filled by answering the edit screen it launches with a "result" extra.
 * Confirm stays disabled until a photo arrives, whether picked from the album or returned by the
 * camera with no data intent. On submit, only the requests made after the tap are examined: a PUT
 * must be among them, and none may carry the typed company name or phone.
 */
package com.solnevex.luncheon;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.company.Pictures;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.view.CEOHomeActivity;
import com.solnevex.luncheon.view.CEOJoinActivity;
import com.solnevex.luncheon.view.CEOJoinAuditResultActivity;
import com.solnevex.luncheon.view.ShopEditNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply to join the CEO club from the club home (members only): six rows and a photo; only the photo is sent. */
public class CEOJoinTest extends AppTest {

    /** Fills the six rows of the form. */
    private static void fillForm(CEOJoinActivity join) {
        // Each row launches the same edit screen with a distinct title extra, so the title check
        // in fill confirms the tap landed on the intended row.
        fill(join, R.id.ll_name, "联系人", "张三");
        fill(join, R.id.ll_tel, "联系电话", "13800000001");
        fill(join, R.id.ll_company_name, "公司名称", "智谷科技有限公司");
        fill(join, R.id.ll_short_name, "公司简称", "智谷");
        fill(join, R.id.ll_position, "职位", "总经理");
        fill(join, R.id.ll_nick_name, "您喜欢的称呼", "张总");
    }

    /** Fills one row through the edit screen it opens, as that screen returns its text. */
    private static void fill(CEOJoinActivity join, int row, String title, String text) {
        LibSupport.tap(join.findViewById(row));
        // getNextStartedActivityForResult consumes the queued launch, so each call to fill sees
        // only the intent its own tap produced.
        Intent edit = shadowOf(join).getNextStartedActivityForResult().intent;
        assertEquals(ShopEditNameActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(title, edit.getStringExtra("title"));
        // receiveResult routes the reply back to the activity using the request code recorded with
        // the started intent, which is why that same intent is passed back.
        shadowOf(join).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result", text));
    }

    @Test
    public void filledFormUploadsOnlyThePhotoAndShowsTheAuditPage() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // Both stubs are registered before the tile tap, because the home screen makes its
        // requests as soon as it starts.
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEO/IsCEOMemeber", "true");
        backend.answerData(Backend.API, "GET", "/api/action/GetPage", "{\"Items\":[],\"PageCount\":0}");
        Tiles.tap("ceo_lunch");
        CEOHomeActivity home = startedActivity(CEOHomeActivity.class);
        awaitRequest("GET", "/api/ShoppingCEO/IsCEOMemeber");
        // The tap is repeated inside the wait because the join button starts the form only after
        // the membership answer has been applied, and earlier taps start nothing.
        waitFor("answer applied", () -> {
            LibSupport.tap(home.findViewById(R.id.ceo_join));
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        // The form is built from the exact intent the home screen started, so any extras it
        // carried reach the form.
        CEOJoinActivity join = Robolectric.buildActivity(CEOJoinActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Pictures.grant(join);

        fillForm(join);
        View confirm = join.findViewById(R.id.tv_confirm);
        // Six filled rows alone leave confirm disabled, which shows the photo is required.
        assertFalse("no photo yet", confirm.isEnabled());
        LibSupport.tap(join.findViewById(R.id.ll_photo));
        LibSupport.tapText(LibSupport.latestDialog(), "从相册选择");
        Pictures.pick(join, "portrait");
        assertTrue(confirm.isEnabled());

        // Clearing the queue drops the edit and picker launches, so the wait below fires only on
        // the screen started after submit.
        shadowOf(join).clearNextStartedActivities();
        // The count recorded here lets the checks below look only at requests caused by the
        // confirm tap.
        int before = backend.requests().size();
        LibSupport.tap(confirm);
        waitFor("audit page", () -> shadowOf(join).peekNextStartedActivity() != null);
        assertEquals(CEOJoinAuditResultActivity.class.getName(),
                shadowOf(join).getNextStartedActivity().getComponent().getClassName());
        assertEquals("上传图片成功", LibSupport.lastToast());
        java.util.List<Backend.Request> sent = backend.requests().subList(before, backend.requests().size());
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.method.equals("PUT")));
        // Neither the company text nor the phone number may appear in any request after the tap,
        // so the form text never leaves the device.
        assertTrue(sent.toString(), sent.stream().noneMatch(r -> r.toString().contains("智谷") || r.toString().contains("13800000001")));
    }

    /** A photo taken with the camera, which answers with no intent, also completes the form. */
    @Test
    public void photoTakenWithTheCameraEnablesConfirm() {
        CEOJoinActivity join = Robolectric.buildActivity(CEOJoinActivity.class).setup().get();
        Pictures.grant(join);
        fillForm(join);
        LibSupport.tap(join.findViewById(R.id.ll_photo));
        LibSupport.tapText(LibSupport.latestDialog(), "拍照");
        Intent camera = shadowOf(join).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries no intent, yet confirm must become enabled, so completing the
        // photo step does not depend on returned data.
        shadowOf(join).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(join.findViewById(R.id.tv_confirm).isEnabled());
    }
}
