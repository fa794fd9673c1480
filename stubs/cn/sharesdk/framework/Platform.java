/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.Platform): one share platform with only the members
 * this app calls. None of the platforms' apps is installed here, so share() reports onError
 * (ACTION_SHARE) to the listener on the main thread. ShareParams keep what is set.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the real ShareSDK, which hands a share to the platform's own client app, this stub never
 * shares: share() only posts onError with ACTION_SHARE on the main thread, whatever the params,
 * and does nothing when no listener is set.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String clientName;
    private PlatformActionListener platformActionListener;

    protected Platform(String name, String clientName) {
        this.name = name;
        this.clientName = clientName;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public void share(ShareParams shareParams) {
        PlatformActionListener listener = platformActionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(this, ACTION_SHARE, new IllegalStateException(clientName + " is not installed")));
    }

    public static class ShareParams {

        private int shareType;
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
