package app.net;

import android.util.Log;

import app.config.AppConfig;
import com.jalsanix.packet.jni.ServiceUtils;
import h.b0;
import h.c0;
import h.d0;
import h.f0;
import h.g0;
import h.h0;
import lombok.SneakyThrows;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpService {
    // cookies kept per host between form posts
    public static final HashMap<String, List<h.o>> cookieStore = new HashMap();

    /**
     * Logs every parameter name and value before sending. Cookies persist across calls through the
     * static cookieStore, a plain HashMap with no locking.
     */
    public static String postForm(String URL, HashMap<String, String> params) {
        Log.d("httpservice.url", URL);
        Log.d("httpservice.params.count", params.size() + "");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.d("httpservice.param", (String) entry.getKey() + "=" + (String) entry.getValue());
        }
        d0.a clientBuilder = new d0().a();
        h.q cookiejar = new h.q() {
            @Override
            public List<h.o> a(h.z cacheKey) {
                // Looks cookies up by cacheKey.e. Returns an empty list, never null, when none are
                // stored.
                List<h.o> cookies = HttpService.cookieStore.get(cacheKey.e);
                if (cookies != null) {
                    Log.d("HTTPSERVICE", "cookies.load.count=" + cookies.size());
                }
                return cookies == null ? new ArrayList() : cookies;
            }

            @Override
            public void b(h.z cacheKey, List<h.o> cookies) {
                Log.d("HTTPSERVICE", "cookies.save.count=" + cookies.size());
                // put replaces the whole stored list for that key; earlier cookies under it are
                // not merged.
                HttpService.cookieStore.put(cacheKey.e, cookies);
            }
        };
        clientBuilder.j = cookiejar;
        h.m connectionPool = new h.m(5, 1, TimeUnit.SECONDS);
        clientBuilder.b = connectionPool;
        d0 client = new d0(clientBuilder);
        ArrayList<String> formNames = new ArrayList();
        ArrayList<String> formValues = new ArrayList();
        for (Map.Entry<String, String> entry2 : params.entrySet()) {
            String name = (String) entry2.getKey();
            String value = (String) entry2.getValue();
            // form-encode names and values
            h.z.b builder = h.z.k;
            formNames.add(h.z.b.a(builder, name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            formValues.add(h.z.b.a(builder, value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
        }
        h.v formBody = new h.v(formNames, formValues);
        f0.a builder2 = new f0.a();
        builder2.h(URL);
        builder2.f(formBody);
        f0.a builder3 = builder2.c(h.e_2.n);
        // Connection: close asks the server to close the connection after this response.
        builder3.a("Connection", "close");
        builder3.a("Accept", "*/*");
        f0 request = builder3.b();
        Log.d("httpservice.post", "post");
        String temp = ((h.o0.g.e_2) client.b(request)).e().h.E();
        Log.d("result", temp);
        return temp;
    }

    /**
     * SneakyThrows lets checked exceptions such as JSONException escape without a throws clause,
     * so callers see them undeclared.
     */
    @SneakyThrows
    public static JSONObject postMultipart(HashMap<String, String> parms, List<String> files) {
        // The target is AppConfig.statusText, a slash, then ServiceUtils.getHostServiceUrl().
        String url = AppConfig.statusText + "/" + ServiceUtils.getHostServiceUrl();
        Log.d("url", url);
        for (Map.Entry<String, String> stringStringEntry : parms.entrySet()) {
            Log.d("post", (String) stringStringEntry.getKey() + "=" + (String) stringStringEntry.getValue());
        }
        d0.a clientBuilder = new d0().a();
        // A new ListCache fills the same slot that postForm gives its cookieStore-backed jar, so
        // nothing is shared between calls here.
        ListCache cookieJar = new ListCache();
        clientBuilder.j = cookieJar;
        h.m connectionPool = new h.m(5, 30, TimeUnit.SECONDS);
        clientBuilder.b = connectionPool;
        clientBuilder.c(30, TimeUnit.SECONDS);
        d0 client = new d0(clientBuilder);
        b0 mimeType = b0.b("application/octet-stream");
        // The boundary comes from a random UUID, so each request gets a different one.
        String uuid = UUID.randomUUID().toString();
        i.h_2 boundary = i.h_2.f_4.b(uuid);
        b0 defaultType = c0.g_4;
        ArrayList<c0.b> parts = new ArrayList<>();
        b0 formType = c0.h_3;
        // Throws IllegalArgumentException before anything is sent if the form type is not
        // multipart.
        if (!"multipart".equals(formType.b)) {
            throw new IllegalArgumentException("multipart != " + formType);
        }
        for (Map.Entry<String, String> entry3 : parms.entrySet()) {
            String key = (String) entry3.getKey();
            String value = (String) entry3.getValue();
            // A null parameter value throws NullPointerException here.
            byte[] bytes = value.getBytes(g.m.a.a);
            int length = bytes.length;
            h.o0.c_2.c(bytes.length, 0, length);
            // text part with the value's bytes as body
            c0.b part = ((c0.b) null).b(key, null, new h0(bytes, null, length, 0));
            parts.add(part);
        }
        // files may be null; then only the text parts are sent.
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                if (!((String) files.get(i)).isEmpty()) {
                    File file = new File((String) files.get(i));
                    // Part names use the list index, so skipped empty paths leave gaps: ["a.jpg",
                    // "", "b.jpg"] sends file0 and file2.
                    String partName = "file" + i;
                    String fileName = file.getName();
                    g0 fileBody = new g0(file, mimeType);
                    c0.b part = ((c0.b) null).b(partName, fileName, fileBody);
                    parts.add(part);
                }
            }
        }
        // With no params and no non-empty paths there are no parts, and this throws before any
        // request is made.
        if (parts.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        c0 formBody = new c0(boundary, formType, h.o0.c_2.x(parts));
        Log.d("pre", "ok");
        f0.a builder = new f0.a();
        builder.h(url);
        builder.f(formBody);
        builder.c(h.e_2.n);
        builder.a("Connection", "close");
        builder.a("Accept", "*/*");
        f0 request = builder.b();
        Log.d("msg", "post start");
        String result = ((h.o0.g.e_2) client.b(request)).e().h.E();
        // The reply must be a JSON object; anything else throws JSONException.
        return new JSONObject(result);
    }
}
