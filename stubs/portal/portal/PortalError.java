// Stands in for the portal API's HTTP errors: a non-2xx reply whose body has the fields of the
// app's ApiError model (type, title, status, message, detail).
package portal;

import com.google.gson.JsonObject;

class PortalError extends RuntimeException {
    final int code;
    private final String title;

    PortalError(int code, String title, String detail) {
        super(detail);
        this.code = code;
        this.title = title;
    }

    static PortalError badRequest(String detail) {
        return new PortalError(400, detail, detail);
    }

    JsonObject body() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "about:blank");
        o.addProperty("title", title);
        o.addProperty("status", code);
        o.addProperty("message", "error.http." + code);
        o.addProperty("detail", getMessage());
        return o;
    }
}
