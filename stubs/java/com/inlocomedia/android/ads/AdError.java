// Stands in for the In Loco Media ad SDK.
package com.inlocomedia.android.ads;

/**
 * Why a request failed; the stand-in's local ads always load.
 */
public class AdError {
}
