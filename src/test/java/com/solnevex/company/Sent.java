/*
 * Reads a named value from a recorded backend request, checking query or form parameters first and
 * falling back to a field of a JSON object body.
 */
package com.solnevex.company;

import com.alibaba.fastjson.JSONObject;

import standin.backend.Backend;

/** What the company and companyservice tests read from a request: a query/form parameter, else a JSON body field. */
public final class Sent {

    private Sent() {
    }

    public static String field(Backend.Request request, String name) {
        String value = request.param(name);
        // The body is parsed only when it starts with a brace, so a form body never reaches the
        // JSON parser, and a missing name stays null.
        if (value == null && request.body.startsWith("{")) {
            value = JSONObject.parseObject(request.body).getString(name);
        }
        return value;
    }

    public static JSONObject json(Backend.Request request) {
        return JSONObject.parseObject(request.body);
    }
}
