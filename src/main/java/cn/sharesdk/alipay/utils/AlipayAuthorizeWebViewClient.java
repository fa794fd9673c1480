/*
 * Intercepts web authorization navigation: once the WebView reaches the redirect URI, loading
 * stops, onComplete receives that URL, and the hosting activity finishes half a second later.
 */
package cn.sharesdk.alipay.utils;

import android.webkit.WebView;

import cn.sharesdk.framework.authorize.AuthorizeWebViewClient;
import cn.sharesdk.framework.authorize.WebAuthorizeActivity;

public class AlipayAuthorizeWebViewClient extends AuthorizeWebViewClient {

	public AlipayAuthorizeWebViewClient(WebAuthorizeActivity activity) {
		super(activity);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith(redirectUri)) {
			view.stopLoading();
			view.postDelayed(new Runnable() {
				public void run() {
					activity.finish();
				}
			}, 500);
			onComplete(url);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	/**
	 * Empty hook, so the redirect URL is dropped unless a subclass overrides it.
	 */
	protected void onComplete(String urlStr) {
	}
}
