/*
 * Declares one private static method taking HttpHeaders; its body is empty.
 */
package com.solnevex.library.net.connection;

import com.lzy.okgo.model.HttpHeaders;

public class NetSynHelper {

    private static void initHttpHeaders(HttpHeaders headers) {
    }


}
