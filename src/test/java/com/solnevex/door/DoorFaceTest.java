/*
 * Checks the face photo flow on the screen opened by "/door_pic/home". The add button starts the
 * face capture screen for result with request code 5. The returned picture's https address is
 * checked by checkFaceFeature and saved by UpdateFacePhoto for u1, and it then becomes the stored
 * user's company photo. An old photo is saved first, so the final check proves the photo really
 * changed.
 */
package com.solnevex.door;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Pictures;
import com.solnevex.door.view.DoorFaceUpActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the face photo for the face doors, on the screen the profile opens by route; the camera screen answers. */
public class DoorFaceTest extends AppTest {

    @Test
    public void capturedFaceIsUploadedCheckedAndSaved() {
        // login returns the user. Setting an old photo and saving that user back makes the final
        // equality check meaningful.
        User me = LibSupport.login(app(), "u1");
        me.setCompanyPhoto("https://oss.test/old.png");
        SharedUtils.putUserToSP(app(), me);
        // Both calls answer with null data, and the flow still reaches the success toast.
        backend.answerData(Backend.API, "GET", "/api/face_terminalbeat/checkFaceFeature", "null");
        backend.answerData(Backend.API, "POST", "/api/RegisterUser/UpdateFacePhoto", "null");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/door_pic/home").navigation(profile);
        DoorFaceUpActivity face = startedActivity(DoorFaceUpActivity.class);
        assertTrue(visibleTexts(face.getWindow().getDecorView()).contains("人脸照片更改"));

        Pictures.grant(face);
        LibSupport.tap(face.findViewById(R.id.feedback_add));
        ShadowActivity.IntentForResult camera = shadowOf(face).getNextStartedActivityForResult();
        assertTrue(camera.intent.getComponent().getClassName().endsWith("FaceCaptureActivity"));
        assertEquals(5, camera.requestCode);
        // The result comes back with code 5, the same as the request code, and carries the picture
        // under "data".
        shadowOf(face).receiveResult(camera.intent, 5, new Intent().putExtra("data", Pictures.file("face")));

        // The uploaded address is read from the faceurl query parameter, and later checks compare
        // against it.
        String photo = awaitRequest("GET", "/api/face_terminalbeat/checkFaceFeature").param("faceurl");
        assertTrue(photo, photo.startsWith("https://"));
        String update = awaitRequest("POST", "/api/RegisterUser/UpdateFacePhoto").body;
        assertTrue(update, update.contains("\"user_id\":\"u1\""));
        // JSON escapes slashes as \/, so they are unescaped before searching the body for the
        // address.
        assertTrue(update, update.replace("\\/", "/").contains(photo));
        waitFor("updated", () -> "照片更新成功！".equals(LibSupport.lastToast()));
        // After the success toast, the stored user's company photo equals the uploaded address.
        assertEquals(photo, SharedUtils.getUser(app()).getCompanyPhoto());
    }
}
