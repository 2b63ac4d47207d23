/*
 * Sends one synchronous OkGo GET with a fixed header and parameter and discards the response.
 */
package com.solnevex.library.net.connection;

import com.lzy.okgo.OkGo;

import java.io.IOException;

public class TestConnection {

    public static void requst() throws IOException {

        OkGo.<String>get("http://www.baidu.com")
                .headers("aaa", "111")
                .params("bbb", "222")
                .execute();


    }

}
