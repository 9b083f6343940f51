/*
 * STAND-IN: part of the backend stand-in (see BackendServer). Shared documents and the notepad:
 *   get_docs      page, limit                         -> [{id, name, operator, date, url}] (url: doc.aspx?id=N)
 *   notepad_load  uview, page, limit (+UTOKEN)        -> the user's notes, newest first: [{PID, Intro, DatePost}]
 *   notepad_save  uview, intro [, id to edit] (+UTOKEN)
 *   notepad_del   uview, id (+UTOKEN)
 * GET /doc.aspx?id=N&token=T serves the document page (a valid user token is required).
 * Tables (data/docs.json): doc, note.
 */
package com.jalsanix.stub;

import static com.jalsanix.stub.StubBase.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DocsMeHandlers {
    private DocsMeHandlers() {
    }

    static void register(Map<String, Cmd> m) {
        m.put("get_docs", DocsMeHandlers::docs);
        m.put("notepad_load", DocsMeHandlers::notes);
        m.put("notepad_save", DocsMeHandlers::saveNote);
        m.put("notepad_del", DocsMeHandlers::deleteNote);
    }

    static Reply docs(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> d : table("doc")) {
            Map<String, Object> row = ints(pick(d, "id", "name", "operator", "date"), "id");
            row.put("url", r.baseUrl + "/doc.aspx?id=" + d.get("id"));
            rows.add(row);
        }
        return page(r, "page", rows, "");
    }

    static GetHandlers.Body document(String id, String token) {
        Map<String, String> d = find("doc", "id", id);
        if (d == null || find("user", "token", token) == null) return null;
        return GetHandlers.html(d.get("name"), "<h3>" + GetHandlers.esc(d.get("name")) + "</h3><p>"
                + GetHandlers.esc(d.get("operator")) + " " + GetHandlers.esc(d.get("date")) + "</p><p>"
                + GetHandlers.esc(d.get("content")) + "</p>");
    }

    static Reply notes(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> n : select("note", n -> n.get("userid").equals(u.get("id")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PID", toInt(n.get("id"), 0));
            row.put("Intro", n.get("intro"));
            row.put("DatePost", n.get("datepost"));
            rows.add(0, row);
        }
        return page(r, "page", rows, "");
    }

    static Reply saveNote(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        String intro = r.str("intro").trim();
        if (intro.isEmpty()) return fail("备忘录内容不能为空");
        Map<String, String> n = find("note", "id", r.str("id"));
        if (n != null && n.get("userid").equals(u.get("id"))) {
            n.put("intro", intro);
            return ok("保存成功");
        }
        n = new LinkedHashMap<>();
        n.put("userid", u.get("id"));
        n.put("intro", intro);
        n.put("datepost", now());
        insert("note", n);
        return ok("保存成功");
    }

    static Reply deleteNote(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        Map<String, String> n = find("note", "id", r.str("id"));
        if (n == null || !n.get("userid").equals(u.get("id"))) return fail("备忘录不存在");
        table("note").remove(n);
        return ok("删除成功");
    }
}
