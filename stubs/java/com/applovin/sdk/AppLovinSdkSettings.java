// Stands in for the AppLovin SDK.
package com.applovin.sdk;

/**
 * The user's SDK settings; the stand-in has none to keep.
 */
public class AppLovinSdkSettings {
}
