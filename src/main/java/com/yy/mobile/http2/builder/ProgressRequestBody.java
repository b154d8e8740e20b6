package com.yy.mobile.http2.builder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request body of a file or bytes that tells the listener how much of it has been sent.
 */
public class ProgressRequestBody extends RequestBody {

    private final MediaType contentType;
    private final File file;
    private final byte[] bytes;
    private final ProgressListener listener;

    public ProgressRequestBody(MediaType contentType, File file, ProgressListener listener) {
        this.contentType = contentType;
        this.file = file;
        this.bytes = null;
        this.listener = listener;
    }

    public ProgressRequestBody(MediaType contentType, byte[] bytes, ProgressListener listener) {
        this.contentType = contentType;
        this.file = null;
        this.bytes = bytes;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file != null ? file.length() : bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long sent = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = file != null ? new FileInputStream(file) : new java.io.ByteArrayInputStream(bytes)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                sink.write(buffer, 0, n);
                sent += n;
                if (listener != null) {
                    listener.onProgress(sent, total);
                }
            }
        }
    }
}
