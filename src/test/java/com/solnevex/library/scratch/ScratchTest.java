package com.solnevex.library.scratch;

import com.solnevex.apex.AppTest;
import org.junit.Test;

public class ScratchTest extends AppTest {
    @Test
    public void t() throws Exception {
        System.out.println("NUMERIC localhost=" + android.net.InetAddresses.isNumericAddress("localhost"));
        System.out.println("VALID localhost=" + com.alibaba.sdk.android.oss.common.utils.OSSUtils.isValidateIP("localhost"));
        System.out.println("ORIGIN=" + java.util.Arrays.toString(com.alibaba.sdk.android.oss.common.OSSConstants.OSS_ORIGN_HOST));
        com.alibaba.sdk.android.oss.common.OSSLog.enableLog();
    }
}
