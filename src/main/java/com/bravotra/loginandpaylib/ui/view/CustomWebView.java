/*
 * WebView subclass whose three constructors all route the context through getFixedContext before
 * calling the matching WebView constructor.
 */
package com.bravotra.loginandpaylib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(getFixedContext(context));
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * Returns the context unchanged, so each constructor hands WebView the caller's own context.
     */
    public static Context getFixedContext(Context context) {
        return context;
    }

}
