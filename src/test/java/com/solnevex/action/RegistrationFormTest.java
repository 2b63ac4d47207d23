/*
 * Covers the organiser's registration form, reached from the initiated tab of my activities.
 * openForm primes the release list, the empty join list and the sign-up list, taps the row's
 * view-form button and waits for the attendee row. Both tests start from that form. One checks the
 * counters and that tapping a phone number starts a call after the confirm dialog. The other opens
 * the check-in code screen and reads the drawn QR code back with ZXing to compare it with the
 * server's string.
 */
package com.solnevex.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solnevex.action.fragment.ActionMyInitiateFragment;
import com.solnevex.action.view.ActionRegistrationFormActivity;
import com.solnevex.action.view.ActionSignUpCodeActivity;
import com.solnevex.action.view.MyActionActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.view.MultiImagePreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

import static com.solnevex.action.ActionScreens.confirmDialog;
import static com.solnevex.action.ActionScreens.pageList;
import static com.solnevex.action.ActionScreens.tap;
import static com.solnevex.action.ActionScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The organiser's registration form (call an attendee) and the check-in code, from an initiated activity in "my activities". */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationFormTest extends AppTest {

    /**
     * The two counters arrive as strings and are shown unchanged. content_json is a JSON array
     * held in a string, holding the attendee's answers; its first entry equals user_tel.
     */
    private static final String FORM = "{\"action_sigup_num\":\"3\",\"action_sigup_yes_num\":\"1\",\"action_signupList\":["
            + "{\"user_id\":\"u5\",\"user_tel\":\"13900000001\",\"signup_status\":1,"
            + "\"content_json\":\"[{\\\"content\\\":\\\"13900000001\\\"},{\\\"content\\\":\\\"王五\\\"}]\"}]}";

    /**
     * A bare Activity serves only as the context for logging in and choosing the park. All answers
     * are registered before the list screen is built, because it loads on creation.
     */
    private ActionRegistrationFormActivity openForm() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.login(home, "u9");
        LibSupport.choosePark(home, "p2");
        backend.answerData(Backend.API, "GET", "/api/action/GetMyReleaseActionPageList",
                "{\"Items\":[{\"action_id\":21,\"action_title\":\"读书会\",\"action_status\":1,\"action_signupnum\":3}],\"PageCount\":1}");
        backend.answerData(Backend.API, "GET", "/api/action/GetMyJoinActionPageList", "{\"Items\":[],\"PageCount\":0}");
        backend.answerData(Backend.API, "GET", "/api/action/GetActionSignupList", FORM);
        MyActionActivity mine = Robolectric.buildActivity(MyActionActivity.class).setup().get();
        RecyclerView initiated = pageList(mine, ActionMyInitiateFragment.class);
        waitFor("initiated row", () -> visibleTexts(initiated).contains("读书会"));
        // The view-form button is looked up inside the first row's own view, so the tap belongs to
        // that row and its action_id 21.
        tapText(initiated.findViewHolderForAdapterPosition(0).itemView, "查看报名表");
        ActionRegistrationFormActivity form = startedActivity(ActionRegistrationFormActivity.class);
        waitFor("attendee row", () -> visibleTexts(form.findViewById(R.id.form_rv)).contains("王五"));
        return form;
    }

    @Test
    public void formListsAttendeesAndCallsOne() {
        ActionRegistrationFormActivity form = openForm();
        // The sign-up list is requested with the id of the tapped row.
        assertEquals("21", backend.last("GET", "/api/action/GetActionSignupList").param("action_id"));
        List<String> texts = visibleTexts(form.getWindow().getDecorView());
        assertEquals("3", ((android.widget.TextView) form.findViewById(R.id.applicants_num)).getText().toString());
        assertEquals("1", ((android.widget.TextView) form.findViewById(R.id.sign_num)).getText().toString());
        assertTrue(texts.toString(), texts.contains("13900000001"));

        // The permission is granted before the tap so no permission request holds the call back.
        // The call intent appears only after the confirm dialog is accepted.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        RecyclerView rows = form.findViewById(R.id.form_rv);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tel));
        confirmDialog();
        Intent call = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    /** The check-in code screen draws the code the server gives for this activity. */
    @Test
    public void checkInCodeShowsTheServersCode() throws Exception {
        ActionRegistrationFormActivity form = openForm();
        String code = "http://127.0.0.1/sign?QrCode=ab12";
        backend.answerData(Backend.API, "GET", "/api/action/GenerateQr", "{\"qrcode\":\"" + code + "\"}");
        // The more icon opens a dialog menu; its check-in code entry starts the code screen.
        tap(form.findViewById(R.id.iv_more));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "签到二维码");
        ActionSignUpCodeActivity qr = startedActivity(ActionSignUpCodeActivity.class);
        assertEquals("21", awaitRequest("GET", "/api/action/GenerateQr").param("action_id"));

        View image = qr.findViewById(R.id.iv_code);
        Intent[] preview = new Intent[1];
        // Tapping the image starts the preview only once the code has been drawn and saved, so
        // each poll taps again until an activity has been started.
        waitFor("code drawn", () -> {
            tap(image);
            preview[0] = shadowOf(qr).getNextStartedActivity();
            return preview[0] != null;
        });
        assertEquals(MultiImagePreviewActivity.class.getName(), preview[0].getComponent().getClassName());
        String path = preview[0].getStringExtra("imageUrl");
        // The saved file is named after the QrCode parameter of the server's string.
        assertTrue(path, path.endsWith("ab12.png"));
        // The file holds real pixels only because the class runs in native graphics mode. Its ARGB
        // pixels are read row by row into one array and fed to ZXing, which proves the drawn code
        // carries exactly the server's string.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(code, read);
    }
}
