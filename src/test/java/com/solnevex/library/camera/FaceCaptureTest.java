/*
 * Takes a face photo as a form would: PermissionUtils.requestFaceCamera starts FaceCaptureActivity
 * for request code 5. The test delivers the preview's surface callbacks by hand, waits for the
 * front camera to open on its own thread, then taps capture until uCrop is started for request
 * code 69. A crop result handed back ends the capture screen with the cropped path. FaceCameraView
 * is a shared instance, so the camera it opened is destroyed after each test, and the camera list
 * Robolectric keeps is cleared.
 */
package com.solnevex.library.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.utils.PermissionUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Take a face photo for a staff, door or family form (Robolectric's camera stands in for the
 * device's; uCrop's screen is answered as it would answer).
 */
public class FaceCaptureTest extends AppTest {

    /**
     * Set once the surface callbacks have been driven; releaseCamera only destroys the camera when
     * it may have been opened.
     */
    private SurfaceHolder holder;

    @After
    public void releaseCamera() {
        if (holder != null) {
            FaceCameraView.getInstance().doDestroyCamera();
        }
        // Camera infos are kept statically by ShadowCamera, so they are cleared for the next test
        // to start with none.
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void frontCameraShotIsCroppedAndGoesBackToTheForm() {
        // Both permissions are granted up front, so no permission prompt stands between the
        // request and the capture screen.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The back camera is id 0 and the front camera id 1 with orientation 270; the wait below
        // expects id 1 to be opened.
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtils.requestFaceCamera(form);
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(FaceCaptureActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(5, open.requestCode);

        FaceCaptureActivity capture = Robolectric.buildActivity(FaceCaptureActivity.class, open.intent).setup().get();
        SurfaceView preview = capture.findViewById(R.id.capture_preview);
        ShadowSurfaceView.FakeSurfaceHolder fake = shadowOf(preview).getFakeSurfaceHolder();
        holder = fake;
        // The fake holder never calls its callbacks itself, so surfaceCreated is called here for
        // each one, which starts the camera.
        for (SurfaceHolder.Callback callback : fake.getCallbacks()) {
            callback.surfaceCreated(fake);
        }
        // The camera is opened off the main thread, so the test polls for it.
        waitFor("front camera open", () -> ShadowCamera.getLastOpenedCameraId() == 1);

        // once the opening thread has started the preview, the shot is saved and handed to uCrop for a square crop
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // A tap before the preview has started starts nothing, so each poll taps once and keeps
        // the started intent; the one-slot array lets the lambda hand it out.
        waitFor("crop opened", () -> {
            LibSupport.tap(capture.findViewById(R.id.iv_capture));
            return (started[0] = shadowOf(capture).getNextStartedActivityForResult()) != null;
        });
        ShadowActivity.IntentForResult crop = started[0];
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(69, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The shot is already saved to the output file before uCrop is started.
        assertTrue(new File(output.getPath()).exists());
        // The capture screen stays open while the crop is pending.
        assertFalse(capture.isFinishing());

        // uCrop hands back the cropped photo
        Intent cropped = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output);
        shadowOf(capture).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        assertTrue(capture.isFinishing());
        // The result code is 5, the same value as the request code, rather than RESULT_OK.
        assertEquals(5, shadowOf(capture).getResultCode());
        assertEquals(output.getPath(), shadowOf(capture).getResultIntent().getStringExtra("data"));
    }
}
