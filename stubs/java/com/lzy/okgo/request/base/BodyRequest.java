/*
 * Replacement for the OkGo library (com.lzy.okgo), written for this app: a request that carries a
 * body.
 */
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The body is, in this order of precedence: the JSON text of upJson, the bytes of upBytes, a
 * multipart form when file parameters were added, or else a url-encoded form of the parameters.
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private String json;
    private byte[] bytes;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upJson(org.json.JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upBytes(byte[] bytes) {
        this.bytes = bytes;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    /**
     * Each file is sent as its own part under key.
     */
    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (bytes != null) {
            return RequestBody.create(MEDIA_TYPE_STREAM, bytes);
        }
        // This stub has no isMultipart switch, so text-only parameters always go as a url-encoded
        // form; the library can force a multipart body even without files.
        if (!params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), value == null ? "" : value);
                }
            }
            for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                // a form has no "no value": null is sent as an empty value
                builder.add(entry.getKey(), value == null ? "" : value);
            }
        }
        return builder.build();
    }
}
