/*
 * Drives CaptureActivity through its album path: pickFromAlbum taps the album button and answers
 * the picker request with one picture path, and the scanner decodes that picture. Pictures come
 * from LibSupport.qrPicture under the NATIVE graphics mode, and permissions are granted before
 * each test. The outcome depends on the caller and the content. A request from the web bridge
 * returns the code to the page as a javascript: URL, and a company invitation opens
 * JoinCompanyActivity. Plain text opens ResultActivity, a bar-code request returns the code with
 * its row index, and a picture without a code keeps the scanner open with a tip.
 */
package com.solnevex.library.utils.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.company.view.JoinCompanyActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.base.AndroidJsActivity;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;
import com.solnevex.library.utils.zxing.activity.ResultActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan a QR or bar code. The device has no camera here, so the code is read from a picture
 * picked from the album (the scanner's "相册" button), through the real decoder.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {

    @Before
    public void grant() {
        // Granted before the scanner is built in each test.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps "相册" on the scanner and picks the picture in the album. */
    private static void pickFromAlbum(CaptureActivity scanner, String path) {
        assertTrue(visibleTexts(scanner.getWindow().getDecorView()).contains("扫一扫"));
        LibSupport.tap(scanner.findViewById(R.id.more));
        // The album is started for a result, and the test returns that result itself as the picker
        // would, with the selection under EXTRA_RESULT_SELECTION_PATH.
        ShadowActivity.IntentForResult picker = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent data = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        data.putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(scanner).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    private static CaptureActivity openScanner(Intent intent) {
        // setup() takes the scanner through create, start and resume, so its views exist when
        // pickFromAlbum taps them.
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    @Test
    public void webPageAsksForAScanAndGetsTheCodeBack() throws Exception {
        LibSupport.choosePark(app(), "p1");
        Intent pageIntent = new Intent(app(), AndroidJsActivity.class);
        pageIntent.putExtra("url", backend.url(standin.backend.Backend.WEB) + "/sign.html");
        AndroidJsActivity page = Robolectric.buildActivity(AndroidJsActivity.class, pageIntent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        // The shadow WebView does not finish loads on its own, so onPageFinished is called by hand
        // with the last loaded URL.
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());

        // Calls the JavaScript interface by reflection, as a page script would call
        // AndroidJs.h5ToApp with a message of type qrCode.
        Object bridge = web.getJavascriptInterface("AndroidJs");
        Method h5ToApp = bridge.getClass().getMethod("h5ToApp", String.class);
        h5ToApp.invoke(bridge, "{\"type\":\"qrCode\"}");
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The page starts the scan with request code 1111.
        assertEquals(1111, scan.requestCode);

        // The scanner is built from the very intent the page started, so it runs as the page's
        // scan rather than a plain one.
        CaptureActivity scanner = openScanner(scan.intent);
        pickFromAlbum(scanner, LibSupport.qrPicture("SIGN-2026-0042"));
        waitFor("scanner closes", scanner::isFinishing);
        // Polls until the last URL loaded into the WebView carries the code back to the page.
        waitFor("code handed to the page", () -> web.getLastLoadedUrl().contains("qrCode"));
        String js = web.getLastLoadedUrl();
        // Strips the javascript:appToH5(' prefix and the trailing two characters, the closing
        // quote and parenthesis, which leaves the JSON message.
        JSONObject message = JSONObject.parseObject(js.substring("javascript:appToH5('".length(), js.length() - 2));
        assertEquals("qrCode", message.getString("type"));
        assertEquals("SIGN-2026-0042", message.getString("data"));
    }

    @Test
    public void companyInvitationCodeOpensJoinCompany() throws Exception {
        CaptureActivity scanner = openScanner(new Intent(app(), CaptureActivity.class));
        // The code holds JSON with a businessTypeCode and a jsonParam that is itself a JSON string
        // carrying the park and company.
        pickFromAlbum(scanner, LibSupport.qrPicture("{\"businessTypeCode\":\"company_invitation\",\"jsonParam\":"
                + "\"{\\\"park_id\\\":\\\"p1\\\",\\\"park_name\\\":\\\"一园\\\",\\\"company_id\\\":\\\"c7\\\",\\\"company_name\\\":\\\"星云科技\\\"}\"}"));
        // A one-slot array lets the lambda keep the intent it finds; other started activities are
        // drained and skipped while polling.
        Intent[] join = new Intent[1];
        waitFor("join screen", () -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && JoinCompanyActivity.class.getName().equals(next.getComponent().getClassName())) {
                join[0] = next;
            }
            return join[0] != null;
        });
        assertEquals("c7", join[0].getStringExtra("company_id"));
        assertEquals("星云科技", join[0].getStringExtra("company_name"));
        assertEquals("p1", join[0].getStringExtra("park_id"));
        assertTrue(join[0].getBooleanExtra("to_main", false));
        // The scanner also sets result code 66.
        assertEquals(66, shadowOf(scanner).getResultCode());
    }

    @Test
    public void plainTextIsShownAndLogisticsGetTheBarCode() throws Exception {
        CaptureActivity scanner = openScanner(new Intent(app(), CaptureActivity.class));
        pickFromAlbum(scanner, LibSupport.qrPicture("http://example.com/menu"));
        waitFor("scanner closes", scanner::isFinishing);
        // For plain text, the scanner starts ResultActivity with the decoded text.
        Intent shown = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), shown.getComponent().getClassName());
        // The result screen is built from that intent to check that the text is displayed.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shown).setup().get();
        assertTrue(visibleTexts(result.getWindow().getDecorView()).contains("http://example.com/menu"));

        // the logistics screens open the scanner for a bar code of row index
        Intent forBarCode = new Intent(app(), CaptureActivity.class);
        forBarCode.putExtra("bar_code", true);
        // With bar_code true the code must come back as the activity result, and index 2 must come
        // back unchanged alongside it.
        forBarCode.putExtra("index", 2);
        CaptureActivity logistics = openScanner(forBarCode);
        pickFromAlbum(logistics, LibSupport.qrPicture("SF1234567890"));
        waitFor("scanner closes", logistics::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(logistics).getResultCode());
        assertEquals("SF1234567890", shadowOf(logistics).getResultIntent().getStringExtra("bar_code"));
        assertEquals(2, shadowOf(logistics).getResultIntent().getIntExtra("index", -1));
    }

    @Test
    public void pictureWithoutCodeKeepsTheScannerOpen() throws Exception {
        CaptureActivity scanner = openScanner(new Intent(app(), CaptureActivity.class));
        // A null content is expected to give a picture with no code in it, as the tip awaited
        // below shows.
        pickFromAlbum(scanner, LibSupport.qrPicture(null));
        waitFor("no-code tip", () -> "未发现二维码/条码".equals(LibSupport.lastToast()));
        // Unlike a decoded code, finding no code leaves the scanner running.
        assertFalse(scanner.isFinishing());
    }
}
