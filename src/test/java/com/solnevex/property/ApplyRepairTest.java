/*
 * Drives the property repair form opened from the pms_repairs tile. open primes the project detail
 * and the user's rooms, starts the form, and waits until the rooms were asked for and processId is
 * set. The text tests check the submit body, a project without a process, several rooms and no
 * rooms. The voice tests feed the recorder a fixed count of samples and pause the choreographer
 * while the microphone button is held, so frames only pass through pass. They time presses on the
 * wall clock, as the app does. The @After step undoes both static settings for the next test.
 */
package com.solnevex.property;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Pictures;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.view.repair.ApplyPropertyActivity;
import com.solnevex.property.view.repair.PropertyRecordActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report a repair, from the tile pms_repairs; the rules its submit rests on; its voice clips and dictation. */
public class ApplyRepairTest extends AppTest {

    /**
     * One owner with one room, so the form can fill in the location by itself.
     */
    public static final String ONE_ROOM = "[{\"owner_type\":1,\"owner_id\":\"c3\",\"owner_name\":\"星河公司\","
            + "\"rooms\":[{\"owner_type\":1,\"owner_id\":\"c3\",\"owner_name\":\"星河公司\",\"room_id\":301,\"room_name\":\"A栋301\"}]}]";

    /** Opens the repair form from the tile pms_repairs, with the project's process and the user's rooms. */
    public static ApplyPropertyActivity open(Backend backend, String processId, String rooms) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Logs in with the name and mobile that the form shows and sends as the applicant.
        PropertySupport.login(home, "u1", "张三", "13900001111");
        // processId goes into the JSON unquoted, so callers pass a number as text, such as 5 or 0.
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetServicesProjectDetail",
                "{\"process_id\":" + processId + ",\"process_type\":2,\"project_id\":9}");
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetPropertyRooms", rooms);
        CompanyMode tile = new CompanyMode("物业报修", "pms_repairs", 0, 0);
        // The tile value 9 becomes project_id on the detail request.
        tile.setValue("9");
        ActivityTool.skipToActivity(home, tile);
        ApplyPropertyActivity apply = startedActivity(ApplyPropertyActivity.class);
        // The form is returned only after both answers are applied; an empty processId means the
        // detail has not arrived yet.
        waitFor("rooms and process", () -> backend.last("GET", "/api/PmsServices/GetPropertyRooms") != null
                && !"".equals(processId(apply)));
        return apply;
    }

    /** The process the form got from the project's answer; nothing on the screen shows it. */
    private static String processId(ApplyPropertyActivity apply) {
        try {
            // Read by reflection, so renaming the field breaks every test that calls open.
            java.lang.reflect.Field field = ApplyPropertyActivity.class.getDeclaredField("processId");
            field.setAccessible(true);
            return (String) field.get(apply);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    @Test
    public void textRepairInTheOnlyRoomIsSubmittedAndOpensTheRecords() {
        ApplyPropertyActivity apply = open(backend, "5", ONE_ROOM);
        TextView location = apply.findViewById(R.id.location);
        // With one room, the location fills itself in.
        waitFor("room filled in", () -> "A栋301".equals(location.getText().toString()));
        assertEquals("9", backend.last("GET", "/api/PmsServices/GetServicesProjectDetail").param("project_id"));
        assertTrue(visibleTexts(apply.getWindow().getDecorView()).contains("张三"));

        TextView submit = apply.findViewById(R.id.more);
        // Submit stays disabled until a description is typed.
        assertFalse(submit.isEnabled());
        ((EditText) apply.findViewById(R.id.text)).setText("空调漏水");
        assertTrue(submit.isEnabled());
        PropertySupport.click(submit);

        Backend.Request sent = awaitRequest("POST", "/api/PmsServices/ApplyRepair");
        JSONObject body = JSONObject.parseObject(sent.body);
        // The body carries the process, the room owner as company and the room id, all taken from
        // ONE_ROOM and the login.
        assertEquals("5", body.getString("process_id"));
        assertEquals("c3", body.getString("company_id"));
        assertEquals("星河公司", body.getString("company_name"));
        assertEquals(301, body.getIntValue("room_id"));
        assertEquals("空调漏水", body.getString("repair_content"));
        assertEquals("13900001111", body.getString("apply_user_mobile"));
        assertEquals("4", body.getString("approach"));
        // After submit, the form finishes and the records screen is started.
        waitFor("records opened", () -> apply.isFinishing());
        startedActivity(PropertyRecordActivity.class);
    }

    @Test
    public void projectWithoutAProcessIsNotSubmitted() {
        // Process 0 counts as not configured.
        ApplyPropertyActivity apply = open(backend, "0", ONE_ROOM);
        TextView location = apply.findViewById(R.id.location);
        waitFor("room filled in", () -> location.getText().length() > 0);
        ((EditText) apply.findViewById(R.id.text)).setText("门锁坏了");
        PropertySupport.click(apply.findViewById(R.id.more));

        // The toast is shown and no repair is posted.
        assertEquals("服务流程未配置，请联系园区管理员", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/PmsServices/ApplyRepair"));
    }

    @Test
    public void severalRoomsLeaveTheLocationToPick() {
        // Two rooms give no single location to fill in, so submit stays disabled even with text.
        ApplyPropertyActivity apply = open(backend, "5", "[{\"owner_type\":2,\"rooms\":[{\"room_id\":1,\"room_name\":\"101\"},"
                + "{\"room_id\":2,\"room_name\":\"102\"}]}]");
        ((EditText) apply.findViewById(R.id.text)).setText("灯不亮");
        assertFalse(apply.findViewById(R.id.more).isEnabled());
    }

    @Test
    public void userWithoutRoomsIsToldAndTheScreenCloses() {
        // No rooms leads to a dialog, and confirming it closes the form.
        ApplyPropertyActivity apply = open(backend, "5", "[]");
        waitFor("no-room dialog", () -> PropertySupport.shownDialog() != null);
        Dialog dialog = PropertySupport.shownDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).toString().contains("暂无可报修的房产"));
        PropertySupport.clickText(dialog.getWindow().getDecorView(), "我知道了");
        assertTrue(apply.isFinishing());
    }

    @After
    public void undoSettings() {
        // Both are static Robolectric settings that would otherwise carry into later tests.
        ShadowChoreographer.setPaused(false);
        ShadowAudioRecord.clearSource();
    }

    /** Opens the voice panel with the voice button. */
    private static void openVoicePanel(ApplyPropertyActivity apply) {
        // 16000 samples in all, held in an array so the lambda can count them down across reads.
        int[] left = {16000};
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // Each read returns at most what is left, and 0 once nothing is left.
                int n = Math.min(size, left[0]);
                left[0] -= n;
                if (n == 0) {
                    // out of samples: wait a little as a blocking read would, rather than let the recorder's loop spin
                    LockSupport.parkNanos(10_000_000);
                }
                return n;
            }
        });
        // Both permissions are granted up front so that the voice button opens the panel without
        // asking.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PropertySupport.click(apply.findViewById(R.id.use_voice));
        // The panel counts as open when status_content_bar is visible.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.status_content_bar).getVisibility());
    }

    /**
     * Presses the microphone button. It pulses while pressed, so until it is let go frames wait for the test's clock
     * (which would otherwise run on by itself) and pass(millis) moves the clock on frame by frame.
     */
    private static long press(ApplyPropertyActivity apply) {
        // Frames pause before the press so the pulsing advances only through pass.
        ShadowChoreographer.setPaused(true);
        touch(apply, MotionEvent.ACTION_DOWN, 500);
        // The press time is read from the wall clock for heldASecond.
        return System.currentTimeMillis();
    }

    private static void letGo(ApplyPropertyActivity apply, float y) {
        touch(apply, MotionEvent.ACTION_UP, y);
        // Frames run on their own again after the release.
        ShadowChoreographer.setPaused(false);
    }

    /** A touch on the microphone button at height y (a slide up lowers y), then a few frames pass. */
    private static void touch(ApplyPropertyActivity apply, int action, float y) {
        // x stays at 10, and only y matters: a lower y is a slide up.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, y, 0);
        apply.findViewById(R.id.chat_record).dispatchTouchEvent(event);
        // The event came from obtain, so it is recycled after dispatch.
        event.recycle();
        pass(100);
    }

    private static void pass(long millis) {
        // A zero frame delay is taken as 1 ms, since a step of 0 would never end the loop.
        Duration frame = ShadowChoreographer.getFrameDelay().isZero() ? Duration.ofMillis(1) : ShadowChoreographer.getFrameDelay();
        // With a 10 ms frame, pass(100) idles the main looper ten times, one frame each.
        for (long t = 0; t < millis; t += frame.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(frame);
        }
    }

    /** Waits until a second has passed since pressed on the wall clock, by which the app times a press. */
    private static void heldASecond(long pressed) {
        // Polls until the wall clock is at least 1000 ms past the press.
        waitFor("a second's press", () -> System.currentTimeMillis() - pressed >= 1000);
    }

    private static int clips(ApplyPropertyActivity apply) {
        // Counts every item in the form's list, pictures as well as clips, which is why the
        // dictation test sees 6.
        return ((RecyclerView) apply.findViewById(R.id.swipe_target)).getAdapter().getItemCount();
    }

    /**
     * Voice: holding the microphone button records a clip through iFlytek (its stand-in saves the microphone's
     * audio as WAV), the bar counting its seconds, and the form shows it with its length; the submit uploads the clip
     * and sends it with the repair as a type 2 file.
     */
    @Test
    public void heldMicrophoneAddsAClipThatIsUploadedWithTheRepair() {
        ApplyPropertyActivity apply = open(backend, "5", ONE_ROOM);
        openVoicePanel(apply);
        long pressed = press(apply);
        assertEquals("开始录音", LibSupport.lastToast());
        heldASecond(pressed);
        // After the one-second hold, 3000 ms of frames bring the bar's seconds count to 3.
        pass(3000);
        assertEquals("（3\"）", ((TextView) apply.findViewById(R.id.sen_time)).getText().toString());
        // Letting go at the pressed height keeps the clip.
        letGo(apply, 500);
        assertEquals(1, clips(apply));
        // The clip is listed with its length.
        assertTrue(visibleTexts(apply.findViewById(R.id.swipe_target)).contains("3\""));

        // Submit needs the location, so the test waits for the rooms answer.
        waitFor("room filled in", () -> ((TextView) apply.findViewById(R.id.location)).length() > 0);
        ((EditText) apply.findViewById(R.id.text)).setText("水管漏水");
        PropertySupport.click(apply.findViewById(R.id.more));
        JSONObject file = JSONObject.parseObject(awaitRequest("POST", "/api/PmsServices/ApplyRepair").body)
                .getJSONArray("files").getJSONObject(0);
        // The voice clip goes out as file_type 2, with a .wav path.
        assertEquals("2", file.getString("file_type"));
        assertTrue(file.getString("file_path"), file.getString("file_path").endsWith(".wav"));
        // The upload is the first PUT the backend saw, and its path ends in .wav.
        Backend.Request upload = backend.requests().stream().filter(r -> "PUT".equals(r.method)).findFirst().get();
        assertTrue(upload.path, upload.path.endsWith(".wav"));
    }

    /** Voice: a press shorter than a second is too short, and a slide up before letting go cancels; no clip. */
    @Test
    public void shortPressOrSlideUpAddsNoClip() {
        ApplyPropertyActivity apply = open(backend, "5", ONE_ROOM);
        openVoicePanel(apply);
        // pressed, and let go at the frame that starts the recording rather than after press()'s 100 ms of frames
        // (the app times a press on the wall clock)
        ShadowChoreographer.setPaused(true);
        // The press is sent by hand with one frame passed, so the release comes well inside a
        // second.
        apply.findViewById(R.id.chat_record).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        pass(1);
        letGo(apply, 500);
        // A release under a second gives the too-short toast.
        assertEquals("讲话时间太短啦！", LibSupport.lastToast());

        long pressed = press(apply);
        // Moving from y 500 to 350 is a slide up, and the hint changes to 松开取消.
        touch(apply, MotionEvent.ACTION_MOVE, 350);
        assertEquals("松开取消", ((TextView) apply.findViewById(R.id.sen_txt)).getText().toString());
        heldASecond(pressed);
        letGo(apply, 350);
        // The last toast is still the start toast, so the cancel shows no toast of its own and
        // keeps no clip.
        assertEquals("开始录音", LibSupport.lastToast());
        assertEquals(0, clips(apply));
    }

    /**
     * Dictation: with six pictures on the form the microphone button dictates instead of recording. The iFlytek
     * stand-in answers "not available" with no words, so the text stays as typed and nothing is added.
     */
    @Test
    public void fullFormDictatesAndTheUnavailableRecognizerLeavesTheText() {
        ApplyPropertyActivity apply = open(backend, "5", ONE_ROOM);
        // Grants picture access and opens the picker; its result is then delivered with six paths.
        Pictures.grant(apply);
        PropertySupport.click(apply.findViewById(R.id.use_picture));
        ArrayList<String> six = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            six.add(Pictures.file("photo" + i));
        }
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, six));
        // Lets the handling of the result finish before counting.
        ShadowLooper.idleMainLooper();
        assertEquals(6, clips(apply));
        EditText text = apply.findViewById(R.id.text);
        text.setText("门坏了");

        openVoicePanel(apply);
        // Toasts are counted before the press; a recording shows a start toast, so an unchanged
        // count means none began.
        int toasts = ShadowToast.shownToastCount();
        heldASecond(press(apply));
        letGo(apply, 500);
        assertEquals("no recording started", toasts, ShadowToast.shownToastCount());
        assertEquals(6, clips(apply));
        // The typed text is unchanged because dictation returns no words.
        assertEquals("门坏了", text.getText().toString());
    }
}
