/*
 * Drives the event check-in screen end to end under Robolectric, with the scripted backend
 * answering the check-in lookup, the direct check-in POST and the saved-answers fetch. scan()
 * takes the full path: it feeds the app's scanner an album picture that encodes a dispatch
 * payload, then waits for the scanner to hand off to the check-in screen. openByRoute() starts
 * that screen directly with the same parameter the dispatch passes, so the answer-code tests skip
 * the scanner. login() must run first because the screens read the user from shared preferences,
 * and each backend answer must be scripted before the screen that requests it opens.
 */
package com.solnevex.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.action.view.ActionNightSnackSignUpActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static com.solnevex.action.ActionScreens.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check in at an event by scanning its code (the scanner reads it from an album picture: no camera here). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionCheckInTest extends AppTest {

    /**
     * The inner payload is parameters for park p2 and event 11. scan() embeds it as a JSON string,
     * not an object, under jsonParam, and openByRoute() passes it verbatim as the qr_json_param
     * extra, so both paths give the screen the same ids that the lookup assertions later read
     * back.
     */
    private static final String QR_PARAM = "{\"park_id\":\"p2\",\"action_id\":\"11\"}";

    private static void tap(View view) {
        LibSupport.tap(view);
    }

    /** Scans the event's code with the app's scanner and returns the check-in screen it opens. */
    private ActionNightSnackSignUpActivity scan() throws Exception {
        // The scanner screen needs camera and storage permissions during setup; granting them on
        // the application shadow first keeps it from stopping at a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // toJSONString quotes and escapes QR_PARAM, so jsonParam carries the payload as a string
        // next to the businessTypeCode that the dispatch keys on.
        String code = "{\"businessTypeCode\":\"action_sign_up\",\"jsonParam\":" + JSONObject.toJSONString(QR_PARAM) + "}";
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The "more" button opens the album picker, which avoids the camera frames Robolectric
        // cannot supply.
        tap(scanner.findViewById(com.solnevex.library.R.id.more));
        // Returns the Matisse record among the scanner's result-starts; receiveResult needs its
        // intent to match the original request.
        ShadowActivity.IntentForResult album = startedForResult(scanner, MatisseActivity.class);
        Intent picked = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        // qrPicture renders the code into an image and returns its path; Matisse reports picks as
        // a path list under EXTRA_RESULT_SELECTION_PATH.
        paths.add(LibSupport.qrPicture(code));
        picked.putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        // The scanner's onActivityResult now sees a RESULT_OK pick, exactly as if the picker had
        // returned.
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK, picked);
        // The dispatch calls the authentication check before routing. Waiting for it, then for the
        // scanner to finish, ensures the check-in screen was started before startedActivity looks
        // for it.
        awaitRequest("GET", "/api/RegisterUser/Authenticated");
        waitFor("scanner closes", scanner::isFinishing);
        return startedActivity(ActionNightSnackSignUpActivity.class);
    }

    /**
     * Logs in as u9 and saves an account number on the stored user; the check-in form and the
     * user_tel it sends are expected to carry this number.
     */
    private static void login() {
        User me = LibSupport.login(app(), "u9");
        me.setUser_account("13800000009");
        SharedUtils.putUserToSP(app(), me);
    }

    /** The check-in screen as the scan dispatch opens it. */
    private static ActionNightSnackSignUpActivity openByRoute() {
        // Same intent the scan dispatch sends; setup() runs the lifecycle, so the screen issues
        // its lookup at once.
        Intent intent = new Intent(app(), ActionNightSnackSignUpActivity.class);
        intent.putExtra("qr_json_param", QR_PARAM);
        return Robolectric.buildActivity(ActionNightSnackSignUpActivity.class, intent).setup().get();
    }

    @Test
    public void scannedEventAsksForTheFormThenChecksInAndShowsTheTicket() throws Exception {
        login();
        // The form definition is itself a JSON string nested under json_str: one required field
        // with key_id field_num, which the test expects to be prefilled with the account number.
        String fields = "[{\"action_type_name\":\"手机号码\",\"key_id\":\"field_num\",\"required\":1}]";
        // answer sends this whole body, code included, while answerData supplies only the data
        // part; code 2000 is the case that shows the confirm form.
        backend.answer(Backend.API, "GET", "/api/action/Countersign", "{\"code\":2000,\"message\":\"\",\"data\":"
                + "{\"action_id\":11,\"park_id\":\"p2\",\"action_title\":\"夜宵节\",\"json_str\":" + JSONObject.toJSONString(fields) + "}}");
        backend.answerData(Backend.API, "POST", "/api/action/DirectlyCountersign",
                "{\"sequence\":27,\"current_time\":\"2026-06-01 21:05\",\"share_title\":\"夜宵节\",\"park_name\":\"二园\"}");
        // contentJson is again a JSON string, holding the answers the ticket lists after check-in.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/actionSignup/getActionSignModelByUserId",
                "{\"contentJson\":" + JSONObject.toJSONString("[{\"action_type_name\":\"手机号码\",\"key_id\":\"field_num\",\"content\":\"13800000009\"}]") + "}");

        ActionNightSnackSignUpActivity checkIn = scan();
        // The lookup's query carries the ids from the scanned payload, proving the payload reached
        // the screen intact.
        Backend.Request ask = awaitRequest("GET", "/api/action/Countersign");
        assertEquals("11", ask.param("action_id"));
        assertEquals("p2", ask.param("park_id"));
        // nested_scroll holds the confirm form and is shown only once the 2000 answer has been
        // applied.
        waitFor("form", () -> checkIn.findViewById(R.id.nested_scroll).isShown());
        List<String> texts = visibleTexts(checkIn.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("确认签到"));
        assertTrue(texts.toString(), texts.contains("夜宵节"));
        assertTrue(texts.toString(), texts.contains("13800000009"));

        tap(checkIn.findViewById(R.id.action_confirm));
        // content_json arrives as a string inside the body, so it is parsed a second time to read
        // the phone entry's content.
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/action/DirectlyCountersign").body);
        assertEquals("11", sent.getString("action_id"));
        assertEquals("13800000009", sent.getString("user_tel"));
        assertEquals("13800000009", JSONArray.parseArray(sent.getString("content_json")).getJSONObject(0).getString("content"));
        RecyclerView answers = checkIn.findViewById(R.id.rv_content);
        // The ticket counts as ready only when both ll_sign_success is shown and the answers list
        // has bound the gateway content, since the two come from separate requests.
        waitFor("ticket", () -> checkIn.findViewById(R.id.ll_sign_success).isShown() && visibleTexts(answers).contains("13800000009"));
        // backend.last is enough here because the wait above already saw the gateway's answers
        // rendered.
        assertEquals("11", JSONObject.parseObject(
                backend.last("POST", "/solnevex-system/api/actionSignup/getActionSignModelByUserId").body).getString("eq_actionId"));
        List<String> ticket = visibleTexts(checkIn.findViewById(R.id.ll_sign_success));
        // The ticket shows the sequence from the check-in answer (27) and the time it returned.
        assertTrue(ticket.toString(), ticket.contains("27"));
        assertTrue(ticket.toString(), ticket.contains("2026-06-01 21:05"));
        assertTrue(ticket.toString(), ticket.contains("手机号码"));
    }

    /** The server's answer codes: 2001 already checked in (ticket at once), 1010 closed, any other refusal closes the screen. */
    @Test
    public void answerCodesPickTicketClosedOrRefusal() {
        // Three screens open in turn under one login, each after re-scripting the lookup; every
        // new answer replaces the previous one for the same route.
        login();
        // 2001 carries the ticket data itself, so the screen goes straight to the ticket with
        // sequence 5; an empty "[]" answer list still lets the ticket render.
        backend.answer(Backend.API, "GET", "/api/action/Countersign",
                "{\"code\":2001,\"message\":\"\",\"data\":{\"sequence\":5,\"current_time\":\"2026-06-01 20:00\"}}");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/actionSignup/getActionSignModelByUserId", "{\"contentJson\":\"[]\"}");
        ActionNightSnackSignUpActivity again = openByRoute();
        waitFor("ticket", () -> again.findViewById(R.id.ll_sign_success).isShown());
        assertTrue(visibleTexts(again.findViewById(R.id.ll_sign_success)).contains("5"));

        // 1010 keeps the screen open and shows the ll_sign_over panel in place of the form.
        backend.answer(Backend.API, "GET", "/api/action/Countersign", "{\"code\":1010,\"message\":\"\",\"data\":null}");
        ActionNightSnackSignUpActivity closed = openByRoute();
        waitFor("closed panel", () -> closed.findViewById(R.id.ll_sign_over).isShown());
        assertTrue(visibleTexts(closed.getWindow().getDecorView()).contains("活动签到"));
        assertTrue(visibleTexts(closed.getWindow().getDecorView()).contains("活动签到已截止"));

        // Any other code finishes the screen and toasts the server message as sent. The null check
        // below covers all three screens: none of them posted a check-in.
        backend.answer(Backend.API, "GET", "/api/action/Countersign", "{\"code\":1,\"message\":\"非本园区活动\",\"data\":null}");
        ActionNightSnackSignUpActivity refused = openByRoute();
        waitFor("refused", refused::isFinishing);
        assertEquals("非本园区活动", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/action/DirectlyCountersign"));
    }

    /** In the older form format, user_tel is the phone entry's text even when the name entry comes first. */
    @Test
    public void olderFormSendsThePhoneEntryAsUserTel() {
        login();
        // The saved user gets a name so that the older form can prefill a name entry ahead of the
        // phone entry.
        User me = SharedUtils.getUser(app());
        me.setUser_name("王五");
        SharedUtils.putUserToSP(app(), me);
        // The older format lists fields in action_signup_map as key_id/key_value pairs instead of
        // json_str. With user_name first and mobile_number second, user_tel must be picked by key,
        // not by position.
        backend.answer(Backend.API, "GET", "/api/action/Countersign", "{\"code\":2000,\"message\":\"\",\"data\":"
                + "{\"action_id\":11,\"park_id\":\"p2\",\"action_title\":\"夜宵节\",\"action_signup_map\":["
                + "{\"key_id\":\"user_name\",\"key_value\":\"姓名\"},{\"key_id\":\"mobile_number\",\"key_value\":\"手机号码\"}]}}");
        ActionNightSnackSignUpActivity checkIn = openByRoute();
        waitFor("form", () -> checkIn.findViewById(R.id.nested_scroll).isShown());

        tap(checkIn.findViewById(R.id.action_confirm));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/action/DirectlyCountersign").body);
        assertEquals("13800000009", sent.getString("user_tel"));
    }
}
