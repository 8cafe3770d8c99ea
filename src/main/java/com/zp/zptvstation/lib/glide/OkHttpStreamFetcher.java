package com.zp.zptvstation.lib.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an image over OkHttp for Glide and keeps the response body and stream so that cleanup()
 * can close them later.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    // OkHttp客户端实例
    private final OkHttpClient client;
    // 请求数据封装
    private final GlideUrl requestData;
    // 响应体
    private ResponseBody responseBody;
    // 输入流
    private InputStream stream;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl requestData) {
        this.client = client;
        this.requestData = requestData;
    }

    @Override
    public void cleanup() {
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
    public InputStream loadData(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().url(requestData.toStringUrl());
        // addHeader keeps repeated header names instead of replacing earlier values.
        for (Map.Entry<String, String> headerEntry : requestData.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();

        Response response;
        response = client.newCall(request).execute();
        // The body is stored before the status check, so cleanup() still has it to close after a
        // failed request.
        responseBody = response.body();

        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }

        // OkHttp reports -1 when the server sends no length.
        long contentLength = responseBody.contentLength();
        stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        return stream;
    }

    @Override
    public String getId() {
        return requestData.getCacheKey();
    }

    @Override
    public void cancel() {
    }
}
