// Stand-in for OkGo's cache mode (com.lzy.okgo.cache.CacheMode), written from the app's callers:
// they only ever ask for NO_CACHE, and this stand-in keeps no HTTP cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
