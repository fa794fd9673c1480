/*
 * Holds the request and response types of the DingTalk authorization exchange. AuthReq adds scope
 * and state to the base request fields, and sendReq sends it to the auth URI because its type is
 * 100. AuthResp is built by handleIntent for command type 100 and reads the code and echoed state
 * after the common error fields.
 */
package cn.sharesdk.dingding.utils;

import android.os.Bundle;

public class DingdingAuth {
    public static class AuthReq extends DingdingBaseReq {
        public String scope;
        public String state;
        public int flags;

        @Override
        public void toBundle(Bundle bundle) {
            // Base fields are written first, and the auth keys are added only when the bundle is
            // non-null.
            super.toBundle(bundle);
            if (bundle != null) {
                bundle.putString("android.intent.ding.EXTRA_SEND_AUTH_SCOPE", this.scope);
                bundle.putString("android.intent.ding.EXTRA_SEND_AUTH_STATE", this.state);
            }
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            if (bundle != null) {
                this.scope = bundle.getString("android.intent.ding.EXTRA_SEND_AUTH_SCOPE", null);
                this.state = bundle.getString("android.intent.ding.EXTRA_SEND_AUTH_STATE", null);
            }
        }

        @Override
        public int getType() {
            return 100;
        }

        /**
         * An auth request is always accepted, even with a null scope or state.
         */
        @Override
        public boolean checkArgs() {
            return true;
        }
    }

    public static class AuthResp extends DingdingResp {
        public String code;
        public String state;

        @Override
        public void fromBundle(Bundle bundle) {
            // The base fields are read before the null check, so the common error fields are
            // always handled by DingdingResp.fromBundle.
            super.fromBundle(bundle);
            if (bundle != null) {
                this.code = bundle.getString("android.intent.ding.EXTRA_SEND_AUTH_CODE", null);
                this.state = bundle.getString("android.intent.ding.EXTRA_SEND_AUTH_STATE", null);
            }
        }

        @Override
        public int getType() {
            return 100;
        }
    }
}
