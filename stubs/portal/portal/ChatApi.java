// Stands in for the REST part of the portal API's chat: rooms (by task, statement or group) with
// their members, a user's room list with the last message and unread count, pinning, muting,
// hiding and leaving a room, and a room's messages and shared files.
package portal;

import static portal.PortalServer.ok;
import static portal.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ChatApi {

    private ChatApi() {
    }

    static void register(PortalServer s, Store db) {
        s.route("POST", "/api/chat/save", false, c -> {
            JsonObject b = c.json();
            JsonObject room;
            boolean created = !b.has("id") || b.get("id").isJsonNull();
            if (!created) {
                room = member(db, c, b.get("id").getAsInt());
            } else {
                room = new JsonObject();
                room.addProperty("id", db.newId());
                room.addProperty("type", str(b, "type") == null ? "GROUP" : str(b, "type"));
                room.add("parent_id", b.get("parent_id"));
                room.addProperty("created_by", c.userId());
                room.addProperty("created_at", Store.now());
                for (String list : new String[] {"members", "pinned", "ignored", "hidden"}) room.add(list, new JsonArray());
                room.getAsJsonArray("members").add(c.userId());
                room.add("unread", new JsonObject());
            }
            String name = str(b, "name") == null ? str(room, "name") : str(b, "name").trim();
            if (name == null || name.isEmpty()) throw PortalError.badRequest("Tên nhóm không được để trống");
            for (int id : StatementApi.ids(b, "bv_chat_users")) if (db.user(id) == null) throw PortalError.badRequest("Người dùng không tồn tại: " + id);
            room.addProperty("name", name);
            for (int id : StatementApi.ids(b, "bv_chat_users")) if (!StatementApi.ids(room, "members").contains(id)) room.getAsJsonArray("members").add(id);
            if (created) db.table("chatRooms").add(0, room);
            return ok(view(db, room, c.userId()));
        });
        s.route("GET", "/api/chat/get", false, c -> ok(view(db, member(db, c, c.num("id", -1)), c.userId())));
        s.route("GET", "/api/chat/get/by/user", false, c -> {
            int me = c.num("user_id", c.userId());
            String name = c.q("name") == null ? null : c.q("name").toLowerCase();
            List<JsonObject> pinned = new ArrayList<>();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject room : db.table("chatRooms")) {
                if (!StatementApi.ids(room, "members").contains(me) || StatementApi.ids(room, "hidden").contains(me)) continue;
                if (c.q("type") != null && !c.q("type").equals(str(room, "type"))) continue;
                if (c.q("parent_id") != null && !c.q("parent_id").equals(str(room, "parent_id"))) continue;
                if (name != null && !str(room, "name").toLowerCase().contains(name)) continue;
                (StatementApi.ids(room, "pinned").contains(me) ? pinned : rest).add(room);
            }
            pinned.addAll(rest);
            JsonArray list = new JsonArray();
            for (JsonObject room : pinned) list.add(view(db, room, me));
            JsonObject r = ok(list);
            r.addProperty("optional", list.size());
            r.addProperty("optional1", 0);
            return r;
        });
        s.route("POST", "/api/chat/markunread", false, c -> {
            JsonObject room = member(db, c, c.num("id", -1));
            room.getAsJsonObject("unread").addProperty(String.valueOf(c.userId()), 0);
            return ok(null);
        });
        s.route("POST", "/api/chat/leave/group", false, c -> {
            JsonObject room = member(db, c, c.json().get("bv_chat_group_id").getAsInt());
            remove(room.getAsJsonArray("members"), c.userId());
            return ok(null);
        });
        // Pinning and muting switch on and off; deleting hides the room until a new message comes.
        String[][] toggles = {{"pinchat", "pinned"}, {"ignoreChat", "ignored"}, {"deleteChat", "hidden"}};
        for (String[] t : toggles) {
            s.route("POST", "/api/chat/" + t[0], false, c -> {
                JsonObject room = member(db, c, c.num("bv_chat_group_id", -1));
                JsonArray list = room.getAsJsonArray(t[1]);
                if (!remove(list, c.userId()) || t[1].equals("hidden")) list.add(c.userId());
                return ok(view(db, room, c.userId()));
            });
        }

        s.route("POST", "/api/chat/save/message", false, c -> {
            JsonObject m = c.json();
            JsonObject room = member(db, c, m.has("bv_chat_group_id") ? m.get("bv_chat_group_id").getAsInt() : -1);
            JsonArray files = m.has("bv_chat_detail_files") && m.get("bv_chat_detail_files").isJsonArray()
                ? m.getAsJsonArray("bv_chat_detail_files") : new JsonArray();
            if ((str(m, "content") == null || str(m, "content").trim().isEmpty()) && files.size() == 0) {
                throw PortalError.badRequest("Tin nhắn trống");
            }
            m.addProperty("id", db.newId());
            m.addProperty("user_id", c.userId());
            m.addProperty("user_fullName", str(c.user, "fullName"));
            m.addProperty("user_imageUrl", str(c.user, "imageUrl"));
            m.addProperty("created_at", Store.now());
            if (str(m, "type") == null) m.addProperty("type", files.size() > 0 ? "FILE" : "TEXT");
            for (JsonElement f : files) {
                JsonObject file = f.getAsJsonObject();
                file.addProperty("id", String.valueOf(db.newId()));
                file.addProperty("created_at", str(m, "created_at"));
            }
            if (m.has("parent_id") && !m.get("parent_id").isJsonNull()) {
                JsonObject parent = message(db, m.get("parent_id").getAsLong());
                JsonObject p = parent.deepCopy();
                p.remove("parent_chat_detail");
                m.add("parent_chat_detail", p);
            }
            db.table("chatMessages").add(0, m);
            JsonObject unread = room.getAsJsonObject("unread");
            for (int id : StatementApi.ids(room, "members")) {
                if (id == c.userId()) continue;
                unread.addProperty(String.valueOf(id), unread.has(String.valueOf(id)) ? unread.get(String.valueOf(id)).getAsInt() + 1 : 1);
            }
            room.add("hidden", new JsonArray());
            for (int id : StatementApi.ids(room, "members")) s.relay().publish("/topic/user-" + id, m.toString());
            return ok(m);
        });
        s.route("GET", "/api/chat/get/message", false, c -> {
            JsonObject room = member(db, c, c.num("chat_group_id", -1));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : db.table("chatMessages")) {
                if (str(m, "bv_chat_group_id").equals(str(room, "id")) && (c.q("type") == null || c.q("type").equals(str(m, "type")))) found.add(m);
            }
            room.getAsJsonObject("unread").addProperty(String.valueOf(c.userId()), 0);
            // messages are kept newest first: page 0 holds the newest, each page listed oldest first as the room shows it
            List<JsonObject> newest = new ArrayList<>(Store.page(found, c.num("page", 0), c.num("size", db.setting("pageSize"))));
            Collections.reverse(newest);
            JsonArray page = new JsonArray();
            for (JsonObject m : newest) page.add(m);
            JsonObject r = ok(page);
            r.addProperty("optional", found.size());
            JsonArray readers = new JsonArray();
            for (int id : StatementApi.ids(room, "members")) {
                JsonObject u = db.user(id);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("fullName", str(u, "fullName"));
                o.addProperty("email", str(u, "email"));
                o.addProperty("alias", str(u, "alias"));
                o.addProperty("mobile", str(u, "mobile"));
                o.addProperty("send_active", room.getAsJsonObject("unread").has(String.valueOf(id))
                    && room.getAsJsonObject("unread").get(String.valueOf(id)).getAsInt() > 0 ? 0 : 1);
                readers.add(o);
            }
            r.add("optional1", readers);
            return r;
        });
        s.route("GET", "/api/chat/get/message/file-type", false, c -> {
            JsonObject room = member(db, c, c.num("chat_group_id", -1));
            JsonArray files = new JsonArray();
            for (JsonObject m : db.table("chatMessages")) {
                if (!str(m, "bv_chat_group_id").equals(str(room, "id")) || !m.has("bv_chat_detail_files")) continue;
                for (JsonElement f : m.getAsJsonArray("bv_chat_detail_files")) {
                    if (c.q("file_type") == null || c.q("file_type").equals(str(f.getAsJsonObject(), "file_type"))) files.add(f);
                }
            }
            JsonObject r = ok(files);
            r.addProperty("optional", files.size());
            r.addProperty("optional1", 0);
            return r;
        });
        s.route("DELETE", "/api/chat/delete/message", false, c -> {
            JsonObject m = message(db, Long.parseLong(c.need("id")));
            if (m.get("user_id").getAsInt() != c.userId()) throw new PortalError(403, "Forbidden", "Chỉ xoá được tin nhắn của mình");
            db.table("chatMessages").remove(m);
            return ok(null);
        });
    }

    /** A room the signed-in user is a member of: 404 for no room, 403 for someone else's. */
    private static JsonObject member(Store db, Call c, int id) {
        for (JsonObject room : db.table("chatRooms")) {
            if (room.get("id").getAsInt() != id) continue;
            if (!StatementApi.ids(room, "members").contains(c.userId())) throw new PortalError(403, "Forbidden", "Bạn không ở trong nhóm này");
            return room;
        }
        throw new PortalError(404, "Not Found", "Nhóm không tồn tại");
    }

    private static JsonObject message(Store db, long id) {
        for (JsonObject m : db.table("chatMessages")) if (m.get("id").getAsLong() == id) return m;
        throw new PortalError(404, "Not Found", "Tin nhắn không tồn tại");
    }

    private static boolean remove(JsonArray list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsInt() == id) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A room as the app's GroupInfo reads it, for one reader. */
    private static JsonObject view(Store db, JsonObject room, int me) {
        JsonObject v = new JsonObject();
        for (String key : new String[] {"id", "name", "type", "parent_id", "created_at"}) v.add(key, room.get(key));
        JsonArray users = new JsonArray();
        for (int id : StatementApi.ids(room, "members")) users.add(db.publicUser(db.user(id)));
        v.add("bv_chat_users", users);
        JsonObject unread = room.getAsJsonObject("unread");
        long count = unread.has(String.valueOf(me)) ? unread.get(String.valueOf(me)).getAsLong() : 0;
        v.addProperty("count_unread", count);
        v.addProperty("isNewMessage", count > 0);
        v.addProperty("pinned", StatementApi.ids(room, "pinned").contains(me));
        v.addProperty("ignored", StatementApi.ids(room, "ignored").contains(me));
        for (JsonObject m : db.table("chatMessages")) {
            if (str(m, "bv_chat_group_id").equals(str(room, "id"))) {
                JsonObject last = new JsonObject();
                for (String key : new String[] {"id", "content", "type", "user_id", "bv_chat_group_id", "created_at"}) last.add(key, m.get(key));
                v.add("bv_chat_detail", last);
                v.add("content", m.get("content"));
                break;
            }
        }
        return v;
    }
}
