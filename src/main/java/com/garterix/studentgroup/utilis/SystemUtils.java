package com.garterix.studentgroup.utilis;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * System services used by several screens.
 */
public class SystemUtils {

    /**
     * Puts text on the clipboard as plain text (invite codes, CD keys, passwords).
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
