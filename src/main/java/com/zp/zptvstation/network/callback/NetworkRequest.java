/*
 * Runs requests for the subclasses. init() supplies the service and cache, createCallback picks
 * the BaseCallback subclass, and request() either enqueues the Call or posts a cache read to the
 * main thread. It tracks both kinds so that cancel() can silence them.
 */
package com.zp.zptvstation.network.callback;

import android.os.Handler;
import android.os.Looper;

import com.zp.zptvstation.network.listener.DataListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Base of the request classes. The constructor calls init(), so a new request can be used at
 * once. Answers reach the listener on the main thread.
 */
public abstract class NetworkRequest<T> {

    /**
     * Bound to the main looper, so cache answers arrive on the main thread, as Retrofit's
     * callbacks already do on Android.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Call<ResponseBody>> calls = new ArrayList<Call<ResponseBody>>();

    /**
     * init() runs before subclass field initializers. A subclass field assigned in init must
     * therefore have no initializer, or the initializer would reset it afterwards.
     */
    public NetworkRequest() {
        init();
    }

    /**
     * Sets up the service and the cache the subclass uses.
     */
    protected abstract void init();

    protected abstract BaseCallback createCallback(Call<ResponseBody> call, DataListener<T> listener);

    /**
     * With fromCache true the answer comes from the cache only, through onData, and the call is
     * not sent. With fromCache false the call is sent and its answer is saved for later cache
     * reads.
     */
    protected void request(Call<ResponseBody> call, DataListener<T> listener, boolean fromCache) {
        final BaseCallback<?> callback = createCallback(call, listener);
        if (fromCache) {
            // Posted rather than run at once, so the listener always hears back after request()
            // returns, just as with a network answer.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.loadCache();
                }
            });
            return;
        }
        // Only sent calls are tracked. Finished calls stay in the list until cancel() clears it.
        calls.add(call);
        call.enqueue(callback);
    }

    /**
     * Cancels every call still running and every cache answer not yet delivered, so nothing
     * reaches a listener after this.
     */
    public void cancel() {
        for (Call<ResponseBody> call : calls) {
            call.cancel();
        }
        calls.clear();
        // The null token removes every cache answer that is still waiting in this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
