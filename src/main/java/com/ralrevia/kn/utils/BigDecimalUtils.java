package com.ralrevia.kn.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts with a fixed number of decimals, rounding half up (e.g. toDecimal(12.345, 2) is
 * "12.35", toDecimal("12.5", 0) is "13").
 */
public class BigDecimalUtils {

    public static String toDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String toDecimal(String value, int scale) {
        return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
