package com.zp.zptvstation.common.state;

/**
 * Codes passed to DataListener.onError. The pages compare the code with these to choose between
 * the empty page, the "no more" footer and the error page.
 */
public class LoadState {

    /**
     * The server answered with no items: an empty first page, or no page after the last one.
     */
    public static final int NO_DATA = 1;

    /**
     * The same code as NO_DATA, under the name the activity lists compare with.
     */
    public static final int NO_MORE = NO_DATA;

    /**
     * The request got no answer: no network, no server, or a timeout.
     */
    public static final int NETWORK_ERROR = 2;

    /**
     * The server answered, but refused the request or sent something that could not be read.
     */
    public static final int SERVER_ERROR = 3;
}
