// Stand-in for OkGo's cache database (com.lzy.okgo.db.CacheManager), written from the app's callers:
// the OkGo stand-in keeps no HTTP cache, so clear() has nothing to remove.
package com.lzy.okgo.db;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean clear() {
        return true;
    }
}
