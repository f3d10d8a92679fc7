// Stands in for the portal API's statement (proposal) endpoints: save as draft, submit and update
// statements with their content, destinations and payments; the list boxes with the app's filters
// and paging and their counts by department; detail, approval in parallel or in series, opinions
// asked and given, forwarding, handing over, histories; the group lists of all, awaiting and
// combined-department statements; and the lookups the statement form uses.
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StatementApi {

    static final int TEMP = 1;
    static final int AWAITING = 3;
    static final int APPROVED = 13;
    static final int REJECTED = 14;
    static final int RETURNED = 15;
    private static final List<Integer> FINISHED = Arrays.asList(APPROVED, REJECTED, RETURNED);
    /** Approver states: waiting, then the approve codes the app sends (1 approve, 2 refuse, 3 return). */
    private static final int PENDING = 0;
    private static final String[] APPROVE_ACTIONS = {"Chờ duyệt", "Phê duyệt", "Từ chối duyệt", "Trả lại"};
    private static final int TYPE_TRIP = 2;
    private static final int TYPE_PAYMENT = 4;

    interface Box {
        boolean holds(JsonObject t, int me);
    }

    /** The list boxes of the statement screens, by the count key that names them. */
    static final Map<String, Box> BOXES = new LinkedHashMap<>();

    static {
        BOXES.put("count_all", (t, me) -> involved(t, me) && (status(t) != TEMP || creator(t) == me));
        BOXES.put("count_out_report", (t, me) -> creator(t) == me && status(t) != TEMP);
        BOXES.put("count_inbox_report", (t, me) -> creator(t) != me && status(t) != TEMP && involved(t, me));
        BOXES.put("count_temporary_report", (t, me) -> creator(t) == me && status(t) == TEMP);
        BOXES.put("count_report_awaiting_approval", (t, me) -> status(t) == AWAITING && (canApprove(t, me) || person(t, "_asked", me, PENDING) != null));
        BOXES.put("count_storage_report", (t, me) -> creator(t) == me && FINISHED.contains(status(t)));
        BOXES.put("count_report_approved", (t, me) -> status(t) == APPROVED && involved(t, me));
        BOXES.put("count_return_report", (t, me) -> (status(t) == REJECTED || status(t) == RETURNED) && involved(t, me));
        BOXES.put("count_report_forward", (t, me) -> ids(t, "_forwarded").contains(me));
    }

    /** The status words of the group lists. */
    private static final Map<String, List<Integer>> STATUS_WORDS = new HashMap<>();

    static {
        STATUS_WORDS.put("report_awaiting_approval", Arrays.asList(AWAITING));
        STATUS_WORDS.put("report_approved", Arrays.asList(APPROVED));
        STATUS_WORDS.put("return_report", Arrays.asList(REJECTED, RETURNED));
        STATUS_WORDS.put("all_report", Arrays.asList(AWAITING, APPROVED, REJECTED, RETURNED));
    }

    /** The status words of the statement screen's lists (searchProposalOfUser), by the box each names. */
    private static final Map<String, String> BOX_WORDS = new HashMap<>();

    static {
        BOX_WORDS.put("all_report", "count_all");
        BOX_WORDS.put("temporary_report", "count_temporary_report");
        BOX_WORDS.put("report_awaiting_approval", "count_report_awaiting_approval");
        BOX_WORDS.put("report_approved", "count_report_approved");
        BOX_WORDS.put("return_report", "count_return_report");
        BOX_WORDS.put("storage_report", "count_storage_report");
        BOX_WORDS.put("return_forward", "count_report_forward");
    }

    private StatementApi() {
    }

    static void register(PortalServer s, Store db) {
        // Saving: drafts stay with their author, a submitted statement goes to its approvers.
        s.route("POST", "/api/reportEdit/proposals26", false, c -> view(db, save(db, c, false, TEMP), c.userId()));
        s.route("POST", "/api/reportEdit/updateProposalsTemp26", false, c -> view(db, save(db, c, true, TEMP), c.userId()));
        s.route("POST", "/api/reportEdit/saveProposals397", false, c -> view(db, save(db, c, false, AWAITING), c.userId()));
        s.route("POST", "/api/reportEdit/updateProposals397", false, c -> view(db, save(db, c, true, AWAITING), c.userId()));
        s.route("POST", "/api/reportEdit/saveFileV24", false, c -> {
            JsonObject b = c.json();
            JsonObject t = find(db, str(b, "id"));
            if (creator(t) != c.userId() && !involved(t, c.userId())) throw forbidden();
            for (String key : new String[] {"file_link", "image_link"}) {
                JsonArray list = t.has(key) && t.get(key).isJsonArray() ? t.getAsJsonArray(key) : new JsonArray();
                if (b.has(key) && b.get(key).isJsonArray()) list.addAll(b.getAsJsonArray(key));
                t.add(key, list);
            }
            if (b.has("fileAttachchk")) t.add("fileAttachchk", b.get("fileAttachchk"));
            return ok(view(db, t, c.userId()));
        });
        s.route("DELETE", "/api/report/{id}", false, c -> {
            JsonObject t = find(db, c.vars.get("id"));
            if (creator(t) != c.userId() || (status(t) != TEMP && status(t) != RETURNED)) throw forbidden();
            db.table("statements").remove(t);
            return ok(null);
        });

        // Reading one statement.
        // Also read as a payment's beneficiaries (BVResponseDetailBenefit) and a trip's destinations.
        for (String path : new String[] {"/api/reportEdit/getDetailProposalNew", "/api/reportEdit/getDetailPaymentProposalV24"}) {
            s.route("GET", path, false, c -> {
                JsonObject t = lookup(db, c.q("id"));
                return t == null ? fail("Tờ trình không tồn tại hoặc đã bị xoá") : ok(view(db, t, c.userId()));
            });
        }
        s.route("GET", "/api/reportEdit/getDetailReport/{id}", false, c -> ok(view(db, find(db, c.vars.get("id")), c.userId())));
        s.route("GET", "/api/report/getReportFileAttachWeb", false, c -> {
            JsonObject t = find(db, c.need("id"));
            for (String key : new String[] {"file_link", "image_link"}) {
                if (t.has(key) && t.get(key).isJsonArray() && t.getAsJsonArray(key).size() > 0) {
                    return PortalServer.envelope(1, "Thành công", str(t.getAsJsonArray(key).get(0).getAsJsonObject(), "url"));
                }
            }
            return PortalServer.envelope(0, "Tờ trình chưa có tệp đính kèm", null);
        });
        s.route("GET", "/api/report/getReportDocg", false, c -> {
            JsonArray bytes = new JsonArray();
            for (byte b : PortalServer.GSON.toJson(view(db, find(db, c.need("id")), c.userId())).getBytes(StandardCharsets.UTF_8)) bytes.add(b);
            return bytes;
        });

        // Approval, handing over and further approvers.
        s.route("POST", "/api/reportEdit/updateReportDirectorNewV26", false, c -> {
            JsonObject b = c.json();
            JsonObject t = find(db, str(b, "id"));
            int me = c.userId();
            int approve = b.has("approve") ? b.get("approve").getAsInt() : 0;
            if (approve < 1 || approve > 3) throw PortalError.badRequest("Thiếu quyết định phê duyệt");
            // Once approved, the person named to take over the author's work accepts (1) or refuses (2) it.
            JsonObject h = person(t, "_handover", me, PENDING);
            if (h != null && approve < 3 && status(t) == APPROVED) {
                h.addProperty("state", approve);
                String action = approve == 1 ? "Nhận bàn giao" : "Từ chối nhận bàn giao";
                history(db, t, c.user, action, str(b, "about"));
                tell(db, t, creator(t), c.user, action, "APPROVED_PROPOSAL");
                return ok(view(db, t, me));
            }
            JsonObject a = person(t, "_approvers", me, PENDING);
            if (a == null || status(t) != AWAITING) return fail("Bạn không có quyền phê duyệt tờ trình này");
            if (!canApprove(t, me)) return fail("Chưa đến lượt bạn phê duyệt");
            a.addProperty("state", approve);
            if (approve != 1) t.addProperty("status", approve == 2 ? REJECTED : RETURNED);
            else if (person(t, "_approvers", -1, PENDING) == null) t.addProperty("status", APPROVED);
            history(db, t, c.user, APPROVE_ACTIONS[approve], str(b, "about"));
            tell(db, t, creator(t), c.user, APPROVE_ACTIONS[approve], "APPROVED_PROPOSAL");
            return ok(view(db, t, me));
        });
        for (String path : new String[] {"/api/reportEdit/updateReportDirectorContinueV26",
            "/api/reportEdit/updateReportDirectorContinueV397"}) {
            s.route("POST", path, false, c -> {
                JsonObject b = c.json();
                JsonObject t = find(db, str(b, "id"));
                int me = c.userId();
                if (creator(t) != me && person(t, "_approvers", me, -1) == null) throw forbidden();
                int added = addPeople(db, t, "_approvers", b, "leaderRoomNew") + addPeople(db, t, "_asked", b, "rpRelateToNew");
                if (added == 0) throw PortalError.badRequest("Chưa chọn lãnh đạo phê duyệt hoặc cán bộ cho ý kiến");
                t.addProperty("status", AWAITING);
                history(db, t, c.user, "Trình tiếp", str(b, "about"));
                return ok(view(db, t, me));
            });
        }

        // Opinions asked and given.
        s.route("POST", "/api/reportEdit/addConsultationV397", false, c -> {
            JsonObject b = c.json();
            JsonObject t = find(db, str(b, "id"));
            if (!involved(t, c.userId())) throw forbidden();
            if (addPeople(db, t, "_asked", b, "rpRelateToNew") == 0) throw PortalError.badRequest("Chưa chọn cán bộ cho ý kiến");
            if (status(t) == TEMP) throw PortalError.badRequest("Tờ trình chưa được trình");
            opinion(db, t, c.user, "Xin ý kiến", b);
            return ok(view(db, t, c.userId()));
        });
        s.route("POST", "/api/reportEdit/updateReportRelated", false, c -> {
            JsonObject b = c.json();
            JsonObject t = find(db, str(b, "id"));
            JsonObject asked = person(t, "_asked", c.userId(), PENDING);
            if (asked == null) return fail("Bạn không được xin ý kiến cho tờ trình này");
            if (str(b, "about") == null || str(b, "about").trim().isEmpty()) throw PortalError.badRequest("Chưa nhập ý kiến");
            asked.addProperty("state", 1);
            opinion(db, t, c.user, "Cho ý kiến", b);
            tell(db, t, creator(t), c.user, "Cho ý kiến", "APPROVED_PROPOSAL_RELATETO_CHK");
            return ok(view(db, t, c.userId()));
        });
        s.route("GET", "/api/reportEdit/getProposalConsultationHistory397/{id}", false,
            c -> find(db, c.vars.get("id")).getAsJsonArray("_opinions"));
        s.route("GET", "/api/report/getProposalHistory/{id}", false, c -> find(db, c.vars.get("id")).getAsJsonArray("_history"));
        s.route("GET", "/api/reportEdit/getProposalHistoryApprove/{id}/{type}", false, c -> {
            JsonObject t = find(db, c.vars.get("id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("2".equals(c.vars.get("type")) ? "_asked" : "_approvers")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject d = new JsonObject();
                d.add("id", t.get("id"));
                d.addProperty("userID", str(p, "id"));
                d.addProperty("userName", name(db, p.get("id").getAsInt()));
                d.add("approved", p.get("state"));
                list.add(d);
            }
            return list;
        });
        s.route("POST", "/api/proposal/forward", false, c -> {
            JsonObject b = c.json();
            JsonObject t = find(db, str(b, "id"));
            if (!involved(t, c.userId())) throw forbidden();
            JsonArray to = b.has("userIdReceive") && b.get("userIdReceive").isJsonArray() ? b.getAsJsonArray("userIdReceive") : new JsonArray();
            if (to.size() == 0) throw PortalError.badRequest("Chưa chọn người nhận");
            for (JsonElement e : to) {
                if (db.user(e.getAsInt()) == null) throw PortalError.badRequest("Người nhận không tồn tại: " + e);
                if (!ids(t, "_forwarded").contains(e.getAsInt())) t.getAsJsonArray("_forwarded").add(e.getAsInt());
                tell(db, t, e.getAsInt(), c.user, "Chuyển tiếp tờ trình", "NEW_PROPOSAL_RELATETO");
            }
            history(db, t, c.user, "Chuyển tiếp", str(b, "note"));
            return ok(null);
        });

        // The list boxes and their counts.
        String[][] boxes = {
            {"searchProposals106New", "getDepartmentCountProposals106New", "count_all"},
            {"searchProposals100NewV26", "getDepartmentCountProposals100New", "count_out_report"},
            {"searchProposals102NewV26", "getDepartmentCountProposals102NewV26", "count_inbox_report"},
            {"searchProposals103New", "getDepartmentCountProposals103New", "count_temporary_report"},
            {"searchProposalsAwaitingApproval", "getDepartmentCountProposalsAwaitingApproval", "count_report_awaiting_approval"},
            {"searchProposalsStorage", "getDepartmentCountProposalsStorage", "count_storage_report"},
            {"searchProposalApproved", "getDepartmentCountProposalsApproved", "count_report_approved"},
            {"searchProposalsReturn", "getDepartmentCountProposalsReturn", "count_return_report"},
            {"searchProposalsForward", "getDepartmentCountProposalsForward", "count_report_forward"},
        };
        for (String[] box : boxes) {
            Box holds = BOXES.get(box[2]);
            s.route("GET", "/api/reportEdit/" + box[0], false, c -> page(db, c, search(db, c, holds)));
            s.route("GET", "/api/reportEdit/" + box[1], false, c -> byDepartment(db, search(db, c, holds)));
        }
        for (String path : new String[] {"/api/reportEdit/getCount", "/api/reportEdit/getCountOfPersonal"}) {
            s.route("GET", path, false, c -> {
                JsonObject counts = new JsonObject();
                for (Map.Entry<String, Box> box : BOXES.entrySet()) counts.addProperty(box.getKey(), search(db, c, box.getValue()).size());
                return ok(counts);
            });
        }
        s.route("GET", "/api/reportEdit/searchProposalOfUser", false, c -> {
            // The list's word names a box, as its count does; a status number that a search adds
            // after it (the same key twice) filters the box (see search).
            String word = null;
            for (String v : c.all("status")) if (v.matches("[a-z_]+")) word = v;
            if (word == null) return page(db, c, search(db, c, (t, me) -> involved(t, me) && status(t) != TEMP));
            if (!BOX_WORDS.containsKey(word)) throw PortalError.badRequest("Trạng thái không hợp lệ: " + word);
            return page(db, c, search(db, c, BOXES.get(BOX_WORDS.get(word))));
        });
        s.route("GET", "/api/reportEdit/getReportOfAllDepartment", false, c -> {
            // typeAction 1: statements the department submitted; 0: statements its people approve.
            String dept = c.q("departmentId");
            int action = c.num("typeAction", 1);
            return page(db, c, search(db, c, false, (t, me) -> word(c, t)
                && (dept == null || (action == 1 ? dept.equals(str(t, "departmentId")) : approverDepartments(db, t).contains(dept)))));
        });
        s.route("GET", "/api/reportEdit/searchProposalsCheckin", false, c -> {
            int staff = c.num("staffId", c.userId());
            return page(db, c, search(db, c, (t, me) -> type(t) == TYPE_TRIP && status(t) == APPROVED
                && (creator(t) == staff || ids(t, "groupList").contains(staff))));
        });

        // The group lists of awaiting statements.
        s.route("GET", "/api/reportEdit/searchBacklogProposalsAll", false, c -> ok(page(db, c, search(db, c, (t, me) -> status(t) == AWAITING))));
        s.route("GET", "/api/reportEdit/searchBacklogProposalsForDepartment", false,
            c -> ok(page(db, c, search(db, c, (t, me) -> status(t) == AWAITING))));
        s.route("GET", "/api/reportEdit/searchAllBacklogProposalCombineDepartment", false, c -> {
            String combined = c.q("combineDepartment");
            return ok(page(db, c, search(db, c, (t, me) -> status(t) == AWAITING
                && (combined == null || ids(t, "rpWorkingDepartments").contains(Integer.valueOf(combined))))));
        });
        s.route("GET", "/api/reportEdit/getCountReportBacklog", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : db.departments) {
                JsonObject r = new JsonObject();
                r.add("departmentId", d.get("id"));
                r.addProperty("departmentName", str(d, "fullName"));
                r.addProperty("departmentNameAbbreviations", str(d, "name"));
                r.addProperty("countReportBacklog", count(db, t -> status(t) == AWAITING && str(d, "id").equals(str(t, "departmentId"))));
                list.add(r);
            }
            return ok(list);
        });
        s.route("GET", "/api/reportEdit/countBacklogProposalCombineDepartment", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : db.departments) {
                JsonObject r = new JsonObject();
                r.addProperty("id", str(d, "id"));
                r.addProperty("backlogReportsCombineDepartment", str(d, "name"));
                r.addProperty("backlogReportAmount", count(db, t -> status(t) == AWAITING
                    && ids(t, "rpWorkingDepartments").contains(d.get("id").getAsInt())));
                list.add(r);
            }
            return ok(list);
        });
        s.route("GET", "/api/reportEdit/getAmountReportOfAllDepartment", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : db.departments) {
                String id = str(d, "id");
                JsonObject r = new JsonObject();
                r.add("id", d.get("id"));
                r.addProperty("departmentName", str(d, "name"));
                int all = 0;
                for (String suffix : new String[] {"", "2"}) {
                    // The plain counts are of statements the department submitted, the "2" counts
                    // of statements its people approve.
                    Box mine = suffix.isEmpty() ? (t, me) -> id.equals(str(t, "departmentId")) : (t, me) -> approverDepartments(db, t).contains(id);
                    int waiting = count(db, t -> mine.holds(t, 0) && status(t) == AWAITING);
                    int approved = count(db, t -> mine.holds(t, 0) && status(t) == APPROVED);
                    int back = count(db, t -> mine.holds(t, 0) && (status(t) == REJECTED || status(t) == RETURNED));
                    r.addProperty("countWaiting" + suffix, waiting);
                    r.addProperty("countApproved" + suffix, approved);
                    r.addProperty("countReturn" + suffix, back);
                    r.addProperty("sum" + suffix, waiting + approved + back);
                    all += waiting + approved + back;
                }
                r.addProperty("sumAll", all);
                list.add(r);
            }
            return list;
        });

        // Lookups for the statement form.
        s.route("GET", "/api/save/get-all-datasource", false, c -> db.seed.get("statementDataSource"));
        s.route("GET", "/api/reportEdit/getDetailDepartmentByName", false, c -> {
            String text = c.q("name") == null ? "" : c.q("name").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject d : db.departments) {
                if (!str(d, "fullName").toLowerCase().contains(text) && !str(d, "name").toLowerCase().contains(text)) continue;
                JsonObject p = new JsonObject();
                p.add("id", d.get("id"));
                p.addProperty("name", str(d, "name"));
                p.add("parent_id", d.get("parentId"));
                p.addProperty("nameC1", str(d, "fullName"));
                list.add(p);
            }
            return ok(list);
        });
        s.route("GET", "/api/departments-leaderV24/{ids}", false, c -> leaders(db, c.vars.get("ids"), 2, false));
        s.route("GET", "/api/viceLeaderRV24/{ids}", false, c -> leaders(db, c.vars.get("ids"), 1, true));
        s.route("GET", "/api/reportEdit/get-all-user-next397", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : db.users) {
                int role = u.has("role_id") ? u.get("role_id").getAsInt() : 0;
                if (u.get("id").getAsInt() == c.userId() || role < 1 || role > 2) continue;
                if (c.q("department_id") != null && !c.q("department_id").equals(str(u, "department_id"))) continue;
                list.add(contact(db, u));
            }
            return ok(list);
        });
        // People to ask for an opinion, by name: everyone but the reader.
        s.route("GET", "/api/user/search", false, c -> {
            String text = c.q("name") == null ? "" : c.q("name").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject u : db.users) {
                if (u.get("id").getAsInt() == c.userId() || !str(u, "fullName").toLowerCase().contains(text)) continue;
                JsonObject dept = db.department(str(u, "department_id"));
                JsonObject o = new JsonObject();
                o.add("userId", u.get("id"));
                o.addProperty("userName", str(u, "fullName"));
                o.addProperty("displayName", str(u, "fullName"));
                o.addProperty("userAlias", str(u, "alias"));
                o.addProperty("roleName", position(db, u));
                o.addProperty("departmentId", dept == null ? 0 : dept.get("id").getAsInt());
                o.addProperty("departmentName", dept == null ? "" : str(dept, "name"));
                list.add(o);
            }
            return list;
        });
        s.route("GET", "/api/reportEdit/getSearchAddress", false, c -> {
            String text = c.q("name") == null ? "" : c.q("name").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject p : db.table("places")) if (str(p, "name").toLowerCase().contains(text)) list.add(p);
            return ok(list);
        });
        s.route("GET", "/api/kind-of-leave/find-all", false, c -> db.seed.get("kindsOfLeave"));
        s.route("GET", "/api/calculate/dayoff", false, c -> {
            Date from = TaskApi.date(c.need("from"));
            Date to = TaskApi.date(c.need("to"));
            if (from == null || to == null || to.before(from)) throw PortalError.badRequest("Khoảng thời gian không hợp lệ");
            return ok((double) workingDays(db, from, to));
        });
        s.route("GET", "/api/reportEdit/getTimeLeaveHR", false, c -> {
            int used = 0;
            for (JsonObject t : db.table("statements")) {
                Date from = TaskApi.date(str(t, "dateFr"));
                Date to = TaskApi.date(str(t, "dateTo"));
                if (creator(t) == c.userId() && type(t) == 1 && status(t) == APPROVED && from != null && to != null) used += workingDays(db, from, to);
            }
            JsonObject result = new JsonObject();
            result.addProperty("ngayNghiQuyDinh", String.valueOf(db.setting("leaveDaysPerYear")));
            result.addProperty("soNgayDaNghi", String.valueOf(used));
            // the colleague the seed names to stand in for the user
            JsonObject sub = c.user.has("substitute_id") ? db.user(c.user.get("substitute_id").getAsInt()) : null;
            if (sub != null) {
                result.addProperty("soNguoiThay", str(sub, "mobile"));
                result.addProperty("tenNguoiThay", str(sub, "fullName"));
                result.addProperty("nguoiThayId", str(sub, "id"));
                result.addProperty("avatarThayNghi", str(sub, "imageUrl"));
                result.addProperty("idDonViDang", str(sub, "department_id"));
                result.addProperty("name", position(db, sub));
            }
            JsonObject data = new JsonObject();
            data.add("result", result);
            return ok(data);
        });
    }

    // Saving

    /** Stores a posted statement, new or an update of the author's own, as a draft or submitted. */
    static JsonObject save(Store db, Call c, boolean update, int status) {
        JsonObject b = c.json();
        if (str(b, "proposalName") == null || str(b, "proposalName").trim().isEmpty()) {
            throw PortalError.badRequest("Tên tờ trình không được để trống");
        }
        JsonObject t;
        JsonObject old = update ? find(db, str(b, "id")) : null;
        if (update) {
            if (creator(old) != c.userId()) throw forbidden();
            if (status(old) != TEMP && status(old) != RETURNED) throw PortalError.badRequest("Tờ trình đã được trình, không sửa được");
            // Changes are made on a copy that replaces the stored one once it is found valid.
            t = old.deepCopy();
        } else {
            t = new JsonObject();
            String id = String.valueOf(db.newId());
            t.addProperty("id", id);
            t.addProperty("proposalNumber", id + "/TTr");
            t.addProperty("staffId", (double) c.userId());
            t.addProperty("personSubmit", (double) c.userId());
            t.addProperty("staffName", str(c.user, "fullName"));
            t.addProperty("departmentId", str(c.user, "department_id"));
            JsonObject dept = db.department(str(c.user, "department_id"));
            t.addProperty("departmentName", dept == null ? null : str(dept, "name"));
            t.add("companyId", c.user.get("company_id"));
            t.addProperty("companyName", str(c.user, "company_name"));
            t.addProperty("createDate", Store.iso(new Date()));
            t.addProperty("_created", System.currentTimeMillis());
            for (String list : new String[] {"_approvers", "_asked", "_forwarded", "_history", "_opinions"}) t.add(list, new JsonArray());
        }
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getKey().startsWith("_") && !e.getValue().isJsonNull() && !Arrays.asList("id", "proposalNumber", "staffId",
                "staffName", "personSubmit", "createDate", "bvsysDate", "status", "approve").contains(e.getKey())) {
                t.add(e.getKey(), e.getValue());
            }
        }
        if (!t.has("type") || type(t) == 0) t.addProperty("type", c.path.contains("aymentProposal") ? String.valueOf(TYPE_PAYMENT) : "3");
        t.addProperty("bvsysDate", Store.iso(new Date()));
        t.addProperty("status", status);
        if (status == AWAITING) {
            t.add("_approvers", new JsonArray());
            for (String key : new String[] {"leaderRoom", "rpLeaderRoom", "leaderRoomNew", "rpLeaderRoomNew"}) addPeople(db, t, "_approvers", b, key);
            for (String key : new String[] {"rpRelateTo", "rpRelateToNew"}) addPeople(db, t, "_asked", b, key);
            // Who takes over the author's work (named on the portal's leave form, not in the app).
            t.add("_handover", new JsonArray());
            addPeople(db, t, "_handover", b, "handOver");
            if (t.getAsJsonArray("_approvers").size() == 0) throw PortalError.badRequest("Chưa chọn lãnh đạo phê duyệt");
        }
        if (t.has("advance_chk") && t.get("advance_chk").getAsInt() == 1 && (!t.has("advance_amount") || t.get("advance_amount").getAsLong() <= 0)) {
            throw PortalError.badRequest("Số tiền tạm ứng phải lớn hơn 0");
        }
        List<JsonObject> all = db.table("statements");
        if (update) all.set(all.indexOf(old), t);
        else all.add(0, t);
        if (status == AWAITING) {
            history(db, t, c.user, "Trình duyệt", null);
            for (JsonElement a : t.getAsJsonArray("_approvers")) tell(db, t, a.getAsJsonObject().get("id").getAsInt(), c.user, "Tờ trình chờ phê duyệt", "NEW_PROPOSAL");
        }
        return t;
    }

    /** Adds the people of a posted list (ContactModel or Leader items) to an approver or asked list. */
    private static int addPeople(Store db, JsonObject t, String list, JsonObject body, String key) {
        int added = 0;
        for (int id : ids(body, key)) {
            if (db.user(id) == null) throw PortalError.badRequest("Người dùng không tồn tại: " + id);
            if (person(t, list, id, -1) != null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("state", PENDING);
            t.getAsJsonArray(list).add(p);
            added++;
        }
        return added;
    }

    private static void history(Store db, JsonObject t, JsonObject user, String action, String note) {
        JsonObject h = entry(db, t, user, action, note);
        h.add("status", t.get("status"));
        h.addProperty("personAppr", str(user, "fullName"));
        h.addProperty("requestedDate", str(h, "dateChange"));
        h.addProperty("workingTime", "");
        h.addProperty("type", str(t, "type"));
        h.addProperty("vote", "");
        t.getAsJsonArray("_history").add(h);
    }

    private static void opinion(Store db, JsonObject t, JsonObject user, String action, JsonObject body) {
        JsonObject h = entry(db, t, user, action, str(body, "about"));
        h.addProperty("proposalName", str(t, "proposalName"));
        h.add("listFileInfo", body.has("file_link") ? body.get("file_link") : new JsonArray());
        h.addProperty("personAppr", str(user, "fullName"));
        h.addProperty("userAlias", str(user, "alias"));
        h.addProperty("responseTime", str(body, "responseTime") == null ? "" : str(body, "responseTime"));
        h.addProperty("statusName", action);
        t.getAsJsonArray("_opinions").add(h);
    }

    private static JsonObject entry(Store db, JsonObject t, JsonObject user, String action, String note) {
        JsonObject h = new JsonObject();
        JsonObject dept = db.department(str(user, "department_id"));
        h.addProperty("id", db.newId());
        h.addProperty("dateChange", Store.iso(new Date()));
        h.addProperty("action", action);
        h.add("userID", user.get("id"));
        h.addProperty("userName", str(user, "fullName"));
        h.addProperty("position", position(db, user));
        h.addProperty("proposalId", t.get("id").getAsInt());
        h.addProperty("departmentId", dept == null ? 0 : dept.get("id").getAsInt());
        h.addProperty("departmentName", dept == null ? "" : str(dept, "name"));
        h.addProperty("note", note);
        h.addProperty("responseTime", "");
        return h;
    }

    private static void tell(Store db, JsonObject t, int to, JsonObject author, String title, String action) {
        if (to == author.get("id").getAsInt()) return;
        JsonObject n = new JsonObject();
        n.addProperty("user_id", to);
        n.addProperty("title", title);
        n.addProperty("content", str(author, "fullName") + ": " + str(t, "proposalName"));
        n.addProperty("type", "PROPOSAL");
        n.addProperty("action", action);
        n.addProperty("category", 2);
        n.add("parent_id", t.get("id"));
        n.addProperty("proposal_type", type(t));
        db.addNotification(n);
    }

    // Reading

    static JsonObject find(Store db, String id) {
        JsonObject t = lookup(db, id);
        if (t == null) throw new PortalError(404, "Not Found", "Tờ trình không tồn tại");
        return t;
    }

    private static JsonObject lookup(Store db, String id) {
        for (JsonObject t : db.table("statements")) if (str(t, "id").equals(id)) return t;
        return null;
    }

    /** A statement as the app's Content reads it, with the reader's rights worked out. */
    static JsonObject view(Store db, JsonObject t, int me) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : t.entrySet()) if (!e.getKey().startsWith("_")) v.add(e.getKey(), e.getValue().deepCopy());
        JsonArray approvers = t.getAsJsonArray("_approvers");
        int waiting = 0;
        JsonArray leaders = new JsonArray();
        for (JsonElement e : approvers) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (e.getAsJsonObject().get("state").getAsInt() == PENDING) waiting++;
            JsonObject l = new JsonObject();
            l.addProperty("id", id);
            l.addProperty("name", name(db, id));
            l.addProperty("department_id", str(db.user(id), "department_id"));
            leaders.add(l);
        }
        v.add("rpLeaderRoom", leaders);
        v.addProperty("countAll", approvers.size());
        v.addProperty("countNoApproved", waiting);
        v.addProperty("countNoApprovedOther", waiting);
        v.addProperty("countAllApprovedOther", approvers.size());
        v.addProperty("checkLeaderNoApprove", person(t, "_approvers", me, PENDING) != null);
        v.addProperty("checkCanApprove", canApprove(t, me));
        // A handover awaits the reader once the statement is approved; the app offers it ("Đã xử lý")
        // in the menu that it opens on an approved statement with checkLogin set.
        boolean handover = status(t) == APPROVED && person(t, "_handover", me, PENDING) != null;
        v.addProperty("checkHandOver", handover);
        v.addProperty("checkLogin", handover);
        v.addProperty("checkRelateTo", person(t, "_approvers", me, -1) == null && person(t, "_asked", me, -1) != null);
        v.addProperty("checkEditOrDelete", creator(t) == me && (status(t) == TEMP || status(t) == RETURNED));
        v.addProperty("checkUserInProposalEditDelete", creator(t) == me);
        v.addProperty("checkEnd", FINISHED.contains(status(t)));
        v.addProperty("checkReportNext", person(t, "_approvers", me, 1) != null && status(t) == APPROVED);
        v.addProperty("checkCanCreatePayment", creator(t) == me && status(t) == APPROVED && type(t) != TYPE_PAYMENT);
        v.add("status_proposal", db.seed.getAsJsonObject("statementDataSource").get("status_proposal"));
        // A trip's transport there and back as the form fills them in: the catalogue's entry of each id kept.
        for (String[] key : new String[][] {{"transport_from", "transportFr"}, {"transport_to", "transportTo"}}) {
            JsonArray picked = new JsonArray();
            for (JsonElement e : db.seed.getAsJsonObject("statementDataSource").getAsJsonArray("cata_tranpost")) {
                if (str(e.getAsJsonObject(), "id").equals(str(t, key[0]))) picked.add(e.deepCopy());
            }
            v.add(key[1], picked);
        }
        // The destinations of a business trip, with the places the reader has checked in at.
        JsonArray places = new JsonArray();
        JsonArray addresses = t.has("proposal_address") && t.get("proposal_address").isJsonArray() ? t.getAsJsonArray("proposal_address") : new JsonArray();
        for (int i = 0; i < addresses.size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", i + 1);
            p.addProperty("name", addresses.get(i).getAsString());
            int done = 0;
            for (JsonObject k : db.table("tripCheckins")) {
                if (str(k, "parent_id").equals(str(t, "id")) && k.get("location_id").getAsInt() == i + 1 && k.get("user_id").getAsInt() == me) done = 1;
            }
            p.addProperty("status", done);
            p.addProperty("type", "TRIP");
            places.add(p);
        }
        v.add("bvLocationAddress", places);
        return v;
    }

    /** The statements in a box of the reader's, filtered by the query the list screens send. */
    private static List<JsonObject> search(Store db, Call c, Box box) {
        return search(db, c, true, box);
    }

    private static List<JsonObject> search(Store db, Call c, boolean byDepartment, Box box) {
        int me = c.userId();
        Date from = TaskApi.date(c.q("fromdate") != null ? c.q("fromdate") : c.q("fromDate"));
        Date to = TaskApi.date(c.q("todate") != null ? c.q("todate") : c.q("toDate"));
        if (to != null) to = new Date(to.getTime() + 86_399_999L);
        String dept = !byDepartment ? null : c.q("departmentId") != null ? c.q("departmentId") : c.q("officers_executor_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : db.table("statements")) {
            if (!box.holds(t, me)) continue;
            if (!contains(str(t, "proposalNumber"), c.q("proposalNumber"))) continue;
            if (!contains(str(t, "proposalName"), c.q("proposalName"))) continue;
            if (!contains(str(t, "staffName"), c.q("submitter"))) continue;
            if (c.q("approver") != null && !contains(names(db, t), c.q("approver"))) continue;
            if (dept != null && !dept.equals(str(t, "departmentId"))) continue;
            boolean same = true;
            for (String key : new String[] {"status", "priority", "type", "security", "chkOnline"}) {
                if (c.q(key) != null && !c.q(key).matches("[a-z_]+") && !c.q(key).equals(str(t, key))) same = false;
            }
            if (!same) continue;
            if (c.q("paymentOffer") != null && (type(t) == TYPE_PAYMENT) != "1".equals(c.q("paymentOffer"))) continue;
            long created = t.get("_created").getAsLong();
            if (from != null && created < from.getTime() || to != null && created > to.getTime()) continue;
            Date day = TaskApi.date(c.q("createDate"));
            if (day != null && (created < day.getTime() || created >= day.getTime() + 86_400_000L)) continue;
            found.add(t);
        }
        String sort = c.q("sort");
        if (sort != null && sort.endsWith(",asc")) {
            String key = sort.substring(0, sort.indexOf(','));
            found.sort((a, b) -> String.valueOf(str(a, key)).compareTo(String.valueOf(str(b, key))));
        }
        return found;
    }

    private static JsonArray page(Store db, Call c, List<JsonObject> found) {
        JsonArray list = new JsonArray();
        for (JsonObject t : Store.page(found, c.num("page", 0), c.num("size", db.setting("pageSize")))) list.add(view(db, t, c.userId()));
        return list;
    }

    private static JsonArray byDepartment(Store db, List<JsonObject> found) {
        JsonArray list = new JsonArray();
        for (JsonObject d : db.departments) {
            int n = 0;
            for (JsonObject t : found) if (str(d, "id").equals(str(t, "departmentId"))) n++;
            if (n == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("department_id", str(d, "id"));
            g.addProperty("department_name", str(d, "name"));
            g.addProperty("task_count", n);
            list.add(g);
        }
        return list;
    }

    private static boolean word(Call c, JsonObject t) {
        List<Integer> statuses = c.q("status") == null ? null : STATUS_WORDS.get(c.q("status"));
        if (c.q("status") != null && statuses == null) throw PortalError.badRequest("Trạng thái không hợp lệ: " + c.q("status"));
        return statuses == null ? status(t) != TEMP : statuses.contains(status(t));
    }

    interface Test {
        boolean test(JsonObject t);
    }

    private static int count(Store db, Test test) {
        int n = 0;
        for (JsonObject t : db.table("statements")) if (test.test(t)) n++;
        return n;
    }

    // People

    static int creator(JsonObject t) {
        return (int) t.get("staffId").getAsDouble();
    }

    static int status(JsonObject t) {
        return t.get("status").getAsInt();
    }

    private static int type(JsonObject t) {
        String type = str(t, "type");
        return type == null || !type.matches("\\d+") ? 0 : Integer.parseInt(type);
    }

    /** The entry of a user in a statement's approver or asked list, in a state (-1: any), or null; id -1 is anyone. */
    private static JsonObject person(JsonObject t, String list, int id, int state) {
        if (!t.has(list)) return null;
        for (JsonElement e : t.getAsJsonArray(list)) {
            JsonObject p = e.getAsJsonObject();
            if ((id == -1 || p.get("id").getAsInt() == id) && (state == -1 || p.get("state").getAsInt() == state)) return p;
        }
        return null;
    }

    /** A waiting approver may act: anyone waiting when in parallel, only the first one waiting in series. */
    private static boolean canApprove(JsonObject t, int me) {
        if (status(t) != AWAITING || person(t, "_approvers", me, PENDING) == null) return false;
        boolean parallel = !t.has("parallel_browser_chk") || t.get("parallel_browser_chk").getAsInt() == 1;
        return parallel || person(t, "_approvers", -1, PENDING).get("id").getAsInt() == me;
    }

    static boolean involved(JsonObject t, int me) {
        return creator(t) == me || person(t, "_approvers", me, -1) != null || person(t, "_asked", me, -1) != null
            || ids(t, "_forwarded").contains(me) || ids(t, "groupList").contains(me) || ids(t, "_handover").contains(me);
    }

    private static List<String> approverDepartments(Store db, JsonObject t) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("_approvers")) list.add(str(db.user(e.getAsJsonObject().get("id").getAsInt()), "department_id"));
        return list;
    }

    /** The ids of a list of numbers or of items with an id. */
    static List<Integer> ids(JsonObject o, String key) {
        List<Integer> ids = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("id") : e;
                // a contact picked by department comes as "{id}_{department}"
                if (id != null && !id.isJsonNull()) ids.add((int) Double.parseDouble(id.getAsString().split("_")[0]));
            }
        }
        return ids;
    }

    private static String names(Store db, JsonObject t) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : t.getAsJsonArray("_approvers")) sb.append(name(db, e.getAsJsonObject().get("id").getAsInt())).append(';');
        return sb.toString();
    }

    static String name(Store db, int id) {
        JsonObject u = db.user(id);
        return u == null ? null : str(u, "fullName");
    }

    static String position(Store db, JsonObject u) {
        for (JsonElement r : db.seed.getAsJsonArray("roles")) {
            if (u.has("role_id") && r.getAsJsonObject().get("id").getAsInt() == u.get("role_id").getAsInt()) return str(r.getAsJsonObject(), "name");
        }
        return "";
    }

    private static boolean contains(String value, String filter) {
        return filter == null || (value != null && value.toLowerCase().contains(filter.toLowerCase()));
    }

    /** Users of a role in the given departments (or in their parents); ids come as "1,2" or "[1, 2]". */
    private static JsonArray leaders(Store db, String ids, int role, boolean parents) {
        List<String> depts = new ArrayList<>();
        for (String id : ids.replaceAll("[\\[\\]\\s]", "").split(",")) {
            JsonObject d = db.department(id);
            if (d == null) throw PortalError.badRequest("Phòng ban không tồn tại: " + id);
            depts.add(parents ? str(d, "parentId") : id);
            if (parents) depts.add(id);
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : db.users) {
            if (u.has("role_id") && u.get("role_id").getAsInt() == role && depts.contains(str(u, "department_id"))) list.add(contact(db, u));
        }
        return list;
    }

    static JsonObject contact(Store db, JsonObject u) {
        JsonObject o = db.publicUser(u);
        o.addProperty("id", str(u, "id"));
        o.addProperty("name", str(u, "fullName"));
        o.addProperty("roleName", position(db, u));
        return o;
    }

    /** Days from one date to another, both counted, less weekends and the seed's holidays. */
    static int workingDays(Store db, Date from, Date to) {
        Calendar day = Calendar.getInstance();
        day.setTime(from);
        int n = 0;
        while (!day.getTime().after(to)) {
            int dow = day.get(Calendar.DAY_OF_WEEK);
            String date = String.format("%tF", day);
            boolean holiday = false;
            for (JsonElement h : db.settings.getAsJsonArray("holidays")) holiday |= h.getAsString().equals(date);
            if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY && !holiday) n++;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return n;
    }

    private static PortalError forbidden() {
        return new PortalError(403, "Forbidden", "Bạn không có quyền với tờ trình này");
    }
}
