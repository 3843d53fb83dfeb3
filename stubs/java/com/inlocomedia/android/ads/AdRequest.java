// Stands in for the In Loco Media ad SDK.
package com.inlocomedia.android.ads;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AdRequest {
    private String adUnitId;
    private Collection<String> keywords;
}
