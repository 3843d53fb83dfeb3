// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

public enum AdDimension {
    DEFAULT,
    MEDIUMRECTANGLE,
    NOT_SET,
    LEADERBOARD,
    SKYSCRAPER
}
