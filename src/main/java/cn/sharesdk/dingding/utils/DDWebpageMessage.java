/*
 * Wraps a single web page URL for sharing and moves it into and out of a Bundle under one key. The
 * object is reported as type 1.
 */
package cn.sharesdk.dingding.utils;

import android.os.Bundle;

public class DDWebpageMessage implements DDMediaMessage.IMediaObject {
    private static final int MAX_WEBPAGE_URL_LENGTH = 10 * 1024;
    public String url;

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("android.intent.ding.EXTRA_WEB_PAGE_OBJECT_URL", this.url);
    }

    @Override
    public void unserialize(Bundle bundle) {
        this.url = bundle.getString("android.intent.ding.EXTRA_WEB_PAGE_OBJECT_URL");
    }

    @Override
    public boolean checkArgs() {
        // Valid only for a URL of 1 to 10240 characters. Null and empty URLs both fail.
        return this.url != null && this.url.length() != 0 && this.url.length() <= MAX_WEBPAGE_URL_LENGTH;
    }

    @Override
    public int type() {
        return 1;
    }
}
