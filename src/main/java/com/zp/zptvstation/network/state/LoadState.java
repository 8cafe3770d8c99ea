package com.zp.zptvstation.network.state;

/**
 * The fragment lists' name for the no-data code; the value is the one in common.state.LoadState.
 */
public class LoadState {

    public static final int NO_DATA = com.zp.zptvstation.common.state.LoadState.NO_DATA;
}
