/*
 * Checks how the app's HTTP client handles an expired access token and an unreachable host. A
 * local HttpServer on a free loopback port answers for both the api host and the passport host.
 * Token requests get whatever status and body the test sets, and other requests succeed only with
 * the refreshed bearer token. Each test first opens the main screen against the shared test
 * backend and then points the config at this server. Every request is recorded as its path, auth
 * header and body for the assertions.
 */
package com.belvivo.solnevex;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.login.view.LoginWeChatActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The access token is refreshed on an HTTP 401 (AutoTokenInterceptor, which the main screen puts on
 * the app's HTTP client). The backend stand-in answers only 200, so here a small server plays the api and
 * passport hosts: it refuses every api request (401) that lacks the refreshed token.
 */
public class AutoTokenTest extends AppTest {

    private HttpServer server;
    /** What the server got: "path auth body". */
    private final List<String> got = new CopyOnWriteArrayList<>();
    /**
     * Set by each test before the server starts, and volatile because the server's handler thread
     * reads them.
     */
    private volatile int tokenStatus;
    private volatile String tokenBody;

    private void serveApiAndPassport() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the base url.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            got.add(ex.getRequestURI().getPath() + " " + auth + " " + read(ex.getRequestBody()));
            int status;
            String body;
            if ("/oauth/token".equals(ex.getRequestURI().getPath())) {
                status = tokenStatus;
                body = tokenBody;
            } else if ("Bearer tok-new".equals(auth)) {
                status = 200;
                body = "{\"code\":0,\"message\":\"\",\"data\":3}";
            } else {
                status = 401;
                body = "";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 means no response body, which suits the 401 replies since their body
            // is empty.
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both the test and production addresses are overwritten, so the client reaches this
        // server whichever one it is set to use.
        SolneVexConfig.TEST_API = SolneVexConfig.PROD_API = url;
        SolneVexConfig.TEST_PASSPORT = SolneVexConfig.PROD_PASSPORT = url;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads until end of stream, where read returns -1; the loop also stops on 0.
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }

    /** The main screen of a logged-in user whose login stored access and refresh tokens; then the token expires. */
    private MainActivity mainWithExpiredToken() throws IOException {
        Shell.serveEmptyHome(backend);
        LibSupport.login(app(), "u1");
        SharedUtils.putObjectToSP(app(), JSONObject.parseObject(
                "{\"access_token\":\"tok-u1\",\"token_type\":\"Bearer\",\"refresh_token\":\"ref-u1\"}", LoginToken.class), "token");
        Shell.navigateToMain(null);
        MainActivity main = startedActivity(MainActivity.class);
        // Waits for Home's first request, so the startup traffic goes to the usual backend before
        // the config is switched.
        awaitRequest("GET", "/api/NewsInfo/GetStickyNews");
        serveApiAndPassport();
        return main;
    }

    /** A 401 trades the stored refresh token for a new access token and replays the request with it. */
    @Test
    public void expiredTokenIsRefreshedAndTheRequestReplayed() throws IOException {
        tokenStatus = 200;
        tokenBody = "{\"access_token\":\"tok-new\",\"token_type\":\"Bearer\",\"refresh_token\":\"ref-2\"}";
        MainActivity main = mainWithExpiredToken();
        LibSupport.tap(main.findViewById(R.id.nav_item_me));
        View bill = main.findViewById(R.id.tv_bill);
        // The bill's dot appears only if the replayed request returned the unpaid count of 3.
        waitFor("unpaid bills shown", () -> "•".equals(HomeTest.badge(bill)));

        // Three requests in order: the unpaid total with the old token, the refresh, and the
        // replay with the new token.
        assertEquals(3, got.size());
        assertTrue(got.get(0), got.get(0).startsWith("/api/PmsPayment/GetTotalUnpaid Bearer tok-u1"));
        assertTrue(got.get(1), got.get(1).startsWith("/oauth/token ")
                && got.get(1).endsWith(" grant_type=refresh_token&refresh_token=ref-u1"));
        assertTrue(got.get(2), got.get(2).startsWith("/api/PmsPayment/GetTotalUnpaid Bearer tok-new"));
        // The new refresh token from the token reply is stored, so the next refresh would use it.
        assertEquals("ref-2", SharedUtils.get(main, "refresh_token", ""));
    }

    /** A refresh token the passport refuses (400) sends the user to log in again. */
    @Test
    public void refusedRefreshAsksForALogin() throws IOException {
        tokenStatus = 400;
        tokenBody = "{\"error\":\"invalid_grant\"}";
        MainActivity main = mainWithExpiredToken();
        LibSupport.tap(main.findViewById(R.id.nav_item_me));
        // Login is expected as a started-for-result activity. Waiting with peek leaves it queued
        // for the assertions below.
        waitFor("login asked", () -> shadowOf(main).peekNextStartedActivityForResult() != null
                && LoginWeChatActivity.class.getName().equals(shadowOf(main).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginWeChatActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(998, login.requestCode);
        // Only two requests: the refused call and the failed refresh, with no replay.
        assertEquals(2, got.size());
    }

    /** A request that cannot reach the api host ends as a failure: Home's pull-to-refresh stops. */
    @Test
    public void unreachableHostEndsTheRefresh() throws IOException {
        Shell.serveEmptyHome(backend);
        Shell.navigateToMain(null);
        MainActivity main = startedActivity(MainActivity.class);
        awaitRequest("GET", "/api/NewsInfo/GetStickyNews");
        int port;
        // Binds a socket and then closes it to get a port that nothing listens on, so connecting
        // is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        SolneVexConfig.TEST_API = SolneVexConfig.PROD_API = "http://127.0.0.1:" + port;
        SwipeToLoadLayout refresh = main.findViewById(R.id.swipeToLoadLayout);
        refresh.setRefreshing(true);
        // Passes once the failure reaches Home and Home clears the refresh indicator.
        waitFor("refresh ended", () -> !refresh.isRefreshing());
    }
}
