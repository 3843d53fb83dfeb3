package com.nordenor.android.sdk.type;

/**
 * The ad networks the SDK mediates. The id is the network id of an ad configuration entry.
 */
public enum AdNetworkInfo {
    AD_MOB(1),
    APPLOVIN(2),
    APP_TRACKER(3),
    APPNEXT(4),
    AVOCARROT(5),
    FACEBOOK(6),
    IN_LOCO_MEDIA(7),
    IN_MOBI_V3(8),
    MO_PUB(9),
    MOBVISTA(10),
    MY_TARGET(11),
    PUBNATIVE(12),
    SMAATO(13);

    private final int id;

    AdNetworkInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static AdNetworkInfo fromId(int id) {
        for (AdNetworkInfo network : values()) {
            if (network.id == id) {
                return network;
            }
        }
        throw new IllegalArgumentException("Unknown ad network id: " + id);
    }
}
