/*
 * Pairs a session record with a device record, each a Lombok @Data holder. The outer class only
 * stores and returns the two references.
 */
package com.mirotor.mfun.sdk.Bean;

import lombok.Data;

public class SdkCommonSession {

    private SessionInfo mSessionInfo;
    private Mobile mMobile;

    /**
     * Carries identity fields with a ts, nonce and signature trio. Nothing here computes or checks
     * the signature.
     */
    @Data
    public static class SessionInfo{
        String uid;
        String country_code;
        String mobile;
        int ts;
        int nonce;
        String signature;

    }
    @Data
    public static class Mobile{
        int os_type;
        String os_ver;
        int app_id;
        String app_key;
        int sdk_ver;
        String agent;
        String language;
        String city;
        String device_id;
        String brand;
        String model;
        double lat;
        double lon;
    }


    public SessionInfo getSessionInfo() {
        return mSessionInfo;
    }

    public void setSessionInfo(SessionInfo mSessionInfo) {
        this.mSessionInfo = mSessionInfo;
    }

    public Mobile getMobile() {
        return mMobile;
    }

    public void setMobile(Mobile mMobile) {
        this.mMobile = mMobile;
    }

    public SdkCommonSession(SessionInfo sessionInfo, Mobile mobile) {
        this.mSessionInfo = sessionInfo;
        this.mMobile = mobile;
    }

    /**
     * Leaves both records null until the setters are called.
     */
    public SdkCommonSession() {
    }
}
