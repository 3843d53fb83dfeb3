// Stands in for org.stellar.sdk.Server (0.6/0.7): OkHttp/Gson client of the backend replacement's Horizon part.
package org.stellar.sdk;

import com.google.gson.Gson;

import org.stellar.sdk.responses.AccountResponse;
import org.stellar.sdk.responses.SubmitTransactionResponse;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Server {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String base;

    public Server(String uri) {
        base = uri.endsWith("/") ? uri : uri + "/";
    }

    public Accounts accounts() {
        return new Accounts();
    }

    public SubmitTransactionResponse submitTransaction(Transaction transaction) throws IOException {
        // Posts a Base64 JSON envelope, where the SDK posts the transaction's Base64 XDR envelope
        // under the same tx field.
        Request request = new Request.Builder().url(base + "transactions")
                .post(new FormBody.Builder().add("tx", transaction.toEnvelope()).build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (response.code() != 200 && response.code() != 400) {
                throw new IOException("HTTP " + response.code() + " from " + request.url());
            }
            return GSON.fromJson(response.body().string(), SubmitTransactionResponse.class);
        }
    }

    public class Accounts {
        public AccountResponse account(KeyPair account) throws IOException {
            Request request = new Request.Builder().url(base + "accounts/" + account.getAccountId()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " from " + request.url());
                }
                return GSON.fromJson(response.body().string(), AccountResponse.class);
            }
        }
    }
}
