/*
 * Retrofit endpoint declarations. Nearly every method posts a protobuf Service.ServiceReq envelope
 * to the same relative path "request", so the server can only tell operations apart by what the
 * envelope contains, and each method's declared response type decides which message the reply body
 * is read as. Methods returning an RxJava Observable send when subscribed to, while those
 * returning a Call are run by the caller with execute() or enqueue(). tapBanner is the single
 * exception, posting a plain TapBannerRequest to "ad/claim".
 */
package com.mirotor.mfun.sdk.request;

import com.quadara.mfun.proto.ad.AdAd;
import com.quadara.mfun.proto.api.Service;
import com.quadara.mfun.proto.cash.CashCash;
import com.quadara.mfun.proto.cash.CashReward;
import com.quadara.mfun.proto.config.MeSettingOuterClass;
import com.quadara.mfun.proto.config.Para;
import com.quadara.mfun.proto.config.Task;
import com.quadara.mfun.proto.hb.Hb;
import com.quadara.mfun.proto.mining.Mining;
import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.quadara.mfun.proto.sms.Sms;
import com.quadara.mfun.proto.transaction.Transaction;
import com.quadara.mfun.proto.user.User;
import com.quadara.mfun.proto.wallet.Wallet;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface IApiServer {
    /**
     * The caller must build a ServiceReq for the matching operation, because the path alone does
     * not select it.
     */
    @POST("request")
    Observable<AdAd.EpomClaimRsp> uploadGoogleAd(@Body Service.ServiceReq req);

    @POST("request")
    Observable<AdAd.VideoAdvertisementResp> getAdsListRequest(@Body Service.ServiceReq params);

    @POST("request")
    Observable<AdAd.ReadRewardResp> getAdsRewardRequest(@Body Service.ServiceReq params);

    //同步接口[Call]
    //后台全局配置参数
    @POST("request")
    Call<Para.GetServerParaResp> configRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Mining.TokenReceivedConfirmResp> tokenReceivedRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<User.LoginResp> loginRequest(@Body Service.ServiceReq req);

    /**
     * Returns the raw ServiceRsp envelope instead of a typed message, so the caller unpacks the
     * payload itself.
     */
    @POST("request")
    Observable<Service.ServiceRsp> getAppVersion(@Body Service.ServiceReq req);

    // 心跳包
    @POST("request")
    Observable<Hb.HeartbeatResp> heartbeatRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Wallet.WalletInfoResp> getWalletInfoRequest(@Body Service.ServiceReq req);

    // CDKEY领取
    @POST("request")
    Observable<Service.ServiceRsp> exchangeCdkeyRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Task.TaskStatusResp> getTaskStatusRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Task.ExecuteTaskResp> getExcuteTaskRequest(@Body Service.ServiceReq req);

    /**
     * A Call rather than an Observable, so the caller decides whether it runs on the current
     * thread or is enqueued.
     */
    @POST("request")
    Call<User.FriendsResp> getInviteFriendListRequest(@Body Service.ServiceReq req);

    //请求短信验证码接口
    @POST("request")
    Observable<Sms.SmsResp> smsCodeRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<User.RegisterForgetPasswdResp> verifySmsCode(@Body Service.ServiceReq req);

    /**
     * Returned as a Call like the other wallet withdrawal request below, so the caller drives
     * execution.
     */
    @POST("request")
    Call<Wallet.BindAddressResp> bindWalletRequest(@Body Service.ServiceReq req);

    @POST("request")
    Call<Wallet.WithdrawCentralTokenResp> rewardCenterTokenRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Transaction.MFunEventResp> transactionEventRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Wallet.GenQrCodeResp> createQrCodeRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Transaction.TradeResp> tradeRequest(@Body Service.ServiceReq req);

    //根据扫描获取二维码地址信息
    @POST("request")
    Observable<Wallet.ScanQrCodeResp> scanQrCodeRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Transaction.TransferResp> transferRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<MeSettingOuterClass.MeSettingResp> getMeSettingRequest(@Body Service.ServiceReq req);

    @POST("request")
    Call<NoticeOuterClass.NoticeResp> getNoticesListRequest(@Body Service.ServiceReq req);

    /**
     * Yields the undecoded ResponseBody, so no converter parsing happens and the caller reads the
     * bytes itself.
     */
    @POST("request")
    Observable<ResponseBody> common(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Mining.MiningRankResp> miningRankRequest(@Body Service.ServiceReq req);

    /**
     * The only endpoint with its own path and a non-protobuf body; the reply is typed as Object,
     * so it is not mapped onto a model class.
     */
    @POST("ad/claim")
    Observable<Object> tapBanner(@Body TapBannerRequest body);

    @POST("request")
    Observable<Sms.VerifySmsResp> verifyPaySmsRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<CashCash.PaymentVerifyResp> paymentVerifyRequest(@Body Service.ServiceReq req);

    @POST("request")
    Observable<CashReward.DownloadRewardResp> getDownloadRewardRequest(@Body Service.ServiceReq req);

    /**
     * Returns the bare envelope, as getSurveyStatus below also does.
     */
    @POST("request")
    Observable<Service.ServiceRsp> getNotice(@Body Service.ServiceReq req);

    @POST("request")
    Observable<Service.ServiceRsp> getSurveyStatus(@Body Service.ServiceReq req);
}
