package com.nordenor.android.sdk.synchronization;

import lombok.Getter;
import lombok.Setter;

/**
 * The tracking URLs of an ad configuration entry; null when the entry has none.
 */
@Getter
@Setter
public class TrackingParams {
    private String impressionUrl;
    private String clickUrl;
}
