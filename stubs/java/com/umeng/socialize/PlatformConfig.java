// Stand-in for the Umeng share SDK's platform keys: no WeChat or QQ service here; the keys are not used.
package com.umeng.socialize;

public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
