package com.garterix.studentgroup.share.interfaces;

/**
 * Told how a share to the target the user picked in the share popup went. shareType is one of the
 * SHARE_ constants, status one of the STATUS_ constants.
 */
public interface OnShareListener {

    int SHARE_WECHAT = 1;
    int SHARE_WECHAT_MOMENTS = 2;
    int SHARE_QQ = 3;
    int SHARE_QZONE = 4;

    /**
     * The entity was handed on to the target.
     */
    int STATUS_SHARED = 0;

    /**
     * The target could not take it (its app is missing or refused it).
     */
    int STATUS_FAILED = 1;

    /**
     * The user cancelled in the target's app.
     */
    int STATUS_CANCELLED = 2;

    void onShare(int shareType, int status);
}
