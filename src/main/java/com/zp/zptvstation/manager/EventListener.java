/*
 * Callback that receives each Event dispatched by the app's EventBus.
 */
package com.zp.zptvstation.manager;

import com.zp.zptvstation.mvp.model.Event;

public interface EventListener
{
    void onEvent(Event event);
}
