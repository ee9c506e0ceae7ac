/*
 * Keeps one interstitial for the whole process in a static field: onUserAction does nothing until
 * init has created it, and it shows an ad only when one is ready. Each show requests the next ad
 * at once.
 */
package com.qualelor.infoaadhar.aadharscanner.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's ads: the Facebook native placement that the loan list loads, and one AdMob
 * interstitial shown after the user acts.
 */
public class AdManager {
    /** Placeholder ids. */
    public static String nativePlacementId = "native-placement-placeholder";
    static String interstitialUnitId = "interstitial-unit-placeholder";

    private static InterstitialAd interstitialAd;

    /** The first call creates the interstitial and loads it; later calls leave it as it is. */
    public static void init(Context context) {
        if (interstitialAd == null) {
            // The application context keeps the static field from holding an activity beyond its
            // life.
            interstitialAd = new InterstitialAd(context.getApplicationContext());
            interstitialAd.setAdUnitId(interstitialUnitId);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Shows the interstitial when it has loaded, and loads the next one. */
    public static void onUserAction(Context context) {
        // A load still pending skips this action without queuing a show for later.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
