// Stand-in for EasyHttp's Gson disk-cache converter (com.zhouyou.http.cache.converter.GsonDiskConverter).
// Accepted by EasyHttp.setCacheDiskConverter; this stand-in keeps no disk cache.
package com.zhouyou.http.cache.converter;

public class GsonDiskConverter {

    public GsonDiskConverter() {
    }
}
