/*
 * Exercises the meeting form, opened from the meetings_management tile or by route with an
 * existing meeting. edit round-trips a text editor screen, pickLaterYear drives the date wheel
 * dialog, and copied parcels intents so extras cross screens as copies. With these the tests fill
 * the form, preview it on the detail screen and publish or update it, passing each result back
 * with receiveResult in the order the screens would. Further tests cover refused previews, the
 * join prompt for users without a company and the cut of a long description.
 */
package com.solnevex.meeting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.JoinCompanyActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.meeting.MeetingItem;
import com.solnevex.library.widget.pickview.LoopView;
import com.solnevex.luncheon.Tiles;
import com.solnevex.meeting.view.MeetingAddActivity;
import com.solnevex.meeting.view.MeetingDetailActivity;
import com.solnevex.meeting.view.MeetingMyListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create, edit and publish a meeting with participants (the create form from the meetings_management tile). */
public class MeetingAddTest extends AppTest {

    /**
     * Logs in, picks park p1, stubs the company-user list and opens the form through the tile. The
     * list request must carry the chosen park as park_id. The companies JSON decides whether the
     * user belongs to a company.
     */
    private MeetingAddActivity open(String companies) {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetCompanyUserList", companies);
        Tiles.tap("meetings_management");
        MeetingAddActivity add = startedActivity(MeetingAddActivity.class);
        assertEquals("p1", awaitRequest("GET", "/api/ParkCompany/GetCompanyUserList").param("park_id"));
        return add;
    }

    /** Opens an editor row, types text, saves, and hands the editor's answer back to the form. */
    private static void edit(MeetingAddActivity add, int row, String text) {
        LibSupport.tap(add.findViewById(row));
        // The editor is started for a result, so it is taken from the for-result queue and built
        // from its own intent.
        ShadowActivity.IntentForResult open = shadowOf(add).getNextStartedActivityForResult();
        Activity editor = Robolectric.buildActivity(classOf(open.intent), open.intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_name)).setText(text);
        LibSupport.tap(editor.findViewById(R.id.more));
        // Saving must close the editor. Its result code and intent are then forwarded to the form
        // as that request's result.
        assertTrue(editor.isFinishing());
        shadowOf(add).receiveResult(open.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** The intent as the other screen gets it on a device: its extras are copies (Robolectric hands on the same objects). */
    private static Intent copied(Intent intent) {
        // Writing the intent to a parcel and reading it back yields new extra objects, so neither
        // screen can change the other's. The parcel is recycled even if reading fails.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The started screen is known only by the class name in the intent's component; an
            // unknown name fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the lower edge of the picker's first (year) wheel, waits until the wheel has settled on a later year
     * (the wheels after it are then refilled) and confirms.
     */
    private static void pickLaterYear() {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.timepicker);
        LoopView year = (LoopView) wheels.getChildAt(0);
        LoopView month = (LoopView) wheels.getChildAt(1);
        List<String> months = month.getList();
        // Down and up share one point one pixel above the wheel's lower edge, 10 ms apart, so the
        // wheel gets a tap below its centre rather than a drag.
        long t = SystemClock.uptimeMillis();
        float x = year.getWidth() / 2f;
        float y = year.getHeight() - 1;
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Compares by reference: the month wheel counts as refilled only once it holds a new list
        // object.
        waitFor("the year wheel settled", () -> month.getList() != months);
        LibSupport.tap(picker.findViewById(R.id.btnSubmit));
    }

    @Test
    public void meetingWithParticipantsIsPreviewedAndPublished() {
        MeetingAddActivity add = open("[{\"company_id\":\"c1\",\"company_name\":\"星河科技\",\"users\":[\"u2\",\"u3\"]}]");
        List<String> texts = visibleTexts(add.getWindow().getDecorView());
        // A new form starts with the 30-minute sign-in lead preset.
        assertTrue(texts.toString(), texts.contains("会议开始前30分钟"));

        edit(add, R.id.rl_meeting_title, "季度例会");
        edit(add, R.id.rl_meeting_add_addr, "3楼会议室");
        edit(add, R.id.rl_meeting_txt, "汇报季度工作");
        TextView start = add.findViewById(R.id.start_time);
        TextView end = add.findViewById(R.id.end_time);
        LibSupport.tap(add.findViewById(R.id.rl_start_time));
        // The start time keeps the picker's initial value and is confirmed as is.
        LibSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        LibSupport.tap(add.findViewById(R.id.rl_end_time));
        pickLaterYear();
        // String comparison orders the two times by year, provided both texts begin with the year.
        assertTrue(end.getText() + " after " + start.getText(), end.getText().toString().compareTo(start.getText().toString()) > 0);
        LibSupport.tap(add.findViewById(R.id.rl_sign_end_time));
        // The 15-minute choice must come back as advance_sign_minutes "15" in the published body.
        LibSupport.tapText(LibSupport.latestDialog(), "会议开始前15分钟");

        // participants: the whole company is ticked on the participants screen
        LibSupport.tap(add.findViewById(R.id.rl_meeting_participants));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // Both directions go through copied, so the participants screen and the form hold separate
        // objects.
        Activity people = Robolectric.buildActivity(classOf(pick.intent), copied(pick.intent)).setup().get();
        RecyclerView rv = people.findViewById(R.id.swipe_target);
        waitFor("company row", () -> rv.findViewHolderForAdapterPosition(0) != null
                && visibleTexts(rv).contains("共 2 人，已选择 0 人"));
        // Ticking the company icon selects all its users. The form then shows them as "2人" and
        // sends them as members u2 and u3.
        LibSupport.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_icon));
        LibSupport.tap(people.findViewById(R.id.more));
        shadowOf(add).receiveResult(pick.intent, shadowOf(people).getResultCode(), copied(shadowOf(people).getResultIntent()));
        assertEquals("2人", ((TextView) add.findViewById(R.id.meeting_participants)).getText().toString());

        // preview, then publish
        LibSupport.tap(add.findViewById(R.id.more));
        // The preview is started for a result, and the code it returns decides what the form does
        // next.
        ShadowActivity.IntentForResult preview = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MeetingDetailActivity.class.getName(), preview.intent.getComponent().getClassName());
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, preview.intent).setup().get();
        texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("季度例会") && texts.contains("3楼会议室") && texts.contains("汇报季度工作"));
        // Publish is answered with null data, after which the detail screen must finish with code
        // 200.
        backend.answerData(Backend.API, "POST", "/api/meeting/PublishMeeting", "null");
        LibSupport.tap(detail.findViewById(R.id.more));
        String sent = awaitRequest("POST", "/api/meeting/PublishMeeting").body;
        assertTrue(sent, sent.contains("\"meeting_title\":\"季度例会\"") && sent.contains("\"meeting_addr\":\"3楼会议室\""));
        assertTrue(sent, sent.contains("\"members\":[\"u2\",\"u3\"]") && sent.contains("\"advance_sign_minutes\":\"15\""));
        assertTrue(sent, sent.contains("\"begin_time\":\"" + start.getText() + "\"") && sent.contains("\"end_time\":\"" + end.getText() + "\""));
        // A new meeting goes out without meeting_id, unlike the update sent in the next test.
        assertTrue(sent, sent.contains("\"park_id\":\"p1\"") && !sent.contains("meeting_id"));
        waitFor("published", detail::isFinishing);
        assertEquals(200, shadowOf(detail).getResultCode());

        // Forwarding 200 to the form makes it open the list of the user's meetings with extra add,
        // then finish.
        shadowOf(add).receiveResult(preview.intent, 200, null);
        Intent mine = shadowOf(add).getNextStartedActivity();
        assertEquals(MeetingMyListActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("add", mine.getStringExtra("add"));
        assertTrue(add.isFinishing());
    }

    /** Editing (the "编辑内容" of my published meetings opens the form with the meeting, status 1): the server copy fills the form, and an update is sent. */
    @Test
    public void editedMeetingIsSentAsAnUpdate() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetCompanyUserList", "[{\"company_id\":\"c1\",\"users\":[\"u2\"]}]");
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMeetingDetail", "{\"meeting_id\":\"mt1\",\"meeting_title\":\"季度例会\","
                + "\"meeting_addr\":\"3楼会议室\",\"meeting_describe\":\"汇报季度工作\",\"begin_time\":\"2026-12-20 10:00\","
                + "\"end_time\":\"2026-12-20 12:00\",\"advance_sign_minutes\":45,\"members\":[\"u2\",\"u4\"]}");
        // An existing meeting with status 1, passed under its class's simple name, makes the form
        // load the server copy by meetingid instead of starting blank.
        MeetingItem item = new MeetingItem();
        item.setMeeting_id("mt1");
        item.setStatus(1);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/meeting_add/main").withSerializable(MeetingItem.class.getSimpleName(), item).navigation(list);
        MeetingAddActivity add = startedActivity(MeetingAddActivity.class);
        assertEquals("mt1", awaitRequest("GET", "/api/meeting/GetMeetingDetail").param("meetingid"));
        waitFor("form filled", () -> visibleTexts(add.getWindow().getDecorView()).contains("季度例会"));
        List<String> texts = visibleTexts(add.getWindow().getDecorView());
        // The server's 45-minute lead and its two members fill the form. u4 is included even
        // though the company list holds only u2.
        assertTrue(texts.toString(), texts.contains("2026-12-20 10:00") && texts.contains("会议开始前45分钟") && texts.contains("2人"));

        edit(add, R.id.rl_meeting_title, "季度例会（改）");
        LibSupport.tap(add.findViewById(R.id.more));
        ShadowActivity.IntentForResult preview = shadowOf(add).getNextStartedActivityForResult();
        // The intent is copied here too, so the detail screen reads the edited meeting from its
        // own extras.
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, copied(preview.intent)).setup().get();
        backend.answerData(Backend.API, "POST", "/api/meeting/UpdateMeeting", "null");
        LibSupport.tap(detail.findViewById(R.id.more));
        String sent = awaitRequest("POST", "/api/meeting/UpdateMeeting").body;
        assertTrue(sent, sent.contains("\"meeting_id\":\"mt1\"") && sent.contains("\"meeting_title\":\"季度例会（改）\""));
        // Fields left unedited are sent back as loaded from the server.
        assertTrue(sent, sent.contains("\"end_time\":\"2026-12-20 12:00\"") && sent.contains("\"members\":[\"u2\",\"u4\"]"));
        assertFalse(sent, sent.contains("\"status\""));
        assertNull(backend.last("POST", "/api/meeting/PublishMeeting"));
        waitFor("updated", detail::isFinishing);
        assertEquals(201, shadowOf(detail).getResultCode());

        // Code 201 makes the form finish with the same code for its caller. On the 200 path, by
        // contrast, it opens the meeting list.
        shadowOf(add).receiveResult(preview.intent, 201, null);
        assertTrue(add.isFinishing());
        assertEquals(201, shadowOf(add).getResultCode());
    }

    /** Preview is refused while a field is missing, and the end time waits for a start time. */
    @Test
    public void incompleteMeetingIsNotPreviewed() {
        MeetingAddActivity add = open("[{\"company_id\":\"c1\",\"company_name\":\"星河科技\",\"users\":[\"u2\"]}]");
        // The checks run in form order: with nothing filled the title is reported first, and once
        // the title is set, the address.
        LibSupport.tap(add.findViewById(R.id.more));
        assertEquals("会议标题不能为空！", LibSupport.lastToast());
        edit(add, R.id.rl_meeting_title, "季度例会");
        LibSupport.tap(add.findViewById(R.id.more));
        assertEquals("会议地址不能为空！", LibSupport.lastToast());
        // The end-time row refuses to open its picker until a start time exists.
        LibSupport.tap(add.findViewById(R.id.rl_end_time));
        assertEquals("请先选择开始时间", LibSupport.lastToast());
        // Drains every screen started for a result, the title editor included, and checks that
        // none of them is the preview.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(add).getNextStartedActivityForResult()) != null; ) {
            assertFalse(MeetingDetailActivity.class.getName().equals(next.intent.getComponent().getClassName()));
        }
    }

    /** Someone in no company of the park is sent to join one, and the form closes. */
    @Test
    public void withoutACompanyTheJoinPromptLeadsToJoiningOne() {
        // An empty company list means the user is in no company of the park.
        MeetingAddActivity add = open("[]");
        waitFor("join prompt", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(LibSupport.latestDialog()).contains("您还没有加入企业，请先加入企业"));
        LibSupport.tapText(LibSupport.latestDialog(), "前往加入");
        assertTrue(add.isFinishing());
        // The join screen is started through the application, so it is read from the application's
        // shadow, not the form's.
        Intent join = shadowOf(app()).getNextStartedActivity();
        assertEquals(JoinCompanyActivity.class.getName(), join.getComponent().getClassName());
        // The default of true means the extra must be present and false for this to pass.
        assertFalse(join.getBooleanExtra("switch", true));
    }

    /** A meeting whose description is longer than the editor's 1000 characters opens in the editor, cut to 1000. */
    @Test
    public void longDescriptionOpensInTheEditor() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // Builds 1200 copies of one character by replacing the nul chars of a fresh array.
        String describe = new String(new char[1200]).replace('\0', '述');
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetCompanyUserList", "[{\"company_id\":\"c1\",\"users\":[\"u2\"]}]");
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMeetingDetail", "{\"meeting_id\":\"mt1\",\"meeting_title\":\"季度例会\","
                + "\"meeting_describe\":\"" + describe + "\",\"begin_time\":\"2026-12-20 10:00\",\"end_time\":\"2026-12-20 12:00\"}");
        MeetingItem item = new MeetingItem();
        item.setMeeting_id("mt1");
        item.setStatus(1);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/meeting_add/main").withSerializable(MeetingItem.class.getSimpleName(), item).navigation(list);
        MeetingAddActivity add = startedActivity(MeetingAddActivity.class);
        waitFor("form filled", () -> visibleTexts(add.getWindow().getDecorView()).contains("季度例会"));

        LibSupport.tap(add.findViewById(R.id.rl_meeting_txt));
        ShadowActivity.IntentForResult open = shadowOf(add).getNextStartedActivityForResult();
        Activity editor = Robolectric.buildActivity(classOf(open.intent), open.intent).setup().get();
        // The editor opens holding 1000 of the 1200 characters.
        assertEquals(1000, ((EditText) editor.findViewById(R.id.edit_name)).getText().length());
    }
}
