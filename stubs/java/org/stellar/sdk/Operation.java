// Stands in for org.stellar.sdk.Operation (java-stellar-sdk 0.6/0.7): one operation of a transaction.
package org.stellar.sdk;

import com.google.gson.JsonObject;

public abstract class Operation {
    abstract JsonObject toJson();
}
