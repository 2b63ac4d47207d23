/*
 * Turns an OkGo response into a String, inflating gzip bodies by hand. When show is true it also
 * shows a loading dialog while the request runs. The constructor must build the dialog before
 * onStart can show it. onError or onFinish then dismisses it.
 */
package com.solnevex.library.net.callback;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.solnevex.library.callback.DialogLoading;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class DialogCallback extends AbsCallback<String> {

    private DialogLoading dialog;
    /**
     * The constructor always sets this. When it is false no dialog is ever created, so every
     * dialog step below is skipped.
     */
    private boolean show = true;
    private String showMsg;

    public DialogCallback(Context context, boolean show, String showMsg) {
        this.show = show;
        // A null or empty message leaves showMsg null, and that null is passed to the dialog as
        // is.
        if (showMsg != null && !"".equals(showMsg))
            this.showMsg = showMsg;
        initDialog(context);
    }

    private void initDialog(Context context) {
        if (show) {
            dialog = new DialogLoading(context);
            dialog.setShowMsg(showMsg);
        }
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        String content_encoding = response.headers().get("Content-Encoding");
        String temp;
        // Only the exact value "gzip" selects manual inflation. Any other value, or no header,
        // reads the body as text directly.
        if ("gzip".equals(content_encoding)) {
            temp = parseGzip(body);
        } else {
            temp = body.string();
        }
        if (body == null) return null;
        return temp;
    }

    /**
     * Reads the inflated stream as UTF-8, one line at a time, and adds "\n" after each line. So
     * "\r\n" endings become "\n", and non-empty output always ends with a newline: "a\r\nb" yields
     * "a\nb\n".
     */
    private String parseGzip(ResponseBody responseBody) throws Exception {
        final InputStream inputStream = responseBody.byteStream();
        GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(gzipInputStream, "UTF-8"));
        String tmpString;
        StringBuffer sb = new StringBuffer();
        while ((tmpString = reader.readLine()) != null) {
            sb.append(tmpString).append("\n");
        }
        return sb.toString();
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // The isShowing check keeps a repeated onStart from showing the same dialog twice.
        if (show)
            if (dialog != null && !dialog.isShowing())
                dialog.show();
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
        // The dialog is closed here with dismiss, while onFinish closes it with dismissNet. Both
        // close it only if it is still showing.
        if (show)
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
    }

    @Override
    public void onFinish() {
        if (show)
            if (dialog != null && dialog.isShowing())
                dialog.dismissNet();
    }
}
