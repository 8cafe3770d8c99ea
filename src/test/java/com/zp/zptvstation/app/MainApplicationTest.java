package com.zp.zptvstation.app;

import com.zp.zptvstation.event.TickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class MainApplicationTest {
    private int ticks;

    @Subscribe
    public void onTick(TickEvent event) {
        ticks++;
    }

    @Test
    public void startsFromTheManifestAndTicksEveryThreeSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getInstance());

        EventBus.getDefault().register(this);
        try {
            ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
            assertEquals(0, ticks);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(1, ticks);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(2, ticks);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
