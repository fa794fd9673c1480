/*
 * A response to a share request. It reads its fields through the parent's fromBundle and reports
 * type 1, which handleResponse treats as a share.
 */
package cn.sharesdk.dingding.utils;

import android.os.Bundle;

/**
 * 功能描述:分享的回应
 */

public class DingdingShareResp extends DingdingResp {


    public DingdingShareResp() {
    }

    public DingdingShareResp(Bundle bundle) {
        fromBundle(bundle);
    }

    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
    }

    public int getType() {
        return 1;
    }
}
