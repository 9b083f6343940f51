/*
 * STAND-IN for the company's project-management server and its cloud licence/registry service, which
 * cannot be had. Not part of the app: a small com.sun.net.httpserver server on 127.0.0.1 answering the
 * app's posts on one handler URL ("/" + PRJ_SERVICE_PATH, form-urlencoded or multipart), switching on
 * the field CMD, from in-memory tables seeded by stubs/server/data/*.json. GET serves the flow print
 * page, document and attachment files and the update package (with Range).
 * The commands of each area live in their own file (AuthHandlers, DocsMeHandlers, FlowHandlers,
 * ProjectHandlers, LogHandlers, LabourHandlers, MaterialHandlers); shared helpers in StubBase.
 */
package com.jalsanix.stub;

import com.jalsanix.stub.StubBase.Cmd;
import com.jalsanix.stub.StubBase.Part;
import com.jalsanix.stub.StubBase.Reply;
import com.jalsanix.stub.StubBase.Req;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {
    /** Key in the system properties under which the running server's closer is kept (shared by class loaders). */
    private static final String RUNNING = "prj.stub.server";
    private static final Map<String, Cmd> commands = new HashMap<>();
    private static HttpServer server;
    private static int port;
    private static String servicePath;

    static {
        AuthHandlers.register(commands);
        DocsMeHandlers.register(commands);
        FlowHandlers.register(commands);
        ProjectHandlers.register(commands);
        LogHandlers.register(commands);
        LabourHandlers.register(commands);
        MaterialHandlers.register(commands);
    }

    private BackendServer() {
    }

    /** Starts the server once in this process, at the port of PRJ_SERVICE_URL, with freshly seeded tables. */
    public static synchronized void ensureStarted() {
        if (server != null) return;
        start(portOf(System.getenv("PRJ_SERVICE_URL")));
    }

    /** Reseeds the in-memory tables from the data files (and the server version from the seed). */
    public static synchronized void reset() {
        synchronized (StubBase.tables) {
            try {
                StubBase.load(dataDir());
            } catch (Exception e) {
                throw new IllegalStateException("stand-in data: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Sets the version this server reports in its licence answer (the seed keeps it at or below the
     * app's versionCode 1); a test raises it to make the app offer the update. reset() restores it.
     */
    public static void setServerVersion(int versionCode, String versionName) {
        synchronized (StubBase.tables) {
            Map<String, String> rel = StubBase.table("release").get(0);
            rel.put("versioncode", String.valueOf(versionCode));
            rel.put("versionname", versionName);
        }
    }

    /** The base URL the server answers at, e.g. http://127.0.0.1:18765. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** Starts it for a run: port from the first argument, else from PRJ_SERVICE_URL. */
    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : portOf(System.getenv("PRJ_SERVICE_URL")));
        System.out.println("backend stand-in at " + baseUrl() + "/" + servicePath);
    }

    private static void start(int p) {
        reset();
        String path = System.getenv("PRJ_SERVICE_PATH");
        servicePath = path == null || path.isEmpty() ? "service.ashx" : path;
        try {
            // A server started by another class loader (a second Robolectric sandbox) holds the port: close it.
            Object running = System.getProperties().get(RUNNING);
            if (running instanceof AutoCloseable) ((AutoCloseable) running).close();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
            s.createContext("/", BackendServer::handle);
            s.start();
            server = s;
            port = s.getAddress().getPort();
            System.getProperties().put(RUNNING, (AutoCloseable) () -> s.stop(0));
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: cannot listen on 127.0.0.1:" + p, e);
        }
    }

    private static int portOf(String url) {
        if (url == null || url.isEmpty()) return 18765;
        int p = URI.create(url).getPort();
        return p > 0 ? p : 80;
    }

    /** stubs/server/data, from the working directory (the project) or above this class's location. */
    private static File dataDir() {
        String prop = System.getProperty("prj.stub.data");
        if (prop != null) return new File(prop);
        File d = new File("stubs/server/data");
        if (d.isDirectory()) return d;
        try {
            File f = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; f != null; f = f.getParentFile()) {
                File c = new File(f, "stubs/server/data");
                if (c.isDirectory()) return c;
            }
        } catch (Exception ignored) {
            // fall through
        }
        return d;
    }

    // ------------------------------------------------------------------ HTTP
    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && path.equals("/" + servicePath)) {
                Req req = readRequest(ex);
                Reply reply;
                synchronized (StubBase.tables) {
                    reply = dispatch(req);
                }
                send(ex, 200, "application/json; charset=utf-8", StubBase.Json.write(reply.body).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                Map<String, String> q = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), q);
                GetHandlers.Body body;
                synchronized (StubBase.tables) {
                    body = GetHandlers.get(path, q);
                }
                if (body == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendRange(ex, body);
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static Reply dispatch(Req req) {
        String cmd = req.str("CMD");
        Cmd c = commands.get(cmd);
        if (c == null) return StubBase.fail("未知的命令:" + cmd);
        try {
            return c.run(req);
        } catch (Exception e) {
            return StubBase.fail(e.getMessage() == null ? String.valueOf(e) : e.getMessage());
        }
    }

    private static Req readRequest(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> fields = new LinkedHashMap<>();
        List<Part> files = new ArrayList<>();
        parseForm(ex.getRequestURI().getRawQuery(), fields);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, fields, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        return new Req(fields, files, baseUrl());
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> fields, List<Part> files) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, contentEnd));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) files.add(new Part(name, fileName, content));
            else if (name != null) fields.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Sends the body, or the part a "Range: bytes=a-b" header asks for (206). */
    private static void sendRange(HttpExchange ex, GetHandlers.Body b) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = b.bytes.length - 1;
        boolean partial = range != null && range.trim().startsWith("bytes=");
        if (partial) {
            String[] ft = range.trim().substring(6).split("-", -1);
            from = ft[0].isEmpty() ? 0 : Integer.parseInt(ft[0].trim());
            if (ft.length > 1 && !ft[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(ft[1].trim()));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + b.bytes.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.bytes.length);
        }
        byte[] part = java.util.Arrays.copyOfRange(b.bytes, from, to + 1);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", b.type);
        ex.sendResponseHeaders(partial ? 206 : 200, part.length == 0 ? -1 : part.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(part);
        }
    }
}
