/*
 * Collects request parameters in a HashMap and serves them as an OkHttp request body that declares
 * JSON in UTF-8. The map is written out through JsonUtils.toJson each time OkHttp asks for the
 * bytes.
 */
package com.zp.zptvstation.mvp.model;

import com.zp.zptvstation.util.JsonUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public class BodyParam extends RequestBody {

    HashMap<String, Object> params;

    public BodyParam() {
        this(null);
    }

    public BodyParam(HashMap<String, Object> params) {
        this.params = params;
        // A null map is replaced by an empty one, so addParam and getParam never run against null.
        if (params == null) {
            this.params = new HashMap<String, Object>();
        }
    }

    public void addParam(String key, Object value) {
        // put replaces any earlier value under the same key. Parameters added after construction
        // but before the request is written are still sent, because serialization only happens in
        // writeTo.
        params.put(key, value);
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    @Override public MediaType contentType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        Charset charset = Util.UTF_8;
        sink.write(JsonUtils.toJson(params).getBytes(charset));
    }
}
