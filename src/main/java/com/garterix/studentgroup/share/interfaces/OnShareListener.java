package com.garterix.studentgroup.share.interfaces;

/**
 * Told which target the user picked in the share popup. shareType is one of the SHARE_ constants,
 * status one of the STATUS_ constants.
 */
public interface OnShareListener {

    int SHARE_WECHAT = 1;
    int SHARE_WECHAT_MOMENTS = 2;
    int SHARE_QQ = 3;
    int SHARE_QZONE = 4;

    /**
     * The target was picked and the entity handed on to it.
     */
    int STATUS_CHOSEN = 0;

    void onShare(int shareType, int status);
}
