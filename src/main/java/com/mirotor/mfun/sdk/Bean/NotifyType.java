/*
 * Integer codes naming screens or actions to open, held as static constants.
 */
package com.mirotor.mfun.sdk.Bean;

public class NotifyType {

    /**
     * The twelve constants use each value from 1000 to 1011 exactly once, but they are listed out
     * of numeric order, so check a new code against all of them.
     */
    public final static int TYPE_OPEN_WEB = 1000;
    public final static int TYPE_OPEN_HISTORY = 1006;
    public final static int TYPE_OPEN_HOME = 1001;
    public final static int TYPE_OPEN_ADS= 1002;
    public final static int TYPE_OPEN_ME= 1003;
    public final static int TYPE_OPEN_TRANSFER= 1004;
    public final static int TYPE_OPEN_REDEMPTION= 1005;
    public final static int TYPE_OPEN_TASK= 1007;
    public final static int TYPE_OPEN_NOTIFICATION= 1008;
    public final static int TYPE_OPEN_REFERRAL= 1009;
    public final static int TYPE_OPEN_EXCHANGE= 1010;
    public final static int TYPE_OPEN_SETTING= 1011;
}
