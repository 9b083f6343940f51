/*
 * STAND-IN: part of the backend stand-in for the company's project-management server and its cloud
 * licence/registry service, which cannot be had. Not part of the app.
 * Shared helpers: the in-memory tables seeded from stubs/server/data/*.json, a small JSON reader/writer,
 * the request (form or multipart fields, files, the user of UTOKEN), replies, paging, filters, decimals.
 */
package com.jalsanix.stub;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class StubBase {
    private StubBase() {
    }

    /** One command of the service handler. */
    interface Cmd {
        Reply run(Req r) throws Exception;
    }

    // ------------------------------------------------------------------ tables
    static final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    /** Stored file bodies (attachments of flow_new), by key. */
    static final Map<String, byte[]> blobs = new HashMap<>();
    static File dataDir;

    static void load(File dir) throws Exception {
        dataDir = dir;
        tables.clear();
        blobs.clear();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new java.io.FileNotFoundException("no data folder " + dir.getAbsolutePath() + " (set -Dprj.stub.data)");
        java.util.Arrays.sort(files);
        for (File f : files) {
            Map<String, Object> obj = asMap(Json.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
            for (Map.Entry<String, Object> t : obj.entrySet()) {
                List<Map<String, String>> rows = table(t.getKey());
                for (Object o : asList(t.getValue())) {
                    Map<String, String> row = new LinkedHashMap<>();
                    for (Map.Entry<String, Object> e : asMap(o).entrySet()) {
                        row.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                    }
                    rows.add(row);
                }
            }
        }
    }

    static List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static Map<String, String> find(String table, String key, String value) {
        for (Map<String, String> row : table(table)) {
            if (value != null && value.equals(row.get(key))) return row;
        }
        return null;
    }

    static List<Map<String, String>> select(String table, Predicate<Map<String, String>> p) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : table(table)) if (p.test(row)) out.add(row);
        return out;
    }

    /** Adds the row with the next free id and returns it. */
    static Map<String, String> insert(String table, Map<String, String> row) {
        int max = 0;
        for (Map<String, String> r : table(table)) max = Math.max(max, toInt(r.get("id"), 0));
        row.put("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> asList(Object o) {
        return (List<Object>) o;
    }

    // ------------------------------------------------------------------ values
    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static BigDecimal dec(String s) {
        if (s == null || s.trim().isEmpty()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal sum(List<Map<String, String>> rows, String key) {
        BigDecimal s = BigDecimal.ZERO;
        for (Map<String, String> r : rows) s = s.add(dec(r.get(key)));
        return s;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** True when the row's value contains the needle (an empty needle matches all). */
    static boolean has(Map<String, String> row, String key, String needle) {
        return needle == null || needle.isEmpty() || String.valueOf(row.get(key)).contains(needle);
    }

    /** True when the row's date (yyyy-MM-dd...) lies in [dts, dte]; empty bounds are open. */
    static boolean inRange(Map<String, String> row, String key, String dts, String dte) {
        String d = String.valueOf(row.get(key));
        String day = d.length() >= 10 ? d.substring(0, 10) : d;
        if (dts != null && !dts.isEmpty() && day.compareTo(dts) < 0) return false;
        return dte == null || dte.isEmpty() || day.compareTo(dte) <= 0;
    }

    /** Copies the named keys of a row into a new reply row (missing ones as ""). */
    static Map<String, Object> pick(Map<String, String> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, row.getOrDefault(k, ""));
        return out;
    }

    /** Turns the named values of a reply row into ints (for the keys the parsers read with getInt). */
    static Map<String, Object> ints(Map<String, Object> row, String... keys) {
        for (String k : keys) row.put(k, toInt(String.valueOf(row.get(k)), 0));
        return row;
    }

    // ------------------------------------------------------------------ request
    static final class Part {
        final String name;
        final String fileName;
        final byte[] body;

        Part(String name, String fileName, byte[] body) {
            this.name = name;
            this.fileName = fileName;
            this.body = body;
        }
    }

    static final class Req {
        final Map<String, String> fields;
        final List<Part> files;
        final String baseUrl;

        Req(Map<String, String> fields, List<Part> files, String baseUrl) {
            this.fields = fields;
            this.files = files;
            this.baseUrl = baseUrl;
        }

        String str(String key) {
            String v = fields.get(key);
            return v == null ? "" : v;
        }

        int num(String key, int def) {
            return toInt(str(key), def);
        }

        /** The user whose token came as UTOKEN, or null. */
        Map<String, String> user() {
            String t = str("UTOKEN");
            return t.isEmpty() ? null : find("user", "token", t);
        }

        /**
         * The record of a save: the flat fields merged with the first object of the JSON array in
         * {@code data} (as the save tasks send it), looked up without regard to case.
         */
        Map<String, String> record() {
            Map<String, String> rec = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            rec.putAll(fields);
            String data = str("data");
            if (data.startsWith("[")) {
                List<Object> arr = asList(Json.parse(data));
                if (!arr.isEmpty()) {
                    for (Map.Entry<String, Object> e : asMap(arr.get(0)).entrySet()) {
                        rec.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                    }
                }
            } else if (data.startsWith("{")) {
                for (Map.Entry<String, Object> e : asMap(Json.parse(data)).entrySet()) {
                    rec.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            return rec;
        }
    }

    /** The signed-in user or a failure reply when the token is missing or unknown. */
    static final class NoUser extends Exception {
        NoUser() {
            super("登录已失效,请重新登录");
        }
    }

    static Map<String, String> needUser(Req r) throws NoUser {
        Map<String, String> u = r.user();
        if (u == null) throw new NoUser();
        return u;
    }

    /** Null when the user may insert into the view, else the refusal text. */
    static String denyInsert(Map<String, String> user, String uview) {
        if (uview.isEmpty()) return null;
        for (Map<String, String> p : table("permission")) {
            if (p.get("userid").equals(user.get("id")) && p.get("UView").equals(uview)) {
                return "1".equals(p.get("EnInsert")) ? null : "没有添加权限";
            }
        }
        return "没有添加权限";
    }

    /** A project row that is open for entries, or throws the refusal. */
    static Map<String, String> openProject(Req r) throws Exception {
        Map<String, String> p = find("project", "id", r.str("projectid"));
        if (p == null || !"3".equals(p.get("type"))) throw new Exception("项目不存在");
        if ("1".equals(p.get("lock"))) throw new Exception("项目已结束,不能填报");
        return p;
    }

    // ------------------------------------------------------------------ project ledgers
    /**
     * The rows of a project ledger that match the request's filters, newest first: projectid; sup
     * (supplier name or code contains); k (name or code contains); model (the modelKey column
     * contains, when modelKey is given); dts/dte (date range).
     */
    static List<Map<String, String>> ledger(Req r, String table, String modelKey) {
        String pid = r.str("projectid");
        String sup = r.str("sup");
        String k = r.str("k");
        List<Map<String, String>> rows = select(table, x -> pid.equals(x.get("projectid"))
                && (has(x, "sname", sup) || has(x, "scode", sup))
                && (has(x, "name", k) || has(x, "code", k))
                && (modelKey == null || has(x, modelKey, r.str("model")))
                && inRange(x, "date", r.str("dts"), r.str("dte")));
        java.util.Collections.reverse(rows);
        return rows;
    }

    private static final java.util.Set<String> DECIMALS = new java.util.HashSet<>(java.util.Arrays.asList("amount", "tax", "tprice",
            "tmoneys", "moneys", "taxmoneys", "hours", "fuels", "fprice", "employees", "materials", "mechanicals", "managecost",
            "profitcost", "stepcost", "othercost", "salary", "plus", "food"));

    /** The summary line shown above a ledger list. */
    static String summary(List<Map<String, String>> rows) {
        return "共" + rows.size() + "条,合计:" + money(sum(rows, "tmoneys")) + ",税额:" + money(sum(rows, "taxmoneys"));
    }

    /**
     * A new ledger row from a save request (the flat fields or data[0]): checks the user, the insert
     * permission of uview, the project (open), the name and a positive amount; copies the keys, adds
     * projectid, operator, date, boss and the net unit price (moneys / amount). Not yet stored.
     */
    static Map<String, String> newEntry(Req r, String... keys) throws Exception {
        Map<String, String> u = needUser(r);
        String deny = denyInsert(u, r.str("uview"));
        if (deny != null) throw new Exception(deny);
        openProject(r);
        Map<String, String> rec = r.record();
        Map<String, String> row = new LinkedHashMap<>();
        row.put("projectid", r.str("projectid"));
        for (String k : keys) {
            String v = rec.getOrDefault(k, "");
            // numeric columns are stored as numbers, as a database would
            row.put(k.toLowerCase(), DECIMALS.contains(k.toLowerCase()) ? dec(v).toPlainString() : v);
        }
        if (row.containsKey("name") && row.get("name").trim().isEmpty()) throw new Exception("请填写名称");
        if (row.containsKey("amount") && dec(row.get("amount")).signum() <= 0) throw new Exception("数量必须大于0");
        if (row.containsKey("amount") && row.containsKey("moneys")) {
            row.put("price", dec(row.get("moneys")).divide(dec(row.get("amount")), 4, RoundingMode.HALF_UP).toPlainString());
        }
        row.put("operator", u.get("name"));
        row.put("date", now());
        row.put("boss", "");
        return row;
    }

    // ------------------------------------------------------------------ reply
    static final class Reply {
        final Map<String, Object> body = new LinkedHashMap<>();

        Reply(boolean success, String msg, List<?> data) {
            body.put("success", success);
            body.put("msg", msg == null ? "" : msg);
            body.put("data", data == null ? new ArrayList<>() : data);
        }
    }

    static Reply ok(String msg, List<?> data) {
        return new Reply(true, msg, data);
    }

    static Reply ok(String msg) {
        return new Reply(true, msg, null);
    }

    static Reply fail(String msg) {
        return new Reply(false, msg, null);
    }

    static List<Map<String, Object>> one(Map<String, Object> row) {
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(row);
        return l;
    }

    /**
     * One page of rows (1-based page under pageKey, limit, default 10), with total and pagecount.
     */
    static Reply page(Req r, String pageKey, List<Map<String, Object>> rows, String msg) {
        int limit = Math.max(1, r.num("limit", 10));
        int page = Math.max(1, r.num(pageKey, 1));
        int from = Math.min(rows.size(), (page - 1) * limit);
        int to = Math.min(rows.size(), from + limit);
        Reply reply = ok(msg, new ArrayList<>(rows.subList(from, to)));
        reply.body.put("total", rows.size());
        reply.body.put("pagecount", Math.max(1, (rows.size() + limit - 1) / limit));
        reply.body.put("page", page);
        return reply;
    }

    // ------------------------------------------------------------------ JSON
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        /** Objects become LinkedHashMaps, arrays Lists, numbers their literal text, true/false Booleans. */
        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) throw new IllegalArgumentException("JSON: trailing text at " + j.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (st == i) throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + i);
            return s.substring(st, i);
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("JSON: expected " + c + " at " + (i - 1));
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u':
                            b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                            i += 4;
                            break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Boolean || v instanceof Number) {
                b.append(v);
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    quote(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else {
                quote(b, String.valueOf(v));
            }
        }

        private static void quote(StringBuilder b, String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }
}
