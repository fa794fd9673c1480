// Stand-in for EasyHttp's cache mode (com.zhouyou.http.cache.model.CacheMode): only the values this app uses.
// This stand-in keeps no cache; the mode is accepted and every request reaches the server.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE,
    FIRSTREMOTE
}
