// Stand-in for Fast Android Networking's com.rx2androidnetworking.Rx2AndroidNetworking: where the
// Rx2 request builders start.
package com.rx2androidnetworking;

public final class Rx2AndroidNetworking {

    private Rx2AndroidNetworking() {
    }

    public static Rx2ANRequest.Builder get(String url) {
        return new Rx2ANRequest.Builder("GET", url);
    }

    public static Rx2ANRequest.Builder post(String url) {
        return new Rx2ANRequest.Builder("POST", url);
    }

    public static Rx2ANRequest.Builder put(String url) {
        return new Rx2ANRequest.Builder("PUT", url);
    }

    public static Rx2ANRequest.Builder delete(String url) {
        return new Rx2ANRequest.Builder("DELETE", url);
    }

    /** A multipart POST. */
    public static Rx2ANRequest.Builder upload(String url) {
        // Unlike the library's upload, which gives a separate multipart builder, this returns a
        // plain POST builder.
        return new Rx2ANRequest.Builder("POST", url);
    }
}
