/*
 * A DingTalk send-message request that adds a media message and a scene to the base transaction.
 * Both are written to a Bundle and read back from one. checkArgs fails on a missing message and
 * otherwise defers to the message's own check.
 */
package cn.sharesdk.dingding.utils;

import android.os.Bundle;

import cn.sharesdk.framework.utils.SSDKLog;

/**
 * 功能描述:发送消息的请求
 */

public class DingdingSendMessageReq extends DingdingBaseReq {

	public DDMediaMessage mediaMessage;
	/**
	 * The scene defaults to 0 when it is not set, and fromBundle overwrites it.
	 */
	public int scene = 0;

	public DingdingSendMessageReq() {
	}

	public DingdingSendMessageReq(Bundle bundle) {
		fromBundle(bundle);
	}

	/**
	 * The type comes from the message, so mediaMessage must be set before toBundle. The base
	 * class's toBundle calls getType first.
	 */
	public int getType() {
		return mediaMessage.getType();
	}

	public void fromBundle(Bundle bundle) {
		// The base class reads the transaction first. The message and scene are then read from the
		// same bundle.
		super.fromBundle(bundle);
		mediaMessage = DDMediaMessage.Builder.fromBundle(bundle);
		scene = bundle.getInt("android.intent.ding.EXTRA_SEND_MESSAGE_SCENE");
	}

	public void toBundle(Bundle bundle) {
		super.toBundle(bundle);
		bundle.putAll(DDMediaMessage.Builder.toBundle(mediaMessage));
		bundle.putInt("android.intent.ding.EXTRA_SEND_MESSAGE_SCENE", scene);
	}

	public final boolean checkArgs() {
		if (mediaMessage == null) {
			SSDKLog.b().a("checkArgs fail ,message is null", new Object[0]);
			return false;
		}
		return mediaMessage.checkArgs();
	}

}
