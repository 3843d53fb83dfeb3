/*
 * Connects the app's screens to the MFun backend and to the Stellar network. Each public method
 * sends a request through ServerManager or StellarUtils. It reports the outcome by posting an
 * MfunResultEvent tagged with one of the EVENT_ codes, so callers listen on the event bus rather
 * than reading return values. The single instance registers itself on the bus when it is created,
 * which lets getMfunBalance hand the balance fetch to this class's own onEvent handler on a
 * background thread. Call order matters: init comes before balance and payment calls,
 * requestTransSMS before the SMS-verified transfers, and sendHB fills the mined-coin cache that
 * receivedToken and getCoins read.
 */
package com.mirotor.mfun.sdk.controller.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;

import com.quadara.mfun.proto.ad.AdAd;
import com.quadara.mfun.proto.api.Service;
import com.quadara.mfun.proto.cash.CashCash;
import com.quadara.mfun.proto.cash.CashReward;
import com.quadara.mfun.proto.config.MeSettingOuterClass;
import com.quadara.mfun.proto.config.Para;
import com.quadara.mfun.proto.config.Promocode;
import com.quadara.mfun.proto.config.Task;
import com.quadara.mfun.proto.hb.Hb;
import com.quadara.mfun.proto.mining.Mining;
import com.quadara.mfun.proto.sms.Sms;
import com.quadara.mfun.proto.transaction.Transaction;
import com.quadara.mfun.proto.wallet.Wallet;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mirotor.mfun.sdk.Bean.WalletInfo;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.request.UserRequestEvent;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.utils.StellarUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.stellar.sdk.responses.SubmitTransactionResponse;

import rx.Observer;

public class MfunPresenter {

    private static final String TAG = "mfunHB";
    /**
     * This private code is never posted as a result. It only tags the UserRequestEvent that
     * getMfunBalance sends to onEvent in this same class, and it is the one value onEvent acts on.
     */
    private final int EVENT_REQUEST_BALANCE = 0;
    /**
     * The public codes are all distinct, even across the two numeric ranges. They are the type tag
     * carried by every MfunResultEvent posted here, so each caller tells results apart by this
     * value alone.
     */
    public static final int EVENT_GETBALANCE = 101;
    public static final int EVENT_RANFING_LOADING = 102;
    public static final int EVENT_MININGRAKING = 103;
    public static final int EVENT_GETHISTORY = 105;
    public static final int EVENT_RECEIVED_TOKEN = 106;
    public static final int EVENT_HB = 107;
    public static final int EVENT_ERROR_GET_BALANCE = 108;
    public static final int EVENT_UPDATE_ACCUMULATED = 13;
    public static final int EVENT_GENQR = 14;
    public static final int EVENT_SCANQR = 15;
    public static final int EVENT_EXCHANGE = 16;
    public static final int EVENT_GETMESETTING = 17;

    public static final int EVENT_TASK = 18;

    public static final int EVENT_EXCUTE_TASK = 19;

    public static final int EVENT_DOWNLOAD_REWARD = 20;
    public static final int EVENT_TRANSFER = 21;
    public static final int EVENT_TRANSACTION = 22;
    public static final int EVENT_TRANSATION_TOKEN = 23;
    public static final int EVENT_TRANSATION_EXCEPTION = 24;
    public static final int EVENT_ADS_LIST = 25;
    public static final int EVENT_ADS_REWARD = 26;
    public static final int EVENT_ACCOUNT_EXPIRE = 27;
    public static final int EVENT_RETRANS_INFO = 110;
    public static final int EVENT_SMS_REQUEST = 111;
    /**
     * Set by stopReq() and cleared at the start of every sendHB call. While it is true,
     * getMfunBalance silently skips its balance request.
     */
    private boolean stopReq;

    /**
     * Cache of mined coins, filled only by a successful heartbeat in sendHB. It stays null until
     * the first one. receivedToken removes entries from it, and getCoins hands out this same list
     * object.
     */
    private List<Mining.MiningCoins> miningCoins;
    /**
     * Combined balance, meaning the server-side central tokens plus the on-chain wallet balance.
     * It is loaded from storage in init, refreshed in onEvent, and compared against the token
     * threshold in canCreateWallet.
     */
    private double mWalletInfoResp;
    /**
     * Id of the last SMS sent by requestTransSMS. It is passed to verifySms together with the
     * user's code in the three transfer methods, so it must belong to the SMS the user actually
     * received.
     */
    private int smsId;

    /**
     * Built eagerly when the class loads, so the private constructor's bus registration happens
     * before any caller can reach getInstance.
     */
    private static MfunPresenter mMfunPresenter = new MfunPresenter();
    private StellarPresenter mPresenter;
    /**
     * Starts at 0, so the first getMfunBalance call always passes the 5 second throttle.
     */
    private long lastTimeMillis = 0;

    private Context mApplicationContext;

    /**
     * Generic error payload posted when a request fails at the transport level rather than
     * returning a server reason.
     */
    private final String error_failure = "failure";

    private MfunPresenter() {
        // Registration is what routes UserRequestEvent posts to onEvent. Without it,
        // getMfunBalance would post into the void.
        MEventBusHelper.register(this);
    }

    /**
     * Acts only when the given time is newer than the stored one. For example, with a stored 100
     * and an incoming 150, it stores 150 as current, keeps 100 as the previous value, and requests
     * the first page of notices. An equal or older time changes nothing.
     */
    private void requestNewNotify(int time) {
        int notice_time = DataUtils.getInt("main_notice_time", 0);
        if (time > notice_time) {
            DataUtils.putInt("main_notice_time", time);
            DataUtils.putInt("last_main_notice_time", notice_time);
            FunctionPresenter.getInstance().requestNoticeList(1);
        }
    }


    public static MfunPresenter getInstance() {
        return mMfunPresenter;
    }

    /**
     * Must be called before getMfunBalance and the transfer methods, which all go through
     * mPresenter. Storing the application context avoids holding on to an Activity.
     */
    public void init(Context applicationContext) {
        mPresenter = StellarPresenter.getInstance();
        mApplicationContext = applicationContext.getApplicationContext();

        // Restores the last combined balance so canCreateWallet has a value before the first
        // network refresh. An empty stored value leaves mWalletInfoResp at 0.
        String mWalletInfo = DataUtils.get("server_wallet_info", String.class);
        if (!TextUtils.isEmpty(mWalletInfo)) {
            try {
                mWalletInfoResp = Double.valueOf(mWalletInfo);
            } catch (Exception e) {
                mWalletInfoResp = 0;
                DataUtils.put("server_wallet_info", 0);
            }
        }
    }

    public double getmWalletInfo(){
        return mWalletInfoResp;
    }

    /**
     * Compares the cached combined balance, which may be stale until onEvent refreshes it, with
     * the token count required by ConfigPresenter. Reaching exactly the threshold counts as
     * enough.
     */
    public boolean canCreateWallet() {
        int mbTokenCount = ConfigPresenter.get().getMBTokenCount();
        return (mWalletInfoResp >= mbTokenCount);
    }

    /**
     * Throttled trigger for a balance refresh. It does no network work itself and only posts an
     * internal event that onEvent handles on a background thread.
     */
    public void getMfunBalance() {

        if (mPresenter == null) {
            throw new AndroidRuntimeException("Have not init yet");
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Math.abs also lets a call through after the clock moves backwards. For example, with the
        // last accepted call at 1000 ms, a call at 4000 (3000 ms gap) is dropped and a call at
        // 6000 (5000 ms gap) goes ahead. The timestamp is updated even when the user is not logged
        // in, so that case is throttled too.
        if (Math.abs(currentTimeMillis - lastTimeMillis) >= 5000 && !stopReq) {
            lastTimeMillis = currentTimeMillis;
            if (UserPresenter.getInstance().isLogin()) {
                UserRequestEvent.build().postSuccess(EVENT_REQUEST_BALANCE);
            }

        }
    }

    public void meSetting() {
        // Follows the pattern used by the request methods below. A transport failure posts an
        // error with "failure", a response code of 0 posts success, and any other code posts the
        // server's reason under the same EVENT_ code.
        ServerManager.getMeSetting(new Observer<MeSettingOuterClass.MeSettingResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                new MfunResultEvent().postError(EVENT_GETMESETTING, error_failure);
            }

            @Override
            public void onNext(MeSettingOuterClass.MeSettingResp meSettingList) {
                MfunResultEvent mfunResultEvent = new MfunResultEvent();
                // A null response posts nothing, so a listener waiting on EVENT_GETMESETTING gets
                // no event in that case.
                if (null != meSettingList) {
                    if (meSettingList.getCode() == 0) {
                        // Gson caches the whole response as JSON under "key_setting_list", while
                        // listeners receive only the settings list.
                        String json = new Gson().toJson(meSettingList);
                        DataUtils.put("key_setting_list", json);
                        mfunResultEvent.postSuccess(EVENT_GETMESETTING, meSettingList.getSettingsList());
                    } else {
                        mfunResultEvent.postError(EVENT_GETMESETTING, meSettingList.getReason());
                    }
                }
            }
        });
    }

    public void getTaskStatus() {

        ServerManager.getTaskStatus(new Observer<Task.TaskStatusResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postError(EVENT_TASK, error_failure);
            }

            @Override
            public void onNext(Task.TaskStatusResp taskStatusResp) {
                if (taskStatusResp.getCode() == 0) {
                    MfunResultEvent.build().postSuccess(EVENT_TASK, taskStatusResp);
                } else {
                    MfunResultEvent.build().postError(EVENT_TASK, taskStatusResp.getReason());
                }
            }
        });
    }

    public void excuteTask(Task.TaskType taskType) {

        // Captured before the async call so each result event can say which task it belongs to,
        // since several task executions may be in flight at once.
        final int type = taskType.getNumber();
        ServerManager.getExcuteTaskResponse(taskType, new Observer<Task.ExecuteTaskResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent post = new MfunResultEvent();
                post.setExcuteTaskType(type);
                // Unlike the other requests, the error payload here is a numeric code: -1 for a
                // transport failure, or the server's own non-zero code.
                post.postError(EVENT_EXCUTE_TASK, -1);
            }

            @Override
            public void onNext(Task.ExecuteTaskResp executeTaskResp) {
                MfunResultEvent post = new MfunResultEvent();
                post.setExcuteTaskType(type);
                if (executeTaskResp.getCode() == 0) {
                    post.postSuccess(EVENT_EXCUTE_TASK, executeTaskResp);
                } else {
                    post.postError(EVENT_EXCUTE_TASK, executeTaskResp.getCode());
                }
            }
        });
    }

    @Deprecated
    public void downLoadReward() {
        ServerManager.getDownloadRewardResponse(new Observer<CashReward.DownloadRewardResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postError(EVENT_DOWNLOAD_REWARD, error_failure);
            }

            @Override
            public void onNext(CashReward.DownloadRewardResp executeTaskResp) {
                if (executeTaskResp.getCode() == 0) {
                    MfunResultEvent.build().postSuccess(EVENT_DOWNLOAD_REWARD, executeTaskResp);
                } else {
                    MfunResultEvent.build().postError(EVENT_DOWNLOAD_REWARD, executeTaskResp.getReason());
                }
            }
        });
    }

    public void getVideoAdsList() {
        ServerManager.getVideoAdsList(new Observer<AdAd.VideoAdvertisementResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postError(EVENT_ADS_LIST, error_failure);
            }

            @Override
            public void onNext(AdAd.VideoAdvertisementResp videoAdvertisementResp) {
                if (videoAdvertisementResp.getCode() == 0) {
                    MfunResultEvent.build().postSuccess(EVENT_ADS_LIST, videoAdvertisementResp.getAdsList());
                } else {
                    MfunResultEvent.build().postError(EVENT_ADS_LIST, videoAdvertisementResp.getReason());
                }
            }
        });
    }

    public void getAdsReward(int vid) {
        ServerManager.getAdsReward(vid, new Observer<AdAd.ReadRewardResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postError(EVENT_ADS_REWARD, error_failure);
            }

            @Override
            public void onNext(AdAd.ReadRewardResp readRewardResp) {
                if (readRewardResp.getCode() == 0) {
                    MfunResultEvent.build().postSuccess(EVENT_ADS_REWARD, readRewardResp);
                } else {
                    MfunResultEvent.build().postError(EVENT_ADS_REWARD, readRewardResp.getReason());
                }
            }
        });
    }

    public void stopReq() {
        stopReq = true;
    }

    /**
     * Posts the loading event before sending the request, so listeners can show progress.
     * EVENT_MININGRAKING then carries either the rank list or the error.
     */
    public void getRakingList() {
        MfunResultEvent.build().postSuccess(EVENT_RANFING_LOADING, null);
        Log.e(TAG, "getRakingList----: " + Thread.currentThread().getName());
        ServerManager.miningRank(new Observer<Mining.MiningRankResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postError(EVENT_MININGRAKING, error_failure);
            }

            @Override
            public void onNext(Mining.MiningRankResp miningRankResp) {
                if (miningRankResp.getCode() == 0) {
                    MfunResultEvent.build().postSuccess(EVENT_MININGRAKING, miningRankResp.getRankList());
                } else {
                    MfunResultEvent.build().postError(EVENT_MININGRAKING, miningRankResp.getReason());
                }
            }
        });
    }

    /**
     * page, size and the event type are passed through to the server unchanged. Listeners receive
     * only the events list from a successful response.
     */
    public void getHistory(int page, int size, Transaction.EventType type) {
        ServerManager.eventRequest(page, size, type, new Observer<Transaction.MFunEventResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postError(EVENT_GETHISTORY, error_failure);
            }

            @Override
            public void onNext(Transaction.MFunEventResp mFunEventResp) {
                if (mFunEventResp.getCode() == 0) {
                    MfunResultEvent.build().postSuccess(EVENT_GETHISTORY, mFunEventResp.getEventsList());
                } else {
                    MfunResultEvent.build().postError(EVENT_GETHISTORY, mFunEventResp.getReason());
                }
            }
        });
    }

    /**
     * Needs a prior successful heartbeat so that miningCoins is set. A null cids list returns at
     * once without any request.
     */
    public void receivedToken(List<Long> cids) {

        if (cids == null) {
            return;
        }
        // The server receives a copy of the ids, so changes the caller makes to its own list
        // afterwards do not alter the request.
        List<Long> cidsReq = new ArrayList<>();
        cidsReq.addAll(cids);
        int size = miningCoins.size();
        List<Mining.MiningCoins> miningCoins_new = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Mining.MiningCoins miningCoins1 = miningCoins.get(i);
            if (cids.contains(miningCoins1.getCid())) {
                miningCoins_new.add(miningCoins1);
            }
        }

        // The claimed coins leave the local cache before the server confirms. A failed
        // confirmation only posts an error and does not put them back, and the next heartbeat
        // rebuilds the cache anyway.
        if (miningCoins_new.size() > 0) {
            miningCoins.removeAll(miningCoins_new);
        }
        ServerManager.tokenReceivedConfirm(cidsReq, new Observer<Mining.TokenReceivedConfirmResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postError(EVENT_RECEIVED_TOKEN, null);
            }

            @Override
            public void onNext(Mining.TokenReceivedConfirmResp miningRankResp) {
                if (miningRankResp.getCode() == 0) {
                    MfunResultEvent.build().postSuccess(EVENT_RECEIVED_TOKEN, miningRankResp);
                } else {
                    MfunResultEvent.build().postError(EVENT_RECEIVED_TOKEN, miningRankResp.getReason());
                }
            }
        });
    }

    /**
     * Pays for an order in MFun. The token amount is recomputed from price and currencyCode
     * through getRetransInfo, and the amount argument is not used for it. The checks run in order:
     * ordering enabled, a local wallet address, a target address, then password unlock. Only after
     * that is the SMS code verified and the payment made.
     */
    public void transaction(final String orderId, final double amount, final String toAddress, final String productName, String pwd, int code, final String price, String currencyCode) {
        final String address = DataUtils.get("KEY_ADDRESS", String.class);
        if (!ConfigPresenter.get().isOrderEnable()) {
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_trans_disable);
            return;
        } else if (TextUtils.isEmpty(address)) {
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_wallet_not_exit);
            return;
        } else if (TextUtils.isEmpty(toAddress)) {
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_trans_to_address_error);

            return;
        }

        // mPresenter receives a fresh result event and the event code, so it can report a wrong
        // password itself. A null result ends the method with no further event posted here.
        final WalletInfo walletInfo = mPresenter.getWalletFromPassword(MfunResultEvent.build(), EVENT_TRANSACTION, pwd);

        if (walletInfo != null) {
            // SMS purpose 2 is also used by transactionMfunToken. smsId comes from the most recent
            // requestTransSMS call.
            ServerManager.verifySms(code, smsId, 2, new Observer<Sms.VerifySmsResp>() {
                @Override
                public void onCompleted() { }

                @Override
                public void onError(Throwable e) {
                    MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_networkerror);
                }

                @Override
                public void onNext(Sms.VerifySmsResp verifySmsResp) {
                    // This local variable shadows the code parameter. From here on, code is the
                    // server's verification result, not the digits the user typed.
                    int code = verifySmsResp.getCode();
                    boolean paid = false;
                    double amout = 0.0;

                    if (code == 0) {
                        // Runs the exchange-rate and balance lookups synchronously inside this
                        // callback, before any payment is tried.
                        ReTransInfo transInfo = getRetransInfo(price, currencyCode, toAddress, productName, address);

                        if (transInfo == null) {
                            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_networkerror);

                        } else if (transInfo.mfunBalanceNotEnough) {
                            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_balance_not_enouth);
                        } else if (!transInfo.supportRate) {
                            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_balance_unsupport_rate);
                        } else {
                            amout = transInfo.amout;

                            // Uses the wallet's secret seed with orderId as the fourth argument. A
                            // null response and an unsuccessful response both lead to the
                            // payment_again error.
                            SubmitTransactionResponse submitTransactionResponse = StellarUtils.transMfun(walletInfo.getSecretSeed(), toAddress, amout, orderId);

                            if (null != submitTransactionResponse && submitTransactionResponse.isSuccess()) {
                                MfunResultEvent.build().postSuccess(EVENT_TRANSACTION, null);
                                paid = true;
                                Log.i("fun", "交易成功！！ ");
                            } else {
                                MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.payment_again);
                                Log.e(TAG, "run: " + mApplicationContext.getString(R.string.payment_again));
                            }
                        }
                        // amout stays 0.0 whenever no payment was tried: missing info,
                        // insufficient balance or an unsupported rate. So the trade report is sent
                        // only when a payment was tried, and paid records whether it went through.
                        if (amout != 0.0) {

                            Log.e(TAG, "上报 交易orderId-fromAddress-amout - price :" + orderId + " " + address + " " + amout + " " + price);
                            // The amount is reported as a double and the price as a string. The
                            // report's result is ignored in both callbacks, so listeners see only
                            // the payment outcome posted above.
                            ServerManager.tradeRequest(orderId, address,
                                    amout, "trade",
                                    price + "", paid, "",
                                    new Observer<Transaction.TradeResp>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                        }

                                        @Override
                                        public void onNext(Transaction.TradeResp tradeResp) {

                                        }
                                    });
                        }
                    } else {
                        MfunResultEvent.build().postError(EVENT_TRANSACTION, verifySmsResp.getReason());
                    }
                }
            });
        }

    }

    /**
     * Sends a fixed MFun amount for an order without any currency conversion. Ordering must be
     * enabled, a local wallet address must exist and the target address must be non-empty. After
     * that, the password unlock and SMS verification (purpose 2) run as in transaction.
     */
    public void transactionMfunToken(final String orderId, final double amount, final String toAddress, String pwd, int code) {


        final String address = DataUtils.get("KEY_ADDRESS", String.class);
        if (!ConfigPresenter.get().isOrderEnable()) {
            MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_TOKEN, R.string.mfun_error_trans_disable);
            return;
        } else if (TextUtils.isEmpty(address)) {
            MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_TOKEN, R.string.mfun_error_wallet_not_exit);
            return;
        } else if (TextUtils.isEmpty(toAddress)) {
            MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_TOKEN, R.string.mfun_error_trans_to_address_error);

            return;
        }

        final WalletInfo walletInfo = mPresenter.getWalletFromPassword(MfunResultEvent.build(), EVENT_TRANSATION_TOKEN, pwd);

        if (walletInfo != null) {
            ServerManager.verifySms(code, smsId, 2, new Observer<Sms.VerifySmsResp>() {
                @Override
                public void onCompleted() { }

                @Override
                public void onError(Throwable e) {
                    MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_TOKEN, R.string.mfun_error_networkerror);
                }

                @Override
                public void onNext(Sms.VerifySmsResp verifySmsResp) {
                    int code = verifySmsResp.getCode();
                    boolean paid = false;
                    String hash = null;
                    if (code == 0) {
                        try{
                            // Reads the live on-chain balance of the sender. For example, a
                            // balance of 4.5 with amount 5 posts the balance_not_enouth error and
                            // stops. Any exception from the lookup posts the something_wrong error
                            // instead.
                            BigDecimal balance = StellarUtils.getBalance(address);
                            if(balance.compareTo(BigDecimal.valueOf(amount))<0){
                                MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_TOKEN, R.string.mfun_error_balance_not_enouth);
                                return;
                            }
                        }catch (Exception e){
                            MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_TOKEN, R.string.mfun_something_wrong);
                            return;
                        }
                        Log.e(TAG, "上报 transactionMfunToken 转账----" + orderId + " " + address + " " + amount + " " + amount);
                        // amount goes to the chain unchanged, with orderId as the fourth argument
                        // of the transfer.
                        SubmitTransactionResponse submitTransactionResponse = StellarUtils.transMfun(walletInfo.getSecretSeed(), toAddress, amount, orderId);
                        if (null != submitTransactionResponse && submitTransactionResponse.isSuccess()) {
                            MfunResultEvent.build().postSuccess(EVENT_TRANSATION_TOKEN, null);
                            paid = true;
                            // The transaction hash is kept for the server's payment verification
                            // below.
                            hash = submitTransactionResponse.getHash();
                            Log.e(TAG, "交易成功！！ ");
                            Log.e(TAG, "兑换话费 orderId-fromAddress-amout - price :" + orderId + " " + address + " " + amount + " " + amount);
                        } else {
                            MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_TOKEN, R.string.payment_again);
                            Log.e(TAG, "run: " + mApplicationContext.getString(R.string.payment_again));
                        }
                    } else {
                        MfunResultEvent.build().postError(EVENT_TRANSATION_TOKEN, verifySmsResp.getReason());
                    }
                    // Runs only after a successful on-chain payment. A success event has already
                    // been posted, so listeners may see a second EVENT_TRANSATION_TOKEN event once
                    // the server confirms.
                    if (paid) {
                        // orderId must be a decimal integer string here, because it is parsed into
                        // the long id the verification request expects.
                        long id = Long.valueOf(orderId);
                        Log.e(TAG, "上报 兑换话费 orderId-fromAddress-amout - price :" + orderId + " " + address + " " + amount);
                        ServerManager.paymentVerifyResp(id, hash,
                                amount, new Observer<CashCash.PaymentVerifyResp>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_TOKEN, R.string.mfun_error_networkerror);

                                    }

                                    @Override
                                    public void onNext(CashCash.PaymentVerifyResp tradeResp) {
                                        if(tradeResp.getCode()==0){
                                            MfunResultEvent.build().postSuccess(EVENT_TRANSATION_TOKEN, tradeResp.getReason());

                                        }else {
                                            // A rejected verification is posted under a separate
                                            // code carrying the server's numeric code, because the
                                            // token has already left the wallet by this point.
                                            MfunResultEvent.build().postError(EVENT_TRANSATION_EXCEPTION, tradeResp.getCode());

                                        }
                                    }
                                });
                    } }
            });
        }
    }
    /**
     * 转移Token 给其他人
     */
    public void transMFunToOther(final String toAddress, final long mobile, final double token, String pwd, String log, int code) {
        // Guard failures at this stage go to EVENT_TRANSATION_EXCEPTION, while the SMS and payment
        // outcomes below are posted under EVENT_TRANSACTION.
        if (TextUtils.isEmpty(toAddress)) {
            MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_EXCEPTION, R.string.mfun_address_is_invalid);
            return;
        }
        String address = DataUtils.get("KEY_ADDRESS", String.class);
        // Compares the target with the locally stored wallet address, so a payment to oneself is
        // refused before the wallet is unlocked.
        if (toAddress.equals(address)) {
            MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_EXCEPTION, R.string.mfun_user_yourself_address);
            return;
        }
        WalletInfo walletInfo = mPresenter.getWalletFromPassword(MfunResultEvent.build(), EVENT_TRANSACTION, pwd);
        if (walletInfo != null) {
            // SMS purpose 3 sets this transfer apart from the order payments, which use 2.
            ServerManager.verifySms(code, smsId, 3, new Observer<Sms.VerifySmsResp>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_networkerror);
                }

                @Override
                public void onNext(Sms.VerifySmsResp verifySmsResp) {
                    boolean paid;
                    int code = verifySmsResp.getCode();
                    if (code == 0) {
                        // The recipient's mobile number, turned into a string, fills the fourth
                        // argument of the transfer.
                        SubmitTransactionResponse submitTransactionResponse = StellarUtils.transMfun(walletInfo.getSecretSeed(), toAddress, token, mobile + "");
                        if (null != submitTransactionResponse && submitTransactionResponse.isSuccess()) {
                            MfunResultEvent.build().postSuccess(EVENT_TRANSACTION, null);
                            paid = true;
                        } else {
                            MfunResultEvent.build().postErrorRes(EVENT_TRANSATION_EXCEPTION, R.string.payment_again);
                            paid = false;
                            Log.e(TAG, "run: " + mApplicationContext.getString(R.string.payment_again));
                        }
                    } else {
                        paid = false;
                        MfunResultEvent.build().postError(EVENT_TRANSACTION, verifySmsResp.getReason());
                    }
                    // The transfer is reported in every case, including a failed SMS check, with
                    // paid telling the server whether tokens actually moved. No observer is
                    // passed, so the report's outcome is not seen here.
                    Log.e(TAG, "上报 转账 orderId-fromAddress-amout - price :" + token);
                    ServerManager.transferRequest(walletInfo.getAddress(), toAddress, mobile, token, paid, "", null);
                }
            });
        }

    }

    /**
     * Heartbeat that refreshes the mined-coin cache. Clearing stopReq comes first, so even a
     * heartbeat that returns early because mining is disabled or the user is logged out turns
     * balance polling back on.
     */
    public void sendHB() {

        Log.e(TAG, "sendHB----- : " + Thread.currentThread().getName());

        stopReq = false;
        if (!ConfigPresenter.get().isDigEnable()) return;
        if (!UserPresenter.getInstance().isLogin()) return;

        ServerManager.sendHB(new Observer<Hb.HeartbeatResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postError(EVENT_HB, null);
            }

            @Override
            public void onNext(Hb.HeartbeatResp heartbeatResp) {
                Log.i("HB", heartbeatResp.toString());
                if (heartbeatResp.getCode() == 0) {
                    // Only a longer list counts as new tokens. For example, 3 cached coins against
                    // 5 returned triggers onNewToken, while 5 against 2 does not. The very first
                    // heartbeat, with a null cache, never triggers it.
                    if (null != heartbeatResp.getCoinsList() && null != miningCoins) {
                        int newSize = heartbeatResp.getCoinsList().size();
                        int oldSize = miningCoins.size();
                        if (newSize > oldSize) {
                            MfunSdkPresenter.getInstanll().onNewToken();
                        }
                    }
                    // Copied into a new ArrayList so that receivedToken can remove entries. A
                    // non-zero code leaves the old cache in place and posts nothing.
                    miningCoins = new ArrayList<>(heartbeatResp.getCoinsList());
                    MfunResultEvent.build().postSuccess(EVENT_HB, miningCoins);
                    Log.e(TAG, "sendHB----- finish: " + Thread.currentThread().getName());
                }
            }
        });
    }

    /**
     * Quotes a payment again without sending anything. It resolves the MFun amount and current
     * balance, attaches orderid and posts the ReTransInfo. An insufficient balance is not treated
     * as an error here, and the caller reads mfunBalanceNotEnough from the result.
     */
    public void reTransaction(String orderid, String price, String currencyCode, String toAddress, String productName) {
        if (TextUtils.isEmpty(toAddress)) {
            MfunResultEvent.build().postErrorRes(EVENT_RETRANS_INFO, R.string.mfun_error_trans_to_address_error);
        } else {
            String address = DataUtils.get("KEY_ADDRESS", String.class);
            if (TextUtils.isEmpty(address)) {
                MfunResultEvent.build().postErrorRes(EVENT_RETRANS_INFO, R.string.mfun_error_wallet_not_exit);
            } else {

                // Blocking lookups on the calling thread. Failures are posted under
                // EVENT_ERROR_GET_BALANCE, not EVENT_RETRANS_INFO.
                ReTransInfo transInfo = getRetransInfo(price, currencyCode, toAddress, productName, address);
                if (transInfo == null) {
                    MfunResultEvent.build().postErrorRes(EVENT_ERROR_GET_BALANCE, R.string.mfun_error_wallet);
                } else if (!transInfo.supportRate) {
                    MfunResultEvent.build().postErrorRes(EVENT_ERROR_GET_BALANCE, R.string.mfun_error_balance_unsupport_rate);
                } else {
                    transInfo.orderId = orderid;
                    MfunResultEvent.build().postSuccess(EVENT_RETRANS_INFO, transInfo);

                }
            }
        }
    }

    /**
     * Reads the stored mobile number and country and asks the server to send a code for the given
     * purpose. Only a response with code 0 updates smsId and posts EVENT_SMS_REQUEST, so a failed
     * send leaves the previous smsId in place and no event is posted.
     */
    public void requestTransSMS(int event) {
        String mobile = DataUtils.get("mobile", String.class);
        String country = DataUtils.get("country", String.class);
        ServerManager.sendSms(country, mobile, event, new Observer<Sms.SmsResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Sms.SmsResp smsResp) {
                if (null != smsResp && smsResp.getCode() == 0) {
                    smsId = smsResp.getSmsId();
                    MfunResultEvent.build().postSuccess(EVENT_SMS_REQUEST, smsResp);
                }
            }
        });

    }

    /**
     * Posts the amount straight to listeners with no server call and no change to the cached
     * balance.
     */
    public void addAccumulated(double amount) {
        MfunResultEvent.build().postSuccess(EVENT_UPDATE_ACCUMULATED, amount);
    }

    /**
     * Result of getRetransInfo. amout is the price converted into MFun. mfunBalance is the
     * on-chain balance, and mfunBalanceNotEnough is true when that balance is below amout.
     * supportRate is false when the currency has no exchange rate, in which case every other field
     * is left at its default.
     */
    public static class ReTransInfo {
        double amout;
        boolean mfunBalanceNotEnough;
        String productName;
        String toAddress;
        BigDecimal mfunBalance;
        String orderId;
        boolean supportRate;

        public void setAmout(double amout) {
            this.amout = amout;
        }

        public double getAmout() {
            return amout;
        }

        public void setMfunBalanceNotEnough(boolean mfunBalanceNotEnough) {
            this.mfunBalanceNotEnough = mfunBalanceNotEnough;
        }

        public boolean isMfunBalanceNotEnough() {
            return mfunBalanceNotEnough;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductName() {
            return productName;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setMfunBalance(BigDecimal mfunBalance) {
            this.mfunBalance = mfunBalance;
        }

        public BigDecimal getMfunBalance() {
            return mfunBalance;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setSupportRate(boolean supportRate) {
            this.supportRate = supportRate;
        }

        public boolean isSupportRate() {
            return supportRate;
        }

        @Override
        public String toString() {
            return "MfunPresenter.ReTransInfo(amout=" + this.getAmout() + ", mfunBalanceNotEnough=" + this.isMfunBalanceNotEnough() + ", productName=" + this.getProductName() + ", toAddress=" + this.getToAddress() + ", mfunBalance=" + this.getMfunBalance() + ", orderId=" + this.getOrderId() + ", supportRate=" + this.isSupportRate() + ")";
        }

        /**
         * Lets a subclass refuse equality. equals checks it in the other direction so that
         * comparisons stay symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof MfunPresenter.ReTransInfo;
        }

        @Override
        public boolean equals(Object o) {
            // Compares every field. The double is compared with Double.compare, so NaN equals NaN
            // and 0.0 differs from -0.0. Null strings and a null BigDecimal count as equal only to
            // null.
            if (o == this) return true;
            if (!(o instanceof MfunPresenter.ReTransInfo)) return false;
            MfunPresenter.ReTransInfo other = (MfunPresenter.ReTransInfo) o;
            if (!other.canEqual(this)) return false;
            // BigDecimal.equals also compares scale, so balances of 1.0 and 1.00 make two objects
            // unequal.
            if (Double.compare(this.getAmout(), other.getAmout()) != 0) return false;
            if (this.isMfunBalanceNotEnough() != other.isMfunBalanceNotEnough()) return false;
            Object this$productName = this.getProductName();
            Object other$productName = other.getProductName();
            if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
                return false;
            Object this$toAddress = this.getToAddress();
            Object other$toAddress = other.getToAddress();
            if (this$toAddress == null ? other$toAddress != null : !this$toAddress.equals(other$toAddress))
                return false;
            Object this$mfunBalance = this.getMfunBalance();
            Object other$mfunBalance = other.getMfunBalance();
            if (this$mfunBalance == null ? other$mfunBalance != null : !this$mfunBalance.equals(other$mfunBalance))
                return false;
            Object this$orderId = this.getOrderId();
            Object other$orderId = other.getOrderId();
            if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
            if (this.isSupportRate() != other.isSupportRate()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the fields with multiplier 59. Booleans add 79 for true and 97 for false, and
            // null references add 43. The double's 64 bits are folded into an int by XOR of the
            // high and low halves, matching equals.
            final int PRIME = 59;
            int result = 1;
            final long $amout = Double.doubleToLongBits(this.getAmout());
            result = result * PRIME + (int) ($amout >>> 32 ^ $amout);
            result = result * PRIME + (this.isMfunBalanceNotEnough() ? 79 : 97);
            final Object $productName = this.getProductName();
            result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
            final Object $toAddress = this.getToAddress();
            result = result * PRIME + ($toAddress == null ? 43 : $toAddress.hashCode());
            final Object $mfunBalance = this.getMfunBalance();
            result = result * PRIME + ($mfunBalance == null ? 43 : $mfunBalance.hashCode());
            final Object $orderId = this.getOrderId();
            result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
            result = result * PRIME + (this.isSupportRate() ? 79 : 97);
            return result;
        }

    }

    // Converts the price into MFun using the server's exchange rate for the given currency.
    private ReTransInfo getRetransInfo(String price, String currencyCode, String toAddress, String productName, String address) {
        // The server parameters come from a blocking call. An IOException is only printed, leaving
        // serverParaResp null, and the method then returns null, which callers report as a network
        // or wallet error.
        Para.GetServerParaResp serverParaResp = null;
        // -1 marks "no rate found". Any matching currency replaces it, and the loop stops at the
        // first match.
        double rate = -1;

        try {
            serverParaResp = ServerManager.getServerPara();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (serverParaResp == null) {
            return null;
        }
        List<Para.CurrencyExchangeRate> exchangeRates = serverParaResp.getServerPara().getCurrencyExchangeRatesList();
        if (exchangeRates != null && exchangeRates.size() > 0) {
            for (int i = 0; i < exchangeRates.size(); i++) {
                Para.CurrencyExchangeRate currencyExchangeRate = exchangeRates.get(i);
                String code = currencyExchangeRate.getCurrencyCode();
                // Codes are matched case-insensitively and empty codes are skipped, so "usd"
                // matches a server entry "USD".
                if (!TextUtils.isEmpty(code) && code.toLowerCase().equals(currencyCode.toLowerCase())) {
                    rate = currencyExchangeRate.getRate();
                    break;
                }
            }

        }
        ReTransInfo transInfo = new ReTransInfo();
        // Unsupported currency: the caller gets a non-null info with supportRate false, which it
        // tells apart from the null returned on failure.
        if (rate == -1) {
            transInfo.setSupportRate(false);
            return transInfo;
        }

        try {

            // Example: price "12.5" at rate 0.8 gives amout 10.0. An on-chain balance of 9.5 then
            // sets mfunBalanceNotEnough to true. A price that is not a number, or a failed balance
            // lookup, lands in the catch and returns null.
            double amout = Double.parseDouble(price);
            amout = amout * rate;
            Log.i("fun", "rate= : " + rate + " balance== " + amout);


            transInfo.setSupportRate(true);
            transInfo.setToAddress(toAddress);
            transInfo.setProductName(productName);
            transInfo.setAmout(amout);

            BigDecimal balance = StellarUtils.getBalance(address);
            transInfo.setMfunBalance(balance);
            transInfo.setMfunBalanceNotEnough(balance.compareTo(BigDecimal.valueOf(amout)) < 0);

            Log.e("fun", "toAddress== " + toAddress);
            Log.e("fun", "productName== " + productName);
            Log.i("fun", "balance== " + amout);

        } catch (Exception e) {
            Log.e("fun", e.getMessage());
            return null;
        }
        return transInfo;
    }

    /**
     * Requires a stored wallet address and a logged-in user before asking the server for a QR
     * string. Both failures and non-zero responses post resource-string errors under EVENT_GENQR.
     */
    public void genQrCode() {
        String walletAddress = DataUtils.get("KEY_ADDRESS", String.class);
        if (TextUtils.isEmpty(walletAddress)) {
            MfunResultEvent.build().postErrorRes(EVENT_GENQR, R.string.mfun_address_is_empty);
            return;
        }

        if (!UserPresenter.getInstance().isLogin()) {
            MfunResultEvent.build().postErrorRes(EVENT_GENQR, R.string.mfun_not_login);
            return;

        }
        ServerManager.createQrCodeRequest(new Observer<Wallet.GenQrCodeResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postErrorRes(EVENT_GENQR, R.string.mfun_error_networkerror);
            }

            @Override
            public void onNext(Wallet.GenQrCodeResp genQrCodeReq) {
                if (genQrCodeReq != null && genQrCodeReq.getCode() == 0) {
                    MfunResultEvent.build().postSuccess(EVENT_GENQR, genQrCodeReq.getQrStr());
                } else {

                    MfunResultEvent.build().postErrorRes(EVENT_GENQR, R.string.mfun_error_networkerror);
                }

            }
        });
    }

    public void scanQrCode(String qrStr) {
        ServerManager.scanQrCodeRequest(qrStr, new Observer<Wallet.ScanQrCodeResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postErrorRes(EVENT_SCANQR, R.string.mfun_error_networkerror);
            }

            @Override
            public void onNext(Wallet.ScanQrCodeResp scanQrCodeResp) {
                // A null response gets its own response_null message. A non-zero code posts the
                // server's reason.
                if (scanQrCodeResp != null && scanQrCodeResp.getCode() == 0) {
                    MfunResultEvent.build().postSuccess(EVENT_SCANQR, scanQrCodeResp);
                } else if (scanQrCodeResp == null) {
                    MfunResultEvent.build().postErrorRes(EVENT_SCANQR, R.string.mfun_response_null);
                } else {
                    MfunResultEvent.build().postError(EVENT_SCANQR, scanQrCodeResp.getReason());
                }
            }
        });
    }

    /**
     * Redeems a promo code for the given phone number. A successful ServiceRsp wraps its payload
     * as bytes, which are parsed as a PromoCodeRsp. If those bytes do not parse, the response_null
     * error is posted instead of success.
     */
    public void exchangeCDkey(String qrStr, String phoneNumber) {

        ServerManager.exchangeCdkeyRequest(qrStr, phoneNumber, new Observer<Service.ServiceRsp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postErrorRes(EVENT_EXCHANGE, R.string.mfun_error_networkerror);
            }

            @Override
            public void onNext(Service.ServiceRsp serviceRsp) {

                if (serviceRsp.getCode() == 0) {
                    try {
                        Promocode.PromoCodeRsp promoCodeRsp = Promocode.PromoCodeRsp.parseFrom(serviceRsp.getRsp().getValue());
                        MfunResultEvent.build().postSuccess(EVENT_EXCHANGE, promoCodeRsp);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                        MfunResultEvent.build().postErrorRes(EVENT_EXCHANGE, R.string.mfun_response_null);
                    }
                } else {
                    MfunResultEvent.build().postError(EVENT_EXCHANGE, serviceRsp.getReason());
                }
            }
        });

    }

    /**
     * ASYNC delivery runs this on a background thread, so the blocking on-chain balance lookup
     * inside does not run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(UserRequestEvent event) {
        if (event.getType() == EVENT_REQUEST_BALANCE) {
            ServerManager.getWalletInfo(1, new Observer<Wallet.WalletInfoResp>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Wallet.WalletInfoResp walletInfoResp) {
                    MfunResultEvent resultEvent = new MfunResultEvent();
                    if (walletInfoResp != null) {
                        double tokenFromServer;
                        if (walletInfoResp != null && walletInfoResp.getCode() == 0) {
                            // Starts from the central tokens held on the server. For example, 10
                            // central tokens plus an on-chain balance of 2.34565 rounded half-up
                            // to four places (2.3457) gives 12.3457. With an empty wallet address,
                            // only the central tokens count.
                            tokenFromServer = walletInfoResp.getCentralToken();
                            mWalletInfoResp = tokenFromServer;
                            if (walletInfoResp != null) {
                                String walletAddr = walletInfoResp.getAddr();
                                if (!TextUtils.isEmpty(walletAddr)) {
                                    double walletBalance = StellarUtils.getBalance(walletAddr).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    mWalletInfoResp += walletBalance;
                                    // Without the stored trust-line flag, the account is checked,
                                    // but only if a key exists on the device. Once the flag is
                                    // set, any positive central balance is withdrawn through
                                    // mPresenter.
                                    boolean trust = DataUtils.getBoolean("TRUST_LINE", false);
                                    if (!trust) {
                                        if (mPresenter.exitKeyInDevice()) {
                                            mPresenter.checkAccount();

                                        }
                                    } else {
                                        if (tokenFromServer > 0) {
                                            mPresenter.withdrawCenterToken();
                                        }

                                    }
                                }
                            }
                            // Persisted so that init can restore the combined balance on the next
                            // start. The balance event carries the same combined value.
                            DataUtils.put("server_wallet_info", mWalletInfoResp);
                            resultEvent.postSuccess(EVENT_GETBALANCE, mWalletInfoResp);
                        } else if (walletInfoResp != null && (walletInfoResp.getCode() == 5 || walletInfoResp.getCode() == 6)) {
                            UserPresenter.getInstance().logout();
                            resultEvent.postSuccess(EVENT_ACCOUNT_EXPIRE,null);
                        }
                    }

                }
            });

        }


    }


    /**
     * Returns the live cache rather than a copy. It is null before the first successful heartbeat,
     * and it can shrink when receivedToken runs.
     */
    public List<Mining.MiningCoins> getCoins() {
        return miningCoins;
    }
}
