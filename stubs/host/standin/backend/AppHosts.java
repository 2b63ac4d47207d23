/*
 * Host setting (not app code): points the app's backend hosts, the public non-final fields of
 * SolneVexConfig, at the backend stand-in on 127.0.0.1, for both the test and the production
 * environment, so that no run or test reaches a host that the code names.
 */
package standin.backend;

import com.solnevex.library.config.SolneVexConfig;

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
        return b;
    }
}
