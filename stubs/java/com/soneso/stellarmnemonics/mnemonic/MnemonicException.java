// Stands in for com.soneso.stellarmnemonics.mnemonic.MnemonicException: a mnemonic that is not valid BIP39.
package com.soneso.stellarmnemonics.mnemonic;

import com.soneso.stellarmnemonics.WalletException;

public class MnemonicException extends WalletException {
    public MnemonicException(String message) {
        super(message);
    }
}
