// Stands in for org.stellar.sdk.Transaction (0.6/0.7): JSON transaction signed over SHA-256(SHA-256(network) || JSON).
package org.stellar.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.bouncycastle.util.encoders.Base64;
import org.stellar.sdk.responses.AccountResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Transaction {
    private final byte[] json;
    private final JsonArray signatures = new JsonArray();

    private Transaction(byte[] json) {
        this.json = json;
    }

    public void sign(KeyPair signer) {
        byte[] key = signer.getPublicKey();
        JsonObject signature = new JsonObject();
        signature.addProperty("hint", Base64.toBase64String(Arrays.copyOfRange(key, key.length - 4, key.length)));
        signature.addProperty("signature", Base64.toBase64String(signer.sign(hash())));
        signatures.add(signature);
    }

    private byte[] hash() {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // Hashes the passphrase digest and the JSON, where the SDK hashes the network ID,
            // envelope type and XDR transaction.
            byte[] network = sha256.digest(Network.currentPassphrase().getBytes(StandardCharsets.UTF_8));
            sha256.update(network);
            return sha256.digest(json);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String toEnvelope() {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("tx", Base64.toBase64String(json));
        envelope.add("signatures", signatures);
        return Base64.toBase64String(envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static class Builder {
        private final AccountResponse account;
        private final List<Operation> operations = new ArrayList<>();
        private Memo memo;
        private long timeout;
        private int operationFee = 100;

        public Builder(AccountResponse account) {
            this.account = account;
        }

        public Builder addOperation(Operation operation) {
            operations.add(operation);
            return this;
        }

        public Builder addMemo(Memo memo) {
            this.memo = memo;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setOperationFee(int operationFee) {
            this.operationFee = operationFee;
            return this;
        }

        /**
         * No check for at least one operation, unlike the SDK's build, which throws when none was
         * added.
         */
        public Transaction build() {
            account.incrementSequenceNumber();
            JsonObject tx = new JsonObject();
            tx.addProperty("source_account", account.getAccountId());
            // Writes the per-operation fee as the total, where the SDK multiplies it by the number
            // of operations.
            tx.addProperty("fee", operationFee);
            tx.addProperty("sequence", String.valueOf(account.getSequenceNumber()));
            if (timeout > 0) {
                JsonObject timeBounds = new JsonObject();
                timeBounds.addProperty("min_time", 0);
                timeBounds.addProperty("max_time", System.currentTimeMillis() / 1000 + timeout);
                tx.add("time_bounds", timeBounds);
            }
            if (memo != null) {
                tx.add("memo", memo.toJson());
            }
            JsonArray ops = new JsonArray();
            for (Operation operation : operations) {
                ops.add(operation.toJson());
            }
            tx.add("operations", ops);
            return new Transaction(tx.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
