/*
 * Registers POST handlers in the shared route table for work orders, feedback, the service-hotline
 * lookup, IM group lists and chat uploads. Each handler reads the request's fields and the
 * caller's id, then answers from the in-memory store or writes to it. A work order is found only
 * by the user who saved it. It can be evaluated once, and only when its status is COMPLETED.
 * Work-order views replace the stored image paths with image objects.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.StandIn.POSTS;
import static standin.StandIn.is;
import static standin.StandIn.newestFirst;
import static standin.StandIn.page;

/** Stand-in for the customer-service endpoints: work orders, feedback, hotline, IM groups and chat uploads. */
final class ServiceRoutes {

    static void register() {
        Store s = Store.get();
        POSTS.put("api/cservice/workorder/c/findList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : newestFirst(s.rows("workOrders"), "submitTime"))
                if (is(w, "userId", q.uid) && (!q.has("workOrderStatus") || q.s("workOrderStatus").equals(w.get("workOrderStatus").getAsString())))
                    out.add(workOrderView(w));
            return page(out, q);
        });
        POSTS.put("api/cservice/workorder/c/findOne", q -> workOrderView(workOrder(s, q)));
        POSTS.put("api/cservice/workorder/c/save", q -> {
            JsonObject p = ProjectRoutes.project(q);
            if (!q.has("description") || q.s("description").trim().isEmpty()) throw new StandIn.Fail("请填写问题描述");
            JsonObject w = new JsonObject();
            w.addProperty("userId", q.uid);
            w.add("projectId", p.get("projectId"));
            for (String k : new String[]{"projectName", "detailedAddress", "contractNumber", "submitterName", "submitterUsername", "description"})
                w.addProperty(k, q.s(k));
            w.addProperty("workOrderStatus", "PROCESSING");
            w.addProperty("submitTime", System.currentTimeMillis());
            w.addProperty("hasEvaluate", false);
            w.add("workOrderImages", saved(q, "workorder"));
            w.add("evaluateImages", new JsonArray());
            return workOrderView(s.insert("workOrders", "workOrderId", w));
        });
        POSTS.put("api/cservice/workorder/c/evaluate", q -> {
            JsonObject w = workOrder(s, q);
            if (!"COMPLETED".equals(w.get("workOrderStatus").getAsString())) throw new StandIn.Fail("工单未完成,不能评价");
            if (w.get("hasEvaluate").getAsBoolean()) throw new StandIn.Fail("该工单已评价");
            w.addProperty("evaluate", q.s("evaluate"));
            w.addProperty("evaluateTime", System.currentTimeMillis());
            w.add("evaluateImages", saved(q, "evaluate"));
            w.addProperty("hasEvaluate", true);
            return workOrderView(w);
        });
        POSTS.put("api/business/platform/opinion/save.do", q -> {
            if (!q.has("opinionContent") || q.s("opinionContent").trim().isEmpty()) throw new StandIn.Fail("请填写内容");
            JsonObject o = new JsonObject();
            o.addProperty("opinionUserId", q.uid);
            for (String k : new String[]{"platformType", "opinionType", "opinionContent"}) o.addProperty(k, q.s(k));
            o.addProperty("opinionTime", System.currentTimeMillis());
            return s.insert("opinions", "opinionId", o);
        });
        StandIn.Route about = q -> {
            JsonObject c = s.row("companies", "companyId", q.user().get("companyId").getAsLong()), v = new JsonObject();
            for (String k : new String[]{"serviceHotline", "wechat", "weibo"}) v.add(k, c.get(k));
            return v;
        };
        POSTS.put("api/cservice/company/findServiceHotline", about);
        POSTS.put("api/cservice/config/findAbountApp", about);

        // IM: groups of the caller's projects, chat uploads
        POSTS.put("api/im/group/findListByProject", q -> {
            List<Long> mine = s.groupIdsOfUser(q.uid);
            String like = q.has("projectNameLike") ? q.s("projectNameLike").trim() : "";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : newestFirst(s.projectsOf(q.uid), "entryTime")) {
                if (!(p.get("projectName").getAsString() + p.get("customerName").getAsString() + p.get("customerNumber").getAsString()).contains(like))
                    continue;
                JsonArray groups = new JsonArray();
                for (JsonObject g : s.rows("groups"))
                    if (is(g, "projectId", p.get("projectId").getAsLong()) && mine.contains(g.get("groupId").getAsLong()))
                        groups.add(Store.groupView(g));
                if (groups.size() == 0) continue;
                JsonObject v = new JsonObject();
                for (String k : new String[]{"projectId", "projectName", "customerNumber", "customerName", "onbuilding", "contractNumber", "projectStatus"})
                    v.add(k, p.get(k));
                v.add("groupList", groups);
                out.add(v);
            }
            return page(out, q);
        });
        POSTS.put("api/group/findOne.do", q -> {
            JsonObject g = s.row("groups", "groupId", q.l("groupId", -1));
            if (g == null || !s.groupMemberIds(g.get("groupId").getAsLong()).contains(q.uid)) throw new StandIn.Fail("群组不存在");
            JsonObject v = Store.groupView(g), p = s.row("projects", "projectId", g.get("projectId").getAsLong());
            v.add("projectName", p.get("projectName"));
            v.add("companyLogo", s.row("companies", "companyId", g.get("companyId").getAsLong()).get("logo"));
            JsonArray users = new JsonArray();
            for (long uid : s.groupMemberIds(g.get("groupId").getAsLong())) {
                JsonObject m = new JsonObject();
                m.addProperty("userId", uid);
                m.add("groupId", g.get("groupId"));
                m.add("user", s.brief(uid));
                users.add(m);
            }
            v.add("groupUserList", users);
            return v;
        });
        POSTS.put("api/im/upload/image", q -> {
            JsonObject o = new JsonObject();
            String path = Media.save(file(q), "im/image");
            o.addProperty("url", path);
            o.addProperty("thumbnail", path);
            return o;
        });
        POSTS.put("api/im/upload/file", q -> {
            StandIn.Upload f = file(q);
            JsonObject o = new JsonObject();
            String path = Media.save(f, "im/file");
            o.addProperty("url", path);
            o.addProperty("contentType", f.contentType != null ? f.contentType : Media.typeOf(path));
            return o;
        });
    }

    private static StandIn.Upload file(StandIn.Req q) {
        List<StandIn.Upload> files = q.files("file");
        if (files.isEmpty()) throw new StandIn.Fail("没有上传文件");
        return files.get(0);
    }

    private static JsonArray saved(StandIn.Req q, String folder) throws java.io.IOException {
        JsonArray paths = new JsonArray();
        for (StandIn.Upload f : q.files("imageFiles[]")) paths.add(Media.save(f, folder));
        return paths;
    }

    private static JsonObject workOrder(Store s, StandIn.Req q) {
        JsonObject w = s.row("workOrders", "workOrderId", q.l("workOrderId", -1));
        if (w == null || !is(w, "userId", q.uid)) throw new StandIn.Fail("工单不存在");
        return w;
    }

    /** renovation.WorkOrderBean */
    private static JsonObject workOrderView(JsonObject w) {
        JsonObject v = w.deepCopy();
        v.add("workOrderImageList", Store.images(w.getAsJsonArray("workOrderImages")));
        v.add("evaluateImageList", Store.images(w.getAsJsonArray("evaluateImages")));
        v.remove("workOrderImages");
        v.remove("evaluateImages");
        return v;
    }

    private ServiceRoutes() {
    }
}
