package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static standin.StandIn.POSTS;
import static standin.StandIn.is;
import static standin.StandIn.newestFirst;
import static standin.StandIn.page;

/** Stand-in for the project endpoints: projects, site live posts, node acceptance, complaints, schedules, materials. */
final class ProjectRoutes {

    static void register() {
        Store s = Store.get();
        POSTS.put("api/client/project/list/findOne.do", q -> s.projectView(project(q)));
        POSTS.put("api/client/project/cservice/findOne", q -> s.projectView(project(q)));
        POSTS.put("api/client/project/cservice/findList", q -> StandIn.all(views(s, s.projectsOf(q.uid), null)));
        POSTS.put("api/client/project/list/findList.do", q -> page(views(s, s.projectsOf(q.uid), null), q));
        POSTS.put("api/business/project/after/findEngineeringManagerList.do", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.rows("users")) {
                if (!u.has("engineeringManager") || !is(u, "companyId", q.user().get("companyId").getAsLong())) continue;
                long uid = u.get("userId").getAsLong();
                int all = 0, now = 0;
                for (JsonObject p : s.rows("projects"))
                    if (is(p, "projectManagerUserId", uid)) {
                        all++;
                        if (p.get("onbuilding").getAsBoolean()) now++;
                    }
                JsonObject m = new JsonObject();
                m.addProperty("userId", uid);
                m.add("user", s.brief(uid));
                m.addProperty("projectManagerNum", all);
                m.addProperty("nowProjectNum", now);
                out.add(m);
            }
            return out;
        });

        // site live posts
        POSTS.put("api/client/project/live/findProjectList.do", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : views(s, s.projectsOf(q.uid), q.s("afterKeyword"))) {
                JsonObject b = new JsonObject();
                b.add("projectId", p.get("projectId"));
                b.addProperty("liveNum", lives(s, p.get("projectId").getAsLong()).size());
                b.add("project", p);
                out.add(b);
            }
            return page(out, q);
        });
        POSTS.put("api/client/project/live/findLiveList.do", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : newestFirst(lives(s, project(q).get("projectId").getAsLong()), "createLiveTime")) {
                JsonObject v = l.deepCopy();
                v.add("user", s.brief(l.get("userId").getAsLong()));
                v.add("liveImageList", Store.images(l.getAsJsonArray("images")));
                v.remove("images");
                out.add(v);
            }
            return page(out, q);
        });

        // node acceptance
        POSTS.put("api/client/project/acceptance/findProjectList.do", q -> page(nodes(s, q, false), q));
        POSTS.put("api/business/project/acceptance/findNeedTodoProjectList.do", q -> page(nodes(s, q, true), q));
        POSTS.put("api/client/project/acceptance/findAcceptanceList.do", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newestFirst(acceptances(s, project(q).get("projectId").getAsLong()), "createTime"))
                out.add(acceptanceView(s, a, q.uid));
            return page(out, q);
        });
        POSTS.put("api/client/project/acceptance/refusedInvite.do", q -> {
            JsonObject a = acceptance(s, q), me = acceptor(a, q.uid);
            if (!"TO_BE_CONFIRMED".equals(a.get("acceptanceStatus").getAsString())) throw new StandIn.Fail("该验收邀请已处理");
            me.addProperty("acceptStatus", "REFUSED");
            me.addProperty("acceptanceRefusalReasons", q.s("refusalReasons"));
            me.addProperty("operationTime", System.currentTimeMillis());
            a.addProperty("acceptanceStatus", "REFUSEDED");
            return acceptanceView(s, a, q.uid);
        });
        POSTS.put("api/client/project/acceptance/findOne.do", q -> acceptanceView(s, acceptance(s, q), q.uid));
        POSTS.put("api/client/project/acceptance/acceptInvitation.do", q -> {
            JsonObject a = acceptance(s, q), me = acceptor(a, q.uid);
            if (!"TO_BE_CONFIRMED".equals(a.get("acceptanceStatus").getAsString())) throw new StandIn.Fail("该验收邀请已处理");
            me.addProperty("acceptStatus", "ACCEPT");
            me.addProperty("operationTime", System.currentTimeMillis());
            boolean all = true;
            for (JsonElement e : a.getAsJsonArray("acceptanceUserList"))
                all &= "ACCEPT".equals(e.getAsJsonObject().get("acceptStatus").getAsString());
            if (all) a.addProperty("acceptanceStatus", "TO_BE_ACCEPTANCE");
            return acceptanceView(s, a, q.uid);
        });
        StandIn.Route log = q -> {
            JsonObject a = acceptance(s, q);
            acceptor(a, q.uid);
            boolean pass = q.path.endsWith("addPassLog.do");
            long now = System.currentTimeMillis();
            JsonArray images = new JsonArray();
            for (StandIn.Upload f : q.files("imageFiles[]")) images.add(Media.save(f, "acceptance"));
            JsonObject l = new JsonObject();
            l.addProperty("userId", q.uid);
            l.addProperty("acceptanceLogType", pass ? "PASS" : "FAILURE");
            l.addProperty("acceptanceLogRemark", q.s("acceptanceLogRemark"));
            l.addProperty("createAcceptanceLogTime", now);
            l.addProperty("location", q.s("location"));
            l.addProperty("latitude", new BigDecimal(q.has("latitude") ? q.s("latitude") : "0"));
            l.addProperty("longitude", new BigDecimal(q.has("longitude") ? q.s("longitude") : "0"));
            l.add("images", images);
            a.getAsJsonArray("acceptanceLogList").add(l);
            a.addProperty("acceptanceStatus", pass ? "ACCEPTANCE_PASSED" : "ACCEPTANCE_FAILURE");
            a.addProperty("acceptCompleteTime", now);
            JsonObject data = who(s, q.uid);
            data.add("reason", a.get("acceptancePhaseName"));
            s.addTag(s.row("projects", "projectId", a.get("projectId").getAsLong()), "ACCEPTANCE", now, data);
            return acceptanceView(s, a, q.uid);
        };
        POSTS.put("api/client/project/acceptance/addPassLog.do", log);
        POSTS.put("api/client/project/acceptance/addFailureLog.do", log);

        // complaints
        POSTS.put("api/client/project/complaint/findOne.do", q -> {
            JsonObject c = s.row("complaints", "complaintId", q.l("complaintId", -1));
            if (c == null || !s.projectsOf(q.uid).contains(s.row("projects", "projectId", c.get("projectId").getAsLong())))
                throw new StandIn.Fail("投诉不存在");
            return complaintView(c);
        });
        POSTS.put("api/client/project/complaint/save.do", q -> {
            JsonObject p = project(q);
            JsonArray images = new JsonArray();
            for (StandIn.Upload f : q.files("imageFiles[]")) images.add(Media.save(f, "complaint"));
            String text = q.s("complaintContext");
            if ((text == null || text.trim().isEmpty()) && images.size() == 0) throw new StandIn.Fail("投诉内容为空");
            JsonObject c = new JsonObject();
            c.add("projectId", p.get("projectId"));
            c.addProperty("userId", q.uid);
            c.addProperty("complaintContext", text);
            c.addProperty("complaintTime", System.currentTimeMillis());
            c.add("images", images);
            s.insert("complaints", "complaintId", c);
            JsonObject data = who(s, q.uid);
            data.add("complaintId", c.get("complaintId"));
            s.addTag(p, "COMLAINT", c.get("complaintTime").getAsLong(), data);
            return complaintView(c);
        });

        // schedules, progress posts, completion files, payments
        POSTS.put("api/client/project/constructionSchedule/findList.do", q -> {
            long id = project(q).get("projectId").getAsLong(), version = q.l("projectManagerVersion", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newestFirst(s.rows("constructionSchedules"), "createConstructionScheduleTime"))
                if (is(c, "projectId", id) && (version <= 0 || is(c, "projectManagerVersion", version))) {
                    JsonObject v = c.deepCopy();
                    v.add("constructionScheduleImageList", Store.images(c.getAsJsonArray("images")));
                    v.remove("images");
                    out.add(v);
                }
            return out;
        });
        POSTS.put("api/client/project/schedule/findOne.do", q -> {
            List<JsonObject> all = schedules(s, q);
            if (all.isEmpty()) throw new StandIn.Fail("项目经理暂未填写施工计划");
            return Store.scheduleView(all.get(0));
        });
        POSTS.put("api/business/project/schedule/findList.do", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : schedules(s, q)) out.add(Store.scheduleView(v));
            return StandIn.all(out);
        });
        POSTS.put("api/business/project/schedule/findSchedule", q -> {
            for (JsonObject v : schedules(s, q))
                if (is(v, "scheduleVersionId", q.l("scheduleVersionId", -1))) {
                    long start = Long.MAX_VALUE, end = 0;
                    for (JsonElement i : v.getAsJsonArray("scheduleInfos")) {
                        start = Math.min(start, i.getAsJsonObject().get("scheduleStartTime").getAsLong());
                        end = Math.max(end, i.getAsJsonObject().get("scheduleEndTime").getAsLong());
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("startTime", start == Long.MAX_VALUE ? 0 : start);
                    o.addProperty("endTime", end);
                    o.add("originalUrl", v.get("chart"));
                    return o;
                }
            throw new StandIn.Fail("施工计划不存在");
        });
        POSTS.put("api/client/project/completionData/findList.do", q -> {
            long id = project(q).get("projectId").getAsLong();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newestFirst(s.rows("completionData"), "createCompletionDataTime")) {
                if (!is(c, "projectId", id)) continue;
                JsonObject v = c.deepCopy();
                v.remove("attachments");
                if (!"false".equals(q.s("withAttachment"))) {
                    JsonArray list = new JsonArray();
                    int n = 0;
                    for (JsonElement e : c.getAsJsonArray("attachments")) {
                        JsonObject a = e.getAsJsonObject(), img = Store.image(a.get("path").getAsString(), a.get("contentType").getAsString());
                        // Attachments carry no stored ids here. Each one gets completionDataId ×
                        // 100 plus its 1-based position, so data 7's second attachment is 702 on
                        // every call.
                        img.addProperty("completionDataAttachmentId", c.get("completionDataId").getAsLong() * 100 + ++n);
                        img.add("completionDataId", c.get("completionDataId"));
                        img.addProperty("videoFile", a.get("contentType").getAsString().startsWith("video/"));
                        img.add("videoUrl", a.get("path"));
                        list.add(img);
                    }
                    v.add("completionDataAttachmentList", list);
                }
                out.add(v);
            }
            return page(out, q);
        });
        POSTS.put("api/client/project/paymentrecord/findList", q -> {
            long id = project(q).get("projectId").getAsLong();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : newestFirst(s.rows("paymentRecords"), "paymentTime"))
                if (is(r, "projectId", id)) {
                    JsonObject v = r.deepCopy();
                    v.add("paymentRecordImages", Store.images(r.getAsJsonArray("images")));
                    v.remove("images");
                    out.add(v);
                }
            return StandIn.all(out);
        });

        // main materials
        POSTS.put("api/material/principal/c/findValidOne.do", q -> {
            JsonObject p = project(q), m = new JsonObject();
            m.addProperty("auditResult", "PASS");
            m.add("auditorUserId", p.get("projectManagerUserId"));
            m.add("designerUserId", p.get("designerUserId"));
            JsonArray types = new JsonArray();
            for (JsonObject t : s.rows("principalTypes")) {
                JsonObject v = t.deepCopy(), detail = null;
                JsonArray brands = new JsonArray();
                for (JsonObject d : details(s, p, t.get("principalTypeId").getAsLong())) {
                    detail = d.deepCopy();
                    detail.remove("images");
                    JsonObject supplier = new JsonObject(), brand = new JsonObject();
                    for (String k : new String[]{"supplierId", "supplierName", "supplierPhone"}) supplier.add(k, d.get(k));
                    JsonArray suppliers = new JsonArray();
                    suppliers.add(supplier);
                    brand.add("brandId", d.get("brandId"));
                    brand.add("brandName", d.get("brandName"));
                    brand.add("supplierList", suppliers);
                    brands.add(brand);
                }
                v.add("brandList", brands);
                v.add("principalDetail", detail);
                types.add(v);
            }
            m.add("principalTypes", types);
            return m;
        });
        POSTS.put("api/principal/c/findPrincipalTypeList", q -> {
            JsonObject p = project(q), o = new JsonObject();
            JsonArray types = new JsonArray();
            for (JsonObject t : s.rows("principalTypes")) {
                JsonObject v = t.deepCopy();
                v.addProperty("finished", !details(s, p, t.get("principalTypeId").getAsLong()).isEmpty());
                types.add(v);
            }
            o.addProperty("operate", false);
            o.add("principalTypes", types);
            return o;
        });
        POSTS.put("api/principal/c/findDetailList", q -> {
            JsonObject p = project(q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : details(s, p, q.l("principalTypeId", -1))) {
                JsonObject v = d.deepCopy();
                v.add("principalTypeName", s.row("principalTypes", "principalTypeId", d.get("principalTypeId").getAsLong()).get("principalTypeName"));
                v.add("principalDetailImages", Store.images(d.getAsJsonArray("images")));
                v.remove("images");
                out.add(v);
            }
            return out;
        });
        POSTS.put("api/principal/c/findPrincipalOrder", q -> {
            JsonObject p = project(q), o = new JsonObject();
            BigDecimal total = BigDecimal.ZERO, cooperating = BigDecimal.ZERO;
            JsonArray rows = new JsonArray();
            for (JsonObject d : details(s, p, -1)) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"brandName", "cooperation", "orderMoney", "principalModel"}) r.add(k, d.get(k));
                r.add("principalTypeName", s.row("principalTypes", "principalTypeId", d.get("principalTypeId").getAsLong()).get("principalTypeName"));
                rows.add(r);
                total = total.add(d.get("orderMoney").getAsBigDecimal());
                if (d.get("cooperation").getAsBoolean()) cooperating = cooperating.add(d.get("orderMoney").getAsBigDecimal());
            }
            o.addProperty("orderCountMoney", total);
            o.add("orderDetails", rows);
            o.addProperty("yield", total.signum() == 0 ? BigDecimal.ZERO : cooperating.divide(total, 4, BigDecimal.ROUND_HALF_UP));
            return o;
        });

        // home: banners and model sites
        POSTS.put("api/banner/client/findList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : s.rows("banners"))
                if (is(b, "companyId", q.user().get("companyId").getAsLong())) {
                    JsonObject v = Store.image(b.get("image").getAsString(), null);
                    v.add("bannerId", b.get("bannerId"));
                    v.add("url", b.get("url"));
                    out.add(v);
                }
            return out;
        });
        POSTS.put("api/modelsite/findOne", q -> {
            JsonObject m = s.row("modelSites", "modelSiteId", q.l("modelSiteId", -1));
            if (m == null || (q.has("companyId") && !is(m, "companyId", q.l("companyId", -1)))) throw new StandIn.Fail("样板间不存在");
            JsonObject v = m.deepCopy(), c = s.row("companies", "companyId", m.get("companyId").getAsLong());
            v.add("backgroundUrl", m.get("background"));
            v.add("contentImages", Store.images(m.getAsJsonArray("images")));
            v.add("companyName", c.get("companyName"));
            v.add("companyLogo", c.get("logo"));
            v.remove("background");
            v.remove("images");
            return v;
        });
    }

    /** The request's project (field projectId), if the caller may see it. */
    static JsonObject project(StandIn.Req q) {
        Store s = Store.get();
        JsonObject p = s.row("projects", "projectId", q.l("projectId", -1));
        if (p == null || !s.projectsOf(q.uid).contains(p)) throw new StandIn.Fail("项目不存在");
        return p;
    }

    private static List<JsonObject> views(Store s, List<JsonObject> projects, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newestFirst(projects, "entryTime")) {
            if (keyword != null && !keyword.trim().isEmpty()) {
                String k = keyword.trim(), hay = "";
                for (String f : new String[]{"projectName", "customerName", "customerNumber", "residentialQuartersName", "contactPhoneNumber"})
                    if (p.has(f)) hay += p.get(f).getAsString() + " ";
                if (!hay.contains(k)) continue;
            }
            out.add(s.projectView(p));
        }
        return out;
    }

    private static List<JsonObject> lives(Store s, long projectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.rows("lives")) if (is(l, "projectId", projectId)) out.add(l);
        return out;
    }

    private static List<JsonObject> acceptances(Store s, long projectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.rows("acceptances")) if (is(a, "projectId", projectId)) out.add(a);
        return out;
    }

    private static JsonObject acceptance(Store s, StandIn.Req q) {
        JsonObject a = s.row("acceptances", "acceptanceId", q.l("acceptanceId", -1));
        if (a == null || !s.projectsOf(q.uid).contains(s.row("projects", "projectId", a.get("projectId").getAsLong())))
            throw new StandIn.Fail("验收不存在");
        return a;
    }

    private static JsonObject acceptor(JsonObject a, long uid) {
        for (JsonElement e : a.getAsJsonArray("acceptanceUserList"))
            if (is(e.getAsJsonObject(), "userId", uid)) return e.getAsJsonObject();
        throw new StandIn.Fail("您不是该验收的验收人");
    }

    /** NodeAcceptanceBean rows: a project with its latest acceptance and whether it waits for the caller. */
    private static List<JsonObject> nodes(Store s, StandIn.Req q, boolean todoOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : views(s, s.projectsOf(q.uid), q.s("keyword"))) {
            List<JsonObject> list = newestFirst(acceptances(s, p.get("projectId").getAsLong()), "createTime");
            JsonObject last = list.isEmpty() ? new JsonObject() : acceptanceView(s, list.get(0), q.uid);
            boolean todo = !list.isEmpty() && (last.get("showAcceptButton").getAsBoolean() || last.get("showAcceptanceButton").getAsBoolean());
            if (todoOnly && !todo) continue;
            JsonObject n = new JsonObject();
            n.add("lastAcceptance", last);
            n.addProperty("needTodo", todo);
            n.add("project", p);
            out.add(n);
        }
        return out;
    }

    /** AcceptInvitationBean */
    static JsonObject acceptanceView(Store s, JsonObject a, long uid) {
        JsonObject v = a.deepCopy();
        String status = a.get("acceptanceStatus").getAsString();
        boolean accept = false, check = false;
        v.add("createAcceptanceUser", s.brief(a.get("createUserId").getAsLong()));
        for (JsonElement e : v.getAsJsonArray("acceptanceUserList")) {
            JsonObject u = e.getAsJsonObject(), who = who(s, u.get("userId").getAsLong());
            u.add("acceptanceId", a.get("acceptanceId"));
            u.add("user", s.brief(u.get("userId").getAsLong()));
            for (String k : new String[]{"name", "position", "departmentName"}) u.add(k, who.get(k));
            if (is(u, "userId", uid)) {
                accept = "TO_BE_CONFIRMED".equals(status) && "NOT_OPERATING".equals(u.get("acceptStatus").getAsString());
                check = "TO_BE_ACCEPTANCE".equals(status);
            }
        }
        for (JsonElement e : v.getAsJsonArray("acceptanceLogList")) {
            JsonObject l = e.getAsJsonObject();
            l.add("user", s.brief(l.get("userId").getAsLong()));
            l.add("name", s.user(l.get("userId").getAsLong()).get("name"));
            l.add("acceptanceLogImageList", Store.images(l.getAsJsonArray("images")));
            l.remove("images");
        }
        v.addProperty("showAcceptButton", accept);
        v.addProperty("showAcceptanceButton", check);
        v.remove("createUserId");
        return v;
    }

    private static JsonObject complaintView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.add("complaintImageList", Store.images(c.getAsJsonArray("images")));
        v.remove("images");
        return v;
    }

    /** The CompleteProjectDataBean part that names a person. */
    private static JsonObject who(Store s, long uid) {
        JsonObject u = s.user(uid), d = new JsonObject();
        d.addProperty("userId", uid);
        d.add("name", u.get("name"));
        d.add("position", u.get("position"));
        d.add("departmentName", u.get("departmentName"));
        return d;
    }

    /** The project's schedule versions for the request's projectManagerVersion, newest first. */
    private static List<JsonObject> schedules(Store s, StandIn.Req q) {
        long id = project(q).get("projectId").getAsLong(), version = q.l("projectManagerVersion", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : newestFirst(s.rows("schedules"), "createScheduleTime"))
            if (is(v, "projectId", id) && (version <= 0 || is(v, "projectManagerVersion", version))) out.add(v);
        return out;
    }

    private static List<JsonObject> details(Store s, JsonObject p, long typeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.rows("principalDetails"))
            if (is(d, "projectId", p.get("projectId").getAsLong()) && (typeId < 0 || is(d, "principalTypeId", typeId))) out.add(d);
        return out;
    }

    private ProjectRoutes() {
    }
}
