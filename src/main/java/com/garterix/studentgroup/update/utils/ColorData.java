/*
 * Holds a shared theme color, parsed once from a hex string.
 */
package com.garterix.studentgroup.update.utils;

import android.graphics.Color;

/**
 * 颜色数据类
 */
public class ColorData {
    public static int RED_THEME = Color.parseColor("#eb2127");
}
