// Stands in for org.stellar.sdk.responses.SubmitTransactionResponse (0.6/0.7): the Horizon replacement's answer.
package org.stellar.sdk.responses;

import com.google.gson.annotations.SerializedName;

public class SubmitTransactionResponse {
    @SerializedName("hash")
    private String hash;
    @SerializedName("ledger")
    private Long ledger;
    @SerializedName("result_xdr")
    private String resultXdr;
    @SerializedName("extras")
    private Extras extras;

    public boolean isSuccess() {
        return ledger != null;
    }

    public String getHash() {
        return hash;
    }

    public String getResultXdr() {
        return resultXdr != null || extras == null ? resultXdr : extras.resultXdr;
    }

    private static class Extras {
        @SerializedName("result_xdr")
        private String resultXdr;
    }
}
