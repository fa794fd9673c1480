/*
 * Base type for DingTalk requests. Each subclass supplies its type and its own argument check, and
 * toBundle and fromBundle carry the type and the transaction id through an Android Bundle.
 */
package cn.sharesdk.dingding.utils;

import android.os.Bundle;

/**
 * 功能描述:钉钉请求的基类
 */

public abstract class DingdingBaseReq {

	public String transaction;

	// 获取请求类型
	public abstract int getType();

	// 检测请求参数
	public abstract boolean checkArgs();

	// 保存请求参数
	public void toBundle(Bundle bundle) {
		bundle.putInt("android.intent.ding.EXTRA_COMMAND_TYPE", getType());
		bundle.putString("android.intent.ding.EXTRA_BASEREQ_TRANSACTION", transaction);
	}

	// 读取请求参数
	public void fromBundle(Bundle bundle) {
		// This restores only the transaction id. The type is never read back, because getType
		// supplies it.
		transaction = bundle.getString("android.intent.ding.EXTRA_BASEREQ_TRANSACTION");
	}

}
