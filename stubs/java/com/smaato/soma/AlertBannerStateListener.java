// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

public interface AlertBannerStateListener extends BannerStateListener {
}
