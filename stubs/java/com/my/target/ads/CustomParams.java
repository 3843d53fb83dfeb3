// Stands in for the myTarget ad SDK.
package com.my.target.ads;

import lombok.Setter;

/**
 * The user targeting of a request; gender 1 is male, 2 female.
 */
@Setter
public class CustomParams {
    private int age;
    private int gender;
    private String lang;
}
