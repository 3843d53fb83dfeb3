/*
 * Contract between a screen and a presenter for a local key wallet: the presenter creates,
 * imports, exports and verifies keys and answers through the registered IView callbacks.
 */
package com.mirotor.mfun.sdk.eth;

import java.io.File;

public class PrivateContract {
    /**
     * Result callbacks: the export methods receive the exported mnemonic, JSON file or private
     * key, and onError receives a message.
     */
    public interface IView {
        void onCreateKeyResponse(String addr);

        void onError(String msg);

        void onImportWords();

        void onImportPrivateKey();

        void onImportJsonFile();

        void onExportMnemonicCodeResponse(String mnemonic);

        void onExportJsonResponse(File file);

        void onExportPrivateKeyResponse(String privatekey);

        void onVerityPassword();
    }

    public interface IPresenter {
        String getAddress();

        void verityPassword(String password);

        void createKey(String name, String password);

        boolean exitKeyInDevice();

        void importJsonFile(String passwordCustom, String json);

        void importWords(String mnemonic, String passwordCustom, String passwordConfirm);

        void importPrivatekey(String passwordCustom, String passwordConfirm, String privatekey);

        void exportMnemonicCode(String password);

        void exportPrivatekey(String password);

        void exportJsonFile(String password);

        void addIView(IView iView);

        void removeIView(IView iView);

        boolean newBindAccount(String address, String gaid, String inviter);

        /**
         * Synchronous counterpart of verityPassword that returns the wallet instead of calling
         * back.
         */
        EthUtils.EthHDWallet verityPasswordSync(String password);
    }
}
