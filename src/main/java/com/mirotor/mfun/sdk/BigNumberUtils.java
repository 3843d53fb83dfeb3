/*
 * Converts between scaled integer amounts and real values using the factor M7, which is 10^7.
 */
package com.mirotor.mfun.sdk;

import java.math.BigDecimal;

/**
 * 类说明：后台业务数据默认精度为7
 */
public class BigNumberUtils {

    public static final  BigDecimal M7 = BigDecimal.valueOf(10000000);

    public static double divide7(BigDecimal b) {
        // Rounds half-down to 18 places before doubleValue; for example, 25000000 gives 2.5.
        return b.divide(M7,
                18, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    public static BigDecimal divide7(int value1,int value2){
        // The unscaled divide cannot throw here because M7 is a power of ten; 3 and 5 give
        // 0.0000015.
        return BigDecimal.valueOf(value1).multiply(BigDecimal.valueOf(value2)).divide(M7);
    }

    public static BigDecimal multiply7(int value1, int value2) {
        return BigDecimal.valueOf(value1).multiply(BigDecimal.valueOf(value2)) .multiply( M7 );
    }


}
