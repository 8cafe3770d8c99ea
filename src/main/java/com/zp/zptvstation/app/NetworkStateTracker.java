/*
 * Remembers the last seen connectivity (connected, Wi-Fi, mobile) and classifies what changed on
 * each network-change event. It shows a connection-failed toast when the network has gone down.
 * The three flags are seeded in the constructor and are only updated by checkNetworkChange.
 */
package com.zp.zptvstation.app;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.Event;
import com.zp.zptvstation.util.NetworkUtil;
import com.zp.zptvstation.util.ToastUtil;

public class NetworkStateTracker {
    private MainApplication app;
    private boolean wasConnected;
    private boolean wasWifi;
    private boolean wasMobile;

    public NetworkStateTracker(MainApplication app) {
        this.app = app;
        this.wasConnected = NetworkUtil.isNetworkAvailable(app);
        this.wasWifi = NetworkUtil.isWifiNetwork(this.app);
        this.wasMobile = NetworkUtil.isMobileNetwork(this.app);
    }

    // 返回值：1 连上WiFi，2 连上移动网络，4 网络类型切换，5 断网，0 无变化
    private int checkNetworkChange() {
        // Checks run in priority order: new connection, then loss, then type switch, so a single
        // call reports at most one change.
        boolean isConnected = NetworkUtil.isNetworkAvailable(this.app);
        boolean isWifi = NetworkUtil.isWifiNetwork(this.app);
        boolean isMobile = NetworkUtil.isMobileNetwork(this.app);

        if (isConnected && !this.wasConnected) {
            this.wasConnected = true;
            if (isWifi) {
                this.wasWifi = true;
                this.wasMobile = false;
                return 1;
            }

            // A new connection that is not Wi-Fi is recorded and reported as mobile (2), whatever
            // isMobile says.
            this.wasWifi = false;
            this.wasMobile = true;
            return 2;
        }

        if (!isConnected && this.wasConnected) {
            this.wasWifi = false;
            this.wasMobile = false;
            this.wasConnected = false;
            return 5;
        }

        // Example: the device was on Wi-Fi and is now on mobile, still connected. The first two
        // tests fail, isWifi is false, and isMobile && !wasMobile holds, so 4 is returned.
        if (isWifi && !this.wasWifi) {
            this.wasWifi = true;
            this.wasMobile = false;
            return 4;
        }

        if (isMobile && !this.wasMobile) {
            this.wasWifi = false;
            this.wasMobile = true;
            return 4;
        }
        return 0;
    }

    public void handleEvent(Event event) {
        switch (event.what) {
            case Event.GLOBAL_EVENT_NETWORK_CHANGE:
                int changeType = checkNetworkChange();
                if (changeType == 5) {
                    // Connectivity is read again, so no toast appears if the network came back
                    // between the check and this point.
                    if (!NetworkUtil.isNetworkAvailable(MainApplication.getInstance())) {
                        ToastUtil.showResToast(R.string.connect_failed);
                    }
                }
                break;
            case Event.GLOBAL_EVENT_PACKAGE_ADD:
                String tipStrings = (String) event.obj;
                break;
            case Event.GLOBAL_EVENT_PACKAGE_REMOVE:
                String operation = (String) event.obj;
                break;
        }

    }
}
