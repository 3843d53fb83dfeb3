// Stands in for the InMobi ad SDK.
package com.inmobi.sdk;

import android.app.Activity;
import android.location.Location;

import lombok.Setter;

/**
 * Keeps the account and the user targeting of later requests.
 */
public final class InMobiSdk {
    private static String accountId;
    @Setter
    private static Location location;
    @Setter
    private static int age;
    @Setter
    private static int yearOfBirth;
    @Setter
    private static Gender gender;
    @Setter
    private static String interests;
    @Setter
    private static String language;

    private InMobiSdk() {
    }

    public static void init(Activity activity, String account) {
        accountId = account;
    }

    public enum Gender {
        MALE,
        FEMALE
    }
}
