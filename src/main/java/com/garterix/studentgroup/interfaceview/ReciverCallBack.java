/*
 * Callback that hands a received Intent back to the code that is waiting for a result.
 */
package com.garterix.studentgroup.interfaceview;

import android.content.Intent;

/**
 * 接收到结果之后进行回调
 */

public interface ReciverCallBack {
    void onCallback(Intent intent);
}
