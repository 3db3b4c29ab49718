/*
 * Stand-in for CCB pay's CcbPayPlatform (billing, not rebuilt here).
 */
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public class CcbPayPlatform extends Platform {

    CcbPayPlatform(CcbPayResultListener listener, String params) {
        super(listener, params);
    }

    public static class Builder {

        private CcbPayResultListener listener;
        private String params;

        /**
         * setActivity and setPayStyle are ignored here, while the real builder uses them to open
         * CCB's app or H5 page.
         */
        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setPayStyle(Platform.PayStyle payStyle) {
            return this;
        }

        public Platform build() {
            return new CcbPayPlatform(listener, params);
        }
    }
}
