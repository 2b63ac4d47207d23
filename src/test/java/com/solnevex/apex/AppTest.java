/*
 * Sets up each Robolectric test of the app. Before each test it points the app's hosts at the test
 * Backend and pins external storage to one temporary directory for the whole JVM run. After each
 * test it drains the main looper, closes leftover windows, resets the process through ProcessReset
 * and empties that directory. Subclasses drive screens with waitFor, awaitRequest and
 * startedActivity, which all spin the main looper because network answers arrive on other threads,
 * and they read what a screen shows with visibleTexts.
 */
package com.solnevex.apex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.AppHosts;
import standin.backend.Backend;
import standin.host.ProcessReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric from its manifest (application class first),
 * with SolneVexConfig's hosts pointed at the backend stand-in. Every test sees the same external storage
 * directory, emptied after each test: the app keeps paths under it in static fields (SDCardUtils) for the
 * whole run, while Robolectric would give each test a new one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Created on the first test's setup and reused by every later test in the JVM; a shutdown hook
     * removes it, with its contents, when the JVM exits.
     */
    private static File externalStorage;

    /**
     * Set anew before every test from AppHosts.pointAtStandIn; tests register answers on it and
     * read back the requests it recorded.
     */
    protected Backend backend;

    @Before
    public void pointAtBackend() {
        backend = AppHosts.pointAtStandIn();
    }

    @Before
    public void pinExternalStorage() throws IOException {
        // Only the first test creates the directory; because the field is static, every later test
        // gets the same path.
        if (externalStorage == null) {
            File dir = Files.createTempDirectory("robolectric-external-storage").toFile();
            // The hook passes itself=true so the directory goes too, while endProcess only empties
            // it.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> empty(dir, true)));
            externalStorage = dir;
        }
        // Private and public external storage both resolve to this one directory.
        ShadowEnvironment.setExternalStorageDirectory(externalStorage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(externalStorage.toPath());
    }

    @After
    public void endProcess() {
        // Order matters: pending main-thread work runs while the app's windows and state still
        // exist, then the windows go, then process state is reset, and only then are files
        // deleted.
        settle();
        closeWindows();
        ProcessReset.reset();
        empty(externalStorage, false);
    }

    /**
     * Lets what the test left running (threads that post their results to the screen) finish while the app is still
     * there, until the main thread has had nothing to do for 100 ms (at most 2 s); what fails then is the ending
     * process's and not the test's.
     */
    private static void settle() {
        // Two limits: the loop stops once 100 ms pass with the main looper idle, or after 2 s in
        // all. For example, a looper found busy at 0, 40 and 80 ms settles at about 180 ms.
        long end = System.currentTimeMillis() + 2_000;
        long quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() - quiet < 100 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                try {
                    ShadowLooper.idleMainLooper();
                } catch (RuntimeException ignored) {
                    // the ending process's
                }
                // Each busy pass restarts the 100 ms quiet window.
                quiet = System.currentTimeMillis();
            }
            try {
                // Sleeping lets background threads post their results before the next check.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Removes the windows the test left open, as the end of a process does: a thread of the test that still posts to
     * one of its views can then no longer schedule a layout for the next test.
     */
    private static void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Every root view still registered with the window manager, such as activity and dialog
        // windows.
        for (String name : windows.getViewRootNames()) {
            try {
                // The true argument removes the view immediately rather than deferring it.
                windows.removeView(windows.getRootView(name), true);
            } catch (RuntimeException ignored) {
                // the ending process's
            }
        }
    }

    /**
     * Depth-first: children are removed before their parent, since File.delete fails on a
     * non-empty directory. itself=false keeps the top directory. A null dir, or a plain file whose
     * listFiles gives null, ends the recursion.
     */
    private static void empty(File dir, boolean itself) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                empty(child, true);
            }
        }
        if (itself && dir != null) {
            dir.delete();
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // 10 s deadline; the main looper is idled before every check, so the condition sees
        // results posted since the last round.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested after the condition, so the condition always gets one last
            // check after the latest idle before the test fails.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the backend got METHOD path and returns that request. */
    protected Backend.Request awaitRequest(String method, String path) {
        // Read again after the wait, so the request returned is the latest matching one at that
        // moment.
        waitFor(method + " " + path, () -> backend.last(method, path) != null);
        return backend.last(method, path);
    }

    /** The next activity the app started, created and resumed from its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startedActivity(Class<T> type) {
        // Consumes the app's next started intent, so each call sees the following one.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned activity's
        // views are attached to a window.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    protected static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An INVISIBLE or GONE view hides its whole subtree, so the recursion stops there.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Blank texts are skipped, so an empty label adds nothing to the list.
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
