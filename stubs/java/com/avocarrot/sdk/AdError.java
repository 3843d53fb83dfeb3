// Stands in for the Avocarrot ad SDK.
package com.avocarrot.sdk;

/**
 * Why a load failed; the stand-in's local ads always load.
 */
public class AdError {
}
