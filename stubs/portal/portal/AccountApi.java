// Stands in for the portal API's sign-in and start endpoints: version check, account check,
// OTP codes, first password, forgotten password, authenticate, account, user config, menu
// functions, device token, password change, contact groups, remind catalog, day-off and check-in state.
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class AccountApi {

    private static final String NO_ACCOUNT = "Tài khoản không tồn tại";
    private static final String BAD_OTP = "Mã OTP không đúng hoặc đã hết hạn";

    private AccountApi() {
    }

    static void register(PortalServer s, Store db) {
        s.route("GET", "/api/unauth/version/find-newes", true, c -> {
            JsonElement v = db.seed.getAsJsonObject("versions").get(c.need("typeApp"));
            return v == null ? fail("Không có phiên bản cho " + c.q("typeApp")) : ok(v.getAsString());
        });

        s.route("GET", "/api/unauth/checkFirstLogin", true, c -> {
            JsonObject u = db.account(c.q("user_login"));
            if (u == null) return fail(NO_ACCOUNT);
            // An account without a password yet gets a code to set one (OTP type 1).
            if (u.get("first_login").getAsInt() == 0 && u.get("user_type").getAsInt() != 2) {
                db.issueOtp(str(u, "login"), 1);
            }
            return ok(db.publicUser(u));
        });

        s.route("GET", "/api/unauth/forgot/password", true, c -> {
            JsonObject u = db.account(c.q("user_login"));
            if (u == null) return fail(NO_ACCOUNT);
            db.issueOtp(str(u, "login"), 2);
            return PortalServer.envelope(1, "Mã OTP đã được gửi tới số điện thoại " + str(u, "mobile"), db.publicUser(u));
        });

        s.route("POST", "/api/unauth/sendOTP", true, c -> {
            JsonObject u = db.account(c.q("account"));
            if (u == null) return fail(NO_ACCOUNT);
            Store.Otp old = db.otps.get(str(u, "login").toLowerCase());
            db.issueOtp(str(u, "login"), old == null ? 1 : old.type);
            return ok(null);
        });

        s.route("GET", "/api/unauth/checkOTP", true, c -> {
            JsonObject u = db.account(c.q("user_login"));
            if (u == null) return fail(NO_ACCOUNT);
            return db.otpMatches(str(u, "login"), c.q("otp"), c.num("otp_type", 1)) ? ok(null) : fail(BAD_OTP);
        });

        s.route("POST", "/api/unauth/firstlogin/setpassword", true, c -> {
            JsonObject body = c.json();
            JsonObject u = db.account(str(body, "user_login"));
            if (u == null) return fail(NO_ACCOUNT);
            int type = body.has("otp_type") && !body.get("otp_type").isJsonNull() ? body.get("otp_type").getAsInt() : 1;
            if (!db.otpMatches(str(u, "login"), str(body, "otp"), type)) return fail(BAD_OTP);
            String password = str(body, "password");
            if (password == null || password.trim().isEmpty()) return fail("Mật khẩu không được để trống");
            u.addProperty("password", password);
            u.addProperty("first_login", 1);
            db.otps.remove(str(u, "login").toLowerCase());
            return ok(db.publicUser(u));
        });

        s.route("POST", "/api/authenticate", true, c -> {
            JsonObject body = c.json();
            JsonObject u = db.account(str(body, "username"));
            if (u == null || str(u, "password") == null || !str(u, "password").equals(str(body, "password"))
                    || !u.get("activated").getAsBoolean()) {
                throw new PortalError(401, "Unauthorized", "Bad credentials");
            }
            JsonObject token = new JsonObject();
            token.addProperty("id_token", db.signIn(u));
            return token;
        });

        s.route("GET", "/api/account", false, c -> db.publicUser(c.user));

        s.route("GET", "/api/tasksNew/group/detailUserNew", false, c -> {
            JsonObject u = db.user(c.num("user_id", -1));
            if (u == null) throw new PortalError(404, "Not Found", NO_ACCOUNT);
            return db.publicUser(u);
        });

        // The personal details an outside user fills in after the first sign-in.
        s.route("POST", "/api/tasks/group/personal/save", false, c -> {
            JsonObject body = c.json();
            if (body.has("id") && !body.get("id").isJsonNull() && body.get("id").getAsInt() != c.userId()) {
                throw new PortalError(403, "Forbidden", "Chỉ được cập nhật thông tin của chính mình");
            }
            String name = str(body, "fullName");
            if (name == null || name.trim().isEmpty()) return fail("Họ tên không được để trống");
            c.user.addProperty("fullName", name.trim());
            for (String field : new String[] {"mobile", "email", "companyName", "company_name"}) {
                if (str(body, field) != null) c.user.addProperty(field.equals("companyName") ? "company_name" : field, str(body, field));
            }
            c.user.addProperty("first_login", 1);
            return ok(db.publicUser(c.user));
        });

        s.route("POST", "/api/account/change-password", false, c -> {
            JsonObject body = c.json();
            if (!String.valueOf(str(body, "currentPassword")).equals(str(c.user, "password"))) {
                throw PortalError.badRequest("Mật khẩu hiện tại không đúng");
            }
            String password = str(body, "newPassword");
            if (password == null || password.trim().isEmpty() || !password.equals(str(body, "newPassowrdConfirmation"))) {
                throw PortalError.badRequest("Mật khẩu mới không hợp lệ");
            }
            c.user.addProperty("password", password);
            return ok(null);
        });

        // A personal contact is kept as an outside user (user_type 2) of the one who saved it, so
        // it can be picked as an executor and can sign in after setting a password.
        s.route("POST", "/api/personal/contact/save", false, c -> {
            JsonObject body = c.json();
            String name = str(body, "fullName") != null ? str(body, "fullName") : str(body, "name");
            String login = str(body, "mobile") != null ? str(body, "mobile") : str(body, "email");
            if (name == null || name.trim().isEmpty() || login == null) {
                throw PortalError.badRequest("Liên hệ cần họ tên và số điện thoại hoặc email");
            }
            JsonObject u = db.account(login);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("id", db.newId());
                u.addProperty("login", login.trim());
                u.addProperty("password", (String) null);
                u.addProperty("fullName", name.trim());
                u.addProperty("alias", str(body, "alias") == null ? name.trim() : str(body, "alias"));
                u.addProperty("email", str(body, "email"));
                u.addProperty("mobile", str(body, "mobile"));
                u.addProperty("accountNumber", str(body, "accountNumber"));
                u.addProperty("user_type", 2);
                u.addProperty("first_login", 0);
                u.addProperty("activated", true);
                u.addProperty("parent_user_id", c.userId());
                db.users.add(u);
            }
            return contact(db, u);
        });

        for (String path : new String[] {"/api/tasks/group/get-all-user-by-name-v2",
            "/api/tasksNew/group/get-all-user-by-name-v2", "/api/reportEdit/get-all-user-by-name-v2"}) {
            s.route("GET", path, false, c -> {
                String text = c.q("name") == null ? "" : c.q("name").toLowerCase();
                int owner = c.num("parent_user_id", c.userId());
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject u : db.users) {
                    boolean outside = u.get("user_type").getAsInt() == 2;
                    if (outside && (!u.has("parent_user_id") || u.get("parent_user_id").getAsInt() != owner)) continue;
                    for (String field : new String[] {"fullName", "alias", "login", "mobile", "email"}) {
                        if (str(u, field) != null && str(u, field).toLowerCase().contains(text)) {
                            found.add(u);
                            break;
                        }
                    }
                }
                JsonArray page = new JsonArray();
                for (JsonObject u : Store.page(found, c.num("page", 0), db.setting("pageSize"))) page.add(contact(db, u));
                return page;
            });
        }

        // Contact groups, kept by the user who made them (seeded; the app has no screen that creates
        // one yet): the app sends that user's id as user_login and a page, the size is the portal's.
        s.route("GET", "/api/group/group-contact", false, c -> {
            int owner = c.num("user_login", c.userId());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : db.table("groupContacts")) if (g.get("user_id").getAsInt() == owner) found.add(g);
            return ok(Store.page(found, c.num("page", 0), db.setting("pageSize")));
        });

        s.route("GET", "/api/user/config/get/id", false, c -> ok(db.config(c.num("user_id", c.userId()))));

        // The reminder times that the remind settings offer; the config keeps the chosen ids.
        s.route("GET", "/api/remind-catalog", false, c -> db.seed.get("remindCatalog"));

        s.route("POST", "/api/user/config/update", false, c -> {
            JsonObject body = c.json();
            int userId = body.has("user_id") && !body.get("user_id").isJsonNull() ? body.get("user_id").getAsInt() : c.userId();
            JsonObject config = db.config(userId);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) config.add(e.getKey(), e.getValue());
            config.addProperty("user_id", userId);
            config.addProperty("modify_date", Store.now());
            return ok(config);
        });

        s.route("GET", "/api/per/account/functions", false, c -> {
            JsonArray list = new JsonArray();
            JsonArray names = c.user.getAsJsonArray("functions");
            for (int i = 0; names != null && i < names.size(); i++) {
                JsonObject f = new JsonObject();
                f.addProperty("id", i + 1);
                f.addProperty("name", names.get(i).getAsString());
                f.addProperty("type", c.q("type"));
                list.add(f);
            }
            return ok(list);
        });

        s.route("PUT", "/api/users/update-token", false, c -> {
            JsonObject body = c.json();
            if (str(body, "token") == null) throw PortalError.badRequest("Thiếu token");
            body.addProperty("userId", c.userId());
            db.deviceTokens.put(c.userId(), body);
            return body;
        });

        s.route("GET", "/api/bv/timekeep/dayoff", false, c -> {
            Calendar today = Calendar.getInstance();
            int day = today.get(Calendar.DAY_OF_WEEK);
            boolean off = day == Calendar.SATURDAY || day == Calendar.SUNDAY;
            String date = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());
            for (JsonElement h : db.settings.getAsJsonArray("holidays")) off |= h.getAsString().equals(date);
            return ok(off);
        });

        s.route("GET", "/api/bv/timekeep/checkin/check", false, c -> ok(!checkinsToday(db, c.userId()).isEmpty()));

        s.route("POST", "/api/bv/timekeep/checkin", false, c -> {
            JsonObject body = c.json();
            // the camera check-in sends a missing location as the text "null"; its refusals are read from the error
            for (String k : new String[] {"xLocation", "yLocation"}) if ("null".equals(str(body, k))) body.remove(k);
            if (str(body, "xLocation") == null && str(body, "wifiId") == null) {
                throw PortalError.badRequest("Không xác định được vị trí chấm công");
            }
            String away = TimekeepApi.checkPlace(db, body);
            if (away != null) throw PortalError.badRequest(away);
            Date now = new Date();
            JsonObject dept = db.department(str(c.user, "department_id"));
            JsonObject k = body.deepCopy();
            k.addProperty("id", String.valueOf(db.newId()));
            k.addProperty("status", 1);
            k.addProperty("userId", String.valueOf(c.userId()));
            k.addProperty("userName", str(c.user, "fullName"));
            k.addProperty("departmentId", str(c.user, "department_id"));
            k.addProperty("departmentName", dept == null ? null : str(dept, "name"));
            k.addProperty("timeKeepDate", new SimpleDateFormat("yyyy-MM-dd").format(now));
            k.addProperty("timeKeepTime", new SimpleDateFormat("HH:mm:ss").format(now));
            k.addProperty("dayOfMonth", new SimpleDateFormat("dd").format(now));
            k.addProperty("month", new SimpleDateFormat("MM").format(now));
            k.addProperty("year", new SimpleDateFormat("yyyy").format(now));
            k.addProperty("timeKeepType", checkinsToday(db, c.userId()).isEmpty() ? "IN" : "OUT");
            db.checkins.add(k);
            // the answer gives the time in the server's form, which the check-in screen reads
            JsonObject answer = k.deepCopy();
            answer.addProperty("timeKeepTime", Store.iso(now));
            return ok(answer);
        });
    }

    /** A user as the app's Contact and User models read it in pickers. */
    private static JsonObject contact(Store db, JsonObject u) {
        JsonObject o = db.publicUser(u);
        o.addProperty("name", str(u, "fullName"));
        return o;
    }

    private static List<JsonObject> checkinsToday(Store db, int userId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject k : db.checkins) {
            if (str(k, "userId").equals(String.valueOf(userId)) && today.equals(str(k, "timeKeepDate"))) list.add(k);
        }
        return list;
    }
}
