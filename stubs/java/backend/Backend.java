// Replacement of the SDK's backend (ServerManager's POST /request with protobuf, POST /ad/claim with JSON) and, through
// Horizon under /horizon/, of Stellar's Horizon: one in-memory server on 127.0.0.1 (JDK com.sun.net.httpserver).
// Start: java backend.Backend [port] [mining interval s] [app secret] (README).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.quadara.mfun.proto.ad.AdAd;
import com.quadara.mfun.proto.api.Service;
import com.quadara.mfun.proto.cash.CashCash;
import com.quadara.mfun.proto.cash.CashErrcode;
import com.quadara.mfun.proto.cash.CashReward;
import com.quadara.mfun.proto.config.CheckVersion;
import com.quadara.mfun.proto.config.Errcode;
import com.quadara.mfun.proto.config.MeSettingOuterClass;
import com.quadara.mfun.proto.config.Para;
import com.quadara.mfun.proto.config.Promocode;
import com.quadara.mfun.proto.config.Task;
import com.quadara.mfun.proto.hb.Hb;
import com.quadara.mfun.proto.mining.Mining;
import com.quadara.mfun.proto.notice.Notice;
import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.quadara.mfun.proto.session.CommonOuterClass;
import com.quadara.mfun.proto.sms.Sms;
import com.quadara.mfun.proto.survey.Survey;
import com.quadara.mfun.proto.transaction.Transaction;
import com.quadara.mfun.proto.user.User;
import com.quadara.mfun.proto.wallet.Wallet;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.mfun.protobuf.Config;

import org.stellar.sdk.KeyPair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Backend {
    static final String ASSET_CODE = "MFUN";
    private static final int[] SIGN_IN_TOKENS = {5, 10, 15, 20, 25, 30, 50};
    private static final int SHARE_TOKEN = 10, BUY_TOKEN = 20, LIKE_TOKEN = 20, AD_TOKEN = 5, SURVEY_TOKEN = 50;
    private static final int INVITER_REWARD = 50, MIN_TOKEN_BINDING = 10, MAX_PENDING_COINS = 10;
    private static final int SESSION_FAILED = 5;   // session ErrCode.SESSION_VERIFY_FAILED: the client logs out

    static class Member {
        long uid;
        String cc, mobile, password, token, address, invitationCode, fcmToken;
        ByteString username;
        long invitedBy;
        int created, lastMint, streak;
        double central, mined;
        LocalDate lastSignIn, lastShare, lastBuy;
        boolean liked, surveyDone;
        final Map<Long, Mining.MiningCoins> coins = new LinkedHashMap<>();
        final List<Transaction.MFunEvent> events = new ArrayList<>();   // newest first
        final Set<Integer> adClaims = new HashSet<>(), bannerClaims = new HashSet<>(), downloads = new HashSet<>(),
                videos = new HashSet<>();
    }

    static class Code {
        final String phone;
        final int code, op, sent;
        boolean used;

        Code(String phone, int code, int op) {
            this.phone = phone;
            this.code = code;
            this.op = op;
            sent = now();
        }
    }

    static class Refused extends Exception {
        final int code;

        Refused(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    interface Io {
        void run() throws Exception;
    }

    private final int requestedPort, miningInterval;
    private final String appSecret;
    private final SecureRandom random = new SecureRandom();
    private final Horizon horizon = new Horizon(false);
    private final KeyPair official = KeyPair.random();
    private final Map<Long, Member> members = new LinkedHashMap<>();
    private final Map<String, Member> byPhone = new HashMap<>(), byAddress = new HashMap<>(), byInvitation = new HashMap<>();
    private final Map<Integer, Code> codes = new HashMap<>();
    private final Map<String, Double> promoCodes = new LinkedHashMap<>();
    private final Set<String> redeemed = new HashSet<>(), verifiedTx = new HashSet<>();
    private final List<NoticeOuterClass.Notice> notices = new ArrayList<>();
    private final List<Notice.Popup> popups = new ArrayList<>();
    private final List<MeSettingOuterClass.MeSetting> settings = new ArrayList<>();
    private final Map<Integer, String[]> videoAds = new LinkedHashMap<>();   // vid: title, text, the app's package
    private long nextUid = 10001, nextCoin = 1;
    private int nextSms = 1;
    private volatile long latestVersion, minimalVersion;
    private HttpServer server;

    /** port 0: an ephemeral one; appSecret null: session signatures are not checked (DeviceUtils.getAppSecret's value). */
    public Backend(int port, int miningInterval, String appSecret) {
        this.requestedPort = port;
        this.miningInterval = Math.max(1, miningInterval);
        this.appSecret = appSecret;
        horizon.create(official.getAccountId());
        horizon.trust(official.getAccountId(), ASSET_CODE, horizon.issuer.getAccountId(), Horizon.TRUST_LIMIT);
        promoCodes.put("MFUN-WELCOME", 100.0);
        promoCodes.put("MFUN-BONUS", 50.0);
        promoCodes.put("MFUN-GIFT", 25.0);
        int t = now();
        notices.add(NoticeOuterClass.Notice.newBuilder().setTitle("Welcome to Mfun").setTm(t - 3600)
                .setContent("Mine coins every day and spend them in your games.").setLink("https://app.example").build());
        notices.add(NoticeOuterClass.Notice.newBuilder().setTitle("Daily sign-in").setTm(t)
                .setContent("Sign in seven days in a row for up to 50 tokens a day.").setLink("https://app.example").build());
        popups.add(Notice.Popup.newBuilder().setId(1).setTitle("New notices").setContent("Read what is new in Mfun.")
                .setAction("mfun://notifycation").setConfirm("Go").setDismiss("Later").setExpire(t + 30 * 86400).setFrequency(1).build());
        for (String host : new String[]{"Tasklist", "History", "Transfer", "PromoCode", "ReferralCode", "Notification", "Setting"}) {
            settings.add(MeSettingOuterClass.MeSetting.newBuilder().setType(1).setName(host).setLink("mfun://" + host).build());
        }
        videoAds.put(1, new String[]{"Star Miner", "Dig the asteroids for gems.", "com.example.starminer"});
        videoAds.put(2, new String[]{"Word Garden", "Grow words from seven letters.", "com.example.wordgarden"});
    }

    public static void main(String[] args) throws IOException {
        new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 60,
                args.length > 2 ? args[2] : null).start();
    }

    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/request", ex -> guard(ex, () -> reply(ex, 200, "application/x-protobuf", request(read(ex)))));
        server.createContext("/ad/claim", ex -> guard(ex, () -> tapBanner(ex)));
        server.createContext("/horizon/", ex -> guard(ex, () -> horizon.handle(ex)));
        server.start();
        log("listening on http://127.0.0.1:" + port() + "/ (Horizon " + horizonUrl() + "), mining interval "
                + miningInterval + " s");
        log("asset " + ASSET_CODE + " issued by " + horizon.issuer.getAccountId() + "; official address "
                + official.getAccountId());
        log("promo codes " + promoCodes + "; " + notices.size() + " notices, " + popups.size() + " popup, "
                + videoAds.size() + " video ads");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The version check answers these: the newest release and the oldest one still allowed. */
    public void setVersions(long latest, long minimal) {
        latestVersion = latest;
        minimalVersion = minimal;
    }

    /** The server ends the user's session (as when it expires): calls made with it are refused with code 5. */
    public void endSession(long uid) {
        members.get(uid).token = null;
    }

    /** The user answered the survey (a web page outside the SDK): its tokens are credited once, and SURVEY/2 counts it. */
    public void surveyDone(long uid) {
        Member m = members.get(uid);
        if (!m.surveyDone) {
            m.surveyDone = true;
            credit(m, SURVEY_TOKEN, "Survey answered");
        }
    }

    /** The push token bound for the user (CONFIG/6), or null. */
    public String fcmToken(long uid) {
        return members.get(uid).fcmToken;
    }

    private String horizonUrl() {
        return "http://127.0.0.1:" + port() + "/horizon/";
    }

    // ---- POST /request: ServiceReq in; the typed reply, or a ServiceRsp envelope for CONFIG/4-6, NOTICE/2, SURVEY/2.
    // Every reply keeps code at 1 and reason at 2, so a refusal is a ServiceRsp{code, reason} whatever the call.
    private byte[] request(byte[] body) throws IOException {
        Service.ServiceReq req = Service.ServiceReq.parseFrom(body);
        try {
            return dispatch(req).toByteArray();
        } catch (Refused r) {
            log(req.getModuleIdx() + "/" + req.getCmdIdx() + " refused " + r.code + ": " + r.getMessage());
            return Service.ServiceRsp.newBuilder().setCode(r.code).setReason(r.getMessage()).build().toByteArray();
        }
    }

    private Message dispatch(Service.ServiceReq req) throws Refused, IOException {
        switch (req.getModuleIdx() + "/" + req.getCmdIdx()) {
            case "USER/0": return register(parse(req, User.RegisterForgetPasswdReq.parser()));
            case "USER/1": return login(parse(req, User.LoginReq.parser()));
            case "USER/4": return friends(session(req), parse(req, User.FriendsReq.parser()));
            case "SMS/0": return sendSms(parse(req, Sms.SmsReq.parser()));
            case "SMS/1": {
                Sms.VerifySmsReq q = parse(req, Sms.VerifySmsReq.parser());
                Member m = session(req);
                useCode(q.getSmsId(), q.getSmsCode(), phone(m.cc, m.mobile), q.getOpValue());
                return Sms.VerifySmsResp.newBuilder().build();
            }
            case "HB/0": return heartbeat(session(req));
            case "MINING/0": return rank();
            case "MINING/1": return confirm(session(req), parse(req, Mining.TokenReceivedConfirmReq.parser()));
            case "TRANSACTION/0": return trade(session(req), parse(req, Transaction.TradeReq.parser()));
            case "TRANSACTION/1": {
                Transaction.TransferReq q = parse(req, Transaction.TransferReq.parser());
                event(session(req), "Transfer to " + q.getToAddr(), -q.getCoins(), q.getFailed() ? "failed: " + q.getReason() : "sent");
                return Transaction.TransferResp.newBuilder().build();
            }
            case "TRANSACTION/2": return events(session(req), parse(req, Transaction.MFunEventReq.parser()));
            case "CASH/1": return verifyPayment(session(req), parse(req, CashCash.PaymentVerifyReq.parser()));
            case "CASH/2": {
                Member m = session(req);
                int app = parse(req, CashReward.DownloadRewardReq.parser()).getAppId();
                if (!m.downloads.add(app)) throw new Refused(CashErrcode.ErrCode.ALREADY_DOWNLOAD_VALUE, "reward already taken");
                credit(m, AD_TOKEN, "Download reward, app " + app);
                return CashReward.DownloadRewardResp.newBuilder().build();
            }
            case "WALLET/0": return bind(session(req), parse(req, Wallet.BindAddressReq.parser()));
            case "WALLET/1": {
                Member m = session(req);
                return Wallet.WalletInfoResp.newBuilder().setCentralToken(m.central).setAddr(nonNull(m.address)).build();
            }
            case "WALLET/2": return Wallet.GenQrCodeResp.newBuilder().setQrStr(qr(wallet(session(req)))).build();
            case "WALLET/3": return scan(session(req), parse(req, Wallet.ScanQrCodeReq.parser()));
            case "WALLET/6": return withdraw(session(req));
            case "CONFIG/0": return serverPara();
            case "CONFIG/1": return executeTask(session(req), parse(req, Task.ExecuteTaskReq.parser()));
            case "CONFIG/2": return taskStatus(session(req));
            case "CONFIG/3": return MeSettingOuterClass.MeSettingResp.newBuilder().addAllSettings(settings).build();
            case "CONFIG/4":
                latestVersion = Math.max(latestVersion, req.getCommon().getMobile().getVersion());
                return envelope(CheckVersion.CheckVersionRsp.newBuilder()
                        .setLatest(CheckVersion.Version.newBuilder().setCode(latestVersion))
                        .setMinimal(CheckVersion.Version.newBuilder().setCode(minimalVersion)).build());
            case "CONFIG/5": return envelope(redeem(session(req), parse(req, Promocode.PromoCodeReq.parser())));
            case "CONFIG/6":
                session(req).fcmToken = parse(req, Config.BindFCMReq.parser()).getToken();
                return Service.ServiceRsp.newBuilder().build();
            case "NOTICE/1": return notices(parse(req, NoticeOuterClass.NoticeReq.parser()));
            case "NOTICE/2": {
                Notice.QueryPopupRsp.Builder rsp = Notice.QueryPopupRsp.newBuilder();
                for (Notice.Popup p : popups) if (p.getExpire() > now()) rsp.addItems(p);
                return envelope(rsp.build());
            }
            case "SURVEY/2":   // the survey is a web page outside the SDK: surveyDone(uid) tells of an answer
                return envelope(Survey.QueryStatusRsp.newBuilder().setToken(SURVEY_TOKEN).setTotal(1)
                        .setDone(session(req).surveyDone ? 1 : 0).build());
            case "AD/0": return videoAds(session(req));
            case "AD/1": {   // a video watched to the end is rewarded once per user
                Member m = session(req);
                int vid = parse(req, AdAd.ReadRewardReq.parser()).getVid();
                if (!videoAds.containsKey(vid)) throw new Refused(10000, "unknown video");
                if (!m.videos.add(vid)) throw new Refused(10001, "video already rewarded");
                credit(m, AD_TOKEN, "Watched video " + vid);
                return AdAd.ReadRewardResp.newBuilder().setToken(AD_TOKEN).build();
            }
            case "AD/2": return claimAds(session(req), parse(req, AdAd.EpomClaimReq.parser()));
            default: throw new IllegalArgumentException("unknown call " + req.getModuleIdx() + "/" + req.getCmdIdx());
        }
    }

    private Member session(Service.ServiceReq req) throws Refused {
        CommonOuterClass.SessionInfo s = req.getCommon().getSession();
        Member m = members.get(s.getUid());
        if (m == null || m.token == null || !phone(s.getCountryCode(), s.getMobile()).equals(phone(m.cc, m.mobile))
                || appSecret != null && !sha256("_" + appSecret + "$" + s.getCountryCode() + s.getMobile() + ":" + m.token
                + "/" + s.getTs() + "#" + s.getNonce() + "_").equalsIgnoreCase(s.getSignature())) {
            throw new Refused(SESSION_FAILED, "session not valid, please log in again");
        }
        return m;
    }

    // ---- users
    private Message sendSms(Sms.SmsReq q) throws Refused {
        if (q.getMobile().isEmpty()) throw new Refused(10001, "phone number missing");
        int id = nextSms++;
        int smsCode = 100000 + random.nextInt(900000);
        codes.put(id, new Code(phone(q.getCountryCode(), q.getMobile()), smsCode, q.getOpValue()));
        log("SMS to " + q.getCountryCode() + " " + q.getMobile() + ": code " + smsCode + " (sms_id " + id + ")");
        return Sms.SmsResp.newBuilder().setSmsId(id).build();
    }

    private void useCode(int id, int code, String phone, int op) throws Refused {
        Code c = codes.get(id);
        if (c == null || c.used || c.code != code || c.op != op || !c.phone.equals(phone)) {
            throw new Refused(10002, "wrong verification code");
        }
        if (now() - c.sent > 600) throw new Refused(10003, "verification code expired");
        c.used = true;
    }

    private Message register(User.RegisterForgetPasswdReq q) throws Refused, InvalidProtocolBufferException {
        String cc = q.getCountryCode(), mobile = q.getMobile();
        if (q.getOp() == 2) {   // the Account Kit stand-in's token: ak|<country code digits>|<national number>
            String[] ak = q.getFbSecret().split("\\|");
            if (ak.length != 3 || !ak[0].equals("ak") || !ak[1].matches("\\d+") || !ak[2].matches("\\d+")) {
                throw new Refused(10006, "phone verification not accepted");
            }
            cc = "+" + ak[1];
            mobile = ak[2];
        } else if (q.getOp() == 0) {
            useCode(q.getSmsId(), q.getSmsCode(), phone(cc, mobile), 0);
        } else {
            throw new Refused(10001, "unknown operation");
        }
        if (byPhone.containsKey(phone(cc, mobile))) throw new Refused(10003, "phone number already registered");
        Member inviter = null;
        if (!q.getInvitationCode().isEmpty() && (inviter = byInvitation.get(q.getInvitationCode().toUpperCase())) == null) {
            throw new Refused(10004, "unknown invitation code");
        }
        Member m = new Member();
        m.uid = nextUid++;
        m.cc = cc;
        m.mobile = mobile;
        m.password = q.getEncryptedPasswd();
        m.username = q.getUsername();
        m.created = m.lastMint = now();
        do {
            m.invitationCode = new BigInteger(30, random).toString(36).toUpperCase();
        } while (byInvitation.containsKey(m.invitationCode));
        members.put(m.uid, m);
        byPhone.put(phone(cc, mobile), m);
        byInvitation.put(m.invitationCode, m);
        if (inviter != null) {
            m.invitedBy = inviter.uid;
            credit(inviter, INVITER_REWARD, "Invited " + m.username.toStringUtf8());
        }
        log("registered uid " + m.uid + " " + cc + " " + mobile + ", invitation code " + m.invitationCode);
        // RegisterForgetPasswdResp shares LoginResp's field numbers: the client re-reads it as a LoginResp
        return User.RegisterForgetPasswdResp.parseFrom(loggedIn(m).toByteString()).toBuilder()
                .setCountryCode(cc).setMobile(mobile).build();
    }

    private User.LoginResp login(User.LoginReq q) throws Refused {
        Member m = byPhone.get(phone(q.getCountryCode(), q.getMobile()));
        if (m == null) throw new Refused(10001, "no account with this phone number");
        if (!m.password.equalsIgnoreCase(q.getEncryptedPasswd())) throw new Refused(10002, "wrong password");
        return loggedIn(m);
    }

    private User.LoginResp loggedIn(Member m) {
        m.token = new BigInteger(128, random).toString(16);
        return User.LoginResp.newBuilder().setToken(m.token).setUid(m.uid).setUsername(m.username)
                .setAddr(nonNull(m.address)).setInvitationCode(m.invitationCode).build();
    }

    private Message friends(Member m, User.FriendsReq q) {
        User.FriendsResp.Builder rsp = User.FriendsResp.newBuilder();
        int skipped = 0;
        for (Member f : members.values()) {
            if (f.invitedBy == m.uid && skipped++ >= q.getOffset() && rsp.getFriendsCount() < limit(q.getLimit())) {
                rsp.addFriends(User.InvitationFriend.newBuilder().setName(f.username).setToken(INVITER_REWARD).setCreated(f.created));
            }
        }
        return rsp.build();
    }

    // ---- mining: a coin per mining interval since the last, at most MAX_PENDING_COINS waiting for confirmation
    private Message heartbeat(Member m) {
        int due = (now() - m.lastMint) / miningInterval;
        if (due > 0) {
            m.lastMint += due * miningInterval;
            for (int i = 0; i < due && m.coins.size() < MAX_PENDING_COINS; i++) {
                Mining.MiningCoins c = Mining.MiningCoins.newBuilder().setCid(nextCoin++).setTimestamp(now())
                        .setCoins((10 + random.nextInt(91)) / 100.0).setTypeValue(random.nextInt(7)).build();
                m.coins.put(c.getCid(), c);
            }
        }
        return Hb.HeartbeatResp.newBuilder().addAllCoins(m.coins.values()).build();
    }

    private Message confirm(Member m, Mining.TokenReceivedConfirmReq q) {
        double total = 0;
        for (long cid : q.getCidsList()) {
            Mining.MiningCoins c = m.coins.remove(cid);
            if (c != null) total = rounded(total + c.getCoins());
        }
        if (total > 0) {
            m.mined = rounded(m.mined + total);
            m.central = rounded(m.central + total);
            event(m, "Mined coins", total, "confirmed");
        }
        return Mining.TokenReceivedConfirmResp.newBuilder().build();
    }

    private Message rank() {
        List<Member> list = new ArrayList<>(members.values());
        list.sort((a, b) -> Double.compare(b.mined, a.mined));
        Mining.MiningRankResp.Builder rsp = Mining.MiningRankResp.newBuilder();
        for (Member m : list.subList(0, Math.min(20, list.size()))) {
            rsp.addRank(Mining.MiningRank.newBuilder().setUsername(m.username).setCoins(m.mined));
        }
        return rsp.build();
    }

    // ---- history and the central-token balance
    private void credit(Member m, double tokens, String title) {
        m.central = rounded(m.central + tokens);
        event(m, title, tokens, "credited");
    }

    private static void event(Member m, String title, double coins, String status) {
        m.events.add(0, Transaction.MFunEvent.newBuilder().setTitle(ByteString.copyFromUtf8(title)).setTimestamp(now())
                .setCoinsStr((coins >= 0 ? "+" : "") + BigDecimal.valueOf(rounded(coins)).stripTrailingZeros().toPlainString())
                .setStatus(status).build());
    }

    private Message events(Member m, Transaction.MFunEventReq q) {
        Transaction.MFunEventResp.Builder rsp = Transaction.MFunEventResp.newBuilder();
        int skipped = 0;
        for (Transaction.MFunEvent e : m.events) {
            boolean wanted = q.getType() != Transaction.EventType.TYPE_CONFIRM || e.getStatus().equals("confirmed");
            if (wanted && skipped++ >= q.getOffset() && rsp.getEventsCount() < limit(q.getLimit())) rsp.addEvents(e);
        }
        return rsp.build();
    }

    private Message trade(Member m, Transaction.TradeReq q) {
        event(m, q.getServiceName() + " order " + q.getOrderId() + " (" + q.getPrice() + ")", -q.getCoins(),
                q.getFailed() ? "failed: " + q.getReason() : "paid");
        if (!q.getFailed() && !LocalDate.now().equals(m.lastBuy)) {
            m.lastBuy = LocalDate.now();
            credit(m, BUY_TOKEN, "Task: first purchase of the day");
        }
        return Transaction.TradeResp.newBuilder().build();
    }

    /** The hash must be an applied payment of at least the token amount from the user's address to the official one. */
    private Message verifyPayment(Member m, CashCash.PaymentVerifyReq q) throws Refused {
        JsonObject tx = horizon.transaction(q.getTxHash());
        boolean paid = false;
        if (tx != null && tx.get("source_account").getAsString().equals(m.address)) {
            for (com.google.gson.JsonElement e : tx.getAsJsonArray("operations")) {
                JsonObject op = e.getAsJsonObject();
                paid |= "payment".equals(op.get("type").getAsString()) && op.has("asset_code")
                        && op.get("destination").getAsString().equals(official.getAccountId())
                        && ASSET_CODE.equals(op.get("asset_code").getAsString())
                        && new BigDecimal(op.get("amount").getAsString()).compareTo(BigDecimal.valueOf(q.getToken())) >= 0;
            }
        }
        if (!paid) throw new Refused(CashErrcode.ErrCode.ORDER_NOT_MATCH_UID_VALUE, "no such payment from this user");
        if (!verifiedTx.add(q.getTxHash())) throw new Refused(CashErrcode.ErrCode.TX_ALREADY_USED_VALUE, "payment already used");
        event(m, "Token order " + q.getOrderId(), -q.getToken(), "verified");
        return CashCash.PaymentVerifyResp.newBuilder().build();
    }

    // ---- wallet
    private Message bind(Member m, Wallet.BindAddressReq q) throws Refused {
        String address = q.getAddress();
        try {
            KeyPair.fromAccountId(address);
        } catch (RuntimeException e) {
            throw new Refused(10000, "not a Stellar address");
        }
        Member owner = byAddress.get(address);
        if (owner != null && owner != m) throw new Refused(10000, "address bound to another user");
        if (owner == m && !q.getImported()) throw new Refused(10005, "address already bound");
        if (m.address != null) byAddress.remove(m.address);   // a new or imported wallet replaces the bound one
        m.address = address;
        byAddress.put(address, m);
        horizon.create(address);   // funded with lumens: the client adds its trust line next
        log("uid " + m.uid + " bound " + address + (q.getImported() ? " (imported)" : ""));
        return Wallet.BindAddressResp.newBuilder().build();
    }

    private static String wallet(Member m) throws Refused {
        if (m.address == null) throw new Refused(10001, "no wallet bound");
        return m.address;
    }

    private String qr(String address) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "transfer");
        o.addProperty("var1", address);
        o.addProperty("var2", byAddress.get(address).uid);
        return o.toString();
    }

    private Message scan(Member m, Wallet.ScanQrCodeReq q) throws Refused {
        String address = q.getQrStr().trim();
        try {
            address = JsonParser.parseString(address).getAsJsonObject().get("var1").getAsString();
        } catch (RuntimeException notJson) {
            // a bare address
        }
        Member to = byAddress.get(address);
        if (to == null) throw new Refused(10001, "unknown wallet address");
        return Wallet.ScanQrCodeResp.newBuilder().setAddr(address).setUid(to.uid).build();
    }

    /** The central-token balance is paid out on chain from the issuer. */
    private Message withdraw(Member m) throws Refused {
        String address = wallet(m);
        if (m.central <= 0) throw new Refused(10002, "nothing to withdraw");
        String refused = horizon.pay(horizon.issuer.getAccountId(), address, ASSET_CODE, horizon.issuer.getAccountId(),
                BigDecimal.valueOf(m.central).setScale(7, RoundingMode.DOWN));
        if (refused != null) throw new Refused(10003, "payment refused: " + refused);
        event(m, "Withdrawal to " + address, -m.central, "paid out");
        m.central = 0;
        return Wallet.WithdrawCentralTokenResp.newBuilder().build();
    }

    // ---- configuration, tasks, promo codes, notices, ads
    private Message serverPara() {
        Para.ServerPara.Builder para = Para.ServerPara.newBuilder().setHorizonUrl(horizonUrl()).setMiningInterval(miningInterval)
                .setAssetCode(ASSET_CODE).setAssetIssuer(horizon.issuer.getAccountId()).setMinTokenBinding(MIN_TOKEN_BINDING)
                .setInviterReward(INVITER_REWARD).setOfficialAddr(official.getAccountId());
        String[][] rates = {{"USD", "100"}, {"EUR", "110"}, {"CNY", "14"}, {"IDR", "0.007"}};   // tokens per unit
        for (String[] r : rates) {
            para.addCurrencyExchangeRates(Para.CurrencyExchangeRate.newBuilder().setCurrencyCode(r[0]).setRate(Double.parseDouble(r[1])));
        }
        JsonObject sdk = new JsonObject();
        sdk.addProperty("log", true);
        sdk.addProperty("mining", true);
        sdk.addProperty("cpAddress", official.getAccountId());
        sdk.addProperty("defaultPosition", 0);
        sdk.addProperty("transaction", true);
        return Para.GetServerParaResp.newBuilder().setSdkConfig(sdk.toString()).setServerPara(para).build();
    }

    private Message executeTask(Member m, Task.ExecuteTaskReq q) throws Refused {
        LocalDate today = LocalDate.now();
        int token;
        String title;
        if (q.getType() == Task.TaskType.TYPE_SIGNIN) {
            if (today.equals(m.lastSignIn)) throw new Refused(Errcode.ErrCode.TODAY_ALREADY_DONE_VALUE, "already signed in today");
            m.streak = today.minusDays(1).equals(m.lastSignIn) ? m.streak % 7 + 1 : 1;
            m.lastSignIn = today;
            token = SIGN_IN_TOKENS[m.streak - 1];
            title = "Sign-in, day " + m.streak;
        } else if (q.getType() == Task.TaskType.TYPE_SHARE) {
            if (today.equals(m.lastShare)) throw new Refused(Errcode.ErrCode.TODAY_ALREADY_DONE_VALUE, "already shared today");
            m.lastShare = today;
            token = SHARE_TOKEN;
            title = "Shared Mfun";
        } else if (q.getType() == Task.TaskType.TYPE_LIKE_FB) {
            if (m.liked) throw new Refused(Errcode.ErrCode.TODAY_ALREADY_DONE_VALUE, "already liked");
            m.liked = true;
            token = LIKE_TOKEN;
            title = "Liked Mfun";
        } else {
            throw new Refused(Errcode.ErrCode.TASK_UNVALID_VALUE, "unknown task");
        }
        credit(m, token, title);
        return Task.ExecuteTaskResp.newBuilder().setToken(token).build();
    }

    /** The sign-in days of the running 7-day streak (and today's, not yet done), then the buy and share tasks. */
    private Message taskStatus(Member m) {
        LocalDate today = LocalDate.now();
        boolean signedToday = today.equals(m.lastSignIn);
        int signed = signedToday ? m.streak : today.minusDays(1).equals(m.lastSignIn) ? m.streak % 7 : 0;
        Task.TaskStatusResp.Builder rsp = Task.TaskStatusResp.newBuilder().setBuyToken(BUY_TOKEN).setShareToken(SHARE_TOKEN);
        for (int t : SIGN_IN_TOKENS) rsp.addSiginTokens(t);
        for (int i = 0; i < signed + (signedToday ? 0 : 1); i++) {
            rsp.addTasks(Task.TaskStatus.newBuilder().setType(Task.TaskType.TYPE_SIGNIN).setDone(i < signed));
        }
        rsp.addTasks(Task.TaskStatus.newBuilder().setTypeValue(1).setDone(today.equals(m.lastBuy)));   // 1: buy
        rsp.addTasks(Task.TaskStatus.newBuilder().setType(Task.TaskType.TYPE_SHARE).setDone(today.equals(m.lastShare)));
        return rsp.build();
    }

    private Message redeem(Member m, Promocode.PromoCodeReq q) throws Refused {
        String code = q.getCode().trim().toUpperCase();
        if (redeemed.contains(code)) throw new Refused(10002, "promo code already redeemed");
        Double token = promoCodes.remove(code);
        if (token == null) throw new Refused(10001, "unknown promo code");
        redeemed.add(code);
        credit(m, token, "Promo code " + code);
        return Promocode.PromoCodeRsp.newBuilder().setToken(token).build();
    }

    private Message notices(NoticeOuterClass.NoticeReq q) {
        NoticeOuterClass.NoticeResp.Builder rsp = NoticeOuterClass.NoticeResp.newBuilder();
        for (NoticeOuterClass.Notice n : notices) {
            rsp.setNoticeTs(Math.max(rsp.getNoticeTs(), n.getTm()));
            if (n.getTm() > q.getLastNoticeTs()) rsp.addNotices(0, n);
        }
        return rsp.build();
    }

    /** The video ads, each marked read once this user was rewarded for it (AD/1); the media URLs are not served. */
    private Message videoAds(Member m) {
        AdAd.VideoAdvertisementResp.Builder rsp = AdAd.VideoAdvertisementResp.newBuilder();
        String base = "http://127.0.0.1:" + port() + "/ads/";
        for (Map.Entry<Integer, String[]> ad : videoAds.entrySet()) {
            int vid = ad.getKey();
            rsp.addAds(AdAd.VideoAdvertisement.newBuilder().setVid(vid).setAdTitle(ad.getValue()[0]).setAdCont(ad.getValue()[1])
                    .setVurl(base + vid + ".mp4").setAdImage(base + vid + ".png").setAdLink(ad.getValue()[2])
                    .setReaded(m.videos.contains(vid)));
        }
        return rsp.build();
    }

    private Message claimAds(Member m, AdAd.EpomClaimReq q) {
        AdAd.EpomClaimRsp.Builder rsp = AdAd.EpomClaimRsp.newBuilder();
        for (AdAd.EpomClaimItem item : q.getItemsList()) {
            if (m.adClaims.add(item.getBid())) {
                credit(m, AD_TOKEN, "Ad install " + item.getBid());
                rsp.addItems(item.toBuilder().setToken(AD_TOKEN));
            } else {
                rsp.addItems(item.toBuilder().setCode(CashErrcode.ErrCode.ALREADY_DOWNLOAD_VALUE));
            }
        }
        return rsp.build();
    }

    /** POST /ad/claim {bid, type, uaid, uid}: a banner tap is claimed like an ad install (AD/2), once per banner. */
    private void tapBanner(HttpExchange ex) throws IOException {
        JsonObject q = JsonParser.parseString(new String(read(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        Member m = members.get(q.get("uid").getAsLong());
        if (m == null) {
            json(ex, 403, "{\"code\":" + SESSION_FAILED + ",\"reason\":\"unknown user\"}");
            return;
        }
        int bid = q.get("bid").getAsInt();
        if (!m.bannerClaims.add(bid)) {
            json(ex, 409, "{\"code\":" + CashErrcode.ErrCode.ALREADY_DOWNLOAD_VALUE + ",\"reason\":\"banner already claimed\"}");
            return;
        }
        credit(m, AD_TOKEN, "Banner tap " + bid);
        json(ex, 200, "{\"code\":0,\"bid\":" + bid + ",\"token\":" + AD_TOKEN + "}");
    }

    // ---- helpers
    private static Service.ServiceRsp envelope(Message m) {
        return Service.ServiceRsp.newBuilder().setRsp(Any.pack(m)).build();
    }

    private static <T> T parse(Service.ServiceReq req, Parser<T> parser) throws InvalidProtocolBufferException {
        return parser.parseFrom(req.getReq().getValue());
    }

    private static String phone(String cc, String mobile) {
        return cc.replaceAll("\\D", "") + "-" + mobile.replaceAll("\\D", "");
    }

    /** At the token's precision, 7 decimals as on Stellar: sums of amounts keep no binary residue (0.86, not 0.8600000000000001). */
    private static double rounded(double amount) {
        return BigDecimal.valueOf(amount).setScale(7, RoundingMode.HALF_UP).doubleValue();
    }

    private static int limit(int requested) {
        return requested > 0 ? requested : 20;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static String sha256(String text) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256")
                    .digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    static byte[] read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void json(HttpExchange ex, int status, String body) throws IOException {
        reply(ex, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** One request at a time (the server's single dispatcher thread), so the state needs no locks. */
    private static void guard(HttpExchange ex, Io io) {
        try {
            io.run();
        } catch (Exception e) {
            log(ex.getRequestURI() + ": " + e);
            try {
                reply(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the answer had started already
            }
        } finally {
            ex.close();
        }
    }
}
