// Stands in for the Avocarrot ad SDK.
package com.avocarrot.sdk;

public enum Gender {
    MALE,
    FEMALE
}
