/*
 * Exercises the Home tab of the main screen against a test backend that answers park p1's ads,
 * service tree, activities and news. Most tests open Home and wait until all three kinds of data
 * are on screen. They then tap one element and check the intent it started, using Robolectric's
 * queue of started activities. Login state, camera permission and unread counts are set before the
 * screen opens, because Home reads them as it loads. Helpers find the banner's pager and read
 * badges by drawing a view onto a recording canvas.
 */
package com.belvivo.solnevex;

import android.Manifest;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;
import com.solnevex.login.view.LoginWeChatActivity;
import com.solnevex.message.view.MessageHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab of the main screen, reached by "/main/main_home" as the splash and login lead there. */
public class HomeTest extends AppTest {

    /**
     * A service tree of one root with one group holding two services. The group's children supply
     * the grid tiles, and the repair node's value supplies the project id used by the repair icon.
     */
    private static final String TREE = "[{\"title\":\"root_service\",\"text\":\"全部服务\",\"hasChildren\":true,\"children\":["
            + "{\"title\":\"park_life\",\"text\":\"园区生活\",\"hasChildren\":true,\"children\":["
            + "{\"title\":\"bus_park\",\"text\":\"园区巴士\",\"extend2\":true},"
            + "{\"title\":\"pms_repairs\",\"text\":\"报事报修\",\"value\":\"proj-9\",\"extend2\":true}]}]}]";

    /** Park p1's home data: a banner, a service tree, one activity and one news item. */
    private void serveHome() {
        // Starts from the empty home answers and then adds answers for the four endpoints that
        // Home shows data from.
        Shell.serveEmptyHome(backend);
        LibSupport.choosePark(app(), "p1");
        SharedUtils.putObjectToSP(app(), JSONObject.parseObject("{\"park_id\":\"p1\",\"park_name\":\"星河园区\"}", ParkBean.class),
                "current_park");
        backend.answerData(Backend.API, "GET", "/api/advert/GetAdvertList", "[{\"advert_id\":1,\"advert_name\":\"园区春季招商\","
                + "\"advert_url_type\":2,\"advert_url\":\"http://127.0.0.1/spring.html\",\"advert_file\":\"{\\\"url\\\":\\\"http://127.0.0.1/b.png\\\"}\"}]");
        backend.answerData(Backend.API, "GET", "/api/ParkApp/GetParkModuleTree", TREE);
        backend.answerData(Backend.API, "GET", "/api/action/GetPage", "{\"Items\":[{\"action_id\":11,\"action_title\":\"园区羽毛球赛\","
                + "\"action_address\":\"体育馆\",\"action_starttime\":\"2026-12-20 09:00:00\",\"action_endtime\":\"2026-12-20 12:00:00\"}],\"PageCount\":1}");
        backend.answerData(Backend.API, "GET", "/api/NewsInfo/GetPage", "{\"Items\":[{\"newsinfo_id\":\"n1\",\"newsinfo_type\":\"1\","
                + "\"newsinfo_title\":\"停车场维护通知\",\"publish_time\":\"2026-12-14\"}],\"PageCount\":1}");
    }

    /** The home tab as the main screen opens on it. */
    private MainActivity showHome() {
        Shell.navigateToMain("home");
        MainActivity main = startedActivity(MainActivity.class);
        // Waits until a service tile, the activity and the news item are all visible, because they
        // arrive by separate requests.
        waitFor("home data", () -> texts(main).contains("园区巴士") && texts(main).contains("园区羽毛球赛")
                && texts(main).contains("停车场维护通知"));
        return main;
    }

    private MainActivity openHome() {
        serveHome();
        return showHome();
    }

    /**
     * Texts visible anywhere in the main window, including the content of the Home tab.
     */
    private static List<String> texts(MainActivity main) {
        return visibleTexts(main.getWindow().getDecorView());
    }

    private static Intent nextStarted() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        // Fails with a message, not a null pointer, when a tap started nothing.
        assertTrue("nothing started", next != null);
        return next;
    }

    private static String startedClass() {
        return nextStarted().getComponent().getClassName();
    }

    /** The banner shows the park's ads (code serverbanneradvert); a web ad opens its page. */
    @Test
    public void bannerAdOpensItsPage() {
        MainActivity main = openHome();
        View banner = main.findViewById(R.id.zl_banner);
        // The banner widget holds a ViewPager somewhere inside it; the depth-first search below
        // finds it.
        ViewPager pages = findPager(banner);
        // Pages are added only after the ad list has loaded.
        waitFor("banner page", () -> pages.getChildCount() > 0);
        assertEquals("serverbanneradvert", backend.last("GET", "/api/advert/GetAdvertList").param("advert_code"));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Clicking the first page stands for tapping the only ad.
        pages.getChildAt(0).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/spring.html", page.getStringExtra("url"));
        assertEquals("园区春季招商", page.getStringExtra("title"));
    }

    /** The grid shows the park's common services and a last "全部" tile; a tile opens its module, "全部" all services. */
    @Test
    public void serviceGridOpensModulesAndAllServices() {
        MainActivity main = openHome();
        RecyclerView grid = main.findViewById(R.id.commonly_rv);
        // Three tiles: the tree's two services plus the trailing 全部 tile.
        assertEquals(3, grid.getAdapter().getItemCount());
        LibSupport.clickRow(grid, "园区巴士");
        assertEquals("com.solnevex.travels.view.TravelsHomeActivity", startedClass());
        LibSupport.clickRow(grid, "全部");
        assertEquals("com.solnevex.park.view.ServiceActivity", startedClass());
    }

    /** The quick icons ask a logged-out user to log in; logged in, repair opens with the tree's project. */
    @Test
    public void quickIconsNeedALogin() {
        MainActivity main = openHome();
        LibSupport.tap(main.findViewById(R.id.payment_center));
        assertEquals(LoginWeChatActivity.class.getName(), startedClass());

        // Logging in while Home is open is enough, because the icons check the login state on each
        // tap.
        LibSupport.login(main, "u1");
        LibSupport.tap(main.findViewById(R.id.repair_service));
        Intent repair = nextStarted();
        assertEquals("com.solnevex.property.view.repair.ApplyPropertyActivity", repair.getComponent().getClassName());
        // The project id comes from the pms_repairs node's value in the service tree.
        assertEquals("proj-9", repair.getStringExtra("project_id"));
        LibSupport.tap(main.findViewById(R.id.payment_center));
        Intent pay = nextStarted();
        assertEquals("com.solnevex.bill.view.PropertyPaymentActivity", pay.getComponent().getClassName());
        // The payment screen gets owner type 2 and company id "0" in its extras.
        assertEquals(2, pay.getIntExtra("owner_type", 0));
        assertEquals("0", pay.getStringExtra("company_id"));
    }

    /** The latest activities (3 of the park's) open their detail; "更多" opens the activity list. */
    @Test
    public void latestActivityOpensItsDetail() {
        MainActivity main = openHome();
        Backend.Request page = backend.last("GET", "/api/action/GetPage");
        // Home asks for a page of 3 activities for the current park.
        assertEquals("3", page.param("pageSize"));
        assertEquals("p1", page.param("park_id"));
        LibSupport.clickRow(main.findViewById(R.id.action_rv), "园区羽毛球赛");
        Intent detail = nextStarted();
        assertEquals("com.solnevex.action.view.ActionDetailActivity", detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("action_id"));
        LibSupport.tap(main.findViewById(R.id.tv_action));
        assertEquals("com.solnevex.action.view.ActionHomeActivity", startedClass());
    }

    /** A park with no activities hides the whole section instead of an empty list. */
    @Test
    public void noActivitiesHidesTheSection() {
        // Only the empty answers are served and no park is chosen, so the activity page comes back
        // without items.
        Shell.serveEmptyHome(backend);
        Shell.navigateToMain(null);
        MainActivity main = startedActivity(MainActivity.class);
        awaitRequest("GET", "/api/action/GetPage");
        // Polls, because the section is hidden only after the empty reply has been handled.
        waitFor("section hidden", () -> main.findViewById(R.id.ll_action).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.action_rv).getVisibility());
    }

    /** A news item opens the article; the news "更多" opens the news list. */
    @Test
    public void newsItemOpensTheArticle() {
        MainActivity main = openHome();
        // Home asks only for news of type 1.
        assertEquals("1", backend.last("GET", "/api/NewsInfo/GetPage").param("newsinfo_type"));
        LibSupport.clickRow(main.findViewById(R.id.info_rv), "停车场维护通知");
        Intent article = nextStarted();
        assertEquals("com.solnevex.information.view.InformationDetailActivity", article.getComponent().getClassName());
        assertEquals("n1", article.getStringExtra("newsinfo_id"));
        LibSupport.tap(main.findViewById(R.id.tv_info));
        assertEquals("com.solnevex.information.view.InformationActivity", startedClass());
    }

    /** Logged in, the bell shows the sum of the unread counts of all categories and opens the messages. */
    @Test
    public void bellShowsTheUnreadSumAndOpensMessages() {
        LibSupport.login(app(), "u1");
        serveHome();
        // Two categories with 2 and 5 unread messages, so the badge must show their sum, 7.
        backend.answerData(Backend.API, "GET", "/api/MessageNotice/get_user_messagenotice_no_read",
                "[{\"business_type_code\":\"pms\",\"msg_num\":2},{\"business_type_code\":\"action\",\"msg_num\":5}]");
        MainActivity main = showHome();
        View bell = main.findViewById(R.id.iv_chat);
        // badge reads the number drawn over the bell, so this waits until the sum is drawn.
        waitFor("badge", () -> "7".equals(badge(bell)));
        assertEquals("p1", backend.last("GET", "/api/MessageNotice/get_user_messagenotice_no_read").param("park_id"));

        LibSupport.tap(bell);
        assertEquals(MessageHomeActivity.class.getName(), startedClass());
    }

    /** Logged out, no unread count is asked for and the bell asks for a login. */
    @Test
    public void loggedOutBellAsksForALogin() {
        MainActivity main = openHome();
        // No request at all shows that the count is skipped when logged out; last returns null
        // when none was made.
        assertNull(backend.last("GET", "/api/MessageNotice/get_user_messagenotice_no_read"));
        LibSupport.tap(main.findViewById(R.id.iv_chat));
        assertEquals(LoginWeChatActivity.class.getName(), startedClass());
    }

    /** The scan icon opens the scanner once the camera is allowed. */
    @Test
    public void scanOpensTheScanner() {
        // Granting the camera first keeps the scan tap from stopping at a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openHome();
        LibSupport.tap(main.findViewById(R.id.iv_scan));
        assertEquals(CaptureActivity.class.getName(), startedClass());
    }

    /** A logged-in user without a fingerprint record is offered fingerprint login once; declining is remembered. */
    @Test
    public void fingerprintOfferDeclinedIsNotAskedAgain() {
        LibSupport.login(app(), "u1");
        // Login happens before Home opens, because the offer appears as Home loads for a logged-in
        // user.
        MainActivity main = openHome();
        View dialog = LibSupport.latestDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visibleTexts(dialog).contains("是否开启指纹登录？"));
        LibSupport.tap(dialog.findViewById(R.id.cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Declining stores a finger_user record for u1 with fingerprint auth off, and that record
        // keeps the offer from coming back.
        User finger = (User) SharedUtils.getObjectFromSP(main, "finger_user");
        assertEquals("u1", finger.getUser_id());
        assertFalse(finger.isOpenFingerAuth());

        // Showing Home again with the same stored state must not raise the dialog a second time.
        showHome();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns the first ViewPager found in a depth-first walk of the view tree, or null if there
     * is none.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewPager p = findPager(g.getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** What a view's badge shows: the text it draws over the view, "" for none. */
    static String badge(View target) {
        // Records the texts and circles that the target draws. Every circle counts as a dot "•",
        // so a badge without a number reads "•".
        List<String> drawn = new ArrayList<>();
        // Only these two calls are recorded; all other drawing goes to the base Canvas.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("•");
            }
        };
        // Drawing the whole view records everything it paints, in order, and the texts are joined
        // without separators, so a badge of 7 reads "7".
        target.draw(canvas);
        return String.join("", drawn);
    }
}
