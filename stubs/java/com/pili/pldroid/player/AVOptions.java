// Stand-in for the PLDroidPlayer options: takes the options given and keeps none; no player reads them.
package com.pili.pldroid.player;

public class AVOptions {

    public void setInteger(String key, int value) {
    }

    public void setString(String key, String value) {
    }
}
