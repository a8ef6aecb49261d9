/*
 * Callback that lets other code ask an adapter holder to refresh its data.
 */
package com.garterix.studentgroup.interfaceview;

/**
 * 回调adapter更新的
 */

public interface NotifyDataAdapter {
    void notifyData();
}
