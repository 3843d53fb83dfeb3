/*
 * Request body for IApiServer.tapBanner; Lombok @Data generates its accessors.
 */
package com.mirotor.mfun.sdk.request;

import lombok.Data;

@Data
public class TapBannerRequest {
    int bid;

    int type;

    String uaid;
    long uid;

}
