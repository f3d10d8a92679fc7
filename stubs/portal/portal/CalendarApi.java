// Stands in for the portal API's calendar endpoints: invitations (the events' and work schedules'
// tasks, for their executors and co-workers) and the answers to them, a task's progress report
// (its author told) and its history as the event detail marks it done, what the last report
// changed, and the Google calendar link, answered by
// a page of this server that turns the user's calendar sync on and keeps a Google token for the user. Events by day, week, month and
// year are the task lists of TaskApi (personal-taskV2 with fromdate and todate).
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

final class CalendarApi {

    /** Invite answers: 1 joining, 2 not joining, 3 may join, 4 no answer yet. */
    private static final String[] ANSWERS = {null, "Có tham gia", "Không tham gia", "Có thể tham gia", "Chưa phản hồi"};
    private static final int NO_ANSWER = 4;
    private static final String[] COUNTS = {null, "Yes", "No", "Can", "NoResponse"};

    private CalendarApi() {
    }

    static void register(PortalServer s, Store db) {
        s.route("GET", "/api/tasksNew/group/search/event-meeting-newV1", false, c -> {
            int me = c.num("created_by_user_id", c.userId());
            Date from = TaskApi.date(c.q("fromdate"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : meetings(db, me)) {
                Date finish = TaskApi.date(str(t, "finishDate"));
                if (c.q("task_id") != null && !c.q("task_id").equals(str(t, "id"))) continue;
                if (c.q("status_id") != null && answer(db, t, me) != c.num("status_id", 0)) continue;
                if (from != null && finish != null && finish.before(from)) continue;
                found.add(t);
            }
            JsonArray list = new JsonArray();
            for (JsonObject t : Store.page(found, c.num("page", 0), c.num("size", db.setting("pageSize")))) list.add(invitation(db, t, me));
            return list;
        });
        s.route("GET", "/api/tasksNew/group/search/event-meeting-new", false, c -> {
            int me = c.num("created_by_user_id", c.userId());
            JsonArray list = new JsonArray();
            for (JsonObject t : meetings(db, me)) list.add(invitation(db, t, me));
            return list;
        });
        s.route("GET", "/api/tasksNew/group/getUpdateJoinInvite", false, c -> {
            JsonObject t = TaskApi.task(db, Long.parseLong(c.need("task_id")));
            int user = c.num("user_id", c.userId());
            int answer = c.num("status_id", 0);
            if (answer < 1 || answer >= NO_ANSWER) throw PortalError.badRequest("Trạng thái tham gia không hợp lệ");
            if (user != c.userId()) throw new PortalError(403, "Forbidden", "Chỉ được trả lời lời mời của chính mình");
            if (!invited(t, user)) return fail("Bạn không có trong danh sách mời");
            JsonObject a = null;
            for (JsonObject r : db.table("inviteAnswers")) if (same(r, t, user)) a = r;
            if (a == null) {
                a = new JsonObject();
                a.add("task_id", t.get("id"));
                a.addProperty("user_id", user);
                db.table("inviteAnswers").add(a);
            }
            a.addProperty("status_id", answer);
            a.addProperty("answered_at", Store.now());
            return ok(TaskApi.detail(db, t));
        });

        // A task's progress: the last report (or an empty one) and the reports so far.
        s.route("GET", "/api/tasks/group/get-progress-report", false, c -> {
            JsonObject t = TaskApi.task(db, Long.parseLong(c.need("task_id")));
            List<JsonObject> reports = reports(db, t);
            if (!reports.isEmpty()) return reports.get(reports.size() - 1);
            JsonObject r = new JsonObject();
            r.addProperty("task", str(t, "id"));
            r.addProperty("completed", 0);
            r.addProperty("statusId", TaskApi.status(db, t));
            return r;
        });
        s.route("GET", "/api/tasks/group/get-progress-history", false, c -> {
            JsonArray list = new JsonArray();
            JsonObject t = TaskApi.task(db, Long.parseLong(c.need("task_id")));
            for (JsonObject r : reports(db, t)) {
                // the history rows show the report's status by its name
                JsonObject h = r.deepCopy();
                // and their task by its name, which the history shows as its heading
                h.addProperty("task", str(t, "name"));
                JsonObject status = TaskApi.statusItem(db, "taskStatuses", str(r, "statusId"));
                h.addProperty("status", status == null ? null : str(status, "name"));
                list.add(h);
            }
            return list;
        });
        s.route("POST", "/api/tasksNew/group/update-progress-report", false, c -> {
            JsonObject b = c.json();
            JsonObject t = TaskApi.task(db, (long) Double.parseDouble(String.valueOf(str(b, "task")).replace("null", "-1")));
            if (!StatementApi.ids(t, "executors").contains(c.userId()) && !StatementApi.ids(t, "coWorkers").contains(c.userId())
                    && t.get("createdByUserId").getAsInt() != c.userId()) {
                throw new PortalError(403, "Forbidden", "Bạn không thực hiện công việc này");
            }
            float done = b.has("completed") && !b.get("completed").isJsonNull() ? b.get("completed").getAsFloat() : -1;
            if (done < 0 || done > 100) throw PortalError.badRequest("Tiến độ phải từ 0 đến 100");
            JsonObject r = b.deepCopy();
            r.addProperty("id", db.newId());
            r.addProperty("task", str(t, "id"));
            r.addProperty("createAt", Store.now());
            r.addProperty("updated_by_user_id", c.userId());
            r.addProperty("updated_by_user_name", str(c.user, "fullName"));
            db.table("progressReports").add(r);
            if (b.has("statusId") && !b.get("statusId").isJsonNull()) t.add("status", b.get("statusId"));
            t.addProperty("completed", done);
            // the task's author is told, and opens the report from the notification
            if (t.get("createdByUserId").getAsInt() != c.userId()) {
                JsonObject n = new JsonObject();
                n.add("user_id", t.get("createdByUserId"));
                n.addProperty("title", "Cập nhật tiến độ");
                n.addProperty("content", str(c.user, "fullName") + ": " + str(t, "name"));
                n.addProperty("type", "TASK");
                n.addProperty("action", "UPDATE_PROGRESS_REPORT");
                n.addProperty("task_name", str(t, "name"));
                n.add("parent_id", t.get("id"));
                n.addProperty("category", 1);
                db.addNotification(n);
            }
            return ok(r);
        });
        // The task with what its last report changed from the one before (1 changed), which the
        // progress page opened from a notification marks.
        s.route("GET", "/api/tasksNew/group/getDetailTaskProGressHistory", false, c -> {
            JsonObject t = TaskApi.task(db, Long.parseLong(c.need("task_id")));
            List<JsonObject> reports = reports(db, t);
            JsonObject last = reports.isEmpty() ? new JsonObject() : reports.get(reports.size() - 1);
            JsonObject before = reports.size() < 2 ? new JsonObject() : reports.get(reports.size() - 2);
            JsonObject d = TaskApi.detail(db, t);
            String[][] changes = {{"changeProgress", "completed"}, {"changeStatus", "statusId"}, {"changeNote", "note"},
                {"changeNextPlan", "nextPlan"}, {"changeTroubleSome", "troublesome"}};
            for (String[] k : changes) d.addProperty(k[0], Objects.equals(str(last, k[1]), str(before, k[1])) ? 0 : 1);
            d.addProperty("changeTaskName", 0);
            return ok(d);
        });

        // Google calendar: the link leads to this server, which then turns the user's sync on.
        s.route("GET", "/api/calendar-google/get-auth-url", false, c -> {
            JsonObject url = new JsonObject();
            url.addProperty("url", "http://" + c.header("Host") + "/api/calendar-google/authorize?user_id=" + c.userId());
            return ok(url);
        });
        s.route("GET", "/api/calendar-google/authorize", true, c -> {
            JsonObject u = db.user(c.num("user_id", -1));
            if (u == null) throw new PortalError(404, "Not Found", "Tài khoản không tồn tại");
            JsonObject config = db.config(u.get("id").getAsInt());
            config.addProperty("chk_gc", 1);
            // the user's Google token, which the app reads (user detail) as the sync being on
            u.addProperty("acccess_token", "google-" + db.newId());
            return ok(config);
        });
    }

    private static List<JsonObject> meetings(Store db, int me) {
        List<JsonObject> list = new ArrayList<>();
        List<Integer> catalogs = StatementApi.ids(db.settings, "invitationCatalogIds");
        for (JsonObject t : db.tasks) {
            if (catalogs.stream().anyMatch(c -> String.valueOf(c).equals(str(t, "taskCatalogId")))
                    && (invited(t, me) || t.get("createdByUserId").getAsInt() == me)) {
                list.add(t);
            }
        }
        return list;
    }

    private static boolean invited(JsonObject t, int user) {
        return StatementApi.ids(t, "executors").contains(user) || StatementApi.ids(t, "coWorkers").contains(user);
    }

    private static boolean same(JsonObject answer, JsonObject t, int user) {
        return str(answer, "task_id").equals(str(t, "id")) && answer.get("user_id").getAsInt() == user;
    }

    private static int answer(Store db, JsonObject t, int user) {
        for (JsonObject r : db.table("inviteAnswers")) if (same(r, t, user)) return r.get("status_id").getAsInt();
        return NO_ANSWER;
    }

    static List<JsonObject> reports(Store db, JsonObject t) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : db.table("progressReports")) if (str(r, "task").equals(str(t, "id"))) list.add(r);
        return list;
    }

    /** An invitation's task as the app's Invitation reads it, with the reader's answer and everyone's counts. */
    private static JsonObject invitation(Store db, JsonObject t, int me) {
        JsonObject i = new JsonObject();
        int creator = t.get("createdByUserId").getAsInt();
        int status = TaskApi.status(db, t);
        JsonObject dept = db.department(String.valueOf(str(t, "executionDepartment")));
        i.add("id", t.get("id"));
        i.addProperty("name_event", str(t, "name"));
        i.addProperty("description", str(t, "description"));
        i.addProperty("address", str(t, "address"));
        i.addProperty("startDate", str(t, "startDate"));
        i.addProperty("finishDate", str(t, "finishDate"));
        i.addProperty("create_by_user_id", String.valueOf(creator));
        i.addProperty("create_by_user_name", StatementApi.name(db, creator));
        i.addProperty("create_by_user", StatementApi.name(db, creator));
        i.addProperty("assigned_by_user", StatementApi.name(db, t.has("assignedByUserId") ? t.get("assignedByUserId").getAsInt() : creator));
        i.addProperty("department_id", dept == null ? null : str(dept, "id"));
        i.addProperty("department_name", dept == null ? null : str(dept, "name"));
        i.addProperty("status_id", status);
        JsonObject item = TaskApi.statusItem(db, "taskStatuses", String.valueOf(status));
        i.addProperty("status_name", item == null ? null : str(item, "name"));
        i.add("task_catalog_id", t.get("taskCatalogId"));
        i.add("priority", str(t, "taskPriorityId") == null ? null : TaskApi.statusItem(db, "taskPriorities", str(t, "taskPriorityId")));
        i.addProperty("needPlan", t.has("needPlan") && !t.get("needPlan").isJsonNull() && t.get("needPlan").getAsBoolean());
        i.addProperty("completed", t.has("completed") ? t.get("completed").getAsFloat() : 0f);
        // whoever is invited may answer (getUpdateJoinInvite refuses anyone else)
        i.addProperty("checkEdit", invited(t, me));
        i.addProperty("nameUrl", str(t, "attachmentFile"));
        int mine = answer(db, t, me);
        i.addProperty("statusIdInvite", mine);
        i.addProperty("statusNameInvite", ANSWERS[mine]);
        JsonArray all = new JsonArray();
        JsonArray[] names = {null, new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        List<Integer> people = StatementApi.ids(t, "executors");
        people.addAll(StatementApi.ids(t, "coWorkers"));
        List<Integer> seen = new ArrayList<>();
        for (int id : people) {
            if (seen.contains(id)) continue;
            seen.add(id);
            all.add(StatementApi.name(db, id));
            names[answer(db, t, id)].add(StatementApi.name(db, id));
        }
        i.add("fullNameAll", all);
        i.addProperty("userAll", all.size());
        for (int k = 1; k < COUNTS.length; k++) {
            i.add("fullName" + COUNTS[k], names[k]);
            i.addProperty("user" + COUNTS[k], names[k].size());
        }
        return i;
    }
}
