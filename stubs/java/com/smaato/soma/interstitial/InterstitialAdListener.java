// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma.interstitial;

public interface InterstitialAdListener {

    void onReadyToShow();

    void onWillShow();
}
