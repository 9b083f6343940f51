package app.net;

import http.CacheKey;
import http.ListItem;
import http.ListStorage;

import java.util.ArrayList;
import java.util.List;

public class ListCache implements ListStorage {

    @Override
    public List<ListItem> load(CacheKey key) {
        final List<ListItem> list = HttpService.cookieStore.get(key.key);
        // A missing entry yields a new empty list rather than null; that list is not stored.
        return list==null? new ArrayList<ListItem>():list;
    }

    @Override
    public void save(CacheKey key, List<ListItem> list) {
        HttpService.cookieStore.put(key.key,list);
    }
}
