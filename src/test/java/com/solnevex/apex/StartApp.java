/*
 * Drives the app from a cold start. The backend is first loaded with canned answers from a JSON
 * resource. Then the manifest's only launcher activity is built, and each following screen is
 * taken from the intent the previous one started. At each screen, show prints the visible texts
 * and draws the decor view into a PNG under target/start. The home screen is shown only after the
 * backend has seen at least three requests and the main window shows some text.
 */
package com.solnevex.apex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app as Android starts it — the manifest's application, then its
 * launcher activity — against the backend stand-in, which serves start/backend.json. It shows the first
 * screens a new user meets, the agreement and then the main screen's home tab, printing their visible
 * texts and writing a screenshot of each under target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void startsAtTheAgreementAndReachesTheHomeTab() throws IOException {
        // Answers are registered before any screen is created, so every request the screens make
        // can be answered.
        serve("/start/backend.json");

        // The launcher class is read from the manifest rather than named in the test.
        Activity splash = Robolectric.buildActivity(launcherClass(), launcherIntent()).setup().get();
        Activity agreement = next(splash);
        show("1-agreement", agreement);

        // Confirming the agreement makes that screen start the splash again.
        agreement.findViewById(R.id.confirm).performClick();
        Activity splashAgain = next(agreement);
        // Advances the main looper's clock by one second so the delayed tasks the splash posted
        // run; after that, it has started the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity main = next(splashAgain);
        // Waits until at least three requests have reached the backend; their answers come in on
        // other threads.
        waitFor("home data", () -> backend.requests().size() >= 3);
        waitFor("home shown", () -> {
            // Each check also moves the clock 100 ms forward so delayed UI updates land; the wait
            // ends once any text is visible.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !visibleTexts(main.getWindow().getDecorView()).isEmpty();
        });
        List<String> texts = show("2-home", main);
        assertTrue(texts.toString(), !texts.isEmpty());
    }

    private void serve(String resource) throws IOException {
        try (InputStream in = StartApp.class.getResourceAsStream(resource)) {
            assertNotNull(resource, in);
            // The resource is an array of objects with role, method, path and data. Each data
            // value is turned back into a JSON string and registered as the answer for that role,
            // method and path.
            JSONArray answers = JSONArray.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < answers.size(); i++) {
                JSONObject a = answers.getJSONObject(i);
                backend.answerData(a.getString("role"), a.getString("method"), a.getString("path"),
                        JSONObject.toJSONString(a.get("data")));
            }
        }
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass() {
        // Exactly one activity must answer MAIN/LAUNCHER in the app's package; zero or several
        // fail the assertion.
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(launcherIntent(), 0);
        assertEquals(1, found.size());
        try {
            return (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that `from` started, created from its intent as Android would. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) {
        // Read from the starting activity's shadow and consumed, so a second call on the same
        // activity reads its next started intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> show(String name, Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = visibleTexts(decor);
        System.out.println("== " + name + " (" + activity.getClass().getName() + ")");
        for (String t : texts) {
            System.out.println("   " + t);
        }
        File dir = new File("target/start");
        dir.mkdirs();
        // The decor view must already be laid out, since createBitmap throws on a zero width or
        // height. The NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A screenshot from an earlier run with the same name is overwritten.
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getAbsolutePath());
        return texts;
    }
}
