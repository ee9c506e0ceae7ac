// Stand-in for Google Mobile Ads (AdMob, an ad service, not rebuilt): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * Takes no settings, unlike the SDK's builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
