package com.mirotor.mfun.sdk.Bean;

import lombok.Setter;

/**
 * The device facts handed to the ads web page as JSON (MfunJS.getDeviceInfo).
 */
@Setter
public class WebDeviceInfo {
    String imei;
    String gaid;
    String macAddress;
    int wirelessNetworkType;
    String operator;
    String osVersion;
    String brand;
    String model;
    double lat;
    double lon;
}
