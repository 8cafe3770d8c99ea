package com.zp.zptvstation;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The host's part of running the app under Robolectric, as a phone would: the stub server, and an
 * SDK-sandbox check that Robolectric's package manager can't answer, turned off so that
 * LocalActivityManager (the main screen's tab host) can launch its tab activities. ButterKnife's
 * click debounce is a static flag that a click sets and a posted task clears; Robolectric drops
 * that task between tests, so it is let through at each start.
 */
public final class Host {
    private Host() {
    }

    public static zpstub.StubServer start() {
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(
                ReflectionHelpers.<com.android.sdksandbox.flags.FeatureFlags>getStaticField(Flags.class, "FEATURE_FLAGS"));
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return TestServer.get();
    }
}
