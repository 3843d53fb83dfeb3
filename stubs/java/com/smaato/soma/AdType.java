// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

public enum AdType {
    ALL
}
