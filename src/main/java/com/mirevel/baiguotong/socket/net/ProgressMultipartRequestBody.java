/*
 * Streams a file as an OkHttp request body and reports cumulative upload progress to a listener
 * after each chunk is written.
 */
package com.mirevel.baiguotong.socket.net;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressMultipartRequestBody extends RequestBody {
    private static final int DEFAULT_BUFFER_SIZE = 2048;
    private File file;
    private OkHttpClientManager.ProgressListener listener;
    private MediaType contentType;

    public ProgressMultipartRequestBody(File file, OkHttpClientManager.ProgressListener listener, MediaType contentType) {
        this.file = file;
        this.listener = listener;
        this.contentType = contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        Source source = Okio.source(file);
        Buffer buffer = new Buffer();
        long read;
        long total = 0;
        Log.d("上传进度", "AAA---");
        try {
            // Each read takes at most 2048 bytes. For a 5000-byte file read in full chunks, the
            // listener gets (5000, 2048, false), (5000, 4096, false), then (5000, 5000, true). An
            // empty file reports nothing.
            while ((read = source.read(buffer, DEFAULT_BUFFER_SIZE)) != -1) {
                sink.write(buffer, read);
                total += read;
                listener.onProgress(fileLength, total, total == fileLength);
            }
        } finally {
            // The source is closed even if a write throws.
            source.close();
        }
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    /**
     * True tells OkHttp this body may be written only once, so OkHttp will not replay it on a
     * retry or redirect.
     */
    @Override
    public boolean isOneShot() {
        return true;
    }


}
