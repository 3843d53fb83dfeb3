// Stands in for the Appnext ad SDK.
package com.appnext.appnextsdk.API;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppnextAdRequest {
    private String category;
    private int count = 1;
}
