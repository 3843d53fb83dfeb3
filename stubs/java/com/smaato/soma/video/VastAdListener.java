// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma.video;

import com.smaato.soma.interstitial.InterstitialAdListener;

public interface VastAdListener extends InterstitialAdListener {
}
