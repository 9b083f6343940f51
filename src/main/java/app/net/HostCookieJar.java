/*
 * Keeps OkHttp cookies per host in the static HttpService.cookieStore, so cookies saved from a
 * response are sent back on later requests to the same host.
 */
package app.net;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;

public class HostCookieJar implements CookieJar {

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The lookup key is the host alone, so port and path do not give separate cookie lists.
        final List<Cookie> list = HttpService.cookieStore.get(url.host());
        // A missing entry yields a new empty list rather than null; that list is not stored.
        return list==null? new ArrayList<Cookie>():list;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        HttpService.cookieStore.put(url.host(),list);
    }
}
