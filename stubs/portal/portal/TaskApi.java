// Stands in for the portal API's group task and notification endpoints: create, update, delete
// and archive tasks, list and count them by executor or creator with the app's filters and paging,
// task details, the task form's data sources, handing a task over to another executor, and each
// user's notifications.
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class TaskApi {

    static final int TO_DO = 1;
    private static final int PROCESSING = 2;
    private static final int BEHIND_SCHEDULE = 5;
    private static final int ABOUT_TO_EXPIRE = 7;
    /** Stored statuses that dates no longer change: done, hold, suspend. */
    private static final List<Integer> SETTLED = Arrays.asList(3, 4, 6);

    private static final String[] DATE_FORMATS = {
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
        "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy"
    };

    private TaskApi() {
    }

    static void register(PortalServer s, Store db) {
        s.route("GET", "/api/tasks/group/save/get-all-datasource", false, c -> {
            JsonObject o = new JsonObject();
            o.add("task_froms", db.seed.get("taskFroms"));
            o.add("task_priorities", db.seed.get("taskPriorities"));
            o.add("task_catalogs", db.seed.get("taskCatalogs"));
            o.add("task_progress_updates", db.seed.get("taskProgressUpdates"));
            o.add("taskStatus", db.seed.get("taskStatuses"));
            return o;
        });
        s.route("GET", "/api/tasks-status", false, c -> db.seed.get("taskStatuses"));
        s.route("GET", "/api/tasks/priority", false, c -> db.seed.get("taskPriorities"));
        // the split form's list of the same priorities
        s.route("GET", "/api/tasks/group/priority", false, c -> db.seed.get("taskPriorities"));
        s.route("GET", "/api/tasks-from", false, c -> db.seed.get("taskFroms"));
        s.route("GET", "/api/tasks-update-progess", false, c -> db.seed.get("taskProgressUpdates"));
        s.route("GET", "/api/tasks/group/get-all-user", false, c -> {
            JsonArray all = new JsonArray();
            for (JsonObject u : db.users) all.add(db.publicUser(u));
            return all;
        });

        s.route("POST", "/api/tasksNew/group/saveV1", false, c -> {
            JsonObject t = c.json();
            t.addProperty("id", db.newId());
            if (!t.has("status") || t.get("status").isJsonNull()) t.addProperty("status", TO_DO);
            check(db, t);
            t.addProperty("createdByUserId", c.userId());
            if (!t.has("assignedByUserId") || t.get("assignedByUserId").isJsonNull()) t.addProperty("assignedByUserId", c.userId());
            t.addProperty("created_at", Store.now());
            t.addProperty("archive", 0);
            db.tasks.add(0, t);
            notifyPeople(db, t, c.user, "NEW_TASK_GROUP", "Bạn được giao công việc mới");
            return ok(detail(db, t));
        });

        s.route("POST", "/api/tasksNew/group/updateV1", false, c -> {
            JsonObject body = c.json();
            JsonObject t = task(db, body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsLong() : -1);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getKey().equals("createdByUserId")) t.add(e.getKey(), e.getValue());
            }
            check(db, t);
            t.addProperty("updated_at", Store.now());
            notifyPeople(db, t, c.user, "UPDATE", "Công việc đã được cập nhật");
            return ok(detail(db, t));
        });

        s.route("DELETE", "/api/tasks/group/delete", false, c -> {
            JsonObject t = task(db, Long.parseLong(c.need("task_id")));
            if (t.get("createdByUserId").getAsInt() != c.userId()) {
                throw new PortalError(403, "Forbidden", "Chỉ người tạo được xoá công việc");
            }
            db.tasks.remove(t);
            return ok(null);
        });

        s.route("POST", "/api/tasksNew/group/archiveUpdateTask", false, c -> {
            JsonObject body = c.json();
            JsonObject t = task(db, body.has("task_id") ? body.get("task_id").getAsLong() : -1);
            t.addProperty("archive", body.has("archive") && !body.get("archive").isJsonNull() ? body.get("archive").getAsInt() : 1);
            return ok(null);
        });

        s.route("GET", "/api/tasksNew/group/get-by-id", false, c -> detail(db, task(db, Long.parseLong(c.need("task_id")))));
        // a task read on its own, as a push's task is: the app reads it as a list item (TaskBv)
        s.route("GET", "/api/tasks/{id}", false, c -> item(db, task(db, Long.parseLong(c.vars.get("id")))));

        s.route("GET", "/api/tasksNew/group/getDetailNewTask", false, c -> {
            for (JsonObject t : db.tasks) {
                if (str(t, "id").equals(c.q("task_id"))) return ok(detail(db, t));
            }
            return fail("Công việc không tồn tại hoặc đã bị xoá");
        });

        s.route("GET", "/api/tasksNew/group/search/personal-taskV2", false,
            c -> list(db, c, search(db, c, "execution_user", false)));
        s.route("GET", "/api/tasksNew/group/search/assignee-taskV3", false,
            c -> list(db, c, search(db, c, "created_by_user_id", false)));
        s.route("GET", "/api/tasksNew/group/search/assignee-task-archiveV3", false,
            c -> list(db, c, search(db, c, "created_by_user_id", true)));
        s.route("GET", "/api/tasks/group/search/personal-task/status", false,
            c -> counts(db, search(db, c, "execution_user", false)));
        s.route("GET", "/api/tasksNew/group/search/assignee-task/status", false,
            c -> counts(db, search(db, c, "created_by_user_id", false)));
        s.route("GET", "/api/tasksNew/group/search/assignee-task/status-archive", false,
            c -> counts(db, search(db, c, "created_by_user_id", true)));

        // handing a task over (the transfer form): the departments it may go to, their people who
        // are not yet its executors, and the handover from the signed-in executor to one of them
        s.route("GET", "/api/get-departments-to-change-executor", false, c -> {
            task(db, c.num("taskId", -1));
            JsonArray list = new JsonArray();
            for (JsonObject d : db.departments) {
                JsonObject o = d.deepCopy();
                o.addProperty("numberOfChildren", 0);
                list.add(o);
            }
            return list;
        });
        s.route("GET", "/api/get-users-to-change-executor", false, c -> {
            JsonObject t = task(db, c.num("taskId", -1));
            JsonArray list = new JsonArray();
            for (JsonObject u : db.users) {
                int id = u.get("id").getAsInt();
                if (c.need("departmentId").equals(str(u, "department_id")) && !ids(t, "executors").contains(id)) list.add(person(db, id));
            }
            return list;
        });
        s.route("POST", "/api/task-execution", false, c -> {
            JsonObject t = task(db, c.num("taskId", -1));
            JsonObject b = c.json();
            if (!ids(t, "executors").contains(c.userId())) {
                throw new PortalError(403, "Forbidden", "Chỉ người thực hiện được chuyển công việc");
            }
            JsonObject dept = db.department(str(b, "executionDepartmentId"));
            if (dept == null) throw PortalError.badRequest("Chưa chọn đơn vị thực hiện");
            JsonObject next = null;
            for (JsonObject u : db.users) if (str(u, "id").equals(str(b, "executorId"))) next = u;
            if (next == null || !str(dept, "id").equals(str(next, "department_id"))) {
                throw PortalError.badRequest("Người thực hiện không thuộc đơn vị thực hiện");
            }
            JsonArray executors = new JsonArray();
            for (int id : ids(t, "executors")) if (id != c.userId() && id != next.get("id").getAsInt()) executors.add(id);
            executors.add(next.get("id"));
            t.add("executors", executors);
            t.add("executionDepartment", dept.get("id"));
            t.add("directorEmail", b.get("directorEmail"));
            t.addProperty("updated_at", Store.now());
            return ok(detail(db, t));
        });

        s.route("GET", "/api/notification/count", false, c -> {
            int unread = 0;
            for (JsonObject n : mine(db, c.num("user_id", c.userId()))) if (n.get("is_view").getAsInt() == 0) unread++;
            return ok(unread);
        });

        s.route("GET", "/api/notification/search", false, c -> {
            List<JsonObject> all = mine(db, c.num("user_id", c.userId()));
            JsonObject r = ok(Store.page(all, c.num("p_page", 0), c.num("p_page_size", db.setting("pageSize"))));
            r.addProperty("optional", all.size());
            r.addProperty("optional1", all.size() - countViewed(all));
            return r;
        });

        s.route("GET", "/api/notification/update/view", false, c -> {
            int id = c.num("notify_user_id", -1);
            for (JsonObject n : mine(db, c.userId())) {
                if (n.get("notify_user_id").getAsInt() == id) {
                    n.addProperty("is_view", 1);
                    return ok(null);
                }
            }
            return fail("Thông báo không tồn tại");
        });
    }

    /** Checks a task and stores its status as a seed status id (the app may send the id or its value). */
    private static void check(Store db, JsonObject t) {
        String status = str(t, "status");
        for (JsonElement e : db.seed.getAsJsonArray("taskStatuses")) {
            JsonObject item = e.getAsJsonObject();
            if (str(item, "id").equals(status) || str(item, "value").equals(status)) t.addProperty("status", item.get("id").getAsInt());
        }
        if (!t.get("status").isJsonPrimitive() || !t.get("status").getAsJsonPrimitive().isNumber()) {
            throw PortalError.badRequest("Trạng thái không hợp lệ: " + status);
        }
        // an empty date is no date, as a date field keeps it
        for (String f : new String[] {"startDate", "finishDate"}) if ("".equals(str(t, f))) t.add(f, JsonNull.INSTANCE);
        if (str(t, "name") == null || str(t, "name").trim().isEmpty()) throw PortalError.badRequest("Tên công việc không được để trống");
        if (ids(t, "executors").isEmpty()) throw PortalError.badRequest("Chưa chọn người thực hiện");
        for (int id : ids(t, "executors")) if (db.user(id) == null) throw PortalError.badRequest("Người thực hiện không tồn tại: " + id);
        Date start = date(str(t, "startDate"));
        Date finish = date(str(t, "finishDate"));
        if (start != null && finish != null && finish.before(start)) throw PortalError.badRequest("Ngày kết thúc trước ngày bắt đầu");
    }

    static JsonObject task(Store db, long id) {
        for (JsonObject t : db.tasks) if (t.get("id").getAsLong() == id) return t;
        throw new PortalError(404, "Not Found", "Công việc không tồn tại");
    }

    private static List<Integer> ids(JsonObject t, String name) {
        List<Integer> ids = new ArrayList<>();
        JsonElement e = t.get(name);
        if (e != null && e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) ids.add(i.getAsInt());
        return ids;
    }

    static Date date(String text) {
        if (text == null) return null;
        for (String f : DATE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(f);
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
                // tries the next form
            }
        }
        return null;
    }

    /** The status the lists show: dates turn an open task behind schedule or about to expire. */
    static int status(Store db, JsonObject t) {
        int stored = t.get("status").getAsInt();
        Date finish = date(str(t, "finishDate"));
        if (SETTLED.contains(stored) || finish == null) return stored;
        long left = finish.getTime() - System.currentTimeMillis();
        if (left < 0) return BEHIND_SCHEDULE;
        if (left < db.setting("aboutToExpireDays") * 86_400_000L) return ABOUT_TO_EXPIRE;
        return stored;
    }

    static JsonObject statusItem(Store db, String seedList, String id) {
        for (JsonElement e : db.seed.getAsJsonArray(seedList)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** The tasks of one user (as executor or co-worker, or as creator), filtered by the query. */
    static List<JsonObject> search(Store db, Call c, String userKey, boolean archived) {
        int userId = c.num(userKey, c.userId());
        String name = c.q("name") != null ? c.q("name") : c.q("task_name");
        int statusId = c.num("status_id", 0);
        Date from = date(c.q("fromdate"));
        Date to = date(c.q("todate"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : db.tasks) {
            boolean mine = userKey.equals("execution_user")
                ? ids(t, "executors").contains(userId) || ids(t, "coWorkers").contains(userId)
                : t.get("createdByUserId").getAsInt() == userId;
            if (!mine || (t.get("archive").getAsInt() != 0) != archived) continue;
            if (c.q("id") != null && !str(t, "id").equals(c.q("id"))) continue;
            if (name != null && !str(t, "name").toLowerCase().contains(name.toLowerCase())) continue;
            if (!matches(c.q("task_catalog_id"), str(t, "taskCatalogId"))) continue;
            if (!matches(c.q("task_priority"), str(t, "taskPriorityId"))) continue;
            if (!matches(c.q("officers_executor_id"), str(t, "executionDepartment"))) continue;
            if (!anyOf(c.q("executor_id"), ids(t, "executors"))) continue;
            if (statusId != 0 && status(db, t) != statusId) continue;
            Date start = date(str(t, "startDate"));
            Date finish = date(str(t, "finishDate"));
            if (from != null && finish != null && finish.before(from)) continue;
            if (to != null && start != null && start.after(to)) continue;
            found.add(t);
        }
        return found;
    }

    /** True when no filter is given, or the value is one of the comma-separated filter values. */
    private static boolean matches(String filter, String value) {
        return filter == null || (value != null && Arrays.asList(filter.split(",")).contains(value));
    }

    private static boolean anyOf(String filter, List<Integer> values) {
        if (filter == null) return true;
        for (String f : filter.split(",")) if (values.contains(Integer.valueOf(f.trim()))) return true;
        return false;
    }

    private static JsonArray list(Store db, Call c, List<JsonObject> found) {
        JsonArray page = new JsonArray();
        int size = c.num("size", db.setting("pageSize"));
        for (JsonObject t : Store.page(found, c.num("page", 0), size)) page.add(item(db, t));
        return page;
    }

    private static JsonObject counts(Store db, List<JsonObject> found) {
        int[] n = new int[8];
        for (JsonObject t : found) n[status(db, t)]++;
        JsonObject o = new JsonObject();
        o.addProperty("count_all", found.size());
        o.addProperty("count_to_do_task", n[TO_DO]);
        o.addProperty("count_processing_task", n[PROCESSING]);
        o.addProperty("count_done_task", n[3]);
        o.addProperty("count_hold_task", n[4]);
        o.addProperty("count_behind_schedule_task", n[BEHIND_SCHEDULE]);
        o.addProperty("count_suspend_task", n[6]);
        o.addProperty("count_about_to_expire_task", n[ABOUT_TO_EXPIRE]);
        return o;
    }

    private static JsonObject person(Store db, int id) {
        JsonObject u = db.user(id);
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        if (u == null) return p;
        p.addProperty("name", str(u, "fullName"));
        p.addProperty("fullName", str(u, "fullName"));
        p.addProperty("login", str(u, "login"));
        p.addProperty("email", str(u, "email"));
        p.addProperty("type", "USER");
        return p;
    }

    /** The people's names (or aliases) as the app splits them: each followed by ';', "A;B;". */
    private static String names(Store db, List<Integer> ids, String field) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            JsonObject u = db.user(id);
            if (u != null) sb.append(str(u, field)).append(';');
        }
        return sb.toString();
    }

    /** A task as the app's GroupTaskDetail reads it. */
    static JsonObject detail(Store db, JsonObject t) {
        JsonObject d = t.deepCopy();
        d.addProperty("status", status(db, t));
        d.addProperty("first_task_id", t.get("id").getAsInt());
        d.addProperty("first_task_name", str(t, "name"));
        d.addProperty("executors_name", names(db, ids(t, "executors"), "fullName"));
        d.addProperty("executors_name_alias", names(db, ids(t, "executors"), "alias"));
        d.addProperty("coWorkers_name", names(db, ids(t, "coWorkers"), "fullName"));
        d.addProperty("coWorkers_name_alias", names(db, ids(t, "coWorkers"), "alias"));
        return d;
    }

    /** A task as the app's TaskBv list item reads it. */
    private static JsonObject item(Store db, JsonObject t) {
        JsonObject i = new JsonObject();
        int status = status(db, t);
        JsonObject statusItem = statusItem(db, "taskStatuses", String.valueOf(status));
        JsonObject creator = person(db, t.get("createdByUserId").getAsInt());
        i.add("id", t.get("id"));
        i.addProperty("name", str(t, "name"));
        i.addProperty("description", str(t, "description"));
        i.addProperty("taskType", str(t, "taskType") == null ? "" : str(t, "taskType"));
        i.addProperty("startDate", str(t, "startDate"));
        i.addProperty("finishDate", str(t, "finishDate"));
        // the dates as instants (ms), which the calendar views place events by
        Date start = date(str(t, "startDate"));
        Date finish = date(str(t, "finishDate"));
        if (start != null) i.addProperty("startTS", start.getTime());
        if (finish != null) i.addProperty("endTS", finish.getTime());
        i.add("status", statusItem);
        i.addProperty("status_id", status);
        i.addProperty("status_name", statusItem == null ? null : str(statusItem, "name"));
        i.add("taskPriority", str(t, "taskPriorityId") == null ? null : statusItem(db, "taskPriorities", str(t, "taskPriorityId")));
        i.add("task_catalog_id", t.get("taskCatalogId"));
        i.addProperty("first_task_id", t.get("id").getAsInt());
        i.addProperty("first_task_name", str(t, "name"));
        i.add("createdByUser", creator);
        i.add("createdByUserId", t.get("createdByUserId"));
        i.add("assigned_by_id", t.get("assignedByUserId"));
        i.addProperty("assigned_by_user", str(creator, "name") == null ? "" : str(creator, "name"));
        JsonArray executors = new JsonArray();
        for (int id : ids(t, "executors")) executors.add(person(db, id));
        i.add("executors", executors);
        JsonArray coWorkers = new JsonArray();
        for (int id : ids(t, "coWorkers")) coWorkers.add(person(db, id));
        i.add("coWorkers", coWorkers);
        JsonObject dept = db.department(String.valueOf(str(t, "executionDepartment")));
        i.add("executionDepartment", dept == null ? null : dept.deepCopy());
        i.addProperty("department", dept == null ? null : str(dept, "name"));
        i.addProperty("attachmentFile", str(t, "attachmentFile") == null ? "" : str(t, "attachmentFile"));
        for (String flag : new String[] {"needPlan", "needApprovePlan", "publish", "remind"}) {
            i.addProperty(flag, t.has(flag) && !t.get(flag).isJsonNull() && t.get(flag).getAsBoolean());
        }
        i.addProperty("completed", t.has("completed") ? t.get("completed").getAsFloat() : 0f);
        i.addProperty("progressUpdated", !CalendarApi.reports(db, t).isEmpty());
        i.addProperty("canUpdate", true);
        i.addProperty("canViewDetail", true);
        return i;
    }

    /** Tells each executor and co-worker other than the author about a task. */
    private static void notifyPeople(Store db, JsonObject t, JsonObject author, String action, String title) {
        List<Integer> people = ids(t, "executors");
        people.addAll(ids(t, "coWorkers"));
        List<Integer> told = new ArrayList<>();
        for (int id : people) {
            if (id == author.get("id").getAsInt() || told.contains(id)) continue;
            told.add(id);
            JsonObject task = new JsonObject();
            task.add("id", t.get("id"));
            task.addProperty("name", str(t, "name"));
            JsonObject n = new JsonObject();
            n.addProperty("user_id", id);
            n.addProperty("title", title);
            n.addProperty("content", str(author, "fullName") + ": " + str(t, "name"));
            n.addProperty("type", "TASK");
            n.addProperty("action", action);
            n.addProperty("task_name", str(t, "name"));
            n.add("parent_id", t.get("id"));
            n.addProperty("category", 1);
            n.add("task", task);
            db.addNotification(n);
        }
    }

    private static List<JsonObject> mine(Store db, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : db.notifications) if (n.get("user_id").getAsInt() == userId) list.add(n);
        return list;
    }

    private static int countViewed(List<JsonObject> list) {
        int viewed = 0;
        for (JsonObject n : list) if (n.get("is_view").getAsInt() != 0) viewed++;
        return viewed;
    }
}
