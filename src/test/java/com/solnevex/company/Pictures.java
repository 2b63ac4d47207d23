package com.solnevex.company;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.OSSClientUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picture picking and uploading for the company and companyservice tests: OSS uploads reach the backend stand-in
 * (PUT /key), and a picked picture comes back from the picker the app opened as the picker returns it.
 */
public final class Pictures {

    public static final String BUCKET = "test-bucket";

    private static String[] saved;

    private Pictures() {
    }

    /**
     * Points the app's OSS settings at a test host and sends that host's traffic to the backend stand-in through
     * the JVM's HTTP proxy setting (the 127.0.0.1 hosts stay direct), then rebuilds the client.
     * Under Robolectric every name that resolves counts as an IP address to the OSS SDK, which then sends a null
     * Host header; a name that doesn't resolve (.test) reached through a proxy avoids that.
     */
    public static void uploadToBackend(Backend backend) {
        saved = new String[]{ZLConfig.INIT_ENDPOINT, ZLConfig.INIT_BUCKETNAME, ZLConfig.INIT_ACCESSKEYID, ZLConfig.INIT_ACCESSKEYSECRET};
        String web = backend.url(Backend.WEB);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", web.substring(web.lastIndexOf(':') + 1));
        ZLConfig.INIT_ENDPOINT = "http://oss.test";
        ZLConfig.INIT_BUCKETNAME = BUCKET;
        ZLConfig.INIT_ACCESSKEYID = "test-key";
        ZLConfig.INIT_ACCESSKEYSECRET = "test-secret";
        OSSClientUtils.getInstance().initOss();
    }

    /** Ends what uploadToBackend set on the JVM and puts the OSS settings back. */
    public static void stopUploads() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (saved != null) {
            ZLConfig.INIT_ENDPOINT = saved[0];
            ZLConfig.INIT_BUCKETNAME = saved[1];
            ZLConfig.INIT_ACCESSKEYID = saved[2];
            ZLConfig.INIT_ACCESSKEYSECRET = saved[3];
            saved = null;
        }
    }

    /** Grants storage and camera, as the user does at the prompt. */
    public static void grant(Activity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the picker the activity just opened with one picture file; returns its path. */
    public static String pick(Activity activity, String name) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", picker);
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        String path = file(name);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        Intent result = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        return path;
    }

    /** A small picture file on the device. */
    public static String file(String name) {
        try {
            File f = File.createTempFile(name, ".png");
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            ImageIO.write(image, "png", f);
            return f.getAbsolutePath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
