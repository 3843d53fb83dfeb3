// Stands in for org.stellar.sdk.responses.AccountResponse (0.6/0.7): an account of the Horizon replacement.
package org.stellar.sdk.responses;

import com.google.gson.annotations.SerializedName;

import org.stellar.sdk.KeyPair;

public class AccountResponse {
    @SerializedName("account_id")
    private String accountId;
    /**
     * A primitive here, so a missing sequence reads as 0, while the SDK's Long field would stay
     * null.
     */
    @SerializedName("sequence")
    private long sequence;
    @SerializedName("balances")
    private Balance[] balances;

    public String getAccountId() {
        return accountId;
    }

    public long getSequenceNumber() {
        return sequence;
    }

    public void incrementSequenceNumber() {
        sequence++;
    }

    public Balance[] getBalances() {
        return balances;
    }

    public static class Balance {
        @SerializedName("asset_type")
        private String assetType;
        @SerializedName("asset_code")
        private String assetCode;
        @SerializedName("asset_issuer")
        private String assetIssuer;
        @SerializedName("balance")
        private String balance;

        public String getAssetType() {
            return assetType;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public KeyPair getAssetIssuer() {
            return assetIssuer == null ? null : KeyPair.fromAccountId(assetIssuer);
        }

        public String getBalance() {
            return balance;
        }
    }
}
