package com.nordenor.android.sdk.type;

import android.location.Location;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

/**
 * What the host knows about its user; each network adapter passes on the parts its network takes.
 * Numbers of 0 and nulls mean unknown.
 */
@Getter
@Setter
public class TargetingParams {
    private int age;
    private int minAge;
    private int maxAge;
    private int birthYear;
    private Gender gender;
    private String city;
    private String region;
    private String language;
    private boolean forChildren;
    private Location location;
    private Collection<String> keywords;
    private Collection<String> searchQueries;
    private Collection<String> categories;
    private Collection<String> interests;
}
