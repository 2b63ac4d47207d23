package com.solnevex.library.net;

import android.app.Activity;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.AppTest;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** NetHelper hands each request to NetConnection, which sends it through OkGo and judges the body code. */
public class NetHelperTest extends AppTest {

    /**
     * Records whichever callback fires; the tests wait until one field is non-null, and the field
     * left null marks the path not taken.
     */
    static class Result extends HttpCallback {
        NetBean success, error;

        @Override
        public void onSuccess(NetBean bean) {
            success = bean;
        }

        @Override
        public void onError(NetBean bean) {
            error = bean;
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void plainGetReachesTheBackendAndItsDataComesBack() {
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetAllPark", "[{\"park_id\":\"7\"}]");
        HttpParams params = new HttpParams();
        params.put("park_id", "7");
        Result r = new Result();
        NetHelper.reqGet(activity, SolneVexConfig.getApiUrl("/api/ParkCompany/GetAllPark"), params, r, false);
        waitFor("answer", () -> r.success != null || r.error != null);

        assertEquals("[{\"park_id\":\"7\"}]", r.success.getRepData());
        // Confirms the HttpParams entry reached the backend as the request parameter park_id.
        assertEquals("7", backend.last("GET", "/api/ParkCompany/GetAllPark").param("park_id"));
    }

    @Test
    public void plainCallWithNonZeroBodyCodeIsAnError() {
        backend.answer(Backend.API, "POST", "/api/x", "{\"code\":9,\"message\":\"bad\",\"data\":null}");
        Result r = new Result();
        NetHelper.reqPost(activity, SolneVexConfig.getApiUrl("/api/x"), new HttpParams(), r, false);
        waitFor("answer", () -> r.success != null || r.error != null);

        assertEquals(9, r.error.getRepCode());
        assertEquals("bad", r.error.getRepMsg());
        assertFalse(r.success != null);
    }

    @Test
    public void gatewayNeedsBodyCode200() {
        Map<String, Object> body = new HashMap<>();
        body.put("id", 3);
        Result ok = new Result();
        NetHelper.reqPostGateway(activity, SolneVexConfig.getZLGatewayUrl("/g"), body, ok, false);
        waitFor("gateway answer", () -> ok.success != null || ok.error != null);
        assertTrue(ok.success != null);
        // The map is sent as a JSON body, so an entry id = 3 arrives as {"id":3}.
        assertEquals("{\"id\":3}", backend.last("POST", "/g").body);

        // The gateway is now answered with Backend.API's envelope around "1", and the test expects
        // that answer to come back as an error whose code is 0.
        backend.answer(Backend.GATEWAY, "POST", "/g", Backend.envelope(Backend.API, "1"));
        Result code0 = new Result();
        NetHelper.reqPostGateway(activity, SolneVexConfig.getZLGatewayUrl("/g"), body, code0, false);
        waitFor("gateway answer", () -> code0.success != null || code0.error != null);
        assertEquals(0, code0.error.getRepCode());
    }
}
