/*
 * Tests the two in-app web screens, WebViewActivity and AndroidJsActivity, under Robolectric. The
 * tests fire their WebViewClient callbacks by hand and call the bridge method h5ToApp by
 * reflection, as page script would. Results are read from the WebView shadow's last loaded URL,
 * where the app's pushes show up as "javascript:appToH5(...)" calls, and from activities started
 * for result. Park and, where needed, login are stored through LibSupport before a screen opens,
 * because the pushed token message carries both. Order matters: a push is only expected after
 * onPageFinished, and the second test shows that the URL given to onPageStarted decides whether
 * bridge calls are answered.
 */
package com.solnevex.library.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.login.view.LoginWeChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page opened in the app, with the AndroidJs bridge between page and app. */
public class WebBridgeTest extends AppTest {

    /**
     * Built on the backend's WEB base, so the page counts as the app's own site; the second test
     * sets an outside host against it.
     */
    private String pageUrl() {
        return backend.url(standin.backend.Backend.WEB) + "/job.html";
    }

    /** The page calls window.AndroidJs.h5ToApp(json), as the H5 pages do. */
    private static void h5ToApp(WebView webView, String json) throws Exception {
        // Fetches the object registered under "AndroidJs". Its class is not known here, so h5ToApp
        // is looked up by name with one String parameter, and reflection throws if that name or
        // signature does not match.
        Object bridge = shadowOf(webView).getJavascriptInterface("AndroidJs");
        Method call = bridge.getClass().getMethod("h5ToApp", String.class);
        call.invoke(bridge, json);
    }

    @Test
    public void pageGetsTheLoginAndCanOpenAnotherPageAndGoBack() throws Exception {
        // Park p1 and user u1 are stored before the page opens, so the later push is expected to
        // carry tok-u1, p1 and u1.
        LibSupport.choosePark(app(), "p1");
        LibSupport.login(app(), "u1");
        Intent intent = new Intent(app(), WebViewActivity.class);
        intent.putExtra("url", pageUrl());
        intent.putExtra("title", "园区招聘");
        // setup() runs create, start and resume, so the URL is already loaded when the activity is
        // returned.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);

        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("园区招聘"));
        assertEquals(pageUrl(), shadow.getLastLoadedUrl());

        // the page has loaded: the app hands it the park, the user and the token
        shadow.getWebViewClient().onPageFinished(webView, pageUrl());
        // The push can arrive after a posted step, so the test polls until the last loaded URL
        // becomes an appToH5 call instead of checking at once.
        waitFor("token pushed", () -> shadow.getLastLoadedUrl().startsWith("javascript:appToH5("));
        String pushed = shadow.getLastLoadedUrl();
        assertTrue(pushed, pushed.contains("\"type\":\"token\""));
        assertTrue(pushed, pushed.contains("\"access_token\":\"tok-u1\""));
        assertTrue(pushed, pushed.contains("\"parkId\":\"p1\""));
        assertTrue(pushed, pushed.contains("\"userId\":\"u1\""));

        // constr is JSON held inside a JSON string, so its quotes are escaped twice; it must reach
        // the next screen unparsed as {"id":7}.
        h5ToApp(webView, "{\"type\":\"jumpPage\",\"data\":{\"urlName\":\"" + pageUrl() + "?next=1\","
                + "\"titStr\":\"报名\",\"constr\":\"{\\\"id\\\":7}\"}}");
        waitFor("next page", () -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(AndroidJsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(66, next.requestCode);
        assertEquals(pageUrl() + "?next=1", next.intent.getStringExtra("url"));
        assertEquals("报名", next.intent.getStringExtra("title"));
        assertEquals("{\"id\":7}", next.intent.getStringExtra("constr"));

        // pageBack finishes the activity during the call itself, so nothing is awaited before the
        // check.
        h5ToApp(webView, "{\"type\":\"pageBack\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageFromAnotherSiteGetsNoTokenAndCannotUseTheBridge() throws Exception {
        LibSupport.choosePark(app(), "p1");
        LibSupport.login(app(), "u1");
        Intent intent = new Intent(app(), WebViewActivity.class);
        intent.putExtra("url", pageUrl());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();

        // the user follows a link to another site: it opens in the view, but gets nothing from the app
        String other = "http://news.example/story.html";
        // The override loads the foreign URL into the same WebView, which is why the last loaded
        // URL becomes that URL.
        client.shouldOverrideUrlLoading(webView, other);
        assertEquals(other, shadow.getLastLoadedUrl());
        client.onPageStarted(webView, other, null);
        client.onPageFinished(webView, other);
        h5ToApp(webView, "{\"type\":\"pageBack\"}");
        // Runs any posted work so that a late push or finish would show; the URL staying the
        // foreign one proves no appToH5 call was loaded.
        ShadowLooper.idleMainLooper();
        assertEquals(other, shadow.getLastLoadedUrl());
        assertFalse(page.isFinishing());

        // back on the app's own page the bridge answers again
        client.onPageStarted(webView, pageUrl(), null);
        h5ToApp(webView, "{\"type\":\"pageBack\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgePageHandsOverTheCallerDataAndAnExpiredTokenSendsToLogin() throws Exception {
        LibSupport.choosePark(app(), "p1");
        // No login here, so the token message pushed first has an empty token.
        Intent intent = new Intent(app(), AndroidJsActivity.class);
        intent.putExtra("url", pageUrl());
        intent.putExtra("constr", "{\"id\":7}");
        intent.putExtra("isTitleBar", false);
        AndroidJsActivity page = Robolectric.buildActivity(AndroidJsActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertFalse(page.findViewById(R.id.title_bar).isShown());

        // logged out: the page still gets a token message (empty) and then the caller's data
        shadow.getWebViewClient().onPageFinished(webView, pageUrl());
        // Uses equals, not contains: the last push must be exactly the caller's constr wrapped in
        // appToH5, coming after the token message.
        waitFor("caller data pushed", () -> shadow.getLastLoadedUrl().equals("javascript:appToH5('{\"id\":7}')"));

        // With no login, a token request opens the WeChat login screen for result with code 998
        // and finishes this page.
        h5ToApp(webView, "{\"type\":\"token\"}");
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginWeChatActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(998, login.requestCode);
        assertTrue(page.isFinishing());
    }

    @Test
    public void filesAskedForAsAnArrayGoBackToThePageOnceUploaded() throws Exception {
        LibSupport.choosePark(app(), "p1");
        Intent intent = new Intent(app(), AndroidJsActivity.class);
        intent.putExtra("url", pageUrl());
        AndroidJsActivity page = Robolectric.buildActivity(AndroidJsActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);

        // filesByArray asks for the files back as a JSON array; the file picker is started with
        // request code 666.
        h5ToApp(webView, "{\"type\":\"selectFile\",\"data\":{\"type\":\"filesByArray\"}}");
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(666, pick.requestCode);
        File file = new File(app().getCacheDir(), "plan.pdf");
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        // Returning a file URI through onActivityResult starts the upload of that file to the
        // backend.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // String.valueOf keeps the poll from failing on a null last URL before anything is loaded.
        waitFor("files sent to the page", () -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("selectFile"));
        String sent = shadowOf(webView).getLastLoadedUrl();
        // The reply holds an array of file objects, here with file_type "6" for the .pdf and a
        // file_path under the bucket's address.
        assertTrue(sent, sent.contains("\"data\":[{") && sent.contains("\"file_type\":\"6\""));
        assertTrue(sent, sent.contains("\"file_path\":\"https://demo-bucket.oss-cn-hangzhou.aliyuncs.com/"));
    }

    @Test
    public void aFileChosenForAPageInTheSharedViewerReachesThePage() throws Exception {
        LibSupport.choosePark(app(), "p1");
        Intent intent = new Intent(app(), WebViewActivity.class);
        intent.putExtra("url", pageUrl());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);

        // The same bridge runs inside WebViewActivity; with filesByComma, data comes back as a
        // quoted string rather than an array.
        h5ToApp(webView, "{\"type\":\"selectFile\",\"data\":{\"type\":\"filesByComma\"}}");
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        File file = new File(app().getCacheDir(), "notice.pdf");
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        waitFor("file sent to the page", () -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("selectFile"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("\"data\":\"https://demo-bucket.oss-cn-hangzhou.aliyuncs.com/"));
    }
}
