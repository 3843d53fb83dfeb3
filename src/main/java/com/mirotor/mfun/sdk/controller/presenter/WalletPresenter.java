/*
 * Singleton that runs the SDK's wallet features: balance polling, settings, task and survey
 * status, history, QR codes, promo-code exchange, mining heartbeats and on-chain token payments.
 * Each request reports back by posting an MfunResultEvent tagged with one of the EVENT_* codes, so
 * callers subscribe to events rather than receive return values. Shared state is the on-chain
 * balance mBalance, the server-held centerBalance and the heartbeat's miningCoins list. Local
 * credits and debits change mBalance at once, and a scheduled refresh later overwrites it with
 * chain and server values. Payment methods run on one background thread, in this order: unlock the
 * wallet with the password, read the chain balance, submit, adjust the local balance, report to
 * the server. init must run before any payment method or any refresh that reaches mPresenter.
 */
package com.mirotor.mfun.sdk.controller.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.quadara.mfun.proto.api.Service;
import com.quadara.mfun.proto.cash.CashCash;
import com.quadara.mfun.proto.config.MeSettingOuterClass;
import com.quadara.mfun.proto.config.Para;
import com.quadara.mfun.proto.config.Promocode;
import com.quadara.mfun.proto.config.Task;
import com.quadara.mfun.proto.hb.Hb;
import com.quadara.mfun.proto.mining.Mining;
import com.quadara.mfun.proto.transaction.Transaction;
import com.quadara.mfun.proto.wallet.Wallet;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mirotor.mfun.sdk.Bean.WalletInfo;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.request.WalletEvent;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.utils.StellarUtils;

import com.quadara.mfun.proto.survey.Survey;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.stellar.sdk.responses.SubmitTransactionResponse;

import rx.Observer;

/**
 * Results are matched to requests only by the integer type passed to postSuccess or postError, so
 * the EVENT_* values below must stay distinct.
 */
public class WalletPresenter {
    public static final int EVENT_GETBALANCE            = 0;
    public static final int EVENT_GETMESETTING          = 1;
    public static final int EVENT_GET_TASK_STATUS       = 2;
    public static final int EVENT_EXCUTE_TASK           = 3;
    public static final int EVENT_GETHISTORY            = 4;
    public static final int EVENT_TRANSACTION           = 5;
    public static final int EVENT_CHECK_ADDRESS         = 6;
    public static final int EVENT_GENQR                 = 7;
    public static final int EVENT_SCANQR                = 8;
    public static final int EVENT_EXCHANGE              = 9;
    public static final int EVENT_HB                    = 10;
    public static final int EVENT_UPDATE_BANLANCE       = 11;
    public static final int EVENT_GET_SURVEY_STATUS     = 12;


    private final String TAG = this.getClass().getSimpleName();
    /**
     * Created eagerly when the class loads, so the constructor's first balance request runs before
     * init has supplied a context or StellarPresenter.
     */
    private static WalletPresenter mInstance = new WalletPresenter();
    /**
     * A single worker thread makes payment tasks run one after another. Two transfers therefore
     * never read and adjust the balance at the same time.
     */
    private  ExecutorService singleThreadExecutor;
    private StellarPresenter mPresenter;
    /**
     * 3 * 60 * 1000 = 180000 ms. While the user is logged in, requestBalance schedules itself
     * again after this delay.
     */
    private final int REQUEST_BALANCE_TIME = 3 * 60 * 1000; // 每n秒读到余额
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that first loads
     * this class. Every balance refresh runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * On-chain token count. It is shown together with centerBalance, and addToken and updateToken
     * keep it at zero or above.
     */
    private double mBalance;
    private Context mApplicationContext;
    /**
     * Replaced by each successful heartbeat and null before the first one. receivedToken removes
     * entries from it in place.
     */
    private List<Mining.MiningCoins> miningCoins;
    /**
     * Tokens the server holds for the user, taken from each wallet-info response and added to
     * mBalance whenever a balance is posted.
     */
    private double  centerBalance;
    /**
     * Kept as one instance so that removeCallbacks in requestBanlance can find and cancel a
     * pending refresh.
     */
    private Runnable mBalanceRunnable = () -> requestBalance();

    /**
     * The first refresh is issued before EventBus registration, and the executor exists only after
     * this constructor finishes.
     */
    private WalletPresenter(){
        requestBalance();
        MEventBusHelper.register(this);
        singleThreadExecutor = Executors.newSingleThreadExecutor();
    }

    public static WalletPresenter getInstance(){
        return mInstance;
    }
    /**
     * Stores the application context rather than the given one, so no Activity is held by the
     * singleton. Also fetches the StellarPresenter used by the payment and refresh paths.
     */
    public void init(Context context){

        mPresenter = StellarPresenter.getInstance();
        mApplicationContext = context.getApplicationContext();
    }

    /**
     * Compares the combined balance with the configured threshold. Example: mBalance 3.5 and
     * centerBalance 2 against a count of 5 gives 5.5 >= 5, so true.
     */
    public boolean canCreateWallet() {

        int count = ConfigPresenter.get().getMBTokenCount();
        return (mBalance + centerBalance ) >= count;
    }

    /**
     * Fetches the user's settings. The response is cached as JSON and its settings list is posted
     * on success.
     */
    public void meSetting(){
        ServerManager.getMeSetting(new Observer<MeSettingOuterClass.MeSettingResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport failures post a string resource, while server-side failures below post
                // the server's own reason text.
                new MfunResultEvent().postErrorRes(EVENT_GETMESETTING, R.string.mfun_something_wrong);
            }

            @Override
            public void onNext(MeSettingOuterClass.MeSettingResp meSettingResp) {
                MfunResultEvent resultEvent = new MfunResultEvent();
                // A null response posts nothing, so listeners get no event in that case.
                if (meSettingResp != null) {
                    if (meSettingResp.getCode() == 0 ) {
                        //返回成功，取得数据
                        Gson gson = new Gson();
                        // Gson serializes the whole response, not only the settings list, under
                        // "key_setting_list" for later reads through DataUtils.
                        DataUtils.put("key_setting_list",gson.toJson(meSettingResp));
                        resultEvent.postSuccess(EVENT_GETMESETTING, meSettingResp.getSettingsList());
                    }else {
                        //请求失败的错误提示
                        resultEvent.postError(EVENT_GETMESETTING, meSettingResp.getReason());
                    }
                }
            }
        });
    }

    /**
     * Maps server codes to events. Code 0 posts the whole response. 10000 and 10001 get their own
     * messages, and any other code gets the generic one.
     */
    public void getTaskStatus() {
        ServerManager.getTaskStatus(new Observer<Task.TaskStatusResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postErrorRes(EVENT_GET_TASK_STATUS, R.string.mfun_something_wrong);
            }

            @Override
            public void onNext(Task.TaskStatusResp taskStatusResp) {
                switch (taskStatusResp.getCode()){
                    case 0:
                        //请求成功
                        Log.i("dai", "task : " + taskStatusResp.toString());
                        MfunResultEvent.build().postSuccess(EVENT_GET_TASK_STATUS, taskStatusResp);
                        break;
                    case 10000:
                        //今日任务已经完成
                        MfunResultEvent.build().postErrorRes(EVENT_GET_TASK_STATUS, R.string.mfun_error_today_alread_done);
                        break;
                    case 10001:
                        //任务不存在/未激活
                        MfunResultEvent.build().postErrorRes(EVENT_GET_TASK_STATUS, R.string.mfun_error_task_unvalid);
                        break;
                    default:
                        MfunResultEvent.build().postErrorRes(EVENT_GET_TASK_STATUS, R.string.mfun_something_wrong);
                        break;
                }
            }
        });
    }

    /**
     * The reply wraps a serialized QueryStatusRsp in rsp.getRsp().getValue(), which is decoded
     * here before posting.
     */
    public void getSurveyStatus(){
        ServerManager.getSurveyStatus(new Observer<Service.ServiceRsp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postErrorRes(EVENT_GET_SURVEY_STATUS, R.string.mfun_something_wrong);
            }

            @Override
            public void onNext(Service.ServiceRsp rsp) {
                if (rsp.getCode() == 0){
                    Survey.QueryStatusRsp statusRsp = null;
                    try {
                        statusRsp = Survey.QueryStatusRsp.parseFrom(rsp.getRsp().getValue());
                        MfunResultEvent.build().postSuccess(EVENT_GET_SURVEY_STATUS,statusRsp);
                        // Returning here keeps a decoded success from falling through to the
                        // generic error below.
                        return;
                    }catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();

                    }
                }
                // Reached both for a non-zero code and for a payload that fails to decode.
                MfunResultEvent.build().postErrorRes(EVENT_GET_SURVEY_STATUS, R.string.mfun_something_wrong);

            }
        });
    }

    /**
     * Runs a task on the server and credits any reward locally before the authoritative balance
     * arrives.
     */
    public void excuteTask(Task.TaskType taskType) {
        // The enum's number is captured before the async call so that both callbacks can tag their
        // event with the task that produced it.
        int type = taskType.getNumber();
        ServerManager.getExcuteTaskResponse(taskType, new Observer<Task.ExecuteTaskResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent resultEvent = new MfunResultEvent();
                resultEvent.setExcuteTaskType(type);
                resultEvent.postError(EVENT_EXCUTE_TASK);
            }

            @Override
            public void onNext(Task.ExecuteTaskResp executeTaskResp) {
                MfunResultEvent resultEvent = new MfunResultEvent();
                resultEvent.setExcuteTaskType(type);
                if (executeTaskResp.getCode() == 0){
                    //成功
                    resultEvent.postSuccess(EVENT_EXCUTE_TASK, executeTaskResp);
                    // Only positive rewards are credited, so a zero or negative token field leaves
                    // the shown balance unchanged.
                    if(executeTaskResp.getToken() > 0){
                        addToken(executeTaskResp.getToken());
                    }
                    //奖励的金币暂时只加显示，重试做过全部同步
                    requestBanlance(30);
                }else {
                    // Failures post the raw server code, which lets listeners tell task errors
                    // apart.
                    resultEvent.postError(EVENT_EXCUTE_TASK, executeTaskResp.getCode());
                }
            }
        });
    }

    /**
     * Page, type and event kind are passed through unchanged, and only the event list is posted on
     * success.
     */
    public void getHistory(int page, int type, Transaction.EventType eventType) {
        ServerManager.eventRequest(page, type, eventType, new Observer<Transaction.MFunEventResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postErrorRes(EVENT_GETHISTORY, R.string.mfun_something_wrong);
            }

            @Override
            public void onNext(Transaction.MFunEventResp mFunEventResp) {
                if (mFunEventResp.getCode() == 0)
                    MfunResultEvent.build().postSuccess(EVENT_GETHISTORY, mFunEventResp.getEventsList());
                else
                    MfunResultEvent.build().postErrorRes(EVENT_GETHISTORY, R.string.mfun_something_wrong);
            }
        });
    }

    /**
     * Removes the claimed coins from the local list and confirms the claimed ids with the server.
     * A null list returns before anything changes.
     */
    public void receivedToken(List<Long> cids){
        if(cids == null)
            return;
        // The server receives a copy of the caller's ids, not the caller's list itself.
        List<Long> sids = new ArrayList<>();
        sids.addAll(cids);
        // Requires a heartbeat to have filled miningCoins first, since size() is called on it with
        // no null check.
        int size = miningCoins.size();
        // Matches are collected first and removed afterwards, so the index loop never runs over a
        // list that is shrinking. Example: coins with cids [1,2,3] and cids [2,5] leave [1,3], and
        // the server is sent [2,5].
        List<Mining.MiningCoins> tmp = new ArrayList<>();
        for(int i = 0 ; i < size ; i++){
            Mining.MiningCoins coins = this.miningCoins.get(i);
            if(cids.contains(coins.getCid())){
                tmp.add(coins);
            }
        }
        if(tmp.size() > 0){
            miningCoins.removeAll(tmp);
        }

        // The confirmation's outcome is ignored. Local removal has already happened, and the
        // refresh below reconciles the balance.
        ServerManager.tokenReceivedConfirm(sids, new Observer<Mining.TokenReceivedConfirmResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Mining.TokenReceivedConfirmResp tokenReceivedConfirmResp) {

            }
        });
        // Cancels any pending refresh and schedules one in 30 seconds, whether or not the
        // confirmation succeeds.
        requestBanlance(30);
    }

    /**
     * Pays a fixed token amount for an order. Three checks run on the caller's thread: trading
     * enabled, a stored wallet address, and a destination. The rest runs on the single worker.
     */
    public void transactionToken(String orderId, double amount, String toAddress, String password){
        final String address = DataUtils.get("KEY_ADDRESS",String.class);
        if (!ConfigPresenter.get().isOrderEnable()) {
            //禁止交易
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_trans_disable);
            return;
        }

        if (TextUtils.isEmpty(address)){
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_wallet_not_exit);
            return;
        }
        if (TextUtils.isEmpty(toAddress)){
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_trans_to_address_error);
            return;
        }
        singleThreadExecutor.execute(() -> {
            // Unlocks the wallet with the password. If it yields null, this task ends without
            // posting anything further itself.
            WalletInfo walletInfo = mPresenter.getWalletFromPassword(MfunResultEvent.build(),EVENT_TRANSACTION,password);
            if (walletInfo != null) {
                //地址不存在或接口错误
                try {
                    // Reads the stored address's chain balance. Example: a balance of 10.0 and an
                    // amount of 12.5 compare below zero, so "not enough" is posted and nothing is
                    // sent.
                    BigDecimal ba = StellarUtils.getBalance(address);
                    if (ba.compareTo(BigDecimal.valueOf(amount)) < 0) {
                        //用账户比对，if它小于说明余额不足
                        MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_balance_not_enouth);
                        return;
                    }
                    // If the chain value differs from the cached one, it replaces it, so listeners
                    // see the fresh balance before the transfer.
                    if(ba.compareTo(BigDecimal.valueOf(mBalance)) != 0){
                        updateToken(ba.doubleValue());
                    }
                }catch (Exception e){

                    // Any exception from the balance read or comparison ends the task before any
                    // transfer is attempted.
                    MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_something_wrong);
                    return;
                }
                boolean isSucess = false;
                String hash = null;
                // Signs with the unlocked secret seed. The order id is passed as the transfer's
                // last argument.
                SubmitTransactionResponse response = StellarUtils.transMfun(walletInfo.getSecretSeed(), toAddress, amount, orderId);
                if (response != null && response.isSuccess()) {
                    MfunResultEvent.build().postSuccess(EVENT_TRANSACTION);
                    isSucess = true;
                    hash = response.getHash();
                } else {
                    MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.payment_again);
                }

                if (isSucess) {
                    // orderId must parse as a long here for the server verification to be sent.
                    Long oid = Long.valueOf(orderId);
                    if (amount > 0) {
                        // Deducts locally right away, then confirms from chain and server 30
                        // seconds later. A zero amount skips both.
                        addToken(-amount);
                        requestBanlance(30);
                    }
                    // Reports the transaction hash for server-side verification. The reply is only
                    // logged.
                    ServerManager.paymentVerifyResp(oid, hash, amount, new Observer<CashCash.PaymentVerifyResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("dai", "paymentVerifyResp -- onError=="+e.getMessage());
                        }

                        @Override
                        public void onNext(CashCash.PaymentVerifyResp paymentVerifyResp) {
                            Log.i("dai", "paymentVerifyResp -- Code=="+paymentVerifyResp.getCode());
                        }
                    });
                }
            }
        });
    }

    //交易MFun给他人
    public void transMFunToOther(String toAddress, long cdKey, double tokens, String password){
        // Sends tokens to another user by address, keyed by cdKey. Unlike the order paths, it does
        // not check whether ordering is enabled.
        if(TextUtils.isEmpty(toAddress)){
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_address_is_invalid);
            return;
        }
        // Sending to the locally stored own address is rejected before the wallet is unlocked.
        if(toAddress.equals((String) DataUtils.get("KEY_ADDRESS",String.class))){
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_user_yourself_address);
            return;
        }
        singleThreadExecutor.execute(() -> {
            WalletInfo walletInfo = mPresenter.getWalletFromPassword(MfunResultEvent.build(), EVENT_TRANSACTION, password);
            if(walletInfo == null)
                return;
            try {
                // The balance checked is that of the unlocked wallet's address, not the stored
                // KEY_ADDRESS. Any failure in the read or comparison posts a generic error.
                BigDecimal ba = StellarUtils.getBalance(walletInfo.getAddress());
                //地址不存在或接口错误

                if (ba.compareTo(BigDecimal.valueOf(tokens)) < 0) {
                    MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_balance_not_enouth);
                    //用账户比对，if它小于说明余额不足
                    return;
                }
                if(ba.compareTo(BigDecimal.valueOf(mBalance)) != 0){
                    updateToken(ba.doubleValue());
                }
            } catch (Exception e) {
                MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_something_wrong);
                return;
            }
            boolean isSuccess = false;
            // cdKey is turned into its decimal string for the order argument of the transfer.
            SubmitTransactionResponse response = StellarUtils.transMfun(walletInfo.getSecretSeed(), toAddress, tokens, cdKey+"");

            if (response != null && response.isSuccess()) {
                MfunResultEvent.build().postSuccess(EVENT_TRANSACTION,null);
                isSuccess = true;
            } else {
                MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.payment_again);
            }
            // Only a successful submission lowers the local balance. The report runs either way,
            // and isSuccess tells the server which.
            if(isSuccess && tokens > 0){
                addToken(-tokens);
                requestBanlance(30);
            }
            //向服务器反馈结果
            ServerManager.transferRequest(
                    walletInfo.getAddress(),
                    toAddress,
                    cdKey,
                    tokens,
                    isSuccess,
                    "",
                    new Observer<Transaction.TransferResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("dai","transferRequest -- onError=="+e.getMessage());
                        }

                        @Override
                        public void onNext(Transaction.TransferResp transferResp) {

                        }
                    });
        });
    }

    /**
     * Buys a product priced in a fiat currency. The price is converted to tokens through the
     * server's exchange rates, and the result is checked against the chain balance before paying.
     */
    public void transaction(String orderId, double amount, String toAddress, String productName,String password,String price,String currencyCode){
        String address = DataUtils.get("KEY_ADDRESS",String.class);
        if (!ConfigPresenter.get().isOrderEnable()) {
            //禁止交易
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_trans_disable);
            return;
        }

        if (TextUtils.isEmpty(address)){
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_wallet_not_exit);
            return;
        }
        if (TextUtils.isEmpty(toAddress)){
            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_trans_to_address_error);
            return;
        }
        // Runs off the caller's thread, because getRetransInfo and the balance read below both
        // block on the network.
        singleThreadExecutor.execute(() -> {
            //获取私钥
            WalletInfo walletInfo = mPresenter.getWalletFromPassword(MfunResultEvent.build(), EVENT_TRANSACTION, password);

            if (walletInfo != null) {

                boolean isSucess = false;
                double realAmount = 0;
                // A null result means the server rates could not be fetched or the price did not
                // parse.
                ReTransInfo info = getRetransInfo( price, currencyCode, toAddress, productName);
                if (info == null){
                    MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_networkerror);
                }else {
                    // The on-chain balance is read here, not in getRetransInfo, which the pay
                    // screen also calls only to show the amount.
                    info.setMfunBalanceNotEnough(info.isSupportRate()
                            && StellarUtils.getBalance(address).compareTo(BigDecimal.valueOf(info.getAmout())) < 0);
                    // Insufficient balance returns at once, so no trade report is sent. An
                    // unsupported currency leaves realAmount at 0, which skips the report as well.
                    if (info.isMfunBalanceNotEnough()){
                      //余额不足
                        MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_balance_not_enouth);
                        return;
                    }else if (!info.isSupportRate()) {
                        //该货币不支持
                        MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.mfun_error_balance_unsupport_rate);
                    } else {
                        // The transfer sends the caller's amount, while the balance check, the
                        // local deduction and the report use the converted info.getAmout().
                        SubmitTransactionResponse response = StellarUtils.transMfun(walletInfo.getSecretSeed(), toAddress, amount, orderId);
                        if (response != null && response.isSuccess()) {
                            MfunResultEvent.build().postSuccess(EVENT_TRANSACTION,null);
                            isSucess = true;
                            Log.i("fun", "交易成功！！ ");
                        } else {
                            MfunResultEvent.build().postErrorRes(EVENT_TRANSACTION, R.string.payment_again);
                            Log.e(TAG, "run: "+ mApplicationContext.getString(R.string.payment_again));
                        }
                        // Set even when the submission fails, so a failed payment is still
                        // reported with isSucess false.
                        realAmount = info.getAmout();
                    }
                }
                // Example: price "9.99" at rate 100 gives realAmount 999.0. On success, 999.0 is
                // deducted locally. Either way a refresh is scheduled and the trade is reported
                // with the success flag.
                if(realAmount > 0){
                    if(isSucess) addToken(-realAmount);
                    requestBanlance(30);
                    Log.e(TAG, "上报 交易orderId-fromAddress-amout - price :" + orderId +" "+ address + " "+realAmount+" "+price);
                    // The report carries the order, the payer address, the converted amount, the
                    // literal type "trade", the original price string and the outcome.
                    ServerManager.tradeRequest(orderId, address, realAmount, "trade", "" + price, isSucess, "",new Observer<Transaction.TradeResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "上报 -- onError=="+e.getMessage());
                        }

                        @Override
                        public void onNext(Transaction.TradeResp tradeResp) {
                            Log.i(TAG, "上报 onNext==" + tradeResp.toString() + " Code = " + tradeResp.getCode());
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取渠道商支付所需的mfun数量
     * @param price     传入的价格
     * @param currencyCode 货币单位
     * @param toAddress 地址
     * @param productName 商品名称
     * @return  ReTransInfo，如果请求失败或价格解析失败返回空
     */
    public ReTransInfo getRetransInfo(String price, String currencyCode, String toAddress, String productName){
        // Called on background threads only, since getServerPara is a blocking call. An
        // IOException leaves bean null, and the method returns null.
        Para.GetServerParaResp bean = null;
        ReTransInfo info = null;
        try {
            bean = ServerManager.getServerPara();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null == bean) {
            return null;
        }
        List<Para.CurrencyExchangeRate> list = bean.getServerPara().getCurrencyExchangeRatesList();
        // -1 marks "no rate found", so a server rate of exactly -1 also counts as unsupported.
        double rate = -1;
        if(list != null && list.size() > 0){
            for(int i = 0 , j = list.size(); i < j ; i++){
                Para.CurrencyExchangeRate tmp = list.get(i);
                String tmpCode = tmp.getCurrencyCode();
                // Currency codes are compared case-insensitively, and the first match wins.
                // currencyCode must not be null.
                if(!TextUtils.isEmpty(tmpCode) && tmpCode.toLowerCase().equals(currencyCode.toLowerCase())){
                    rate = tmp.getRate();
                    break;
                }
            }
        }

        info = new ReTransInfo();
        // An unsupported currency still returns an object, with supportRate false and amount 0, so
        // callers can tell it apart from a null failure.
        if (rate == -1){
            info.setSupportRate(false);
            return info;
        }
        double balance;
        try {
            // Example: price "4.50" at rate 20 gives 90.0 tokens. A price that does not parse
            // returns null, the same as a network failure.
            balance = Double.parseDouble(price) * rate;
            Log.i("fun", "rate= : " + rate + " balance== " + balance);
        } catch (Exception e) {
            Log.e("fun", e.getMessage());
            return null;
        }
        // mfunBalanceNotEnough, mfunBalance and orderId keep their defaults here. The caller
        // decides whether the balance is enough.
        info.setSupportRate(true);
        info.setToAddress(toAddress);
        info.setProductName(productName);
        info.setAmout(balance);
        return info;
    }

    /**
     * Requests a receive QR string for the stored wallet. It needs both a stored address and a
     * logged-in user before calling the server.
     */
    public void genQrCode(){
        String address = DataUtils.get("KEY_ADDRESS",String.class);
        if(TextUtils.isEmpty(address)){
            MfunResultEvent.build().postErrorRes(EVENT_GENQR, R.string.mfun_address_is_empty);
            return;
        }
        if(!UserPresenter.getInstance().isLogin()){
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
            public void onNext(Wallet.GenQrCodeResp resp) {
                // A null response and a non-zero code both fall through to the network-error
                // event.
                if(resp != null){
                    if(resp.getCode() == 0){
                        MfunResultEvent.build().postSuccess(EVENT_GENQR, resp.getQrStr());
                        return;
                    }
                }
                MfunResultEvent.build().postErrorRes(EVENT_GENQR, R.string.mfun_error_networkerror);
            }
        });
    }

    //因为scan回来是个字符串，所以data直接使用String接收解析出对象只用值
    public void scanQrCode(String data){
        // Sends the scanned text as-is to the server for decoding. On success the whole response
        // is posted so listeners can read its fields.
        ServerManager.scanQrCodeRequest(data, new Observer<Wallet.ScanQrCodeResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postErrorRes(EVENT_SCANQR, R.string.mfun_error_networkerror);
            }

            @Override
            public void onNext(Wallet.ScanQrCodeResp resp) {
                if(resp != null && resp.getCode() == 0){
                    //请求成功
                    MfunResultEvent.build().postSuccess(EVENT_SCANQR, resp);
                }else if(resp == null){
                    MfunResultEvent.build().postErrorRes(EVENT_SCANQR, R.string.mfun_response_null);
                }else {
                    MfunResultEvent.build().postError(EVENT_SCANQR, resp.getReason());
                }
            }
        });
    }

    /**
     * Redeems a promo code. The reply wraps a serialized PromoCodeRsp that must be decoded before
     * use.
     */
    public void exchangeCDkey(String cdkey, String value){
        ServerManager.exchangeCdkeyRequest(cdkey, value, new Observer<Service.ServiceRsp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postErrorRes(EVENT_EXCHANGE, R.string.mfun_error_networkerror);
            }

            @Override
            public void onNext(Service.ServiceRsp rsp) {
                if(rsp.getCode() == 0){

                    try {
                        Promocode.PromoCodeRsp codeResp = Promocode.PromoCodeRsp.parseFrom(rsp.getRsp().getValue());
                        // The awarded tokens are credited before success is posted, so the balance
                        // event precedes the exchange result. No refresh is scheduled here.
                        addToken(codeResp.getToken());
                        MfunResultEvent.build().postSuccess(EVENT_EXCHANGE, codeResp);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                        MfunResultEvent.build().postErrorRes(EVENT_EXCHANGE, R.string.mfun_response_null);
                    }
                }else {
                    MfunResultEvent.build().postError(EVENT_EXCHANGE, rsp.getReason());
                }
            }
        });
    }

    /**
     * Sends a mining heartbeat, only when digging is enabled and the user is logged in. Any
     * non-zero code posts no event.
     */
    public void sendHB() {
        if(!ConfigPresenter.get().isDigEnable() || !UserPresenter.getInstance().isLogin())
            return;
        ServerManager.sendHB(new Observer<Hb.HeartbeatResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MfunResultEvent.build().postError(EVENT_HB,null);
            }

            @Override
            public void onNext(Hb.HeartbeatResp resp) {
                int code = resp.getCode();
                if( code == 0){
                    // Signals new tokens when the coin list grew since the last heartbeat.
                    // Example: 2 coins before and 3 now fires onNewToken. The first heartbeat
                    // never fires, because miningCoins is still null then.
                    if(resp.getCoinsList() != null && miningCoins != null && resp.getCoinsList().size() > miningCoins.size()){
                        MfunSdkPresenter.getInstanll().onNewToken();
                    }
                    // Copied into an ArrayList because protobuf repeated-field lists are
                    // unmodifiable, and receivedToken removes from this list.
                    miningCoins = new ArrayList<>(resp.getCoinsList());
                    MfunResultEvent.build().postSuccess(EVENT_HB,miningCoins);
                }
            }
        });
    }
    /**
     * time is in seconds. Removing the runnable first keeps at most one refresh pending, including
     * the 3-minute periodic one. Example: 30 posts after 30000 ms, and 0 or less runs on the next
     * Looper pass.
     */
    public void requestBanlance(int time){
        mHandler.removeCallbacks(mBalanceRunnable);
        if(time <=0){
            mHandler.post(mBalanceRunnable);
        }else {
            mHandler.postDelayed(mBalanceRunnable,time * 1000);
        }
    }

    /**
     * Applies a delta to the cached chain balance and clamps it at zero. Example: mBalance 5 and
     * token -8 leave 0, then 0 + centerBalance is posted.
     */
    public synchronized void addToken(double token){
        mBalance += token;
        if(mBalance < 0){
            mBalance = 0;
        }
        MfunResultEvent.build().postSuccess(EVENT_GETBALANCE, mBalance + centerBalance);
    }

    /**
     * Overwrites the cached chain balance with an absolute value, clamps it at zero, and posts the
     * combined total.
     */
    public synchronized void updateToken(double token){
        mBalance = token;
        if(mBalance < 0){
            mBalance = 0;
        }
        MfunResultEvent.build().postSuccess(EVENT_GETBALANCE, mBalance + centerBalance);
    }

    /**
     * When logged in, fetches wallet info, reads the chain balance of the returned address, and
     * reschedules itself. When logged out, it zeroes the balance and does not reschedule, so
     * polling stops until requestBanlance runs again.
     */
    private void requestBalance() {
        if (UserPresenter.getInstance().isLogin()) {
            ServerManager.getWalletInfo(1, new Observer<Wallet.WalletInfoResp>() {

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Wallet.WalletInfoResp walletInfoResp) {
                    MfunResultEvent event = new MfunResultEvent();
                    if (walletInfoResp != null) {
                        if (walletInfoResp.getCode() == 0) {
                            // Replaced on every successful response, including when the server
                            // reports zero.
                            centerBalance = walletInfoResp.getCentralToken();
                            String address = walletInfoResp.getAddr();
                            if(!TextUtils.isEmpty(address)) {
                                try {
                                    BigDecimal balance = StellarUtils.getBalance(address);
                                    // Only a non-negative chain result is kept, since negative
                                    // values stand for lookup errors, as in onCheckAddress. Values
                                    // are rounded half-up to 4 places. Example: 12.34565 becomes
                                    // 12.3457.
                                    if( balance.compareTo(BigDecimal.ZERO) != -1){
                                        synchronized (WalletPresenter.this) {
                                            mBalance = balance.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failed chain read keeps the previous mBalance, and the
                                    // combined balance is still posted below.
                                    e.printStackTrace();
                                }
                                //判断MFUN的账户是否激活
                                if(!DataUtils.getBoolean("TRUST_LINE",false)){
                                    // If TRUST_LINE is unset, the account is checked only when a
                                    // key exists on the device. If it is set, any positive
                                    // server-held balance is withdrawn through StellarPresenter.
                                    if(mPresenter.exitKeyInDevice())
                                        mPresenter.checkAccount();
                                }else if(centerBalance > 0) {

                                    mPresenter.withdrawCenterToken();
                                }
                            } else {
                                // No wallet, nothing on chain: the coins addToken counted are in centerBalance now.
                                synchronized (WalletPresenter.this) {
                                    mBalance = 0;
                                }
                            }
                            // Posted after the branches above, so it carries the chain value just
                            // read, or the previous one if that read failed.
                            event.postSuccess(EVENT_GETBALANCE,  mBalance + centerBalance);
                        } else if (walletInfoResp.getCode() == 5 || walletInfoResp.getCode() == 6) {
                            // Codes 5 and 6 log the user out. Other non-zero codes are ignored.
                            UserPresenter.getInstance().logout();
                        }
                    }
                }
            });
            // Scheduled right after the request is issued, not when it completes, so polling
            // continues even if the request fails.
            mHandler.postDelayed(mBalanceRunnable, REQUEST_BALANCE_TIME);
        }else {
            // Not posted as an event, so listeners keep their last shown value.
            mBalance = 0;
        }
    }

    /**
     * Returns only the on-chain part. centerBalance is not included.
     */
    public double getBalance(){
        return mBalance;
    }

    /**
     * Returns the live list, so changes made by the caller affect receivedToken. It is null before
     * the first successful heartbeat.
     */
    public List<Mining.MiningCoins> getCoins(){
        return miningCoins;
    }

    /**
     * Blocking chain lookup that returns 0 if the account exists, -3 if the lookup returned null,
     * and otherwise the negative balance value as an integer error code.
     */
    private int onCheckAddress(String toAddress) {
        BigDecimal balanceCheck = StellarUtils.getBalance(toAddress);
        //判断是否是错误
        if (balanceCheck == null) {
            return -3;
        }
        if (balanceCheck.compareTo(BigDecimal.ZERO) != -1) {
            //账户存在
            return 0;
        } else {
            return balanceCheck.intValue();
        }
    }

    /**
     * Posts to this object's own EventBus subscriber, so the blocking lookup runs on a background
     * thread instead of the caller's.
     */
    public void checkAddress(String address) {
        WalletEvent.build().postSuccess(EVENT_CHECK_ADDRESS, address);

    }

    /**
     * ASYNC mode gives each event its own background thread. The numeric check result is then
     * posted with the same EVENT_CHECK_ADDRESS code.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(WalletEvent event) {
        switch (event.getType()) {
            case EVENT_CHECK_ADDRESS: {
                //账户检查
                String tryAccount = event.getData().toString();
                int res = onCheckAddress(tryAccount);
                MfunResultEvent.build().postSuccess(EVENT_CHECK_ADDRESS, res);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Result of converting a fiat price into tokens. amout holds price times rate, and supportRate
     * tells whether a rate was found for the currency.
     */
    public static class ReTransInfo{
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

        public void setMfunBalanceNotEnough(boolean mfunBalanceNotEnough) {
            this.mfunBalanceNotEnough = mfunBalanceNotEnough;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public void setMfunBalance(BigDecimal mfunBalance) {
            this.mfunBalance = mfunBalance;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setSupportRate(boolean supportRate) {
            this.supportRate = supportRate;
        }

        @Override
        public String toString() {
            // Prints every field through its getter, including the ones getRetransInfo leaves at
            // their defaults.
            return "WalletPresenter.ReTransInfo(amout=" + this.getAmout() + ", mfunBalanceNotEnough=" + this.isMfunBalanceNotEnough() + ", productName=" + this.getProductName() + ", toAddress=" + this.getToAddress() + ", mfunBalance=" + this.getMfunBalance() + ", orderId=" + this.getOrderId() + ", supportRate=" + this.isSupportRate() + ")";
        }

        public double getAmout() {
            return this.amout;
        }

        public boolean isMfunBalanceNotEnough() {
            return this.mfunBalanceNotEnough;
        }

        public String getProductName() {
            return this.productName;
        }

        public String getToAddress() {
            return this.toAddress;
        }

        public BigDecimal getMfunBalance() {
            return this.mfunBalance;
        }

        public String getOrderId() {
            return this.orderId;
        }

        public boolean isSupportRate() {
            return this.supportRate;
        }

        /**
         * Lets equals refuse a subclass that overrides this, which keeps equality symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof WalletPresenter.ReTransInfo;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The double is folded to an int by XOR of its high and low 32 bits. Booleans add 79
            // or 97 and null objects add 43, mixed with multiplier 59.
            long $amout = Double.doubleToLongBits(this.getAmout());
            result = result * 59 + (int)($amout >>> 32 ^ $amout);
            result = result * 59 + (this.isMfunBalanceNotEnough()?79:97);
            Object $productName = this.getProductName();
            result = result * 59 + ($productName == null?43:$productName.hashCode());
            Object $toAddress = this.getToAddress();
            result = result * 59 + ($toAddress == null?43:$toAddress.hashCode());
            Object $mfunBalance = this.getMfunBalance();
            result = result * 59 + ($mfunBalance == null?43:$mfunBalance.hashCode());
            Object $orderId = this.getOrderId();
            result = result * 59 + ($orderId == null?43:$orderId.hashCode());
            result = result * 59 + (this.isSupportRate()?79:97);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof WalletPresenter.ReTransInfo)) {
                return false;
            } else {
                WalletPresenter.ReTransInfo other = (WalletPresenter.ReTransInfo)o;
                if(!other.canEqual(this)) {
                    return false;
                } else if(Double.compare(this.getAmout(), other.getAmout()) != 0) {
                    return false;
                } else if(this.isMfunBalanceNotEnough() != other.isMfunBalanceNotEnough()) {
                    return false;
                } else {
                    Object this$productName = this.getProductName();
                    Object other$productName = other.getProductName();
                    if(this$productName == null) {
                        if(other$productName != null) {
                            return false;
                        }
                    } else if(!this$productName.equals(other$productName)) {
                        return false;
                    }

                    Object this$toAddress = this.getToAddress();
                    Object other$toAddress = other.getToAddress();
                    if(this$toAddress == null) {
                        if(other$toAddress != null) {
                            return false;
                        }
                    } else if(!this$toAddress.equals(other$toAddress)) {
                        return false;
                    }

                    Object this$mfunBalance = this.getMfunBalance();
                    Object other$mfunBalance = other.getMfunBalance();
                    if(this$mfunBalance == null) {
                        if(other$mfunBalance != null) {
                            return false;
                        }
                    } else if(!this$mfunBalance.equals(other$mfunBalance)) {
                        return false;
                    }

                    Object this$orderId = this.getOrderId();
                    Object other$orderId = other.getOrderId();
                    if(this$orderId == null) {
                        if(other$orderId != null) {
                            return false;
                        }
                    } else if(!this$orderId.equals(other$orderId)) {
                        return false;
                    }

                    if(this.isSupportRate() != other.isSupportRate()) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

        public ReTransInfo() {
        }
    }
}
