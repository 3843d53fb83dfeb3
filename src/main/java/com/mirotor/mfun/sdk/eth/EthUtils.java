/*
 * Manages account keys and network calls for a wallet on the Stellar network. It creates keys from
 * a 24-word mnemonic, a secret seed or a random key pair, stores the mnemonic or seed encrypted
 * with a password in timestamped ".keystore" files, and reads them back into EthHDWallet objects.
 * setContactAddress and setTestNetwork set the shared server URL and network choice, and they must
 * run before any network method, since each network method builds a fresh Server from URL. The
 * network methods read balances, pay the configured asset and create a trustline for it, and they
 * record progress in DataUtils flags such as "TRUST_LINE". checkAccount ties the account check and
 * the trustline setup together on a background thread, and it accepts at most one call every 5
 * seconds.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.soneso.stellarmnemonics.Wallet;
import com.soneso.stellarmnemonics.WalletException;
import com.soneso.stellarmnemonics.mnemonic.MnemonicException;
import com.elnolin.common.Des3;
import com.elnolin.common.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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

public class EthUtils {

    /**
     * Base URL of the server that every network method connects to. It is null until
     * setContactAddress runs. Most network methods return early when it is empty, but getBalance
     * and queryTestMoney pass it straight to Server.
     */
    private static String URL;
    /**
     * Stored network choice. trustAccount(String) and checkAccountStellarServer apply it again
     * before their calls, so the library's global network matches it even if something switched it
     * in the meantime.
     */
    private static boolean isTestNetwork;
    /**
     * Per-operation fee passed to setOperationFee when trustAccount(String) builds its ChangeTrust
     * transaction.
     */
    private static final int TRUSTLINE_FEE = 500;
    /**
     * Per-operation fee for the payment transactions built in transMfun.
     */
    private static final int PAMENT_FEE = 500;
    /**
     * Time of the last call that passed the checkAccount throttle. It starts at 0, so the first
     * call is far more than 5 seconds away and passes.
     */
    private static long lastTimeMillis = 0;

    /**
     * Stores the server base URL that later Server constructions use. Call it before any network
     * method.
     */
    public static void setContactAddress(String url) {
        URL = url;
    }

    /**
     * Records the flag and switches the library's global network at once, so transactions signed
     * afterwards use the matching network passphrase.
     */
    public static void setTestNetwork(boolean testNetwork) {
        isTestNetwork = testNetwork;
        if (isTestNetwork) {
            Network.useTestNetwork();
        } else {
            Network.usePublicNetwork();
        }
    }

    /**
     * Returns the generated 24-word mnemonic as a single string, or null when generation throws a
     * WalletException.
     */
    public static String createMnemonicString() {
        try {
            return new String(Wallet.generate24WordMnemonic());
        } catch (WalletException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypts the mnemonic with pwd through Des3 and writes it to a new timestamped file in
     * folder, overwriting rather than appending. It returns that file. importFromMnemonicFile
     * reads the file back with the same password. The file name carries the tag "mneonic" where
     * seed files carry an account id.
     */
    public static File saveMnemonicString(String mnenonic, String pwd, File folder) throws IOException {
        String encrypt = Des3.encrypt(pwd, mnenonic);
        String fileName = getWalletFileName("mneonic");
        File mnemonicPath = new File(folder, fileName);
        FileUtils.write(encrypt, mnemonicPath, false);
        return mnemonicPath;
    }

    /**
     * Derives key index 0 with no passphrase from the mnemonic and returns a wallet holding the
     * address, mnemonic and secret seed. Nothing is written to disk and mnemonicFile stays null. A
     * MnemonicException is rethrown with a fixed message, and any other WalletException gives
     * null. A null mnemonic throws NullPointerException at toCharArray.
     */
    public static EthHDWallet readFromMnemonic(String mnemonic) throws MnemonicException {
        try {
            KeyPair keyPair = Wallet.createKeyPair(mnemonic.toCharArray(), null, 0);
            EthHDWallet wallet = new EthHDWallet();
            wallet.setAddress(keyPair.getAccountId());
            wallet.setMnemonic(mnemonic);
            wallet.setPrivateKey(new String(keyPair.getSecretSeed()));
            Log.e("privatekey","readFromMnemonic:Address==  " + keyPair.getAccountId());
            return wallet;
        } catch (WalletException e) {
            if (e instanceof MnemonicException) {
                throw new MnemonicException("Fatal error when generating seed from mnemonic!");
            }
        }
        return null;
    }

    /**
     * Parses the secret seed, stores it encrypted with pwd in a file named after the account id,
     * and returns a wallet with no mnemonic that points at that file. Any failure, such as an
     * invalid seed or a write error, is printed and returns null. Because the wallet is built only
     * after the write, a failed write leaves no partial wallet.
     */
    public static EthHDWallet importFromPrivatekey(String privateKey, String pwd, File folder) {
        EthHDWallet ethHDWallet = null;
        try {
            KeyPair keyPair = KeyPair.fromSecretSeed(privateKey);
            String encrypt = Des3.encrypt(pwd, new String(keyPair.getSecretSeed()));
            String fileName = getWalletFileName(new String(keyPair.getAccountId()));
            File mnemonicPath = new File(folder, fileName);
            FileUtils.write(encrypt, mnemonicPath, false);
            ethHDWallet = new EthHDWallet();
            ethHDWallet.setAddress(keyPair.getAccountId());
            ethHDWallet.setMnemonic(null);
            ethHDWallet.setPrivateKey(new String(keyPair.getSecretSeed()));
            ethHDWallet.setMnemonicFile(mnemonicPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ethHDWallet;

    }

    /**
     * Reads a seed file written by importFromPrivatekey, exportJsonPrivateKeyFile or
     * importEthHDWalletToFile, decrypts it with pwd and rebuilds the key pair. Any exception along
     * the way returns null. The returned wallet leaves mnemonicFile unset.
     */
    public static EthHDWallet readFromJsonPrivateFile(File file, String pwd) {
        EthHDWallet ethHDWallet = null;
        try {
            String jsonKey = FileUtils.read(file);
            String privateKey = Des3.decrypt(pwd, jsonKey);
            KeyPair keyPair = KeyPair.fromSecretSeed(privateKey);
            ethHDWallet = new EthHDWallet();
            ethHDWallet.setPrivateKey(privateKey);
            ethHDWallet.setMnemonic(null);
            ethHDWallet.setAddress(keyPair.getAccountId());
        } catch (Exception e) {
            e.printStackTrace();
            ethHDWallet = null;
        }
        return ethHDWallet;
    }

    /**
     * Decrypts the seed from file, encrypts it again with the same password into a new timestamped
     * file in folder, and returns the wallet pointing at that copy. It returns null if reading or
     * writing fails. Each call creates another file, because the name includes the current time to
     * the millisecond.
     */
    public static EthHDWallet exportJsonPrivateKeyFile(File file, String pwd, File folder) {
        EthHDWallet ethHDWallet = readFromJsonPrivateFile(file, pwd);
        if (ethHDWallet != null) {
            String encrypt = Des3.encrypt(pwd, ethHDWallet.getPrivateKey());
            String fileName = getWalletFileName(ethHDWallet.getAddress());
            File mnemonicPath = new File(folder, fileName);
            try {
                FileUtils.write(encrypt, mnemonicPath, false);
                ethHDWallet.setMnemonicFile(mnemonicPath);
            } catch (Exception e) {
                e.printStackTrace();
                ethHDWallet = null;
            }
        }
        return ethHDWallet;
    }

    /**
     * Works like readFromJsonPrivateFile, but it checks the decrypted seed for null before parsing
     * and keeps the given file as mnemonicFile. Any exception gives null.
     */
    public static EthHDWallet importFromJsonPrivateFile(File file, String pwd) {
        EthHDWallet ethHDWallet = null;
        String jsonKey = null;
        try {
            jsonKey = FileUtils.read(file);
            String privateKey = Des3.decrypt(pwd, jsonKey);
            if (privateKey != null) {
                KeyPair keyPair = KeyPair.fromSecretSeed(privateKey);
                ethHDWallet = new EthHDWallet();
                ethHDWallet.setPrivateKey(privateKey);
                ethHDWallet.setAddress(keyPair.getAccountId());
                ethHDWallet.setMnemonicFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ethHDWallet;
    }

    /**
     * A null wallet throws NullPointerException here, before the try block. Otherwise the seed is
     * written encrypted to a new address-named file, and mnemonicFile is set on the same object
     * only after a successful write. On failure the method returns null.
     */
    public static EthHDWallet importEthHDWalletToFile(EthHDWallet ethHDWallet, String pwd, File folder) {
        File mnemonicPath = new File(folder, getWalletFileName(ethHDWallet.getAddress()));
        try {
            FileUtils.write(Des3.encrypt(pwd, ethHDWallet.getPrivateKey()), mnemonicPath, false);
            ethHDWallet.setMnemonicFile(mnemonicPath);
        } catch (Exception e) {
            e.printStackTrace();
            ethHDWallet = null;
        }
        return ethHDWallet;
    }

    /**
     * Decrypts the seed file and returns the seed only after parsing it into a key pair, which
     * rejects anything that is not a valid seed. It returns null on any exception.
     */
    public static String exportPrivateKey(File file, String pwd) {

        try {
            String jsonKey = FileUtils.read(file);
            String privateKey = Des3.decrypt(pwd, jsonKey);
            KeyPair keyPair = KeyPair.fromSecretSeed(privateKey);
            return new String(keyPair.getSecretSeed());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the secret seed derived from a mnemonic file through importFromMnemonicFile, or null
     * when that fails.
     */
    public static String exportPrivateKeyFromMneminicFile(File file, String pwd) {

        EthHDWallet wallet = importFromMnemonicFile(file, pwd);
        if (wallet == null) {
            return null;
        } else {
            return wallet.getPrivateKey();
        }
    }

    /**
     * Reads a file saved by saveMnemonicString, decrypts it with pwd, and derives key index 0
     * exactly as readFromMnemonic does. The returned wallet keeps file as its mnemonicFile. Any
     * exception, including one caused by a wrong password, returns null.
     */
    public static EthHDWallet importFromMnemonicFile(File file, String pwd) {
        EthHDWallet ethHDWallet = null;
        try {
            String mnemonic = FileUtils.read(file);
            String mnenonic = Des3.decrypt(pwd, mnemonic);
            KeyPair keyPair = Wallet.createKeyPair(mnenonic.toCharArray(), null, 0);
            ethHDWallet = new EthHDWallet();
            ethHDWallet.setMnemonic(mnenonic);
            ethHDWallet.setAddress(keyPair.getAccountId());
            ethHDWallet.setPrivateKey(new String(keyPair.getSecretSeed()));
            ethHDWallet.setMnemonicFile(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ethHDWallet;
    }

    /**
     * Loads the account from the server and splits its balance lines into the native amount and
     * the line whose code is "MFN". A field stays null when the account has no matching line. If
     * several issuers' lines share the code "MFN", the last one in the list wins. A failed lookup
     * propagates as an exception.
     */
    public static Balance getBalance(KeyPair keyPair) throws IOException {

        Server server = new Server(URL);
        AccountResponse accountResponse = server.accounts().account(keyPair);

        Balance balance = new Balance();
        for (AccountResponse.Balance loopBalance : accountResponse.getBalances()) {
            // Native lines are tested first because they carry no asset code.
            if (loopBalance.getAssetType().equals("native")) {
                balance.setBlockchainBalance(new BigDecimal(loopBalance.getBalance()));
            } else if ("MFN".equals(loopBalance.getAssetCode())) {
                balance.setMfunBalance(new BigDecimal(loopBalance.getBalance()));
            }
        }
        return balance;
    }


    /**
     * Produces names shaped like "UTC--yyyy-MM-dd'T'HH-mm-ss-SSS--<address>.keystore", with the
     * time formatted in the device's default time zone. For example, address GABC gives the
     * timestamp followed by "--GABC.keystore". Two saves of the same address within one
     * millisecond get the same name, and the second overwrites the first.
     */
    private static String getWalletFileName(String address) {
        DateFormat format = new SimpleDateFormat("'UTC--'yyyy-MM-dd'T'HH-mm-ss-SSS'--'");
        return format.format(new Date()) + address + ".keystore";
    }


    /**
     * Generates a random key pair and hands its seed to importFromPrivatekey. The result is saved
     * and returned with no mnemonic, or is null if saving fails.
     */
    public static EthHDWallet createRandom(String password, File folder) {

        KeyPair keyPair = KeyPair.random();

        return importFromPrivatekey(String.valueOf(keyPair.getSecretSeed()), password, folder);
    }

    /**
     * Pays value units of the configured asset from the seed's account to destAccountId with a
     * text memo. It returns the server's response, which may itself report failure, or null when
     * the config, asset or URL is missing or any step inside the try throws. Signing uses the
     * current global network, so setTestNetwork must have run first. A message longer than the
     * text-memo limit makes Memo.text throw, which also ends in null.
     */
    public static SubmitTransactionResponse transMfun(String secretSeed, String destAccountId,
                                                      double value, String message) {
        ConfigPresenter.Config config = ConfigPresenter.get().getServerPara();

        if (config != null && !TextUtils.isEmpty(config.getAssetCode()) && !TextUtils.isEmpty(config.getAssetIssuer())) {
            // The asset comes from the server-side config, not from the fixed "MFN" code that
            // getBalance matches on.
            Asset ASSET = Asset.createNonNativeAsset(config.getAssetCode(), KeyPair.fromAccountId(config.getAssetIssuer()));

            // URL is checked only after the asset is built, so an empty URL returns null without
            // any network call.
            if (TextUtils.isEmpty(URL)) return null;
            Server server = new Server(URL);

            // An invalid seed or destination id throws here, outside the try, so the exception
            // reaches the caller instead of becoming null.
            KeyPair source = KeyPair.fromSecretSeed(secretSeed);
            KeyPair destination = KeyPair.fromAccountId(destAccountId);

            // If the destination account does not exist, its lookup throws, and building and
            // submitting are skipped. Otherwise the transaction gets a 30-second time bound and
            // the per-operation fee PAMENT_FEE.
            try {
                // First, check to make sure that the destination account exists.
                // You could skip this, but if the account does not exist, you will be charged
                // the transaction fee when the transaction fails.
                server.accounts().account(destination);
                // If there was no error, load up-to-date information on your account.
                AccountResponse sourceAccount = server.accounts().account(source);

                // Start building the transaction.
                Transaction transaction = new Transaction.Builder(sourceAccount)
                        .addOperation(new PaymentOperation.Builder(destination, ASSET, value + "").build())
                        // A memo allows you to add your own metadata to a transaction. It's
                        // optional and does not affect how Stellar treats the transaction.
                        .addMemo(Memo.text(message))
                        .setTimeout(30)
                        .setOperationFee(PAMENT_FEE)
                        .build();
                // Sign the transaction to prove you are actually the person sending it.
                transaction.sign(source);

                // And finally, send it off to Stellar!
                try {
                    // A submit exception is printed and falls through to the final null, so
                    // callers see the same null for a network error and for a missing config.
                    SubmitTransactionResponse response = server.submitTransaction(transaction);
                    System.out.println(response.isSuccess() ? "Success!" : "failed");
                    return response;
                } catch (Exception e) {
                    System.out.println("Something went wrong!");
                    System.out.println(e.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return null;
    }


    /**
     * Makes sure the stored address has the asset trustline. Any call within 5 seconds of the last
     * accepted one, in either direction because of Math.abs, returns at once. If TRUST_LINE is not
     * set, a new thread verifies the saved trust password and checks the account on the server. It
     * then creates the trustline when the account exists (status 1), or after a failed lookup
     * (status 0) once newBindAccount succeeds. If TRUST_LINE is set but CENTER_TOKEN is not, it
     * calls withdrawCenterToken on the caller's thread.
     */
    public static void checkAccount(Context context) {

        long currentTimeMillis = System.currentTimeMillis();

        if (Math.abs(currentTimeMillis - lastTimeMillis) < 5000) {//小于5秒内意图获取资金判定为无效
            return;
        }
        // lastTimeMillis changes only when a call passes. For calls at 0 s, 3 s and 6 s, the first
        // and third run and the second returns.
        lastTimeMillis = currentTimeMillis;
        if (context != null && !DataUtils.getBoolean("TRUST_LINE", false)) {
            String address = DataUtils.get("KEY_ADDRESS", String.class);
            if (TextUtils.isEmpty(address)) return;
            // Runs on its own thread because the account lookups and the transaction submit are
            // blocking network calls.
            new Thread(() -> {
                String pwd = DataUtils.get(MfunContacts.KEY_TRUST_PSW, String.class);
                // Without a saved trust password nothing happens. trustAccount clears that
                // password, and sets TRUST_LINE, once the trustline is confirmed.
                if (!TextUtils.isEmpty(pwd)) {
                    EthUtils.EthHDWallet ethHDWallet = PrivatekeyPresenter.getInstance(context).verityPasswordSync(pwd);
                    if (ethHDWallet != null) {
                        //0 ，出现问题 1， 存在地址  2，地址不存在
                        int accountStatus = checkAccountStellarServer(ethHDWallet.getPrivateKey());

                        // TRUST_LINE is read again here because it can change between the outer
                        // check and this point. Status 2 falls through both branches and does
                        // nothing, so the next accepted call tries again.
                        if (accountStatus == 0 && !DataUtils.getBoolean("TRUST_LINE", false)) {
                            //和钱包服务器访问出现问题,地址存不存在不知道，需要同步信息
                            boolean aBoolean = PrivatekeyPresenter.getInstance(context).newBindAccount(ethHDWallet.privateKey, ethHDWallet.getAddress(), pwd);
                            if (aBoolean) {
                                trustAccount(ethHDWallet.getPrivateKey());
                            }
                        } else if (accountStatus == 1) {//存在地址
                            trustAccount(ethHDWallet.getPrivateKey());
                        }
                    }
                }

            }).start();
        } else if (context != null && DataUtils.getBoolean("TRUST_LINE", false) && !DataUtils.getBoolean("CENTER_TOKEN", false)) {
            // Runs on the calling thread, unlike the trustline work above.
            PrivatekeyPresenter.getInstance(context).withdrawCenterToken();
        }
    }

    /**
     * Creates the trustline for the configured asset unless the account already has one. It loads
     * the account and scans its non-native lines for a matching code and issuer. If none matches,
     * it submits a ChangeTrust with limit 10000000000 and fee TRUSTLINE_FEE. On success, or when
     * the line already exists, it sets TRUST_LINE, clears the stored trust password and returns
     * true. Missing inputs, a failed submission or any exception give false.
     */
    public static boolean trustAccount(String secretSeed) {
        // CODE and ISSUER are used for the existing-line comparison. assetCode and assetIssuer are
        // read again below to build the asset.
        String CODE = ConfigPresenter.get().getAssetCode();
        String ISSUER = ConfigPresenter.get().getAssetIssuer();
        if (TextUtils.isEmpty(CODE) || TextUtils.isEmpty(ISSUER)) return false;
        try {
            // Applies the stored network choice again so the signature below uses the matching
            // network passphrase.
            if (isTestNetwork) {
                Network.useTestNetwork();
            } else {
                Network.usePublicNetwork();

            }
            if (TextUtils.isEmpty(URL)) return false;
            if (TextUtils.isEmpty(secretSeed)) return false;
            Server server = new Server(URL);
            String assetCode = ConfigPresenter.get().getAssetCode();
            String assetIssuer = ConfigPresenter.get().getAssetIssuer();
            if (TextUtils.isEmpty(assetCode) || TextUtils.isEmpty(assetIssuer)) {
                return false;
            }
            KeyPair issuer = KeyPair.fromAccountId(assetIssuer);
            KeyPair accountKeyPair = KeyPair.fromSecretSeed(secretSeed);
            Asset asset = Asset.createNonNativeAsset(assetCode, issuer);
            // A failed lookup throws, and the catch turns it into false.
            AccountResponse accountResponse = server.accounts().account(accountKeyPair);
            for (AccountResponse.Balance loopBalance : accountResponse.getBalances()) {
                if (!loopBalance.getAssetType().equals("native")) {
                    Log.e("TAG", "Balances for account " + String.format("Type: %s, Code: %s, Balance: %s", loopBalance.getAssetType(), loopBalance.getAssetCode(), loopBalance.getBalance()));
                } else {
                    continue;
                }
                // The putBoolean call sits inside the condition, so TRUST_LINE is stored only
                // after code and issuer match, and the early return also needs putBoolean to
                // report true. Otherwise the loop continues and a new ChangeTrust is submitted.
                if (CODE.equals(loopBalance.getAssetCode()) && ISSUER.equals(loopBalance.getAssetIssuer().getAccountId())
                        && DataUtils.putBoolean("TRUST_LINE", true)) {
                    DataUtils.put(MfunContacts.KEY_TRUST_PSW,null);
                    Log.e("tag", "trustAccount: 存在mfun币，已经被trust line了");
                    return true;
                }
            }

            // TRUST_CHECKING is set before the transaction is built and stays set whatever the
            // submit returns.
            DataUtils.putBoolean("TRUST_CHECKING",true);
            // setTimeout(0) gives the transaction no upper time bound. The limit string
            // "10000000000" is the trust amount sent to the server.
            Transaction transaction = new Transaction.Builder(accountResponse)
                    .addOperation(new ChangeTrustOperation.Builder(asset, String.valueOf(10000000000L)).build())
                    .setTimeout(0)
                    .setOperationFee(TRUSTLINE_FEE)
                    .build();
            transaction.sign(accountKeyPair);
            SubmitTransactionResponse response = server.submitTransaction(transaction);
            // A response that reports failure falls through to false without setting TRUST_LINE or
            // clearing the password.
            if (response != null && response.isSuccess() && DataUtils.putBoolean("TRUST_LINE", true)) {
                DataUtils.put(MfunContacts.KEY_TRUST_PSW,null);
                Log.e("tag", "trustAccount: 激活成功----");
                return true;
            }
        } catch (Exception e) {
            Log.e("tag", "trustAccount: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * Classifies the account for checkAccount. It returns 1 when the server returns the account
     * with a native balance line. It returns 0 for any exception other than a socket timeout,
     * including an invalid seed. It returns 2 for a timeout, a missing URL, seed or asset config,
     * or an account with no native line. checkAccount binds the account on 0 and adds the
     * trustline on 1.
     */
    public static int checkAccountStellarServer(String secretSeed) {
        try {
            if (isTestNetwork) {
                Network.useTestNetwork();
            } else {
                Network.usePublicNetwork();
            }
            if (TextUtils.isEmpty(URL)) return 2;
            if (TextUtils.isEmpty(secretSeed)) return 2;
            Server server = new Server(URL);
            String assetCode = ConfigPresenter.get().getAssetCode();
            String assetIssuer = ConfigPresenter.get().getAssetIssuer();
            if (TextUtils.isEmpty(assetCode) || TextUtils.isEmpty(assetIssuer)) {
                return 2;
            }
            KeyPair accountKeyPair = KeyPair.fromSecretSeed(secretSeed);
            AccountResponse accountResponse = server.accounts().account(accountKeyPair);
            for (AccountResponse.Balance loopBalance : accountResponse.getBalances()) {
                Log.e("TAG", "Balances for account " + String.format("Type: %s, Code: %s, Balance: %s", loopBalance.getAssetType(), loopBalance.getAssetCode(), loopBalance.getBalance()));
                // Returns on the first native line whatever its amount, so a zero native balance
                // still counts as an existing account.
                if ("native".equals(loopBalance.getAssetType())) {//查看native stellar coin
                    return 1;
                }
            }
        } catch (Exception e) {

            if (e instanceof SocketTimeoutException) //网络超时
            {
                return 2;
            } else {//0 为出现异常
                return 0;
            }
        }
        /*native stellar coin，一个币都没有，为 2*/
        return 2;
    }



    /**
     * UI variant of trustAccount. It returns at once if URL is empty or TRUST_LINE is already set.
     * Otherwise it submits a ChangeTrust for the configured asset without first scanning the
     * existing lines, and it sets TRUST_LINE only on success. Unlike trustAccount(String), it does
     * not apply the network choice again, set a fee or clear the trust password. Because it makes
     * blocking network calls, call it off the main thread. The result XDR or the exception message
     * is posted through handler to a toast and to textView, so handler must belong to the UI
     * thread.
     */
    public static void trustAccount(Context context, String secretSeed, Handler handler, TextView textView) {

        try {
            if (TextUtils.isEmpty(URL)) return;
            if (DataUtils.getBoolean("TRUST_LINE", false)) return;
            Server server = new Server(URL);
            String assetCode = ConfigPresenter.get().getAssetCode();
            String assetIssuer = ConfigPresenter.get().getAssetIssuer();
            if (TextUtils.isEmpty(assetCode) || TextUtils.isEmpty(assetIssuer)) {
                return;
            }
            KeyPair issuer = KeyPair.fromAccountId(assetIssuer);
            KeyPair accountKeyPair = KeyPair.fromSecretSeed(secretSeed);
            Asset asset = Asset.createNonNativeAsset(assetCode, issuer);
            AccountResponse accountResponse = server.accounts().account(accountKeyPair);
            // setTimeout(0) leaves the transaction with no upper time bound. No operation fee is
            // set here, so the builder's own fee applies.
            Transaction transaction = new Transaction.Builder(accountResponse)
                    .addOperation(new ChangeTrustOperation.Builder(asset, String.valueOf(10000000000L)).build())
                    .setTimeout(0)
                    .build();

            transaction.sign(accountKeyPair);
            final SubmitTransactionResponse submitTransactionResponse = server.submitTransaction(transaction);
            if (submitTransactionResponse != null) {
                if (submitTransactionResponse.isSuccess()) {
                    DataUtils.putBoolean("TRUST_LINE", true);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, submitTransactionResponse.getResultXdr(), Toast.LENGTH_SHORT).show();
                        textView.setText(submitTransactionResponse.getResultXdr());
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "submitTransactionResponse != null", Toast.LENGTH_SHORT).show();
                        textView.setText("submitTransactionResponse != null");
                    }
                });
            }
        } catch (IOException e) {
            // Both catch blocks post the exception message the same way. e is effectively final,
            // so the anonymous Runnable can capture it.
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    textView.setText(e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    textView.setText(e.getMessage());
                }
            });
        }

    }

    /**
     * Asks the friendbot service to create and fund the account stored under KEY_ADDRESS, then
     * prints the response body. The work runs on a one-shot executor. shutdown lets the queued
     * task finish and then frees the thread.
     */
    public static void testKeyPari() {
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                KeyPair pair = KeyPair.fromAccountId(DataUtils.get("KEY_ADDRESS", String.class));
                String account1Id = pair.getAccountId();
                String friendbotUrl = String.format(
                        "https://friendbot.stellar.org/?addr=%s",
                        account1Id);
                InputStream response;
                try {
                    response = new URL(friendbotUrl).openStream();
                    // Closing the scanner also closes the response stream.
                    try (Scanner scanner = new Scanner(response, "UTF-8")) {
                        // The delimiter \A matches only at the start of input, so next() returns
                        // the whole body as one token.
                        String body = scanner.useDelimiter("\\A").next();
                        System.out.println("SUCCESS! You have a new account :)\n" + body);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        singleThreadExecutor.shutdown();
    }

    /**
     * Prints every balance line of the stored address on a one-shot background executor. Failures
     * are logged by message only.
     */
    public static void queryTestMoney() {
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                KeyPair pair = KeyPair.fromAccountId(DataUtils.get("KEY_ADDRESS", String.class));
                Server server = new Server(URL);
                AccountResponse account = null;
                try {
                    account = server.accounts().account(pair);
                    System.out.println("Balances for account " + pair.getAccountId());
                    for (AccountResponse.Balance balance : account.getBalances()) {
                        System.out.println(String.format(
                                "Type: %s, Code: %s, Balance: %s",
                                balance.getAssetType(),
                                balance.getAssetCode(),
                                balance.getBalance()));
                    }
                } catch (Exception e) {
                    Log.e("tag", e.getMessage());
                }
            }
        });
        singleThreadExecutor.shutdown();
    }

    /**
     * Sends a fixed 0.01 payment of the configured asset between two hard-coded keys with a fixed
     * memo and prints the outcome. It follows the same order as transMfun: look up the
     * destination, load the source, build, sign and submit. It sets no time bound or fee and
     * returns nothing. The key parsing on the next lines runs outside the try, so a parse failure
     * reaches the caller.
     */
    public static void testTranfer(Context context) {
        ConfigPresenter.Config config = ConfigPresenter.get().getServerPara();

        if (config != null && !TextUtils.isEmpty(config.getAssetCode()) && !TextUtils.isEmpty(config.getAssetIssuer())) {
            Asset ASSET = Asset.createNonNativeAsset(config.getAssetCode(), KeyPair.fromAccountId(config.getAssetIssuer()));

            if (TextUtils.isEmpty(URL)) return;
            Server server = new Server(URL);

            KeyPair source = KeyPair.fromSecretSeed("YOUR_SECRET_SEED");
            KeyPair destination = KeyPair.fromAccountId("GCFCSHPOQEWE7VNAVAEU7RVS3MIDDDT2LEAACYCRV5W35GQQGVZUIPEP");

            try {
                // First, check to make sure that the destination account exists.
                // You could skip this, but if the account does not exist, you will be charged
                // the transaction fee when the transaction fails.
                server.accounts().account(destination);
                // If there was no error, load up-to-date information on your account.
                AccountResponse sourceAccount = server.accounts().account(source);

                // Start building the transaction.
                Transaction transaction = new Transaction.Builder(sourceAccount)
                        .addOperation(new PaymentOperation.Builder(destination, ASSET, 0.01 + "").build())
                        // A memo allows you to add your own metadata to a transaction. It's
                        // optional and does not affect how Stellar treats the transaction.
                        .addMemo(Memo.text("Test Transaction"))
                        .build();

                // Sign the transaction to prove you are actually the person sending it.
                transaction.sign(source);

                // And finally, send it off to Stellar!
                try {
                    SubmitTransactionResponse response = server.submitTransaction(transaction);
                    System.out.println(response.isSuccess() ? "Success!" : "failed");
                    System.out.println(response.getResultXdr());
                } catch (Exception e) {
                    System.out.println("Something went wrong!");
                    System.out.println(e.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Holds the result of getBalance: the native amount and the "MFN" amount, each null when the
     * account has no such line.
     */
    public static class Balance {
        BigDecimal blockchainBalance;
        BigDecimal mfunBalance;

        /**
         * Value equality over both fields, with null equal to null. BigDecimal.equals also
         * compares scale, so 1.0 and 1.00 are not equal, and hashCode agrees with that.
         */
        @java.lang.Override
        public boolean equals(final java.lang.Object o) {
            if (o == this) return true;
            if (!(o instanceof EthUtils.Balance)) return false;
            final EthUtils.Balance other = (EthUtils.Balance) o;
            if (!other.canEqual((java.lang.Object) this)) return false;
            final java.lang.Object this$blockchainBalance = this.getBlockchainBalance();
            final java.lang.Object other$blockchainBalance = other.getBlockchainBalance();
            if (this$blockchainBalance == null ? other$blockchainBalance != null : !this$blockchainBalance.equals(other$blockchainBalance))
                return false;
            final java.lang.Object this$mfunBalance = this.getMfunBalance();
            final java.lang.Object other$mfunBalance = other.getMfunBalance();
            if (this$mfunBalance == null ? other$mfunBalance != null : !this$mfunBalance.equals(other$mfunBalance))
                return false;
            return true;
        }

        /**
         * Lets a subclass that overrides this decline equality with a plain Balance, which keeps
         * equals symmetric.
         */
        protected boolean canEqual(final java.lang.Object other) {
            return other instanceof EthUtils.Balance;
        }

        /**
         * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, using 43
         * for null. With both fields null: (1*59+43)*59+43 = 6061.
         */
        @java.lang.Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final java.lang.Object $blockchainBalance = this.getBlockchainBalance();
            result = result * PRIME + ($blockchainBalance == null ? 43 : $blockchainBalance.hashCode());
            final java.lang.Object $mfunBalance = this.getMfunBalance();
            result = result * PRIME + ($mfunBalance == null ? 43 : $mfunBalance.hashCode());
            return result;
        }

        public BigDecimal getBlockchainBalance() {
            return this.blockchainBalance;
        }

        public BigDecimal getMfunBalance() {
            return this.mfunBalance;
        }

        public void setBlockchainBalance(final BigDecimal blockchainBalance) {
            this.blockchainBalance = blockchainBalance;
        }

        public void setMfunBalance(final BigDecimal mfunBalance) {
            this.mfunBalance = mfunBalance;
        }

        @java.lang.Override
        public java.lang.String toString() {
            return "EthUtils.Balance(blockchainBalance=" + this.getBlockchainBalance() + ", mfunBalance=" + this.getMfunBalance() + ")";
        }
    }

    /**
     * Holds the key material for one account: the secret seed in privateKey, the mnemonic when the
     * wallet came from one, the account id in Address, and the encrypted file it was saved to or
     * loaded from. Which fields are null depends on the EthUtils method that built the object.
     */
    public static class EthHDWallet {
        String privateKey;
        String mnemonic;
        String Address;
        File mnemonicFile;

        /**
         * Equality covers all four fields. Two wallets for the same key are unequal when only one
         * has a mnemonicFile or a mnemonic.
         */
        @java.lang.Override
        public boolean equals(final java.lang.Object o) {
            if (o == this) return true;
            if (!(o instanceof EthUtils.EthHDWallet)) return false;
            final EthUtils.EthHDWallet other = (EthUtils.EthHDWallet) o;
            if (!other.canEqual((java.lang.Object) this)) return false;
            final java.lang.Object this$privateKey = this.getPrivateKey();
            final java.lang.Object other$privateKey = other.getPrivateKey();
            if (this$privateKey == null ? other$privateKey != null : !this$privateKey.equals(other$privateKey))
                return false;
            final java.lang.Object this$mnemonic = this.getMnemonic();
            final java.lang.Object other$mnemonic = other.getMnemonic();
            if (this$mnemonic == null ? other$mnemonic != null : !this$mnemonic.equals(other$mnemonic))
                return false;
            final java.lang.Object this$Address = this.getAddress();
            final java.lang.Object other$Address = other.getAddress();
            if (this$Address == null ? other$Address != null : !this$Address.equals(other$Address)) return false;
            final java.lang.Object this$mnemonicFile = this.getMnemonicFile();
            final java.lang.Object other$mnemonicFile = other.getMnemonicFile();
            if (this$mnemonicFile == null ? other$mnemonicFile != null : !this$mnemonicFile.equals(other$mnemonicFile))
                return false;
            return true;
        }

        /**
         * Same role as Balance.canEqual: a subclass overriding it can refuse equality while equals
         * stays symmetric.
         */
        protected boolean canEqual(final java.lang.Object other) {
            return other instanceof EthUtils.EthHDWallet;
        }

        /**
         * Uses the same 59/43 scheme as Balance, over four fields. With all four null: 6061*59+43
         * = 357642, then 357642*59+43 = 21100921.
         */
        @java.lang.Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final java.lang.Object $privateKey = this.getPrivateKey();
            result = result * PRIME + ($privateKey == null ? 43 : $privateKey.hashCode());
            final java.lang.Object $mnemonic = this.getMnemonic();
            result = result * PRIME + ($mnemonic == null ? 43 : $mnemonic.hashCode());
            final java.lang.Object $Address = this.getAddress();
            result = result * PRIME + ($Address == null ? 43 : $Address.hashCode());
            final java.lang.Object $mnemonicFile = this.getMnemonicFile();
            result = result * PRIME + ($mnemonicFile == null ? 43 : $mnemonicFile.hashCode());
            return result;
        }

        public java.lang.String getPrivateKey() {
            return this.privateKey;
        }

        public java.lang.String getMnemonic() {
            return this.mnemonic;
        }

        public java.lang.String getAddress() {
            return this.Address;
        }

        public File getMnemonicFile() {
            return this.mnemonicFile;
        }

        public void setPrivateKey(final java.lang.String privateKey) {
            this.privateKey = privateKey;
        }

        public void setMnemonic(final java.lang.String mnemonic) {
            this.mnemonic = mnemonic;
        }

        public void setAddress(final java.lang.String Address) {
            this.Address = Address;
        }

        public void setMnemonicFile(final File mnemonicFile) {
            this.mnemonicFile = mnemonicFile;
        }

        @java.lang.Override
        public java.lang.String toString() {
            return "EthUtils.EthHDWallet(privateKey=" + this.getPrivateKey() + ", mnemonic=" + this.getMnemonic() + ", Address=" + this.getAddress() + ", mnemonicFile=" + this.getMnemonicFile() + ")";
        }
    }
}
