// Stands in for one request to the portal API: its path values, query, body and the signed-in user.
package portal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Call {
    final String method;
    final String path;
    final Map<String, String> vars;
    final Map<String, String> query;
    private final String rawQuery;
    final String body;
    private final Map<String, List<String>> headers;
    private final String contentType;
    private final byte[] raw;
    private final Map<String, String> form;
    JsonObject user;

    Call(String method, String path, String rawQuery, Map<String, String> vars, Map<String, List<String>> headers, byte[] raw) {
        this.method = method;
        this.path = path;
        this.vars = vars;
        this.headers = headers;
        contentType = header("Content-Type");
        this.raw = raw;
        body = new String(raw, StandardCharsets.UTF_8);
        this.rawQuery = rawQuery;
        query = decode(rawQuery);
        form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? decode(body) : new HashMap<String, String>();
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** A request header, or null. */
    String header(String name) {
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if (h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) return h.getValue().get(0);
        }
        return null;
    }

    /** A query value, or a form value, or null when neither is there or it is empty. */
    String q(String name) {
        String v = query.containsKey(name) ? query.get(name) : form.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** Every value of a query key, in order: the map above keeps only the last of a key sent twice. */
    List<String> all(String name) {
        List<String> values = new ArrayList<>();
        if (rawQuery == null || rawQuery.isEmpty()) return values;
        for (String pair : rawQuery.split("&")) {
            Map<String, String> one = decode(pair);
            if (one.containsKey(name)) values.add(one.get(name));
        }
        return values;
    }

    /** A query value that must be there, else the request is refused with 400. */
    String need(String name) {
        String v = q(name);
        if (v == null) throw PortalError.badRequest("Thiếu tham số " + name);
        return v;
    }

    int num(String name, int fallback) {
        String v = q(name);
        if (v == null) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw PortalError.badRequest("Tham số " + name + " không hợp lệ");
        }
    }

    long var(String name) {
        try {
            return Long.parseLong(vars.get(name));
        } catch (NumberFormatException e) {
            throw PortalError.badRequest("Tham số " + name + " không hợp lệ");
        }
    }

    /** The JSON body as an object; a missing or malformed body is refused with 400. */
    JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the refusal below
        }
        throw PortalError.badRequest("Dữ liệu gửi lên không hợp lệ");
    }

    /** The bytes of the file part that upload() found. */
    byte[] uploaded;

    /**
     * The file part of a multipart upload as {name, size}, its bytes in uploaded; a request without
     * one is refused with 400.
     */
    JsonObject upload() {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        if (b.find()) {
            // ISO-8859-1 keeps one char per byte, so part lengths are byte counts.
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (!name.find()) continue;
                JsonObject file = new JsonObject();
                file.addProperty("name", new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                uploaded = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                file.addProperty("size", uploaded.length);
                return file;
            }
        }
        throw PortalError.badRequest("Không có tệp tải lên");
    }

    int userId() {
        return user.get("id").getAsInt();
    }
}
