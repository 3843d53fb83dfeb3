/*
 * Wraps Stellar SDK calls for a wallet: creating or restoring key pairs, encrypting seeds with
 * Des3, reading the configured asset's balance, adding a trustline for it and sending payments of
 * it. The server address from setContactAddress and the network chosen by setTestNetwork are
 * static state that every server call depends on, so both need setting first. The asset code and
 * issuer are read from ConfigPresenter on each call. When they or the address are missing, most
 * methods return false, null or -1 instead of contacting the server. Server calls block and report
 * most failures through return values rather than exceptions.
 */
package com.mirotor.mfun.sdk.utils;

import android.text.TextUtils;
import android.util.Log;

import com.mirotor.mfun.sdk.Bean.WalletInfo;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.soneso.stellarmnemonics.Wallet;
import com.soneso.stellarmnemonics.WalletException;
import com.elnolin.common.Des3;
import com.elnolin.common.FileUtils;

import java.io.File;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;

import org.stellar.sdk.Asset;
import org.stellar.sdk.ChangeTrustOperation;
import org.stellar.sdk.KeyPair;
import org.stellar.sdk.Memo;
import org.stellar.sdk.Network;
import org.stellar.sdk.PaymentOperation;
import org.stellar.sdk.Server;
import org.stellar.sdk.Transaction;
import org.stellar.sdk.responses.AccountResponse;
import org.stellar.sdk.responses.SubmitTransactionResponse;

public class StellarUtils {
    /**
     * Server address for all four methods that contact the network; trustAccount,
     * checkAccountStellarServer and transMfun return early when it is empty.
     */
    private static String URL;
    private static boolean isTestNetwork;
    private static final String TAG = "StellarUtils";
    /**
     * Fees per operation in stroops, passed to setOperationFee.
     */
    private static final int TRUSTLINE_FEE = 500;
    private static final int PAMENT_FEE = 500;

    public static void setContactAddress(String contactAddress) {
        URL = contactAddress;
    }

    public static void setTestNetwork(boolean isTestNetwork) {
        StellarUtils.isTestNetwork = isTestNetwork;
        // Switches a process-wide setting that decides which network passphrase transactions are
        // signed for.
        if (isTestNetwork)
            Network.useTestNetwork();
        else
            Network.usePublicNetwork();
    }

    public static WalletInfo createWallet() {
        KeyPair pair = KeyPair.random();
        WalletInfo bean = new WalletInfo();
        bean.setSecretSeed(new String(pair.getSecretSeed()));
        bean.setAddress(pair.getAccountId());
        return bean;
    }

    /**
     * Returns true when the account already trusts the configured asset, or when a change-trust
     * transaction for it succeeds. In both cases TRUST_LINE is stored and KEY_TRUST_PSW cleared
     * first. It returns false for missing config, URL or seed, an unsuccessful submission, or any
     * exception.
     */
    public static boolean trustAccount(String secretSeed) {

        String mfuncode = ConfigPresenter.get().getAssetCode();
        String mfunskr = ConfigPresenter.get().getAssetIssuer();

        if (TextUtils.isEmpty(mfuncode) || TextUtils.isEmpty(mfunskr)) return false;

        try {
            if (TextUtils.isEmpty(URL)) {
                return false;
            }
            if (TextUtils.isEmpty(secretSeed)) {
                return false;
            }
            Server centerServer = new Server(URL);
            String jiaoyiAccountCode = ConfigPresenter.get().getAssetCode();
            String jiaoyiAssetIssuer = ConfigPresenter.get().getAssetIssuer();

            if (TextUtils.isEmpty(jiaoyiAccountCode) || TextUtils.isEmpty(jiaoyiAssetIssuer)) {
                return false;
            }
            KeyPair CASK = KeyPair.fromAccountId(jiaoyiAssetIssuer);
            KeyPair KeyPair2 = KeyPair.fromSecretSeed(secretSeed);
            Asset asset_mfun = Asset.createNonNativeAsset(jiaoyiAccountCode, CASK);

            // Loads the account, which also supplies the sequence number for the transaction
            // below; an unfunded account makes this throw, giving false.
            AccountResponse accountResponse2 = centerServer.accounts().account(KeyPair2);

            // Matches an existing trustline by code and issuer account id, skipping the native
            // balance. If saving TRUST_LINE reports failure, the loop goes on and a change-trust
            // transaction is still submitted.
            for (AccountResponse.Balance balance : accountResponse2.getBalances()) {
                if (!balance.getAssetType().equals("native")) {
                    if (mfuncode.equals(balance.getAssetCode())) {
                        if (mfunskr.equals(balance.getAssetIssuer().getAccountId())) {
                            if (DataUtils.putBoolean("TRUST_LINE", true)) {
                                DataUtils.put(MfunContacts.KEY_TRUST_PSW, null);
                                return true;
                            }
                        }
                    }
                }
            }

            // TRUST_CHECKING is set before submitting and is not reset by this method.
            DataUtils.putBoolean("TRUST_CHECKING", true);
            ChangeTrustOperation changeTrustOperation = new ChangeTrustOperation.Builder(asset_mfun, String.valueOf(10000000000L)).build();
            // A timeout of 0 gives the transaction no upper time bound. It must be signed with the
            // account's own key before submission.
            Transaction transaction2 = new Transaction.Builder(accountResponse2)
                    .addOperation(changeTrustOperation)
                    .setTimeout(0)
                    .setOperationFee(TRUSTLINE_FEE)
                    .build();
            {
                transaction2.sign(KeyPair2);
            }
            SubmitTransactionResponse response = centerServer.submitTransaction(transaction2);
            // An unsuccessful response, or a failure to save TRUST_LINE, falls through to false.
            if (response != null && response.isSuccess()) {
                if (DataUtils.putBoolean("TRUST_LINE", true)) {
                    DataUtils.put(MfunContacts.KEY_TRUST_PSW, null);
                    Log.e(TAG, "trustAccount: 激活成功----");
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "trustAccount: " + e.getMessage());
            e.printStackTrace();
        }
        return false;

    }

    public static WalletInfo getWalletFromMnemonic(String text) {
        KeyPair pair = null;
        WalletInfo bean = null;
        try {
            // Derives the key pair at account index 0 from the mnemonic words with no passphrase.
            // A WalletException gives null, while a null text throws NullPointerException from
            // toCharArray.
            pair = Wallet.createKeyPair(text.toCharArray(), null, 0);
            bean = new WalletInfo();
            bean.setAddress(pair.getAccountId());
            bean.setSecretSeed(new String(pair.getSecretSeed()));
            return bean;
        } catch (WalletException e) {
            return null;
        }
    }

    public static WalletInfo getWalletFromSecretSeed(String secretSeed) {
        KeyPair pair = null;
        WalletInfo bean = null;
        try {
            // Any failure to parse the seed is swallowed and reported as null.
            pair = KeyPair.fromSecretSeed(secretSeed);
            if (pair != null) {
                bean = new WalletInfo();
                bean.setAddress(pair.getAccountId());
                bean.setSecretSeed(new String(pair.getSecretSeed()));
                return bean;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static WalletInfo getWalletFromPrivateKey(String encryptedPrivateKey, String psw) {
        // A wrong password or empty input makes decryptScretSeed return null, which is passed on
        // to getWalletFromSecretSeed; that method returns null whenever parsing throws.
        String privatekey = decryptScretSeed(encryptedPrivateKey, psw);
        return getWalletFromSecretSeed(privatekey);
    }

    public static String decryptFile(File file, String pwd) {
        try {
            if (file != null && file.exists()) {
                // Decrypts the whole file content with pwd; a missing file or any failure returns
                // null.
                String secretSeed = Des3.decrypt(pwd, FileUtils.read(file));
                return secretSeed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encryptScretSeed(String secretSeed, String psw) {
        // Returns null instead of encrypting when the seed or password is null or empty.
        if (!TextUtils.isEmpty(secretSeed) && !TextUtils.isEmpty(psw)) {
            return Des3.encrypt(psw, secretSeed);
        }
        return null;
    }

    public static String decryptScretSeed(String encryptedSecretSeed, String psw) {
        try {
            // Empty input or any decryption exception gives null.
            if (!TextUtils.isEmpty(encryptedSecretSeed) && !TextUtils.isEmpty(psw)) {
                return Des3.decrypt(psw, encryptedSecretSeed);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns 1 as soon as a native balance is listed. It returns -1 when config or URL is
     * missing, when no native balance is listed, or on a socket timeout. Any other exception, such
     * as an unknown account or an invalid seed, gives 0. A null seed throws before the try.
     */
    public static int checkAccountStellarServer(String secretSeed) {
        if (secretSeed == null) {
            throw new NullPointerException("secretSeed");
        }
        try {
            String code = ConfigPresenter.get().getAssetCode();
            String skr = ConfigPresenter.get().getAssetIssuer();

            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(skr))
                return -1;

            if (TextUtils.isEmpty(URL))
                return -1;

            Server centerServer = new Server(URL);

            KeyPair pair = KeyPair.fromSecretSeed(secretSeed);

            AccountResponse accountResponse = centerServer.accounts().account(pair);
            for (AccountResponse.Balance balance : accountResponse.getBalances()) {
                Log.e("TAG", "Balances for account " + String.format("Type: %s, Code: %s, Balance: %s",
                        balance.getAssetType(),
                        balance.getAssetCode(),
                        balance.getBalance()));

                if ("native".equals(balance.getAssetType())) {
                    return 1;
                }
            }
            return -1;
        } catch (Exception e) {
            if (e instanceof SocketTimeoutException) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Returns the raw submit response, which may report failure, so callers need to check
     * isSuccess. Null means config or URL is missing, or that lookup, signing or submission threw.
     * The issuer is parsed outside the try, so an invalid issuer id throws to the caller.
     */
    public static SubmitTransactionResponse transMfun(String fromSecretSeed, String toAddress, double amount, String memo) {
        ConfigPresenter.Config config = ConfigPresenter.get().getServerPara();
        if (config == null)
            return null;

        String code = config.getAssetCode();
        String skr = config.getAssetIssuer();

        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(skr))
            return null;

        Asset assetMFUN = Asset.createNonNativeAsset(code, KeyPair.fromAccountId(skr));

        if (TextUtils.isEmpty(URL))
            return null;

        Server server = new Server(URL);

        try {
            KeyPair KeyPairFrom = KeyPair.fromSecretSeed(fromSecretSeed);
            KeyPair KeyPairTo = KeyPair.fromAccountId(toAddress);
            // Fetching the recipient first means an unknown recipient throws, so no payment is
            // attempted and null is returned.
            AccountResponse accountFrom = server.accounts().account(KeyPairTo); // 这个地址必须是激活地址
            AccountResponse accountResponseFrom = server.accounts().account(KeyPairFrom);
            Transaction.Builder builder = null;
            // The amount is sent as the double's string form, so 2.5 becomes "2.5"; the
            // transaction is valid for 30 seconds.
            builder = new Transaction.Builder(accountResponseFrom).addOperation(new PaymentOperation.Builder(KeyPairTo, assetMFUN, "" + amount).build())
                    .addMemo(Memo.text(memo)).setTimeout(30).setOperationFee(PAMENT_FEE);
            Transaction transaction2 = builder.build();
            {
                transaction2.sign(KeyPairFrom);
            }
            SubmitTransactionResponse response = server.submitTransaction(transaction2);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the configured asset's balance for the address. It returns -2 when no balance
     * matches that code and issuer, and -1 for an empty or unparseable address or any failure such
     * as an unknown account. For example, balances of native 100 and the configured asset 12.5
     * give 12.5.
     */
    public static BigDecimal getBalance(String address) {
        BigDecimal value;
        if(!TextUtils.isEmpty(address)) {
            try {
                KeyPair pair = KeyPair.fromAccountId(address);
                if (pair != null) {
                    Server centerServer = new Server(URL);
                    AccountResponse accountResponse = centerServer.accounts().account(pair);
                    String jiaoyiAccountCode = ConfigPresenter.get().getAssetCode();
                    String jiaoyiAssetIssuer = ConfigPresenter.get().getAssetIssuer();

                    value = null;
                    for (AccountResponse.Balance balance : accountResponse.getBalances()) {
                        if (jiaoyiAccountCode.equals(balance.getAssetCode())) {
                            if (jiaoyiAssetIssuer.equals(balance.getAssetIssuer().getAccountId())) {
                                value = new BigDecimal(balance.getBalance());
                                break;
                            }
                        }
                    }
                    if (value == null) {
                        value = new BigDecimal(-2);
                    }
                } else {
                    value = new BigDecimal(-1);
                }
            } catch (Exception e) {
                value = new BigDecimal("-1");
            }
        } else {
            value = new BigDecimal("-1");
        }
        return value;
    }
}
