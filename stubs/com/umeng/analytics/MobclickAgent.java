// Stand-in for Umeng's analytics SDK (com.umeng.analytics): only the members this app calls. Events are
// analytics with no server here; they are kept in the process.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO }

    private static PageMode pageMode;
    private static final List<String> events = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(eventId);
    }
}
