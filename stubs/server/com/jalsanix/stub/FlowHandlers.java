/*
 * STAND-IN: part of the backend stand-in (see BackendServer). Approval flows:
 *   flow_list          t (1 mine, 2 approved by me, 3 copied to me, 4 pending for me), k, p, limit (+UTOKEN)
 *                      -> flow rows (FlowListLogParser keys), newest first
 *   flow_details       id -> one row per attachment, each with the flow keys + Name, Size, FileUrl
 *                      (a flow without files gives one row with Name/Size/FileUrl "")
 *   flow_results       id -> approval history [{Name (step), Operator, OK, Intro, Date}] (ApprovalParser)
 *   flow_get_atts      id -> [{Name, Size, FileUrl}]
 *   get_user_flow_def  (+UTOKEN) -> [{Id, Name, TypeName, Remark, Apps}] the definitions the user may use
 *   flow_exec          id, ok (1/0), act (0; 1 previous approver, 2 applicant, 3 veto), txt (+UTOKEN)
 *                      -> [the updated flow row]
 *   flow_new           multipart: fid, title, text, mny, UTOKEN, file0..n -> data [] (files become attachments)
 * Flow row keys: Id, Name (title), TypeName (definition name), Apps (content), NextFlowId, Moneys,
 * FlowName (title), DeptName, CStepName, COperator, NextName, NextFlowName ("" = last step),
 * StepUserId, Code, DatePost, Operator (applicant), State (1 back with the applicant, 3 in progress,
 * 4 finished), Result (1 passed, 2 rejected, else 0).
 * GET /mb_flow_print.aspx?id=N (print page) and /att.aspx?id=N (attachment file).
 * Tables (data/flow.json): flow_def, flow_step, flow_cc, flow, flow_result, flow_file.
 */
package com.jalsanix.stub;

import static com.jalsanix.stub.StubBase.*;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FlowHandlers {
    private FlowHandlers() {
    }

    static void register(Map<String, Cmd> m) {
        m.put("flow_list", FlowHandlers::list);
        m.put("flow_details", FlowHandlers::details);
        m.put("flow_results", FlowHandlers::results);
        m.put("flow_get_atts", FlowHandlers::attachments);
        m.put("get_user_flow_def", FlowHandlers::definitions);
        m.put("flow_exec", FlowHandlers::exec);
        m.put("flow_new", FlowHandlers::create);
    }

    // ------------------------------------------------------------------ model
    private static List<Map<String, String>> steps(String defId) {
        return select("flow_step", s -> s.get("defid").equals(defId));
    }

    private static Map<String, String> step(Map<String, String> flow, int idx) {
        for (Map<String, String> s : steps(flow.get("defid"))) if (toInt(s.get("idx"), -1) == idx) return s;
        return null;
    }

    private static String userName(String id) {
        Map<String, String> u = find("user", "id", id);
        return u == null ? "" : u.get("name");
    }

    /** Ids of the users who act on the flow now: the step's approver, or the applicant when sent back. */
    private static String currentUsers(Map<String, String> f) {
        if ("1".equals(f.get("state"))) return f.get("userid");
        if (!"3".equals(f.get("state"))) return "";
        Map<String, String> s = step(f, toInt(f.get("step"), 0));
        return s == null ? "" : s.get("userid");
    }

    static Map<String, Object> flowRow(Map<String, String> f) {
        Map<String, String> def = find("flow_def", "id", f.get("defid"));
        Map<String, String> applicant = find("user", "id", f.get("userid"));
        int idx = toInt(f.get("step"), 0);
        boolean running = "3".equals(f.get("state"));
        Map<String, String> cur = running ? step(f, idx) : null;
        Map<String, String> next = running ? step(f, idx + 1) : null;
        String users = currentUsers(f);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Id", toInt(f.get("id"), 0));
        row.put("Name", f.get("title"));
        row.put("TypeName", def.get("name"));
        row.put("Apps", f.get("text"));
        row.put("NextFlowId", next == null ? 0 : idx + 2);
        row.put("Moneys", f.get("mny"));
        row.put("FlowName", f.get("title"));
        row.put("DeptName", applicant == null ? "" : applicant.get("dept"));
        row.put("CStepName", "1".equals(f.get("state")) ? "申请人" : cur == null ? "" : cur.get("name"));
        row.put("COperator", users.isEmpty() ? "" : userName(users));
        row.put("NextName", next == null ? "" : userName(next.get("userid")));
        row.put("NextFlowName", next == null ? "" : next.get("name"));
        row.put("StepUserId", users);
        row.put("Code", f.get("code"));
        row.put("DatePost", f.get("datepost"));
        row.put("Operator", applicant == null ? "" : applicant.get("name"));
        row.put("State", toInt(f.get("state"), 0));
        row.put("Result", toInt(f.get("result"), 0));
        return row;
    }

    private static Map<String, String> flow(Req r) throws Exception {
        Map<String, String> f = find("flow", "id", r.str("id"));
        if (f == null) throw new Exception("审批不存在");
        return f;
    }

    private static List<Map<String, Object>> files(Req r, Map<String, String> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> a : select("flow_file", a -> a.get("flowid").equals(f.get("id")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Name", a.get("name"));
            row.put("Size", size(bytes(a).length));
            row.put("FileUrl", r.baseUrl + "/att.aspx?id=" + a.get("id"));
            out.add(row);
        }
        return out;
    }

    private static byte[] bytes(Map<String, String> file) {
        byte[] b = blobs.get("flow_file:" + file.get("id"));
        return b != null ? b : file.getOrDefault("content", "").getBytes(StandardCharsets.UTF_8);
    }

    private static String size(long n) {
        return n < 1024 ? n + "B" : String.format(java.util.Locale.ROOT, "%.1fKB", n / 1024.0);
    }

    // ------------------------------------------------------------------ commands
    static Reply list(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        String me = u.get("id");
        int t = r.num("t", 1);
        String k = r.str("k").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> f : table("flow")) {
            boolean in;
            switch (t) {
                case 1:
                    in = f.get("userid").equals(me);
                    break;
                case 2:
                    in = !select("flow_result", x -> x.get("flowid").equals(f.get("id")) && x.get("userid").equals(me)).isEmpty();
                    break;
                case 3:
                    in = !select("flow_cc", c -> c.get("defid").equals(f.get("defid")) && c.get("userid").equals(me)).isEmpty();
                    break;
                case 4:
                    in = java.util.Arrays.asList(currentUsers(f).split(",")).contains(me);
                    break;
                default:
                    return fail("未知的审批类型:" + t);
            }
            if (!in) continue;
            Map<String, Object> row = flowRow(f);
            if (!k.isEmpty() && !(row.get("FlowName") + "|" + row.get("TypeName") + "|" + row.get("Operator") + "|"
                    + row.get("Code") + "|" + row.get("Apps")).contains(k)) continue;
            rows.add(0, row);
        }
        return page(r, "p", rows, "");
    }

    static Reply details(Req r) throws Exception {
        Map<String, String> f = flow(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> files = files(r, f);
        if (files.isEmpty()) {
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("Name", "");
            none.put("Size", "");
            none.put("FileUrl", "");
            files.add(none);
        }
        for (Map<String, Object> file : files) {
            Map<String, Object> row = flowRow(f);
            row.putAll(file);
            rows.add(row);
        }
        return ok("", rows);
    }

    static Reply results(Req r) throws Exception {
        Map<String, String> f = flow(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> x : select("flow_result", x -> x.get("flowid").equals(f.get("id")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Name", x.get("name"));
            row.put("Operator", x.get("operator"));
            row.put("OK", toInt(x.get("ok"), 0));
            row.put("Intro", x.get("intro"));
            row.put("Date", x.get("date"));
            rows.add(row);
        }
        return ok("", rows);
    }

    static Reply attachments(Req r) throws Exception {
        return ok("", files(r, flow(r)));
    }

    static Reply definitions(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> d : table("flow_def")) {
            String apps = d.get("apps");
            if (!apps.isEmpty() && !java.util.Arrays.asList(apps.split(",")).contains(u.get("id"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", toInt(d.get("id"), 0));
            row.put("Name", d.get("name"));
            row.put("TypeName", d.get("typename"));
            row.put("Remark", d.get("remark"));
            row.put("Apps", apps);
            rows.add(row);
        }
        return ok("", rows);
    }

    static Reply exec(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        Map<String, String> f = flow(r);
        if ("4".equals(f.get("state"))) return fail("审批已结束");
        if (!java.util.Arrays.asList(currentUsers(f).split(",")).contains(u.get("id"))) return fail("您不是当前审批人");
        boolean ok = r.num("ok", -1) == 1;
        int act = r.num("act", 0);
        if (!ok && (act < 1 || act > 3)) return fail("请选择退回方式");
        boolean withApplicant = "1".equals(f.get("state"));
        int idx = toInt(f.get("step"), 0);
        Map<String, String> res = new LinkedHashMap<>();
        res.put("flowid", f.get("id"));
        res.put("name", withApplicant ? "申请人" : step(f, idx).get("name"));
        res.put("userid", u.get("id"));
        res.put("operator", u.get("name"));
        res.put("ok", ok ? "1" : "0");
        res.put("intro", r.str("txt"));
        res.put("date", now());
        insert("flow_result", res);
        if (ok) {
            if (withApplicant) {
                f.put("state", "3");
                f.put("step", "0");
            } else if (step(f, idx + 1) != null) {
                f.put("step", String.valueOf(idx + 1));
            } else {
                f.put("state", "4");
                f.put("result", "1");
            }
        } else if (act == 3) {
            f.put("state", "4");
            f.put("result", "2");
        } else if (act == 1 && !withApplicant && idx > 0) {
            f.put("step", String.valueOf(idx - 1));
        } else {
            // back to the applicant (act 2, or act 1 at the first step)
            f.put("state", "1");
            f.put("step", "0");
        }
        return ok(ok ? "审批通过" : "已退回", one(flowRow(f)));
    }

    static Reply create(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        Map<String, String> def = find("flow_def", "id", r.str("fid"));
        if (def == null) return fail("审批类型不存在");
        if (r.str("title").trim().isEmpty()) return fail("请填写标题");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("defid", def.get("id"));
        f.put("userid", u.get("id"));
        f.put("title", r.str("title").trim());
        f.put("text", r.str("text"));
        f.put("mny", r.str("mny").isEmpty() ? "0" : r.str("mny"));
        f.put("datepost", now());
        f.put("code", "");
        f.put("state", "3");
        f.put("result", "0");
        f.put("step", "0");
        insert("flow", f);
        f.put("code", "SQ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format(java.util.Locale.ROOT, "%03d", toInt(f.get("id"), 0)));
        for (Part p : r.files) {
            Map<String, String> a = new LinkedHashMap<>();
            a.put("flowid", f.get("id"));
            a.put("name", p.fileName);
            a.put("content", "");
            insert("flow_file", a);
            blobs.put("flow_file:" + a.get("id"), p.body);
        }
        return ok("提交成功");
    }

    // ------------------------------------------------------------------ GET
    static GetHandlers.Body printPage(String id) {
        Map<String, String> f = find("flow", "id", id);
        if (f == null) return null;
        Map<String, Object> row = flowRow(f);
        StringBuilder b = new StringBuilder();
        b.append("<h3>").append(GetHandlers.esc(row.get("Operator") + "的" + row.get("TypeName"))).append("</h3><table>");
        String[][] lines = {{"编号", "Code"}, {"标题", "FlowName"}, {"部门", "DeptName"}, {"金额", "Moneys"},
                {"内容", "Apps"}, {"申请时间", "DatePost"}, {"当前步骤", "CStepName"}, {"当前审批人", "COperator"}};
        for (String[] l : lines) {
            b.append("<tr><td>").append(l[0]).append("</td><td>").append(GetHandlers.esc(String.valueOf(row.get(l[1])))).append("</td></tr>");
        }
        b.append("</table><h4>审批记录</h4><ul>");
        for (Map<String, String> x : select("flow_result", x -> x.get("flowid").equals(id))) {
            b.append("<li>").append(GetHandlers.esc(x.get("name") + " " + x.get("operator") + " "
                    + ("1".equals(x.get("ok")) ? "同意" : "不同意") + " " + x.get("intro") + " " + x.get("date"))).append("</li>");
        }
        b.append("</ul>");
        return GetHandlers.html(String.valueOf(row.get("FlowName")), b.toString());
    }

    static GetHandlers.Body attachment(String id) {
        Map<String, String> a = find("flow_file", "id", id);
        if (a == null) return null;
        return new GetHandlers.Body("application/octet-stream", bytes(a));
    }
}
