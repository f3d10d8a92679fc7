// Stand-in support for Fast Android Networking (and the STOMP client stand-in): the one place that
// points the code's API hosts at the address in the system property `portal.url`.
package com.androidnetworking.internal;

import okhttp3.HttpUrl;

public final class PortalUrl {

    private PortalUrl() {
    }

    /**
     * When `portal.url` is set (e.g. http://127.0.0.1:8089), a URL whose host is one of the code's
     * API hosts (portal.example, office.example, tasks.example, chatserver.example...: every host
     * under the reserved .example domain) goes to that address instead, path and query unchanged;
     * its scheme becomes that of `portal.url` (ws/wss follow http/https); a WebSocket URL goes to
     * `portal.socket.url` instead when that is set. Otherwise the URL is kept.
     */
    public static String rewrite(String url) {
        String target = System.getProperty("portal.url");
        if (target == null || target.isEmpty()) {
            return url;
        }
        boolean webSocket = url.regionMatches(true, 0, "ws:", 0, 3) || url.regionMatches(true, 0, "wss:", 0, 4);
        if (webSocket && System.getProperty("portal.socket.url") != null) {
            target = System.getProperty("portal.socket.url");
        }
        HttpUrl parsed = HttpUrl.parse(webSocket ? "http" + url.substring(2) : url);
        if (parsed == null || !isPortalHost(parsed.host())) {
            return url;
        }
        HttpUrl to = HttpUrl.get(target);
        String rewritten = parsed.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
        return webSocket ? "ws" + rewritten.substring(4) : rewritten;
    }

    private static boolean isPortalHost(String host) {
        return host.endsWith(".example");
    }
}
