// Stands in for the portal API's payment endpoints and what they lean on: payment and advance
// proposals (draft, update, submit; kept as statements of type 4 with their bills, payments and
// beneficiaries), file uploads for bills and attachments, and the asset register's code lookup
// (sessions, asset cards by class and serial number, inventory check date).
package portal;

import static portal.PortalServer.ok;
import static portal.Store.str;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

final class PaymentApi {

    private static final String CMDB = "/cmdbuild/services/rest/v3";

    private PaymentApi() {
    }

    static void register(PortalServer s, Store db) {
        String[][] saves = {
            {"paymentProposalSaveTemV26", "new", "temp"}, {"savePaymentProposalV26", "new", "submit"},
            {"updatePaymentProposalSaveTemV26", "update", "temp"}, {"updatePaymentProposalV26", "update", "submit"},
        };
        for (String[] save : saves) {
            boolean update = save[1].equals("update");
            int status = save[2].equals("temp") ? StatementApi.TEMP : StatementApi.AWAITING;
            s.route("POST", "/api/reportEdit/" + save[0], false,
                c -> ok(StatementApi.view(db, StatementApi.save(db, c, update, status), c.userId())));
        }

        // An uploaded file is kept by name, size and bytes; its url is a path under this server, which
        // answers the bytes to anyone (as images load, without a token).
        s.route("POST", "/api/tasks/group/multipartFile", false, c -> {
            JsonObject f = c.upload();
            int id = db.newId();
            String url = "api/files/" + id + "/" + str(f, "name");
            f.addProperty("id", id);
            f.addProperty("url", url);
            f.add("userId", c.user.get("id"));
            f.addProperty("created_at", Store.now());
            db.table("files").add(f);
            db.fileBytes.put(id, c.uploaded);
            JsonObject r = ok(url);
            r.addProperty("nameFileData", str(f, "name"));
            r.addProperty("optional", str(f, "name"));
            return r;
        });
        s.route("GET", "/api/files/{id}/{name}", true, c -> {
            byte[] bytes = db.fileBytes.get((int) c.var("id"));
            if (bytes != null) return bytes;
            throw new PortalError(404, "Not Found", "Tệp không tồn tại");
        });

        // The asset register: a service session, then cards looked up by class and serial number.
        s.route("POST", CMDB + "/sessions", true, c -> {
            JsonObject b = c.json();
            JsonObject account = db.seed.getAsJsonObject("assetService");
            if (!str(account, "username").equals(str(b, "username")) || !str(account, "password").equals(str(b, "password"))) {
                throw new PortalError(401, "Unauthorized", "login failed");
            }
            String session = UUID.randomUUID().toString().replace("-", "");
            JsonObject r = new JsonObject();
            r.addProperty("session", session);
            db.table("assetSessions").add(r);
            JsonObject data = new JsonObject();
            data.addProperty("_id", session);
            data.addProperty("username", str(b, "username"));
            return asset(data);
        });
        s.route("GET", CMDB + "/classes/{type}/cards/{serial}", true, c -> asset(card(db, c)));
        s.route("PUT", CMDB + "/classes/{type}/cards/{serial}", true, c -> {
            JsonObject card = card(db, c);
            String date = str(c.json(), "datecheck");
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                f.parse(String.valueOf(date));
            } catch (java.text.ParseException e) {
                throw PortalError.badRequest("datecheck must be yyyy-MM-dd");
            }
            card.addProperty("datecheck", date);
            card.addProperty("_datecheck_at", Store.iso(new Date()));
            return asset(card);
        });
    }

    /** The card of a class by serial number or code, for a request with a live session. */
    private static JsonObject card(Store db, Call c) {
        String session = c.header("Cmdbuild-authorization");
        boolean live = false;
        for (JsonObject r : db.table("assetSessions")) live |= str(r, "session").equals(session);
        if (!live) throw new PortalError(401, "Unauthorized", "session not valid");
        for (JsonObject card : db.table("assets")) {
            if (str(card, "_type").equals(c.vars.get("type"))
                    && (c.vars.get("serial").equals(str(card, "SerialNumber")) || c.vars.get("serial").equals(str(card, "Code")))) {
                return card;
            }
        }
        throw new PortalError(404, "Not Found", "card not found");
    }

    private static JsonObject asset(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.add("data", data);
        return r;
    }
}
