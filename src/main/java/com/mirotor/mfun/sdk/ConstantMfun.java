/*
 * Shared string constants, named as bundle keys for phone country code, number, match, minimum
 * length and country code values.
 */
package com.mirotor.mfun.sdk;

public class ConstantMfun {
    public static final String BUNDLE_PHONE_COUNTRY_CODE = "phone_country_code";
    public static final String BUNDLE_PHONE_NUMBER = "phone_number";
    public static final String BUNDLE_PHONE_MATCH = "phone_match";
    public static final String BUNDLE_PHONE_MIN_LENGTH = "phone_min_length";
    public static final String BUNDLE_COUNTRY_CODE = "country_code";
}
