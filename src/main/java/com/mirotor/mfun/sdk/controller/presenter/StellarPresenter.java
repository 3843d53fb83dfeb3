/*
 * Manages a Stellar wallet on the device: creating one, importing it from a file, secret seed or
 * mnemonic, binding its address on the server, exporting the seed and re-encrypting it under a new
 * password. Public methods check passwords on the caller's thread and post an error through
 * StellarResultEvent at once when a check fails; otherwise they hand the work to a fixed pool of
 * five worker threads. The workers derive a WalletInfo with StellarUtils and encrypt its seed with
 * the user's password into a Stellar record. They then ask ServerManager to bind the address, and
 * on response code 0 store the address, trust password and record before posting success and
 * trying a trust line. Background outcomes reach callers as events keyed by the EVENT_ constants,
 * and the singleton's pool and check timestamp are shared by every caller.
 */
package com.mirotor.mfun.sdk.controller.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.quadara.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.Bean.WalletInfo;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.BaseEvent;
import com.mirotor.mfun.sdk.controller.result.StellarResultEvent;
import com.mirotor.mfun.sdk.dao.Stellar;
import com.mirotor.mfun.sdk.greendao.GreenDaoHelper;
import com.mirotor.mfun.sdk.helper.StellarHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.utils.StellarUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class StellarPresenter {

    /**
     * Ids passed with each posted result so listeners can tell operations apart; every import
     * route reports its failures and confirmation requests under EVENT_IMPORT_RESULT, while a
     * completed bind reports under EVENT_BIND_ADDRESS.
     */
    public static final int EVENT_CREATE_WALLET = 0;
    public static final int EVENT_TRUST_LINE = 1;
    public static final int EVENT_EXPORT_WALLET_FILE = 2;
    public static final int EVENT_EXPORT_WALLET_SECRETSEED = 3;
    public static final int EVENT_WITHDRAW_CENTERTOKEN = 5;
    public static final int EVENT_IMPORT_WALLET_FILE = 6;
    public static final int EVENT_IMPORT_WALLET_SECRETSEED = 7;
    public static final int EVENT_IMPORT_WALLET_MNEMONIC = 8;
    public static final int EVENT_IMPORT_RESULT = 9;
    public static final int EVENT_CHECK_ACCOUNT = 10;
    public static final int EVENT_RESET_PASSWORD = 11;
    public static final int EVENT_BIND_ADDRESS = 12;

    /**
     * Values for the type argument of resetPassword, which picks how the key is parsed; any other
     * string leaves no wallet and ends in the key error, with the type as the message argument.
     */
    public static final String TYPE_MNEMONIC = "mnemonic";
    public static final String TYPE_PRIVATE_KEY = "scretSeed";

    /**
     * Checked before any background work is queued, so a 7-character password is rejected on the
     * caller's thread with error index 2.
     */
    private final int PWD_MIN_LENGTH = 8;
    /**
     * Five core and five maximum threads with an unbounded queue: at most five operations run at
     * once and further tasks wait in the queue instead of being rejected.
     */
    private ThreadPoolExecutor mExecutor;
    /**
     * Built eagerly when the class loads, so all callers share one executor.
     */
    private static final StellarPresenter mInstance = new StellarPresenter();
    /**
     * Time of the last onCheckAccount run that got past the throttle; static and only read or
     * written under the class lock.
     */
    private static long lastTimeMillis = 0;

    private StellarPresenter() {
        mExecutor = new ThreadPoolExecutor(5, 5, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                // Threads are numbered from 1, giving names such as "StellarPresenter #1",
                // "StellarPresenter #2".
                return new Thread(runnable, "StellarPresenter #" + mCount.getAndIncrement());
            }
        });
    }

    public static StellarPresenter getInstance() {
        return mInstance;
    }

    /**
     * Returns the address saved under KEY_ADDRESS, which is written only after the server accepts
     * a bind.
     */
    public String getAddress() {
        return DataUtils.get("KEY_ADDRESS", String.class);
    }

    /**
     * Equality is checked before length, so "abc" against "abd" reports index 1 rather than 2;
     * passward must not be null because equals is called on it.
     */
    public void createWallet(String passward, String passwardsure) {
        if (!passward.equals(passwardsure)) {
            StellarResultEvent.build().postError(EVENT_CREATE_WALLET, getError(1));
        } else if (passward.length() < PWD_MIN_LENGTH) {
            StellarResultEvent.build().postError(EVENT_CREATE_WALLET, getError(2));
        } else {
            mExecutor.execute(() -> onCreateWallet(passward));
        }
    }

    /**
     * A file import has no confirmation field, so only the length rule applies before decryption
     * is queued.
     */
    public void importWalletFromFile(String path, String password, boolean isImport, String address) {
        if (password.length() < PWD_MIN_LENGTH) {
            StellarResultEvent.build().postError(EVENT_IMPORT_RESULT, getError(2));
        } else {
            mExecutor.execute(() -> onImportWalletFromFile(path, password, isImport, address));
        }
    }

    public void importWalletFromSecretSeed(String seed, String passward, String passwardsure, boolean isImport, String address) {
        if (!passward.equals(passwardsure)) {
            StellarResultEvent.build().postError(EVENT_IMPORT_RESULT, getError(1));
        } else if (passward.length() < PWD_MIN_LENGTH) {
            StellarResultEvent.build().postError(EVENT_IMPORT_RESULT, getError(2));
        } else {
            mExecutor.execute(() -> onImportWalletFromSecretSeed(seed, passward, isImport, address));
        }
    }

    /**
     * Finishes a bind the caller confirmed after onImportWallet posted a confirmation request; the
     * password comes from walletInfo, where onImportWallet stored it, and isImport becomes the
     * server's import flag.
     */
    public void bindAddress(WalletInfo walletInfo, boolean isImport, String address) {
        mExecutor.execute(() -> onBindWallet(walletInfo, walletInfo.getPassword(), isImport));
    }

    public void importWalletFromMnemonic(String mnemonic, String passward, String passwardsure, boolean isImport, String address) {
        if (!passward.equals(passwardsure)) {
            StellarResultEvent.build().postError(EVENT_IMPORT_RESULT, getError(1));
        } else if (passward.length() < PWD_MIN_LENGTH) {
            StellarResultEvent.build().postError(EVENT_IMPORT_RESULT, getError(2));
        } else {
            mExecutor.execute(() -> onImportWalletFromMnemonic(mnemonic, passward, isImport, address));
        }
    }

    /**
     * Same confirmation and length checks as creation, but errors go to EVENT_RESET_PASSWORD and
     * address must be non-null for the later comparison.
     */
    public void resetPassword(String type, String key, String passward, String passwordsure, String address) {
        if (!passward.equals(passwordsure)) {
            StellarResultEvent.build().postError(EVENT_RESET_PASSWORD, getError(1));
        } else if (passward.length() < PWD_MIN_LENGTH) {
            StellarResultEvent.build().postError(EVENT_RESET_PASSWORD, getError(2));
        } else {
            mExecutor.execute(() -> onResetPassword(type, key, passward, address));
        }
    }

    /**
     * A null or empty seed is ignored without posting any event.
     */
    public void trustLine(String secretSeed) {
        if (!TextUtils.isEmpty(secretSeed)) {
            mExecutor.execute(() -> onTrustLine(secretSeed));
        }
    }

    public void exportSecretSeed(String password) {
        if (password.length() < PWD_MIN_LENGTH) {
            StellarResultEvent.build().postError(EVENT_EXPORT_WALLET_SECRETSEED, getError(2));
            return;
        }
        mExecutor.execute(() -> onExportSecretSeed(password));
    }

    /**
     * True when a Stellar record is stored or a credential file path is saved; the file is neither
     * opened nor checked here.
     */
    public boolean exitKeyInDevice() {
        return StellarHelper.getInstance().getStellar() != null || !TextUtils.isEmpty(DataUtils.get("credential2_file", String.class));
    }

    /**
     * Posts no event; success shows only as the CENTER_TOKEN flag set by onWithdrawCenterToken.
     */
    public void withdrawCenterToken() {
        mExecutor.execute(() -> onWithdrawCenterToken());
    }

    public void checkAccount() {
        mExecutor.execute(() -> onCheckAccount());
    }

    /**
     * Runs on a worker thread. The Stellar record is filled before the server call but inserted
     * only after code 0, and KEY_ADDRESS is saved before success is posted so listeners reading
     * getAddress see the new address. The trust line is tried after success is posted, so that
     * event is not held up by the trust-line call.
     */
    private void onCreateWallet(String passward) {
        WalletInfo walletInfo = StellarUtils.createWallet();
        Stellar stellar = new Stellar();
        if (walletInfo != null) {
            // Saved before the bind, so the trust password stays stored even when the server then
            // rejects the address.
            DataUtils.put(MfunContacts.KEY_TRUST_PSW, passward);
            stellar.setAddress(walletInfo.getAddress());
            stellar.setPrivateKey(StellarUtils.encryptScretSeed(walletInfo.getSecretSeed(), passward));
            try {
                // A freshly generated wallet is always bound with the import flag false.
                Wallet.BindAddressResp resp = ServerManager.bindAddress(walletInfo.getAddress(), false);
                if (resp != null) {
                    if (resp.getCode() == 0) {
                        DataUtils.put("KEY_ADDRESS", walletInfo.getAddress());
                        GreenDaoHelper.getSession().getStellarDao().insert(stellar);
                        StellarResultEvent.build().postSuccess(EVENT_CREATE_WALLET, walletInfo.getSecretSeed());
                        onTrustLine(walletInfo.getSecretSeed());
                    } else {
                        // Non-zero codes become messages through bindWalletError.
                        StellarResultEvent.build().postError(EVENT_CREATE_WALLET, bindWalletError(resp.getCode()));
                    }
                } else {
                    StellarResultEvent.build().postErrorRes(EVENT_CREATE_WALLET, R.string.mfun_something_wrong);
                }
            } catch (IOException e) {
                e.printStackTrace();
                StellarResultEvent.build().postErrorRes(EVENT_CREATE_WALLET, R.string.mfun_something_wrong);
            }
        } else {
            StellarResultEvent.build().postErrorRes(EVENT_CREATE_WALLET, R.string.mfun_something_wrong);
        }
    }

    /**
     * Indexes the mfun_error string array; entry 0 is the fallback, so an index past the end, for
     * example 15 on a 12-entry array, returns errors[0].
     */
    private String getError(int eventError) {
        Resources resources = MfunSdk.getApplication().getResources();
        String[] errors = resources.getStringArray(R.array.mfun_error);
        String unknown = errors[0];
        if (eventError < errors.length)
            return errors[eventError];
        else
            return unknown;
    }

    /**
     * Synchronized on the singleton, so create, bind and check workers attempt trust lines one at
     * a time; the whole step is skipped once the TRUST_LINE flag is true. On success the balance
     * is requested with argument 0.
     */
    private synchronized void onTrustLine(String secretSeed) {
        if (!DataUtils.getBoolean("TRUST_LINE", false)) {
            boolean isTrustline = StellarUtils.trustAccount(secretSeed);
            if (isTrustline) {
                WalletPresenter.getInstance().requestBanlance(0);
            }
        }
    }


    /**
     * Without a stored record, getWalletFromPassword posts its own errors, so only success is
     * posted here; with a record, a wrong password yields error index 10.
     */
    private void onExportSecretSeed(String password) {
        Stellar stellar = StellarHelper.getInstance().getStellar();
        if (stellar == null) {
            WalletInfo walletInfo = getWalletFromPassword(StellarResultEvent.build(), EVENT_EXPORT_WALLET_SECRETSEED, password);
            if (walletInfo != null) {
                StellarResultEvent.build().postSuccess(EVENT_EXPORT_WALLET_SECRETSEED, walletInfo.getSecretSeed());
            }
        } else {
            WalletInfo walletInfo = StellarUtils.getWalletFromPrivateKey(stellar.getPrivateKey(), password);
            if (walletInfo != null) {
                StellarResultEvent.build().postSuccess(EVENT_EXPORT_WALLET_SECRETSEED, walletInfo.getSecretSeed());
            } else {
                StellarResultEvent.build().postError(EVENT_EXPORT_WALLET_SECRETSEED, getError(10));
            }
        }
    }

    /**
     * Derives the wallet for a password, preferring the stored Stellar record and otherwise
     * decrypting the saved credential file. A null event suppresses every error post, as
     * onCheckAccount relies on. A file-based success caches a new record encrypted with the same
     * password, so the next call takes the record branch. Returns null on every failure.
     */
    public WalletInfo getWalletFromPassword(BaseEvent event, int eventId, String password) {
        WalletInfo walletInfo = null;
        Stellar stellar = StellarHelper.getInstance().getStellar();
        if (stellar != null) {
            walletInfo = StellarUtils.getWalletFromPrivateKey(stellar.getPrivateKey(), password);
            if (walletInfo == null && event != null) {
                event.postErrorRes(eventId, R.string.mfun_error_password);
            }
        } else {
            // No stored key: fall back to the encrypted credential file
            Integer keyType = DataUtils.get("key_type", Integer.class);
            if (keyType == null) {
                if (event != null) {
                    event.postError(eventId, getError(4));
                }
            } else {
                String keyFile = DataUtils.get("credential2_file", String.class);
                File file = new File(keyFile);
                if (file.exists()) {
                    // isEmpty treats a null or empty decryption result as a wrong password.
                    String key = StellarUtils.decryptFile(file, password);
                    if (!TextUtils.isEmpty(key)) {
                        // key_type 1 parses the decrypted text as a mnemonic; any other stored
                        // value parses it as a secret seed.
                        if (keyType == 1) {
                            walletInfo = StellarUtils.getWalletFromMnemonic(key);
                        } else {
                            walletInfo = StellarUtils.getWalletFromSecretSeed(key);
                        }
                        if (walletInfo != null) {
                            Stellar stellar1 = new Stellar();
                            stellar1.setAddress(walletInfo.getAddress());
                            stellar1.setPrivateKey(StellarUtils.encryptScretSeed(walletInfo.getSecretSeed(), password));
                            StellarHelper.getInstance().insertStellar(stellar1);
                        } else {
                            if (event != null) {
                                event.postErrorRes(eventId, R.string.mfun_error_password);
                            }
                        }
                    } else {
                        if (event != null) {
                            event.postErrorRes(eventId, R.string.mfun_error_password);
                        }
                    }
                } else {
                    if (event != null) {
                        event.postError(eventId, getError(4));
                    }
                }
            }
        }
        return walletInfo;
    }


    /**
     * Failures and non-zero codes are dropped silently; only code 0 sets the flag.
     */
    private void onWithdrawCenterToken() {
        try {
            Wallet.WithdrawCentralTokenResp resp = ServerManager.getCenterTokenRequest();
            if (resp != null && resp.getCode() == 0) {
                DataUtils.putBoolean("CENTER_TOKEN", true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The decrypted text is always parsed as a secret seed; a bad path, wrong password or bad seed
     * all end in the single error index 9.
     */
    private void onImportWalletFromFile(String path, String passward, boolean isImport, String address) {
        String secretSeed = null;
        WalletInfo walletInfo = null;
        File file = new File(path);
        secretSeed = StellarUtils.decryptFile(file, passward);
        walletInfo = StellarUtils.getWalletFromSecretSeed(secretSeed);
        if (walletInfo == null) {
            StellarResultEvent.build().postError(EVENT_IMPORT_RESULT, getError(9));
        } else {
            onImportWallet(walletInfo, passward, isImport, address);
        }
    }

    /**
     * An unparsable seed reports error index 8.
     */
    private void onImportWalletFromSecretSeed(String secretSeed, String passward, boolean isImport, String address) {
        WalletInfo walletInfo = StellarUtils.getWalletFromSecretSeed(secretSeed);
        if (walletInfo == null) {
            StellarResultEvent.build().postError(EVENT_IMPORT_RESULT, getError(8));
        } else {
            onImportWallet(walletInfo, passward, isImport, address);
        }
    }

    /**
     * An unparsable mnemonic reports error index 7.
     */
    private void onImportWalletFromMnemonic(String mnemonic, String passward, boolean isImport, String address) {
        WalletInfo walletInfo = StellarUtils.getWalletFromMnemonic(mnemonic);
        if (walletInfo == null) {
            StellarResultEvent.build().postError(EVENT_IMPORT_RESULT, getError(7));
        } else {
            onImportWallet(walletInfo, passward, isImport, address);
        }
    }

    /**
     * The server state decides the outcome: -1 posts the generic error; 1 sets the existence flag
     * true and any other value sets it false, and that flag becomes the import flag of the bind.
     */
    private void onImportWallet(WalletInfo walletInfo, String passward, boolean isImport, String address) {
        int stellarState;
        if (walletInfo == null) return;
        stellarState = StellarUtils.checkAccountStellarServer(walletInfo.getSecretSeed());
        if (stellarState == -1) {
            StellarResultEvent.build().postErrorRes(EVENT_IMPORT_RESULT, R.string.mfun_something_wrong);
        } else {
            // A different wallet is already bound: let the caller confirm before rebinding
            if (!isImport && !TextUtils.isEmpty(address) && !walletInfo.getAddress().equals(address)) {
                // Instead of binding, the wallet, password and existence flag are handed back so
                // the caller can confirm and then call bindAddress.
                boolean isExist = stellarState == 1;
                StellarResultEvent resultEvent = StellarResultEvent.build();
                resultEvent.setImport(isExist);
                walletInfo.setPassword(passward);
                resultEvent.setWalletInfo(walletInfo);
                // The password goes out both as the payload and inside walletInfo, which
                // bindAddress later reads.
                resultEvent.postSuccess(EVENT_IMPORT_RESULT, passward);
            } else {
                boolean isExist = stellarState == 1;
                onBindWallet(walletInfo, passward, isExist);
            }
        }
    }

    /**
     * Unlike onCreateWallet, the trust password and address are saved only after code 0, and the
     * record goes through insertStellar rather than a direct DAO insert; each failure reports
     * under EVENT_IMPORT_RESULT.
     */
    private void onBindWallet(WalletInfo walletInfo, String passward, boolean isImport) {
        try {
            if (walletInfo == null) {
                StellarResultEvent.build().postErrorRes(EVENT_IMPORT_RESULT, R.string.mfun_something_wrong);
                return;
            }
            Stellar stellar = new Stellar();
            stellar.setAddress(walletInfo.getAddress());
            stellar.setPrivateKey(StellarUtils.encryptScretSeed(walletInfo.getSecretSeed(), passward));
            Wallet.BindAddressResp resp = ServerManager.bindAddress(walletInfo.getAddress(), isImport);
            if (resp != null) {
                if (resp.getCode() == 0) {
                    DataUtils.put(MfunContacts.KEY_TRUST_PSW, passward);
                    DataUtils.put("KEY_ADDRESS", walletInfo.getAddress());
                    StellarHelper.getInstance().insertStellar(stellar);
                    StellarResultEvent.build().postSuccess(EVENT_BIND_ADDRESS);
                    onTrustLine(walletInfo.getSecretSeed());
                } else {
                    StellarResultEvent.build().postError(EVENT_IMPORT_RESULT, bindWalletError(resp.getCode()));
                }
            } else {
                StellarResultEvent.build().postErrorRes(EVENT_IMPORT_RESULT, R.string.mfun_something_wrong);
            }
        } catch (IOException e) {
            e.printStackTrace();
            StellarResultEvent.build().postErrorRes(EVENT_IMPORT_RESULT, R.string.mfun_something_wrong);
        }
    }

    /**
     * Background retry for a trust line that has not been set yet, driven by the saved address and
     * trust password.
     */
    private void onCheckAccount() {
        long currentMillis = System.currentTimeMillis();
        // Throttle checks to at most one every five seconds
        synchronized (StellarPresenter.class) {
            // Math.abs also throttles a clock moved back by under five seconds. With a last run at
            // 10,000 ms, a call at 13,000 returns at once, while one at 15,000 runs and becomes
            // the new mark. The mark moves before any work, so a failed check still blocks for
            // five seconds.
            if (Math.abs(currentMillis - lastTimeMillis) < 5000) {
                return;
            }
            lastTimeMillis = currentMillis;
        }
        // Nothing to do once the trust line is recorded, or when no address or trust password has
        // been saved.
        if (!DataUtils.getBoolean("TRUST_LINE", false)) {
            String address = DataUtils.get("KEY_ADDRESS", String.class);
            if (TextUtils.isEmpty(address)) {
                return;
            }
            String password = DataUtils.get(MfunContacts.KEY_TRUST_PSW, String.class);
            if (!TextUtils.isEmpty(password)) {
                WalletInfo walletInfo = getWalletFromPassword(null, -1, password);
                if (walletInfo != null) {
                    int stellarState = StellarUtils.checkAccountStellarServer(walletInfo.getSecretSeed());
                    // State 0 first rebinds the address with the import flag false and attempts
                    // the trust line only on code 0; state 1 goes straight to the trust line; any
                    // other state does nothing.
                    if (stellarState == 0) {
                        try {
                            Wallet.BindAddressResp resp = ServerManager.bindAddress(walletInfo.getAddress(), false);
                            if (resp != null && resp.getCode() == 0) {
                                onTrustLine(walletInfo.getSecretSeed());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (stellarState == 1) {
                        onTrustLine(walletInfo.getSecretSeed());
                    }
                }
            }
        }
    }

    /**
     * The recovery key must derive exactly the given address; the seed is then re-encrypted with
     * the new password and stored through insertStellar, leaving the server binding untouched.
     */
    private void onResetPassword(String type, String key, String passward, String address) {
        WalletInfo walletInfo = null;
        if (TYPE_MNEMONIC.equals(type)) {
            walletInfo = StellarUtils.getWalletFromMnemonic(key);
        } else if (TYPE_PRIVATE_KEY.equals(type)) {
            walletInfo = StellarUtils.getWalletFromSecretSeed(key);
        }
        if (walletInfo != null) {
            if (address.equals(walletInfo.getAddress())) {
                String privateKey = StellarUtils.encryptScretSeed(walletInfo.getSecretSeed(), passward);
                Stellar stellar = new Stellar();
                stellar.setPrivateKey(privateKey);
                stellar.setAddress(address);
                StellarHelper.getInstance().insertStellar(stellar);
                StellarResultEvent.build().postSuccess(EVENT_RESET_PASSWORD);
            } else {
                // A key for another wallet gets the same error as an unparsable key.
                StellarResultEvent.build().postErrorRes(EVENT_RESET_PASSWORD, R.string.mfun_key_error, type);
            }
        } else {
            StellarResultEvent.build().postErrorRes(EVENT_RESET_PASSWORD, R.string.mfun_key_error, type);
        }
    }

    /**
     * Translates bind response codes into text: three codes map to entries 13 to 15 of the error
     * array, two to their own string resources, 0 to the literal "success", and any other code to
     * the generic message.
     */
    private String bindWalletError(int code) {
        Context context = MfunSdk.getApplication();
        switch (code) {
            case 0:
                return "success";
            case 10000:
                return getError(13);
            case 10001:
                return getError(14);
            case 10005:
                return getError(15);
            case 10007:
                return context.getString(R.string.mfun_wrong_bind_addr_limited);
            case 10010:
                return context.getString(R.string.mfun_create_times_error);
            default:
                return context.getString(R.string.mfun_something_wrong);
        }
    }

}
