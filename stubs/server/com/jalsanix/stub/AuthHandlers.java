/*
 * STAND-IN: part of the backend stand-in (see BackendServer) for the company server and the cloud
 * licence/registry service. Commands of the start chain and the account:
 *   auth              code                      -> licence/registry answer of the server code (never grants)
 *   login             uid, pw                   -> [{id, name, token, pws:[{UView, EnSearch, EnInsert, ...}]}]
 *   user_auth_confirm code (+UTOKEN)            -> marks a pending PC-login code as confirmed by the user
 *   user_change_pw    opw, npw (+UTOKEN)        -> changes the user's password
 * Tables (data/auth.json): tenant, release, user, permission, pc_login.
 */
package com.jalsanix.stub;

import static com.jalsanix.stub.StubBase.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AuthHandlers {
    private AuthHandlers() {
    }

    static void register(Map<String, Cmd> m) {
        m.put("auth", AuthHandlers::auth);
        m.put("login", AuthHandlers::login);
        m.put("user_auth_confirm", AuthHandlers::confirmPcLogin);
        m.put("user_change_pw", AuthHandlers::changePassword);
    }

    /**
     * The licence/registry answer for a server code. As a licence server it never grants: authorized
     * and mobile are always 0. It reports the server's version (release table), the package at the
     * download URL, expiry, licence text, dates and company.
     */
    static Reply auth(Req r) throws Exception {
        String code = r.str("code").trim();
        if (code.isEmpty()) return fail("请输入服务器代码");
        Map<String, String> t = find("tenant", "code", code);
        if (t == null) return fail("服务器代码不存在:" + code);
        Map<String, String> rel = table("release").get(0);
        long size = packageFile().length();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("code", t.get("code"));
        row.put("company", t.get("company"));
        row.put("authorized", 0);
        row.put("expiredate", t.get("expiredate"));
        row.put("mobile", 0);
        row.put("license", t.get("license"));
        row.put("licensedate", t.get("licensedate"));
        row.put("lastupdate", t.get("lastupdate"));
        row.put("versioncode", toInt(rel.get("versioncode"), 0));
        row.put("versionname", rel.get("versionname"));
        row.put("downloadurl", r.baseUrl + "/download/" + rel.get("file"));
        row.put("filesize", size);
        row.put("filesizename", String.format(java.util.Locale.ROOT, "%.1fKB", size / 1024.0));
        row.put("description", rel.get("description"));
        return ok("", one(row));
    }

    static File packageFile() {
        return new File(dataDir, table("release").get(0).get("file"));
    }

    static GetHandlers.Body updatePackage(String name) throws Exception {
        if (!name.equals(table("release").get(0).get("file"))) return null;
        return new GetHandlers.Body("application/vnd.android.package-archive", Files.readAllBytes(packageFile().toPath()));
    }

    static Reply login(Req r) {
        String uid = r.str("uid").trim();
        if (uid.isEmpty() || r.str("pw").isEmpty()) return fail("请输入用户名和密码");
        Map<String, String> u = find("user", "uid", uid);
        if (u == null || !u.get("pw").equals(r.str("pw"))) return fail("用户名或密码错误");
        List<Map<String, Object>> pws = new ArrayList<>();
        for (Map<String, String> p : table("permission")) {
            if (!p.get("userid").equals(u.get("id"))) continue;
            Map<String, Object> pw = new LinkedHashMap<>();
            pw.put("UView", p.get("UView"));
            for (String k : new String[]{"EnSearch", "EnInsert", "EnUpdate", "EnDelete", "EnExt1", "EnExt2", "EnExt3"}) {
                pw.put(k, toInt(p.get(k), 0));
            }
            pws.add(pw);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", toInt(u.get("id"), 0));
        row.put("name", u.get("name"));
        row.put("token", u.get("token"));
        row.put("pws", pws);
        return ok("登录成功", one(row));
    }

    static Reply confirmPcLogin(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        Map<String, String> c = find("pc_login", "code", r.str("code"));
        if (c == null) return fail("无效的登录码");
        if (!"0".equals(c.get("state"))) return fail("该登录码已使用");
        c.put("state", "1");
        c.put("userid", u.get("id"));
        c.put("date", now());
        return ok("PC端登录成功");
    }

    static Reply changePassword(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        String npw = r.str("npw");
        if (!u.get("pw").equals(r.str("opw"))) return fail("原密码错误");
        if (npw.isEmpty()) return fail("新密码不能为空");
        u.put("pw", npw);
        return ok("密码修改成功");
    }
}
