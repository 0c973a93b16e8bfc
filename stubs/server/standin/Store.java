/*
 * Holds the tables as one JSON object read from standin-data.json on the class path, with login
 * tokens and SMS codes kept in maps, behind a single lazily created instance whose methods are
 * synchronized. rows hands out the live row objects, so routes change the store by editing them.
 * insert gives a new row the largest existing id plus one. The view methods build copies reshaped
 * for the app.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the backend's database: tables of JSON rows seeded from standin-data.json, kept in memory. */
public class Store {
    private static Store instance;
    JsonObject db;
    private final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();

    public static synchronized Store get() {
        if (instance == null) instance = new Store();
        return instance;
    }

    private Store() {
        reset();
    }

    /** Back to the data file's rows (tokens and uploaded files stay). */
    public synchronized void reset() {
        smsCodes.clear();
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/standin-data.json"), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("standin-data.json", e);
        }
    }

    public synchronized String issueToken(long userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    /** The SMS code last sent to a phone: what its owner reads on it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized Long userIdForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized List<Long> groupMemberIds(long groupId) {
        List<Long> ids = new ArrayList<>();
        JsonObject g = row("groups", "groupId", groupId);
        if (g != null) for (JsonElement m : g.getAsJsonArray("memberIds")) ids.add(m.getAsLong());
        return ids;
    }

    public synchronized List<Long> groupIdsOfUser(long userId) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject g : rows("groups"))
            if (g.getAsJsonArray("memberIds").contains(new JsonPrimitive(userId))) ids.add(g.get("groupId").getAsLong());
        return ids;
    }

    /** The table's rows themselves (changes to them are changes to the store). */
    public synchronized List<JsonObject> rows(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) out.add(e.getAsJsonObject());
        return out;
    }

    public synchronized JsonObject row(String table, String idField, long id) {
        for (JsonObject r : rows(table))
            if (r.has(idField) && r.get(idField).getAsLong() == id) return r;
        return null;
    }

    public synchronized JsonObject insert(String table, String idField, JsonObject r) {
        long max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, o.get(idField).getAsLong());
        r.addProperty(idField, max + 1);
        db.getAsJsonArray(table).add(r);
        return r;
    }

    public synchronized JsonObject user(Long id) {
        return id == null ? null : row("users", "userId", id);
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : rows("users")) if (u.get("username").getAsString().equals(phone)) return u;
        return null;
    }

    /** A customer sees the projects that are his and those of a group he is in. */
    public synchronized List<JsonObject> projectsOf(long uid) {
        List<JsonObject> out = new ArrayList<>();
        List<Long> groups = groupIdsOfUser(uid);
        for (JsonObject p : rows("projects")) {
            boolean mine = p.get("customerUserId").getAsLong() == uid;
            for (JsonObject g : rows("groups"))
                if (g.get("projectId").getAsLong() == p.get("projectId").getAsLong() && groups.contains(g.get("groupId").getAsLong()))
                    mine = true;
            if (mine) out.add(p);
        }
        return out;
    }

    // ---- views: rows in the shapes of the app's pojo classes ----

    /** pojo.job.User */
    public synchronized JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("permissions");
        v.remove("engineeringManager");
        v.remove("uniqueCode");
        JsonArray system = new JsonArray(), defined = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("systemHobbyIds")) {
            JsonObject h = row("hobbies", "hobbyId", id.getAsLong());
            if (h != null) system.add(h.deepCopy());
        }
        for (JsonElement name : u.getAsJsonArray("definedHobby")) {
            JsonObject h = new JsonObject();
            h.add("hobbyName", name);
            defined.add(h);
        }
        v.remove("systemHobbyIds");
        v.add("systemHobby", system);
        v.add("definedHobby", defined);
        v.add("department", department(u));
        return v;
    }

    /** pojo.login.DepartmentBean of a staff member; customers have none. */
    private static JsonObject department(JsonObject u) {
        if (u.get("departmentId").getAsLong() <= 0) return null;
        JsonObject d = new JsonObject();
        for (String k : new String[]{"departmentId", "departmentName", "companyId"}) d.add(k, u.get(k));
        return d;
    }

    /** pojo.login.UserBean as other beans carry it */
    public synchronized JsonObject brief(long uid) {
        JsonObject u = user(uid), v = new JsonObject();
        if (u == null) return null;
        for (String k : new String[]{"userId", "username", "name", "avatar", "gender", "position", "companyId", "departmentId", "departmentName"})
            v.add(k, u.get(k));
        v.add("department", department(u));
        return v;
    }

    /** One picture under every name the image beans use (relative path; the app puts the upload host before it). */
    public static JsonObject image(String path, String contentType) {
        JsonObject i = new JsonObject();
        for (String k : new String[]{"originalImageUrl", "thumbnailUrl", "watermarkImageUrl", "originalUrl", "watermarkUrl", "url"})
            i.addProperty(k, path);
        i.addProperty("contentType", contentType == null ? Media.typeOf(path) : contentType);
        return i;
    }

    public static JsonArray images(JsonArray paths) {
        JsonArray out = new JsonArray();
        if (paths != null) for (JsonElement p : paths) out.add(image(p.getAsString(), null));
        return out;
    }

    /** renovation.ProjectBean and negotiation.ProjectDetailsBean (the same row serves both). */
    public synchronized JsonObject projectView(JsonObject p) {
        JsonObject v = p.deepCopy();
        long id = p.get("projectId").getAsLong();
        JsonArray attachments = new JsonArray();
        for (JsonElement a : p.getAsJsonArray("attachmentList")) {
            JsonObject img = image(a.getAsJsonObject().get("path").getAsString(), null);
            img.add("attachmentType", a.getAsJsonObject().get("attachmentType"));
            img.addProperty("attachmentId", id * 100 + attachments.size() + 1);
            attachments.add(img);
        }
        v.add("attachmentList", attachments);
        JsonArray after = new JsonArray(), acceptance = new JsonArray(), plan = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("tagList")) {
            String type = t.getAsJsonObject().get("tagType").getAsString();
            if ("ACCEPTANCE".equals(type)) acceptance.add(t);
            else after.add(t);
            if (type.endsWith("_SCHEDULE")) plan.add(t);
        }
        JsonObject tags = new JsonObject();
        tags.add("afterTagList", after);
        tags.add("acceptanceTagList", acceptance);
        tags.add("planTagList", plan);
        tags.add("beforeTagList", new JsonArray());
        v.add("tagObject", tags);
        JsonArray groups = new JsonArray();
        for (JsonObject g : rows("groups"))
            if (g.get("projectId").getAsLong() == id) groups.add(groupView(g));
        v.add("groupList", groups);
        for (JsonObject s : rows("schedules"))
            if (s.get("projectId").getAsLong() == id) v.add("schedule", scheduleView(s));
        v.addProperty("hasAcceptanceTag", acceptance.size() > 0);
        v.addProperty("hasScheduleTag", plan.size() > 0);
        return v;
    }

    /** message.bean.GroupBean */
    public static JsonObject groupView(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.remove("memberIds");
        return v;
    }

    /** projectprogress.PlanListBean */
    public static JsonObject scheduleView(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("chart");
        for (JsonElement i : v.getAsJsonArray("scheduleInfos")) i.getAsJsonObject().add("projectId", s.get("projectId"));
        return v;
    }

    public synchronized void addTag(JsonObject project, String tagType, long time, JsonObject data) {
        JsonObject t = new JsonObject();
        t.addProperty("tagType", tagType);
        t.addProperty("tagPhaseType", "AFTER");
        t.addProperty("complete", true);
        t.addProperty("createTime", time);
        t.add("data", data);
        project.getAsJsonArray("tagList").add(t);
    }
}
