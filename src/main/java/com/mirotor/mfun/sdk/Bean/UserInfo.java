/*
 * A user record of plain string fields, with Lombok-generated accessors, equals and toString.
 */
package com.mirotor.mfun.sdk.Bean;

import lombok.Data;

@Data
public class UserInfo {
    String countryCode ;
    String mobile;
    String name;
    String referralCode;
    String token;
    String uid;
    String wallet;
}
