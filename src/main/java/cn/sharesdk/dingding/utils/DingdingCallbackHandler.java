/*
 * Holds the platform, share params and listener for one DingTalk request, and turns the app's
 * response into calls on that listener. DingdingShareManager stores the handler when a request is
 * sent and passes it back through handleIntent when the result arrives. setShareParamsAndListener
 * must therefore run before the response comes in. If the listener is null, each branch below
 * skips its callback and the result is dropped.
 */
package cn.sharesdk.dingding.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.utils.SSDKLog;

import com.mob.tools.utils.Hashon;

import java.util.HashMap;

/**
 * 功能描述:用于处理钉钉回调后的操作
 */

public class DingdingCallbackHandler {

	/**
	 * These fields start null and are filled only by setShareParamsAndListener. shareParams is the
	 * same object that the manager reads, so URLs shortened in the manager show up in the data map
	 * sent on completion.
	 */
	private Platform.ShareParams shareParams;
	private PlatformActionListener listener;
	private Platform platform;

	public DingdingCallbackHandler(Platform platform) {
		this.platform = platform;
	}

	/** 设置回调监听对象 */
	public void setShareParamsAndListener(Platform.ShareParams shareParams, PlatformActionListener listener) {
		this.shareParams = shareParams;
		this.listener = listener;
	}

	public Platform.ShareParams getShareParams() {
		return shareParams;
	}

	public Platform getPlatform() {
		return platform;
	}

	public PlatformActionListener getListener() {
		return listener;
	}

	/**
	 * Routes a DingTalk response by errCode. 0 reports completion, -2 cancel and -3 error. Any
	 * other code is logged and reported to the listener as an error. Auth responses report action 1;
	 * all others report ACTION_SHARE.
	 */
	public void handleResponse(DingdingResp resp) {
		Throwable t;
		switch (resp.errCode) {
			case 0:
				switch (resp.getType()) {
					// A type-100 response counts as an auth only if it is also a
					// DingdingAuth.AuthResp. Any other class with type 100 reports a share
					// instead.
					case 100:
						if (DingdingauthReg(resp)) {
							// The auth code is saved in the platform db under tmp_auth_code before
							// the listener is told, so it is already stored when onComplete runs.
							platform.getDb().put("tmp_auth_code", ((DingdingAuth.AuthResp) resp).code);
							if (listener != null) {
								HashMap<String, Object> data = new HashMap<String, Object>();
								data.put("ShareParams", shareParams);
								listener.onComplete(platform, 1, data);
							}
						} else {
							if (listener != null) {
								HashMap<String, Object> data = new HashMap<String, Object>();
								data.put("ShareParams", shareParams);
								listener.onComplete(platform, Platform.ACTION_SHARE, data);
							}
						}
						break;

					default:
						if (listener != null) {
							HashMap<String, Object> data = new HashMap<String, Object>();
							data.put("ShareParams", shareParams);
							listener.onComplete(platform, Platform.ACTION_SHARE, data);
						}
						break;
				}
				break;

			case -2: {
				if (listener != null) {
					if (DingdingauthReg(resp)) {
						listener.onCancel(platform, 1);
					} else {
						listener.onCancel(platform, Platform.ACTION_SHARE);
					}
				}
			}
			break;

			case -3: {
				// 将code转换为Map
				HashMap<String, Object> resultMap = new HashMap<>();
				// The error fields go into a map, and Hashon turns that map into one string. That
				// string becomes the Throwable's message, so the listener gets errCode, errStr and
				// transaction together.
				resultMap.put("errCode", resp.errCode);
				resultMap.put("errStr", resp.errStr);
				resultMap.put("transaction", resp.transaction);
				Hashon hashon = new Hashon();
				String resultString = hashon.fromHashMap(resultMap);
				t = new Throwable(resultString);

				if (listener != null) {
					if (DingdingauthReg(resp)) {
						listener.onError(platform, 1, t);
					} else {
						listener.onError(platform, Platform.ACTION_SHARE, t);
					}
				}
			}
			break;

			default: {
				// 将code转换为Map
				HashMap<String, Object> resultMap = new HashMap<>();
				// Unlike the -3 branch, this path also records the response's class name. The
				// Throwable is then logged before it reaches the listener.
				resultMap.put("req", resp.getClass().getSimpleName());
				resultMap.put("errCode", resp.errCode);
				resultMap.put("errStr", resp.errStr);
				resultMap.put("transaction", resp.transaction);
				Hashon hashon = new Hashon();
				String resultString = hashon.fromHashMap(resultMap);
				// This Throwable is logged and passed to the listener.
				t = new Throwable(resultString);
				SSDKLog.b().a("DingDing Callback default:" + t);
				if (listener != null) {
					if (DingdingauthReg(resp)) {
						listener.onError(platform, 1, t);
					} else {
						listener.onError(platform, Platform.ACTION_SHARE, t);
					}
				}
			}
			break;
		}
	}

	/**
	 * Picks the action code for cancel, error and type-100 success. It returns true only for
	 * DingdingAuth.AuthResp instances, and a null resp gives false.
	 */
	private boolean DingdingauthReg(DingdingResp resp) {
		if (resp instanceof DingdingAuth.AuthResp) {
			return true;
		}
		return false;
	}
}
