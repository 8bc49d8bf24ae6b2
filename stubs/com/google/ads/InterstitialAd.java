/*
 * Stand-in for the ad SDK's InterstitialAd: the ad service can't be had here, so this
 * interstitial never has an ad. isReady() is false, show() shows nothing, and loadAd() tells its
 * listener onFailedToReceiveAd with NO_FILL.
 */
package com.google.ads;

import android.app.Activity;

/** A full-screen ad for an activity. */
public class InterstitialAd implements Ad {

    private AdListener adListener;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
