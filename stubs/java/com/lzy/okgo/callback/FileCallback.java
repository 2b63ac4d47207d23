/*
 * Replacement for the OkGo library (com.lzy.okgo), written for this app: a callback that saves the
 * response body to a file.
 */
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a successful (2xx) response body to destFileDir/destFileName, creating the folder and
 * replacing an older file of that name; the body handed to onSuccess is that file. Any other
 * status writes nothing and ends in onError.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response has no body");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // In this stub destFileName must not be null, because new File(dir, null) throws
        // NullPointerException; the library's FileCallback takes the name from the response or the
        // url when none is given.
        File file = new File(dir, destFileName);
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
