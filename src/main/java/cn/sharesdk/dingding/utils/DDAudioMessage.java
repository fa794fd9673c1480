/*
 * A media object that writes nothing to a Bundle, reads nothing back, always fails checkArgs and
 * reports type 0.
 */
package cn.sharesdk.dingding.utils;

import android.os.Bundle;

public class DDAudioMessage implements DDMediaMessage.IMediaObject {

	@Override
	public void serialize(Bundle bundle) {

	}

	@Override
	public void unserialize(Bundle bundle) {

	}

	@Override
	public boolean checkArgs() {
		return false;
	}

	@Override
	public int type() {
		return 0;
	}

}
