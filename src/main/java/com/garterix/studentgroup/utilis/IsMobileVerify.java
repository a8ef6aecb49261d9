/*
 * Accepts only a whole string of eleven digits starting with 1, such as 13800000000; null or empty
 * gives false.
 */
package com.garterix.studentgroup.utilis;

import android.text.TextUtils;

/*
 验证手机号
 */
public class IsMobileVerify {
    public static boolean isMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        return mobile.matches("[1]\\d{10}");
    }
}
