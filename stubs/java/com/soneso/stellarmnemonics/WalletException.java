// Stands in for com.soneso.stellarmnemonics.WalletException: a wallet could not be made.
package com.soneso.stellarmnemonics;

public class WalletException extends Exception {
    public WalletException(String message) {
        super(message);
    }
}
