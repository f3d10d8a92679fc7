// Stands in for the portal API's timekeeping endpoints: check-in places, each day's record built
// from the check-ins kept (late, early leaving, overtime, absence), personal and department
// histories and their counts by month or year, explanations and their approval by a leader; and
// the check-ins at the destinations of an approved business trip statement (save, history, delete).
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

final class TimekeepApi {

    /** The problems a day can have, as the app names them in type and in the counts. */
    private static final String[] PROBLEMS = {"LATE", "SOON", "LEAVE", "OT"};
    private static final String[] WORDS = {"WAIT", "APPROVE", "DISMISS"};

    private TimekeepApi() {
    }

    static void register(PortalServer s, Store db) {
        s.route("GET", "/api/bv/timekeep/address/search", false, c -> {
            String text = c.q("name") == null ? "" : c.q("name").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : db.table("places")) if (str(p, "name").toLowerCase().contains(text)) found.add(p);
            JsonObject r = ok(null);
            r.add("data", pageOf(found, 0, found.size() + 1));
            return r;
        });

        s.route("GET", "/api/bv/timekeep/personal/history", false,
            c -> ok(pageOf(days(db, c, c.user), c.num("page", 0), c.num("size", 30))));
        s.route("GET", "/api/bv/timekeep/personal/history/count", false, c -> ok(counts(db, c, list(c.user))));
        s.route("GET", "/api/bv/timekeep/personal/history/year/count", false, c -> ok(counts(db, c, list(c.user))));
        s.route("GET", "/api/bv/timekeep/department/view", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : db.departments) {
                JsonObject o = d.deepCopy();
                o.addProperty("numberOfUser", members(db, str(d, "id")).size());
                o.addProperty("status", 1);
                list.add(o);
            }
            return ok(list);
        });
        s.route("GET", "/api/department/{id}/user", false, c -> {
            if (db.department(c.vars.get("id")) == null) throw new PortalError(404, "Not Found", "Phòng ban không tồn tại");
            JsonArray list = new JsonArray();
            for (JsonObject u : members(db, c.vars.get("id"))) {
                JsonObject o = new JsonObject();
                o.add("userId", u.get("id"));
                o.addProperty("userName", str(u, "fullName"));
                o.addProperty("userAlias", str(u, "alias"));
                o.addProperty("departmentId", Integer.parseInt(str(u, "department_id")));
                o.addProperty("departmentName", str(db.department(str(u, "department_id")), "name"));
                o.add("roleId", u.get("role_id"));
                o.addProperty("roleName", StatementApi.position(db, u));
                list.add(o);
            }
            return ok(list);
        });
        s.route("GET", "/api/bv/timekeep/department/history/count", false, c -> ok(counts(db, c, staff(db, c))));
        s.route("GET", "/api/bv/timekeep/department/history", false, c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject u : staff(db, c)) all.addAll(days(db, c, u));
            return ok(pageOf(all, c.num("page", 0), c.num("size", 100)));
        });

        s.route("POST", "/api/bv/timekeep/explanation/app", false, c -> {
            JsonObject b = c.json();
            String type = problem(str(b, "type"));
            JsonObject day = day(db, c.user, Store.str(b, "date") == null ? null : TaskApi.date(str(b, "date")));
            if (!day.get(type.toLowerCase()).getAsBoolean()) return fail("Ngày này không có vi phạm cần giải trình");
            if (str(b, "reason") == null || str(b, "reason").trim().isEmpty()) throw PortalError.badRequest("Chưa nhập lý do");
            JsonObject e = explanation(db, c.userId(), str(day, "timeKeepDate"), type, true);
            e.addProperty("reason", str(b, "reason"));
            e.add("approve", null);
            return ok(null);
        });
        s.route("POST", "/api/bv/timekeep/explanation/approve/app", false, c -> {
            JsonObject b = c.json();
            String type = problem(str(b, "type"));
            JsonObject u = db.user(b.has("userId") ? b.get("userId").getAsInt() : -1);
            if (u == null) throw PortalError.badRequest("Người dùng không tồn tại");
            int role = c.user.get("role_id").getAsInt();
            if (role > 2 || (role == 2 && !str(u, "department_id").equals(str(c.user, "department_id")))) {
                throw new PortalError(403, "Forbidden", "Bạn không có quyền duyệt giải trình này");
            }
            Date date = TaskApi.date(str(b, "date"));
            JsonObject e = date == null ? null : explanation(db, u.get("id").getAsInt(), String.format("%tF", date), type, false);
            if (e == null) return fail("Chưa có giải trình cho ngày này");
            int approve = b.has("approve") && !b.get("approve").isJsonNull() ? b.get("approve").getAsInt() : 0;
            if (approve != 1 && approve != 2) throw PortalError.badRequest("Quyết định không hợp lệ");
            e.addProperty("approve", approve);
            e.addProperty("approvedBy", c.userId());
            return ok(null);
        });

        // Check-ins at the destinations of a business trip.
        s.route("POST", "/api/reportEdit/saveCheckIn", false, c -> {
            JsonObject b = c.json();
            JsonObject t = StatementApi.find(db, str(b, "parent_id"));
            JsonArray places = StatementApi.view(db, t, c.userId()).getAsJsonArray("bvLocationAddress");
            int location = b.has("location_id") ? b.get("location_id").getAsInt() : 0;
            if (StatementApi.status(t) != StatementApi.APPROVED) return fail("Tờ trình công tác chưa được duyệt");
            if (location < 1 || location > places.size()) throw PortalError.badRequest("Địa điểm không thuộc tờ trình");
            if (!b.has("image_link") || b.getAsJsonArray("image_link").size() == 0) throw PortalError.badRequest("Cần ảnh chụp tại địa điểm");
            JsonObject k = b.deepCopy();
            k.addProperty("id", db.newId());
            k.addProperty("user_id", c.userId());
            k.addProperty("user_name", str(c.user, "fullName"));
            k.addProperty("position", StatementApi.position(db, c.user));
            k.addProperty("bvsysdate", Store.now());
            k.addProperty("action", "Check-in");
            k.add("proposal_address", t.get("proposal_address"));
            k.addProperty("location_name", str(places.get(location - 1).getAsJsonObject(), "name"));
            db.table("tripCheckins").add(k);
            return ok(k);
        });
        s.route("GET", "/api/reportEdit/getSearchAddressHistory", false, c -> {
            JsonObject t = StatementApi.find(db, c.need("id"));
            JsonArray list = new JsonArray();
            for (JsonObject k : db.table("tripCheckins")) if (str(k, "parent_id").equals(str(t, "id"))) list.add(k);
            JsonObject r = ok(list);
            r.addProperty("optional", list.size());
            r.addProperty("optional1", 0);
            return r;
        });
        s.route("DELETE", "/api/reportEdit/deleteCheckIn", false, c -> {
            for (JsonObject k : db.table("tripCheckins")) {
                if (!str(k, "id").equals(c.q("id"))) continue;
                if (k.get("user_id").getAsInt() != c.userId()) throw new PortalError(403, "Forbidden", "Chỉ xoá được check-in của mình");
                db.table("tripCheckins").remove(k);
                return ok(null);
            }
            throw new PortalError(404, "Not Found", "Check-in không tồn tại");
        });
    }

    /** Refuses a check-in away from its place: an unknown place, or a position outside its radius. */
    static String checkPlace(Store db, JsonObject body) {
        if (str(body, "addressId") == null) return null;
        for (JsonObject p : db.table("places")) {
            if (!str(p, "id").equals(str(body, "addressId"))) continue;
            if (str(body, "xLocation") == null || str(body, "yLocation") == null) return null;
            double dx = (Double.parseDouble(str(body, "xLocation")) - Double.parseDouble(str(p, "xLocation"))) * 111_320;
            double dy = (Double.parseDouble(str(body, "yLocation")) - Double.parseDouble(str(p, "yLocation")))
                * 111_320 * Math.cos(Math.toRadians(Double.parseDouble(str(p, "xLocation"))));
            return Math.sqrt(dx * dx + dy * dy) <= p.get("radius").getAsDouble() ? null : "Bạn đang ở ngoài phạm vi chấm công của " + str(p, "name");
        }
        return "Địa điểm chấm công không tồn tại";
    }

    private static String problem(String type) {
        for (String p : PROBLEMS) if (p.equals(type)) return p;
        throw PortalError.badRequest("Loại giải trình không hợp lệ: " + type);
    }

    private static List<JsonObject> list(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        l.add(u);
        return l;
    }

    private static List<JsonObject> members(Store db, String dept) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : db.users) if (dept.equals(str(u, "department_id"))) list.add(u);
        return list;
    }

    /** The people of a department (all when none is named), or the one user asked for. */
    private static List<JsonObject> staff(Store db, Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : db.users) {
            if (u.get("user_type").getAsInt() == 2) continue;
            if (c.q("departmentId") != null && !c.q("departmentId").equals(str(u, "department_id"))) continue;
            if (c.q("userId") != null && !c.q("userId").equals(str(u, "id"))) continue;
            list.add(u);
        }
        return list;
    }

    /** The days asked for: a month and year, a from-to range, a year alone, or this month. */
    private static List<Date> range(Call c) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        Date from = TaskApi.date(c.q("from"));
        Date to = TaskApi.date(c.q("to"));
        if (from != null) {
            start.setTime(from);
            end.setTime(to == null ? from : to);
        } else {
            int year = c.num("year", start.get(Calendar.YEAR));
            int month = c.num("month", c.q("year") == null ? start.get(Calendar.MONTH) + 1 : 0);
            start.set(year, Math.max(month, 1) - 1, 1);
            end.set(year, month == 0 ? 11 : month - 1, 1);
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        List<Date> days = new ArrayList<>();
        Date today = new Date();
        for (Date d = startOfDay(start.getTime()); !d.after(end.getTime()) && !d.after(today); d = new Date(d.getTime() + 86_400_000L)) {
            days.add(startOfDay(d));
        }
        return days;
    }

    /** A user's day records in the range, filtered by problem type and explanation state. */
    private static List<JsonObject> days(Store db, Call c, JsonObject u) {
        String type = c.q("type") == null ? null : problem(c.q("type"));
        String approve = c.q("approve");
        List<JsonObject> list = new ArrayList<>();
        for (Date d : range(c)) {
            JsonObject day = day(db, u, d);
            boolean any = day.get("checkIn") != null && !day.get("checkIn").isJsonNull() || day.get("leave").getAsBoolean();
            if (!any || type != null && !day.get(type.toLowerCase()).getAsBoolean()) continue;
            if (approve != null && type != null) {
                int state = state(explanation(db, u.get("id").getAsInt(), str(day, "timeKeepDate"), type, false));
                if (!approve.equals(WORDS[state]) && !approve.equals(String.valueOf(state))) continue;
            }
            list.add(0, day);
        }
        return list;
    }

    /** One day of a user as the app's timekeeping Content reads it. */
    private static JsonObject day(Store db, JsonObject u, Date date) {
        if (date == null) throw PortalError.badRequest("Ngày không hợp lệ");
        String d = String.format("%tF", date);
        JsonObject in = null;
        JsonObject out = null;
        for (JsonObject k : db.checkins) {
            if (!str(k, "userId").equals(str(u, "id")) || !d.equals(str(k, "timeKeepDate"))) continue;
            if (in == null) in = k;
            else out = k;
        }
        JsonObject o = new JsonObject();
        JsonObject dept = db.department(str(u, "department_id"));
        o.addProperty("id", str(u, "id") + "-" + d);
        o.add("userId", u.get("id"));
        o.addProperty("userName", str(u, "fullName"));
        o.addProperty("departmentId", dept == null ? 0 : dept.get("id").getAsInt());
        o.addProperty("departmentName", dept == null ? null : str(dept, "name"));
        o.addProperty("timeKeepDate", d);
        o.addProperty("dayOfMonth", d.substring(8));
        o.addProperty("month", Integer.parseInt(d.substring(5, 7)));
        o.addProperty("year", Integer.parseInt(d.substring(0, 4)));
        String[][] sides = {{"checkIn", "checkInAddressId", "checkInAddressName", "checkInImage", "checkInWifiName"},
            {"checkout", "checkoutAddressId", "checkOutAddressName", "checkoutImage", "checkOutWifiName"}};
        JsonObject[] marks = {in, out};
        for (int i = 0; i < 2; i++) {
            JsonObject k = marks[i];
            o.addProperty(sides[i][0], k == null ? null : str(k, "timeKeepTime"));
            o.addProperty(sides[i][1], k == null ? null : str(k, "addressId"));
            o.addProperty(sides[i][2], k == null ? null : placeName(db, str(k, "addressId")));
            o.addProperty(sides[i][3], k == null ? null : str(k, "imageUser"));
            o.addProperty(sides[i][4], k == null ? null : str(k, "wifiName"));
        }
        boolean working = StatementApi.workingDays(db, date, date) == 1;
        String start = str(db.settings, "workStart");
        String end = str(db.settings, "workEnd");
        o.addProperty("late", working && in != null && str(in, "timeKeepTime").compareTo(start) > 0);
        o.addProperty("soon", working && out != null && str(out, "timeKeepTime").compareTo(end) < 0);
        o.addProperty("ot", String.valueOf(out != null && str(out, "timeKeepTime").compareTo(str(db.settings, "overtimeFrom")) >= 0));
        o.addProperty("leave", in == null && working);
        o.addProperty("timeKeepType", out != null ? "OUT" : in != null ? "IN" : null);
        o.addProperty("typecheck", o.get("soon").getAsBoolean() && !o.get("late").getAsBoolean() ? "CHECKOUT" : "CHECKIN");
        for (String p : new String[] {"LATE", "SOON", "LEAVE", "OT"}) {
            JsonObject e = explanation(db, u.get("id").getAsInt(), d, p, false);
            String name = p.equals("OT") ? "OT" : p.charAt(0) + p.substring(1).toLowerCase();
            o.addProperty("reason" + name, e == null ? null : str(e, "reason"));
            o.addProperty("approved" + name, e == null || e.get("approve").isJsonNull() ? null : e.get("approve").getAsString());
        }
        return o;
    }

    private static String placeName(Store db, String id) {
        for (JsonObject p : db.table("places")) if (str(p, "id").equals(id)) return str(p, "name");
        return null;
    }

    private static JsonObject explanation(Store db, int user, String date, String type, boolean create) {
        for (JsonObject e : db.table("explanations")) {
            if (e.get("userId").getAsInt() == user && str(e, "date").equals(date) && str(e, "type").equals(type)) return e;
        }
        if (!create) return null;
        JsonObject e = new JsonObject();
        e.addProperty("userId", user);
        e.addProperty("date", date);
        e.addProperty("type", type);
        db.table("explanations").add(e);
        return e;
    }

    /** 0 waiting (explained or not yet), 1 approved, 2 dismissed. */
    private static int state(JsonObject e) {
        return e == null || e.get("approve").isJsonNull() ? 0 : e.get("approve").getAsInt();
    }

    /** The counts of the app's count Data: each problem's total and explanation states, and the summary. */
    private static JsonObject counts(Store db, Call c, List<JsonObject> people) {
        JsonObject data = new JsonObject();
        int work = 0;
        int off = 0;
        int days = 0;
        for (String p : PROBLEMS) data.add(p, item(0, 0, 0, 0));
        for (JsonObject u : people) {
            for (Date d : range(c)) {
                JsonObject day = day(db, u, d);
                if (StatementApi.workingDays(db, d, d) == 1) days++;
                if (day.get("checkIn").isJsonNull()) off += day.get("leave").getAsBoolean() ? 1 : 0;
                else work++;
                for (String p : PROBLEMS) {
                    boolean has = p.equals("OT") ? Boolean.parseBoolean(str(day, "ot")) : day.get(p.toLowerCase()).getAsBoolean();
                    if (!has) continue;
                    JsonObject item = data.getAsJsonObject(p);
                    item.addProperty("TOTAL", item.get("TOTAL").getAsInt() + 1);
                    String word = WORDS[state(explanation(db, u.get("id").getAsInt(), str(day, "timeKeepDate"), p, false))];
                    item.addProperty(word, item.get(word).getAsInt() + 1);
                }
            }
        }
        JsonObject summary = item(days, 0, 0, 0);
        summary.addProperty("WORK", work);
        summary.addProperty("DAYOFF", off);
        summary.addProperty("DAYOFF_RULE", db.setting("leaveDaysPerYear") * people.size());
        data.add("SYNTHETIC", summary);
        int trips = 0;
        for (JsonObject t : db.table("statements")) {
            Date from = TaskApi.date(str(t, "dateFr"));
            for (JsonObject u : people) {
                if (StatementApi.creator(t) == u.get("id").getAsInt() && "2".equals(str(t, "type")) && StatementApi.status(t) == StatementApi.APPROVED
                        && from != null && range(c).contains(startOfDay(from))) {
                    trips++;
                }
            }
        }
        data.add("BUSINESS", item(trips, 0, trips, 0));
        data.add("HANDOVER", item(0, 0, 0, 0));
        return data;
    }

    private static Date startOfDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static JsonObject item(int total, int dismiss, int approve, int wait) {
        JsonObject o = new JsonObject();
        o.addProperty("TOTAL", total);
        o.addProperty("DISMISS", dismiss);
        o.addProperty("APPROVE", approve);
        o.addProperty("WAIT", wait);
        return o;
    }

    /** A Spring-style page, as DataLocation and the history Data read it. */
    private static JsonObject pageOf(List<JsonObject> all, int page, int size) {
        JsonArray content = new JsonArray();
        for (JsonObject o : Store.page(all, page, size)) content.add(o);
        JsonObject p = new JsonObject();
        p.add("content", content);
        p.addProperty("totalElements", all.size());
        p.addProperty("totalPages", (all.size() + size - 1) / size);
        p.addProperty("number", page);
        p.addProperty("size", size);
        p.addProperty("numberOfElements", content.size());
        p.addProperty("first", page == 0);
        p.addProperty("last", (page + 1) * size >= all.size());
        return p;
    }
}
