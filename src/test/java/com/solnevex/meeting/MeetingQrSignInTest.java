/*
 * Opens the organiser's QR screen by route for meeting mt1, waits for the code request and the
 * drawn image, then exports the sign-in sheet through the overflow menu. It checks that the export
 * request carries the meeting and the typed email. The menuItem helper finds a menu entry by its
 * text in the latest dialog and climbs to the nearest clickable ancestor, because the matched view
 * is the label rather than the row that holds the listener.
 */
package com.solnevex.meeting;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.meeting.view.MeetingQrSignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

/** The organiser's sign-in QR, reached by the route the QR action of my published meetings uses; exporting the sheet by email. */
public class MeetingQrSignInTest extends AppTest {

    /** The menu row (the clickable parent) of the shown entry with this text. */
    private static View menuItem(String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText fills an ArrayList, hence the cast; only the first match is used, so
        // the text should appear once in the dialog.
        LibSupport.latestDialog().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // The matched label usually has no listener; the loop relies on some ancestor inside the
        // dialog having one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void qrIsDrawnAndTheSheetIsSentToTheGivenAddress() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The code endpoint answers with a plain JSON string, which the screen is expected to
        // render as the QR image.
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMeetingSignQR", "\"meeting_sign_up:mt1\"");
        // The export answers JSON null; only the outgoing request is checked.
        backend.answerData(Backend.API, "GET", "/api/meeting/ExportMeetingMemberSign", "null");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/meeting_qr_sign_in/main").withString("mMeetingId", "mt1").navigation(mine);
        MeetingQrSignInActivity qr = startedActivity(MeetingQrSignInActivity.class);
        // The code request must carry both the meeting and the park chosen at the start.
        Backend.Request asked = awaitRequest("GET", "/api/meeting/GetMeetingSignQR");
        assertEquals("mt1", asked.param("meetingid"));
        assertEquals("p1", asked.param("park_id"));
        ImageView image = qr.findViewById(R.id.qr_img);
        // A non-null drawable shows the answer was turned into an image.
        waitFor("QR image", () -> image.getDrawable() != null);

        // iv_more opens a menu dialog, and its export entry opens a second dialog with the email
        // field, which is why latestDialog is fetched again afterwards.
        LibSupport.tap(qr.findViewById(R.id.iv_more));
        menuItem("导出签到表").performClick();
        ((EditText) LibSupport.latestDialog().findViewById(R.id.edit)).setText("boss@example.com");
        // Confirming should send the export with the field's text as the email parameter.
        LibSupport.tap(LibSupport.latestDialog().findViewById(R.id.confirm));
        Backend.Request export = awaitRequest("GET", "/api/meeting/ExportMeetingMemberSign");
        assertEquals("mt1", export.param("meetingid"));
        assertEquals("boss@example.com", export.param("email"));
    }
}
