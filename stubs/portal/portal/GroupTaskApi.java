// Stands in for the portal API's group task sharing and survey endpoints: a task split into child
// tasks shared out by its executor, the child task tree, handing a task from one executor to
// others; and the survey of a statement (the choices, a vote with its note, the votes so far).
package portal;

import static portal.PortalServer.ok;
import static portal.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.List;

final class GroupTaskApi {

    /** Survey votes as the app sends them: 0 agree, 1 disagree, 2 another opinion. */
    private static final String[] VOTES = {"Đồng ý", "Không đồng ý", "Ý kiến khác"};

    private GroupTaskApi() {
    }

    static void register(PortalServer s, Store db) {
        s.route("POST", "/api/tasksNew/group/share/taskV1", false, c -> {
            JsonObject parent = TaskApi.task(db, Long.parseLong(c.need("task_parent_id")));
            if (!StatementApi.ids(parent, "executors").contains(c.userId()) && parent.get("createdByUserId").getAsInt() != c.userId()) {
                throw new PortalError(403, "Forbidden", "Chỉ người thực hiện được chia sẻ công việc");
            }
            JsonObject t = c.json();
            if (str(t, "name") == null || str(t, "name").trim().isEmpty()) throw PortalError.badRequest("Tên công việc không được để trống");
            List<Integer> executors = StatementApi.ids(t, "executors");
            if (executors.isEmpty()) throw PortalError.badRequest("Chưa chọn người thực hiện");
            for (int id : executors) if (db.user(id) == null) throw PortalError.badRequest("Người thực hiện không tồn tại: " + id);
            t.addProperty("id", db.newId());
            t.add("task_parent_id", parent.get("id"));
            t.addProperty("status", TaskApi.TO_DO);
            t.addProperty("createdByUserId", c.userId());
            t.addProperty("assignedByUserId", c.userId());
            t.addProperty("created_at", Store.now());
            t.addProperty("archive", 0);
            JsonArray ids = new JsonArray();
            for (int id : executors) ids.add(id);
            t.add("executors", ids);
            if (!t.has("taskCatalogId")) t.add("taskCatalogId", parent.get("taskCatalogId"));
            db.tasks.add(0, t);
            return ok(TaskApi.detail(db, t));
        });
        // the task itself with its tree below it: the app keeps the entry whose id is the task's
        s.route("GET", "/api/tasks/group/detail", false, c -> {
            JsonObject t = TaskApi.task(db, Long.parseLong(c.need("task_id")));
            JsonArray list = new JsonArray();
            list.add(node(db, t, t.has("task_parent_id") && !t.get("task_parent_id").isJsonNull()
                ? t.get("task_parent_id") : new JsonPrimitive(0), 1));
            return list;
        });
        s.route("POST", "/api/tasks/group/change-executor/save", false, c -> {
            JsonObject b = c.json();
            JsonObject t = TaskApi.task(db, b.has("task_id") ? b.get("task_id").getAsLong() : -1);
            int old = b.has("executors_old") ? b.get("executors_old").getAsInt() : -1;
            if (c.userId() != old && t.get("createdByUserId").getAsInt() != c.userId()) {
                throw new PortalError(403, "Forbidden", "Bạn không được chuyển người thực hiện công việc này");
            }
            JsonArray executors = t.getAsJsonArray("executors");
            if (!StatementApi.ids(t, "executors").contains(old)) throw PortalError.badRequest("Người thực hiện cũ không có trong công việc");
            List<Integer> next = StatementApi.ids(b, "executors_new");
            if (next.isEmpty()) throw PortalError.badRequest("Chưa chọn người thực hiện mới");
            for (int id : next) if (db.user(id) == null) throw PortalError.badRequest("Người thực hiện không tồn tại: " + id);
            for (int i = 0; i < executors.size(); i++) if (executors.get(i).getAsInt() == old) executors.remove(i--);
            for (int id : next) if (!StatementApi.ids(t, "executors").contains(id)) executors.add(id);
            t.addProperty("updated_at", Store.now());
            return ok(TaskApi.detail(db, t));
        });

        s.route("GET", "/api/proposal/consult/type", false, c -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < VOTES.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i);
                o.addProperty("name", VOTES[i]);
                list.add(o);
            }
            return ok(list);
        });
        s.route("POST", "/api/proposal-vote-web", false, c -> {
            JsonObject b = c.json();
            JsonObject t = StatementApi.find(db, str(b, "id"));
            if (!StatementApi.involved(t, c.userId())) {
                throw new PortalError(403, "Forbidden", "Bạn không được khảo sát ý kiến cho tờ trình này");
            }
            int vote = b.has("vote") && !b.get("vote").isJsonNull() ? b.get("vote").getAsInt() : -1;
            if (vote < 0 || vote >= VOTES.length) throw PortalError.badRequest("Lựa chọn không hợp lệ");
            if (vote == 2 && (str(b, "note") == null || str(b, "note").trim().isEmpty())) throw PortalError.badRequest("Chưa nhập ý kiến khác");
            JsonObject v = new JsonObject();
            v.addProperty("proposalId", str(t, "id"));
            v.addProperty("userId", c.userId());
            v.addProperty("dateChange", Store.now());
            v.addProperty("action", "Khảo sát ý kiến");
            v.addProperty("userName", str(c.user, "fullName"));
            v.addProperty("position", StatementApi.position(db, c.user));
            v.addProperty("vote", VOTES[vote]);
            v.addProperty("note", str(b, "note"));
            JsonElement files = b.get("file_link");
            v.addProperty("filePath", files != null && files.isJsonArray() && files.getAsJsonArray().size() > 0
                ? str(files.getAsJsonArray().get(0).getAsJsonObject(), "url") : null);
            db.table("surveyVotes").add(v);
            return ok(null);
        });
        s.route("GET", "/api/proposal/history/opinion", false, c -> {
            JsonObject t = StatementApi.find(db, c.need("proposalId"));
            JsonArray list = new JsonArray();
            for (JsonObject v : db.table("surveyVotes")) if (str(v, "proposalId").equals(str(t, "id"))) list.add(v);
            JsonObject r = ok(list);
            r.addProperty("optional", list.size());
            return r;
        });
    }

    /** The child tasks of a task, each with its own children, as ChildTaskBVGroup reads them. */
    private static JsonArray children(Store db, JsonObject parent, int level) {
        JsonArray list = new JsonArray();
        for (JsonObject t : db.tasks) {
            if (str(parent, "id").equals(str(t, "task_parent_id"))) list.add(node(db, t, parent.get("id"), level));
        }
        return list;
    }

    /** One task of the tree, with its children. */
    private static JsonObject node(Store db, JsonObject t, JsonElement parentId, int level) {
        JsonObject d = TaskApi.detail(db, t);
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.addProperty("task_name", str(t, "name"));
        o.add("parent_id", parentId);
        o.addProperty("startDate", str(t, "startDate"));
        o.addProperty("finishDate", str(t, "finishDate"));
        // the tree shows the names as they are, so they are joined for reading
        o.addProperty("executors_name", String.join(", ", str(d, "executors_name").split(";")));
        StringBuilder ids = new StringBuilder();
        for (int id : StatementApi.ids(t, "executors")) ids.append(ids.length() == 0 ? "" : ",").append(id);
        o.addProperty("executors_id", ids.toString());
        JsonObject status = TaskApi.statusItem(db, "taskStatuses", String.valueOf(TaskApi.status(db, t)));
        o.addProperty("status", status == null ? "" : str(status, "name"));
        o.addProperty("completed", t.has("completed") ? t.get("completed").getAsFloat() : 0f);
        o.addProperty("note", str(t, "note") == null ? "" : str(t, "note"));
        o.addProperty("alevel", level);
        o.add("child_task", children(db, t, level + 1));
        return o;
    }
}
