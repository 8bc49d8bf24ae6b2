/*
 * Stand-in for the AppBrain ad SDK, which can't be had here: init does nothing.
 */
package com.appbrain;

import android.content.Context;

/** Entry point of the ad SDK. */
public class AppBrain {

    public static void init(Context context) {
    }
}
