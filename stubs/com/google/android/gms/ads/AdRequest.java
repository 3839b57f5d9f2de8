// Stand-in for Google Mobile Ads' AdRequest: only the members this project calls.
package com.google.android.gms.ads;

/**
 * An ad request. The stand-in serves every request, so the request carries nothing.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        /**
         * Test devices make no difference to the stand-in's ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
