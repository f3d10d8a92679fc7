// Stands in for the portal API's report endpoints, computed from the tasks and progress reports
// the store holds: the task report of the tasks a user assigned (with their latest progress and
// their parts), the task names of a user, and task counts by executing department (current and
// archived).
package portal;

import static portal.PortalServer.ok;
import static portal.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class ReportApi {

    private ReportApi() {
    }

    static void register(PortalServer s, Store db) {
        s.route("GET", "/api/reporttask/get-report-mobileV2", false, c -> {
            int user = c.num("p_user_id", c.userId());
            Date from = TaskApi.date(c.q("p_startdate_from"));
            Date to = TaskApi.date(c.q("p_startdate_to"));
            String name = c.q("p_task_name") == null ? null : c.q("p_task_name").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : db.tasks) {
                if (t.get("createdByUserId").getAsInt() != user && !StatementApi.ids(t, "executors").contains(user)) continue;
                if (name != null && !str(t, "name").toLowerCase().contains(name)) continue;
                if (!in(c.q("p_catalog_id"), str(t, "taskCatalogId")) || !in(c.q("p_priority_id"), str(t, "taskPriorityId"))) continue;
                if (!in(c.q("p_status_id"), String.valueOf(TaskApi.status(db, t)))) continue;
                if (!in(c.q("p_department_excu"), str(t, "executionDepartment"))) continue;
                if (!in(c.q("p_staft_dm"), str(t, "focalOfficersId")) || !in(c.q("p_department_dm"), focalDepartment(db, t))) continue;
                if (c.q("p_staft_excu") != null && !anyIn(c.q("p_staft_excu"), StatementApi.ids(t, "executors"))) continue;
                Date start = TaskApi.date(str(t, "startDate"));
                if (start != null && (from != null && start.before(from) || to != null && start.after(to))) continue;
                found.add(t);
            }
            int page = c.num("p_page", 0);
            int size = c.num("p_page_size", db.setting("pageSize"));
            JsonArray rows = new JsonArray();
            int n = page * size;
            for (JsonObject t : Store.page(found, page, size)) rows.add(row(db, t, ++n));
            JsonObject r = ok(rows);
            r.addProperty("optional", found.size());
            r.addProperty("optional1", 0);
            return r;
        });
        s.route("GET", "/api/reporttask/get-all-taskname-by-user", false, c -> {
            int user = c.num("id", c.userId());
            JsonArray list = new JsonArray();
            for (JsonObject t : db.tasks) {
                if (t.get("createdByUserId").getAsInt() != user && !StatementApi.ids(t, "executors").contains(user)
                        && !StatementApi.ids(t, "coWorkers").contains(user)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.add("id", t.get("id"));
                o.addProperty("task_name", str(t, "name"));
                o.addProperty("description", str(t, "description"));
                list.add(o);
            }
            JsonObject r = ok(list);
            r.addProperty("optional", list.size());
            r.addProperty("optional1", 0);
            return r;
        });
        for (String kind : new String[] {"", "Archive"}) {
            s.route("GET", "/api/tasksNew/group/searchNew/GetTaskDepartmentCount" + kind + "V2", false, c -> {
                JsonArray list = new JsonArray();
                List<JsonObject> found = TaskApi.search(db, c, "created_by_user_id", !kind.isEmpty());
                for (JsonObject d : db.departments) {
                    int count = 0;
                    for (JsonObject t : found) {
                        if (str(d, "id").equals(str(t, "executionDepartment")) && in(c.q("officers_id"), focalDepartment(db, t))
                                && in(c.q("focal_officers_id"), str(t, "focalOfficersId"))) {
                            count++;
                        }
                    }
                    if (count == 0) continue;
                    JsonObject g = new JsonObject();
                    g.addProperty("department_id", str(d, "id"));
                    g.addProperty("department_name", str(d, "name"));
                    g.addProperty("task_count", count);
                    list.add(g);
                }
                return list;
            });
        }
    }

    private static boolean in(String filter, String value) {
        return filter == null || value != null && Arrays.asList(filter.replace(" ", "").split(",")).contains(value);
    }

    /** The department of a task's focal officer. */
    private static String focalDepartment(Store db, JsonObject t) {
        String id = str(t, "focalOfficersId");
        JsonObject u = id == null || !id.matches("\\d+") ? null : db.user(Integer.parseInt(id));
        return u == null ? null : str(u, "department_id");
    }

    private static boolean anyIn(String filter, List<Integer> values) {
        for (int v : values) if (in(filter, String.valueOf(v))) return true;
        return false;
    }

    /** A task as the app's TaskReport reads it, with its latest progress report and its parts (the tasks split from it). */
    private static JsonObject row(Store db, JsonObject t, int number) {
        JsonObject last = null;
        for (JsonObject r : db.table("progressReports")) if (str(r, "task").equals(str(t, "id"))) last = r;
        JsonObject dept = db.department(String.valueOf(str(t, "executionDepartment")));
        JsonObject status = TaskApi.statusItem(db, "taskStatuses", String.valueOf(TaskApi.status(db, t)));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(t, "id"));
        o.addProperty("id_cv_goc", str(t, "id"));
        o.addProperty("parent_id", str(t, "task_parent_id"));
        o.addProperty("so_thu_tu", number);
        o.addProperty("ten_cong_viec", str(t, "name"));
        o.addProperty("ten_don_vi_thuc_hien", dept == null ? null : str(dept, "name"));
        o.addProperty("trang_thai_cong_viec", status == null ? null : str(status, "name"));
        o.addProperty("thoi_han_hoan_thanh", str(t, "finishDate"));
        o.addProperty("hoan_thanh", last == null ? 0 : Math.round(last.get("completed").getAsFloat()));
        o.addProperty("nguoi_bao_cao", last == null ? null : str(last, "updated_by_user_name"));
        o.addProperty("thoi_gian_bao_cao_instant", last == null ? null : Store.iso(TaskApi.date(str(last, "createAt"))));
        o.addProperty("ket_qua_thuc_hien", last == null ? null : str(last, "note"));
        o.addProperty("ke_hoach", last == null ? null : str(last, "nextPlan"));
        o.addProperty("kho_khan", last == null ? null : str(last, "troublesome"));
        JsonArray parts = new JsonArray();
        for (JsonObject p : db.tasks) if (str(t, "id").equals(str(p, "task_parent_id"))) parts.add(row(db, p, parts.size() + 1));
        // no "child_tasks" for a task without parts: the app reads a present list as one with a first part
        if (parts.size() > 0) o.add("child_tasks", parts);
        return o;
    }
}
