package com.mirotor.mfun.sdk.utils;

/**
 * Remembers the package that a web page last sent the user to the store to download.
 */
public class DownLoadReceiver {
    public static String PACKAGE_NAME;
}
