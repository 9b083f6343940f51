/*
 * Sends POST requests with OkHttp. postForm form-encodes a parameter map to a given url and
 * returns the body text. postMultipart sends text fields and files as multipart data to a url
 * built from AppConfig and ServiceUtils, and parses the reply as JSON. Each call builds a new
 * client, forces a network fetch and sends "Connection: close". postForm's jar keeps cookies in
 * the static cookieStore by host, so cookies one call receives are sent by later calls to that
 * host. @SneakyThrows lets IO and JSON exceptions escape undeclared.
 */
package app.net;

import android.util.Log;

import app.config.AppConfig;
import com.jalsanix.packet.jni.ServiceUtils;
import lombok.SneakyThrows;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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
    public static final HashMap<String, List<Cookie>> cookieStore = new HashMap();

    /**
     * Logs the url and every parameter, then posts the map and returns the whole body. The body
     * comes back for any HTTP status, error statuses included.
     */
    @SneakyThrows
    public static String postForm(String url, HashMap<String, String> params) {
        Log.d("httpservice.url", url);
        Log.d("httpservice.params.count", params.size() + "");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.d("httpservice.param", entry.getKey() + "=" + entry.getValue());
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        // On each save, the whole stored list for the host is replaced, so earlier cookies missing
        // from the new list are dropped.
        CookieJar cookieJar = new CookieJar() {
            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                // Looks cookies up by url.host(). Returns an empty list, never null, when none are
                // stored.
                List<Cookie> cookies = HttpService.cookieStore.get(url.host());
                if (cookies != null) {
                    Log.d("HTTPSERVICE", "cookies.load.count=" + cookies.size());
                }
                return cookies == null ? new ArrayList() : cookies;
            }

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                Log.d("HTTPSERVICE", "cookies.save.count=" + cookies.size());
                HttpService.cookieStore.put(url.host(), cookies);
            }
        };
        clientBuilder.cookieJar(cookieJar);
        // At most 5 idle connections, each dropped after 1 second idle.
        ConnectionPool connectionPool = new ConnectionPool(5, 1, TimeUnit.SECONDS);
        clientBuilder.connectionPool(connectionPool);
        OkHttpClient client = clientBuilder.build();
        FormBody.Builder form = new FormBody.Builder();
        // HashMap order decides the field order in the body, so that order is unspecified.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            // form-encode names and values
            form.add(name, value);
        }
        FormBody formBody = form.build();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(formBody);
        // cacheControl returns the same builder, so the headers below land on this request.
        Request.Builder noCacheBuilder = builder.cacheControl(CacheControl.FORCE_NETWORK);
        noCacheBuilder.addHeader("Connection", "close");
        noCacheBuilder.addHeader("Accept", "*/*");
        Request request = noCacheBuilder.build();
        Log.d("httpservice.post", "post");
        // execute blocks until the full body is read, so Android's main thread must not call this.
        String body = client.newCall(request).execute().body().string();
        Log.d("result", body);
        return body;
    }

    /**
     * Text fields come first, then each non-empty path in files as a file part. A reply that is
     * not a JSON object throws JSONException.
     */
    @SneakyThrows
    public static JSONObject postMultipart(HashMap<String, String> params, List<String> files) {
        // The target is AppConfig.serviceUrl, a slash, then ServiceUtils.getHostServiceUrl().
        String url = AppConfig.serviceUrl + "/" + ServiceUtils.getHostServiceUrl();
        Log.d("url", url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.d("post", entry.getKey() + "=" + entry.getValue());
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        // HostCookieJar reads and writes the same static cookieStore as postForm's jar, so cookies
        // are shared with the form posts (per host).
        HostCookieJar cookieJar = new HostCookieJar();
        clientBuilder.cookieJar(cookieJar);
        // Idle connections last up to 30 seconds, and reads may wait 30 seconds.
        ConnectionPool connectionPool = new ConnectionPool(5, 30, TimeUnit.SECONDS);
        clientBuilder.connectionPool(connectionPool);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        MediaType mimeType = MediaType.get("application/octet-stream");
        // A random UUID is used as the multipart boundary.
        String uuid = UUID.randomUUID().toString();
        MultipartBody.Builder parts = new MultipartBody.Builder(uuid);
        parts.setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A null value throws NullPointerException here; "é" becomes a two-byte part body.
            byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            int length = bytes.length;
            // text part with the value's bytes as body
            MultipartBody.Part part = MultipartBody.Part.createFormData(key, null, RequestBody.create(bytes, null, 0, length));
            parts.addPart(part);
        }
        if (files != null) {
            // Part names follow the list index, so paths ["a.jpg", "", "b.jpg"] give parts file0
            // and file2.
            for (int i = 0; i < files.size(); i++) {
                if (!files.get(i).isEmpty()) {
                    File file = new File(files.get(i));
                    String partName = "file" + i;
                    String fileName = file.getName();
                    // The file is read only when the body is written during execute, so a missing
                    // file fails there.
                    RequestBody fileBody = RequestBody.create(file, mimeType);
                    MultipartBody.Part part = MultipartBody.Part.createFormData(partName, fileName, fileBody);
                    parts.addPart(part);
                }
            }
        }
        // With no params and no non-empty paths there are no parts, and build() throws
        // IllegalStateException before any request is made.
        MultipartBody formBody = parts.build();
        Log.d("pre", "ok");
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(formBody);
        builder.cacheControl(CacheControl.FORCE_NETWORK);
        builder.addHeader("Connection", "close");
        builder.addHeader("Accept", "*/*");
        Request request = builder.build();
        Log.d("msg", "post start");
        String result = client.newCall(request).execute().body().string();
        return new JSONObject(result);
    }
}
