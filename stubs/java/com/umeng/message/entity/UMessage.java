/*
 * Stand-in for the Umeng push SDK (com.umeng.message / com.taobao.accs / com.taobao.agoo), for
 * this app: the served push AAR needs Android-only native libraries, so the push channel is not
 * started here. register() answers onFailure; handlers and settings are kept as given.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 一条推送消息，从友盟消息 JSON 读出：
 * {"body": {"title", "text", "sound", ...}, "extra": {...}}
 */
public class UMessage {

    public String title;
    public String text;
    public String sound;
    public Map<String, String> extra;

    private final JSONObject mRaw;

    public UMessage(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("message json is null");
        }
        mRaw = json;
        JSONObject body = json.getJSONObject("body");
        // Only title, text, sound and extra are read here; the Umeng SDK's UMessage also fills
        // other fields from the message JSON, such as ticker, custom and after_open.
        title = body.optString("title");
        text = body.optString("text");
        sound = body.optString("sound", null);
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
