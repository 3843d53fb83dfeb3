/*
 * Holds a single instance method, test, whose body is empty.
 */
package com.mirotor.mfun.sdk.eth;

public class WalletUtils {

    public void test() {
    }
}
