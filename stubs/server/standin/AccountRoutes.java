package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;

import static standin.StandIn.NO_LOGIN;
import static standin.StandIn.POSTS;

/** Stand-in for the account endpoints: login, SMS codes, passwords, profile, hobbies, avatar, company sign-up, app version. */
final class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void register() {
        Store s = Store.get();
        open("api/account/user/nologin/capiLogin", q -> {
            JsonObject u = s.userByPhone(q.s("username"));
            if (u == null || !u.get("password").getAsString().equals(q.s("secretkey"))) throw new StandIn.Fail("用户名或密码错误");
            long uid = u.get("userId").getAsLong();
            if (q.has("uniqueCode")) u.addProperty("uniqueCode", q.s("uniqueCode"));
            JsonObject bean = s.brief(uid);
            bean.addProperty("token", s.issueToken(uid));
            bean.addProperty("webWsToken", s.issueToken(uid));
            return bean;
        });
        open("api/commons/mobilePhoneCode/send", q -> {
            String phone = q.s("mobilePhone");
            if (phone == null || phone.trim().isEmpty()) throw new StandIn.Fail("手机号不能为空");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(phone.trim(), code);
            // The code is not texted to the phone here; it is only printed to standard output, so
            // a tester reads it from the server log before calling cretrievePassword or
            // register.do, which both check it through checkCode.
            System.out.println("[stand-in] SMS code for " + phone + ": " + code);
            return "验证码已发送";
        });
        open("api/account/user/nologin/cretrievePassword", q -> {
            JsonObject u = s.userByPhone(q.s("username"));
            if (u == null) throw new StandIn.Fail("该手机号未注册");
            checkCode(s, q.s("username"), q.s("code"));
            setPassword(u, q.s("newSecretkey"), q.s("confirmSecretkey"));
            s.smsCodes.remove(q.s("username"));
            return "密码重置成功";
        });
        POSTS.put("api/account/user/logined/updatePassword", q -> {
            JsonObject u = q.user();
            if (!u.get("password").getAsString().equals(q.s("oldSecretkey"))) throw new StandIn.Fail("原密码错误");
            setPassword(u, q.s("newSecretkey"), q.s("confirmSecretkey"));
            return "修改密码成功";
        });
        POSTS.put("api/account/user/logined/findPermissionList", q -> q.user().get("permissions"));
        POSTS.put("api/account/user/logined/getCInfo", q -> s.userView(q.user()));
        POSTS.put("api/account/user/logined/getUserInfo", q -> {
            JsonObject u = s.user(q.l("userId", -1));
            if (u == null) throw new StandIn.Fail("用户不存在");
            return s.userView(u);
        });
        POSTS.put("api/account/user/logined/updateName", q -> update(s, q, "name", q.s("name")));
        POSTS.put("api/account/user/logined/updateGender", q -> update(s, q, "gender", q.s("gender")));
        POSTS.put("api/account/user/logined/updateAgeRange", q -> update(s, q, "ageRange", q.s("ageRange")));
        POSTS.put("api/account/user/logined/updateBirth", q -> {
            q.user().addProperty("birthMonth", q.i("birthMonth", 0));
            q.user().addProperty("birthDay", q.i("birthDay", 0));
            return s.userView(q.user());
        });
        POSTS.put("api/account/user/logined/updateAvatar", q -> {
            List<StandIn.Upload> files = q.files("imageFiles[]");
            if (files.isEmpty()) throw new StandIn.Fail("请选择头像图片");
            return update(s, q, "avatar", Media.save(files.get(0), "avatar"));
        });
        POSTS.put("api/account/userhobby/findSystemList", q -> s.db.get("hobbies"));
        POSTS.put("api/account/userhobby/saveUserHobbyList", q -> {
            JsonArray system = array(q.s("systemHobby")), defined = new JsonArray();
            for (JsonElement id : system)
                if (s.row("hobbies", "hobbyId", id.getAsLong()) == null) throw new StandIn.Fail("爱好不存在: " + id);
            for (JsonElement name : array(q.s("definedHobby")))
                if (!name.getAsString().trim().isEmpty() && !defined.contains(name)) defined.add(name);
            q.user().add("systemHobbyIds", system);
            q.user().add("definedHobby", defined);
            return "保存成功";
        });
        open("api/company/register.do", q -> {
            String phone = q.s("username");
            if (s.userByPhone(phone) != null) throw new StandIn.Fail("该手机号已注册");
            checkCode(s, phone, q.s("code"));
            List<StandIn.Upload> licence = q.files("imageFiles[]");
            if (licence.isEmpty()) throw new StandIn.Fail("营业执照为空");
            JsonObject c = new JsonObject();
            c.addProperty("companyName", q.s("companyName"));
            c.addProperty("licence", Media.save(licence.get(0), "licence"));
            c.addProperty("logo", "");
            c.addProperty("serviceHotline", "");
            c.addProperty("wechat", "");
            c.addProperty("weibo", "");
            s.insert("companies", "companyId", c);
            JsonObject u = new JsonObject();
            u.addProperty("username", phone);
            u.addProperty("password", q.s("secretkey"));
            u.addProperty("name", q.s("name"));
            u.addProperty("avatar", "");
            u.addProperty("gender", "");
            u.addProperty("ageRange", "");
            u.addProperty("birthMonth", 0);
            u.addProperty("birthDay", 0);
            u.addProperty("position", "管理员");
            u.add("companyId", c.get("companyId"));
            u.addProperty("departmentId", 0);
            u.addProperty("departmentName", "");
            u.add("systemHobbyIds", new JsonArray());
            u.add("definedHobby", new JsonArray());
            u.add("permissions", new JsonArray());
            s.insert("users", "userId", u);
            s.smsCodes.remove(phone);
            return s.userView(u);
        });
        open("getApkInfo.do", q -> {
            boolean test = "true".equals(q.s("testVersion"));
            JsonObject found = null;
            for (JsonObject v : s.rows("appVersions"))
                if (v.get("packageName").getAsString().equals(q.s("packageName"))
                        && (found == null || v.get("testVersion").getAsBoolean() == test)) found = v;
            if (found == null) throw new StandIn.Fail("没有该应用的版本信息");
            JsonObject v = found.deepCopy();
            byte[] apk = Media.seeded(found.get("apk").getAsString());
            v.addProperty("url", "http://uploads.renovation.example/" + found.get("apk").getAsString());
            v.addProperty("md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))));
            v.addProperty("size", apk.length);
            v.remove("apk");
            return v;
        });
    }

    private static void open(String path, StandIn.Route r) {
        POSTS.put(path, r);
        NO_LOGIN.add(path);
    }

    private static JsonObject update(Store s, StandIn.Req q, String field, String value) {
        q.user().addProperty(field, value);
        return s.userView(q.user());
    }

    private static void checkCode(Store s, String phone, String code) {
        String sent = phone == null ? null : s.smsCodes.get(phone.trim());
        if (sent == null || !sent.equals(code == null ? null : code.trim())) throw new StandIn.Fail("验证码错误");
    }

    private static void setPassword(JsonObject u, String password, String confirm) {
        if (password == null || password.isEmpty()) throw new StandIn.Fail("新密码为空");
        if (!password.equals(confirm)) throw new StandIn.Fail("两次输入的密码不一致");
        u.addProperty("password", password);
    }

    private static JsonArray array(String json) {
        if (json == null || json.trim().isEmpty()) return new JsonArray();
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StandIn.Fail("格式错误: " + json);
        }
    }

    private AccountRoutes() {
    }
}
