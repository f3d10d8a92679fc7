// Stand-in support for Fast Android Networking (and the STOMP client stand-in): the one place that
// points the code's portal hosts at the address in the system property `portal.url`.
package com.androidnetworking.internal;

import okhttp3.HttpUrl;

public final class PortalUrl {

    private PortalUrl() {
    }

    /**
     * When `portal.url` is set (e.g. http://127.0.0.1:8089), a URL whose host is portal.example,
     * office.example or a subdomain of them goes to that address instead, path and query unchanged;
     * its scheme becomes that of `portal.url` (ws/wss follow http/https). Otherwise the URL is kept.
     */
    public static String rewrite(String url) {
        String target = System.getProperty("portal.url");
        if (target == null || target.isEmpty()) {
            return url;
        }
        boolean webSocket = url.regionMatches(true, 0, "ws:", 0, 3) || url.regionMatches(true, 0, "wss:", 0, 4);
        HttpUrl parsed = HttpUrl.parse(webSocket ? "http" + url.substring(2) : url);
        if (parsed == null || !isPortalHost(parsed.host())) {
            return url;
        }
        HttpUrl to = HttpUrl.get(target);
        String rewritten = parsed.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
        return webSocket ? "ws" + rewritten.substring(4) : rewritten;
    }

    private static boolean isPortalHost(String host) {
        return host.equals("portal.example") || host.endsWith(".portal.example")
                || host.equals("office.example") || host.endsWith(".office.example");
    }
}
