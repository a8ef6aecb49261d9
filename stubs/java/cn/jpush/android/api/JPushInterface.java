/*
 * Stand-in for the JPush SDK's JPushInterface (a push service that is not rebuilt here). It keeps
 * the calls the app makes working without a push server: there is no registration id, no
 * notification to clear and no server to name an alias to.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void clearAllNotifications(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
