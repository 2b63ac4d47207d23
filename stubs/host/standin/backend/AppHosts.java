/*
 * Host setting (not app code): points the app's backend hosts, the public non-final fields of
 * SolneVexConfig, at the backend stand-in on 127.0.0.1, for both the test and the production
 * environment, and its OSS uploads (ZLConfig's endpoint) at the stand-in's web host, so that no run or test
 * reaches a host that the code names. The web host gets each upload as PUT /<object key>.
 */
package standin.backend;

import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConfig;

public final class AppHosts {

    private AppHosts() {
    }

    public static Backend pointAtStandIn() {
        Backend b = Backend.start();
        SolneVexConfig.APP_URL = b.url(Backend.WEB) + "/app";
        SolneVexConfig.TEST_PASSPORT = SolneVexConfig.PROD_PASSPORT = b.url(Backend.PASSPORT);
        SolneVexConfig.TEST_GATEWAY = SolneVexConfig.PROD_GATEWAY = b.url(Backend.GATEWAY);
        SolneVexConfig.TEST_API = SolneVexConfig.PROD_API = b.url(Backend.API);
        SolneVexConfig.TEST_WEIXIN = SolneVexConfig.PROD_WEIXIN = b.url(Backend.WEIXIN);
        SolneVexConfig.TEST_PARK = SolneVexConfig.PRO_PARK = b.url(Backend.PARK);
        SolneVexConfig.TEST_HOST_URL = SolneVexConfig.PRODUCE_HOST_URL = b.url(Backend.PAY);
        // OSS: an endpoint name that doesn't resolve (.test), reached through the JVM's HTTP proxy setting at the web
        // host (the 127.0.0.1 hosts stay direct; ProcessReset clears the setting). Under Robolectric the OSS SDK
        // counts every name that resolves as an IP address and then sends a null Host header.
        String web = b.url(Backend.WEB);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", web.substring(web.lastIndexOf(':') + 1));
        ZLConfig.INIT_ENDPOINT = "http://oss.test";
        // the stand-in's own keys: the SDK can't sign a request with the empty keys that ZLConfig holds
        ZLConfig.INIT_ACCESSKEYID = "standin-key";
        ZLConfig.INIT_ACCESSKEYSECRET = "standin-secret";
        return b;
    }
}
