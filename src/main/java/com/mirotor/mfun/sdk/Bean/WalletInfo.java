/*
 * Three string fields with getters and setters generated by Lombok @Data.
 */
package com.mirotor.mfun.sdk.Bean;

import lombok.Data;

@Data
public class WalletInfo {
    String secretSeed;
    String Address;
    String password;
}
