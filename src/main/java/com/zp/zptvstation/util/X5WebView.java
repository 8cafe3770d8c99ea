/*
 * Subclasses the Tencent X5 WebView and offers only the constructor that inflation from an XML
 * layout calls.
 */
package com.zp.zptvstation.util;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view the web page screen shows its pages in.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
