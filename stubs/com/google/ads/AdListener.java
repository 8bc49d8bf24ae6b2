/*
 * Stand-in for the ad SDK's AdListener, which can't be had here: the callbacks AstralEffects
 * implements.
 */
package com.google.ads;

/** Told what happens to an ad that was asked for. */
public interface AdListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

    void onPresentScreen(Ad ad);

    void onDismissScreen(Ad ad);

    void onLeaveApplication(Ad ad);
}
