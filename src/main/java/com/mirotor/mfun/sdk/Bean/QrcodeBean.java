/*
 * Holds a type string, with two constant values defined for it, plus two more strings, all with
 * Lombok accessors.
 */
package com.mirotor.mfun.sdk.Bean;

import lombok.Data;

@Data
public class QrcodeBean {
    public final static String TYPE_TRANSFER = "transfer";
    public final static String TYPE_EXCHANGE = "exchange";

 String type;
    String var1;
    String var2;
}
