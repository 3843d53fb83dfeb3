/*
 * Request and response data holders, with accessors, equals, hashCode and toString generated by
 * Lombok @Data.
 */
package com.mirotor.mfun.sdk.Bean;

import lombok.Data;

public class CDkeyBean {

    @Data
    public static class CDKeyRequest {
        String code;
        long uid;
        int ts;
        int nonce;
        String signature;
    }

    @Data
    public static class CDKeyResponse {
       int code;
       String message;
       String token;
        String o;

    }
}
