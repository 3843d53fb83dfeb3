/*
 * Manages the one wallet credential kept on the device: creating it, importing it from a word
 * list, a raw private key or a JSON key file, checking its password and exporting it. Public
 * methods check passwords on the caller's thread, then do the file and server work on one
 * background thread. That thread reports back by posting codes to a main-looper Handler, which
 * saves the wallet's file path, address and key type through DataUtils and passes results or
 * localized errors to every registered view. After a create or import succeeds, a trust step is
 * scheduled with retries, and when it succeeds a center-token request follows, also retried.
 * Verify and export calls read the keys that an earlier create or import saved, so one of those
 * must have succeeded first.
 */
package com.mirotor.mfun.sdk.eth;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.quadara.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.soneso.stellarmnemonics.mnemonic.MnemonicException;
import com.elnolin.common.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrivatekeyPresenter implements PrivateContract.IPresenter {

    /**
     * Message codes handled by mHandler. MSG_PASSWORD_ERROR and MSG_PASSWORD_TOO_SHORT are also
     * passed straight to responseError as indices into the error string array, so changing their
     * values changes which error text is shown.
     */
    private static final int MSG_PASSWORD_ERROR = 1;
    private static final int MSG_PASSWORD_TOO_SHORT = 2;
    private static final int MSG_CREATE_FALURE = 3;
    private static final int MSG_CREATE_SUCCESS = 4;
    private static final int MSG_MNEMONICFILE_NOTEXIT = 5;
    private static final int MSG_VERITY_PASSWORD_SUCCESS = 6;
    private static final int MSG_VERITY_PASSWORD_ERROR = 7;
    private static final int MSG_MNEMONIC_FORMAT_ERROR = 8;
    private static final int MSG_IMPORT_MNEMONIC_ERROR = 9;
    private static final int MSG_IMPORT_MNEMONIC_SUCCESS = 10;
    private static final int MSG_IMPORT_PRIVATEKEY_FALTURE = 11;
    private static final int MSG_IMPORT_PRIVATEKEY_SUCCESS = 12;
    private static final int MSG_IMPORT_PRIVATEKEYFILE_FALTURE = 13;
    private static final int MSG_IMPORT_PRIVATEKEYFILE_SUCCESS = 14;
    private static final int MSG_EXPORT_FALURE = 15;
    private static final int MSG_PREMISSION_ERROR = 16;
    private static final int MSG_EXPORT_JSONFILE_SUCCESS = 17;
    private static final int MSG_EXPORT_PRIVATEKEY_SUCCESS = 18;
    private static final int MSG_EXPORT_MNEMONICCODE_SUCCESS = 19;
    private static final int MSG_BIND_WALLET_FAILED = 20;

    /**
     * The center-token and trust-line codes drive the retry chains started after a successful
     * create or import; 101 and 100 sit apart from the sequential codes but only need to be
     * distinct.
     */
    private static final int MSG_GET_CENTER_TOKEN = 21;
    private static final int MSG_GET_CENTER_TOKEN_SUCCESS = 22;
    private static final int MSG_TRUST_LINE = 101;
    private static final int MSG_BIND_WALLET_TIME_LIMIT = 23;

    private static final int MSG_CREATE_MNEMONIC = 100;
    /**
     * Lazily created singleton; set once inside getInstance and never cleared.
     */
    private static PrivatekeyPresenter mPrivatekeyPresenter;

    private Context mApplicationContext;
    /**
     * A single worker thread, so every submitted task (create, imports, exports, trust attempts,
     * center-token requests) runs one at a time in submission order, and a slow server call delays
     * everything queued behind it.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Views that receive callbacks. It is changed only through addIView and removeIView, which
     * require the main thread, and it is read only in handleMessage on the main looper, so every
     * access happens on one thread.
     */
    private List<PrivateContract.IView> mIViewList = new ArrayList<>();

    /**
     * Number of trust attempts in the current chain. It is changed only inside the MSG_TRUST_LINE
     * runnable on the worker thread and reset to 0 when a chain ends.
     */
    private int mCount = 0;
    /**
     * Number of center-token requests made since the last successful trust step;
     * MSG_GET_CENTER_TOKEN stops retrying once it passes 3.
     */
    private int mRequestCenterTokenCount = 0;
    /**
     * Runs on the main looper, so saving to DataUtils and every view callback happen on the UI
     * thread whatever thread posted the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CREATE_FALURE:
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onError((String) msg.obj);
                    }
                    break;
                case MSG_CREATE_SUCCESS:
                    // Only saves the credential path, address and key type; views are told through
                    // the MSG_CREATE_MNEMONIC message that createKey posts right after this one.
                    saveData((EthUtils.EthHDWallet) msg.obj);
                    break;
                case MSG_MNEMONICFILE_NOTEXIT:
                    // Literal values such as 4, 5 and 6 here are positions in the
                    // R.array.mfun_error string array, not message codes; responseError falls back
                    // to entry 0 when a position is past the end.
                    responseError(4);
                    break;
                case MSG_VERITY_PASSWORD_ERROR:
                    responseError(5);
                    break;
                case MSG_PASSWORD_TOO_SHORT:
                    responseError(MSG_PASSWORD_TOO_SHORT);
                    break;
                case MSG_VERITY_PASSWORD_SUCCESS:
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onVerityPassword();
                    }
                    break;
                case MSG_PASSWORD_ERROR:
                    responseError(MSG_PASSWORD_ERROR);
                    break;
                case MSG_MNEMONIC_FORMAT_ERROR:
                    responseError(6);
                    break;
                case MSG_IMPORT_MNEMONIC_ERROR:
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onError((String) msg.obj);
                    }
                    break;
                case MSG_IMPORT_MNEMONIC_SUCCESS:
                    // The wallet is saved before the views are notified, so a view reading
                    // getAddress inside onImportWords already sees the new address.
                    EthUtils.EthHDWallet hdWallet2 = (EthUtils.EthHDWallet) msg.obj;
                    saveData(hdWallet2);
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onImportWords();
                    }
                    break;
                case MSG_IMPORT_PRIVATEKEY_FALTURE:
                    responseError(8);
                    break;
                case MSG_IMPORT_PRIVATEKEY_SUCCESS:
                    EthUtils.EthHDWallet ehtWallet = (EthUtils.EthHDWallet) msg.obj;
                    saveData(ehtWallet);
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onImportPrivateKey();
                    }
                    break;
                case MSG_IMPORT_PRIVATEKEYFILE_FALTURE:
                    responseError(9);
                    break;
                case MSG_IMPORT_PRIVATEKEYFILE_SUCCESS:
                    EthUtils.EthHDWallet hdWallet = (EthUtils.EthHDWallet) msg.obj;
                    saveData(hdWallet);
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onImportJsonFile();
                    }
                    break;
                case MSG_EXPORT_FALURE:
                    responseError(10);
                    break;
                case MSG_PREMISSION_ERROR:
                    responseError(11);
                    break;
                case MSG_EXPORT_JSONFILE_SUCCESS:
                    // The export result arrives as a wallet object, and views get the file held in
                    // its mnemonicFile field, which for an export is the file written by the
                    // export routine.
                    hdWallet = (EthUtils.EthHDWallet) msg.obj;
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onExportJsonResponse(hdWallet.mnemonicFile);
                    }
                    break;
                case MSG_EXPORT_PRIVATEKEY_SUCCESS:
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onExportPrivateKeyResponse((String) msg.obj);
                    }
                    break;
                case MSG_EXPORT_MNEMONICCODE_SUCCESS:
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onExportMnemonicCodeResponse((String) msg.obj);
                    }
                    break;
                case MSG_BIND_WALLET_FAILED:
                    // The worker puts a boxed int error index in obj. If obj is missing or not an
                    // Integer, the unboxing cast throws, the empty catch swallows it and the
                    // default index 12 is used.
                    int obj = 12;
                    try {
                        obj = (int) msg.obj;
                    } catch (Exception e) {
                    }
                    responseError(obj);
                    break;
                case MSG_CREATE_MNEMONIC:
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onCreateKeyResponse((String) msg.obj);
                    }
                    break;
                case MSG_GET_CENTER_TOKEN:
                    // Caps the retries: the counter starts at 0, so requests are made at counts 0,
                    // 1, 2 and 3 (raising it to 4). The next message sees 4 > 3 and stops, giving
                    // at most four requests per chain.
                    if (mRequestCenterTokenCount > 3) {
                        return;
                    }
                    mRequestCenterTokenCount++;
                    withdrawCenterToken();
                    break;
                case MSG_GET_CENTER_TOKEN_SUCCESS:
                    // Records that the center token was received; the flag is only set here and
                    // nothing in this class clears it.
                    DataUtils.putBoolean("CENTER_TOKEN", true);

                    break;
                case MSG_TRUST_LINE:
                    // The private key travels in the message so each retry can repost it without
                    // reading it from storage.
                    String privateKey = (String) msg.obj;
                    mExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Worked example: the first attempt makes mCount 1; on failure it is
                            // reposted 10 s later and the next try makes it 2. A third failure at
                            // mCount 3 takes the final else branch and resets it, so one chain
                            // makes at most three attempts.
                            mCount += 1;
                            boolean b = EthUtils.trustAccount(privateKey);
                            // sendMessageDelayed here resolves to the enclosing Handler, so the
                            // retry comes back through this same case after 10 seconds and is then
                            // queued on the worker again.
                            if (!b && mCount < 3) {
                                Message message = Message.obtain();
                                message.obj = privateKey;
                                message.what = MSG_TRUST_LINE;
                                sendMessageDelayed(message, 10000L);
                            } else if (b) {
                                mCount = 0;
                                mRequestCenterTokenCount = 0;
                                mHandler.sendEmptyMessage(MSG_GET_CENTER_TOKEN);
                            } else {
                                mCount = 0;
                            }
                        }
                    });

                    break;
                // Shows the server's own reason text, which the import paths copy from the bind
                // response when it returns code 10007.
                case MSG_BIND_WALLET_TIME_LIMIT:
                    for (PrivateContract.IView iView : mIViewList) {
                        iView.onError((String) msg.obj);
                    }
            }
        }
    };

    /**
     * Private so instances come only from getInstance; the context kept here is used for string
     * resources and permission checks.
     */
    private PrivatekeyPresenter(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    /**
     * Saves the three keys every later call depends on. key_type is 1 when the wallet carries a
     * mnemonic and 2 otherwise, and verityPasswordSync and both export paths pick their decryption
     * routine from that value.
     */
    private void saveData(EthUtils.EthHDWallet ehtWallet) {
        DataUtils.put("credential2_file", ehtWallet.getMnemonicFile().getAbsolutePath());
        DataUtils.put("KEY_ADDRESS", ehtWallet.getAddress());
        // Wallets from the mnemonic paths of createKey and importWords come from readFromMnemonic;
        // private-key and JSON imports go through other routines, and this null check is what
        // tells them apart.
        if (ehtWallet.getMnemonic() != null) {
            Logger.i("meifei", "setType1");
            DataUtils.put("key_type", 1);
        } else {
            Logger.i("meifei", "setType2");
            DataUtils.put("key_type", 2);
        }
    }

    /**
     * Maps an index to a localized message and sends it to every view. Example: with a 16-entry
     * array, index 13 gives entry 13, but if the array had only 10 entries the same index would
     * fall back to entry 0.
     */
    private void responseError(int what) {
        String[] errorArray = mApplicationContext.getResources().getStringArray(R.array.mfun_error);
        String error = errorArray[0];
        if (what < errorArray.length) {
            error = errorArray[what];
        }
        for (PrivateContract.IView iView : mIViewList) {
            iView.onError(error);
        }
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls still produce one
     * instance.
     */
    public static PrivatekeyPresenter getInstance(Context context) {
        if (mPrivatekeyPresenter == null) {
            synchronized (PrivatekeyPresenter.class) {
                if (mPrivatekeyPresenter == null) {
                    // The instance is built from MfunSdk.getApplication(), not from the context
                    // argument, so the stored context is always that application object.
                    mPrivatekeyPresenter = new PrivatekeyPresenter(MfunSdk.getApplication());
                }
            }
        }
        return mPrivatekeyPresenter;
    }

    /**
     * Reports whether a credential path has been saved. It checks only the stored string, not
     * whether the file still exists; verityPassword relies on it before touching the file.
     */
    @Override
    public boolean exitKeyInDevice() {
        String credentialPath = DataUtils.get("credential2_file", String.class);
        if (!TextUtils.isEmpty(credentialPath)) {
            return true;
        }
        return false;
    }

    /**
     * Creates a new wallet. Both arguments must be non-null; a mismatch is checked first and
     * reported as MSG_PASSWORD_ERROR, before the length check.
     */
    @Override
    public void createKey(final String password, String confirmPws) {

        if (!password.equals(confirmPws)) {
            mHandler.sendEmptyMessage(MSG_PASSWORD_ERROR);
            return;
        }

        // Passwords need at least 8 characters: "abcdefgh" passes, "abcdefg" is rejected with
        // MSG_PASSWORD_TOO_SHORT.
        if (password.length() < 8) {
            mHandler.sendEmptyMessage(MSG_PASSWORD_TOO_SHORT);
            return;
        }

        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                String mnemonic = EthUtils.createMnemonicString();
                if (mnemonic != null) {
                    EthUtils.EthHDWallet ehtWallet = null;
                    // The password is stored before the file is written, so it stays stored even
                    // if the later steps fail.
                    DataUtils.put(MfunContacts.KEY_TRUST_PSW, password);
                    File file = null;
                    try {
                        // The file is written first and then attached to the wallet object,
                        // because saveData later records that file's absolute path.
                        file = EthUtils.saveMnemonicString(mnemonic, password, MfunContacts.getCredentialFile());
                        ehtWallet = EthUtils.readFromMnemonic(mnemonic);
                        ehtWallet.setMnemonicFile(file);
                    } catch (MnemonicException e) {
                        //可能是无助记词模式下创建
                        ehtWallet = EthUtils.createRandom(password, MfunContacts.getCredentialFile());
                        // In this fallback the view receives the literal text "empty" through
                        // onCreateKeyResponse instead of a word list.
                        mnemonic = "empty";
                    } catch (Exception e) {
                        // Any other failure while writing or reading the credential is reported
                        // with the "space not enough" text, and no server bind is attempted.
                        String string = mApplicationContext.getString(R.string.mfun_error_space_not_enough);
                        Message message = Message.obtain();
                        message.what = MSG_CREATE_FALURE;
                        message.obj = string;
                        mHandler.sendMessage(message);
                        return;
                    }
                    Log.e("test", "run: privaekey");
                    try {
                        // The false flag is passed for a newly created address; the import paths
                        // pass true when the account check returns code 1.
                        Wallet.BindAddressResp bindAddressResp = ServerManager.bindAddress(ehtWallet.getAddress(), false);
                        if (bindAddressResp != null) {
                            if (bindAddressResp.getCode() == 0) {
                                Message message = Message.obtain();
                                message.what = MSG_CREATE_SUCCESS;
                                message.obj = ehtWallet;
                                mHandler.sendMessage(message);
                                // The three messages are posted in this order: save data, hand the
                                // mnemonic to the views, then start the trust step 10 seconds
                                // later. The main looper handles them in that order, so data is
                                // saved before any view callback.
                                Message message2 = Message.obtain();
                                message2.what = MSG_CREATE_MNEMONIC;
                                message2.obj = mnemonic;
                                mHandler.sendMessage(message2);
                                Message message1 = Message.obtain();
                                message1.obj = ehtWallet.getPrivateKey();
                                message1.what = MSG_TRUST_LINE;
                                mHandler.sendMessageDelayed(message1, 10000L);
                            } else {
                                Message message = Message.obtain();
                                // Known server codes map to error-array indices: 10000 to 13,
                                // 10001 to 14, 10005 to 15, and any other nonzero code to 12.
                                // MSG_BIND_WALLET_FAILED then shows that entry.
                                switch (bindAddressResp.getCode()) {
                                    case 10000:
                                        message.what = MSG_BIND_WALLET_FAILED;
                                        message.obj = 13;
                                        break;
                                    case 10001:
                                        message.what = MSG_BIND_WALLET_FAILED;
                                        message.obj = 14;
                                        break;

                                    case 10005:
                                        message.what = MSG_BIND_WALLET_FAILED;
                                        message.obj = 15;
                                        break;
                                    default:
                                        message.what = MSG_BIND_WALLET_FAILED;
                                        message.obj = 12;
                                }
                                mHandler.sendMessage(message);
                            }
                        } else {
                            // A null response is treated like an unknown server error and shows
                            // entry 12.
                            Message message = Message.obtain();
                            message.what = MSG_BIND_WALLET_FAILED;
                            message.obj = 12;
                            mHandler.sendMessage(message);
                        }

                    } catch (IOException e) {
                        // An IOException from the bind call also shows the "space not enough"
                        // text, the same as a failure to write the file.
                        String string = mApplicationContext.getString(R.string.mfun_error_space_not_enough);
                        Message message = Message.obtain();
                        message.what = MSG_CREATE_FALURE;
                        message.obj = string;
                        mHandler.sendMessage(message);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any other exception from the bind shows the generic create-wallet error.
                        String string = mApplicationContext.getString(R.string.mfun_error_create_wallet);
                        Message message = Message.obtain();
                        message.what = MSG_CREATE_FALURE;
                        message.obj = string;
                        mHandler.sendMessage(message);
                        return;
                    }
                    return;
                }
                // Reached only when createMnemonicString returned null; every other path returns
                // earlier.
                String string = mApplicationContext.getString(R.string.mfun_error_create_mnemonic);
                Message message = Message.obtain();
                message.what = MSG_CREATE_FALURE;
                message.obj = string;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Checks the password by trying to decrypt the stored credential on the worker thread. A
     * missing saved path is reported at once, without queuing work.
     */
    @Override
    public void verityPassword(final String password) {
        if (exitKeyInDevice()) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // A null wallet covers both a wrong password and an unreadable file; both show
                    // error entry 5.
                    EthUtils.EthHDWallet ethHDWallet = verityPasswordSync(password);
                    if (ethHDWallet == null) {
                        mHandler.sendEmptyMessage(MSG_VERITY_PASSWORD_ERROR);
                        return;
                    } else {
                        mHandler.sendEmptyMessage(MSG_VERITY_PASSWORD_SUCCESS);
                    }
                }
            });
        } else {
            mHandler.sendEmptyMessage(MSG_MNEMONICFILE_NOTEXIT);
        }
    }

    /**
     * Asks the server for the center token once on the worker thread. Any outcome other than code
     * 0, including a null response or IOException, posts MSG_GET_CENTER_TOKEN again 5 seconds
     * later, and that handler case applies the retry cap.
     */
    public void withdrawCenterToken() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Wallet.WithdrawCentralTokenResp centerTokenRequest = ServerManager.getCenterTokenRequest();
                    if (centerTokenRequest != null) {
                        if (centerTokenRequest.getCode() == 0) {
                            mHandler.sendEmptyMessage(MSG_GET_CENTER_TOKEN_SUCCESS);
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessageDelayed(MSG_GET_CENTER_TOKEN, 5000L);

            }
        });

    }

    @Override
    public EthUtils.EthHDWallet verityPasswordSync(String password) {
        // Returns null when no key type was ever saved, so it can be called safely before a wallet
        // exists. The saved path must be present whenever key_type is set, since saveData writes
        // both.
        Integer integer = DataUtils.get("key_type", Integer.class);
        if (integer == null) {
            return null;
        }
        EthUtils.EthHDWallet ethHDWallet = null;
        // Type 1 credentials are encrypted mnemonic files; any other value is treated as an
        // encrypted JSON private-key file.
        if (integer == 1) {
            ethHDWallet = EthUtils.importFromMnemonicFile(new File(DataUtils.get("credential2_file", String.class)), password);
        } else {
            ethHDWallet = EthUtils.readFromJsonPrivateFile(new File(DataUtils.get("credential2_file", String.class)), password);
        }
        return ethHDWallet;
    }

    /**
     * Imports a wallet from a word list using the same password rules as createKey. The list
     * itself is checked only for being non-empty, on the worker thread.
     */
    @Override
    public void importWords(final String words, final String password, String rePassword) {
        if (!password.equals(rePassword)) {
            mHandler.sendEmptyMessage(MSG_PASSWORD_ERROR);
            return;
        }
        if (password.length() < 8) {
            mHandler.sendEmptyMessage(MSG_PASSWORD_TOO_SHORT);
            return;
        }

        mExecutorService.execute(() -> {
            if (words != null && words.length() > 0) {
                EthUtils.EthHDWallet hdWallet;
                try {
                    // The words are encrypted to the credential file before parsing. If
                    // readFromMnemonic then throws MnemonicException, the file is already written
                    // but no keys are saved, so exitKeyInDevice is unchanged.
                    File file = EthUtils.saveMnemonicString(words, password, MfunContacts.getCredentialFile());
                    hdWallet = EthUtils.readFromMnemonic(words);
                    hdWallet.setMnemonicFile(file);
                    // The account-check result picks the bind path: 0 binds through newBindAccount
                    // with the false flag, 1 binds with the true flag, and any other value goes
                    // straight to the network error below.
                    int code = EthUtils.checkAccountStellarServer(hdWallet.privateKey);
                    DataUtils.put(MfunContacts.KEY_TRUST_PSW, password);
                    // On the code 0 path the trust step starts after 500 ms, compared with 10
                    // seconds on the code 1 path.
                    if (code == 0) {
                        boolean isSuccess = newBindAccount(hdWallet.privateKey, hdWallet.getAddress(), password);
                        if (isSuccess) {
                            Message message = Message.obtain();
                            message.what = MSG_IMPORT_MNEMONIC_SUCCESS;
                            message.obj = hdWallet;
                            mHandler.sendMessage(message);
                            Message message1 = Message.obtain();
                            message1.obj = hdWallet.getPrivateKey();
                            message1.what = MSG_TRUST_LINE;
                            mHandler.sendMessageDelayed(message1, 500);
                            return;
                        }
                    } else if (code == 1) {
                        Wallet.BindAddressResp bindAddressResp = ServerManager.bindAddress(hdWallet.getAddress(), true);
                        // With the true flag, code 10005 also counts as success here, while
                        // createKey maps the same code to error entry 15.
                        if (bindAddressResp != null && (bindAddressResp.getCode() == 0 || bindAddressResp.getCode() == 10005)) {
                            Message message = Message.obtain();
                            message.what = MSG_IMPORT_MNEMONIC_SUCCESS;
                            message.obj = hdWallet;
                            mHandler.sendMessage(message);
                            Message message1 = Message.obtain();
                            message1.obj = hdWallet.getPrivateKey();
                            message1.what = MSG_TRUST_LINE;
                            mHandler.sendMessageDelayed(message1, 10000L);
                            return;
                        } else if (bindAddressResp != null && bindAddressResp.getCode()==10007){
                            Message message=new Message();
                            message.what=MSG_BIND_WALLET_TIME_LIMIT;
                            message.obj=bindAddressResp.getReason();
                            mHandler.sendMessage(message);
                            return;
                        }
                    }
                    // Reached when the bind fails or the account check returns neither 0 nor 1;
                    // all of these show the network error text.
                    String msg = mApplicationContext.getString(R.string.mfun_error_networkerror);
                    Message message = Message.obtain();
                    message.what = MSG_IMPORT_MNEMONIC_ERROR;
                    message.obj = msg;
                    mHandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    String msg = mApplicationContext.getString(R.string.mfun_error_space_not_enough);
                    Message message = Message.obtain();
                    message.what = MSG_IMPORT_MNEMONIC_ERROR;
                    message.obj = msg;
                    mHandler.sendMessage(message);
                } catch (MnemonicException e) {
                    e.printStackTrace();
                    // A word list that cannot be parsed shows the "create wallet failed" text, not
                    // the format error, which is only for an empty or null list.
                    String msg = mApplicationContext.getString(R.string.mfun_create_wallet_failed);
                    Message message = Message.obtain();
                    message.what = MSG_IMPORT_MNEMONIC_ERROR;
                    message.obj = msg;
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = mApplicationContext.getString(R.string.mfun_error_space_not_enough);
                    Message message = Message.obtain();
                    message.what = MSG_IMPORT_MNEMONIC_ERROR;
                    message.obj = msg;
                    mHandler.sendMessage(message);
                }
            } else {
                mHandler.sendEmptyMessage(MSG_MNEMONIC_FORMAT_ERROR);
            }
        });
    }

    /**
     * Imports a raw private key with the same password rules. The key is written to the credential
     * file by importFromPrivatekey, and a null result means the key could not be imported.
     */
    @Override
    public void importPrivatekey(final String privateKey, final String password, String rePassword) {
        if (!password.equals(rePassword)) {
            mHandler.sendEmptyMessage(MSG_PASSWORD_ERROR);
            return;
        }
        if (password.length() < 8) {
            mHandler.sendEmptyMessage(MSG_PASSWORD_TOO_SHORT);
            return;
        }

        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                EthUtils.EthHDWallet hdWallet = EthUtils.importFromPrivatekey(privateKey, password, MfunContacts.getCredentialFile());
                if (hdWallet == null) {
                    mHandler.sendEmptyMessage(MSG_IMPORT_PRIVATEKEY_FALTURE);
                } else {
                    // Same branching on the account-check code as importWords, but on the code 1
                    // path only code 0 counts as success; 10005 falls through to the generic
                    // failure.
                    int code = EthUtils.checkAccountStellarServer(hdWallet.privateKey);
                    if (code == 0) {
                        boolean isSuccess = newBindAccount(hdWallet.privateKey, hdWallet.getAddress(), password);
                        if (isSuccess) {
                            Message message = Message.obtain();
                            message.what = MSG_IMPORT_PRIVATEKEY_SUCCESS;
                            message.obj = hdWallet;
                            mHandler.sendMessage(message);
                            Message message1 = Message.obtain();
                            message1.obj = hdWallet.getPrivateKey();
                            message1.what = MSG_TRUST_LINE;
                            mHandler.sendMessageDelayed(message1, 500);
                            return;
                        }
                    } else if (code == 1) {
                        Wallet.BindAddressResp bindAddressResp = null;
                        try {
                            // In this method the password is stored only on the code 1 path.
                            DataUtils.put(MfunContacts.KEY_TRUST_PSW, password);
                            bindAddressResp = ServerManager.bindAddress(hdWallet.getAddress(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An exception from the bind leaves the response null, so it ends in the
                        // generic failure below.
                        if (bindAddressResp != null) {
                            if (bindAddressResp.getCode() == 0) {
                                Message message = new Message();
                                message.what = MSG_IMPORT_PRIVATEKEY_SUCCESS;
                                message.obj = hdWallet;
                                mHandler.sendMessage(message);
                                Message message1 = Message.obtain();
                                message1.obj = hdWallet.getPrivateKey();
                                message1.what = MSG_TRUST_LINE;
                                mHandler.sendMessageDelayed(message1, 500);
                                return;
                            } else if (bindAddressResp.getCode() == 10007) {
                                Message message = new Message();
                                message.what = MSG_BIND_WALLET_TIME_LIMIT;
                                message.obj = bindAddressResp.getReason();
                                mHandler.sendMessage(message);
                                return;
                            }
                        }
                    }
                    // Every path that does not return earlier ends here, including a failed
                    // newBindAccount and account-check codes other than 0 and 1.
                    mHandler.sendEmptyMessage(MSG_IMPORT_PRIVATEKEY_FALTURE);
                }
            }
        });
    }

    /**
     * Imports an external JSON key file. The password is used as given, with no confirmation or
     * length check, and it both decrypts the source file and encrypts the copy written to the
     * credential file.
     */
    @Override
    public void importJsonFile(final String filePath, final String password) {

        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                EthUtils.EthHDWallet hdWallet = EthUtils.importFromJsonPrivateFile(new File(filePath), password);
                // Short-circuit order matters: the copy is written only when the source file
                // decrypted; a null from either step shows error entry 9.
                if (hdWallet == null || EthUtils.importEthHDWalletToFile(hdWallet, password, MfunContacts.getCredentialFile()) == null) {
                    mHandler.sendEmptyMessage(MSG_IMPORT_PRIVATEKEYFILE_FALTURE);
                } else {
                    // The password is stored before binding, whatever the account-check result.
                    int code = EthUtils.checkAccountStellarServer(hdWallet.privateKey);
                    DataUtils.put(MfunContacts.KEY_TRUST_PSW, password);
                    if (code == 0) {
                        boolean isSuccess = newBindAccount(hdWallet.privateKey, hdWallet.getAddress(), password);
                        if (isSuccess) {
                            Message message = Message.obtain();
                            message.what = MSG_IMPORT_PRIVATEKEYFILE_SUCCESS;
                            message.obj = hdWallet;
                            mHandler.sendMessage(message);
                            Message message1 = Message.obtain();
                            message1.obj = hdWallet.getPrivateKey();
                            message1.what = MSG_TRUST_LINE;
                            mHandler.sendMessageDelayed(message1, 500);
                            return;
                        }
                    } else if (code == 1) {
                        // Exceptions from the bind are caught inside this branch, so they end in
                        // the generic failure below; the trust step starts after 10 seconds here.
                        Wallet.BindAddressResp bindAddressResp = null;
                        try {
                            bindAddressResp = ServerManager.bindAddress(hdWallet.getAddress(), true);
                            if (bindAddressResp != null){
                                if (bindAddressResp.getCode() == 0){
                                    Message message = Message.obtain();
                                    message.what = MSG_IMPORT_PRIVATEKEYFILE_SUCCESS;
                                    message.obj = hdWallet;
                                    mHandler.sendMessage(message);
                                    Message message1 = Message.obtain();
                                    message1.obj = hdWallet.getPrivateKey();
                                    message1.what = MSG_TRUST_LINE;
                                    mHandler.sendMessageDelayed(message1, 10000);
                                    return;
                                }else if (bindAddressResp.getCode() == 10007) {
                                    Message message = new Message();
                                    message.what = MSG_BIND_WALLET_TIME_LIMIT;
                                    message.obj = bindAddressResp.getReason();
                                    mHandler.sendMessage(message);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mHandler.sendEmptyMessage(MSG_IMPORT_PRIVATEKEYFILE_FALTURE);
                }
            }
        });
    }

    /**
     * Binds the address with the false flag and records KEY_ACCOUNT_EXIT on code 0. It returns
     * false for a null response, any nonzero code or any exception; the privateKey and password
     * arguments do not affect the result.
     */
    @Override
    public boolean newBindAccount(String privateKey, String address, String password) {
        try {
            Log.e("tag", "run: newBindAccount---！");
            Wallet.BindAddressResp bindAddressResp = ServerManager.bindAddress(address, false);
            if (bindAddressResp != null && bindAddressResp.getCode() == 0) {
                DataUtils.putBoolean("KEY_ACCOUNT_EXIT", true);
                return true;
            }
        } catch (Exception e) {
            Log.e("tag", "newBindAccount: " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes a JSON key file to the export path. Both storage permissions must be granted, or the
     * call posts MSG_PREMISSION_ERROR (error entry 11) without queuing work.
     */
    @Override
    public void exportJsonFile(final String password) {
        if (ContextCompat.checkSelfPermission(mApplicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(mApplicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                mExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        Integer integer = DataUtils.get("key_type", Integer.class);
                        Logger.i("meifei", "" + integer);
                        // For mnemonic credentials the key is first decrypted from the mnemonic
                        // file, then re-encrypted with the same password into a new JSON file at
                        // the export path.
                        if (integer != null && integer == 1) {
                            String credentialPath = DataUtils.get("credential2_file", String.class);
                            if (TextUtils.isEmpty(credentialPath) || !new File(credentialPath).exists()) {
                                mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                                return;
                            }
                            // A wrong password makes this return null, which is reported as a
                            // general export failure (entry 10), not as a password error.
                            EthUtils.EthHDWallet ethUtils = EthUtils.importFromMnemonicFile(new File(credentialPath), password);
                            if (ethUtils == null) {
                                mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                                return;
                            }
                            ethUtils = EthUtils.importFromPrivatekey(ethUtils.getPrivateKey(), password, MfunContacts.getExportJsonFilePath());
                            if (ethUtils == null) {
                                mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                                return;
                            }
                            Message message = new Message();
                            message.what = MSG_EXPORT_JSONFILE_SUCCESS;
                            message.obj = ethUtils;
                            mHandler.sendMessage(message);
                        } else {
                            // For non-mnemonic credentials, or when no key type was saved, the
                            // stored file is treated as a JSON key file and copied to the export
                            // path.
                            String credentialPath = DataUtils.get("credential2_file", String.class);
                            if (TextUtils.isEmpty(credentialPath) || !new File(credentialPath).exists()) {
                                mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                                return;
                            }
                            EthUtils.EthHDWallet ethUtils = null;
                            try {
                                ethUtils = EthUtils.exportJsonPrivateKeyFile(new File(credentialPath), password, MfunContacts.getExportJsonFilePath());
                                if (ethUtils == null) {
                                    mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                                    return;
                                }
                                Message message = new Message();
                                message.what = MSG_EXPORT_JSONFILE_SUCCESS;
                                message.obj = ethUtils;
                                mHandler.sendMessage(message);
                            } catch (Exception e) {
                                // Exceptions here report the same export failure as a null result,
                                // so views cannot tell them apart.
                                Message message = new Message();
                                message.what = MSG_EXPORT_FALURE;
                                mHandler.sendMessage(message);
                                e.printStackTrace();
                            }
                        }
                    }
                });
                return;
            }
        }
        mHandler.sendEmptyMessage(MSG_PREMISSION_ERROR);
    }

    @Override
    public void exportMnemonicCode(final String password) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Decrypts the stored credential with the password and sends the plain private key string to
     * the views. A missing or deleted credential file fails before any decryption.
     */
    @Override
    public void exportPrivatekey(final String password) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                String credentialPath = DataUtils.get("credential2_file", String.class);
                if (TextUtils.isEmpty(credentialPath) || !new File(credentialPath).exists()) {
                    mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                    return;
                }
                // Key type 1 reads the key from the mnemonic file; other values use the JSON
                // key-file routine. A null result from either shows error entry 10.
                Integer integer = DataUtils.get("key_type", Integer.class);
                String s;
                if (integer == 1) {
                    s = EthUtils.exportPrivateKeyFromMneminicFile(new File(credentialPath), password);
                } else {
                    s = EthUtils.exportPrivateKey(new File(credentialPath), password);
                }
                if (s == null) {
                    mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                    return;
                }
                Message message = new Message();
                message.obj = s;
                message.what = MSG_EXPORT_PRIVATEKEY_SUCCESS;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Registration is allowed only on the main thread, matching the thread where handleMessage
     * walks the list; calls from any other thread throw instead of registering.
     */
    @Override
    public void addIView(PrivateContract.IView iView) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mIViewList.add(iView);
        } else {
            throw new RuntimeException("Please use in Main Thread");
        }
    }

    /**
     * Same main-thread rule as addIView, so a view cannot be removed while the list is being
     * walked.
     */
    @Override
    public void removeIView(PrivateContract.IView iView) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mIViewList.remove(iView);
        } else {
            throw new RuntimeException("Please use in Main Thread");
        }
    }

    /**
     * Returns the address saved by saveData after the last successful create or import.
     */
    @Override
    public String getAddress() {
        return DataUtils.get("KEY_ADDRESS", String.class);
    }
}
