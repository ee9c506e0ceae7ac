// Stand-in for Google Mobile Ads (AdMob, an ad service, not rebuilt): a banner's size in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    final int width;
    final int height;

    /**
     * Package-private here, while the SDK's constructor is public.
     */
    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
