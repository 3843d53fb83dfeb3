// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma.internal.requests.settings;

import lombok.Setter;

/**
 * The targeting sent with a banner request.
 */
@Setter
public class UserSettings {
    private int age;
    private Gender userGender;
    private String city;
    private String region;
    private boolean COPPA;
    private double latitude;
    private double longitude;
    private String keywordList;
    private String searchQuery;

    public enum Gender {
        MALE,
        FEMALE
    }
}
