// Stands in for the portal API's database: users, departments, configs, sessions, OTP codes,
// tasks and notifications, kept in memory and seeded from stubs/portal/seed.json.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

public class Store {

    /** An issued one-time code: which account, which kind (1 first login, 2 forgotten password). */
    static final class Otp {
        final String code;
        final int type;
        final long expires;

        Otp(String code, int type, long expires) {
            this.code = code;
            this.type = type;
            this.expires = expires;
        }
    }

    final JsonObject seed;
    final JsonObject settings;
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> departments = new ArrayList<>();
    final Map<Integer, JsonObject> configs = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<Integer, JsonObject> deviceTokens = new HashMap<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> tasks = new ArrayList<>();
    final List<JsonObject> checkins = new ArrayList<>();
    /** The bytes of each uploaded file, by its id. */
    final Map<Integer, byte[]> fileBytes = new HashMap<>();
    /** Further record lists by name (statements, files, events, chat rooms, ...). */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private Store(JsonObject seed) {
        this.seed = seed;
        settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("departments")) departments.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("userConfigs")) {
            configs.put(e.getAsJsonObject().get("user_id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) addNotification(e.getAsJsonObject().deepCopy());
    }

    static Store load(Path seed) {
        try {
            return new Store(JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8))
                    .getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("portal seed not readable: " + seed.toAbsolutePath(), e);
        }
    }

    int newId() {
        return ++nextId;
    }

    int setting(String name) {
        return settings.get(name).getAsInt();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A date as the app's Gson reads a Date: ISO 8601 in UTC. */
    static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** A record list by name; lists named in the seed start with its records. */
    List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            if (seed.has(name)) for (JsonElement e : seed.getAsJsonArray(name)) t.add(e.getAsJsonObject().deepCopy());
            tables.put(name, t);
        }
        return t;
    }

    /** A record list by name, for a test to seed or read. */
    public List<JsonObject> rows(String name) {
        return table(name);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // Users and sessions

    JsonObject user(int id) {
        for (JsonObject u : users) if (u.get("id").getAsInt() == id) return u;
        return null;
    }

    /** Finds an account by login (any case), as typed on the sign-in screen. */
    public JsonObject account(String login) {
        if (login == null) return null;
        for (JsonObject u : users) if (login.trim().equalsIgnoreCase(str(u, "login"))) return u;
        return null;
    }

    JsonObject department(String id) {
        for (JsonObject d : departments) if (d.get("id").getAsString().equals(id)) return d;
        return null;
    }

    /** The user as the app's User model reads it: no password, with department and role. */
    JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("functions");
        o.addProperty("account", str(u, "login"));
        o.addProperty("displayName", str(u, "fullName"));
        o.addProperty("hasVacation", String.valueOf(setting("leaveDaysPerYear")));
        JsonObject dept = department(str(u, "department_id"));
        if (dept != null) {
            o.addProperty("department_name", str(dept, "name"));
            o.add("department", dept.deepCopy());
            JsonObject role = null;
            for (JsonElement r : seed.getAsJsonArray("roles")) {
                if (u.has("role_id") && r.getAsJsonObject().get("id").getAsInt() == u.get("role_id").getAsInt()) {
                    role = r.getAsJsonObject();
                }
            }
            if (role != null) {
                JsonObject dr = new JsonObject();
                dr.add("role", role.deepCopy());
                dr.add("department", dept.deepCopy());
                JsonArray roles = new JsonArray();
                roles.add(dr);
                o.add("departmentRole", roles);
            }
        }
        return o;
    }

    /** The user whose token is in an Authorization header ("Bearer TOKEN"), or null. */
    JsonObject userForHeader(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        Integer id = sessions.get(header.substring(7).trim());
        return id == null ? null : user(id);
    }

    String signIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.get("id").getAsInt());
        return token;
    }

    // One-time codes

    /** Issues a new code for an account, replacing any earlier one. */
    String issueOtp(String login, int type) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < setting("otpLength"); i++) code.append(random.nextInt(10));
        otps.put(login.toLowerCase(), new Otp(code.toString(), type,
                System.currentTimeMillis() + setting("otpSeconds") * 1000L));
        System.out.println("portal stand-in: OTP " + code + " (type " + type + ") for " + login);
        return code.toString();
    }

    /** The code last issued to an account, as the SMS would have carried it; null if none. */
    public String otp(String login) {
        Otp otp = otps.get(login.toLowerCase());
        return otp == null ? null : otp.code;
    }

    boolean otpMatches(String login, String code, int type) {
        Otp otp = otps.get(login.toLowerCase());
        return otp != null && otp.type == type && otp.code.equals(code) && otp.expires > System.currentTimeMillis();
    }

    // Configs and notifications

    public JsonObject config(int userId) {
        JsonObject c = configs.get(userId);
        if (c == null) {
            c = seed.getAsJsonObject("defaultUserConfig").deepCopy();
            c.addProperty("user_id", userId);
            c.addProperty("created_at", now());
            configs.put(userId, c);
        }
        return c;
    }

    /** A user's notifications, newest first, as kept. */
    public List<JsonObject> notifications(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : notifications) if (n.get("user_id").getAsInt() == userId) list.add(n);
        return list;
    }

    /** The tasks kept, newest first, for a test to seed or read. */
    public List<JsonObject> tasks() {
        return tasks;
    }

    /** A kept record list by name (e.g. "statements"), for a test to seed or read. */
    public List<JsonObject> records(String name) {
        return table(name);
    }

    void addNotification(JsonObject n) {
        int id = newId();
        n.addProperty("id", id);
        n.addProperty("notify_user_id", id);
        if (!n.has("is_view")) n.addProperty("is_view", 0);
        if (!n.has("created_at")) n.addProperty("created_at", now());
        notifications.add(0, n);
    }

    /** One page of a list; page numbers start at 0. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(Math.max(page, 0) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }
}
