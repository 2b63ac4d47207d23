/*
 * Simulates the user's side of the image picker in Robolectric tests. grant hands the app storage
 * and camera permissions so no prompt blocks it. pick checks that the activity's next for-result
 * launch targets MatisseActivity, then answers it with RESULT_OK and a single path. file writes
 * the small PNG whose path is handed back. Call pick only after the activity has launched the
 * picker, or its assertions fail.
 */
package com.solnevex.company;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picture picking for the tests: a picked picture comes back from the picker the app opened as the picker returns it.
 */
public final class Pictures {

    /**
     * Private so the class stays a holder of static helpers.
     */
    private Pictures() {
    }

    /** Grants storage and camera, as the user does at the prompt. */
    public static void grant(Activity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the picker the activity just opened with one picture file; returns its path. */
    public static String pick(Activity activity, String name) {
        // This takes the pending launch off the shadow's list, so each pick needs its own picker
        // launch.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", picker);
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        String path = file(name);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        // The path goes back as a one-element list under Matisse's own selection-path extra, the
        // shape a real selection arrives in.
        Intent result = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        // receiveResult matches this intent to its original launch and calls the activity's
        // onActivityResult with that request code.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        return path;
    }

    /** A small picture file on the device. */
    public static String file(String name) {
        try {
            // createTempFile adds a unique part, so the same name twice gives two files. It
            // rejects names shorter than three characters.
            File f = File.createTempFile(name, ".png");
            // An 8×8 RGB image is enough for a valid PNG and keeps the file tiny.
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            ImageIO.write(image, "png", f);
            return f.getAbsolutePath();
        } catch (IOException e) {
            // The checked IOException becomes a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
