package com.solnevex.company;

import com.solnevex.apex.AppTest;
import org.junit.Test;

public class ZzProbeTest extends AppTest {
    @Test
    public void probe() throws Exception {
        System.out.println("PROBE localhost=" + com.alibaba.sdk.android.oss.common.utils.OSSUtils.isValidateIP("localhost")
                + " ip=" + com.alibaba.sdk.android.oss.common.utils.OSSUtils.isValidateIP("127.0.0.1")
                + " x=" + com.alibaba.sdk.android.oss.common.utils.OSSUtils.isValidateIP("oss.test"));
    }
}
