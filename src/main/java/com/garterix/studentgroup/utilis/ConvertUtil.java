/*
 * Parses strings into numbers and falls back to the caller's default for null, empty or unparsable
 * input instead of throwing.
 */
package com.garterix.studentgroup.utilis;

import android.text.TextUtils;

public class ConvertUtil {

    public static float convertToFloat(String value, float defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        // Any parse failure, such as "abc", is swallowed here and falls through to the default
        // below.
        try {
            float result = Float.parseFloat(value);
            return result;
        } catch (Exception e) {

        }
        return defaultValue;
    }

    public static double convertToDouble(String value, double defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            double result = Double.parseDouble(value);
            return result;
        } catch (Exception e) {

        }
        return defaultValue;
    }

    /**
     * Integer.parseInt also rejects fractions and values outside int range, so "1.5" or
     * "3000000000" returns the default.
     */
    public static int convertToInt(String value, int defautlValue) {
        if (TextUtils.isEmpty(value)) {
            return defautlValue;
        }
        try {
            int result = Integer.parseInt(value);
            return result;
        } catch (Exception e) {

        }
        return defautlValue;
    }

}
