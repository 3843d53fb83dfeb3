// Stands in for org.stellar.sdk.Network (java-stellar-sdk 0.6/0.7): the network whose passphrase signatures cover.
package org.stellar.sdk;

public class Network {
    private static String current;

    public static void useTestNetwork() {
        current = "Test SDF Network ; September 2015";
    }

    public static void usePublicNetwork() {
        current = "Public Global Stellar Network ; September 2015";
    }

    static String currentPassphrase() {
        if (current == null) {
            throw new IllegalStateException("No network selected");
        }
        return current;
    }
}
