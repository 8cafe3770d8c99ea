/*
 * In-app publish/subscribe hub. Listeners register once, and events reaching the main-looper
 * Handler are delivered to each listener in registration order on the main thread. The instance in
 * use is kept in MainApplication.eventBus. Construction needs MainApplication.instance already
 * set, because the Handler takes its looper from it.
 */
package com.zp.zptvstation.manager;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.zp.zptvstation.app.MainApplication;
import com.zp.zptvstation.mvp.model.Event;

import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private Handler handler;
    static private EventBus instance = new EventBus();
    List<EventListener> listeners = new ArrayList<EventListener>();

    private EventBus()
    {
        handler = new Handler(MainApplication.getInstance().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each message's obj must be an Event; dispatch drops a null obj.
                Event event = (Event) msg.obj;
                dispatch(event);
            }
        };
    }

    static public EventBus getInstance() {
        if (MainApplication.eventBus == null) {
            MainApplication.eventBus = new EventBus();
        }
        return MainApplication.eventBus;
    }

    private void dispatch(Event event)
    {
        if (event == null) {
            return;
        }

        // Listeners are copied under the lock and called outside it, so a listener may register or
        // unregister during onEvent without disturbing this loop.
        EventListener[] listenersCopy;
        int size;
        synchronized (this) {
            size = listeners.size();
            listenersCopy = new EventListener[size];
            listeners.toArray(listenersCopy);
        }

        for (int i = 0; i < size; i++) {
            listenersCopy[i].onEvent(event);
        }
    }

    public void register(@NonNull EventListener listener) {
        synchronized (this) {
            if (listeners.contains(listener) == false) {
                listeners.add(listener);
            }
        }
    }

    synchronized public void unregister(EventListener listener) {
        listeners.remove(listener);
    }
}
