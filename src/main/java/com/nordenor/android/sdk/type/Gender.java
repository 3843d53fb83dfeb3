/*
 * The gender values a host can set in TargetingParams for adapters to pass on.
 */
package com.nordenor.android.sdk.type;

public enum Gender {
    MALE,
    FEMALE
}
