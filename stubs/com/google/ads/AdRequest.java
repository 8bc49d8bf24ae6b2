/*
 * Stand-in for the ad SDK's AdRequest, which can't be had here: only what AstralEffects uses.
 */
package com.google.ads;

/** One request for an ad. */
public class AdRequest {

    /** Why no ad came back. */
    public enum ErrorCode {
        /** The request went through, but there was no ad to give. */
        NO_FILL
    }
}
