package com.zp.zptvstation.lib.glide;

import b.a.a.l;
import b.a.a.q.j.d;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an image over OkHttp for Glide and keeps the response body and stream so that a() can
 * close them later.
 */
public class OkHttpStreamFetcher implements b.a.a.q.h.c<InputStream> {
    // OkHttp客户端实例
    private final OkHttpClient client;
    // 请求数据封装
    private final d requestData;
    // 响应体
    private ResponseBody responseBody;
    // 输入流
    private InputStream stream;

    public OkHttpStreamFetcher(OkHttpClient client, d requestData) {
        this.client = client;
        this.requestData = requestData;
    }

    @Override
    public void a() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored.
            }
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public InputStream b(l priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().url(requestData.e());
        // addHeader keeps repeated header names instead of replacing earlier values.
        for (Map.Entry<String, String> headerEntry : requestData.b().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();

        Response response;
        response = client.newCall(request).execute();
        // The body is stored before the status check, so a() still has it to close after a failed
        // request.
        responseBody = response.body();

        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }

        // OkHttp reports -1 when the server sends no length.
        long contentLength = responseBody.contentLength();
        stream = b.a.a.v.b_2.b(responseBody.byteStream(), contentLength);
        return stream;
    }

    @Override
    public String getId() {
        return requestData.a();
    }

    @Override
    public void cancel() {
    }
}
