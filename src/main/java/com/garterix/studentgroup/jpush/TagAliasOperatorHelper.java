package com.garterix.studentgroup.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

/**
 * Sends the push tag and alias requests. Each request carries a sequence number, which callers
 * raise through the shared counter before each request.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JIGUANG-TagAliasHelper";

    /** Sets the alias (or tags) to the bean's. */
    public static final int ACTION_SET = 2;

    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    /**
     * One request: the action, and whether it concerns the alias.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * Carries out the request; an alias is set through JPush, any other request is logged and
     * dropped since nothing in the app sends one.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction && tagAliasBean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else {
            Logger.w(TAG, "unsupported tag/alias action " + tagAliasBean.action);
        }
    }
}
