/*
 * Stand-in for the ad SDK's Ad type, which can't be had here: only what AstralEffects uses.
 */
package com.google.ads;

/** Something that carries an ad; the listener's callbacks name their source by it. */
public interface Ad {
}
