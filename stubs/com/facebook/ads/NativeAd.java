// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): a native ad.
// No ad service can be reached, so loading answers the listener's onError.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    /** Set only by a test: loading then answers the listener's onAdLoaded instead. */
    public static boolean answerLoaded;

    private NativeAdListener listener;

    /**
     * Ignores both arguments.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back at once inside this call; the SDK calls back later, after a network load.
     */
    public void loadAd() {
        if (answerLoaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError());
        }
    }
}
