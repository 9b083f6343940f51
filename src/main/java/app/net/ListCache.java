package app.net;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;

public class ListCache implements CookieJar {

    @Override
    public List<Cookie> loadForRequest(HttpUrl key) {
        final List<Cookie> list = HttpService.cookieStore.get(key.host());
        // A missing entry yields a new empty list rather than null; that list is not stored.
        return list==null? new ArrayList<Cookie>():list;
    }

    @Override
    public void saveFromResponse(HttpUrl key, List<Cookie> list) {
        HttpService.cookieStore.put(key.host(),list);
    }
}
