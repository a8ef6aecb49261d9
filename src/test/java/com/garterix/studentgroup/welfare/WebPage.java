package com.garterix.studentgroup.welfare;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garterix.studentgroup.utilis.http.HttpUtils;

import java.lang.reflect.Method;

/**
 * The host's side of a WebView under Robolectric: the page last loaded, fetched from the stand-in
 * as the WebView would, and the JS bridge "android" called as the page's script calls it.
 */
final class WebPage {

    private WebPage() {
    }

    static String url(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    static String html(WebView webView) {
        return HttpUtils.sendGetMessage(url(webView));
    }

    static void call(WebView webView, String method, String... args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method target = bridge.getClass().getMethod(method, types);
        target.setAccessible(true);
        target.invoke(bridge, (Object[]) args);
    }
}
