/*
 * Treats a response code as success only when it equals zero.
 */
package com.mirotor.mfun.sdk.utils;

public class RequestUtils {

    public static boolean checkResponseCode(int code) {
        return code == 0;
    }
}
