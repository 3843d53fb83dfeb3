/*
 * Event carrying a WalletInfo and an isImport flag. Lombok @Data generates the accessors, and for
 * the boolean flag names them isImport() and setImport().
 */
package com.mirotor.mfun.sdk.controller.result;

import com.mirotor.mfun.sdk.Bean.WalletInfo;
import com.mirotor.mfun.sdk.controller.BaseEvent;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class StellarResultEvent extends BaseEvent {
    public static StellarResultEvent build() {
        return new StellarResultEvent();
    }

    WalletInfo walletInfo;
    boolean isImport;
}
