// Replacement of Stellar's Horizon, the part of the backend replacement (Backend) under /horizon/: an in-memory ledger
// with GET accounts/{id} and POST transactions in the JSON wire format of the org.stellar.sdk stand-in (stubs/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.stellar.sdk.KeyPair;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class Horizon {
    static final BigDecimal TRUST_LIMIT = new BigDecimal("10000000000");
    private static final BigDecimal STARTING_LUMENS = new BigDecimal(10000);

    static class Line {
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal limit;
    }

    static class Account {
        long sequence;
        BigDecimal lumens;
        final Map<String, Line> lines = new LinkedHashMap<>();   // "CODE:ISSUER"

        Account copy() {
            Account a = new Account();
            a.sequence = sequence;
            a.lumens = lumens;
            for (Map.Entry<String, Line> e : lines.entrySet()) {
                Line l = new Line();
                l.balance = e.getValue().balance;
                l.limit = e.getValue().limit;
                a.lines.put(e.getKey(), l);
            }
            return a;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, JsonObject> applied = new HashMap<>();   // hash → transaction JSON
    private final String passphrase;
    private long ledger = 1;
    final KeyPair issuer = KeyPair.random();

    Horizon(boolean testNetwork) {
        passphrase = testNetwork ? "Test SDF Network ; September 2015" : "Public Global Stellar Network ; September 2015";
        create(issuer.getAccountId());
    }

    /** A new account funded with lumens; an existing one is left as it is. */
    void create(String id) {
        // Unlike the real network, where an account only comes into being through a create_account
        // operation from a funded account, the lumens here come from nowhere.
        if (!accounts.containsKey(id)) {
            Account a = new Account();
            a.sequence = ledger << 32;
            a.lumens = STARTING_LUMENS;
            accounts.put(id, a);
        }
    }

    void trust(String id, String code, String issuerId, BigDecimal limit) {
        Line line = accounts.get(id).lines.computeIfAbsent(code + ":" + issuerId, k -> new Line());
        line.limit = limit;
    }

    /** Moves an amount (code null: lumens) and answers null, or the operation result code that refuses it. */
    String pay(String from, String to, String code, String issuerId, BigDecimal amount) {
        // No minimum balance reserve is kept, so unlike Stellar an account can send away every
        // lumen it holds.
        Account src = accounts.get(from), dst = accounts.get(to);
        if (amount.signum() <= 0) return "op_malformed";
        if (dst == null) return "op_no_destination";
        if (code == null) {
            if (src.lumens.compareTo(amount) < 0) return "op_underfunded";
            src.lumens = src.lumens.subtract(amount);
            dst.lumens = dst.lumens.add(amount);
            return null;
        }
        Line out = src.lines.get(code + ":" + issuerId), in = dst.lines.get(code + ":" + issuerId);
        if (in == null && !to.equals(issuerId)) return "op_no_trust";
        if (out == null && !from.equals(issuerId)) return "op_src_no_trust";
        if (out != null && out.balance.compareTo(amount) < 0) return "op_underfunded";
        if (in != null && in.balance.add(amount).compareTo(in.limit) > 0) return "op_line_full";
        if (out != null) out.balance = out.balance.subtract(amount);
        if (in != null) in.balance = in.balance.add(amount);
        return null;
    }

    /** The applied transaction with this hash, or null. */
    JsonObject transaction(String hash) {
        return applied.get(hash);
    }

    void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().substring("/horizon/".length());
        if (path.startsWith("accounts/") && "GET".equals(ex.getRequestMethod())) {
            String id = path.substring("accounts/".length());
            Account a = accounts.get(id);
            if (a == null) {
                Backend.json(ex, 404, "{\"status\":404,\"title\":\"Resource Missing\"}");
            } else {
                Backend.json(ex, 200, account(id, a).toString());
            }
        } else if (path.equals("transactions") && "POST".equals(ex.getRequestMethod())) {
            String form = new String(Backend.read(ex), StandardCharsets.UTF_8);
            String tx = form.startsWith("tx=") ? URLDecoder.decode(form.substring(3), "UTF-8") : "";
            JsonObject answer = submit(tx);
            Backend.json(ex, answer.has("hash") ? 200 : 400, answer.toString());
        } else {
            Backend.json(ex, 404, "{\"status\":404,\"title\":\"Resource Missing\"}");
        }
    }

    private static JsonObject account(String id, Account a) {
        JsonArray balances = new JsonArray();
        JsonObject lumens = new JsonObject();
        lumens.addProperty("asset_type", "native");
        lumens.addProperty("balance", amount(a.lumens));
        balances.add(lumens);
        for (Map.Entry<String, Line> e : a.lines.entrySet()) {
            String[] asset = e.getKey().split(":");
            JsonObject b = new JsonObject();
            b.addProperty("asset_type", asset[0].length() <= 4 ? "credit_alphanum4" : "credit_alphanum12");
            b.addProperty("asset_code", asset[0]);
            b.addProperty("asset_issuer", asset[1]);
            b.addProperty("balance", amount(e.getValue().balance));
            b.addProperty("limit", amount(e.getValue().limit));
            balances.add(b);
        }
        JsonObject o = new JsonObject();
        o.addProperty("account_id", id);
        o.addProperty("sequence", String.valueOf(a.sequence));
        o.add("balances", balances);
        return o;
    }

    private static String amount(BigDecimal value) {
        return value.setScale(7, RoundingMode.DOWN).toPlainString();
    }

    private JsonObject submit(String envelope) {
        byte[] body;
        JsonObject tx;
        JsonArray signatures;
        try {
            // The envelope is read as base64 JSON, not as the XDR that real Horizon expects.
            JsonObject env = JsonParser.parseString(new String(Base64.getDecoder().decode(envelope),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            body = Base64.getDecoder().decode(env.get("tx").getAsString());
            tx = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            signatures = env.getAsJsonArray("signatures");
        } catch (RuntimeException e) {
            return failure("tx_malformed", null);
        }
        String sourceId = tx.get("source_account").getAsString();
        Account source = accounts.get(sourceId);
        if (source == null) return failure("tx_no_source_account", null);
        if (!tx.get("sequence").getAsString().equals(String.valueOf(source.sequence + 1))) {
            return failure("tx_bad_seq", null);
        }
        byte[] hash = hash(body);
        // Any single signature by the source key passes, whereas real Stellar also weighs signers
        // against account thresholds and matches signature hints.
        if (!signed(hash, signatures, KeyPair.fromAccountId(sourceId).getPublicKey())) return failure("tx_bad_auth", null);
        JsonObject bounds = tx.getAsJsonObject("time_bounds");
        long maxTime = bounds == null ? 0 : bounds.get("max_time").getAsLong();
        // Only max_time is checked, while real Stellar also refuses a transaction before its
        // min_time with tx_too_early.
        if (maxTime != 0 && maxTime < System.currentTimeMillis() / 1000) return failure("tx_too_late", null);

        Map<String, Account> before = new HashMap<>();
        for (Map.Entry<String, Account> e : accounts.entrySet()) before.put(e.getKey(), e.getValue().copy());
        JsonArray results = new JsonArray();
        JsonArray operations = tx.getAsJsonArray("operations");
        for (JsonElement element : operations) {
            String result = apply(sourceId, element.getAsJsonObject());
            results.add(result == null ? "op_success" : result);
            if (result != null) {
                // A failed transaction leaves no trace here, but on Stellar a tx_failed
                // transaction still pays its fee and uses up its sequence number.
                accounts.putAll(before);
                return failure("tx_failed", results);
            }
        }
        source.sequence++;
        source.lumens = source.lumens.subtract(BigDecimal.valueOf(tx.get("fee").getAsLong() * operations.size(), 7));
        String hex = String.format("%064x", new BigInteger(1, hash));
        applied.put(hex, tx);
        JsonObject answer = new JsonObject();
        answer.addProperty("hash", hex);
        answer.addProperty("ledger", ++ledger);
        // result_xdr holds base64 of the plain text tx_success rather than an XDR result.
        answer.addProperty("result_xdr", Base64.getEncoder().encodeToString("tx_success".getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    private String apply(String sourceId, JsonObject op) {
        String type = op.get("type").getAsString();
        String code = op.has("asset_code") ? op.get("asset_code").getAsString() : null;
        String issuerId = op.has("asset_issuer") ? op.get("asset_issuer").getAsString() : null;
        try {
            if ("change_trust".equals(type)) {
                if (!accounts.containsKey(issuerId)) return "op_no_issuer";
                // On Stellar a limit of zero removes the trustline, but here the line stays with a
                // zero limit.
                trust(sourceId, code, issuerId, new BigDecimal(op.get("limit").getAsString()));
                return null;
            }
            if ("payment".equals(type)) {
                return pay(sourceId, op.get("destination").getAsString(),
                        "native".equals(op.get("asset_type").getAsString()) ? null : code, issuerId,
                        new BigDecimal(op.get("amount").getAsString()));
            }
        } catch (RuntimeException e) {
            return "op_malformed";
        }
        return "op_not_supported";
    }

    private byte[] hash(byte[] body) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // The hash leaves out the envelope type that Stellar places between the network id and
            // the transaction.
            sha256.update(sha256.digest(passphrase.getBytes(StandardCharsets.UTF_8)));
            return sha256.digest(body);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean signed(byte[] hash, JsonArray signatures, byte[] publicKey) {
        for (JsonElement s : signatures) {
            Ed25519Signer verifier = new Ed25519Signer();
            verifier.init(false, new Ed25519PublicKeyParameters(publicKey, 0));
            verifier.update(hash, 0, hash.length);
            if (verifier.verifySignature(Base64.getDecoder().decode(s.getAsJsonObject().get("signature").getAsString()))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject failure(String transaction, JsonArray operations) {
        JsonObject codes = new JsonObject();
        codes.addProperty("transaction", transaction);
        if (operations != null) codes.add("operations", operations);
        JsonObject extras = new JsonObject();
        extras.add("result_codes", codes);
        extras.addProperty("result_xdr", Base64.getEncoder().encodeToString(
                (transaction + (operations == null ? "" : " " + operations)).getBytes(StandardCharsets.UTF_8)));
        JsonObject o = new JsonObject();
        o.addProperty("type", "transaction_failed");
        o.addProperty("status", 400);
        o.addProperty("title", "Transaction Failed");
        o.add("extras", extras);
        return o;
    }
}
