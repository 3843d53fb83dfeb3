/*
 * Builds and sends the SDK's backend calls, most of them as signed protobuf ServiceReq envelopes
 * and one as a plain object. setApplication must run first: it stores the application context that
 * device info and app secret lookups read, and it builds the Retrofit service that every request
 * method dereferences. A typical method reads the stored country and mobile and takes the current
 * time in seconds. It hashes a signature from them, wraps that with the cached device info in a
 * Common block, and packs a typed payload under a module index and a command index. It then either
 * subscribes the caller's Observer on the io scheduler or executes the call in place and returns
 * the body, and the signature builders and the device-info cache all lock the same ServerManager
 * class monitor.
 */
package com.mirotor.mfun.sdk.request;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.quadara.mfun.proto.ad.AdAd;
import com.quadara.mfun.proto.api.Service;
import com.quadara.mfun.proto.cash.CashCash;
import com.quadara.mfun.proto.cash.CashReward;
import com.quadara.mfun.proto.config.CheckVersion;
import com.quadara.mfun.proto.config.MeSettingOuterClass;
import com.quadara.mfun.proto.config.Para;
import com.quadara.mfun.proto.config.Promocode;
import com.quadara.mfun.proto.config.Task;
import com.quadara.mfun.proto.hb.Hb;
import com.quadara.mfun.proto.mining.Mining;
import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.quadara.mfun.proto.session.CommonOuterClass;
import com.quadara.mfun.proto.sms.Sms;
import com.quadara.mfun.proto.transaction.Transaction;
import com.quadara.mfun.proto.user.User;
import com.quadara.mfun.proto.wallet.Wallet;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.DeviceUtils;
import com.mirotor.mfun.sdk.common.MD5;
import com.mirotor.mfun.sdk.common.SHA;
import com.mirotor.mfun.sdk.controller.presenter.GoogleAdsPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.utils.UtilsMfun;

import io.mfun.protobuf.Config;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * All fields and methods are static, so the service objects, cached device info and coordinates
 * are shared process-wide, and replacing a field here changes it for every later caller.
 */
public class ServerManager {
    /**
     * Null until setApplication runs; createMobileInfo, the signature builders and
     * getDownloadRewardResponse dereference it, so calling them earlier throws
     * NullPointerException.
     */
    private static Context mApplicationContext;

    /**
     * One of these two is picked by getCurrentServiceUrl from the stored environment value, unless
     * a non-empty override URL is stored.
     */
    private static final String SERVICE_PRODUCT_URL = "https://api.service.example";
    private static final String SERVICE_STAGING_URL = "https://api.service.example:8443";


    /**
     * The main service behind every request method; it stays null until setApplication, and it is
     * rebuilt only there, so a changed environment setting reaches requests only after
     * setApplication is called again.
     */
    static IApiServer iMfoundServer;
    /**
     * Built during class initialization by createKeyServer, so it exists before setApplication
     * runs; it has its own fixed base URL and a JSON-only converter.
     */
    static IApiServer iMfunCDkeyServer = createKeyServer();
    private static int NONCE = 0;

    /**
     * Cached device description attached to every Common block; it is rebuilt only when
     * createMobileInfo finds it null or is called with update set.
     */
    static CommonOuterClass.MobileInfo mobileInfo;
    /**
     * Copied into mobileInfo when that is built; assigning new coordinates sends nothing new until
     * createMobileInfo(true) rebuilds the cache.
     */
    public static double lat = 0;
    public static double lon = 0;


    public static void setApplication(Application application) {
        mApplicationContext = application.getApplicationContext();
        // The base URL is read once, inside createServer, at this point; later edits to the
        // developer settings do not affect the existing service.
        iMfoundServer = createServer();
    }


    static String getCurrentServiceUrl() {
        // Stored environment choice, falling back to the SDK's default environment when nothing is
        // stored under that key.
        int value = DataUtils.getInt("developer_service", MfunSdk.getDefultEnvironment());
        // Only the value 0 selects the production constant; any other value, for example 1 or 2,
        // selects the staging constant.
        String url = value == 0 ? SERVICE_PRODUCT_URL : SERVICE_STAGING_URL;
        String serviceUrl = DataUtils.get("developer_service_url", String.class);
        // A non-empty stored override wins over both constants: with value 0 and an override
        // stored the override is returned, while with value 1 and no override the staging constant
        // is returned.
        return TextUtils.isEmpty(serviceUrl) ? url : serviceUrl;
    }

    static IApiServer createServer() {
        Log.i("dai", "createServer : " + MfunSdk.getDefultEnvironment());
        // OkHttp retries failed connections, and connect, read and write each get their own 30
        // second limit.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);
        // Sends OkHttp's log lines to the Android log under the Retrofit tag; BASIC level logs
        // request and response lines and sizes, not headers or bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.i("Retrofit", message));

        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logging);
        // A fresh registry with nothing registered, handed to the protobuf converter for parsing
        // responses.
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        OkHttpClient okBuilder = builder.build();

        // Converter order matters, because Retrofit asks the factories in the order they were
        // added. The protobuf converter takes message types such as ServiceReq and the typed
        // responses, and other types, such as TapBannerRequest and Object, fall through to Gson.
        // The RxJava adapter lets interface methods return the Observables that requestApi
        // subscribes to.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(getCurrentServiceUrl())
            .client(okBuilder)
                .addConverterFactory(ProtoConverterFactory.createWithRegistry(registry))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

        // Retrofit generates the IApiServer implementation from that interface's declarations;
        // paths and HTTP methods live there, not here.
        IApiServer server = retrofit.create(IApiServer.class);

        return server;
    }

    static IApiServer createKeyServer(){
        // Only the connect timeout is set, to 15 seconds; read and write keep OkHttp's default
        // limits.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                ;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logging);
        OkHttpClient okBuilder = builder.build();

        // Only Gson is registered, so this service cannot encode the protobuf envelopes the main
        // service sends, and its base URL ignores the environment settings.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8008")
                .client(okBuilder)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IApiServer server = retrofit.create(IApiServer.class);

        return server;
    }

    /**
     * Subscription and callbacks both run on the io scheduler, so onNext, onError and onCompleted
     * arrive on a background thread and observers must move any UI work to the main thread
     * themselves. A null observable is skipped silently, and its observer then gets no callback at
     * all.
     */
    static void requestApi(Observable observable, Observer observer){
        if(null != observable){
            observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(observer);
        }
    }

    public static CommonOuterClass.MobileInfo createMobileInfo(boolean update) {
        // Get Locale
        Locale locale;
        // From API level N the first entry of the locale list is used, and older versions read the
        // single deprecated locale field; the locale is resolved on every call, even when the
        // cached value is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = mApplicationContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = mApplicationContext.getResources().getConfiguration().locale;
        }

        // The outer test skips locking when a cache exists and no rebuild is asked for. The inner
        // test repeats it under the class monitor, so two threads racing on a null cache build it
        // only once, while update=true always rebuilds, even right after another thread did.
        if (mobileInfo == null || update) {
            synchronized (ServerManager.class) {
                if (mobileInfo == null || update) {
                    long app_key_code = UtilsMfun.getAppVersion();
                    // OS type is fixed at 0; the SDK version comes from an integer resource, the
                    // app version from UtilsMfun, and lat and lon are read from the static fields
                    // at this moment.
                    mobileInfo = CommonOuterClass.MobileInfo.newBuilder()
                            .setAppId(DeviceUtils.getAppId(mApplicationContext))
                            .setOsType(0)
                            .setOsVer(Build.VERSION.RELEASE)
                            .setSdkVer(mApplicationContext.getResources().getInteger(R.integer.mfun_version_code))
                            .setAppKey(DeviceUtils.getAppKey(mApplicationContext))
                            .setLanguage(locale.getLanguage())
                            .setVersion(app_key_code)
                            .setLat(lat)
                            .setLon(lon)
                            .setModel(DeviceUtils.getDeviceModel())
                            .setBrand(DeviceUtils.getDeviceBrand())
                            .setDeviceId(DeviceUtils.createDeviceAgent(mApplicationContext))
                            .build();
                }
            }
        }
        return mobileInfo;
    }

    private static CommonOuterClass.Common createSessionInfoCommon(String signature, int time, String countryCode, String mobile) {
        User.LoginResp loginResp = UserPresenter.getInstance().getLoginResp();
        // uid falls back to 0 when UserPresenter holds no login response.
        long uid = loginResp != null ? loginResp.getUid() : 0;

        // Device info is always attached, taken from the cache without forcing a rebuild.
        CommonOuterClass.Common.Builder builder = CommonOuterClass.Common.newBuilder()
                .setMobile(createMobileInfo(false));
        String token = DataUtils.get("token", String.class);
        // Without a stored token, the whole session block, signature included, is left out, and
        // only device info is sent; login and registration calls take this path whenever no token
        // has been saved yet.
        if(!TextUtils.isEmpty(token)) {
            // ts and nonce both carry the same second count that the caller hashed into the
            // signature, so the values the server receives match the ones in the hash.
            builder.setSession(CommonOuterClass.SessionInfo.newBuilder()
                    .setUid(uid)
                    .setCountryCode(countryCode)
                    .setMobile(mobile)
                    .setTs(time)
                    .setNonce(time)
                    .setSignature(signature)
                    .build());
        }
        return builder.build();
    }

    /**
     * Being static synchronized, this locks the ServerManager class monitor, the same one
     * createMobileInfo locks, so signing and device-info rebuilds never overlap.
     */
    private static synchronized String createCdkeySignature(String code, long time, int timestamp){
        StringBuilder builder = new StringBuilder();
        builder.append("$");

        // The text is $code:time/timestamp#timestamp_; for example code ABC, time 5 and timestamp
        // 100 give $ABC:5/100#100_, which is then hashed.
        builder.append(code)
                .append(":")
                .append(time)
                .append("/")
                .append(timestamp)
                .append("#")
                .append(timestamp)
                .append("_");

        // Only the SHA-256 result leaves the method; the assembled plain text is never sent.
        String sign = SHA.getSHA256StrJava(builder.toString());
        return sign;
    }


    /**
     * generate signature
     * `_{appSecret}${countryCode}{mobile}:{token}/{timestamp}#{nonce}_`
     */

    public static synchronized String createSessionSignature(String country, String mobile, int timestamp) {
        // The token is read from storage on every call, so one saved after login is used by the
        // next signature without rebuilding anything. A null token, country or mobile would be
        // appended by StringBuilder as the text null.
        String token = DataUtils.get("token", String.class);

        // The app secret is looked up through the stored application context on every call.
        String appSecret = DeviceUtils.getAppSecret(mApplicationContext);
        StringBuilder builder = new StringBuilder();
        builder.append("_");

        builder
                .append(appSecret)
                .append("$");

        // Country and mobile are joined with no separator, and the timestamp appears twice because
        // it fills both the timestamp slot and the nonce slot of the documented pattern. For
        // example country 1, mobile 555, token t and timestamp 100 give
        // _{appSecret}$1555:t/100#100_.
        builder
                .append(country)
                .append(mobile)
                .append(":")
                .append(token)
                .append("/")
                .append(timestamp)
                .append("#")
                .append(timestamp)
                .append("_");

        String sign = SHA.getSHA256StrJava(builder.toString());
        return sign;
    }

    /**
     * generate signature
     * `_{appSecret}:{countryCode}{mobile}:{encryptedPasswd}:{timestamp}:{nonce}_`
     */
    private static synchronized String createLoginSignature(String country, String mobile, String md5Password, int timestamp) {
        // Same secret lookup as the session form, but here the password hash takes the place of
        // the token.
        String appSecret = DeviceUtils.getAppSecret(mApplicationContext);
        StringBuilder builder = new StringBuilder();
        builder.append("_");

        builder
                .append(appSecret)
                .append(":");

        // All separators are colons here; country 1, mobile 555, password hash h and timestamp 100
        // give _{appSecret}:1555:h:100:100_.
        builder
                .append(country)
                .append(mobile)
                .append(":")
                .append(md5Password)
        .append(":")
                .append(timestamp)
                .append(":")
                .append(timestamp)
                .append("_");

        String sign = SHA.getSHA256StrJava(builder.toString());
        return sign;
    }


    /**
     * generate signature
     * `_{appSecret}:{countryCode}{mobile}:{opType}:{timestamp}:{nonce}_`
     */
    private static synchronized String createSmsSignature(String country, String mobile, int opType, int timestamp) {
        // The operation type is signed in place of a token, so an SMS signature can be made before
        // any login.
        String appSecret = DeviceUtils.getAppSecret(mApplicationContext);
        StringBuilder builder = new StringBuilder();
        builder.append("_");

        builder
                .append(appSecret)
                .append(":");

        // opType is appended as its decimal number; with empty country and mobile, as
        // registerFacebook passes, opType 2 and timestamp 100 give _{appSecret}::2:100:100_.
        builder
                .append(country)
                .append(mobile)
                .append(":")
                .append(opType)
                .append(":")
                .append(timestamp)
                .append(":")
                .append(timestamp)
                .append("_");

        Log.e("tubing", "createSmsSignature");

        String sign = SHA.getSHA256StrJava(builder.toString());
        return sign;
    }

    /**
     * 登陆
     *
     * @param countryCode 国家代码
     * @param mobile      手机号码
     * @param password    密码
     * @param observer    回调
     */
    public static void login(String countryCode, String mobile, String password, Observer<User.LoginResp> observer) {
        // Milliseconds are divided down to seconds before the int cast, and this one value serves
        // as timestamp and nonce in the signature, the Common session and the LoginReq.
        int timeS = (int) (System.currentTimeMillis() / 1000);
        // The password is hashed once, so the signature and the request carry the identical MD5
        // string.
        String encPasswd = MD5.getMD5(password);
        String signature = createLoginSignature(countryCode, mobile, encPasswd, timeS);
        // The login signature goes both into the session block, which exists only if a token is
        // already stored, and into the LoginReq itself, so a first login without a token still
        // carries it in the payload.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.USER)
                .setCmdIdx(User.CmdType.LOGIN_VALUE)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(User.LoginReq.newBuilder()
                        .setCountryCode(countryCode)
                        .setMobile(mobile)
                        .setEncryptedPasswd(encPasswd)
                        .setSignature(signature)
                        .setTs(timeS)
                        .setNonce(timeS)
                        .build()))
                .build();
        requestApi(iMfoundServer.loginRequest(req), observer);
    }

    public static void sendSms(String countryCode, String mobile, int opType, Observer<Sms.SmsResp> observer) {
        int timeS = (int) (System.currentTimeMillis() / 1000);

        // opType is signed here and converted to the enum below, so both must describe the same
        // operation.
        String signature = createSmsSignature(countryCode, mobile, opType, timeS);

        // Command 0 of the SMS module. An opType with no enum constant makes forNumber return
        // null, which the generated setter rejects with NullPointerException before anything is
        // sent.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.SMS)
                .setCmdIdx(0)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Sms.SmsReq.newBuilder()
                        .setCountryCode(countryCode)
                        .setMobile(mobile)
                        .setNonce(timeS)
                        .setOp(Sms.OpType.forNumber(opType))
                        .setSignature(signature)
                        .setTs(timeS)
                        .build()))
                .build();
        requestApi(iMfoundServer.smsCodeRequest(req), observer);
    }

    public static void verifySms(int code, int smsId, int opType, Observer<Sms.VerifySmsResp> observer) {
        // Country and mobile come from storage rather than from parameters, so the signature and
        // session use whatever was saved there earlier.
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);
        int timeS = (int) (System.currentTimeMillis() / 1000);

        String signature = createSessionSignature(countryCode, mobile, timeS);
        // Command 1 of the SMS module; the payload holds only code, id and op, and the caller's
        // identity travels in the Common block.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.SMS)
                .setCmdIdx(1)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Sms.VerifySmsReq.newBuilder()
                        .setSmsCode(code)
                        .setSmsId(smsId)
                        .setOp(Sms.OpType.forNumber(opType))
                        .build()))
                .build();
        requestApi(iMfoundServer.verifyPaySmsRequest(req), observer);
    }

    public static void registerForgetPasswd(String countryCode, String mobile, String password, int smsId
            , int code, String username, String invitationCode, Observer<User.RegisterForgetPasswdResp> observer) {

        // Generated protobuf string setters throw on null, so a missing invitation code is sent as
        // an empty string instead.
        if (invitationCode == null) {
            invitationCode = "";
        }

        int timeS = (int) (System.currentTimeMillis() / 1000);
        // Signed with the SMS formula and opType 0, matching setOp(0) in the payload; the plain
        // password is hashed to MD5 here.
        String signature = createSmsSignature(countryCode, mobile, 0, timeS);
        // Username is sent as UTF-8 bytes rather than as a string field.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.USER)
                .setCmdIdx(0)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(User.RegisterForgetPasswdReq.newBuilder()
                        .setSmsCode(code)
                        .setSmsId(smsId)
                        .setOp(0)
                        .setUsername(ByteString.copyFromUtf8(username))
                        .setEncryptedPasswd(MD5.getMD5(password))
                        .setCountryCode(countryCode)
                        .setMobile(mobile)
                        .setInvitationCode(invitationCode)
                        .build()))
                .build();
        requestApi(iMfoundServer.verifySmsCode(req), observer);
    }

    public static void registerFacebook(String fbToken, String password, String username,
                                        String invitationCode, Observer<User.RegisterForgetPasswdResp> observer) {

        // Same null-to-empty replacement as in registerForgetPasswd, for the same setter rule.
        if (invitationCode == null) {
            invitationCode = "";
        }

        int timeS = (int) (System.currentTimeMillis() / 1000);
        // Signed with empty country and mobile and opType 2, the same op written into the payload;
        // see the worked string at createSmsSignature.
        String signature = createSmsSignature("", "", 2, timeS);

        // Same module and command as registerForgetPasswd. Op 2 and the fbToken value in the
        // fbSecret field replace the SMS code and phone fields, which stay at their protobuf
        // defaults.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.USER)
                .setCmdIdx(0)
                .setCommon(createSessionInfoCommon(signature, timeS, "", ""))
                .setReq(Any.pack(User.RegisterForgetPasswdReq.newBuilder()
                        .setOp(2)
                        .setUsername(ByteString.copyFromUtf8(username))
                        .setEncryptedPasswd(MD5.getMD5(password))
                        .setFbSecret(fbToken)
                        .setInvitationCode(invitationCode)
                        .build()))
                .build();
        requestApi(iMfoundServer.verifySmsCode(req), observer);
    }


    /**
     * 心跳
     */

    public static void sendHB(Observer<Hb.HeartbeatResp> observer) {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        // Same stored-identity signing as every session call below.
        String signture = createSessionSignature(countryCode, mobile, timeS);
        // The heartbeat payload is empty, so the signed Common block is the whole content of the
        // request.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.HB)
                .setCmdIdx(0)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(Hb.HeartbeatReq.newBuilder().build()))
                .build();
        requestApi(iMfoundServer.heartbeatRequest(req), observer);
    }

    public static void tokenReceivedConfirm(List<Long> cids, Observer<Mining.TokenReceivedConfirmResp> observer) {

        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);
        // All cids go in one request, and an empty list sends a request with no cids; the tag is
        // the fixed text NONE, like the other tagged payloads here.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.MINING)
                .setCmdIdx(1)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Mining.TokenReceivedConfirmReq.newBuilder()
                        .addAllCids(cids)
                        .setTag("NONE")
                        .build()))
                .build();
        requestApi(iMfoundServer.tokenReceivedRequest(req), observer);
    }

    /**
     * 获取Mining页面里面的挖矿总排行
     *
     * @param observer
     */
    public static void miningRank(Observer<Mining.MiningRankResp> observer) {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);
        // The logged-in flag is read from UserPresenter at call time, not cached.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.MINING)
                .setCmdIdx(0)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(Mining.MiningRankReq.newBuilder()
                        .setLogined(UserPresenter.getInstance().isLogin())
                        .setTag("NONE")
                        .build()))
                .build();
        requestApi(iMfoundServer.miningRankRequest(req), observer);
    }

    public static void commonRequest(byte[] bytes, Observer<String> observer) {
        Service.ServiceReq req = null;
        try {
            // The caller supplies an already serialized ServiceReq. A parse failure is reported
            // straight to observer.onError on the calling thread, not on the io scheduler, and
            // nothing is sent.
            req = Service.ServiceReq.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            observer.onError(e);
            return;
        }
        Service.ServiceReq newReq = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.MINING)
                .setCmdIdx(0)
                .setReq(Any.pack(Mining.MiningRankReq.newBuilder()
                        .setTag("NONE")
                        .setLogined(UserPresenter.getInstance().isLogin())
                        .build()))
                .build();

        byte[] bytes1 = newReq.toByteArray();
        Log.e("tag", "commonRequest= \n" + bytes1.length);

        // The parsed request is forwarded as given: no Common block, signature or timestamp is
        // added here, so any session data must already be in the bytes.
        requestApi(iMfoundServer.common(req), observer);
    }

    /**
     * Gives callers that build their own ServiceReq the same signed Common block the methods here
     * attach, stamped with the current second.
     */
    public static CommonOuterClass.Common getCommonSession(){
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);
        CommonOuterClass.Common common = createSessionInfoCommon(signture, timeS, countryCode, mobile);
        return common;
    }

    public static void eventRequest(int offset, int limit, Transaction.EventType type, Observer<Transaction.MFunEventResp> observer) {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);
        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);

        // uid is repeated inside the payload and is 0 when no login response is held.
        User.LoginResp loginResp = UserPresenter.getInstance().getLoginResp();
        long uid = loginResp != null ? loginResp.getUid() : 0;

        // Command 2 of the transaction module; offset and limit are passed through without any
        // range check.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.TRANSACTION)
                .setCmdIdx(2)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Transaction.MFunEventReq.newBuilder()
                        .setUid(uid)
                        .setType(type)
                        .setLimit(limit)
                        .setOffset(offset)
                        .build()))
                .build();
        requestApi(iMfoundServer.transactionEventRequest(req), observer);
    }

    public static void transferRequest(String fromAddr, String toAddr, long toUid, double amount, boolean isSuccess, String detail, Observer<Transaction.TransferResp> observer) {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);
        int timeS = (int) (System.currentTimeMillis() / 1000);

        String signature = createSessionSignature(countryCode, mobile, timeS);

        // Command 1 of the transaction module. failed is the inverse of isSuccess, detail goes in
        // as the reason, and both addresses and detail must be non-null, because the generated
        // setters throw on null.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.TRANSACTION)
                .setCmdIdx(1)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Transaction.TransferReq.newBuilder()
                        .setFromAddr(fromAddr)
                        .setToAddr(toAddr)
                        .setToUid(toUid)
                        .setCoins(amount)
                        .setFailed(!isSuccess)
                        .setReason(detail)
                        .build()))
        .build();
        requestApi(iMfoundServer.transferRequest(req), observer);
    }

    public static void tradeRequest(String orderId, String address,
                                    double amount, String serviceName, String price, boolean isSuccess, String detail, Observer<Transaction.TradeResp> observer) {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);
        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);

        // Command 0 of the transaction module. price travels as a string while amount is a double,
        // and the failed and reason fields follow the same rule as in transferRequest.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.TRANSACTION)
                .setCmdIdx(0)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Transaction.TradeReq.newBuilder()
                        .setServiceName(serviceName)
                        .setCoins(amount)
                        .setOrderId(orderId)
                        .setPrice(price)
                        .setAddr(address)
                        .setFailed(!isSuccess)
                        .setReason(detail)
                        .build()))
        .build();
        requestApi(iMfoundServer.tradeRequest(req), observer);
    }

    public static void paymentVerifyResp(long id, String txId, double mFunCoinValue, Observer<CashCash.PaymentVerifyResp> observer) {

        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);

        // Command 1 of the cash module; id becomes the order id, mFunCoinValue is written to the
        // token field and txId to txHash.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.CASH)
                .setCmdIdx(1)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(CashCash.PaymentVerifyReq.newBuilder()
                        .setOrderId(id)
                        .setToken(mFunCoinValue)
                        .setTxHash(txId)
                        .build()))
                .build();
        requestApi(iMfoundServer.paymentVerifyRequest(req), observer);
    }

    /**
     * 生成二维码
     */
    public static void createQrCodeRequest(Observer<Wallet.GenQrCodeResp> observer) {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);
        // Command 2 of the wallet module with an empty payload; the server works from the signed
        // session alone.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.WALLET)
                .setCmdIdx(2)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Wallet.GenQrCodeReq.newBuilder()
                        .build()))
                .build();
        requestApi(iMfoundServer.createQrCodeRequest(req), observer);
    }

    /**
     * 解析二维码
     */
    public static void scanQrCodeRequest(String qrStr, Observer<Wallet.ScanQrCodeResp> observer) {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);
        // Command 3 of the wallet module; the scanned text is passed unparsed.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.WALLET)
                .setCmdIdx(3)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Wallet.ScanQrCodeReq.newBuilder()
                        .setQrStr(qrStr)
                        .setTag("NONE")
                        .build()))
                .build();
        requestApi(iMfoundServer.scanQrCodeRequest(req), observer);
    }

    public static void exchangeCdkeyRequest(String cdkeyStr, String auth, Observer<Service.ServiceRsp> observer){
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);
        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);
        Promocode.PromoCodeReq.Builder builder = Promocode.PromoCodeReq.newBuilder();
        // Empty or null code and auth are skipped, so those fields keep protobuf's empty default
        // and null never reaches the setters.
        if(!TextUtils.isEmpty(cdkeyStr)) {
            builder.setCode(cdkeyStr);
        }
        if(!TextUtils.isEmpty(auth)) {
            builder.setAuth(auth);
        }
        // Command 5 of the config module, sent through the getAppVersion interface method, which
        // getAppVersion and bindFcmToken also use. Only the module, command and payload tell these
        // calls apart, and the observer gets the raw ServiceRsp to unpack.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.CONFIG)
                .setCmdIdx(5)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(builder.build()))
                .build();
        requestApi(iMfoundServer.getAppVersion(req), observer);
    }
    /**
     * Synchronous: the network round trip blocks the calling thread, and Android rejects network
     * work on the main thread, so callers must run this from a background thread.
     */
    public static Wallet.WithdrawCentralTokenResp getCenterTokenRequest() throws IOException {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);
        // Command 6 of the wallet module with an empty payload.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.WALLET)
                .setCmdIdx(6)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Wallet.WithdrawCentralTokenReq.newBuilder()
                        .build()))
                .build();
        return rewardCenterTokenRequest(req);
    }

    public static Wallet.WithdrawCentralTokenResp rewardCenterTokenRequest(Service.ServiceReq serviceReq) throws IOException {
        Log.e("configRequest", "rewardCenterTokenRequest: ");
        // execute runs the call on the current thread and throws IOException itself on network
        // failure, before any of the checks below.
        retrofit2.Response<Wallet.WithdrawCentralTokenResp> execute = iMfoundServer.rewardCenterTokenRequest(serviceReq).execute();
        if (execute == null) {
            throw new IOException("server return empty");
        }
        // Retrofit leaves body null for unsuccessful responses, so the HTTP status ends up in the
        // message, for example server error : 500.
        if(execute.body() == null) {
            throw new IOException("server error : " + execute.code());
        }
        Wallet.WithdrawCentralTokenResp taskStatusResp = execute.body();
        if(taskStatusResp == null){
            throw new IOException("server return any empty");
        }
        return taskStatusResp;
    }

    public static User.FriendsResp getFriendsListRequest(int offset, int limit) throws IOException {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);
        User.LoginResp loginResp = UserPresenter.getInstance().getLoginResp();
        long uid = loginResp != null ? loginResp.getUid() : 0;

        // Command 4 of the user module with uid, offset and limit; uid is 0 when no login response
        // is held.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.USER)
                .setCmdIdx(4)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(User.FriendsReq.newBuilder()
                        .setUid(uid)
                        .setOffset(offset)
                        .setLimit(limit)
                        .build()))
                .build();
        return getFriendListRequest(req);
    }

    public static User.FriendsResp getFriendListRequest(Service.ServiceReq req) throws IOException {
        Log.e("configRequest", "getFriendListRequest: ");
        // Same blocking execute and the same null-body checks as rewardCenterTokenRequest, and the
        // same rule about staying off the main thread.
        retrofit2.Response<User.FriendsResp> execute = iMfoundServer.getInviteFriendListRequest(req).execute();
        if (execute == null) {
            throw new IOException("server return empty");
        }
        if(execute.body() == null) {
            throw new IOException("server error : " + execute.code());
        }
        User.FriendsResp taskStatusResp = execute.body();
        if(taskStatusResp == null){
            throw new IOException("server return any empty");
        }
        return taskStatusResp;
    }

    public static NoticeOuterClass.NoticeResp getNoticesListRequest(int lastNoticeTs) throws IOException {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);

        // Command 1 of the notice module; lastNoticeTs is passed through as the caller gave it.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.NOTICE)
                .setCmdIdx(1)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(NoticeOuterClass.NoticeReq.newBuilder()
                        .setLastNoticeTs(lastNoticeTs)
                        .setTag("NONE")
                        .build()))
                .build();
        return getNoticesList(req);
    }

    public static NoticeOuterClass.NoticeResp getNoticesList(Service.ServiceReq req) throws IOException {
        Log.e("configRequest", "getFriendListRequest: ");
        // Blocking execute with the same error handling, so a non-2xx response surfaces as
        // IOException carrying the status code.
        retrofit2.Response<NoticeOuterClass.NoticeResp> execute = iMfoundServer.getNoticesListRequest(req).execute();
        if (execute == null) {
            throw new IOException("server return empty");
        }
        if(execute.body() == null) {
            throw new IOException("server error : " + execute.code());
        }
        NoticeOuterClass.NoticeResp taskStatusResp = execute.body();
        if(taskStatusResp == null){
            throw new IOException("server return any empty");
        }
        return taskStatusResp;
    }

    public static void getWalletInfo(Observer<Wallet.WalletInfoResp> observer) {
        // The one-argument form always asks for wallet type 0.
        getWalletInfo(0, observer);
    }

    public static void getWalletInfo(int type, Observer<Wallet.WalletInfoResp> observer) {
        Log.e("request", "getWalletInfo: ");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);
        User.LoginResp loginResp = UserPresenter.getInstance().getLoginResp();
        long uid = loginResp != null ? loginResp.getUid() : 0;

        // Command 1 of the wallet module with uid, type and the NONE tag.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.WALLET)
                .setCmdIdx(1)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Wallet.WalletInfoReq.newBuilder()
                        .setUid(uid)
                        .setType(type)
                        .setTag("NONE")
                        .build()))
                .build();
        requestApi(iMfoundServer.getWalletInfoRequest(req), observer);
    }

    /**
     * 获取其他配置接口
     *
     * @param observer
     */
    public static void getMeSetting(Observer<MeSettingOuterClass.MeSettingResp> observer) {
        Log.i("dddd", "request getMeSetting====3");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);
        // Command 3 of the config module with an empty settings request.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.CONFIG)
                .setCmdIdx(3)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(MeSettingOuterClass.MeSettingReq.newBuilder().build()))
                .build();
        requestApi(iMfoundServer.getMeSettingRequest(req), observer);
    }

    public static void getTaskStatus(Observer<Task.TaskStatusResp> observer) {
        Log.e("request", "getTaskStatus: ");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);

        // Command 2 of the config module with an empty task-status request.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.CONFIG)
                .setCmdIdx(2)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Task.TaskStatusReq.newBuilder().build()))
                .build();
        requestApi(iMfoundServer.getTaskStatusRequest(req), observer);
    }

    public static void getNotify(Observer<Service.ServiceRsp> observer) {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);
        // Command 2 of the notice module. No payload is packed at all, so the req field stays
        // unset, and the raw ServiceRsp goes to the observer.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.NOTICE)
                .setCmdIdx(2)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .build();
        requestApi(iMfoundServer.getNotice(req), observer);
    }

    public static void getSurveyStatus(Observer<Service.ServiceRsp> observer) {
        Log.e("request", "getTaskStatus: ");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);

        // Command 2 of the survey module, again with no payload packed and a raw ServiceRsp in
        // reply.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.SURVEY)
                .setCmdIdx(2)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .build();
        requestApi(iMfoundServer.getSurveyStatus(req), observer);
    }

    /**
     * 完成任务
     *
     * @param taskType
     * @param observer
     */

    public static void getExcuteTaskResponse(Task.TaskType taskType, Observer<Task.ExecuteTaskResp> observer) {
        Log.e("request", "getExcuteTaskResponse: ");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);

        // Command 1 of the config module; the given task type is sent with the NONE tag.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.CONFIG)
                .setCmdIdx(1)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(Task.ExecuteTaskReq.newBuilder()
                        .setType(taskType)
                        .setTag("NONE").build()))
                .build();
        requestApi(iMfoundServer.getExcuteTaskRequest(req), observer);
    }

    /**
     * 下载奖励的接口
     *
     * @param observer
     */
    public static void getDownloadRewardResponse(Observer<CashReward.DownloadRewardResp> observer) {
        Log.e("request", "getDownloadRewardResponse: ");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);
        // Command 2 of the cash module, carrying the same app id that createMobileInfo puts into
        // the device info.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.CASH)
                .setCmdIdx(2)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(CashReward.DownloadRewardReq.newBuilder()
                        .setAppId(DeviceUtils.getAppId(mApplicationContext))
                        .setTag("NONE")
                        .build()))
                .build();
        requestApi(iMfoundServer.getDownloadRewardRequest(req), observer);
    }

    public static void getVideoAdsList(Observer<AdAd.VideoAdvertisementResp> observer) {
        Log.e("request", "getVideoAdsList: ");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);
        // Command 0 of the ad module with an empty request.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.AD)
                .setCmdIdx(0)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(AdAd.VideoAdvertisementReq.newBuilder().build()))
                .build();
        requestApi(iMfoundServer.getAdsListRequest(req), observer);
    }

    public static void getAdsReward(int vid, Observer<AdAd.ReadRewardResp> observer) {
        Log.e("request", "getAdsReward: ");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);
        // Command 1 of the ad module; vid names the ad the reward is claimed for.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.AD)
                .setCmdIdx(1)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(AdAd.ReadRewardReq.newBuilder().setVid(vid).build()))
                .build();
        requestApi(iMfoundServer.getAdsRewardRequest(req), observer);
    }

    /**
     * Synchronous like the other methods that return a response, so it must not run on the main
     * thread.
     */
    public static Para.GetServerParaResp getServerPara() throws IOException {
        Log.e("request", "getServerPara: ");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);
        // Command 0 of the config module with an empty parameter request.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.CONFIG)
                .setCmdIdx(0)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(Para.GetServerParaReq.newBuilder().build()))
                .build();
        return configRequest(req);
    }

    private static Para.GetServerParaResp configRequest(Service.ServiceReq serviceReq) throws IOException {
        // A failed network call throws from execute, and a non-2xx reply throws from the body
        // check with its status code.
        Response<Para.GetServerParaResp> execute = iMfoundServer.configRequest(serviceReq).execute();
        if (execute == null) {
            throw new IOException("server return empty");
        }
        if(execute.body() == null) {
            throw new IOException("server error : " + execute.code());
        }
        Para.GetServerParaResp getServerParaResp = execute.body();
        if(getServerParaResp == null){
            throw new IOException("server return any empty");
        }
        return getServerParaResp;
    }

    public static Wallet.BindAddressResp bindAddress(String address, boolean generate) throws IOException {
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);
        // Command 0 of the wallet module; the generate argument is written unchanged into the
        // imported field.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.WALLET)
                .setCmdIdx(0)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(Wallet.BindAddressReq.newBuilder()
                        .setAddress(address)
                        .setImported(generate)
                        .build()))
                .build();
        return bindWalletRequest(req);
    }

    private static Wallet.BindAddressResp bindWalletRequest(Service.ServiceReq serviceReq) throws IOException {
        // Same blocking pattern and null-body checks as configRequest.
        Response<Wallet.BindAddressResp> execute = iMfoundServer.bindWalletRequest(serviceReq).execute();
        if (execute == null) {
            throw new IOException("server return empty");
        }
        if(execute.body() == null) {
            throw new IOException("server error : " + execute.code());
        }
        Wallet.BindAddressResp getServerParaResp = execute.body();
        if(getServerParaResp == null){
            throw new IOException("server return any empty");
        }
        return getServerParaResp;
    }

    public static void getAppVersion(Observer<Service.ServiceRsp> observer){
        Log.e("request", "getExcuteTaskResponse: ");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);

        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);

        // Command 4 of the config module with an empty version-check request; the observer unpacks
        // the raw ServiceRsp.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.CONFIG)
                .setCmdIdx(4)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(CheckVersion.CheckVersionReq.newBuilder()
                        .build()))
                .build();
        requestApi(iMfoundServer.getAppVersion(req), observer);
    }

    public static void uploadGoogleAdv(List<Integer> bids, String uaid, Observer<AdAd.EpomClaimRsp> observer){
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);
        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signture = createSessionSignature(countryCode, mobile, timeS);

        AdAd.EpomClaimReq.Builder builder = AdAd.EpomClaimReq.newBuilder();

        builder.setUaid(uaid);

        AdAd.EpomClaimItem.Builder itemBuilder = null;
        // One item per bid, each with type 4: bids 7 and 9 give two items, an empty list sends
        // none, and a null element throws NullPointerException when it is unboxed for setBid.
        for(Integer bid : bids){
            itemBuilder = AdAd.EpomClaimItem.newBuilder();
            builder.addItems(itemBuilder.setBid(bid).setType(4).build());
        }


        // Command 2 of the ad module with the unique ad id and the item list.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.AD)
                .setCmdIdx(2)
                .setCommon(createSessionInfoCommon(signture, timeS, countryCode, mobile))
                .setReq(Any.pack(builder.build()))
                .build();
        requestApi(iMfoundServer.uploadGoogleAd(req), observer);
    }

    public static void tapBanner(int bid, Observer<Object> observer) {
        Log.e("request", "tapBanner: ");
        // A plain object instead of a protobuf envelope: it carries no signature or session, and
        // Gson serializes it because the protobuf converter does not handle this type.
        TapBannerRequest tapBannerRequest = new TapBannerRequest();
        tapBannerRequest.setBid(bid);
        // Type is fixed at 2; the ad id comes from the ads presenter, and uid is 0 when no login
        // response is held.
        tapBannerRequest.setType(2);
        tapBannerRequest.setUaid(GoogleAdsPresenter.getInstance().getGoogleAdsId());
        User.LoginResp loginResp = UserPresenter.getInstance().getLoginResp();
        tapBannerRequest.setUid(loginResp != null ? loginResp.getUid() : 0);
        requestApi(iMfoundServer.tapBanner(tapBannerRequest), observer);
    }

    public static void bindFcmToken(String fcmToken) {
        Log.i("mfun_fire", "request bindFcm");
        String countryCode = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);
        int timeS = (int) (System.currentTimeMillis() / 1000);
        String signature = createSessionSignature(countryCode, mobile, timeS);

        // Command 6 of the config module, sent through the same getAppVersion interface method as
        // the version check and the code exchange.
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.CONFIG)
                .setCmdIdx(6)
                .setCommon(createSessionInfoCommon(signature, timeS, countryCode, mobile))
                .setReq(Any.pack(Config.BindFCMReq.newBuilder()
                        .setToken(fcmToken)
                        .build()))
                .build();

        // Fire-and-forget: the outcome is only logged, so the caller cannot learn whether binding
        // worked, and the raw Observer accepts whatever response type arrives.
        requestApi(iMfoundServer.getAppVersion(req), new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("mfun_fire", "request bindFcm error");
            }

            @Override
            public void onNext(Object o) {
                Log.i("mfun_fire", "request bindFcm success");
            }
        });
    }
}
